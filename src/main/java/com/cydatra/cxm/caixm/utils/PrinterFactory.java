/*
 * Picks the implementation classes for printing and related services. createPrinterDriver and
 * createPrinterSender branch on the same connect type from the session's print config and, for
 * USB, on the same type name from PrinterUtils; a new connect or USB type has to be added to both
 * to keep them in step. When nothing matches, a stub object is returned instead of null. Every
 * method builds a new object on each call, and only the printer driver and sender methods make any
 * choice of class.
 */
package com.cydatra.cxm.caixm.utils;

import android.os.Handler;

import com.cydatra.cxm.caixm.base.H5UrlBuilder;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.cashier.api.CartHeaderStore;
import app.cashier.api.CashierCallback;
import app.cashier.api.CashierView;
import app.cashier.api.LegacyListener;
import app.cashier.api.LocalConfigStore;
import app.cashier.api.PrintLayoutSetter;
import app.cashier.api.PrinterManager;
import app.cashier.api.PrinterPermissionHelper;
import app.cashier.api.SupportChecker;
import app.printer.CashierDataRepository;
import app.printer.DefaultPrinter2;
import app.printer.DorvinixPrinter;
import app.printer.EmbeddedPrinter;
import app.printer.EscPosPrinter;
import app.printer.LabelPrintControl;
import app.printer.LabelPrinter;
import app.printer.LegacyPrinter;
import app.printer.LocalConfigRepository;
import app.printer.LoginPresenter;
import app.printer.PrintSceneFilter;
import app.printer.ReceiptPrinter;
import app.printer.ReceiptPrinter2;
import app.printer.ReportService;
import app.printer.StubPrinter;
import app.printer.StubPrinter2;
import app.printer.WoyouPrinter;
import app.printer3.PrinterConnection;
import app.printer4.BluetoothPrinter;
import app.printer4.BluetoothPrinter2;
import app.printer4.BuiltInPrinter;
import app.printer4.UsbPrinter3;
import app.printer4.UsbPrinter4;
import app.printer4.UsbPrinter5;
import app.printer4.UsbPrinterConnector;
import app.printer4.UsbSnbcPrinter;
import app.printer4.WifiPrinter;

/**
 * 创建打印机、本地配置等实现对象。小票打印机按打印配置的连接方式与接入的USB设备选择：
 * 内置(商米) WoyouPrinter/BuiltInPrinter，蓝牙 EscPosPrinter/BluetoothPrinter2（子类型蓝牙为 Dorvinix），
 * USB 按 PrinterUtils.getUsbPrinterTypeName：snbc、posin、default、CSN、dorvinixTypeUsb，其他为空实现。
 */
public final class PrinterFactory {

    private PrinterFactory() {
    }

    /**
     * Read on every call, so objects created after the print config changes follow the new type,
     * while objects already made keep theirs.
     */
    private static String connectType() {
        return SessionManager.getInstance().getPrintConfig().getPrinterConnectType();
    }

    private static boolean isDorvinixBt() {
        // The constant comes first in equals, so a null sub type gives false and the plain ESC/POS
        // driver.
        return "PRINTER_CONNECT_SUB_TYPE_BT".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectSubType());
    }

    /** 打印驱动，与 createPrinterSender 的连接一一对应 */
    public static PrinterPermissionHelper createPrinterDriver() {
        String type = connectType();
        if ("PRINTER_CONNECT_TYPE_INNER".equals(type)) {
            return new WoyouPrinter();
        }
        if ("PRINTER_CONNECT_TYPE_BT".equals(type)) {
            // Only the Bluetooth branch looks at the sub type; the inner, Wi-Fi and USB branches
            // ignore it.
            return isDorvinixBt() ? new DorvinixPrinter() : new EscPosPrinter();
        }
        if ("PRINTER_CONNECT_TYPE_WIFI".equals(type)) {
            return new EmbeddedPrinter();
        }
        if ("PRINTER_CONNECT_TYPE_USB".equals(type)) {
            // getUsbPrinterTypeName must not return null here: a switch on a null String throws
            // NullPointerException before any case is tested.
            switch (PrinterUtils.getUsbPrinterTypeName()) {
                case "snbc":
                    return new LegacyPrinter();
                case "posin":
                    return new ReceiptPrinter2();
                case "default":
                    return new EmbeddedPrinter();
                case "CSN":
                    return new DefaultPrinter2();
                // createPrinterSender has no case for this name and returns StubPrinter2 for it;
                // createDorvinixSender is the method that builds a USB connection for
                // "dorvinixTypeUsb".
                case "dorvinixTypeUsb":
                    return new DorvinixPrinter();
            }
        }
        // Reached for an unknown or null connect type, and for a USB type name outside the five
        // cases, including a differently cased "csn".
        return new StubPrinter();
    }

    /** 打印连接，由各打印驱动在构造时取得 */
    public static PrinterConnection createPrinterSender() {
        String type = connectType();
        if ("PRINTER_CONNECT_TYPE_INNER".equals(type)) {
            return new BuiltInPrinter();
        }
        if ("PRINTER_CONNECT_TYPE_BT".equals(type)) {
            return new BluetoothPrinter2();
        }
        if ("PRINTER_CONNECT_TYPE_WIFI".equals(type)) {
            return new WifiPrinter();
        }
        if ("PRINTER_CONNECT_TYPE_USB".equals(type)) {
            switch (PrinterUtils.getUsbPrinterTypeName()) {
                case "snbc":
                    return new UsbSnbcPrinter();
                case "posin":
                    return new UsbPrinter4();
                case "default":
                    return new UsbPrinter5();
                case "CSN":
                    return new UsbPrinter3();
            }
        }
        // The same fallback as in createPrinterDriver, also reached for the "dorvinixTypeUsb"
        // name.
        return new StubPrinter2();
    }

    /** Dorvinix 针式打印机连接: "dorvinixTypeBt" 蓝牙，"dorvinixTypeUsb" USB */
    public static PrinterConnection createDorvinixSender(String dorvinixType) {
        // Any other value, null included, gives the USB connector, not only "dorvinixTypeUsb".
        if ("dorvinixTypeBt".equals(dorvinixType)) {
            return new BluetoothPrinter();
        }
        return new UsbPrinterConnector();
    }

    public static SupportChecker createPrinterController() {
        return new PrintSceneFilter();
    }

    public static CashierView createPrinterTransport() {
        return new ReceiptPrinter();
    }

    public static PrinterManager createPrinterSession() {
        return new LabelPrinter();
    }

    public static app.cashier.api.PrinterConnection createLabelPrintControl() {
        return new LabelPrintControl();
    }

    /**
     * Returns the same class as createLocalConfigDao; each call still makes a separate instance.
     */
    public static LocalConfigStore createScannerDriver() {
        return new LocalConfigRepository();
    }

    public static LocalConfigStore createLocalConfigDao() {
        return new LocalConfigRepository();
    }

    public static CartHeaderStore createStatusMonitor() {
        // Fully qualified because the return type, imported from app.cashier.api, has the same
        // simple name.
        return new app.printer.CartHeaderStore();
    }

    public static LegacyListener createPrinterQueue(Handler handler) {
        // The handler goes straight to the constructor; the factory keeps no reference to it.
        return new LoginPresenter(handler);
    }

    public static PrintLayoutSetter createPrinterChannel(Handler handler) {
        return new ReportService(handler);
    }

    public static CashierCallback createSerialHandler(Handler handler) {
        return new CashierDataRepository(handler);
    }

    public static H5UrlBuilder createPrinterWrapper() {
        return new H5UrlBuilder();
    }
}
