/*
 * Static wrapper around one private SharedPreferences file. The context is taken once from
 * BaseApplication when the class first loads, so the application must already exist before any
 * method here is called. Each setter opens its own editor and commits synchronously. Each getter
 * returns the supplied default when the key is absent.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lemon.accountagent.base.BaseApplication;

import java.util.Set;

/**
 * 配置文件SharredPrefenrence的简单封装
 *
 */

public class SpUtils {

    /**
     * Set only in the static block below, so later changes to the application reference are not
     * seen here.
     */
    private static Context mContext;

    static {
        mContext = BaseApplication.getApplication();
    }

    private static SharedPreferences getSp() {
        // Every call reopens the same fixed file name, so all keys used in the app share a single
        // namespace.
        return mContext.getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSp().edit();
    }


    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        // commit writes synchronously before returning. A caller that saves eight values, as
        // saveALiLogConfig does, performs eight separate disk writes.
        editor.commit();
    }

    /**
     * The Integer is unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static void setInteger(String key, Integer value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setFloat(String key, float value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void setBoolen(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }
    public static void setSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * A key that was stored with a different type makes the SharedPreferences getter throw
     * ClassCastException instead of returning the default.
     */
    public static boolean getBoolean(String key, boolean value) {
        return getSp().getBoolean(key, value);
    }

    public static String getString(String key, String value) {
        return getSp().getString(key, value);
    }

    public static int getInt(String key, int value) {
        return getSp().getInt(key, value);
    }

    public static long getLong(String key, long value) {
        return getSp().getLong(key, value);
    }

    public static float getFloat(String key, float value) {
        return getSp().getFloat(key, value);
    }
    public static Set<String> getSet(String key, Set<String> value) {
        return getSp().getStringSet(key, value);
    }

    /**
     * Removing a key makes the next getter call return its default again.
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.commit();
    }

}
