/*
 * Holds one goods line of a printed bill: name, remark, supplier, car number, total price, growing
 * region, tags, a map of extra details and basket data. Every field starts null, and setters store
 * what they get without checks.
 */
package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class GoodsLineInfo {
    private String name;
    private String remark;
    private String supplierName;
    private String carNo;
    /**
     * totalPrice is text and is not derived from the details or the basket values here.
     */
    private String totalPrice;
    private String growingRegion;
    /**
     * The map is kept by reference, so its entry order and any later changes by the caller are
     * whatever that map object has.
     */
    private Map<String,String> details;
    /**
     * basketName and basketAmount below are fields of their own; nothing keeps them equal to the
     * name and amount inside basketDetail, so a builder must set both if both are read.
     */
    private BasketDetailInfo basketDetail;
    private String basketName;
    private String basketAmount;
    private String tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getGrowingRegion() {
        return growingRegion;
    }

    public void setGrowingRegion(String growingRegion) {
        this.growingRegion = growingRegion;
    }

    public Map<String,String> getDetails() {
        return details;
    }

    public void setDetails(Map<String,String> details) {
        this.details = details;
    }

    public BasketDetailInfo getBasketDetail() {
        return basketDetail;
    }

    public void setBasketDetail(BasketDetailInfo basketDetail) {
        this.basketDetail = basketDetail;
    }

    public String getBasketName() {
        return basketName;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public String getBasketAmount() {
        return basketAmount;
    }

    public void setBasketAmount(String basketAmount) {
        this.basketAmount = basketAmount;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
