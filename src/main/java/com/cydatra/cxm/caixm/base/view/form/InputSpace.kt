/*
 * An empty view that shows and hides itself when the keyboard visibility listener for the main
 * activity reports onStart and onStop, so it can hold space while the keyboard is up.
 */
package com.cydatra.cxm.caixm.base.view.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import callbacks.LifecycleCallback
import com.cydatra.cxm.caixm.utils.AppActivityManager
import app.ui.KeyboardVisibilityListener
import app.util2.ViewUtils

/**
 * 空白控件，弹出键盘时占位
 *
 */
class InputSpace(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val keyboardListener: KeyboardVisibilityListener = KeyboardVisibilityListener()

    init {
        val activity = AppActivityManager.getInstance().mainActivity
        keyboardListener.addListener(activity, object : LifecycleCallback {
            override fun onStart() {
                if (!isDetached) ViewUtils.show(this@InputSpace)
            }

            override fun onStop() {
                if (!isDetached) ViewUtils.hide(this@InputSpace)
            }
        })
    }

    // 是否已经脱离控件树
    private var isDetached = false

    /**
     * The flag stops any later callback from changing visibility. The listener is removed using
     * the activity AppActivityManager holds at the time of detaching.
     */
    override fun onDetachedFromWindow() {
        isDetached = true
        keyboardListener.removeListener(AppActivityManager.getInstance().mainActivity)
        super.onDetachedFromWindow()
    }
}
