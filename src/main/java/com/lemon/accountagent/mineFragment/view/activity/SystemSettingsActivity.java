/*
 * Settings screen that shows whether a newer app version exists and drives the update prompt.
 * onCreate first shows a red point or an "up to date" label based on a version saved by an earlier
 * response, then asks the server for the latest version. updateView stores that answer, which
 * later gates the check-update click. Accepting the prompt leads to a storage permission request,
 * then to VersionUpdateDialog, whose callback starts the download or the install. The other rows
 * open account settings (after a login check) or the about page.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.VersionBean;
import com.lemon.accountagent.tools.ConfigUtils;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.view.VersionUpdateDialog;
import com.lemon.api.API;

public class SystemSettingsActivity extends BaseActivity implements DialogSelectCallback, VersionUpdateDialog.VersionDialogCallBack {

    /**
     * Passed to the presenter as the request tag for the version query.
     */
    private static final String TAG = "SystemSettings";
    @Bind(R.id.public_back)
    ImageButton publicBack;
    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.public_sub_btn_img)
    ImageView publicSubBtnImg;
    @Bind(R.id.public_title_rl)
    RelativeLayout publicTitleRl;
    @Bind(R.id.caceNum)
    TextView caceNum;
    @Bind(R.id.clearData)
    RelativeLayout clearData;
    @Bind(R.id.systemSetting)
    LinearLayout systemSetting;
    @Bind(R.id.iv_mine5)
    ImageView ivMine5;
    @Bind(R.id.tv_mine5)
    TextView tvMine5;
    @Bind(R.id.pointRed)
    TextView pointRed;
    @Bind(R.id.redPoint)
    FrameLayout redPoint;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tvVerContent)
    TextView tvVerContent;
    @Bind(R.id.check_update)
    LinearLayout checkUpdate;
    @Bind(R.id.tv_myCollect)
    TextView tvMyCollect;
    @Bind(R.id.about)
    LinearLayout about;

    /**
     * Created on the first permission grant for request code 0 and reused after that.
     */
    private VersionUpdateDialog versionDialog;
    /**
     * Latest-version data from the most recent response; it is null when that response carried no
     * data.
     */
    private VersionBean.DataBean bean;
    private int versionMessageTag;
    /**
     * Becomes true only when a version response reports success; until then checkVersion does
     * nothing.
     */
    private boolean isSuccess = false;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // The server request below has not answered yet, so this uses the version saved by an
        // earlier response. When nothing was saved, the default is the current version, so no red
        // point is shown.
        if (isNeedUpdate()) {
            redPoint.setVisibility(View.VISIBLE);
            tvVerContent.setVisibility(View.GONE);
        } else {
            redPoint.setVisibility(View.GONE);
            tvVerContent.setVisibility(View.VISIBLE);
            tvVerContent.setText("当前已经是最新版本");
        }
        requestVersionMessage();
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_system_settings;
    }


    @OnClick({R.id.clearData, R.id.systemSetting, R.id.check_update, R.id.about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.systemSetting:
                // When not logged in, control goes to ConfigUtils.preGetNumber instead of opening
                // account settings.
                boolean loginstate = SpUtils.getBoolean("loginstate", false);
                if (!loginstate) {
                    ConfigUtils.getInstance().preGetNumber(this);
                } else {
                    intent = new Intent(SystemSettingsActivity.this, AccountSettingActivity.class);
                    // Request code 7001 is matched in onActivityResult.
                    startActivityForResult(intent, 7001);
                }
                break;
            case R.id.check_update:
                checkVersion();
                break;
            case R.id.about:
                intent = new Intent(SystemSettingsActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void requestVersionMessage() {
        // The response comes back through updateView. The returned tag is stored, but updateView
        // does not compare against it.
        versionMessageTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/Versions/GetLatestVersion?platform=1020&version=" + CommonUtils.getAppVersionName())
                .requestData(TAG, VersionBean.class);
    }

    private void checkVersion() {
        if (isSuccess) {
            if (bean == null){
                return;
            }
            // No prompt appears when the server marks the version as not recommended (0) or its
            // name equals the installed one. Otherwise the dialog uses tag 0, which selectRight
            // turns into a permission request.
            if (bean.getIsRecommended() == 0 || bean.getVersion().equals(CommonUtils.getAppVersionName())) {
            } else {
                showSelect3("版本更新",
                        "柠檬云代账更新啦！推出更多新功能，快来体验吧！",
                        "取消",
                        "更新", 0, this);
            }
        }
    }

    /**
     * 查看是否需要更新
     */
    private boolean isNeedUpdate() {
        // Removing the dots turns, for example, "2.1.0" into 210 and "2.0.5" into 205, so 210 >
        // 205 reports that an update exists.
        int newV = Integer.parseInt(SpUtils.getString(Constants.newVersion, CommonUtils.getAppVersionName()).replace(".", ""));

        int oldV = Integer.parseInt(CommonUtils.getAppVersionName().replace(".", ""));
        return newV > oldV;
    }

    @Override
    public void selectBtn(int tag) {

    }

    @Override
    public void selectLeft(int tag) {

    }


    @Override
    public void usePermission(String[] permission, int requestCode) {
        super.usePermission(permission, requestCode);
        // Code 0 is the one selectRight requests. The dialog keeps the bean it was given when
        // first created, so later responses do not change it.
        if (requestCode == 0) {
            if (versionDialog == null) {
                versionDialog = new VersionUpdateDialog(SystemSettingsActivity.this, this);
                versionDialog.setVersionBean(bean, true);
            }
            versionDialog.show();
        }
    }

    @Override
    public void updateView(int tag, BaseRootBean bean) {
        super.updateView(tag, bean);
        if (bean instanceof VersionBean) {
            VersionBean versionBean = (VersionBean) bean;
            this.bean = versionBean.getData();
            // isSuccess and bean are both overwritten on every version response, including failed
            // ones.
            isSuccess = versionBean.isSuccess();
            if (versionBean.isSuccess()) {
                if (this.bean == null)
                    return;
                // Saving the version makes the next onCreate's isNeedUpdate compare against it.
                SpUtils.setString(Constants.newVersion, this.bean.getVersion());
            }

        }
    }

    /**
     * 点击提示框
     */
    @Override
    public void clickUpdateView(int isFrist) {
        // 0 starts the download and 1 installs; any other value is ignored. This relies on
        // versionDialog having already been created in usePermission.
        if (isFrist == 0) {
            versionDialog.updateAPK();
        } else if (isFrist == 1) {
            versionDialog.installAPK();
        }
    }

    @Override
    public void onPermissionRefuse(int requestCode) {
        super.onPermissionRefuse(requestCode);
        showShortToast("存储权限被拒绝");
    }

    @Override
    public void onNeverAsk(int requestCode) {
        super.onNeverAsk(requestCode);
        showShortToast("存储权限被禁止");
    }

    @Override
    public void selectRight(int tag) {
        // Only tag 0, from checkVersion's prompt, leads anywhere. The outcome returns with code 0
        // through usePermission, onPermissionRefuse or onNeverAsk.
        if (tag == 0) {
            //权限
            requestPermission(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7001){
            // Result code 1000 from AccountSettingActivity closes this screen too.
            if (resultCode == 1000){
                finish();
            }
        }
    }
}
