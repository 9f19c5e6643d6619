/*
 * Drives one USB receipt printer through the shared UsbPrinter2 instance, exposes it as a
 * PrinterConnection, and reacts to cable attach and detach through UsbMonitor. connect() is the
 * entry point: with no known device it runs a search through setListener, then checks USB
 * permission, then hands connectPrinter to TaskExecutor, which polls status, reconnects when it is
 * nonzero and maps the code to a callback result. The connecting flag turns overlapping connect
 * calls into a "connecting" report, and each outcome reported by connectPrinter, reportSearching,
 * reportNotFound and a refused permission check clears it. The connected flag is written by the
 * main-thread handler, refreshConnected and realtime getStatus, and it backs the cached path of
 * getStatus.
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
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import usb.UsbMonitor;

import pro.cn.com.common.log.LogUtil;

import print.order.PrinterInfo;

import bus.TaskBus;

public class UsbPrinter4 implements PrinterConnection, UsbMonitor.UsbChangeListener {

    private static final String TAG = "r0";

    /**
     * Obtained from UsbPrinter2.getInstance with this class's handler, so state messages from the
     * printer land in handleMessage.
     */
    private UsbPrinter2 printer;

    private UsbMonitor usbMonitor;

    /**
     * Built lazily by getConnection and then reused.
     */
    private PrinterInfo deviceInfo = null;
    /**
     * Filled by setListener from findUsbPrinter and cleared by handler code 104; while null,
     * connect searches instead of connecting.
     */
    UsbDevice device;

    /**
     * Runs on the main looper and turns msg.what codes into the connected flag: 101 sets it, 102
     * and 103 clear it, and 104 also drops device and shows a long toast, so the next connect
     * starts with a fresh search.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.d(TAG, "msg.state: " + msg.what);
            switch (msg.what) {
                case 101:
                    UsbPrinter4.this.connected = true;
                    LogUtil.d(TAG, "连接打印机成功");
                    break;
                case 102:
                    UsbPrinter4.this.connected = false;
                    break;
                case 103:
                    UsbPrinter4.this.connected = false;
                    break;
                case 104:
                    device = null;
                    UsbPrinter4.this.connected = false;
                    ToastUtil.showLong("没找到打打印机,请重启下设备");
                    break;
            }
        }
    };

    private boolean permissionChecked = false;
    /**
     * Used by the cached path of getStatus: a background refresh is scheduled only when more than
     * 10000 ms have passed since lastCheckTime.
     */
    private long checkIntervalMs = 10000;
    private boolean connecting = false;
    private boolean connected;
    /**
     * Starts at construction time, so the first background refresh can happen no sooner than 10 s
     * after the object is created.
     */
    private long lastCheckTime = System.currentTimeMillis();

    /**
     * The monitor is registered here, so onChange can fire from construction on until close
     * unregisters it.
     */
    public UsbPrinter4() {
        printer = UsbPrinter2.getInstance(handler);
        this.usbMonitor = new UsbMonitor(this);
        this.usbMonitor.register();
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {
        // Unregisters first, then releases the printer; an exception from release is logged and
        // not rethrown.
        this.usbMonitor.unregister();
        if (this.printer != null) {
            try {
                printer.release();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
        }
    }

    /**
     * Performs the device search and reports through the callback on the calling thread: code 3
     * when no matching device is attached, otherwise the printer is released, pointed at the new
     * device and reinitialized before code 0 is reported.
     */
    @Override
    public void setListener(ErrorCallback listener) {
        device = findUsbPrinter();
        if (device == null) {
            listener.onError(3, "未发现USB设备！");
            return;
        }
        if (printer != null) {
            printer.release();
        }
        printer.setDevice(device);
        printer.initPrinter();
        listener.onError(0, "发现USB设备");
    }

    @Override
    public void connect(boolean reconnect, ResultCallback callback) {

        // A second call while one is running does not wait; it only queues a code 3 "connecting"
        // report for its own caller.
        if (connecting) {
            enqueueTask(() -> reportConnecting(callback));
            return;
        }
        connecting = true;

        // No device yet: the caller receives two results, first code 3 from reportSearching (which
        // also clears connecting), then the search outcome from onSearchResult. No connection is
        // made in this call, so a later connect does the actual connecting.
        if (device == null) {
            enqueueTask(() -> {
                reportSearching(callback);
                setListener((code, msg) -> onSearchResult(callback, code, msg));
            });
            return;
        }

        if (printer == null) {
            enqueueTask(() -> reportNotFound(callback));
            return;
        }

        if (printer == null) {
            printer = UsbPrinter2.getInstance(handler);
            printer.setDevice(device);
            submitTask(this::initPrinter);
        }

        // When permission is not yet held, ensurePermission shows the system request, clears
        // connecting and returns false, so this call ends and connect must be called again after
        // the user grants access.
        if (!permissionChecked) {
            if (!ensurePermission(callback)) {
                return;
            }
        }
        submitTask(() -> connectPrinter(callback));
    }

    @Override
    public void onChange(boolean attach, UsbDevice usbDevice) {
        // Events for devices that PrinterUtils.isPosinUsbDevice rejects are ignored.
        boolean isDevice = PrinterUtils.isPosinUsbDevice(usbDevice);
        if (!isDevice) {
            LogUtil.w(TAG, "onChange USB, But it is't target.");
            return;
        }
        // Attach posts a ConnectPrinterTask on TaskBus; detach releases the printer but keeps the
        // device reference.
        if (attach) {
            //usb线插入时尝试连接打印机
            TaskBus.post(new ConnectPrinterTask());
        } else {
            printer.release();
        }
    }

    /**
     * 初始化打印机
     */
    private void initPrinter() {
        try {
            printer.initPrinter();
        } catch (Exception e) {
            LogUtil.e(TAG, "init printer error.", e);
        }
    }

    /**
     * 连接打印机
     */
    private void connectPrinter(ResultCallback callback) {
        // Example: a first realtime status of -1 leads to release, connect and a second read; if
        // that read is 0 the success branch reports code 0 and broadcasts, and if it is still -1
        // the final else reports code 3.
        int status = getStatus(true);

        if (0 != status) {

            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + status);
            printer.release();
            connected = printer.connect();
            LogUtil.d(TAG, "Connect result: " + connected);

            status = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + status);
        }

        // For -2 the caller gets code 3 first; the permission request that follows reports to
        // onStatus, which ignores it, so no second result reaches the caller.
        if (-2 == status) {
            callback.onResult(3, "纸张不足或找不到设备！");

            permissionChecked = false;

            connecting = false;
            ensurePermission((statusCode, message) -> onStatus(statusCode, message));
        } else if (-4 == status) {
            callback.onResult(3, "盖子未盖好！");
            connecting = false;
        } else if (-3 == status) {
            // -3 is reported with code 0, so callers treat it as connected with a low-paper
            // warning.
            callback.onResult(0, "纸快用完了，请注意加纸！");
            connecting = false;
        } else if (0 == status) {
            LogUtil.d(TAG, "connect success.");
            callback.onResult(0, "已连接到USB设备！");

            connecting = false;
            // The device-found broadcast is sent only on the success branch.
            broadcastDeviceFound();
        } else {
            LogUtil.e(TAG, "connect fail, unknown error..");
            callback.onResult(3, "未连接USB设备，请重试！");
            connecting = false;
        }
    }

    /**
     * Background refresh for getStatus; a null printer counts as -1, so connected becomes false.
     */
    private void refreshConnected() {
        int status = printer != null ? printer.getStatus() : -1;
        connected = status == 0;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it inside this app
     * process get it, with "device_name" as the extra.
     */
    private void broadcastDeviceFound() {
        final String ACTION = "com.cydatra.cxm.caixm.base.deivce.found";
        Intent intent = new Intent(ACTION);
        intent.putExtra("device_name", "USB打印机");

        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }

    private static void reportConnecting(ResultCallback callback) {
        callback.onResult(3, "正在连接设备！");
    }

    /**
     * 获取设备连接状态
     *
     * @param realtime 不使用缓存
     * @return 状态码，0: 已连接
     */
    @Override
    public int getStatus(boolean realtime) {
        //优先用缓存的结果，超过检查间隔时在后台刷新缓存
        long now = System.currentTimeMillis();
        // Cached path example: realtime false, connected true and 12 s since the last check, so a
        // refresh is queued and 0 is returned at once, even if the refresh later finds the printer
        // gone.
        if (!realtime && (now - lastCheckTime) > checkIntervalMs) {
            submitTask(this::refreshConnected);
            lastCheckTime = System.currentTimeMillis();
        }
        int status = -1;
        // Realtime always polls the printer and rewrites connected; the cached path returns 0 from
        // connected without touching the printer and polls only when connected is false.
        if (realtime) {
            status = printer != null ? printer.getStatus() : status;
            this.connected = status == 0;
        } else if (this.connected) {
            status = 0;
        } else {
            status = printer != null ? printer.getStatus() : -1;
        }

        return status;
    }

    /**
     * Empty sink for results that are meant to be dropped, such as the permission check in
     * connectPrinter.
     */
    public static void onStatus(int statusCode, String message) {
    }

    public UsbPrinter2 getPrinter() {
        return printer;
    }

    @Override
    public PrinterInfo getConnection() {
        // Returns null until both a device and a printer exist; the info object is then created
        // once under double-checked locking and named from the device.
        if (device == null || printer == null) {
            return null;
        }
        if (deviceInfo == null) {
            synchronized (this) {
                if (deviceInfo == null) {
                    deviceInfo = new PrinterInfo();
                    deviceInfo.setName(device.getDeviceName());
                }
            }
        }

        return deviceInfo;
    }

    /**
     * 查找USB打印机
     */
    private UsbDevice findUsbPrinter() {
        // Scans the attached devices in getDeviceList order and stops at the first one
        // PrinterUtils.isPosinUsbDevice accepts, so the list holds at most one entry; returns null
        // when none match.
        UsbManager mUsbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        List<UsbDevice> devices = new ArrayList<>();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            boolean isPosPrinter = PrinterUtils.isPosinUsbDevice(usbDevice);
            if (isPosPrinter) {
                devices.add(usbDevice);
                break;
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }

    private void onSearchResult(ResultCallback callback, int code, String message) {
        // Any nonzero search code is passed on as 3, keeping the search's message.
        if (code == 0) {
            broadcastDeviceFound();
            callback.onResult(0, message);
        } else {
            callback.onResult(3, message);
        }
    }

    /**
     * Clears connecting because this ends the connect attempt.
     */
    private void reportNotFound(ResultCallback callback) {
        callback.onResult(3, "未找到USB打印设备，请重试！");
        connecting = false;
    }

    /**
     * Clears connecting before the search runs, so a connect issued during the search is not
     * reported as "connecting".
     */
    private void reportSearching(ResultCallback callback) {
        callback.onResult(3, "开始查找设备！");
        connecting = false;
    }

    /**
     * Reports code 3 before checking, even when permission is already held. Returns true only if
     * permission was already granted; otherwise it sends the system request and returns false. It
     * clears connecting whenever it returns false.
     */
    private boolean ensurePermission(ResultCallback callback) {
        if (device == null) {
            return false;
        }
        LogUtil.d(TAG, "connect fail, permission need.");
        callback.onResult(3, "请允许USB设备使用权限！");

        UsbManager mUsbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        boolean granted = false;
        if (mUsbManager.hasPermission(device)) {
            granted = true;
        } else {
            // The request is sent with request code 0 and FLAG_IMMUTABLE; the user's answer
            // arrives later as a broadcast with this action, and this method does not wait for it.
            Intent mIntent = new Intent("com.android.usb.USB_PERMISSION");
            int requestCode = 0;
            PendingIntent mPendingIntent = PendingIntent.getBroadcast(BaseApplication.getInstance2(), requestCode, mIntent, PendingIntent.FLAG_IMMUTABLE);

            mUsbManager.requestPermission(device, mPendingIntent);
        }
        if (!granted) {
            connecting = false;
        }

        return granted;
    }

    /**
     * Printer work such as connectPrinter, initPrinter and refreshConnected goes through submit,
     * while callback reports go through enqueue.
     */
    private void submitTask(Runnable task) {
        TaskExecutor.getInstance().submit(task);
    }

    private void enqueueTask(Runnable task) {
        TaskExecutor.getInstance().enqueue(task);
    }

}
