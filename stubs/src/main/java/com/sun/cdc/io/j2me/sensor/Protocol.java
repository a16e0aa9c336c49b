/*
 * Stand-in sensor device: MicroEmulator's Connector opens "sensor:" URLs through this class.
 */
package com.sun.cdc.io.j2me.sensor;

import javax.microedition.io.Connection;

import com.sun.cdc.io.ConnectionBaseInterface;

public class Protocol implements ConnectionBaseInterface {
    public Connection openPrim(String name, int mode, boolean timeouts) {
        return new AccelerationConnection();
    }
}
