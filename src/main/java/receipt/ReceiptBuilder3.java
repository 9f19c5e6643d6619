/*
 * Turns a refund record into a ReceiptInfo print model by combining its amounts and basket lines
 * with stall, cashier and print settings read from the session singleton. A single static call
 * gathers the header text, the QR or advert content, numbered basket deposit lines, refund and
 * credit amounts, and prestore balances, then copies them onto the receipt. Config flags decide
 * which title, market-name and advert fields are filled, and empty strings fill the gaps.
 */
package receipt;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;

import app.order2.BasketItem;
import app.order2.RefundReceipt;
import app.cashier.model.BasketSummary;
import app.cashier.model.ReceiptInfo;
import app.util2.DateUtils;
import print.order.CreditSummary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiptBuilder3 {


    public static ReceiptInfo buildReceipt(RefundReceipt receiptInfo) {
        ReceiptInfo receipt = new ReceiptInfo();

        // Walks the session chain with no null checks, so a missing login or stall throws here;
        // only the stall name lookup below is wrapped in a catch.
        String address = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress();
        List<BasketSummary> basketList = new ArrayList<BasketSummary>();
        String operateTime = DateUtils.formatDateTime(new Date(receiptInfo.getOperaTime()));
        String buyerName = receiptInfo.getBuyerName();
        // Buyers on the temporary-customer list print under a generic VIP label instead of their
        // own name.
        if (OrderPrintUtils.isTemporaryCustomerListed(buyerName)) {
            buyerName = "贵宾客户";
        }
        String buyerCreditAmount = "";
        String cashierName = SessionManager.getInstance().getUserInfo().getLoginUser().getName();
        String key = "";
        String mark = "";
        String qrCode = "";
        String stallName = "";

        // The basic-app QR code and advert text are used only when per-order QR codes are off and
        // the basic-app option is on; an empty QR becomes "".
        if (!SessionManager.getInstance().getConfig().isEnableOrderQrcode()) {
            if (SessionManager.getInstance().getConfig().isEnableQrcodeForBasicApp()) {
                qrCode = SessionManager.getInstance().getConfig().getQrcodeForBasicApp();
                if (TextUtils.isEmpty(qrCode)) {
                    qrCode = "";
                }
                mark = SessionManager.getInstance().getConfig().getAdContentForBasicApp();
            }
        }
        // The general advert is a fallback: key is filled only when neither a QR code nor mark
        // text was picked, so key never prints alongside them.
        if (TextUtils.isEmpty(qrCode) && TextUtils.isEmpty(mark)) {
            if (SessionManager.getInstance().getConfig().isEnableAd()) {
                key = SessionManager.getInstance().getConfig().getAdContent();
            }
        }

        String marketName = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
        String title = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getMarketTitle();
        // Same value as marketName; which setter gets it depends on whether the market title is
        // printed.
        String stallMarket = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getPrintMarketName();
        String receiptTitle = "";
        // Prefers the stall nickname and falls back to its name; any exception leaves stallName
        // empty.
        try {
            LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
            stallName = loginUser.getCxmStall().getNickname();
            if (TextUtils.isEmpty(stallName)) {
                stallName = loginUser.getCxmStall().getName();
            }
        } catch (Exception e) {
        }


        int index = 0;
        //商品列表信息
        String totalAmount = "";
        // With no basket list, totalAmount stays ""; otherwise it falls back to "0" when there is
        // no total.
        if (receiptInfo.getBasketVoList() != null && !receiptInfo.getBasketVoList().isEmpty()) {
            //设置簍子的价格和数目信息
            for (BasketItem basket : receiptInfo.getBasketVoList()) {
                // Baskets with a count of zero or less are skipped without using a number, so the
                // numbering stays consecutive: counts 2, 0, 3 print as 1. and 2.
                if (basket.getBasketCount() <= 0) {
                    continue;
                }
                index++;
                BasketSummary summary = new BasketSummary();
                // Lines carry unit suffixes, e.g. count 2, amount 10.5 and price 5.25 print as 2个,
                // 10.5元 and 5.25元/个.
                summary.setBasketCount(BigDecimalUtils.nonNullInteger(basket.getBasketCount()) + "个");
                summary.setIndex(index + ".");
                summary.setSubTotalDepositAmount(BigDecimalUtils.nonNullDecimal(basket.getBasketAmount()) + "元");
                summary.setBasketName(basket.getBasketName());//周转筐名称
                summary.setBasketUnitPrice(BigDecimalUtils.nonNullDecimal(basket.getBasketUnitPrice()).toString() + "元/个");//周转筐单价
                basketList.add(summary);
            }
            //设置总价
            totalAmount = ReceiptTextUtils.formatAmountOrDefault(receiptInfo.getTotalBasketAmount(), "0");
        }

        //设置退款金额和退款方式
        String refundAmount = ReceiptTextUtils.formatAmountOrDefault(receiptInfo.getRefundAmount(), "");
        String refundPayMethod = "";
        // The pay-method suffix is added only for a refund above zero, so a zero refund prints no
        // method.
        if (DecimalUtils.isGreater(receiptInfo.getRefundAmount(), BigDecimal.ZERO)) {
            refundPayMethod = OrderPrintBuilder.formatPayMethodSuffix(receiptInfo.getRefundPayMethod());
        }

        String creditAmount = ReceiptTextUtils.formatAmountOrDefault(receiptInfo.getCreditAmount(), "");

        // With the market title on, the market name goes to the title-line slot, otherwise to the
        // plain market slot, and in both cases only if market printing is enabled.
        if (SessionManager.getInstance().getConfig().isEnablePrintMarketTitle()) {
            receiptTitle = title;//市场名称头标题
            receipt.setTitle(receiptTitle);
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                receipt.setTitleMarketName(marketName);
            }
        } else {
            if (SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                receipt.setMarketName(stallMarket);
            }
        }
        // Becomes true if the buyer has credit to show or a prestore balance exists, and decides
        // whether the cut-off date prints.
        boolean showEndDate = false;
        //预存金额
        if (DecimalUtils.isGreater(receiptInfo.getPrestoreAmount(), BigDecimal.ZERO)) {
            receipt.setPrestoreAmount(BigDecimalUtils.nonNullDecimal(receiptInfo.getPrestoreAmount()).toString());//总预存余额
        }

        String beforeCreditAmount = "";
        // Temporary customers skip the credit block, so both credit fields stay empty; this uses
        // isTemporaryCustomerName on the raw name, a different test from the list check above.
        if (!OrderPrintUtils.isTemporaryCustomerName(receiptInfo.getBuyerName())) {
            CreditSummary creditSummary = FeeRuleUtils.createCreditPrintResult(SessionManager.getInstance().getConfig().isEnablePrintPreviousCredit(),
                    SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit(),
                    receiptInfo.getBeforeCreditAmount(), receiptInfo.getBuyerCreditAmount());
            showEndDate = creditSummary.getHasCredit();
            beforeCreditAmount = creditSummary.getPreviousCreditAmountStr();
            buyerCreditAmount = creditSummary.getTotalCreditAmountStr();
        }


        //设置剩余余额
        if (DecimalUtils.isGreater(receiptInfo.getPrestoreAmount(), BigDecimal.ZERO)) {
            // Printed only when the prestore amount, not the remaining one, is above zero;
            // prestore 100 with remaining 0 prints 0 and forces the end date.
            receipt.setRemainPrestoreAmount(BigDecimalUtils.nonNullDecimal(receiptInfo.getRemainPrestoreAmount()).toString());//剩余预存余额
            showEndDate = true;
        }


        //设置欠款的结束日期
        String endDate = showEndDate ? DateUtils.formatDate(receiptInfo.getPrintTime()) : "";
        // The cut-off date formats the print time as a date only, while the printer time below
        // keeps the full date-time.
        receipt.setEndDate(endDate); //截止时间

        receipt.setBeforeCreditAmount(beforeCreditAmount);//上期欠款
        receipt.setBuyerCreditAmount(buyerCreditAmount);//买家总欠款

        receipt.setAddress(address); //摊位地址
        String stallTelephone = SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getTelephone();
        receipt.setStallTelephone(stallTelephone);

        receipt.setBuyerName(buyerName);//买家名称

        receipt.setCashierName(cashierName); //收银

        receipt.setKey(key); //广告内容
        receipt.setMark(mark);//整体广告
        receipt.setOperateTime(operateTime); //时间
        receipt.setPrinterTime(DateUtils.formatDateTime(new Date(receiptInfo.getPrintTime())));//打印时间
        receipt.setQrCode(qrCode);//二维码
        receipt.setStallName(stallName);//摊位

        receipt.setBasketList(basketList);//商品列表(周转筐)
        // Only the exact text "0" is kept off; with no basket list the empty totalAmount is still
        // set.
        if (!"0".equals(totalAmount)) {
            receipt.setTotalBasketAmount(totalAmount);//周转筐总金额
        }
        receipt.setCreditAmount(creditAmount); //欠款金额

        receipt.setRefundAmount(refundAmount);//退款金额
        receipt.setRefundPayMethod(refundPayMethod);//退款方式

        return receipt;
    }
}
