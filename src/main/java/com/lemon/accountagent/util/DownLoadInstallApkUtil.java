/*
 * Downloads an update package through the NoHttp download queue and opens the system installer on
 * a saved file. Progress, success and failure all go to one DownLoadApkCallBack, and only
 * installApk calls installFailure. onFinish does not pass the saved path on, so the callback never
 * receives it.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.lemon.accountagent.base.BaseApplication;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;

/**
 * 下载新版本安装包到 SDCardHelper.filepath 并调起安装
 */
public class DownLoadInstallApkUtil {

    /**
     * No callback reports that the installer actually opened; installApk only reports failures.
     */
    public interface DownLoadApkCallBack {
        void downLoadSuccessful();

        void downLoadFailure(String msg, Throwable throwable);

        void downLoadProgress(int progress);

        void installFailure(String msg);
    }

    /**
     * @param url      安装包地址
     * @param fileName 保存的文件名
     * @param version  新版本号
     */
    public static void downLoad(String url, String fileName, final String version, final DownLoadApkCallBack callBack) {
        DownloadRequest request = NoHttp.createDownloadRequest(url, RequestMethod.GET, SDCardHelper.filepath, fileName, false, true);
        // The listener callbacks ignore what, which is 0 for this request.
        NoHttp.getDownloadQueueInstance().add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                callBack.downLoadFailure("下载版本 " + version + " 失败", exception);
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                // Progress is reset to 0 at start and forced to 100 on finish, so the UI ends at
                // 100 even if the last onProgress was lower.
                callBack.downLoadProgress(0);
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                callBack.downLoadProgress(progress);
            }

            @Override
            public void onFinish(int what, String filePath) {
                callBack.downLoadProgress(100);
                callBack.downLoadSuccessful();
            }

            @Override
            public void onCancel(int what) {
                // Cancellation is reported as a failure with a null throwable, so implementations
                // must accept null there.
                callBack.downLoadFailure("下载已取消", null);
            }
        });
    }

    /** 调起系统安装界面 */
    public static void installApk(String path, DownLoadApkCallBack callBack) {
        File file = new File(path);
        if (!file.exists()) {
            callBack.installFailure("安装包不存在，请重新下载");
            return;
        }
        Context context = BaseApplication.getAppContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The context is the application context rather than an Activity, so starting an
            // activity from it needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later, a content Uri from FileProvider is used instead of a file Uri.
                // Its authority must match the provider declared in the manifest, and the read
                // grant lets the installer open the file.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            // Errors such as a file outside the provider's paths or no installer activity are
            // reported here instead of crashing.
            callBack.installFailure("安装失败：" + e.getMessage());
        }
    }
}
