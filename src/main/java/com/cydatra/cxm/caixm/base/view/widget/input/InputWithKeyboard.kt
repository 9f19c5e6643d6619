/*
 * Keyboard-driven input box that inflates one of two layouts: type 1 adds a title row, and the
 * other has only the value, unit and unit-selector views. Styled attributes set texts, sizes, hint
 * and font weight once in init. Four flags (editable, hasError, selected, selfHighlighted) hold
 * the current state. Each public update method changes some of them and then calls refreshStyle,
 * which derives text colours, background and, in variable-weight mode, font weight from all four.
 */
package com.cydatra.cxm.caixm.base.view.widget.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.InputWithKeyboardContainerBinding
import com.cydatra.cxm.caixm.databinding.InputWithKeyboardContainerTitleBinding
import pro.cn.com.common.widget.form.ext.setTextFontWeight

class InputWithKeyboard constructor(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    lateinit var inputView: TextView
    lateinit var unitView: TextView
    lateinit var rootContainer: View
    lateinit var ivUnitSelect: ImageView
    lateinit var layoutUnitSelect4Click: View
    /**
     * Style state read by refreshStyle. editable starts true, and only updateAllStates changes it.
     */
    private var selected = false
    private var hasError = false
    private var editable = true
    private var enableForceBold = true
    private var selfHighlighted = false
    private var inputTextWeight = 600
    private var enableUnitTextWeight = false
    var titleView:TextView? = null

    init {
        orientation = VERTICAL
        // Must be recycled after the last read, which happens at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputWithKeyboard)
        enableUnitTextWeight = typedArray.getBoolean(R.styleable.InputWithKeyboard_keyboardEnableUnitTextWeight, false)
        val keyboardType = typedArray.getInt(R.styleable.InputWithKeyboard_keyboardType, 0)

        if (1 == keyboardType){
            // The title layout always applies the configured weight to the unit text as well,
            // overriding the attribute.
            enableUnitTextWeight = true
            //标题输入
            with(InputWithKeyboardContainerTitleBinding.inflate(LayoutInflater.from(context), this, true)){
                titleView = titleText
                inputView = inputText
                unitView = unitText
                rootContainer = root
                ivUnitSelect = selectUnitIcon
                layoutUnitSelect4Click = selectUnitLayout
                titleView?.text = typedArray.getString(R.styleable.InputWithKeyboard_keyboardTitle)?:""
            }
        } else {
            //无标题的输入样式
            with(InputWithKeyboardContainerBinding.inflate(LayoutInflater.from(context), this, true)) {
                inputView = inputText
                unitView = unitText
                rootContainer = root
                ivUnitSelect = selectUnitIcon
                layoutUnitSelect4Click = selectUnitLayout
            }
        }

        // Without a title layout, titleView is null, so the title size is read but not applied.
        typedArray.getDimension(R.styleable.InputWithKeyboard_keyboardTitleSize, context.resources.getDimension(R.dimen.common_length_size_16)).run {
            titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        //提示
        typedArray.getString(R.styleable.InputWithKeyboard_keyboardInputHint)?.run {
            inputView.hint = this
        }
        typedArray.getDimension(R.styleable.InputWithKeyboard_keyboardInputSize, context.resources.getDimension(R.dimen.common_text_size_20)).run {
            inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        typedArray.getDimension(R.styleable.InputWithKeyboard_keyboardUnitSize, context.resources.getDimension(R.dimen.common_text_size_18)).run {
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
        }
        typedArray.getString(R.styleable.InputWithKeyboard_keyboardUnitText)?.run {
            unitView.text = this
        }
        //输入框、单位的 Weight
        inputTextWeight = typedArray.getInt(R.styleable.InputWithKeyboard_keyboardInputTextWeight,600)
        // inputTextWeight defaults to 600 and also applies to the unit text when unit weight is
        // enabled. enableForceBold true sets the weight once here, while false lets refreshStyle
        // switch it with selection.
        enableForceBold = typedArray.getBoolean(R.styleable.InputWithKeyboard_keyboardEnableForceBold,true)
        //  enableForceBold 为 false 时处于变化模式
        if (enableForceBold){
            inputView.setTextFontWeight(inputTextWeight)
            if (enableUnitTextWeight){
                unitView.setTextFontWeight(inputTextWeight)
            }
        }
        typedArray.recycle()
    }

    /**
     * Leaves editable and selfHighlighted as they were.
     */
    fun updateState(selected: Boolean, hasError: Boolean) {
        this.selected = selected
        this.hasError = hasError
        refreshStyle()
    }

    /**
     * Leaves editable and hasError as they were.
     */
    fun updateHighlightState(selected: Boolean, selfHighlighted: Boolean) {
        this.selected = selected
        this.selfHighlighted = selfHighlighted
        refreshStyle()
    }

    fun updateAllStates(enable: Boolean, hasError: Boolean, selected: Boolean, selfHighlighted: Boolean) {
        this.hasError = hasError
        this.editable = enable
        this.selected = selected
        this.selfHighlighted = selfHighlighted
        refreshStyle()
    }

    fun setSelectedState(selected: Boolean) {
        this.selected = selected
        refreshStyle()
    }

    /**
     * Priority runs: disabled first, then error, then selected, then selfHighlighted; with none of
     * these, the unselected defaults remain. Example: editable, no error, not selected and
     * selfHighlighted gives blue_text_color_2 text, input_unit_selected unit and the light blue
     * background.
     */
    fun refreshStyle() {
        var textColorId = R.color.input_value_unselect
        var unitColorId = R.color.input_unit_unselect
        var viewBg = R.drawable.cashier_input_unselected
        if (editable) {
            if (hasError) {
               if (selected) {
                   textColorId = R.color.input_value_warning
                   unitColorId = R.color.input_unit_warning
                   viewBg = R.drawable.cashier_input_error_selected
               } else {
                   textColorId = R.color.input_value_warning
                   unitColorId = R.color.input_unit_warning
               }
            } else if (selected) {
                textColorId = R.color.input_value_selected
                unitColorId = R.color.input_unit_selected
                viewBg = R.drawable.cashier_input_selected
            } else if (selfHighlighted) {
                textColorId = R.color.blue_text_color_2
                unitColorId = R.color.input_unit_selected
                viewBg = R.drawable.light_blue_8_radius_bg
            }
        } else {
            textColorId = if (hasError) R.color.input_value_warning else R.color.input_value_disable
            unitColorId = if (hasError) R.color.input_unit_warning else R.color.input_unit_disable
            viewBg = R.drawable.cashier_input_disenable_edit
        }
        //  enableForceBold 为 false 时处于变化模式
        if (!enableForceBold && inputTextWeight > 0){
            // Selected fields use inputTextWeight and others fall back to 400. A weight of zero or
            // less turns this switching off.
            inputView.setTextFontWeight(if (selected) inputTextWeight else 400)
            if (enableUnitTextWeight){
                unitView.setTextFontWeight(if (selected) inputTextWeight else 400)
            }
        }
        inputView.setTextColor(ContextCompat.getColor(context, textColorId))
        unitView.setTextColor(ContextCompat.getColor(context, unitColorId))
        rootContainer.background = ContextCompat.getDrawable(context, viewBg)
        // The title, when present, uses the same colour as the unit.
        titleView?.run {
            setTextColor(ContextCompat.getColor(context,unitColorId))
        }
    }
}
