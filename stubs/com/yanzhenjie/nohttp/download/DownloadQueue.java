// Stand-in for NoHttp (com.yanzhenjie.nohttp.download.DownloadQueue): runs downloads on worker threads and
// calls the listener on the main looper.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadQueue {

    private final ExecutorService executor;
    private Handler mainHandler;

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize), runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        final Handler handler = mainHandler;
        executor.execute(() -> Downloader.download(what, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                handler.post(() -> listener.onDownloadError(what, exception));
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers headers, long allCount) {
                handler.post(() -> listener.onStart(what, isResume, rangeSize, headers, allCount));
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                handler.post(() -> listener.onProgress(what, progress, fileCount, speed));
            }

            @Override
            public void onFinish(int what, String filePath) {
                handler.post(() -> listener.onFinish(what, filePath));
            }

            @Override
            public void onCancel(int what) {
                handler.post(() -> listener.onCancel(what));
            }
        }));
    }
}
