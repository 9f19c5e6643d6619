/*
 * Settlement result for one batch: its sale items, a remark and a settle amount, all readable
 * through getters only.
 */
package app.sale.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

public class BatchSettlement extends HttpResult {

    private List<SaleItem> batchItemSaleList;
    private String remark;
    /**
     * Defaults to zero, so a missing amount reads as zero rather than null.
     */
    private BigDecimal settleAmount = BigDecimal.ZERO;

    public List<SaleItem> getBatchItemSaleList() {
        return batchItemSaleList;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }
}
