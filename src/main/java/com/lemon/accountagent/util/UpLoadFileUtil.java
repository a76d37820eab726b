/*
 * Uploads a batch of local files to an object storage bucket through the OSS SDK and reports each
 * stage to an UpLoadFileCallBack. upLoadFiles gathers the existing files, then upLoadFile() checks
 * the cached STS token expiry kept in SpUtils. If the token is still valid, the files go to
 * CompressImgTool, which reports back through mHandler. If not, a new token is requested through
 * the presenter, and updateView saves it and retries. Once compression ends, upLoadFile(List)
 * starts one asynchronous put per compressed file; each success posts its object key to mHandler,
 * which counts keys until every file is done. The singleton keeps files, objKeys, upFilePath and
 * insetData between calls, so each new batch overwrites the previous batch's state.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.mineFragment.bean.AliTokenBean;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements BaseNetView so that results of the token request made through presenter come back to
 * updateView and upDateFailure.
 */
public class UpLoadFileUtil implements BaseNetView {

    private String TAG = "UpLoadFileUtil";

    /**
     * Created lazily by getInstance and then shared by every caller, so all uploads go through one
     * set of lists and one callback.
     */
    private static UpLoadFileUtil upInstance;
    private BaseNetPresenter presenter;
    /**
     * First holds the existing source files, then is replaced by the compressed files; its size is
     * the total that jurdgeUpOver compares against.
     */
    private ArrayList<File> files;
    private List<String> waitUpFilePaths;
    /**
     * Object keys of finished puts, in completion order rather than file order; cleared at the
     * start of each upload round.
     */
    private List<String> objKeys;
    private Handler mHandler;

    private UpLoadFileCallBack upLoadFileCallBack;
    private AliTokenBean.ALiTokenInfo aLiTokenInfo;
    /**
     * Prefix prepended to every object key; when null, upLoadFile(List) fills it from the stored
     * "filePath".
     */
    private String upFilePath;//oss上传文件夹路径，xxx/xx/
    /**
     * Tasks of the current round, kept so cancelUpLoadFile can cancel any still running.
     */
    private List<OSSAsyncTask> ossTasks;

    private Context context;
    /**
     * Passed to RandomFileName when each object key is built.
     */
    String[] insetData;

    private UpLoadFileUtil(Context context) {
        // Stores the application context so the singleton never holds an Activity; login()
        // therefore needs FLAG_ACTIVITY_NEW_TASK to start a screen.
        this.context = context.getApplicationContext();
        presenter = new BaseNetPresenter();
        presenter.attch(this);
        waitUpFilePaths = new ArrayList<>();
        objKeys = new ArrayList<>();
        ossTasks = new ArrayList<>();
        files = new ArrayList<>();
        // Message codes: 0 compression started, 1 compression finished with the file list in obj,
        // 2 compression failed, 3 error text in obj, 4 one put succeeded with its key in obj.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    //压缩开始
                    if (upLoadFileCallBack != null)
                        upLoadFileCallBack.onCompressStart();
                    Logger.i(TAG, "压缩开始");
                } else if (msg.what == 1) {
                    //压缩完成
                    if (upLoadFileCallBack != null)
                        upLoadFileCallBack.onCompressEnd();
                    Logger.i(TAG, "压缩完成");

                    // A null or empty list only logs, so no upload starts and the callback hears
                    // nothing past onCompressEnd.
                    if (msg.obj != null) {
                        List<File> compressedFiles = (List<File>) msg.obj;
                        if (compressedFiles != null && compressedFiles.size() > 0) {
                            Logger.i(TAG, "开始上传文件，数量：" + compressedFiles.size());
                            upLoadFile(compressedFiles);
                        } else
                            Logger.i(TAG, "开始上传文件, 数量null");
                    } else
                        Logger.i(TAG, "返回压缩数据失败");

                } else if (msg.what == 2) {
                    //压缩失败
                    Logger.i(TAG, "压缩失败");
                    if (upLoadFileCallBack != null)
                        upLoadFileCallBack.onCompressFail();
                } else if (msg.what == 3) {
                    //请求错误
                    Logger.i(TAG, "网络请求或其他异常");
                    String message = (String) msg.obj;
                    if (upLoadFileCallBack != null)
                        upLoadFileCallBack.otherError(message);
                } else if (msg.what == 4) {
                    // OSS success callbacks post here, so keys are appended and counted on the
                    // handler's thread rather than on the SDK callback thread.
                    objKeys.add((String) msg.obj);
                    jurdgeUpOver();
                }
            }
        };
    }


    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static UpLoadFileUtil getInstance(Context context) {
        if (upInstance == null) {
            synchronized (UpLoadFileUtil.class) {
                if (upInstance == null)
                    upInstance = new UpLoadFileUtil(context);
            }
        }
        return upInstance;
    }

    public void setUpLoadListener(UpLoadFileCallBack upLoadFileCallBack) {
        this.upLoadFileCallBack = upLoadFileCallBack;
    }

    public UpLoadFileCallBack getUpLoadListener() {
        return this.upLoadFileCallBack;
    }

    /**
     * @param uri      需要上传的文件路径
     * @param filePath 上传至oss文件夹路径，不包含bucketname
     */
    public void upLoadFiles(List<String> uri, String filePath, String[] data) {

        // Each call replaces the previous path list, target prefix and naming data.
        if (waitUpFilePaths != null)
            waitUpFilePaths.clear();

        upFilePath = filePath;
        insetData = data;
        waitUpFilePaths.addAll(uri);

        files.clear();
        //抽取文件
        for (int i = 0; i < waitUpFilePaths.size(); i++) {
            // Blank paths are removed, and i is stepped back so the entry that shifts into slot i
            // is still checked; example: ["", "a.jpg"] removes index 0, i returns to 0 and "a.jpg"
            // is read next. Non-blank paths whose file does not exist stay in the path list but
            // are not added to files.
            if (!TextUtils.isEmpty(waitUpFilePaths.get(i))) {
                File file = new File(waitUpFilePaths.get(i));
                if (file != null && file.exists())
                    files.add(file);
            } else
                waitUpFilePaths.remove(i--);
        }
        // Goes through the token check first; compression starts only once a valid token is
        // cached.
        upLoadFile();
    }

    private void upLoadFile() {

        //判断token是否过期
        boolean b = jurderAliToken();
        Logger.i(TAG, "判断 aliToken 是否有效:" + b);
        // When the token has expired, refreshAliToken runs instead, and a successful refresh calls
        // this method again through updateView.
        if (b) {
            //token没过期
            //图片先压缩
            Logger.i(TAG, "准备上传 ， 先压缩");
            // Compression results come back as mHandler messages 0, 1 or 2, and message 1 starts
            // the actual upload.
            CompressImgTool.compressMulti(context, files, 2000, 2000, 1024, mHandler, 0);
        } else {
            refreshAliToken();
        }
    }

    /**
     * With 3 files, the first two keys trigger onUpLoadFinishNum(1,3) and then (2,3), and the
     * third triggers onFinishOver. A failed put posts no key, so that round's count stays below
     * the total.
     */
    private void jurdgeUpOver() {
        if (objKeys.size() == files.size()) {
            //上传全部完毕
            Logger.i(TAG, "上传全部完毕,objKey如下：");
            if (upLoadFileCallBack != null)
                upLoadFileCallBack.onFinishOver(this.objKeys);
        } else {
            if (upLoadFileCallBack != null)
                upLoadFileCallBack.onUpLoadFinishNum(objKeys.size(), files.size());
            Logger.i(TAG, "已经上传" + objKeys.size() + "张，还剩" + (files.size() - objKeys.size()) + "张");
        }
    }

    /**
     * 向服务器申请 accessToken
     */
    private void refreshAliToken() {

        // When the user is not logged in or has no token, the login screen opens and this upload
        // is not resumed.
        if (SpUtils.getBoolean("loginstate", false)) {
            String token = Methods.getToken(context);
            if (TextUtils.isEmpty(token)) {
                login();
                return;
            }

            // The response arrives in updateView as an AliTokenBean, or in upDateFailure on error.
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_tt)
                    .GET("api/common/AliyunStsForApp")
                    .addHeader("Authorization", token)
                    .requestData(TAG, AliTokenBean.class);
        } else {
            login();
        }

    }

    private void login() {
        context.startActivity(new Intent(context, FastLoginPhoneActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 判断本地保存的 aliToken 是否未过期
     */
    private boolean jurderAliToken() {
        //判断accessToken是否是最新的
        long currentTime = System.currentTimeMillis();
        // A missing value defaults to 0, so a token that was never saved counts as expired.
        long expiration = SpUtils.getLong("expiration", 0);
        Logger.i(TAG, "判断阿里token:" + currentTime + "  " + expiration);

        if (currentTime < expiration) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 取消上传线程
     */
    private void cancelUpLoadFile() {
        // Skips tasks that are already cancelled, then empties the list.
        if (ossTasks != null && ossTasks.size() > 0) {
            for (OSSAsyncTask task : ossTasks) {
                if (!task.isCanceled())
                    task.cancel();
            }
            ossTasks.clear();
        }
    }

    /**
     * BaseNetView 回调
     */
    @Override
    public void updateView(int requestCode, BaseRootBean obj) {
        // Only token responses are handled; after saving, upLoadFile() re-reads the new expiry and
        // goes on to compression.
        if (obj instanceof AliTokenBean) {
            AliTokenBean bean = (AliTokenBean) obj;
            aLiTokenInfo = bean.getData();
            //保存aliToken
            saveAliToken();
            //继续上传
            upLoadFile();
        }
    }

    /**
     * Writes every token field to SpUtils and only then calls refreshOSS, so the OSS client is
     * refreshed after all new values are stored.
     */
    private void saveAliToken() {
        SpUtils.setString("accessKeyId", aLiTokenInfo.getAccessKeyId());
        SpUtils.setString("accessKeySecret", aLiTokenInfo.getAccessKeySecret());
        // Stored as a long that jurderAliToken compares with System.currentTimeMillis.
        SpUtils.setLong("expiration", TimeUtil.getUTCTime(aLiTokenInfo.getExpiration()));
        SpUtils.setString("securityToken", aLiTokenInfo.getSecurityToken());
        SpUtils.setString("ossEndPoint", aLiTokenInfo.getOssEndPoint());
        SpUtils.setString("bucketName", aLiTokenInfo.getBucketName());
        SpUtils.setString("filePath", aLiTokenInfo.getFilePath());
        //刷新oss
        BaseApplication.getApplication().refreshOSS();
    }

    @Override
    public void updateRespone(int requestCode, Response response) {

    }

    @Override
    public void upDateFailure(int requestCode, Class tClass, JSONObject jsonObject, String info) {
        // Only token request failures are forwarded, as message 3, which ends in otherError.
        if (tClass == AliTokenBean.class) {
            //刷新token错误
            Message msg = mHandler.obtainMessage();
            msg.what = 3;
            msg.obj = info;
            msg.sendToTarget();
        }
    }


    @Override
    public void updateView(int requestCode, Class tClass, List obj) {

    }

    /**
     * 压缩完成，上传
     *
     * @param compressedFiles
     */
    public void upLoadFile(List<File> compressedFiles) {


        if (upLoadFileCallBack != null)
            upLoadFileCallBack.onUpLoadStart();

        // Bucket name and client come from the values that saveAliToken stored.
        OSS oss = BaseApplication.getApplication().getOSS();
        String bucketName = SpUtils.getString("bucketName", "");

        if (upFilePath == null)//可以从外面传
            upFilePath = SpUtils.getString("filePath", "");

        // Resets the round; files is replaced by the compressed list, so the completion count
        // matches the number of puts started.
        objKeys.clear();
        ossTasks.clear();
        files.clear();

        files.addAll(compressedFiles);

        for (int i = 0; i < compressedFiles.size(); i++) {
            // Copied into an effectively final local so the progress and completion callbacks can
            // report which file they belong to.
            int index = i;
            // Key is the folder prefix plus a generated name, for example prefix "a/b/" followed
            // by the name from RandomFileName.
            String objKey = upFilePath + RandomFileName.getRadomFIleName(compressedFiles.get(i).getAbsolutePath(), insetData);
            Logger.i(TAG, "key" + i + ":" + objKey);
            String filePath = compressedFiles.get(i).getAbsolutePath();
            Logger.i(TAG, "key" + i + "路径:" + filePath);
            PutObjectRequest put = new PutObjectRequest(bucketName, objKey, filePath);

            // 异步上传时可以设置进度回调
            put.setProgressCallback((request, currentSize, totalSize) -> {
                if (upLoadFileCallBack != null) {
                    //保留三位小数
                    float a = Math.round((float) currentSize / totalSize * 1000) / (float) 1000;
                    upLoadFileCallBack.onUpLoadProgress(index, a);
                }
            });


            // Both callbacks only post to mHandler, which moves result handling off the SDK
            // callback.
            OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Logger.i(TAG, "上传" + index + "成功");
                    Logger.i(TAG, "成功key值:" + objKey);
                    Message message = mHandler.obtainMessage();
                    message.what = 4;
                    message.obj = objKey;
                    message.sendToTarget();
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    Logger.e(TAG, "上传图片异常，错误信息:Client" + Log.getStackTraceString(clientExcepion) + "    Service:" + Log.getStackTraceString(serviceException));
                    Message message = mHandler.obtainMessage();
                    message.what = 3;
                    // Prefers the service error's message, then the client error's, then a fixed
                    // text.
                    message.obj = serviceException != null ? serviceException.getMessage() : (clientExcepion != null ? clientExcepion.getMessage() : "上传图片异常");
                    message.sendToTarget();
                    Logger.i(TAG, "失败线程:" + Thread.currentThread().getName());
                }
            });
            ossTasks.add(task);
        }

    }


    /**
     * Progress callbacks run on the SDK's progress thread; the compression, finish and error
     * callbacks run on mHandler's thread.
     */
    public interface UpLoadFileCallBack {
        //开始压缩
        void onCompressStart();

        //压缩结束
        void onCompressEnd();

        //压缩失败
        void onCompressFail();

        //开始上传
        void onUpLoadStart();

        //全部上传完成，返回图片key值
        void onFinishOver(List<String> keys);

        //图片上传进度
        void onUpLoadProgress(int index, float progress);

        /**
         * Called after every successful put except the one that completes the batch.
         */
        void onUpLoadFinishNum(int hasFinishNum, int fileNumSum);

        //网络请求过程中异常
        void otherError(String errorMessage);

    }

}
