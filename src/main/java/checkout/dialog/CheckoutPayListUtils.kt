/*
 * Shows the given payment items in the reopen-order payment list of the simple checkout dialog,
 * laid out vertically.
 */
package checkout.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import app.order.model2.RepayItem
import com.cydatra.cxm.caixm.supercashier.home.adapter.CheckoutPayListAdapter
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog

/**
 * 初始化支付列表（填充 RecyclerView 适配器）。
 * @param dialog 收银对话框实例
 * @param data 支付项列表数据
 */
fun setupPayList(dialog: CheckOutSimpleModeDialog, data: List<RepayItem>) {
    val recyclerView = dialog.binding.layoutOrderReopen.payList
    // The adapter gets its own mutable copy, so the caller's list is never changed through it.
    recyclerView.adapter = CheckoutPayListAdapter(data.toMutableList())
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
}
