/*
 * Base dialog fragment that inflates its view binding from the generic type argument and handles
 * the soft keyboard. onCreateView runs initSubscribe, inflates binding, then runs initRefreshView,
 * in that order. The view focused in the dialog window serves as the refresh view. On dismiss, the
 * keyboard is hidden when shouldHideKeyboard allows it and it is visible.
 */
package com.cydatra.cxm.caixm.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.cydatra.cxm.caixm.utils.KeyboardUtils2

open class BaseFragmentDialog<VB : ViewBinding> : BaseDialog<VB>() {

    open fun shouldHideKeyboard(): Boolean {
        return true
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the result is used. An id that is
     * absent yields null.
     */
    fun <T : View?> findRootViewById(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return binding.root.findViewById<View>(id) as T
    }

    open fun hideKeyboard() {
        getRefreshView()?.let { view ->
            view.clearFocus()
            hideSoftKeyboard(view)
        }
    }

    override fun shouldShowPrintPopup(): Boolean {
        return true
    }

    /**
     * Prefers the view currently focused in the dialog window, which can be null. It falls back to
     * the parent's view only when the dialog or its window is missing.
     */
    override fun getRefreshView(): View? {
        if (dialog != null && dialog!!.window != null) {
            return dialog!!.window!!.currentFocus
        }
        return super.getRefreshView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initSubscribe()
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater, container, false)
        // This runs after binding is assigned, so it can reach the inflated views.
        initRefreshView()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (shouldHideKeyboard() && KeyboardUtils2.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(requireActivity())
        }
        super.onDismiss(dialog)
    }
}
