/*
 * Exposes a Bluetooth device as a PrinterPort over an RFCOMM socket. open creates and connects the
 * socket and keeps its two streams, write and read go through those streams, and close drops all
 * three. Each step reports a state code to the handler through setState, and a null handler skips
 * reporting. write and read do nothing useful until open has succeeded.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import com.printer.sdk.PrinterPort;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import app.log.Logger;

/**
 * Bluetooth SPP port of the printer SDK; state changes go to the handler as in WifiPort
 * (101 connected, 102 connect failed, 103 closed).
 */
public class BluetoothPort implements PrinterPort {
    /**
     * The standard Serial Port Profile service UUID, used to find the device's serial service.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final BluetoothDevice device;
    private final Handler handler;
    private BluetoothSocket socket;
    private InputStream inputStream;
    private OutputStream outputStream;

    public BluetoothPort(BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    private void setState(int state) {
        if (handler != null) {
            handler.obtainMessage(state).sendToTarget();
        }
    }

    @Override
    public boolean open() {
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks the calling thread until the link is up or fails.
            socket.connect();
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            setState(101);
            return true;
        } catch (Exception e) {
            Logger.debug("BluetoothPort", "open() failed: " + e.getMessage());
            // A failed open reports 102 and then, through close, 103. It leaves every field null,
            // so write then returns -3.
            setState(102);
            close();
            return false;
        }
    }

    @Override
    public int write(byte[] buffer) {
        // -3 means the port was never opened or is already closed. -1 below means the write threw.
        if (outputStream == null) {
            return -3;
        }
        try {
            outputStream.write(buffer);
            outputStream.flush();
            // OutputStream.write either writes every byte or throws, so success reports the whole
            // length.
            return buffer.length;
        } catch (Exception e) {
            Logger.debug("BluetoothPort", "write() failed: " + e.getMessage());
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        if (inputStream == null) {
            return -1;
        }
        try {
            // Reading only when bytes are waiting keeps read from blocking. With nothing waiting
            // it returns 0, and it returns -1 when not open or on error.
            int available = inputStream.available();
            if (available > 0) {
                return inputStream.read(buffer);
            }
            return available;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            Logger.debug("BluetoothPort", "close() failed: " + e.getMessage());
        }
        // The fields are cleared even if close threw, and 103 is sent on every call, repeated
        // calls included.
        socket = null;
        inputStream = null;
        outputStream = null;
        setState(103);
    }
}
