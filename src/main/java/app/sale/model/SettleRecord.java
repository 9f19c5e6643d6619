/*
 * Describes one settlement record with its batch, car number, supplier, status and timestamps, and
 * can be written with Java serialization. Only some fields have setters; createTime, sellOutTime,
 * settleName, settleTime and sn can only be read here.
 */
package app.sale.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 结算记录
 */

public class SettleRecord implements Serializable {
    private int batchId;
    private int carNo;
    private long createTime;
    private int saleType;
    @Expose(deserialize = false, serialize = false)
    private boolean selected;
    private long sellOutTime;
    private String settleName;
    private long settleTime;
    private String sn;
    private int status;
    private int supplierId;
    private String supplierName;

    public int getBatchId() {
        return batchId;
    }

    public int getCarNo() {
        return carNo;
    }

    public int getSaleType() {
        return saleType;
    }

    public long getSellOutTime() {
        return sellOutTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getSettleName() {
        return settleName;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public String getSn() {
        return sn;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setCarNo(int carNo) {
        this.carNo = carNo;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    /**
     * Setting selected changes no other field; it starts false on construction, and with the
     * Expose exclusion above, JSON input never sets it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
