/*
 * Formats dates and second-based timestamps into fixed patterns using the default time zone, and
 * parses UTC ISO strings into epoch milliseconds. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.lemon.accountagent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化
 */
public class TimeUtil {

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getTodayDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getNowTime2() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 按类型格式化日期：1 为 yyyy-MM-dd，14 为 yyyyMMddHHmmss，其余为 yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeFromDate(Date date, int type) {
        return new SimpleDateFormat(pattern(type), Locale.CHINA).format(date);
    }

    /**
     * 秒级时间戳按类型格式化（类型同 getTimeFromDate）
     */
    public static String getTime(String seconds, int type) {
        // Throws NumberFormatException for non-numeric input; "90" becomes 90,000 ms.
        long millis = Long.parseLong(seconds) * 1000L;
        return getTimeFromDate(new Date(millis), type);
    }

    /**
     * UTC 时间（ISO 8601，如 2019-05-06T08:00:00Z）转为毫秒时间戳，无法解析时为 0
     */
    public static long getUTCTime(String utcTime) {
        if (utcTime == null) return 0;
        // The pattern stops at seconds, and parse reads only the matching prefix, so a trailing Z
        // or fraction is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utcTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Any type other than 1 or 14 falls back to the full date-time pattern.
     */
    private static String pattern(int type) {
        switch (type) {
            case 1:
                return "yyyy-MM-dd";
            case 14:
                return "yyyyMMddHHmmss";
            default:
                return "yyyy-MM-dd HH:mm:ss";
        }
    }
}
