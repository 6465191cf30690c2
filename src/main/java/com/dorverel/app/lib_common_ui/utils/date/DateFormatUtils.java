/*
 * Converts between epoch-millisecond values and date strings, mostly through SimpleDateFormat with
 * Locale.CHINA. The boolean overloads go through getFormatPattern, so formatting and parsing must
 * use the same flag to round-trip. long2Str_format builds its output by plain text substitution
 * instead.
 */
package com.dorverel.app.lib_common_ui.utils.date;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_HM = "HH:mm";
    public static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    public final static String DATE_FORMAT_PATTERN_YM = "yyyy-MM";
    public static final String DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间（long)转字符串 年月日或年月
     **/
    public static String long2Str(long dateLong, boolean onlyYmd) {
        String pattern = getFormatPattern(onlyYmd);
        return long2Str(dateLong, pattern);
    }

    /**
     * 日期转字符串
     **/
    public static String long2Str_format(long dateLong, String pattern) {
        //获取时间日历对象
        Calendar c = Calendar.getInstance();


        // Fields are read in the default time zone. HOUR_OF_DAY gives 0–23, and the month gets one
        // added because Calendar counts months from 0.
        c.setTime(new Date(dateLong));
        int second = c.get(Calendar.SECOND);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        if (!TextUtils.isEmpty(pattern)) {
            // MM is replaced before the whole pattern is lowercased, so the later "mm" can only
            // mean minutes and "HH" becomes "hh" for the hour. Single digits get a leading zero:
            // month 3 gives "03", and minute 5 gives "05".
            pattern = pattern.replace("MM", String.valueOf(month).length() == 1 ? "0" + String.valueOf(month) : String.valueOf(month)).toLowerCase();
            pattern = pattern.replace("yyyy", String.valueOf(year));

            pattern = pattern.replace("dd", String.valueOf(date).length() == 1 ? "0" + String.valueOf(date) : String.valueOf(date));

            pattern = pattern.replace("hh", String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour));
            pattern = pattern.replace("mm", String.valueOf(minute).length() == 1 ? "0" + String.valueOf(minute) : String.valueOf(minute));
            pattern = pattern.replace("ss", String.valueOf(second).length() == 1 ? "0" + String.valueOf(second) : String.valueOf(second));
            return pattern;
        }
        // A null or empty pattern returns the raw millisecond count as text.
        return String.valueOf(dateLong);
    }

    /**
     * 日期转字符串
     **/
    public static String long2Str(long dateLong, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date(dateLong);
        return sdf.format(date);
    }

    /**
     * 字符串转日期
     **/
    public static long str2Long(String dateString, boolean onlyYmd) {
        String pattern = getFormatPattern(onlyYmd);
        return str2Long(dateString, pattern);
    }

    /**
     * Any exception during parsing returns 0, the same value as the epoch itself.
     */
    private static long str2Long(String dateString, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            return sdf.parse(dateString).getTime();
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * true selects "yyyy-MM-dd" and false selects "yyyy-MM". No hour or minute pattern can be
     * reached through the boolean overloads.
     */
    private static String getFormatPattern(boolean onlyYmd) {
        String pattern;
        if (onlyYmd) {
            pattern = DATE_FORMAT_PATTERN_YMD;
        } else {
            pattern = DATE_FORMAT_PATTERN_YM;
        }
        return pattern;
    }
}
