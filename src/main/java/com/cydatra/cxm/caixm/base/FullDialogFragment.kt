/*
 * Dialog base that, on every onStart, centres its window, gives it a transparent background and
 * sizes it to the screen. Width always takes the screen width. Height takes the full screen height
 * by default. When adjustHeight is true, it does so only on certain devices. bindRootClickDismiss
 * and disableOutsideTouchCancel are opt-in helpers that a subclass calls once its view exists.
 */
package com.cydatra.cxm.caixm.base

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewbinding.ViewBinding
import app.startup.PrinterDeviceManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.PrinterUtils

open class FullDialogFragment<VB : ViewBinding>(private val adjustHeight: Boolean) : BaseFragmentDialog<VB>() {
    constructor() : this(false)

    open fun shouldAdjustHeight(): Boolean {
        // When adjustHeight is true, the full height is used only above Android P and only when
        // isXiaomi and isSunmiModel are both false. For example, API 28 (P) gives false because
        // the check is strictly greater than P.
        return if (adjustHeight) (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && (BaseApplication.getInstance().managers.get(PrinterDeviceManager::class.java) as PrinterDeviceManager).isXiaomi().not() && PrinterUtils.isSunmiModel().not()) else true
    }

    private fun onRootClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onChildClick(view: View) {
    }

    fun bindRootClickDismiss() {
        binding.root.let { root ->
            if (root is ViewGroup && 1 == root.childCount) {
                root.setOnClickListener {
                    onRootClick(it)
                }

                // Consume clicks on the content so only the outer area dismisses
                root.get(0).setOnClickListener {
                    onChildClick(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = PrinterUtils.getScreenWidth(requireContext())
            if (shouldAdjustHeight())
                window.attributes.height = PrinterUtils.getScreenHeight(requireContext())
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)))
            // Reassigning attributes is what applies the edited gravity, width and height to the
            // window. Changing the fields alone does not apply them.
            window.attributes = window.attributes
        }
    }

    fun disableOutsideTouchCancel() {
        dialog?.setCanceledOnTouchOutside(false)
    }
}
