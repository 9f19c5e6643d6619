/*
 * Lets the user pick a day and an hour between the whole hour after the target time and now, using
 * two wheels in a popup dropped below the anchor. The init block derives startTime, and
 * registerSwitchReceiver builds the picker and shows the popup. A posted task then fills the day
 * list, which fills the hour list, and a main-looper Handler message finally makes the wheels
 * visible. Every wheel change sends the chosen time to callBack.startCountdown and the confirm
 * button sends it to updateCountdown. Any dismissal without confirming calls stopCountdown, then
 * dismissCallBack.onDismiss2.
 */
package app.popup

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
 * 显示在锚点按钮下方的日期与小时选择弹窗
 */
class TimePickerPopup(
    activity: Activity,
    private val anchor: View,  // 选择时间点击的按钮
    private val targetTime: Long,
    private val callBack: CountdownListener,
    private val dismissCallBack: DismissCallback
) : ViewBindingPopup<ViewTimeAddPopupBinding>(activity) {

    /**
     * The whole hour after targetTime; it is the first selectable moment and the first day of the
     * day list.
     */
    private var startTime: Long = 0
    /**
     * A clock snapshot taken once in initPicker; it bounds both lists, so hours that pass while
     * the popup is open are not added.
     */
    private var currentTime: Long = 0
    /**
     * Set to true only by confirmSelection; onDismiss reads it to decide whether to stop the
     * countdown.
     */
    private var confirmed = false
    /**
     * True when startTime falls in a different calendar year than now; in that case each day
     * item's text includes the year.
     */
    private val sameYear: Boolean
    /**
     * One entry per calendar day from startTime's day to today, oldest first; timeItems holds the
     * hours of the selected day.
     */
    private val monthItems: MutableList<u1.a_2> = ArrayList()
    private val timeItems: MutableList<u1.a_2> = ArrayList()
    private val handler: TimeHandler

    /**
     * Runs on the main looper and holds the popup only through a WeakReference, so a pending
     * message does not keep a dismissed popup reachable; if the popup is gone, the message does
     * nothing.
     */
    private class TimeHandler(popup: TimePickerPopup): Handler(Looper.getMainLooper()){
        private val popupRef = WeakReference(popup)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SHOW_WHEEL_VIEW -> popupRef.get()?.apply {
                    setWheelsVisible(true)
                }
            }
        }

    }

    init {
        // Example: a targetTime of 10:25 gives a startTime of 11:00 the same day, and 23:40 rolls
        // over to 00:00 on the next day.
        startTime = calcInitialTime(targetTime)
        val date = Date()
        val startDate = Date(startTime)
        sameYear = date.year != startDate.year
        // The 238dp width is reused for the horizontal offset in registerSwitchReceiver.
        width = PrinterUtils.dp2px(activity, 238f)
        height = PrinterUtils.dp2px(activity, 290f)
        isOutsideTouchable = true
        handler = TimeHandler(this)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun calcInitialTime(time: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = time
            add(Calendar.HOUR_OF_DAY, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    override fun registerSwitchReceiver() {
        super.registerSwitchReceiver()
        initPicker()
        // Shifts left by the popup width minus the anchor width so the popup's right edge lines up
        // with the anchor's right edge, 2dp below it. Example: a 100px anchor and a 476px popup
        // give an x offset of -376px.
        val offsetX = -PrinterUtils.dp2px(context, 238f) + anchor.measuredWidth
        showAsDropDown(anchor, offsetX, PrinterUtils.dp2px(context, 2f))
    }

    private fun initPicker() {
        // The wheels stay hidden until the Handler message that follows the first hour fill, so
        // they are not shown empty or half-filled.
        setWheelsVisible(false)
        // 未设置起始时间时，默认从3650天前开始
        if (startTime == 0L) startTime = System.currentTimeMillis() - 315360000000L
        currentTime = System.currentTimeMillis()
        // A target time later than the clock is treated as a device time error: a tip is shown and
        // the popup dismisses, without building wheels or click listeners.
        if (targetTime > currentTime) {
            runOnUiThread { showDeviceTimeError(this) }
            return
        }
        styleWheels()
        bindWheelListeners()
        // Building goes through postRunnable; buildMonthItems and buildTimeItems are synchronized,
        // and every adapter change goes back through runOnUiThread.
        postRunnable { rebuildMonths(this) }
        // Cancel calls stopCountdown directly, and onDismiss calls it again because confirmed is
        // false.
        binding.cancel.setOnClickListener {
            callBack.stopCountdown()
            cancelSelection()
        }
        binding.sure.setOnClickListener {
            confirmSelection()
        }
    }

    private fun cancelSelection() {
        confirmed = false
        dismiss()
    }

    private fun confirmSelection() {
        confirmed = true
        if(isActive()) {
            // An out-of-range day index, for example when the day list is empty, only dismisses,
            // without calling updateCountdown.
            if (binding.wheelMonth.currentItem >= monthItems.size) {
                dismiss()
                return
            }
            val year = (monthItems[binding.wheelMonth.currentItem] as TimeItem).year
            val monthDay = monthItems[binding.wheelMonth.currentItem].pickerViewText
            val time = timeItems[binding.wheelTime.currentItem].pickerViewText
            // Day items that already carry the year are used as they are; otherwise the item's
            // year is prepended. Example: year 2024, "5月3日" and hour "14" give "2024年5月3日 14:0:0",
            // which parseToMillis reads as 14:00 on that day, ignoring the trailing ":0".
            val formattedTime = if (monthDay.contains("年")) {
                String.format(Locale.getDefault(), "%s %s:%d:%d", monthDay, time, 0, 0)
            } else {
                String.format(Locale.getDefault(), "%d年%s %s:%d:%d", year, monthDay, time, 0, 0)
            }
            // confirmed is already true at this point, so the dismiss that follows does not stop
            // the countdown.
            callBack.updateCountdown(formattedTime.parseToMillis())
        }
        dismiss()
    }

    private fun styleWheels() {
        styleWheel(binding.wheelMonth)
        styleWheel(binding.wheelTime)
    }

    private fun styleWheel(view: WheelView) {
        view.apply {
            setItemsVisibleCount(7)
            setCyclic(false)
            setDividerColor(Color.parseColor("#CACED6"))
            setAlphaGradient(true)
        }
    }

    private fun bindWheelListeners() {
        binding.wheelMonth.setOnItemSelectedListener { index -> onMonthSelected(this, index) }
        binding.wheelTime.setOnItemSelectedListener { index -> onTimeSelected(this, index) }
    }

    /**
     * Does nothing when the binding is not active. When showing, a wheel becomes visible only once
     * it has an adapter, and a month wheel without an adapter also keeps the hour wheel hidden;
     * hiding applies to both wheels.
     */
    private fun setWheelsVisible(visible: Boolean) {
        if(!isActive()) return
        if (visible && binding.wheelMonth.adapter == null) return
        binding.wheelMonth.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && binding.wheelTime.adapter == null) return
        binding.wheelTime.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun scheduleWheelShow() {
        // Removing earlier messages first keeps at most one show request pending.
        handler.removeMessages(MSG_SHOW_WHEEL_VIEW)
        val msg = Message().apply {
            what = MSG_SHOW_WHEEL_VIEW
        }
        handler.sendMessage(msg)
    }

    /**
     * Adds one item per calendar day, from the day of time up to the day containing currentTime;
     * after the first item, the calendar jumps to midnight of the next day. Example: a start of
     * 05-01 11:00 and a now of 05-03 09:30 give three items (5月1日, 5月2日, 5月3日). If time is not
     * before currentTime, the list stays empty.
     */
    @Synchronized
    private fun buildMonthItems(time: Long) {
        monthItems.clear()
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        while (calendar.timeInMillis < currentTime) {
            val item = if (sameYear) {
                TimeItem(String.format(Locale.getDefault(), "%d年%d月%d日", calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]), calendar[Calendar.YEAR])
            } else {
                TimeItem(String.format(Locale.getDefault(), "%d月%d日", calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]), calendar[Calendar.YEAR])
            }
            monthItems.add(item)
            calendar.apply {
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
        }
        // The month adapter selects the last day, today, and the following call fills the hours
        // for that same day with monthIndex -1.
        runOnUiThread { updateMonthAdapter(this) }
        buildTimeItems(-1, false)
    }

    /**
     * monthIndex -1 is the initial fill for the last day and does not notify; other values come
     * from the month wheel's listener.
     */
    @Synchronized
    private fun buildTimeItems(monthIndex: Int, notify: Boolean) {
        timeItems.clear()
        if (monthIndex == -1) {
            val startCal = Calendar.getInstance()
            val currentCal = Calendar.getInstance().apply { timeInMillis = currentTime }
            // On the -1 path the selected day is today, so hours run from startTime's hour when
            // there is only one day, and from 0 otherwise, up to the current hour.
            val startHour = if (isSingleDay) {
                startCal.timeInMillis = startTime
                startCal[Calendar.HOUR_OF_DAY]
            } else {
                0
            }
            val currentHour = currentCal[Calendar.HOUR_OF_DAY]
            // Example: a target of 10:25 gives a start of 11:00; at 10:40 the day list is empty,
            // so startHour 11 exceeds currentHour 10, the hour-limit tip shows and the popup
            // dismisses with its wheels still hidden.
            if (startHour > currentHour) {
                runOnUiThread { showHourLimitError(this) }
                return
            }
            for (hour in startHour..currentHour) {
                timeItems.add(TimeItem(String.format("%02d", hour)))
            }
        } else {
            val startCal = Calendar.getInstance()
            val currentCal = Calendar.getInstance()
            val startHour: Int
            val endHour: Int
            // The first day starts at startTime's hour and the last day ends at the current hour,
            // while days in between offer 0 to 23. With one day both limits apply; with two days
            // the index picks which limit applies.
            if (isSingleDay) {
                startCal.timeInMillis = startTime
                currentCal.timeInMillis = currentTime
                startHour = startCal[Calendar.HOUR_OF_DAY]
                endHour = currentCal[Calendar.HOUR_OF_DAY]
            } else if (isTwoDays) {
                if (monthIndex == 0) {
                    startCal.timeInMillis = startTime
                    startHour = startCal[Calendar.HOUR_OF_DAY]
                    endHour = 23
                } else {
                    currentCal.timeInMillis = currentTime
                    startHour = 0
                    endHour = currentCal[Calendar.HOUR_OF_DAY]
                }
            } else if (monthIndex == 0) {
                startCal.timeInMillis = startTime
                startHour = startCal[Calendar.HOUR_OF_DAY]
                endHour = 23
            } else if (monthIndex == monthItems.size - 1) {
                currentCal.timeInMillis = currentTime
                startHour = 0
                endHour = currentCal[Calendar.HOUR_OF_DAY]
            } else {
                startHour = 0
                endHour = 23
            }
            for (hour in startHour..endHour) {
                timeItems.add(TimeItem(String.format("%02d", hour)))
            }
        }
        runOnUiThread { updateTimeAdapter(this, notify, monthIndex) }
    }

    /**
     * An empty day list also counts as a single day, which sends the -1 path into the
     * startTime-hour check.
     */
    private val isSingleDay: Boolean
        get() = monthItems.size == 1 || monthItems.isEmpty()

    private val isTwoDays: Boolean
        get() = monthItems.size == 2

    private fun notifySelected() {
        try {
            // Any failure, such as an index out of range on an empty list, is caught and printed,
            // so no countdown starts.
            if (!isShowing()) return
            val year = (monthItems[binding.wheelMonth.currentItem] as TimeItem).year
            val monthDay = monthItems[binding.wheelMonth.currentItem].pickerViewText
            val time = timeItems[binding.wheelTime.currentItem].pickerViewText
            val formattedTime = if (monthDay.contains("年")) {
                String.format(Locale.getDefault(), "%s %s:%d:%d", monthDay, time, 0, 0)
            } else {
                String.format(Locale.getDefault(), "%d年%s %s:%d:%d", year, monthDay, time, 0, 0)
            }
            // Runs on every month or hour change, so the countdown follows the wheels before
            // confirm.
            callBack.startCountdown(formattedTime.parseToMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any dismissal not made through confirmSelection, including cancel and both error tips, stops
     * the countdown; dismissCallBack runs after the base handling.
     */
    override fun onDismiss() {
        if(!confirmed) callBack.stopCountdown()
        super.onDismiss()
        dismissCallBack.onDismiss2()
    }

    /**
     * year defaults to 0; only day items pass one, and only day items are cast back to read it.
     */
    private class TimeItem(private val word: String, val year: Int = 0): u1.a_2 {
        override fun getPickerViewText(): String = word
    }

    private fun String.parseToMillis(): Long {
        // Empty text, text DATE_FORMAT cannot parse and any exception all give 0L.
        if (TextUtils.isEmpty(this)) return 0L
        return try {
            DATE_FORMAT.parse(this, ParsePosition(0))?.time ?: 0L
        } catch (e: Exception) {
            Log.e("TimeAddPopupWindow", "strToDateLong2 fail.", e)
            0L
        }
    }

    companion object {
        private const val MSG_SHOW_WHEEL_VIEW = 39009
        /**
         * Shared by every popup; parsing stops after the minutes and uses the default time zone.
         */
        @SuppressLint("SimpleDateFormat")
        private val DATE_FORMAT = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

        private fun showDeviceTimeError(popup: TimePickerPopup) {
            try {
                popup.showMessageTip("请检查设备时间")
                popup.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun rebuildMonths(popup: TimePickerPopup) {
            popup.buildMonthItems(popup.startTime)
        }

        private fun updateMonthAdapter(popup: TimePickerPopup) {
            // Does nothing when bindingOrNull returns null.
            popup.bindingOrNull?.wheelMonth?.apply {
                setAdapter(f0.a_2(popup.monthItems))
                // Selects the last day, today, to match the hours built with monthIndex -1.
                currentItem = popup.monthItems.size - 1
            }
        }

        private fun updateTimeAdapter(popup: TimePickerPopup, notify: Boolean, monthIndex: Int) {
            if (popup.isActive()) {
                popup.binding.wheelTime.apply {
                    setAdapter(f0.a_2(popup.timeItems))
                    // Selects the latest hour of the list.
                    currentItem = popup.timeItems.size - 1
                    if (notify) popup.notifySelected()
                    // Only the initial fill reveals the wheels; later rebuilds leave visibility as
                    // it is.
                    if (monthIndex == -1) popup.scheduleWheelShow()
                }
            }
        }

        private fun showHourLimitError(popup: TimePickerPopup) {
            try {
                popup.showMessageTip("交账一小时内不支持选择时间")
                popup.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onMonthSelected(popup: TimePickerPopup, index: Int) {
            popup.buildTimeItems(index, true)
        }

        /**
         * index is unused; notifySelected reads both wheels' current items instead.
         */
        private fun onTimeSelected(popup: TimePickerPopup, index: Int) {
            popup.notifySelected()
        }
    }
}
