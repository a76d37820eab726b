// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.OnResponseListener): the callbacks of a queued request,
// all called on the main thread: onStart, then onSucceed (any response code) or onFailed (no answer), then onFinish.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
