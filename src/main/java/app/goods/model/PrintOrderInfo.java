/*
 * Holds one order's print record: order number, status, role, printer count, print type, and print
 * time as both text and a number. getKey joins number, role and status into one combined key.
 */
package app.goods.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import print.order.PrintType;

@StabilityInferred(parameters = 0)
public final class PrintOrderInfo {
    public static final int $stable = 8;
    private int orderStatus;
    private String orderNo;
    private int printerCount;
    private String roleName;

    /**
     * Gson fills printTimeStr from JSON print_time; nothing here derives printTime from that
     * string.
     */
    @SerializedName("print_time")
    private String printTimeStr;

    private long printTime;

    private PrintType printType;

    public final String getKey() {
        // Joins the parts with no separator, e.g. orderNo "A1", role "cashier" and status 2 give
        // "A1cashier2"; a null part appears as the text null.
        return orderNo + roleName + orderStatus;
    }

    public final int getOrderStatus() {
        return orderStatus;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final int getPrinterCount() {
        return printerCount;
    }

    public final String getRoleName() {
        return roleName;
    }

    public final long getPrintTime() {
        return printTime;
    }

    public final String getPrintTimeStr() {
        return printTimeStr;
    }

    public final PrintType getPrintType() {
        return printType;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public final void setPrintType(PrintType printType) {
        this.printType = printType;
    }
}
