/*
 * Carries the preformatted text and the amounts for one goods line on a printed order. Nearly all
 * members are plain holders set by whoever builds the line. The only logic is isEnablePrintWeight,
 * which combines packType and goodsSaleType with the session configuration to decide whether the
 * weight appears. Because its fields are declared after the method, goodsSaleType keeps its ""
 * default until a setter replaces it.
 */
package app.cart;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.telvito.calculate.entity.OrderConstant;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsPrintItem implements Serializable {

    //商品名称
    private String goodsName;

    //包装规格
    private String packUnitPriceUnit;

    //商品类别名称
    private String categoryName;

    //包装类型
    private int packType;

    //备注
    private String remark;

    //车牌号
    private String carNo;

    // 商品所属供应商
    private String goodsSupplier;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPackUnitPriceUnit() {
        return packUnitPriceUnit;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPackType() {
        return packType;
    }

    // 按包装类型和售卖方式决定是否打印重量
    public boolean isEnablePrintWeight() {
        // Quantitative packs print the weight when goodsSaleType is "1" or the session's
        // isEnablePrintGoodsWeight flag is on. Free packs use isEnablePrintGoodsWeight4NonFixed
        // instead. Every other packType always prints. Example: a free pack with goodsSaleType ""
        // and that flag off gives false. The SessionManager config is read on each call, so the
        // result follows setting changes. Writing "1".equals means a null sale type simply fails
        // to match.
        if (OrderConstant.PACK_TYPE_QUANTITATIVE == packType) {
            return "1".equals(goodsSaleType) || (SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight());
        } else if (OrderConstant.PACK_TYPE_FREE == packType) {
            return "1".equals(goodsSaleType) || (SessionManager.getInstance().getConfig().isEnablePrintGoodsWeight4NonFixed());
        } else {
            return true;
        }
    }

    public String getRemark() {
        return remark;
    }

    //商品总重量
    private String weightPrint;

    //数量
    private String numPrint;

    //批次号
    private String batchPrint;

    //商品单价
    private String unitPrice;

    //商品小计
    private BigDecimal subTotalAmount;

    //商品总金额
    private BigDecimal goodsAmount;

    // 多计量单位价格等
    private String multiUnit;
    // 数量单位
    private String numberUnit;
    // 商品售卖方式
    private String goodsSaleType = "";
    // 价格单位
    private String unitPriceUnit = "";

    public String getWeightPrint() {
        return weightPrint;
    }

    public String getNumPrint() {
        return numPrint;
    }

    public String getBatchPrint() {
        return batchPrint;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * The amount getters return the stored values without null substitution, so an unset amount
     * comes back null.
     */
    public BigDecimal getSubTotalAmount() {
        return subTotalAmount;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPackUnitPriceUnit(String packUnitPriceUnit) {
        this.packUnitPriceUnit = packUnitPriceUnit;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWeightPrint(String weightPrint) {
        this.weightPrint = weightPrint;
    }

    public void setNumPrint(String numPrint) {
        this.numPrint = numPrint;
    }

    public void setBatchPrint(String batchPrint) {
        this.batchPrint = batchPrint;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setSubTotalAmount(BigDecimal subTotalAmount) {
        this.subTotalAmount = subTotalAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getMultiUnit() {
        return multiUnit;
    }

    public void setMultiUnit(String multiUnit) {
        this.multiUnit = multiUnit;
    }

    public String getGoodsSaleType() {
        return goodsSaleType;
    }

    public void setGoodsSaleType(String goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }

    public String getUnitPriceUnit() {
        return unitPriceUnit;
    }

    public void setUnitPriceUnit(String unitPriceUnit) {
        this.unitPriceUnit = unitPriceUnit;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getNumberUnit() {
        return numberUnit;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public String getGoodsSupplier() {
        return goodsSupplier;
    }

    public void setGoodsSupplier(String goodsSupplier) {
        this.goodsSupplier = goodsSupplier;
    }

    /**
     * Includes only the batch, quantity, weight, unit price, pack type and supplier. The name,
     * remark and amounts are left out.
     */
    @Override
    public String toString() {
        return "BeanMap{" +
                ", batchPrint='" + batchPrint + '\'' +
                ", numPrint='" + numPrint + '\'' +
                ", weightPrint='" + weightPrint + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", packType=" + packType +
                ", goodsSupplier='" + goodsSupplier + '\'' +
                '}';
    }
}
