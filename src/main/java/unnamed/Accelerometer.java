/*
 * Wraps the device acceleration sensor in static state. init must run first: it creates the
 * listener and sets the default threshold of 0.5. start opens the first acceleration sensor and
 * attaches that listener, and stop detaches and closes it. The reading, shaking and threshold
 * fields are package-visible, and none of them is written in this class after init. exceeds is the
 * shake test that compares two readings.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

public class Accelerometer {
    static Easing reading;
    private static boolean listening;
    static boolean shaking;
    static float threshold;
    private static SensorConnection connection;
    private static AccelerometerListener listener;

    public static void init() {
        reading = new Easing(0.0f, 0.0f, 0.0f);
        listening = false;
        shaking = false;
        threshold = 0.5f;
        connection = null;
        listener = new AccelerometerListener();
    }

    public static boolean isShaking() {
        return shaking;
    }

    public static void start() {
        // Guards against opening a second connection, so calling start twice does nothing.
        if (listening || connection != null) {
            return;
        }
        // If no acceleration sensor exists or opening it fails, the class stays stopped and a
        // later start can try again.
        if ((connection = openConnection()) == null) {
            return;
        }
        // A buffer size of 1 asks for each data callback to carry a single sample.
        connection.setDataListener(listener, 1);
        listening = true;
    }

    public static void stop() {
        if (!listening || connection == null) {
            return;
        }
        // The listener is detached first and then the connection is closed. A failed close is only
        // logged, and the state is still cleared so start can reopen.
        connection.removeDataListener();
        try {
            connection.close();
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
        connection = null;
        listening = false;
    }

    // True when at least two axes changed by more than the threshold
    static boolean exceeds(final Easing last, final Easing current, float threshold) {
        final float dx = Math.abs(last.x - current.x);
        final float dy = Math.abs(last.y - current.y);
        final float dz = Math.abs(last.z - current.z);
        // Example with threshold 0.5: changes of 0.6, 0.7 and 0.1 give true through x and y, while
        // 0.9, 0.1 and 0.2 give false because only one axis passes. A change equal to the
        // threshold does not count.
        return (dx > threshold && dy > threshold) || (dy > threshold && dz > threshold) || (dz > threshold && dx > threshold);
    }

    private static SensorConnection openConnection() {
        // A null context type matches any sensor, and only the first one found is used.
        final SensorInfo[] sensors = SensorManager.findSensors("acceleration", null);
        if (sensors.length == 0) {
            return null;
        }
        try {
            return (SensorConnection)Connector.open(sensors[0].getUrl());
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            System.out.println(new StringBuffer().append("Couldn't open sensor : ").append(sensors[0].getUrl()).append("!").toString());
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
