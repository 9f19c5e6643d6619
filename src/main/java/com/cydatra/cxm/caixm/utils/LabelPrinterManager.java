/*
 * Holds one shared label printer session for the app, created lazily by getPrinter() and swapped
 * by resetPrinter(). isPrinterReady checks the label-print setting from the session config first,
 * then the printer's own readiness, and can show a toast for whichever check failed.
 */
package com.cydatra.cxm.caixm.utils;

import app.cashier.api.PrinterManager;
import app.util2.ToastUtil;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

/**
 * 标签打印机管理
 */
public class LabelPrinterManager {
    public static final LabelPrinterManager INSTANCE = new LabelPrinterManager();
    /**
     * volatile so the unlocked read in getPrinter() sees a session fully published by either
     * method.
     */
    private volatile PrinterManager printer;

    public static LabelPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean isPrinterEnabled() {
        return SessionManager.getInstance().getLabelPrintConfig().getEnable();
    }

    public boolean isPrinterReady(boolean showTip) {
        if (!isPrinterEnabled()) {
            if (showTip) {
                ToastUtil.showShort("未连接到标签打印机");
            }
            return false;
        }
        // On first use this call also creates the session.
        if (!LabelPrinterManager.getInstance().getPrinter().isReady()) {
            if (showTip) {
                ToastUtil.showShort("请检查标签打印机");
            }
            return false;
        }
        return true;
    }

    public PrinterManager getPrinter() {
        if (printer == null) {
            synchronized (this) {
                if (printer == null) {
                    printer = PrinterFactory.createPrinterSession();
                }
            }
        }
        return printer;
    }

    /**
     * Always creates a new session, then releases the old one, under the lock getPrinter()
     * takes.
     */
    public void resetPrinter() {
        synchronized (this) {
            PrinterManager old = printer;
            printer = PrinterFactory.createPrinterSession();
            if (old != null) {
                // The old session is released only after the field already points to the new one.
                old.release();
            }
        }
    }
}
