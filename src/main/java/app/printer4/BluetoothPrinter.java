/*
 * Drives a Bluetooth dot-matrix printer through a RemotePrinter bound to the default bonded
 * device's address. setListener must come first: it resolves the device and creates the
 * RemotePrinter, and connect then opens it on the caller's thread and records the printer type
 * that getPrinterType reports. getStatus answers from the connected flag and, once more than
 * statusCacheTimeoutMs has passed since the last check, schedules refreshStatus on TaskExecutor,
 * which rechecks the link and may post a ConnectPrinterTask. sendData streams the payload in the
 * pieces ByteArrayUtils.fen makes with size 1024, pausing 100 ms after each.
 */
package app.printer4;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import bus.TaskBus;
import app.print.task.ConnectPrinterTask;
import app.printer3.ExtendedPrinter;
import app.printer3.PrinterConnection.ErrorCallback;
import app.printer3.PrinterConnection.ResultCallback;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;
import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.List;

import pro.cn.com.common.log.LogUtil;

import print.order.PrinterInfo;

public class BluetoothPrinter implements ExtendedPrinter {
    public static final String TAG = "a0";

    public BluetoothDevice device;
    public RemotePrinter printer = null;
    public PrinterInfo printerInfo;
    public boolean connecting = false;
    public boolean connected;

    public long statusCacheTimeoutMs = 10000L;
    /**
     * Starts at construction time, so the first background refresh needs a non-forced getStatus
     * call made more than 10000 ms after the object is created.
     */
    public long lastStatusCheckMs = System.currentTimeMillis();

    /**
     * Passed unchanged to RemotePrinter.open by openPrinter.
     */
    public boolean forceOpen = false;

    /**
     * Stays null until a successful connect reads it from the printer; refreshStatus treats null
     * as the sign that a connect task is still needed.
     */
    public VAR.PrinterType printerType = null;

    @Override
    public int getStatus(boolean forceRefresh) {
        // 状态缓存过期时在后台刷新
        if (!forceRefresh && (System.currentTimeMillis() - lastStatusCheckMs) > statusCacheTimeoutMs) {
            TaskExecutor.getInstance().execute(() -> refreshStatus());
            // The timestamp moves when the refresh is scheduled, not when it finishes, so a call
            // 5000 ms later schedules nothing even if the refresh has not run yet.
            lastStatusCheckMs = System.currentTimeMillis();
        }
        int connectStatus = -1;
        if (forceRefresh) {
            // A forced read asks the RemotePrinter directly and stores the answer in connected; 0
            // means linked, -1 means no printer object or no link.
            connectStatus = (printer != null && printer.isConnected()) ? 0 : -1;
            connected = connectStatus == 0;
            return connectStatus;
        }
        // Non-forced reads trust a true connected flag; when it is false they check the link live
        // but leave the flag for refreshStatus or a forced read to update.
        if (connected) return 0;
        connectStatus = (printer != null && printer.isConnected()) ? 0 : -1;
        return connectStatus;
    }

    @Override
    public PrinterInfo getConnection() {
        if (printer == null && device == null) return null;
        // Built once and then reused, so the name read here sticks even if setListener later finds
        // a different device.
        if (printerInfo == null) {
            synchronized (this) {
                if (printerInfo == null) {
                    printerInfo = new PrinterInfo();
                    String printerName = "";
                    try {
                        // device can be null here while printer is not; the resulting exception is
                        // logged and the fixed fallback name is used.
                        printerName = device.getName();
                    } catch (Exception e) {
                        LogUtil.e(TAG, "mBtDevice.getName error.", e);
                    }
                    printerInfo.setName(TextUtils.isEmpty(printerName) ? "映美针式打印机" : printerName);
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
        // Only a live link is flushed and closed, but connected is cleared in every case,
        // including after a logged close failure.
        if (printer != null && printer.isConnected()) {
            try {
                printer.cleanPrinterCache();
                printer.close();
            } catch (Exception e) {
                LogUtil.e(TAG, "close error.", e);
            }
        }
        connected = false;
    }

    @Override
    public VAR.PrinterType getPrinterType() {
        // Until connect has read a type, callers see PT_DOT24.
        return printerType != null ? printerType : VAR.PrinterType.PT_DOT24;
    }

    @Override
    public void setListener(ErrorCallback callback) {
        // The device is looked up afresh on each call; an existing RemotePrinter is kept only
        // while it is still connected, otherwise a new one is made for the current address. Both
        // outcomes go through onError: 3 for no device, 0 for found.
        device = getBondedDevice();
        if (device == null) {
            callback.onError(3, "未发现BT设备！");
            return;
        }
        if (printer == null || !printer.isConnected()) {
            printer = new RemotePrinter(VAR.TransType.TRANS_BT, device.getAddress());
        }
        callback.onError(0, "找到打印机！");
    }

    @Override
    public void connect(boolean scan, ResultCallback callback) {
        // 防止并发的连接请求
        if (connecting) {
            // The lock only guards the recheck; when a connect is already running the caller gets
            // status 3 and nothing else changes.
            synchronized (this) {
                if (connecting) {
                    if (callback != null) callback.onResult(3, "正在连接设备！");
                    return;
                }
            }
        }
        // Opening runs synchronously on the caller's thread. On failure the flags are reset and
        // the callback receives -1.
        connecting = true;
        // Without a prior setListener printer is null, openPrinter catches the failure and returns
        // false, and the callback gets -1.
        boolean openBtPrinter = openPrinter();
        LogUtil.d(TAG, "btPrinter open result: " + openBtPrinter);
        if (openBtPrinter) {
            connected = true;
            if (printer != null) printerType = printer.getPrinterType();
            LogUtil.d(TAG, "printerType: " + printerType);
            LogUtil.d("connect", "-------------------------连接成功");
            ToastUtil.getInstance().updateToast("连接到针式打印机");
            if (callback != null) callback.onResult(0, "连接成功");
            connecting = false;
        } else {
            connecting = false;
            connected = false;
            if (callback != null) callback.onResult(-1, "连接失败");
        }
    }

    @Override
    public boolean sendData(byte[] data) {
        if (data == null || printer == null) return false;
        int calcDataLength = 0;
        // calcDataLength only sums the counts printer.sendData returns and is logged; the return
        // value depends on sent alone.
        List<byte[]> sdatas = ByteArrayUtils.fen(data, 1024);
        int sendResult = 0;
        try {
            boolean sent = false;
            // An empty piece list skips the loop and leaves sent false.
            for (int i = 0; i < sdatas.size(); i++) {
                sendResult = printer.sendData(sdatas.get(i));
                // A negative count on any piece makes the whole send report false, even if earlier
                // pieces were delivered.
                if (sendResult < 0) {
                    LogUtil.w(TAG, "发送失败, 发送数据失败");
                    sent = false;
                    break;
                }
                // Stopping here returns whatever earlier pieces left in sent: false on the
                // first piece, true after any completed one.
                if (!connected) {
                    LogUtil.w(TAG, "发送失败, 连接已断开");
                    break;
                }
                calcDataLength += sendResult;
                // 分隔数据包，不连续发送
                Thread.sleep(100L);
                sent = true;
            }
            LogUtil.d(TAG, "calcDataLength: " + calcDataLength);
            return sent;
        } catch (Exception e) {
            // Any exception, including an interrupt during the pause, makes the send report false.
            LogUtil.e("发送结果：", "失败:" + sendResult);
        }
        return false;
    }

    @Override
    public void disconnect() {
        // Only flushes the printer cache; the link and the connected flag are left as they are.
        if (printer != null) printer.cleanPrinterCache();
    }

    public final BluetoothDevice getBondedDevice() {
        return PrinterUtils.getDefaultBluetoothPrinterDevice();
    }

    /**
     * 尝试连接
     */
    public final boolean openPrinter() {
        boolean result = false;
        LogUtil.d(TAG, "Open BtPrinter start.");
        try {
            // forceOpen is passed through; a null printer throws here and becomes false.
            result = printer.open(forceOpen);
        } catch (Exception e) {
            LogUtil.e(TAG, "BtPrinter open fail.", e);
        }
        LogUtil.d(TAG, "Open BtPrinter end, result: " + result);
        return result;
    }

    private void refreshStatus() {
        // Runs on a TaskExecutor thread and brings connected back in line with the live link.
        int connectStatus = (printer != null && printer.isConnected()) ? 0 : -1;
        connected = connectStatus == 0;
        // 尚未获取到打印机类型时，投递连接任务
        if (printerType == null && PrintManager2.getInstance().isNeedlePrinterEnabled())
            TaskBus.post(new ConnectPrinterTask());
    }

}
