/*
 * Stand-in for the JSR-256 sensor API: receives the readings of a sensor connection.
 */
package javax.microedition.sensor;

public interface DataListener {
    void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
