// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.Request): a request whose answer body is parsed into a T
// (StringRequest, JsonArrayRequest, ImageRequest); sent through a RequestQueue.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest {

    public Request(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    /**
     * Unlike NoHttp, which keeps a cache and follows this mode.
     */
    public void setCacheMode(CacheMode cacheMode) {
        // no cache is kept: every request goes to the network whatever the mode
    }

    /** Turns the answer body into the result; the body is empty for HEAD and for answers without one. */
    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;
}
