/*
 * Settlement view of one batch: its timing, vehicle, supplier and creator details, the settle
 * amount and its text form, a remark, the batch's stock records with a summary record, and finance
 * detail lines with a total. Both lists are created empty on first read and then reused, so their
 * getters never return null. createTime is the only field with a setter, and settleAmount,
 * summaryData and totalFinanceInfo have no default and may be null.
 */
package app.sale.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SettlementBatch {

    /**
     * 批次时间戳
     */
    private long batchCreateTime;
    private List<BatchFinanceDetail> batchFinanceDetailList;
    /**
     * 批次明细项
     */
    private List<StockRecord> batchItemSaleList;
    /**
     * 车
     */
    private int carNo;
    private String createName;
    private long createTime;
    /**
     * 车牌号
     */
    private String plateNumber;
    /**
     * 备注
     */
    private String remark;
    /**
     * 结算金额
     */
    private BigDecimal settleAmount;
    /**
     * Text form of the settle amount, held separately; nothing here keeps it in step with
     * settleAmount.
     */
    private String settleAmountDesc;
    /**
     * 汇总项
     */
    private StockRecord summaryData;
    /**
     * 供应商名
     */
    private String supplierName;

    /**
     * 汇总项
     */
    private BatchFinanceDetail totalFinanceInfo;

    public long getBatchCreateTime() {
        return batchCreateTime;
    }

    /**
     * Like getBatchItemSaleList, stores the new empty list, so items a caller adds stay on this
     * object.
     */
    public List<BatchFinanceDetail> getBatchFinanceDetailList() {
        if (batchFinanceDetailList == null) {
            batchFinanceDetailList = new ArrayList<>();
        }
        return batchFinanceDetailList;
    }

    public List<StockRecord> getBatchItemSaleList() {
        if (batchItemSaleList == null) {
            batchItemSaleList = new ArrayList<>();
        }
        return batchItemSaleList;
    }

    public int getCarNo() {
        return carNo;
    }

    public String getCreateName() {
        return createName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public String getSettleAmountDesc() {
        return settleAmountDesc;
    }

    public StockRecord getSummaryData() {
        return summaryData;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public BatchFinanceDetail getTotalFinanceInfo() {
        return totalFinanceInfo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
