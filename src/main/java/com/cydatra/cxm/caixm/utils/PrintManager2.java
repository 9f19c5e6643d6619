/*
 * Routes order and dock-order printing through one lazily created printer transport held by a
 * singleton. printOrderAsync checks readiness on the caller's thread, then runs printOrder on
 * TaskExecutor. printOrder picks a PrintType from the order status, builds the PrintOrder, may
 * send dock slips, and then hands off to one of two paths. Bluetooth/USB sub types go to
 * printDorvinixOrder, which fetches print data over the network and queues it for
 * PrintPoolService; all other types go to printStandardOrder, whose layout follows the session
 * config. setLastPrintInfo stores the last print so that reprintLast and getLastPrintTitle can
 * rebuild it later.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.base.network.ListCallback;
import com.cydatra.cxm.caixm.supercashier.bean.printer.PrintTaskDB;
import com.cydatra.cxm.caixm.supercashier.printer.PrintPoolService;

import app.api.ServiceLocator;
import app.cart.OrderPrintInfo;
import app.cart.SimpleBasketItem;
import app.cashier.api.CashierView;
import app.order.ProductItem;
import app.printer2.DorvinixPrintTask;
import app.util2.JsonUtil2;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;
import print.DockPrintHelper;
import print.order.PrintOrder;
import print.order.PrintType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

/**
 * Print manager as singleton management for printer
 */
public final class PrintManager2 {

    /**
     * Log tag passed to every LogUtil call in this class.
     */
    public static final String TAG = "z0";

    /**
     * Set only by getInstance; callers should go through getInstance so the instance is created on
     * first use.
     */
    public static PrintManager2 instance;
    /**
     * Volatile because getPrinter reads it outside the lock; getPrinter, initPrinter and
     * resetPrinter all write it while holding the monitor of this instance.
     */
    private volatile CashierView printer;
    /**
     * Null until setLastPrintInfo runs; while null, reprintLast does nothing and getLastPrintTitle
     * returns an empty string.
     */
    public DockPrintHelper lastPrintInfo;

    /**
     * Double-checked locking on the class object, so concurrent first calls construct only one
     * instance.
     */
    public static PrintManager2 getInstance() {
        if (instance == null) {
            synchronized (PrintManager2.class) {
                if (instance == null) {
                    instance = new PrintManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Prints the dock order slips.
     *
     * @param dockOrder dock order to print
     */
    public static void printDockOrder(SimpleBasketItem dockOrder) {
        // Runs on the caller's thread; printDockOrderAsync wraps this call in a TaskExecutor task.
        DockPrintManager.printOrders(true, true, dockOrder);
    }

    /**
     * Checks if printer is ready (shows toast on failure).
     *
     * @return true if printer is ready
     */
    @Deprecated
    public boolean checkPrinterReady() {
        return checkPrinterReady(true);
    }

    /**
     * Checks if printer is ready.
     *
     * @param toast whether to show toast on failure
     * @return true if printer is ready
     */
    @Deprecated
    public boolean checkPrinterReady(boolean toast) {
        // Check printer type setting first
        if (!PrinterUtils.isPrintEnabled()) {
            // When printing is disabled this returns false without a toast, unlike
            // isPrinterAvailable, which toasts in that case.
            return false;
        }

        // If cloud printer type, check selected printer
        if (PrinterUtils.isCloudPrinterConnectType()) {
            // For cloud printers, having a selected printer counts as ready; no connection or
            // isReady check is made.
            if (ReceiptTextUtils.getSelectedPrinter() == null) {
                if (toast) {
                    ToastUtil.showShort("请选中一台云打印机.");
                }
                return false;
            }
            return true;
        }

        // Local printer flow
        if (getInstance().getPrinter().getConnection().getConnection() == null) {
            if (toast) {
                ToastUtil.showShort("未连接到小票打印机");
            }
            return false;
        }
        // A non-null connection is not enough; the transport must also report isReady.
        if (!getInstance().getPrinter().isReady()) {
            if (toast) {
                ToastUtil.showShort("请检查小票打印机");
            }
            return false;
        }
        return true;
    }

    /**
     * Checks if printer is available for printing.
     *
     * @param showToast whether to show toast when printer is not available
     * @return true if printing is allowed
     */
    public boolean isPrinterAvailable(boolean showToast) {
        // Check if print is enabled in settings
        if (!PrinterUtils.isPrintEnabled()) {
            // The same toast text is used here as for a missing local connection.
            if (showToast) {
                ToastUtil.showShort("未连接到小票打印机");
            }
            return false;
        }

        // For cloud printing type, check if printer is selected
        if (PrinterUtils.isCloudPrinterConnectType()) {
            if (ReceiptTextUtils.getSelectedPrinter() == null) {
                if (showToast) {
                    ToastUtil.showShort("请选中一台云打印机.");
                }
                return false;
            }
            return true;
        }
        // Otherwise check the local printer via checkPrinterReady
        if (!checkPrinterReady(showToast)) {
            return false;
        }
        return true;
    }

    /**
     * Blocks the calling thread for 1400 ms when needsPrintDelay holds; printStandardOrder calls
     * it between the slips it prints in a loop.
     */
    @WorkerThread
    public final void sleepAfterPrint() {
        if (needsPrintDelay()) {
            SystemClock.sleep(1400);
        }
    }

    /**
     * Prints the order on a worker thread once the printer is ready.
     *
     * @param force force printing
     * @param mInfo order print information
     */
    public final void printOrderAsync(boolean force, OrderPrintInfo mInfo) {
        // A null info is ignored silently; the readiness check and its toast run on the calling
        // thread before any work is queued.
        if (mInfo == null) {
            return;
        }
        if (!checkPrinterReady(true)) {
            return;
        }
        // The force flag is passed through to printOrder as its second argument.
        TaskExecutor.getInstance().execute(() -> printOrder(mInfo, force));
    }

    public final void printDockOrderAsync(SimpleBasketItem dockOrder) {
        if (dockOrder == null) {
            return;
        }
        // Unlike printOrderAsync, no printer readiness check is made before queuing the dock
        // print.
        TaskExecutor.getInstance().execute(() -> printDockOrder(dockOrder));
    }

    /**
     * Re-prints the last print info.
     *
     * @param manual whether manual print
     */
    public void reprintLast(boolean manual) {
        if (lastPrintInfo == null) {
            return;
        }
        if (lastPrintInfo.isDocker()) {
            printDockOrderAsync(lastPrintInfo.getDockOrder());
        } else {
            OrderPrintInfo printInfo4Print = lastPrintInfo.getBillInfo4Print();
            // A print serial number of 0 is replaced by 1 before reprinting, so 0 becomes 1 and 3
            // stays 3; the value is set on the object returned by getBillInfo4Print.
            int printSN = printInfo4Print.getPrintSN();
            printSN = printSN == 0 ? 1 : printSN;
            printInfo4Print.setPrintSN(printSN);
            // The manual flag becomes force, so a manual reprint can print even when no
            // needle-printer copies are configured.
            printOrderAsync(manual, printInfo4Print);
        }
    }

    /**
     * Sets the last print info for potential reprinting.
     *
     * @param printInfo print information
     */
    public void setLastPrintInfo(DockPrintHelper printInfo) {
        // The field is overwritten even when deepCopy yields null; in that case no event is
        // posted.
        lastPrintInfo = GsonUtils.deepCopy(printInfo);

        if (lastPrintInfo == null) {
            LogUtil.d(TAG, "Last printInfo is null.");
            return;
        }

        String memoNo;
        BigDecimal orderSaleAmount;
        String buyerName;

        // Dock orders supply memoNo, while bill orders supply todayNo as the ticket number; both
        // go through formatTicketNumber.
        if (lastPrintInfo.isDocker()) {
            memoNo = OrderPrintUtils.formatTicketNumber(lastPrintInfo.getDockOrder().getMemoNo());
            orderSaleAmount = lastPrintInfo.getDockOrder().getOrderSaleAmount();
            buyerName = lastPrintInfo.getDockOrder().getBuyerName();
        } else {
            memoNo = OrderPrintUtils.formatTicketNumber(lastPrintInfo.getBillInfo4Print().getTodayNo());
            orderSaleAmount = lastPrintInfo.getBillInfo4Print().getOrderSaleAmount();
            buyerName = lastPrintInfo.getBillInfo4Print().getBuyerName();
        }
        ProductItem productItem = new ProductItem(memoNo, orderSaleAmount, buyerName);

        // The summary of the stored print is broadcast through EventBusHelper as a ProductItem.
        EventBusHelper.getInstance().post(productItem);
    }

    public DockPrintHelper getLastPrintInfo() {
        return lastPrintInfo;
    }

    /**
     * Extracts the same three values as setLastPrintInfo and renders them with buildLastOrderHtml.
     */
    public CharSequence getLastPrintTitle() {
        if (lastPrintInfo == null) {
            LogUtil.d(TAG, "Last printInfo is null.");
            return "";
        }
        String memoNo;
        BigDecimal orderSaleAmount;
        String buyerName;

        if (lastPrintInfo.isDocker()) {
            memoNo = OrderPrintUtils.formatTicketNumber(lastPrintInfo.getDockOrder().getMemoNo());
            orderSaleAmount = lastPrintInfo.getDockOrder().getOrderSaleAmount();
            buyerName = lastPrintInfo.getDockOrder().getBuyerName();
        } else {
            memoNo = OrderPrintUtils.formatTicketNumber(lastPrintInfo.getBillInfo4Print().getTodayNo());
            orderSaleAmount = lastPrintInfo.getBillInfo4Print().getOrderSaleAmount();
            buyerName = lastPrintInfo.getBillInfo4Print().getBuyerName();
        }
        return OrderPrintUtils.buildLastOrderHtml(buyerName, memoNo, orderSaleAmount);
    }

    /**
     * Get printer instance.
     *
     * @return printer
     */
    public CashierView getPrinter() {
        // Double-checked creation on this instance's monitor, which is the same lock that
        // initPrinter and resetPrinter hold.
        if (printer == null) {
            synchronized (this) {
                if (printer == null) {
                    printer = PrinterFactory.createPrinterTransport();
                }
            }
        }
        return printer;
    }

    public synchronized void initPrinter() {
        if (printer == null) {
            printer = PrinterFactory.createPrinterTransport();
        }
    }

    /**
     * Returns false when logged out, without reading the config; otherwise true if either the
     * vertical-by-table flag or the table-single-goods flag is set.
     */
    public boolean needsPrintDelay() {
        if (!SessionManager.getInstance().isLogin()) {
            return false;
        }
        return SessionManager.getInstance().getConfig().isEnablePrintVerticalByTable()
                || SessionManager.getInstance().getConfig().isEnablePrintTableSingleGoods();
    }

    /**
     * Checks if needle printer is enabled and available
     *
     * @return true if needle printer is enabled and available, false otherwise
     */
    public boolean isNeedlePrinterEnabled() {
        // Requires the setting to be on and either a Dorvinix USB or a Bluetooth printer to be
        // present.
        if (!SessionManager.getInstance().getConfig().isEnableNeedlePrinter()) {
            // The hardware checks below run only when the needle-printer setting is on.
            return false;
        }

        if (PrinterUtils.hasDorvinixUsbPrinter()) {
            return true;
        }

        if (PrinterUtils.hasBluetoothPrinter()) {
            return true;
        }

        return false;
    }

    public final void printOrder(OrderPrintInfo mInfo, boolean force) {
        boolean isPayOrder, hideAmount;
        PrintType printType;
        // Status 10 selects the paid type with isPayOrder false; any other status is a credit
        // type, chosen per user when buyerUid is positive and per order otherwise. hideAmount is
        // false in both cases.
        if (10 == mInfo.getOrderStatus()) {
            isPayOrder = false;
            hideAmount = false;
            printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID;
        } else {
            isPayOrder = true;
            hideAmount = false;
            if (mInfo.getBuyerUid() > 0) {
                printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER;
            } else {
                printType = PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER;
            }
        }
        // The last argument false builds the main slip; the same inputs with true build the dock
        // version below.
        PrintOrder printOrder = OrderPrintBuilder.buildPrintOrder(isPayOrder, hideAmount, printType, mInfo, false);
        // dock slips are skipped for the sub type printers and for order status 25
        if (!PrinterUtils.isBluetoothOrUsbSubType() && 25 != mInfo.getOrderStatus()) {
            PrintOrder dockPrintOrder = OrderPrintBuilder.buildPrintOrder(isPayOrder, hideAmount, printType, mInfo, true);
            DockPrintManager.printPostOrders(dockPrintOrder);
        }

        // Bluetooth or USB sub types take the Dorvinix path; all others use the standard layouts.
        if (PrinterUtils.isBluetoothOrUsbSubType()) {
            printDorvinixOrder(force, printOrder);
        } else {
            printStandardOrder(printOrder);
        }
    }

    public boolean printDorvinixOrder(boolean force, PrintOrder printOrder) {
        int printCount = SessionManager.getInstance().getConfig().getStylusPrintCount();
        // Returns false when the needle printer is off, or when copies are at most 0 and the print
        // is not forced.
        if (!SessionManager.getInstance().getConfig().isEnableNeedlePrinter() || (!force && printCount <= 0)) {
            // Needle printer disabled, or no copies configured and printing not forced
            return false;
        }
        // When the printer is not ready, a printer-error broadcast marked manual is sent instead,
        // and the method still returns true.
        boolean isReady = getInstance().getPrinter().isReady();
        LogUtil.d(TAG, "Dorvinix isOK: " + isReady);

        if (isReady) {
            // A forced print with no configured copies prints one copy; for example, printCount 0
            // with force true becomes 1.
            if (printCount <= 0 && force) {
                printCount = 1;
            }
            sendDorvinixPrint(printOrder.getOrderNo(), printCount);
        } else {
            Intent intent = new Intent("com.cydatra.cxm.caixm.app.perinter.error");
            intent.putExtra("BUNDLE_PRINTER_ERROR_BY_MANUAL", true);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
        }
        return true;
    }

    public final void sendDorvinixPrint(String no, final int printCount) {
        final String dorvinixPrintType = SessionManager.getInstance().getConfig().getDorvinixPrintType();
        final boolean dorvinixSerialPrint = SessionManager.getInstance().getConfig().getDorvinixSerialPrint();
        // This call is asynchronous; onListResult runs later, after the network callback, so this
        // method returns before anything is queued.
        ServiceLocator.getNeedlePrintService().getDorvinixPrintData(no, dorvinixPrintType, "previous_order", dorvinixSerialPrint)
                .enqueue(new ListCallback<String>(false, null) {

            @Override
            public void onListResult(CallHolder call, List<String> results) {
                // An empty result shows a retry toast and queues nothing.
                if (results.isEmpty()) {
                    ToastUtil.getInstance().updateToast("未获取打印数据，请重试");
                    return;
                } else {
                    ToastUtil.getInstance().updateToast("即将开始打印，请稍后");
                }

                // the print data is repeated once per copy
                List<String> printArgs = new ArrayList<>();
                // Copies are made by repeating the whole result list; for example, 2 copies of [a,
                // b] gives [a, b, a, b].
                for(int i = 0; i < printCount;i ++)
                {
                    printArgs.addAll(results);
                }

                String jsonArgs = JsonUtil2.toJson(printArgs);

                DorvinixPrintTask dorvinixPrintTask = new DorvinixPrintTask();
                Intent intent = new Intent(BaseApplication.getInstance2(), PrintPoolService.class);

                LitePalManager litePalManager = LitePalManager.Companion.getInstance();
                // The print data is carried only by the saved PrintTaskDB record, which is written
                // before the service is started.
                PrintTaskDB printTaskDB = new PrintTaskDB("dorvinix", jsonArgs,System.currentTimeMillis());
                litePalManager.saveRecord(printTaskDB);
                // The intent carries a newly constructed DorvinixPrintTask serialized to JSON, not
                // the print data itself.
                intent.putExtra("BUNDLE_PRINT_TASK", JsonUtil2.toJson(dorvinixPrintTask));
                BaseApplication.getInstance2().startService(intent);
            }
        });
    }

    /**
     * Prints the order according to the print settings.
     */
    public final void printStandardOrder(PrintOrder printOrder) {

        boolean isThreePrintSetting = SessionManager.getInstance().getConfig().isThreePrintSetting();
        // This branch is taken when the vertical-by-table or three-print setting is on; otherwise
        // the copy-count settings decide.
        if (SessionManager.getInstance().getConfig().isEnablePrintVerticalByTable() || isThreePrintSetting) {
            boolean isEnablePrintTableSingleGoods = SessionManager.getInstance().getConfig().isEnablePrintTableSingleGoods();
            boolean enablePrintPickUpGoods = SessionManager.getInstance().getConfig().isEnablePrintPickUpGoods();

            if (isEnablePrintTableSingleGoods) {
                // Per-goods splitting also requires pick-up goods printing and exactly one goods
                // line; for example, 2 goods lines disable it.
                isEnablePrintTableSingleGoods = enablePrintPickUpGoods && printOrder.getGoodsList() != null && 1 == printOrder.getGoodsList().size();
            }

            // Supplier splitting needs both the config flag and DockPrintManager's supplier check.
            boolean isSupplierSeparatePrint = SessionManager.getInstance().getConfig().isEnablePrintBySupplier() && DockPrintManager.isSupplierPrintEnabled();

            // In this branch the copy counts are fixed at 1 before any splitting.
            printOrder.setPrintNum(1);
            printOrder.setMaxPrintNum(1);

            if (isEnablePrintTableSingleGoods) {
                List<PrintOrder> printOrderList = PrintOrderUtils.splitByGoods(printOrder);
                for (PrintOrder printOrder1 : printOrderList) {
                    getInstance().getPrinter().printBillTable(printOrder1);
                    printOrder1.setWaterType(0);
                    sleepAfterPrint();
                }
            } else if (isSupplierSeparatePrint) {
                List<PrintOrder> printOrderList = PrintOrderUtils.splitBySupplier(printOrder);
                String oriTodayNo = OrderPrintUtils.padToFourDigits(printOrder.getTodayNo());
                for (PrintOrder printOrder1 : printOrderList) {
                    String supplierName = "";
                    if (printOrder1.getGoodsList() != null && !printOrder1.getGoodsList().isEmpty()) {
                        supplierName = printOrder1.getGoodsList().get(0).getSupplierName();
                    }
                    // Each supplier slip gets the padded number plus "-" and the supplier name of
                    // its first goods line, unless the name is empty or already contained; for
                    // example, "0012" and "A" give "0012-A".
                    printOrder1.setTodayNo(TextUtils.isEmpty(supplierName) || oriTodayNo.contains(supplierName) ? oriTodayNo : (oriTodayNo + "-" + supplierName));
                    // The vertical table layout is used only when the vertical-by-table flag is
                    // set; the three-print setting alone uses printOrderBill.
                    if (SessionManager.getInstance().getConfig().isEnablePrintVerticalByTable()) {
                        getInstance().getPrinter().printVerticalTableBill(printOrder1);
                    } else {
                        getInstance().getPrinter().printOrderBill(printOrder1);
                    }
                    sleepAfterPrint();
                }
            } else {
                getInstance().getPrinter().printOrderBill(printOrder);
            }
        } else if (SessionManager.getInstance().getConfig().getCustomerPrintCount() != 0 || SessionManager.getInstance().getConfig().getKeepPrintCount() != 0) {
            // Either a nonzero customer copy count or a nonzero keep copy count selects the
            // multi-copy print.
            getInstance().getPrinter().printOrderBillCopies(printOrder);
        } else {
            getInstance().getPrinter().printOrderBuyerCopy(printOrder);
        }
    }

    /**
     * Holds the same lock as getPrinter's creation step, so the old transport is released before
     * its replacement is created.
     */
    public synchronized void resetPrinter() {
        if (printer != null) {
            printer.release();
        }
        printer = PrinterFactory.createPrinterTransport();
    }
}
