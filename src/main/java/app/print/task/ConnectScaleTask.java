/*
 * Repeatedly connects the Bluetooth scale whose device id is saved in the scale settings. canRun
 * requires Bluetooth on, the scale enabled and a non-empty device id. runTask sets the address and
 * keeps calling connectIfNeeded until it succeeds, running turns false, the scale or Bluetooth is
 * disabled, or seven attempts fail. Background periods are waited out in 500 ms steps without
 * counting attempts.
 */
package app.print.task;

import android.os.SystemClock;
import android.text.TextUtils;

import app.startup.ForegroundTracker;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.ScaleController;

import pro.cn.com.common.log.LogUtil;

import wb.Task;

/**
 * 连接蓝牙秤
 */
public class ConnectScaleTask extends Task<Boolean> {

    public static final String TAG = "g";

    public ConnectScaleTask() {
        this.taskName = "ConnectScaleTask";
    }

    @Override
    public boolean canRun() {
        if (!PrinterUtils.isBluetoothEnabled()) {
            LogUtil.d(TAG, "蓝牙开关已关闭");
            return false;
        }

        if (!ScaleController.getInstance().isScaleEnabled()) {
            LogUtil.d(TAG, "已禁用蓝牙秤");
            return false;
        }

        if (TextUtils.isEmpty(SessionManager.getInstance().getScaleConfig().getScaleSetting().getId())) {
            LogUtil.d(TAG, "未找到蓝牙秤设备");
            return false;
        }

        return true;
    }

    @Override
    public Boolean runTask() {

        LogUtil.d(TAG, "ConnectScaleTask begin.");

        //连接间隔
        long connectInterval = 3000;
        //最大连接试错次数
        int maxTryCount = 6;
        //最大尝试连接时间
        long connectTimeout = 15000;
        //轮询时间
        long pollingInterval = 500;
        //连接次数
        int tryCount = 0;
        //已等待时间
        long tryTimeCount = 0;
        //是否连接
        boolean connected = false;

        // Read once before the loop, so a scale changed in settings mid-run is not used until the
        // next run.
        String deviceId = SessionManager.getInstance().getScaleConfig().getScaleSetting().getId();
        while (running && ScaleController.getInstance().isScaleEnabled() && PrinterUtils.isBluetoothEnabled() && !connected) {
            if (!BaseApplication.getInstance2().getManager(ForegroundTracker.class).isInForeground()) {
                tryTimeCount = 0;
                while (tryTimeCount <= connectInterval) {
                    SystemClock.sleep(pollingInterval);
                    tryTimeCount += pollingInterval;

                    if (!running) return true;
                }
                continue;
            }

            ScaleController.getInstance().getController().setAddress(deviceId);
            tryTimeCount = 0;
            // connectIfNeeded sits in the loop condition, so every 3 s poll may itself start a
            // connection. The counter goes 3000 to 15000, giving at most five sleeps per attempt.
            while (!ScaleController.getInstance().getController().connectIfNeeded(true) && tryTimeCount < connectTimeout) {
                tryTimeCount += connectInterval;
                if (!running) return true;
                SystemClock.sleep(connectInterval);
            }

            // One more connectIfNeeded call decides success. The count grows before the check, so
            // seven attempts are allowed, and true is returned either way.
            connected = ScaleController.getInstance().getController().connectIfNeeded(true);
            tryCount++;
            if (tryCount > maxTryCount) {
                LogUtil.d(TAG, "Over load max try count => " + maxTryCount);
                break;
            }
        }

        return true;
    }

}
