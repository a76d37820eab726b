// Stand-in for the Aliyun Log Service (SLS) Android SDK (com.aliyun.sls.android.sdk.LogException): an error of a
// log request.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {

    public LogException(String message) {
        super(message);
    }
}
