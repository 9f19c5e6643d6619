// Stand-in for the printer vendor SDK's USB port (printer.port.BaseUsbPrinter): bulk transfers on
// the first interface of the device that has a bulk OUT endpoint.
package printer.port;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class BaseUsbPrinter extends PrinterConnection {
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint outEndpoint;
    private UsbEndpoint inEndpoint;

    public boolean connect(UsbManager manager, UsbDevice device, Context context) {
        finishPrint();
        for (int i = 0; i < device.getInterfaceCount() && outEndpoint == null; i++) {
            UsbInterface face = device.getInterface(i);
            inEndpoint = null;
            for (int j = 0; j < face.getEndpointCount(); j++) {
                UsbEndpoint ep = face.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    outEndpoint = ep;
                    usbInterface = face;
                } else {
                    inEndpoint = ep;
                }
            }
        }
        if (outEndpoint == null) {
            return false;
        }
        connection = manager.openDevice(device);
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            finishPrint();
            return false;
        }
        return true;
    }

    @Override
    public boolean isOpened() {
        return connection != null;
    }

    @Override
    public int write(byte[] buffer, int offset, int count) {
        return connection == null ? -1 : connection.bulkTransfer(outEndpoint, buffer, offset, count, 3000);
    }

    @Override
    public int read(byte[] buffer, int offset, int count, int timeout) {
        if (connection == null || inEndpoint == null) {
            return -1;
        }
        return connection.bulkTransfer(inEndpoint, buffer, offset, count, timeout);
    }

    @Override
    public void clearReadBuffer() {
    }

    public void finishPrint() {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
        }
        connection = null;
        usbInterface = null;
        outEndpoint = null;
        inEndpoint = null;
    }
}
