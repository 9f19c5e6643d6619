/*
 * Prints the payment summary part of a receipt from a PaymentPrintInfo. It prints amount lines
 * such as total, discount, paid, payable, payment methods, credit, refund and prestore, each only
 * when its value is present. After those come an optional config-driven signature section and an
 * optional credit and balance footer. The amount lines are indented by getLeftIndent, which uses
 * the indent field set through onError unless the printer is in large font. onError therefore has
 * to run before onResult for a non-zero normal-font indent to apply. A count of printed amount
 * lines decides whether a blank line follows them.
 */
package app.printer.receipt2;

import android.text.TextUtils;

import app.cart.PayMethodAmount;
import app.listener2.ResultCallback;
import app.model.PaymentPrintInfo;
import app.util2.StringUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import java.math.BigDecimal;
import java.util.List;

/**
 * 付款方式打印模块
 */
public class PaymentSummaryPrinter implements ResultCallback {

    /**
     * Holds the left indent stored by onError, which getLeftIndent returns in normal font; it
     * stays 0 until onError is called.
     */
    public int indent;

    /**
     * Prints the whole block; info is dereferenced without a null check, so it must not be null.
     */
    @Override
    public void onResult(PaymentPrintInfo info) {
        PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLargeFontSize());
        PrintManager2.getInstance().getPrinter().getPermissions().setAlignment(0);
        PrintManager2.getInstance().getPrinter().getPermissions().setBold(true);
        PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
        PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");

        // Counts the amount sections that were printed; it is only compared with 0 at the end.
        int printed = 0;

        // Total and payable are checked with StringUtils.isNullOrEmptyOrNull, while the other
        // fields use TextUtils.isEmpty, so the two groups follow different emptiness rules.
        if (!StringUtils.isNullOrEmptyOrNull(info.getTotalAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("总    计:" + info.getTotalAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getDiscountAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("总 优 惠:" + info.getDiscountAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getPaid())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("已    还:" + info.getPaid());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!StringUtils.isNullOrEmptyOrNull(info.getPayableAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("应    付:" + info.getPayableAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        // The first method shares the "实    付:" line, and its name is added in parentheses only
        // when its amount is above zero. Each later method gets its own line after nine spaces.
        // For example, payments of 30 and 20 give "实    付:30(cash)" and then "         20(card)".
        List<PayMethodAmount> payments = info.getPayMethods();
        if (payments != null && payments.size() > 0) {
            // The payment block adds 1 to the count no matter how many methods it lists.
            printed++;
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("实    付:" + payments.get(0).getAmount());
            if (DecimalUtils.isGreater(payments.get(0).getAmount(), BigDecimal.ZERO)) {
                PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
                PrintManager2.getInstance().getPrinter().getPermissions().printText("(" + payments.get(0).getPayMethodName() + ")");
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");

            if (payments.size() > 1) {
                for (int i = 1; i < payments.size(); i++) {
                    PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
                    PrintManager2.getInstance().getPrinter().getPermissions().printText("         " + payments.get(i).getAmount() + "(" + payments.get(i).getPayMethodName() + ")");
                    PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
                }
            }
        }

        if (!TextUtils.isEmpty(info.getCreditAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("本单下欠:" + info.getCreditAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getRefundableAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("应    退:" + info.getRefundableAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getChangeTotal())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("收筐合计:" + info.getChangeTotal());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getReturnPaymentAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("抵扣赊欠:" + info.getReturnPaymentAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getActualRefundAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            if (TextUtils.isEmpty(info.getRefundPayMethod())) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("实    退:" + info.getActualRefundAmount());
            } else {
                // The refund method text is appended straight after the amount, with no separator.
                PrintManager2.getInstance().getPrinter().getPermissions().printText("实    退:" + info.getActualRefundAmount() + info.getRefundPayMethod());
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        if (!TextUtils.isEmpty(info.getPrestoreAmount())) {
            PrintManager2.getInstance().getPrinter().getPermissions().setIndent(getLeftIndent());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("转入预存:" + info.getPrestoreAmount());
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            printed++;
        }

        // The extra feed happens only when at least one amount section was printed, so an empty
        // summary adds no blank line here.
        if (printed > 0) {
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
        }

        PrintManager2.getInstance().getPrinter().getPermissions().setBold(false);
        // This section depends only on the session config flag, not on info. In large font the
        // second checkbox has three spaces inside the parentheses instead of four.
        if (SessionManager.getInstance().getConfig().getPrintTxtSimpleShowTraceability()) {
            PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(getLargeFontSize(),true);
            PrintManager2.getInstance().getPrinter().getPermissions().printText("客户签字:\n");
            PrintManager2.getInstance().getPrinter().getPermissions().printText("( √ ) 已查验承诺达标合格证\n");
            if (PrintManager2.getInstance().getPrinter().isLargeFont()) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("(   ) 已抽样检验或者快速检测\n");
            } else {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("(    ) 已抽样检验或者快速检测\n");
            }
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(1);
        }
        // The footer appears when any of total credit, previous credit or buyer balance is
        // present. The deadline sentence is printed only when an end time exists, but the newline
        // after it is always printed.
        if (!TextUtils.isEmpty(info.getTotalCreditAmount()) || !TextUtils.isEmpty(info.getPreviousCreditAmount()) || !TextUtils.isEmpty(info.getBuyerTotalBalance())) {

            String deadline = info.getBuyerCreditEndTime();
            PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(getLargeFontSize(), false);
            if (!TextUtils.isEmpty(deadline)) {
                PrintManager2.getInstance().getPrinter().getPermissions().printText("截止 " + deadline + " 您在本商行：");
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printText("\n");
            PrintManager2.getInstance().getPrinter().getPermissions().setFontStyle(getLeftIndent(), true);
            // Present values are joined in the fixed order previous credit, total credit, balance,
            // with "\n" only between items. Previous credit x and balance y alone give
            // "前欠:x\n预存余额:y".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(info.getPreviousCreditAmount())) {
                builder.append("前欠:");
                builder.append(info.getPreviousCreditAmount());
            }
            if (!TextUtils.isEmpty(info.getTotalCreditAmount())) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append("总欠:");
                builder.append(info.getTotalCreditAmount());
            }
            if (!TextUtils.isEmpty(info.getBuyerTotalBalance())) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append("预存余额:");
                builder.append(info.getBuyerTotalBalance());
            }
            PrintManager2.getInstance().getPrinter().getPermissions().printText(builder.toString());
            PrintManager2.getInstance().getPrinter().getPermissions().feedLines(2);
        }
    }


    /**
     * Returns 2 in large font; otherwise it returns the indent last stored by onError.
     */
    public final int getLeftIndent() {
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 2 : indent;
    }

    /**
     * The only effect is to store the argument as the indent used by getLeftIndent for later
     * onResult calls.
     */
    @Override
    public void onError(int indent) {
        this.indent = indent;
    }

    public final int getLargeFontSize() {
        // Returns 28 in large font and 0 otherwise; this value sets the indent for the opening
        // lines and the footer's first font style.
        return PrintManager2.getInstance().getPrinter().isLargeFont() ? 28 : 0;
    }
}
