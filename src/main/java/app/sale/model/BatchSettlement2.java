/*
 * Carries one batch's settlement as Gson reads it from JSON: who created it and when, the finance
 * detail rows, the per-item stock records and the money totals. Only plateNumber and sn have
 * setters; the rest are filled by deserialization and read through getters.
 */
package app.sale.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 批次的结算结果
 */

public class BatchSettlement2 {
    private int batchId;
    private String createName;
    private long createTime;

    /**
     * Gson reads the JSON key batchFinanceDetailList into this field; when the key is absent the
     * list stays null, so callers of getDetailList must be ready for null.
     */
    @SerializedName("batchFinanceDetailList")
    private List<BatchFinanceDetail> detailList;

    /**
     * The BigDecimal totals start at zero because the implicit no-argument constructor runs these
     * initializers, so a response that omits one of them still yields a usable value instead of
     * null.
     */
    private BigDecimal totalDiscountAmount /* 扣款 */ = BigDecimal.ZERO;

    /**
     * Filled from the JSON key batchItemSaleList; like detailList it stays null when that key is
     * absent.
     */
    @SerializedName("batchItemSaleList")
    private List<StockRecord> goodsList;

    private String plateNumber; // 车牌号码

    private boolean oldFlag;

    private BigDecimal settleAmount /*应结算 */ = BigDecimal.ZERO;

    private BigDecimal totalGoodsPaymentAmount /*支付 */ = BigDecimal.ZERO;

    private BigDecimal totalSpendAmount /* 花费 */ = BigDecimal.ZERO;

    private String sn;

    private StockRecord summaryData;

    public int getBatchId() {
        return batchId;
    }

    public String getCreateName() {
        return createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<BatchFinanceDetail> getDetailList() {
        return detailList;
    }

    public List<StockRecord> getGoodsList() {
        return goodsList;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public String getSn() {
        return sn;
    }

    public BigDecimal getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public BigDecimal getTotalGoodsPaymentAmount() {
        return totalGoodsPaymentAmount;
    }

    public BigDecimal getTotalSpendAmount() {
        return totalSpendAmount;
    }

    public boolean isOldFlag() {
        return oldFlag;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
