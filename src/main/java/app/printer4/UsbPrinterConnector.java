/*
 * Connects to a USB dot-matrix printer through one UsbPrinter created in the constructor, so most
 * methods call printer without a null check. setListener picks the first attached device
 * PrinterUtils accepts; connect opens the printer on the caller's thread and reads its type, and
 * when opening fails it goes through requestPermission and, only with a grant already held,
 * retries in doConnect on a TaskExecutor worker. doConnect reopens the printer, judges the link by
 * the first status byte and broadcasts that a device was found. getStatus answers from the
 * connected flag and schedules refreshStatus in the background once cacheTimeoutMs has passed;
 * sendData streams the payload in pieces with 100 ms pauses.
 */
package app.printer4;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bus.TaskBus;
import app.print.task.ConnectPrinterTask;
import app.printer3.ExtendedPrinter;
import app.printer3.PrinterConnection.ErrorCallback;
import app.printer3.PrinterConnection.ResultCallback;
import app.util2.TaskExecutor;
import com.dorvinix.printerlib.UsbPrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

import print.order.PrinterInfo;

public class UsbPrinterConnector implements ExtendedPrinter {
    public static final String TAG = "e0";

    public UsbDevice usbDevice;
    public UsbPrinter printer = null;
    public PrinterInfo printerInfo;
    public boolean connecting = false;
    public boolean connected;
    /**
     * Reset to false at the start of each connect, before the permission check reads it.
     */
    public boolean permissionAsked = false;

    public long cacheTimeoutMs = 10000L;
    /**
     * Set at construction, so the first background refresh needs a non-forced getStatus call more
     * than 10000 ms later.
     */
    public long lastStatusCheckMs = System.currentTimeMillis();

    public boolean forceOpen = false;

    public VAR.PrinterType printerType = null;

    public UsbPrinterConnector() {
        printer = new UsbPrinter(BaseApplication.getInstance2());
    }

    @Override
    public int getStatus(boolean forceRefresh) {
        // 状态缓存过期时在后台刷新
        if (!forceRefresh && (System.currentTimeMillis() - lastStatusCheckMs) > cacheTimeoutMs) {
            TaskExecutor.getInstance().execute(() -> refreshStatus());
            // The timestamp moves when the refresh is scheduled, so calls within the next 10000 ms
            // schedule nothing more even before it runs.
            lastStatusCheckMs = System.currentTimeMillis();
        }
        if (forceRefresh) {
            // Forced reads ask UsbPrinter directly and store the result in connected.
            int realStatus = printer.isConnected() ? 0 : -1;
            connected = realStatus == 0;
            return realStatus;
        }
        // A true flag is trusted; a false one is checked live without being updated.
        if (connected) return 0;
        int realStatus = printer.isConnected() ? 0 : -1;
        return realStatus;
    }

    @Override
    public PrinterInfo getConnection() {
        // Returns null only before any type has been read or device found; the name is fixed
        // rather than read from the device.
        if (printerType == null && usbDevice == null) return null;
        if (printerInfo == null) {
            synchronized (this) {
                if (printerInfo == null) {
                    printerInfo = new PrinterInfo();
                    printerInfo.setName("针式打印机");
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
        // Flushes and closes unconditionally and leaves connected as it was.
        printer.cleanPrinterCache();
        printer.close();
    }

    @Override
    public VAR.PrinterType getPrinterType() {
        return printerType != null ? printerType : VAR.PrinterType.PT_DOT24;
    }

    @Override
    public void setListener(ErrorCallback callback) {
        // usbDevice is needed later by requestPermission; without it a failed open just ends the
        // attempt. Results go through onError: 3 when no matching device is attached, 0 when one
        // is.
        usbDevice = findUsbDevice();
        if (usbDevice == null) {
            callback.onError(3, "未发现USB设备！");
            return;
        }
        callback.onError(0, "找到打印机！");
    }

    @Override
    public void connect(boolean scan, ResultCallback callback) {
        // 防止并发的连接请求
        synchronized (this) {
            if (connecting) {
                runOnHandler(() -> notifyConnecting(callback));
                return;
            }
            connecting = true;
        }
        permissionAsked = false;
        // A type read back as null counts as no device: the printer is closed and the caller gets
        // 3.
        boolean usbOpen = openPrinter();
        LogUtil.d(TAG, "usbPrinter open result: " + usbOpen);
        if (usbOpen) {
            printerType = printer.getPrinterType();
            LogUtil.d(TAG, "printerType: " + printerType);
            if (printerType == null) {
                LogUtil.d("connect", "-------------------------类型失败");
                printer.close();
                if (callback != null) callback.onResult(3, "未发现USB设备！");
                connecting = false;
            } else {
                LogUtil.d("connect", "-------------------------连接成功");
                if (callback != null) callback.onResult(0, "连接成功");
                connecting = false;
            }
        } else {
            // permissionAsked was just reset, so requestPermission runs here and has already sent
            // status 3; only with a held grant does the retry follow, so the caller can see 3 and
            // then doConnect's result.
            if (!permissionAsked && !requestPermission(callback)) return;
            runOnWorker(() -> doConnect(callback));
        }
    }

    @Override
    public boolean sendData(byte[] data) {
        if (data == null) return false;
        // ByteArrayUtils.fen with size 1024 gives the pieces; an empty list leaves sent false.
        List<byte[]> sdatas = ByteArrayUtils.fen(data, 1024);
        int sendResult = 0;
        int calcDataLength = 0;
        try {
            boolean sent = false;
            for (int i = 0; i < sdatas.size(); i++) {
                sendResult = printer.sendData(sdatas.get(i));
                // A negative count on any piece ends the loop and makes the whole send report
                // false, even after earlier pieces went out.
                if (sendResult < 0) {
                    LogUtil.i("发送结果：", "失败:" + sendResult);
                    sent = false;
                    break;
                }
                // calcDataLength is only logged; the result depends on sent alone.
                calcDataLength += sendResult;
                // 分隔数据包，不连续发送
                Thread.sleep(100L);
                sent = true;
            }
            LogUtil.d(TAG, "calcDataLength: " + calcDataLength);
            return sent;
        } catch (Exception e) {
            // Exceptions, including an interrupt during the pause, end in false.
            LogUtil.e("发送结果：", "失败:" + sendResult);
        }
        return false;
    }

    @Override
    public void disconnect() {
        // Only clears the printer cache; the printer is not closed here.
        if (printer != null) printer.cleanPrinterCache();
    }

    private UsbDevice findUsbDevice() {
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> usbMap = usbManager.getDeviceList();
        List<UsbDevice> usbDeviceList = new ArrayList<>();
        // The loop stops at the first accepted device, so the list never holds more than one;
        // HashMap order decides which one when several are attached.
        for (UsbDevice usbDevice : usbMap.values()) {
            if (PrinterUtils.isDorvinixUsbDevice(usbDevice)) {
                usbDeviceList.add(usbDevice);
                break;
            }
        }
        if (usbDeviceList.isEmpty()) return null;
        return usbDeviceList.get(0);
    }

    private boolean openPrinter() {
        boolean result = false;
        LogUtil.d(TAG, "Open start.");
        try {
            // 3000 and forceOpen go straight to UsbPrinter.open; any exception counts as a failed
            // open.
            result = printer.open(3000, forceOpen);
        } catch (Exception e) {
            LogUtil.e(TAG, "usbPrinter open fail.", e);
        }
        LogUtil.d(TAG, "Open end, result: " + result);
        return result;
    }

    public final boolean checkPrinterStatus(int timeout) {
        byte[] status = null;
        if (printer != null) {
            // A closed link gives false without asking for status; with no printer the null status
            // also gives false.
            if (!printer.isConnected()) return false;
            status = printer.getUsbPrinterStatus(timeout);
        }
        if (status != null) LogUtil.d(TAG, "getUsbPrinterStatus status: " + Arrays.toString(status));
        // 状态首字节的 bit 3 置位时视为可用
        return status != null && status.length != 0 && (status[0] & 8) > 0;
    }

    /**
     * Reports status 3 to the callback before checking, even when permission is already held.
     * Returns true only for an existing grant; otherwise it asks the system and returns false.
     * connecting is cleared whenever it returns false.
     */
    private boolean requestPermission(ResultCallback callback) {
        // Without a device there is nothing to ask for, so the attempt ends with no callback at
        // all.
        if (usbDevice == null) {
            connecting = false;
            return false;
        }
        LogUtil.d(TAG, "connect fail, permission need.");
        if (callback != null) callback.onResult(3, "请允许USB设备使用权限！");
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        boolean hasPermission = true;
        if (usbManager.hasPermission(usbDevice)) {
            hasPermission = true;
        } else {
            //权限没有授权-->申请授权
            PendingIntent intent = PendingIntent.getBroadcast(BaseApplication.getInstance2(), 0,
                    new Intent("com.android.usb.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
            // Android 12 and later reject a PendingIntent without a mutability flag, hence
            // FLAG_IMMUTABLE; the user's answer arrives as a broadcast with this action and is not
            // handled in this method.
            usbManager.requestPermission(usbDevice, intent);
            hasPermission = false;
        }
        if (!hasPermission) connecting = false;
        return hasPermission;
    }

    private void refreshStatus() {
        // Runs on a TaskExecutor thread and realigns connected with the live link.
        int realStatus = printer.isConnected() ? 0 : -1;
        connected = realStatus == 0;
        // 尚未获取到打印机类型时，投递连接任务
        if (printerType == null && PrintManager2.getInstance().isNeedlePrinterEnabled())
            TaskBus.post(new ConnectPrinterTask());
    }

    private static void notifyConnecting(ResultCallback callback) {
        // Leaves connecting untouched, since the attempt already running owns it.
        if (callback != null) callback.onResult(3, "正在连接设备！");
    }

    private void doConnect(ResultCallback callback) {
        // Forced read first, so a link that is already up skips the reopen.
        int status = getStatus(true);
        // 再次尝试连接
        if (status != 0) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + status);
            printer.close();
            connected = openPrinter();
            LogUtil.d(TAG, "Connect result: " + connected);
            // After the reopen the status byte decides, not the open result: an open that returns
            // true with a first byte of 0x00 still ends as 3 and a failed connect.
            status = checkPrinterStatus(1000) ? 0 : 3;
            LogUtil.d(TAG, "Connect connectStatus: " + status);
        }
        if (status == 0) {
            LogUtil.d(TAG, "connect success.");
            if (callback != null) callback.onResult(0, "已连接到USB设备！");
            // connecting is cleared before the local broadcast, which is sent only on success.
            connecting = false;
            // 通知前端设备已找到
            broadcastDeviceFound();
        } else {
            LogUtil.e(TAG, "connect fail, unknown error..");
            if (callback != null) callback.onResult(3, "未连接USB设备，请重试！");
            connecting = false;
        }
    }

    private void broadcastDeviceFound() {
        // 本地广播通知已发现USB打印机
        Intent intent = new Intent("com.cydatra.cxm.caixm.base.deivce.found");
        // Receivers get a fixed device_name rather than the device's own name.
        intent.putExtra("device_name", "USB打印机");
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }

    private void runOnWorker(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    private void runOnHandler(Runnable runnable) {
        TaskExecutor.getInstance().executeOnMain(runnable);
    }

}
