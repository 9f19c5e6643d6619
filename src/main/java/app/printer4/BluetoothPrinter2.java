/*
 * Drives a receipt printer over a paired Bluetooth link by wrapping a BluetoothPrinter port inside
 * a PosPrinter channel. setListener finds the target among bonded devices by matching each address
 * against the stored default printer id, and caches it in device. connect then either reports that
 * an attempt is already running, runs that lookup, or hands the blocking connect to a worker
 * thread. The connecting flag is shared by connect and the notify helpers to keep attempts from
 * overlapping. The connected flag is a cached link state that the port listener, findDevice and
 * status probes all write, and write, writeString and setPrintStyle send raw bytes through the
 * channel's port.
 */
package app.printer4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.util.Iterator;
import java.util.Set;

import app.printer3.PrinterConnection;
import printer.driver.BluetoothPrinter;
import printer.driver.PosPrinter;
import app.util2.TaskExecutor;
import printer.port.ConnectionListener;
import print.order.PrinterInfo;
import pro.cn.com.common.log.LogUtil;

public class BluetoothPrinter2 implements PrinterConnection {
    public static final String TAG = "";
    public PosPrinter channel;
    public BluetoothDevice device;
    public BluetoothPrinter connection;
    /**
     * Cached link state: getStatus(false) returns it without touching the printer, and a probe
     * through getStatus(true) overwrites it.
     */
    public volatile boolean connected;
    /**
     * Set only in connect and cleared by notifySearching, notifyNoDevice and both exits of
     * connectDevice; while it is true, connect only reports busy.
     */
    public volatile boolean connecting;
    public volatile PrinterInfo printerInfo;

    public BluetoothPrinter2() {
        this.channel = new PosPrinter();
        this.connection = new BluetoothPrinter();
        this.connecting = false;
        // The listener only clears connected; onConnected does nothing because success is decided
        // by the status probe in connectDevice.
        this.connection.setListener(new ConnectionListener(){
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
        // Makes channel.getPrinter() return this port, which is the path every write takes.
        this.channel.setPrinter(this.connection);
    }

    @Override // app.printer3.PrinterConnection
    public void open() {}

    @Override // app.printer3.PrinterConnection
    public void close() {
        if (this.connection != null) {
            try {
                // Only the port is finished; device and channel stay set, so a later connect goes
                // straight to connectDevice without a new lookup.
                this.connection.finishPrint();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
        }
    }

    @Override // app.printer3.PrinterConnection
    public void setListener(final PrinterConnection.ErrorCallback errorCallback) {
        // Registers nothing: it runs the lookup synchronously and answers the callback at once,
        // with code 3 when no device is found and 0 otherwise.
        device = this.findDevice();
        if (device == null) {
            errorCallback.onError(3, "未找到蓝牙设备！");
        } else {
            errorCallback.onError(0, "发现蓝牙设备");
        }
    }

    @Override // app.printer3.PrinterConnection
    public synchronized void connect(boolean reconnect, PrinterConnection.ResultCallback resultCallback) {
        // A call made while an attempt is running only gets code 3 on the main thread, and
        // connecting is left unchanged.
        if (this.connecting) {
            this.runOnUi(() -> notifyConnecting(resultCallback));
        } else {
            this.connecting = true;
            if (this.device == null) {
                // The lookup runs on the calling thread and notifyFound forwards its result;
                // notifySearching then clears connecting, so this call never opens a link and
                // connect must be called again once device is cached.
                this.setListener((code, msg) -> notifyFound(resultCallback, code, msg));
                this.runOnUi(() -> notifySearching(resultCallback));
            } else if (this.channel == null) {
                this.runOnUi(() -> this.notifyNoDevice(resultCallback));
            } else {
                // connectDevice calls resultCallback on the worker thread, not on the main thread.
                this.runOnWorker(() -> this.connectDevice(resultCallback));
            }
        }
    }

    private static void notifyConnecting(PrinterConnection.ResultCallback resultCallback) {
        resultCallback.onResult(3, "正在连接设备！");
    }

    /**
     * A lookup code of 0 passes through as 0, and any other code becomes 3.
     */
    private static void notifyFound(PrinterConnection.ResultCallback resultCallback, int code, String msg) {
        if (code == 0) {
            resultCallback.onResult(0, msg);
        } else {
            resultCallback.onResult(3, msg);
        }
    }

    private void notifySearching(PrinterConnection.ResultCallback resultCallback) {
        resultCallback.onResult(3, "开始查找设备！");
        connecting = false;
    }

    private void notifyNoDevice(PrinterConnection.ResultCallback resultCallback) {
        resultCallback.onResult(3, "");
        this.connecting = false;
    }

    private void connectDevice(PrinterConnection.ResultCallback resultCallback) {
        // Probe first; if the printer already answers with 0, the reconnect is skipped.
        int status = getStatus(true);
        if (status != 0) {
            LogUtil.d(TAG, "Connect status cache reset, connectStatus: " + status);
            try {
                // Any stale link is dropped before reopening; a failure here is only logged.
                this.connection.finishPrint();
            } catch (Exception e) {
                LogUtil.e(TAG, "closeConnection fail.", e);
            }
            try {
                // The boolean returned here is overwritten by the probe two lines on, and an
                // exception only logs and leaves the decision to that probe.
                this.connected = this.connection.connect(this.device.getAddress(), BaseApplication.getInstance2());
            } catch (Exception e) {
                LogUtil.e(TAG, "openConnection fail.", e);
            }
            LogUtil.d(TAG, "Connect result: " + this.connected);
            status = getStatus(true);
            LogUtil.d(TAG, "Connect connectStatus: " + status);
        }
        // Success rests only on the probe: if connect returns true but queryStatus fails, status
        // is -1 and the caller gets code 3.
        if (status == 0) {
            LogUtil.d(TAG, "connect success.");
            resultCallback.onResult(0, "已连接到蓝牙设备！");
            this.connecting = false;
            return;
        }
        LogUtil.e(TAG, "connect fail, unknown error..");
        resultCallback.onResult(3, "");
        this.connecting = false;
    }

    private void runOnWorker(Runnable runnable) {
        TaskExecutor.getInstance().runInBackground(runnable);
    }

    private void runOnUi(Runnable runnable) {
        TaskExecutor.getInstance().runOnMainThread(runnable);
    }

    private BluetoothDevice findDevice() {
        String selectedDeviceId;
        BluetoothDevice resultDevice = null;
        BluetoothAdapter adapter = PrinterUtils.getBluetoothAdapter();
        if (adapter == null) {
            return null;
        }
        // On API levels above 30, a missing BLUETOOTH_CONNECT grant sends a local broadcast and
        // yields no device.
        if (!(Build.VERSION.SDK_INT <= 30 || ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), "android.permission.BLUETOOTH_CONNECT") == 0)) {
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
            return null;
        } else if (!adapter.isEnabled()) {
            // Enabling the adapter is asynchronous, so this lookup returns null and a later one
            // can find the device.
            adapter.enable();
            return null;
        } else {
            // The target address is the id of the default printer setting, or null when no default
            // is set.
            selectedDeviceId = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting() == null
                    ? null : SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting().getId();
            Set<BluetoothDevice> pairedDevices = PrinterUtils.getBondedDevicesSafe(adapter);
            boolean deivceFound = false;
            if (pairedDevices != null && !pairedDevices.isEmpty()) {
                Iterator<BluetoothDevice> it = pairedDevices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    BluetoothDevice pairedDevice = it.next();
                    // With a null id no address matches, so the result is null.
                    if (pairedDevice.getAddress().equals(selectedDeviceId)) {
                        resultDevice = pairedDevice;
                        deivceFound = true;
                        break;
                    }
                }
            }
            if (!deivceFound) {
                this.connected = false;
                return resultDevice;
            }

            return resultDevice;
        }
    }

    private int queryStatus() {
        try {
            // Returns 0 when the printer answers the query, -1 when it does not or there is no
            // channel, and -999 when the query throws.
            return (this.channel == null || !this.channel.queryStatus(new byte[1], 1, 2000, 3)) ? -1 : 0;
        } catch (Exception e) {
            LogUtil.e(TAG, "getCurrentStatus error.", e);
            return -999;
        }
    }

    @Override // app.printer3.PrinterConnection
    public synchronized int getStatus(boolean queryDevice) {
        if (!queryDevice) {
            return this.connected ? 0 : -1;
        } else {
            int status = queryStatus();
            // A -999 result keeps the cached flag, so an exception during the probe does not mark
            // the link down.
            if (-999 != status) {
                this.connected = (status == 0);
            }
            return status;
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
        // Returns null when there is no channel.
        if (this.channel == null) {
            return null;
        }
        // Double-checked locking: a volatile read outside the lock, then a second check inside, so
        // only one PrinterInfo is built.
        if (this.printerInfo == null) {
            synchronized (this) {
                if (this.printerInfo == null) {
                    PrinterInfo info = new PrinterInfo();
                    // The name comes from the default printer's display name; it is read once, so
                    // later changes to that setting do not reach the cached info.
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
        // Example: font 1, bold 1, underline 1 gives 1 | 8 | 128 = 137, which is stored in the
        // byte as -119.
        byte mode = (byte) ((font == 0 || font == 1 ? font : 0)
                | (bold == 0 || bold == 1 ? bold : 0) << 3
                | (underline == 0 || underline == 1 ? underline : 0) << 7);
        write(new byte[]{27, 33, mode});
        // Example: width 2 and height 3 give 2 << 4 | 3 = 0x23.
        byte size = (byte) ((width < 0 || width > 7 ? 0 : width) << 4
                | (height < 0 || height > 7 ? 0 : height));
        write(new byte[]{29, 33, size});
    }
}
