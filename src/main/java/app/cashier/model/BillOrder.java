/*
 * Carries the header and totals of one bill: billed and received totals, change, a per-bill fee
 * and its label, bill and start times, a daily sequence number, footer text, and the list of
 * BasketItem rows. All money and time values are Strings that pass through unchanged. Getters and
 * setters only read and write fields, with nothing derived between total, amount and repayAmount.
 */
package app.cashier.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

/**
 *   订单单据数据
 */
@StabilityInferred(parameters = 0)
public final class BillOrder {

  public static final int $stable = 8;
  private String amount;//实收开总额
  private String billTime;//开始单据时间
  private String chargeOrderFee;//单据手续费用金额
  private String chargeOrderFeeName;//单据手续费用名称
  private List<? extends BasketItem> orderItemList;//篮子数量类
  private String orderTime;//单据时间
  private String repayAmount;//找零 可为空
  private String showItem;//单据自定义底部显示信息
  private String todayNo; //当天序号 可为空
  private String total;//应收单据总额

  /**
   * 单据总额
   */
  public final String getAmount() {
    return this.amount;
  }

  /**
   * 单据时间
   */
  public final String getBillTime() {
    return this.billTime;
  }

  /**
   * 手续费
   */
  public final String getChargeOrderFee() {
    return this.chargeOrderFee;
  }

  /**
   * 手续费名称
   */
  public final String getChargeOrderFeeName() {
    return this.chargeOrderFeeName;
  }

  /**
   * 单据类
   */
  public final List<BasketItem> getOrderItemList() {
    // The stored list may be of any BasketItem subtype and is cast without copying, so callers
    // should only read from it. Adding a plain BasketItem to a list declared for a subtype would
    // break that list's element type.
    return (List<BasketItem>) this.orderItemList;
  }

  /**
   * 单据时间
   */
  public final String getOrderTime() {
    return this.orderTime;
  }

  /**
   * 找零 可为空
   */
  public final String getRepayAmount() {
    return this.repayAmount;
  }

  /**
   * 底部自定义显示信息
   */
  public final String getShowItem() {
    return this.showItem;
  }

  /**
   * 当天序号
   */
  public final String getTodayNo() {
    return this.todayNo;
  }

  /**
   * 总额
   */
  public final String getTotal() {
    return this.total;
  }

  public final void setAmount(String amount) {
    this.amount = amount;

  }
  public final void setBillTime(String billTime) {
    this.billTime = billTime;

  }
  public final void setChargeOrderFee(String chargeOrderFee) {
    this.chargeOrderFee = chargeOrderFee;

  }
  public final void setChargeOrderFeeName(String chargeOrderFeeName) {
    this.chargeOrderFeeName = chargeOrderFeeName;

  }
  /**
   * Keeps the caller's list reference itself, so later changes to that list show up in this bill.
   */
  public final void setOrderItemList(List<? extends BasketItem> list) {
    this.orderItemList = list;

  }
  public final void setOrderTime(String orderTime) {
    this.orderTime = orderTime;

  }
  public final void setRepayAmount(String repayAmount) {
    this.repayAmount = repayAmount;

  }
  public final void setShowItem(String showItem) {
    this.showItem = showItem;

  }
  public final void setTodayNo(String todayNo) {
    this.todayNo = todayNo;

  }
  public final void setTotal(String total) {
    this.total = total;
  }
}
