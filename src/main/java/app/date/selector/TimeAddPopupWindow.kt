/*
 * Shows a dropdown popup with a day wheel and an hour wheel for picking a whole hour, from the
 * hour after minTime's hour up to the current hour. Showing it runs initData, which hides the
 * wheels and builds the day list in loadMonths; loadMonths then runs the first loadTimes, whose
 * main-thread message reveals the wheels. Turning the day wheel rebuilds the hour list for that
 * day. Turning either wheel reports the time to onTimeChanged, and the confirm button reports it
 * to onTimeConfirmed, both as epoch millis parsed from the formatted label text. monthItems and
 * timeItems are shared state that mirror the wheel adapters, and only the synchronized loaders
 * rebuild them.
 */
package app.date.selector

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.contrarywind.view.WheelView
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.ViewBindingPopup
import com.cydatra.cxm.caixm.databinding.ViewTimeAddPopupBinding
import com.cydatra.cxm.caixm.utils.PrinterUtils
import java.lang.ref.WeakReference
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 选择添加时间的popwindow, 精度: 天 -> 时 
 */
class TimeAddPopupWindow(activity: Activity,
                         private val anchorView: View,
                         private val minTime: Long,
                         private val callBack: com.cydatra.cxm.caixm.supercashier.view.TimeSelectListener,
                         private val dismissCallBack: picker.EmptyTimeCallback): ViewBindingPopup<ViewTimeAddPopupBinding>(activity) {
    /**
     * Day labels for wheelMonth, one per calendar day from the start day to today, each carrying
     * its year; a wheel position is used directly as an index into this list.
     */
    private val monthItems = arrayListOf<u1.a_2>()
    /**
     * Hour labels for the day selected on wheelMonth, rebuilt by loadTimes whenever that day
     * changes.
     */
    private val timeItems = arrayListOf<u1.a_2>()

    private var startMillis = computeStartTime(minTime) // 添加的时候, 起始可选时间
    private var currentTime = 0L // 添加的时候, 结束可选时间
    /**
     * Computed from the constructor's start time, before initData may replace startMillis; when
     * true, day labels include the year. With minTime 0 the start lies near the epoch, so this is
     * true.
     */
    private val sameYear = Date().year != Date(startMillis).year // 起始日期与今天不在同一年时为true
    private val handler = DismissHandler(this)

    /**
     * Starts true so that dismissing by an outside touch also reports onCancel; the confirm and
     * cancel buttons clear it.
     */
    private var isCancel: Boolean = true // 点击确定时为false

    init {
        width = activity.resources.getDimension(R.dimen.select_time_window_width).toInt()
        height = activity.resources.getDimension(R.dimen.common_length_size_290).toInt()
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The data is set up before showAsDropDown; the x offset puts the popup's left edge 238dp left
     * of the anchor's right edge, 2dp below it.
     */
    override fun registerSwitchReceiver() {
        super.registerSwitchReceiver()

        initData()

        showAsDropDown(anchorView, - PrinterUtils.dp2px(context, 238F) + anchorView.measuredWidth, PrinterUtils.dp2px(context, 2F))
    }

    /**
     * Every dismissal ends in onEmptyTime; the listener's onDismiss is reported here only when
     * neither button set isCancel to false.
     */
    override fun onDismiss() {
        if (isCancel) {
            callBack.onDismiss()
        }
        super.onDismiss()
        dismissCallBack.onEmptyTime()
    }

    private fun initData() {
        // The wheels stay hidden until the message sent after the first hour list is bound, so
        // they never appear half filled.
        setPickersVisible(false)
        // With no minimum, the range starts 3650 days (86400000 ms × 365 × 10) before now.
        if (minTime == 0L) startMillis = System.currentTimeMillis() - 86400000L * 365 * 10
        currentTime = System.currentTimeMillis()
        // A minimum later than the device clock leaves nothing selectable, so the popup closes
        // with a toast and no lists are built.
        if (minTime > currentTime) {
            runOnUiThread {
                try {
                    showToast("请检查设备时间")
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }

        binding.apply {
            setupWheels()
            setWheelListeners()

            postRunnable {
                loadMonths(startMillis)
            }

            // The listener is told here, and isCancel is cleared so onDismiss does not report it a
            // second time.
            cancel.setOnClickListener {
                callBack.onDismiss()
                isCancel = false
                dismiss()
            }
            sure.setOnClickListener {
                isCancel = false
                if (!isActive()) {
                    dismiss()
                    return@setOnClickListener
                }
                // An index at or past the end, as with an empty day list, closes the popup without
                // confirming a time.
                if (wheelMonth.currentItem >= monthItems.size) {
                    dismiss()
                    return@setOnClickListener
                }
                val year = (monthItems[wheelMonth.currentItem] as TimeItem).getYear2()
                val monthText = monthItems[wheelMonth.currentItem].pickerViewText
                val timeText = timeItems[wheelTime.currentItem].pickerViewText
                // Example: label "3月5日", year 2024 and hour "14" give "2024年3月5日 14:0:0", which
                // parses to 14:00 that day; a label already holding 年 is used as it is.
                val newText = if (monthText.contains("年")) {
                    String.format(Locale.getDefault(), "%s %s:%d:%d", monthText, timeText, 0, 0)
                } else {
                    String.format(Locale.getDefault(), "%d年%s %s:%d:%d", year, monthText, timeText, 0, 0)
                }
                callBack.onTimeConfirmed(newText.toDateTimeMillis())
                dismiss()
            }
        }
    }

    /**
     * Builds the same text as the confirm button and reports it to onTimeChanged. It reports only
     * while the popup is showing. Any exception while reading the lists or wheels is printed and
     * nothing is reported.
     */
    private fun emitSelection() {
        try {
            if (isShowing) {
                val year = (monthItems[binding.wheelMonth.currentItem] as TimeItem).getYear2()
                val monthText = monthItems[binding.wheelMonth.currentItem].pickerViewText
                val timeText = timeItems[binding.wheelTime.currentItem].pickerViewText
                val newText = if (monthText.contains("年")) {
                    String.format(Locale.getDefault(), "%s %s:%d:%d", monthText, timeText, 0, 0)
                } else {
                    String.format(Locale.getDefault(), "%d年%s %s:%d:%d", year, monthText, timeText, 0, 0)
                }
                callBack.onTimeChanged(newText.toDateTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds the days to wheelMonth with the last one, the current day, selected, then builds that
     * day's hours.
     */
    @Synchronized
    private fun loadMonths(startTime: Long) {
        monthItems.clear()

        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startTime
        // Only the first item keeps the start's time of day; later days begin at midnight.
        // Example: start yesterday 22:00, now today 14:05 gives two items, yesterday and today.
        while (startCalendar.timeInMillis < currentTime) {
            val item = if (sameYear) {
                TimeItem(String.format(Locale.getDefault(), "%d年%d月%d日", startCalendar[Calendar.YEAR], startCalendar[Calendar.MONTH] + 1, startCalendar[Calendar.DATE]),
                    startCalendar[Calendar.YEAR])
            } else {
                TimeItem(String.format(Locale.getDefault(), "%d月%d日", startCalendar[Calendar.MONTH] + 1, startCalendar[Calendar.DATE]),
                    startCalendar[Calendar.YEAR])
            }
            monthItems.add(item)
            startCalendar.add(Calendar.DATE, 1)

            startCalendar[Calendar.HOUR_OF_DAY] = 0
            startCalendar[Calendar.MINUTE] = 0
            startCalendar[Calendar.SECOND] = 0
        }

        runOnUiThread {
            bindingOrNull?.apply {
                wheelMonth.adapter = f0.a_2(monthItems)
                wheelMonth.currentItem = monthItems.size - 1
            }
        }

        // Runs on the calling thread once the day list is complete, so loadTimes sees the final
        // day count even though the adapter is set later.
        loadTimes(-1, false)
    }

    /**
     * Fills timeItems with one day's selectable hours, binds them with the latest hour selected,
     * and may report the selection. Index -1 marks the first load, which describes the last day
     * and sends the reveal message.
     */
    @Synchronized
    private fun loadTimes(monthIndex: Int, isEmitSelection: Boolean) {
        timeItems.clear()

        if (monthIndex == -1) { // initial load
            val startCalendar = Calendar.getInstance()
            val currentCalendar = Calendar.getInstance()
            currentCalendar.timeInMillis = currentTime
            val divide =  currentCalendar[Calendar.HOUR_OF_DAY]

            // With a single day the hours begin at the start hour; otherwise the last day begins
            // at 00.
            val startDivide = if (isSingleMonth()) { // one day
                startCalendar.timeInMillis = startMillis
                startCalendar[Calendar.HOUR_OF_DAY]

            }  else 0

            // Example: minTime 10:25 and now 10:40 give a start of 11:00 after now, so the day
            // list is empty and hours would run 11 to 10; the popup closes with a toast instead.
            if (startDivide > divide) {
                runOnUiThread {
                    try {
                        showToast("交账一小时内不支持选择时间")
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            if (startDivide <= divide) {
                for (i in startDivide..divide) {
                    timeItems.add(TimeItem(String.format("%02d", i)))
                }
            }
        } else {
            val startCalendar = Calendar.getInstance()
            val currentCalendar = Calendar.getInstance()
            var startDivide: Int
            var divide: Int
            // One day runs from the start hour to the current hour. With more days, the first runs
            // from the start hour to 23, the last from 00 to the current hour, and any day between
            // from 00 to 23.
            if (isSingleMonth()) { // one day
                startCalendar.timeInMillis = startMillis
                currentCalendar.timeInMillis = currentTime
                startDivide = startCalendar[Calendar.HOUR_OF_DAY]
                divide =  currentCalendar[Calendar.HOUR_OF_DAY]
            } else if (isTwoMonths()) { // two days
                if (monthIndex == 0) {
                    startCalendar.timeInMillis = startMillis
                    startDivide = startCalendar[Calendar.HOUR_OF_DAY]
                    divide = 23
                } else {
                    currentCalendar.timeInMillis = currentTime
                    startDivide = 0
                    divide = currentCalendar[Calendar.HOUR_OF_DAY]
                }
            } else { // multi days
                if (monthIndex == 0) {
                    startCalendar.timeInMillis = startMillis
                    startDivide = startCalendar[Calendar.HOUR_OF_DAY]
                    divide = 23
                } else if (monthIndex == monthItems.size - 1) {
                    currentCalendar.timeInMillis = currentTime
                    startDivide = 0
                    divide = currentCalendar[Calendar.HOUR_OF_DAY]
                } else {
                    startDivide = 0
                    divide = 23
                }
            }

            if (startDivide <= divide) {
                for (i in startDivide..divide) {
                    timeItems.add(TimeItem(String.format("%02d", i)))
                }
            }
        }

        runOnUiThread {
            // The popup may already be dismissed when this runs, and then nothing is bound.
            if (isActive()) {
                binding.wheelTime.adapter = f0.a_2(timeItems)
                binding.wheelTime.currentItem = timeItems.size - 1
                if (isEmitSelection) emitSelection()

                if (monthIndex == -1) sendRefreshMessage()
            }
        }
    }

    private fun sendRefreshMessage() {
        handler.apply {
            // Any pending reveal message is removed first, so at most one is queued.
            removeMessages(39009)
            val msg = Message()
            msg.what = 39009
            sendMessage(msg)
        }
    }

    private fun setWheelListeners() {
        binding.apply {
            // Changing the day rebuilds the hours and reports the new selection; changing the hour
            // only reports it.
            wheelMonth.setOnItemSelectedListener {
                loadTimes(it, true)
            }
            wheelTime.setOnItemSelectedListener {
                emitSelection()
            }
        }
    }

    private fun setupWheels() {
        binding.apply {
            styleWheel(wheelMonth)
            styleWheel(wheelTime)
        }
    }

    /**
     * An empty day list counts as one day, so loadTimes then starts at startMillis's hour.
     */
    private fun isSingleMonth() = monthItems.size == 1 || monthItems.isEmpty()

    private fun isTwoMonths() = monthItems.size == 2

    /**
     * One wheel entry; day entries carry their calendar year, while hour entries leave year at 0.
     */
    inner class TimeItem(var word: String, var year: Int = 0) : u1.a_2 {
        fun getYear2() = year
        override fun getPickerViewText(): String = word
    }

    private fun styleWheel(wheelView: WheelView) {
        wheelView.setItemsVisibleCount(7)
        wheelView.setCyclic(false)
        wheelView.setDividerColor(Color.parseColor("#CACED6"))
        wheelView.setAlphaGradient(true)
    }

    /**
     * Returns the start of the hour after startTime's hour. Example: 10:25:30 becomes
     * 11:00:00.000, and 10:00:00 becomes 11:00.
     */
    private fun computeStartTime(startTime: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Parses wheel text into epoch millis in the default time zone. Empty text, text not matching
     * the pattern, or an exception gives 0. Characters after the minutes, such as a trailing ":0",
     * are left unparsed.
     */
    private fun String.toDateTimeMillis(): Long {
        if (TextUtils.isEmpty(this)) {
            return 0
        }
        val pos = ParsePosition(0)
        return try {
            val dateTime: Date? = dateFormat.parse(this, pos)
            dateTime?.time ?: 0
        } catch (e: Exception) {
            Log.e("TimeAddPopupWindow", "strToDateLong2 fail.", e)
            0
        }
    }

    companion object {
        /**
         * Shared by all instances. Single-digit months, days and minutes still parse, because the
         * fields are separated by non-digits.
         */
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
    }

    /**
     * Hiding applies to both wheels. Showing reveals a wheel only once it has an adapter, and if
     * wheelMonth has none, wheelTime stays hidden too.
     */
    private fun setPickersVisible(visible: Boolean) {
        if (!isActive()) return
        if (visible && binding.wheelMonth.adapter == null) return
        binding.wheelMonth.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && binding.wheelTime.adapter == null) return
        binding.wheelTime.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Handles messages on the main looper and holds the popup weakly, so a queued message does not
     * keep a dismissed popup reachable. Its message reveals the wheels.
     */
    class DismissHandler(timeAddWindow: TimeAddPopupWindow) : Handler(Looper.getMainLooper()) {
        private val popupRef = WeakReference<TimeAddPopupWindow>(timeAddWindow)

        override fun handleMessage(msg: Message) {
            if (msg.what == 39009) {
                popupRef.get()?.let {
                    it.setPickersVisible(true)
                }
            }
        }
    }
}
