/*
 * Shows a vertically scrolling, month-by-month calendar in a seven-column grid and lets the user
 * pick one day or a start/end range. initDateList must run first: it inflates the layout, creates
 * the adapter and grid, and routes clicks to onClick and scrolling to updateMonthTitle.
 * initLimitDate then fills the adapter with days(), which emits a full-width month header followed
 * by blank and day cells padded so each week runs Monday to Sunday. Range state lives in
 * startDate/endDate; setState and clearState walk the adapter items between them by list index.
 * Results go to OnDateSelectListener in preference to the deprecated OnDateSelected.
 */
package com.telvito.selector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint({"SimpleDateFormat", "NotifyDataSetChanged"})
public class CalendarList extends FrameLayout {
    // Holds the item list every method reads; it is created in initDateList, so the other public
    // methods need that call first.
    CalendarAdapter adapter;
    RecyclerView recyclerView;
    // Range ends; setState and clearState locate them in adapter.data with indexOf, and endDate
    // stays null while only a start is chosen.
    private DateBean endDate;
    private DateBean startDate;
    // Parses the yyyy-MM-dd strings given to initLimitDate and formats the strings sent to the
    // deprecated OnDateSelected callback.
    private final SimpleDateFormat formatYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat formatYYYYMM = new SimpleDateFormat("yyyy-MM");
    // Format used only for the month title text in updateMonthTitle.
    private final SimpleDateFormat formatYYYYMMCN = new SimpleDateFormat("yyyy年MM月");
    private OnCancelSelect onCancelSelect;
    private OnDateSelected onDateSelected;
    // Epoch-millisecond hints from setSelectedDateParam; initLimitDate treats values of 0 or less
    // as unset when choosing the month to scroll to.
    private long selectedDate;
    private long startSelectedDate;
    private long endSelectedDate;
    private OnDateSelectListener onDateSelectListener;
    // Defaults to single-day picking; range picking needs
    // setDateSelectType(DATE_SELECT_SECTION_TYPE).
    protected int dateSelectType = DATE_SELECT_DAY_TYPE;
    public static final int DATE_SELECT_SECTION_TYPE = 1;// 时间段选择
    public static final int DATE_SELECT_DAY_TYPE = 2;// 时间点选择

    /**
     * 添加补位日期
     *
     * @param list  日期列表
     * @param count 补位天数
     * @param month 补位月份
     */
    private void addDatePlaceholder(List<DateBean> list, int count, String month) {
        // Blank cells carry only the month string, with no date or day text, so onClick ignores
        // them and setState skips them.
        for (int i = 0; i < count; i++) {
            DateBean dateBean = new DateBean();
            dateBean.setMonthStr(month);
            list.add(dateBean);
        }
    }

    /**
     * 清除相关处理
     */
    private void clearState() {
        // Resets only the items strictly between the two ends; callers reset the end items
        // themselves.
        if (this.endDate != null && this.startDate != null) {
            int indexStart = adapter.data.indexOf(this.startDate);
            int indexEnd = adapter.data.indexOf(this.endDate);
            for (int i = indexStart + 1; i < indexEnd; i++) {
                adapter.data.get(i).setItemState(DateBean.ITEM_STATE_NORMAL);
            }
        }
    }

    /**
     * 计算月份、日期数据
     *
     * @param startDay 开始日期
     * @param endDay   结束日期
     * @return 计算出的月份、补位、日期
     */
    private List<DateBean> days(String startDay, String endDay) {
        // Empty input yields an empty list; a parse error is logged and whatever was built before
        // the failure is returned.
        List<DateBean> days = new ArrayList<>();
        if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            return days;
        }
        try {
            Calendar calendar = Calendar.getInstance();// 日历实例
            Date endCanDate = formatYYYYMMDD.parse(endDay);// 可以选择的日期的最后一天
            calendar.setTime(formatYYYYMMDD.parse(startDay));// 设置开始日期
            // Starting from the 1st shows the whole first month, including days before startDay.
            calendar.set(Calendar.DATE, 1);// 设置为开始日期所在月的第一天
            Calendar preCalendar = Calendar.getInstance();// 用于遍历当前月每一天的日历实例
            // One header plus a month of cells per pass; a start on the 15th and an end on the 3rd
            // two months later give three months, because the loop compares each month's 1st with
            // the end day.
            while (calendar.getTimeInMillis() <= endCanDate.getTime()) {// 月份第一天的时间戳不大于可以选择的最后一天的时间戳
                DateBean monthBean = new DateBean();// 存储月份、日期信息的对象
                monthBean.setDate(calendar.getTime());// 设置日期
                monthBean.setMonthStr(formatYYYYMM.format(monthBean.getDate()));// 设置日期月份信息。参数是：yyyy-MM
                monthBean.setItemType(DateBean.item_type_month);// 设置类型为月份类型。月份类型只显示月份
                days.add(monthBean);
                preCalendar.setTime(calendar.getTime());// 设置为当前月份
                preCalendar.set(Calendar.DATE, 1);// 设置为当前月的第一天
                // From the 1st of a 30-day month, adding a month lands on the next 1st and
                // subtracting a day gives the 30th.
                preCalendar.add(Calendar.MONTH, 1); // 月数加一
                preCalendar.add(Calendar.DATE, -1);// 减一天，相当于获取当前月的最后一天日期
                Date monthEndDay = preCalendar.getTime();// 获取当前月的最后一天的日期
                preCalendar.set(Calendar.DATE, 1);// 设置为当前月的第一天
                while (preCalendar.getTimeInMillis() <= monthEndDay.getTime()) {// 未超过当前月的最后一天时，递加
                    // Blanks before the 1st equal its distance from Monday, e.g. a 1st on Thursday
                    // (5) gets 3 blanks for Monday to Wednesday; Monday (2) needs none, so it
                    // falls to default.
                    if (preCalendar.get(Calendar.DATE) == 1) {// 当月第一天之前按周一开始补位
                        // 周日,周一,周二,周三,周四,周五,周六对应的数字为1,2,3,4,5,6,7
                        switch (preCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case 1: // SUNDAY，周日
                                addDatePlaceholder(days, 6, monthBean.getMonthStr());
                                break;
                            case 3: // TUESDAY，周二
                                addDatePlaceholder(days, 1, monthBean.getMonthStr());
                                break;
                            case 4: // WEDNESDAY，周三
                                addDatePlaceholder(days, 2, monthBean.getMonthStr());
                                break;
                            case 5: // THURSDAY，周四
                                addDatePlaceholder(days, 3, monthBean.getMonthStr());
                                break;
                            case 6: // FRIDAY，周五
                                addDatePlaceholder(days, 4, monthBean.getMonthStr());
                                break;
                            case 7: // SATURDAY，周六
                                addDatePlaceholder(days, 5, monthBean.getMonthStr());
                                break;
                            default:
                                break;
                        }
                    }
                    DateBean date = new DateBean();
                    date.setDate(preCalendar.getTime());
                    // 获取当月的日期数字，转换为字符串
                    date.setDay(preCalendar.get(Calendar.DATE) + "");
                    date.setMonthStr(monthBean.getMonthStr());
                    days.add(date);
                    // Pads the last week out to Sunday, e.g. a last day on Friday (6) gets 2
                    // blanks; Sunday (1) needs none.
                    if (preCalendar.getTimeInMillis() == monthEndDay.getTime()) {// 当前日期为月份的最后一天时，补齐该周
                        switch (preCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case 2: // Monday，周一
                                addDatePlaceholder(days, 6, monthBean.getMonthStr());
                                break;
                            case 3: // TUESDAY，周二
                                addDatePlaceholder(days, 5, monthBean.getMonthStr());
                                break;
                            case 4: // WEDNESDAY，周三
                                addDatePlaceholder(days, 4, monthBean.getMonthStr());
                                break;
                            case 5: // THURSDAY，周四
                                addDatePlaceholder(days, 3, monthBean.getMonthStr());
                                break;
                            case 6: // FRIDAY，周五
                                addDatePlaceholder(days, 2, monthBean.getMonthStr());
                                break;
                            case 7: // SATURDAY，周六
                                addDatePlaceholder(days, 1, monthBean.getMonthStr());
                                break;
                            default:
                                break;
                        }
                    }
                    preCalendar.add(Calendar.DAY_OF_MONTH, 1); // 日数加一
                }
                // The calendar is kept on the 1st, so adding a month never overflows into the
                // month after.
                calendar.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {
            Log.e("CalendarList", "days error.", e);
        }
        return days;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onClick(DateBean dateBean) {// 不能点击的是月份类型，或者是空白位置布局
        if (dateBean.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(dateBean.getDay())) {
            return;
        }
        // In single-day mode with a listener the same Date is sent as start and end and no cell
        // state changes; without a listener the tap falls through to range handling.
        if (dateSelectType == DATE_SELECT_DAY_TYPE && this.onDateSelectListener != null) {// 单天选择
            Date date = new Date(dateBean.getDate().getTime());
            onDateSelectListener.selected(date,date);
            return;
        }
        // First tap of a range marks only the start.
        if (this.startDate == null) {
            this.startDate = dateBean;
            dateBean.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
        } else {
            if (this.endDate == null) {
                // Tapping the start again closes a one-day range, using a separate object that
                // copies its date, day and month.
                if (this.startDate == dateBean) {
                    // 只有开始日期没有结束日期，且本次点击日期与开始日期是同一天，
                    // 就把本次点击的日期设置为结束日期，使开始时间与结束时间是同一天。
                    this.endDate = new DateBean();
                    this.endDate.setDate(dateBean.getDate());
                    this.endDate.setDay(dateBean.getDay());
                    this.endDate.setMonthStr(dateBean.getMonthStr());
                    this.endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                    setState();
                    // With an OnDateSelectListener the method returns here, so the adapter refresh
                    // at the end is not reached; otherwise the deprecated callback gets yyyy-MM-dd
                    // strings.
                    if (this.onDateSelectListener != null) {
                        onDateSelectListener.selected(getStartDate(startDate.getDate().getTime()), getEndDate(endDate.getDate().getTime()));
                        return;
                    } else if (this.onDateSelected != null) {
                        //noinspection deprecation
                        onDateSelected.selected(formatYYYYMMDD.format(this.startDate.getDate()), formatYYYYMMDD.format(this.endDate.getDate()));
                    }
                } else {
                    // An earlier tap moves the start rather than forming a range, so the start
                    // never comes after the end.
                    if (dateBean.getDate().getTime() < this.startDate.getDate().getTime()) {
                        // 当前点击的日期早于开始日期，将开始日期设置为当前点击的日期
                        this.startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        this.startDate = dateBean;
                        this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    } else {
                        // A later tap closes the range and marks the days in between through
                        // setState.
                        this.endDate = dateBean;
                        this.endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                        setState();
                        if (this.onDateSelectListener != null) {
                            onDateSelectListener.selected(getStartDate(startDate.getDate().getTime()), getEndDate(endDate.getDate().getTime()));
                            return;
                        } else if (this.onDateSelected != null) {
                            //noinspection deprecation
                            onDateSelected.selected(formatYYYYMMDD.format(this.startDate.getDate()), formatYYYYMMDD.format(this.endDate.getDate()));
                        }
                    }
                }
            } else {
                // 开始日期和结束日期都不为空，此时说明用户正在对日期重新做调整，先清除状态，然后重新开始选择日期
                clearState();
                // Ends are reset after clearState because it clears only the items between them.
                this.startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                this.endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                this.startDate = dateBean;
                this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                this.endDate = null;
            }
        }
        // Redraws every cell, since a tap can change the state of many items.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置开始日期和结束日期之间的状态
     */
    private void setState() {
        // Marks only day items strictly between the two ends; this relies on adapter.data being in
        // date order, which days() produces.
        if (this.endDate == null || this.startDate == null) {
            return;
        }
        int indexStart = adapter.data.indexOf(this.startDate);
        int indexEnd = adapter.data.indexOf(this.endDate);
        for (int i = indexStart + 1; i < indexEnd; i++) {
            DateBean date = adapter.data.get(i);
            if (!TextUtils.isEmpty(date.getDay())) {// 只有数字字符串才设置
                date.setItemState(DateBean.ITEM_STATE_SELECTED);
            }
        }
    }

    /**
     * 根据位置更新月份标题
     */
    private void updateMonthTitle() {
        // Title follows the grid's visible range; without a GridLayoutManager there is nothing to
        // read.
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int begin = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int end = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Visible positions are -1 before layout or when the list is empty, so the title is left
        // unchanged.
        if (begin < 0 || begin >= adapter.data.size() || end < 0 || end >= adapter.data.size()) {
            return;
        }
        DateBean beginDataBean = adapter.data.get(begin);
        DateBean endDataBean = adapter.data.get(end);
        Date beginDate;
        Date endDate;
        // Day and header items carry a Date; blanks carry only the month string, which parses to
        // that month's 1st.
        if (beginDataBean.getDate() != null && endDataBean.getDate() != null) {
            beginDate = beginDataBean.getDate();
            endDate = endDataBean.getDate();
        } else if (!TextUtils.isEmpty(beginDataBean.monthStr) && !TextUtils.isEmpty(endDataBean.monthStr)) {
            beginDate = null;
            endDate = null;
            try {
                beginDate = formatYYYYMM.parse(beginDataBean.monthStr);
                endDate = formatYYYYMM.parse(endDataBean.monthStr);
            } catch (Exception e) {
                Log.e("CalendarList", "formatYYYYMM parse error.", e);
            }
        } else {
            return;
        }
        if (beginDate == null || endDate == null) {
            return;
        }
        // Shows the earlier of the two visible months, which is the top one because the list is
        // ascending.
        String suitableDate = beginDate.getTime() < endDate.getTime() ? formatYYYYMMCN.format(beginDate) : formatYYYYMMCN.format(endDate);
        TextView tvTitle = findViewById(R.id.tvMonthTitle);
        tvTitle.setText(suitableDate);
    }

    /**
     * 清除所有选择的日期点
     */
    public void clearAllSelectState() {
        // Clears cell states only; startDate and endDate still point at their old items.
        if (this.adapter != null) {
            for (DateBean dataSource : this.adapter.data) {
                dataSource.setItemState(DateBean.ITEM_STATE_NORMAL);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    public OnCancelSelect getOnCancelSelect() {
        return onCancelSelect;
    }

    public void initDateList(android.content.Context ctx) {
        // Inflated without attaching, then added explicitly, so findViewById below can find the
        // RecyclerView.
        View rootView = LayoutInflater.from(ctx).inflate(R.layout.item_calendar, this, false);
        addView(rootView);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter gets the current select type here; setDateSelectType calls the adapter, so
        // it must come after this method.
        adapter = new CalendarAdapter(dateSelectType);
        GridLayoutManager layoutManager = new GridLayoutManager(ctx, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header spans all 7 columns and every other cell takes 1, so with the padding
                // from days() each row is exactly one week.
                return DateBean.item_type_month == adapter.data.get(position).getItemType() ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateMonthTitle();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
        // Both strings are empty, so days() returns nothing and the list stays empty until
        // initLimitDate.
        adapter.data.addAll(days("", ""));
        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes adapter.data directly.
                onClick(adapter.data.get(position));
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initLimitDate(String startDay, String endDay) {
        java.text.DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        adapter.data.clear();
        List<DateBean> days = days(startDay, endDay);
        adapter.data.addAll(days);
        try {
            // The adapter receives the allowed bounds as epoch milliseconds; an unparsable string
            // is logged and the list built above stays in place.
            adapter.setDate(format1.parse(startDay).getTime(), format1.parse(endDay).getTime());
        } catch (ParseException e) {
            Log.e("CalendarList", "setDate error.", e);
        }
        // Target month: the single selected date, else the range start, else today.
        Date tempData = selectedDate > 0 ? new Date(selectedDate) : null;
        if (tempData == null && startSelectedDate > 0) {
            tempData = new Date(startSelectedDate);
        }
        if (tempData == null) {
            tempData = new Date();
        }

        for (int i = 0; i < days.size(); i++) {
            DateBean dataSourceBean = days.get(i);
            // Scrolls to the header whose year and month match the target; if none matches, the
            // list stays where it is.
            if (dataSourceBean.getDate() != null && DateBean.item_type_month == dataSourceBean.getItemType() && tempData.getYear() == dataSourceBean.getDate().getYear() && tempData.getMonth() == dataSourceBean.getDate().getMonth()) {
                recyclerView.scrollToPosition(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // Posted so the title is computed after layout, when visible positions are known.
        recyclerView.post(this::updateMonthTitle);
    }

    public void resetSelectDate(String startDay, String endDay) {
        java.text.DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        DateBean startBean = null, endBean = null;
        // Scanning from the end reaches the day cell for the 1st before its month header, which
        // holds the same date, so startBean gets the day cell.
        for (int i = adapter.data.size() - 1; i >= 0; i--) {
            Date currentDate = adapter.data.get(i).getDate();
            if (startBean == null && currentDate != null && format1.format(currentDate).equals(startDay)) {
                startBean = adapter.data.get(i);
            } else if (endBean == null && currentDate != null && adapter.data.get(i).getItemType() != DateBean.item_type_month && format1.format(currentDate).equals(endDay)) {
                //找到这个时间将这个时间的点变为最后选择的时间点样式。
                endBean = adapter.data.get(i);
            }
            // Stops as soon as both ends are found; if either date is missing from the list,
            // nothing changes and no callback fires.
            if (startBean != null && endBean != null) {
                break;
            }
        }
        if (startBean != null && endBean != null) {
            // Drops any earlier highlighting before the new ends are marked.
            this.clearAllSelectState();
            this.startDate = startBean;
            this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
            this.endDate = endBean;
            this.endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
            setState();
            // The Date listener takes precedence; it receives the start at midnight and the end at
            // the last millisecond of its day.
            if (this.onDateSelectListener != null) {
                onDateSelectListener.selected(getStartDate(startDate.getDate().getTime()), getEndDate(endDate.getDate().getTime()));
            } else if (this.onDateSelected != null) {
                //noinspection deprecation
                onDateSelected.selected(formatYYYYMMDD.format(this.startDate.getDate()), formatYYYYMMDD.format(this.endDate.getDate()));
            }
        }
    }

    public void setDateSelectType(int type) {
        this.dateSelectType = type;
        adapter.setDateSelectType(this.dateSelectType);
    }

    public void setOnCancelSelect(OnCancelSelect onCancelSelect) {
        this.onCancelSelect = onCancelSelect;
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    // Marks the first matching day item with the begin style only; startDate and endDate are left
    // untouched, so the next tap starts a range from scratch.
    public void setSelectDate(Date date) {
        for (DateBean dataSource : adapter.data) {
            Date tempData = dataSource.date;
            if (tempData == null) {
                continue;
            }
            if (tempData.getYear() == date.getYear() && dataSource.date.getMonth() == date.getMonth() && dataSource.date.getDate() == date.getDate() && dataSource.itemType == DateBean.item_type_day) {
                dataSource.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    // Read by initLimitDate, so set it before that call to steer the initial scroll.
    public void setSelectedDateParam(long selectedDate) {
        this.selectedDate = selectedDate;
    }

    // This overload registers the Date-based listener, which wins over OnDateSelected whenever
    // both are set.
    public void setOnDateSelected(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    // Only startSelectedDate is read by initLimitDate, as a fallback when no single date is set.
    public void setSelectedDateParam(long startSelectedDate, long endSelectedDate) {
        this.startSelectedDate = startSelectedDate;
        this.endSelectedDate = endSelectedDate;
    }

    public CalendarList(@NonNull Context context) {
        super(context);
    }

    public CalendarList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // One pass can match both ends on the same item when the dates are equal; the end style,
    // applied second, then wins on that cell.
    public void setSelectDate(Date beginDate, Date endDate) {
        DateBean beginDateBean = null, endDateBean = null;
        for (DateBean dataSource : adapter.data) {
            Date tempData = dataSource.date;
            if (tempData == null) {
                continue;
            }
            if (beginDateBean == null && dataSource.itemType == DateBean.item_type_day && tempData.getYear() == beginDate.getYear() && dataSource.date.getMonth() == beginDate.getMonth() && dataSource.date.getDate() == beginDate.getDate()) {
                dataSource.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                beginDateBean = dataSource;
            }
            if (endDateBean == null && dataSource.itemType == DateBean.item_type_day && dataSource.date.getYear() == endDate.getYear() && dataSource.date.getMonth() == endDate.getMonth() && dataSource.date.getDate() == endDate.getDate()) {
                dataSource.setItemState(DateBean.ITEM_STATE_END_DATE);
                endDateBean = dataSource;
            }
            if (beginDateBean != null && endDateBean != null) {
                break;
            }
        }
        // State is committed and the list redrawn only when both dates exist in the list.
        if (beginDateBean != null && endDateBean != null) {
            this.startDate = beginDateBean;
            this.endDate = endDateBean;
            setState();
            adapter.notifyDataSetChanged();
        }
    }

    public CalendarList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnDateSelectDismiss {
        void onDismiss();
    }

    /**
     * 结果返回
     */
    @Deprecated
    public interface OnDateSelected {
        /**
         * @param startDay 例如：2018-11-03
         * @param endDay   例如：2018-11-04
         */
        void selected(String startDay, String endDay);
    }

    // Preferred result callback: receives start and end as Date values normalised to day bounds.
    public interface OnDateSelectListener {
        void selected(Date startDate, Date endDate);
    }

    // Widens a day to its last millisecond in the default time zone, e.g. any time on a day
    // becomes 23:59:59.999 of it, so the end is inclusive.
    private Date getEndDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);//设置小时
        calendar.set(Calendar.MINUTE, 59);//设置分钟
        calendar.set(Calendar.SECOND, 59);//设置秒
        calendar.set(Calendar.MILLISECOND, 999);//设置毫秒
        return new Date(calendar.getTimeInMillis());
    }

    // Truncates to local midnight, e.g. 14:30 on a day becomes 00:00:00.000 of that day.
    private Date getStartDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);//设置小时
        calendar.set(Calendar.MINUTE, 0);//设置分钟
        calendar.set(Calendar.SECOND, 0);//设置秒
        calendar.set(Calendar.MILLISECOND, 0);//设置毫秒
        return new Date(calendar.getTimeInMillis());
    }
}
