// Stand-in for the Aliyun Log Service (SLS) Android SDK (com.aliyun.sls.android.sdk.SLSDatabaseManager): the SDK's cache
// of logs that failed to send. The stand-in's client never fails to take a log, so nothing is cached; setupDB
// just keeps the application context.
package com.aliyun.sls.android.sdk;

import android.content.Context;

public class SLSDatabaseManager {

    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();

    private Context context;

    private SLSDatabaseManager() {
    }

    public static SLSDatabaseManager getInstance() {
        return INSTANCE;
    }

    public void setupDB(Context context) {
        this.context = context.getApplicationContext();
    }
}
