/*
 * Renders one product line in a compact three-column layout: name, count/weight, and unit
 * price/order amount. layout() must run before draw(). It validates the order, creates a
 * GoodsColumnLayout and picks the line item at the zero-based position. draw() copies a cached
 * asset image, builds the three strings and paints them centered at x positions scaled from a
 * 575-wide design. Unlike the full goods row, zero values are printed as they are rather than
 * replaced by "--".
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint.Align;

import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;

import app.util2.StringUtils;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

public class OrderFormVerticalTemplateGoodsNewSimple implements IDrawnEnable {
    protected PrintOrder printInfo;

    /**
     * Zero-based index into the goods list; out-of-range values make layout() throw from get().
     */
    protected int position;

    protected ProductOrderLine goods;

    protected GoodsColumnLayout config;

    public OrderFormVerticalTemplateGoodsNewSimple(PrintOrder printInfo, int position) {
        this.printInfo = printInfo;
        this.position = position;
    }

    /**
     * Cached asset loaded on first draw() and recycled by release().
     */
    private Bitmap template;

    public String getGoodsName() {
        return goods.getProductName();
    }

    public String getSupplierName() {
        return goods.getSupplierName();
    }

    public String getBatchCarNO() {
        return PrintOrderUtils.formatCarNo(goods.getCarNo());
    }

    public String getWeight() {
        return goods.getWeight() + "";
    }

    public String getNum() {
        return goods.getCount() + "";
    }

    /**
     * A replenished item shows only "--"; otherwise unit price and order amount are joined by a
     * slash.
     */
    public String getItemTotalAmount() {
        return goods.isReplenish() ? "--" : goods.getUnitPrice()+ "/" + goods.getOrderAmountWithEtcFee();
    }

    @Override
    public void release() {
        if (template != null) {
            template.recycle();
            template = null;
        }
    }

    public static void drawText(Canvas canvas, String text, float fontSize, float[] position, boolean isBold) {
        CanvasTextUtils.drawTextWithFlag(canvas, text, fontSize, position[0], position[1], isBold);
    }

    private static void drawText(String text, float fontSize, float x, float y, Align align, Canvas canvas, boolean isBold) {
        CanvasTextUtils.drawTextAlignedWithFlag(text, fontSize, x, y, align, canvas, isBold);
    }

    public static void drawText(Canvas canvas, String text, float fontSize, float x, float y, Align align) {
        CanvasTextUtils.drawTextAligned(text, fontSize, x, y, align, canvas);
    }

    public static void drawText(String text, float fontSize, float x, float y, Align align, Canvas canvas) {
        CanvasTextUtils.drawTextAligned(text, fontSize, x, y, align, canvas);
    }

    public static void drawText(Canvas canvas, String text, float fontSize, float x, float y) {
        CanvasTextUtils.drawTextWithSize(canvas, text, fontSize, x, y);
    }

    @Override
    public void layout() {
        if (printInfo == null) {
            throw new RuntimeException("printInfo is null.");
        }
        // Fails fast, so that draw() can assume the goods line exists.
        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) {
            throw new RuntimeException("goods is null.");
        }
        config = new GoodsColumnLayout();
        goods = printInfo.getGoodsList().get(position);
    }

    @Override
    public Bitmap draw() {
        if (config == null) {
            throw new RuntimeException("Must call layout() first.");
        }
        Bitmap workingBitmap = null;
        try {
            if (template == null) {
                template = OrderPrintUtils.getBitmapFromAsset("vertical_goods_simple.png");
            }
            // Paints on a mutable copy so that the cached template is reused unchanged.
            workingBitmap = template.copy(Config.ARGB_8888, true);
            int bitmapWidth = workingBitmap.getWidth();
            Canvas canvas = new Canvas(workingBitmap);

            String goodsNameStr = getGoodsName();
            String numStr = getNum();
            String weightStr = numStr + "/" + getWeight();
            String itemTotalStr = getItemTotalAmount();

            // When weight printing is off, the count is kept and the weight half becomes "--", for
            // example "3/--".
            weightStr = !goods.enablePrintWeight() ? numStr + "/--" : weightStr;

            // The name is cut to 5 to fit the narrow first column.
            goodsNameStr = StringUtils.truncate(goodsNameStr, 5);// 商品长度限制

            // Centers x at 110, 280 and 450 of 575 and scales them by the real width; for example
            // 280 on a 384-pixel bitmap becomes about 187.
            drawText(goodsNameStr, 29, bitmapWidth * 110 / 575F, config.simpleGoodsName[1], Align.CENTER, canvas, true);
            drawText(weightStr, 28, bitmapWidth * 280 / 575F, config.simpleGoodsNameSumWeight[1], Align.CENTER, canvas);
            drawText(itemTotalStr, 28, bitmapWidth * 450 / 575F, config.simpleGoodsNameAmount[1], Align.CENTER, canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return workingBitmap;
    }

    //自定义设置页面
    public OrderFormVerticalTemplateGoodsNewSimple setConfig(GoodsColumnLayout config) {
        this.config = config;
        return this;
    }
}
