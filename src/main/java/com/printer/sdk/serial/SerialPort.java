/*
 * Opens the device file as two separate streams, one for reading and one for writing, and expects
 * the calls in this order: open, then write and read, then close. Close nulls both streams, so
 * until the next open, write returns -3 and read returns -1. The stored line settings are kept in
 * public fields and are not applied by any code here.
 */
package com.printer.sdk.serial;

import android.os.Handler;

import com.printer.sdk.PrinterPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.log.Logger;

/**
 * Serial port of the printer SDK: reads and writes the device file (e.g. /dev/ttyS1), whose line
 * settings (baudrate, flag, dataBits) are kept for the device. State changes go to the handler as in
 * WifiPort (101 connected, 102 open failed, 103 closed).
 */
public class SerialPort implements PrinterPort {
    private final File device;
    public final int baudrate;
    public final int flag;
    public final int dataBits;
    private final Handler handler;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;

    public SerialPort(File device, int baudrate, int flag, int dataBits, Handler handler) {
        this.device = device;
        this.baudrate = baudrate;
        this.flag = flag;
        this.dataBits = dataBits;
        this.handler = handler;
    }

    /**
     * Posts a message whose what is the state code; with a null handler nothing is sent.
     */
    private void setState(int state) {
        if (handler != null) {
            handler.obtainMessage(state).sendToTarget();
        }
    }

    @Override
    public boolean open() {
        // If the output stream fails after the input opened, the catch runs close(), which shuts
        // the input again, so a failed open posts 102 and then 103.
        try {
            inputStream = new FileInputStream(device);
            outputStream = new FileOutputStream(device);
            setState(101);
            return true;
        } catch (Exception e) {
            Logger.debug("SerialPort", "open() failed: " + e.getMessage());
            setState(102);
            close();
            return false;
        }
    }

    @Override
    public int write(byte[] buffer) {
        // -3 marks a port that was never opened or was already closed, which keeps it apart from
        // -1, an I/O failure.
        if (outputStream == null) {
            return -3;
        }
        try {
            // Flushing on every call pushes the bytes to the device before returning, and a
            // successful write reports the whole buffer length.
            outputStream.write(buffer);
            outputStream.flush();
            return buffer.length;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        if (inputStream == null) {
            return -1;
        }
        try {
            // Returns 0 without blocking when nothing is waiting; otherwise it returns the count
            // read, at most buffer.length.
            int available = inputStream.available();
            return available > 0 ? inputStream.read(buffer) : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void close() {
        // A close error is only logged. Both streams are nulled and 103 is posted on every call,
        // even when the port was never open.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Exception e) {
            Logger.debug("SerialPort", "close() failed: " + e.getMessage());
        }
        inputStream = null;
        outputStream = null;
        setState(103);
    }
}
