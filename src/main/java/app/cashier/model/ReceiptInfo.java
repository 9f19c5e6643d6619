/*
 * Holds the data for one printed statement as a PrintAdapter. This covers header text, market,
 * stall and buyer details, cashier, a time range and print time, a QR code text, credit balances,
 * deposit, remaining deposit and refund figures, and a list of BasketSummary rows. Every scalar is
 * a String with a plain getter and setter, so no balance is reconciled here. The basket list is
 * typed exactly as BasketSummary rather than as a wildcard list, so reading it needs no cast.
 */
package app.cashier.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ReceiptInfo implements PrintAdapter {

  public static final int $stable = 8;
  private String address;
  private List<BasketSummary> basketList;
  /**
   * The credit fields are independent texts. For example, a before value of 100 and a credit of 20
   * will not produce 120 in buyerCreditAmount unless the caller sets it.
   */
  private String beforeCreditAmount;//售前挂账余额
  private String buyerCreditAmount;//买家挂账余额
  private String buyerName;//买家姓名
  private String cashierName;//收银员名字
  private String creditAmount;//挂账金额
  /**
   * endDate, operateTime and printerTime are unparsed text, so their format and whether the start
   * really precedes the end depend only on what the caller sets.
   */
  private String endDate;//单据截止时间
  private String key;
  private String mark;//标记
  private String marketName;//摊位号,市场名称
  private String operateTime;//开始单据时间
  private String prestoreAmount;//押金金额
  private String printerTime;//打印时间
  /**
   * Holds text, not an image, so any rendering of the code happens outside this class.
   */
  private String qrCode;//二维码
  private String refundAmount;//退款金额
  private String refundPayMethod;//退款方式
  /**
   * The remainder is stored, not derived from prestoreAmount and refundAmount, so callers supply
   * it already computed.
   */
  private String remainPrestoreAmount;//剩余押金金额
  private String stallName;//摊位名称
  private String stallTelephone;//摊位电话
  /**
   * title and titleMarketName are header texts set independently of marketName.
   */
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

  public final void setAddress(String address) {
    this.address = address;
  }
  /**
   * Keeps the caller's list reference without a copy. Edits made to that list after setting appear
   * on this receipt, and null is stored as is.
   */
  public final void setBasketList(List<BasketSummary> list) {
    this.basketList = list;
  }

  public final void setBeforeCreditAmount(String beforeCreditAmount) {
    this.beforeCreditAmount = beforeCreditAmount;
  }
  public final void setBuyerCreditAmount(String buyerCreditAmount) {
    this.buyerCreditAmount = buyerCreditAmount;
  }
  public final void setBuyerName(String buyerName) {
    this.buyerName = buyerName;
  }
  public final void setCashierName(String cashierName) {
    this.cashierName = cashierName;
  }
  public final void setCreditAmount(String creditAmount) {
    this.creditAmount = creditAmount;
  }
  public final void setEndDate(String endDate) {
    this.endDate = endDate;
  }
  public final void setKey(String key) {
    this.key = key;
  }
  public final void setMark(String mark) {
    this.mark = mark;
  }
  public final void setMarketName(String marketName) {
    this.marketName = marketName;
  }
  public final void setOperateTime(String operateTime) {
    this.operateTime = operateTime;
  }
  public final void setPrestoreAmount(String prestoreAmount) {
    this.prestoreAmount = prestoreAmount;
  }
  public final void setPrinterTime(String printerTime) {
    this.printerTime = printerTime;
  }
  public final void setQrCode(String qrCode) {
    this.qrCode = qrCode;
  }
  public final void setRefundAmount(String refundAmount) {
    this.refundAmount = refundAmount;
  }
  public final void setRefundPayMethod(String refundPayMethod) {
    this.refundPayMethod = refundPayMethod;
  }
  public final void setRemainPrestoreAmount(String remainPrestoreAmount) {
    this.remainPrestoreAmount = remainPrestoreAmount;
  }
  public final void setStallName(String stallName) {
    this.stallName = stallName;
  }
  public final void setStallTelephone(String stallTelephone) {
    this.stallTelephone = stallTelephone;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setTitleMarketName(String titleMarketName) {
    this.titleMarketName = titleMarketName;
  }

  public final void setTotalBasketAmount(String totalBasketAmount) {
    this.totalBasketAmount = totalBasketAmount;
  }

}
