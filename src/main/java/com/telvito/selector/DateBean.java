/*
 * One calendar cell that is either a day or a month heading, set by itemType, together with a
 * selection state. A new bean is a day cell in the normal state. date, itemType and monthStr are
 * package-private, so code in this package can set them without going through the setters.
 */
package com.telvito.selector;

import java.util.Date;

/**
 * 日历中的一格：月份标题、日期或空白占位
 */
public class DateBean {
    /**
     * Values for itemType; the setter accepts any int and does not check them.
     */
    public static final int item_type_day = 0;
    public static final int item_type_month = 1;

    /**
     * Values for itemState: a range's start, its end, a day selected inside it, or none of these.
     */
    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    Date date;
    int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;
    private String day;
    String monthStr;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }
}
