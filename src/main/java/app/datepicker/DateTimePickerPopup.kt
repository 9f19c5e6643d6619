/*
 * Shows a dropdown popup with two wheels, one listing days from a start time up to today and one
 * listing whole hours for the chosen day, and reports the pick as a Date. The Builder passes
 * anchor, start time, listener and x offset to the constructor, which moves a start inside hour 23
 * to the next midnight and sizes the window. createContentView binds the wheels and buttons;
 * registerSwitchReceiver then calls initialize and shows the popup. initialize settles startTime
 * and currentTime, which bound both lists, and posts populateDates. populateDates and
 * populateHours fill dateItems and hourItems under the instance lock and hand them to the wheels
 * on the UI thread.
 */
package app.datepicker

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.contrarywind.view.WheelView
import com.cydatra.cxm.caixm.base.BasePopupWindow
import com.cydatra.cxm.caixm.databinding.BatchDatePickWindowBinding
import com.cydatra.cxm.caixm.utils.PrinterUtils

import app.supplier.PickerOption
import f0.a_2 as ListWheelAdapter

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 批量管理页-日期选择框
 */
class DateTimePickerPopup(
    activity: Activity, val anchorView: View?, startTime: Long, val listener: DateSelectionListener?,
    optionsMarker: OptionsMarker?, val xoff: Int
) : BasePopupWindow(activity) {

    /**
     * Set in createContentView and cleared in onDismiss; the wheel fields keep their own view
     * references.
     */
    private var binding: BatchDatePickWindowBinding? = null
    private lateinit var dateWheel: WheelView
    private lateinit var hourWheel: WheelView
    /**
     * Each tag is one day's midnight in millis, and list positions match dateWheel positions.
     */
    private val dateItems = ArrayList<PickerOption<Long>>()
    /**
     * Each tag is an hour from 0 to 23 for the day selected on dateWheel, and list positions match
     * hourWheel positions.
     */
    private val hourItems = ArrayList<PickerOption<Int>>()

    /**
     * Set once in initialize and used as the upper limit of both lists, so a popup left open past
     * the hour or past midnight keeps its earlier limits.
     */
    private var currentTime = 0L
    /**
     * This is never a real list position, so populateHours reads it as a request for hours 0 up to
     * the current hour; populateDates uses it for the first hour list.
     */
    private val todayIndex = -1

    /**
     * Always holds a value that went through adjustStartTime, so if its hour is 23 it falls on the
     * whole hour.
     */
    private var startTime = 0L

    /**
     * 构建日期选择框
     */
    class Builder(private val activity: Activity) {
        private var anchor: View? = null
        /**
         * A value of 0 makes initialize fall back to its default start.
         */
        private var time = 0L
        private var xoff = 0
        private var listener: DateSelectionListener? = null

        fun build(): DateTimePickerPopup {
            return DateTimePickerPopup(
                activity, anchor, time, listener,
                null, xoff
            )
        }

        fun setAnchor(anchor: View?): Builder {
            this.anchor = anchor
            return this
        }

        fun setListener(listener: DateSelectionListener?): Builder {
            this.listener = listener
            return this
        }

        fun setTime(time: Long): Builder {
            this.time = time
            return this
        }

        fun setXOffset(xoff: Int): Builder {
            this.xoff = xoff
            return this
        }
    }

    init {
        // adjustStartTime runs here, before initialize may replace a zero startTime with its
        // default; initialize adjusts that default itself.
        this.startTime = adjustStartTime(startTime)
        // Fixed sizes in dp, converted to pixels for the current screen density.
        width = PrinterUtils.dp2px(activity, 378.0f)
        height = PrinterUtils.dp2px(activity, 380.0f)
        isOutsideTouchable = true
    }

    /**
     * 处理日期。
     */
    @Synchronized
    private fun populateDates(startMillis: Long) {
        // The list is rebuilt from empty on each call; populateHours is synchronized on the same
        // instance, so neither method sees the other's half-built list.
        dateItems.clear()

        // The day is set to midnight so that every tag is the start of its day, and selectedDate
        // sets the hour on that midnight.
        val day = Calendar.getInstance()
        day.timeInMillis = startMillis
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)

        var today = Calendar.getInstance()
        today.timeInMillis = currentTime
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        // maxTime is today's midnight. today is then reset to now only to mark the "(今天)" item.
        val maxTime = today.timeInMillis
        today = Calendar.getInstance()

        // The day is advanced after each item is added. Items therefore run from the day of
        // startMillis up to today: start Jan 1 10:00 with today Jan 3 gives Jan 1 to Jan 3. A
        // start on today's date gives today only.
        while (day.timeInMillis <= maxTime) {
            // This compares against the real current time rather than currentTime, and is used
            // only for the label.
            val same = today[Calendar.YEAR] == day[Calendar.YEAR] && today[Calendar.MONTH] == day[Calendar.MONTH] &&
                    today[Calendar.DAY_OF_MONTH] == day[Calendar.DAY_OF_MONTH]
            // Calendar.MONTH counts from 0, hence the +1: a MONTH of 0 is shown as 1月.
            val txt = "%d年%d月%d日%s".format(
                Locale.getDefault(), day[Calendar.YEAR], day[Calendar.MONTH] + 1,
                day[Calendar.DAY_OF_MONTH], if (same) "(今天)" else ""
            )
            dateItems.add(PickerOption(day.timeInMillis, txt))
            day.add(Calendar.DATE, 1)
        }
        // The wheel gets the list on the UI thread and starts on its last item, which is today.
        runOnUiThread { applyDateAdapter() }

        // 获取小时数据集
        populateHours(todayIndex, false)
    }

    private fun applyDateAdapter() {
        dateWheel.adapter = ListWheelAdapter(dateItems)
        dateWheel.currentItem = (dateItems.size - 1)
    }

    @Synchronized
    private fun populateHours(dateIndex: Int, smartScroll: Boolean) {
        hourItems.clear()

        // 小时数据集，并矫正滚动到位
        if (dateIndex == todayIndex) {
            val nowCalendar = Calendar.getInstance()
            nowCalendar.timeInMillis = currentTime
            // The list runs from 0 to the hour of currentTime: at 14:05 it is 0:00 to 14:00.
            val max = nowCalendar[Calendar.HOUR_OF_DAY]
            for (i in 0..max) {
                hourItems.add(PickerOption(i, "$i:00"))
                if (i == max) {
                    break
                }
            }
        } else {
            // 根据日期(是否第一天/最后一天)，判断起始位置
            var index = 0
            var start = 0
            var end = 23

            val startCalendar = Calendar.getInstance()
            val nowCalendar = Calendar.getInstance()
            // The first date starts at the first whole hour at or after startTime. The last date
            // ends at the current hour, and other dates cover 0 to 23. With a single date, both
            // limits apply.
            if (dateIndex == 0) {
                startCalendar.timeInMillis = startTime
                // A startTime of 10:20 gives 11, so the first day offers 11:00 onward; 10:00:00
                // gives 10.
                index = firstAvailableHour(startCalendar)
            }
            if (dateIndex == dateItems.size - 1) {
                nowCalendar.timeInMillis = currentTime
                // At 14:05 the last day ends at 14:00.
                end = nowCalendar[Calendar.HOUR_OF_DAY]
            }
            // With a single date, a start of 10:20 and a current time of 10:40 give index 11 and
            // end 10, so start becomes 10 and the list is only 10:00.
            start = minOf(index, end)
            // start is capped at end, so the hour list keeps at least the end hour.
            if (start <= end) {
                for (i in start..end) {
                    hourItems.add(PickerOption(i, "$i:00"))
                    if (i == end) {
                        break
                    }
                }
            }
        }
        // As with dates, the wheel gets the new list on the UI thread and jumps to its last hour.
        runOnUiThread { applyHourAdapter() }
    }

    private fun applyHourAdapter() {
        hourWheel.adapter = ListWheelAdapter(hourItems)
        hourWheel.currentItem = hourItems.size - 1
    }
    // region 滚动数据
    private fun bindDateListener() {
        // Each date selection rebuilds the hour list for that date's position.
        dateWheel.setOnItemSelectedListener { index -> onDateScrolled(index) }
    }

    private fun onDateScrolled(dateIndex: Int) {
        populateHours(dateIndex, true)
    }
    // endregion
    // region 初始化
    private fun initialize() {

        if (startTime == 0L) {
            // 默认起始时间：当前时间往前 3631 天
            startTime = adjustStartTime(System.currentTimeMillis() - 313718400000L)
        }
        currentTime = System.currentTimeMillis()
        // This needs dateWheel and hourWheel, which createContentView assigns beforehand.
        styleWheels()
        // 开始时间不能比结束时间晚
        if (startTime > currentTime) {
            // On this path nothing is loaded and the listener is not bound; the popup shows a
            // toast and dismisses.
            runOnUiThread { showTimeError() }
            return
        }
        bindDateListener()
        // The listener is bound before the lists load, so selections made after loading are
        // handled.
        postRunnable { loadDatesFromStart() }
    }

    private fun showTimeError() {
        // A failure while showing the toast or dismissing is printed and not rethrown.
        try {
            showToast("请检查设备时间")
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绘制日期数据集
     */
    private fun loadDatesFromStart() {
        populateDates(startTime)
    }

    private fun styleWheels() {
        styleWheel(dateWheel)
        styleWheel(hourWheel)
    }

    // endregion
    // region 获取各类数据
    fun isOnTheHour(calendar: Calendar): Boolean {
        // Milliseconds are not checked, so 10:00:00.500 counts as on the hour.
        return calendar[Calendar.MINUTE] == 0 && calendar[Calendar.SECOND] == 0
    }


    /**
     * 校正开始时间：23点后且非整点时顺延至次日零点
     */
    fun adjustStartTime(start: Long): Long {
        var adjusted = start

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = adjusted
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // Only hour 23 qualifies: 23:15 becomes 00:00 of the next day, while 23:00:00 and 22:59
        // are returned unchanged.
        if (hour > 22) {
            if (!isOnTheHour(calendar)) {
                calendar.add(Calendar.DATE, 1)
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0

                adjusted = calendar.timeInMillis
            }
        }
        return adjusted
    }

    /**
     * 计算最近的整点小时
     */
    fun firstAvailableHour(calendar: Calendar): Int {
        val isOnTheHour = isOnTheHour(calendar)
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        // For a time in hour 23 past the hour this would return 24; adjustStartTime keeps
        // startTime out of that case.
        return if (isOnTheHour) currentHour else currentHour + 1
    }

    private fun styleWheel(view: WheelView) {
        // The wheel shows seven rows, stops at the ends of the list instead of wrapping, and fades
        // rows toward its edges.
        view.setItemsVisibleCount(7)
        view.setCyclic(false)
        view.setDividerColor(Color.parseColor("#CACED6"))
        view.setAlphaGradient(true)
    }
    // endregion
    // region 事件处理
    override fun registerSwitchReceiver() {
        super.registerSwitchReceiver()
        // initialize runs before the popup is shown. showAsDropDown then places the popup below
        // anchorView, shifted by xoff and raised by 2 dp.
        initialize()
        showAsDropDown(anchorView, xoff, PrinterUtils.dp2px(context, 2.0f) * -1)
    }

    fun cancel() {
        dismiss()
    }

    fun confirm() {
        // 通知选中的时间
        listener?.onDateSelected(selectedDate)
        dismiss()
    }

    /**
     * Joins the selected date's midnight tag with the selected hour: a day's midnight and hour 14
     * give 14:00:00.000 of that day.
     */
    val selectedDate: Date
        get() {
            // 取年月日
            val date = dateItems[dateWheel.currentItem].tag
            // 取小时
            val hour = hourItems[hourWheel.currentItem].tag
            val calendar = Calendar.getInstance()

            calendar.timeInMillis = date
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar.time
        }
    private fun onCancelClicked(view: View) {
        cancel()
    }

    private fun onConfirmClicked(view: View) {
        confirm()
    }

    // endregion
    interface OptionsMarker

    interface DateSelectionListener  {
        /**
         * Receives a Date whose minutes, seconds and milliseconds are always zero.
         */
        fun onDateSelected(selectedDate: Date)
    }


    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }


    override fun createContentView(inflater: LayoutInflater): View {
        // The !! uses below rely on binding having just been assigned here.
        binding = BatchDatePickWindowBinding.inflate(inflater)

        // 绑定视图组件
        this.dateWheel = binding!!.monthWheel
        this.hourWheel = binding!!.timeWheel

        // Cancel only dismisses; sure passes selectedDate to the listener first and then
        // dismisses.
        binding!!.cancelText.setOnClickListener {
            onCancelClicked(it)
        }

        binding!!.sureText.setOnClickListener {
            onConfirmClicked(it)
        }
        return binding!!.root
    }
}
