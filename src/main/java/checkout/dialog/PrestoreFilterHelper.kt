/*
 * Drives the filters of the prestore details dialog: a date range cleared through two controls,
 * and a type filter in a popup. Type choices live in two sets on dialog.filter. selectTypeSet
 * holds what is applied, and selectTypeSetState is a working copy that the checkboxes edit while
 * the popup is open. Opening the popup recopies the applied set, confirm copies the working set
 * back, and reset empties both; each then reloads the dialog and dismisses the popup. Closing the
 * popup any other way leaves the applied set unchanged.
 */
package checkout.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.FilterPrestoreListBinding
import com.cydatra.cxm.caixm.supercashier.home.pay.PrestoreDetailsDialog
import com.cydatra.cxm.caixm.utils.GsonUtils
import kotlin.math.roundToInt
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.bean.CheckBoxItem
import pro.cn.com.common.widget.form.bean.OnItemCheckListener

/**
 * 初始化预存明细对话框的筛选功能：日期选择区域、筛选弹窗等。
 * @param dialog 预存明细对话框实例
 */
fun setupFilter(dialog: PrestoreDetailsDialog) {
    dialog.binding.selectDateLayout.setOnClickListener { v -> onSelectDateClick(dialog, v) }
    val ivCleanDate = dialog.binding.ivCleanDate
    val layoutCleanDate = dialog.binding.layoutCleanDate
    val cleanDateViews = arrayOf(ivCleanDate, layoutCleanDate)
    for (view in cleanDateViews) {
        view.setOnClickListener { v -> onCleanDateClick(dialog, v) }
    }
    dialog.binding.layoutFilter.setOnClickListener { v -> onFilterClick(dialog, v) }
}

/**
 * 日期选择区域点击意图处理：弹出日期选择面板。
 * @param dialog 预存明细对话框实例
 * @param view 日期选择区域的点击视图
 */
private fun onSelectDateClick(dialog: PrestoreDetailsDialog, view: View) {
    dialog.datePicker.showAsDropDown(dialog.binding.selectDateLayout)
}

/**
 * 清除日期筛选区域点击意图处理：清空已选日期并重置UI。
 * @param dialog 预存明细对话框实例
 * @param view 清除日期的点击视图
 */
private fun onCleanDateClick(dialog: PrestoreDetailsDialog, view: View) {
    // The range is cleared before the reload so the reload sees no date bounds. The label, colour,
    // clear icon and picker selection are reset to match.
    dialog.filter.startTime = null
    dialog.filter.endTime = null
    dialog.binding.tvSearchCreateDate.text = "选择时间范围"
    dialog.binding.tvSearchCreateDate.setTextColor(Color.parseColor("#777777"))
    val ivCleanDate: View = dialog.binding.ivCleanDate
    ViewUtils.hide(ivCleanDate)
    dialog.datePicker.clearSelection()
    dialog.reload()
}

/**
 * 筛选按钮点击意图处理：展示筛选弹窗。
 * @param dialog 预存明细对话框实例
 * @param view 筛选按钮的点击视图
 */
private fun onFilterClick(dialog: PrestoreDetailsDialog, view: View) {
    showFilterWindow(dialog, view)
}

/**
 * 构建并展示"预存筛选"弹出窗口；包含类型多选列表、重置与确定操作。
 * @param dialog 预存明细对话框实例
 * @param locationAnchor 弹窗锚点视图
 */
fun showFilterWindow(dialog: PrestoreDetailsDialog, locationAnchor: View) {
    val filterWinView = FilterPrestoreListBinding.inflate(LayoutInflater.from(dialog.activity))
    val filterRecord = dialog.filter
    // This is a deep copy, so checkbox edits stay out of the applied set until confirm.
    filterRecord.selectTypeSetState = GsonUtils.deepCopy(dialog.filter.selectTypeSet) as MutableSet<String>
    setupFilterTypes(dialog, filterWinView)
    filterWinView.leftContainer.setOnClickListener { v -> onFilterReset(dialog, v) }
    filterWinView.rightContainer.setOnClickListener { v -> onFilterConfirm(dialog, v) }
    filterWinView.typeBox.onItemSelectListener = object : OnItemCheckListener {
        override fun onCheckChange(checked: Boolean, select: CheckBoxItem<*>) {
            // This value is what both sets store, so it must match the codes checked in
            // setupFilterTypes.
            val type = select.getTargetValue<String>()
            if (checked) {
                // 选中
                dialog.filter.selectTypeSetState.add(type)
            } else {
                // 反选
                dialog.filter.selectTypeSetState.remove(type)
            }
        }
    }
    // A new popup is built on every open and replaces dialog.popWindow, which reset and confirm
    // dismiss.
    dialog.popWindow = CustomPopWindow.PopupWindowBuilder(dialog.activity)
        .setView(filterWinView.root)
        .size(
            dialog.resources.getDimension(R.dimen.common_length_size_400).roundToInt(),
            dialog.resources.getDimension(R.dimen.common_length_size_254).roundToInt()
        )
        .create()

    // 以某个view为基准，左下角对齐
    val offsetX = -dialog.resources.getDimension(R.dimen.common_length_size_8).roundToInt()
    dialog.popWindow!!.showAsDropDown(
        locationAnchor,
        offsetX,
        0,
        Gravity.START
    )
}

/**
 * 处理筛选弹窗中的"重置"操作：清空已选并刷新列表。
 * @param dialog 预存明细对话框实例
 * @param v 重置按钮的点击视图
 */
private fun onFilterReset(dialog: PrestoreDetailsDialog, v: View) {
    // Both sets are emptied, so the next open starts with every box unchecked. updateStatus then
    // gets false directly instead of a hasChange() result.
    dialog.filter.selectTypeSet.clear()
    dialog.filter.selectTypeSetState.clear()
    dialog.reload()
    if (dialog.popWindow != null) {
        dialog.popWindow!!.dissmiss()
    }
    dialog.binding.layoutFilter.updateStatus(false)
}

/**
 * 处理筛选弹窗中的"确定"操作：应用筛选状态并刷新列表/按钮态。
 * @param dialog 预存明细对话框实例
 * @param v 确定按钮的点击视图
 */
private fun onFilterConfirm(dialog: PrestoreDetailsDialog, v: View) {
    // The set is cleared and refilled in place rather than replaced, so the same set object holds
    // the applied types.
    dialog.filter.selectTypeSet.clear()
    dialog.filter.selectTypeSet.addAll(dialog.filter.selectTypeSetState)
    dialog.reload()
    if (dialog.popWindow != null) {
        dialog.popWindow!!.dissmiss()
    }
    // Unlike reset, the button state here comes from filter.hasChange().
    dialog.binding.layoutFilter.updateStatus(dialog.filter.hasChange())
}

/**
 * 设置预存筛选的多选类型列表及已选状态，并注入到对应的 CheckBoxBox 视图。
 * @param dialog 预存明细对话框实例
 * @param filterWinBinding "筛选类型"弹窗视图绑定对象
 */
fun setupFilterTypes(dialog: PrestoreDetailsDialog, filterWinBinding: FilterPrestoreListBinding) {
    // Each box starts checked if its code is in the applied set. showFilterWindow has just copied
    // that set into the working set, so both agree when the popup opens.
    val types = listOf(
        CheckBoxItem<Any?>(
            dialog.filter.selectTypeSet.contains("9"),
            "充值预存",
            "9"
        ), CheckBoxItem<Any?>(
            dialog.filter.selectTypeSet.contains("1"),
            "收筐预存",
            "1"
        ), CheckBoxItem<Any?>(
            dialog.filter.selectTypeSet.contains("5"),
            "预存抵扣",
            "5"
        ), CheckBoxItem<Any?>(
            dialog.filter.selectTypeSet.contains("7"),
            "退预存",
            "7"
        ), CheckBoxItem<Any?>(
            dialog.filter.selectTypeSet.contains("3"),
            "作废还预存",
            "3"
        )
    )
    filterWinBinding.typeBox.setList(types.toMutableList())
}
