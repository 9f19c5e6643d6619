/*
 * Reads FormDropList styleable attributes and applies them to the bound views.
 * applyDropBackgroundStyle stores the background fields and then draws them through
 * applyDropAttributes. applySelectStyle sets the title and value text, widths, margins and arrow
 * icons. It also wires the clean and open clicks and finally builds the DropListAdapter, whose
 * listener handles a chosen item. updateTitleWidth switches between a fixed title width with zero
 * value margins and a wrap-content title with originMarginStart margins.
 */
package pro.cn.com.common.widget.form.ext

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import pro.cn.com.common.R
import pro.cn.com.common.widget.form.CustomBorderDrawable
import pro.cn.com.common.widget.form.DropListAdapter
import pro.cn.com.common.widget.form.FormDropList
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import app.util2.hide

/**
 * 应用选项属性
 */
fun FormDropList.applyDropAttributes() {
    // bg is only assigned and used when no background resource is set.
    val bg: Drawable?
    if (null != dropBackground) {
        // A background resource id takes precedence, and the colour, border and radius fields are
        // then ignored.
        val drawable = ContextCompat.getDrawable(context, dropBackground!!)
        binding.layoutDropValue.setBackground(drawable)
    } else {
        // Below Android N a CustomBorderDrawable gets the same values; from N on, a
        // GradientDrawable is used. toInt truncates the border width, so 1.5f becomes 1 px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            bg = CustomBorderDrawable(
                borderWidthInner.toInt(), borderColorInner, bgColor,
                radius
            )
        } else {
            bg = GradientDrawable().apply {
                setColor(bgColor)
                cornerRadius = radius
                setStroke(borderWidthInner.toInt(), borderColorInner)
            }
        }
        binding.layoutDropValue.background = bg
    }
}

/**
 * 应用选项背景
 */
fun FormDropList.applyDropBackgroundStyle(typedArray: TypedArray) {
    // -1 means the attribute is absent, so it is mapped to null to make applyDropAttributes build
    // the drawable from the fields.
    dropBackground = typedArray.getResourceId(R.styleable.FormDropList_dropBackground, -1)
    if (-1 == dropBackground) {
        dropBackground = null
    }
    bgColor = typedArray.getColor(R.styleable.FormDropList_dropBackgroundColor, ContextCompat.getColor(context, R.color.gray_view_bg_color))
    borderColorInner = typedArray.getColor(R.styleable.FormDropList_dropBorderColor, 0)
    // The default border width follows the colour: a border colour of 0 gives width 0, any other
    // colour gives common_length_size_1. An explicit dropBorderWidth still wins.
    borderWidthInner = typedArray.getDimension(
        R.styleable.FormDropList_dropBorderWidth, if (borderColorInner == 0) {
            0.0f
        } else {
            resources.getDimension(R.dimen.common_length_size_1)
        }
    )
    radius = typedArray.getDimension(R.styleable.FormDropList_dropCornerRadius, 12.0f)
    // This must run after the fields above are set, because it reads them.
    applyDropAttributes()
}

/**
 * 选择下拉框样式
 */
fun FormDropList.applySelectStyle(typeArray: TypedArray) {
    // A title width above 0 fixes the title width and zeroes the value margins through
    // updateTitleWidth. Otherwise the dropTitleMargin block further down sets the margin.
    val dropTitleWidth = typeArray.getDimension(R.styleable.FormDropList_dropListTitleWidth, 0f).toInt()
    if (dropTitleWidth > 0) {
        updateTitleWidth(dropTitleWidth)
    }
    // The attribute is inverted: dropDisableRepeat true turns enableRepeat off.
    enableRepeat = !typeArray.getBoolean(R.styleable.FormDropList_dropDisableRepeat, false)
    if (typeArray.getBoolean(R.styleable.FormDropList_dropDisableTitle, false)) {
        binding.tvDropTitle.hide()
    }
    if (typeArray.getBoolean(R.styleable.FormDropList_dropDisableClean, false)) {
        disableClean = true
        binding.layoutClean.hide()
    }
    typeArray.getString(R.styleable.FormDropList_dropTitle)?.run {
        if (!TextUtils.isEmpty(this)) {
            binding.tvDropTitle.text = this
        }
    }
    binding.tvDropValue.let {
        typeArray.getString(R.styleable.FormDropList_dropHint)?.run {
            if (!TextUtils.isEmpty(this)) {
                it.hint = this
            }
        }
        val dropHintColor = typeArray.getColor(R.styleable.FormDropList_dropHintColor, ContextCompat.getColor(context, R.color.gray_text_color_2))
        it.setHintTextColor(dropHintColor)
    }
    binding.tvDropTitle.let {
        val dropTitleSize = typeArray.getDimension(R.styleable.FormDropList_dropTitleSize, it.resources.getDimension(R.dimen.common_text_size_18))
        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, dropTitleSize)
        val dropTitleColor = typeArray.getColor(R.styleable.FormDropList_dropTitleColor, ContextCompat.getColor(it.context, R.color.black_text_color_3))
        it.setTextColor(dropTitleColor)
    }
    binding.tvDropValue.let {
        val dropValueSize = typeArray.getDimension(R.styleable.FormDropList_dropValueSize, it.resources.getDimension(R.dimen.common_text_size_18))
        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, dropValueSize)
        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
        // The value text's marginStart comes from the dropValuePaddingStart attribute, defaulting
        // to common_length_size_16.
        layoutParams.marginStart = typeArray.getDimension(R.styleable.FormDropList_dropValuePaddingStart, it.context.resources.getDimension(R.dimen.common_length_size_16)).toInt()
        it.layoutParams = layoutParams
        // The -1 default leaves maxWidth unchanged; only a positive value is applied.
        val int = typeArray.getDimension(R.styleable.FormDropList_dropValueMaxWidth, -1f).toInt()
        if (int > 0) {
            it.maxWidth = int
        }
    }
    // Both ids are kept in fields because showSelectWindow and onWindowDismiss switch the arrow
    // image later.
    selectArrowDown = typeArray.getResourceId(R.styleable.FormDropList_dropListArrowDown, R.drawable.icon_gray_down_arrow_vector)
    selectArrowUp = typeArray.getResourceId(R.styleable.FormDropList_dropListArrowUp, R.drawable.icon_gray_up_arrow_vector)
    binding.ivDropValueArrow.setImageResource(selectArrowDown)
    // Clearing passes null to setSelectItemValue, then notifies onCleanListener, then calls
    // onCloseClick.
    binding.layoutClean.setOnClickListener {
        setSelectItemValue<Any>(null)
        onCleanListener?.onTextClean()
        onCloseClick()
    }
    // This only runs without a fixed title width, so it does not override the zero margin set by
    // updateTitleWidth.
    if (dropTitleWidth <= 0) {
        binding.layoutDropValue.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = typeArray.getDimension(R.styleable.FormDropList_dropTitleMargin, it.context.resources.getDimension(R.dimen.common_length_size_16)).toInt()
            it.layoutParams = layoutParams
        }
    }
    // clickShowListener can block opening by returning false from showBeforeIntercept. Otherwise
    // the current selection's targetValue becomes the adapter's defaultValue, which
    // showSelectWindow scrolls to.
    binding.layoutDropValue.setOnClickListener {
        clickShowListener?.run {
            if (!showBeforeIntercept()) {
                return@setOnClickListener
            }
        }
        selectAdapter?.defaultValue = selectedItem?.targetValue
        showSelectWindow(it)
    }
    // The same width is given to both the drop value layout and tvReadValue.
    val valueDropWidth = typeArray.getDimension(R.styleable.FormDropList_dropValueWidth, 0f).toInt()
    if (valueDropWidth > 0) {
        binding.layoutDropValue.let {
            val params = it.layoutParams
            params.width = valueDropWidth
            it.layoutParams = params
        }
        binding.tvReadValue.let {
            val layoutParams = it.layoutParams
            layoutParams.width = valueDropWidth
            it.layoutParams = layoutParams
        }
    }
    // -1 means the attribute is absent, and dropListGravity then keeps its current value.
    typeArray.getInt(R.styleable.FormDropList_dropListGravity, -1)
        .takeIf { -1 != it }
        ?.run {
            dropListGravity = this
        }
    // The item layout comes from dropListItemLayout, falling back to from_drop_list_pop_item. The
    // adapter is built over the view's list field.
    selectAdapter = DropListAdapter(
        context,
        typeArray.getResourceId(
            R.styleable.FormDropList_dropListItemLayout,
            R.layout.from_drop_list_pop_item
        ),
        list,
        object : DropListListener {
            override fun onSelected(selected: DropItem<*>): Boolean {
                // When repeats are disabled, choosing the already selected targetValue is rejected
                // and the popup stays open. The attribute defaults to false, which allows it.
                if (!enableRepeat && selectedItem?.targetValue == selected.targetValue) {
                    return false
                }
                // Dismissing the window also runs onWindowDismiss, which switches the arrow back
                // down.
                window?.dissmiss()
                if (!disableClean) {
                    binding.layoutClean.visibility = View.VISIBLE
                }
                // With a selectedLister, the value is stored only if it returns true, though the
                // popup is already closed and the clean button shown. Without a listener, the
                // value is stored directly. Either way, true is returned.
                selectedLister?.run {
                    if (onSelected(selected)) {
                        setSelectItemValue(selected)
                    }
                } ?: setSelectItemValue(selected)
                return true
            }
        }
    )
}

/**
 * 更新标题宽度
 */
fun FormDropList.updateTitleWidth(width: Int) {
    // A width of 0 or less restores a wrap-content title and puts originMarginStart back on both
    // the value layout and tvReadValue.
    if (width > 0) {
        val layoutParams = binding.tvDropTitle.layoutParams
        layoutParams.width = width
        binding.tvDropTitle.layoutParams = layoutParams
        val valueLayout = binding.layoutDropValue.layoutParams as ViewGroup.MarginLayoutParams
        valueLayout.marginStart = 0
        binding.layoutDropValue.layoutParams = valueLayout
        val cleanLayout = binding.tvReadValue.layoutParams as ViewGroup.MarginLayoutParams
        cleanLayout.marginStart = 0
        binding.tvReadValue.layoutParams = cleanLayout
    } else {
        val layoutParams = binding.tvDropTitle.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.tvDropTitle.layoutParams = layoutParams
        val valueLayout = binding.layoutDropValue.layoutParams as ViewGroup.MarginLayoutParams
        valueLayout.marginStart = originMarginStart
        binding.layoutDropValue.layoutParams = valueLayout
        val cleanLayout = binding.tvReadValue.layoutParams as ViewGroup.MarginLayoutParams
        cleanLayout.marginStart = originMarginStart
        binding.tvReadValue.layoutParams = cleanLayout
    }
}
