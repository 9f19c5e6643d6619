/*
 * Keeps the buyer detail screen's order list up to date. It loads a buyer's credit orders from the
 * server, narrows them with the fragment's active filters, and keeps the per-order select flags,
 * the select-all checkbox and the selected total in step. A load clears the list, refills it with
 * the filtered result, selects every order, and then shows either the list or the empty view.
 * Selection changes go through refreshSelection, which updates the select-all icon, recomputes the
 * summed credit amount and count, and then calls the fragment's own select-all update.
 */
package app.zaltaza

import android.annotation.SuppressLint
import android.view.View
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentBuyerDetailBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditStatResult
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerDetailCreditBean
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerDetailFragment
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.GoodsConverter
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.api.ServiceLocator
import app.util2.DateUtils
import app.util2.ViewUtils
import java.math.BigDecimal
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Date

/**
 * Sums the credit amounts of the selected orders and counts them. For example, two selected orders
 * of 12.50 and 7.50 show "20.00" and "(2单)". When no order is selected, the "0" and "(0单)"
 * placeholders are shown.
 */
fun updateSelectedTotal(fragment: BuyerDetailFragment) {
    var totalAmount = BigDecimal.ZERO
    var count = 0

    for (order in fragment.orderList) {
        if (order.select) {
            totalAmount = totalAmount.add(order.creditAmountDecimal)
            ++count
        }
    }

    if (count == 0) {
        showEmptyTotal(fragment)
    } else {
        (fragment.binding as FragmentBuyerDetailBinding).tvDockerCalculate.text =
            BigDecimalUtils.nonNullDecimal(totalAmount).toString()
        (fragment.binding as FragmentBuyerDetailBinding).tvSelectTotalCount.text = MessageFormat.format("({0}单)", count.toString())
    }
}

/**
 * Flips the checkbox state and applies the new value to every order. refreshSelection then
 * recomputes the icon from the counts, so with an empty list the checkbox ends up unselected
 * again.
 */
@SuppressLint("NotifyDataSetChanged")
fun toggleSelectAll(fragment: BuyerDetailFragment) {
    val currentlySelected = (fragment.binding as FragmentBuyerDetailBinding).backRecordCheck.isSelected
    (fragment.binding as FragmentBuyerDetailBinding).apply {
        backRecordCheck.isSelected = !currentlySelected
        backRecordCheck.setImageResource(if (!currentlySelected) R.drawable.img_dock_order_select else R.drawable.img_dock_order_unselect)
    }

    for (order in fragment.orderList) {
        order.select = !currentlySelected
    }

    fragment.adapter.notifyDataSetChanged()
    refreshSelection(fragment)
}

fun showEmptyTotal(fragment: BuyerDetailFragment) {
    (fragment.binding as FragmentBuyerDetailBinding).tvDockerCalculate.text = "0"
    (fragment.binding as FragmentBuyerDetailBinding).tvSelectTotalCount.text = "(0单)"
}

/**
 * The select-all icon is updated first, then the total, then the fragment's own state.
 */
fun refreshSelection(fragment: BuyerDetailFragment) {
    updateSelectAllState(fragment)
    updateSelectedTotal(fragment)
    fragment.updateSelectAllState()
}

// Keeps only the orders that pass every active filter; with no filter active the list is returned as is.
fun filterOrders(fragment: BuyerDetailFragment, allOrderList: List<BuyerDetailCreditBean>): List<BuyerDetailCreditBean> {
    var items = allOrderList
    val filtered = ArrayList<BuyerDetailCreditBean>()
    // The date filter applies only when both ends are set, and a single date is ignored.
    val hasDateFilter = fragment.startDate != null && fragment.endDate != null
    val hasSearchFilter = fragment.searchKeyword.isNotEmpty()
    val hasSupplierFilter = fragment.selectedFilter != null
    val hasSubBuyerFilter = fragment.selectedSubBuyers.isNotEmpty()
    // The amount filter needs both bounds above zero. These values are treated as epoch millis:
    // they become the start of the min value's day and the end of the max value's day, and are
    // then compared with deliveryTime.
    val hasAmountFilter = fragment.minAmount > 0 && fragment.maxAmount > 0
    if (hasDateFilter || hasSearchFilter || hasSupplierFilter || hasSubBuyerFilter || hasAmountFilter) {
        val startTime = if (hasDateFilter) OrderPrintUtils.getDayBoundaryMillis(true, fragment.startDate) else -1L
        val endTime = if (hasDateFilter) OrderPrintUtils.getDayBoundaryMillis(false, fragment.endDate) else -1L
        // The search keyword is parsed into a number and must equal the order's todayNo exactly.
        val searchNo = if (hasSearchFilter) GoodsConverter.parseTodayNo(fragment.searchKeyword) else -1
        // The supplier filter matches by the selected filter's name. An order passes if any one of
        // its items has that supplier name.
        val firstSupplier = if (hasSupplierFilter) fragment.selectedFilter?.name.orEmpty() else ""
        val subBuyerIds = fragment.selectedSubBuyers.map { it.personID }
        val minAmount = if (hasAmountFilter) DateUtils.startOfDayMillis(Date(fragment.minAmount)) else -1L
        val maxAmount = if (hasAmountFilter) DateUtils.endOfDayMillis(Date(fragment.maxAmount)) else -1L

        for (item in items) {
            var matches = true
            // Both day boundaries are inclusive, so an order created exactly at the end time is
            // kept.
            if (hasDateFilter && (item.createTime > endTime || item.createTime < startTime)) {
                matches = false
            }
            if (hasSearchFilter && searchNo != item.todayNo) {
                matches = false
            }
            if (hasSupplierFilter) {
                var found = false
                for (order in item.orderItemList) {
                    if (order.supplierName != null && firstSupplier == order.supplierName) {
                        found = true
                        break
                    }
                }
                if (!found) {
                    matches = false
                }
            }
            if (hasSubBuyerFilter) {
                // While a sub-buyer filter is active, orders with a null buyerUid are always
                // dropped.
                if (item.buyerUid == null || !subBuyerIds.contains(item.buyerUid!!)) {
                    matches = false
                }
            }
            // The lower bound is inclusive and the upper bound exclusive, so a deliveryTime equal
            // to the max value is dropped.
            if (hasAmountFilter && (item.deliveryTime >= maxAmount!! || item.deliveryTime < minAmount!!)) {
                matches = false
            }
            if (matches) {
                filtered.add(item)
            }
        }
        // With a filter active, a new list is returned. Otherwise the caller gets back the same
        // list instance.
        items = filtered
    }
    return items
}

fun loadOrders(fragment: BuyerDetailFragment) {
    (fragment.binding as FragmentBuyerDetailBinding).layoutFilter.updateStatus(fragment.hasFilter())
    // A blank buyer name skips the request and only clears the loading state.
    if (OrderPrintUtils.isBlank(fragment.buyerName)) {
        fragment.dismissLoading()
        return
    }

    ServiceLocator.serviceR.getBuyerCreditOrders(fragment.buyerUid)
        .enqueue(object : BaseCallback<BuyerCreditStatResult>(true, fragment) {
            @SuppressLint("NotifyDataSetChanged")
            public override fun onResponseResult(callHolder: CallHolder?, result: BuyerCreditStatResult) {
                // The list is cleared before refilling, so an exception while filtering leaves it
                // empty and the empty view is shown.
                fragment.orderList.clear()

                // A successful load selects every loaded order and shows the action buttons only
                // when orders exist. Exceptions here are printed and swallowed so that the views
                // below are still updated.
                try {
                    fragment.orderList.addAll(filterOrders(fragment, result.orderList))
                    selectAllOrders(fragment)
                    updateActionButtons(fragment, fragment.orderList.isNotEmpty())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (fragment.orderList.size == 0) {
                    fragment.refreshList.visibility = View.GONE
                    (fragment.binding as FragmentBuyerDetailBinding).llEmptyContent.visibility = View.VISIBLE
                } else {
                    fragment.refreshList.visibility = View.VISIBLE
                    (fragment.binding as FragmentBuyerDetailBinding).llEmptyContent.visibility = View.GONE
                }

                fragment.adapter.notifyDataSetChanged()
            }

            // When the response has no status, loading is dismissed and showPaymentSuccess is
            // called if the fragment is still loaded.
            public override fun onResponseNoStatus() {
                fragment.dismissLoading()
                if (fragment.isLoaded()) {
                    fragment.showPaymentSuccess()
                }
            }
        })
}

/**
 * A null start or end turns the date filter off, because filterOrders needs both. The list is then
 * reloaded from the server.
 */
fun setDateRange(fragment: BuyerDetailFragment, start: Date?, end: Date?) {
    fragment.startDate = start
    fragment.endDate = end
    fragment.showLoading()
    loadOrders(fragment)
    fragment.trackCustomerEvent("createTime")
}

/**
 * Only the flags and the totals change here. The adapter is notified by the caller, as loadOrders
 * does after refilling the list.
 */
fun selectAllOrders(fragment: BuyerDetailFragment) {
    for (item in fragment.orderList) {
        item.select = true
    }
    refreshSelection(fragment)
}

fun updateActionButtons(fragment: BuyerDetailFragment, visible: Boolean) {
    // Without the permission, the repay button's visibility is never changed here.
    if (fragment.hasPermission) {
        ViewUtils.setVisible((fragment.binding as FragmentBuyerDetailBinding).listHeader.tvRepay, visible)
    }
    ViewUtils.setVisible((fragment.binding as FragmentBuyerDetailBinding).listHeader.tvShareOrder, visible)
    ViewUtils.setVisible((fragment.binding as FragmentBuyerDetailBinding).listHeader.tvSign, visible)
}

/**
 * The checkbox shows as selected only when at least one order is selected and every order is
 * selected. For example, 3 of 4 selected, or 0 of 0, both show as unselected.
 */
fun updateSelectAllState(fragment: BuyerDetailFragment) {
    val count = fragment.selectedCount
    (fragment.binding as FragmentBuyerDetailBinding).backRecordCheck.setImageResource(
        if (count <= 0 || count != fragment.orderList.size) R.drawable.img_dock_order_unselect else R.drawable.img_dock_order_select,
    )
    (fragment.binding as FragmentBuyerDetailBinding).backRecordCheck.isSelected = count > 0 && count == fragment.orderList.size
}

/** Orders can be picked (the select-all bar with the picked total) only while enabled. */
fun BuyerDetailFragment.setSelectionEnabled(enabled: Boolean) {
    (binding as FragmentBuyerDetailBinding).layoutAmountSummary.visibility = if (enabled) View.VISIBLE else View.GONE
}
