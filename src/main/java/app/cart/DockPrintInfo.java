/*
 * Carries the values printed on a large-character dock order: customer, operator, times, goods
 * lines, amounts, vehicle and driver, supplier and salespeople. The values are held as plain
 * fields that callers or deserialization fill in. Money totals are kept as preformatted strings,
 * while quantity and weight totals are BigDecimal. The only logic is in getCustomer, which
 * overwrites a temporary customer name, and in toString, which prints a subset of the fields.
 */
package app.cart;

import app.model.NamedValue;

import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 大字菜单
 */

public class DockPrintInfo implements Serializable {

    /**
     * chargeOrderFee (string, optional): 结算优惠 ,
     * createTime (string, optional): 创建日期 ,
     * customer (string, optional): 客户 ,
     * goodsAmount (string, optional): 产品总价 ,
     * LoginUser (string, optional): 操作者 ,
     * printList (Array[GoodsPrintItem], optional): 出货项 ,
     * remark (string, optional): 备注 ,
     * totalAmount (string, optional): 总计 ,
     * plateNumber (string, optional): 车牌号 ,
     * dockNo (string, optional): 大字单号
     */
    private String customer;
    /**
     * Goods lines in print order; the getter and setter hand over the list itself, so changes made
     * by a caller show up here.
     */
    private List<GoodsPrintItem> printList;//所有货品明细
    private String LoginUser;
    private String createTime;
    /**
     * Amounts in this group are strings, so they are printed as given and no arithmetic or
     * rounding is done on them here.
     */
    private String totalAmount;
    private String todayNo;//车次号
    private String goodsAmount;//产品合计
    private String dockNo;
    private String chargeOrderFee;//结算优惠
    private String plateNumber;//车牌号
    private String remark;//备注
    private String chargeOrderFeeRemark;//结算优惠备注
    private long deliveryTime;
    /**
     * Unlike SaleGoods, these BigDecimal totals get no non-null default, so they stay null until
     * set.
     */
    private BigDecimal saleNumber;//数量
    private BigDecimal saleWeight;//规格
    private List<NamedValue> salerList;//业务员列表

    //设置是否所有订单都是货主配送
    private boolean provideByBuyer = true;
    private String supplier;//供应商
    private String personName;//出车人
    private String totalTradeFee;//交易总计

    public String getChargeOrderFee() {
        return chargeOrderFee;
    }

    public String getChargeOrderFeeRemark() {
        return chargeOrderFeeRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Has a side effect: when OrderPrintUtils treats the stored name as temporary, the field
     * itself is overwritten with the fixed name 贵宾客户. Later reads, toString and serialization then
     * see the replacement instead of the name that was set.
     */
    public String getCustomer() {
        if (OrderPrintUtils.isTemporaryCustomerName(customer))
            customer = "贵宾客户";
        return customer;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public String getDockNo() {
        return dockNo;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getLoginUser() {
        return LoginUser;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public List<GoodsPrintItem> getPrintList() {
        return printList;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the field as stored, so the result is null when setSaleNumber was never called;
     * getSaleWeight behaves the same way.
     */
    public BigDecimal getSaleNumber() {
        return saleNumber;
    }

    public BigDecimal getSaleWeight() {
        return saleWeight;
    }

    public List<NamedValue> getSalerList() {
        return salerList;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getTodayNo() {
        return todayNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalTradeFee() {
        return totalTradeFee;
    }

    /**
     * The field starts as true, so an instance whose flag was never set reports true.
     */
    public boolean isProvideByBuyer() {
        return provideByBuyer;
    }

    public void setChargeOrderFee(String chargeOrderFee) {
        this.chargeOrderFee = chargeOrderFee;
    }

    public void setChargeOrderFeeRemark(String chargeOrderFeeRemark) {
        this.chargeOrderFeeRemark = chargeOrderFeeRemark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDockNo(String dockNo) {
        this.dockNo = dockNo;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setLoginUser(String loginUser) {
        LoginUser = loginUser;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setPrintList(List<GoodsPrintItem> printList) {
        this.printList = printList;
    }

    public void setProvideByBuyer(boolean provideByBuyer) {
        this.provideByBuyer = provideByBuyer;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleNumber(BigDecimal saleNumber) {
        this.saleNumber = saleNumber;
    }

    public void setSaleWeight(BigDecimal saleWeight) {
        this.saleWeight = saleWeight;
    }

    public void setSalerList(List<NamedValue> salerList) {
        this.salerList = salerList;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setTodayNo(String todayNo) {
        this.todayNo = todayNo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalTradeFee(String totalTradeFee) {
        this.totalTradeFee = totalTradeFee;
    }

    @Override
    public String toString() {
        // Prints only customer, printList, LoginUser, createTime and todayNo, with todayNo under
        // the label carNo. The customer field is read directly, so the temporary-name replacement
        // shows only after getCustomer has run once.
        return "DockPrintInfo{" +
                "customer='" + customer + '\'' +
                ", printList=" + printList +
                ", LoginUser='" + LoginUser + '\'' +
                ", createTime='" + createTime + '\'' +
                ", carNo='" + todayNo + '\'' +
                '}';
    }
}
