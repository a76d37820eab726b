// Stand-in for the Aliyun Log Service (SLS) Android SDK (com.aliyun.sls.android.sdk.SLSLog): the SDK's own debug log
// switch. Keeps the setting; the stand-in writes no debug log of its own.
package com.aliyun.sls.android.sdk;

public class SLSLog {

    private static boolean enabled;

    private SLSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }
}
