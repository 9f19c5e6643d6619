/*
 * Shows a dialog that fills the screen with a transparent, undimmed window and closes itself when
 * the close icon is tapped. The size and background are set in onStart, where the dialog's window
 * attributes are applied each time the dialog starts.
 */
package com.cydatra.cxm.caixm.supercashier.setting

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.WxCustomerServiceDialogBinding
import com.cydatra.cxm.caixm.utils.PrinterUtils

class ShowCustomerServiceDialog: BaseFragmentDialog<WxCustomerServiceDialogBinding>() {

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // using fullscreen dialog
            params.width = PrinterUtils.getScreenWidth(requireContext())
            params.height = PrinterUtils.getScreenHeight(requireContext())
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(requireContext(),
                        com.cydatra.cxm.caixm.R.color.transparent)
                )
            )
            window.setDimAmount(0F)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the close tap work even if it comes after the host has
        // saved its state.
        binding.ivClose.setOnClickListener{
            dismissAllowingStateLoss()
        }
    }
}
