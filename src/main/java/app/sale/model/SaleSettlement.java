/*
 * Gson maps a sale settlement response onto this subclass of HttpResult, reading the JSON keys
 * saleList, summaryData, saleAmount and discountAmount into the renamed fields below.
 */
package app.sale.model;

import com.google.gson.annotations.SerializedName;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * 销售结算结果
 */

public class SaleSettlement extends HttpResult {

    @SerializedName("saleList")
    private List<SaleItemBase> goodsList;
    @SerializedName("summaryData")
    private SaleItemBase goodsSummary;
    private String plateNumber; // 车牌号码

    /**
     * Both amounts start at zero, so a response that lacks saleAmount or discountAmount still
     * reads as zero rather than null.
     */
    @SerializedName("saleAmount")
    private BigDecimal totalSaleAmount /* 销售金额 */ = BigDecimal.ZERO;
    @SerializedName("discountAmount")
    private BigDecimal totalDiscountAmount /* 扣款 */ = BigDecimal.ZERO;

    public List<SaleItemBase> getGoodsList() {
        return goodsList;
    }

    public SaleItemBase getGoodsSummary() {
        return goodsSummary;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public BigDecimal getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public BigDecimal getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
