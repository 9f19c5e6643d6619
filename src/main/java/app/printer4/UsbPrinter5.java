/*
 * Finds a USB printer that PrinterUtils accepts, wraps it in a PrinterSdk instance and reports
 * progress through callbacks, with 0 for success and 3 for failure. A UsbMonitor registered in the
 * constructor reacts to attach and detach events. setListener does the device search and SDK
 * setup, while connect() chains search, USB permission and the actual open, and the busy flag
 * keeps a second connect from starting while one runs. SDK messages arrive on a main-thread
 * handler and update the cached connected flag that getStatus reads or refreshes.
 */
package app.printer4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.print.task.ConnectPrinterTask;
import app.printer3.PrinterConnection;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;

import com.printer.sdk.PrinterSdk;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import usb.UsbMonitor;

import print.order.PrinterInfo;

import pro.cn.com.common.log.LogUtil;

import bus.TaskBus;

public class UsbPrinter5 implements PrinterConnection, UsbMonitor.UsbChangeListener {
    private static final String TAG = UsbPrinter5.class.getSimpleName();

    /**
     * Set when connect starts and cleared by the reply paths that end an attempt; while true,
     * connect only answers "connecting".
     */
    private boolean busy = false;
    private PrinterInfo workThread;
    private PrinterSdk printer;
    private UsbMonitor usbReceiver;
    /**
     * Cached state, written by handler messages, openConnection and getStatus(true);
     * getStatus(false) returns 0 without querying while it is true.
     */
    private boolean connected;
    private UsbDevice usbDevice;
    private boolean permissionRequested = false;

    public UsbPrinter5() {
        usbReceiver = new UsbMonitor(this);
        usbReceiver.register();
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {
        usbReceiver.unregister();
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.d(TAG, "msg.state: " + msg.what);
            switch (msg.what) {
                case 102: {
                    connected = false;
                    break;
                }
                case 103: {
                    connected = false;
                    break;
                }
                case 101: {
                    connected = true;
                    LogUtil.d(TAG, "连接打印机成功");
                    break;
                }
                case 104: {
                    usbDevice = null;
                    connected = false;
                    ToastUtil.showShort("没找到打打印机,请重启下设备");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The callback is not stored, only used once for the search result: no matching device gives
     * code 3 and leaves printer untouched. Otherwise any previous SDK instance is closed, a new
     * one bound to handler is initialised, and code 0 follows.
     */
    @Override
    public void setListener(PrinterConnection.ErrorCallback errorCallback) {
        // 获取当前设备已连接的 USB 设备
        usbDevice = findUsbPrinter();
        if (usbDevice == null) {
            errorCallback.onError(3, "未发现USB设备！");
            return;
        }
        // 将 USB 设备连接到打印机 SDK Handler
        if (printer != null) {
            try {
                printer.closeConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
        }
        printer = PrinterSdk.getPrinterInstance(BaseApplication.getInstance2(), usbDevice, handler);
        printer.initPrinter();
        errorCallback.onError(0, "发现USB设备");
    }

    @Override
    public void connect(boolean force, ResultCallback callback) {
        // Changes no state; the running attempt still owns busy.
        if (busy) {
            runOnQueue(() -> notifyConnecting(callback));
            return;
        }

        busy = true;// User initiated search, mark state as busy

        // With no device this call only searches: the caller first gets code 3 "search started"
        // (busy cleared), then the search result, and a later connect does the open.
        if (usbDevice == null) {
            runOnQueue(() -> {
                notifySearchStart(callback);// Notify that the connection search has been started
                setListener((errCode, msg) -> {
                    notifySearchResult(callback, errCode, msg);
                });
            });
            return;
        } else if (printer == null) {
            runOnQueue(() -> notifyNotFound(callback));// Print device not found!
            return;
        }
        if (printer == null) {
            printer = PrinterSdk.getPrinterInstance(BaseApplication.getInstance2(), usbDevice, handler);
            runInBackground(this::initPrinterQuietly);
        }
        // If permission is not yet granted, requestUsbPermission has already asked, replied with 3
        // and cleared busy, so this attempt ends.
        if (!permissionRequested) {
            if (!requestUsbPermission(callback)) {
                return;
            }
        }
        runInBackground(() -> connectPrinter(callback));
    }

    private void notifyNotFound(ResultCallback callback) {
        callback.onResult(3, "未找到USB打印设备，请重试！");
        busy = false;
    }

    private void notifyConnecting(ResultCallback callback) {
        callback.onResult(3, "正在连接设备！");
    }

    private void notifySearchStart(ResultCallback callback) {
        callback.onResult(3, "开始查找设备！");
        busy = false;// mark state as idle
    }

    private void notifySearchResult(ResultCallback callback, int errCode, String msg) {
        if (errCode == 0) {
            broadcastDeviceFound();
            callback.onResult(0, msg);
        } else {
            callback.onResult(3, msg);
        }
    }

    /**
     * A fresh status of 0 is used as is; any other value causes a close and reopen, with failures
     * only logged, and a second fresh read decides the reply. Each branch clears busy. Example: -3
     * still replies 0 with a low-paper warning, while -2 replies 3 and asks for permission again
     * through a logging-only callback, so the caller sees one reply.
     */
    private void connectPrinter(ResultCallback callback) {

        int connectStatus = getStatus(true);
        if (0 != connectStatus) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + connectStatus);
            try {
                printer.closeConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
            try {
                connected = printer.openConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "openConnection error.", e);
            }
            LogUtil.d(TAG, "Connect result: " + connected);
            connectStatus = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + connectStatus);
        }
        if (-2 == connectStatus) {// -2 没纸或没接入
            callback.onResult(3, "纸张不足或找不到设备！");
            permissionRequested = false;
            busy = false;
            requestUsbPermission((errCode, msg) -> {
                logStatus(errCode, msg);
            });
        } else if (-4 == connectStatus) {// -4 盖子未盖好
            callback.onResult(3, "盖子未盖好！");
            busy = false;
        } else if (-3 == connectStatus) {// -3 纸快用完了
            callback.onResult(0, "纸快用完了，请注意加纸！");
            busy = false;
        } else if (connectStatus == 0) {// 0 连接成功
            LogUtil.d(TAG, "connect success.");
            callback.onResult(0, "已连接到USB设备！");
            busy = false;
            broadcastDeviceFound();
        } else {
            LogUtil.e(TAG, "connect fail, unknown error..");
            callback.onResult(3, "未连接USB设备，请重试！");
            busy = false;
        }
    }

    @Override
    public PrinterInfo getConnection() {
        // Null until both device and SDK instance exist; the double-checked block builds one
        // PrinterInfo named after the device, and later calls return that same object.
        if (usbDevice == null || printer == null) {
            return null;
        }
        if (workThread == null) {
            synchronized (this) {
                if (workThread == null) {
                    workThread = new PrinterInfo(printer);
                    workThread.setName(usbDevice.getDeviceName());
                }
            }
        }
        return workThread;
    }

    /**
     * Always sends the permission prompt message first, and clears busy when it returns false. It
     * returns true only if permission is already granted.
     */
    private boolean requestUsbPermission(ResultCallback callback) {
        if (usbDevice == null) {
            return false;
        }
        LogUtil.d(TAG, "connect fail, permission need.");
        callback.onResult(3, "请允许USB设备使用权限！");
        UsbManager mUsbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        PendingIntent mPermissionIntent = null;
        boolean res = false;
        if (mUsbManager.hasPermission(usbDevice)) {
            res = true;
        } else {
            // The user's answer comes later as a broadcast with this action; the false return only
            // stops the current attempt.
            mPermissionIntent = PendingIntent.getBroadcast(BaseApplication.getInstance2(), 0,
                    new Intent("com.android.usb.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
            mUsbManager.requestPermission(usbDevice, mPermissionIntent);
        }
        if (!res) {
            busy = false;
        }
        return res;
    }

    private void initPrinterQuietly() {
        try {
            printer.initPrinter();
        } catch (Exception e) {
            LogUtil.e(TAG, "init printer error.", e);
        }
    }

    private static void logStatus(int errCode, String msg) {

    }

    @Override
    public void onChange(boolean connected, UsbDevice usbDevice) {

        // Events for devices PrinterUtils rejects are ignored. An attach posts ConnectPrinterTask
        // instead of connecting here. A detach closes and clears the SDK's static mPrinter, not
        // this object's printer, usbDevice or connected fields.
        if (!PrinterUtils.isGenericUsbPrinter(usbDevice)) {
            LogUtil.w(TAG, "onChange USB, But it is't target.");
            return;
        }
        if (connected) {
            TaskBus.post(new ConnectPrinterTask());
        } else {
            if (PrinterSdk.mPrinter != null) {
                try {
                    PrinterSdk.mPrinter.closeConnection();
                } catch (Exception e) {
                    LogUtil.e(TAG, "closeConnection fail.", e);
                }
                PrinterSdk.mPrinter = null;
            }
        }
    }

    @Override
    public int getStatus(boolean rightNow) {
        // rightNow queries the SDK and overwrites the cache, so 0 makes connected true and
        // anything else false. Without an SDK instance the value is -1. Otherwise a cached true
        // answers 0 at once, and a false cache queries without updating it.
        if (rightNow) {
            int status = printer != null ? printer.getCurrentStatus() : -1;
            connected = 0 == status;
            return status;
        }
        if (connected) {// 缓存正常
            return 0;
        }
        return printer != null ? printer.getCurrentStatus() : -1;
    }

    private UsbDevice findUsbPrinter() {
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        // The loop stops at the first accepted device, so lst holds at most one entry. With
        // several printers attached, the HashMap's iteration order picks the winner, and a null
        // map or no match gives null.
        HashMap<String, UsbDevice> map = usbManager.getDeviceList();
        List<UsbDevice> lst = new ArrayList<>();
        if (map != null) {
            for (UsbDevice usb : map.values()) {
                if (PrinterUtils.isGenericUsbPrinter(usb)) {
                    lst.add(usb);
                    break;
                }
            }
        }
        return lst.isEmpty() ? null : lst.get(0);
    }

    private void runInBackground(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }

    private void runOnQueue(Runnable task) {
        TaskExecutor.getInstance().enqueue(task);
    }

    private void broadcastDeviceFound() {
        // Uses the same action as the built-in printer, sent through LocalBroadcastManager so only
        // receivers in this app get it.
        Intent intent = new Intent("com.cydatra.cxm.caixm.base.deivce.found");
        intent.putExtra("device_name", "USB打印机");
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }
}
