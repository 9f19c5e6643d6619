/*
 * A dropdown date picker popup: the constructor copies the request's settings and builds the view,
 * preselecting request dates and, when enabled, wiring quick-pick buttons. Every setter forwards
 * to the calendar found in the layout, so set listeners after construction and before showing.
 * Week and month picks reset the calendar's range, while today and tomorrow report straight to
 * dateSelectListener. Each close of the window runs onDismiss, which relays to dismissListener.
 */
package app.date.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.util2.DateUtils
import com.telvito.selector.CalendarList
import com.telvito.selector.OnCancelSelect
import com.cydatra.cxm.caixm.R
import java.util.Calendar
import java.util.Date

open class DateSelectorPopup(context: Context, private val request:DateSelectorProps):PopupWindow.OnDismissListener {
    private var dateSelectType:Int=0
    private var limitStartDate:String=""
    private var limitEndDate:String=""
    /**
     * When above zero, this sets the layout width and the window width, which adds
     * common_length_size_20 to it; zero or less keeps the fixed common_length_size_428 width.
     */
    private val limitWidth:Int

    /**
     * Adds common_length_size_50 to the window height and turns on the quick-pick rows.
     */
    private val showPrepareData :Boolean
    /**
     * 选择日期
     */
    private var calendarList:CalendarList?=null
    private var popupWindow: PopupWindow?=null
    /**
     * 关闭的事件
     */
    private var dismissListener:CalendarList.OnDateSelectDismiss?=null
    /**
     * Kept so the today and tomorrow picks can report; these buttons do nothing until
     * setDateSelectListener is called.
     */
    private var dateSelectListener:CalendarList.OnDateSelectListener?=null
    init {
        dateSelectType=request.dateSelectType
        limitStartDate=request.limitStartDate
        limitEndDate=request.limitEndDate
        limitWidth=request.limitWidth

        showPrepareData=request.showPrepareData
        initView(context)
    }


    fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // 引入窗口配置文件


        val layout = inflater.inflate(R.layout.popuwind_date_selector, null)
        // The width is written back only when the inflated view already has layout params.
        if (limitWidth>0) {
            var lp = layout.layoutParams
            lp?.width = limitWidth
            if (null != lp) {
                layout.layoutParams = lp
            }
        }

        val timeList = layout.findViewById<CalendarList>(R.id.clDate)
        calendarList = timeList
        // All of this is skipped when the layout has no clDate calendar, which leaves calendarList
        // null so later setters do nothing.
        timeList?.let {
            timeList.initDateList(context)
            timeList.setDateSelectType(dateSelectType)
            // A single date takes priority; a range is used only when start and end are both above
            // zero, and all values are epoch milliseconds.
            if (request.singleDate>0){
                timeList.setSelectedDateParam(request.singleDate)
            }else if (request.startDate>0&&request.endDate>0){
                timeList.setSelectedDateParam(request.startDate,request.endDate)
            }
            timeList.initLimitDate(limitStartDate,limitEndDate)

            if (request.singleDate>0){
                timeList.setSelectDate(Date(request.singleDate))
            }else if (request.startDate>0&&request.endDate>0){
                timeList.setSelectDate(Date(request.startDate),Date(request.endDate))
            }


            timeList.setOnCancelSelect(OnCancelSelect{
                dismissPopup()
            })

        }

        var visiblePrepare=View.GONE
        var visiblePrepare4Single=View.GONE
        // Range picks (week, month) show unless selectMode is 1 or dateSelectType is 2; otherwise
        // the today and tomorrow row shows, and a null selectMode counts as not 1.
        if (showPrepareData) {
            if (1 != request.selectMode && 2 != request.dateSelectType) {
                visiblePrepare = View.VISIBLE
            } else {
                visiblePrepare4Single = View.VISIBLE
            }
        }

        layout.findViewById<View>(R.id.layoutPrepare).visibility=visiblePrepare
        layout.findViewById<View>(R.id.layoutPrepare4Single).visibility=visiblePrepare4Single


        if (showPrepareData) {
            if (1 != request.selectMode && 2 != request.dateSelectType) {
                layout.findViewById<View>(R.id.tvWeek).setOnClickListener{
                    val date=Calendar.getInstance()
                    val startDate=DateUtils.formatDate(date.timeInMillis)
                    // Lenient Calendar rolls back across month ends, so on 3 March DATE -3 becomes
                    // 25 February; the earlier date goes first, so on the 15th the range is the
                    // 9th to the 15th, seven days.
                    date.set(Calendar.DATE,date.get(Calendar.DATE)-6)
                    val endDate=DateUtils.formatDate(date.timeInMillis)
                    resetSelectDate(endDate!!,startDate!!)
                }
                layout.findViewById<View>(R.id.tvMonth).setOnClickListener{
                    val date=Calendar.getInstance()
                    val startDate=DateUtils.formatDate(date.timeInMillis)
                    // Same pattern over 30 days: on the 30th the range starts on the 1st.
                    date.set(Calendar.DATE,date.get(Calendar.DATE)-29)
                    val endDate=DateUtils.formatDate(date.timeInMillis)
                    resetSelectDate(endDate!!,startDate!!)
                }
            }else {
                // 选择今天
                layout.findViewById<View>(R.id.tvToday).setOnClickListener{
                    val selectDate=Calendar.getInstance().time
                    // Skips the calendar and reports today as both start and end.
                    dateSelectListener?.selected(selectDate,selectDate)
                }
                // 选择明天
                layout.findViewById<View>(R.id.tvTomorrow).setOnClickListener{
                    val date=Calendar.getInstance()
                    date.add(Calendar.DATE,1)
                    val selectDate=date.time
                    dateSelectListener?.selected(selectDate,selectDate)
                }
            }
        }

        val width =if (limitWidth>0)limitWidth+ context.resources.getDimension(R.dimen.common_length_size_20).toInt()
        else context.resources.getDimension(R.dimen.common_length_size_428).toInt()
        val height = context.resources.getDimension(R.dimen.common_length_size_420).toInt()+
                if (showPrepareData) context.resources.getDimension(R.dimen.common_length_size_50).toInt() else 0
        popupWindow = PopupWindow(layout, width, height)
        //设置动画
        popupWindow?.animationStyle = R.style.popmenu_animation
        // 可聚集
        popupWindow?.isFocusable = true
        // 设置允许在外点击消失
        popupWindow?.isOutsideTouchable = true
        //popupwindow消失回调
        popupWindow?.setOnDismissListener(this)
    }


    /**
     * Registered on the calendar only and not stored, so it is lost if initView runs again and the
     * today and tomorrow picks never call it.
     */
    fun setOnDateSelected(onDateSelected: CalendarList.OnDateSelected){
        calendarList?.setOnDateSelected(onDateSelected)
    }

    fun setDismissListener(listener:CalendarList.OnDateSelectDismiss?){
        dismissListener=listener
    }


    override fun onDismiss() {
        dismissListener?.onDismiss()
    }

    fun resetSelectDate(start:String?,end:String?){
        calendarList?.resetSelectDate(start,end)
    }

    fun showAsDropDown(anchor:View){
        showAsDropDownWithOffset(anchor,0,0)
    }

    fun showAsDropDownWithOffset(anchor:View,xOffset:Int,yOffset:Int){
        // The x offset is moved left by common_length_size_10, so passing 0 places the popup that
        // much left of the anchor's edge.
        val offseX=xOffset-anchor.context.resources.getDimension(R.dimen.common_length_size_10).toInt()
        popupWindow?.showAsDropDown(anchor,offseX,yOffset)
    }

    fun showAsDropDownWithOffsetAndGravity(anchor:View,xOffset:Int,yOffset:Int,gravity: Int){
        val offseX=xOffset-anchor.context.resources.getDimension(R.dimen.common_length_size_10).toInt()
        popupWindow?.showAsDropDown(anchor,offseX,yOffset,gravity)
    }

    fun setDateSelectListener(listener:CalendarList.OnDateSelectListener?){
        dateSelectListener=listener
        // Also registers on the calendar, so one listener gets both calendar picks and the today
        // and tomorrow picks.
        calendarList?.setOnDateSelected(dateSelectListener)
    }

    fun dismissPopup(){
        if (popupWindow!=null&&popupWindow?.isShowing!!){
            popupWindow?.dismiss()
        }
    }

    fun clearSelection(){
        calendarList?.clearAllSelectState()
    }

}
