/*
 * Renders one product line of a vertical order receipt into a bitmap row, with one instance per
 * line item chosen by a zero-based position. layout() must run first: it checks the order, builds
 * a default GoodsColumnLayout and picks the item at that position. draw() copies a cached asset
 * image and builds the cell strings from the getters, the session config and the stall config map.
 * It then paints them with x positions scaled to the bitmap width. Many cells print "--" when a
 * value rounds to zero, the item is a replenishment, or a setting hides it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint.Align;
import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.telvito.calculate.entity.OrderConstant;

import app.util2.StringUtils;

import java.math.BigDecimal;
import java.util.Map;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

public class OrderFormVerticalTemplateGoods implements IDrawnEnable {
    protected PrintOrder printInfo;

    /**
     * Zero-based index into the goods list, printed one-based as the row number.
     */
    protected int position;

    protected ProductOrderLine goods;

    protected GoodsColumnLayout config;

    public OrderFormVerticalTemplateGoods(PrintOrder printInfo, int position) {
        this.printInfo = printInfo;
        this.position = position;
    }

    private Bitmap template;

    /**
     * The row number is position + 1. With a supplier, the name, supplier and formatted car number
     * are joined before truncation to 12, so the suffix can be cut off.
     */
    public String getGoodsName() {
        if(TextUtils.isEmpty(getSupplierName())) {
            return (position + 1) + "." + StringUtils.truncate(goods.getProductName(), 12);
        }
        return (position + 1) + "." + StringUtils.truncate(goods.getProductName() + "(" + getSupplierName() + getBatchCarNO() + ")", 12);
    }

    public String getSupplierName(){
        return goods.getSupplierName();
    }

    public String getBatchCarNO() {
        return PrintOrderUtils.formatCarNo(goods.getCarNo());
    }

    public String getOrderAmount() {
        return "小计:" + goods.getOrderAmountWithEtcFee() + "元";
    }

    public String getWeight() {
        if (DecimalUtils.isEqualAfterRounding(goods.getWeight(), BigDecimal.ZERO)) {
            return "--";
        }
        return goods.getWeight() + "";
    }

    /**
     * "--" when the count rounds to zero, or when number printing is disabled and the pack type is
     * free, none or outskirt.
     */
    public String getNum() {
        if (DecimalUtils.isEqualAfterRounding(goods.getCount(), BigDecimal.ZERO)) {
            return "--";
        }
        if(SessionManager.getInstance().getConfig().isDisablePrintNumber() &&
                (OrderConstant.PACK_TYPE_FREE == goods.getPackType() || OrderConstant.PACK_TYPE_NONE == goods.getPackType() || OrderConstant.PACK_TYPE_OUTSKIRT == goods.getPackType())) {
            return "--";
        }

        return goods.getCount() + "";
    }

    /**
     * Replenished items get only the tag, so the price stays "--" and the result is the tag
     * followed by "--". Included-only items get the pack tag before price and unit, and all other
     * items get plain price and unit.
     */
    public String getPrice() {
        if (!SessionManager.getInstance().getConfig().getEnablePrintUnitPrice()) {
            return "--";
        }
        String packTag = "";
        String replenishtag = "";
        String price = "--";
        if (goods.isReplenish() && !goods.isInclude()) {
            replenishtag =  "(补货)";
        } else if (goods.isReplenish() && goods.isInclude()) {
            replenishtag = "(补货)";
        } else if (goods.isInclude() && !goods.isReplenish()) {
            packTag = "(包)";
            price = goods.getUnitPrice() + goods.getUnitPriceUnit();
        } else {
            price = goods.getUnitPrice() + goods.getUnitPriceUnit();
        }
        return packTag + replenishtag + price;
    }

    public String getGoodsAmount() {
        if(goods.isReplenish()) {
            return "--";
        }
        return goods.getProductAmount() + "元";
    }

    /**
     * Replenishment wins over the amount: a replenished line is always "--", and a non-replenished
     * line shows "--" only when the fee rounds to zero.
     */
    public String getPackFeeAmount() {
        BigDecimal pack = goods.getPackageFee();
        String packText = DecimalUtils.isEqualAfterRounding(pack, BigDecimal.ZERO) ? "--" : pack + "";
        return goods.isReplenish() ? "--" : packText;
    }

    public String getBillAmount() {
        BigDecimal fee = goods.getBillFee();
        String feeText = DecimalUtils.isEqualAfterRounding(fee, BigDecimal.ZERO) ? "--" : fee + "";
        return goods.isReplenish() ? "--" : feeText;
    }

    public String getTradeFeeAmount() {
        if(DecimalUtils.isEqualAfterRounding(goods.getTradeFee(), BigDecimal.ZERO)) {
            return "--";
        }
        return goods.getTradeFee() + "元";
    }


    /**
     * Safe to call repeatedly; a later draw() reloads the asset.
     */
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

    public static void drawText(Canvas canvas, String text, float fontSize, float x, float y, Align align) {
        drawText(text, fontSize, x, y, align, canvas);
    }

    private static void drawText(String text, float fontSize, float x, float y, Align align, Canvas canvas, boolean isBold) {
        CanvasTextUtils.drawTextAlignedWithFlag(text, fontSize, x, y, align, canvas, isBold);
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
        // An out-of-range position is not checked here; get(position) throws in that case.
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
            PrinterUtils.getInitDisplayMetrics();
            if (template == null) {
                template = OrderPrintUtils.getBitmapFromAsset("vertical_two.png");
            }
            // Draws on a mutable copy so that the cached template stays clean across rows.
            workingBitmap = template.copy(Config.ARGB_8888, true);
            int bitmapWidth = workingBitmap.getWidth();
            Canvas canvas = new Canvas(workingBitmap);

            String goodsNameStr = getGoodsName();
            String orderAmountStr = getOrderAmount();
            String numStr = getNum();
            // Weight prints only when the item allows it; otherwise the cell is "--".
            String weightStr = goods.enablePrintWeight() ? getWeight() : "--";
            String priceStr = getPrice();

            Map<?, Object> configMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();

            // Only the exact string "true" hides a fee; a Boolean true, a missing key or any other
            // value leaves it shown.
            boolean hideTradeFee = "true".equals(configMap.get("printOrderHideTradeFee"));
            boolean hidePackFee = "true".equals(configMap.get("printOrderHidePackFee"));
            boolean hideBillFee = "true".equals(configMap.get("printOrderHideBillFee"));

            String packFeeTitle = "";
            String tradeFeeTitle = "";
            if (SessionManager.getInstance().getCustomPackFee().isEnable()) {
                packFeeTitle = SessionManager.getInstance().getCustomPackFee().getShowName();
            }
            if (SessionManager.getInstance().getCustomTradeFee().isEnable()) {
                tradeFeeTitle = SessionManager.getInstance().getCustomTradeFee().getShowName() + "：";
            }
            // The pack column shows "--" when it is hidden by the stall config or the custom pack
            // fee is disabled.
            String goodsPackFeeStr = hidePackFee ? "--" :
                    (SessionManager.getInstance().getCustomPackFee().isEnable() ? getPackFeeAmount() : "--");
            //是否显示无固定包装商品打印单不显示件数
            if(SessionManager.getInstance().getConfig().getNotFixedPackNotPrintNumber()) {
                // With this setting on, the pack column is reused for the bill fee, taking both
                // its title and its value from the custom bill fee.
                packFeeTitle = SessionManager.getInstance().getCustomBillFee().isEnable() ?
                        SessionManager.getInstance().getCustomBillFee().getShowName() : "";
                goodsPackFeeStr = hideBillFee ? "--" : (SessionManager.getInstance().getCustomBillFee().isEnable() ?
                        getBillAmount() : "--");
            }
            String goodsTradeFeeStr = getGoodsAmount();

            String tradeFeeStr = hideTradeFee ? "--" : (SessionManager.getInstance().getCustomTradeFee().isEnable() ?
                    getTradeFeeAmount() : "--");

        //面向买家的简要单
        if ("买家联".equals(printInfo.getPrintCustomerType())) {
            // The buyer copy drops the supplier and car number and keeps only the numbered,
            // truncated product name.
            goodsNameStr = (this.position + 1) + "." + StringUtils.truncate(goods.getProductName() ,12);
        }

            boolean isPrintTotal = SessionManager.getInstance().getConfig().isEnablePrintTotalPackfee();
            // Runs after the bill-fee swap, so it can blank the bill fee too for these pack types
            // unless total pack fee printing is enabled.
            if ((OrderConstant.PACK_TYPE_NONE == goods.getPackType() || OrderConstant.PACK_TYPE_OUTSKIRT == goods.getPackType()) && !isPrintTotal) {
                goodsPackFeeStr = "--";
            }
            // Each x is a fraction of a 575-wide design: on a 384-pixel bitmap, the number column
            // at 80 falls at 80 * 384 / 575 ≈ 53.4. Each y comes from config.
            drawText(goodsNameStr, 29, bitmapWidth * 10 / 575F, config.goodsNamePoi[1], Align.LEFT, canvas, true);
            drawText(orderAmountStr, 29, bitmapWidth * 550 / 575F, config.orderAmountPoi[1], Align.RIGHT, canvas,
                    true);
            drawText(numStr, 28, bitmapWidth * 80 / 575F, config.numPoi[1], Align.CENTER, canvas);
            drawText(weightStr, 28, bitmapWidth * 195 / 575F, config.weightPoi[1], Align.CENTER, canvas);
            drawText(priceStr, 28, bitmapWidth * 345 / 575F, config.priceAmountPoi[1], Align.CENTER, canvas);
            // The two fee titles use unscaled x coordinates, so on narrower bitmaps they do not
            // shift with the other columns.
            drawText(packFeeTitle, 22, config.packFeeTitle[0], config.packFeeTitle[1], Align.CENTER, canvas);
            drawText(tradeFeeTitle, 22, 38, config.goodsAmountPoi[1], Align.LEFT, canvas);
            drawText(goodsPackFeeStr, 28, bitmapWidth * 490 / 575F, config.packFeeAmountPoi[1], Align.CENTER, canvas);
            drawText(goodsTradeFeeStr, 28, bitmapWidth * 435 / 575F, config.goodsAmountPoi[1], Align.CENTER, canvas);
            drawText(tradeFeeStr, 28, bitmapWidth * 150 / 575F, config.totalBillFeeAmountPoi[1], Align.LEFT, canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return workingBitmap;
    }

    //自定义设置页面
    public OrderFormVerticalTemplateGoods setConfig(GoodsColumnLayout config) {
        this.config = config;
        return this;
    }

    //订单金额的字号
    public float getOrderAmountFontSize() {
        return 50F;
    }
}
