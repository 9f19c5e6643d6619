/*
 * Exposes an snbc.SnbcPrinter object as a PrinterConnection for a USB printer that
 * PrinterUtils.isSnbcUsbDevice recognizes, listening to UsbMonitor for attach and detach.
 * connect() goes through the same steps as UsbPrinter4: it searches when no device is known,
 * checks USB permission, then runs connectPrinter on TaskExecutor. Connection state lives only in
 * the connected flag, which is set from printer.init() and cleared by close and detach; getStatus
 * reads that flag rather than polling the hardware. The connecting flag turns overlapping connect
 * calls into a "connecting" report and is cleared by each reported outcome.
 */
package app.printer4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.print.task.ConnectPrinterTask;
import app.printer3.PrinterConnection;
import app.util2.TaskExecutor;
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

public class UsbSnbcPrinter implements PrinterConnection, UsbMonitor.UsbChangeListener {

    private static final String TAG = "x0";
    /**
     * Created with this instance as its listener and registered in the constructor.
     */
    private UsbMonitor usbMonitor = new UsbMonitor(this);

    private PrinterInfo deviceInfo = null;

    /**
     * Set by setListener and cleared on detach; while null, connect searches first.
     */
    UsbDevice device;

    private snbc.SnbcPrinter printer;

    private boolean connected;
    private boolean permissionChecked = false;
    private boolean connecting = false;

    /**
     * init is called once here and its result is not checked, so connected stays false until
     * connectPrinter succeeds.
     */
    public UsbSnbcPrinter() {
        this.usbMonitor.register();
        printer = new snbc.SnbcPrinterImpl(BaseApplication.getInstance2());
        printer.init();
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {
        // Clearing connected makes getStatus return -1 right away.
        connected = false;
        this.usbMonitor.unregister();
    }

    /**
     * Only searches and stores the device, reporting code 3 when none is found and 0 when one is;
     * the printer object is not touched here.
     */
    @Override
    public void setListener(ErrorCallback listener) {
        device = findUsbPrinter();
        if (device == null) {
            listener.onError(3, "未发现USB设备！");
            return;
        }
        listener.onError(0, "发现USB设备");
    }

    @Override
    public void connect(boolean reconnect, ResultCallback callback) {
        // A second call while one is running only queues a code 3 "connecting" report for its own
        // caller.
        if (connecting) {
            enqueueTask(() -> reportConnecting(callback));
            return;
        }
        connecting = true;

        // The caller receives code 3 from reportSearching and then the search outcome; the actual
        // connection needs a later connect call.
        if (device == null) {
            enqueueTask(() -> {
                reportSearching(callback);
                setListener((code, msg) -> onSearchResult(callback, code, msg));
            });
            return;
        }
        // When permission is missing, the system request is shown, connecting is cleared and this
        // call ends, so connect must run again after the grant.
        if (!permissionChecked) {
            if (!ensurePermission(callback)) {
                return;
            }
        }

        submitTask(() -> connectPrinter(callback));
    }

    @Override
    public void onChange(boolean attach, UsbDevice usbDevice) {
        // Only devices PrinterUtils.isSnbcUsbDevice accepts are handled.
        boolean isDevice = PrinterUtils.isSnbcUsbDevice(usbDevice);
        if (!isDevice) {
            LogUtil.w(TAG, "onChange USB, But it is't target.");
            return;
        }
        if (attach) {
            //usb线插入时尝试连接打印机
            TaskBus.post(new ConnectPrinterTask());
        } else {
            // Detach flips the flag and drops the device reference, so the next connect() searches
            // again.
            connected = false;
            device = null;
            deviceInfo = null;
        }
    }

    @Override
    public int getStatus(boolean realtime) {
        // The realtime argument is ignored: the result is 0 only when connected is true and
        // PrinterUtils.getUsbPrinterTypeName() equals "snbc", otherwise -1.
        return connected && "snbc".equals(PrinterUtils.getUsbPrinterTypeName()) ? 0 : -1;
    }

    public snbc.SnbcPrinter getPrinter() {
        return printer;
    }

    @Override
    public PrinterInfo getConnection() {
        // Because detach clears deviceInfo, the next call after a reattach and search builds the
        // info again for the new device.
        if (device == null) {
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
     * 查找USB打印机
     */
    private UsbDevice findUsbPrinter() {
        // Returns the first device in getDeviceList order that isSnbcUsbDevice accepts, or null;
        // the break keeps the list at one entry at most.
        UsbManager mUsbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        List<UsbDevice> devices = new ArrayList<>();
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            boolean isPosPrinter = PrinterUtils.isSnbcUsbDevice(usbDevice);
            if (isPosPrinter) {
                devices.add(usbDevice);
                break;
            }
        }
        return devices.isEmpty() ? null : devices.get(0);
    }

    private void onSearchResult(ResultCallback callback, int code, String message) {
        // A found device triggers the local broadcast before code 0 is reported; any other code is
        // reported as 3.
        if (code == 0) {
            broadcastDeviceFound();
            callback.onResult(0, message);
        } else {
            callback.onResult(3, message);
        }
    }

    private void reportSearching(ResultCallback callback) {
        callback.onResult(3, "开始查找设备！");
        // Clears connecting before the search runs, so the search itself is not treated as an
        // active connect.
        connecting = false;
    }

    /**
     * 连接打印机
     */
    private void connectPrinter(ResultCallback callback) {

        // Example: connected is false, so status is -1 and init runs again; if it returns 1000 and
        // the type name is "snbc", the re-read gives 0 and the success branch runs, but if the
        // type name differs, status stays -1 and code 3 is reported.
        int status = getStatus(true);

        if (0 != status) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + status);
            //返回 1000 表示成功
            connected = 1000 == printer.init();
            LogUtil.d(TAG, "Connect result: " + connected);

            status = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + status);
        }

        if (-2 == status) {
            callback.onResult(3, "纸张不足或找不到设备！");

            permissionChecked = false;
            connecting = false;
            ensurePermission((statusCode, message) -> onStatus(statusCode, message));
        } else if (-4 == status) {
            callback.onResult(3, "盖子未盖好！");
            connecting = false;
        } else if (-3 == status) {
            callback.onResult(0, "纸快用完了，请注意加纸！");
            connecting = false;
        } else if (0 == status) {
            LogUtil.d(TAG, "connect success.");
            callback.onResult(0, "已连接到USB设备！");

            connecting = false;
            // The device-found broadcast is sent only after a successful connect.
            broadcastDeviceFound();
        } else {
            LogUtil.e(TAG, "connect fail, unknown error..");
            callback.onResult(3, "未连接USB设备，请重试！");
            connecting = false;
        }
    }

    /**
     * Empty sink for result reports that should not reach any caller.
     */
    public static void onStatus(int statusCode, String message) {
    }

    /**
     * Reports code 3 before checking. Returns true only when permission is already held; otherwise
     * it requests permission and returns false. It clears connecting whenever it returns false.
     */
    private boolean ensurePermission(ResultCallback callback) {
        // With no device, connecting is cleared before returning false, so a later connect is not
        // reported as "connecting".
        if (device == null) {
            connecting = false;
            return false;
        }
        LogUtil.d(TAG, "connect fail, permission need.");
        callback.onResult(3, "请允许USB设备使用权限！");

        UsbManager mUsbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        boolean granted = false;
        if (mUsbManager.hasPermission(device)) {
            granted = true;
        } else {
            // The request is sent with request code 0 and FLAG_IMMUTABLE; the user's answer comes
            // back later as a broadcast with this action, so this method returns before it.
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
     * connectPrinter goes through submit, while callback reports and searches go through enqueue.
     */
    private void submitTask(Runnable task) {
        TaskExecutor.getInstance().submit(task);
    }

    private void enqueueTask(Runnable task) {
        TaskExecutor.getInstance().enqueue(task);
    }


}
