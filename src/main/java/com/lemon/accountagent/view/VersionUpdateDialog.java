/*
 * Shows a version-update popup built on PopWindow.Builder and moves it through three stages:
 * offer, download and install. setVersionBean fills the texts from a VersionBean.DataBean and can
 * start the download at once. Otherwise the update button reports a click through
 * VersionDialogCallBack, and its owner then calls updateAPK or installAPK. The
 * DownLoadInstallApkUtil callbacks post their view changes through a bound view, so those changes
 * run on the UI thread. The button's own text is the state that onClick reads. getContentView must
 * bind the views before setVersionBean or any callback touches them.
 */
package com.lemon.accountagent.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.VersionBean;
import com.lemon.accountagent.util.DownLoadInstallApkUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.SDCardHelper;
import com.selritra.popwindow.PopWindow;

import java.io.File;

public class VersionUpdateDialog extends PopWindow.Builder  implements DownLoadInstallApkUtil.DownLoadApkCallBack {
    private String TAG = "VersionUpdateDialog";
    @Bind(R.id.version_name)
    TextView versionName;
    @Bind(R.id.version_content_title)
    TextView versionContentTitle;
    @Bind(R.id.version_progress)
    TextView versionProgress;
    @Bind(R.id.version_content)
    TextView versionContent;
    @Bind(R.id.version_update)
    ZCButton updateBtn;
    @Bind(R.id.verison_cancel)
    ImageView cancelBtn;


    private VersionBean.DataBean versionBean;
    private VersionDialogCallBack  callBack;
    public VersionUpdateDialog(Context context, VersionDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
        setBgColor(R.color.black_60);
    }


    /**
     * 初始化弹出框的显示
     * @param versionBean
     * @param showProgress
     */
    public void setVersionBean(VersionBean.DataBean versionBean, boolean showProgress) {
        this.versionBean = versionBean;

        // The recommended check comes first, so a version flagged both recommended and forced
        // keeps the cancel icon. When neither flag is 1, the cancelable setting and the icon
        // visibility are left as they were.
        if(versionBean.getIsRecommended()==1) {    //是推荐更新
            setCancelable(false);
            cancelBtn.setVisibility(View.VISIBLE);
        } else if(versionBean.getIsForced()==1) {  //是强制更新
            setCancelable(false);
            cancelBtn.setVisibility(View.GONE);
        }

        String version = versionBean.getVersion();
        versionName.setText("V" + version);    //V开头表示版本
        String content = versionBean.getContent();
        // Concatenating with an empty string renders a null content as the literal text "null".
        versionContent.setText(""+content);    //更新内容

        //设置更新标题
        versionContentTitle.setText(context.getString(R.string.update_title));
        versionContentTitle.setVisibility(View.VISIBLE);
        versionContent.setVisibility(View.VISIBLE);
        // This label ("update now") is also the marker onClick compares against, so the two
        // strings must stay identical.
        updateBtn.setText("立即更新");
        updateBtn.setVisibility(View.VISIBLE);

        //判断是否立即更新
        if (showProgress) {
            // This path skips the click step and starts the download immediately, locking the
            // dialog open while it runs.
            setCancelable(false); //点击阴影部分不能隐藏
            updateBtn.setVisibility(View.GONE);
            versionContent.setVisibility(View.GONE);
            versionContentTitle.setText("正在更新中，请稍后...");
            versionContentTitle.setVisibility(View.VISIBLE);
            versionProgress.setText("0%");
            versionProgress.setVisibility(View.VISIBLE);
            // The file name dz.apk passed here is the same name installAPK builds its install path
            // from.
            DownLoadInstallApkUtil.downLoad(versionBean.getFile(), "dz.apk",versionBean.getVersion(), this);  //开始下载
        }
    }


    @OnClick({R.id.version_update, R.id.verison_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verison_cancel:
                dismiss();
                break;
            case R.id.version_update:
                // The button text decides the action: "立即更新" (update now) reports flag 0, and
                // "立即安装" (install now), set by downLoadSuccessful, reports flag 1. Any other text
                // does nothing.
                if("立即更新".equals(updateBtn.getText().toString())) {
                    if (callBack != null) callBack.clickUpdateView(0);
                } else if("立即安装".equals(updateBtn.getText().toString())) {
                    if (callBack != null) callBack.clickUpdateView(1);
                }
                break;
        }
    }

    /**
     * 隐藏按钮并开始下载APK
     */
    public void updateAPK() {
        // Performs the same view changes as the showProgress branch of setVersionBean, but leaves
        // the cancelable setting untouched.
        versionContentTitle.setText("正在更新中，请稍后");
        versionContent.setVisibility(View.GONE);
        updateBtn.setVisibility(View.GONE);
        versionProgress.setText("0%");
        versionProgress.setVisibility(View.VISIBLE);
        Log.e(TAG, "updateAPK: "+versionBean.getFile() );
        DownLoadInstallApkUtil.downLoad(versionBean.getFile(), "dz.apk",versionBean.getVersion(), this);  //开始下载
    }

    /**
     * 安装已下载的APK
     */
    public void installAPK() {
        // The path is SDCardHelper.filepath plus a separator plus dz.apk, matching the name given
        // to downLoad.
        DownLoadInstallApkUtil.installApk(SDCardHelper.filepath + File.separator + "dz.apk", this);
    }


    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_version_dialog, null);
        // Binding here fills every @Bind field, which stays null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopAlert;
    }


    @Override
    public void downLoadSuccessful() {
        // The null check skips the update when the views were never bound.
        if(versionProgress!=null){
            versionProgress.post(new Runnable() {
                @Override
                public void run() {
                    versionProgress.setVisibility(View.GONE); //隐藏更新的进度
                    versionContentTitle.setText("新版本下载完毕，请安装！");  //提示中文字描述
                    versionContentTitle.setVisibility(View.VISIBLE);
                    versionContent.setVisibility(View.VISIBLE);
                    updateBtn.setText("立即安装");
                    updateBtn.setVisibility(View.VISIBLE);
                    Logger.i(TAG, "下载成功，开始安装");
                }
            });
        }
    }

    @Override
    public void downLoadFailure(String msg, Throwable throwable) {
        Logger.i(TAG, "下载失败：" + msg);
        Logger.e(TAG, "下载失败：" + msg + "  " + Log.getStackTraceString(throwable));
        if(versionContentTitle!=null) {
            versionContentTitle.post(new Runnable() {
                @Override
                public void run() {
                    // The update button is not made visible again, so after a failure the dialog
                    // offers no retry button.
                    versionProgress.setVisibility(View.GONE);
                    versionContentTitle.setText("下载失败!");
                    versionContentTitle.setVisibility(View.VISIBLE);
                    versionContent.setText("下载安装包失败，请到应用商店进行更新");
                    versionContent.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void downLoadProgress(int progress) {
        Logger.i(TAG, "下载进度:" + progress);
        if(versionProgress!=null) {
            versionProgress.post(new Runnable() {
                @Override
                public void run() {
                    // The value is shown unchanged with a percent sign, so 42 becomes "42%".
                    versionProgress.setText(progress + "%");
                }
            });
        }
    }

    @Override
    public void installFailure(String msg) {
        if(versionContent!=null) {
            versionContent.post(new Runnable() {
                @Override
                public void run() {
                    versionProgress.setVisibility(View.VISIBLE);
                    versionContentTitle.setText("安装失败!");
                    versionContentTitle.setVisibility(View.VISIBLE);
                    // A null msg is displayed as the text "null" because of the empty-string
                    // prefix.
                    versionContent.setText("" + msg);
                    versionContent.setVisibility(View.VISIBLE);
                    updateBtn.setVisibility(View.GONE);
                }
            });
        }
    }

    public interface VersionDialogCallBack {
        /**
         * flag 0 asks the owner to start the download (typically via updateAPK), and flag 1 asks
         * it to install (installAPK).
         */
        void clickUpdateView(int flag);
    }

}
