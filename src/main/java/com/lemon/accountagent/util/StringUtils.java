/*
 * Null-safe emptiness checks; only the length is tested, so a string of spaces counts as
 * non-empty.
 */
package com.lemon.accountagent.util;

/**
 * 字符串的工具类
 *
 */

public class StringUtils {

    public static boolean isNotEmptyString(String str){
        if(str!=null&&str.length()>0){
            return  true;
        }
        return false;
    }

    public static boolean isEmptyString(String str){
        if(str==null||str.length()<=0){
            return  true;
        }
        return false;
    }
}
