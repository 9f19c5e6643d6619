/*
 * Opens an RFCOMM link to a Bluetooth device by MAC address and exposes it as chunked writes and
 * polling reads. connect checks the address and tries an insecure service-record socket. If that
 * fails, it falls back to a socket on channel 1 obtained through reflection. Finally it takes the
 * socket's streams through initStreams. write and read work only on those streams, so a successful
 * connect must come first. Static PrintSettings flags decide whether the traffic is also copied to
 * the debug log or to an app log file.
 */
package bluetooth2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import printer.logging.Logger;
import util.ByteUtils;
import c3.FileLogger;
import c3.TimeUtils;
import app.print5.PrintSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙连接抽象
 */
public class BluetoothConnection implements Connection {
    /**
     * Service record UUID passed to createInsecureRfcommSocketToServiceRecord on the first
     * connection attempt.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public BluetoothDevice device;
    public BluetoothAdapter adapter;
    /**
     * connect replaces the socket and the streams, and close sets them to null; write and read
     * check only the streams for null, not the socket.
     */
    public BluetoothSocket socket;
    public InputStream inputStream;
    public OutputStream outputStream;
    public Context context;
    public static String deviceName = "";
    public static String deviceModel = "";
    public static String deviceAddress = "";
    public String pairingRequestAction = "android.bluetooth.device.action.PAIRING_REQUEST";
    /**
     * Set from the initStreams result at the end of a connect that got past both socket attempts.
     */
    public boolean connected = false;
    /**
     * The adapter is null on hardware without Bluetooth, and connect then fails at once.
     */
    public BluetoothConnection(Context context) {
        this.context = context;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }
	@SuppressLint("MissingPermission")
    @Override
    public boolean connect(String mac) {
        if (adapter == null) {
            Logger.error("connectBT: error -> mBluetoothAdapter == null");
            return false;
        }
        // An active scan competes with the connection attempt, so it is cancelled before any
        // socket is opened.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (null == mac || mac.isEmpty()) {
            Logger.error("connectBT: error -> mac == null");
            return false;
        }
        // getRemoteDevice expects upper-case hex; the checks below then need a colon and exactly
        // 17 characters, as in "00:11:22:AA:BB:CC".
        String bluetoothAddress = mac.toUpperCase();
        if (bluetoothAddress == null) {
            Logger.error("BTO_ConnectDevice result==-2 bluetoothAddress==null");
            return false;
        }
        if(!bluetoothAddress.contains(":")){
            Logger.error("connectBT: error -> bluetoothAddress no :");
            return false;
        }
        if(bluetoothAddress.length()!=17){
            Logger.error("connectBT: error -> bluetoothAddress length error");
            return false;
        }

        // Any exception from these three calls moves control to the fallback path below.
        try {
            device = adapter.getRemoteDevice(bluetoothAddress);
            socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
        } catch (Exception e) {
            // The failed socket is closed and cleared so the fallback starts from a fresh socket.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = null;
            }
            try {
                // Fall back to the hidden createRfcommSocket(int) on channel 1
                socket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE}).invoke(this.device, new Object[]{Integer.valueOf(1)});
                // If discovery is active again, cancellation is retried up to five times at 500 ms
                // intervals. This waits at most about 2.5 s before connecting.
                if (adapter.isDiscovering()) {
                    for (int i = 0; i < 5; i++) {
                        Thread.sleep(500);
                        if (adapter.cancelDiscovery()) {
                            break;
                        }
                    }
                }
                socket.connect();
            } catch (Exception e1) {
                Logger.error("connectBT: error ->" + e1.getMessage());
                // When the fallback also fails, the socket is released and the method returns
                // false before any stream is taken.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                    socket = null;
                }
                return false;
            }
        }

        // Streams are taken only after one of the two socket connects succeeded.
        try {
            connected = initStreams();
            return connected;
        } catch (Exception e) {
            Logger.error("connectBT: error ->" + e.getMessage());
            return false;
        }
    }
    @Override
    public boolean close() {
        // Streams close before the socket. An IOException skips the remaining closes, is only
        // logged, and the method still returns true.
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            Logger.error("closeOperator: error ->" + e.getMessage());
        }
        return true;
    }

    @Override
    public boolean write(byte[] data) {
        try {
            if (data == null) {
                Logger.error("bt writeData: error ->data == null");
                return false;
            }
            if (outputStream == null) {
                Logger.error("bt writeData: error ->mmOutStream == null");
                return false;
            }
            // Data goes out in chunks of at most 1024 bytes, each flushed before the next;
            // data.length - len is the offset of the unsent part. For example, 2500 bytes are sent
            // as 1024, 1024 and 452.
            int len = data.length;
            byte[] buffer = new byte[1024];
            while (len > 0) {
                int wlen = Math.min(len, 1024);
                System.arraycopy(data, data.length - len, buffer, 0, wlen);                
                outputStream.write(buffer, 0, wlen);
                outputStream.flush();
                len = len - wlen;
            }
            // Logging runs only after the whole array was written. Flag two writes to SDK_log.txt
            // either the byte string (flag three, prefixed with the time when flag four is set) or
            // the raw bytes.
            if(PrintSettings.printFlagOne) {
                Logger.debug("BT writer:" + ByteUtils.bytesToString(data));
            }
            if(PrintSettings.printFlagTwo) {
                if(PrintSettings.printFlagThree) {
                    String stringfy = ByteUtils.bytesToString(data);
                    if(PrintSettings.printFlagFour) {
                        stringfy = TimeUtils.getCurrentTime() +" Writer:"+ stringfy;
                    }
                    if(context != null) {
                        FileLogger.writeToFile(context, stringfy.getBytes(), "Print_SDK", "SDK_log.txt", true, true);
                    }
                }else{
                    if(context != null) {
                        FileLogger.writeToFile(context, data, "Print_SDK", "SDK_log.txt", true, true);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Logger.error("bt writeData --> error " + e.getMessage());
            return false;
        }
    }

    @Override
    public byte[] read(long timeout) {
        // Polls available() and sleeps a tenth of timeout between polls; for example, timeout 1000
        // gives up to ten 100 ms waits. It returns the empty array if nothing arrives or an
        // exception occurs.
        byte[] result = new byte[0];
        if (inputStream == null) {
            Logger.error("bt readData --> error mmInStream == null");
            return result;
        }
        long startTime = 0;
        while (startTime < timeout) {
            try {
                int available = inputStream.available();
                if (available > 0) {
                    // Only the bytes already buffered are read, in a single call; bytes arriving
                    // later are left for the next read.
                    result = new byte[available];
                    inputStream.read(result);
                    // Moving startTime past timeout ends the loop after the first non-empty read.
                    startTime = timeout + 1;
                    if(PrintSettings.printFlagFive) {
                        String stringfy = ByteUtils.bytesToString(result);
                        if(PrintSettings.printFlagFour) {
                            stringfy = TimeUtils.getCurrentTime() +" Read:"+ stringfy;
                        }
                        if (context != null) {
                            FileLogger.writeToFile(context, stringfy.getBytes(), "Print_SDK", "SDK_log.txt", true, true);
                        }
                    }
                } else {
                    Thread.sleep(timeout / 10);
                    startTime += timeout / 10;
                }
            } catch (Exception e) {
                Logger.error("bt readData --> error " + e.getMessage());
                break;
            }
        }
        return result;
    }

    /**
     * Returns true when the socket is null without setting the streams, so write and read would
     * then stop at their null checks.
     */
    public final boolean initStreams() {
        try {
            if (socket != null) {
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
            }
            return true;
        } catch (IOException e) {
            Logger.error("getIOInterface -->" + e.getMessage());
            return false;
        }
    }
}
