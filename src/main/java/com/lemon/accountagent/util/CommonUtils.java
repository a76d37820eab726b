/*
 * Static helpers shared across screens: the app version and debug flag, tracking whether
 * MainActivity is alive, and AlertDialog shortcuts with optional callbacks. Others colour every
 * occurrence of a keyword in text, control the soft keyboard and window alpha, read the screen
 * size, check emails and URLs, and convert between full-width and half-width characters. The
 * dialog methods do nothing for a null or finishing activity. The version and screen-size methods
 * read the application context from BaseApplication.
 */
package com.lemon.accountagent.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lemon.accountagent.BuildConfig;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.base.BaseApplication;

import java.util.regex.Pattern;

/**
 * 常用工具：版本、对话框、文字高亮、软键盘、屏幕尺寸、格式校验
 */
public class CommonUtils {

    private static final int RED_LIGHT = Color.parseColor("#F5222D");
    private static final int HIGH_LIGHT = Color.parseColor("#01C257");

    private static boolean lifecycleRegistered;

    public interface CallBackforOk {
        void oktodo();
    }

    public interface CallBackforOkEidt {
        void oktodo(String result);
    }

    /** 当前应用版本名 */
    public static String getAppVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty version string instead of an exception.
            return "";
        }
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * 记录首页 MainActivity 是否存在（BaseApplication.hasMainActivity），只注册一次
     */
    public static void registerActivityLifecycleCallbacks(Application application) {
        // A null application or an earlier registration makes this a no-op, so callbacks are added
        // at most once per process.
        if (lifecycleRegistered || application == null) return;
        lifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MainActivity) {
                    // Set when a MainActivity is created and cleared when one is destroyed; the
                    // other lifecycle events are ignored.
                    BaseApplication.hasMainActivity = true;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof MainActivity) {
                    BaseApplication.hasMainActivity = false;
                }
            }
        });
    }

    // ---------------- 对话框 ----------------

    /** 单按钮提示 */
    public static void singleDialog(Activity activity, String msg) {
        singleDialog(activity, null, msg);
    }

    /** 带标题的单按钮提示 */
    public static void singleDialog(Activity activity, String title, String msg) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        // A null listener lets the button simply close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null);
        // An empty or null title leaves the dialog with only its message.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.show();
    }

    /** 单按钮提示，点击按钮后回调 */
    public static void singleDialog(Activity activity, String msg, String okText, final CallBackforOk callBack) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> {
                    if (callBack != null) callBack.oktodo();
                })
                .show();
    }

    /** 取消/确定 两按钮提示 */
    public static void standardDialog(Activity activity, String msg, String okText, CallBackforOk callBack) {
        standardDialog(activity, null, msg, okText, callBack);
    }

    /** 带标题的取消/确定 两按钮提示 */
    public static void standardDialog(Activity activity, String title, String msg, String okText, final CallBackforOk callBack) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(okText, (dialog, which) -> {
                    if (callBack != null) callBack.oktodo();
                });
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.show();
    }

    /** 输入框对话框，确定后回调输入内容 */
    public static void editDialog(Activity activity, String title, String hint, String text, final CallBackforOkEidt callBack) {
        if (activity == null || activity.isFinishing()) return;
        // The EditText is built in code and passed to setView, so the dialog needs no layout.
        final EditText editText = new EditText(activity);
        editText.setHint(hint);
        if (text != null) editText.setText(text);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The typed text is trimmed before the callback, so input made only of spaces
                    // arrives as an empty string.
                    if (callBack != null) callBack.oktodo(editText.getText().toString().trim());
                })
                .show();
    }

    // ---------------- 文字高亮 ----------------

    /** 将 text 中的 key 标红 */
    public static SpannableStringBuilder getTextRedLight(String text, String key) {
        return light(text, key, RED_LIGHT);
    }

    /** 将 text 中的 key 高亮 */
    public static SpannableStringBuilder getTextHighLight(String text, String key) {
        return light(text, key, HIGH_LIGHT);
    }

    private static SpannableStringBuilder light(String text, String key, int color) {
        // A null text becomes an empty builder, so callers always get a non-null result.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) return builder;
        int index = text.indexOf(key);
        while (index >= 0) {
            // Each match gets its own span object, since one span instance marks only one range.
            builder.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap: in "aaaa" with
            // key "aa" the spans cover 0-2 and 2-4, and in "aaa" only 0-2.
            index = text.indexOf(key, index + key.length());
        }
        return builder;
    }

    // ---------------- 软键盘、窗口 ----------------

    public static void closeSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null EditText or a missing input service means nothing happens.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, EditText editText) {
        if (editText == null) return;
        // The view is made focusable and focused first, so the keyboard has a target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 设置页面透明度（弹窗时的背景变暗），1 为不透明 */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha runs from 0 (transparent) to 1 (opaque); values below 1 dim the page behind a
        // popup, and 1 must be set again to restore it.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int getScreenHeight() {
        // Read from the application context's resources, so no activity is needed.
        DisplayMetrics dm = BaseApplication.getAppContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = BaseApplication.getAppContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    // ---------------- 字符串 ----------------

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isUrl(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    /**
     * 全角半角转换
     *
     * @param toFullWidth true 半角转全角，false 全角转半角
     */
    public static String convertString(String str, boolean toFullWidth) {
        // null passes through as null.
        if (str == null) return null;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (toFullWidth) {
                // A half-width space maps to the ideographic space U+3000.
                if (c == ' ') {
                    chars[i] = '\u3000';
                } else if (c > 32 && c < 127) {
                    // Other printable ASCII from 33 to 126 shifts up by 65248, so 'A' (65) becomes
                    // 65313.
                    chars[i] = (char) (c + 65248);
                }
            } else {
                if (c == '\u3000') {
                    chars[i] = ' ';
                } else if (c > 65280 && c < 65375) {
                    chars[i] = (char) (c - 65248);
                }
            }
        }
        return new String(chars);
    }
}
