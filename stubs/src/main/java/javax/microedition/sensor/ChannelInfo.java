/*
 * Stand-in for the JSR-256 sensor API: what kind of values a channel holds.
 */
package javax.microedition.sensor;

public interface ChannelInfo {
    int TYPE_DOUBLE = 1;

    int getDataType();
}
