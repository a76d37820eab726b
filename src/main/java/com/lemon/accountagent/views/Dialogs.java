/*
 * Downloads a file through NoHttp's download queue and shows percent progress in a text view
 * inside a dialog the caller supplies. On success it closes the dialog and opens the system
 * installer for the file. Error and cancel also close the dialog, and only an error shows a toast.
 */
package com.lemon.accountagent.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.TextView;
import android.widget.Toast;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;

/**
 * 下载安装包：在进度框中显示进度，完成后打开安装界面
 */
public class Dialogs {

    public static void downLoad(final Activity activity, String url, String dirPath, String fileName,
                                final AlertDialog dialog, final TextView tvProgress) {
        DownloadRequest request = NoHttp.createDownloadRequest(url, RequestMethod.GET, dirPath, fileName, true, true);
        // Every download is queued with what 0, so the callbacks cannot tell concurrent downloads
        // apart.
        NoHttp.getDownloadQueueInstance().add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                dialog.dismiss();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                tvProgress.setText("0%");
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onFinish(int what, String filePath) {
                tvProgress.setText("100%");
                dialog.dismiss();
                installApk(activity, new File(filePath));
            }

            @Override
            public void onCancel(int what) {
                dialog.dismiss();
            }
        });
    }

    private static void installApk(Activity activity, File apk) {
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".fileProvider"; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission on the content URI lets the installer open the file; NEW_TASK starts it
        // in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
