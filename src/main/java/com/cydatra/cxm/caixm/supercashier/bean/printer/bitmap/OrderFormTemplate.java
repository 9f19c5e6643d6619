/*
 * Renders one order as a sales-voucher bitmap for printing. layout() checks the PrintOrder and
 * takes its first goods line. draw() copies a template image from assets, or a watermarked one,
 * and paints text and a QR code onto it at coordinates held in a FullPageLayout. It then returns
 * the result rotated by 90 degrees. Text comes from the order and from session-wide settings in
 * SessionManager, and many values become "--" when a setting hides them or the goods line is a
 * replenishment. Call layout() before draw(); the cached template image lives across draw() calls
 * until release() recycles it.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.cydatra.cxm.caixm.base.bean.PictureConstants;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.PhoneValidator;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.QrCodeUtil;
import com.telvito.calculate.entity.OrderConstant;

import java.math.BigDecimal;
import java.util.Map;

import print.order.PrintOrder;
import print.order.ProductOrderLine;

import app.util2.DateUtils;
import app.util2.StringUtils;

public class OrderFormTemplate implements IDrawnEnable {
    /**
     * Coordinate arrays for every printed field, where index 0 is x and index 1 is y. It stays
     * null until layout() or setConfig() assigns it, and draw() refuses to run without it.
     */
    protected FullPageLayout config;
    protected PrintOrder printInfo;
    /**
     * Only the first entry of the order's goods list is printed; any further lines are ignored by
     * every getter below.
     */
    protected ProductOrderLine goods;
    /**
     * Decoded asset image kept between draw() calls so it is loaded only once; draw() copies it
     * rather than painting on it, and only release() recycles it.
     */
    private Bitmap template;

    public OrderFormTemplate(PrintOrder printInfo) {
        this.printInfo = printInfo;
    }

    @Override
    public void layout() {
        // Both checks throw RuntimeException, so draw() can rely on a non-empty goods list once
        // layout() has returned.
        if (this.printInfo == null) {
            throw new RuntimeException("printInfo is null.");
        }

        if (this.printInfo.getGoodsList() == null || this.printInfo.getGoodsList().isEmpty()) {
            throw new RuntimeException("goods is null.");
        }

        // A fresh FullPageLayout replaces any layout passed earlier to setConfig(), so a custom
        // layout must be set after layout() to take effect.
        this.config = new FullPageLayout();
        this.goods = this.printInfo.getGoodsList().get(0);
    }

    private String getBuyerPhone(String customerPhone) {
        // Nested choice: if buyer-phone printing is off the result is ""; if it is on and masking
        // is on, the masked number; otherwise the raw number.
        String phoneText = SessionManager.getInstance().getConfig().isEnablePrintBuyerPhone() ?
                SessionManager.getInstance().getConfig().isEnableMaskBuyerPhone4Print() ?
                        PhoneValidator.maskPhone(customerPhone) : customerPhone : "";
        // Turns a null raw phone into "", so getBuyerName() never appends the word "null" after
        // the buyer's name.
        if (TextUtils.isEmpty(phoneText)) {
            phoneText = "";
        }

        return phoneText;
    }

    @Override
    public Bitmap draw() {
        if (this.config == null) {
            throw new RuntimeException("Must call layout() first.");
        }

        Canvas canvas;

        // bitmapRet is the returned image, watermarkBitmap is loaded fresh on each call, and
        // templateBitmap is the mutable working copy that all drawing targets.
        Bitmap bitmapRet = null;
        Bitmap watermarkBitmap = null;
        Bitmap templateBitmap = null;
        try {
            if (template == null) {
                template = OrderPrintUtils.getBitmapFromAsset("template_order_post.png");
            }
            // The "> 0" test is implied by the "1 ==" test, so only a water type of exactly 1
            // switches to the watermarked background.
            if (printInfo.getWaterType() > 0 && 1 == printInfo.getWaterType()) {
                watermarkBitmap = OrderPrintUtils.getBitmapFromAsset("template_order_with_mark.png");
            }

            // Drawing goes onto a mutable copy (second argument true), which Canvas needs, and
            // this keeps the cached template unchanged for later calls.
            if (watermarkBitmap == null) {
                templateBitmap = template.copy(PictureConstants.BITMAP_CONFIG, true);
            } else {
                templateBitmap = watermarkBitmap.copy(PictureConstants.BITMAP_CONFIG, true);
            }

            int width = templateBitmap.getWidth();

            BigDecimal divisor = new BigDecimal(2);
            // The horizontal centre is half the width rounded up: a width of 1001 gives 501, and a
            // width of 1000 gives 500.
            BigDecimal centerBigDecimal = new BigDecimal(width).divide(divisor, 0, BigDecimal.ROUND_CEILING);
            int center = centerBigDecimal.intValue();


            canvas = new Canvas(templateBitmap);

            // Every string is built before anything is drawn. An exception from any getter jumps
            // to the catch block, so no text is drawn at all, but the blank background is still
            // rotated and returned.
            String status = this.getStatus();
            String marketName = this.getMarketTip();
            String title = this.getTitle();
            String todayUserNo = this.getCreateName();
            String todayNo = printInfo.getCreateName() + " " + this.getTodayNo();
            // When the order has a delivery time, the credit line is left blank and the date slot
            // shows the formatted delivery time instead of getOrderDate().
            String creditTime = (printInfo.getDeliveryTime()) > 0 ? "" : getCreditTime();
            String buyerName = getBuyerName();
            String orderDate = (printInfo.getDeliveryTime()) > 0 ? DateUtils.formatDateTime(printInfo.getDeliveryTime()) : getOrderDate();
            String goodsName = getGoodsName();
            String supplier = getSupplierName();

            String batchCarNo = this.getBatchCarNO();
            String num = getNum();
            boolean enablePrintWeight = goods.enablePrintWeight();
            // A goods line that disables weight printing shows "--" in the weight column.
            String weight = enablePrintWeight ? getWeight() : "--";
            String price = getPrice();
            String packFeeText = getPackFeeTitle();
            String tradeFeeText = SessionManager.getInstance().getCustomTradeFee().isEnable() ? SessionManager.getInstance().getCustomTradeFee().getShowName() : "";
            String packFeeAmount = getPackFeeAmount();
            String goodsAmount = getGoodsAmount();
            String tradeFeeAmount = getTradeFeeAmount();
            String sum = this.getOrderAmount();
            String stallAddr = getAddress();
            // The phone label is always printed; the stall's number is added only when the setting
            // allows it and the number is non-empty.
            String stallPhone = "联系方式: ";
            // Address, licence number and phone come from the logged-in session user, while
            // getTitle() uses the user attached to the order.
            LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
            LoginUser.CxmStall cxmStall = loginUser.getCxmStall();
            String telephone = cxmStall.getTelephone();
            if (SessionManager.getInstance().getConfig().isEnablePrintStallPhone() && !TextUtils.isEmpty(telephone)) {
                stallPhone = "联系方式: " + telephone;
            }
            String stallIdNo = getIdNum();
            String stallInfoTip = getStallInfoTip();
            String salerManage = getSalerManager();
            String creator = getCreator();
            String printSn = this.getPrintSn();

            //判断是否启用整笔包装费
            {
                boolean enablePrintTotalPackfee = SessionManager.getInstance().getConfig().isEnablePrintTotalPackfee();
                // Pack types NONE and OUTSKIRT force the amount to "--" unless total pack fee
                // printing is enabled. This runs after getPackFeeAmount() and overrides it even
                // when that method returned a bill fee.
                if ((OrderConstant.PACK_TYPE_NONE == goods.getPackType() || OrderConstant.PACK_TYPE_OUTSKIRT == goods.getPackType()) && !enablePrintTotalPackfee) {
                    packFeeAmount = "--";
                }
            }

            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                //市场名称
                drawText(marketName, 35F, center, this.config.marketTipPoi[1], Paint.Align.CENTER, canvas);
            }


            //标题
            {
                drawText(title, 40F, center, config.titlePoi[1], Paint.Align.CENTER, canvas);
            }

            //绘制订单二维码
            if (SessionManager.getInstance().getConfig().isEnableOrderQrcode()) {
                // The order QR code encodes a credit URL built from the buyer uid and the order
                // number, at 180 by 180 pixels. It is recycled right after being drawn, because
                // the canvas has already copied its pixels.
                Bitmap qrcode = QrCodeUtil.createQrCode(SingletonHolder.getInstance().buildWxCreditUrl(printInfo.getBuyerUid(), printInfo.getOrderNo()),
                        180, 180);
                drawPicture(canvas, qrcode, this.config.qrPoi[0], this.config.qrPoi[1]);
                if (qrcode != null) {
                    qrcode.recycle();
                }
            } else {
                // Fallback QR code: use the basic-app code, or the stall trace URL when that is
                // empty. If both are empty, no QR code is drawn.
                String qrcodeForBasicApp = SessionManager.getInstance().getConfig().getQrcodeForBasicApp();
                if (TextUtils.isEmpty(qrcodeForBasicApp)) {
                    qrcodeForBasicApp = SessionManager.getInstance().getConfig().getStallTraceUrl();
                }
                if (!TextUtils.isEmpty(qrcodeForBasicApp)) {
                    Bitmap qrcode = QrCodeUtil.createQrCode(qrcodeForBasicApp, 180, 180);
                    drawPicture(canvas, qrcode, this.config.qrPoi[0], this.config.qrPoi[1]);
                    if (qrcode != null) {
                        qrcode.recycle();
                    }
                }
            }

            //状态文字
            {
                // A status longer than 4 characters uses size 40, otherwise 50. x = width − text
                // width − paddingRight, so the text ends at the right margin: width 1200, text 160
                // wide, padding 40 gives x = 1000.
                float fontSize = status.length() > 4 ? 40 : 50;
                drawText(canvas, status, fontSize, (width - CanvasTextUtils.measureTextWidth(status, fontSize)) - this.config.paddingRight, this.config.statusPoi[1]);

                drawText(todayNo, 35, width - this.config.paddingRight, this.config.todayNoPoi[1], Paint.Align.RIGHT, canvas, true);

            }

            //买家姓名
            {
                // Buyer lines longer than 22 characters, including the "买家: " prefix and the
                // phone, drop to font size 28 so they fit better.
                float nameLen = buyerName.length() > 22 ? 28 : 30;
                drawText(canvas, buyerName, nameLen, this.config.buyerNamePoi[0], this.config.buyerNamePoi[1]);

            }

            //赊账时间
            {
                drawText(canvas, creditTime, 30f, this.config.orderCreditDatePoi[0],
                        this.config.orderCreditDatePoi[1]);
            }

            {
                drawText(orderDate, 30F, width - this.config.paddingRight, this.config.orderDatePoi[1], Paint.Align.RIGHT, canvas, false);

            }

            //商品名称
            {
                // The name is cut to 10 characters before being centred at goodsNamePoi[0].
                goodsName = StringUtils.truncate(goodsName, 10);
                drawText(goodsName, 30F, this.config.goodsNamePoi[0], this.config.goodsNamePoi[1], Paint.Align.CENTER, canvas, true);

            }

            //供应商名称
            {
                // Both branches append the car number. Supplier names longer than 6 characters are
                // centred at the fixed x 1024 instead of starting at supplierNamePoi[0].
                if (supplier.length() > 6) {
                    supplier = supplier + " " + batchCarNo;
                    drawText(supplier, 30, 1024, this.config.supplierNamePoi[1], Paint.Align.CENTER, canvas, true);
                } else {
                    drawText(canvas, supplier + " " + batchCarNo, 30f, this.config.supplierNamePoi, true);
                }
            }

            {
                //数量
                drawText(canvas, num, 40f, config.numPoi, true);

                //重量
                drawText(canvas, weight, 35f, this.config.weightPoi[0] + this.config.pricePaddingLeft, this.config.weightPoi[1]);

                //商品单价
                drawText(price, 35F, this.config.priceAmountPoi[0] + this.config.pricePaddingLeft, this.config.priceAmountPoi[1], Paint.Align.CENTER, canvas);

                //包装费标题
                drawText(canvas, packFeeText, 25f, this.config.packFeeTitlePoi[0], this.config.packFeeTitlePoi[1]);
                //包装费金额
                drawText(canvas, packFeeAmount, 35f, this.config.packFeeAmountPoi[0] + this.config.pricePaddingLeft, this.config.packFeeAmountPoi[1]);

                //商品金额
                drawText(canvas, goodsAmount, 35f, this.config.goodsAmountPoi[0] + this.config.pricePaddingLeft, this.config.goodsAmountPoi[1]);


                //交易费
                {
                    // The trade-fee title shares the pack-fee title row's y coordinate and is
                    // centred at the fixed x 1119.
                    drawText(tradeFeeText, 25f, 1119f, this.config.packFeeTitlePoi[1], Paint.Align.CENTER, canvas, false);
                    //交易费
                    drawText(canvas, tradeFeeAmount, 35f, this.config.totalBillFeeAmountPoi[0] + this.config.pricePaddingLeft, this.config.totalBillFeeAmountPoi[1]);
                }
            }

            // Font size comes from getOrderAmountFontSize(), which a subclass can override to
            // resize only the total.
            drawText(canvas, sum, this.getOrderAmountFontSize(), this.config.orderAmountPoi, true);

            drawText(canvas, stallAddr, 20f, this.config.addressPoi[0], this.config.addressPoi[1]);
            drawText(canvas, stallIdNo, 20f, this.config.idNumPoi[0], this.config.idNumPoi[1]);
            drawText(canvas, stallPhone, 20f, this.config.stallPhonePoi[0],
                    this.config.stallPhonePoi[1]);
            drawText(canvas, stallInfoTip, 20f, config.stallInfoTipPoi[0], config.stallInfoTipPoi[1]);

            drawText(canvas, salerManage, 20f, this.config.salerManagerPoi[0], this.config.salerManagerPoi[1]);
            drawText(canvas, creator, 20f, this.config.createrPoi[0], this.config.createrPoi[1]);
            drawText(canvas, todayUserNo, 20f, this.config.cashierPoi[0], this.config.cashierPoi[1]);
            {
                drawText(canvas, printSn, 20f, this.config.printNumPoi[0], this.config.printNumPoi[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // templateBitmap is null only if loading or copying the background failed; in that case
        // the method returns null. Otherwise the working bitmap is recycled after rotateBitmap()
        // has used it.
        if (templateBitmap != null) {
            bitmapRet = CanvasTextUtils.rotateBitmap(templateBitmap, 90);
            templateBitmap.recycle();
        }
        // The watermark image is loaded on every call and freed here, unlike the cached template,
        // which only release() frees.
        if (watermarkBitmap != null) {
            watermarkBitmap.recycle();
        }

        return bitmapRet;
    }

    @Override
    public void release() {
        // Nulling the field after recycle() makes the next draw() reload the asset instead of
        // copying a recycled bitmap.
        if (this.template != null) {
            this.template.recycle();
            this.template = null;
        }
    }

    /**
     * Returns this so the call can be chained. Because layout() overwrites config, call this after
     * layout().
     */
    public OrderFormTemplate setConfig(FullPageLayout layout) {
        this.config = layout;
        return this;
    }

    /**
     * Public and non-final so that subclasses can supply a different size for the order total.
     */
    public float getOrderAmountFontSize() {
        return 50F;
    }

    /**
     * 收银员
     *
     * @return
     */
    public String getCreateName() {
        return "收银员:  " + printInfo.getCreateName();
    }

    /**
     * 标题
     *
     * @return
     */
    public String getTitle() {
        // Title source order: the stall nickname, then the stall name; the voucher suffix is added
        // to whichever is non-empty. With both empty, only "销售凭证" is printed.
        LoginUser user = printInfo.getUser();

        String title = user.getCxmStall().getNickname();

        if (TextUtils.isEmpty(title)) {
            title = user.getCxmStall().getName();
        }

        if (!TextUtils.isEmpty(title)) {
            title += "·销售凭证";
        } else {
            title = "销售凭证";
        }
        return title;
    }

    /**
     * 状态
     *
     * @return
     */
    public String getStatus() {
        return OrderPrintUtils.getOrderStatusText(printInfo);
    }

    /**
     * 赊
     *
     * @return
     */
    private String getCreditTime() {
        // Only pay status 20 combined with order status 5 or 10 prints the creation time after
        // "赊:"; any other combination yields "", which leaves the slot blank.
        if (20 == printInfo.getPayStatus() &&
                (5 == printInfo.getOrderStatus() ||
                        10 == printInfo.getOrderStatus())) {
            return "赊:" + printInfo.getCreateTime();
        } else {
            return "";
        }
    }

    /**
     * 买家
     *
     * @return
     */
    public String getBuyerName() {
        String customerName = printInfo.getCustomerName();
        // Temporary customer names print as the fixed "贵宾客户" label; getBuyerPhone() drops the
        // phone for those customers as well.
        customerName = OrderPrintUtils.isTemporaryCustomerName(customerName) ? "贵宾客户" : customerName;

        return "买家: " + customerName + getBuyerPhone();
    }

    /**
     * 买家电话
     *
     * @return
     */
    public String getBuyerPhone() {
        String customerName = printInfo.getCustomerName();
        String customerPhone = printInfo.getCustomerPhone();

        // Temporary customers never show a phone; for everyone else the private
        // getBuyerPhone(String) applies the print and mask settings.
        String phone =
                OrderPrintUtils.isTemporaryCustomerName(customerName) ? "" : getBuyerPhone(customerPhone);
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        return phone;
    }

    /**
     * 日期
     *
     * @return
     */
    public String getOrderDate() {
        // Uses the same status test as getCreditTime(): in the credit case the bill time gets a
        // "还:" prefix, otherwise it is printed bare.
        if (20 == printInfo.getPayStatus() &&
                (5 == printInfo.getOrderStatus() ||
                        10 == printInfo.getOrderStatus())) {
            return "还:" + printInfo.getBillTime();
        } else {
            return printInfo.getBillTime();
        }
    }

    /**
     * 商品名称
     *
     * @return
     */
    public String getGoodsName() {
        return goods.getProductName();
    }

    /**
     * 供应商名称
     *
     * @return
     */
    public String getSupplierName() {
        // A missing supplier becomes "", so the length check and the concatenation in draw() never
        // meet null.
        return goods.getSupplierName() == null ? "" : goods.getSupplierName();
    }

    /**
     * 车号
     *
     * @return
     */
    public String getBatchCarNO() {
        return PrintOrderUtils.formatCarNo(goods.getCarNo());
    }

    /**
     * 订单数量
     *
     * @return
     */
    public String getNum() {
        // With number printing disabled, FREE, NONE and OUTSKIRT pack types show "--"; all other
        // pack types still print the count.
        if (SessionManager.getInstance().getConfig().isDisablePrintNumber()) {
            if (OrderConstant.PACK_TYPE_FREE == goods.getPackType() || OrderConstant.PACK_TYPE_NONE == goods.getPackType() || OrderConstant.PACK_TYPE_OUTSKIRT == goods.getPackType()) {
                return "--";
            }
        }

        return goods.getCount() + "";
    }

    /**
     * 重量
     *
     * @return
     */
    public String getWeight() {
        return goods.getWeight() + "";
    }

    /**
     * 商品单价
     *
     * @return
     */
    public String getPrice() {
        // Output cases: unit-price printing off gives "--"; a replenishment gives "(补货)--";
        // otherwise the price plus unit, with a "(包)" prefix when the goods line is marked
        // include.
        if (!SessionManager.getInstance().getConfig().getEnablePrintUnitPrice()) {
            return "--";
        }

        boolean isReplenish = goods.isReplenish();
        boolean include = goods.isInclude();

        String price = "--";
        if (isReplenish) {
            price = "(补货)" + price;
        } else {
            price = goods.getUnitPrice() + goods.getUnitPriceUnit();
            if (include) {
                price = "(包)" + price;
            }
        }

        return price;
    }

    /**
     * 包装费
     *
     * @return
     */
    private String getPackFeeTitle() {
        String title = "";
        // The same setting that makes getPackFeeAmount() print the bill fee also switches this
        // title to the bill-fee name. The title is empty when the chosen fee type is disabled.
        if (SessionManager.getInstance().getConfig().getNotFixedPackNotPrintNumber()) {
            if (SessionManager.getInstance().getCustomBillFee().isEnable()) {
                title = SessionManager.getInstance().getCustomBillFee().getShowName();
            }
        } else {
            if (SessionManager.getInstance().getCustomPackFee().isEnable()) {
                title = SessionManager.getInstance().getCustomPackFee().getShowName();
            }
        }
        return title;
    }

    public String getPackFeeAmount() {
        // Hide flags are on only when the stall config map holds exactly the string "true"; a
        // missing key or any other value leaves the fee visible.
        Map<?, Object> configPartMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        boolean configValHidePackFee = "true".equals(configPartMap.get("printOrderHidePackFee"));
        boolean configValHideBillFee = "true".equals(configPartMap.get("printOrderHideBillFee"));

        if (SessionManager.getInstance().getConfig().getNotFixedPackNotPrintNumber()) {
            BigDecimal billFee = goods.getBillFee();
            // The bill fee is shown only when not hidden, enabled and non-zero; a fee of 0 prints
            // "--".
            return (!configValHideBillFee && SessionManager.getInstance().getCustomBillFee().isEnable() && !BigDecimalUtils.isEqual(billFee, BigDecimal.ZERO)) ? "" + billFee : "--";
        } else {
            BigDecimal packageFee = goods.getPackageFee();
            //补货状态包装费显示为--
            String packageFeeStr = (!configValHidePackFee && SessionManager.getInstance().getCustomPackFee().isEnable() && !BigDecimalUtils.isEqual(packageFee, BigDecimal.ZERO)) ? packageFee + "" : "--";
            // The pack fee follows the same visibility rules, and a replenishment line always
            // prints "--" regardless of the fee.
            return !goods.isReplenish() ? packageFeeStr : "--";
        }
    }

    public String getGoodsAmount() {
        //补货状态下金额显示为--
        return goods.isReplenish() ? "--" : goods.getProductAmount() + "";
    }

    /**
     * 交易费
     *
     * @return
     */
    public String getTradeFeeAmount() {
        String fee = "--";
        Map<?, Object> configPartMap = SessionManager.getInstance().getSessionManage(StallConfigManager.class).getConfigMap();
        Object configValHideTradeFee = configPartMap.get("printOrderHideTradeFee");
        boolean hideTradeFee = "true".equals(configValHideTradeFee);
        // The trade fee prints only when the hide flag is not "true" and the custom trade fee is
        // enabled; otherwise it prints "--".
        if (!hideTradeFee && SessionManager.getInstance().getCustomTradeFee().isEnable()) {
            fee = goods.getTradeFee().toString();
        }

        return fee;
    }

    /**
     * 订单总金额
     *
     * @return
     */
    public String getOrderAmount() {
        return BigDecimalUtils.nonNullDecimal(printInfo.getBillAmount()).toString();
    }

    /**
     * 市场名称
     *
     * @return
     */
    public String getMarketTip() {
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        LoginUser.CxmStall cxmStall = loginUser.getCxmStall();
        // Concatenates the stall's print market name with the configured market tip; draw() prints
        // it only when market printing is enabled.
        return cxmStall.getPrintMarketName() + SessionManager.getInstance().getConfig().getMarketTip();
    }

    /**
     * 第 N 次打印
     *
     * @return
     */
    public String getPrintSn() {
        if (SessionManager.getInstance().getConfig().isEnablePrintSN()) {
            // A print count of 0 is shown as the first print: 0 gives "第 1 次打印", and 3 gives "第 3
            // 次打印". The line is empty when this setting is off.
            String printSN = printInfo.getPrintSN() == 0 ? 1 + "" : printInfo.getPrintSN() + "";
            return "第 " + printSN + " 次打印";
        }
        return "";
    }

    /**
     * 地址
     *
     * @return
     */
    public String getAddress() {
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        LoginUser.CxmStall cxmStall = loginUser.getCxmStall();
        return "地址: " + cxmStall.getAddress();
    }

    /**
     * 证件号码
     *
     * @return
     */
    public String getIdNum() {
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        LoginUser.CxmStall cxmStall = loginUser.getCxmStall();
        return "证照号码: " + cxmStall.getIdNumber();
    }

    public String getStallInfoTip() {
        // Uses the same configured market tip that getMarketTip() appends, here after the stall
        // info tip.
        return SessionManager.getInstance().getConfig().getStallInfoTip() + SessionManager.getInstance().getConfig().getMarketTip();
    }

    /**
     * 当日单号
     *
     * @return
     */
    public String getTodayNo() {
        return OrderPrintUtils.padToFourDigits(printInfo.getTodayNo());

    }

    /**
     * 销售经理
     *
     * @return
     */
    public String getSalerManager() {
        return "销售经理:  " + DockPrintManager.joinSalerNames(printInfo.getSalerItemPrint());
    }

    /**
     * 开单员
     *
     * @return
     */
    public String getCreator() {
        return "开单员:  " + printInfo.getCreateOrderName();
    }

    /**
     * 绘制传递的文本
     *
     * @param canvas 画布
     * @param text   文本内容
     * @param point  文本坐标 point[0]：x point[1]：y
     */
    public static void drawText(Canvas canvas, String text, float[] point) {
        // Each drawText overload is a thin wrapper over a CanvasTextUtils helper. Overloads taking
        // float[] read x from index 0 and y from index 1.
        CanvasTextUtils.drawText(canvas, text, point[0], point[1]);
    }

    /**
     * 绘制传递的文本
     *
     * @param text     文本内容
     * @param fontSize 文本尺寸
     * @param point    文本坐标 point[0]：x point[1]：y
     * @param align    对齐方式
     * @param canvas   画布
     */
    private static void drawText(String text, float fontSize, float[] point, Paint.Align align, Canvas canvas) {
        CanvasTextUtils.drawTextAligned(text, fontSize, point[0], point[1], align, canvas);
    }

    /**
     * 绘制传递的文本
     *
     * @param canvas   画布
     * @param text     文本内容
     * @param fontSize 文本尺寸
     * @param x        横坐标
     * @param y        纵坐标
     */
    public static void drawText(Canvas canvas, String text, float fontSize, float x, float y) {
        CanvasTextUtils.drawTextWithSize(canvas, text, fontSize, x, y);
    }

    /**
     * 绘制传递的文本
     *
     * @param canvas   画布
     * @param text     文本内容
     * @param fontSize 文本尺寸
     * @param x        横坐标
     * @param y        纵坐标
     * @param isWrap   是否换行
     */
    public static void drawText(Canvas canvas, String text, float fontSize, float x, float y, boolean isWrap) {
        CanvasTextUtils.drawTextWithFlag(canvas, text, fontSize, x, y, isWrap);
    }

    /**
     * 绘制传递的文本
     *
     * @param text     文本内容
     * @param fontSize 文本尺寸
     * @param x        横坐标
     * @param y        纵坐标
     * @param align    对齐方式
     * @param canvas   画布
     */
    private static void drawText(String text, float fontSize, float x, float y, Paint.Align align, Canvas canvas) {
        CanvasTextUtils.drawTextAligned(text, fontSize, x, y, align, canvas);
    }

    /**
     * 绘制传递的文本
     *
     * @param text     文本内容
     * @param fontSize 文本尺寸
     * @param x        横坐标
     * @param y        纵坐标
     * @param align    对齐方式
     * @param canvas   画布
     */
    private static void drawText(String text, float fontSize, float x, float y, Paint.Align align, Canvas canvas,
                                 boolean inline) {
        CanvasTextUtils.drawTextAlignedWithFlag(text, fontSize, x, y, align, canvas, inline);
    }

    /**
     * 绘制传递的文本
     *
     * @param canvas    画布
     * @param text      文本内容
     * @param color     文本颜色
     * @param fontSize  文本尺寸
     * @param x         横坐标
     * @param y         纵坐标
     */
    public static void drawText(Canvas canvas, String text, @ColorInt int color, float fontSize, float x, float y) {
        CanvasTextUtils.drawTextWithColor(canvas, text, color, fontSize, x, y);
    }

    /**
     * 绘制传递的文本
     *
     * @param canvas   画布
     * @param text     文本内容
     * @param fontSize 文本尺寸
     * @param point    文本坐标 point[0]：x point[1]：y
     * @param useX     是否换行
     */
    public static void drawText(Canvas canvas, String text, float fontSize, float[] point, boolean useX) {
        // Calls the same helper as the x/y overload with the wrap flag above, reading its
        // coordinates from the point array.
        CanvasTextUtils.drawTextWithFlag(canvas, text, fontSize, point[0], point[1], useX);
    }

    /**
     * 绘制图片
     *
     * @param canvas    画布
     * @param bitmap    图片
     * @param x         横坐标
     * @param y         纵坐标
     */
    private static void drawPicture(Canvas canvas, Bitmap bitmap, float x, float y) {
        // bitmap's top-left corner is placed at (x, y) with a null Paint, so no extra paint
        // settings are applied.
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
