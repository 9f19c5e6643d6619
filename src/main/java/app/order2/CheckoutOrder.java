/*
 * Data object for checking out one order. It holds the order number given at construction, the
 * buyer uid, change and discount amounts, payments split across methods, the refund amount and
 * method, the prestored amount, box size, a code field, a replenish creation time and a list of
 * baskets. Only the basket list, buyer uid, discount, order number and overcharge amount have
 * getters; the remaining fields can only be set from outside.
 */
package app.order2;

import app.cart.PlainPayMethodAmount;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BasketInfo;

import java.math.BigDecimal;
import java.util.List;


public class CheckoutOrder {

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 买家uid
     */
    private int buyerUid;

    /**
     * 找零金额
     */
    private BigDecimal overchargeAmount;

    /**
     * 支付的多种方式和金额
     */
    private List<PlainPayMethodAmount> payMethodAmountList;

    /**
     * 往期编号
     */
    private String qrCode;

    /**
     * 快递箱型
     */
    private String boxSize;

    /**
     * 优惠金额
     */
    private BigDecimal discountAmount;

    /**
     * 本次征收金额(扣除优惠，抹零，不包含预征收金额)
     */
    private BigDecimal refundAmount;

    /**
     * 退回方式
     */
    private Integer refundPayMethod;

    /**
     * 本次已预征收金额
     */
    private BigDecimal prestoreAmount;

    /**
     * 补货包裹审核创建时间,毫秒时间戳
     */
    private Long replenishCreateTime;

    /**
     * 母篮列表
     */
    private List<BasketInfo> basketVoList;

    /**
     * Every other field starts as null, and buyerUid as 0, until its setter runs.
     */
    public CheckoutOrder(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the held list reference, so changes made through it are seen by this object.
     */
    public List<BasketInfo> getBasketVoList() {
        return basketVoList;
    }

    public int getBuyerUid() {
        return buyerUid;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getOverchargeAmount() {
        return overchargeAmount;
    }

    public void setBasketVoList(List<BasketInfo> basketVoList) {
        this.basketVoList = basketVoList;
    }

    public void setBoxSize(String boxSize) {
        this.boxSize = boxSize;
    }

    public void setBuyerUid(int buyerUid) {
        this.buyerUid = buyerUid;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOverchargeAmount(BigDecimal overchargeAmount) {
        this.overchargeAmount = overchargeAmount;
    }

    public void setPayMethodAmountList(List<PlainPayMethodAmount> payMethodAmountList) {
        this.payMethodAmountList = payMethodAmountList;
    }

    public void setPrestoreAmount(BigDecimal prestoreAmount) {
        this.prestoreAmount = prestoreAmount;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * A boxed Integer, so an unset refund method stays null rather than reading as 0.
     */
    public void setRefundPayMethod(Integer refundPayMethod) {
        this.refundPayMethod = refundPayMethod;
    }

    /**
     * Milliseconds since the epoch, per the field note; boxed so the value can stay null.
     */
    public void setReplenishCreateTime(Long replenishCreateTime) {
        this.replenishCreateTime = replenishCreateTime;
    }
}
