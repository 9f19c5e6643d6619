/*
 * A clickable date-range filter field. Tapping it opens a DateSelectorPopup below the field, and
 * the range picked there is stored, shown as "start 至 end" text and passed to onSelectListener.
 * startDate and endDate are the shared state, and setDates, the popup callback and the clear
 * button all pass through updateDateText or clearDates. updateDateText falls back to clearDates
 * when either end is null. The attribute formDateType picks one of two layouts in init, and the
 * popup's bounds are rebuilt from limitEndDate and the current range on every open.
 */
package com.cydatra.cxm.caixm.base.view.form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.databinding.FilterFormDateBinding
import com.cydatra.cxm.caixm.databinding.FormDateWithIconBinding
import com.cydatra.cxm.caixm.utils.AppActivityManager
import app.date.selector.DateSelectorPopup
import app.date.selector.DateSelectorProps
import pro.cn.com.common.widget.form.ext.setTextFontWeight
import app.util2.DateUtils
import app.util2.ViewUtils
import app.util2.throttleClick
import java.util.Date

/**
 * 时间筛选按钮
 *
 */
class FilterFormDate(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The two ends of the current range; updateDateText treats the field as empty whenever either
     * one is null.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    private val dateTextView: TextView
    private val clearView: View
    private val rootView: View
    /**
     * 限定的结束日期，为空时取今天
     */
    private var limitEndDate: Date? = null

    /**
     * Called after each pick and after each clear, and a clear passes null for both arguments.
     */
    var onSelectListener: ((Date?, Date?) -> Unit)? = null

    /**
     * Passed unchanged to the popup as its selectMode each time a popup is built.
     */
    var prepDateType: Int? = null

    /**
     * Runs from the popup's listener: the field is updated before onSelectListener is told, and
     * the popup is closed last.
     */
    private fun onDateSelected(popup: DateSelectorPopup, startDate: Date?, endDate: Date?) {
        this.startDate = startDate
        this.endDate = endDate
        updateDateText()
        ViewUtils.show(clearView)
        onSelectListener?.invoke(startDate, endDate)
        popup.dismissPopup()
    }

    /**
     * Also notifies onSelectListener, so a clear reached through updateDateText reaches callers
     * too.
     */
    fun clearDates() {
        startDate = null
        endDate = null
        dateTextView.text = ""
        ViewUtils.hide(clearView)
        onSelectListener?.invoke(startDate, endDate)
    }

    /**
     * Builds a fresh popup from the current state on each call, so changes to limitEndDate or to
     * the range since the last open are picked up.
     */
    fun createDatePicker(): DateSelectorPopup {
        var width = rootView.width
        // Before the first layout pass the width is 0, so the root is measured without constraints
        // to get a usable popup width.
        if (width <= 0) {
            rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = rootView.measuredWidth
        }

        val now = Date()
        // The selectable window runs from dateAfterDays(-120) up to limitEndDate, or up to the
        // current time when no limit was set. Both bounds are passed as date-only strings.
        val options = DateSelectorProps(
            1,
            DateUtils.formatDateOnly(DateUtils.dateAfterDays(-60 * 2)),
            DateUtils.formatDateOnly(limitEndDate ?: now),
            width,
            true
        )
        // The current range is preselected as epoch milliseconds, with 0 standing for an end that
        // is not set.
        options.startDate = startDate?.time ?: 0
        options.endDate = endDate?.time ?: 0
        options.selectMode = prepDateType

        val popup = DateSelectorPopup(context, options)
        popup.setDateSelectListener { start, end ->
            onDateSelected(popup, start, end)
        }
        return popup
    }

    /**
     * A full range does not fire onSelectListener. If either argument is null, updateDateText
     * clears the field and the listener fires with two nulls.
     */
    fun setDates(start: Date?, end: Date?) {
        this.startDate = start
        this.endDate = end
        updateDateText()
    }

    private fun showDatePicker() {
        // Nothing opens unless the main activity held by AppActivityManager is a FragmentActivity.
        // The popup drops from the field's bottom-start corner with no offset.
        if (AppActivityManager.getInstance().mainActivity is FragmentActivity) {
            val popup = createDatePicker()
            popup.showAsDropDownWithOffsetAndGravity(
                rootView,
                0,
                0,
                Gravity.START or Gravity.BOTTOM
            )
        }
    }

    fun updateDateText() {
        if (startDate == null || endDate == null) {
            clearDates()
            return
        }

        // The !! operators are backed by the null check just above.
        val dateText = DateUtils.formatDateOnly(startDate!!) + " 至 " + DateUtils.formatDateOnly(endDate!!)
        dateTextView.text = dateText
        ViewUtils.show(clearView)
    }

    fun setLimitEndDate(limitEndDate: Date) {
        this.limitEndDate = limitEndDate
    }

    init {
        orientation = VERTICAL
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FilterFormDate)
        // formDateType 1 selects the icon layout, and any other value, including the default 0,
        // selects the plain filter layout. Both branches must assign all three view fields because
        // they are vals.
        val type = typedArray.getInt(R.styleable.FilterFormDate_formDateType, 0)
        if (1 == type) {
            val binding = FormDateWithIconBinding.inflate(LayoutInflater.from(context), this, true)
            dateTextView = binding.dateText
            clearView = binding.cleanDateLayout
            rootView = binding.root
        } else {
            val binding = FilterFormDateBinding.inflate(LayoutInflater.from(context), this, true)
            dateTextView = binding.tvDate
            clearView = binding.layoutCleanDate
            rootView = binding.root
        }
        rootView.throttleClick {
            showDatePicker()
        }
        clearView.throttleClick {
            clearDates()
        }
        // Recycled only after the attribute value has been read, as TypedArray requires.
        typedArray.recycle()

        // Only the plain layout changes font weight: 500 while text is shown and 400 once it is
        // empty, so a cleared field goes back to normal weight.
        if (1 != type) {
            dateTextView.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // 有内容时使用中等字重
                    val fontWeight = if (s?.isNotEmpty() == true) 500 else 400
                    dateTextView.setTextFontWeight(fontWeight)
                }

            })
        }
    }
}
