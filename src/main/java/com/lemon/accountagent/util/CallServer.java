/*
 * Lazily creates one process-wide NoHttp request queue and routes every request through it.
 * Callers take a fresh request id from getWhat and build a NoHttp Request. They pass both, with a
 * listener, to request, requestBitmap or requestJsonArray, which all add to the same queue. getUA
 * supplies a User-Agent string for those requests.
 */
package com.lemon.accountagent.util;

import android.graphics.Bitmap;
import android.os.Build;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONArray;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局唯一的 NoHttp 请求队列
 */
public class CallServer {
    /**
     * Created on the first getInstance; the synchronized accessor keeps two threads from building
     * separate queues.
     */
    private static CallServer instance;

    private final RequestQueue requestQueue;
    /**
     * An atomic counter, so concurrent callers each get a distinct id; the first id handed out is
     * 1.
     */
    private final AtomicInteger what = new AtomicInteger();

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public static synchronized CallServer getInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /** 新的请求标识，自增 */
    public int getWhat() {
        return what.incrementAndGet();
    }

    /** 请求使用的 User-Agent */
    public String getUA() {
        // The platform's http.agent property is used whenever it is set and non-empty.
        String agent = System.getProperty("http.agent");
        if (agent != null && agent.length() > 0) {
            return agent;
        }
        // The fallback has the form "Mozilla/5.0 (Linux; U; Android <release>; <locale>; <model>
        // Build/<id>)", filled from the build and the default locale.
        return String.format(Locale.US, "Mozilla/5.0 (Linux; U; Android %s; %s; %s Build/%s)",
                Build.VERSION.RELEASE, Locale.getDefault().toString(), Build.MODEL, Build.ID);
    }

    public <T> void request(int what, Request<T> request, OnResponseListener<T> listener) {
        requestQueue.add(what, request, listener);
    }

    public void requestBitmap(int what, Request<Bitmap> request, OnResponseListener<Bitmap> listener) {
        requestQueue.add(what, request, listener);
    }

    public void requestJsonArray(int what, Request<JSONArray> request, OnResponseListener<JSONArray> listener) {
        requestQueue.add(what, request, listener);
    }
}
