/*
 * Extension functions on FormInput read styled attributes from a TypedArray and apply them to the
 * widget's bound views. applyInputBackgroundStyle stores colors, border widths and the corner
 * radius in FormInput fields, keeps no-focus copies, and attaches the focus listener when both
 * border colors are set. It then calls applyInputAttributes to build the container background.
 * applyInputStyle sizes the title, input and read-only views, configures the EditText, appends a
 * length filter and installs a text watcher. updateMarginStart stores originMarginStart, which
 * updateTitleWidth restores when the title width is reset.
 */
package pro.cn.com.common.widget.form.ext

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import app.util2.hide

import pro.cn.com.common.R
import pro.cn.com.common.widget.form.CustomBorderDrawable
import pro.cn.com.common.widget.form.CustomLengthFilter
import pro.cn.com.common.widget.form.FormInput

// FormInput扩展函数

fun FormInput.applyInputAttributes() {
    // When inputBackground holds a drawable resource, it takes priority over the drawn background
    // built from the color, border and radius fields.
    if (disableBackground) return
    if (inputBackground != null) {
        binding.layoutInputValueContainer.background =
            ContextCompat.getDrawable(context, inputBackground!!)
    } else {
        // The border width is truncated to whole pixels for both drawables, so 1.5px becomes 1.
        var roundRectDrawable: Drawable? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            roundRectDrawable = CustomBorderDrawable(
                borderWidthInner.toInt(),
                borderColorInner,
                bgColor,
                radius
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            roundRectDrawable = GradientDrawable()
            roundRectDrawable.setColor(bgColor)
            roundRectDrawable.cornerRadius = radius
            roundRectDrawable.setStroke(
                borderWidthInner.toInt(),
                borderColorInner
            )
        }
        binding.layoutInputValueContainer.background = roundRectDrawable
    }
}

internal fun FormInput.applyInputBackgroundStyle(typedArray: TypedArray) {
    // getResourceId returns -1 when the attribute is absent, and the next line maps that to null
    // so applyInputAttributes draws its own background.
    inputBackground = typedArray.getResourceId(R.styleable.FormInput_inputBackground, -1)
    if (inputBackground != null && inputBackground == -1) inputBackground = null

    //初始化区域（focus和非focus状态设置背景和边框的颜色）
    bgColor =
        typedArray.getColor(
            R.styleable.FormInput_inputBackgroundColor,
            ContextCompat.getColor(context, R.color.gray_view_bg_color)
        )
    // The starting values are also kept as the no-focus values, alongside the focus values read
    // next.
    bgColorNoFocus = bgColor
    // A default of 0 means "not set", which is why the check below compares the border colors
    // against 0.
    bgColorFocus = typedArray.getColor(R.styleable.FormInput_inputBgColorFocus, 0)
    borderColorInner = typedArray.getColor(R.styleable.FormInput_inputBorderColor, 0)
    borderColorNoFocus = borderColorInner
    borderColorFocus = typedArray.getColor(R.styleable.FormInput_inputBorderColorFocus, 0)
    //获取焦点和未获取焦点的边框颜色都已设置时监听焦点变化
    if (borderColorFocus != 0 && borderColorNoFocus != 0) {
        binding.etInputValue.onFocusChangeListener = innerFocusChangeListener
    }
    // With no border color the default width is 0; otherwise it is common_length_size_1, so
    // setting only a color still draws a border.
    borderWidthInner = typedArray.getDimension(
        R.styleable.FormInput_inputBorderWidth,
        if (borderColorInner == 0) 0.0f else resources.getDimension(R.dimen.common_length_size_1)
    )
    borderWidthNoFocus = borderWidthInner
    borderWidthFocus = typedArray.getDimension(R.styleable.FormInput_inputBorderWidthFocus, 0f)
    // The default of 12 is used as raw pixels, because getDimension returns a default value
    // unconverted.
    radius = typedArray.getDimension(
        R.styleable.FormInput_inputCornerRadius,
        12f
    )

    //开始赋值
    applyInputAttributes()
}

@SuppressLint("ResourceType")
fun FormInput.applyInputStyle(typeArray: TypedArray) {
    //1.titleWidth
    val titleWidth =
        typeArray.getDimension(R.styleable.FormInput_inputTitleWidth, 0f).toInt()
    // A zero or negative width leaves the title width as laid out.
    if (titleWidth > 0) updateTitleWidth(titleWidth)

    //2.inputHeight
    val height = typeArray.getDimension(R.styleable.FormInput_inputHeight, 0f)
    if (height > 0) {
        binding.run {
            // The same height goes to the edit text, its container and the read-only text, so edit
            // and read modes line up.
            etInputValue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.height = height.toInt()
            }
            layoutInputValueContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.height = height.toInt()
            }
            tvReadValue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.height = height.toInt()
            }
        }
    }

    val width = typeArray.getDimension(R.styleable.FormInput_inputWidth, 0f)
    if (width > 0) {
        binding.layoutInputValueContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            this.width = width.toInt()
        }
        // Setting these constraints to -1 (unset) breaks the title-to-input link, and the
        // container is anchored to the end of layoutContainer instead.
        binding.tvInputTitle.layoutParams =
            (binding.tvInputTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                endToStart = -1
            }
        binding.layoutInputValueContainer.layoutParams =
            (binding.layoutInputValueContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToEnd = -1
                endToEnd = binding.layoutContainer.id
            }
    }

    //3.input样式
    (binding.etInputValue).apply {
        //文字大小
        hint = typeArray.getString(R.styleable.FormInput_inputHint)
        val textSize = typeArray.getDimension(
            R.styleable.FormInput_inputTextSize,
            resources.getDimension(R.dimen.common_text_size_18)
        )
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, and the default sp
        // unit would scale the size twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        //文字颜色
        setHintTextColor(
            typeArray.getColor(
                R.styleable.FormInput_inputHintColor,
                ContextCompat.getColor(context, R.color.gray_disable)
            )
        )
        setTextColor(typeArray.getColor(R.styleable.FormInput_inputColor, Color.parseColor("#333333")))
        //背景
        val backgroundId =
            typeArray.getResourceId(R.styleable.FormInput_inputBackground, -1)
        // The inputBackground attribute is also applied to the EditText itself, in addition to the
        // container handled in applyInputBackgroundStyle.
        if (backgroundId != -1) setBackgroundResource(backgroundId)
        //缩放间距
        binding.layoutInputValueContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only start padding is set, defaulting to common_length_size_8, and the other sides
            // become 0.
            binding.layoutInputValueContainer.setPadding(
                typeArray.getDimension(
                    R.styleable.FormInput_inputPaddingStart,
                    binding.layoutInputValueContainer.context.resources.getDimension(R.dimen.common_length_size_8)
                ).toInt(), 0, 0, 0
            )
            val valueWidth =
                typeArray.getDimension(R.styleable.FormInput_inputValueWidth, 0f).toInt()
            if (valueWidth > 0) this.width = valueWidth
        }
        // inputValueWidth is read again so the read-only text gets the same width as the
        // container.
        val valueWidth = typeArray.getDimension(R.styleable.FormInput_inputValueWidth, 0f).toInt()
        if (valueWidth > 0) {
            binding.tvReadValue.updateLayoutParams<ViewGroup.LayoutParams> { this.width = valueWidth }
        }

        //最大输入长度
        val maxLength = typeArray.getInt(R.styleable.FormInput_inputMaxLengths, 100)
        // Existing filters are kept and the length filter is appended last; two existing filters
        // give an array of three, with CustomLengthFilter at index 2.
        if (filters == null) {
            filters = arrayOf(CustomLengthFilter(maxLength))
        } else {
            val oldFilters = filters
            val newFilters = arrayOfNulls<InputFilter>(oldFilters.size + 1)
            for (index in oldFilters.indices) {
                newFilters[index] = oldFilters[index]
            }
            newFilters[oldFilters.size] = CustomLengthFilter(maxLength)
            filters = newFilters
        }

        /**
         * 监听输入状态
         */
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                //clear
                if (!disableClean) setClearIconVisible(!TextUtils.isEmpty(editable))

                //输入时直接检验，有校验错误需要显示时执行
                if (validatorMsgView.visibility == View.VISIBLE) executeValidate()

                //编辑回调
                innerEditTextChangedListener?.onTextChanged(
                    (editable ?: "").toString().trim()
                )

                //是否加粗样式
                val targetLength = (editable?.toString() ?: "").length
                // The weight uses the untrimmed length, so text made only of spaces switches to
                // weight 500 while the callback above receives an empty string.
                updateFont(targetLength > 0)
            }

        })

    }

    //清除小图标
    disableClean = typeArray.getBoolean(R.styleable.FormInput_inputDisableClean, false)
    // disableClean is assigned after the watcher is attached, but the watcher reads the field on
    // each change, so this value is the one it uses.
    if (disableClean) {
        binding.ivClear.hide()
    }
    // The click listener is set even when the icon is hidden.
    binding.ivClear.setOnClickListener { clearClick() }

    //输入框右侧扩展标题
    val extTitle = typeArray.getString(R.styleable.FormInput_inputExtTitle)
    if (!TextUtils.isEmpty(extTitle)) {
        binding.tvExt.text = extTitle
    }
    // A null or empty extTitle hides tvExt.
    binding.tvExt.visibility = if (TextUtils.isEmpty(extTitle)) View.GONE else View.VISIBLE
}

private fun FormInput.updateFont(b: Boolean) {
    with(binding.etInputValue) {
        // Weight 500 when there is text and 400 when empty; setTextFontWeight changes nothing
        // below API 23.
        setTextFontWeight(if (b) 500 else 400)
    }
}

internal fun FormInput.updateMarginStart(marginStart: Int) {
    // Kept so that updateTitleWidth with a width of 0 or less can restore this margin.
    originMarginStart = marginStart
    binding.layoutInputValueContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        this.marginStart = marginStart
    }
}

fun FormInput.updateTitleWidth(width: Int) {
    // A positive width fixes the title width and zeroes both start margins. Otherwise the title
    // wraps its content, the container gets originMarginStart back, and the read-only text gets
    // common_length_size_12.
    if (width > 0) {
        binding.tvInputTitle.updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }
        binding.layoutInputValueContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0 }
        binding.tvReadValue.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = 0 }
    } else {
        binding.tvInputTitle.updateLayoutParams<ViewGroup.LayoutParams> { this.width = ViewGroup.LayoutParams.WRAP_CONTENT }
        binding.layoutInputValueContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginStart = originMarginStart }
        binding.tvReadValue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = context.resources.getDimension(R.dimen.common_length_size_12).toInt()
        }
    }
}
