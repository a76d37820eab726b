/*
 * Converts between millisecond times and pattern strings, with a new Locale.CHINA SimpleDateFormat
 * on each call. getMinDate and getMaxDate compare list entries through time, which reads only the
 * leading yyyy-MM-dd part.
 */
package com.lemon.accountagent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期与时间戳转换
 */
public class DateUtils {

    /** 当前时间 yyyyMMddHHmmss，用于文件名 */
    public static String getSysDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** 毫秒时间转为 pattern 格式 */
    public static String getDay(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** pattern 格式的日期转为毫秒时间，解析失败返回 0 */
    public static long getLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** 列表中最早的日期（yyyy-MM-dd 开头） */
    public static String getMinDate(List<String> dates) {
        String min = null;
        for (String date : dates) {
            // Ties keep the earlier entry, and an empty list returns null. A null or unparseable
            // entry counts as 0, so it sorts before any date after 1970.
            if (min == null || time(date) < time(min)) min = date;
        }
        return min;
    }

    /** 列表中最晚的日期（yyyy-MM-dd 开头） */
    public static String getMaxDate(List<String> dates) {
        String max = null;
        for (String date : dates) {
            if (max == null || time(date) > time(max)) max = date;
        }
        return max;
    }

    private static long time(String date) {
        if (date == null) return 0;
        return getLong(date.length() > 10 ? date.substring(0, 10) : date, "yyyy-MM-dd");
    }
}
