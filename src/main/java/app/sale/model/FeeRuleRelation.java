/*
 * Mutable link from a batch, and optionally a product, to a rule value, built either empty, with
 * batch and product, or with batch only.
 */
package app.sale.model;

import java.math.BigDecimal;

public class FeeRuleRelation {

    private int batchId;
    private int productId;
    private BigDecimal ruleValue;

    /**
     * Leaves batchId and productId at 0 and ruleValue null until the setters run.
     */
    public FeeRuleRelation() {
    }

    public int getBatchId() {
        return batchId;
    }

    public int getProductId() {
        return productId;
    }

    public BigDecimal getRuleValue() {
        return ruleValue;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRuleValue(BigDecimal ruleValue) {
        this.ruleValue = ruleValue;
    }

    public FeeRuleRelation(int batchId, int productId, BigDecimal ruleValue) {
        super();
        this.batchId = batchId;
        this.productId = productId;
        this.ruleValue = ruleValue;
    }

    /**
     * productId keeps its int default here; for example, new FeeRuleRelation(5, value) gives
     * batchId 5 and productId 0.
     */
    public FeeRuleRelation(int batchId, BigDecimal ruleValue) {
        super();
        this.batchId = batchId;
        this.ruleValue = ruleValue;
    }
}
