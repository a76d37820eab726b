/*
 * Formats and parses date strings and builds time-based numbers. Each method gets a new
 * Locale.CHINA SimpleDateFormat through format, so no formatter instance is shared between
 * threads. changeDateType, chageDateThree and laterthanToday fall back to the input or false on
 * text they cannot parse.
 */
package com.lemon.accountagent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 日期工具
 */
public class DateUtil {

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getStringToday() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 当前年份 */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 编号：当前时间 yyyyMMddHHmmss 加 k 位随机数 */
    public static String getNo(int k) {
        // The result is the 14-digit timestamp followed by k random digits, so k = 4 gives 18
        // characters; k of 0 or less adds nothing.
        StringBuilder sb = new StringBuilder(format("yyyyMMddHHmmss").format(new Date()));
        Random random = new Random();
        for (int i = 0; i < k; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** 毫秒时间戳（可带 "+0800" 之类的时区后缀）转 yyyy-MM-dd */
    public static String stampToDate(String stamp) {
        String s = stamp.trim();
        // A leading minus sign is kept, then only digits are scanned, so a suffix like "+0800" is
        // cut off before Long.parseLong. Text with no leading digits makes parseLong throw.
        int end = s.startsWith("-") ? 1 : 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) end++;
        return format("yyyy-MM-dd").format(new Date(Long.parseLong(s.substring(0, end))));
    }

    /** yyyy-MM-dd 转为 pattern 格式 */
    public static String changeDateType(String date, String pattern) {
        try {
            return format(pattern).format(format("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** "yyyy/M/d ..." 或 "yyyy-M-d ..." 转为 yyyy-MM-dd */
    public static String chageDateThree(String date) {
        if (date == null) return "";
        String day = date.trim();
        int space = day.indexOf(' ');
        if (space > 0) day = day.substring(0, space);
        // Splits on slash, dash or dot and ignores parts beyond the third. Each number is
        // zero-padded, so a month part of 7 becomes 07.
        String[] parts = day.split("[/\\-.]");
        if (parts.length < 3) return day;
        try {
            return String.format(Locale.CHINA, "%04d-%02d-%02d",
                    Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return day;
        }
    }

    /** 日期（yyyy-MM-dd 开头）是否晚于今天 */
    public static boolean laterthanToday(String date) {
        try {
            String day = date.trim();
            if (day.length() > 10) day = day.substring(0, 10);
            Date target = format("yyyy-MM-dd").parse(day.replace('/', '-'));
            // Today is formatted and parsed back to get its midnight, so a date equal to today is
            // not after it and gives false.
            Date today = format("yyyy-MM-dd").parse(format("yyyy-MM-dd").format(new Date()));
            return target.after(today);
        } catch (ParseException e) {
            return false;
        }
    }
}
