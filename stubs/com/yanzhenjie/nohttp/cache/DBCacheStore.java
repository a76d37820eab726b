// Stand-in for NoHttp (com.yanzhenjie.nohttp.cache.DBCacheStore): the cache store given to the
// initialization config. This stand-in keeps no cache: every request goes to the network.
package com.yanzhenjie.nohttp.cache;

import android.content.Context;

public class DBCacheStore {

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        // nothing is stored, so there is nothing to switch
        return this;
    }
}
