/*
 * Drives a receipt printer attached over USB by wrapping a UsbPrinter2 port inside a PosPrinter
 * channel. It also listens for attach and detach events through a UsbMonitor that is registered in
 * the constructor and unregistered in close. setListener scans the attached devices for one vendor
 * and product id and caches the match in usbDevice. connect then reports busy, searches, or, once
 * USB permission is held, hands the blocking connect to a worker thread. connecting and connected
 * are shared across these paths in the same way as the status probe logic, and writes go through
 * the channel's port.
 */
package app.printer4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.printer.sdk.PrinterSdk;
import app.printer3.PrinterConnection;
import printer.driver.PosPrinter;
import printer.driver.UsbPrinter2;
import bus.TaskBus;
import app.util2.TaskExecutor;
import printer.port.ConnectionListener;
import print.order.PrinterInfo;
import pro.cn.com.common.log.LogUtil;
import app.print.task.ConnectPrinterTask;
import usb.UsbMonitor;
import usb.UsbMonitor.UsbChangeListener;

public class UsbPrinter3 implements PrinterConnection, UsbChangeListener {
    public static final String TAG = "";
    public PosPrinter channel;
    public volatile boolean connected;
    public volatile boolean connecting;
    public UsbMonitor usbMonitor;
    public UsbDevice usbDevice;
    public UsbPrinter2 usbConnection;
    /**
     * Read only in connect; while it is true the permission check is skipped and the connect goes
     * ahead.
     */
    public boolean permissionAsked;
    public volatile PrinterInfo printerInfo;

    public UsbPrinter3() {
        this.channel = new PosPrinter();
        this.usbConnection = new UsbPrinter2();
        this.connecting = false;
        this.permissionAsked = false;
        this.usbMonitor = new UsbMonitor(this);
        // onChange can be called at any point after this call until close unregisters the monitor.
        this.usbMonitor.register();
        this.usbConnection.setListener(new ConnectionListener(){
            @Override // listener.ConnectionListener
            public void onConnected() {}

            @Override // listener.ConnectionListener
            public void onDisconnected() {
                connected = false;
            }

            @Override // listener.ConnectionListener
            public void onConnectFailed() {
                connected = false;
            }
        });
        this.channel.setPrinter(this.usbConnection);
    }

    @Override // app.printer3.PrinterConnection
    public void open() {}

    @Override // app.printer3.PrinterConnection
    public void close() {
        // Neither call is wrapped, so an exception from either one reaches the caller.
        this.usbMonitor.unregister();
        this.usbConnection.finishPrint();
    }

    @Override // app.printer3.PrinterConnection
    public void setListener(final PrinterConnection.ErrorCallback errorCallback) {
        // Registers nothing: it runs the lookup synchronously and answers with code 3 when no
        // device is found and 0 otherwise.
        this.usbDevice = this.findUsbDevice();
        if (this.usbDevice == null) {
            errorCallback.onError(3, "未发现USB设备！");
        } else {
            errorCallback.onError(0, "");
        }
    }

    @Override // app.printer3.PrinterConnection
    public synchronized void connect(final boolean reconnect, final PrinterConnection.ResultCallback resultCallback) {
        if (this.connecting) {
            this.runOnUi(() -> notifyConnecting(resultCallback));
        } else {
            this.connecting = true;
            if (this.usbDevice == null) {
                // notifySearching is posted before the lookup, and its result is also posted to
                // the main thread, so the caller sees code 3 first and then the lookup result; no
                // link is opened in this call.
                this.runOnUi(() -> notifySearching(resultCallback));
                this.setListener(new PrinterConnection.ErrorCallback(){
                    @Override // app.printer3.PrinterConnection.ErrorCallback
                    public void onError(int code, String msg) {
                        runOnUi(() -> notifyFound(resultCallback, code, msg));
                    }
                });
            } else if (this.permissionAsked || this.requestPermission(resultCallback)) {
                this.runOnWorker(() -> this.connectDevice(resultCallback));
            }
        }
    }

    public static void notifyConnecting(PrinterConnection.ResultCallback resultCallback) {
        resultCallback.onResult(3, "正在连接设备！");
    }

    /**
     * On code 0 the device-found broadcast goes out before the caller is told.
     */
    public final void notifyFound(PrinterConnection.ResultCallback resultCallback, int code, String msg) {
        if (code == 0) {
            this.notifyDeviceFound();
            resultCallback.onResult(0, msg);
        } else {
            resultCallback.onResult(3, msg);
        }
    }

    public final void notifyDeviceFound() {
        // An in-app local broadcast whose device_name extra is empty.
        Intent intent = new Intent("com.cydatra.cxm.caixm.base.deivce.found");
        intent.putExtra("device_name", "");
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }

    public final void notifySearching(PrinterConnection.ResultCallback resultCallback) {
        resultCallback.onResult(3, "开始查找设备！");
        this.connecting = false;
    }

    public final void connectDevice(PrinterConnection.ResultCallback resultCallback) {
        // Probe first; a printer that already answers with 0 is not reconnected.
        int status = getStatus(true);
        if (status != 0) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + status);
            try {
                this.usbConnection.finishPrint();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
            try {
                // The return value is not used; connected and the outcome come from the probe that
                // follows.
                this.usbConnection.connect((UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE), this.usbDevice, BaseApplication.getInstance2());
            } catch (Exception e) {
                LogUtil.e(TAG, "openConnection error.", e);
            }
            LogUtil.d(TAG, "Connect result: " + this.connected);
            status = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + status);
        }
        // Success rests only on this probe; -1 or -999 both send code 3 to the caller.
        if (status == 0) {
            LogUtil.d(TAG, "connect success.");
            resultCallback.onResult(0, "已连接到USB设备！");
            this.connecting = false;
            return;
        }
        LogUtil.e(TAG, "connect fail, unknown error..");
        resultCallback.onResult(3, "");
        this.connecting = false;
    }

    public final void runOnWorker(Runnable runnable) {
        TaskExecutor.getInstance().runInBackground(runnable);
    }

    public final void runOnUi(Runnable runnable) {
        TaskExecutor.getInstance().runOnMainThread(runnable);
    }

    // Picks the first attached device with the supported vendor and product id.
    public final UsbDevice findUsbDevice() {
        // Returns null when nothing matches or the device map is null.
        HashMap<String, UsbDevice> deviceMap = ((UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE)).getDeviceList();
        ArrayList<UsbDevice> btPrinterList = new ArrayList<>();
        if (deviceMap != null) {
            Iterator<UsbDevice> it = deviceMap.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                UsbDevice usbDevice = it.next();
                if (usbDevice.getVendorId() == 0xFE6 && usbDevice.getProductId() == 0x811E) {
                    btPrinterList.add(usbDevice);
                    // The loop stops at the first match, so the list holds at most one device.
                    break;
                }
            }
        }
        if (!btPrinterList.isEmpty()) {
            return btPrinterList.get(0);
        }
        return null;
    }

    /**
     * Returns false without clearing connecting when there is no device; connect only calls this
     * once usbDevice is set.
     */
    public final boolean requestPermission(PrinterConnection.ResultCallback resultCallback) {
        boolean permissionGranted;
        if (this.usbDevice == null) {
            return false;
        }
        LogUtil.d(TAG, "connect fail, permission need.");
        // Code 3 is reported before the check, even when permission is already held.
        resultCallback.onResult(3, "");
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        if (usbManager.hasPermission(this.usbDevice)) {
            permissionGranted = true;
        } else {
            // FLAG_IMMUTABLE meets the mutability flag that Android 12 and later require, and the
            // grant or denial arrives as a broadcast with this action.
            PendingIntent intent = PendingIntent.getBroadcast(BaseApplication.getInstance2(), 0, new Intent("com.android.usb.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
            usbManager.requestPermission(this.usbDevice, intent);
            permissionGranted = false;
        }
        // Cleared on both branches before the caller decides whether to start connectDevice.
        this.connecting = false;
        return permissionGranted;
    }

    @Override // usb.UsbMonitor.UsbChangeListener
    public void onChange(boolean connected, UsbDevice usbDevice) {
        // The connected parameter means attached or detached and hides the field of the same name;
        // devices that fail the generic printer check are ignored.
        if (!PrinterUtils.isGenericUsbPrinter(usbDevice)) {
            LogUtil.w(TAG, "onChange USB, But it is't target.");
            return;
        }
        if (connected) {
            // On attach, a ConnectPrinterTask is posted on the bus; on detach, the SDK's shared
            // printer is closed and set to null even if the close throws.
            TaskBus.post(new ConnectPrinterTask());
        } else if (PrinterSdk.mPrinter != null) {
            try {
                PrinterSdk.mPrinter.closeConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
            PrinterSdk.mPrinter = null;
        }
    }

    public final int queryStatus() {
        boolean ok;
        try {
            // A missing channel or a false answer gives -1, and an exception gives -999.
            ok = (this.channel != null && this.channel.queryStatus(new byte[1], 1, 2000, 3));
        } catch (Exception e) {
            LogUtil.e(TAG, "getCurrentStatus error.", e);
            return -999;
        }
        return ok ? 0 : -1;
    }

    @Override // app.printer3.PrinterConnection
    public synchronized int getStatus(boolean queryDevice) {
        if (!queryDevice) {
            return this.connected ? 0 : -1;
        } else {
            int code = queryStatus();
            // A -999 result keeps the cached flag; 0 sets it true and -1 sets it false.
            if (-999 != code) {
                this.connected = (code == 0);
            }
            return code;
        }
    }

    public int write(byte[] data) {
        // Returns the port's write result; a null array throws at data.length.
        return this.channel.getPrinter().write(data, 0, data.length);
    }

    public int writeString(String str) {
        byte[] bytes;
        try {
            // If the named charset lookup throws, the platform default charset is used instead.
            bytes = str.getBytes("");
        } catch (Exception e) {
            bytes = str.getBytes();
        }
        return write(bytes);
    }

    public void flush() {
        // Sends a zero-length buffer along the same write path and adds no bytes.
        write(new byte[0]);
    }

    @Override // app.printer3.PrinterConnection
    public PrinterInfo getConnection() {
        // Double-checked locking on the volatile printerInfo, so only one instance is built and
        // published.
        if (this.printerInfo == null) {
            synchronized (this) {
                if (this.printerInfo == null) {
                    PrinterInfo info = new PrinterInfo();
                    // The default printer's display name is read once, so later changes to that
                    // setting do not reach the cached info.
                    if (TextUtils.isEmpty(info.getName()) && SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting() != null) {
                        info.setName(SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting().getDisplayName());
                    }
                    if (TextUtils.isEmpty(info.getName())) {
                        info.setName("");
                    }
                    this.printerInfo = info;
                }
            }
        }
        return this.printerInfo;
    }

    public PosPrinter getChannel() {
        return this.channel;
    }

    // ESC ! n sets font, emphasis and underline; GS ! n sets character width and height.
    // Out-of-range values fall back to 0.
    public void setPrintStyle(int font, int width, int height, int bold, int underline) {
        // Example: font 0, bold 1, underline 0 gives 0 | 8 | 0 = 8.
        byte mode = (byte) ((font == 0 || font == 1 ? font : 0)
                | (bold == 0 || bold == 1 ? bold : 0) << 3
                | (underline == 0 || underline == 1 ? underline : 0) << 7);
        write(new byte[]{27, 33, mode});
        // Example: width 9 is out of range and becomes 0, so with height 1 the size byte is 0x01.
        byte size = (byte) ((width < 0 || width > 7 ? 0 : width) << 4
                | (height < 0 || height > 7 ? 0 : height));
        write(new byte[]{29, 33, size});
    }
}
