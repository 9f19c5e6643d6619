/*
 * Dialog for naming a new fee item. The right button trims the text, shows loading and hands
 * feeAttribute and the name to helper.addDictData, and the left button just closes. Success
 * arrives as handler message 2019, which shows a toast, calls the caller's callback and dismisses.
 * The keyboard is opened 200 ms after the view is created.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.os.Bundle
import android.os.Message
import android.view.View
import callback.DictCreatedCallback
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.databinding.DialogCreateBatchFeeTypeBinding
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.StringFilters

class CreateBatchFeeTypeDialog(private val feeType: Int,
                               private val feeAttribute: String,
                               private val callback: DictCreatedCallback)
    : FullDialogFragment<DialogCreateBatchFeeTypeBinding>(true) {

    private fun bindButtons() {
        binding.layoutRoot.setLeftOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.layoutRoot.setRightOnClickListener {
            hideKeyboard()
            val typeName = binding.etSpend.text.trim().toString()
            // The text is trimmed first, so input of only spaces counts as empty and shows the
            // prompt instead of saving.
            if (!typeName.isBlank()) {
                // 保存费用开支项
                showLoading()
                helper.addDictData(feeAttribute, typeName)
            } else {
                showToast("请输入费用项")
            }
        }
    }

    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    override fun handleMessage(msg: Message): Boolean {
        if (super.handleMessage(msg)) return true
        // Only message 2019 is handled here, and only after the base handler declines it; anything
        // else returns false.
        if (2019 == msg.what) {
            hideSoftKeyboard(binding.etSpend)
            // 添加费用开支项成功
            showToast("费用项添加成功")
            callback.onCreated()
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StringFilters.addBlankFilter(binding.etSpend.editTextView)
        // The keyboard is opened 200 ms later; showKeyboard returns if binding is null by then.
        handler.postDelayed({ showKeyboard() }, 200)
        bindButtons()
    }

    private fun showKeyboard() {
        if (null == binding) return
        KeyboardUtils2.showKeyboard(hostActivity, binding.etSpend.editTextView)
    }
}
