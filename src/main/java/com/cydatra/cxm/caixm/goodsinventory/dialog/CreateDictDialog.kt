/*
 * Shows a full-screen dialog for adding one dictionary entry under the given type code and
 * attribute, with feeTypeTitle woven into the title, hint and toasts. The left button closes the
 * dialog. The right button sends the trimmed text to the dictionary service while a loading
 * indicator shows. On success it toasts, tells the caller through DictCreatedCallback and
 * dismisses itself.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogCreateSpendCategoryLayoutBinding
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.StringFilters
import dict.model.DictItem
import callback.DictCreatedCallback

@StabilityInferred(parameters = 0)
class CreateDictDialog(
    private val dictTypeCode: String,
    private val attribute: String,
    private val feeTypeTitle: String,
    private val callback: DictCreatedCallback,
) :
    FullDialogFragment<DialogCreateSpendCategoryLayoutBinding>(adjustHeight = true) {

    override fun shouldHideKeyboard(): Boolean = false

    override fun shouldAdjustHeight(): Boolean = false

    private fun bindListeners() {
        binding.layoutRoot.setLeftOnClickListener {
            hideKeyboard()
            this.dismissAllowingStateLoss()
        }
        binding.layoutRoot.setRightOnClickListener {
            hideKeyboard()
            // The keyboard is hidden before validation, so it also goes away when the input is
            // blank and the toast appears.
            val content = binding.etSpend.text.trim().toString()
            if (!content.isBlank()) {
                showLoading()
                ServiceLocator.service().addDictionary(DictItem(dictTypeCode, attribute, content))
                    .enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
                        override fun onResponseNoStatus() {
                            // Hides the loading indicator that was started before the request.
                            dismissLoading()
                        }

                        override fun onResponseResult(
                            call: CallHolder?,
                            result: ComposeStabilityMarker,
                        ) {
                            showToast("${feeTypeTitle}添加成功")
                            // The caller is notified before the dialog dismisses itself.
                            callback.onCreated()
                            this@CreateDictDialog.dismissAllowingStateLoss()
                        }
                    })
            } else {
                showToast("请输入${feeTypeTitle}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutRoot.setMiddleTitle("新增${feeTypeTitle}")
        binding.etSpend.setHint("请输入${feeTypeTitle}(最多4个字)")
        // The word filter is attached to the inner EditText, the same view that showKeyboard later
        // targets.
        StringFilters.addWordRegularFilter(binding.etSpend.editTextView)
        handler.postDelayed({
            showKeyboard()
        }, 200)
        bindListeners()
    }

    private fun showKeyboard() {
        binding?.run {
            KeyboardUtils2.showSoftInput(this@CreateDictDialog.getHostActivity(), etSpend.editTextView)
        }
    }
}
