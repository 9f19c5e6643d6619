/*
 * Renders a deprecated simplified voucher top with OrderFormVerticalTopWithTradeFeeBinding,
 * filling the status, operator and today number, stall title, buyer, dates and an optional
 * watermark, then capturing the view compactly. As in the sibling templates, layout validates the
 * order and keeps its first goods line, and draw requires config to be set and returns null when
 * anything inside it throws. Unlike the simple variant it prints no market tip or car number,
 * ignores the credit-hiding and phone-printing settings, and always passes a non-empty buyer phone
 * through DecimalUtils.formatAmount.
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
import com.cydatra.cxm.caixm.databinding.OrderFormVerticalTopWithTradeFeeBinding;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import print.order.PrintOrder;
import print.order.PrintType;
import print.order.ProductOrderLine;

import app.util2.StringUtils;

/** 销售凭证 - 纵向顶部(含交易费, 简版) */
@Deprecated
public class OrderFormVerticalTemplateTopWithTradeFeeSimple implements IDrawnEnable {

    protected PrintOrder printInfo;                           // 打印摘要
    protected ProductOrderLine goods;                         // 商品
    protected HeaderPrintLayout config;                        // 模板坐标
    private Bitmap template;                                    // 凭证模板原始图片

    public OrderFormVerticalTemplateTopWithTradeFeeSimple(PrintOrder printInfo) {
        this.printInfo = printInfo;
    }

    /** 布局必要信息 */
    @Override
    public void layout() {
        // Throws before config is set, so draw keeps rejecting calls after a failed layout.
        if (printInfo == null) throw new RuntimeException("printInfo is null.");
        // 商品Grid
        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) throw new RuntimeException("goods is null.");
        this.config = new HeaderPrintLayout();
        // Only the first goods line is kept for the goods getters.
        this.goods = printInfo.getGoodsList().get(0);
    }

    @Override
    public Bitmap draw() {
        // Only config is checked; a config from setConfig also passes even if goods is still null.
        if(config == null) throw new RuntimeException("Must call layout() first.");
        Bitmap targetBitmap = null;
        try {
            String status = getStatus();
            String title = getTitle();
            String userName = getUserName();
            String todayNo = getTodayNo();
            String buyerName = getBuyerName();
            String billDate = getBillDate();
            String createDate = getCreateDate();
            PrintType printType = printInfo.getPrintType();

            String topInfo = userName + " " + todayNo;
            int fontSize = 50;
            // Status over four characters or a top line of eight or more characters drops both
            // header fonts from 50 to 40 px.
            if ((status.length() > 4) || (topInfo.length() >= 8)) {
                fontSize = 40;
            }

            OrderFormVerticalTopWithTradeFeeBinding binding = OrderFormVerticalTopWithTradeFeeBinding.inflate(LayoutInflater.from(BaseApplication.getInstance2()));
            binding.statusTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.statusTitle.setText(status);
            binding.todayNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            binding.todayNo.setText(topInfo);

            binding.stallName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 45);
            binding.stallName.setText(title);

            binding.buyerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
            binding.buyerName.setText(buyerName);

            // Only the order-center credit and repay print types show the creation date row; a
            // null or any other print type hides it.
            if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
                    || printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER
                    || printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
                binding.createTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
                binding.createTime.setText(createDate);
                binding.createTime.setVisibility(View.VISIBLE);
            } else {
                binding.createTime.setVisibility(View.GONE);
            }
            binding.cashTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25);
            // cashTime always shows either the credit date or the cashier date, because
            // getBillDate here never returns empty.
            binding.cashTime.setText(billDate);

            // Only waterType 1 adds the watermark background.
            if (printInfo.getWaterType() > 0 && 1 == printInfo.getWaterType()) {
                binding.plateMark.setVisibility(View.VISIBLE);
                binding.plateMark.setBackground(new BitmapDrawable(BaseApplication.getInstance2().getResources(), OrderPrintUtils.getBitmapFromAsset("vertical_top_simple_water.png")));
            }
            // Captured compactly with no forced width or scaling.
            targetBitmap = BitmapUtils.captureViewCompact(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetBitmap;
    }

    /**
     * Replaces config and returns this for chaining.
     */
    public OrderFormVerticalTemplateTopWithTradeFeeSimple setConfig(HeaderPrintLayout config) {
        this.config = config;
        return this;
    }

    @Override
    public void release() {
        // Recycles any held template bitmap and clears the field, so repeated calls are harmless.
        if(template != null) {
            template.recycle();
            template = null;
        }
    }

    /*********************  可以在子类中复写 ******************/
    /** 买家姓名 + 买家手机 */
    public String getBuyerName() {
        // Temporary customer names print as a VIP label; the phone follows after a space even when
        // it is empty.
        String buyerName = printInfo.getCustomerName();
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            buyerName = "贵宾客户";
        }

        buyerName = "买家: " + buyerName + " " + getBuyerPhone();
        return buyerName;
    }

    /** 买家电话 */
    public String getBuyerPhone() {
        // Temporary customers get an empty phone; any other non-empty phone always goes through
        // DecimalUtils.formatAmount, with no session setting consulted, and null becomes empty.
        String buyerName = printInfo.getCustomerName();
        String phone = printInfo.getCustomerPhone();
        if (OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            phone = "";
        }

        if (!TextUtils.isEmpty(phone)) {
            phone = DecimalUtils.formatAmount(phone);
        } else {
            phone = "";
        }
        return phone;
    }


    /** 开单日期 */
    public String getCreateDate() {
        return "开单日期: " + printInfo.getCreateTime();
    }

    /** 交易日期 */
    public String getBillDate() {
        // A 赊账 status gets a credit-date label and every other status a cashier-date label, both
        // showing getBillTime.
        if (getStatus().equals("赊账")) {
            return "赊账日期: " + printInfo.getBillTime();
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
        // The nickname is preferred over the stall name; with both empty only the voucher label is
        // printed.
        String stallName = loginUser.getCxmStall().getNickname();
        stallName = TextUtils.isEmpty(stallName) ? loginUser.getCxmStall().getName() : stallName;
        if (!TextUtils.isEmpty(stallName)) {
            text = stallName + "·销售凭证";
        } else {
            text = "销售凭证";
        }
        return text;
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
