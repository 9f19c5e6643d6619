/*
 * Manages one Bluetooth RFCOMM link to a weighing scale and reports everything as ApiResult
 * messages on callbackHandler: type 1 for every state change, type 2 for each parsed weight, type
 * 4 for errors. connect opens the socket under lock, and attachSocket marks the link connected.
 * startReading spawns a ReaderThread that reads the socket, turns the text into a weight with
 * parseWeight and posts it. The reading flag outlives a disconnect, so a later attachSocket
 * restarts the reader by itself until stopReading clears it. When the current reader hits end of
 * stream or an error, it calls fail, which tears the link down and reports an error.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import apiresult.ApiResult;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description：Bluetooth scale connection management
 */
@SuppressLint("MissingPermission")
public class BluetoothWeightScale {
    /**
     * Receives every ApiResult this class posts; the message's what is the result type and its obj
     * is the result itself.
     */
    public final Handler callbackHandler;
    /**
     * Service UUID passed to createRfcommSocketToServiceRecord when connect opens the socket.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Bound to the main looper; disconnect clears all of its pending callbacks and messages.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final BluetoothAdapter adapter;
    /**
     * Compiled once into weightPattern at construction, so changing this text later does not
     * change parsing. Group 1 is the number and group 2 the unit; an optional sign may sit before
     * the number.
     */
    public String weightPatternText = "NT?[+-]?\\s*([0-9]+(?:\\.[0-9]+)?)\\s*(kg|sj)";
    public Pattern weightPattern = Pattern.compile(weightPatternText);
    /**
     * Held by connect for the whole connection attempt and by ReaderThread before it reports a
     * lost link, so those two blocks never run at the same time.
     */
    public final Object lock = new Object();
    public BluetoothDevice device;
    public BluetoothSocket socket;
    /**
     * Current reader, or null when not reading; ReaderThread compares itself against it to tell
     * whether it is still the active one.
     */
    public ReaderThread readerThread;
    // 0 = disconnected, 1 = connecting, 2 = connected
    public int state = 0;
    /**
     * Set by startReading and cleared only by stopReading; attachSocket uses it to restart the
     * reader after a reconnect.
     */
    public boolean reading = false;

    public BluetoothWeightScale(Context context, Handler callbackHandler) {
        // getDefaultAdapter returns null on hardware without Bluetooth, which isBluetoothEnabled
        // checks for.
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.callbackHandler = callbackHandler;
    }

    /**
     * Connect to Bluetooth device
     *
     * @param device Bluetooth device
     */
    public void connect(BluetoothDevice device) {
        // Returns with a type 4 error before touching any socket when the adapter is missing or
        // switched off.
        if (!isBluetoothEnabled()) {
            notifyError("\u84dd\u7259\u4e0d\u53ef\u7528");
            return;
        }
        synchronized (lock) {
            // Skips the reconnect only when the same device address is already connected with
            // state 2; any other case, including a first call with this.device null, drops the old
            // link and starts over.
            if (this.device == null || !this.device.getAddress().equals(device.getAddress())
                || state != 2) {
                disconnect();
                this.device = device;
                // Posts state 1 so listeners see the attempt before the blocking connect.
                setState(1);
                try {
                    // An ongoing discovery scan slows connection setup, so it is cancelled first.
                    adapter.cancelDiscovery();
                    BluetoothSocket socket = this.device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // Blocks until the link is up or throws, all while lock is held.
                    socket.connect();
                    // Stores the socket, restarts the reader if reading is set, and posts state 2.
                    attachSocket(socket);
                } catch (Exception e) {
                    Log.e("BluetoothWeightScale", "Connection failed", e);
                    // fail disconnects first, so this error is reported with state 0.
                    fail("\u8fde\u63a5\u5931\u8d25");
                }
            }
        }
    }

    /**
     * Disconnect Bluetooth connection
     */
    public void disconnect() {
        // Passing null removes all pending callbacks and messages on uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
        if (readerThread != null) {
            // The reader is told to stop and dropped before the socket closes, so the read that
            // the close interrupts ends in the catch with running false, and no error is reported.
            readerThread.requestStop();
            readerThread = null;
        }
        if (socket != null) {
            try {
                // Closing the socket also makes a blocked read on it throw, which ends the reader
                // thread.
                socket.close();
            } catch (Exception e) {
                Log.e("BluetoothWeightScale", "Socket close failed", e);
            }
            socket = null;
        }
        // Posts state 0 on every call, even when nothing was open.
        setState(0);
    }

    /**
     * Handle Bluetooth connection failure
     *
     * @param errorMsg Error message
     */
    public final void fail(String errorMsg) {
        // Order matters: after disconnect the state is 0, so the type 4 message carries state 0.
        disconnect();
        notifyError(errorMsg);
    }

    public final void attachSocket(BluetoothSocket socket) {
        this.socket = socket;
        // A reader is started only if startReading left reading on; otherwise the caller has to
        // call startReading after connecting.
        if (reading) {
            readerThread = new ReaderThread(this.socket);
            readerThread.start();
        }
        setState(2);
    }

    /**
     * Check if Bluetooth is enabled
     *
     * @return true if enabled, false otherwise
     */
    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Check if Bluetooth is connected
     *
     * @param real Whether to perform actual device connection test
     * @return true if connected, false otherwise
     */
    public boolean isConnected(boolean real) {
        if (real) {
            // With real set, also writes one byte to the device through probeConnection, so the
            // check has a side effect on the link.
            return state == 2 && probeConnection();
        } else {
            return state == 2;
        }
    }

    /**
     * Notify error message
     *
     * @param error Error message
     */
    public final void notifyError(String error) {
        // Type 4 result; its state is whatever state holds at the moment of the call.
        postMessage(new ApiResult.Builder(4)
            .setState(state)
            .setMessage(error)
            .build());
    }

    /**
     * Parse weight data
     *
     * @param input Raw input data
     * @return Parsed weight string, or empty string if parsing fails
     */
    public String parseWeight(String input) {
        if (input == null) {
            return "";
        }
        try {
            // Example: "NT- 12.50kg" gives group 1 "12.50" and group 2 "kg", and the whole match
            // contains "-", so the result is "-12.50 kg"; "N3sj" gives "3 sj"; text with no match
            // gives "".
            Matcher matcher = weightPattern.matcher(input);
            if (matcher.find() && matcher.groupCount() > 1) {
                // Check if contains negative sign
                String sign = matcher.group(0).contains("-") ? "-" : "";
                // Unit
                String unit = matcher.group(2);
                // Weight
                String weight = matcher.group(1);
                // Format and return weight with sign and unit
                return sign + weight + " " + unit;
            }
        } catch (Exception e) {
            // Catch any exceptions during parsing
        }
        // Also reached when find fails or parsing throws.
        return "";
    }

    public final void setState(int newState) {
        // Each call posts a type 1 result, even when the state repeats.
        this.state = newState;
        postMessage(new ApiResult.Builder(1)
            .setState(this.state)
            .build());
    }

    public final void postMessage(ApiResult result) {
        // The message's what is the result type, so handlers can switch on it.
        Message msg = callbackHandler.obtainMessage(result.type, result);
        callbackHandler.sendMessage(msg);
    }

    /**
     * Start reading data
     */
    public void startReading() {
        // Check if device is connected
        if (!isConnected(false)) {
            // Only the cached state is checked here, with no probe of the link.
            Log.e("BluetoothWeightScale", "Cannot start reading: device not connected");
            return;
        }

        // Check if already reading
        if (readerThread != null) {
            Log.w("BluetoothWeightScale", "Communication thread already exists");
            return;
        }

        // Set before the thread starts so that a later reconnect through attachSocket restarts
        // reading.
        reading = true;
        readerThread = new ReaderThread(socket);
        readerThread.start();
        Log.d("BluetoothWeightScale", "Data reading started, new communication thread created");
    }

    /**
     * Stop reading data
     */
    public void stopReading() {
        // Cleared first so that attachSocket on a later reconnect does not start a new reader.
        reading = false;

        // Stop and destroy communication thread
        if (readerThread != null) {
            // The thread sees the stop only at its next loop check, after its current blocking
            // read returns; because readerThread is nulled here, any error it then hits is not
            // reported through fail.
            readerThread.requestStop();
            readerThread = null;
            Log.d("BluetoothWeightScale", "Data reading stopped, communication thread destroyed");
        }
    }

    public boolean probeConnection() {
        // A write is tried only on a socket that reports itself connected.
        if (socket == null || !socket.isConnected()) {
            return false;
        }
        try {
            OutputStream out = socket.getOutputStream();
            // Sends the byte value 1 to the scale; a write that throws counts as a lost link.
            out.write(1);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the socket on its own thread until stopped, until the state leaves 2, or until the
     * stream fails.
     */
    public class ReaderThread extends Thread {
        public final InputStream input;
        /**
         * Volatile so the loop sees a requestStop made from another thread.
         */
        public volatile boolean running = true;

        public ReaderThread(BluetoothSocket socket) {
            InputStream readerStream = null;
            try {
                // Get input stream from Socket
                readerStream = socket.getInputStream();
            } catch (Exception e) {
                Log.e("BluetoothWeightScale", "Socket stream creation failed", e);
            }
            // When getInputStream throws, input stays null, and the first read in run then throws;
            // the catch handles that like any other read failure.
            this.input = readerStream;
        }

        public void requestStop() {
            this.running = false;
        }

        @Override
        public void run() {
            // Debug log: thread started
            Log.d("BluetoothWeightScale", "Communication thread started");

            try {
                // Each read takes at most 28 bytes.
                final byte[] buffer = new byte[28];
                while (running && BluetoothWeightScale.this.state == 2) {
                    int len = input.read(buffer);
                    // End of stream is turned into an exception so it takes the same
                    // lost-connection path as a read error.
                    if (-1 == len) {
                        throw new EOFException();
                    }
                    // Reads of fewer than 12 bytes are dropped without parsing; any read of 12 or
                    // more is posted as a type 2 result, with an empty string when nothing
                    // matches.
                    if (-1 != len && len >= 12) {
                        String weightStr = parseWeight(new String(buffer, 0, len));
                        postMessage(
                            new ApiResult.Builder(2)
                                .setData(weightStr)
                                .build());
                    }
                }
            } catch (Exception e) {
                // Taking lock keeps this check and fail from running in the middle of connect.
                synchronized (lock) {
                    // Reports only when this thread was not stopped and is still the current
                    // reader; a stop through disconnect or stopReading makes the failure silent.
                    if (running && readerThread == this) {
                        Log.e("BluetoothWeightScale", "Connection lost", e);
                        fail("\u84dd\u7259\u8fde\u63a5\u5df2\u65ad\u5f00");
                    }
                }
            }

            // Debug log: thread ended
            Log.d("BluetoothWeightScale", "Communication thread stopped");
        }
    }

}
