/*
 * Manages the cart's delivery date, which is stored in both localSession.deliveryTime and
 * shoppingCart.originOrder.deliveryTime, with 0 meaning unset. gotoSetDeliveredDate opens a date
 * popup anchored to the date layout. A selection writes both fields, updates the label, calls
 * syncCurrentTab and dismisses the popup. clearDeliveryTime resets both fields to 0, and
 * updateDeliveryTimeText keeps the label and clear button in step with the value.
 */
package app.cart.refund

import android.view.Gravity
import android.view.View
import app.date.selector.DateSelectorPopup
import app.date.selector.DateSelectorProps
import app.util2.DateUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.home.shoppingcart.ShoppingCartImplFragment
import java.util.Date

fun ShoppingCartImplFragment.clearDeliveryTime() {
    SessionManager.getInstance().localSession.deliveryTime = 0L
    SessionManager.getInstance().shoppingCart.originOrder.deliveryTime = 0L
    updateDeliveryTimeText(0L)
}

fun ShoppingCartImplFragment.gotoSetDeliveredDate() {
    // The current delivery time preselects the popup's date.
    val startTime = SessionManager.getInstance().shoppingCart.originOrder.deliveryTime
    // Selectable range: from 120 days ago up to tomorrow
    val startDate = DateUtils.formatDateOnly(
        DateUtils.dateAfterDays(
            -120
        )
    )
    val endDate = DateUtils.formatDateOnly(DateUtils.dateAfterDays(1))
    val supportWidth = resources.getDimension(
        R.dimen.common_length_size_336
    ).toInt()
    val props = DateSelectorProps(
        2, startDate, endDate, supportWidth, false
    )
    props.singleDate = startTime
    val popup = DateSelectorPopup(requireContext(), props)
    popup.setDateSelectListener { start: Date, _: Date? ->
        onDeliveryDateSelected(popup, start)
    }
    popup.showAsDropDownWithOffsetAndGravity(
        binding.layoutDeliveredDate, 0, 0, Gravity.END or Gravity.TOP
    )
}

private fun ShoppingCartImplFragment.onDeliveryDateSelected(popup: DateSelectorPopup, start: Date) {
    updateDeliveryTimeText(start.time)
    SessionManager.getInstance().shoppingCart.originOrder.deliveryTime = start.time
    SessionManager.getInstance().localSession.deliveryTime = start.time
    // syncCurrentTab runs only after both session fields hold the new time.
    shoppingCartPersistence.syncCurrentTab()
    popup.dismissPopup()
}

fun ShoppingCartImplFragment.updateDeliveryTimeText(deliveryTime: Long) {
    // Values of 0 or below show a fixed label and hide the clear button; positive values show the
    // formatted date.
    binding.tvDeliveredDate.text =
        if (deliveryTime > 0) DateUtils.formatDate(deliveryTime) else "今日送达"
    binding.layoutCleanDate.visibility = if (deliveryTime > 0) View.VISIBLE else View.GONE
}
