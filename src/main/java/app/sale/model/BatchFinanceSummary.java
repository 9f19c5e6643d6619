/*
 * Holds a list of batch finance details and a total spend amount, both readable through getters
 * only.
 */
package app.sale.model;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.math.BigDecimal;
import java.util.List;

public class BatchFinanceSummary extends HttpResult {

    /**
     * Gson fills this from the JSON key batchFinanceDetailList and leaves it null when that key is
     * absent.
     */
    @SerializedName("batchFinanceDetailList")
    private List<BatchFinanceDetail> detailList;

    private BigDecimal totalSpendAmount = BigDecimal.ZERO;

    public List<BatchFinanceDetail> getDetailList() {
        return detailList;
    }

    public BigDecimal getTotalSpendAmount() {
        return totalSpendAmount;
    }
}
