/*
 * Reports soft keyboard visibility by listening to global layout passes on an activity's decor
 * view and calling onStart or onStop on a LifecycleCallback. The check runs on every layout pass,
 * so the callback can fire repeatedly with the same state. addListener stores the listener it
 * registers, and removeListener unregisters that stored instance.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import callbacks.LifecycleCallback

class KeyboardVisibilityListener {
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        /**
         * 检测键盘是否可见
         */
        @JvmStatic
        private fun checkKeyboardVisibility(rootView: View, listener: LifecycleCallback) {
            val screenHeight = rootView.height
            // 创建矩形组件
            val rect = Rect()
            // 由根视图地址获取矩形大小
            rootView.getWindowVisibleDisplayFrame(rect)
            // The keyboard counts as shown when more than 15% of the view height is hidden below
            // the visible frame. With height 2000 the threshold is 300: bottom 1200 hides 800 and
            // calls onStart, while bottom 1950 hides 50 and calls onStop.
            if (screenHeight - rect.bottom > screenHeight * 0.15) {
                // 开始处理
                listener.onStart()
            } else {
                // 停止处理
                listener.onStop()
            }
        }
    }

    /**
     * 移除
     */
    fun removeListener(activity: Activity?) {
        globalLayoutListener?.let { listener ->
            activity?.window?.decorView?.getViewTreeObserver()
                ?.removeOnGlobalLayoutListener(listener)
        }
    }

    /**
     * 添加
     */
    fun addListener(activity: Activity, listener: LifecycleCallback) {
        activity.window.decorView.let { rootView ->
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                checkKeyboardVisibility(rootView, listener)
            }
            rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }
}
