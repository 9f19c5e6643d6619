/*
 * Fee rule response carrying dictionary codes for calculation type, finance item and rule, an int
 * rule type, and a list of per-batch or per-product rule values.
 */
package app.sale.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class FeeRule extends HttpResult {

    private String calcTypeDictCode;
    private String financeDictCode;
    private List<FeeRuleRelation> relateList;
    private String ruleDictCode;

    private int ruleType;

    public String getCalcTypeDictCode() {
        return calcTypeDictCode;
    }

    public String getFinanceDictCode() {
        return financeDictCode;
    }

    /**
     * Replaces a null list with an empty one and keeps it, so callers can iterate or add without a
     * null check, and additions stay on this object.
     */
    public List<FeeRuleRelation> getRelateList() {
        if (relateList == null) {
            relateList = new ArrayList<>();
        }
        return relateList;
    }

    public String getRuleDictCode() {
        return ruleDictCode;
    }

    public int getRuleType() {
        return ruleType;
    }
}
