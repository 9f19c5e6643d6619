/*
 * Defines what the cashier screens need from a receipt printer. It covers readiness, font and
 * connection checks, access to the connection, the low-level driver and a support checker, and a
 * print method for each document kind, such as receipts, bills, credit and repayment statements,
 * shift hand-over summaries, batch settlements and sale statistics. Methods that return boolean
 * hand a result back to the caller; the void ones give the caller nothing to check.
 */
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
 * A receipt printer's print API. The PrinterConnection here is app.printer3.PrinterConnection,
 * not the same-named interface in this package.
 */
public interface CashierView {

    void printDailyStatistics(DailyStatisticsResult dailyStatistics);

    void printImage(Bitmap bitmap, boolean endPaper);

    PrinterConnection getConnection();

    PrinterPermissionHelper getPermissions();

    boolean isReady();

    boolean isLargeFont();

    boolean hasPrinterConnection();

    /**
     * The five booleans are positional: withoutPrice, withPrice, withTotal, withPriceAndTotal,
     * delivery. Swapping two compiles silently.
     */
    boolean printReceipt(DockPrintInfo printInfo, boolean withoutPrice, boolean withPrice, boolean withTotal, boolean withPriceAndTotal, boolean delivery);

    /**
     * printBillTable, printVerticalTableBill, printOrderBill, printOrderBillCopies,
     * handleEmptyGoods and printSettlementTitle all take a PrintOrder and return boolean;
     * printOrderBuyerCopy also takes one but returns nothing.
     */
    boolean printBillTable(PrintOrder order);

    /**
     * The two strings are positional too: buyerName comes before phone.
     */
    boolean printBuyerCreditSummary(boolean mergedBuyer, String buyerName, String phone, List<BuyerDetailCreditBean> orders);

    boolean printSaleStatistics(boolean isOnDutyRange, boolean isGoodsRange, int receiptType, SaleStatPrintList printList);

    void printModifiedOrders(String title, CashierOrderReport report);

    /**
     * The CashierSummary from CashierStatisticsApi's shift statistics call or hand-over call can
     * be passed here, with history as a separate flag.
     */
    boolean printHandOverSummary(boolean history, CashierSummary summary);

    void printCarSettlement(SettlementBatch settlement);

    void printSaleDetailSheet(int statisticalMode, PrintSheet sheet);

    void printMemo(SalesStatRequest request);

    /**
     * printSettlementDetail is overloaded on SettleBatch and SettlementBatch2. The compile-time
     * type of the argument picks the overload, and a bare null argument does not compile because
     * the call is ambiguous.
     */
    void printSettlementDetail(SettleBatch batch);

    void printOrderBuyerCopy(PrintOrder order);

    boolean printCreditCustomerList(CreditCustomerListResult creditList);

    boolean printSpendList(boolean isExpense, long printTime, List<CashierOrder4> records);

    /**
     * This takes DockPrintInfo plus four positional booleans.
     */
    boolean printDockBySupplier(DockPrintInfo printInfo, boolean withoutPrice, boolean withPrice, boolean withTotal, boolean withPriceAndTotal);

    boolean printVerticalTableBill(PrintOrder order);

    boolean printOrderBill(PrintOrder order);

    boolean printOrderBillCopies(PrintOrder order);

    boolean printBuyerCreditBill(PrintableOrderBill bill);

    /**
     * Takes the same bitmap and endPaper pair as printImage, but returns a boolean.
     */
    boolean initAndPrintImage(Bitmap bitmap, boolean endPaper);

    void printPurchaseReceipt(PersonalInventoryDetail detail);

    void printSettlementDetail(SettlementBatch2 settlementBatch);

    void printCreditStatement(boolean showSupplierColumn, String title, CreditOrderReport report);

    void printBasketReceipt(BasketPrintReceipt receipt);

    void printTestPage();

    /**
     * Takes the same RepayMergePrintResult as printRepayReceipt; this one also prints the buyer's
     * total credit.
     */
    boolean printRepayReceiptWithTotalCredit(RepayMergePrintResult mergePrintData);

    /**
     * Takes the same SettleBatch type as the printSettlementDetail overload, so both accept the
     * same object at a call site.
     */
    void printBatchSettlement(SettleBatch data);

    /**
     * The PrintReceipt from BatchSettlementApi.getBatchSaleForPrint can be passed here.
     */
    void printBatchSaleStatistics(PrintReceipt item);

    /**
     * Fits the BatchSummary from BatchSettlementApi.getBatchProductSaleForPrint.
     */
    void printBatchSaleDetail(BatchSummary item);

    void printOrderReceipt(OrderReceipt receipt);

    boolean handleEmptyGoods(PrintOrder item);

    boolean printSettlementTitle(PrintOrder printOrder);

    /**
     * printCreditStatement, this method and printRepaymentStatement all take a CreditOrderReport
     * with a title; only the other two add the showSupplierColumn flag.
     */
    void printCashierList(String title, CreditOrderReport report);

    /**
     * The boolean comes first, then title, unlike printCashierList.
     */
    void printRepaymentStatement(boolean showSupplierColumn, String title, CreditOrderReport report);

    SupportChecker getSupportChecker();

    void printSalesSummary(String title, SaleOrderReport report);

    /**
     * The no-duty variant takes a page type and its own list type in place of the duty-range and
     * goods-range flags of printSaleStatistics.
     */
    boolean printSaleStatistics4NoDuty(int pageType, SaleStatList4NoDuty printList);

    /**
     * Fits the result of CashierStatisticsApi.getRepayMergePrint.
     */
    boolean printRepayReceipt(RepayMergePrintResult mergePrintData);

    void printElectronicStatement(String buyerName, String qrCode);

    void release();
}
