/*
 * Shows short toasts: plain text with a given context or with the application context, or a
 * centered toast whose whole content is an inflated layout or a single drawable.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lemon.accountagent.base.BaseApplication;

/**
 * 吐司
 */
public class ToastUtils {

    /**
     * 普通文字吐司
     */
    public static void toastCommon(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 用应用上下文显示文字吐司
     */
    public static void showShortToast(String msg) {
        // The application context lets this be called without an activity at hand.
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 以布局为内容、居中显示的吐司
     */
    public static void toastText(Context context, int layoutId) {
        // Inflating with a null parent drops the layout root's layout parameters.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 以图片为内容、居中显示的吐司（提示语画在图片上）
     */
    public static void makeText(Context context, int drawableId) {
        // Gravity CENTER with zero offsets places the toast in the middle of the screen.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawableId);
        Toast toast = new Toast(context);
        toast.setView(imageView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
