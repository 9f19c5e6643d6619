/*
 * Drives one USB printer as a PrinterPort. open() accepts the device only if its vendor and
 * product ids match one of two fixed pairs. connect() then needs existing permission, finds the
 * bulk in and out endpoints on interface 0, opens the device and claims that interface. write()
 * and read() use bulk transfers on those shared fields, and close() releases the interface and
 * drops the connection. The state moves between 101 open, 102 failed and 103 closed, and each
 * change is posted to the Handler as a message whose what is the new code.
 */
package app.printer.usb;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;

import com.printer.sdk.PrinterPort;

import app.log.Logger;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class UsbPrinter2 implements PrinterPort{

    public Context context;

    public UsbManager usbManager; // 系统服务：USB
    public UsbDevice usbDevice; // 一个USB打印机
    public Handler handler;

    // usb连接相关参数
    public UsbInterface usbInterface;
    public UsbEndpoint readEndpoint;
    public UsbEndpoint writeEndpoint;
    public UsbDeviceConnection connection;
    // 端口状态：101 已打开，102 打开失败，103 已关闭
    public int state;
    public final String usbPermissionAction = "com.android.usb.USB_PERMISSION"; // 权限广播action
    /**
     * This value is static, so every instance shares it, and it defaults to 0. Android's
     * bulkTransfer treats 0 as no timeout, so a write can block until the device responds.
     */
    public static int transferTimeout; // usb读写的超时时间，单位毫秒


    /**
     *
     * @param usbDevice 具体打印机设备
     * @param handler 事件切换通知handler
     */
    public UsbPrinter2(Context context, UsbDevice usbDevice, Handler handler){
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.usbDevice = usbDevice;
        this.handler = handler;
        // Starts closed, so the first open() skips its close step and no message is sent for the
        // initial state.
        state = 103;
    }

    /**
     * @param device 需要判别的USB设备
     * @return 是不是支持的打印机
     */
    public static boolean isUsbPrinter2(UsbDevice device){
        Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter()  ----begin.");
        // Only the vendor and product ids decide support. The device name is just logged.
        int vID = device.getVendorId();
        int pID = device.getProductId();
        Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter() device name: " + device.getDeviceName());
        Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter() vid:" +vID+"-------pid:"+pID);
        // 支持的打印机VID/PID组合
        if ((1155 == vID && 22304 == pID) ||
                (1659 == vID && 8965 == pID)) {
            Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter() is ACME Printer.");
            Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter()  ----end.");
            return true;
        } else {
            Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter() is Not ACME Printer.");
            Logger.verbose("USBPrinter", "dev at USBPort.java isUsbPrinter()  ----end.");
            return false;
        }
    }

    /**
     * @description 设置状态
     */
    private synchronized void setState(int newState) {
        Logger.verbose("USBPrinter", "dev at USBPort.java setState()  ----begin.");
        // 设置当前状态
        Logger.verbose("USBPrinter", "dev at USBPort.java setState() " + state + " -> " + newState);
        // Setting the same code again sends nothing, so the handler sees only transitions. With a
        // null handler the state still changes, but silently.
        if (state != newState) {
            state = newState;
            if (handler != null) {
                handler.obtainMessage(newState).sendToTarget();
            }
        }
        Logger.verbose("USBPrinter", "dev at USBPort.java setState()  ----end.");
    }

    /**
     * 功能描述:建立连接
     */
    public final boolean connect() {
        // 标志连接过程是否有问题
        boolean bHasProblem = false;
        Logger.verbose("USBPrinter", "dev at USBPort.java connect()  ----begin.");
        // 先检查usb设备是否已拥有读写权限
        if (usbManager.hasPermission(usbDevice)) {
            Logger.verbose("USBPrinter", "dev at USBPort.java connect() usb device has permission.");
            try {
                // 获取usb接口
                usbInterface = usbDevice.getInterface(0);

                // 接下来遍历usb接口的各个端点，获得输入和输出所需端点对象UsbEndpoint
                for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                    UsbEndpoint localUsbEndpoint = usbInterface.getEndpoint(i);
                    // 2: 批量传输端点
                    if (localUsbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (localUsbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            writeEndpoint = localUsbEndpoint; // 获取输出端点
                        } else if (localUsbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            readEndpoint = localUsbEndpoint; // 获取输入端点
                        }
                    }
                }

                // 然后打开一个USB连接
                connection = usbManager.openDevice(usbDevice);
                // claim the interface
                if (connection != null && connection.claimInterface(usbInterface, true)) {
                    Logger.verbose("USBPrinter", "dev at USBPort.java connect() open success.");
                } else {
                    bHasProblem = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                bHasProblem = true;
            }

        } else {
            Logger.verbose("USBPrinter", "dev at USBPort.java connect() usb device doesn't has permission.");
            bHasProblem = true;
        }
        // On failure the state becomes 102 before close() runs, and close() keeps 102 instead of
        // switching to 103, so listeners learn that the port failed.
        if (bHasProblem) {
            setState(102);
            close();
        } else
            setState(101);
        Logger.verbose("USBPrinter", "dev at USBPort.java connect()  ----end.");

        return !bHasProblem;
    }
    @Override
    public int write(byte[] buffer) {
        // Returns -1 when not connected. Otherwise it returns the bulkTransfer result, which is
        // the byte count sent or a negative value on failure; for example, fully sending a 64-byte
        // buffer returns 64.
        int by = -1;
        Logger.verbose("USBPrinter", "dev at USBPort.java write()  ----begin.");
        try{
            if (null == connection) {
                Logger.debug("USBPrinter", "dev at USBPort.java write()  write failed connection==null");
                return by;
            }
            by = connection.bulkTransfer(writeEndpoint, buffer, buffer.length, transferTimeout);
        }
        catch(Exception e){
            // Any exception, such as one from a null buffer, becomes -1 instead of reaching the
            // caller.
            Logger.debug("USBPrinter", "dev at USBPort.java write()  Exception write failed");
            e.printStackTrace();
            return -1;
        }
        Logger.verbose("USBPrinter", "dev at USBPort.java write()  ----end.");
        return by;
    }

    @Override
    public void close() {
        Logger.verbose("USBPrinter", "dev at USBPort.java close()  ----begin.");
        try {
            // Nulling the connection makes later read() and write() return -1 until the next
            // open().
            if (null != connection) {
                connection.releaseInterface(usbInterface);
                connection.close();
                connection = null;
            }
            // A 102 left by a failed connect or an unsupported device stays in place, and any
            // other state becomes 103.
            if (state != 102) {
                setState(103);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        Logger.verbose("USBPrinter", "dev at USBPort.java close()  ----end.");
    }

    @Override
    public boolean open() {
        Logger.verbose("USBPrinter", "dev at USBPort.java open()  ----begin.");
        boolean result = true;
        Logger.verbose("USBPrinter", "dev at USBPort.java open() connect to: " + usbDevice.getDeviceName());
        // 建立新连接
        if (state != 103){
            // Any state other than closed, 102 included, first goes through close() to drop a
            // leftover connection before reconnecting.
            close();
        }
        // connect内部会调setState
        if (isUsbPrinter2(usbDevice)) {
            result =  connect();
        } else {
            // An unsupported device is marked failed without checking permission or touching
            // endpoints.
            setState(102);
            result = false;
        }
        Logger.verbose("USBPrinter", "dev at USBPort.java open()  ----end.");
        return result;
    }

    @Override
    public int read(byte[] buffer) {
        int resultInt;
        Logger.verbose("USBPrinter", "dev at USBPort.java read()  ----begin.");
        // Like write(), this needs an open connection and returns -1 otherwise. A positive result
        // is the number of bytes placed in buffer.
        if (null == connection) {
            Logger.verbose("USBPrinter", "dev at USBPort.java read() connection == null.");
            return -1;
        }
        // Uses a fixed 100 ms timeout, independent of transferTimeout. Unlike write() there is no
        // catch here, so a null buffer throws to the caller.
        resultInt = connection.bulkTransfer(readEndpoint, buffer, buffer.length, 100);
        Logger.verbose("USBPrinter", "dev at USBPort.java read() read length:" + resultInt);
        Logger.verbose("USBPrinter", "dev at USBPort.java read()  ----end.");
        return resultInt;
    }
}
