/*
 * Shows a selectable time in a row. With no time set, the label shows the current-time text;
 * otherwise it shows the formatted date and a clear button. Tapping the row asks the order service
 * for the earliest start time and opens a TimeAddPopupWindow seeded with it. The committed time is
 * kept in the label's tag and exposed through time, while live previews change only the text.
 */
package com.cydatra.cxm.caixm.supercashier.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ServiceLocator
import picker.EmptyTimeCallback
import app.date.selector.TimeAddPopupWindow
import com.cydatra.cxm.caixm.supercashier.view.TimeSelectListener
import app.ui.FullView
import app.util2.DateUtils
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.SelectTimeWindowViewBinding
import com.cydatra.cxm.caixm.utils.AppActivityManager
import pro.cn.com.common.log.LogUtil
import java.util.Date

@StabilityInferred(parameters = 0)
class SelectTimeWindowView(context: Context,
                                  attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding = SelectTimeWindowViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var timeWindow: TimeAddPopupWindow? = null
    var viewProxy: FullView? = null
    private val timeListener: TimeSelectListener
    private val emptyTimeListener: EmptyTimeListener
    /**
     * Reads the last committed value from the label's tag. It is null before any commit or after
     * clearing, and it may hold 0.
     */
    val time: Long?
        get() = binding.tvAddTime.tag as Long?

    /**
     * time 为空或为 0 时显示“当前时间”；notifyChange 为 true 时记录到 tag 中
     */
    fun showTime(notifyChange: Boolean, time: Long?) {
        // Example: showTime(true, 0) shows the current-time text, hides the clear button, shows
        // the select icon and stores 0 in the tag.
        val isShowToday = time == null || 0L == time
        // The non-null assertion holds because isShowToday is false only when time is non-null.
        val showTimeText = if (isShowToday) "当前时间" else DateUtils.format(Date(time!!))
        binding.tvAddTime.text = showTimeText
        if (isShowToday) {
            binding.layoutCleanTime.visibility = GONE
            binding.ivTimeSelect.visibility = VISIBLE
        } else {
            binding.layoutCleanTime.visibility = VISIBLE
            binding.ivTimeSelect.visibility = GONE
        }
        if (notifyChange) {
            binding.tvAddTime.tag = time
        }
    }

    init {
        binding.containerLayout.setOnClickListener { v: View? -> loadEarliestStartTime() }
        // Clearing commits null, so time returns null afterwards.
        binding.layoutCleanTime.setOnClickListener { v: View? ->
            showTime(true, null)
        }
        timeListener = object : TimeSelectListener {
            // Preview while choosing: the text changes, but the tag, and so time, keeps the last
            // committed value.
            override fun onTimeChanged(time: Long) {
                showTime(false, time)
            }

            override fun onTimeConfirmed(time: Long) {
                showTime(true, time)
            }

            override fun onDismiss() {
                // Here time is the view's committed value, so dismissing restores the text and
                // controls that a preview may have changed.
                showTime(true, time)
            }
        }
        emptyTimeListener = EmptyTimeListener()
    }

    /**
     * 查询最早开始时间
     */
    fun loadEarliestStartTime() {
        viewProxy?.showLoading()
        val call = ServiceLocator.getOrderService().getOrderReplenishTime()
        call.enqueue(object : BaseCallback<Long>(true, viewProxy) {
            override fun onResponseNoStatus() {
                viewProxy?.dismissLoading()
            }

            override fun onResponseResult(callHolder: CallHolder, startTime: Long?) {
                try {
                    // Each response builds a new popup and replaces the previous reference. A
                    // missing or non-positive server time falls back to the view's startTime.
                    timeWindow = TimeAddPopupWindow(AppActivityManager.getInstance().mainActivity,
                        binding.containerLayout,
                        if (startTime != null && startTime > 0) startTime else this@SelectTimeWindowView.startTime,
                        timeListener,
                        emptyTimeListener)
                    timeWindow?.registerSwitchReceiver()
                } catch (e: Exception) {
                    // Failures while creating or registering the popup are only logged and are not
                    // rethrown.
                    LogUtil.e("showSelectTime", "getEarliestStartTime error.", e)
                }
            }
        })
    }

    /**
     * Default for the fallback above. It is computed once at construction by offsetting the
     * current date by -120 through DateUtils.offsetDate, and callers may overwrite it.
     */
    var startTime = DateUtils.offsetDate(Date(), -120).time

    class EmptyTimeListener : EmptyTimeCallback {
        /**
         * Does nothing when the popup reports an empty time.
         */
        override fun onEmptyTime() {}
    }
}
