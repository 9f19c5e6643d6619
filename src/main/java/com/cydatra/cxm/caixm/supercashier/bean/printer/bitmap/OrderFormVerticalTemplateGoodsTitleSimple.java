/*
 * Renders the header row above the goods list in the simple layout. layout() checks that the order
 * has goods and builds a GoodsColumnLayout. draw() reads the session's three-print setting, loads
 * and caches the matching template on first use, then copies it and paints the name, count/weight
 * and amount titles at that setting's x positions. release() recycles the cached template so the
 * next draw() reloads it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

/**
 * 商品列表表头
 */
public class OrderFormVerticalTemplateGoodsTitleSimple implements IDrawnEnable {

    protected PrintOrder printInfo;
    protected ProductOrderLine goods;
    protected GoodsColumnLayout config;

    private Bitmap template;

    public OrderFormVerticalTemplateGoodsTitleSimple(PrintOrder order) {
        printInfo = order;
    }

    @Override
    public Bitmap draw() {
        if (config == null) {
            throw new RuntimeException("Must call layout() first.");
        }
        // Read on every draw(), yet it only picks the asset when the cache is empty; the x
        // positions below always follow the current value.
        boolean threePrintSetting = SessionManager.getInstance().getConfig().isThreePrintSetting();
        Bitmap bitmap = null;

        try {
            if (template == null) {
                if (!threePrintSetting) template = OrderPrintUtils.getBitmapFromAsset("new_simple_table.png");//新简约版
                else template = OrderPrintUtils.getBitmapFromAsset("vertical_goods_simple.png");//原简约版
            }
            // The copy keeps the cached template blank, and it must be mutable for Canvas to draw
            // on it.
            bitmap = template.copy(Bitmap.Config.ARGB_8888, true);
            int bgWidth = bitmap.getWidth();
            Canvas canvas = new Canvas(bitmap);
            // These x positions (150, 330 and 490 on a 575-pixel basis) match the goods rows drawn
            // without three-print, so the headers line up with their columns. With a 575-pixel
            // template they are used unscaled.
            if (!threePrintSetting) {
                // 商品名
                drawText("品名", 29, 150 * bgWidth / 575f, config.simpleGoodsName[1], Paint.Align.CENTER, canvas, true);
                // 总数/重量
                drawText("数量/重量", 28, 330 * bgWidth / 575f, config.simpleGoodsNameSumWeight[1], Paint.Align.CENTER, canvas);
                // 单项金额
                drawText("单项金额", 28, 490 * bgWidth / 575f, config.simpleGoodsNameAmount[1], Paint.Align.CENTER, canvas);
            } else {
                // 商品名
                drawText("品名", 29, 110 * bgWidth / 575f, config.simpleGoodsName[1], Paint.Align.CENTER, canvas, true);
                // 总数/重量
                drawText("数量/重量", 28, 280 * bgWidth / 575f, config.simpleGoodsNameSumWeight[1], Paint.Align.CENTER, canvas);
                // 单项金额
                drawText("单项金额", 28, 450 * bgWidth / 575f, config.simpleGoodsNameAmount[1], Paint.Align.CENTER, canvas);
            }


        } catch (Exception e) {
            // Any exception is only logged; the caller receives null or a partly drawn copy.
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

        // goods is never set here because the header only needs the column layout. The goods
        // checks above still make an empty order fail before drawing.
        config = new GoodsColumnLayout();
    }

    @Override
    public void release() {
        // Recycling only affects the cache; bitmaps already returned are separate copies.
        if (template != null) {
            template.recycle();
            template = null;
        }
    }


    public OrderFormVerticalTemplateGoodsTitleSimple setConfig(GoodsColumnLayout config) {
        this.config = config;
        return this;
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
