/*
 * Opens a remote file inside the app. It downloads the file into the public Downloads folder with
 * DownloadManager, then shows it with a TbsReaderView. After the storage permission request,
 * usePermission either offers to open a copy that already exists or starts a download; off Wi-Fi
 * it asks for confirmation first. A ContentObserver on the downloads provider calls
 * queryDownloadStatus on each change. That method updates the shared dialog with progress and,
 * once done, offers to open the file. The file name taken from the URL decides both the saved path
 * and the reader's format.
 */
package com.lemon.fullowup;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Logger;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class ShowFileActivity extends BaseActivity implements TbsReaderView.ReaderCallback {
    /**
     * Replaced in onCreate by the "fileUrl" extra before it is used.
     */
    private String mFileUrl = "http://www.beijing.gov.cn/zhuanti/ggfw/htsfwbxzzt/shxfl/fw" +
            "/P020150720516332194302.doc";
    /**
     * Last URL path segment; used both as the download target name and to find an existing copy.
     */
    private String mFileName;

    private TbsReaderView mTbsReaderView;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue; queryDownloadStatus filters on it so only this download is read.
     */
    private long mRequestId;

    private DownloadObserver mDownloadObserver;

    /**
     * One dialog is reused across states: confirm, progress, then success, with its title updated
     * during the download.
     */
    private SweetAlertDialog dialog;
    private String TAG = "ShowFileActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFileUrl = getIntent().getStringExtra("fileUrl");

        mTbsReaderView = new TbsReaderView(this, this);

        RelativeLayout rootRl = (RelativeLayout) findViewById(R.id.rl_root);

        rootRl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));

        // Request code 0 is the only case usePermission handles, so the download or open flow
        // starts from there.
        requestPermission(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void usePermission(String[] permissions, int requestCode) {
        super.usePermission(permissions, requestCode);
        switch (requestCode) {
            case 0:
                mFileName = parseName(mFileUrl);
                // An existing copy in Downloads skips the network entirely; cancelling here closes
                // the activity.
                if (isLocalExist()) {
                    dialog = new SweetAlertDialog(ShowFileActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("文件已存在，是否直接打开");
                    dialog.show();
                    dialog.setCancelable(true);
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("确定");
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            displayFile();
                            dialog.dismiss();
                        }
                    });
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    if (!isWifi(this)) {
                        dialog = new SweetAlertDialog(ShowFileActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("wifi走丢了,是否继续?");
                        dialog.show();
                        dialog.setCancelable(true);
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("确定");
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The confirm dialog changes to progress type so
                                // queryDownloadStatus can keep updating this same dialog.
                                startDownload();
                                dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                            }
                        });
                        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    } else {
                        dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                        dialog.show();
                        startDownload();
                    }
                }
                break;
        }
    }

    /**
     * Returns false when there is no active network at all, so being offline also leads to the
     * confirmation prompt.
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Empty because the reader's callbacks need no handling here.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    /**
     * The observer watches all descendants of the downloads provider URI, so every progress update
     * triggers a status query.
     */
    private void startDownload() {
        mDownloadObserver = new DownloadObserver(new Handler());
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);

        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        // Saves to the same folder and name that getLocalFile checks, so a later visit finds the
        // file and offers to open it directly.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    // 打开已下载到本地的文件
    private void displayFile() {
        Bundle bundle = new Bundle();
        // Both paths are passed to the reader in a Bundle; tempPath points at the root of external
        // storage.
        bundle.putString("filePath", getLocalFile().getPath());
        // 加载临时缓存文件目录
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen is given the extension; the file is opened only if it returns true, so an
        // unsupported type shows nothing.
        if (mTbsReaderView.preOpen(parseFormat(mFileName), false)) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Takes the text after the last dot; "report.pdf" gives "pdf", and a name with no dot is
     * returned whole, since lastIndexOf gives -1.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Takes the text after the last slash. A URL ending in "/" gives an empty name, which is
     * replaced by the current time in milliseconds.
     */
    private String parseName(String url) {
        String fileName = null;

        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }

        return fileName;
    }


    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                int bytesSoFar = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // A total of 0 bytes is reported as a missing or empty file and closes the
                // activity before any division.
                if (0 == totalSize) {
                    c.close();
                    showShortToast("文件不存在或者为空文件");
                    finish();
                    return;
                }
                // The multiplication is done in long to avoid int overflow; 512 of 2048 bytes
                // gives 51200 / 2048 = 25%.
                dialog.setTitleText("已下载：" + (bytesSoFar * 100L / totalSize) + "%");
                Logger.d(TAG, "正在下载:" + bytesSoFar + "/" + totalSize);
                // On success the dialog becomes a success prompt; cancelling only dismisses it and
                // leaves the activity open.
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText("下载完成是否直接打开");
                    dialog.setCancelable(true);
                    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            displayFile();
                            dialog.dismiss();
                        }
                    });
                }
            }
        } finally {
            // Closes the cursor whichever branch was taken above.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * onChange runs on the Handler passed in, the one created in startDownload, so dialog updates
     * run on that thread.
     */
    private class DownloadObserver extends ContentObserver {
        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            queryDownloadStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reader is stopped every time; the observer exists only if startDownload ran, hence
        // the null check.
        mTbsReaderView.onStop();
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_show_file;
    }

}
