/*
 * A full-screen dialog fragment that hosts a form view supplied by the caller inside a shared
 * frame with close, reset and confirm buttons and a mask. Each button leads to a handler that
 * dismisses the dialog unless its optional guard lambda returns true. onConfirmClicked and
 * onCancelAction are open, so subclasses can replace that behaviour.
 */
package com.cydatra.cxm.caixm.base.view.form

import android.os.Bundle
import android.view.View
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.FilterFormDialogBinding

/**
 * 筛选的表单类
 *
 */
open class FilterFormDialog(val contentView: View) : FullDialogFragment<FilterFormDialogBinding>(true) {
    /**
     * A guard that returns true keeps the dialog open; a null guard, or one that returns false,
     * lets it dismiss.
     */
    private var closeGuard: (() -> Boolean)? = null
    private var confirmGuard: (() -> Boolean)? = null
    private var cancelGuard: (() -> Boolean)? = null

    private fun onCloseClicked(view: View) {
        if (closeGuard?.invoke() == true) {
            return
        }
        dismissAllowingStateLoss()
    }

    fun setConfirmGuard(guard: () -> Boolean) {
        confirmGuard = guard
    }

    fun setCancelGuard(guard: () -> Boolean) {
        cancelGuard = guard
    }

    private fun onResetClicked(view: View) {
        onConfirmClicked()
    }

    open fun onConfirmClicked() {
        if (confirmGuard?.invoke() == true) {
            return
        }
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        onCancelAction()
    }

    open fun onCancelAction() {
        if (cancelGuard?.invoke() == true) {
            return
        }
        dismissAllowingStateLoss()
    }

    /**
     * Tapping the mask dismisses the dialog without consulting any guard.
     */
    private fun onBackgroundClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun shouldShowPrintPopup(): Boolean {
        return false
    }

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentView becomes a child here, so it must not already have a parent when the view is
        // created.
        binding.layoutFormRoot.addView(contentView)
        binding.layoutClose.setOnClickListener(this::onCloseClicked)
        binding.btnReset.setOnClickListener(this::onResetClicked)
        binding.btnConfirm.setOnClickListener(this::onCancelClicked)
        binding.maskLayout.setOnClickListener(this::onBackgroundClicked)
    }
}
