// Stand-in for NoHttp (com.yanzhenjie.nohttp.Logger): the debug switch; when on, each request is logged.
package com.yanzhenjie.nohttp;

import android.util.Log;

public class Logger {

    private static volatile boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    static void d(String msg) {
        if (debug) {
            Log.d("NoHttp", msg);
        }
    }
}
