// Stand-in for NoHttp (com.yanzhenjie.nohttp.download.SyncDownloadExecutor): runs a download on the
// calling thread; the listener is called on that thread.
package com.yanzhenjie.nohttp.download;

public enum SyncDownloadExecutor {

    INSTANCE;

    public void execute(int what, DownloadRequest request, DownloadListener listener) {
        Downloader.download(what, request, listener);
    }
}
