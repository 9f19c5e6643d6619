/*
 * Renders the bottom part of a printed order as a Bitmap up to 576 pixels wide: totals, repayment
 * and credit lines, payment methods, staff names, stall details, print count and a QR code. Each
 * getter turns one PrintOrder value or session setting into a labelled line, returning an empty
 * string for lines it leaves out. draw() gathers all lines, blanks some according to the order's
 * print type, and writes them into an inflated layout through setTextOrHide. It keeps the rendered
 * bitmap until release() recycles it, while layout() rejects a missing order or an empty goods
 * list.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.escpos;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap.BaseTemplate;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils2;
import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.InventoryTextUtils;
import com.cydatra.cxm.caixm.utils.QrCodeUtil;

import app.cart.PayMethodAmount;

import java.math.BigDecimal;
import java.util.List;

import print.order.PrintOrder;
import print.order.PrintType;
import print.order.ProductOrderLine;

public class OrderFormVerticalTemplateBottom extends BaseTemplate {

    /**
     * The order to print, set once in the constructor and read by draw and most getters.
     */
    protected PrintOrder printInfo;

    /**
     * Set by layout() to the first goods line; draw does not read it.
     */
    protected ProductOrderLine goods;

    public OrderFormVerticalTemplateBottom(PrintOrder printInfo) {
        this.printInfo = printInfo;
    }

    /**
     * Throws RuntimeException when printInfo is null or its goods list is null or empty; otherwise
     * keeps the first line in goods.
     */
    @Override
    public void layout() {
        if (printInfo == null) {
            throw new RuntimeException("printInfo is null.");
        }

        if (printInfo.getGoodsList() == null || printInfo.getGoodsList().isEmpty()) {
            throw new RuntimeException("goods is null.");
        }

        goods = printInfo.getGoodsList().get(0);
    }

    /**
     * Always a labelled line; only the cancel branch in draw blanks it.
     */
    public String getNum() {
        return "总  数  量:   " + printInfo.getProductTotalCount();
    }

    public String getGoodsAmount() {
        return "总        计:   " + printInfo.getBillAmount() + "元";
    }

    /**
     * Empty when the amount rounds to zero, so a zero repayment gives no text; a nonzero amount is
     * appended in its own string form followed by 元.
     */
    private String getThisRepayment() {
        if (DecimalUtils2.isEqualAfterRounding(printInfo.getNowPayAmount(), BigDecimal.ZERO)) {
            return "";
        }
        return "本次还款:   " + printInfo.getNowPayAmount() + "元";
    }

    public String getOrderDiscountAmount() {
        if (DecimalUtils2.isEqualAfterRounding(printInfo.getOrderDiscountAmount(), BigDecimal.ZERO)) {
            return "";
        }
        return "优        惠:   " + printInfo.getOrderDiscountAmount() + "元";
    }

    /**
     * Empty when the original sale amount rounds to zero or equals the bill amount after rounding.
     * For example, original 120 with bill 100 gives a line, while 100 with 100 gives none.
     */
    public String getOringinOrderSaleAmount() {
        if (DecimalUtils2.isEqualAfterRounding(printInfo.getOriginOrderSaleAmount(), BigDecimal.ZERO) || DecimalUtils2.isEqualAfterRounding(printInfo.getOriginOrderSaleAmount(), printInfo.getBillAmount())) {
            return "";
        }
        return "原单金额:   " + printInfo.getOriginOrderSaleAmount() + "元";
    }

    /**
     * Uses the same zero rule as the discount: an over-collection that rounds to zero gives an
     * empty string.
     */
    public String getOverChangeAmount() {
        if (DecimalUtils2.isEqualAfterRounding(printInfo.getOverChangeAmount(), BigDecimal.ZERO)) {
            return "";
        }
        return "多        收:   " + printInfo.getOverChangeAmount() + "元";
    }

    /**
     * Always a labelled line, even for zero; draw blanks or replaces it for several print types.
     */
    public String getRefund() {
        return "退        款:   " + printInfo.getRefundAmount() + "元";
    }

    /**
     * Always empty, so the totalTrade view gets an empty string in every case.
     */
    private String getTotalTrade() {
        return "";
    }

    private String getAccumulatedRepayment() {
        return "累计还款:   " + printInfo.getRepPayAmount() + "元";
    }

    private String getArrears() {
        return "欠        款:   " + printInfo.getCreditAmount() + "元";
    }

    /**
     * Appends each payment method name followed by a space, so two methods give the label, both
     * names and a trailing space. An empty list still yields the non-empty label on its own.
     */
    private String getPayMethod() {
        String payMethodStr = "";

        List<PayMethodAmount> list = printInfo.getPayMethodMulti();

        for (PayMethodAmount item : list) {
            payMethodStr += item.getPayMethodName() + " ";

        }

        return "支付方式: " + payMethodStr;
    }

    public String getCreator() {
        return "开单员:  " + printInfo.getCreateOrderName();
    }

    /**
     * Empty unless print numbering is enabled in the session config. A stored count of 0 is
     * printed as 1: 0 gives "第 1 次打印", and 3 gives "第 3 次打印".
     */
    public String getPrintSn() {
        if (SessionManager.getInstance().getConfig().isEnablePrintSN()) {
            int printNum = printInfo.getPrintSN();

            return "第 " + (printNum == 0 ? 1 : printNum) + " 次打印";
        }

        return "";
    }

    /**
     * Saler names are joined by DockPrintManager; the label is always present.
     */
    public String getSalerManager() {
        return "销售经理:  " + DockPrintManager.joinSalerNames(printInfo.getSalerItemPrint());
    }

    @Override
    public String getStallInfoTip() {
        return SessionManager.getInstance().getConfig().getStallInfoTip();
    }

    /**
     * Fixed text, so the second tip line always gets the same content.
     */
    public String getStallInfoTip2() {
        return "销售者特此声明";
    }

    /**
     * Address and ID number come from the logged-in user's stall, not from the order.
     */
    @Override
    public String getAddress() {
        return "地址: " + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress();
    }

    @Override
    public String getIdNum() {
        return "证照号码: " + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getIdNumber();
    }

    /**
     * 联系方式
     */
    public String getStallPhone() {
        String telephone = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getTelephone();
        // Shown only when the session config enables stall phone printing and the stall has a
        // non-empty telephone; otherwise empty.
        if (SessionManager.getInstance().getConfig().isEnablePrintStallPhone() && !TextUtils.isEmpty(telephone)) {
            return "联系方式: " + telephone;
        }
        return "";
    }

    public String getCreateName() {
        return "收银员:  " + printInfo.getCreateName();
    }

    /**
     * The last bitmap returned by draw, kept so release() can recycle it.
     */
    private Bitmap targetBitmap;

    /**
     * All lines are built before any view exists, then the print-type rules may overwrite them,
     * and only then is each one written to its view, so the rules below win over what the getters
     * return.
     */
    @Override
    public Bitmap draw() {
        PrinterUtils.getInitDisplayMetrics();
        String num = getNum();
        String oringinOrderSaleAmount = getOringinOrderSaleAmount();

        String orderDiscountAmount = getOrderDiscountAmount();
        String overChangeAmount = getOverChangeAmount();
        String totalTrade = getTotalTrade();
        String goodsAmount = getGoodsAmount();

        String thisRepayment = getThisRepayment();
        String accumulatedRepayment = getAccumulatedRepayment();
        String arrears = getArrears();
        String refund = getRefund();
        String payMethod = getPayMethod();
        String creator = getCreator();
        String createName = getCreateName();
        String salerManager = getSalerManager();
        String stallInfoTip = getStallInfoTip();
        String stallInfoTip2 = getStallInfoTip2();
        String stallPhone = getStallPhone();
        String address = getAddress();
        String idNum = getIdNum();
        String printSn = getPrintSn();

        Context context = BaseApplication.getInstance2();
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        View view = inflater.inflate(R.layout.order_from_vertical_template_bottom, null);

        // The view was inflated with no parent, so its root may have no layout params; this block
        // forces a width of 576 pixels either way.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(576, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = 576;
        }

        view.setLayoutParams(layoutParams);

        // 二维码
        String urlVal;
        // With order QR codes enabled, the code encodes a credit URL built from the buyer UID and
        // the order number. Otherwise the basic-app QR value is used, falling back to the stall
        // trace URL when that is empty.
        if (SessionManager.getInstance().getConfig().isEnableOrderQrcode()) {
            urlVal = SingletonHolder.getInstance().buildWxCreditUrl(printInfo.getBuyerUid(), printInfo.getOrderNo());
        } else {
            urlVal = SessionManager.getInstance().getConfig().getQrcodeForBasicApp();
            if (TextUtils.isEmpty(urlVal)) {
                urlVal=SessionManager.getInstance().getConfig().getStallTraceUrl();
            }
        }

        // If no URL results, the QR image view is left as the layout defines it; otherwise a 200
        // by 200 code is set.
        if (!TextUtils.isEmpty(urlVal)) {
            Bitmap bitmap = QrCodeUtil.createQrCode(urlVal, 200, 200);
            ((ImageView) view.findViewById(R.id.qrcode_iv)).setImageBitmap(bitmap);
        }

        {
            // A null print type, or any type not matched below, leaves every line as its getter
            // built it.
            PrintType printType = printInfo.getPrintType();
            if (printType != null) {
                //销售单还款单
                if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID) {
                    // The order counts as fully paid when nothing is waiting. Waiting 0 or -5
                    // clears the repayment, arrears, refund and cumulative lines, while waiting 30
                    // clears only the refund line.
                    boolean isFullPay = printInfo.getWaitPayAmount().compareTo(BigDecimal.ZERO) <= 0;
                    if (isFullPay) {
                        thisRepayment = "";
                        arrears = "";
                        refund = "";
                        accumulatedRepayment = "";
                    } else {
                        refund = "";
                    }

                    //退款单
                } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
                    // A refund print drops the payment, arrears and repayment lines but keeps the
                    // refund line.
                    payMethod = "";
                    arrears = "";
                    accumulatedRepayment = "";
                    thisRepayment = "";
                    //根据订单进行了还款
                } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
                    // A first full repayment relabels the cumulative line as a plain repayment of
                    // the repaid amount. Otherwise, if the remaining credit rounds to zero, that
                    // line reads as settled and the arrears line goes. The refund line is cleared
                    // in every case of this type.
                    if (printInfo.isFirstRepayAll()) {
                        arrears = "";
                        thisRepayment = "";
                        accumulatedRepayment = "还        款:   " + printInfo.getRepPayAmount() + "元";
                    } else if (DecimalUtils2.isEqualAfterRounding(printInfo.getCreditAmount(), BigDecimal.ZERO)) {
                        arrears = "";
                        accumulatedRepayment = "已 还 清";
                    }

                    refund = "";

                    //作废单
                } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
                    // A cancelled order reuses the refund line for the void mark and also drops
                    // the total quantity line.
                    refund = "作    废";
                    arrears = "";
                    thisRepayment = "";
                    accumulatedRepayment = "";
                    num = "";

                    //赊账单
                } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                        printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
                    // Credit prints, whether by user or by order, keep arrears but drop the
                    // payment, repayment and refund lines.
                    payMethod = "";
                    thisRepayment = "";
                    accumulatedRepayment = "";
                    refund = "";
                }
            }
        }


        TextView totalCount_tv = view.findViewById(R.id.totalCount_tv);
        InventoryTextUtils.setTextOrHide(totalCount_tv, num);

        TextView oringinOrderSaleAmount_tv = view.findViewById(R.id.oringinOrderSaleAmount_tv);
        InventoryTextUtils.setTextOrHide(oringinOrderSaleAmount_tv, oringinOrderSaleAmount);

        TextView orderDiscountAmount_tv = view.findViewById(R.id.orderDiscountAmount_tv);
        InventoryTextUtils.setTextOrHide(orderDiscountAmount_tv, orderDiscountAmount);

        TextView overChangeAmount_tv = view.findViewById(R.id.overChangeAmount_tv);
        InventoryTextUtils.setTextOrHide(overChangeAmount_tv, overChangeAmount);

        TextView totalTrade_tv = view.findViewById(R.id.totalTrade_tv);
        InventoryTextUtils.setTextOrHide(totalTrade_tv, totalTrade);

        TextView totalAmount_tv = view.findViewById(R.id.totalAmount_tv);
        InventoryTextUtils.setTextOrHide(totalAmount_tv, goodsAmount);

        TextView thisRepayment_tv = view.findViewById(R.id.thisRepayment_tv);
        InventoryTextUtils.setTextOrHide(thisRepayment_tv, thisRepayment);

        TextView accumulatedRepayment_tv = view.findViewById(R.id.accumulatedRepayment_tv);
        InventoryTextUtils.setTextOrHide(accumulatedRepayment_tv, accumulatedRepayment);

        TextView arrears_tv = view.findViewById(R.id.arrears_tv);
        InventoryTextUtils.setTextOrHide(arrears_tv, arrears);

        TextView refund_tv = view.findViewById(R.id.refund_tv);
        InventoryTextUtils.setTextOrHide(refund_tv, refund);

        TextView payMethod_tv = view.findViewById(R.id.payMethod_tv);
        InventoryTextUtils.setTextOrHide(payMethod_tv, payMethod);

        TextView creator_tv = view.findViewById(R.id.creator_tv);
        InventoryTextUtils.setTextOrHide(creator_tv, creator);
        TextView cashier_tv = view.findViewById(R.id.cashier_tv);
        InventoryTextUtils.setTextOrHide(cashier_tv, createName);


        TextView salerManager_tv = view.findViewById(R.id.salerManager_tv);
        InventoryTextUtils.setTextOrHide(salerManager_tv, salerManager);

        TextView tips_tv_1 = view.findViewById(R.id.tips_tv_1);
        InventoryTextUtils.setTextOrHide(tips_tv_1, stallInfoTip);

        TextView tips_tv_2 = view.findViewById(R.id.tips_tv_2);
        InventoryTextUtils.setTextOrHide(tips_tv_2, stallInfoTip2);

        TextView stallPhone_tv = view.findViewById(R.id.stallPhone_tv);
        InventoryTextUtils.setTextOrHide(stallPhone_tv, stallPhone);

        TextView address_tv = view.findViewById(R.id.addressStr_tv);
        InventoryTextUtils.setTextOrHide(address_tv, address);
        TextView idNum_tv = view.findViewById(R.id.idNumStr_tv);
        InventoryTextUtils.setTextOrHide(idNum_tv, idNum);

        TextView printSn_tv = view.findViewById(R.id.printSn_tv);
        InventoryTextUtils.setTextOrHide(printSn_tv, printSn);

        // viewToBitmapFull renders the whole view; anything wider than 576 is scaled down in
        // proportion, so a 640-pixel-wide render uses 576/640 = 0.9.
        targetBitmap = BitmapUtils.viewToBitmapFull(view);

        if (targetBitmap.getWidth() > 576) {
                targetBitmap = BitmapUtils.scaleBitmap(targetBitmap, (float) 576 / (float) targetBitmap.getWidth());
        }

        return targetBitmap;
    }

    /**
     * Recycles and clears the last drawn bitmap, so a bitmap already handed out by draw becomes
     * unusable; a second call does nothing.
     */
    @Override
    public void release() {
        if (targetBitmap != null) {
            targetBitmap.recycle();
            targetBitmap = null;
        }
    }


}
