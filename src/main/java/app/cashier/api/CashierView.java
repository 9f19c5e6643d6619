package app.cashier.api;

import android.graphics.Bitmap;

import app.goods.model.CreditCustomerListResult;
import app.model2.PersonalInventoryDetail;
import app.print2.PrintSheet;
import app.print2.SaleStatList4NoDuty;
import app.print2.SaleStatPrintList;
import app.printer3.PrinterConnection;
import app.report.DailyStatisticsResult;
import app.sale.model.BatchSummary;
import app.sale.model.PrintReceipt;
import app.sale.model.SettleBatch;
import app.sale.model.SettlementBatch;
import app.sale.model.SettlementBatch2;
import app.cart.DockPrintInfo;

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PrintableOrderBill;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext.SalesStatRequest;

import java.util.List;

import print.OrderReceipt;
import print.basket.BasketPrintReceipt;
import print.order.PrintOrder;

/**
 * The PrinterConnection here is app.printer3.PrinterConnection, not the same-named interface in
 * this package.
 */
public interface CashierView {

    void showPayment(DailyStatisticsResult dailyStatistics);

    void printImage(Bitmap bitmap, boolean endPaper);

    PrinterConnection getConnection();

    PrinterPermissionHelper getPermissions();

    boolean isReady();

    boolean isLargeFont();

    boolean hasPrinterConnection();

    /**
     * The five booleans are positional: disableLoading, hadBarcode, printBasketDetail,
     * onlyPrintBasketDetail, replaceLocalBarcode. Swapping two compiles silently.
     */
    boolean printReceipt(DockPrintInfo printInfo, boolean disableLoading, boolean hadBarcode, boolean printBasketDetail, boolean onlyPrintBasketDetail, boolean replaceLocalBarcode);

    boolean canPayWith(PrintOrder item);

    /**
     * The two strings are positional too: sign comes before ddd.
     */
    boolean checkAndPrint(boolean endPaperPrinting, String sign, String ddd, List<BuyerDetailCreditBean> buyerDetailCreditBeen);

    boolean checkDiscount(boolean noBasket, boolean needBuild, int inx, SaleStatPrintList sortedInfo);

    void showInfo(String orderType, CashierOrderReport cashierOrderReport);

    boolean canShowBillDetail(boolean needBuildPrintingData, CashierSummary cashierSummary);

    void showOrderDetail(SettlementBatch order);

    void showOption(int left, PrintSheet task);

    void showExtension(SalesStatRequest next);

    void showDetailList(SettleBatch head);

    void showRecord(PrintOrder isMissingHeader);

    boolean canAddItem(CreditCustomerListResult record);

    boolean checkCreditRecords(boolean isPrintCustomer, long buyerUid, List<CashierOrder4> creditRecords);

    /**
     * This takes DockPrintInfo plus four positional booleans.
     */
    boolean canPrint(DockPrintInfo printInfo, boolean printingWaterBill, boolean buyerCredit, boolean productDetail, boolean basketDetail);

    boolean canSelectItem(PrintOrder fallbackPrintOrder);

    boolean canSubmit(PrintOrder order);

    boolean canRefund(PrintOrder order);

    boolean canPrintOrder(PrintableOrderBill bill);

    /**
     * Same parameters as printImage, but this one returns a boolean result.
     */
    boolean canPrintImage(Bitmap bitmap, boolean endPaper);

    void showBatch(PersonalInventoryDetail defaultDetail);

    void showSummary(SettlementBatch2 settlementBatch);

    void showStatistics(boolean endPaper, String title, CreditOrderReport creditOrderReport);

    void showSettings(BasketPrintReceipt basketPrintSetting);

    void clearView();

    /**
     * Takes the same RepayMergePrintResult as canPrintMerge; callers must pick by name.
     */
    boolean canPrintRepay(RepayMergePrintResult mergePrintData);

    void showDetail(SettleBatch data);

    void showBatchSale(PrintReceipt item);

    void showSalesDetail(BatchSummary item);

    void showNotice(OrderReceipt bill);

    boolean handleEmptyGoods(PrintOrder item);

    boolean printSettlement(PrintOrder printOrder);

    void showCashierReport(String orderType, CreditOrderReport report);

    /**
     * The boolean comes first, then orderType, unlike showCashierReport.
     */
    void showCashierStatistics(boolean isMissingHeader, String orderType, CreditOrderReport report);

    SupportChecker getSupportChecker();

    void showReport(String orderType, SaleOrderReport saleOrderReport);

    boolean checkOption(int left, SaleStatList4NoDuty sortedInfo);

    boolean canPrintMerge(RepayMergePrintResult mergePrintData);

    void showDialog(String s, String printSpType);

    void release();
}
