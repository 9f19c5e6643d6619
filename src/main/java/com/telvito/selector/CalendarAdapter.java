/*
 * Shows a scrollable calendar as one flat list of DateBean entries in which month headers and day
 * cells are interleaved, the view type coming from each entry's item type. Binding a day cell
 * paints it by its selection state, dims it when it falls outside the optional limit window, and
 * shows a marker on today's date. Clicks on either kind of cell go to one registered listener with
 * the cell's position, but day clicks outside the window or on entries with no date are dropped.
 */
package com.telvito.selector;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Month header text: a four-digit year, then a two-digit month, each followed by its Chinese
     * unit character.
     */
    private final SimpleDateFormat formatYYYYMMCN = new SimpleDateFormat("yyyy年MM月");
    /**
     * Indexed by adapter position; each entry's item type decides which holder is created for it.
     */
    ArrayList<DateBean> data = new ArrayList<>();
    private OnRecyclerviewItemClick onRecyclerviewItemClick;
    /**
     * A value of 2 hides the start and end labels on the range endpoints; any other value shows
     * them.
     */
    private int dateSelectType;
    /**
     * Inclusive bounds in epoch milliseconds; they apply only when both are nonzero, so leaving
     * either at 0 turns the limit off.
     */
    long limitStartDate, limitEndDate; //限制时间

    public CalendarAdapter(int dateSelectType) {
        this.dateSelectType = dateSelectType;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
        return onRecyclerviewItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateBean bean = data.get(position);
        if (holder instanceof MonthViewHolder) { //月
            ((MonthViewHolder) holder).tv_month.setText(formatYYYYMMCN.format(bean.getDate()));
        } else { //天
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            dayViewHolder.tv_day.setText(bean.getDay());
            // Holders are recycled, so the label is hidden first; otherwise a label from an
            // earlier bind could stay on a cell that is not an endpoint.
            dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
            if (bean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE || bean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                //选中状态
                dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#01B755"));
                dayViewHolder.tv_day.setTextColor(Color.WHITE);
                // The endpoint colours above still apply here; only the text label changes with
                // the select type.
                if (dateSelectType == 2) {
                    dayViewHolder.tv_check_in_check_out.setVisibility(View.GONE);
                    dayViewHolder.tv_check_in_check_out.setText("");
                } else {
                    if (bean.getItemState() == DateBean.ITEM_STATE_END_DATE) {
                        dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                        dayViewHolder.tv_check_in_check_out.setText("结束");
                    } else {
                        dayViewHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                        dayViewHolder.tv_check_in_check_out.setText("开始");
                    }
                }
            } else if (bean.getItemState() == DateBean.ITEM_STATE_SELECTED) {
                //选中范围内容
                dayViewHolder.itemView.setBackgroundColor(Color.parseColor("#E7F8EF"));
                dayViewHolder.tv_day.setTextColor(Color.parseColor("#04BF53"));
            } else {
                // Resetting both colours is needed for recycled holders that were last bound as
                // selected cells.
                dayViewHolder.itemView.setBackgroundColor(Color.WHITE);
                dayViewHolder.tv_day.setTextColor(Color.BLACK);
            }
            if (bean.getDate() != null) {
                long datetime = bean.getDate().getTime();
                // This runs after the state colours, so the grey text overrides them, even the
                // white text of an endpoint. With limits 1000 and 5000, a day at 6000 is greyed
                // out and a day at 3000 keeps its colour.
                if (limitStartDate != 0 && limitEndDate != 0) {
                    if (datetime >= limitStartDate && datetime <= limitEndDate) {
                    } else {
                        dayViewHolder.tv_day.setTextColor(Color.parseColor("#BDC4CE"));
                    }
                }
            }


            Date date = bean.getDate();
            if (date != null) {
                // Compares only year, month and day with the current time in the default time
                // zone, so the marker appears on today's cell alone.
                Calendar calendar = Calendar.getInstance();
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.setTime(date);
                if (calendar.get(Calendar.DAY_OF_MONTH) == selectCalendar.get(Calendar.DAY_OF_MONTH)
                        && calendar.get(Calendar.MONTH) == selectCalendar.get(Calendar.MONTH)
                        && calendar.get(Calendar.YEAR) == selectCalendar.get(Calendar.YEAR)) {
                    dayViewHolder.viewToday.setVisibility(View.VISIBLE);
                } else {
                    dayViewHolder.viewToday.setVisibility(View.GONE);
                }
            } else {
                dayViewHolder.viewToday.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == DateBean.item_type_day) { //天
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
            DayViewHolder dayViewHolder = new DayViewHolder(inflate);
            dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at creation,
                    // because the holder may have been rebound to another entry since then.
                    DateBean dateBean = data.get(dayViewHolder.getLayoutPosition());
                    if (dateBean.getDate() != null) {
                        long datetime = dateBean.getDate().getTime();
                        // The same window rule as in binding: a click on a greyed day returns
                        // without notifying the listener.
                        if (limitStartDate != 0 && limitEndDate != 0) {
                            if (datetime >= limitStartDate && datetime <= limitEndDate) {
                            } else {
                                return;
                            }
                        }
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }
                    }
                }
            });
            return dayViewHolder;
        } else if (viewType == DateBean.item_type_month) { //月
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
            MonthViewHolder monthViewHolder = new MonthViewHolder(inflate);
            // Month headers have no limit check and notify the listener whenever one is set.
            monthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerviewItemClick != null) {
                        onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                    }
                }
            });
            return monthViewHolder;
        }

        return null;
    }

    /**
     * Only stores the bounds; nothing here triggers a redraw, so visible cells change when they
     * are next bound.
     */
    public void setDate(long limitStartDate, long limitEndDate) {
        this.limitStartDate = limitStartDate;
        this.limitEndDate = limitEndDate;
    }

    public void setDateSelectType(int dateSelectType) {
        this.dateSelectType = dateSelectType;
    }

    public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
        this.onRecyclerviewItemClick = onRecyclerviewItemClick;
    }

    /**
     * The position passed in is the layout position, which indexes into data.
     */
    public interface OnRecyclerviewItemClick { //item点击事件

        void onItemClick(View itemView, int position);
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_month;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_day;
        public TextView tv_check_in_check_out;
        public View viewToday;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            viewToday = itemView.findViewById(R.id.viewToday);
            tv_check_in_check_out = itemView.findViewById(R.id.tv_check_in_check_out);
        }
    }
}
