/*
 * Popup base that inflates its generic ViewBinding when BasePopupWindow asks for content and drops
 * it on dismiss, so binding is usable only between content creation and dismissal.
 */
package com.cydatra.cxm.caixm.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil

/**
 * A base popup with ViewBinding support.
 */
abstract class ViewBindingPopup<VB : ViewBinding>(activity: Activity) : BasePopupWindow(activity) {
    var bindingOrNull: VB? = null
        private set

    /**
     * Throws NullPointerException before createContentView or after onDismiss; use bindingOrNull
     * wherever that can happen.
     */
    val binding: VB
        get() = bindingOrNull!!

    public override fun onDismiss() {
        bindingOrNull = null
        super.onDismiss()
    }

    override fun isActive(): Boolean {
        return super.isActive() && bindingOrNull != null
    }

    public override fun createContentView(inflate: LayoutInflater): View {
        bindingOrNull = ViewBindingUtil.inflateWithGeneric<VB>(this, inflate, null as ViewGroup?, false)
        return bindingOrNull!!.root
    }
}
