/*
 * Abstract base for a cashier order record, filled from JSON through the Gson names declared on
 * its fields; subclasses supply getMemoNo and isDockOrder. Many getters fill gaps rather than
 * return raw fields: most amounts pass through BigDecimalUtils.nonNullDecimal, and empty
 * order-level values fall back to the first line item in dkSaleOrderDetailVoLst (order number,
 * creation time, today number) or are built from all items (suppliers). getDkSaleOrderDetailVoLst,
 * getPayMethodAmountList, getSuppliers and getTodayNo write what they compute back into fields, so
 * the first call fixes later results until a setter replaces them. orderType "5" hides the item
 * list from the getters that go through getDkSaleOrderDetailVoLst, but not from getOrderNo or
 * getOriginItemList, which read the field directly.
 */
package com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import app.cart.OrderPrintInfo;
import app.cart.PayMethodAmount;
import app.util2.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class CashierOrder extends HttpResult {
    private BigDecimal beforeCreditAmount;
    /**
     * Filled from the JSON key "plateNumber1"; getBuyerCarNo falls back to buyerPlateNumber when
     * this is null or empty.
     */
    @SerializedName("plateNumber1")
    private String buyerCarNo;
    private BigDecimal buyerCreditAmount;
    private String buyerName;
    private String buyerPhone;
    private String buyerPlateNumber;
    private int buyerUid;
    private String cashierName;
    private BigDecimal chargeOrderFree;
    private String createName;
    private String createOrderName;
    private int createOrderUid;
    private long createTime;
    private BigDecimal creditAmount;
    private long deliveryTime;
    private BigDecimal discountAmount;
    /**
     * Line items, read from JSON key "orderItemLst"; the source for the fallbacks in getOrderNo,
     * getTodayNo, getSuppliers and both creation-time getters.
     */
    @SerializedName("orderItemLst")
    private List<SaleOrder2> dkSaleOrderDetailVoLst;
    private boolean enable;
    private BigDecimal excludeDkOrderFeeOriginOrderSaleAmount;
    private int handId;
    /**
     * Starts as an empty list, so getImgs returns non-null until setImgs is given null.
     */
    private List<String> imgs = new ArrayList();
    /**
     * Read from JSON key "todayOrder".
     */
    @SerializedName("todayOrder")
    private boolean isTodayOrderFlag;
    private String mainBuyerName;
    @SerializedName("memoOrderVoList")
    private List<OrderPrintInfo> memoOrderList;
    private long orderCreateTime;
    private BigDecimal orderDiscountAmount;
    private String orderNo;
    private BigDecimal orderSaleAmount;
    private BigDecimal orderSaleNumber;
    private int orderStatus;
    private BigDecimal orderTradeFee;
    private String originOrderNo;
    private BigDecimal originOrderSaleAmount;
    /**
     * Read from JSON key "paymentAmount"; getPayAmount passes it through nonNullDecimal.
     */
    @SerializedName("paymentAmount")
    private BigDecimal payAmount;
    /**
     * Package-private and unannotated; getPayMethodAmountList creates and stores an empty list on
     * first use when it is null.
     */
    List<PayMethodAmount> payMethodAmountList;
    private int payStatus;
    private String personName;
    private BigDecimal refundAmount;
    private BigDecimal remainPrestoreAmount;
    private String remark;
    private String reserverPersonName;
    private String reserverPersonPhone;
    private long reserverTime;
    private BigDecimal returnPaymentAmount;
    private int saleId;
    private String salerName;
    private String suppliers;
    private int todayNo;
    private long updateTime;
    private boolean validateStock;
    @Deprecated
    private BigDecimal waitPayAmount;
    /**
     * Defaults to 0, which isProvideByBuyer treats as true; any other value makes it false.
     */
    private int chargeOrderFeeType = 0;
    private String chargeOrderFeeRemark = "";
    /**
     * Defaults to "1"; the value "5" makes getDkSaleOrderDetailVoLst return a fresh empty list.
     */
    private String orderType = "1";
    /**
     * Each new instance draws its own random UUID string; setOriginUUID replaces it.
     */
    protected String originUUID = UUID.randomUUID().toString();

    public BigDecimal getBeforeCreditAmount() {
        return this.beforeCreditAmount;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so buyerCarNo "" with buyerPlateNumber "A1"
     * returns "A1". If both are null, the result is null.
     */
    public String getBuyerCarNo() {
        return TextUtils.isEmpty(this.buyerCarNo) ? this.buyerPlateNumber : this.buyerCarNo;
    }

    public BigDecimal getBuyerCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(this.buyerCreditAmount);
    }

    /**
     * Maps null to "", so isTempBuyer and other callers never receive null.
     */
    public String getBuyerName() {
        String buyerName = this.buyerName;
        return buyerName == null ? "" : buyerName;
    }

    public String getBuyerPhone() {
        return this.buyerPhone;
    }

    public int getBuyerUid() {
        return this.buyerUid;
    }

    /**
     * A createTime of zero or less gives "" instead of formatting that value as a date.
     */
    public String getCashierDisplayTime() {
        long createTime = this.createTime;
        return createTime > 0 ? DateUtils.formatDateTimeSecond(createTime) : "";
    }

    /**
     * Clamps non-positive times to 0. For example, -5 returns 0 and 1000 returns 1000.
     */
    public long getCashierLongTime() {
        long createTime = this.createTime;
        if (createTime <= 0) {
            return 0;
        }
        return createTime;
    }

    public String getCashierName() {
        return this.cashierName;
    }

    public String getChargeOrderFeeRemark() {
        return this.chargeOrderFeeRemark;
    }

    public int getChargeOrderFeeType() {
        return this.chargeOrderFeeType;
    }

    public BigDecimal getChargeOrderFree() {
        return BigDecimalUtils.nonNullDecimal(this.chargeOrderFree);
    }

    public String getCreateName() {
        return this.createName;
    }

    public String getCreateOrderName() {
        return this.createOrderName;
    }

    public int getCreateOrderUid() {
        return this.createOrderUid;
    }

    /**
     * Formats orderCreateTime as a date only. When that time is not positive, or formatting gives
     * an empty string, it uses the first line item's creation time instead. Because it goes
     * through getDkSaleOrderDetailVoLst, an orderType "5" order never takes the fallback and
     * returns "".
     */
    public String getCreateTimeShowDock() {
        String formatted;
        if (this.orderCreateTime > 0) {
            formatted = DateUtils.formatDateOnly(new Date(this.orderCreateTime));
        } else {
            formatted = "";
        }
        if (TextUtils.isEmpty(formatted)) {
            List<SaleOrder2> dkSaleOrderDetailVoLst = getDkSaleOrderDetailVoLst();
            if (dkSaleOrderDetailVoLst != null && !dkSaleOrderDetailVoLst.isEmpty()) {
                Long createTime = dkSaleOrderDetailVoLst.get(0).getOrderCreateTime();
                if (createTime.longValue() > 0) {
                    return DateUtils.formatDateOnly(new Date(createTime.longValue()));
                }
            }
        }
        return formatted;
    }

    public BigDecimal getCreditAmount() {
        return BigDecimalUtils.nonNullDecimal(this.creditAmount);
    }

    public long getDeliveryTime() {
        return this.deliveryTime;
    }

    public BigDecimal getDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(this.discountAmount);
    }

    /**
     * For type "5", it returns a new empty list on each call and leaves the field untouched.
     * Otherwise it replaces a null field with a stored empty list, so the caller gets the live
     * list and any additions change this order's items.
     */
    public List<SaleOrder2> getDkSaleOrderDetailVoLst() {
        if ("5".equals(this.orderType)) {
            return new ArrayList(0);
        }
        if (this.dkSaleOrderDetailVoLst == null) {
            this.dkSaleOrderDetailVoLst = new ArrayList(0);
        }
        return this.dkSaleOrderDetailVoLst;
    }

    public BigDecimal getExcludeDkOrderFeeOriginOrderSaleAmount() {
        return this.excludeDkOrderFeeOriginOrderSaleAmount;
    }

    public List<String> getImgs() {
        return this.imgs;
    }

    public String getMainBuyerName() {
        return TextUtils.isEmpty(this.mainBuyerName) ? "" : this.mainBuyerName;
    }

    /**
     * Wraps a non-empty name in parentheses ("ABC" becomes "(ABC)"). Null or empty gives "", not
     * "()".
     */
    public String getMainBuyerNameWithBracket() {
        return TextUtils.isEmpty(this.mainBuyerName) ? "" : "(" + this.mainBuyerName + ")";
    }

    public abstract int getMemoNo();

    public List<OrderPrintInfo> getMemoOrderList() {
        return this.memoOrderList;
    }

    public long getOrderCreateTime() {
        return this.orderCreateTime;
    }

    /**
     * Uses the same fallback chain as getCreateTimeShowDock but formats date and time to the
     * second. A type "5" order falls back to nothing and returns "".
     */
    public String getOrderCreateTimeFromDetail() {
        String formatted;
        long localeTimeStamp = this.orderCreateTime;
        if (localeTimeStamp > 0) {
            formatted = DateUtils.formatDateTimeSecond(localeTimeStamp);
        } else {
            formatted = "";
        }
        if (TextUtils.isEmpty(formatted)) {
            List<SaleOrder2> dkSaleOrderDetailVoLst = getDkSaleOrderDetailVoLst();
            if (dkSaleOrderDetailVoLst != null && !dkSaleOrderDetailVoLst.isEmpty()) {
                Long createTime = dkSaleOrderDetailVoLst.get(0).getOrderCreateTime();
                if (createTime.longValue() > 0) {
                    formatted = DateUtils.formatDateTimeSecond(createTime.longValue());
                }
            }
        }
        return formatted;
    }

    public BigDecimal getOrderDiscountAmount() {
        return BigDecimalUtils.nonNullDecimal(this.orderDiscountAmount);
    }

    /**
     * An empty orderNo falls back to the first item's order number. It reads the field directly,
     * not through getDkSaleOrderDetailVoLst, so type "5" orders still take this fallback.
     */
    public String getOrderNo() {
        if (!TextUtils.isEmpty(this.orderNo)) {
            return this.orderNo;
        }
        List<SaleOrder2> detailList = this.dkSaleOrderDetailVoLst;
        return (detailList == null || detailList.isEmpty()) ? "" : this.dkSaleOrderDetailVoLst.get(0).getOrderNo();
    }

    public BigDecimal getOrderSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(this.orderSaleAmount);
    }

    public BigDecimal getOrderSaleNumber() {
        return BigDecimalUtils.nonNullDecimal(this.orderSaleNumber);
    }

    public int getOrderStatus() {
        return this.orderStatus;
    }

    public BigDecimal getOrderTradeFee() {
        return BigDecimalUtils.nonNullDecimal(this.orderTradeFee);
    }

    public String getOrderType() {
        return this.orderType;
    }

    /**
     * Returns the raw field, which may be null, and ignores orderType, unlike
     * getDkSaleOrderDetailVoLst.
     */
    public List<SaleOrder2> getOriginItemList() {
        return this.dkSaleOrderDetailVoLst;
    }

    public String getOriginOrderNo() {
        return this.originOrderNo;
    }

    public BigDecimal getOriginOrderSaleAmount() {
        return BigDecimalUtils.nonNullDecimal(this.originOrderSaleAmount);
    }

    public String getOriginUUID() {
        return this.originUUID;
    }

    public BigDecimal getPayAmount() {
        return BigDecimalUtils.nonNullDecimal(this.payAmount);
    }

    /**
     * The returned list is stored in the field, so callers can add payment entries to it directly.
     */
    public List<PayMethodAmount> getPayMethodAmountList() {
        if (this.payMethodAmountList == null) {
            this.payMethodAmountList = new ArrayList();
        }
        return this.payMethodAmountList;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public String getPersonName() {
        return this.personName;
    }

    public BigDecimal getRefundAmount() {
        return BigDecimalUtils.nonNullDecimal(this.refundAmount);
    }

    /**
     * Unlike most amount getters, it is not passed through nonNullDecimal, so it can return null.
     */
    public BigDecimal getRemainPrestoreAmount() {
        return this.remainPrestoreAmount;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getReserverPersonName() {
        return this.reserverPersonName;
    }

    public String getReserverPersonPhone() {
        return this.reserverPersonPhone;
    }

    public long getReserverTime() {
        return this.reserverTime;
    }

    /**
     * Also returned raw, so it may be null.
     */
    public BigDecimal getReturnPaymentAmount() {
        return this.returnPaymentAmount;
    }

    public int getSaleId() {
        return this.saleId;
    }

    public String getSalerName() {
        return this.salerName;
    }

    /**
     * Builds the value only when suppliers is empty and the item list is non-empty. It collects
     * distinct non-null supplier names into a HashSet, so their order is not fixed. The result is
     * cached in the field. For example, names {"A","B"} become "[A, B]", and stripping the
     * brackets gives "A, B". No names gives "[]" and then "", which stays empty, so the next call
     * rebuilds it.
     */
    public String getSuppliers() {
        if (TextUtils.isEmpty(this.suppliers) && getDkSaleOrderDetailVoLst() != null && !getDkSaleOrderDetailVoLst().isEmpty()) {
            Set supplierNames = new HashSet();
            for (SaleOrder2 saleOrder : getDkSaleOrderDetailVoLst()) {
                if (saleOrder.getSupplierName() != null) {
                    supplierNames.add(saleOrder.getSupplierName());
                }
            }
            this.suppliers = Arrays.toString(supplierNames.toArray());
            // strip the surrounding brackets from Arrays.toString
            if (this.suppliers.length() >= 2) {
                String suppliers = this.suppliers;
                this.suppliers = suppliers.substring(1, suppliers.length() - 1);
            }
        }
        return this.suppliers;
    }

    /**
     * Treats 0 as unset. It then takes the first line item's today number and caches it, or stays
     * 0 if there are no items or the type is "5". A value that is still 0 is looked up again on
     * the next call.
     */
    public int getTodayNo() {
        if (this.todayNo == 0) {
            this.todayNo = (getDkSaleOrderDetailVoLst() == null || getDkSaleOrderDetailVoLst().isEmpty()) ? 0 : getDkSaleOrderDetailVoLst().get(0).getTodayNo().intValue();
        }
        return this.todayNo;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public BigDecimal getWaitPayAmount() {
        return BigDecimalUtils.nonNullDecimal(this.waitPayAmount);
    }

    public abstract boolean isDockOrder();

    public boolean isEnable() {
        return this.enable;
    }

    /**
     * True only for a positive handId; 0 or negative means not a hand account.
     */
    public boolean isHandAccount() {
        return this.handId > 0;
    }

    public boolean isProvideByBuyer() {
        return this.chargeOrderFeeType == 0;
    }

    /**
     * Goes through getBuyerName, so a null name is checked as "".
     */
    public boolean isTempBuyer() {
        return OrderPrintUtils.isTemporaryCustomerName(getBuyerName());
    }

    public boolean isTodayOrderFlag() {
        return this.isTodayOrderFlag;
    }

    public boolean isValidateStock() {
        return this.validateStock;
    }

    public void setBuyerCreditAmount(BigDecimal buyerCreditAmount) {
        this.buyerCreditAmount = buyerCreditAmount;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setBuyerUid(int buyerUid) {
        this.buyerUid = buyerUid;
    }

    /**
     * Returns this so calls can be chained, as do setOrderNo and setOrderType; the other setters
     * return void.
     */
    public CashierOrder setCashierName(String cashierName) {
        this.cashierName = cashierName;
        return this;
    }

    public void setChargeOrderFeeRemark(String chargeOrderFeeRemark) {
        this.chargeOrderFeeRemark = chargeOrderFeeRemark;
    }

    public void setChargeOrderFeeType(int chargeOrderFeeType) {
        this.chargeOrderFeeType = chargeOrderFeeType;
    }

    public void setChargeOrderFree(BigDecimal chargeOrderFree) {
        this.chargeOrderFree = chargeOrderFree;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Replacing the items does not clear suppliers or todayNo already cached from the old list.
     */
    public void setDkSaleOrderDetailVoLst(List<SaleOrder2> dkSaleOrderDetailVoLst) {
        this.dkSaleOrderDetailVoLst = dkSaleOrderDetailVoLst;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public CashierOrder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void setOrderSaleAmount(BigDecimal orderSaleAmount) {
        this.orderSaleAmount = orderSaleAmount;
    }

    /**
     * Still writes the field that getOrderSaleNumber reads.
     */
    @Deprecated
    public void setOrderSaleNumber(BigDecimal orderSaleNumber) {
        this.orderSaleNumber = orderSaleNumber;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public CashierOrder setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public void setOriginOrderNo(String originOrderNo) {
        this.originOrderNo = originOrderNo;
    }

    public void setOriginOrderSaleAmount(BigDecimal originOrderSaleAmount) {
        this.originOrderSaleAmount = originOrderSaleAmount;
    }

    public void setOriginUUID(String originUUID) {
        this.originUUID = originUUID;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRemainPrestoreAmount(BigDecimal remainPrestoreAmount) {
        this.remainPrestoreAmount = remainPrestoreAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReserverPersonName(String reserverPersonName) {
        this.reserverPersonName = reserverPersonName;
    }

    public void setReserverPersonPhone(String reserverPersonPhone) {
        this.reserverPersonPhone = reserverPersonPhone;
    }

    public void setReserverTime(long reserverTime) {
        this.reserverTime = reserverTime;
    }

    public void setReturnPaymentAmount(BigDecimal returnPaymentAmount) {
        this.returnPaymentAmount = returnPaymentAmount;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setSuppliers(String suppliers) {
        this.suppliers = suppliers;
    }

    public void setTodayNo(int todayNo) {
        this.todayNo = todayNo;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setValidateStock(boolean validateStock) {
        this.validateStock = validateStock;
    }
}
