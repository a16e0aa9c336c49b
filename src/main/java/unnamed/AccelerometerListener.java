package unnamed;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

/**
 * Converts sensor readings to g units and sets the shaking flag with hysteresis.
 */
final class AccelerometerListener implements DataListener {
    @Override
    public final void dataReceived(SensorConnection connection, Data[] data, boolean dataLost) {
        if (data[0].getChannelInfo().getDataType() == ChannelInfo.TYPE_DOUBLE) {
            // Divides by 9.8 to turn m/s² into g; the sign is inverted.
            float x = -(float) data[0].getDoubleValues()[0] / 9.8F;
            float y = -(float) data[1].getDoubleValues()[0] / 9.8F;
            float z = -(float) data[2].getDoubleValues()[0] / 9.8F;
            Easing reading = new Easing(x, y, z);
            // shaking turns on above threshold and off only when the change falls below 0.2, so
            // readings between the two leave the flag as it is.
            if (Accelerometer.exceeds(Accelerometer.reading, reading, Accelerometer.threshold)) {
                Accelerometer.shaking = true;
            } else if (!Accelerometer.exceeds(Accelerometer.reading, reading, 0.2F)) {
                Accelerometer.shaking = false;
            }
            // Each reading is compared with the one before, not with a fixed baseline.
            Accelerometer.reading = reading;
        }
    }
}
