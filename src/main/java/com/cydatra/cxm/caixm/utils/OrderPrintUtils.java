/*
 * Static helpers for a cashier and order-printing flow. The print type of a PrintOrder selects
 * which OrderDetail timestamp, time label, prefix and status text go on a receipt. Sale lines and
 * basket items are converted into SaleOrder2 objects, each carrying a list of FormField key/value
 * pairs, and those objects feed the price-memory keys, the held ("hang") order title and
 * HangOrderRepository. Two shared-preference keys, "recovery_dock_order_no" and
 * "recovery_dock_order_create_time", are written together by saveRecoveryDockOrders, read back by
 * getRecoveryDockOrderNos, and cleared together or, after a create-time match, only the number
 * list is cleared. Most other methods read the SessionManager singleton's config, so results
 * change with that configuration; the rest configure WebView or X5WebView settings and format
 * numbers and text.
 */
package com.cydatra.cxm.caixm.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.CashFlowType;
import com.cydatra.cxm.caixm.base.bean.CustomerNameConstants;
import com.cydatra.cxm.caixm.base.bean.FeeTagAndRule;
import com.cydatra.cxm.caixm.base.bean.FormField;
import com.cydatra.cxm.caixm.base.bean.LocalConfig;
import com.cydatra.cxm.caixm.base.bean.OrderConstants;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PagedOrderList;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PayTypeAmount;
import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder;
import com.cydatra.cxm.caixm.supercashier.bean.home.sale.BuyerLastInputPrice;
import com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart.GoodsInputRecord;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.HangOrderItem;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrderItem;
import com.cydatra.cxm.webview.view.X5WebView;

import app.cart.CreditCustomer;
import app.cart.CustomerInfo;
import app.cart.OrderCustomerItem;
import app.cart.SaleGoods;
import app.cart.SaleGoodsItem;
import app.cart.StockGoods;
import app.order.model2.OrderDraft;
import app.order.model2.SaleLine;
import app.order.model2.SaleOrderResult;
import app.order.model3.BasketItem;
import app.order.model3.HangHeader;
import app.printer.HangOrderRepository;
import app.startup.StoragePathInitializer;
import app.util2.DateUtils;
import app.util2.JsonUtil2;
import app.util2.ToastUtil;
import print.order.PrintOrder;
import print.order.PrintType;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import pro.cn.com.common.log.LogUtil;

/**
 * Has no instance fields, so every method's result depends only on its arguments, the
 * SessionManager singleton and shared preferences.
 */
public final class OrderPrintUtils {

    /**
     * Log tag used by every LogUtil call in this class.
     */
    public static final String TAG = "t0";

    /**
     * Used as the long-click listener installed by initWebView; returning true tells Android the
     * long press was consumed, so the view's default long-press handling does not run.
     */
    public static boolean allowLongClickView(View preference) {
        return true;
    }

    /**
     * 获取订单时间
     *
     * @param printOrder
     * @return
     */
    public static long getPrintTimeMillis(PrintOrder printOrder, OrderDetail orderDetail) {

        // Picks which OrderDetail timestamp to print from the print type: cancel gives the cancel
        // time, refund gives the refund time, paid and both credit types give the cashier time,
        // and repay gives the repay time. Any other type, including TYPE_SALLER_BILLING, returns
        // 0. printOrder must be non-null, while orderDetail is only dereferenced when one of the
        // listed types matches.
        PrintType printType = printOrder.getPrintType();
        LogUtil.d(TAG, "getPrintTime printType: " + printType);
        // Stays 0 for print types that no branch below handles, so callers can use 0 to detect "no
        // time for this type".
        long orderTime = 0L;
        if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
            orderTime = orderDetail.getCancelLongTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            orderTime = orderDetail.getRefundLongTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID) {
            orderTime = orderDetail.getCashierLongTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
            orderTime = orderDetail.getCashierLongTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
            orderTime = orderDetail.getRepayLongTime();
        }

        return orderTime;
    }

    /**
     * Opens the named file from the application's assets and decodes it into a Bitmap. Null comes
     * back if the asset cannot be opened or, per BitmapFactory, if the bytes cannot be decoded.
     * Errors are logged, not thrown.
     */
    public static Bitmap getBitmapFromAsset(String name) {
        InputStream is = null;
        Bitmap bitMap = null;
        try {
            is = BaseApplication.getInstance2().getAssets().open(name);
            bitMap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            LogUtil.e(TAG, "getBitMapFromAsser fail.", e);
        } finally {
            // The finally block closes the stream whether decoding succeeded or threw; is stays
            // null when open() failed, so the null check prevents a second exception here.
            if (is != null) {
                try {
                    // A failure while closing is only logged, so the already decoded bitmap is
                    // still returned.
                    is.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, "getBitMapFromAsser fail.", e);
                }
            }
        }
        return bitMap;
    }

    public static String getPrintTimeText(PrintOrder printOrder, OrderDetail orderDetail)
    {

        // Display-text counterpart of getPrintTimeMillis with the same type-to-field mapping, plus
        // TYPE_SALLER_BILLING, which uses the order create time. Unhandled types yield an empty
        // string.
        PrintType printType = printOrder.getPrintType();
        LogUtil.d(TAG, "getPrintTime printType: " + printType);
        String orderTime = "";
        if (printType == PrintType.TYPE_SALLER_BILLING) {
            orderTime = orderDetail.getOrderCreateTimeFromDetail();


        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
            orderTime = orderDetail.getCancelDisplayTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            orderTime = orderDetail.getRefundDisplayTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID) {
            orderTime = orderDetail.getCashierDisplayTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
            orderTime = orderDetail.getCashierDisplayTime();
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
            orderTime = orderDetail.getRepayDisplayTime();
        }
        return orderTime;
    }

    /**
     * 获取打印订单时间的title
     *
     * @param printType
     * @return
     */
    public static String getPrintTimePrefix(PrintType printType) {
        // Maps a print type to the short prefix shown before the time. Paid and repay both map to
        // the same "收银:" prefix, and a null type returns an empty string after the log line is
        // written.
        LogUtil.d(TAG, "getPrintTimeTitle printType: " + printType);
        String title = "";
        if (printType == null) {
            return title;
        }
        if (printType == PrintType.TYPE_SALLER_BILLING) {
            title = "开单:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
            title = "作废:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            title = "退款:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID ) {
            title = "收银:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
            title = "赊账:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
            title = "收银:";
        }
        return title;
    }

    /**
     * 获取打印订单时间的title
     *
     * @param printType
     * @return
     */
    public static String getPrintTimeLabel(PrintType printType) {
        // Maps a print type to the longer time label. TYPE_SALLER_BILLING and the paid type share
        // "收银时间:", even though getPrintTimePrefix gives billing its own "开单:" prefix. Null and
        // unhandled types give an empty string.
        LogUtil.d(TAG, "getPrintTimeTitle printType: " + printType);
        String title = "";
        if (printType == null) {
            return title;
        }
        if (printType == PrintType.TYPE_SALLER_BILLING) {
            title = "收银时间:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
            title = "作废时间:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            title = "退款时间:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID ) {
            title = "收银时间:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
            title = "赊欠时间:";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
            title = "还款时间:";
        }
        return title;
    }

    /**
     * 通过订单各字段的值计算hashcode
     * @param orderDetail
     * @return
     */
    @Deprecated
    public static String getOrderHashCode(OrderDetail orderDetail) {
        // Joins order number, order status, pay status and credit amount with +, takes hashCode of
        // the result and turns it into decimal text by prefixing "". Equal values always give
        // equal text, but because hashCode is only 32 bits, different orders can share a value.
        // For example, if the joined text were "A1", the result would be "2064", since 65*31+49 =
        // 2064.
        return "" + (orderDetail.getOrderNo() + orderDetail.getOrderStatus() + orderDetail.getPayStatus()
                + orderDetail.getCreditAmount()).hashCode();
    }

    public static List<String> getRecoveryDockOrderNos() {
        // Reads the comma-joined list that saveRecoveryDockOrders stores under this key; the "" +
        // turns whatever comes back into a String.
        String orderNos = "" + SharedPrefsUtil.getValue("recovery_dock_order_no", "");
        if (TextUtils.isEmpty(orderNos)) {
            return new ArrayList<>(0);
        } else {
            // Example: "A1,B2" gives ["A1", "B2"]. split drops trailing empty pieces, and
            // Arrays.asList returns a fixed-size list, so adding to or removing from this result
            // throws UnsupportedOperationException, while the empty-case ArrayList above is
            // resizable.
            return Arrays.asList(orderNos.split(","));
        }
    }

    /**
     * Returns the top edge of the child at index when isFirst is true, otherwise its left edge.
     * The result is 0 when index is not below the child count or when the group has five children
     * or fewer.
     */
    public static int getChildPosition(boolean isFirst, int index, ViewGroup mList) {
        int childCount = mList.getChildCount();
        int result = 0;
        if (index < childCount && childCount > 5) {
            View child = mList.getChildAt(index);
            if (isFirst) {
                result = child.getTop();
            } else {
                result = child.getLeft();
            }
        }
        return result;
    }

    /**
     * Computes the current business day as [start, end) midnight timestamps, using the stall's
     * business-hours value as a cutoff hour. Before today's cutoff the range is yesterday 00:00 to
     * today 00:00; at or after it, the range is today 00:00 to tomorrow 00:00. Example: cutoff 6
     * on day D gives D-1..D at 03:00, and D..D+1 at 10:00.
     */
    public static long[] getBusinessDayRange() {
        // 当日的截止时间
        Calendar deadLineTime = Calendar.getInstance();
        // Only the hour comes from the stall setting; minutes, seconds and milliseconds are zeroed
        // below, so the cutoff lands exactly on the hour.
        deadLineTime.set(
                Calendar.HOUR_OF_DAY,
                SessionManager.getInstance().getUserInfo().getLoginUser()
                        .getCxmStall().getBusinessHours());
        deadLineTime.set(Calendar.MINUTE, 0);
        deadLineTime.set(Calendar.SECOND, 0);
        deadLineTime.set(Calendar.MILLISECOND, 0);

        Calendar todayTime = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only one end moves by a day, so the range always spans exactly one calendar day, apart
        // from daylight-saving shifts in the default time zone.
        if (todayTime.getTimeInMillis() < deadLineTime.getTimeInMillis()) {
            startDate.add(Calendar.DAY_OF_MONTH, -1);
        } else {
            endDate.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Both ends are truncated to midnight after the day shift, so the cutoff hour decides
        // which day is chosen but never appears in the returned values.
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);
        // Index 0 holds the start millis and index 1 the end millis.
        long[] dateArr = new long[2];
        dateArr[0] = startDate.getTimeInMillis();
        dateArr[1] = endDate.getTimeInMillis();

        return dateArr;
    }

    public static String getOrderStatusText(PrintOrder printOrder) {
        // A custom status, when non-empty, takes precedence over the billing default of 待付款. The
        // order-center chain below is a separate if, so for those types its fixed text replaces a
        // custom status.
        PrintType printType = printOrder.getPrintType();
        LogUtil.d(TAG, "getStatus printType: " + printType);
        String statusText = "";
        if(!TextUtils.isEmpty(printOrder.getCustomizeStatus())){
            statusText = printOrder.getCustomizeStatus();
        }else if (printType == PrintType.TYPE_SALLER_BILLING) {
            statusText = "待付款";

        }
        if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CANCEL) {
            statusText = "已作废";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_WITH_REFUND) {
            statusText = "有退款";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID ) {
            statusText = "已付款";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER ||
                printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER) {
            statusText = "赊欠";
        } else if (printType == PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_REPAY_BY_ORDER) {
            statusText = "付款凭证";
        }
        // Applied last, so an order status of 25 shows 退货凭证 whatever the print type or custom
        // status.
        if (printOrder.getOrderStatus() == 25) {
            statusText = "退货凭证";
        }
        return statusText;
    }

    /**
     * Returns the factor that converts a quantity from fromUnit to toUnit. Only fromUnit is
     * normalized ("kg" to 公斤, "sj" to 斤, case-insensitive). Identical units give 1, 公斤 to 斤 gives
     * 2, 斤 to 公斤 gives 0.5, and any other pair falls back to 1. Example: ("KG", "斤") becomes 公斤 to
     * 斤 and returns 2, while ("公斤", "kg") returns 1 because toUnit is not normalized. toUnit must
     * be non-null.
     */
    public static BigDecimal getUnitConversionRatio(String fromUnit, String toUnit) {

        if ("kg".equalsIgnoreCase(fromUnit)) {
            fromUnit = "公斤";
        }

        if ("sj".equalsIgnoreCase(fromUnit)) {
            fromUnit = "斤";
        }

        if (toUnit.equals(fromUnit)) {
            return BigDecimal.ONE;
        }
        if ("公斤".equals(fromUnit) && "斤".equals(toUnit)) {
            return new BigDecimal("2");
        }
        if ("斤".equals(fromUnit) && "公斤".equals(toUnit)) {
            return new BigDecimal("0.5");
        }
        return BigDecimal.ONE;
    }

    /**
     * True only for order status 5, or order status 1 together with pay status 15; a null detail
     * gives false instead of throwing.
     */
    public static boolean isOrderFinished(OrderDetail detail) {
        if (detail == null) {
            return false;
        }

        if (5 == detail.getOrderStatus()) {
            return true;
        } else if (1 == detail.getOrderStatus() && 15 == detail.getPayStatus()) {
            return true;
        }

        return false;
    }

    /**
     * 是否赊欠: pay status 15 is credit.
     */
    public static boolean getIncredit(OrderDetail orderDetail) {
        // There is no null check here, so unlike isOrderFinished a null orderDetail throws.
        return 15 == orderDetail.getPayStatus();
    }

    /**
     * Null, empty and whitespace-only text counts as blank.
     */
    public static boolean isBlank(String text) {
        // trim strips leading and trailing characters up to and including a space, so "  \t"
        // counts as blank while "a" does not.
        return text == null || text.trim().isEmpty();
    }


    /**
     * Exact string match: "7" and "9" return true, while " 7", "07" and null return false. The
     * result is a boxed Boolean.
     */
    public static Boolean isTargetPackKind(String packKind){
        return "7".equals(packKind) || "9".equals(packKind);
    }

    /**
     * 禁止实收
     *
     * @return
     */
    public static boolean isRealBackDisabled() {
        // Inverts the session config flag, so this is true when the config does not enable
        // real-back.
        return !SessionManager.getInstance().getConfig().isEnableRealBack();
    }

    /**
     * @param customerName 顾客名称
     * @return 是否是临时客户
     */
	public static boolean isTemporaryCustomerName(String customerName) {
		// Checks only null, empty and the literal 临时客户. isTemporaryCustomer instead consults the
		// configured name list.
		if (TextUtils.isEmpty(customerName) || "临时客户".equals(customerName)) {
			return true;
		}
		return false;
	}

    /**
     * @param customerName 顾客名称
     * @return 是否是临时客户
     */
    /** Dock (7) and reserve (9) orders, see OrderConstants. */
    public static boolean isDockOrPreOrder(String orderType) {
        // The constants are the receivers of equals, so a null orderType returns false instead of
        // throwing.
        return OrderConstants.ORDER_TYPE_DOCK.equals(orderType) || OrderConstants.TYPE_RESERVE.equals(orderType);
    }

    public static boolean isTemporaryCustomer(String customerName) {
        // Empty or null names count as temporary, and so does any name contained in
        // CustomerNameConstants.TEMPORARY_CUSTOMER_NAME_LIST.
        return TextUtils.isEmpty(customerName) || CustomerNameConstants.TEMPORARY_CUSTOMER_NAME_LIST.contains(customerName);
    }

    /**
     * @param spinner
     * @return
     */
    public static boolean isTemporaryCustomerListed(String spinner) {
        // Same test as isTemporaryCustomer, applied to the spinner text.
        return TextUtils.isEmpty(spinner) || CustomerNameConstants.TEMPORARY_CUSTOMER_NAME_LIST.contains(spinner);
    }

    /**
     * Long-click listener installed by initX5WebViewSettings; returning true marks the long press
     * as consumed.
     */
    public static boolean allowLongClickHandler(View preference) {
        return true;
    }

    /**
     * Settings are applied before loadUrl so that JavaScript, storage and the long-click consumer
     * are already active for the first page.
     */
    public static void loadWebUrl(WebView webView, String url) {
        initWebView(webView, true);
        webView.loadUrl(url);
    }

    /**
     * Builds one price-memory entry per sale line that has a non-zero unit price, keyed by
     * buildInputKey for the given salesperson and stamped with the current time. A null or empty
     * input gives an empty list.
     */
    public static List<BuyerLastInputPrice> buildLastInputPrices(int saleManPersonId,
                                                                 List<SaleOrder2> orderDetailList) {
        List<BuyerLastInputPrice> lastInputPriceList;
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            lastInputPriceList = new ArrayList<>();
            for (SaleOrder2 orderDetail : orderDetailList) {
                // A null unit price is treated as zero, so lines without a price are skipped just
                // like lines priced at 0.
                if (DecimalUtils.isEqualAfterRounding(
                        BigDecimalUtils.nonNullDecimal(orderDetail.getUnitPrice()), BigDecimal.ZERO)) {
                    continue;
                }
                BuyerLastInputPrice lastInputPrice = new BuyerLastInputPrice();
                lastInputPrice.setInputKey(buildInputKey(saleManPersonId, orderDetail));
                lastInputPrice.setLastUpdateTime(System.currentTimeMillis());
                // The same null-safe price is stored as BigDecimal text, for example 12.50 becomes
                // "12.50".
                lastInputPrice.setPrice(BigDecimalUtils.nonNullDecimal(orderDetail.getUnitPrice()).toString());
                lastInputPriceList.add(lastInputPrice);
            }
        } else {
            lastInputPriceList = new ArrayList<>(0);
        }
        return lastInputPriceList;
    }

    /**
     * 读取商品价格记录
     *
     * @param calculate
     * @param orderDetailList
     * @return
     */
    public static List<GoodsInputRecord> buildGoodsInputRecords(boolean calculate,
                                                                List<SaleOrder2> orderDetailList) {
        List<GoodsInputRecord> gtrList;
        if (orderDetailList != null && !orderDetailList.isEmpty()) {
            gtrList = new ArrayList<>();
            for (SaleOrder2 orderDetail : orderDetailList) {
                // Skip rule. With no fee-group rule key: in calculate mode a line is skipped when
                // it has no unitPrice form field, otherwise when its unit price rounds to zero.
                // With a rule key, a line is skipped only when that group defines no unitPrice
                // field, so a zero price is kept.
                if (TextUtils.isEmpty(orderDetail.getFeeGroupRuleKey()) ?
                        (calculate ? orderDetail.getGoodsFieldByKey("unitPrice") == null :
                                DecimalUtils.isEqualAfterRounding(
                                        BigDecimalUtils.nonNullDecimal(orderDetail.getUnitPrice()), BigDecimal.ZERO)) :
                        FeeRuleUtils.findFieldByKey("unitPrice",
                                FeeRuleUtils.getGoodsFieldsForGroup(orderDetail.getFeeGroupRuleKey())) == null) {
                    continue;
                }
                GoodsInputRecord record = new GoodsInputRecord();
                // The key comes from buildBatchKey, which has no salesperson part, unlike the keys
                // from buildLastInputPrices.
                record.setInputKey(buildBatchKey(orderDetail));
                record.setLastUpdateTime(System.currentTimeMillis());
                // Calculate mode reads the price text from the unitPrice form field and falls back
                // to "0" when the field is absent, which can happen on the rule-key path.
                // Otherwise the typed unit price is used, with null treated as zero.
                if (calculate) {
                    FormField priceField = orderDetail.getGoodsFieldByKey("unitPrice");
                    String unitPrice = "0";
                    if (priceField != null) {
                        unitPrice = priceField.getValue();
                    }
                    record.setPrice(DecimalUtils.toBigDecimal(unitPrice).toString());
                } else {
                    record.setPrice(BigDecimalUtils.nonNullDecimal(orderDetail.getUnitPrice()).toString());
                }
                gtrList.add(record);

            }
        } else {
            gtrList = new ArrayList<>(0);
        }
        return gtrList;
    }

    /**
     * 将每个商品序列化为JSON，生成挂单商品项
     *
     * @param orderDetailList
     * @return
     */
    public static List<HangOrderItem> buildHangOrderItems(List<SaleOrder2> orderDetailList) {

        // Each line is serialized to JSON and wrapped in one HangOrderItem, keeping input order. A
        // null or empty input returns an empty list.
        List<HangOrderItem> items;
        if (orderDetailList == null || orderDetailList.size() == 0) {
            items = new ArrayList<>(0);
        } else {
            items = new LinkedList<>();
            for (SaleOrder2 orderDetail : orderDetailList) {
                HangOrderItem item = new HangOrderItem(JsonUtil2
                        .toJson(orderDetail));
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 获取一天的起始点时间
     *
     * @param dayStart
     * @param today
     * @return
     */
    public static long getDayBoundaryMillis(boolean dayStart, Date today) {
        // Returns the first (00:00:00.000) or last (23:59:59.999) millisecond of today's calendar
        // day in the default time zone. today must be non-null.
        Calendar tempC = Calendar.getInstance();
        tempC.setTime(today);
        if (dayStart) {
            tempC.set(Calendar.HOUR_OF_DAY, 0);
            tempC.set(Calendar.MINUTE, 0);
            tempC.set(Calendar.SECOND, 0);
            tempC.set(Calendar.MILLISECOND, 0);
        } else {
            tempC.set(Calendar.HOUR_OF_DAY, 23);
            tempC.set(Calendar.MINUTE, 59);
            tempC.set(Calendar.SECOND, 59);
            tempC.set(Calendar.MILLISECOND, 999);
        }
        return tempC.getTimeInMillis();
    }

    /**
     * Stores the order numbers comma-joined under "recovery_dock_order_no" together with their
     * create time, which clearRecoveryDockOrdersIfMatch later compares. An empty collection stores
     * "", which getRecoveryDockOrderNos reads back as an empty list.
     */
    public static void saveRecoveryDockOrders(long orderCreateTime, Collection<String> orderNoSet) {
        StringBuilder validOrderNos = new StringBuilder();
        for (String orderNo : orderNoSet) {
            validOrderNos.append(orderNo).append(',');
        }
        // Drops the trailing separator, so ["A", "B"] is stored as "A,B" rather than "A,B,". An
        // order number that itself contains a comma would be split into two on read.
        if (validOrderNos.length() > 0) {
            validOrderNos.deleteCharAt(validOrderNos.length() - 1);
        }
        SharedPrefsUtil.put(BaseApplication.getInstance2(),
                "recovery_dock_order_no",
                validOrderNos.toString());

        SharedPrefsUtil.put(BaseApplication.getInstance2(),
                "recovery_dock_order_create_time",
                orderCreateTime);
    }

    /**
     * When the config disables input regexp checking, the result is an empty string rather than
     * the input. Otherwise each run of two or more backslashes becomes one; for example, three
     * backslashes between a and b collapse to a single one.
     */
    public static String normalizeBackslashes(String input) {
        if (!SessionManager.getInstance().getConfig().isEnableInputRegExpCheck()) {
            return "";
        }
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // In Java source the pattern is the regex \\{2,} (two or more literal backslashes), and
        // the replacement "\\\\" is the replacement text \\, which inserts one literal backslash.
        return input.replaceAll("\\\\{2,}", "\\\\");
    }

    /**
     * Strips insignificant trailing zeros from decimal text. Null, empty and "0" return "0", and
     * text without a dot is returned untouched, so "100" keeps its zeros.
     */
    public static String normalizeNumberString(String in) {
        if (TextUtils.isEmpty(in) || "0".equals(in)) {
            return "0";
        }

        // Only text with exactly one dot and optional digits on each side is rewritten. The first
        // alternative removes a dot followed only by zeros, and the second removes trailing zeros
        // after other fraction digits: "12.00" gives "12", "12.50" gives "12.5", "10." gives "10".
        // ".0" gives "" because nothing precedes the dot.
        if (in.matches("-?\\d*\\.\\d*")) {
            in = in.replaceAll("\\.0*$|0*$", "");
        }

        return in;
    }

    /**
     * Builds a held order from a sale result and saves it through
     * HangOrderRepository.updateHangOrder, returning that call's result. The title lists each line
     * as its goods name, then " |", then either the configured form fields (description plus
     * value) or, for lines without fields, number with unit and weight with weight unit, each
     * entry ending in three spaces.
     */
    public static boolean buildHangOrder(CustomerInfo customerInfo,
                                         SaleOrderResult orderResult) {
        HangOrder hangOrder = new HangOrder();
        List<SaleOrder2> detailList = orderResult
                .getDkSaleOrderDetailVoLst();
        StringBuilder title = new StringBuilder();

        SaleOrder2 detail;
        // A separate list holding the same line objects goes to the repository. Because the
        // objects are shared, descriptions filled in by setDesc below are part of what is stored.
        List<SaleOrder2> extraList = new LinkedList<>();
        extraList.addAll(detailList);
        // An empty key list means every field appears in the title; otherwise only fields whose
        // key is listed do. The list must be non-null.
        List<String> hangViewTitleKeyList = SessionManager.getInstance().getConfig().getHangViewTitleKeyList();
        Map<String, FormField> formFieldMap;
        // Fallback labels for the three common keys when neither the field nor its fee group
        // supplies a description.
        Map<String, String> filedDefaultDesc = new HashMap<>();
        filedDefaultDesc.put("saleNumber", "数量");
        filedDefaultDesc.put("saleWeight", "重量");
        filedDefaultDesc.put("unitPrice", "单价");

        String numberUnit;
        for (Iterator<SaleOrder2> iterator = detailList.iterator(); iterator
                .hasNext(); ) {
            detail = iterator.next();
            // 字段信息
            List<FormField> changeGoodsFieldList = detail.getGoodsFieldsList();
            if (changeGoodsFieldList != null
                    && !changeGoodsFieldList.isEmpty()) {
                // Reset for each line and loaded lazily, so the fee-group field map is fetched at
                // most once per line and only when some field lacks a description.
                formFieldMap = null;
                // 多字段版本
                title.append(detail.getGoodsAttrName()).append(" |");
                for (FormField field : changeGoodsFieldList) {
                    if (hangViewTitleKeyList.isEmpty() || hangViewTitleKeyList.contains(field.getKey())) {
                        if (TextUtils.isEmpty(field.getDesc())) {
                            if (formFieldMap == null) {
                                formFieldMap = FeeRuleUtils.getFeeGroupFieldMap(detail.getFeeGroupRuleKey());
                            }
                            FormField groupField = formFieldMap.get(field.getKey());
                            String fieldDesc = groupField != null ? groupField.getDesc() : null;
                            // Description order: the field's own desc, then the fee group's desc
                            // for the same key, then the built-in default, then "".
                            if (TextUtils.isEmpty(fieldDesc)) {
                                fieldDesc = filedDefaultDesc.get(field.getKey());
                            }
                            if (fieldDesc == null) {
                                fieldDesc = "";
                            }
                            // Writes the resolved description back onto the line's field, so a
                            // later title build or the stored copy sees it without another lookup.
                            field.setDesc(fieldDesc);
                        }
                        title.append(field.getDesc()).append(field.getValue()).append("   ");
                    }
                }
            } else {
                // Lines without form fields use the fixed layout; for example "Apple", 3, "箱", 20
                // and weight unit "斤" produce "Apple |3箱/20斤   ".
                numberUnit = getNumberUnit(detail);
                title.append(detail.getGoodsAttrName()).append(" |")
                        .append(detail.getSaleNumber()).append(numberUnit)
                        .append('/').append(detail.getSaleWeight())
                        .append(WeightUnitUtils.getWeightUnit()).append("   ");
            }
        }
        if (title.length() > 0) {
            // Deletes the character three places from the end, which for a title ending in the
            // three-space separator is one of those spaces.
            title.deleteCharAt(title.length() - 3);
        }
        hangOrder.setTitle(title.toString());
        hangOrder.setCustomer(customerInfo);
        // getChargeOrderFree must be non-null, since its text is stored as the additional amount.
        hangOrder.setAdditional(orderResult.getChargeOrderFree().toString());
        hangOrder.setChargeOrderFeeRemark(orderResult.getChargeOrderFeeRemark());
        hangOrder.setRemark(orderResult.getRemark());
        // The image list is stored as JSON only when non-empty, so the field stays unset for
        // orders without images.
        if (orderResult.getImgs() != null && !orderResult.getImgs().isEmpty()) {
            hangOrder.setRemarkImgListJson(JsonUtil2.toJson(orderResult
                    .getImgs()));
        }
        hangOrder.setSaleId(orderResult.getSaleId());
        hangOrder.setSaleName(orderResult.getSalerName());
        // The held order's create time is the moment of saving, formatted to seconds.
        hangOrder.setCreate_time(DateUtils.formatDateTimeSecondOrEmpty(new Date()));
        // The idempotency token, its create time and the delivery time travel in a separate header
        // object attached to the held order.
        HangHeader header = new HangHeader();
        header.setIdempotentToken(orderResult.getIdempotentToken());
        header.setIdempotentTokenCreateTime(orderResult.getIdempotentTokenCreateTime());
        header.setDeliveryTime(orderResult.getDeliveryTime());
        hangOrder.setHangHeader(header);
        return new HangOrderRepository().updateHangOrder(hangOrder, extraList);
    }

    /**
     * 判断商品是否配置计费规则 或 商品分组
     *
     * @param goodsInfo
     * @return
     */
    public static boolean isGoodsRuleConfigured(SaleGoodsItem goodsInfo) {
        // Checks that the goods' pack kind maps to a configured fee group that has at least one
        // billing rule. Each failure shows a toast and returns false; the three "未配置分组" messages
        // differ only in their trailing dots (none, one, two) so each failure point can be told
        // apart.
        if (goodsInfo == null) {
            return false;
        }
        List<FeeTagAndRule> groupList = SessionManager.getInstance().getStallOrderConfig().getStallConfigGroupLst();
        if (groupList == null || groupList.isEmpty()) {
            ToastUtil.showShort("货品未配置分组");
            LogUtil.w(TAG, "groupList is null.");
            return false;
        }

        FeeTagAndRule shoppingGroup = null;
        for (FeeTagAndRule feeTagAndRule : groupList) {
            // The scan stops at the first group with an empty key even if a later group would
            // match, so one misconfigured group ahead of the match fails every lookup.
            if (TextUtils.isEmpty(feeTagAndRule.getGroupKey())) {
                ToastUtil.showShort("货品未配置分组.");
                return false;
            }
            // Group keys are compared as text, so pack kind 2 matches the group keyed "2".
            if (feeTagAndRule.getGroupKey().equals(String.valueOf(goodsInfo.getPackKind()))) {
                // 找到商品对应的分组
                shoppingGroup = feeTagAndRule;
                break;
            }
        }

        if (shoppingGroup == null) {
            ToastUtil.showShort("货品未配置分组..");
            LogUtil.w(TAG, "FeeTagAndRule not found.");
            return false;
        }

        Map<String, String> ruleMap = shoppingGroup.getRuleMap();
        if (ruleMap == null || ruleMap.isEmpty()) {
            ToastUtil.showShort("货品未配置计费规则");
            LogUtil.w(TAG, "RuleMap is null.");
            return false;
        }

        return true;
    }

    /**
     * Reserver mode writes the manager person id; otherwise it writes the sale id. The matching
     * getter getSalesPersonId reads getSaleUid in the non-reserver case, not the sale id written
     * here.
     */
    public static void setSalesPersonId(boolean isReserver, SaleOrder2 item, int p) {
        if (isReserver) {
            item.setSaleMangerPersonId(p);
        } else {
            item.setSaleId(p);
        }
    }

    /**
     * Removes both recovery keys, unlike clearRecoveryDockOrdersIfMatch, which removes only the
     * number list.
     */
    public static void clearRecoveryDockOrders() {
        SharedPrefsUtil.remove(BaseApplication.getInstance2(),
                "recovery_dock_order_no");
        SharedPrefsUtil.remove(BaseApplication.getInstance2(),
                "recovery_dock_order_create_time");
    }

    /**
     * Reserver mode writes the manager name, otherwise the saler name; getSalesPersonName reads
     * the same pair.
     */
    public static void setSalesPersonName(boolean isReserver, SaleOrder2 item, String name) {
        if (isReserver) {
            item.setSaleMangerName(name);
        } else {
            item.setSalerName(name);
        }
    }

    /**
     * 创建时间与已保存的一致时，清除待恢复的订单号
     *
     * @param orderCreateTime
     */
    public static void clearRecoveryDockOrdersIfMatch(long orderCreateTime) {
        // Non-positive times are ignored. The stored-time default of -1 means a missing entry can
        // never equal a positive time, and only the number list is removed on a match, not the
        // stored create time.
        if (orderCreateTime <= 0L) {
            return;
        }
        if (orderCreateTime == SharedPrefsUtil.getValue("recovery_dock_order_create_time", Long.valueOf(-1L)).longValue()) {
            SharedPrefsUtil.remove(BaseApplication.getInstance2(), "recovery_dock_order_no");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webView, boolean enableLongClick) {
        if (SessionManager.getInstance().getConfig().isEnableHardware4Web()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(BaseApplication.getInstance2()
                .getManager(StoragePathInitializer.class).getCachePath());

        webView.setVerticalScrollBarEnabled(false);
        if (!BaseApplication.getInstance2().isPortal()) {
            //远程调试
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        if (enableLongClick) {
            // Installs a listener that consumes every long press, so the page's default long-press
            // behaviour does not run.
            webView.setOnLongClickListener(v -> allowLongClickView(v));
        }
    }

    /**
     * Converts an order draft into an OrderCustomerItem request with code "200". Header fields are
     * copied, and images are copied only when non-empty. The first sale line supplies the
     * order-level salesperson, and every sale line becomes a SaleOrder2 carrying both typed
     * properties and FormField entries. With no sale lines the detail list is set to null, not to
     * an empty list.
     */
    public static OrderCustomerItem convertToOrderRequest(OrderDraft orderDraft) {
        OrderCustomerItem customerItem = new OrderCustomerItem();
        customerItem.setCode("200");
        customerItem.setBuyerUid(orderDraft.getBuyerUid());
        customerItem.setBuyerName(orderDraft.getBuyerName());
        customerItem.setRemark(orderDraft.getRemark());
        if (orderDraft.getImgs() != null && !orderDraft.getImgs().isEmpty()) {
            customerItem.setImgs(orderDraft.getImgs());
        }
        customerItem.setDeliveryTime(orderDraft.getDeliveryTime());
        customerItem.setOrderNo(orderDraft.getOrderNo());
        customerItem.setChargeOrderFree(orderDraft.getChargeOrderFee());
        customerItem.setChargeOrderFeeRemark(orderDraft.getChargeOrderFeeRemark());
        customerItem.setOrderType(orderDraft.getOrderType());
        customerItem.setReserverPersonName(orderDraft.getReserverPersonName());
        customerItem.setReserverPersonPhone(orderDraft.getReserverPersonPhone());

        List<SaleOrder2> dkSaleOrderDetailVoLst = null;
        SaleLine calculationItem;
        if (orderDraft.getCalculationItemList() != null && !orderDraft.getCalculationItemList().isEmpty()) {
            calculationItem = orderDraft.getCalculationItemList().get(0);
            // Order-level salesperson comes from the first line's manager fields, so later lines
            // with a different manager do not change it.
            customerItem.setSaleId(calculationItem.getSaleMangerPersonId());
            customerItem.setSalerName(calculationItem.getSaleMangerName());

            // 填充商品列表
            dkSaleOrderDetailVoLst = new ArrayList<>(orderDraft.getCalculationItemList().size());
            for (SaleLine calculateItem : orderDraft.getCalculationItemList()) {

                SaleOrder2 orderDetail = new SaleOrder2();
                orderDetail.setId(calculateItem.getId());
                orderDetail.setSaleType(calculateItem.getSaleType());
                orderDetail.setNumberUnit(calculateItem.getNumberUnit());
                orderDetail.setBatchId(calculateItem.getBatchId());
                orderDetail.setBatchItemId(calculateItem.getBatchItemId());
                orderDetail.setPackKind(calculateItem.getPackKind());
                orderDetail.setGoodsAttrName(calculateItem.getProductName());
                orderDetail.setSupplierName(calculateItem.getSupplierName());
                orderDetail.setRemark(calculateItem.getRemark());
                orderDetail.setCarNo(calculateItem.getCarNo());
                orderDetail.setOrderNo(orderDraft.getOrderNo());
                // Reserver mode is forced, so the manager id and name are set on each line rather
                // than the sale id and saler name.
                setSalesPersonId(true, orderDetail, calculateItem.getSaleMangerPersonId());
                setSalesPersonName(true, orderDetail, calculateItem.getSaleMangerName());
                orderDetail.setFeeGroupRuleKey(calculateItem.getCalculationKey());
                orderDetail.setIsIncludeTrade(calculateItem.isIncludeTrade()); // 包含行情价
                orderDetail.setPackWeight(calculateItem.getPackWeight());
                orderDetail.setRealPackWeight(calculateItem.getRealPackWeight());
                orderDetail.setUnitBillFee(calculateItem.getUnitBillFee());
                orderDetail.setUnitPackPrice(calculateItem.getUnitPackPrice());
                orderDetail.setTradeFee(calculateItem.getTradeFee());
                orderDetail.setWeighingFee(calculateItem.getWeighingFee());
                orderDetail.setSaleNumber(calculateItem.getSaleNumber());
                orderDetail.setSaleWeight(calculateItem.getSaleWeight());
                orderDetail.setUnitPrice(calculateItem.getUnitPrice());
                // The line's extend3 value is used as the unit-price unit both here and on the
                // unitPrice form field below.
                orderDetail.setUnitPriceUnit(calculateItem.getExtend3());
                orderDetail.setGoodsAmount(calculateItem.getGoodsAmount());
                orderDetail.setReplenishFlag(calculateItem.getReplenishFlag());
                orderDetail.setAvailable(calculateItem.getAvailable());
                orderDetail.setPackStatus(calculateItem.getPackStatus());
                orderDetail.setUnitType(calculateItem.getUnitType());
                // The form fields mirror the typed values as text. packWeight, unitBillFee,
                // unitPackPrice, unitTradeFee, saleNumber, realPackWeight, unitPrice and
                // originSaleWeight are read with toString, so each must be non-null on the line.
                orderDetail.setGoodsFieldsList(new ArrayList<>());
                orderDetail.getGoodsFieldsList().add(new FormField("unitKey", calculateItem.getUnitKey()));
                orderDetail.getGoodsFieldsList().add(new FormField("packWeight", calculateItem.getPackWeight().toString()));
                orderDetail.getGoodsFieldsList().add(new FormField("unitBillFee", calculateItem.getUnitBillFee().toString()));
                orderDetail.getGoodsFieldsList().add(new FormField("unitPackPrice", calculateItem.getUnitPackPrice().toString()));
                orderDetail.getGoodsFieldsList().add(new FormField("unitTradeFee", calculateItem.getUnitTradeFee().toString()));
                orderDetail.getGoodsFieldsList().add(new FormField("saleNumber", calculateItem.getSaleNumber().toString()));
                orderDetail.getGoodsFieldsList().add(new FormField("realPackWeight", calculateItem.getRealPackWeight().toString()));
                // A positive original weight is preferred for the saleWeight field, while the
                // typed saleWeight property keeps the line's sale weight. For example, origin 10
                // with sale weight 9.5 gives field "10" and property 9.5.
                if (DecimalUtils.isGreater(calculateItem.getOriginSaleWeight(), BigDecimal.ZERO)) {
                    orderDetail.getGoodsFieldsList().add(new FormField("saleWeight", calculateItem.getOriginSaleWeight().toString()));
                } else {
                    orderDetail.getGoodsFieldsList().add(new FormField("saleWeight", calculateItem.getSaleWeight().toString()));
                }
                FormField unitPriceFormField = new FormField("unitPrice", calculateItem.getUnitPrice().toString());
                unitPriceFormField.setUnit(calculateItem.getExtend3());
                orderDetail.getGoodsFieldsList().add(unitPriceFormField);
                orderDetail.getGoodsFieldsList().add(new FormField("isIncludeTrade", String.valueOf(calculateItem.isIncludeTrade()).intern()));
                // Tare and gross weights are only added when greater than zero, and they carry the
                // line's weight unit.
                if (DecimalUtils.isGreater(calculateItem.getTareWeight(), BigDecimal.ZERO)) {
                    FormField formField = new FormField("tareWeight", calculateItem.getTareWeight().toString());
                    formField.setUnit(calculateItem.getWeightUnit());
                    orderDetail.getGoodsFieldsList().add(formField);
                }
                if (DecimalUtils.isGreater(calculateItem.getGrossWeight(), BigDecimal.ZERO)) {
                    FormField formField = new FormField("grossWeight", calculateItem.getGrossWeight().toString());
                    formField.setUnit(calculateItem.getWeightUnit());
                    orderDetail.getGoodsFieldsList().add(formField);
                }

                // 扩展字段
                if (calculateItem.getWeighing_fee() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("weighing_fee", calculateItem.getWeighing_fee().toString()));
                }
                if (calculateItem.getIce_exclude() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("ice_exclude", calculateItem.getIce_exclude().toString()));
                }
                orderDetail.getGoodsFieldsList().add(new FormField("originSaleWeight", calculateItem.getOriginSaleWeight().toString()));
                // Basket fields appear only when a basket type is set, and a missing basket price
                // or count is written as "0".
                if (calculateItem.getBasketType() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("basketType", calculateItem.getBasketType().toString()));
                    orderDetail.getGoodsFieldsList().add(new FormField("basketUnitPrice", calculateItem.getBasketUnitPrice() == null ? "0" : calculateItem.getBasketUnitPrice().toString()));
                    orderDetail.getGoodsFieldsList().add(new FormField("basketCount", calculateItem.getBasketCount() == null ? "0" : calculateItem.getBasketCount().toString()));
                }

                if (calculateItem.getAdditional_fee1() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee1", calculateItem.getAdditional_fee1().toString()));
                }
                if (calculateItem.getAdditional_fee2() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee2", calculateItem.getAdditional_fee2().toString()));
                }
                if (calculateItem.getAdditional_fee3() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee3", calculateItem.getAdditional_fee3().toString()));
                }
                if (calculateItem.getAdditional_fee4() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee4", calculateItem.getAdditional_fee4().toString()));
                }
                if (calculateItem.getAdditional_fee5() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee5", calculateItem.getAdditional_fee5().toString()));
                }
                if (calculateItem.getAdditional_fee6() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee6", calculateItem.getAdditional_fee6().toString()));
                }
                if (calculateItem.getAdditional_fee7() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee7", calculateItem.getAdditional_fee7().toString()));
                }
                if (calculateItem.getAdditional_fee8() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee8", calculateItem.getAdditional_fee8().toString()));
                }
                if (calculateItem.getAdditional_fee9() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee9", calculateItem.getAdditional_fee9().toString()));
                }
                if (calculateItem.getAdditional_fee10() != null) {
                    orderDetail.getGoodsFieldsList().add(new FormField("additional_fee10", calculateItem.getAdditional_fee10().toString()));
                }
                dkSaleOrderDetailVoLst.add(orderDetail);
            }
        }
        // Null when the draft had no sale lines.
        customerItem.setDkSaleOrderDetailVoLst(dkSaleOrderDetailVoLst);
        return customerItem;
    }

    /**
     * Applies the X5 settings with hardware layering allowed and without the long-click consumer.
     */
    public static void initX5WebView(X5WebView webView) {
        initX5WebViewSettings(true, webView, false);
    }

    /**
     * Builds an empty sale line from a basket item: identity, supplier, batch and pricing come
     * from the item, while saleNumber and saleWeight fields start at "0". Every decimal field is
     * read null-safe. getPackKind must be non-null because it is unboxed.
     */
    public static SaleOrder2 convertGoodsDetail(BasketItem calculationItem) {
        SaleOrder2 orderDetail = new SaleOrder2();
        orderDetail.setGoodsAttrName(calculationItem.getProductName());

        orderDetail.setBasketName(calculationItem.getBasketName());
        orderDetail.setBasketUnitPrice(calculationItem.getBasketUnitPrice());
        orderDetail.setBatchItemId(calculationItem.getBatchItemId());
        orderDetail.setFeeGroupRuleKey(calculationItem.getCalculationKey());
        // Pack kind 7 takes its count unit from the item's unit name, while every other kind uses
        // the number unit.
        if (7 == calculationItem.getPackKind().byteValue()) {
            orderDetail.setNumberUnit(calculationItem.getUnitName());
        } else {
            orderDetail.setNumberUnit(calculationItem.getNumberUnit());
        }
        // Only pack kind 1 copies the pack weight onto the typed property; the packWeight form
        // field below is added for every kind.
        if (1 == calculationItem.getPackKind().byteValue()) {
            orderDetail.setPackWeight(calculationItem.getPackWeight());
        }
        orderDetail.setPackKind(calculationItem.getPackKind().byteValue());
        orderDetail.setSupplierName(calculationItem.getSupplierName());
        // The integer car number is converted to text by PrintOrderUtils before being stored.
        String carNo = PrintOrderUtils.formatCarNoFromInt(calculationItem.getCarNo());
        orderDetail.setCarNo(carNo);
        orderDetail.setBatchId(calculationItem.getBatchId());
        orderDetail.setSaleType(calculationItem.getSaleType());

        orderDetail.setGoodsFieldsList(new ArrayList<>());
        orderDetail.getGoodsFieldsList().add(new FormField("unitKey", calculationItem.getUnitKey()));
        orderDetail.getGoodsFieldsList().add(new FormField("packWeight", BigDecimalUtils.nonNullDecimal(calculationItem.getPackWeight()).toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitBillFee", BigDecimalUtils.nonNullDecimal(calculationItem.getBillFee()).toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitPackPrice", BigDecimalUtils.nonNullDecimal(calculationItem.getPackFee()).toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitTradeFee", BigDecimalUtils.nonNullDecimal(calculationItem.getTradeFee()).toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitPrice", BigDecimalUtils.nonNullDecimal(calculationItem.getUnitPrice()).toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("saleNumber", "0"));
        orderDetail.getGoodsFieldsList().add(new FormField("saleWeight", "0"));
        orderDetail.getGoodsFieldsList().add(new FormField("isIncludeTrade", String.valueOf(calculationItem.isIncludeTrade()).intern()));
        // 扩展字段
        if (calculationItem.getIceWeight() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("ice_exclude", calculationItem.getIceWeight().toString()));
        }
        // Basket fields require a type greater than zero, which is stricter than the non-null test
        // used in convertToOrderRequest, and no basketCount field is added here.
        if (calculationItem.getBasketType() != null && calculationItem.getBasketType() > 0) {
            orderDetail.getGoodsFieldsList().add(new FormField("basketType", calculationItem.getBasketType().toString()));
            orderDetail.getGoodsFieldsList().add(new FormField("basketUnitPrice", calculationItem.getBasketUnitPrice() == null ? "0" : calculationItem.getBasketUnitPrice().toString()));
        }

        return orderDetail;
    }

    /**
     * Same as initX5WebView, but the caller chooses whether long presses are consumed.
     */
    public static void initX5WebViewWithLongClick(X5WebView webView,
                                                  boolean enableLongClick) {
        initX5WebViewSettings(true, webView, enableLongClick);
    }

    /**
     * Prepares a fresh entry line from a sale line: identity, units and fee settings are copied,
     * and the form fields carry the line's unit price text. The typed quantity, price, amount and
     * trade-fee properties are then reset to zero. unitKey aside, the pack, fee and unit price
     * values read with toString must be non-null.
     */
    public static SaleOrder2 convertCalculationItem(SaleLine item) {
        SaleOrder2 orderDetail = new SaleOrder2();

        orderDetail.setId(item.getId());
        orderDetail.setBatchId(item.getBatchId());
        orderDetail.setSaleType(item.getSaleType());
        orderDetail.setBatchItemId(item.getBatchItemId());
        orderDetail.setPackKind(item.getPackKind());
        orderDetail.setGoodsAttrName(item.getProductName());
        orderDetail.setSupplierName(item.getSupplierName());
        orderDetail.setCarNo(item.getCarNo());
        orderDetail.setNumberUnit(item.getNumberUnit());
        orderDetail.setFeeGroupRuleKey(item.getCalculationKey());
        orderDetail.setIsIncludeTrade(item.isIncludeTrade()); // 包含行情价
        orderDetail.setPackWeight(item.getPackWeight());
        orderDetail.setUnitType(item.getUnitType());
        orderDetail.setUnitBillFee(item.getUnitBillFee());
        orderDetail.setUnitPackPrice(item.getUnitPackPrice());
        orderDetail.setTradeFee(item.getTradeFee());
        orderDetail.setWeighingFee(item.getWeighingFee());
        orderDetail.setSaleNumber(item.getSaleNumber());
        orderDetail.setSaleWeight(item.getSaleWeight());
        orderDetail.setUnitPrice(item.getUnitPrice());
        orderDetail.setUnitPriceUnit(item.getExtend3());
        orderDetail.setGoodsAmount(item.getGoodsAmount());
        orderDetail.setReplenishFlag(item.getReplenishFlag());
        orderDetail.setGoodsFieldsList(new ArrayList<>());
        orderDetail.getGoodsFieldsList().add(new FormField("unitKey", item.getUnitKey()));
        orderDetail.getGoodsFieldsList().add(new FormField("packWeight", item.getPackWeight().toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitBillFee", item.getUnitBillFee().toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitPackPrice", item.getUnitPackPrice().toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("unitTradeFee", item.getUnitTradeFee().toString()));
        orderDetail.getGoodsFieldsList().add(new FormField("saleNumber", "0"));
        orderDetail.getGoodsFieldsList().add(new FormField("saleWeight", "0"));
        FormField unitPriceFormField = new FormField("unitPrice", item.getUnitPrice().toString());
        // && binds tighter than ||, so a cost price field is added when the return purchase price
        // is positive, or a return unit key is set, or a return unit type is non-null and above
        // zero.
        if (DecimalUtils.isGreater(item.getReturnPurchaseUnitPrice(), BigDecimal.ZERO) || !TextUtils.isEmpty(item.getReturnUnitKey())
                || item.getReturnPurchaseUnitType() != null && item.getReturnPurchaseUnitType() > 0) {
            // A missing return purchase price is written as "0" in this case.
            orderDetail.getGoodsFieldsList().add(new FormField("costUnitPrice", BigDecimalUtils.nonNullDecimal(item.getReturnPurchaseUnitPrice()).toString()));
            orderDetail.setReturnPurchaseUnitType(item.getReturnPurchaseUnitType());
            orderDetail.setReturnUnitKey(item.getReturnUnitKey());
        }
        // These resets override the typed values copied above, so the line starts with zero
        // quantity, weight, price, amount, basket count, tare, gross and trade fee, while the form
        // fields keep the copied unit price text.
        orderDetail.setSaleNumber(BigDecimal.ZERO);
        orderDetail.setSaleWeight(BigDecimal.ZERO);
        orderDetail.setUnitPrice(BigDecimal.ZERO);
        orderDetail.setOriginPrice(BigDecimal.ZERO);
        orderDetail.setGoodsAmount(BigDecimal.ZERO);
        orderDetail.setBasketCount(BigDecimal.ZERO);
        orderDetail.setTareWeight(BigDecimal.ZERO);
        orderDetail.setGrossWeight(BigDecimal.ZERO);
        orderDetail.setTradeFee(BigDecimal.ZERO);
        // The unit-price field is added after the optional cost field, and it carries the extend3
        // unit.
        unitPriceFormField.setUnit(item.getExtend3());
        orderDetail.getGoodsFieldsList().add(unitPriceFormField);
        orderDetail.getGoodsFieldsList().add(new FormField("isIncludeTrade", String.valueOf(item.isIncludeTrade()).intern()));

        // 扩展字段
        if (item.getWeighing_fee() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("weighing_fee", item.getWeighing_fee().toString()));
        }
        if (item.getIce_exclude() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("ice_exclude", item.getIce_exclude().toString()));
        }
        // originSaleWeight is always added (null becomes zero), but realPackWeight only when
        // positive, unlike convertToOrderRequest, which always adds it.
        orderDetail.getGoodsFieldsList().add(new FormField("originSaleWeight", BigDecimalUtils.nonNullDecimal(item.getOriginSaleWeight()).toString()));
        if (DecimalUtils.isGreater(item.getRealPackWeight(), BigDecimal.ZERO)) {
            orderDetail.getGoodsFieldsList().add(new FormField("realPackWeight", BigDecimalUtils.nonNullDecimal(item.getRealPackWeight()).toString()));
        }
        if (item.getAdditional_fee1() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee1", item.getAdditional_fee1().toString()));
        }
        if (item.getAdditional_fee2() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee2", item.getAdditional_fee2().toString()));
        }
        if (item.getAdditional_fee3() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee3", item.getAdditional_fee3().toString()));
        }
        if (item.getAdditional_fee4() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee4", item.getAdditional_fee4().toString()));
        }
        if (item.getAdditional_fee5() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee5", item.getAdditional_fee5().toString()));
        }
        if (item.getAdditional_fee6() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee6", item.getAdditional_fee6().toString()));
        }
        if (item.getAdditional_fee7() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee7", item.getAdditional_fee7().toString()));
        }
        if (item.getAdditional_fee8() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee8", item.getAdditional_fee8().toString()));
        }
        if (item.getAdditional_fee9() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee9", item.getAdditional_fee9().toString()));
        }
        if (item.getAdditional_fee10() != null) {
            orderDetail.getGoodsFieldsList().add(new FormField("additional_fee10", item.getAdditional_fee10().toString()));
        }
        return orderDetail;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void initX5WebViewSettings(boolean switchOn, X5WebView webView,
                                             boolean enableLongClick) {
        // switchOn gates only the hardware layer. The remaining settings match initWebView, plus
        // an app cache whose enablement follows the session config and whose path is the same
        // cache directory used for the database.
        if (switchOn && SessionManager.getInstance().getConfig().isEnableHardware4Web()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAppCacheEnabled(SessionManager.getInstance().getConfig().isEnableH5AppCache());
        settings.setAppCachePath(BaseApplication.getInstance2()
                .getManager(StoragePathInitializer.class).getCachePath());
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(BaseApplication.getInstance2()
                .getManager(StoragePathInitializer.class).getCachePath());

        webView.setVerticalScrollBarEnabled(false);
        if (!BaseApplication.getInstance2().isPortal()) {
            //远程调试
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(true);
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        // The platform WebSettings constant is passed to the X5 settings object.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        if (enableLongClick) {
            // When enabled, long presses are consumed through allowLongClickHandler.
            webView.setOnLongClickListener(v -> allowLongClickHandler(v));
        }
    }

    /**
     * Copies id, name and phone into a new CustomerInfo; the id is narrowed to int, so a value
     * outside the int range is not preserved.
     */
    public static CustomerInfo convertPersonInfo(CreditCustomer customer) {
        CustomerInfo info = new CustomerInfo();
        info.setPersonId((int) customer.getPersonId());
        info.setName(customer.getName());
        info.setPhone(customer.getPhone());
        return info;
    }

    public static String insertNewLine(int pos, String s) {
        // Example: (3, "abcdef") gives "abc\ndef". A string no longer than pos is returned
        // unchanged, and pos must not be negative, otherwise substring throws.
        return s.length() > pos ? (s.substring(0, pos) + "\n" + s.substring(pos)) : s;
    }

    /**
     * 将订单中入库的商品信息 填充到SaleGoodsItem中
     *
     * @param saleGoodsItem
     * @param orderDetail
     */
    public static void fillGoodsInfo(SaleGoodsItem saleGoodsItem,
                                     SaleOrder2 orderDetail) {
        // Copies the order line into the cart item. For pack kind 7 without a unit selection, a
        // StockGoods is built from the unitKey field, count unit, unit price and unit type. All
        // form fields are merged into the item's field map, where a later duplicate key overwrites
        // an earlier one.
        if (7 == orderDetail.getPackKind() && saleGoodsItem.getUnitSaleValue() == null) {
            StockGoods stockGoods = new StockGoods();
            stockGoods.setKey(FeeRuleUtils.getFieldValue("unitKey", orderDetail.getGoodsFieldsList()));
            stockGoods.setUnitName(getNumberUnit(orderDetail));
            stockGoods.setPrice(orderDetail.getUnitPrice());
            stockGoods.setType(orderDetail.getUnitType());
            saleGoodsItem.setUnitSaleValue(stockGoods);
        }
        saleGoodsItem.setGoodsName(orderDetail.getGoodsAttrName());
        saleGoodsItem.setPackKind(orderDetail.getPackKind());
        saleGoodsItem.setSupplierName(orderDetail.getSupplierName());
        saleGoodsItem.setSaleType(orderDetail.getSaleType());
        saleGoodsItem.setBatchId(orderDetail.getBatchId());
        saleGoodsItem.setOrderType(orderDetail.getOrderType());
        saleGoodsItem.setOrderNo(orderDetail.getOrderNo());
        saleGoodsItem.setId(orderDetail.getBatchItemId());
        saleGoodsItem.setCarNo(orderDetail.getCarNo());
        saleGoodsItem.setPackKind(orderDetail.getPackKind());
        saleGoodsItem.setCountUnit(getNumberUnit(orderDetail));
        saleGoodsItem.setSalerUid(orderDetail.getSaleUid());
        // The item's own map is modified in place and set back at the end; values already in it
        // survive unless a form field has the same key.
        Map<String, String> goodsFieldValueByKeyMapping = saleGoodsItem.getGoodsFieldValueMapping();
        saleGoodsItem.setPackWeight(orderDetail.getPackWeight());
        saleGoodsItem.setPurchaseUnitType(orderDetail.getReturnPurchaseUnitType());
        saleGoodsItem.setReturnUnitKey(orderDetail.getReturnUnitKey());
        if (orderDetail.getGoodsFieldsList() != null) {
            for (FormField field : orderDetail.getGoodsFieldsList()) {
                goodsFieldValueByKeyMapping.put(field.getKey(), field.getValue());
            }
            FormField originSaleWeight = FeeRuleUtils.findFieldByKey("originSaleWeight",
                    orderDetail.getGoodsFieldsList());
            // A positive original weight replaces saleWeight, but only when a saleWeight entry
            // exists, so no saleWeight entry is created here.
            if (originSaleWeight != null
                    && DecimalUtils.isGreater(DecimalUtils.toBigDecimal(originSaleWeight.getValue()), BigDecimal.ZERO)
                    && goodsFieldValueByKeyMapping.containsKey("saleWeight")) {
                goodsFieldValueByKeyMapping.put("saleWeight", originSaleWeight.getValue());
            }

        }

        // basketUnitPrice is always written, so the order line's basket unit price must be
        // non-null.
        goodsFieldValueByKeyMapping.put("basketUnitPrice", orderDetail
                .getBasketUnitPrice().toString());

        // When average weight is enabled, pack kind is 2 and no refund is in progress, the item's
        // realPackWeight decides whether the average-weight setting is saved as true (value above
        // "0") or false through the scanner driver.
        if (SessionManager.getInstance().getConfig().isEnableAvgWeight() && 2 == orderDetail.getPackKind()
                && !SessionManager.getInstance().getShoppingCart().isOrderRefunding()) {
            boolean holdState = DecimalUtils.isStrGreater(goodsFieldValueByKeyMapping.get("realPackWeight"),
                    "0");
            LocalConfig localConfig = new LocalConfig();
            localConfig.setKey("CONFIG_KEY_ENABLE_AVG_WEIGHT");
            localConfig.setValue(holdState + "");
            PrinterFactory.createScannerDriver().saveConfig(localConfig);
        }

        saleGoodsItem.setGoodsFieldValueMapping(goodsFieldValueByKeyMapping);
    }

    public static String normalizeRedundant(String numberString) {
        // Only active when the redundant-number config is on; otherwise the input, including null,
        // is returned as is. When on, empty text becomes "0" and other text goes through
        // normalizeNumberString, so "3.50" becomes "3.5".
        if (!SessionManager.getInstance().getConfig().isEnableRedundant()) {
            return numberString;
        }
        if (TextUtils.isEmpty(numberString)) {
            return "0";
        }
        return normalizeNumberString(numberString);
    }

    public static Spanned buildLastOrderHtml(@NonNull String goodsName, @NonNull String orderNumber,
                                             BigDecimal orderPrice) {
        // MessageFormat treats single quotes as quoting, so the quotes around each color are
        // removed and the output has unquoted attributes such as color=#666666, which
        // Html.fromHtml still reads. Any apostrophe added to this template would start a quoted
        // section and stop {n} substitution inside it.
        String htmlTag = "<font color='#666666'>上一单:&nbsp;</font>"
                + " <font color='#FF7E19'>{0}</font>"
                + " <font color='#666666'>&nbsp;票号:&nbsp;</font>"
                + " <font color='#FF7E19'>{1}</font>"
                + " <font color='#666666'>&nbsp;订单:&nbsp;</font>"
                + " <font color='#FF7E19'>{2}</font>";
        // Names longer than seven characters are cut to seven plus "...", so "ABCDEFGHIJ" becomes
        // "ABCDEFG...".
        goodsName = goodsName.length() > 7 ? goodsName.substring(0, 7) + "..."
                : goodsName;
        // The ticket number is zero-padded to four characters and the amount gets the 元 suffix
        // before the three values are substituted.
        orderNumber = padToFourDigits(orderNumber);
        String orderPriceHtml = WeightUnitUtils.formatAmount(orderPrice)
                + "元";
        htmlTag = MessageFormat.format(htmlTag, goodsName, orderNumber,
                orderPriceHtml);
        return Html.fromHtml(htmlTag);
    }

    public static BigDecimal normalizeDecimal(BigDecimal numberString) {
        // Same switch as normalizeRedundant. When on, null becomes zero, and otherwise the value
        // is round-tripped through its text, so 1.500 becomes 1.5. BigDecimal text in exponent
        // form such as 1E+3 does not match the decimal pattern and is parsed back unchanged.
        if (!SessionManager.getInstance().getConfig().isEnableRedundant()) {
            return numberString;
        }
        if (numberString == null) {
            return BigDecimal.ZERO;
        }
        return DecimalUtils.parseBigDecimal(normalizeNumberString(numberString + ""));
    }

    public static String formatTicketNumber(int number) {
        // Negative numbers give an empty string; otherwise 7 gives "0007" and 12345 stays "12345".
        if (number < 0) {
            return "";
        }
        return padToFourDigits(String.valueOf(number));
    }

    public static String padToFourDigits(String orderNumber) {
        // Pads on the left with zeros up to four characters and leaves longer text unchanged.
        // Length is counted in characters, so "-5" becomes "00-5". orderNumber must be non-null.
        int leading0Count = 0;
        int orderNumberLen;
        if ((orderNumberLen = orderNumber.length()) < 4) {
            leading0Count = 4 - orderNumberLen;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < leading0Count; i++) {
            sb.append('0');
        }
        sb.append(orderNumber);
        orderNumber = sb.toString();
        return orderNumber;
    }

    /**
     * Builds the price-memory key "personId_batchItemId_unitKey_changeType". The unit comes from
     * the line's unit-price unit, else the unitPrice field's unit, else the fee group's unit rule.
     * 元/公斤 and 元/斤 give byWeight, any other non-empty unit gives byNumber, and no unit leaves the
     * last part empty. Example: person 12, batch item 345, unit key k1, unit 元/斤 gives
     * "12_345_k1_byWeight". A null line returns "".
     */
    public static String buildInputKey(int saleManPersonId, SaleOrder2 orderDetail) {
        String inputKey = "";
        String changeType = "";

        if (orderDetail == null) {
            return inputKey;
        }

        String unitKey = orderDetail.getGoodsFieldValueByKey("unitKey");
        String priceChangeType = orderDetail.getUnitPriceUnit();
        if (TextUtils.isEmpty(priceChangeType)) {
            // Reached only when the line has no unit-price unit, and then the goods field list
            // must be non-null.
            for (FormField field : orderDetail.getGoodsFieldsList()) {
                if ("unitPrice".equals(field.getKey())) {
                    priceChangeType = field.getUnit();
                    break;
                }
            }
        }

        // 单价没有单位时，按计费分组中单价字段的单位规则解析
        if (TextUtils.isEmpty(priceChangeType) && !TextUtils.isEmpty(orderDetail.getFeeGroupRuleKey())) {
            // Resolving through the fee group uses the line's number unit and the current weight
            // unit, so the same rule can give byWeight or byNumber depending on those units.
            List<FormField> list = FeeRuleUtils.getGoodsFieldsForGroup(orderDetail.getFeeGroupRuleKey());
            FormField field = FeeRuleUtils.findFieldByKey("unitPrice", list);
            if (field != null) {
                FeeUnitFormatter formatter = FeeUnitFormatter.INSTANCE;
                priceChangeType = formatter.resolveUnitByRule(
                        field.getUnitRule(),
                        orderDetail.getNumberUnit(),
                        WeightUnitUtils.getWeightUnit());
            }
        }

        if (!TextUtils.isEmpty(priceChangeType)) {
            if ("元/公斤".equals(priceChangeType) || "元/斤".equals(priceChangeType)) {
                changeType = "byWeight";
            } else {
                changeType = "byNumber";
            }
        }

        inputKey = saleManPersonId + "_" + orderDetail.getBatchItemId() + "_"
                + unitKey + "_" + changeType;
        return inputKey;
    }

    /**
     * Builds the same key format from a cart item. The unit key is filled only for pack kind 7
     * with a unit selection. The unit comes from the fee group matching the pack kind. The result
     * is "" when no group, no rule or no unitPrice field exists.
     */
    public static String buildInputKeyForOrder(int saleManPersonId, SaleGoodsItem orderDetail) {
        String inputKey = "";
        String changeType = "";

        if (orderDetail == null) {
            return inputKey;
        }

        String unitKey = "";
        if (7 == orderDetail.getPackKind() && orderDetail.getUnitSaleValue() != null) {
            unitKey = orderDetail.getUnitSaleValue().getKey();
        }

        FeeTagAndRule currentRule = FeeRuleUtils.findFeeTagAndRule(orderDetail.getPackKind() + "");
        if (currentRule == null || currentRule.getRuleMap().isEmpty()) {
            return "";
        }

        // 只取第一个计费规则中的单价字段
        String key = currentRule.getRuleMap().keySet().iterator().next();
        FormField field = FeeRuleUtils.findGoodsFieldByGroup(key, "unitPrice");
        if (field == null) {
            return "";
        }
        FeeUnitFormatter formatter = FeeUnitFormatter.INSTANCE;
        // A null count unit is passed as "" so the unit rule can still resolve.
        String unit = formatter.resolveUnitByRule(field.getUnitRule(),
                orderDetail.getCountUnit() == null ? "" : orderDetail.getCountUnit(), WeightUnitUtils.getWeightUnit());
        String priceChangeType = unit;
        if (!TextUtils.isEmpty(priceChangeType)) {
            if ("元/公斤".equals(priceChangeType) || "元/斤".equals(priceChangeType)) {
                changeType = "byWeight";
            } else {
                changeType = "byNumber";
            }
        }

        inputKey = saleManPersonId + "_" + orderDetail.getBatchItemId() + "_"
                + unitKey + "_" + changeType;
        return inputKey;
    }

    public static String getExpenseOrIncomeType(int key) {
        String returnStr = "";
        // Expense membership is checked first, so a key in both sets reads 支出; a key in neither
        // gives an empty string.
        if (CashFlowType.EXPENSE_TYPE.contains(Integer.valueOf(key))) {
            returnStr = "支出";
        } else {
            if (CashFlowType.INCOME_TYPE.contains(Integer.valueOf(key))) {
                returnStr = "收入";
            }
        }
        return returnStr;
    }

    public static String getItemNumberUnit(SaleGoods saleGoods) {
        // Returns the goods' number unit directly, with no fallback when it is null.
        return saleGoods.getNumberUnit();
    }

    public static String getCashierItemNumberUnit(PagedOrderList.OrderItem orderItem) {
        // Returns the cashier order item's number unit directly.
        return orderItem.getNumberUnit();
    }

    public static BigDecimal getMaxInputValue(String key) {
        // Reads the configured maximum for the field key. When none is configured, costUnitPrice
        // falls back to ORDER_MAX_AMOUNT and every other key to ORDER_MAX_UNIT_PRICE. The
        // max-value map must be non-null.
        String maxValueStr = SessionManager.getInstance().getConfig().getGoodsInputMaxValueMap().get(key);
        if ("costUnitPrice".equals(key)) {
            if (TextUtils.isEmpty(maxValueStr)) {
                return OrderConstants.ORDER_MAX_AMOUNT;
            }
        } else {
            if (TextUtils.isEmpty(maxValueStr)) {
                return OrderConstants.ORDER_MAX_UNIT_PRICE;
            }
        }
        return DecimalUtils.toBigDecimal(maxValueStr);
    }

    public static BigDecimal getMinInputValue(String key) {
        // Missing or empty configured minimums fall back to zero.
        String v = SessionManager.getInstance().getConfig().getGoodsInputMinValueMap().get(key);
        if (TextUtils.isEmpty(v)) {
            return BigDecimal.ZERO;
        }
        return DecimalUtils.toBigDecimal(v);
    }

    public static String getNumberUnit(SaleOrder2 orderDetail) {
        // Single place that reads a line's count unit; buildHangOrder and fillGoodsInfo go through
        // it.
        return orderDetail.getNumberUnit();
    }

    public static String buildGoodsSummary(String ellipsisTag, SaleOrderItem orderDetail) {
        // Builds a one-line summary whose layout depends on pack kind. Kinds 1 and 7 show number,
        // unit and price. Kind 2 shows number and unit only when the number is positive, followed
        // by weight. Other kinds show weight. ellipsisTag is placed directly after the weight, and
        // nulls print as 0. Example: kind 1, "Apple", 3, "箱", 12.5 gives "Apple  3箱x12.5".
        StringBuilder summary = new StringBuilder();
        int packKind = orderDetail.getPackKind();
        String goodsAttrName = orderDetail.getGoodsAttrName();
        BigDecimal saleNumber = orderDetail.getSaleNumber();
        BigDecimal saleWeight = orderDetail.getSaleWeight();
        BigDecimal unitPrice = orderDetail.getUnitPrice();
        if (1 == packKind
                || 7 == packKind) {
            summary.append(goodsAttrName).append("  ")
                    .append(BigDecimalUtils.nonNullDecimal(saleNumber)).append(orderDetail.getNumberUnit())
                    .append("x").append(BigDecimalUtils.nonNullDecimal(unitPrice));
        } else if (2 == packKind) {
            if (DecimalUtils.isGreater(saleNumber, BigDecimal.ZERO)) {
                summary.append(goodsAttrName).append("  ")
                        .append(BigDecimalUtils.nonNullDecimal(saleNumber)).append(orderDetail.getNumberUnit()).append(" ")
                        .append(BigDecimalUtils.nonNullDecimal(saleWeight)).append(ellipsisTag)
                        .append("x").append(BigDecimalUtils.nonNullDecimal(unitPrice));
            } else {
                summary.append(goodsAttrName).append("  ")
                        .append(BigDecimalUtils.nonNullDecimal(saleWeight)).append(ellipsisTag)
                        .append("x").append(BigDecimalUtils.nonNullDecimal(unitPrice));
            }
        } else {
            summary.append(goodsAttrName)
                    .append("  ")
                    .append(BigDecimalUtils.nonNullDecimal(saleWeight))
                    .append(ellipsisTag)
                    .append("x").append(BigDecimalUtils.nonNullDecimal(unitPrice));
        }

        return summary.toString();
    }

    public static int getSalesPersonId(boolean isReserver, SaleOrder2 item) {
        // Reserver mode reads the manager person id; otherwise it reads the sale uid.
        if (isReserver) {
            return item.getSaleMangerPersonId();
        } else {
            return item.getSaleUid();
        }
    }

    public static String getSalesPersonName(boolean isReserver,
                                            SaleOrder2 item) {
        // Reserver mode reads the manager name; otherwise it reads the saler name, the same pair
        // setSalesPersonName writes.
        String name;
        if (isReserver) {
            name = item.getSaleMangerName();
        } else {
            name = item.getSalerName();
        }
        return name;
    }

    /**
     * 将列表中的支付方式描述合并成字符串输出
     *
     * @param ellipsisTag
     * @param payTypeAmountList
     * @return
     */
    public static String joinPayTypeDescs(String ellipsisTag,
                                          List<PayTypeAmount> payTypeAmountList) {
        // Descriptions of five characters or fewer are followed by ellipsisTag. Longer ones get
        // the tag inserted after their fifth character and nothing appended after them. The result
        // is trimmed and one trailing tag is removed. Example with tag "、": ["现金", "微信"] gives
        // "现金、微信". A null or empty list gives "", and each description must be non-null.
        String joinedPayTypeDesc;
        if (payTypeAmountList == null || payTypeAmountList.isEmpty()) {
            joinedPayTypeDesc = "";
        } else {
            StringBuilder payTypeBuilder = new StringBuilder();
            PayTypeAmount payTypeAmount;
            for (Iterator<PayTypeAmount> iterator = payTypeAmountList
                    .iterator(); iterator.hasNext(); ) {
                payTypeAmount = iterator.next();
                if (payTypeAmount.getPayTypeDesc().length() > 5) {
                    payTypeBuilder.append(payTypeAmount.getPayTypeDesc().length() > 5 ? (payTypeAmount.getPayTypeDesc().substring(0, 5) + ellipsisTag + payTypeAmount
                            .getPayTypeDesc().substring(5)) : payTypeAmount.getPayTypeDesc());
                } else {
                    payTypeBuilder.append(payTypeAmount.getPayTypeDesc())
                            .append(ellipsisTag);
                }
            }
            joinedPayTypeDesc = payTypeBuilder.toString().trim();
            // trim runs first, so a whitespace-only tag is already gone before this check and only
            // a non-blank trailing tag is cut here.
            if (joinedPayTypeDesc.endsWith(ellipsisTag)) {
                joinedPayTypeDesc = joinedPayTypeDesc.substring(0,
                        joinedPayTypeDesc.length() - ellipsisTag.length());
            }
        }
        return joinedPayTypeDesc;
    }

    /**
     * Builds the goods input-record key as batchItemId, unitKey and changeType joined with no
     * separator and no salesperson part. Unit resolution and byWeight/byNumber follow
     * buildInputKey. Example: 345, "k1", byNumber gives "345k1byNumber". orderDetail must be
     * non-null.
     */
    public static String buildBatchKey(SaleOrder2 orderDetail) {
        String changeType = "";
        String unitKey = orderDetail.getGoodsFieldValueByKey("unitKey");
        String priceChangeType = orderDetail.getUnitPriceUnit();
        if (TextUtils.isEmpty(priceChangeType)) {
            for (FormField field : orderDetail.getGoodsFieldsList()) {
                if ("unitPrice".equals(field.getKey())) {
                    priceChangeType = field.getUnit();
                    break;
                }
            }
        }
        // 单价没有单位时，按计费分组中单价字段的单位规则解析
        if (TextUtils.isEmpty(priceChangeType) && !TextUtils.isEmpty(orderDetail.getFeeGroupRuleKey())) {
            List<FormField> list = FeeRuleUtils.getGoodsFieldsForGroup(orderDetail.getFeeGroupRuleKey());
            FormField field = FeeRuleUtils.findFieldByKey("unitPrice", list);
            if (field != null) {
                FeeUnitFormatter formatter = FeeUnitFormatter.INSTANCE;
                priceChangeType = formatter.resolveUnitByRule(field.getUnitRule(),
                        orderDetail.getNumberUnit(), WeightUnitUtils.getWeightUnit());
            }
        }
        if (!TextUtils.isEmpty(priceChangeType)) {
            if ("元/公斤".equals(priceChangeType) || "元/斤".equals(priceChangeType)) {
                changeType = "byWeight";
            } else {
                changeType = "byNumber";
            }
        }
        // A missing unit key appears as the text "null" through string concatenation, so lines
        // without one still get a distinct key.
        return orderDetail.getBatchItemId() + unitKey + changeType;
    }

}
