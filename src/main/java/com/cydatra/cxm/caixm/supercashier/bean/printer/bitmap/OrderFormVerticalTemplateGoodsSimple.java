/*
 * Renders one goods line of an order as a bitmap row in the simple layout. Callers construct it
 * with the order and the line index, call layout() to select the line and build the column layout,
 * then call draw() to copy a cached background template and paint name, count/weight and amount
 * onto the copy. release() recycles the cached template. The session's three-print setting chooses
 * both the template asset and the x positions.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;

import java.math.BigDecimal;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

import app.util2.StringUtils;

/**
 * 商品. 单行简洁版.
 */
public class OrderFormVerticalTemplateGoodsSimple implements IDrawnEnable {

    protected PrintOrder printInfo;
    protected int position;
    protected ProductOrderLine goods;
    /**
     * Supplies the row's y coordinates, read from index 1 of each array. layout() replaces it with
     * a fresh GoodsColumnLayout, so a value passed to setConfig() only survives if it is set after
     * layout().
     */
    protected GoodsColumnLayout config;

    private Bitmap template;

    public OrderFormVerticalTemplateGoodsSimple(PrintOrder order, int goodsPosition) {
        printInfo = order;
        position = goodsPosition;
    }

    @Override
    public Bitmap draw() {
        // Only config is checked here, but goods is set by layout() alone, so layout() is still
        // needed even when setConfig() has supplied a config.
        if (config == null) {
            throw new RuntimeException("Must call layout() first.");
        }
        boolean threePrintSetting = SessionManager.getInstance().getConfig().isThreePrintSetting();
        Bitmap bitmap = null;
        try {
            // The setting only picks the asset while the cache is empty. If it changes after the
            // first draw(), the old template stays until release(), while the branch below already
            // uses the new x positions.
            if (template == null) {
                if (!threePrintSetting) template = OrderPrintUtils.getBitmapFromAsset("new_simple_table.png");//新简约版
                else template = OrderPrintUtils.getBitmapFromAsset("vertical_goods_simple.png");//原简约版
            }
            bitmap = template.copy(Bitmap.Config.ARGB_8888, true);
            int bgWidth = bitmap.getWidth();
            Canvas canvas = new Canvas(bitmap);
            String goodsName = StringUtils.truncate(getGoodsName(), 10);
            String goodsNum = getNum();
            // Built as count/weight: count 3 and weight 12.5 give "3/12.5", and a zero count or
            // weight shows as "-". When the line disables weight printing, the text becomes
            // "3/--".
            String goodsWeightText = goodsNum + "/" + getWeight();
            String itemTotalAmount = getItemTotalAmount();
            // 是否隐藏重量
            if (!goods.enablePrintWeight()) goodsWeightText = goodsNum + "/--";


            // X positions are given for a 575-pixel-wide template and scaled to the real width:
            // with a 384-pixel template, 150 * 384 / 575f puts the name centre at about 100.2.
            // Only this branch prints the 1-based item number, so position 0 prints "1".
            if (!threePrintSetting) {
                String itemNum = String.valueOf(position + 1);

                // 项序号
                drawText(itemNum, 28, 30 * bgWidth / 575f, config.simpleGoodsName[1], Paint.Align.CENTER, canvas, true);
                // 商品名
                drawText(goodsName, 29, 150 * bgWidth / 575f, config.simpleGoodsName[1], Paint.Align.CENTER, canvas, true);
                // 总数/重量
                drawText(goodsWeightText, 28, 330 * bgWidth / 575f, config.simpleGoodsNameSumWeight[1], Paint.Align.CENTER, canvas);
                // 单项金额
                drawText(itemTotalAmount, 28, 490 * bgWidth / 575f, config.simpleGoodsNameAmount[1], Paint.Align.CENTER, canvas);
            } else {
                // 商品名
                drawText(goodsName, 29, 110 * bgWidth / 575f, config.simpleGoodsName[1], Paint.Align.CENTER, canvas, true);
                // 总数/重量
                drawText(goodsWeightText, 28, 280 * bgWidth / 575f, config.simpleGoodsNameSumWeight[1], Paint.Align.CENTER, canvas);
                // 单项金额
                drawText(itemTotalAmount, 28, 450 * bgWidth / 575f, config.simpleGoodsNameAmount[1], Paint.Align.CENTER, canvas);
            }

        } catch (Exception e) {
            // Any failure is only logged. The caller gets null if it happened before the copy, or
            // a partly drawn copy otherwise.
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void layout() {
        if (printInfo == null) {
            throw new RuntimeException("printInfo is null.");
        }
        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) {
            throw new RuntimeException("goods is null.");
        }

        config = new GoodsColumnLayout();
        goods = printInfo.getGoodsList().get(position);
    }

    @Override
    public void release() {
        // Only the cached template is recycled, and the next draw() reloads the asset.
        if (template != null) {
            template.recycle();
            template = null;
        }
    }


    public OrderFormVerticalTemplateGoodsSimple setConfig(GoodsColumnLayout config) {
        this.config = config;
        return this;
    }

    // 商品名
    public String getGoodsName() {
        return goods.getProductName();
    }

    // 车牌号
    public String getBatchCarNO() {
        return PrintOrderUtils.formatCarNo(goods.getCarNo());
    }

    // 供货商名
    public String getSupplierName() {
        return goods.getSupplierName();
    }

    // 数量
    public String getNum() {
        // A count that BigDecimalUtils treats as equal to zero prints "-"; any other count prints
        // its string form, e.g. "3".
        return BigDecimalUtils.isEqual(goods.getCount(), BigDecimal.ZERO) ? "-" : goods.getCount() + "";
    }

    // 金额
    public String getItemTotalAmount() {
        // Replenish lines print "--" in place of an amount. Other lines print the amount including
        // extra fees with the 元 suffix, e.g. "12.50元".
        return goods.isReplenish() ? "--" : (goods.getOrderAmountWithEtcFee() + "元");
    }

    // 重量
    public String getWeight() {
        return BigDecimalUtils.isEqual(goods.getWeight(), BigDecimal.ZERO) ? "-" : goods.getWeight() + "";
    }

    private static void drawText(String text, float size, float x, float y, Paint.Align align, Canvas c, boolean isBold) {
        CanvasTextUtils.drawTextAlignedWithFlag(text, size, x, y, align, c, isBold);
    }

    public static void drawText(Canvas c, String text, float size, float[] position, boolean isBold) {
        CanvasTextUtils.drawTextWithFlag(c, text, size, position[0], position[1], isBold);
    }

    public static void drawText(Canvas c, String text, float size, float x, float y) {
        CanvasTextUtils.drawTextWithSize(c, text, size, x, y);
    }

    public static void drawText(String text, float size, float x, float y, Paint.Align align, Canvas c) {
        CanvasTextUtils.drawTextAligned(text, size, x, y, align, c);
    }

    public static void drawText(Canvas c, String text, float size, float x, float y, Paint.Align align) {
        CanvasTextUtils.drawTextAligned(text, size, x, y, align, c);
    }

}
