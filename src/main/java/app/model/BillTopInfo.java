/*
 * Holds the heading part of a printed bill as text fields (titles, times, numbers, the names of
 * stall, customer, supplier and market, and a remark), plus one static helper that turns an order
 * status text into a voucher name. Fields start null and setters store values unchecked. The times
 * are strings, so their format is whatever the caller wrote.
 */
package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class BillTopInfo {

    /** The voucher name for an order status text (OrderPrintUtils.getOrderStatusText); other texts pass through. */
    public static String toVoucherName(String statusText) {
        // The literal is on the left of equals, so a null status text is never dereferenced; null
        // fails both tests and comes back as null.
        if ("赊欠".equals(statusText)) {
            // For example, toVoucherName("赊欠") returns "赊欠凭证", while "赊欠 " with a trailing space
            // does not match and is returned unchanged.
            return "赊欠凭证";
        }
        if ("已作废".equals(statusText)) {
            return "作废凭证";
        }
        // Any text other than the two exact matches, including an empty string, is returned as it
        // came in.
        return statusText;
    }
    private String title;
    /**
     * timeLabel and issueTimeLabel are separate from the times they may label; nothing here pairs
     * a label with billTime, issueTime or deliveryTime.
     */
    private String timeLabel;
    private String subTitle;
    private String issueTimeLabel;
    private String issueTime;
    private String deliveryTime;
    /**
     * This ticketNo is independent of the ticketNo in ItemListData; setting one does not set the
     * other.
     */
    private String ticketNo;
    private String memoNo;
    private String stallName;
    private String customerName;
    private String buyerCarNo;
    private String printMarketName;
    private String marketTitle;
    private String customerPhone;
    private String supplierName;
    private String remark;
    private String billTime;
    private String printSn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIssueTimeLabel() {
        return issueTimeLabel;
    }

    public void setIssueTimeLabel(String issueTimeLabel) {
        this.issueTimeLabel = issueTimeLabel;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getMemoNo() {
        return memoNo;
    }

    public void setMemoNo(String memoNo) {
        this.memoNo = memoNo;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBuyerCarNo() {
        return buyerCarNo;
    }

    public void setBuyerCarNo(String buyerCarNo) {
        this.buyerCarNo = buyerCarNo;
    }

    public String getPrintMarketName() {
        return printMarketName;
    }

    public void setPrintMarketName(String printMarketName) {
        this.printMarketName = printMarketName;
    }

    public String getMarketTitle() {
        return marketTitle;
    }

    public void setMarketTitle(String marketTitle) {
        this.marketTitle = marketTitle;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getPrintSn() {
        return printSn;
    }

    public void setPrintSn(String printSn) {
        this.printSn = printSn;
    }

    /**
     * copyTitle also exists on BillBottomInfo and ItemListData, each with its own value, so a copy
     * title meant for every section must be set on each object.
     */
    private String copyTitle;

    public String getCopyTitle() {
        return copyTitle;
    }

    public void setCopyTitle(String copyTitle) {
        this.copyTitle = copyTitle;
    }
}
