/*
 * Holds the goods section of a printed bill: its title, the goods lines, sale number and weight
 * totals, an additional fee with its title, the original sale amount, a copy title, an owed time
 * and a ticket number. Values are stored and returned as is, with no checks.
 */
package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class ItemListData {
    /**
     * The sums are stored text, not counted from goodsLines, so they stay null until they are set,
     * even when lines exist.
     */
    private String sumSaleNum;
    private String sumSaleWeight;
    /**
     * title is the only field here with a non-null default; setTitle(null) replaces it with null.
     */
    private String title = "货品信息";
    /**
     * The list is held by reference; it may be null or empty, and nothing here tells those two
     * cases apart.
     */
    private List<GoodsLineInfo> goodsLines;
    private String additionalFeeTitle;
    private String additionalFee;
    private String originOrderSaleAmount;

    public String getSumSaleNum() {
        return sumSaleNum;
    }

    public void setSumSaleNum(String sumSaleNum) {
        this.sumSaleNum = sumSaleNum;
    }

    public String getSumSaleWeight() {
        return sumSaleWeight;
    }

    public void setSumSaleWeight(String sumSaleWeight) {
        this.sumSaleWeight = sumSaleWeight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GoodsLineInfo> getGoodsLines() {
        return goodsLines;
    }

    public void setGoodsLines(List<GoodsLineInfo> goodsLines) {
        this.goodsLines = goodsLines;
    }

    public String getAdditionalFeeTitle() {
        return additionalFeeTitle;
    }

    public void setAdditionalFeeTitle(String additionalFeeTitle) {
        this.additionalFeeTitle = additionalFeeTitle;
    }

    public String getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(String additionalFee) {
        this.additionalFee = additionalFee;
    }

    public String getOriginOrderSaleAmount() {
        return originOrderSaleAmount;
    }

    public void setOriginOrderSaleAmount(String originOrderSaleAmount) {
        this.originOrderSaleAmount = originOrderSaleAmount;
    }

    private String copyTitle;

    public String getCopyTitle() {
        return copyTitle;
    }

    public void setCopyTitle(String copyTitle) {
        this.copyTitle = copyTitle;
    }

    private String owedTime;

    public String getOwedTime() {
        return owedTime;
    }

    public void setOwedTime(String owedTime) {
        this.owedTime = owedTime;
    }

    private String ticketNo;

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
}
