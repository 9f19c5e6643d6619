/*
 * Implements a PrinterPort over a TCP socket to host and port. open connects with a 3000 ms limit
 * on both the connect and each read, then caches the socket's streams. read and write use those
 * streams and report most failures as negative return codes instead of throwing, and close
 * releases all of them. The state moves among the codes 101, 102 and 103, and each change is
 * posted to the optional Handler as a message whose what field is the new code.
 */
package wifi;

import android.os.Handler;

import com.printer.sdk.PrinterPort;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import app.log.Logger;

public class WifiPort implements PrinterPort {
    public static String TAG = "WifiPrinter";
    public String host;
    public InputStream inputStream;
    public OutputStream outputStream;
    public int port;
    public Socket socket;
    /**
     * Starts at 103; open sets 101 on success or 102 on failure, and close sets 103 unless the
     * state is 102.
     */
    public int state;
    /**
     * May be null, in which case state changes are only logged.
     */
    public Handler handler;

    public WifiPort(String host, int port, Handler handler) {
        this.host = host;
        this.port = port;
        this.handler = handler;
        this.state = 103;
    }

    /**
     * Synchronized so concurrent callers compare and update state one at a time; a message is
     * posted only when the value changes, so setting the same state twice sends nothing.
     */
    private synchronized void setState(int newState) {
        Logger.verbose(TAG, "yxz at WifiPort.java setState()  ----begin.");
        Logger.verbose(TAG, "yxz at WifiPort.java setState() " + this.state + " -> " + newState);
        if (this.state != newState) {
            this.state = newState;
            if (this.handler != null) {
                // obtainMessage stores the new state in the message's what field, and sendToTarget
                // queues it on the handler's thread.
                this.handler.obtainMessage(newState).sendToTarget();
            }
        }
        Logger.verbose(TAG, "yxz at WifiPort.java setState()  ----end.");
    }

    @Override
    public int read(byte[] buffer) {
        Logger.verbose(TAG, "yxz at WifiPort.java read()  ----begin.");
        // A null buffer throws instead of returning a code, unlike every other failure in this
        // method.
        if (buffer == null) {
            throw new NullPointerException("yxz at WifiPort.java read() buffer is null!");
        }
        try {
            if (this.inputStream == null) {
                Logger.debug(TAG, "yxz at WifiPort.java read()  inputStream==null.");
                // -1 for a missing stream is the same value returned for an I/O error, so the
                // return alone does not tell the two apart.
                return -1;
            }
            // Reads only bytes that are already buffered, so this call never waits on the socket.
            // It returns 0 when nothing is pending, otherwise the count that read() gives.
            int available = this.inputStream.available();
            if (available > 0) {
                available = this.inputStream.read(buffer);
            }
            Logger.verbose(TAG, "yxz at WifiPort.java read() read length:" + available);
            Logger.verbose(TAG, "yxz at WifiPort.java read()  ----end.");
            return available;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.debug(TAG, "yxz at WifiPort.java read() IOException.");
            return -1;
        } catch (Exception e2) {
            Logger.debug(TAG, "yxz at WifiPort.java read() Exception.");
            e2.printStackTrace();
            return -1;
        }
    }

    @Override
    public int write(byte[] buffer) {
        Logger.verbose(TAG, "yxz at WifiPort.java write()  ----begin.");
        try {
            // -3 means no open stream, -1 an IOException and -2 any other exception, so callers
            // can tell these cases apart.
            if (this.outputStream == null) {
                Logger.debug(TAG, "yxz at WifiPort.java write() outputStream==null.");
                return -3;
            }
            this.outputStream.write(buffer);
            // flush pushes the bytes out at once instead of leaving them buffered in the stream.
            this.outputStream.flush();
            Logger.verbose(TAG, "yxz at WifiPort.java write()  ----end.");
            // Reports the full length on success, because OutputStream.write either sends every
            // byte or throws.
            return buffer.length;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.debug(TAG, "yxz at WifiPort.java write() IOException.");
            return -1;
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger.debug(TAG, "yxz at WifiPort.java write() Exception.");
            return -2;
        }
    }

    @Override
    public void close() {
        Logger.verbose(TAG, "yxz at WifiPort.java close()  ----begin.");
        try {
            // Streams are closed before the socket; each may be null when open never got that far.
            if (this.outputStream != null) {
                this.outputStream.close();
            }
            if (this.inputStream != null) {
                this.inputStream.close();
            }
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException e) {
            Logger.debug(TAG, "yxz at WifiPort.java close() IOException.");
            e.printStackTrace();
        } catch (Exception e2) {
            Logger.debug(TAG, "yxz at WifiPort.java close() Exception.");
            e2.printStackTrace();
        }
        // Fields are cleared even when a close threw, so the next open starts from fresh
        // references.
        this.outputStream = null;
        this.inputStream = null;
        this.socket = null;
        // When open fails it sets 102 and then calls close; this check keeps 102 there instead of
        // overwriting it with 103, while any other state becomes 103.
        if (this.state != 102) {
            setState(103);
        }
        Logger.verbose(TAG, "yxz at WifiPort.java close()  ----end.");
    }

    @Override
    public boolean open() {
        Logger.verbose(TAG, "yxz at WifiPort.java open()  ----begin.");
        boolean connected;
        Logger.verbose(TAG, "yxz at WifiPort.java open() open connect to: " + this.host);
        // Any state other than 103, such as 101 from an earlier connection or 102 from a failed
        // one, runs close first so the old socket is released before a new one is made.
        if (this.state != 103) {
            close();
        }
        InetSocketAddress inetSocketAddress = new InetSocketAddress(this.host, this.port);
        try {
            this.socket = new Socket();
            // setSoTimeout limits each blocking read on the input stream to 3000 ms, and the
            // second argument to connect limits the connection attempt to 3000 ms.
            this.socket.setSoTimeout(3000);
            this.socket.connect(inetSocketAddress, 3000);
            this.outputStream = this.socket.getOutputStream();
            this.inputStream = this.socket.getInputStream();
            connected = true;
        } catch (SocketException e) {
            Logger.verbose(TAG, "yxz at WifiPort.java open() SocketException");
            e.printStackTrace();
            connected = false;
        } catch (IOException e2) {
            Logger.verbose(TAG, "yxz at WifiPort.java open() IOException");
            e2.printStackTrace();
            connected = false;
        } catch (Exception e3) {
            Logger.verbose(TAG, "yxz at WifiPort.java open() Exception");
            e3.printStackTrace();
            connected = false;
        }
        // Example: a refused connection sets 102 here, and close then nulls any partly opened
        // socket and streams while leaving the state at 102.
        if (!connected) {
            setState(102);
            close();
        } else {
            setState(101);
        }
        Logger.verbose(TAG, "yxz at WifiPort.java open()  ----end.");
        return connected;
    }

}
