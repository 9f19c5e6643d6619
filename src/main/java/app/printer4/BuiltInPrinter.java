/*
 * Connects to a printer service through Android service binding and exposes it as a
 * PrinterConnection. The constructor starts an asynchronous bind, so until onServiceConnected
 * runs, service and getConnection() stay null and getStatus() reports 3. On connection the proxy
 * is stored and a new PrinterInfo is created. Then status becomes 0, a registered ErrorCallback
 * gets code 0, a local device-found broadcast goes out and the service's init call is made. A
 * disconnect puts status, service and printThread back to 3, null and null.
 */
package app.printer4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.printer3.PrinterConnection;

import com.cydatra.cxm.caixm.base.BaseApplication;

import print.order.PrinterInfo;

import pro.cn.com.common.log.LogUtil;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class BuiltInPrinter implements PrinterConnection {
    private static final String TAG = BuiltInPrinter.class.getSimpleName();
    private woyou.aidlservice.jiuiv5.IWoyouService service;
    private PrinterInfo printThread;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d(TAG, "onServiceConnected " + name);
            BuiltInPrinter.this.service = IWoyouService.Stub.asInterface(service);


            // Only logged; catching here keeps a failing query from stopping the setup steps
            // below.
            try {
                LogUtil.d(TAG, "onServiceConnected PrinterVersion: " + BuiltInPrinter.this.service.f() + ", ServiceVersion: " + BuiltInPrinter.this.service.Z());
            } catch (Exception e) {
                LogUtil.w(TAG, "onServiceConnected getXXX fail.", e);
            }
            printThread = new PrinterInfo();
            status = 0;
            // Only a listener set before the service connected hears this success message; one set
            // later gets nothing.
            if (BuiltInPrinter.this.callback != null) {
                BuiltInPrinter.this.callback.onError(0, "连接内置打印机成功.");
            }
            broadcastDevice("内置打印机");

            try {
                BuiltInPrinter.this.service.y(null);
            } catch (Exception ex) {// printerInit
                LogUtil.e(TAG, "printerInit fail. ", ex);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Resets status, service and printThread to their unconnected state.
            LogUtil.d(TAG, "onServiceDisconnected " + name);
            status = 3;
            BuiltInPrinter.this.service = null;
            printThread = null;
        }
    };
    private int status = 3;
    private ErrorCallback callback;

    public BuiltInPrinter() {
        bindWoyouService();
    }

    @Override
    public void open() {

    }

    @Override
    public void close() {
        // Binding happens only in the constructor, so a closed instance stays unbound; clearing
        // connection makes a second close skip unbindService.
        if (connection != null) {
            BaseApplication.getInstance2().unbindService(connection);
            connection = null;
        }
    }

    @Override
    public void setListener(@NonNull PrinterConnection.ErrorCallback errorCallback) {
        this.callback = errorCallback;
    }

    @Override
    public void connect(boolean force, @NonNull PrinterConnection.ResultCallback callback) {
        // nothing to do.
    }

    @Override
    public int getStatus(boolean rightNow) {
        return status;
    }

    @Override
    public PrinterInfo getConnection() {
        return printThread;
    }

    private void bindWoyouService() {
        LogUtil.d(TAG, "bindService begin.");
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        BaseApplication.getInstance2().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // bindService returns before the connection callback runs; this only blocks the
        // constructing thread for 300 ms, and service may still be null afterwards.
        SystemClock.sleep(300);
    }

    public woyou.aidlservice.jiuiv5.IWoyouService getWoyouService() {
        return service;
    }

    private void broadcastDevice(String deviceName) {
        Intent intent = new Intent("com.cydatra.cxm.caixm.base.deivce.found");
        intent.putExtra("device_name", deviceName);
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }
}
