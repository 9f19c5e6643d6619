/*
 * Extension functions that fetch and show the selected buyer's last unit price for anchorGoods on
 * the goods input screen. toggleLastPriceVisibility flips the eye icon and the price label, clears
 * any cached price and, when turning the label on, marks a request in flight and calls
 * requestLastPrice. The response is stored in lastPriceState and rendered by refreshLastPriceText.
 * openLastPriceDialog builds the same kind of lookup as a LastPriceRequest for a price history
 * dialog.
 */
package app.cashier.input

import android.text.TextUtils
import android.view.View
import app.action.CartOperation
import app.api.ServiceLocator
import app.order.model2.LastPriceInfo
import app.order.model2.LastPriceRequest
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.supercashier.home.sale.GoodsSalePriceDialog
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import java.util.UUID

fun CashierGoodsInputFragment.showLastPrice() {
    refreshLastPriceText()
}

fun CashierGoodsInputFragment.resetLastPriceView() {
    lastPriceState.reset()
    binding.tvLastPrice.text = ""
    binding.ivEye.setImageResource(R.drawable.icon_eye_close)
}

/**
 * Each call stores a fresh random token, so only the response to the newest request updates
 * lastPriceState. Without a customer the buyer id sent is 0. The unit key is sent only for
 * packKind 7.
 */
fun CashierGoodsInputFragment.requestLastPrice() {
    lastPriceState.requestLastPriceToken = UUID.randomUUID().toString()
    val token = lastPriceState.requestLastPriceToken
    var unitKey: String? = null
    if (7 == this.anchorGoods!!.packKind) {
        unitKey = this.anchorGoods?.unitSaleValue?.key
    }
    val call = ServiceLocator.getGoodsApi().getLastUnitPrice(
        SessionManager.getInstance().shoppingCart.customerModel?.personId ?: 0,
        this.anchorGoods!!.batchItemId, unitKey
    )
    call.enqueue(object : BaseCallback<LastPriceInfo>(true, this) {
        // Status 1 is set only here; a result response leaves status unchanged.
        override fun onResponseNoStatus() {
            lastPriceState.requestLastPriceStatus = 1
        }

        override fun onResponseResult(
            callHolder: CallHolder,
            response: LastPriceInfo,
        ) {
            // Ignore responses to an outdated request
            if (token == lastPriceState.requestLastPriceToken) {
                lastPriceState.lastPrice = response
                showLastPrice()
            }
        }
    })
}

fun CashierGoodsInputFragment.openLastPriceDialog() {
    if (anchorGoods == null || currentGoods == null) {
        showToast("请选择货品后重试")
        return
    }
    AnalyticsHelper.getInstance()
        .trackEventWithMap(CartOperation.GOODS_LAST_PRICE)
    val it = anchorGoods!!
    val request = LastPriceRequest()
    // A batchId of zero or less is sent as null rather than as the number.
    val batchId: Int? = it.batchId.toInt().let { id -> if (id > 0) id else null }
    request.batchId = batchId
    request.buyerUid =
        SessionManager.getInstance().shoppingCart.customerModel?.personId ?: 0
    request.productId = it.batchItemId
    // For packKind 7 the unitKey field value is used first, and unitSaleValue's key is the
    // fallback when that value is empty.
    if (7 == it.packKind) {
        request.unitKey = it.getValueFromFieldMapping("unitKey")
        if (TextUtils.isEmpty(request.unitKey) && it.unitSaleValue != null) {
            request.unitKey = it.unitSaleValue?.key
        }
    }
    GoodsSalePriceDialog(request).showInActivity(this.requireActivity())
}

fun CashierGoodsInputFragment.toggleLastPriceVisibility() {
    if (anchorGoods == null || currentGoods == null) {
        showToast("请选择货品后重试")
        return
    }
    AnalyticsHelper.getInstance()
        .trackEventWithMap(CartOperation.GOODS_LAST_PRICE)
    // While the label is shown and a request is still marked in flight (status 2), the toggle is
    // refused so that a pending response cannot land on a hidden label.
    if (lastPriceState.enableShowLastPrice && 2 == lastPriceState.requestLastPriceStatus) {
        showToast("正在请求数据，请稍后")
        return
    }
    lastPriceState.enableShowLastPrice = !lastPriceState.enableShowLastPrice
    binding.ivEye.setImageResource(
        if (lastPriceState.enableShowLastPrice)
            R.drawable.icon_eye_open else R.drawable.icon_eye_close
    )
    binding.tvLastPrice.visibility = if (lastPriceState.enableShowLastPrice)
        View.VISIBLE else View.GONE
    // The cached price is dropped on every toggle, so turning the label back on always fetches
    // again.
    lastPriceState.lastPrice = null
    if (lastPriceState.enableShowLastPrice) {
        lastPriceState.requestLastPriceStatus = 2
        requestLastPrice()
    }
}

/**
 * Shows "--" until a price with a non-empty sale type and a unit price is cached. Sale type "2"
 * uses the goods' count unit and any other type uses the weight unit, so a price of 12.5 with
 * another type reads "12.5元/" plus the weight unit.
 */
fun CashierGoodsInputFragment.refreshLastPriceText() {
    var lastPriceText = "--"
    var unit = ""
    if (lastPriceState.lastPrice != null &&
        !TextUtils.isEmpty(lastPriceState.lastPrice!!.goodsSaleType) &&
        lastPriceState.lastPrice!!.unitPrice != null
    ) {
        val saleOrderItem = anchorGoods!!
        val it = lastPriceState.lastPrice
        if (it != null) {
            lastPriceText = BigDecimalUtils.nonNullDecimal(it.unitPrice).toString()
            unit = "元/" + if ("2" == it.goodsSaleType)
                saleOrderItem.countUnit
            else
                WeightUnitUtils.getWeightUnit()
        } else {
            lastPriceText = ""
        }
    }
    val lastPriceStr = lastPriceText + unit
    binding.tvLastPrice.text = lastPriceStr
}
