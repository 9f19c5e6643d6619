/*
 * Extension functions on BatchIncomingEditorFragment4Retail that run the stock edit panel's
 * accumulate button, its calculator popup and the per-item remark. The button appears only on page
 * types 1 and 3, and tapping it opens the calculator only when the selected input is a number or
 * weight field. Before the popup opens, the field's current value is stored in extraParams under a
 * "productId_modelKey" key, and the popup receives that map and key. A confirmed result is written
 * to the selected product and refreshes its adapter row, while text returned by the popup is
 * appended to the remark. The full remark lives in the remark view's tag, and pendingInput holds
 * the open popup until a result is accepted or it is dismissed.
 */
package app.incoming.editor2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.api.ServiceLocator
import app.batch.ModelInputState
import app.dialog.CalculatorCallback
import app.dialog.CalculatorPopupWindow
import app.model2.StockEditForm
import app.product.DialogParams
import strings.StringReplaceUtils
import app.textinput.InputDialog
import app.util2.StringUtils
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.FragmentBatchIncomingEditor4retailBinding
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.ExpressionEvaluator
import pro.cn.com.common.log.LogUtil
import java.math.BigDecimal

/**
 * Changes only the add button's background, not its click listener: the button looks enabled only
 * when the selected input's modelKey contains GOODS_FIELD_NUMBER or GOODS_FIELD_WEIGHT, and
 * showCalculator repeats the same check.
 */
internal fun BatchIncomingEditorFragment4Retail.updateAddButtonBackground(input: StockEditForm) {
    val binding = (binding as FragmentBatchIncomingEditor4retailBinding)
    // Uses the first selected entry; with none selected, modelKey is null and the disabled
    // background is used.
    val modelKey = input.inputStatusList.firstOrNull { it.selected }?.modelKey
    val enableAddButton =
            modelKey != null &&
            (StringReplaceUtils.contains(modelKey, "GOODS_FIELD_NUMBER") ||
                    StringReplaceUtils.contains(modelKey, "GOODS_FIELD_WEIGHT"))
    binding.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText.setBackgroundResource(
            if (enableAddButton) R.drawable.bg_add_input else R.drawable.bg_button_disable_gray_8_radius
    )
}

/**
 * The mask is shown just before the popup registers its receiver and hidden again from the popup's
 * onDismiss.
 */
private fun BatchIncomingEditorFragment4Retail.updateCalculatorMask(visible: Boolean) {
    val binding = binding as FragmentBatchIncomingEditor4retailBinding
    if (visible) {
        ViewUtils.show(binding.layoutCalculatorMask)
    } else {
        ViewUtils.hide(binding.layoutCalculatorMask)
    }
}

// Stores the field's value under inputKey; returns false when it still equals the stored formula's result.
internal fun BatchIncomingEditorFragment4Retail.updateInputValue(
        inputKey: String,
        inputField: ModelInputState
): Boolean {
    // An empty or missing stored value is replaced outright. Otherwise the stored string is
    // evaluated as an expression: with "2+3" stored, a field value of "5" compares equal after
    // rounding, so the formula is kept and false is returned; a value of "6" overwrites it and
    // returns true.
    val oldValue = extraParams[inputKey]
    val newValue = inputField.inputValue ?: ""
    var changed = false
    if (TextUtils.isEmpty(oldValue)) {
        changed = true
        extraParams[inputKey] = newValue
    } else
            try {
                val expressionValue =
                        BigDecimal(ExpressionEvaluator.evaluate(oldValue!!).toString())
                val newDecimal = DecimalUtils.toBigDecimal(newValue)
                if (!DecimalUtils.isEqualAfterRounding(newDecimal, expressionValue)) {
                    changed = true
                    extraParams[inputKey] = newValue
                }
            } catch (e: Exception) {
                // If evaluating the stored expression or parsing the new value throws, the field
                // value overwrites the entry and is reported as changed.
                LogUtil.e("BatchIncomingEdit", "resetFormulaValueChanged error.", e)
                changed = true
                extraParams[inputKey] = newValue
            }
    return changed
}

internal fun BatchIncomingEditorFragment4Retail.setRemarkText(input: String?) {
    val remarkValue = input ?: ""
    val binding = binding as FragmentBatchIncomingEditor4retailBinding

    binding.layoutGoodsStockEditPanel.apply {
        // The tag keeps the full remark, which showRemarkDialog and the calculator's result
        // listener read back; the visible text is cut to 16 characters.
        tvStockRemark.tag = remarkValue
        tvStockRemark.text = StringUtils.truncate(remarkValue, 16)
    }
    // Also stored on the currently selected item when there is one; with no selection only the
    // view is updated.
    stockInputPresenter.getSelectedItem()?.remark = remarkValue
}

internal fun BatchIncomingEditorFragment4Retail.initAccrueButton() {
    val binding = binding as FragmentBatchIncomingEditor4retailBinding
    // On any other page type the button is set to GONE and no listener is attached.
    val accrueVisible = (pageType == 1) || (pageType == 3)
    val addInputButton = binding.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText
    addInputButton.visibility = if (accrueVisible) View.VISIBLE else View.GONE
    if (accrueVisible) {
        addInputButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        showCalculator()
                        // The calculator opens before the event is logged, and the event carries
                        // an empty parameter map; every callback method is empty, so the outcome
                        // of the log call never affects the editor.
                        val eventParams = mutableMapOf<String, Any>()
                        ServiceLocator.getApiService().recordBuriedPointLog(
                                AnalyticsEvent(
                                        "ACCRUE_STOCK",
                                        eventParams
                                )
                        )
                                .enqueue(
                                        object : BaseCallback<ComposeStabilityMarker>(
                                                true,
                                                this@initAccrueButton
                                        ) {
                                            override fun onResponseResult(
                                                    call: CallHolder,
                                                    result: ComposeStabilityMarker
                                            ) {}
                                            override fun handException(
                                                    tag: String,
                                                    errMsg: String
                                            ) {}
                                            override fun onNetworkFail(
                                                    errCode: String,
                                                    errMsg: String
                                            ) {}
                                        }
                                )
                    }
                }
        )
    }
}

private fun BatchIncomingEditorFragment4Retail.showCalculator() {
    val binding = binding as FragmentBatchIncomingEditor4retailBinding
    val selectedProduct = stockInputPresenter.getSelectedItem()
    // Each guard shows a toast and returns before anything is written to extraParams or any popup
    // is created.
    if (selectedProduct == null) {
        showToast("请重新选择后再试")
        return
    }
    val selectedState = goodsInputView.getSelectedInput(selectedProduct)
    if (selectedState == null) {
        showToast("请重新选择后再试")
        return
    }
    val selectedKey = selectedState.modelKey
    if (
            !StringReplaceUtils.contains(selectedKey, "GOODS_FIELD_NUMBER") &&
                    !StringReplaceUtils.contains(selectedKey, "GOODS_FIELD_WEIGHT")
    ) {
        showToast("仅支持数量、重量累加")
        return
    }
    // For product 12 on a GOODS_FIELD_NUMBER input this gives "12_GOODS_FIELD_NUMBER".
    val inputKey = "${selectedProduct.productId}_${selectedState.modelKey}"
    LogUtil.d("TAG", "showCalculator inputKey $inputKey")
    // Runs before the popup is built, so the map handed to it already holds the field's current
    // value under inputKey, or still holds an earlier formula that evaluates to that value; the
    // Boolean result is not used.
    updateInputValue(inputKey, selectedState)
    val calculatorView =
            CalculatorPopupWindow(
                    true,
                    false,
                    binding.layoutEditRoot,
                    requireActivity(),
                    extraParams,
                    inputKey,
                    object : CalculatorCallback {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onResult(result: BigDecimal): Boolean {
                            // A result above the configured maximum input value is rejected with a
                            // toast, and nothing is written to the product.
                            if (
                                    DecimalUtils.isGreater(
                                            result,
                                            SessionManager.getInstance().config.getGoodsFieldEnableMaxInputValue()
                                    )
                            ) {
                                showToast(
                                        "最大值不能超过${SessionManager.getInstance().config.getGoodsFieldEnableMaxInputValue()}"
                                )
                                return false
                            }
                            // The selection is read again when the result arrives instead of
                            // reusing selectedProduct; if nothing is selected by then, the result
                            // is rejected.
                            val product =
                                    stockInputPresenter.getSelectedItem()
                                            ?: run {
                                                showToast("请重新选择后再试")
                                                return false
                                            }
                            goodsInputView.setInputValue(BigDecimalUtils.nonNullDecimal(result).toString(), product)
                            // Only that product's row is redrawn when it is found in the adapter
                            // data; otherwise the whole list is refreshed.
                            val position =
                                    adapter.data.indexOfFirst {
                                        it.productId == product.productId
                                    }
                            if (-1 != position) adapter.notifyItemChanged(position)
                            else adapter.notifyDataSetChanged()
                            // pendingInput is cleared here and in onDismiss, so it refers to a
                            // popup only while one is open.
                            pendingInput = null
                            return true
                        }

                        override fun onDismiss() {
                            updateCalculatorMask(false)
                            pendingInput = null
                        }
                    },
                    null
            )
    // Appends the returned text to the remark, separated by a full-width semicolon.
    calculatorView.setResultListener { value: String ->
        val previousRemark = binding.layoutGoodsStockEditPanel.tvStockRemark.tag?.toString() ?: ""
        // With a previous remark "a" and returned text "b" the remark becomes "a；b"; with an empty
        // remark it is just "b".
        val newRemark =
                previousRemark +
                        (if (TextUtils.isEmpty(previousRemark)) "" else "；") +
                        value
        // A remark over 200 characters is cut to its first 200 characters. 200 is the same limit
        // passed to the remark dialog.
        if (newRemark.length > 200) setRemarkText(newRemark.substring(0, 200))
        else setRemarkText(newRemark)
        // Confirms through the popup itself, not through the fragment's toast.
        calculatorView.showToast("填入成功")
    }
    // The popup is stored first so the receiver is registered on the same instance that the
    // callbacks clear later.
    pendingInput = calculatorView
    updateCalculatorMask(true)
    pendingInput?.registerSwitchReceiver()
}

internal fun BatchIncomingEditorFragment4Retail.showRemarkDialog() {
    val binding = binding as FragmentBatchIncomingEditor4retailBinding
    // Prefills the dialog with the full remark from the tag, not the truncated text shown on
    // screen.
    val currentRemark = binding.layoutGoodsStockEditPanel.tvStockRemark.tag?.toString() ?: ""
    val params =
            DialogParams(
                    4,
                    200,
                    "单品备注",
                    currentRemark,
                    ".*",
                    "请输入备注内容",
                    object : InputDialog.InputCallback {
                        override fun onInput(inputArgs: String) {
                            // Input that arrives after the fragment is no longer loaded is
                            // dropped, and input equal to the hint string is saved as an empty
                            // remark.
                            if (!isLoaded) return
                            setRemarkText(if ("请输入备注内容" == inputArgs) "" else inputArgs)
                        }
                    }
            )
    showDialogFromParams(params)
}
