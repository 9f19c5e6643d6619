/*
 * Sales voucher variant for partly credited orders: it shows the outstanding credit beside the
 * order amount, moves that field when credit exists and prints it at a smaller size.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;

import print.order.PrintOrder;

import java.math.BigDecimal;

/**
 * 销售凭证 - 部分赊账
 */
public class PartOrderTemplate extends OrderFormTemplate {

    public PartOrderTemplate(PrintOrder printInfo) {
        super(printInfo);
    }

    @Override
    public String getOrderAmount() {
        // A null bill amount is first turned into a non-null decimal. A bill of 100.00 with credit
        // 30.00 gives "100.00(欠30.00)", while zero credit leaves only the bill amount.
        String orderAmt = BigDecimalUtils.nonNullDecimal(printInfo.getBillAmount()).toString();
        if (DecimalUtils.isGreater(printInfo.getCreditAmount(), BigDecimal.ZERO)) {
            orderAmt += "(欠" + printInfo.getCreditAmount() + ")";
        }
        return orderAmt;
    }

    @Override
    public void layout() {
        // super.layout runs first, so the position override is written after the base layout has
        // set config.
        super.layout();
        // 有欠款时调整订单金额位置
        if (DecimalUtils.isGreater(printInfo.getCreditAmount(), BigDecimal.ZERO)) {
            config.orderAmountPoi = new float[]{955, 460};
        }
    }

    @Override
    public float getOrderAmountFontSize() {
        return PART_ORDER_FONT_SIZE;
    }

    /** 订单金额的字号 */
    public static final float PART_ORDER_FONT_SIZE = 35;

}
