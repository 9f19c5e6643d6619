/*
 * A filter button that shows whether a filter holds data. It inflates FormFilterButtonBinding,
 * takes its fill and border colors from XML, and keeps them as defaults. updateStatus then
 * switches the icon fill, the label color and weight, and the root's border and background. It
 * uses the primary-color look when there is data and falls back to those stored defaults when
 * there is none.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pro.cn.com.common.R
import pro.cn.com.common.databinding.FormFilterButtonBinding
import pro.cn.com.common.widget.form.ext.setTextFontWeight
import app.util2.getColor

/**
 * 表单筛选控件
 */
class FormFilter @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) :
    LinearLayout(context, attributes) {

    private val rootContainer: FormFilterButtonBinding
    private var defaultBgColor = ContextCompat.getColor(context, R.color.form_filter_fill_default)
    private var defaultBorderColor = 0

    init {
        orientation = LinearLayout.VERTICAL
        rootContainer =
            FormFilterButtonBinding.inflate(LayoutInflater.from(context), this, true)
        val styledAttributes = context.obtainStyledAttributes(attributes, R.styleable.FormFilter)

        // The XML fill color, or form_filter_fill_default, is applied at once and stored so
        // updateStatus(false) can restore it.
        styledAttributes.getColor(
            R.styleable.FormFilter_formFilterFillColor,
            ContextCompat.getColor(context, R.color.form_filter_fill_default)
        ).also {
            rootContainer.root.setBackgroundColor(it)
            defaultBgColor = it
        }

        // The border defaults to the transparent color resource when the attribute is missing, and
        // is stored for the same reason.
        styledAttributes.getColor(
            R.styleable.FormFilter_formFilterBorderColor,
            ContextCompat.getColor(context, R.color.transparent)
        ).also {
            rootContainer.root.setBorderColor(it)
            defaultBorderColor = it
        }

        styledAttributes.recycle()
    }

    /**
     * Example: updateStatus(true) gives a primary_color icon, text and border, weight 500 and the
     * with-data fill. updateStatus(false) gives a form_filter_no_data icon, gray_text_color_1
     * text, weight 400, and the border and fill read in init.
     */
    fun updateStatus(hasData: Boolean) {
        val sortViewFillColor = ContextCompat.getColor(
            context,
            if (hasData) {
                R.color.primary_color
            } else {
                R.color.form_filter_no_data
            }
        )
        rootContainer.ivSortFlag.updateFillColor(sortViewFillColor)

        val textColor = ContextCompat.getColor(
            context, if (hasData) {
                R.color.primary_color
            } else {
                R.color.gray_text_color_1
            }
        )
        rootContainer.tvSortFlag.setTextColor(textColor)
        rootContainer.tvSortFlag.setTextFontWeight(
            if (hasData) {
                500
            } else {
                400
            }
        )

        rootContainer.root.apply {
            // Without data, both colors go back to the values init applied through the same root
            // setters, so the idle look matches the first one.
            setBorderColor(if (hasData) getColor(R.color.primary_color) else defaultBorderColor)
            setBackgroundColor(if (hasData) getColor(R.color.form_filter_fill_with_data) else defaultBgColor)
        }
    }

}
