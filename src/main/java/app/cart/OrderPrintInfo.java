/*
 * Extends OrderDetail with extra values for printing an order: a print serial number, a print time
 * string for the serial-numbered layout, flags for printing the buyer's previous credit and total
 * credit, and the total sale weight. Nothing here computes these values. They are only stored and
 * read back.
 */
package app.cart;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail;

/**
 * 订单打印相关信息
 */
public class OrderPrintInfo extends OrderDetail {
    /**
     * 打印流水号
     */
    private int printSN;
    /**
     * 打印时间, 带流水号版本打印时间
     */
    private String printTimeWithSN;
    /**
     * 是否打印之前欠款
     */
    private boolean enablePrintPreviousCredit;
    /**
     * 是否打印欠款总金额
     */
    private boolean enablePrintBuyerTotalCredit;

    /**
     * Has a getter but no setter in this class, unlike the print fields below.
     */
    private java.math.BigDecimal orderSaleWeight; //订单销售总重量

    public java.math.BigDecimal getOrderSaleWeight() {
        return this.orderSaleWeight;
    }

    /**
     * Reads 0 until setPrintSN is called, because it is a primitive int.
     */
    public int getPrintSN() {
        return printSN;
    }

    public String getPrintTimeWithSN() {
        return printTimeWithSN;
    }

    public boolean isEnablePrintPreviousCredit() {
        return enablePrintPreviousCredit;
    }

    public boolean isEnablePrintBuyerTotalCredit() {
        return enablePrintBuyerTotalCredit;
    }

    public void setPrintSN(int printSN) {
        this.printSN = printSN;
    }

    public void setPrintTimeWithSN(String printTimeWithSN) {
        this.printTimeWithSN = printTimeWithSN;
    }

    public void setEnablePrintPreviousCredit(boolean enablePrintPreviousCredit) {
        this.enablePrintPreviousCredit = enablePrintPreviousCredit;
    }

    public void setEnablePrintBuyerTotalCredit(boolean enablePrintBuyerTotalCredit) {
        this.enablePrintBuyerTotalCredit = enablePrintBuyerTotalCredit;
    }
}
