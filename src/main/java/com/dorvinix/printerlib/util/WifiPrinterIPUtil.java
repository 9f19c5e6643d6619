package com.dorvinix.printerlib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 获取 WiFi 模式下的打印机 IP。The vendor's discovery exchange is not in the tree, so a request only
 * keeps the handler until it is cancelled; no address is reported.
 */
public class WifiPrinterIPUtil {
    private static WifiPrinterIPUtil instance;
    private RefleshHandler handler;

    /** Receives the printer addresses found. */
    public static class RefleshHandler extends Handler {
        public RefleshHandler() {
            super(Looper.getMainLooper());
        }
    }

    public static synchronized WifiPrinterIPUtil getInstance() {
        if (instance == null) instance = new WifiPrinterIPUtil();
        return instance;
    }

    public void getPrinterIp(int delay, RefleshHandler handler) {
        this.handler = handler;
    }

    public void cancelGet() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
