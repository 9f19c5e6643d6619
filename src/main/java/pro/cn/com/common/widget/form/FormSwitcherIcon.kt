/*
 * Shows a title next to an icon that toggles a boolean on tap. The constructor reads the title's
 * text, size, visibility and weight, plus the icon resources and sizes, from XML attributes.
 * Setting value swaps the icon, and a tap flips value and reports it to onCheckChangeListener as
 * "true" or "false". Setting value in code or through the XML check attribute does not notify the
 * listener.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormSwitcherIconBinding
import pro.cn.com.common.widget.form.bean.SwitchChangedListener

/**
 * title ： icon
 */

class FormSwitcherIcon(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var status = false
    /**
     * Defaults that the switchIconOnRes and switchIconOffRes attributes can replace; the value
     * setter picks between them on every change.
     */
    private var iconSwitchOnRes = R.drawable.icon_switch_on_vector
    private var iconSwitchOffRes = R.drawable.icon_switch_off_vector
    var onCheckChangeListener: SwitchChangedListener? = null
    private lateinit var binding: FormSwitcherIconBinding

    var value: Boolean
        get() = status
        set(status) {
            this.status = status
            binding.ivStatus.setImageResource(if (status) iconSwitchOnRes else iconSwitchOffRes)
        }


    init {
        binding = FormSwitcherIconBinding.inflate(LayoutInflater.from(context), this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormSwitcherIcon)
        array.getString(R.styleable.FormSwitcherIcon_switchIconTitle)?.apply {
            binding.tvTitle.text = this
        }
        // A size of 0, the default, keeps the layout's text size; only positive sizes are applied,
        // in pixels.
        val titleSize = array.getDimension(R.styleable.FormSwitcherIcon_switchIconTitleSize, 0f)
        if (titleSize > 0f) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }
        val disableTitle = array.getBoolean(R.styleable.FormSwitcherIcon_switchIconTitleDisable, false)
        if (disableTitle) {
            binding.tvTitle.visibility = View.GONE
        }
        val titleBoldStyle = array.getBoolean(R.styleable.FormSwitcherIcon_switchIconTitleBold, false)
        if (titleBoldStyle) {
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        }
        // -1 marks the attribute as absent, and because the check is > 0, an explicit 0 is ignored
        // too. The same holds for the icon width, height and margin below.
        val titleFixedWidth = array.getDimension(R.styleable.FormSwitcherIcon_switchIconTitleWidth, -1f)
        if (titleFixedWidth > 0f) {
            with(binding.tvTitle) {
                val param = this.layoutParams
                param.width = titleFixedWidth.toInt()
                this.layoutParams = param
            }
        }
        val isChecked = array.getBoolean(R.styleable.FormSwitcherIcon_switchIconCheck, false)
        if (isChecked) {
            // This sets status directly instead of going through value. The image is set here with
            // whatever iconSwitchOnRes holds at this point, and again below if a custom one is
            // read.
            status = true
            binding.ivStatus.setImageResource(iconSwitchOnRes)
        }
        binding.ivStatus.setOnClickListener {
            value = !status
            // The listener reads status after value has flipped it, so a tap on an unchecked
            // switch reports "true".
            onCheckChangeListener?.onChange(status.toString())
        }
        // -1 marks the attribute as absent. Only the icon that matches the current status is
        // redrawn; the other one is stored for the next toggle.
        val iconOnRes = array.getResourceId(R.styleable.FormSwitcherIcon_switchIconOnRes, -1)
        if (iconOnRes != -1) {
            iconSwitchOnRes = iconOnRes
            if (status) binding.ivStatus.setImageResource(iconSwitchOnRes)
        }
        val iconOffRes = array.getResourceId(R.styleable.FormSwitcherIcon_switchIconOffRes, -1)
        if (iconOffRes != -1) {
            iconSwitchOffRes = iconOffRes
            if (!status) binding.ivStatus.setImageResource(iconSwitchOffRes)
        }

        val iconFixedWidth = array.getDimension(R.styleable.FormSwitcherIcon_switchIconWidth, -1f)
        if (iconFixedWidth > 0f) {
            with(binding.ivStatus) {
                val param = this.layoutParams
                param.width = iconFixedWidth.toInt()
                this.layoutParams = param
            }
        }
        val iconFixedHeight = array.getDimension(R.styleable.FormSwitcherIcon_switchIconHeight, -1f)
        if (iconFixedHeight > 0f) {
            with(binding.ivStatus) {
                val param = this.layoutParams
                param.height = iconFixedHeight.toInt()
                this.layoutParams = param
            }
        }
        val titleIconSpace =
            array.getDimension(R.styleable.FormSwitcherIcon_switchIconTitleIconMargin, -1f)
        if (titleIconSpace > 0f) {
            with(binding.ivStatus) {
                // The cast requires the icon's layout params to be margin params, and the space is
                // applied as its start margin.
                val param = this.layoutParams as ViewGroup.MarginLayoutParams
                param.marginStart = titleIconSpace.toInt()
                this.layoutParams = param
            }
        }
        array.recycle()
    }

    /**
     * Replaces the text set from the switchIconTitle attribute but leaves visibility alone, so a
     * title hidden by switchIconTitleDisable stays hidden.
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
