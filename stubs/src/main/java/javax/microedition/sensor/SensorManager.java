/*
 * Stand-in for the JSR-256 sensor API (javax.microedition.sensor), which no registry serves: it offers
 * one acceleration sensor whose readings are typed on standard input (see README).
 */
package javax.microedition.sensor;

public class SensorManager {
    public static SensorInfo[] findSensors(String quantity, String contextType) {
        // A null quantity finds nothing here, whereas JSR-256 takes null as any quantity.
        if (!"acceleration".equals(quantity)) {
            return new SensorInfo[0];
        }
        return new SensorInfo[] { new SensorInfo() {
            public String getUrl() {
                return "sensor:acceleration";
            }
        } };
    }
}
