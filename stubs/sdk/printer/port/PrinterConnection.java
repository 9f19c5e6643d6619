// Stand-in for the printer vendor SDK's port base class (printer.port.PrinterConnection): the two
// locks and stream-backed write/read that printer.driver uses. Not opened until a subclass sets
// the streams.
package printer.port;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantLock;

public class PrinterConnection {
    public final ReentrantLock ioLock = new ReentrantLock();
    public final ReentrantLock closeLock = new ReentrantLock();
    protected InputStream input;
    protected OutputStream output;

    public boolean isOpened() {
        return output != null;
    }

    /** Returns the count written, or -1 when closed or on an I/O error. */
    public int write(byte[] buffer, int offset, int count) {
        if (output == null) {
            return -1;
        }
        try {
            output.write(buffer, offset, count);
            output.flush();
            return count;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Reads up to count bytes within timeout ms; returns the count read, or -1 when closed. */
    public int read(byte[] buffer, int offset, int count, int timeout) {
        if (input == null) {
            return -1;
        }
        long end = System.currentTimeMillis() + timeout;
        int n = 0;
        try {
            while (n < count && System.currentTimeMillis() < end) {
                if (input.available() > 0) {
                    n += input.read(buffer, offset + n, count - n);
                } else {
                    Thread.sleep(10);
                }
            }
        } catch (Exception e) {
            return n > 0 ? n : -1;
        }
        return n;
    }

    public void clearReadBuffer() {
        try {
            if (input != null) {
                input.skip(input.available());
            }
        } catch (IOException ignored) {
        }
    }
}
