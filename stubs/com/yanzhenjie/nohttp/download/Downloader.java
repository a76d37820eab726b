// Stand-in for NoHttp's download worker (com.yanzhenjie.nohttp.download): does one download on the
// calling thread, writing to "<name>.nohttp" and renaming it to the file name when complete, and calls
// the listener directly (the queues decide on which thread the listener runs).
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

final class Downloader {

    private Downloader() {
    }

    static void download(int what, DownloadRequest request, DownloadListener listener) {
        File folder = new File(request.fileFolder);
        File target = new File(folder, request.fileName);
        File temp = new File(folder, request.fileName + ".nohttp");
        if (target.exists()) {
            if (!request.isDeleteOld) {
                listener.onFinish(what, target.getAbsolutePath());
                return;
            }
            target.delete();
        }
        long rangeSize = request.isRange && temp.exists() ? temp.length() : 0;
        if (rangeSize > 0) {
            request.addHeader("Range", "bytes=" + rangeSize + "-");
        }
        HttpURLConnection connection = null;
        try {
            folder.mkdirs();
            connection = request.connect();
            int code = connection.getResponseCode();
            // A response code of 400 or more reaches the listener as a plain IOException in this
            // stub, while NoHttp itself reports it as a ServerError.
            if (code >= 400) {
                listener.onDownloadError(what, new IOException("The server answered " + code));
                return;
            }
            boolean resume = rangeSize > 0 && code == 206;
            if (!resume) {
                rangeSize = 0;
            }
            long length = connection.getContentLengthLong();
            long allCount = length < 0 ? 0 : length + rangeSize;
            listener.onStart(what, resume, rangeSize, new Headers(code, connection.getHeaderFields()), allCount);
            long start = System.currentTimeMillis();
            long count = rangeSize;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, resume)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.isCanceled()) {
                        listener.onCancel(what);
                        return;
                    }
                    out.write(buffer, 0, n);
                    count += n;
                    if (allCount > 0) {
                        int progress = (int) (count * 100 / allCount);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long elapsed = Math.max(1, System.currentTimeMillis() - start);
                            listener.onProgress(what, progress, count, (count - rangeSize) * 1000 / elapsed);
                        }
                    }
                }
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            listener.onFinish(what, target.getAbsolutePath());
        } catch (IOException e) {
            listener.onDownloadError(what, BasicRequest.networkException(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
