/*
 * Stand-in for the JSR-256 sensor API: the description of one sensor.
 */
package javax.microedition.sensor;

public interface SensorInfo {
    String getUrl();
}
