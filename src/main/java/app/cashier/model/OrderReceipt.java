/*
 * Models one order receipt passed around as a PrintAdapter: who created the order and when, buyer,
 * market and stall, marker fields, order totals and fees, remark, a display flag, and the
 * OrderGoodsItem lines. Each field is a String reached only through its own getter and setter, so
 * no value is computed, validated or formatted here. Order-level quantities such as
 * orderSaleNumber and orderSaleWeight sit beside the item list but are set on their own, so
 * nothing keeps them equal to the sum of the lines.
 */
package app.cashier.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class OrderReceipt implements PrintAdapter {

  public static final int $stable = 8;

  /**
   * big and small are free text like every other field. No set of allowed values is enforced here.
   */
  private String big;//单据大小
  private String buyerName;//买家姓名
  private String chargeOrderFee;//单据手续费用金额
  private String chargeOrderFeeName;//单据手续费用名称
  private String createName;//收银员名字->下单人名称名称
  private String createTime;//单据时间->下单时间
  private String key;//订单id->个人标识
  private String marketName;//摊位号->市场名称
  private String memoName;//标记
  private String memoNo;//标记号
  /**
   * orderGoodsAmount, orderSaleAmount and orderTradeFee are separate texts with no arithmetic
   * linking them. A receipt can hold figures that do not add up unless the caller computes them
   * consistently.
   */
  private String orderGoodsAmount;//商品金额<->总计金额<->应付金额->总额
  private List<? extends OrderGoodsItem> orderItemList;
  private String orderSaleAmount;//销售金额<->购买金额<->实收金额->实收
  private String orderSaleNumber;//销售数量->数量
  private String orderSaleWeight;//销售重量->重量
  private String orderTradeFee;//交易费用<->手续费->找零
  private String remark;//备注
  /**
   * This flag is kept as text rather than a boolean, so whoever reads it must agree on which
   * string means yes. Null and empty values are stored as given.
   */
  private String showSpaceLine;//是否显示下划线->是否显示下划线
  private String small;//单据类型
  private String stallName;//摊位名称

  public final String getBig() {
    return this.big;
  }

  public final String getBuyerName() {
    return this.buyerName;
  }

  public final String getChargeOrderFee() {
    return this.chargeOrderFee;
  }

  public final String getChargeOrderFeeName() {
    return this.chargeOrderFeeName;
  }

  public final String getCreateName() {
    return this.createName;
  }

  public final String getCreateTime() {
    return this.createTime;
  }

  public final String getKey() {
    return this.key;
  }

  public final String getMarketName() {
    return this.marketName;
  }

  public final String getMemoName() {
    return this.memoName;
  }

  public final String getMemoNo() {
    return this.memoNo;
  }

  public final String getOrderGoodsAmount() {
    return this.orderGoodsAmount;
  }

  /**
   * Unchecked cast of the stored wildcard list, with no copy. Treat the result as read-only, since
   * the list that was set may hold a narrower subtype of OrderGoodsItem.
   */
  public final List<OrderGoodsItem> getOrderItemList() {
    return (List<OrderGoodsItem>) this.orderItemList;
  }

  public final String getOrderSaleAmount() {
    return this.orderSaleAmount;
  }

  public final String getOrderSaleNumber() {
    return this.orderSaleNumber;
  }

  public final String getOrderSaleWeight() {
    return this.orderSaleWeight;
  }

  public final String getOrderTradeFee() {
    return this.orderTradeFee;
  }

  public final String getRemark() {
    return this.remark;
  }

  public final String getShowSpaceLine() {
    return this.showSpaceLine;
  }

  public final String getSmall() {
    return this.small;
  }

  public final String getStallName() {
    return this.stallName;
  }

  public final void setBig(String big) {
    this.big = big;
  }
  public final void setBuyerName(String buyerName) {
    this.buyerName = buyerName;
  }
  public final void setChargeOrderFee(String chargeOrderFee) {
    this.chargeOrderFee = chargeOrderFee;
  }
  public final void setChargeOrderFeeName(String chargeOrderFeeName) {
    this.chargeOrderFeeName = chargeOrderFeeName;
  }
  public final void setCreateName(String createName) {
    this.createName = createName;
  }
  public final void setCreateTime(String createTime) {
    this.createTime = createTime;
  }
  public final void setKey(String key) {
    this.key = key;
  }
  public final void setMarketName(String marketName) {
    this.marketName = marketName;
  }
  public final void setMemoName(String memoName) {
    this.memoName = memoName;
  }
  public final void setMemoNo(String memoNo) {
    this.memoNo = memoNo;
  }


  public final void setOrderGoodsAmount(String orderGoodsAmount) {
    this.orderGoodsAmount = orderGoodsAmount;
  }
  /**
   * Stores the given reference, so the receipt shares the caller's list and sees later edits to
   * it.
   */
  public final void setOrderItemList(List<? extends OrderGoodsItem> list) {
    this.orderItemList = list;
  }
  public final void setOrderSaleAmount(String orderSaleAmount) {
    this.orderSaleAmount = orderSaleAmount;
  }
  public final void setOrderSaleNumber(String orderSaleNumber) {
    this.orderSaleNumber = orderSaleNumber;
  }
  public final void setOrderSaleWeight(String orderSaleWeight) {
    this.orderSaleWeight = orderSaleWeight;
  }
  public final void setOrderTradeFee(String orderTradeFee) {
    this.orderTradeFee = orderTradeFee;
  }
  public final void setRemark(String remark) {
    this.remark = remark;
  }
  public final void setShowSpaceLine(String showSpaceLine) {
    this.showSpaceLine = showSpaceLine;
  }
  public final void setSmall(String small) {
    this.small = small;
  }

  public final void setStallName(String stallName) {
    this.stallName = stallName;
  }

}
