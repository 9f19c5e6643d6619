/*
 * Sends and receives printer data over a TCP socket to a host and port given at construction.
 * openConnection closes any previous socket, then connects a new one. read, write and
 * readNonBlocking lazily wrap that socket's streams, report problems through TErrCode and close
 * the socket on I/O failure. The socket is static, so every instance shares one link, and opening
 * on one instance closes the link another was using. disconnect flushes, closes and pauses, then
 * clears the streams, the byte counter and the socket.
 */
package com.dorvinix.printerlib.connection;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.util.AppLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class WifiTransport extends Transport {
    /**
     * Static, so shared by every instance; null means not connected, which read and write report
     * with 4099.
     */
    private static Socket socket;
    private String host;
    private int port;
    private DataOutputStream outputStream = null;
    private DataInputStream inputStream = null;
    /**
     * Bytes already reported by write; subtracting it from the stream's cumulative size gives each
     * call only its own count, and disconnect resets it to 0.
     */
    private int writtenCount = 0;

    /**
     * Only stores the endpoint; nothing connects until openConnection.
     */
    public WifiTransport(String host, final int port) {
        super();

        this.host = host;
        this.port = port;

    }

    @Override
    public int read(byte[] buffer) {
        if (socket == null) {
            TErrCode.setLastErrorCode(4099);
            return 0;
        }
        if (inputStream == null) {
            try {
                inputStream = new DataInputStream(socket.getInputStream());
            } catch (IOException e1) {
                e1.printStackTrace();
                return 0;
            }
        }

        int ret = 0;
        try {
            // Blocks for at most the 5000 ms SO_TIMEOUT set in openConnection. A timeout leaves
            // the socket open and returns 0. Returns 0 for both no data and
            // errors. The stream wrapper is dropped after each read.
            ret = inputStream.read(buffer);
            inputStream = null;
        } catch (SocketTimeoutException e) {
            TErrCode.setLastErrorCode(4101);
            return 0;
        } catch (IOException e) {
            TErrCode.setLastErrorCode(4101);
            e.printStackTrace();
            // Any failure other than a timeout shuts down input and closes the socket, while the
            // static reference stays set until disconnect or openConnection.
            if (socket != null) {
                try {
                    socket.shutdownInput();
                    inputStream.close();
                    socket.close();
                    inputStream = null;
                } catch (IOException e1) {
                    TErrCode.setLastErrorCode(4101);
                    e1.printStackTrace();
                }
            }
            return 0;
        }
        if (ret <= 0) {
            TErrCode.setLastErrorCode(4101);
        }
        return ret;
    }

    @Override
    public int getTimeout() {
        // Matches the read timeout that openConnection sets on the socket.
        return 5000;
    }

    @Override
    public int readWithTimeout(byte[] buffer, int timeoutMillis) {

        // Always returns 0 without reading; timed reads go through read, which the socket timeout
        // bounds.
        return 0;
    }

    @Override
    public int write(byte[] buffer) {
        if (socket == null) {
            TErrCode.setLastErrorCode(4099);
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
            e.printStackTrace();
            try {
                socket.shutdownOutput();
                outputStream.close();
                socket.close();
                outputStream = null;
            } catch (IOException e1) {
                TErrCode.setLastErrorCode(4100);
                e1.printStackTrace();
                return -3;
            }
            TErrCode.setLastErrorCode(4100);
            return -4;
        }
        if (ret <= 0) {
            TErrCode.setLastErrorCode(4100);
        }

        return ret;
    }

    @Override
    public void waitForPermission(int milliSecond) {
    }

    @Override
    public boolean openConnection() {
        // Closes any earlier shared socket first, so at most one is open.
        disconnect();
        try {
            // This method opens the socket. It disables Nagle so small print
            // commands go out at once, uses a 5 s read timeout, enables keep-alive and allows 5 s
            // to connect. Every failure sets 4097.
            socket = new Socket();
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(5000);
            socket.setKeepAlive(true);
            socket.connect(new InetSocketAddress(host, port), 5000);
            // connect either completes or throws, so reaching this line returns true.
            return socket.isConnected();
        } catch (UnknownHostException e) {
            TErrCode.setLastErrorCode(4097);
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            TErrCode.setLastErrorCode(4097);
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int readNonBlocking(byte[] buffer, boolean isInputOver) {
        // With isInputOver true it reads only bytes already buffered and returns 0 otherwise; with
        // false it waits in read up to the 5 s socket timeout, and here a timeout falls into the
        // IOException branch, which closes the socket and returns -3.
        if (socket == null) {
            TErrCode.setLastErrorCode(4099);
            return -2;
        }
        if (inputStream == null) {
            try {
                inputStream = new DataInputStream(socket.getInputStream());
            } catch (IOException e1) {
                e1.printStackTrace();
                return -1;
            }
        }

        int ret = 0;
        try {
            if (isInputOver) {
                if (inputStream.available() > 0)
                    ret = inputStream.read(buffer);
                else
                    ret = 0;
            } else {
                ret = inputStream.read(buffer);
            }

        } catch (IOException e) {
            TErrCode.setLastErrorCode(4101);
            e.printStackTrace();
            if (socket != null) {
                try {
                    socket.shutdownInput();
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
            TErrCode.setLastErrorCode(4101);
        }
        return ret;
    }

    @Override
    public boolean hasPermission() {
        String status;
        if (socket != null) {
            status = "无连接";
            try {
                socket.sendUrgentData(0xFF);
                return true;
            } catch (Exception ex) {
            }
        } else {
            status = "wifiSocket is null";
        }
        AppLog.error("WiFi---isConnected", status);
        return false;
    }

    /**
     * Calls release, which does nothing, so garbage collection does not close the shared socket.
     */
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * With no socket it returns true at once. Otherwise it flushes and waits 200 ms if a stream
     * was open, closes the socket, then waits 500 ms before clearing state. An IOException sets
     * 4098 and returns false with every field unchanged, while an interrupt is logged and the
     * fields are still cleared.
     */
    public synchronized boolean disconnect() {
        if (socket != null) {
            try {
                if (null != outputStream) {
                    outputStream.flush();
                    Thread.sleep(200);
                }
                socket.close();
                Thread.sleep(500);
            } catch (IOException e) {
                TErrCode.setLastErrorCode(4098);
                e.printStackTrace();
                return false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            writtenCount = 0;
            inputStream = null;
            outputStream = null;
            socket = null;
        }

        return true;
    }

    public void release() {

    }
}
