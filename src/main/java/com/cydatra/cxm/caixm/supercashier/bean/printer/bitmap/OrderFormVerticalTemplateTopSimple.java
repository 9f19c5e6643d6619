/*
 * Renders a simplified top section of a vertical sales voucher into a bitmap, using the same
 * OrderFormVerticalTopBinding view as the full version but with credit-aware wording. layout
 * checks the order and keeps its first goods line; draw, which requires a non-null config, reads
 * text from overridable getters, fills the views and captures them compactly without forcing a
 * width. A session setting to hide credit details blanks both the status and the bill date when
 * the status is 赊账. The creation date row appears only for the order-center credit and repay print
 * types.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.OrderFormVerticalTopBinding;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import print.order.PrintOrder;
import print.order.PrintType;
import print.order.ProductOrderLine;

import app.util2.StringUtils;

/** 销售凭证 - 纵向顶部(简版) */
public class OrderFormVerticalTemplateTopSimple implements IDrawnEnable {

    protected PrintOrder printInfo;                           // 打印摘要
    protected ProductOrderLine goods;                         // 商品
    protected HeaderPrintLayout config;                        // 模板坐标
    private Bitmap template;                                    // 凭证模板原始图片

    public OrderFormVerticalTemplateTopSimple(PrintOrder printInfo) {
        this.printInfo = printInfo;
    }

    /** 布局必要信息 */
    @Override
    public void layout() {
        // A null order or a missing or empty goods list throws before config is assigned, which
        // keeps draw's config check meaningful.
        if (printInfo == null) throw new RuntimeException("printInfo is null.");
        // 商品Grid
        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) throw new RuntimeException("goods is null.");
        this.config = new HeaderPrintLayout();
        // The goods getters below read only this first line.
        this.goods = printInfo.getGoodsList().get(0);
    }

    /**
     * Any exception from a getter or a view call is printed and draw returns null.
     */
    @Override
    public Bitmap draw() {
        if(config == null) throw new RuntimeException("Must call layout() first.");
        Bitmap targetBitmap = null;
        try {
            String status = getStatus();
            // With credit details hidden, a 赊账 status is blanked, which also keeps it from forcing
            // the smaller font.
            if (SessionManager.getInstance().getConfig().isEnableHiddenCreditDetail() && "赊账".equals(status)) {
                status = "";
            }
            String marketTip = getMarketTip();
            String title = getTitle();
            String userName = getUserName();
            String todayNo = getTodayNo();
            String buyerName = getBuyerName();
            String carNo = getCarNo();
            String billDate = getBillDate();
            String createDate = getCreateDate();
            PrintType printType = printInfo.getPrintType();

            String topInfo = userName + " " + todayNo;
            int fontSize = 50;
            // The font drops from 50 to 40 px when the status exceeds four characters or the top
            // line reaches eight; a blanked status leaves only the top-line test.
            if ((status.length() > 4) || (topInfo.length() >= 8)) {
                fontSize = 40;
            }

            OrderFormVerticalTopBinding binding = OrderFormVerticalTopBinding.inflate(LayoutInflater.from(BaseApplication.getInstance2()));
            binding.statusTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.statusTitle.setText(status);
            binding.todayNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.todayNo.setText(topInfo);
            // There is no else branch here, so with market printing off the market view keeps
            // whatever state its layout gives it.
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                binding.marketTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.marketTitle.setText(marketTip);
            }
            binding.stallName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45);
            binding.stallName.setText(title);

            binding.buyerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
            binding.buyerName.setText(buyerName);
            // A blank car number hides the row entirely.
            if (StringUtils.isBlankText(carNo)) {
                binding.buyerCarNo.setVisibility(View.GONE);
            } else {
                binding.buyerCarNo.setVisibility(View.VISIBLE);
                binding.buyerCarNo.setText("车牌号码：" + carNo);
            }
            // Only the credit-by-user, credit-by-order and repay-by-order print types show the
            // creation date; a null or any other print type hides the row.
            if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
                    || printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER
                    || printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
                binding.createTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.createTime.setText(createDate);
                binding.createTime.setVisibility(View.VISIBLE);
            } else {
                binding.createTime.setVisibility(View.GONE);
            }
            // cashTime always receives billDate, which is empty when credit details are hidden for
            // a 赊账 order.
            binding.cashTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
            binding.cashTime.setText(billDate);

            // Only waterType 1 adds the watermark background.
            if (printInfo.getWaterType() > 0 && 1 == printInfo.getWaterType()) {
                binding.plateMark.setVisibility(View.VISIBLE);
                binding.plateMark.setBackground(new BitmapDrawable(BaseApplication.getInstance2().getResources(), OrderPrintUtils.getBitmapFromAsset("vertical_top_simple_water.png")));
            }
            // captureViewCompact is used, and no width is forced or scaled as in the full top
            // template.
            targetBitmap = BitmapUtils.captureViewCompact(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetBitmap;
    }

    /**
     * Replaces config and returns this for chaining; it also satisfies draw's check without layout
     * having run.
     */
    public OrderFormVerticalTemplateTopSimple setConfig(HeaderPrintLayout config) {
        this.config = config;
        return this;
    }

    /**
     * Recycles any held template bitmap and clears the field so a second call does nothing.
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
        // Temporary customer names print as a VIP label, followed by a space and the phone, which
        // may be empty.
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
        // Temporary customers get no phone; others go through the config-driven overload, and null
        // comes back as empty.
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
        // Printing disabled gives empty; masking enabled passes the number through
        // DecimalUtils.formatAmount; otherwise the number is returned as is.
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

    /** 开单日期 */
    public String getCreateDate() {
        return "开单日期: " + printInfo.getCreateTime();
    }

    /** 账单日期 */
    public String getBillDate() {
        // Calls getStatus again instead of using draw's value. For 赊账 it returns empty when
        // details are hidden and a credit-date label otherwise; every other status gets a
        // cashier-date label. Every non-empty result shows getBillTime.
        boolean isHideCreditDetail = SessionManager.getInstance().getConfig().isEnableHiddenCreditDetail();
        if (getStatus().equals("赊账")) {
            if (isHideCreditDetail) {
                return "";
            } else {
                return "赊账日期: " + printInfo.getBillTime();
            }
        } else {
            return "收银日期: " + printInfo.getBillTime();
        }
    }


    /** 状态 */
    public String getStatus() {
        return OrderPrintUtils.getOrderStatusText(printInfo);
    }

    /** 凭证标题 */
    public String getTitle() {
        String text = "";
        LoginUser loginUser = printInfo.getUser();
        // The nickname is preferred, then the stall name; if both are empty only the voucher label
        // is printed.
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
        // Joins the stall's print market name with the configured tip; a null part prints as the
        // text null through string concatenation.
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
        // A blank operator name prints as "--".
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
