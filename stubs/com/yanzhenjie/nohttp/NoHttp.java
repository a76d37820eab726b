// Stand-in for NoHttp (com.yanzhenjie.nohttp.NoHttp): the entry point. Keeps the initialization config,
// creates request queues and download requests, and holds the shared download queue.
// Requests really go over HTTP (HttpURLConnection, see BasicRequest); when the system property
// `lemon.backend` (e.g. http://127.0.0.1:40123) is set, every request is sent to that address, as to an
// HTTP proxy, with the URL's host, path and query unchanged.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public final class NoHttp {

    private static volatile InitializationConfig config;
    private static DownloadQueue downloadQueue;

    private NoHttp() {
    }

    public static void initialize(InitializationConfig initializationConfig) {
        config = initializationConfig;
    }

    /** The config given to initialize, or the defaults (10 s timeouts, no retry) when not initialized. */
    public static InitializationConfig getInitializeConfig() {
        InitializationConfig c = config;
        if (c == null) {
            c = InitializationConfig.newBuilder(null).build();
            config = c;
        }
        return c;
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(3);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static DownloadRequest createDownloadRequest(String url, RequestMethod requestMethod, String fileFolder,
                                                        String filename, boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, requestMethod, fileFolder, filename, isRange, isDeleteOld);
    }

    public static synchronized DownloadQueue getDownloadQueueInstance() {
        if (downloadQueue == null) {
            downloadQueue = new DownloadQueue(3);
        }
        return downloadQueue;
    }
}
