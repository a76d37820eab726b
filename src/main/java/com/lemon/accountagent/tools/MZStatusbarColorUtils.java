/*
 * Toggles dark status-bar icons on Flyme. It reads a flag constant and a flags field from
 * WindowManager.LayoutParams through reflection, sets or clears that bit, and writes the
 * parameters back to the window. The return value says whether this worked.
 */
package com.lemon.accountagent.tools;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 魅族 Flyme 状态栏图标深浅色（通过 WindowManager.LayoutParams 的 meizuFlags 反射设置）
 */
public class MZStatusbarColorUtils {

    public static boolean setStatusBarDarkIcon(Window window, boolean dark) {
        if (window == null) return false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The constant is static, so it is read with a null instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changes to the parameters from getAttributes take effect only once they are handed
            // back to the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
