/*
 * A vertical drop-down form field that inflates LayoutDropListBinding into itself and shows the
 * selected title in tvDropValue. It switches between that row and tvReadValue for read-only
 * display. Construction passes the styled attributes to applySelectStyle and
 * applyDropBackgroundStyle, then records the arrow's visibility and installs a text watcher. The
 * public fields (colors, radius, list, adapter, arrows, window) are the state those helpers and
 * showSelectWindow work with. The apply* setters each change one field and call
 * applyDropAttributes. The text setters keep the clean button and the arrow in step: a value shows
 * the clean button and hides the arrow, and no value does the reverse.
 */
package pro.cn.com.common.widget.form

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.MarginLayoutParamsCompat
import pro.cn.com.common.R
import pro.cn.com.common.databinding.LayoutDropListBinding
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow
import pro.cn.com.common.widget.form.bean.ClickShowListener
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.form.bean.DropItem
import pro.cn.com.common.widget.form.bean.DropListListener
import pro.cn.com.common.widget.form.bean.OnCleanListener
import pro.cn.com.common.widget.form.ext.applyDropAttributes
import pro.cn.com.common.widget.form.ext.applyDropBackgroundStyle
import pro.cn.com.common.widget.form.ext.applySelectStyle
import pro.cn.com.common.widget.form.ext.setTextFontWeight
import pro.cn.com.common.widget.form.ext.showSelectWindow
import app.util2.hide
import app.util2.show

/**
 * 表单下拉选择控件
 */
class FormDropList @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null) :
    LinearLayoutCompat(context, attributes) {

    var selectedLister: DropListListener? = null
    var onCleanListener: OnCleanListener? = null
        /**
         * Written only through setCleanListener.
         */
        private set
    var clickShowListener: ClickShowListener? = null

    @ColorInt
    var bgColor = 0
    var borderColorInner: Int = 0
    var borderWidthInner: Float = 0f
    var radius: Float = 0f

    @DrawableRes
    var dropBackground: Int? = null
    var dropWinWidth: Int = 0
    var disableClean: Boolean = false
    var selectedItem: DropItem<*>? = null
        /**
         * Written only through setSelectItemValue, which also updates the shown text.
         */
        private set
    var selectAdapter: DropListAdapter? = null
    var dropListGravity: Int? = null
    var enableRepeat: Boolean = true
    /**
     * setDropList clears and refills this same list object rather than assigning a new one, so a
     * reference taken earlier sees the new items.
     */
    var list: MutableList<DropItem<*>> = mutableListOf()

    @DrawableRes
    var selectArrowDown = R.drawable.icon_gray_down_arrow_vector

    @DrawableRes
    var selectArrowUp = R.drawable.icon_gray_up_arrow_vector

    var binding: LayoutDropListBinding

    /**
     * Arrow visibility as it stood at the end of construction. The text setters and onCloseClick
     * restore the arrow to this value rather than to VISIBLE.
     */
    var originArrowVisible: Int = 0
    /**
     * Set by setReadOnly. While it is true, setDropList ignores new data.
     */
    private var readOnly = false

    /**
     * Start margin of tvDropValue taken from its layout params at construction, or 0 when those
     * params carry no margins.
     */
    val originMarginStart: Int

    var window: CustomPopWindow? = null

    init {
        orientation = VERTICAL

        val inflater = LayoutInflater.from(context)
        val root = this
        binding = LayoutDropListBinding.inflate(inflater, root, true)

        val layoutParams = binding.tvDropValue.layoutParams
        originMarginStart = if (layoutParams is ViewGroup.MarginLayoutParams) {
            MarginLayoutParamsCompat.getMarginStart(layoutParams)
        } else {
            0
        }

        val attributeSet =
            context.obtainStyledAttributes(attributes, R.styleable.FormDropList)

        // Width of the drop window in pixels, truncated to Int. It is 0 when the attribute is
        // absent.
        dropWinWidth =
            attributeSet.getDimension(R.styleable.FormDropList_dropListWinWidth, 0f).toInt()

        applySelectStyle(attributeSet)

        applyDropBackgroundStyle(attributeSet)

        attributeSet.recycle()

        // Read after the style helpers, so any visibility they set is the one restored later.
        originArrowVisible = binding.ivDropValueArrow.visibility

        initListener()
    }

    private fun initListener() {
        val textView = binding.tvDropValue

        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing
            }

            // Runs on every text change, including those from setDropText and setSelectItemValue.
            // Empty text gets weight 400 and any text gets weight 500.
            override fun afterTextChanged(s: Editable?) {
                binding.tvDropValue.setTextFontWeight(
                    if (s.isNullOrEmpty()) {
                        400
                    } else {
                        500
                    }
                )
            }
        })

    }

    fun applyBorderColor(@ColorInt color: Int) {
        borderColorInner = color
        applyDropAttributes()
    }

    fun applyBorderWidth(width: Float) {
        borderWidthInner = width
        applyDropAttributes()
    }

    fun applyCornerRadius(rx: Float) {
        radius = rx

        applyDropAttributes()
    }

    fun applyDropBackground(@DrawableRes drawableRes: Int?) {
        dropBackground = drawableRes

        applyDropAttributes()
    }

    fun applySelectBackgroundColor(@ColorInt color: Int) {
        bgColor = color

        applyDropAttributes()
    }

    fun getDropValueView(): View {
        return binding.layoutDropValue
    }

    fun onCloseClick() {
        binding.ivDropValueArrow.visibility = originArrowVisible
    }

    fun setCleanListener(listener: OnCleanListener) {
        onCleanListener = listener
    }

    /**
     * Dropped silently while readOnly is true. Otherwise the list's contents are replaced with
     * data, and an empty data list leaves it empty.
     */
    fun <T> setDropList(data: List<DropEntityItem<T>>) {
        if (readOnly) {
            return
        }

        list.clear()
        list.addAll(data)
    }

    fun setDropText(value: String) {
        binding.tvDropValue.text = value

        // 根据数据判断清除按钮是否可见
        if (!disableClean) {
            // With disableClean set, only the text changes and both icons keep their current
            // visibility. Example: "Beijing" shows the clean button and hides the arrow, while ""
            // hides the clean button and returns the arrow to originArrowVisible.
            binding.layoutClean.visibility = if (TextUtils.isEmpty(value)) GONE else VISIBLE
            binding.ivDropValueArrow.visibility =
                if (TextUtils.isEmpty(value)) originArrowVisible else GONE
        }
    }

    /**
     * Ignores disableClean and the text's content, so hasValue alone decides. A placeholder can be
     * shown with hasValue false, and the clean button stays hidden.
     */
    fun setDropText(value: String, hasValue: Boolean) {
        binding.tvDropValue.text = value

        // 根据数据判断清除按钮是否可见
        binding.layoutClean.visibility = if (hasValue) VISIBLE else GONE
        binding.ivDropValueArrow.visibility = if (!hasValue) originArrowVisible else GONE
    }

    /**
     * 只读展示
     */
    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly

        // Only swaps which view is visible. The selected item and the list are kept.
        if (readOnly) {
            binding.layoutDropValue.hide()
            binding.tvReadValue.show()
        } else {
            binding.layoutDropValue.show()
            binding.tvReadValue.hide()
        }
    }

    fun setReadValue(value: String) {
        binding.tvReadValue.text = value
    }

    fun <T> setSelectItemValue(item: DropItem<T>?) {
        selectedItem = item
        // A null item shows an empty string, which sets weight 400 through the watcher. Unless
        // disableClean is set, it also hides the clean button and restores the arrow.
        setDropText(item?.title ?: "")
    }

    fun setSelectListen(lister: DropListListener?) {
        selectedLister = lister
    }

    fun <T> showWithDefaultValue(defaultValue: T) {
        // With no selectAdapter both assignments are skipped, and the window is still shown
        // without them.
        selectAdapter?.defaultValue = defaultValue
        selectAdapter?.textGravity = dropListGravity

        showSelectWindow(binding.layoutDropValue)
    }

}
