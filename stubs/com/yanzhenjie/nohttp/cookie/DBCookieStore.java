// Stand-in for NoHttp (com.yanzhenjie.nohttp.cookie.DBCookieStore): the cookie store given to the
// initialization config (the app disables it). This stand-in stores no cookies.
package com.yanzhenjie.nohttp.cookie;

import android.content.Context;

public class DBCookieStore {

    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        // nothing is stored, so there is nothing to switch
        return this;
    }
}
