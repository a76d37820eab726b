/*
 * Checks runtime permission results: whether every requested permission was granted, and whether
 * any of them should be explained first, for an activity or a support fragment.
 */
package com.lemon.accountagent.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * 运行时权限的结果判断
 */
public class PermissionUtils {

    /**
     * 所有权限都已授予
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result, as when the request is interrupted, counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有权限需要向用户说明理由（false：用户选了"不再询问"）
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        // Returns true at the first permission that needs an explanation; an empty array gives
        // false and a null array throws NullPointerException.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
