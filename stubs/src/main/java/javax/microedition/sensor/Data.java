/*
 * Stand-in for the JSR-256 sensor API: the values of one channel of a reading.
 */
package javax.microedition.sensor;

public interface Data {
    ChannelInfo getChannelInfo();

    double[] getDoubleValues();
}
