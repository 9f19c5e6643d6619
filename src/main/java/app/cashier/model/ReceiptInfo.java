package app.cashier.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

/**
 * Receipt data handed to printing through PrintAdapter. Every value, amounts and times included,
 * is a String stored exactly as set. Fields stay null until set, and nothing here validates or
 * formats them.
 */
@StabilityInferred(parameters = 0)
public final class ReceiptInfo implements PrintAdapter {

  public static final int $stable = 8;
  private String address;
  /**
   * Holds whatever list is passed to setBasketList, by reference. The getter returns that same
   * list, or null.
   */
  private List<BasketSummary> basketList;
  /**
   * The three credit fields are separate values, and nothing here computes one from the others.
   */
  private String beforeCreditAmount;//售前挂账余额
  private String buyerCreditAmount;//买家挂账余额
  private String buyerName;//买家姓名
  private String cashierName;//收银员名字
  private String creditAmount;//挂账金额
  private String endDate;//单据截止时间
  private String key;
  private String mark;//标记
  private String marketName;//摊位号,市场名称
  /**
   * Start and end times are both plain text, and their order is not checked.
   */
  private String operateTime;//开始单据时间
  /**
   * Deposit and remaining deposit are likewise set independently, with no relation between them
   * enforced.
   */
  private String prestoreAmount;//押金金额
  private String printerTime;//打印时间
  private String qrCode;//二维码
  private String refundAmount;//退款金额
  private String refundPayMethod;//退款方式
  private String remainPrestoreAmount;//剩余押金金额
  private String stallName;//摊位名称
  private String stallTelephone;//摊位电话
  private String title;//标题
  private String titleMarketName;
  private String totalBasketAmount;//应收单据总额

  /**
   * 地址
   */
  public final String getAddress() {
    return this.address;
  }

  public final List<BasketSummary> getBasketList() {
    return this.basketList;
  }

  public final String getBeforeCreditAmount() {
    return this.beforeCreditAmount;
  }

  public final String getBuyerCreditAmount() {
    return this.buyerCreditAmount;
  }

  public final String getBuyerName() {
    return this.buyerName;
  }

  public final String getCashierName() {
    return this.cashierName;
  }

  public final String getCreditAmount() {
    return this.creditAmount;
  }

  public final String getEndDate() {
    return this.endDate;
  }

  public final String getKey() {
    return this.key;
  }

  public final String getMark() {
    return this.mark;
  }

  public final String getMarketName() {
    return this.marketName;
  }

  public final String getOperateTime() {
    return this.operateTime;
  }

  public final String getPrestoreAmount() {
    return this.prestoreAmount;
  }

  public final String getPrinterTime() {
    return this.printerTime;
  }

  public final String getQrCode() {
    return this.qrCode;
  }

  public final String getRefundAmount() {
    return this.refundAmount;
  }

  public final String getRefundPayMethod() {
    return this.refundPayMethod;
  }

  public final String getRemainPrestoreAmount() {
    return this.remainPrestoreAmount;
  }

  public final String getStallName() {
    return this.stallName;
  }

  public final String getStallTelephone() {
    return this.stallTelephone;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getTitleMarketName() {
    return this.titleMarketName;
  }

  public final String getTotalBasketAmount() {
    return this.totalBasketAmount;
  }

  public final void setAddress(String s) {
    this.address = s;
  }
  public final void setBasketList(List<BasketSummary> list) {
    this.basketList = list;
  }

  public final void setBeforeCreditAmount(String s) {
    this.beforeCreditAmount = s;
  }
  public final void setBuyerCreditAmount(String s) {
    this.buyerCreditAmount = s;
  }
  public final void setBuyerName(String s) {
    this.buyerName = s;
  }
  public final void setCashierName(String s) {
    this.cashierName = s;
  }
  public final void setCreditAmount(String s) {
    this.creditAmount = s;
  }
  public final void setEndDate(String s) {
    this.endDate = s;
  }
  public final void setKey(String s) {
    this.key = s;
  }
  public final void setMark(String s) {
    this.mark = s;
  }
  public final void setMarketName(String s) {
    this.marketName = s;
  }
  public final void setOperateTime(String s) {
    this.operateTime = s;
  }
  public final void setPrestoreAmount(String s) {
    this.prestoreAmount = s;
  }
  public final void setPrinterTime(String s) {
    this.printerTime = s;
  }
  public final void setQrCode(String s) {
    this.qrCode = s;
  }
  public final void setRefundAmount(String s) {
    this.refundAmount = s;
  }
  public final void setRefundPayMethod(String s) {
    this.refundPayMethod = s;
  }
  public final void setRemainPrestoreAmount(String s) {
    this.remainPrestoreAmount = s;
  }
  public final void setStallName(String s) {
    this.stallName = s;
  }
  public final void setStallTelephone(String s) {
    this.stallTelephone = s;
  }

  public final void setTitle(String s) {
    this.title = s;
  }

  public final void setTitleMarketName(String s) {
    this.titleMarketName = s;
  }

  public final void setTotalBasketAmount(String s) {
    this.totalBasketAmount = s;
  }

}
