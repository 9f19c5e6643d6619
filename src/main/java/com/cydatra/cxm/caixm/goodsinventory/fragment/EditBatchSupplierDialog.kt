/*
 * Shows a dialog for changing a batch's supplier and batch number. The current supplier name is
 * shown as text and the current car number, formatted, as the input's hint. Picking a supplier in
 * SelectSupplier4BatchDialog writes the chosen id and name straight into `request`. On confirm,
 * the typed value, or the hint if nothing was typed, is parsed as the new number and passed to
 * callback together with the supplier before the dialog closes.
 */
package com.cydatra.cxm.caixm.goodsinventory.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import app.batch.CarSupplierInfo
import app.listener.RecordUpdateListener
import app.listener.ResultListener
import com.cydatra.cxm.caixm.utils.DensityUtils
import app.model2.SupplierBean
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.databinding.EditBatchSupplierInfoDialogBinding
import com.cydatra.cxm.caixm.utils.PrintOrderUtils

class EditBatchSupplierDialog(
    val request: CarSupplierInfo,
    private val callback: RecordUpdateListener
) : BaseFragmentDialog<EditBatchSupplierInfoDialogBinding>() {

    override fun shouldHideKeyboard() = false

    /**
     * Runs on every start, so the centred, fixed-width, undimmed window settings are applied again
     * each time the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.gravity = Gravity.CENTER
            attributes.width = DensityUtils.roundToInt(context.resources.getDimension(R.dimen.common_length_size_622))
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white))
            setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化视图状态
        binding.tvSupplierName.text = request.supplierName
        // The old number is only a hint, so confirming without typing still submits it, because
        // getTextOrHint falls back to the hint.
        binding.etInputValue.setHint(PrintOrderUtils.formatCarNoFromInt(request.carNo))

        // 设置监听
        binding.tvSupplierName.setOnClickListener {
            SelectSupplier4BatchDialog(request.supplierId, request.saleType, object : ResultListener {
                override fun onResult(item: SupplierBean) {
                    // If isLoaded is false, a late result is ignored and neither request nor the
                    // view is touched.
                    if (!isLoaded) return
                    // request is the caller's object, so the new supplier is already stored in it
                    // even if this dialog is then closed with the left button.
                    request.supplierId = item.id
                    request.supplierName = item.name
                    binding.tvSupplierName.text = item.name
                }
            }).showInActivity(requireActivity())
        }

        binding.rootContainer.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }

        binding.rootContainer.setRightOnClickListener {
            doConfirmInfo()
        }
    }

    private fun doConfirmInfo() {
        val newNo = PrintOrderUtils.parseZeroPaddedInt(binding.etInputValue.getTextOrHint())
        // Values of zero or below are rejected with a toast, and the dialog stays open for another
        // attempt.
        if (newNo <= 0) {
            showToast("请重新输入批次号")
            return
        }
        callback.onRecordUpdated(request.supplierId, request.supplierName, newNo)
        hideKeyboard()
        dismissAllowingStateLoss()
    }
}
