/*
 * Stand-in acceleration sensor: each line "x y z" (m/s2) on standard input is one reading, handed as
 * three double channels to the listener of the open connection by a daemon thread.
 */
package com.sun.cdc.io.j2me.sensor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

final class AccelerationConnection implements SensorConnection, Runnable {
    private static final ChannelInfo DOUBLE_CHANNEL = new ChannelInfo() {
        public int getDataType() {
            return TYPE_DOUBLE;
        }
    };
    private static Thread reader;
    private static AccelerationConnection current;
    private DataListener listener;

    AccelerationConnection() {
        synchronized (AccelerationConnection.class) {
            if (reader == null) {
                reader = new Thread(this, "sensor stand-in");
                reader.setDaemon(true);
                reader.start();
            }
        }
    }

    public void setDataListener(DataListener listener, int bufferSize) {
        // bufferSize is ignored here, so each line arrives at once as one value per channel,
        // whereas JSR-256 buffers that many values per channel before calling dataReceived;
        // current is shared, so only the connection that most recently set a listener gets
        // readings.
        this.listener = listener;
        current = this;
    }

    public void removeDataListener() {
        this.listener = null;
    }

    public void close() {
        if (current == this) {
            current = null;
        }
    }

    public void run() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                StringTokenizer tokens = new StringTokenizer(line);
                if (tokens.countTokens() != 3) {
                    continue;
                }
                Data[] data = new Data[3];
                try {
                    for (int i = 0; i < 3; ++i) {
                        data[i] = channel(Double.parseDouble(tokens.nextToken()));
                    }
                } catch (NumberFormatException e) {
                    continue;
                }
                AccelerationConnection connection = current;
                DataListener target = (connection == null) ? null : connection.listener;
                if (target != null) {
                    target.dataReceived(connection, data, false);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Data channel(final double value) {
        return new Data() {
            public ChannelInfo getChannelInfo() {
                return DOUBLE_CHANNEL;
            }

            public double[] getDoubleValues() {
                return new double[] { value };
            }
        };
    }
}
