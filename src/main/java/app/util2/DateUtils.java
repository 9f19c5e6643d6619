/*
 * Formats timestamps and Dates through fixed SimpleDateFormat patterns, and computes day
 * boundaries and offsets with Calendar in the default time zone. SimpleDateFormat keeps mutable
 * state, so every method that touches a shared format is static synchronized on the class. Most
 * formatters return an empty string for a null Date or for millis at or below zero;
 * formatChineseDate and formateDate2DB have no such guard. Several names are aliases that forward
 * to another formatter.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    public static final SimpleDateFormat dateMinute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat dotMinute = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat dateNewlineMinute = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");
    public static final SimpleDateFormat timeMinute = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat slashDayMinute = new SimpleDateFormat("MM/dd HH:mm");
    public static final SimpleDateFormat dayMinute = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat daySecond = new SimpleDateFormat("MM-dd HH:mm:ss");
    public static final SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat chineseDateMinute = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public static final SimpleDateFormat chineseDateHour = new SimpleDateFormat("yyyy年MM月dd日 HH时");
    public static final SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat chineseDate = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat dayMonthYear = new SimpleDateFormat("dd/MM/yyyy");

    public static synchronized String formatDateHour(Date date) {
        if (date == null) {
            return "";
        }
        return chineseDateHour.format(date);
    }

    /**
     * Not synchronized itself; each branch calls a synchronized formatter. A timestamp in another
     * calendar year prints as yyyy-MM-dd HH:mm, and one in the current year as MM-dd HH:mm.
     */
    public static String formatRelative(long timestamp) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);

        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        if (target.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            return DateUtils.formatMinuteFromDate(new Date(timestamp));
        } else {
            return DateUtils.formatDayMinute(new Date(timestamp));
        }
    }

    public static synchronized String formatDateNewline(Date date) {
        if (date == null) {
            return "";
        }
        return dateNewlineMinute.format(date);
    }

    public static synchronized String formatDateTimeSecond(long time) {
        if (time <= 0) {
            return "";
        }
        Date date = new Date(time);
        return dateSecond.format(date);
    }

    /**
     * Both formatDateTime overloads forward. Long millis go to formatDateTimeSecond and a Date
     * goes to formatDateTimeSecondOrEmpty, so both give yyyy-MM-dd HH:mm:ss or an empty string.
     */
    public static String formatDateTime(long time) { return formatDateTimeSecond(time); }

    public static String formatDateTime(Date date) { return formatDateTimeSecondOrEmpty(date); }

    public static String format(Date date) { return formatDateTime(date); }

    /**
     * Forwards to formatDateOnly, giving yyyy-MM-dd, or an empty string for null.
     */
    public static String formatDate(Date date) { return formatDateOnly(date); }

    /**
     * No guard: a Date at epoch 0 formats as the epoch.
     */
    public static synchronized String formateDate2DB(Date date) { return dateSecond.format(date); }

    public static synchronized String formatDate(long time) {
        if (time <= 0) {
            return "";
        }
        return date.format(new Date(time));
    }

    /**
     * No guard: zero prints the epoch day, and negative millis print days before it.
     */
    public static synchronized String formatChineseDate(long time) {
        return chineseDate.format(new Date(time));
    }

    public static synchronized String formatDateMinute(Date date) {
        if (date == null) {
            return "";
        }
        return dotMinute.format(date);
    }

    public static synchronized String formatSlashDayMinute(long time) {
        if (time <= 0) {
            return "";
        }

        Date date = new Date(time);
        return slashDayMinute.format(date);
    }


    public static synchronized String formatDateTimeSecondOrEmpty(Date date) {
        // Unlike the Date formatters that check only for null, this one also treats a Date at
        // epoch 0 as empty.
        if (date != null && 0 != date.getTime()) {
            return dateSecond.format(date);
        }
        return "";
    }

    public static synchronized String formatDayMinute(Date date) {
        if (date == null) {
            return "";
        }
        return dayMinute.format(date);
    }

    public static synchronized String formatDateFromMillis(long time) {
        if (time <= 0) {
            return "";
        }
        // SimpleDateFormat accepts a Number, so the long is boxed and formatted as millis without
        // building a Date.
        return date.format(time);
    }

    public static synchronized String formatDateOnly(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.date.format(date);
    }

    public static synchronized String formatMonthDay(long time) {
        if (time <= 0) {
            return "";
        }
        Date date = new Date(time);

        return monthDay.format(date);
    }


    public static synchronized String formatMinute(long time) {
        if (time <= 0) {
            return "";
        }
        Date date = new Date(time);
        return dateMinute.format(date);
    }

    public static synchronized String formatMinuteFromDate(Date date) {
        if (date == null) {
            return "";
        }
        return dateMinute.format(date);
    }

    public static long timeOfDayMillis(int hour, int minute, int second) {
        // Gives today's date in the default zone at the given clock time, with milliseconds
        // cleared. Calendar is lenient, so hour 25 rolls into the next day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static Date dayStartAtHour(int hour, Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        // Before the cut-off hour the day moves back one and the clock time is kept. With hour 6,
        // 03:15 becomes 03:15 on the previous day, while 07:00 comes back unchanged.
        if (h < hour) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return cal.getTime();
    }

    public static Date dateAfterDays(int days) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Setting the day of month past its end relies on lenient rollover. Day 30 of a 31-day
        // month plus 5 becomes day 4 of the next month, and the time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days);
        return calendar.getTime();
    }

    public static Long endOfDayMillis(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Gives the same day at 23:59:59.999, the last millisecond before startOfNextDayMillis.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }

    public static Long startOfNextDayMillis(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adds a day before zeroing the clock, so the result is the next midnight even when the
        // input is exactly at midnight.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /** The same time of day, days later (negative: earlier). */
    public static Date offsetDate(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    public static Long startOfDayMillis(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static Date addMonths(Date date, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add clamps an overflowing day, so day 31 plus one month into a 30-day month
        // gives day 30.
        cal.add(Calendar.MONTH, months);
        return cal.getTime();
    }

    public static Calendar addMonthsCalendar(Date date, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, months);
        // Returns the Calendar itself, so callers can keep adjusting its fields.
        return cal;
    }

    /** The print time line of a receipt: date and time to the second. */
    public static String toPrintTimeWithSn(long time) {
        // Zero or negative millis print as an empty line.
        return formatDateTimeSecond(time);
    }
}
