/*
 * Connects to the paired Bluetooth printer whose address equals the default printer setting's id
 * and talks to it through a PrinterSdk instance. setListener resolves that device and creates the
 * SDK instance tied to handler; connect then either starts the lookup, reports a missing SDK
 * instance, or runs doConnect on a TaskExecutor worker. doConnect force-reads the SDK status,
 * rebuilds and reopens the connection when it is not 0, and maps the final status code to a
 * callback result. connecting is claimed under the object lock and released by whichever path
 * finishes the attempt, while connected is written by handler messages, forced status reads and
 * doConnect.
 */
package app.printer4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.printer3.PrinterConnection;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;
import com.printer.sdk.PrinterSdk;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.Set;

import pro.cn.com.common.log.LogUtil;

import print.order.PrinterInfo;

/**
 * Bluetooth printer driven through PrinterSdk. connected is updated both by messages posted to handler
 * and by forced status reads.
 */
public class BluetoothSdkPrinter implements PrinterConnection {
    public static final String TAG = "f";

    public PrinterSdk sdkPrinter;
    public volatile boolean connected;
    public BluetoothDevice device;
    public volatile PrinterInfo printerInfo;
    public volatile boolean connecting = false;
    // 接收打印机SDK回调的连接状态
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            LogUtil.d(TAG, "msg.state: " + msg.what);
            // 101 marks the link up, 102 and 103 mark it down, and 104 also drops device so the
            // next connect runs the paired-device lookup again; other codes are only logged.
            switch (msg.what) {
                case 101:
                    connected = true;
                    LogUtil.d(TAG, "连接打印机成功");
                    break;
                case 102:
                    connected = false;
                    break;
                case 103:
                    connected = false;
                    break;
                case 104:
                    device = null;
                    connected = false;
                    ToastUtil.showLong("没找到打打印机,请重启下设备");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public synchronized int getStatus(boolean forceRefresh) {
        int realStatus = -1;
        if (forceRefresh) {
            realStatus = getSdkStatus();
            // -999 means the SDK call threw, so the cached flag is kept; any other code, such as
            // -3, sets connected to whether it was 0.
            if (-999 != realStatus) connected = realStatus == 0;
            return realStatus;
        }
        // 已经连接了，直接返回
        if (connected) return 0;
        // Without a forced read a false flag gives -1; the SDK is not asked.
        realStatus = -1;
        return realStatus;
    }

    @Override
    public PrinterInfo getConnection() {
        // Returns null until setListener has created an SDK instance, and again after
        // findBondedDevice fails to match a paired device.
        if (sdkPrinter == null) return null;
        if (printerInfo == null) {
            synchronized (this) {
                if (printerInfo == null) {
                    // The name falls back first to the SDK's own value, then to the default
                    // printer setting's display name, then to a fixed label; the object is
                    // published only after naming, so the volatile read outside the lock never
                    // returns it half set.
                    PrinterInfo info = new PrinterInfo(sdkPrinter);
                    if (TextUtils.isEmpty(info.getName())
                            && SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting() != null) {
                        info.setName(SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting().getDisplayName());
                    }
                    if (TextUtils.isEmpty(info.getName())) info.setName("蓝牙打印机");
                    printerInfo = info;
                }
            }
        }
        return printerInfo;
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {
        if (sdkPrinter != null) {
            try {
                // Only the SDK connection is closed; connected is not touched here.
                sdkPrinter.closeConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
        }
    }

    @Override
    public void setListener(ErrorCallback callback) {
        // When the adapter is missing, disabled or unpermitted, sdkPrinter is left as it was; both
        // outcomes reach the caller through onError, 3 for none and 0 for found.
        device = findBondedDevice();
        if (device == null) {
            callback.onError(3, "未找到蓝牙设备！");
            return;
        }
        // A new SDK instance is created on each successful lookup, bound to handler so its state
        // messages update connected.
        sdkPrinter = PrinterSdk.getPrinterInstance(device, handler);
        callback.onError(0, "发现蓝牙设备");
    }

    @Override
    public void connect(boolean scan, ResultCallback callback) {
        // 防止并发的连接请求
        synchronized (this) {
            // A second caller gets status 3 through executeOnMain and leaves the flag to the
            // attempt already running.
            if (connecting) {
                runOnHandler(() -> notifyConnecting(callback));
                return;
            }
            connecting = true;
        }
        // 判断是否有打印机
        if (device == null) {
            // The lookup runs synchronously and its result is forwarded with 0 kept and anything
            // else turned into 3; the callback then also gets 3 from notifySearching, so a found
            // device yields two results, for example 0 then 3, and no connection is made until
            // connect is called again.
            setListener((status, error) -> notifyResult(callback, status, error));
            // connecting is cleared only when the posted notifySearching runs, so a connect call
            // in between is told a connect is running.
            runOnHandler(() -> notifySearching(callback));
            return;
        }
        if (sdkPrinter == null) {
            runOnHandler(() -> notifyDeviceMissing(callback));
            return;
        }
        // Reached only with both a device and an SDK instance; doConnect runs off the caller's
        // thread and clears connecting itself.
        runOnWorker(() -> doConnect(callback));
    }

    private BluetoothDevice findBondedDevice() {
        // 获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = PrinterUtils.getBluetoothAdapter();
        if (bluetoothAdapter == null) return null;
        // 蓝牙权限
        if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
            return null;
        }
        // 判断是否打开蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            // 蓝牙不可用,尝试自动打开
            bluetoothAdapter.enable();
            // The enable request does not wait for the adapter, so this call returns null and a
            // later lookup can find the device once Bluetooth is on.
            return null;
        }
        // 蓝牙可用,判断是否已配对对应设备
        BluetoothDevice bluetoothDevice = null;
        // The default printer setting's id is matched against paired device addresses; a missing
        // setting matches no device.
        String defaultPrinterId = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting() == null
                ? null : SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting().getId();
        Set<BluetoothDevice> pairedStrings = PrinterUtils.getBondedDevicesSafe(bluetoothAdapter);
        boolean paired = false;
        if (pairedStrings != null && !pairedStrings.isEmpty()) {
            for (BluetoothDevice bt : pairedStrings) {
                // The first paired device whose address equals the id wins.
                if (bt.getAddress().equals(defaultPrinterId)) {
                    bluetoothDevice = bt;
                    paired = true;
                    break;
                }
            }
        }
        if (!paired) {
            // With no match the cached state is dropped, so getConnection returns null and the
            // next connect takes the lookup path again.
            connected = false;
            sdkPrinter = null;
            printerInfo = null;
        }
        return bluetoothDevice;
    }

    private int getSdkStatus() {
        // -1 stands for no SDK instance and -999 for an exception, which getStatus uses to keep
        // the cached flag.
        try {
            return sdkPrinter != null ? sdkPrinter.getCurrentStatus() : -1;
        } catch (Exception e) {
            LogUtil.e(TAG, "getCurrentStatus error.", e);
            return -999;
        }
    }

    private static void notifyConnecting(ResultCallback callback) {
        callback.onResult(3, "正在连接设备！");
    }

    private static void notifyResult(ResultCallback callback, int status, String error) {
        // Lookup results are reduced to 0 for found and 3 for everything else.
        if (status == 0) callback.onResult(0, error);
        else callback.onResult(3, error);
    }

    private void notifySearching(ResultCallback callback) {
        callback.onResult(3, "开始查找设备！");
        // connecting is released on the thread that delivers the callback, after the callback
        // returns.
        connecting = false;
    }

    private void notifyDeviceMissing(ResultCallback callback) {
        callback.onResult(3, "未找到蓝牙打印设备，请重试！");
        connecting = false;
    }

    private void doConnect(ResultCallback callback) {
        // Forced read, so connected is refreshed before deciding whether to reconnect.
        int status = getStatus(true);
        if (status != 0) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + status);
            try {
                // The old connection is closed before a new SDK instance is made for the same
                // device; a failure here is logged and the reconnect goes ahead.
                sdkPrinter.closeConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
            // 重连
            sdkPrinter = PrinterSdk.getPrinterInstance(device, handler);
            try {
                // If openConnection throws, connected keeps its earlier value, but the forced read
                // that follows overwrites it unless the SDK throws again.
                connected = sdkPrinter.openConnection();
            } catch (Exception e) {
                LogUtil.e(TAG, "openConnection fail.", e);
            }
            LogUtil.d(TAG, "Connect result: " + connected);
            status = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + status);
        }
        // Final mapping: -2 and -4 fail with 3, -3 counts as connected with a paper warning and 0,
        // 0 initialises the printer and reports 0, and any other code, including -1 and -999,
        // fails with 3; every branch clears connecting after the callback, on the worker thread.
        if (-2 == status) {
            callback.onResult(3, "纸张不足或找不到设备！");
            connecting = false;
        } else if (-4 == status) {
            callback.onResult(3, "盖子未盖好！");
            connecting = false;
        } else if (-3 == status) {
            callback.onResult(0, "纸快用完了，请注意加纸！");
            connecting = false;
        } else if (status == 0 && sdkPrinter != null) {
            LogUtil.d(TAG, "connect success.");
            sdkPrinter.initPrinter();
            callback.onResult(0, "已连接到蓝牙设备！");
            connecting = false;
        } else {
            LogUtil.e(TAG, "connect fail, unknown error..");
            callback.onResult(3, "未连接蓝牙设备，请重试！");
            connecting = false;
        }
    }

    private void runOnWorker(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    private void runOnHandler(Runnable runnable) {
        TaskExecutor.getInstance().executeOnMain(runnable);
    }

}
