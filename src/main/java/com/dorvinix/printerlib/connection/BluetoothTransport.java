/*
 * Moves bytes to and from a Bluetooth printer over an RFCOMM socket. openConnection must run
 * first: it closes any earlier link, builds a socket for the stored address and connects. The
 * read, write and polling methods then lazily wrap that socket's streams, and each returns 0 or a
 * negative value and sets TErrCode when no socket is held. On an I/O failure, read, write and
 * readNonBlocking close the shared socket themselves, so later calls meet a closed socket until
 * openConnection runs again. disconnect flushes pending output, closes the socket, and clears the
 * streams and the byte counter.
 */
package com.dorvinix.printerlib.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.util.AppLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Bluetooth SPP transport over an RFCOMM socket. socket, lastSocket and deviceAddress are static
 * and shared by every instance. Constructing a new instance changes the address for all of them,
 * and openConnection on any instance replaces the shared socket.
 */
public class BluetoothTransport extends Transport {

    /**
     * Null means no link is open; read, write and the polling methods turn that into error code
     * 8195, and hasPermission returns false.
     */
    static BluetoothSocket socket;
    static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    /**
     * Overwritten by every constructor call, so openConnection on any instance looks up whichever
     * address was stored last.
     */
    static String deviceAddress = "";
    /**
     * Set to the socket after each successful connect and cleared by disconnect.
     */
    static BluetoothSocket lastSocket = null;

    /**
     * Wrapped on the first write and kept, so its size() counts every byte written since the last
     * disconnect, which write relies on.
     */
    private DataOutputStream outputStream;
    /**
     * Wrapped lazily; read drops it after every attempt, while readNonBlocking keeps it between
     * calls.
     */
    private DataInputStream inputStream;
    public int timeout = 6000; // 打印机超时检测时间 单位毫秒
    /**
     * Bytes already reported by write, so each call can return only its own share of the stream's
     * cumulative size; disconnect resets it to 0.
     */
    private int writtenCount = 0;
    private byte[] buffer = new byte[1024];
    int state = 0;
    /**
     * Only stores the address in the shared static; no socket is created until openConnection.
     */
    public BluetoothTransport(String address) {
        super();
        deviceAddress = address;
    }

    @Override
    public int read(byte[] buffer) {
        if (socket == null) {
            TErrCode.setLastErrorCode(8195);
            return 0;
        }
        if (inputStream == null) {
            try {
                long lastTime = System.currentTimeMillis();
                inputStream = new DataInputStream(socket.getInputStream());
            } catch (IOException e1) {
                AppLog.error("Exception", ":::::" + e1.getMessage());
                return -1;
            }
        }

        int ret = -1;
        try {
            long lastTime = System.currentTimeMillis();
            // Reads only what is already buffered, so the call does not block; with nothing
            // buffered ret stays -1 and code 8197 is set below.
            if (inputStream.available() > 0)
                ret = inputStream.read(buffer);
            // Dropping the wrapper means the next call wraps the socket's input stream again.
            inputStream = null;
        } catch (IOException e) {
            TErrCode.setLastErrorCode(4101);
            e.printStackTrace();
            // On a read failure the stream and the shared socket are closed, but the static
            // reference stays set until disconnect or openConnection replaces it.
            if (socket != null) {
                try {
                    inputStream.close();
                    socket.close();
                    inputStream = null;
                } catch (IOException e1) {
                    TErrCode.setLastErrorCode(4101);
                    e1.printStackTrace();
                }
            }
            return -1;
        }
        if (ret < 0) {
            TErrCode.setLastErrorCode(8197);
        }
        return ret;
    }

    @Override
    public int getTimeout() {
        return this.timeout;
    }

    @Override
    public int readWithTimeout(byte[] buffer, int timeoutMillis) {
        int ret = 0;

        if (socket == null) {
            TErrCode.setLastErrorCode(8195);
            return 0;
        }
        // A local stream, so the field that read and readNonBlocking keep is left untouched.
        DataInputStream inputStream = null;
        try {
            inputStream = new DataInputStream(socket.getInputStream());
        } catch (IOException e1) {
            e1.printStackTrace();
            TErrCode.setLastErrorCode(8197);
            return 0;
        }

        try {
            int totalWaitAsyncTime = 0;
            // First phase polls available() every 100 ms for timeout/100 + 1 rounds; with the
            // default 6000 ms that is 61 polls, about 6 s, before giving up with ret 0.
            while (totalWaitAsyncTime <= this.timeout / 100) {
                ret = inputStream.available();
                if (ret > 0)
                    break;

                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
                totalWaitAsyncTime++;
            }
            // wait until the available byte count stops changing or reaches timeoutMillis
            int preRet = 0;
            // Second phase samples every 500 ms until the count stops growing or reaches
            // timeoutMillis, which here is compared with a byte count; e.g. 10 bytes seen, then 10
            // again after one sleep, ends the loop and reads 10.
            while (ret > 0) {
                ret = inputStream.available();
                if (ret == preRet || timeoutMillis <= ret)
                    break;
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                preRet = ret;
            }
            // If the first phase timed out, ret is 0, no read happens, and 8197 is set below.
            if (ret > 0)
                ret = inputStream.read(buffer);

        } catch (IOException e) {
            e.printStackTrace();
            TErrCode.setLastErrorCode(8197);
        }

        if (ret <= 0)
            TErrCode.setLastErrorCode(8197);

        return ret;
    }

    @Override
    public int write(byte[] buffer) {
        if (socket == null) {
            TErrCode.setLastErrorCode(8195);
            return -1;
        }
        if (outputStream == null) {
            try {
                outputStream = new DataOutputStream(socket.getOutputStream());
            } catch (IOException e) {
                e.printStackTrace();
                return -2;
            }
        }
        int ret = -1;
        try {
            outputStream.write(buffer);
            outputStream.flush();
            int size = outputStream.size();
            ret = size - writtenCount;
            writtenCount += ret;
        } catch (IOException e) {
            // On failure the stream and shared socket are closed; the result is -3 if closing also
            // fails and -4 otherwise, and both set 8196.
            try {
                outputStream.close();
                socket.close();
                outputStream = null;
            } catch (IOException e1) {
                TErrCode.setLastErrorCode(8196);
                e1.printStackTrace();
                return -3;
            }
            TErrCode.setLastErrorCode(8196);
            e.printStackTrace();
            return -4;
        }
        // A zero-length buffer gives 0 and also sets 8196.
        if (ret <= 0) {
            TErrCode.setLastErrorCode(8196);
        }
        return ret;
    }

    @Override
    public int readNonBlocking(byte[] buffer, boolean isInputOver) {
        if (socket == null) {
            TErrCode.setLastErrorCode(8195);
            return -1;
        }
        if (inputStream == null) {
            try {
                inputStream = new DataInputStream(socket.getInputStream());
            } catch (IOException e1) {
                AppLog.error("Exception", ":::::" + e1.getMessage());
                return -2;
            }
        }

        int ret = -1;
        try {
            if (isInputOver) {
                if (inputStream.available() > 0) {

                    long lastTime = System.currentTimeMillis();
                    ret = inputStream.read(buffer);
                } else {
                    ret = 0;
                }

            } else {
                ret = inputStream.read(buffer);
            }
        } catch (IOException e) {
            TErrCode.setLastErrorCode(4101);
            e.printStackTrace();
            if (socket != null) {
                try {
                    inputStream.close();
                    socket.close();
                    inputStream = null;
                } catch (IOException e1) {
                    TErrCode.setLastErrorCode(4101);
                    e1.printStackTrace();
                }
            }
            return -3;
        }
        if (ret < 0) {
            TErrCode.setLastErrorCode(8197);
        }
        return ret;
    }

    @Override
    public void waitForPermission(int milliSecond) {
        // Only stores milliSecond as the timeout returned by getTimeout and used by
        // readWithTimeout's first polling phase.
        this.timeout = milliSecond;
    }

    @Override
    public boolean openConnection() {
        // This method opens the connection. It tears down any previous socket
        // first so only one RFCOMM link is held.
        disconnect();
        if (lastSocket != null) {
            try {
                lastSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        UUID uuid = UUID.fromString(SPP_UUID);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        // The device is looked up from the address stored by the latest constructor call.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        try {

            socket = device.createRfcommSocketToServiceRecord(uuid);

            // An interrupt during this 500 ms pause drops the new socket, so the method ends below
            // with 8193 and false.
            Thread.sleep(500);
            if (socket != null) {
                socket.connect();
            }
        } catch (IOException e) {
            // A failed connect closes and discards the new socket and returns false with 8193.
            TErrCode.setLastErrorCode(8193);
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            socket = null;
            e.printStackTrace();
            return false;

        } catch (InterruptedException e) {
            e.printStackTrace();
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            socket = null;
        }
        if (socket != null) {
            lastSocket = socket;
        } else {
            TErrCode.setLastErrorCode(8193);
        }
        return socket != null;
    }

    @Override
    public boolean hasPermission() {
        // Reports link state, not any permission: true only while the shared socket exists and
        // reports itself connected.
        if (socket != null && socket.isConnected()) {
            AppLog.debug("isConnected", "----------连接");
            return true;
        } else {
            AppLog.debug("isConnected", "----------断开连接");
            return false;
        }
    }

    /**
     * Runs release only; the socket is not closed here.
     */
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Synchronized on this instance while the socket is static. Returns true only when a socket
     * was closed without an IOException; in every case the finally block resets the counter, drops
     * both stream wrappers and clears both static socket references.
     */
    public synchronized boolean disconnect() {
        boolean disconnectState = false;

        try {

            if (null != socket) {
                if (null != outputStream) {
                    outputStream.flush();
                    Thread.sleep(200);
                }
                socket.close();
                disconnectState = true;
            }

        } catch (IOException e) {
            // A failed close sets 8194 and returns false, but the references are still cleared in
            // finally.
            TErrCode.setLastErrorCode(8194);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            writtenCount = 0;
            inputStream = null;
            outputStream = null;
            if (null != lastSocket)
                lastSocket = null;
            if (null != socket)
                socket = null;
        }

        return disconnectState;

    }

    /**
     * Only clears the buffer field; the socket and streams are left for disconnect.
     */
    public void release() {

        buffer = null;
    }

}
