/*
 * Holds one bill record read through getters: amount, batch and record ids, code, type, value,
 * remark and image strings; only value has a setter here.
 */
package app.sale.model;

import java.math.BigDecimal;
import java.util.List;

public class BillBase {
    /**
     * Starts at zero, so getAmount returns zero, not null, when nothing filled it in.
     */
    private BigDecimal amount = BigDecimal.ZERO;
    private int batchId;
    private String code;
    private int id;
    private List<String> imgList;
    private String remark;
    private String type;
    private String value;

    public BigDecimal getAmount() {
        return this.amount;
    }

    public int getBatchId() {
        return this.batchId;
    }

    public String getCode() {
        return this.code;
    }

    public int getId() {
        return this.id;
    }

    public List<String> getImgList() {
        return this.imgList;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
