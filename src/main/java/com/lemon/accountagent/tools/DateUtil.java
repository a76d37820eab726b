/*
 * Converts date strings between patterns: parse first looks for a serialized /Date(ms)/ form
 * anywhere in the string, then falls back to the input pattern, and the public methods format the
 * result or hand the input back unchanged.
 */
package com.lemon.accountagent.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 凭证日期的格式转换
 */
public class DateUtil {

    /**
     * Captures an optional minus sign and the millisecond digits; characters after the digits up
     * to the closing parenthesis are matched but not used, so "/Date(1500000000000)/" yields
     * 1500000000000 ms.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");

    /**
     * 按 inPattern 解析日期字符串（也接受 "/Date(毫秒)/"），再按 outPattern 输出；无法解析时原样返回
     */
    public static String longStringToStr(String date, String inPattern, String outPattern) {
        if (date == null) return "";
        Date d = parse(date, inPattern);
        if (d == null) return date;
        // A new formatter is made on each call, since SimpleDateFormat instances keep mutable
        // state.
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(d);
    }

    /**
     * 按 inPattern 解析日期字符串，输出 yyyy-MM-dd
     */
    public static String longStringToStr(String date, String inPattern) {
        return longStringToStr(date, inPattern, "yyyy-MM-dd");
    }

    private static Date parse(String date, String pattern) {
        Matcher m = JSON_DATE.matcher(date);
        if (m.find()) {
            return new Date(Long.parseLong(m.group(1)));
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
