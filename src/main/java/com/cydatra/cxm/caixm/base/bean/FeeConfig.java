/*
 * Serializable holder of order fee settings: three ToggleItem entries for the pack, trade and bill
 * fees, plus a flag for settling an order with no goods. Values go in only through the setters.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.io.Serializable;

public class FeeConfig implements Serializable {

    /** 包装费设置 */
    private ToggleItem packFee;

    /** 流通费设置 */
    private ToggleItem tradeFee;

    /** 单据费设置 */
    private ToggleItem billFee;

    /** 使用空商品下单 */
    private boolean enableSettlementWithoutGoodsExtraAmount;

    public void setBillFee(ToggleItem billFee) {
        this.billFee = billFee;
    }

    /**
     * The field is a primitive boolean, so it stays false until this setter is called.
     */
    public void setEnableSettlementWithoutGoodsExtraAmount(boolean enableSettlementWithoutGoodsExtraAmount) {
        this.enableSettlementWithoutGoodsExtraAmount = enableSettlementWithoutGoodsExtraAmount;
    }

    public void setPackFee(ToggleItem packFee) {
        this.packFee = packFee;
    }

    public void setTradeFee(ToggleItem tradeFee) {
        this.tradeFee = tradeFee;
    }
}
