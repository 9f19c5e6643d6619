/*
 * Renders the bottom summary block of a vertical order receipt as a bitmap: the order totals,
 * discount, repayment, credit, refund, payment methods, cashier, address and print count. layout()
 * must run first, because it builds the SimplePageLayout and checks that the order has line items.
 * draw() then copies a cached asset image and collects every label string from the getters. It
 * branches on the print type to blank some labels and move some coordinates, then paints each
 * string at its configured position. release() recycles the cached template, so the next draw()
 * reloads it from the asset.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint.Align;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import app.cart.PayMethodAmount;

import java.math.BigDecimal;

import print.order.PrintOrder;
import print.order.PrintType;
import print.order.ProductOrderLine;

public class OrderFormVerticalTemplateBottomSimple extends BaseTemplate{
    /**
     * Order being printed; every getter reads from it, so it must be non-null before layout().
     */
    protected PrintOrder printInfo;
    protected ProductOrderLine goods;
    /**
     * Coordinate table for each text slot; draw() mutates some of its arrays per print type, and
     * those changes stay until layout() or setConfig() replaces it.
     */
    protected SimplePageLayout config;

    public OrderFormVerticalTemplateBottomSimple(PrintOrder printInfo) {
        this.printInfo = printInfo;
    }

    /**
     * Asset image cached across draw() calls; each draw copies it, so this bitmap itself is never
     * painted on.
     */
    private Bitmap template;

    public String getStatus() {
        return OrderPrintUtils.getOrderStatusText(printInfo);
    }
    public String getGoodsAmount() {
        return "总        计:   " + printInfo.getBillAmount() + "元";
    }
    private String getTotalTrade() {
        return "";
    }
    public String getDiscount() {
        return "优        惠:   " + printInfo.getOrderDiscountAmount() + "元";
    }
    public String getTui() {
        return "退        款:   " + printInfo.getRefundAmount() + "元";
    }
    /**
     * A null current-payment amount yields an empty string, so nothing is drawn in that slot.
     */
    private String getThisTimeHuan() {
        return printInfo.getNowPayAmount() == null ? "" : "本次还款:   " + printInfo.getNowPayAmount() + "元";
    }
    private String getTotalHuan() {
        return "累计还款:   " + printInfo.getRepPayAmount() + "元";
    }
    /**
     * Credit is suppressed only when the hidden-credit setting is on and the status text matches
     * the credit status; otherwise the label is always built, even for a zero amount.
     */
    private String getQian() {
        if(SessionManager.getInstance().getConfig().isEnableHiddenCreditDetail() && "赊账".equals(getStatus())){
            return "";
        }
        return "欠        款:   " + printInfo.getCreditAmount() + "元";
    }
    /**
     * Each method name is followed by a space, so two methods give the label plus "A B "; an empty
     * list leaves just the label, and a null list throws inside the loop, which draw() catches.
     */
    private String getPayMethod() {
        String payMethodStr = "";
        for (PayMethodAmount payMethod : printInfo.getPayMethodMulti()) {
            payMethodStr += payMethod.getPayMethodName() + " ";
        }
        return "支付方式: " + payMethodStr;
    }
    /**
     * Returns empty when SN printing is disabled; a stored count of 0 prints as 1, while 3 prints
     * as 3.
     */
    public String getPrintSn(){

        if(!SessionManager.getInstance().getConfig().isEnablePrintSN()){
            return "";
        }
        return "第 " + (printInfo.getPrintSN() == 0 ? 1 : printInfo.getPrintSN()) + " 次打印;";
    }
    public String getCreateName(){
        return "收银员:  "+ printInfo.getCreateName();
    }


    @Override
    public String getIdNum() {
        return "证照号码: " + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getIdNumber();
    }

    @Override
    public String getAddress() {
        return "地址: " + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress();
    }

    @Override
    public String getStallInfoTip() {
        return SessionManager.getInstance().getConfig().getStallInfoTip();
    }

    @Override
    public void release() {
        if (template != null) {
            template.recycle();
            template = null;
        }
    }

    private static void drawText(String text, float fontSize, float x, float y, Align align, Canvas canvas, boolean isBold) {
        CanvasTextUtils.drawTextAlignedWithFlag(text, fontSize, x, y, align, canvas, isBold);
    }

    @Override
    public void layout() {
        // Both checks fail fast so that draw() can assume a non-null order with at least one line.
        if (printInfo == null) {
            throw new RuntimeException("printInfo is null.");
        }
        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) {
            throw new RuntimeException("goods is null.");
        }
        // Always replaces the layout, so a config passed to setConfig() before layout() is
        // discarded; call setConfig() afterwards to keep custom positions.
        config = new SimplePageLayout();
        // Keeps the first line item only.
        goods = printInfo.getGoodsList().get(0);
    }

    @Override
    public Bitmap draw() {
        // Guards the required call order: layout() before draw().
        if (config == null) {
            throw new RuntimeException("Must call layout() first.");
        }
        Bitmap workingBitmap = null;
        try {
            float fontsize = 30F;

            if (template == null) {
                template = OrderPrintUtils.getBitmapFromAsset("vertical_bottom_simple.png");
            }
            // Draws on a mutable ARGB_8888 copy so that the cached template stays unmarked for
            // later calls.
            workingBitmap = template.copy(Config.ARGB_8888, true);
            Canvas canvas = new Canvas(workingBitmap);

            String discountStr = getDiscount();
            String tradeAmount = getTotalTrade();
            String goodsAmount = getGoodsAmount();
            String thisTimeHuanStr = getThisTimeHuan();
            String totalHuanStr = getTotalHuan();
            String qianStr = getQian();
            String payMethodStr = getPayMethod();
            // printSnStr holds the refund label at first; the branches below replace it with a
            // blank, a void marker or an empty string.
            String printSnStr = getTui();
            String createName = getCreateName();
            String addressStr = getAddress();
            String printSn = getPrintSn();

            PrintType type = printInfo.getPrintType();
            if (type != null) {

                // On a paid order with money still outstanding, only the refund slot is blanked;
                // when fully paid, the repayment and credit lines are hidden and discount, total
                // and payment method move to other positions.
                if (type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID) {
                    if (printInfo.getWaitPayAmount().compareTo(BigDecimal.ZERO) > 0) {
                        printSnStr = " ";
                    } else {
                        config.line1_discountSimple = new float[] { 30, 140 };
                        config.line2_totalAmountSimple = new float[] { 30, 80 };
                        config.line6_payMethodSimple = new float[] { 30, 210 };
                        thisTimeHuanStr = " ";
                        totalHuanStr = " ";
                        qianStr = " ";
                        printSnStr = " ";
                    }
                } else if (type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
                    config.line6_payMethodSimple = new float[] { 30, 210 };
                    thisTimeHuanStr = " ";
                    totalHuanStr = " ";
                    qianStr = " ";
                } else if (type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
                    printSnStr = "作    废";

                    discountStr = " ";
                    thisTimeHuanStr = " ";
                    totalHuanStr = " ";
                    qianStr = " ";
                } else if (type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
                    if(printInfo.isFirstRepayAll()) {
                        totalHuanStr = "还        款:   " + printInfo.getRepPayAmount() + "元";
                        config.line1_discountSimple = new float[] { 30, 140 };
                        config.line2_totalAmountSimple = new float[] { 30, 80 };
                        config.line4_totalHuanSimple = new float[] { 30, 200 };

                        thisTimeHuanStr = " ";
                        qianStr = " ";
                        printSnStr = " ";
                    } else {
                        if (DecimalUtils.isEqualAfterRounding(printInfo.getCreditAmount(), BigDecimal.ZERO)) {
                            totalHuanStr = "已 还 清";
                            qianStr = " ";
                            printSnStr = " ";
                        } else {
                            printSnStr = "";
                        }
                    }
                } else if (type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER || type
                        == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
                    config.line1_discountSimple = new float[] { 30, 140 };
                    config.line2_totalAmountSimple = new float[] { 30, 80 };
                    config.line5_qianSimple = new float[] { 30, 200 };
                    payMethodStr = "";
                    thisTimeHuanStr = " ";
                    totalHuanStr = " ";
                    printSnStr = " ";
                }
            }

            drawText(canvas, discountStr, fontsize, config.line1_discountSimple[0], config.line1_discountSimple[1]);
            drawTextAlign(false, tradeAmount, fontsize, config.line1_totalCount_right_and_end_parent[0],
                    config.line1_totalCount_right_and_end_parent[1], Align.LEFT, canvas, workingBitmap);

            drawText(canvas, goodsAmount, fontsize, config.line2_totalAmountSimple[0], config.line2_totalAmountSimple[1]);
            drawText(thisTimeHuanStr, fontsize, config.line3_thisTimeHuanSimple[0], config.line3_thisTimeHuanSimple[1], Align.LEFT,
                    canvas, false);

            drawText(totalHuanStr, fontsize, config.line4_totalHuanSimple[0], config.line4_totalHuanSimple[1], Align.LEFT, canvas,
                    false);
            drawText(qianStr, fontsize, config.line5_qianSimple[0], config.line5_qianSimple[1], Align.LEFT, canvas, false);
            // Uses the same coordinates as thisTimeHuanStr, so each branch that blanks one of the
            // two leaves that slot to the other.
            drawText(printSnStr, 30,config.line3_thisTimeHuanSimple[0], config.line3_thisTimeHuanSimple[1], Align.LEFT, canvas, false);
            drawText(payMethodStr, 25, config.line6_payMethodSimple[0], config.line6_payMethodSimple[1], Align.LEFT, canvas, false);


            fontsize = 25F;
            drawText(createName,fontsize, config.simple_creator[0], config.simple_creator[1], Align.LEFT, canvas,false);

            //地址,打印sn
            fontsize = 20;
            drawText(canvas, addressStr, fontsize, config.simple_addressStr[0], config.simple_addressStr[1]);
            drawText(canvas, printSn, fontsize, config.simple_printSn[0], config.simple_printSn[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return workingBitmap;
    }

    //自定义设置页面
    public OrderFormVerticalTemplateBottomSimple setConfig(SimplePageLayout config) {
        this.config = config;
        return this;
    }
}
