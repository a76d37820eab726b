/*
 * Detects a Flyme build by searching the Build.DISPLAY string, logging it first.
 */
package com.lemon.accountagent.tools;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

public class SystemUtils {
    private static String TAG = "SystemUtils";

    public static boolean isFlymeOS() {
        String propperty = Build.DISPLAY;
        Log.i(TAG, "propperty:" + propperty);
        if (TextUtils.isEmpty(propperty)) {
            return false;
        }
        // The lowercase check also catches text such as "Flyme 7" that the case-sensitive check
        // misses.
        return propperty.contains("flyme") || propperty.toLowerCase().contains("flyme");
    }
}
