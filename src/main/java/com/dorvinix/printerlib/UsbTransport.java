/*
 * Finds an attached USB device by vendor id, asks for access to it, and runs control and bulk
 * transfers on it through Android's USB host API. The constructor selects the device and requests
 * permission at once. Whichever transfer runs first opens the connection and claims an interface.
 * Local failures return negative codes: -2 no device, -3 open failed, -4 claim failed, -5 no
 * interface, -6 no suitable endpoint. Otherwise the transfer returns the platform result, a byte
 * count or -1. closeConnection releases the connection and clears the device and manager.
 */
package com.dorvinix.printerlib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;

public class UsbTransport {
    /**
     * The broadcast action for the permission-result PendingIntent, which is also limited to this
     * app's package.
     */
    protected static final String PERMISSION_ACTION = "com.dorvinix.android.USB_PERMISSION";
    Context context;
    UsbManager usbManager;
    UsbDevice device = null;
    UsbDeviceConnection connection = null;
    /**
     * Both flags are set only when requestPermission finds the permission already held.
     */
    boolean permissionGranted = false;
    boolean ready = false;

    /**
     * usb控制端点的读写操作
     */
    public int controlTransfer(int requestType, int request, int value, int index, byte[] data, int length, int timeout) {
        int ret = -1;
        if (device == null) {
            ret = -2;
        } else {
            if (connection == null) {
                // First use opens the device and claims interface 0 with force set, which detaches
                // any kernel driver. Later calls reuse the connection without claiming again.
                connection = usbManager.openDevice(device);
                if (connection == null) {
                    ret = -3;
                } else {
                    UsbInterface intf = device.getInterface(0);
                    boolean claimResult = connection.claimInterface(intf, true);
                    if (!claimResult) {
                        ret = -4;
                    } else {
                        ret = connection.controlTransfer(requestType, request, value, index, data, length, timeout);
                    }
                }
            } else {

                ret = connection.controlTransfer(requestType, request, value, index, data, length, timeout);
            }
        }
        return ret;
    }

    /**
     * 批量写操作
     */
    public int bulkWrite(int interface_id, byte[] data, int length, int timeout) {
        int ret = -1;
        if (device == null) {
            ret = -2;
        } else {
            // The interface is claimed only when this call opens the connection. If another method
            // opened it first, the claim made there stays in force.
            if (connection == null) {
                connection = usbManager.openDevice(device);
                if (connection == null) {
                    return -3;
                } else {
                    UsbInterface intf = device.getInterface(interface_id);
                    boolean claimResult = connection.claimInterface(intf, true);
                    if (!claimResult) {
                        return -4;
                    }
                }
            }
            UsbInterface intf = device.getInterface(interface_id);
            if (intf == null) {
                ret = -5;
            } else {
                UsbEndpoint ep = null;
                // The loop has no break, so when there are several OUT endpoints the last one is
                // used.
                for (int i = 0; i < intf.getEndpointCount(); i++) //先找到输出端点
                {
                    if (intf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_OUT)  //0x00(方向)
                    {
                        ep = intf.getEndpoint(i);
                    }
                }
                if (ep == null) {
                    ret = -6;
                } else {
                    ret = connection.bulkTransfer(ep, data, length, timeout);
                }
            }
        }
        return ret;
    }

    /**
     * 按端点号批量传输
     */
    public int bulkWriteToEndpoint(int interface_id, int endpoint_id, byte[] data, int length, int timeout) {
        int ret = -1;
        if (device == null) {
            ret = -2;
        } else {
            if (connection == null) {
                connection = usbManager.openDevice(device);
                if (connection == null) {
                    return -3;
                } else {
                    UsbInterface intf = device.getInterface(interface_id);
                    boolean claimResult = connection.claimInterface(intf, true);
                    if (!claimResult) {
                        return -4;
                    }
                }
            }
            UsbInterface intf = device.getInterface(interface_id);
            if (intf == null) {
                ret = -5;
            } else {
                // endpoint_id is an index into the interface's endpoint list, not an endpoint
                // address, and its direction is not checked.
                UsbEndpoint ep = intf.getEndpoint(endpoint_id);
                if (ep == null) {
                    ret = -6;
                } else {
                    ret = connection.bulkTransfer(ep, data, length, timeout);
                }
            }
        }
        return ret;
    }

    /**
     * 主动请求权限
     */
    public void requestPermission() {

        if (device != null) {
            IntentFilter intentFilter = new IntentFilter(PERMISSION_ACTION);
            // FLAG_MUTABLE is passed on Android 12 and later, where a PendingIntent must declare
            // its mutability. Older versions pass no flags.
            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(PERMISSION_ACTION).setPackage(context.getPackageName()),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            if (!usbManager.hasPermission(device)) {
                // Shows the system permission dialog. The answer arrives later as a broadcast with
                // PERMISSION_ACTION, so the two flags are not set on this path.
                usbManager.requestPermission(device, mPermissionIntent);
            } else {
                permissionGranted = true;
                ready = true;
            }
        }
    }

    /**
     * 阻塞读，超时固定为10000毫秒
     *
     * @param interface_id 接口号
     * @return 结果
     */
    public int bulkRead(int interface_id, byte[] data, int length, int timeout) {
        int ret = 1;
        if (device == null) {
            ret = -2;
        } else {
            if (connection == null) {
                connection = usbManager.openDevice(device);
                if (connection == null) {
                    return -3;
                } else {
                    UsbInterface intf = device.getInterface(interface_id);
                    boolean claimResult = connection.claimInterface(intf, true);
                    if (!claimResult) {
                        return -4;
                    }
                }
            }
            UsbInterface intf = device.getInterface(interface_id);
            if (intf == null) {
                ret = -5;
            } else {
                UsbEndpoint ep = null;
                // 0x80 is the IN direction (UsbConstants.USB_DIR_IN). As in bulkWrite, the last
                // matching endpoint wins.
                for (int i = 0; i < intf.getEndpointCount(); i++) { //取输入端点
                    if (intf.getEndpoint(i).getDirection() == 0x80)
                    {
                        ep = intf.getEndpoint(i);
                    }
                }
                if (ep == null) {
                    ret = -6;
                } else {
                    ret = connection.bulkTransfer(ep, data, length, 10000);
                }
            }
        }
        return ret;
    }

    /**
     * 释放占用的资源
     */
    public void closeConnection() {
        // Afterwards device is null, so every transfer returns -2 and hasPermission returns false.
        if (device != null) {
            device = null;
        }
        if (usbManager != null) {
            usbManager = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    /**
     * 等待usb权限的确认
     */
    public boolean waitForPermission(int num) {
        // Checks the permission, then sleeps 1 ms, up to num times, so num = 3000 waits at least
        // about 3 seconds before returning false. An interrupt is printed and polling continues.
        if (device != null) {
            for (int i = 0; i < num; i++) {
                if (usbManager.hasPermission(device)) {
                    return true;
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return false;
    }

    public UsbTransport(Context context, int vendorId, int productId) {
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);//获取USB设备
        // Takes the first device in the map whose vendor id matches. HashMap order is unspecified,
        // so with several matching devices the chosen one is not fixed.
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

        while (deviceIterator.hasNext()) {
            UsbDevice dev = deviceIterator.next();
            if (dev.getVendorId() == vendorId) {
                device = dev;
                requestPermission();
                break;
            }
        }
    }

    public boolean hasPermission() {
        if (device == null) {
            return false;
        }

        boolean result = usbManager.hasPermission(device);
        if (!result) {
            return false;
        }

        return true;
    }

}
