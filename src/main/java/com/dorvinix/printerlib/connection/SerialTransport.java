/*
 * Talks to a USB printer through Android's USB host API. Callers set the context, vendor id,
 * interface index and retry count, then call openConnection, which takes the first attached device
 * with that vendor id, asks for permission and polls until it is granted. Each transfer method
 * opens the device and claims an interface on first use, and that connection is then reused. read
 * and write pick the interface's last IN or OUT endpoint and do a bulk transfer. disconnect drops
 * the manager, device and connection, so transfers return -2 until openConnection runs again.
 */
package com.dorvinix.printerlib.connection;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;

public class SerialTransport extends Transport
{

    /**
     * Null until openConnection runs and again after disconnect.
     */
    private UsbManager usbManager;

    private Context context;

    /**
     * The matched printer; when it is null every transfer method returns -2 before touching the
     * manager.
     */
    private UsbDevice device;

    /**
     * Opened and claimed by whichever transfer method runs first, then reused by all of them until
     * disconnect closes it.
     */
    private UsbDeviceConnection connection;
    /**
     * Interface used by read, write and readNonBlocking; 0 until setInterfaceIndex is called.
     */
    private int interfaceIndex;

    /**
     * Action carried by the permission PendingIntent, which is limited to this app's package.
     */
    protected static final String ACTION_USB_PERMISSION = "com.dorvinix.android.USB_PERMISSION";
    private com.dorvinix.printerlib.UsbTransport usbTransport;
    /**
     * Number of 1 ms permission polls in openConnection; 0 means no polling, leaving only the
     * single hasPermission check.
     */
    private int retryCount;
    private int vendorId;
    private int productId;

    /**
     * Permission is requested asynchronously, and the broadcast result is not handled here.
     * openConnection polls hasPermission instead. The two flags are set only when permission is
     * already held.
     */
    private void requestPermission() {
        if (device != null) {
            IntentFilter filter = new IntentFilter(
                    ACTION_USB_PERMISSION);
            // FLAG_MUTABLE is passed on Android 12 (S) and later, where a PendingIntent must
            // declare mutability; older versions pass 0.
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(
                    context, 0,
                    new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            if (!usbManager.hasPermission(device)) {
                usbManager.requestPermission(device,
                        mPermissionIntent);
            } else {
                permissionGranted = true;
                permissionChecked = true;
            }
        }
    }

    /**
     * Opens the device and claims interface 0 if no connection exists yet. Returns -2 without a
     * device, -3 if it cannot be opened, and -4 if the claim fails; in that case the half-open
     * connection is closed so the next call tries again. Otherwise it returns controlTransfer's
     * result, a byte count or a negative value on failure.
     */
    public int controlTransfer(int requestType, int request, int value,
                               int index, byte[] buffer, int start, int length) {
        if (device == null) {
            return -2;
        } else if (connection == null) {
            connection = usbManager.openDevice(device);
            if (connection == null)
                return -3;
            else if (!connection.claimInterface(device.getInterface(0), true)) {
                connection.close();
                connection = null;
                return -4;
            }
        }
        return connection.controlTransfer(requestType, request, value, index,
                buffer, start, length);
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#getTimeout()
     */
    @Override
    public int getTimeout() {
        return 0;
    }

    /**
     * Sends the whole buffer to a caller-chosen endpoint on a caller-chosen interface, using the
     * same -2/-3/-4 open-and-claim steps as controlTransfer plus -5 and -6 when the interface or
     * endpoint is missing.
     */
    public int bulkWriteToEndpoint(int interfaceIndex, int endpointIndex,
                                   byte[] buffer, int timeoutMillis, int speedAdjust) {
        if (device == null) {
            return -2;
        } else if (connection == null) {
            connection = usbManager.openDevice(device);
            if (connection == null)
                return -3;
            else if (!connection.claimInterface(
                    device.getInterface(interfaceIndex), true)) {
                connection.close();
                connection = null;
                return -4;
            }
        }
        android.hardware.usb.UsbInterface address = device
                .getInterface(interfaceIndex);
        if (address == null) {
            return -5;
        }
        android.hardware.usb.UsbEndpoint outputEndpoint = address.getEndpoint(endpointIndex);
        if (outputEndpoint == null) {
            return -6;
        }
        // Returns the bulk transfer's byte count or a negative value on failure, waiting at most
        // timeoutMillis.
        return connection.bulkTransfer(outputEndpoint, buffer, buffer.length,
                timeoutMillis);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#hasPermission()
     */
    @Override
    public boolean hasPermission() {
        // True only when a device was matched and the system already grants access to it; it never
        // prompts the user.
        if (device == null) {
            return false;
        } else if (!usbManager.hasPermission(device)) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#disconnect()
     */
    @Override
    public boolean disconnect() {
        // After this call every transfer returns -2 until openConnection looks the device up
        // again. The return value is true only when an open connection was actually closed.
        usbManager = null;
        device = null;

        if (connection != null) {
            connection.close();
            connection = null;
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#write(byte[])
     */
    @Override
    public int write(byte[] buffer) {
        // Opens the device and claims interfaceIndex on first use, then bulk-writes the whole
        // buffer. Returns the transferred count, or -2 with no device, -3 if it cannot be opened,
        // -4 if the claim fails, -5 with no interface and -6 with no OUT endpoint.
        if (device == null) {
            return -2;
        } else if (connection == null) {
            connection = usbManager.openDevice(device);
            if (connection == null)
                return -3;
            else if (!connection.claimInterface(
                    device.getInterface(interfaceIndex), true)) {
                connection.close();
                connection = null;
                return -4;
            }
        }
        android.hardware.usb.UsbInterface address = device
                .getInterface(interfaceIndex);
        if (address == null) {
            return -5;
        }
        android.hardware.usb.UsbEndpoint outputEndpoint = null;
        // The scan does not stop at the first match, so with several OUT endpoints the last one is
        // used.
        for (int index = 0; index < address.getEndpointCount(); index++) {
            if (address.getEndpoint(index).getDirection() == UsbConstants.USB_DIR_OUT) {
                outputEndpoint = address.getEndpoint(index);
            }
        }
        if (outputEndpoint == null) {
            return -6;
        }
        // One transfer of buffer.length bytes with a fixed 10 s limit; a negative result means it
        // failed or timed out.
        return connection.bulkTransfer(outputEndpoint, buffer, buffer.length, 10000);
    }

    /**
     * Returns the one-byte buffer only when hasPermission holds and the control transfer reports a
     * positive count; otherwise null.
     */
    public byte[] getStatus(int timeoutMillis) {
        byte[] ret = null;
        if (hasPermission()) {
            byte[] buffer = new byte[1];
            if (controlTransfer(0xA1, 0x01, 0, 0, buffer, 1, timeoutMillis) > 0) {
                ret = buffer;
            }
        }
        return ret;
    }

    public void setInterfaceIndex(int interfaceIndex) {
        this.interfaceIndex = interfaceIndex;
    }

    boolean permissionGranted = false;

    boolean permissionChecked = false;

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#read(byte[])
     */
    @Override
    public int read(byte[] buffer) {
        // Uses the same open-and-claim steps and -2 to -6 codes as write, but bulk-reads from the
        // interface's last IN endpoint, blocking for up to 10 s when the printer sends nothing.
        if (device == null) {
            return -2;
        } else if (connection == null) {
            connection = usbManager.openDevice(device);
            if (connection == null)
                return -3;
            else if (!connection.claimInterface(
                    device.getInterface(interfaceIndex), true)) {
                connection.close();
                connection = null;
                return -4;
            }
        }
        android.hardware.usb.UsbInterface address = device
                .getInterface(interfaceIndex);
        if (address == null) {
            return -5;
        }
        android.hardware.usb.UsbEndpoint inputEndpoint = null;
        for (int index = 0; index < address.getEndpointCount(); index++) {
            if (address.getEndpoint(index).getDirection() == UsbConstants.USB_DIR_IN) {
                inputEndpoint = address.getEndpoint(index);
            }
        }
        if (inputEndpoint == null) {
            return -6;
        }
        return connection.bulkTransfer(inputEndpoint, buffer, buffer.length,
                10000);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dorvinix.printerlib.connection.Transport#readWithTimeout(byte[],
     * int)
     */
    @Override
    public int readWithTimeout(byte[] buffer, int timeoutMillis) {
        // Always returns 0 without reading; USB data comes through read or readNonBlocking.
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#readNonBlocking(byte[],
     * boolean)
     */
    @Override
    public int readNonBlocking(byte[] buffer, boolean isInputOver) {
        // Same lookup as read; only the transfer timeout below differs.
        if (device == null) {
            return -2;
        } else if (connection == null) {
            connection = usbManager.openDevice(device);
            if (connection == null)
                return -3;
            else if (!connection.claimInterface(
                    device.getInterface(interfaceIndex), true)) {
                connection.close();
                connection = null;
                return -4;
            }
        }
        android.hardware.usb.UsbInterface address = device
                .getInterface(interfaceIndex);
        if (address == null) {
            return -5;
        }
        android.hardware.usb.UsbEndpoint inputEndpoint = null;
        for (int index = 0; index < address.getEndpointCount(); index++) {
            if (address.getEndpoint(index).getDirection() == UsbConstants.USB_DIR_IN) {
                inputEndpoint = address.getEndpoint(index);
            }
        }
        if (inputEndpoint == null) {
            return -6;
        }
        // Waits at most 100 ms for data. isInputOver is ignored.
        return connection.bulkTransfer(inputEndpoint, buffer, buffer.length, 100);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dorvinix.printerlib.connection.Transport#waitForPermission(int)
     */
    @Override
    public void waitForPermission(int milliSecond) {
    }

    /**
     * Must be called before openConnection, which gets the USB service from this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dorvinix.printerlib.connection.Transport#openConnection()
     */
    @Override
    public boolean openConnection() {
        // This method opens the device. It picks the first attached device whose
        // vendor id matches (productId is not compared), asks for permission, then polls for up to
        // retryCount tries.
        usbManager = (UsbManager) context
                .getSystemService(Context.USB_SERVICE);
        // If no device matches, device keeps its current value, which is null after disconnect,
        // and waitForPermission2 then returns false at once.
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice tmp : deviceList.values()) {
            if (tmp.getVendorId() == vendorId) {
                device = tmp;
                requestPermission();
                break;
            }
        }
        // The poll result is not used directly; the hasPermission check below decides the outcome.
        waitForPermission2(retryCount);
        if (hasPermission()) {
            return true;
        } else {
            // On failure disconnect clears the manager and device, so later transfers return -2
            // rather than reach a device without access.
            disconnect();
            return false;
        }
    }

    /**
     * Polls count times with a 1 ms sleep between checks, so count is roughly a lower bound in
     * milliseconds: 3000 waits at least about 3 s. An interrupt restores the interrupt flag and
     * returns false. With no device it returns false at once.
     */
    public boolean waitForPermission2(int count) {
        if (device == null) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (usbManager.hasPermission(device)) {
                return true;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

}
