// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.RequestQueue): runs requests on worker threads and
// delivers onStart/onSucceed/onFailed/onFinish on the main looper. A non-2xx answer is still a success
// (responseCode() tells); an IO failure gives onFailed with a NetworkError or TimeoutError.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final ExecutorService executor;
    private final Set<BasicRequest> pending = Collections.synchronizedSet(new HashSet<BasicRequest>());
    private Handler mainHandler;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-request");
            thread.setDaemon(true);
            return thread;
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        pending.add(request);
        executor.execute(() -> {
            deliver(request, () -> listener.onStart(what));
            final Response<T> response = execute(request);
            pending.remove(request);
            deliver(request, () -> {
                if (response.getException() == null) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    /** Cancels every request not finished yet: they deliver nothing more. */
    public void cancelAll() {
        synchronized (pending) {
            for (BasicRequest request : pending) {
                request.cancel();
            }
            pending.clear();
        }
    }

    /** Cancels everything and stops the worker threads. */
    public void stop() {
        cancelAll();
        executor.shutdownNow();
    }

    /** Does the HTTP exchange on the calling thread. */
    static <T> Response<T> execute(Request<T> request) {
        HttpURLConnection connection = null;
        try {
            connection = request.connect();
            int code = connection.getResponseCode();
            Headers headers = new Headers(code, connection.getHeaderFields());
            byte[] body = new byte[0];
            if (request.getRequestMethod() != RequestMethod.HEAD) {
                body = readAll(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
            }
            return new Response<>(headers, request.parseResponse(headers, body), null);
        } catch (IOException e) {
            // Every IO failure other than a timeout comes out here as a NetworkError, while NoHttp
            // itself also reports distinct errors, such as UnKnownHostError for an unknown host
            // and URLError for a bad URL.
            return new Response<>(new Headers(0, null), null, BasicRequest.networkException(e));
        } catch (Exception e) {
            return new Response<>(new Headers(0, null), null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void deliver(final BasicRequest request, final Runnable callback) {
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(() -> {
            if (!request.isCanceled()) {
                callback.run();
            }
        });
    }
}
