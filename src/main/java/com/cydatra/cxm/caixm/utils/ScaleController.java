package com.cydatra.cxm.caixm.utils;

import android.os.Handler;
import android.os.Looper;

import bluetooth.BluetoothWeightScale;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

/**
 * 蓝牙秤: one BluetoothWeightScale for the app; whether the scale is used comes from the scale
 * config in SessionManager.
 */
public class ScaleController {
    private static final ScaleController INSTANCE = new ScaleController();

    private BluetoothWeightScale controller;

    public static ScaleController getInstance() {
        return INSTANCE;
    }

    public synchronized BluetoothWeightScale getController() {
        if (controller == null) {
            controller = new BluetoothWeightScale(BaseApplication.getInstance(), new Handler(Looper.getMainLooper()));
        }
        return controller;
    }

    // Drops the current connection; the next getController() builds a new one.
    public synchronized void resetController() {
        if (controller != null) {
            controller.disconnect();
            controller = null;
        }
    }

    public boolean isScaleEnabled() {
        return SessionManager.getInstance().getScaleConfig().getEnable();
    }
}
