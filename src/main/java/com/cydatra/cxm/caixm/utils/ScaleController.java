package com.cydatra.cxm.caixm.utils;

import app.cashier.api.PrinterController;
import app.printer.BluetoothPrinterManager;

import com.cydatra.cxm.caixm.base.bean.SessionManager;

/**
 * 蓝牙秤: one scale connection (BluetoothPrinterManager over BluetoothWeightScale) for the app; whether the scale is used comes from the scale
 * config in SessionManager.
 */
public class ScaleController {
    private static final ScaleController INSTANCE = new ScaleController();

    private PrinterController controller;

    public static ScaleController getInstance() {
        return INSTANCE;
    }

    public synchronized PrinterController getController() {
        if (controller == null) {
            controller = new BluetoothPrinterManager();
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
