/*
 * Exposes an AIDL print service as a PrintBuffer whose getWidth is 40 and getHeight is 128; the
 * service is bound by package and action through the application context. Binding starts in the
 * constructor and completes asynchronously in serviceConnection, which stores the IWoyouService
 * proxy. startPrint, clear and drawBitmap check isServiceReady first and do nothing while the
 * proxy is null, and exceptions from remote calls are caught and logged rather than thrown.
 */
package app.printer4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.SystemClock;

import com.cydatra.cxm.caixm.base.BaseApplication;

import app.printer3.PrintBuffer;

import pro.cn.com.common.log.LogUtil;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class WoyouPrinter implements PrintBuffer {

    private static final String TAG = "y0";
    private IWoyouService service;

    /**
     * The constructor blocks its thread for at least 300 ms while binding.
     */
    public WoyouPrinter() {
        this.bindWoyouService();
    }

    @Override
    public void startPrint() {
        if (!isServiceReady()) {
            return;
        }
        try {
            service.E(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getWidth() {
        return 40;
    }

    @Override
    public int getHeight() {
        return 128;
    }

    @Override
    public void clear() {
        if (!isServiceReady()) {
            return;
        }
        try {
            service.E(4);
        } catch (Exception e) {
            LogUtil.e(TAG, "clear fail.", e);
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap) {
        if (!isServiceReady()) {
            return;
        }
        try {
            service.Y(bitmap, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindWoyouService() {
        LogUtil.d(TAG, "bindService begin.");
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        BaseApplication.getInstance2().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // ServiceConnection callbacks are delivered on the main thread, so when the constructor
        // runs there the bind cannot complete during this sleep, and early calls are skipped.
        SystemClock.sleep(300);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            LogUtil.d(TAG, "onServiceConnected " + name);
            service = IWoyouService.Stub.asInterface(iBinder);

            try {
                String version = service.Z();
                LogUtil.d(TAG, "onServiceConnected lcdService: ServiceVersion: " + version);
            } catch (Exception e) {
                LogUtil.w(TAG, "onServiceConnected getXXX fail.", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d(TAG, "onServiceDisconnected " + name);
            // Dropping the proxy makes later calls skip until onServiceConnected runs again.
            service = null;
        }
    };

    /**
     * Logs a warning on each skipped call.
     */
    private boolean isServiceReady() {
        if (service == null) {
            LogUtil.w(TAG, "sendLCDBitmap fail, lcdService is null.");
            return false;
        }
        return true;

    }

}
