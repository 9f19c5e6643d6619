/*
 * Extension functions on OrderManageFragment build and show the order-list filter dialog. A tap on
 * layoutFilter reaches showFilterDialog, which copies the committed filters in filterState into
 * their *State working copies, builds the check boxes from those copies and lets each box listener
 * edit only the copies. The dialog's confirm guard clears the committed filters, while its cancel
 * guard copies the working values back into them. Both guards restart paging at page 1, reload
 * orders and refresh the filter button's status.
 */
package app.order.filter

import android.view.LayoutInflater
import android.view.View
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.view.form.FilterFormDialog
import com.cydatra.cxm.caixm.databinding.FilterOrderListBinding
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment
import com.cydatra.cxm.caixm.utils.GsonUtils
import app.util2.DateUtils
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener
import java.util.Date

/**
 * Call this once the fragment's binding exists; it sends taps on the filter area to onFilterClick.
 */
fun OrderManageFragment.bindFilterButton() {
    this.binding.layoutFilter.setOnClickListener(this::onFilterClick)
}

fun OrderManageFragment.onFilterClick(view: View) {
    showFilterDialog()
}

fun OrderManageFragment.showFilterDialog() {
    // The binding's static inflate(LayoutInflater) is found and invoked by reflection with a null
    // receiver, and the result is cast to FilterOrderListBinding.
    val inflate = FilterOrderListBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(
        null,
        LayoutInflater.from(context)
    ) as FilterOrderListBinding

    inflate.formDeliveredDate.visibility = if (SessionManager.getInstance().config.isEnableDeliveredDate) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // The delivery-date picker is set up only when the config flag is on; otherwise the
    // delivery-time working values are not refreshed here.
    if (SessionManager.getInstance().config.isEnableDeliveredDate) {
        // The latest selectable date is the result of DateUtils.addMonths applied to the current
        // time with 1.
        val compareDate = DateUtils.addMonths(Date(), 1)
        inflate.formDeliveredDate.setLimitEndDate(compareDate)
        filterState.deliveryTimeStartTimeState = filterState.deliveryTimeStartTime
        filterState.deliveryTimeEndTimeState = filterState.deliveryTimeEndTime
        // A bound of 0 or less means unset and is passed as null, so a start of 0 with an end of
        // 5000 presets only the end date.
        inflate.formDeliveredDate.setDates(
            filterState.deliveryTimeStartTimeState.takeIf { it > 0 }?.toLong()?.let { Date(it) },
            filterState.deliveryTimeEndTimeState.takeIf { it > 0 }?.toLong()?.let { Date(it) })
        // A cleared bound is stored as 0, the same unset marker read above.
        inflate.formDeliveredDate.onSelectListener = { minDate, maxDate ->
            filterState.deliveryTimeStartTimeState = minDate?.time?: 0
            filterState.deliveryTimeEndTimeState = maxDate?.time?:0
        }
    }


    // Deep copies keep dialog edits away from the committed sets until the cancel guard copies
    // them back; they must exist before bindFilterOptions reads them for the initial checks.
    filterState.orderTypeSetState = GsonUtils.deepCopy(filterState.orderTypeSet)
    filterState.orderStatusSetState = GsonUtils.deepCopy(filterState.orderStatusSet)
    filterState.remarkStatusSetState = GsonUtils.deepCopy(filterState.remarkStatusSet)
    bindFilterOptions(inflate)
    inflate.statusBox.onItemSelectListener = (object : OnItemCheckListener {
        override fun onCheckChange(select: Boolean, checkBoxItem: CheckBoxItem<*>) {
            val localStatus = checkBoxItem.getTargetValue<Any>()
            if (select) {
                filterState.orderStatusSetState.add(localStatus as String)
            } else {
                filterState.orderStatusSetState.remove(localStatus as String)
            }
        }
    })
    inflate.typeBox.onItemSelectListener = (object : OnItemCheckListener {
        override fun onCheckChange(select: Boolean, checkBoxItem: CheckBoxItem<*>) {
            val localStatus = checkBoxItem.getTargetValue<Any>()
            if (select) {
                filterState.orderTypeSetState.add(localStatus as String)
            } else {
                filterState.orderTypeSetState.remove(localStatus as String)
            }
        }
    })
    inflate.remarkStatusBox.onItemSelectListener = (object : OnItemCheckListener {
        override fun onCheckChange(select: Boolean, checkBoxItem: CheckBoxItem<*>) {
            val targetValue = checkBoxItem.getTargetValue<Any>() as Boolean
            // Clearing first leaves at most one remark value: selecting true gives {true}, and
            // deselecting leaves the set empty.
            filterState.remarkStatusSetState.clear()
            if (select) {
                filterState.remarkStatusSetState.add(targetValue)
            } else {
                filterState.remarkStatusSetState.remove(targetValue)
            }
        }
    })


    FilterFormDialog(inflate.root).also { dg ->
        dg.setConfirmGuard {
            filterState.deliveryTimeStartTime = 0
            filterState.deliveryTimeEndTime = 0
            filterState.orderTypeSet.clear()
            filterState.orderStatusSet.clear()
            filterState.remarkStatusSet.clear()
            pageNo = 1
            loadOrders()
            binding.layoutFilter.updateStatus(false)
            false
        }
        dg.setCancelGuard {
            // Fresh deep copies are made so that later dialog edits do not alias the committed
            // sets.
            filterState.orderTypeSet = GsonUtils.deepCopy(filterState.orderTypeSetState)
            filterState.orderStatusSet = GsonUtils.deepCopy(filterState.orderStatusSetState)
            filterState.remarkStatusSet = GsonUtils.deepCopy(filterState.remarkStatusSetState)
            filterState.deliveryTimeStartTime = filterState.deliveryTimeStartTimeState
            filterState.deliveryTimeEndTime = filterState.deliveryTimeEndTimeState
            // Paging restarts at 1 so the reload starts from the first page under the new filters.
            pageNo = 1
            loadOrders()
            binding.layoutFilter.updateStatus(filterState.hasChange())
            false
        }
        dg.showInActivity(requireActivity())
    }
}

 /**
  * Items start checked exactly when their target value is in the matching *State set, and those
  * target values are what the listeners in showFilterDialog add and remove.
  */
 fun OrderManageFragment.bindFilterOptions(filterWinBinding: FilterOrderListBinding) {
    filterWinBinding.statusBox.setList(
        mutableListOf<CheckBoxItem<Any>>(
                (CheckBoxItem(
                    filterState.orderStatusSetState.contains("PAYMENT"),
                    "已结清", "PAYMENT"
                ) as CheckBoxItem<Any>),
                (CheckBoxItem(
                    filterState.orderStatusSetState.contains("CREDIT"), "赊欠",
                    "CREDIT"
                ) as CheckBoxItem<Any>),
                (CheckBoxItem(
                    filterState.orderStatusSetState.contains("REFUND"), "退款",
                    "REFUND"
                ) as CheckBoxItem<Any>),
                (CheckBoxItem(
                    filterState.orderStatusSetState.contains("CANCEL"), "作废",
                    "CANCEL"
                ) as CheckBoxItem<Any>),
                (CheckBoxItem(
                    filterState.orderStatusSetState.contains("RETURN"), "退货",
                    "RETURN"
                ) as CheckBoxItem<Any>)
        )
    )
    filterWinBinding.typeBox.setList(
        mutableListOf<CheckBoxItem<Any>>(
                (CheckBoxItem(
                    filterState.orderTypeSetState.contains("ORDER"), "订单",
                    "ORDER"
                ) as CheckBoxItem<Any>),
                (CheckBoxItem(
                    filterState.orderTypeSetState.contains("BT_ORDER"),
                    "白条", "BT_ORDER"
                ) as CheckBoxItem<Any>)
        )
    )

    filterWinBinding.remarkStatusBox.singleModeSelectNone = true

    // Remark items use Boolean targets, which matches the Boolean cast in the remark listener.
    filterWinBinding.remarkStatusBox.setList(
        mutableListOf<CheckBoxItem<Any>>(
                (CheckBoxItem(filterState.remarkStatusSetState.contains(true), "有备注", true) as CheckBoxItem<Any>),
                (CheckBoxItem(filterState.remarkStatusSetState.contains(false), "无备注", false) as CheckBoxItem<Any>)
        )
    )
}
