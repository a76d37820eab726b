// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.SimpleResponseListener): an OnResponseListener whose
// callbacks do nothing, to override as needed.
package com.yanzhenjie.nohttp.rest;

public class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
