/*
 * Holds one order line's printable values as strings and hands them to the print layout, with a
 * few getters shaping what is shown. The quantity and weight getters turn a value that is not
 * above zero into a dash. isEnablePrintWeight combines the pack type and sale type with session
 * printer settings to decide whether weight appears. Setters store input unchanged, but only some
 * of them return this, so chained calls work through those setters alone.
 */
package print.order;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Printable data for one order line. Values are stored exactly as set. Amount, price and weight
 * getters pass them through OrderPrintUtils.normalizeRedundant on every read, so the fields
 * themselves always keep the raw input.
 */
public class OrderLine implements Serializable {

    /**
     * Every amount, weight and count is kept as a String, so parsing happens only in the getters
     * that call DecimalUtils; the other getters return the text as set.
     */
    private String basketAmount,             // 周转筐金额【收费】
            basketCount,              // 周转筐数量【收费】
            basketName,               // 周转筐名称
            basketUnitPrice,          // 周转筐单价【收费】
            billFee,                  // 开票费
            carNo,
            countUnit,          // 数量单位
            goodsAmount,              // 订单商品金额
            goodsSaleType = "",       // 商品销售方式【称重、包装】
            grossWeight,              // 毛重
            growingRegion,            // 产地
            iceWeight,                // 冰重
            index,                    // 序号
            name,                     // 商品名称
            num,                      // 数量
            packWeight,               // 包重
            price,                    // 单价
            realPackWeight,           // 比率重量，卖出重量
            remark,                   // 备注
            supplierName,             // 供货商简称
            tareWeight,               // 皮重
            totalPackAmount,          // 通货商品金额
            totalPrice,               // 总价【重量*单价】
            totalTradeAmount,         // 物流费【重量*物流费】
            unitPriceUnit,            // 重量单位
            weight;                   // 重量【净重】

    /**
     * Kept only for its getter and setter; nothing else in this class reads it.
     */
    @Deprecated
    private String multiUnit;         // 多单位

    /**
     * Defaults to 0, which isEnablePrintWeight handles like any type other than 1 or 2.
     */
    private int packKindType;         // 包装类型：定重，不定重...

    /**
     * Both flags default to false and are only stored and returned here.
     */
    private boolean isReplenish,      // 是否是补货
            isInclude;                // 总价是否含{物流费+开票费}

    public String getBasketAmount() {
        return basketAmount;
    }

    public String getBasketCount() {
        return basketCount;
    }

    public String getBasketName() {
        return basketName;
    }

    public String getBasketUnitPrice() {
        return basketUnitPrice;
    }

    public String getBillFee() {
        return billFee;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCountUnit() {
        return countUnit;
    }

    /**
     * normalizeRedundant runs on every call, so no getter hands back the raw goods amount, price
     * or totals.
     */
    public String getGoodsAmount() {
        return OrderPrintUtils.normalizeRedundant(goodsAmount);
    }

    public String getGoodsSaleType() {
        return goodsSaleType;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getGrowingRegion() {
        return growingRegion;
    }

    public String getIceWeight() {
        return iceWeight;
    }

    public String getIndex() {
        return index;
    }

    public String getMultiUnit() {
        return multiUnit;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        // Parses the stored text so the check is numeric: "0" or "-2" gives "-", while "3.50"
        // comes back as "3.50", because unlike weight it is not passed through normalizeRedundant.
        BigDecimal numDecimal = DecimalUtils.toBigDecimal(num);
        if (!DecimalUtils.isGreater(numDecimal, BigDecimal.ZERO)) {
            return "-";
        }
        return num;
    }

    public int getPackKindType() {
        return packKindType;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public String getPrice() {
        return OrderPrintUtils.normalizeRedundant(price);
    }

    public String getRealPackWeight() {
        return realPackWeight;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTareWeight() {
        return tareWeight;
    }

    public String getTotalPackAmount() {
        return OrderPrintUtils.normalizeRedundant(totalPackAmount);
    }

    public String getTotalPrice() {
        return OrderPrintUtils.normalizeRedundant(totalPrice);
    }

    public String getTotalTradeAmount() {
        return OrderPrintUtils.normalizeRedundant(totalTradeAmount);
    }

    public String getUnitPriceUnit() {
        return unitPriceUnit;
    }

    public String getWeight() {
        // Weight must parse above zero to be shown: "0" becomes "-", and a positive value is
        // returned after normalizeRedundant, unlike getGrossWeight, getTareWeight and the other
        // weight getters, which return raw text.
        BigDecimal weightDecimal = DecimalUtils.toBigDecimal(weight);
        if (!DecimalUtils.isGreater(weightDecimal, BigDecimal.ZERO)) {
            return "-";
        }
        return OrderPrintUtils.normalizeRedundant(weight);
    }

    /**
     * 按商品的包装类型判断是否打印订单重量：1 定重，2 不定重，其余总是打印
     */
    public boolean isEnablePrintWeight() {
        // Trace: pack type 1 with goodsSaleType "1" prints regardless of config, and pack type 1
        // with any other sale type follows isEnablePrintGoodsWeight. Type 2 follows
        // isEnablePrintGoodsWeight4NonFixed instead. Calling "1".equals(goodsSaleType) keeps a
        // null sale type from throwing and treats it as not "1". The session config is read on
        // each call and skipped when the sale type already matches.
        boolean enablePrint = false;
        if (1 == packKindType) {
            enablePrint = "1".equals(goodsSaleType)
                    || SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight();
        } else if (2 == packKindType) {
            enablePrint = "1".equals(goodsSaleType)
                    || SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight4NonFixed();
        } else {
            // Any pack type other than 1 or 2, including the default 0, always prints weight.
            enablePrint = true;
        }
        return enablePrint;
    }

    /**
     * The flag accessors keep the "is" prefix, while their setters drop it and return this.
     */
    public boolean isInclude() {
        return isInclude;
    }

    public boolean isReplenish() {
        return isReplenish;
    }

    public void setBasketAmount(String basketAmount) {
        this.basketAmount = basketAmount;
    }

    public void setBasketCount(String basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setBasketUnitPrice(String basketUnitPrice) {
        this.basketUnitPrice = basketUnitPrice;
    }

    public void setBillFee(String billFee) {
        this.billFee = billFee;
    }

    /**
     * This setter and the others that return this can be chained, for example
     * setIndex("1").setWeight("2.5"); the void setters cannot take part in such a chain.
     */
    public OrderLine setCarNo(String carNo) {
        this.carNo = carNo;
        return this;
    }

    public void setCountUnit(String countUnit) {
        this.countUnit = countUnit;
    }

    public OrderLine setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
        return this;
    }

    public void setGoodsSaleType(String goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setGrowingRegion(String growingRegion) {
        this.growingRegion = growingRegion;
    }

    public void setIceWeight(String iceWeight) {
        this.iceWeight = iceWeight;
    }

    public OrderLine setInclude(boolean include) {
        isInclude = include;
        return this;
    }

    public OrderLine setIndex(String index) {
        this.index = index;
        return this;
    }

    public void setMultiUnit(String multiUnit) {
        this.multiUnit = multiUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public OrderLine setPackKindType(int packKindType) {
        this.packKindType = packKindType;
        return this;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRealPackWeight(String realPackWeight) {
        this.realPackWeight = realPackWeight;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrderLine setReplenish(boolean replenish) {
        isReplenish = replenish;
        return this;
    }

    public OrderLine setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public void setTareWeight(String tareWeight) {
        this.tareWeight = tareWeight;
    }

    public OrderLine setTotalPackAmount(String totalPackAmount) {
        this.totalPackAmount = totalPackAmount;
        return this;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public OrderLine setTotalTradeAmount(String totalTradeAmount) {
        this.totalTradeAmount = totalTradeAmount;
        return this;
    }

    public void setUnitPriceUnit(String unitPriceUnit) {
        this.unitPriceUnit = unitPriceUnit;
    }

    public OrderLine setWeight(String weight) {
        this.weight = weight;
        return this;
    }
}
