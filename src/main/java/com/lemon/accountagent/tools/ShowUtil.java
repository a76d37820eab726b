/*
 * Fetches a remote file by URL and opens it in an in-app viewer, choosing one of three flows by
 * constructor; all work starts inside the constructor. The five- and seven-argument constructors
 * look for the file under SDCardHelper.path and otherwise fetch it with a NoHttp request carrying
 * an Authorization token. That request is a GET that ends in openFile, or a POST that ends in the
 * OnOpenListener callback. The three-argument constructor uses the system DownloadManager to save
 * into the public Downloads directory, and a DownloadObserver then calls queryDownloadStatus on
 * each provider change to update the shared dialog. Off Wi-Fi, every flow first asks the user to
 * confirm.
 */
package com.lemon.accountagent.tools;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lemon.accountagent.accvoucher.ImageActivity;
import com.lemon.accountagent.accvoucher.ShowAcitvity;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SDCardHelper;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;
import com.yanzhenjie.nohttp.download.SyncDownloadExecutor;

import java.io.File;
import java.util.ArrayList;

public class ShowUtil {

    private Activity activity;
    private String mFileUrl;//文件原文url
    /**
     * Local file name; the three-argument constructor derives it from the URL with parseName, the
     * others take it as given.
     */
    private String mFileName;
    /**
     * Display name passed to ShowAcitvity as the "name" extra.
     */
    private String name;//文件名称

    /**
     * Id returned by DownloadManager.enqueue; queryDownloadStatus filters on it so only this
     * download's row is read.
     */
    private long mRequestId;
    private DownloadObserver mDownloadObserver;
    private DownloadManager mDownloadManager;
    private TbsReaderView mTbsReaderView;
    /**
     * Shared dialog: created in a constructor, then retitled and retyped by click listeners and by
     * queryDownloadStatus.
     */
    private SweetAlertDialog dialog;

    private OnOpenListener openListener;

    /**
     * Passed back unchanged to OnImageDownComplete so the caller can tell which item finished.
     */
    private int index;

    /**
     * Leaves every field unset; nothing is downloaded or shown.
     */
    public ShowUtil() {
    }

    /**
     * Opens the file at once if SDCardHelper.path/mFileName exists, downloads it on the calling
     * thread when on Wi-Fi, and otherwise waits for the user to confirm.
     */
    public ShowUtil(Activity activity, String mFileUrl, String mFileName, String url, SweetAlertDialog mDialog) throws Exception {
        this.activity = activity;
        this.mFileUrl = mFileUrl;
        this.mFileName = mFileName;
        name = mFileName;
        boolean isExit = new File(SDCardHelper.path, this.mFileName).exists();
        Log.e("aaaa", "ShowUtil: " + mFileUrl);
        if (isExit) {
            openFile();
        } else if (isWifi(activity)) {
            downLoad(mDialog);
        } else {
            dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("wifi走丢了,是否继续?");
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确定");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // downLoad runs through SyncDownloadExecutor, so it is moved off the click's
                    // thread here; its onFinish returns to the UI thread itself.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                downLoad(mDialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // Turns the confirmation into a spinner while the background download runs.
                    dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                }
            });

            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    dialog.dismiss();
                }
            });
        }


    }

    /**
     * Receives the absolute path, built as SDCardHelper.path + "/" + file name, and the index
     * given to the constructor.
     */
    public interface OnOpenListener {
        public void OnImageDownComplete(String url, int index);
    }

    /**
     * Same decision as the five-argument constructor, but the result is handed to mLit instead of
     * being opened, so mLit must be non-null whenever the file exists or a download finishes.
     */
    public ShowUtil(Activity activity, String mFileUrl, String mFileName, String url, SweetAlertDialog mDialog, OnOpenListener mLit, int index) throws Exception {
        this.activity = activity;
        this.mFileUrl = mFileUrl;
        this.mFileName = mFileName;
        name = mFileName;
        boolean isExit = new File(SDCardHelper.path, this.mFileName).exists();
        openListener = mLit;
        this.index = index;
        // The file is already present, so the listener is called synchronously on the
        // constructor's thread, e.g. with "<path>/a.jpg" for name "a.jpg".
        if (isExit) {
            //打开
            openListener.OnImageDownComplete(SDCardHelper.path + "/" + this.mFileName, index);
        } else if (isWifi(activity)) {
            downLoad2(mDialog);
        } else {
            dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("wifi走丢了,是否继续?");
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确定");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                downLoad2(mDialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                }
            });

            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    dialog.dismiss();
                }
            });
        }


    }

    //check WiFi状态
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Uses the public Downloads directory rather than SDCardHelper.path, and names the local file
     * after the URL's last path segment.
     */
    public ShowUtil(Activity activity, String mFileUrl, String name) {
        this.activity = activity;
        this.mFileUrl = mFileUrl;
        this.name = name;
        this.mFileName = parseName(mFileUrl);
        this.openListener = openListener;
        if (isLocalExist()) {
            // The file was fetched before, so the user only chooses whether displayFile should
            // open it.
            dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE).setTitleText("文件已存在，是否直接打开");
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确定");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    displayFile();
                    dialog.dismiss();
                }
            });

            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    dialog.dismiss();
                }
            });
        } else if (!isWifi(activity)) {
            //下载文件
            dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("wifi走丢了,是否继续?");
            dialog.show();
            dialog.setCancelable(true);
            dialog.setCancelText("取消");
            dialog.setConfirmText("确定");
            // startDownload only enqueues with DownloadManager and returns, so unlike the NoHttp
            // flows no extra thread is needed; the spinner is later retitled by
            // queryDownloadStatus.
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    startDownload();
                    dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                }
            });

            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    dialog.dismiss();
                }
            });
        } else {
            // The dialog is shown before startDownload because queryDownloadStatus writes progress
            // into this same dialog.
            dialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            dialog.show();
            startDownload();
        }

    }

    /**
     * POSTs to mFileUrl, saves as SDCardHelper.path/mFileName and reports that path to
     * openListener with the stored index.
     */
    public void downLoad2(final SweetAlertDialog dialog) throws Exception {
        Log.i("wuhan", "downLoad path=" + SDCardHelper.path);
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(mFileUrl, RequestMethod.POST, SDCardHelper.path, mFileName, true, true);
        downloadRequest.addHeader("Authorization", Methods.getToken(activity));
        SyncDownloadExecutor.INSTANCE.execute(0, downloadRequest, new SimpleDownloadListener() {
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                Log.i("wuhan", "开始下载。。。。");
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                Log.i("wuhan", "开始下载。。。。");
            }

            @Override
            public void onFinish(int what, String filePath) {
                Log.i("wuhan", "下载完成。。。。");
                // The listener is invoked through runOnUiThread so it can update views even though
                // the download ran on a worker thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        openListener.OnImageDownComplete(SDCardHelper.path + "/" + mFileName, index);
                    }
                });
            }

        });
    }

    public void request() {

    }

    /**
     * GETs mFileUrl into SDCardHelper.path/mFileName and then opens it with openFile on the UI
     * thread.
     */
    public void downLoad(final SweetAlertDialog dialog) throws Exception {
        Log.i("wuhan", "downLoad path=" + SDCardHelper.path);
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(mFileUrl, RequestMethod.GET, SDCardHelper.path, mFileName, true, true);
        downloadRequest.addHeader("Authorization", Methods.getToken(activity));
        SyncDownloadExecutor.INSTANCE.execute(0, downloadRequest, new SimpleDownloadListener() {
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                Log.i("wuhan", "开始下载。。。。");
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                Log.i("wuhan", "开始下载。。。。");
            }

            @Override
            public void onFinish(int what, String filePath) {
                Log.i("wuhan", "下载完成。。。。");
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        openFile();
                    }
                });
            }

        });
    }

    /**
     * 开始下载文件
     */
    private void startDownload() {
        // The observer is registered before enqueue so the first progress change of the new
        // download is not missed.
        mDownloadObserver = new DownloadObserver(new Handler());
        activity.getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true,
                mDownloadObserver);

        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        // Same location that getLocalFile checks, so a later instance for the same URL finds the
        // file and offers to open it.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        request.allowScanningByMediaScanner();
        // The system notification is hidden, so the dialog is the only visible progress.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    /**
     * 打开已下载的文件
     */
    private void displayFile() {
        // Opens the copy in public Downloads with ShowAcitvity whatever its type; tempPath is the
        // external storage root.
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath",getLocalFile().getPath());
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

        Log.i("wuhan", "filePath=" + getLocalFile().getPath());
        Log.i("wuhan", "tempPath=" + Environment.getExternalStorageDirectory().getPath());
        Intent it = new Intent(activity, ShowAcitvity.class);
        it.putExtra("bundle", localBundle);
        it.putExtra("mFileName", mFileName);
        it.putExtra("name", name);
        activity.startActivity(it);
    }

    /**
     * 打开文件，文档类交给ShowAcitvity，其余按图片显示
     */
    private void openFile() {
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", SDCardHelper.path+"/"+mFileName);
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        Log.i("wuhan", "filePath=" + SDCardHelper.path+"/"+mFileName);
        Log.i("wuhan", "tempPath=" + Environment.getExternalStorageDirectory().getPath());
        // Matching uses contains on the whole path, so "report.xlsx" matches ".xls" and goes to
        // ShowAcitvity, while "photo.png" falls through to the image viewer.
        if ((SDCardHelper.path+"/"+mFileName).contains(".word") ||
                (SDCardHelper.path+"/"+mFileName).contains(".excel") ||
                (SDCardHelper.path+"/"+mFileName).contains(".xls") ||
                (SDCardHelper.path+"/"+mFileName).contains(".txt") ||
                (SDCardHelper.path+"/"+mFileName).contains(".doc") ||
                (SDCardHelper.path+"/"+mFileName).contains(".docx") ||
                (SDCardHelper.path+"/"+mFileName).contains(".pdf") ||
                (SDCardHelper.path+"/"+mFileName).contains(".zip")) {
            Intent it = new Intent(activity, ShowAcitvity.class);
            it.putExtra("bundle", localBundle);
            it.putExtra("mFileName", mFileName);
            Log.i("wuhan", "mFileName=" + mFileName);
            it.putExtra("name", name);
            activity.startActivity(it);
        } else {
            // Images are shown through ImageActivity as a one-element list opened at position 0.
            ArrayList<String> images = new ArrayList<>();
            Intent intent = new Intent(activity, ImageActivity.class);
            images.add(SDCardHelper.path+"/"+mFileName);
            intent.putExtra(Constants.imageIndex, 0);
            intent.putExtra(Constants.imgList, images);
            activity.startActivity(intent);
        }


    }

    /**
     * 粗略获取文件名
     */
    private String parseName(String uriPath) {
        String result = null;
        try {
            result = uriPath.substring(uriPath.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(result)) {
                result = String.valueOf(System.currentTimeMillis());
            }
        }
        return result;
    }

    /**
     * 文件是否已存在
     */
    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    /**
     * Location of a DownloadManager download: the public Downloads directory joined with
     * mFileName.
     */
    private File getLocalFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
    }

    /**
     * 查询下载情况
     */
    private void queryDownloadStatus() {
        // Runs on each change reported to DownloadObserver and reads the single row for
        // mRequestId.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor cursor = null;
        try {
            cursor = mDownloadManager.query(query);

            if (cursor != null && cursor.moveToFirst()) {
                final int bytes_downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                final int bytes_total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // The product is computed in long so large files do not overflow int; e.g. 512 of
                // 2048 bytes shows "已下载：25%".
                dialog.setTitleText("已下载：" + (long) bytes_downloaded * 100 / bytes_total + "%");
                // On success the spinner becomes a success dialog whose confirm button opens the
                // file with displayFile.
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
                        public void onClick(SweetAlertDialog sDialog) {
                            displayFile();
                            dialog.dismiss();
                        }
                    });

                }

            }
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 下载管理器观察ContentProvider（实时）查询状态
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

}
