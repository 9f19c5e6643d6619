/*
 * Lays out a two-option switcher whose options, tv1 and tv2, each hold a string value in their
 * tag. The constructor reads titles, values, colors, size and padding from XML attributes and then
 * selects one option, so one option is current from then on. selectView restyles the pair, and
 * taps also report the current tag to changeListener. setCheck changes the selection without
 * notifying, and getValue returns the current tag.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormSwitcherBinding
import pro.cn.com.common.widget.form.bean.SwitchChangedListener

class FormSwitcher(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var binding: FormSwitcherBinding
    /**
     * Null only until the constructor selects an option; every later path keeps it on tv1 or tv2.
     */
    private var currentSelect: TextContainer? = null
    /**
     * Text color of the option that is not selected, taken from switcherTextColor, which defaults
     * to primary_color.
     */
    private var unSelectTextColor: Int = 0
    var changeListener: SwitchChangedListener? = null

    init {
        binding = FormSwitcherBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormSwitcher)
        val disableBold = typedArray.getBoolean(
            R.styleable.FormSwitcher_switcherTextDisableBold, false
        )
        val textColor =
            typedArray.getColor(R.styleable.FormSwitcher_switcherTextColor, ContextCompat.getColor(context, R.color.primary_color))
        val borderColor = typedArray.getColor(R.styleable.FormSwitcher_switcherBorderColor, 0)
        val textSize = typedArray.getDimension(
            R.styleable.FormSwitcher_switcherTextSize, context.resources.getDimension(
                R.dimen.common_text_size_18
            )
        )
        val padding = typedArray.getDimension(
            R.styleable.FormSwitcher_switcherContainerPadding,
            0f
        ).toInt()
        unSelectTextColor = textColor
        // A border color of 0 is treated as unset, so a fully transparent color in XML has no
        // effect.
        if (borderColor != 0) {
            binding.container.setBorderColor(borderColor)
        }
        if (padding > 0) {
            binding.root.setPadding(padding, padding, padding, padding)
        }
        if (disableBold) {
            binding.tv1.typeface = Typeface.DEFAULT
            binding.tv2.typeface = Typeface.DEFAULT
        }
        binding.tv1.text = typedArray.getString(R.styleable.FormSwitcher_switcherTitle1)
        // Missing values become empty strings, so the tags can be compared with the default value
        // and cast to String later.
        binding.tv1.tag = typedArray.getString(R.styleable.FormSwitcher_switcherValue1) ?: ""
        binding.tv1.setTextColor(unSelectTextColor)
        binding.tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tv2.text = typedArray.getString(R.styleable.FormSwitcher_switcherTitle2)
        binding.tv2.tag = typedArray.getString(R.styleable.FormSwitcher_switcherValue2) ?: ""
        binding.tv2.setTextColor(unSelectTextColor)
        binding.tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val default = typedArray.getString(
            R.styleable.FormSwitcher_switcherDefaultValue
        ) ?: ""
        // Only a default equal to tv2's value selects tv2; anything else, including a missing
        // default, selects tv1. For example, values "a" and "b" with default "b" select tv2. If
        // both values and the default are missing, all three are "", so tv2 is selected.
        if (default == binding.tv2.tag) {
            binding.tv2.run {
                selectView(this)
                currentSelect = this
            }
        } else {
            binding.tv1.run {
                selectView(this)
                currentSelect = this
            }
        }

        binding.tv1.setOnClickListener {
            selectView(binding.tv1)
            // selectView has already updated currentSelect, so the listener gets the tapped
            // option's value. Tapping the option that is already selected still fires it, with the
            // unchanged value.
            changeListener?.onChange(currentSelect!!.tag as String)
        }
        binding.tv2.setOnClickListener {
            selectView(binding.tv2)
            changeListener?.onChange(currentSelect!!.tag as String)
        }
        typedArray.recycle()
    }

    private fun selectView(currentSelect: TextContainer) {
        // Because currentSelect starts null, the first call from the constructor always applies
        // the styles.
        if (currentSelect == this.currentSelect) {
            return
        }
        this.currentSelect = currentSelect
        if (currentSelect == binding.tv1) {
            binding.tv1.applyBorderColor(ContextCompat.getColor(context, R.color.primary_color))
            binding.tv1.applyBorderWidth(resources.getDimension(R.dimen.common_length_size_1))
            binding.tv1.applyCornerRadius(resources.getDimension(R.dimen.common_length_size_8))
            binding.tv1.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color))
            binding.tv1.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tv2.cleanBackground()
            binding.tv2.setTextColor(unSelectTextColor)
        } else {
            binding.tv2.applyBorderColor(ContextCompat.getColor(context, R.color.primary_color))
            binding.tv2.applyBorderWidth(resources.getDimension(R.dimen.common_length_size_1))
            binding.tv2.applyCornerRadius(resources.getDimension(R.dimen.common_length_size_8))
            binding.tv2.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color))
            binding.tv2.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tv1.cleanBackground()
            binding.tv1.setTextColor(unSelectTextColor)
        }
    }

    fun getValue(): String {
        return currentSelect!!.tag as String
    }

    /**
     * Follows the same rule as the default value: a match on tv2's tag selects tv2, and any other
     * string selects tv1. changeListener is not called.
     */
    fun setCheck(checkValue: String) {
        if (checkValue == binding.tv2.tag) {
            selectView(binding.tv2)
        } else {
            selectView(binding.tv1)
        }
    }
}
