/*
 * Drives the batch incoming editor's calculator popup and per-item remark. initAddInput shows the
 * accumulate button only for type 1 or 3, and a click opens showCalculator and logs an analytics
 * event. showCalculator checks that the selected field is a number or weight field. It syncs the
 * stored formula through resetFormulaValueChanged, then opens CalculatorPopupWindow, keeps it in
 * helper and shows the mask until it is dismissed. A calculator result writes the field value,
 * while its text listener appends to the remark. The full remark lives in the remark view's tag,
 * the view shows a truncated copy, and the selected item receives the same text.
 */
package app.incoming.editor

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.api.ServiceLocator
import app.batch.ModelInputState
import app.dialog.CalculatorCallback
import app.dialog.CalculatorPopupWindow
import app.model2.StockEditForm
import app.model2.StockManagerBean
import app.product.DialogParams
import app.textinput.InputDialog
import app.util2.StringUtils
import app.util2.hide
import app.util2.show
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.ExpressionEvaluator
import pro.cn.com.common.log.LogUtil
import java.math.BigDecimal

private fun BatchIncomingEditorFragment.showCalculator() {
    val inputBean = stockInputPresenter.getSelectedItem() ?: run {
        showToast("请重新选择后再试")
        return
    }
    val inputStatusList = goodsInputView.getSelectedInput(inputBean) ?: run {
        showToast("请重新选择后再试")
        return
    }
    // Only keys containing the number or weight marker pass, matching the enabled background set
    // by refreshAddInputBackground, because the button stays clickable on other fields.
    val modelKey = inputStatusList.modelKey
    if (!modelKey.contains("GOODS_FIELD_NUMBER") &&
        !modelKey.contains("GOODS_FIELD_WEIGHT")
    ) {
        showToast("仅支持数量、重量累加")
        return
    }
    // For example, productId 12 with modelKey "GOODS_FIELD_NUMBER" gives "12_GOODS_FIELD_NUMBER",
    // so each product and field keeps its own formula entry in extras.
    val inputKey = inputBean.productId.toString() + "_" + inputStatusList.modelKey
    LogUtil.d("TAG", "showCalculator inputKey $inputKey")
    // Runs before the popup is built with extras and inputKey, so a value typed on the keyboard
    // since the last calculation replaces a formula that no longer matches it.
    resetFormulaValueChanged(inputKey, inputStatusList)
    val anchorLayout = binding.layoutEditRoot
    val calculator = CalculatorPopupWindow(
        true,
        false,
        anchorLayout,
        requireActivity(),
        extras,
        inputKey,
        object : CalculatorCallback {
            @SuppressLint("NotifyDataSetChanged")
            override fun onResult(result: BigDecimal): Boolean {
                // A result above the configured maximum is rejected with false and leaves the
                // field untouched.
                if (DecimalUtils.isGreater(result, SessionManager.getInstance().config.goodsFieldEnableMaxInputValue)) {
                    showToast("最大值不能超过" + SessionManager.getInstance().config.goodsFieldEnableMaxInputValue)
                    return false
                }
                // The selection is read again because it can change while the popup is open.
                val stockManagerBean = stockInputPresenter.getSelectedItem() ?: run {
                    showToast("请重新选择后再试")
                    return false
                }
                goodsInputView.setInputValue(
                    BigDecimalUtils.nonNullDecimal(result).toString(),
                    stockManagerBean,
                )
                // Only the matching row is redrawn; if the product is no longer in the adapter
                // data, the whole list is refreshed instead.
                val index = adapter.data.indexOfFirst {
                    it.productId == stockManagerBean.productId
                }
                if (-1 != index) {
                    adapter.notifyItemChanged(index)
                } else {
                    adapter.notifyDataSetChanged()
                }
                helper = null
                return true
            }

            override fun onDismiss() {
                setCalculatorMask(false)
                helper = null
            }
        },
        null,
    )
    // Appends to the full remark kept in the tag, not the truncated display, with a separator only
    // when a remark already exists. The result is cut to 200 characters, so 195 existing
    // characters plus the separator plus 10 new ones (206) are stored as 200.
    calculator.setResultListener { result ->
        val previous = binding.layoutGoodsStockEditPanel.tvStockRemark.tag?.toString().orEmpty()
        val newRemark = buildString {
            append(previous)
            if (!TextUtils.isEmpty(previous)) {
                append("；")
            }
            append(result)
        }
        if (newRemark.length > 200) {
            setRemarkText(newRemark.substring(0, 200))
        } else {
            setRemarkText(newRemark)
        }
        calculator.showToast("填入成功")
    }
    // helper must be set before registerSwitchReceiver is called through it; onResult and
    // onDismiss clear it again.
    helper = calculator
    setCalculatorMask(true)
    helper?.registerSwitchReceiver()
}

/**
 * Stores the field's current value as the calculator formula for [inputKey], unless the
 * stored formula still evaluates to that value. Returns whether the formula was reset.
 */
internal fun BatchIncomingEditorFragment.resetFormulaValueChanged(
    inputKey: String,
    inputField: ModelInputState,
): Boolean {
    val value = extras[inputKey]
    val rawCalculatorValue = inputField.inputValue
    // With no stored formula, the field's raw value becomes the formula; a null value is stored as
    // an empty string.
    return if (value.isNullOrEmpty()) {
        extras.put(inputKey, rawCalculatorValue ?: "")
        true
    } else {
        try {
            // The stored formula is kept only if its evaluated result equals the field value after
            // rounding. For example, a stored "2+3" with a field value of "8" counts as changed,
            // so "8" replaces it.
            val result = ExpressionEvaluator.evaluate(value).toString()
            val resultDecimal = BigDecimal(result)
            val inputValueDecimal = DecimalUtils.toBigDecimal(rawCalculatorValue)
            val changed = !DecimalUtils.isEqualAfterRounding(inputValueDecimal, resultDecimal)
            if (changed) {
                extras.put(inputKey, rawCalculatorValue ?: "")
            }
            changed
        } catch (e: Exception) {
            LogUtil.e("BatchIncomingEdit", "resetFormulaValueChanged error.", e)
            extras.put(inputKey, rawCalculatorValue ?: "")
            true
        }
    }
}

internal fun BatchIncomingEditorFragment.initAddInput() {
    // The listener is attached only when the button is visible, so other types never open the
    // calculator from here.
    val showAddInput = type == 1 || type == 3
    binding.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText.visibility =
        if (showAddInput) View.VISIBLE else View.GONE
    if (showAddInput) {
        binding.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText.setOnClickListener {
            showCalculator()
            // The event is sent with an empty parameter map; only its name is recorded.
            val params = LinkedHashMap<String, Any>()
            ServiceLocator.getApiService()
                .recordBuriedPointLog(AnalyticsEvent("ACCRUE_STOCK", params))
                .enqueue(AccrueStockCallback(this))
        }
    }
}

internal fun BatchIncomingEditorFragment.setRemarkText(text: String?) {
    // A null remark is stored as empty. The tag keeps the full text while the view shows at most
    // 16 characters via StringUtils.truncate.
    val newRemark = text ?: ""
    binding.layoutGoodsStockEditPanel.tvStockRemark.apply {
        tag = newRemark
        setText(StringUtils.truncate(newRemark, 16))
    }
    // The remark is also copied to the selected item when one exists; otherwise it stays only on
    // the view.
    stockInputPresenter.getSelectedItem()?.remark = newRemark
}

internal fun BatchIncomingEditorFragment.showRemarkDialog() {
    // The dialog starts from the full remark in the tag, not the truncated text on screen.
    val value = binding.layoutGoodsStockEditPanel.tvStockRemark.tag?.toString() ?: ""
    val callback = InputDialog.InputCallback { newValue ->
        if (!isLoaded()) {
            return@InputCallback
        }
        // Getting back the same text as the dialog's hint is treated as an empty remark.
        val remark = if (newValue == "请输入备注内容") "" else newValue
        setRemarkText(remark)
    }
    showDialogFromParams(DialogParams(4, 200, "单品备注", value, ".*", "请输入备注内容", callback))
}

private fun BatchIncomingEditorFragment.setCalculatorMask(show: Boolean) {
    if (show) {
        binding.layoutCalculatorMask.show()
    } else {
        binding.layoutCalculatorMask.hide()
    }
}

// Only number and weight fields can be accumulated with the calculator.
internal fun BatchIncomingEditorFragment.refreshAddInputBackground(input: StockEditForm) {
    // Only the first selected field is checked; with no selection the button gets the disabled
    // background.
    val modelKey = input.inputStatusList.firstOrNull { it.selected }?.modelKey
    val enabled = modelKey != null && (
        modelKey.contains("GOODS_FIELD_NUMBER") ||
            modelKey.contains("GOODS_FIELD_WEIGHT")
        )
    binding.layoutGoodsStockEditPanel.layoutStockKeyboard.addInputText.setBackgroundResource(
        if (enabled) R.drawable.bg_add_input else R.drawable.bg_button_disable_gray_8_radius,
    )
}
