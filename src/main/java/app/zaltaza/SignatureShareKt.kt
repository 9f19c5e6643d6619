/*
 * Shares a bill-signature request as a mini-program card. shareSignatureBill passes the buyer name
 * to copyText when it is non-empty and not a temporary customer name. It then sends a fixed title,
 * an empty description and a path built from buyerUid and the session stall id. The card image
 * comes from renderSignatureImage, which fills a layout with the name, the amount and the unsigned
 * time range as formatted by formatSignDateRange.
 */
package app.zaltaza

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import app.buyer.AmountTimeRange
import app.startup.WechatShareHelper
import app.util2.ImageIoUtil
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.LayoutZaltaZaSignBinding
import com.cydatra.cxm.caixm.utils.BitmapUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import java.text.SimpleDateFormat
import java.util.Calendar

private fun renderSignatureImage(
    buyerName: String,
    context: Context,
    amountTimeRange: AmountTimeRange,
): ByteArray {
    return LayoutZaltaZaSignBinding.inflate(LayoutInflater.from(context)).let {
        it.tvBuyerName.text = buyerName
        // nonNullDecimal runs before toString, so the amount text is always built from a non-null
        // value.
        it.tvAmount.text = amountTimeRange.amount.nonNullDecimal().toString()
        it.tvDate.text = formatSignDateRange(amountTimeRange)
        // This last expression is what let returns: the view drawn to a bitmap and compressed,
        // with 100 * 1024 as the size argument.
        ImageIoUtil.compressBitmapToBytes(BitmapUtils.viewToBitmap(it.root), 100 * 1024)
    }
}

@SuppressLint("SimpleDateFormat")
private fun formatSignDateRange(amountTimeRange: AmountTimeRange): String {
    // Both ends of the range come from the unsigned start and end times, in milliseconds.
    val startDate = Calendar.getInstance().apply { timeInMillis = amountTimeRange.unsignedStartTime }
    val endDate = Calendar.getInstance().apply { timeInMillis = amountTimeRange.unsignedEndTime }
    val isSameYear = startDate[Calendar.YEAR] == endDate[Calendar.YEAR]
    val fullDateFormat = SimpleDateFormat("yyyy.MM.dd")
    val shortDateFormat = SimpleDateFormat("MM.dd")

    // Same rule as the order share: one full date for a single day, a full start and MM.dd end
    // within one year, and two full dates across years.
    return when {
        fullDateFormat.format(startDate.time) == fullDateFormat.format(endDate.time) -> fullDateFormat.format(
            startDate.time
        )

        isSameYear -> "${fullDateFormat.format(startDate.time)}-${
            shortDateFormat.format(
                endDate.time
            )
        }"

        else -> "${fullDateFormat.format(startDate.time)}-${fullDateFormat.format(endDate.time)}"
    }
}

fun shareSignatureBill(
    buyerUid: Int,
    buyerName: String,
    context: Context,
    result: AmountTimeRange,
) {
    if (!TextUtils.isEmpty(buyerName)) {
        if (!OrderPrintUtils.isTemporaryCustomerName(buyerName)) {
            (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper).copyText(buyerName)
        }
    }

    val miniProgramTitle = "您有一笔账单需要确认签字"
    // No order numbers are added here; only the buyer and stall ids go in the query.
    val path =
        "/pages/billSignature/bill/index?buyerUid=$buyerUid&stallId=${SessionManager.getInstance().userInfo.stallsId}"
    (BaseApplication.getInstance().managers[WechatShareHelper::class.java] as WechatShareHelper).shareMiniProgram(
        miniProgramTitle,
        "",
        path,
        renderSignatureImage(buyerName, context, result,)
    )
}
