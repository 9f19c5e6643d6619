/*
 * Renders the top section of a vertical sales voucher as a bitmap by filling an inflated
 * OrderFormVerticalTopBinding view with order, buyer, stall and session text and then capturing
 * it. Callers build it with a PrintOrder, call layout to validate the order and keep its first
 * goods line, then call draw, which refuses to run while config is still null. Every printed value
 * comes from an overridable getter that reads the PrintOrder or the SessionManager config, so
 * subclasses can change wording without touching draw. The captured image is capped at 576 pixels
 * wide, and release frees the template bitmap if one is held.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.OrderFormVerticalTopBinding;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.util2.DateUtils;
import app.util2.StringUtils;

import print.order.PrintOrder;
import print.order.PrintType;
import print.order.ProductOrderLine;

/**
 * 销售凭证 - 纵向顶部
 */
public class OrderFormVerticalTemplateTop implements IDrawnEnable {

    protected PrintOrder printInfo;                           // 打印摘要
    protected ProductOrderLine goods;                         // 商品
    /**
     * Set by layout or setConfig; draw treats a null value as meaning layout has not been called.
     */
    protected HeaderPrintLayout config;                        // 模板坐标
    private Bitmap template;                                    // 凭证模板原始图片

    public OrderFormVerticalTemplateTop(PrintOrder printInfo) {
        this.printInfo = printInfo;
    }

    /** 布局必要信息 */
    @Override
    public void layout() {
        // A null order or a missing or empty goods list throws before config is assigned, so after
        // a failed layout draw still refuses to run.
        if (printInfo == null) throw new RuntimeException("printInfo is null.");
        // 商品Grid
        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty())
            throw new RuntimeException("goods is null.");
        this.config = new HeaderPrintLayout();
        // Only the first goods line is kept, and the goods getters below read it, so they fail if
        // called before layout.
        this.goods = printInfo.getGoodsList().get(0);
    }

    /**
     * Reads every text value first, then sizes and fills the views; any exception inside the try,
     * including one thrown by a getter, is printed and draw returns null instead of a bitmap.
     */
    @Override
    public Bitmap draw() {
        // Only config is tested, so a config supplied through setConfig passes this check even
        // when layout has not run and goods is still null.
        if(config == null) throw new RuntimeException("Must call layout() first.");
        Bitmap targetBitmap = null;
        try {
            PrinterUtils.getInitDisplayMetrics();
            String status = getStatus();
            String marketTip = getMarketTip();
            String title = getTitle();
            String userName = getUserName();
            String todayNo = getTodayNo();
            String name = getBuyerName();
            String carNo = getCarNo();
            String orderDate = getOrderDate();
            String billDate = getBillDate();
            String deliveredDate = getDeliveredDate();
            PrintType printType = printInfo.getPrintType();
            // For the two order-center credit print types the bill line is relabelled as a credit
            // date, still showing getBillTime, and replaces the cashier-date wording from
            // getBillDate.
            if (printType != null && (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER || printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER)) {
                billDate = "赊账日期: " + printInfo.getBillTime();
            }
            String topInfo = userName + " " + todayNo;
            int fontSize = 50;

            // Long text shrinks both header views from 50 to 40 px: a status over four characters,
            // or a top line of eight or more. With a four-character today number, a two-character
            // user name gives 7 characters and stays at 50, while a three-character name gives 8
            // and drops to 40.
            if ((status.length() > 4) || (topInfo.length() >= 8)) {
                fontSize = 40;
            }

            OrderFormVerticalTopBinding binding = OrderFormVerticalTopBinding.inflate(LayoutInflater.from(BaseApplication.getInstance2()));
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            if (layoutParams == null) {
                // The root width is fixed at 576 px so the capture matches the print width; the
                // height wraps the content.
                layoutParams = new ViewGroup.LayoutParams(576, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = 576;
            }
            binding.getRoot().setLayoutParams(layoutParams);
            binding.statusTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.statusTitle.setText(status);
            binding.todayNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.todayNo.setText(topInfo);
            // The market line appears only when market printing is enabled; otherwise it is set to
            // GONE so it takes no space.
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                binding.marketTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.marketTitle.setText(marketTip);
            } else {
                binding.marketTitle.setVisibility(View.GONE);
            }
            binding.stallName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45);
            binding.stallName.setText(title);

            binding.buyerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
            binding.buyerName.setText(name);
            // A blank car number hides the whole row instead of printing an empty label.
            if (StringUtils.isBlankText(carNo)) {
                binding.buyerCarNo.setVisibility(View.GONE);
            } else {
                binding.buyerCarNo.setVisibility(View.VISIBLE);
                binding.buyerCarNo.setText("车牌号码：" + carNo);
            }
            // A delivery date takes over the time rows: createTime shows it and cashTime is
            // hidden. Without one, createTime shows the order date and cashTime shows the bill or
            // credit date.
            if (!TextUtils.isEmpty(deliveredDate)) {
                binding.createTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.createTime.setText(deliveredDate);

                binding.cashTime.setVisibility(View.GONE);
            } else {
                binding.createTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.createTime.setText(orderDate);

                binding.cashTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.cashTime.setText(billDate);
            }
            // Together the two tests match only waterType 1, the one value that adds the watermark
            // background from assets.
            if (printInfo.getWaterType() > 0 && 1 == printInfo.getWaterType()) {
                binding.plateMark.setVisibility(View.VISIBLE);
                binding.plateMark.setBackground(new BitmapDrawable(BaseApplication.getInstance2().getResources(), OrderPrintUtils.getBitmapFromAsset("vertical_top_simple_water.png")));
            }

            // The capture can still come out wider than 576 px; it is then scaled down uniformly,
            // so a 640 px capture gets a scale of 0.9.
            targetBitmap = BitmapUtils.captureView(binding.getRoot());
            if (targetBitmap.getWidth() > 576) {
                float scale = 576.0F / targetBitmap.getWidth();
                targetBitmap = BitmapUtils.scaleBitmap(targetBitmap, scale);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetBitmap;
    }

    /**
     * Replaces config and returns this for chaining; calling it after layout overrides the
     * HeaderPrintLayout that layout created.
     */
    public OrderFormVerticalTemplateTop setConfig(HeaderPrintLayout config) {
        this.config = config;
        return this;
    }

    /**
     * Recycles the held template bitmap and clears the field, so a second call does nothing.
     */
    @Override
    public void release() {
        if(template != null) {
            template.recycle();
            template = null;
        }
    }

    /*********************  可以在子类中复写 ******************/
    /** 买家 姓名+电话 */
    public String getBuyerName() {
        // Temporary customer names print as a VIP label; the phone is appended after a space, so
        // an empty phone leaves a trailing space.
        String buyerName = printInfo.getCustomerName();
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            buyerName = "贵宾客户";
        }
        return "买家: " + buyerName + " " + getBuyerPhone();
    }

    /** 车牌号 */
    private String getCarNo() {
        return printInfo.getBuyerCarNo();
    }

    /** 买家电话 */
    public String getBuyerPhone() {
        // Temporary customers never get a phone, before any config is checked; other customers go
        // through the private overload. The final branch turns a null phone into an empty string.
        String buyerName = printInfo.getCustomerName();
        String phone = printInfo.getCustomerPhone();
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            phone = "";
        } else {
            phone = getBuyerPhone(phone);
        }
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        } else {
            return "";
        }
    }

    /** 按配置决定是否打印买家电话及是否隐藏部分号码 */
    private String getBuyerPhone(String phone) {
        // With printing disabled the result is empty; with masking enabled the number goes through
        // DecimalUtils.formatAmount; otherwise it is returned unchanged, with null turned into
        // empty.
        boolean enablePrintBuyerPhone = SessionManager.getInstance().getConfig().isEnablePrintBuyerPhone();
        if (enablePrintBuyerPhone) {
            if (SessionManager.getInstance().getConfig().isEnableMaskBuyerPhone4Print()) {
                phone = DecimalUtils.formatAmount(phone);
            }
        } else {
            phone = "";
        }
        return !TextUtils.isEmpty(phone) ? phone : "";
    }

    /** 送达日期 */
    public String getDeliveredDate() {
        // Only a positive delivery time counts; zero or less returns empty, which makes draw fall
        // back to the order and bill dates.
        if (printInfo.getDeliveryTime() > 0) {
            return "送达日期: " + DateUtils.formatDateTime(printInfo.getDeliveryTime());
        } else {
            return "";
        }
    }

    /** 订单日期 */
    public String getOrderDate() {
        return "开票日期: " + printInfo.getCreateTime();
    }

    /** 账单日期 */
    public String getBillDate() {
        return "收银日期: " + printInfo.getBillTime();
    }

    /** 状态 */
    public String getStatus() {
        return OrderPrintUtils.getOrderStatusText(printInfo);
    }

    /** 凭证标题 */
    public String getTitle() {
        String text = "";
        LoginUser loginUser = printInfo.getUser();
        // The stall nickname wins, falling back to the stall name; if both are empty the title is
        // only the voucher label.
        String stallName = loginUser.getCxmStall().getNickname();
        stallName = TextUtils.isEmpty(stallName) ? loginUser.getCxmStall().getName() : stallName;
        if (!TextUtils.isEmpty(stallName)) {
            text = stallName + "·销售凭证";
        } else {
            text = "销售凭证";
        }
        return text;
    }

    /** 市场提示 */
    public String getMarketTip() {
        // Joins the logged-in stall's print market name with the configured market tip; Java
        // string concatenation prints a null part as the text null.
        String marketTip = SessionManager.getInstance()
                .getUserInfo()
                .getLoginUser()
                .getCxmStall()
                .getPrintMarketName() +
                SessionManager.getInstance().getConfig().getMarketTip();
        return marketTip;
    }

    /** 今日序号 */
    public String getTodayNo() {
        return OrderPrintUtils.padToFourDigits(printInfo.getTodayNo());
    }

    /** 开单人 */
    public String getUserName() {
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        // A blank operator name prints as "--" so the top line never has an empty slot.
        return StringUtils.isBlank(loginUser.getName()) ? "--" : loginUser.getName();
    }

    /** 货品名 */
    public String getGoodsName() {
        return goods.getProductName();
    }

    /** 数量 */
    public String getNum() {
        return goods.getCount() + "";
    }

    /** 金额 */
    public String getGoodsAmount() {
        // Replenish lines show "--" in place of an amount.
        return goods.isReplenish() ? "--" : goods.getProductAmount() + "";
    }

    /** 供货商 */
    public String getSupplierName() {
        return goods.getSupplierName();
    }

}
