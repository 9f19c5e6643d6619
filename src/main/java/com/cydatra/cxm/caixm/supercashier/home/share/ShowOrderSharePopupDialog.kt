package com.cydatra.cxm.caixm.supercashier.home.share

import android.os.Bundle
import android.view.View
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.WindowOrderShareBinding

/** Shown after a checkout with the paid amount; closed by its close buttons or a tap outside. */
class ShowOrderSharePopupDialog(
    private val amount: String,
    private val orderNo: String,
    private val orderStatus: Int,
    private val showPrint: Boolean,
    private val buyerName: String?
) : FullDialogFragment<WindowOrderShareBinding>(false) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRootClickDismiss()
        binding.tvOrderAmount.text = amount
        binding.layoutClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.layoutClose2.setOnClickListener { dismissAllowingStateLoss() }
    }
}
