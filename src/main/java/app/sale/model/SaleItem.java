/*
 * SaleItemBase extended with a list of extra fees and a settable weight type; the fee list has no
 * default and may be null.
 */
package app.sale.model;

import java.util.List;

public class SaleItem extends SaleItemBase {

    /**
     * 附加费用
     */
    private List<ExtraFee> extraFeeList;

    private int weightType;

    public List<ExtraFee> getExtraFeeList() {
        return extraFeeList;
    }

    public int getWeightType() {
        return weightType;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }
}
