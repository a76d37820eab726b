/*
 * Switches an activity's status bar icon colour, using the Meizu helper when the build looks like
 * Flyme and the jaeger library otherwise.
 */
package com.lemon.accountagent.tools;

import android.app.Activity;

public class StatusBarUtil {
    //切换状态栏字体颜色
    public static void changeStatusFontColor(Activity mActivity, int i) {
        // Only zero takes this branch; any other value, negative included, falls to the else
        // branch.
        if (i == 0) {//白色
            if (SystemUtils.isFlymeOS()) {
                MZStatusbarColorUtils.setStatusBarDarkIcon(mActivity.getWindow(), false);
            } else {
                com.jaeger.library.StatusBarUtil.setDarkMode(mActivity);
            }

        } else {//黑色
            if (SystemUtils.isFlymeOS()) {
                MZStatusbarColorUtils.setStatusBarDarkIcon(mActivity.getWindow(), true);
            } else {
                com.jaeger.library.StatusBarUtil.setLightMode(mActivity);
            }
        }
    }
}
