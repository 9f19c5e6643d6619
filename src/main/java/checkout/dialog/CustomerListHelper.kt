/*
 * Handles taps in the customer area of the simple checkout dialog. Each press is compared with the
 * last release kept in dialog.touchEvent. A double tap opens the buyer list, and a single tap ends
 * in message 99 on dialog.handler. Both buyer-list functions share one lazily created
 * BuyerListDialog.
 */
package checkout.dialog

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ui.ClickThrottle
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.home.BuyerListDialog
import com.cydatra.cxm.caixm.supercashier.home.pay.CheckOutSimpleModeDialog
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.AddOrModifyBuyerDialog

/**
 * 显示添加买家弹窗。
 * @param dialog 收银对话框实例
 */
fun showAddBuyerDialog(dialog: CheckOutSimpleModeDialog) {
    // Rapid repeat clicks are dropped before anything else, including the reopen check and its
    // toast.
    if (ClickThrottle.isFastClick()) return
    if (SessionManager.getInstance().shoppingCart.isOrderReopening) {
        dialog.showToast("重开订单不可修改买家")
        return
    }
    AddOrModifyBuyerDialog(false, null).showInActivity(dialog.activity)
}

/**
 * 显示买家列表弹窗（关闭时恢复主内容可见）。
 * @param dialog 收银对话框实例
 */
fun showBuyerList(dialog: CheckOutSimpleModeDialog) {
    // The dialog is created only once per checkout dialog, so the dismiss listener is attached
    // once. reopenBuyerList uses the same instance, so whichever function runs first creates it.
    if (dialog.buyerListDialog == null) {
        dialog.buyerListDialog = BuyerListDialog(1)
        dialog.buyerListDialog?.setOnDismissListener(object : BuyerListDialog.DismissListener {
            override fun onDismiss() {
                if (dialog.binding != null && dialog.binding.root.visibility != View.VISIBLE) {
                    dialog.binding.root.visibility = View.VISIBLE
                }
            }
        })
    }
    // Returns if the list is already showing, so repeated double taps do not show it again.
    if (dialog.buyerListDialog!!.isVisibleFlag()) return
    dialog.buyerListDialog!!.showDialog(true, dialog.activity)
}

/**
 * 判断两次触摸的间隔是否构成双击。
 * @param start 上一次手指抬起事件
 * @param end 本次手指按下事件
 * @return 是否为双击（间隔 ≤300ms 且 ≥40ms）
 */
fun isClickGesture(start: MotionEvent, end: MotionEvent): Boolean {
    val duration = end.eventTime - start.eventTime
    // Example: a release at 1000 ms and a press at 1150 ms give 150, which is a double tap. Gaps
    // of 20 or 350 give false.
    return duration <= 300 && duration >= 40
}

/**
 * 为客户区域设置自定义触摸监听：
 * 双击（两次点击间隔 40~300ms）打开买家列表；
 * 否则延迟 180ms 向 handler 发送消息 99。
 * @param dialog 收银对话框实例
 */
@SuppressLint("ClickableViewAccessibility")
fun setCustomerListener(dialog: CheckOutSimpleModeDialog) {
    dialog.findViewById<View>(R.id.rl_customer_name).setOnTouchListener { _, event ->
        onCustomerTouch(dialog, event)
    }
}

/**
 * 处理客户区域触摸事件（双击判定）。
 * @param dialog 收银对话框实例
 * @param event 触摸事件
 * @return 是否消费该事件
 */
private fun onCustomerTouch(dialog: CheckOutSimpleModeDialog, event: MotionEvent): Boolean {
    when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            // Each press cancels any pending single-tap message. A double tap returns below
            // without posting a new one.
            if (dialog.handler.hasMessages(99)) dialog.handler.removeMessages(99)
            val mCurrentDownEvent = dialog.touchEvent
            val isClick = if (mCurrentDownEvent != null) isClickGesture(mCurrentDownEvent, event) else false
            if (isClick) {
                // 双击 -> 打开买家列表
                showBuyerList(dialog)
                return true
            }
            // Not a double tap: message 99 fires 180 ms after the press unless the next press
            // cancels it.
            dialog.handler.sendEmptyMessageDelayed(99, 180)
        }
        MotionEvent.ACTION_UP -> {
            dialog.touchEvent?.recycle()
            // The system may reuse the passed event after the listener returns, so a copy is kept
            // and the old copy is recycled.
            dialog.touchEvent = MotionEvent.obtain(event)
            // A pending 99 is pushed back to cover the whole double-tap window after this release.
            if (dialog.handler.hasMessages(99)) {
                dialog.handler.removeMessages(99)
                dialog.handler.sendEmptyMessageDelayed(99, 300)
            }
        }
    }
    // Every event is consumed, so the view's own click handling never sees them.
    return true
}

/**
 * 显示买家列表弹窗（showDialog 第一个参数为 false），其余与 showBuyerList 相同。
 * @param dialog 收银对话框实例
 */
fun reopenBuyerList(dialog: CheckOutSimpleModeDialog) {
    if (dialog.buyerListDialog == null) {
        dialog.buyerListDialog = BuyerListDialog(1)
        dialog.buyerListDialog!!.setOnDismissListener(object : BuyerListDialog.DismissListener {
            override fun onDismiss() {
                if (dialog.binding != null && dialog.binding.root.visibility != View.VISIBLE) {
                    dialog.binding.root.visibility = View.VISIBLE
                }
            }
        })
    }
    if (dialog.buyerListDialog!!.isVisibleFlag()) return
    dialog.buyerListDialog?.showDialog(false, dialog.activity)
}
