/*
 * Wraps BaseUsbPrinter's connect and finishPrint so that a ConnectionListener hears of connection,
 * failure and disconnection. Connecting runs under ioLock and closing under closeLock. Exceptions
 * are logged, not thrown, and the connect result comes from isOpened().
 */
package printer.driver;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

public class UsbPrinter2 extends printer.port.BaseUsbPrinter {

    public printer.port.ConnectionListener listener = null;

    @Override
    public boolean connect(UsbManager manager, UsbDevice device,Context context) {
        ioLock.lock();
        try {
            super.connect(manager, device,context);
        } catch (Exception e) {
            Log.i("USBPrinting", e.toString());
        } finally {
            ioLock.unlock();
        }

        // The listener is told after ioLock is released, based on what isOpened() then reports.
        if (listener != null) {
            if (isOpened()) {
                listener.onConnected();
            } else {
                listener.onConnectFailed();
            }
        }

        return isOpened();
    }

    @Override
    public void finishPrint() {
        closeLock.lock();
        try {
            // Disconnection is reported only if the device was open, so a repeated finishPrint
            // stays silent.
            if (isOpened()) {
                super.finishPrint();
                if (listener != null) {
                    listener.onDisconnected();
                }
            }
        } catch (Exception e) {
            Log.i("USBPrinting", e.toString());
        } finally {
            closeLock.unlock();
        }
    }

    public void setListener(printer.port.ConnectionListener l) {
        // Taking ioLock makes this wait while a connect is in progress.
        ioLock.lock();
        try {
            listener = l;
        } catch (Exception e) {
            Log.i("USBPrinting", e.toString());
        } finally {
            ioLock.unlock();
        }
    }

}
