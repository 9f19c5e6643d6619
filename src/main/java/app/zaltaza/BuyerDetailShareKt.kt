/*
 * Builds and sends a mini-program share for a buyer's credit orders from BuyerDetailFragment.
 * shareSelectedOrders is the entry point: it reports the share event, then checks that a buyer and
 * at least one chosen order exist, then passes the buyer name to copyText. It then calls
 * shareAllBills when every credit order is chosen, or shareCreditOrders otherwise. Both senders
 * build a title and a page path from session stall data and attach a card from renderShareImage,
 * which fills one of two layouts; the amount layout also uses sumSelectedCredit and
 * formatDateRange, whose calendar helpers must get the same shareAll flag.
 */
package app.zaltaza

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.action.BuyerPermission
import app.api.ServiceLocator
import app.startup.WechatShareHelper
import app.util2.ImageIoUtil
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.LayoutZaltaZaOrderBinding
import com.cydatra.cxm.caixm.databinding.LayoutZaltaZaOrderNoAmountBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BitmapUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * End of the shared date range: the current time when everything is shared, otherwise the newest
 * createTime among chosenOrders; with no chosen orders it falls back to 0, the epoch.
 */
fun BuyerDetailFragment.latestCreateCalendar(shareAll: Boolean): Calendar {
    val latestCredit =
        if (shareAll) Date().time else chosenOrders.map { it.createTime }.maxOfOrNull { it } ?: 0

    return Calendar.getInstance().apply {
        timeInMillis = latestCredit
    }
}

/**
 * Start of the range: the buyer's firstCreditTime when everything is shared (0 if that is null),
 * otherwise the oldest createTime among chosenOrders, or 0 when none are chosen.
 */
fun BuyerDetailFragment.earliestCreditCalendar(shareAll: Boolean): Calendar {
    val earliestCredit =
        if (shareAll) currentBuyerResult.firstCreditTime ?: 0 else chosenOrders.map { it.createTime }.minOfOrNull { it } ?: 0

    return Calendar.getInstance().apply {
        timeInMillis = earliestCredit
    }
}

/**
 * Totals creditAmount through BigDecimalUtils.add2, starting from zero, over orderList entries
 * whose select flag is set; it reads orderList, not chosenOrders, and returns zero when nothing is
 * selected.
 */
private fun BuyerDetailFragment.sumSelectedCredit(): BigDecimal {
    var sum = BigDecimal.ZERO
    orderList.forEach {
        if (it.select) {
            sum = BigDecimalUtils.add2(sum, it.creditAmount)
        }
    }
    return sum
}

private fun BuyerDetailFragment.renderShareImage(shareAll: Boolean, count: String): ByteArray {
    var shareImage: ByteArray = byteArrayOf()
    // The config flag picks the layout: the no-amount card only gets the buyer name, footer tips
    // and lucky bag, so count, amount and date are filled only in the other branch.
    if (SessionManager.getInstance().config.isCustomOrderShareNoAmount) {
        LayoutZaltaZaOrderNoAmountBinding.inflate(LayoutInflater.from(requireContext())).also {
            it.tvBuyerName.text = buyerName
            it.tvOnlineRepayTips.text = SessionManager.getInstance().config.wxShareBottomTips
            it.tvOnlineRepayTips.visibility =
                if (SessionManager.getInstance().config.isOnlineRepay) View.VISIBLE else View.GONE
            it.ivLuckyBag.visibility =
                if (SessionManager.getInstance().config.isEnableLuckBag) View.VISIBLE else View.GONE
            // The inflated view is drawn to a bitmap and compressed with 100 * 1024 as the size
            // argument; these bytes become the share thumbnail.
            shareImage = ImageIoUtil.compressBitmapToBytes(BitmapUtils.viewToBitmap(it.root), 100 * 1024)
        }
    } else {
        LayoutZaltaZaOrderBinding.inflate(LayoutInflater.from(requireContext())).also {
            it.tvOrderCount.text = count
            it.tvBuyerName.text = buyerName
            it.tvAmount.text = sumSelectedCredit().nonNullDecimal().toString()
            it.tvDate.text = formatDateRange(shareAll)
            it.tvOnlineRepayTips.text = SessionManager.getInstance().config.wxShareBottomTips
            it.tvOnlineRepayTips.visibility =
                if (SessionManager.getInstance().config.isOnlineRepay) View.VISIBLE else View.GONE
            it.ivLuckyBag.visibility =
                if (SessionManager.getInstance().config.isEnableLuckBag) View.VISIBLE else View.GONE
            shareImage = ImageIoUtil.compressBitmapToBytes(BitmapUtils.viewToBitmap(it.root), 100 * 1024)
        }
    }
    return shareImage
}

@SuppressLint("SimpleDateFormat")
private fun BuyerDetailFragment.formatDateRange(shareAll: Boolean): String {
    val startDate = earliestCreditCalendar(shareAll)
    val endDate = latestCreateCalendar(shareAll)
    // Year equality decides whether the end date may drop its year.
    val isSameYear = startDate[Calendar.YEAR] == endDate[Calendar.YEAR]
    val fullDateFormat = SimpleDateFormat("yyyy.MM.dd")
    val shortDateFormat = SimpleDateFormat("MM.dd")

    // One day prints a single yyyy.MM.dd date; the same year prints the full start, a hyphen and
    // the end as MM.dd; different years print both in full. Comparing formatted strings makes two
    // times on the same day equal even when their hours differ.
    return when {
        fullDateFormat.format(startDate.time) == fullDateFormat.format(endDate.time) -> fullDateFormat.format(startDate.time)
        isSameYear -> "${fullDateFormat.format(startDate.time)}-${shortDateFormat.format(endDate.time)}"
        else -> "${fullDateFormat.format(startDate.time)}-${fullDateFormat.format(endDate.time)}"
    }
}

private fun BuyerDetailFragment.shareAllBills() {
    val miniProgramTitle =
        "${buyerName}的账单-${SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname}"
    val stallId = SessionManager.getInstance().userInfo.stallsId
    // The whole-bill page needs only the buyer and stall ids; no order numbers are sent.
    val path = "/pages/bill/index?buyerUid=$buyerUid&stallId=$stallId"
    (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper).shareMiniProgram(
        miniProgramTitle,
        "轻松对账，清晰无纠纷",
        path,
        renderShareImage(true, "全部")
    )
}

fun BuyerDetailFragment.shareSelectedOrders() {
    AnalyticsHelper.getInstance().trackEventWithLabel(BuyerPermission.SHARE_BUYER_ORDER)

    // The event is reported before the checks below, so it is sent even when the share stops
    // early; the empty callback ignores the result.
    ServiceLocator.apiService.reportShareEvent("CustomShare")
        .enqueue(object : BaseCallback<ComposeStabilityMarker>() {
            override fun onResponseResult(
                call: CallHolder?,
                response: ComposeStabilityMarker?,
            ) {
            }
        })

    if(!hasBuyer()){
        showToast("请刷新页面重试")
        return
    }

    if (orderList.isEmpty() || chosenOrders.isEmpty()) {
        showToast("请至少选中一个订单")
        return
    }

    // The name goes to copyText only when it is non-empty and not a temporary customer name.
    if (!TextUtils.isEmpty(buyerName)) {
        if (!OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper).copyText(buyerName)
        }
    }

    //全部分享
    if (chosenOrders.size == currentBuyerResult.creditCount) {
        // Choosing exactly creditCount orders counts as sharing everything, so the whole-bill page
        // is sent; any other count takes the partial path.
        shareAllBills()
    } else {
        //部分分享
        shareCreditOrders()
    }
}

private fun BuyerDetailFragment.shareCreditOrders() {
    val miniProgramTitle =
        "${buyerName}的账单-${SessionManager.getInstance().userInfo.loginUser.cxmStall.nickname}"
    val stallId = SessionManager.getInstance().userInfo.stallsId
    // Order numbers are joined with commas into the orderNoList value, e.g. orders A1 and B2 give
    // orderNoList=A1,B2.
    val orderNoList = chosenOrders.joinToString(",") { it.orderNo }
    val path = "/pages/bill/credit?buyerUid=$buyerUid&stallId=$stallId&orderNoList=$orderNoList"

    (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper).shareMiniProgram(
        miniProgramTitle,
        "轻松对账，清晰无纠纷",
        path,
        renderShareImage(false, "${chosenOrders.size}单")
    )
}
