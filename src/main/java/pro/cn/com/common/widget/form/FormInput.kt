/*
 * Builds a vertical form field from an inflated binding: a title, an edit box inside a styled
 * container, a unit label, a clear icon, a read-only text view and a validation message view. XML
 * attributes are read once in init, and further styling goes through the applyInput* extension
 * functions, which work with the public radius, border and color fields. Focus handling runs
 * through innerFocusChangeListener, which only setValidator attaches to the edit box. On blur it
 * validates, then it swaps the focus and no-focus border and background values, may clear a lone
 * "0", and finally forwards the event to any external listener. setReadOnly swaps the edit
 * container for the read-only text.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat

import app.util2.hide
import app.util2.show

import textutil.toValidateInput

import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormInputBinding
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.ext.applyInputAttributes
import pro.cn.com.common.widget.form.ext.applyInputBackgroundStyle
import pro.cn.com.common.widget.form.ext.applyInputStyle
import pro.cn.com.common.widget.form.validator.FormValidator

class FormInput constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {
    /**
     * When true, gaining focus while the box holds exactly "0" empties it. It is set from the
     * inputAutoClean4Zero attribute and acted on only inside innerFocusChangeListener.
     */
    var inputAutoClean4Zero = false

    /**
     * 是否禁用背景色
     */
    var disableBackground = false

    /**
     * Fill in the external monitors of the box
     */
    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * Assigned in init by inflating with attachToRoot true, so every view in the binding is a
     * child of this layout.
     */
    lateinit var binding: FormInputBinding

    /**
     * 输入区域最初的marginStart边距
     */
    var originMarginStart: Int = 0

    /**
     * The order of steps matters: validation runs only on blur and only with a validator set, the
     * border and background update follows, and the external listener is called last, so it sees
     * the updated state and the cleaned text.
     */
    var innerFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus && validator != null) {
            executeValidate()
        }

        updateSelectColor(hasFocus)

        if (inputAutoClean4Zero) {
            // The comparison is exact. Focusing a box showing "0" leaves it empty, while "0.0" or
            // " 0" stay as typed.
            if (hasFocus && "0" == editText.text.toString()) {
                editText.setText("")
            }
        }
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    init {
        orientation = VERTICAL
        // The binding must exist before anything else in init, because every later step styles its
        // views.
        binding = FormInputBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FormInput)
        inputAutoClean4Zero =
            typedArray.getBoolean(R.styleable.FormInput_inputAutoClean4Zero, false)

        // 标题显示
        val tvInputTitle = binding.tvInputTitle
        val defaultTextSize =
            tvInputTitle.resources.getDimension(R.dimen.common_text_size_18)
        val textSize =
            typedArray.getDimension(R.styleable.FormInput_inputTextSize, defaultTextSize)
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tvInputTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvInputTitle.setTextColor(

            typedArray.getColor(
                R.styleable.FormInput_inputTitleColor,
                ContextCompat.getColor(context, R.color.black_text_color_3)
            )
        )
        tvInputTitle.text = typedArray.getString(R.styleable.FormInput_inputTitle)

        // 不显示title
        val disableTitle =
            typedArray.getBoolean(R.styleable.FormInput_inputDisableTitle, false)
        if (disableTitle) {
            tvInputTitle.hide()
        }

        // 背景色禁用
        val disableBg =
            typedArray.getBoolean(R.styleable.FormInput_inputDisableBackground, false)
        if (disableBg) {
            // The flag is kept so code outside init can see that the container background was
            // removed here.
            disableBackground = true
            binding.layoutInputValueContainer.background = null
        }

        // 记录输入区域最初的marginStart
        val layoutParams = binding.layoutInputValueContainer.layoutParams
        // Read before the style extension functions run, so it holds the margin from the inflated
        // layout. It is 0 when the params carry no margins.
        this.originMarginStart =
            if (layoutParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(layoutParams) else 0
        applyInputStyle(typedArray)
        applyInputBackgroundStyle(typedArray)

        // Recycled last because applyInputStyle and applyInputBackgroundStyle still read from the
        // array.
        typedArray.recycle()
    }


    /**
     * 根据是否获取焦点更新边框颜色、背景色和边框宽度
     */
    private fun updateSelectColor(hasFocus: Boolean) {
        // A zero in either color field means unset, so switching happens only when both are
        // configured. A transparent color, whose value is 0, also turns the switching off.
        if (borderColorFocus != 0 && borderColorNoFocus != 0) {
            if (hasFocus) {
                borderColorInner = borderColorFocus
                bgColor = bgColorFocus
            } else {
                borderColorInner = borderColorNoFocus
                bgColor = bgColorNoFocus
            }
            applyInputAttributes()
        }

        // Width switching is independent of color switching and needs both widths to be positive.
        if (borderWidthFocus > 0 && borderWidthNoFocus > 0) {
            if (hasFocus) {
                borderWidthInner = borderWidthFocus
            } else {
                borderWidthInner = borderWidthNoFocus
            }
            applyInputAttributes()
        }
    }

    /**
     * 格式化设置边框颜色
     */
    fun applyBorderColor(borderColor: Int) {
        // Each apply* method follows the same pattern: it writes one style field and then
        // reapplies all style fields through applyInputAttributes.
        borderColorInner = borderColor
        applyInputAttributes()
    }

    /**
     * 格式化设置边框宽度
     */
    fun applyBorderWidth(borderWidth: Float) {
        borderWidthInner = borderWidth
        applyInputAttributes()
    }

    /**
     * 格式化设置外面背景的圆角数值
     */
    fun applyCornerRadius(cornerRadius: Float) {
        radius = cornerRadius
        applyInputAttributes()
    }

    fun applySelectBackgroundColor(selectBgColor: Int) {
        bgColor = selectBgColor
        applyInputAttributes()
    }

    fun setClearIconVisible(visible: Boolean) {
        binding.ivClear.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEditTextChangedListener(innerEditTextChangedListener: EditTextChangedListener?) {
        this.innerEditTextChangedListener = innerEditTextChangedListener
    }

    /**
     * 如果需要添加单位处理 ---例如金额的时候需要添加$符号，年龄需要添加岁等
     */
    fun setExtTitle(extTitle: String) {
        binding.tvExt.text = extTitle
        // An empty string hides the unit label, so passing "" removes a unit shown earlier.
        binding.tvExt.visibility = if (TextUtils.isEmpty(extTitle)) View.GONE else View.VISIBLE
    }

    /**
     * Set the focusCHange external listener of this box
     */
    fun setFocusChangeListener(listener: OnFocusChangeListener) {
        this.focusChangeListener = listener
        // The listener is always stored for forwarding, but it is set directly on the edit box
        // only while the box has no listener. After setValidator installs the inner listener, the
        // external one is reached only through forwarding.
        if (editText.onFocusChangeListener == null) {
            editText.onFocusChangeListener = listener
        }
    }

    /**
     * A negative max is ignored
     */
    fun setMaxInputLength(max: Int) {
        // Zero is accepted as a limit.
        if (max < 0) return
        // Existing LengthFilter instances are dropped and the new CustomLengthFilter goes first,
        // with the other filters kept after it in their original order.
        if (editText.filters != null && editText.filters.isNotEmpty()) {
            val filterList = arrayListOf<InputFilter>()
            filterList.add(CustomLengthFilter(max))
            for (filter in editText.filters) {
                if (filter !is InputFilter.LengthFilter) {
                    filterList.add(filter)
                }
            }
            editText.filters = filterList.toTypedArray()
        } else {
            editText.filters = arrayOf(CustomLengthFilter(max))
        }
    }

    fun setTitle(title: String) {
        binding.tvInputTitle.text = title
    }

    val hintText: String get() = if (binding.etInputValue.hint != null) binding.etInputValue.hint.toString() else ""

    val editText: EditText get() = binding.etInputValue

    /**
     * A view passed to setValidatorMsgView takes priority over the built-in message view.
     */
    val validatorMsgView: TextView get() = if (tvValidatorMsg == null) binding.tvValidatorMsg else tvValidatorMsg!!


    var text: String
        get() {
            // Returns the text with leading and trailing characters up to ' ' (all control
            // characters and space) removed. An empty box gives "".
            if (!TextUtils.isEmpty(binding.etInputValue.text.toString())) {
                val charSequence = binding.etInputValue.text.toString()
                // 去除首尾的空白字符
                var start = 0
                var end = charSequence.length - 1
                var isFirstSpace = false
                var isLastSpace = false
                // The first phase moves start past leading blanks, and the second moves end back
                // over trailing blanks. Example: "  12 " moves start to 2 and end from 4 to 3,
                // giving "12".
                while (start <= end) {
                    val index = if (!isFirstSpace) start else end
                    val isSpace = charSequence[index] <= ' '
                    if (!isFirstSpace) {
                        if (!isSpace) {
                            isFirstSpace = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isSpace) {
                            isLastSpace = true
                        } else {
                            end--
                        }
                    }
                    if (isFirstSpace && isLastSpace) {
                        break
                    }
                }
                // For all-blank text such as "   ", start passes end (3 and 2), so the substring
                // is "".
                return charSequence.subSequence(start, end + 1).toString()
            }
            return ""

        }
        set(value) {
            // The setter writes the value as given, untrimmed, so reading it back may differ from
            // what was set.
            binding.etInputValue.setText(value)
        }

    /**
     * 不可编辑状态下显示文本信息
     */
    fun setReadValue(readValue: String) {
        binding.tvReadValue.text = readValue
    }

    /**
     * 设置是否只读
     */
    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
        // Only one of the two displays is visible at a time: the edit container or the read-only
        // text.
        if (readOnly) {
            binding.layoutInputValueContainer.hide()
            binding.tvReadValue.show()
        } else {
            binding.layoutInputValueContainer.show()
            binding.tvReadValue.hide()
        }
    }

    /**
     * Click to clear the content
     */
    fun clearClick() {
        binding.etInputValue.setText("")
    }

    var inputBackground: Int? = null

    /**
     * Set its radius
     */
    var radius = 0f

    /**
     * Set the border width
     */
    var borderWidthInner = 0f

    /**
     * Set the border width when FocusChanged
     */
    var borderWidthFocus = 0f

    /**
     * Set the border width when No Focus
     */
    var borderWidthNoFocus = 0f

    /**
     * Set the border color
     */
    var borderColorInner = 0

    /**
     *  Set the border color when focus
     */
    var borderColorFocus = 0

    /**
     * Set the border color when no focus
     */
    var borderColorNoFocus = 0

    /**
     * Set the current bgColor
     */
    var bgColor = 0

    /**
     * Set bgColor when focus
     */
    var bgColorFocus = 0

    /**
     * Set bgColor when no focus
     */
    var bgColorNoFocus = 0

    private var readOnly = false

    /**
     * Null until setValidatorMsgView is called, and validatorMsgView falls back to the built-in
     * view until then.
     */
    private var tvValidatorMsg: TextView? = null

    /**
     * Whether auto-clean is disabled
     */
    var disableClean = false

    var innerEditTextChangedListener: EditTextChangedListener? = null

    private var validator: FormValidator? = null

    fun setValidator(validator: FormValidator?) {
        this.validator = validator
        // The inner listener is installed even when the validator is null. In that case focus
        // styling and zero-cleaning still run, but the validation step is skipped.
        editText.onFocusChangeListener = innerFocusChangeListener

    }

    fun setValidatorMsgView(validatorMsgView: TextView) {
        tvValidatorMsg = validatorMsgView
        // The built-in view is hidden so that only the external view shows messages.
        binding.tvValidatorMsg.hide()
    }


    /**
     * Does nothing without a validator. A nonzero resultStatus shows resultMsg, and zero clears
     * and hides the message.
     */
    fun executeValidate() {
        validator?.also {
            val value = binding.etInputValue.text.toValidateInput()
            val result = it.check(value)
            if (result.resultStatus != 0) {
                validatorMsgView.also {
                    it.text = result.resultMsg
                    it.show()
                }
            } else {
                validatorMsgView.also {
                    it.text = ""
                    it.hide()
                }
            }
        }
    }
}
