/*
 * Renders the bottom section of a receipt to a Bitmap. getPrintBottom inflates a layout, may place
 * a QR image built from session config, writes amount labels from the PrintOrder, then decides
 * which rows show. Visibility is settled in two passes: a per-print-type table of flags, then
 * amount-based checks for the original-amount, discount, overage, pay-method and fee rows. The
 * finished view is drawn into a bitmap no wider than 576 pixels, and the QR bitmap is recycled
 * before the result is returned. The inflater and order come from the constructor, and each call
 * inflates a new view.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.escpos;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DockPrintManager;
import com.cydatra.cxm.caixm.utils.QrCodeUtil;

import java.math.BigDecimal;

import print.order.PrintOrder;
import print.order.PrintType;

import app.util2.StringUtils;

/*
    小票底部
 */
public class ReceiptBottomPrinter {

    private LayoutInflater inflater;
    /**
     * Reassigned on every getPrintBottom call, so it only holds the most recently inflated layout.
     */
    private View    view;
    /**
     * Order whose amounts and print type drive every label and visibility choice; it is only read
     * here.
     */
    private PrintOrder printInfo;

    /**
     * Text for the total-trade row; an empty or blank result hides that row when visibility is
     * applied.
     */
    private String getTotalTrade() {
        return "";
    }

    public ReceiptBottomPrinter(LayoutInflater inflater, PrintOrder printInfo) {
        this.inflater = inflater;
        this.printInfo = printInfo;
    }

    /**
     * Each call inflates a fresh layout, so repeated calls share no view state; the returned
     * bitmap belongs to the caller.
     */
    public Bitmap getPrintBottom() {
        view = inflater.inflate(R.layout.new_table_print_bottom, null);
        // Pins the spacer row to 576 pixels wide, the same width the finished bitmap is capped at
        // below.
        view.findViewById(R.id.space).setLayoutParams(new LinearLayout.LayoutParams(576, LinearLayout.LayoutParams.WRAP_CONTENT));

        Bitmap qBitmap = null;
        {
            // QR content prefers the basic-app value and falls back to the stall trace URL; when
            // both are empty no image is set and the ImageView keeps what the layout gives it.
            String codeValue = SessionManager.getInstance().getConfig().getQrcodeForBasicApp();
            if(TextUtils.isEmpty(codeValue)) {
                codeValue = SessionManager.getInstance().getConfig().getStallTraceUrl();
            }
            if (!TextUtils.isEmpty(codeValue)) {
                qBitmap = QrCodeUtil.createQrCode(codeValue, 200, 200);
                ((ImageView) view.findViewById(R.id.iv_qrcode_new_table_print)).setImageBitmap(qBitmap);
            }
        }

        String origin_amount = "原单金额:" + printInfo.getOriginOrderSaleAmount();
        String origin_amount_discount = "优        惠:" + printInfo.getOrderDiscountAmount();
        String origin_amount_overage = "多        收:" + printInfo.getOverChangeAmount();
        String totalCount = "总  数  量:" + printInfo.getProductTotalCount();

        String totalTrade = "";

        totalTrade = getTotalTrade();

        /**
         * 订单金额
         */
        String totalAmount = "总        计:" + printInfo.getBillAmount() + "元";
        String thisTimeHuan = "本次还款:" + printInfo.getNowPayAmount() + "元";
        String totalHuan = "累计还款:" + printInfo.getRepPayAmount() + "元";

        String qian = "欠        款:" + printInfo.getCreditAmount() + "元";
        /**
         * 收款方式
         */
        String payMethod = "支付方式: " + DockPrintManager.joinPayMethodNames(printInfo.getPayMethodMulti());
        String tui = "退        款:" + printInfo.getRefundAmount() + "元";
        String orderAdditionalFee = SessionManager.getInstance().getAdditionalFeeTitle();
        String provideByBuyer = "";
        // The fee text is built only when the buyer provides the fee and fee charging is enabled;
        // showing the row also needs a fee above zero, which is checked later.
        if(printInfo.getProvideByBuyer() && SessionManager.getInstance().isEnableChargeOrderFee()) {
            provideByBuyer = orderAdditionalFee + ":" + printInfo.getOrderAdditionalFee() + "元";
        }
        // The paid-amount label puts the joined pay method names in brackets, so it repeats what
        // the pay-method label shows.
        String payment = "实        收:" + printInfo.getPayAmount() + "元(" + DockPrintManager.joinPayMethodNames(printInfo.getPayMethodMulti()) + ')';
        //过滤

        int showPayAmount = View.VISIBLE;
        int showCredit = View.VISIBLE;
        int showReturn = View.VISIBLE;
        int showHuiKuan = View.VISIBLE;
        int showZhbkPay = View.VISIBLE;
        int showTotalCount = View.VISIBLE;
        int showPayMethod = View.VISIBLE;

        // Every flag starts VISIBLE and each print type switches some off; a null or unlisted type
        // hides only the paid row. Example: a PAID order with 5 still to pay hides the refund and
        // paid rows but keeps the credit and repayment rows; with nothing left to pay, only the
        // count and pay-method rows of this set remain.
        PrintType type = printInfo.getPrintType();
        if(type != null) {
            if(type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID) {
                // A positive outstanding amount means the order is only partly paid, so the credit
                // and repayment rows stay.
                if(printInfo.getWaitPayAmount().compareTo(BigDecimal.ZERO) > 0) {
                    showReturn = View.GONE;
                    showPayAmount = View.GONE;
                } else {
                    showZhbkPay = View.GONE;
                    showCredit = View.GONE;
                    showReturn = View.GONE;
                    showHuiKuan = View.GONE;
                    showPayAmount = View.GONE;
                }
            } else if(type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
                showCredit = View.GONE;
                showPayAmount = View.GONE;
                showHuiKuan = View.GONE;
                showZhbkPay = View.GONE;
            } else if(type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
                showCredit = View.GONE;
                showPayAmount = View.GONE;
                showHuiKuan = View.GONE;
                showZhbkPay = View.GONE;
                showTotalCount = View.GONE;
                // A cancelled order reuses the refund row, still visible, to print a void label in
                // place of an amount.
                tui = "作        废";
            } else if(type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
                // When the first repayment cleared the whole debt, the credit and cumulative rows
                // are dropped. Otherwise the cumulative row always shows and the credit row shows
                // only while credit is nonzero.
                if(printInfo.isFirstRepayAll()) {
                    showZhbkPay = View.GONE;
                    showCredit = View.GONE;
                } else {
                    if(!BigDecimalUtils.isEqual(printInfo.getCreditAmount(), BigDecimal.ZERO)) {//欠款金额
                        showCredit = View.VISIBLE;
                        showZhbkPay = View.VISIBLE;
                    } else {
                        //显示已还清
                        showCredit = View.GONE;
                        showZhbkPay = View.VISIBLE;
                        // With no credit left, the cumulative-repayment row prints a paid-off
                        // label in place of the total.
                        totalHuan = "已  还  清";
                    }
                }

                showReturn = View.GONE;
                showPayAmount = View.GONE;
                showHuiKuan = View.VISIBLE;
            } else if(type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER
                    || type == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
                showZhbkPay = View.GONE;
                showPayMethod = View.GONE;
                // For credit prints the paid row appears only when the pay amount exceeds zero: 0
                // hides it and 10 shows it. The refund and pay-method rows are hidden either way.
                if(DecimalUtils.isGreaterThan(printInfo.getPayAmount(), BigDecimal.ZERO)) {
                    showReturn = View.GONE;
                } else {
                    showPayAmount = View.GONE;
                    showReturn = View.GONE;
                }
                showHuiKuan = View.GONE;
                showReturn = View.GONE;
            } else{
                // Any other print type hides only the paid row and leaves the rest visible.
                showPayAmount = View.GONE;
            }
        } else {
            showPayAmount = View.GONE;
        }

        ((TextView) view.findViewById(R.id.tv_origin_amount)).setText(origin_amount);
        ((TextView) view.findViewById(R.id.tv_origin_amount_discount)).setText(origin_amount_discount);
        ((TextView) view.findViewById(R.id.tv_origin_amount_overage)).setText(origin_amount_overage);
        ((TextView) view.findViewById(R.id.tv_totalCount)).setText(totalCount);
        ((TextView) view.findViewById(R.id.tv_totalTrade)).setText(totalTrade);
        ((TextView) view.findViewById(R.id.tv_totalAmount)).setText(totalAmount);
        ((TextView) view.findViewById(R.id.tv_thisTimeHuan)).setText(thisTimeHuan);
        ((TextView) view.findViewById(R.id.tv_totalHuan)).setText(totalHuan);
        ((TextView) view.findViewById(R.id.tv_qian)).setText(qian);
        ((TextView) view.findViewById(R.id.tv_payMethod)).setText(payMethod);
        ((TextView) view.findViewById(R.id.tv_tui)).setText(tui);
        ((TextView) view.findViewById(R.id.tv_payment)).setText(payment);
        ((TextView) view.findViewById(R.id.tv_charge_order_free)).setText(provideByBuyer);


        //控制显示隐藏
        int showOriginDiscountAmount = View.GONE;
        // These rows start hidden and are switched on only by positive amounts. The original
        // amount shows when either discount or overage is above zero, e.g. discount 0 and overage
        // 2 shows the original and overage rows but not the discount row.
        int showOriginAmount = View.GONE;
        int showOriginOverageAmount = View.GONE;
        int showChargeOrderFee = View.GONE;
        if(DecimalUtils.isGreaterThan(printInfo.getOrderDiscountAmount(), BigDecimal.ZERO)) {
            showOriginAmount = View.VISIBLE;
            showOriginDiscountAmount = View.VISIBLE;
        }
        if(DecimalUtils.isGreaterThan(printInfo.getOverChangeAmount(), BigDecimal.ZERO)) {
            showOriginAmount = View.VISIBLE;
            showOriginOverageAmount = View.VISIBLE;
        }
        if(StringUtils.isBlankText(payMethod)) {
            showPayMethod = View.GONE;
        }
        // All three conditions must hold, so a fee of zero keeps the row hidden even though its
        // text was set.
        if(SessionManager.getInstance().isEnableChargeOrderFee() && printInfo.getProvideByBuyer() && DecimalUtils.isGreaterThan(printInfo.getOrderAdditionalFee(), BigDecimal.ZERO)) {
            showChargeOrderFee = View.VISIBLE;
        }
        view.findViewById(R.id.tv_origin_amount).setVisibility(showOriginAmount);
        view.findViewById(R.id.tv_origin_amount_discount).setVisibility(showOriginDiscountAmount);
        view.findViewById(R.id.tv_origin_amount_overage).setVisibility(showOriginOverageAmount);
        view.findViewById(R.id.tv_totalCount).setVisibility(showTotalCount);
        view.findViewById(R.id.tv_totalTrade).setVisibility(StringUtils.isBlankText(totalTrade) ? View.GONE : View.VISIBLE);
        // The total row is shown for every print type.
        view.findViewById(R.id.tv_totalAmount).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_thisTimeHuan).setVisibility(showHuiKuan);
        view.findViewById(R.id.tv_totalHuan).setVisibility(showZhbkPay);
        view.findViewById(R.id.tv_qian).setVisibility(showCredit);
        view.findViewById(R.id.tv_payMethod).setVisibility(showPayMethod);
        view.findViewById(R.id.tv_tui).setVisibility(showReturn);
        view.findViewById(R.id.tv_payment).setVisibility(showPayAmount);
        view.findViewById(R.id.tv_charge_order_free).setVisibility(showChargeOrderFee);

        //隐藏供货商布局
        view.findViewById(R.id.line_supplier_layout).setVisibility(View.GONE);

        // Renders wider than 576 pixels are scaled down to that width, e.g. a 720-pixel-wide view
        // is scaled by 0.8. Narrower ones, and a null bitmap, are returned as they are.
        Bitmap printBitmap = BitmapUtils.createBitmapFromView(view);
        if(printBitmap != null && printBitmap.getWidth() > 576) {
            printBitmap = BitmapUtils.scaleBitmap(printBitmap, 576.0F / printBitmap.getWidth());
        }
        // The QR bitmap is recycled only after the view has been drawn, since the ImageView refers
        // to it until then.
        if (qBitmap != null) {
            qBitmap.recycle();
        }
        return printBitmap;
    }
}
