/*
 * Date helpers built on Calendar and SimpleDateFormat in the default time zone: range checks, day
 * arithmetic, Chinese weekday and relative-day labels, and duration formatting.
 */
package app.runtime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {

    /**
     * Indexed 0 to 6 starting from Sunday, which matches Calendar.DAY_OF_WEEK minus one.
     */
    public static final String[] WEEKDAY_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四",
            "星期五", "星期六"};

    public static boolean isBetween(Date date, Date d1, Date d2) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);

        // Both bounds are exclusive, so a date equal to d1 or d2 returns false.
        return c.after(c1) && c.before(c2);
    }

    public static long daysBetween(Date d1, Date d2) {
        int secondsPerDay = 24 * 60 * 60;
        // Each timestamp is floored to whole UTC days since the epoch before subtracting, so 23:00
        // and 01:00 on the next UTC day count as 1 day apart.
        return d2.getTime() / 1000 / secondsPerDay - d1.getTime() / 1000 / secondsPerDay;
    }

    public static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A lenient Calendar normalizes an out-of-range day, so January 30 plus 5 gives February
        // 4.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + days);
        return c.getTime();
    }

    public static Date minusDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - days);
        return c.getTime();
    }

    public static String formatRelativeDay(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String timeStr = format.format(time);
        String nowStr = format.format(System.currentTimeMillis());
        // Today gives an empty string, and yesterday and the day before get their labels; any
        // other day, future days included, gets its weekday name.
        if (timeStr.equals(nowStr))
            return "";
        if (timeStr.equals(format.format(minusDays(new Date(), 1))))
            return "昨天";
        if (timeStr.equals(format.format(minusDays(new Date(), 2))))
            return "前天";
        return getWeekdayName(new Date(time));
    }

    public static String formatDuration(long millis) {
        int ms = (int) (millis % 1000);
        int seconds = (int) (millis / 1000);
        int secs = seconds % 60;
        int minutes = (seconds / 60) % 60;
        int hours = seconds / 3600;
        if (hours > 0) {
            // Example: 3,723,004 ms splits into 1 h, 2 min, 3 s and 4 ms, shown as 01:02:03.004;
            // under an hour, the hour field is dropped.
            return String.format("%02d:%02d:%02d.%03d", hours, minutes, secs, ms);
        } else {
            return String.format("%02d:%02d.%03d", minutes, secs, ms);
        }
    }

    public static String getWeekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (0 > day) {
            day = 0;
        }
        return WEEKDAY_NAMES[day];
    }

    public static boolean isNowInTimeRange(String startTime, String endTime) {
        //获取当前时间
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date now, dbegin, dend;
        try {
            // Formatting now as HH:mm and parsing it back puts all three dates on the same base
            // day, so only hour and minute are compared; a start later than the end never matches.
            now = df.parse(df.format(new Date()));
            dbegin = df.parse(startTime);
            dend = df.parse(endTime);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return DateUtils.isBetween(now, dbegin, dend);
    }

    public static boolean isToday(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateStr = format.format(new Date(System.currentTimeMillis()));
        return dateStr.equals(format.format(date));
    }
}
