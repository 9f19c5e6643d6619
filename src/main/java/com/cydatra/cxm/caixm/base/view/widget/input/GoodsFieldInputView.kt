/*
 * Base class for goods field inputs that styles a field described by InputFieldConfig. The colours
 * of its title, value and unit views, plus the container background, follow from edit state,
 * validation result and selection. Validation runs only for inputType 1 fields: it checks a regex
 * when one is set and otherwise the min/max range, using values that subclasses supply through
 * parseDecimal and getFieldValue. updateStyle is the entry point that reads the state flags from
 * the config, and applyStyle may also move focus and the cursor on first input.
 */
package com.cydatra.cxm.caixm.base.view.widget.input

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.cart.InputFieldConfig
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.utils.DecimalUtils
import java.math.BigDecimal
import regex.RegexValidator

/**
 * 商品字段输入视图基类
 */
abstract class GoodsFieldInputView constructor(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs)
{
    fun updateStyle(firstInput: Boolean, viewModel: InputFieldConfig){
        applyStyle(viewModel.isEditEnable, viewModel.isShowErrorMsg, viewModel.isSelected, firstInput, viewModel)
    }

    /**
     * Example: an editable field that passes validation and is not selected gets the unselect
     * colours for all three texts and the cashier_input_unselected2 background.
     */
    protected fun applyStyle(enableEdit: Boolean, validateFail: Boolean, selected: Boolean,
                           firstInput: Boolean, viewModel: InputFieldConfig) {
        // 输入类型为 3 时只设置白色背景
        if(3 == viewModel.inputType){
            // Type 3 fields keep their current text colours; only the container turns white.
            viewModel.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            return
        }
        @ColorRes val titleResId: Int
        @ColorRes val inputResId: Int
        @ColorRes val unitResId: Int
        // In edit mode a field counts as failing when the config already flags an error or local
        // validation fails.
        if (enableEdit) {
            // 正常可编辑状态
            if (validateFail || !validateInput(viewModel)) {
                // 验证失败
                if (selected) {
                    // 选中
                    titleResId = R.color.input_title_warning
                    inputResId = R.color.input_value_warning
                    unitResId = R.color.input_unit_warning
                } else {
                    // 未选中
                    titleResId = R.color.input_title_unselect
                    // In an unselected failing field, the value and unit still turn to warning
                    // colours while the title stays neutral.
                    inputResId = R.color.input_value_warning
                    unitResId = R.color.input_unit_warning
                }
                viewModel.containerView.setBackgroundResource(
                    if (selected) R.drawable.cashier_input_error_selected else R.drawable.cashier_input_error_unselected)
            } else {
                // 验证通过
                if (selected) {
                    // 选中
                    titleResId = R.color.input_title_selected
                    inputResId = R.color.input_value_selected
                    unitResId = R.color.input_unit_selected
                } else {
                    // 未选中
                    titleResId = R.color.input_title_unselect
                    inputResId = R.color.input_value_unselect
                    unitResId = R.color.input_unit_unselect
                }
                viewModel.containerView.setBackgroundResource(
                    if (selected) R.drawable.cashier_input_selected else R.drawable.cashier_input_unselected2)
            }

            // Focus handling runs only on first input and only for EditText inputs; other input
            // views are just recoloured.
            if (firstInput && viewModel.inputView is EditText) {
                if (selected) {
                    // 当前是首次进入输入框，光标移到开头
                    viewModel.setFirstInput(true)
                    selectInputText(true, viewModel.inputView as EditText)
                } else {
                    // 当前非选中高亮，需要清除输入框获取焦点
                    viewModel.inputView.clearFocus()
                }
            }
        } else {
            if (validateFail || !validateInput(viewModel)) {
                // 非编辑状态验证失败
                inputResId = R.color.input_value_warning
                unitResId = R.color.input_unit_warning
            } else {
                // 不可编辑状态
                inputResId = R.color.input_value_disable
                unitResId = R.color.input_unit_disable
            }
            // 不可编辑状态
            titleResId = R.color.input_title_disable
            // Disabled fields always use the disabled title colour and background, whatever the
            // validation outcome.
            viewModel.containerView.setBackgroundResource(R.drawable.cashier_input_disenable_edit)
        }

        viewModel.inputTitleView.setTextColor(ContextCompat.getColor(context, titleResId))
        viewModel.inputView.setTextColor(ContextCompat.getColor(context, inputResId))
        viewModel.unitView.setTextColor(ContextCompat.getColor(context, unitResId))
    }

    /**
     * 输入框获取焦点
     * @param selectAll 为 true 时光标移到开头，否则移到末尾
     */
    protected fun selectInputText(selectAll: Boolean, inputView: EditText) {
        inputView.requestFocus()
        if(selectAll){
            // 光标移到开头
            inputView.setSelection(0)
        }else{
            // 光标移到末尾
            val length = inputView.text?.toString()?.length ?: 0
            // An empty field only gets focus, and no selection is set.
            if (length > 0) {
                inputView.setSelection(length)
            }
        }
    }

    /**
     * Subclasses return false to skip validation entirely, which makes validateInput pass.
     */
    protected open fun isInputEnabled():Boolean = true

    /**
     * 验证输入内容
     */
    protected fun validateInput(inputField: InputFieldConfig?): Boolean {
        // 无需验证时直接通过
        if (!isInputEnabled()) return true
        // A null config, or any inputType other than 1, always passes.
        if(null == inputField || 1 != inputField.inputType) return true
        // A non-empty validateReg takes precedence, so the range check is not applied to such
        // fields.
        if(!TextUtils.isEmpty(inputField.validateReg)){
            // 验证正则表达式
            val value = getFieldValue(inputField.modelKey)
            return RegexValidator(inputField.validateReg).validate(value)
        }
        // 验证最大最小值
        val value = parseDecimal(inputField.modelKey)
        // Passes unless DecimalUtils reports the parsed value below minValue or above maxValue.
        return !(DecimalUtils.isLess(value, inputField.minValue) || DecimalUtils.isGreater(value, inputField.maxValue))
    }

    /* 获取字段对应的数值 */
    abstract fun parseDecimal(modelKey: String): BigDecimal

    abstract fun getFieldValue(modelKey: String): String
}
