/*
 * Hosts the app's four main tabs in a bottom RadioGroup and swaps matching fragments in one
 * container by hiding and showing them. Tabs 2 and 3 need a login and an online-status request;
 * the tab changes only when the response arrives and the stored company id and permissions allow
 * it. Each network call keeps the tag returned by requestData in a field, and the presenter
 * callbacks use those tags, or the bean type, to route each response. Startup also refreshes
 * company data, checks for a newer app version, refreshes cached area JSON when the server copy is
 * newer, and shows a one-time privacy dialog.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.mineFragment.VersionBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.view.activity.company.EditCompanyActivity;
import com.lemon.accountagent.mineFragment.view.fragment.MineFragment;
import com.lemon.accountagent.service.fragment.ServiceFragment;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.view.VersionUpdateDialog;
import com.lemon.api.API;
import com.lemon.lemonacc.LemonAccFragment;
import com.lemon.main.MainFragment;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, VersionUpdateDialog.VersionDialogCallBack {
    @Bind(R.id.main_tab_group)
    RadioGroup group;
    private LemonAccFragment accFragment;
    private ServiceFragment serviceFragment;
    private MainFragment mainFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Id of the tab whose fragment is on screen; the group is set back to it whenever a tab switch
     * is refused or is still waiting for a server reply.
     */
    private int curTabId;
    public Observable<String> logState;
    private int onlineState;
    private int secondState;
    private int thirdState;
    private VersionUpdateDialog versionDialog;
    private long mExitTime;
    /**
     * Which button the update dialog reported (0 download, 1 install), kept until the storage
     * permission result comes back.
     */
    private int updateTag;
    private VersionBean.DataBean bean;
    private int addressTag;
    private int addressJsonTag;
    /**
     * Last-Modified time from the area-data HEAD response, kept so it can be saved only after the
     * downloaded file is written.
     */
    private long lastModified;
    private int versionMessageTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    private void init() {
        // The listener is set before the first check so that checking tab 1 fires onCheckedChanged
        // and adds MainFragment right away.
        logState = RxBus.get().register("log_state", String.class);
        fragmentManager = getSupportFragmentManager();
        group.setOnCheckedChangeListener(this);
        curTabId = R.id.main_tab_btn1;
        group.check(curTabId);
        loadAddress();
        subscribeRxBusLogin();
        refresh();
        requestVersionMessage();
        firstToast(this);
    }

    /**
     * The current version name goes in the query; the reply is handled in updateView as a
     * VersionBean.
     */
    private void requestVersionMessage() {
        versionMessageTag = presenter.new Builder().BaseUrl(API.BaseURL_AA).GET("dz_api/Versions/GetLatestVersion?platform=1020&version=" + CommonUtils.getAppVersionName()).requestData(TAG,VersionBean.class);
    }


    /**
     * Shows the privacy notice only while "isShowToast" is false. The flag is set before showing,
     * so the dialog appears once unless the user refuses.
     */
    public void firstToast(Activity context){
       if(!SpUtils.getBoolean("isShowToast",false)) {
           SpUtils.setBoolen("isShowToast",true);
           CommenDialog dialog = new CommenDialog(context, R.layout.dialog_main_toast);
           TextView text = (TextView) dialog.getView(R.id.text);
           text.setText("1、在您使用本应用网络服务，或访问本应用平台网页时，本应用为保障服务所需，将自动接收并记录的您部分个人信息，包括但不限于您的IP地址、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据。\n" +
                   "2、为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）\n" +
                   "3、本应用账号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。");
           dialog.getView(R.id.know).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   dialog.getDialog().dismiss();
               }
           });
           dialog.getView(R.id.refuse).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Refusing clears the flag and ends the process, so the notice shows again on
                   // the next launch.
                   SpUtils.setBoolen("isShowToast",false);
                   System.exit(0);
               }
           });
           dialog.getView(R.id.one).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(context, DetailActivity.class);
                   intent.putExtra("url", API.BaseURL_app+"common/ServiceAgreements_dz.html");
                   intent.putExtra("needTitle", true);
                   intent.putExtra("title", "用户协议");
                   context.startActivity(intent);
               }
           });
           // With cancel turned off, the dialog only closes through the accept or refuse buttons;
           // the two link buttons open pages over it.
           dialog.getDialog().setCancelable(false);
           dialog.getView(R.id.two).setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(context, DetailActivity.class);
                   intent.putExtra("url", API.BaseURL_app+"common/PrivacyPolicy_dz.html");
                   intent.putExtra("needTitle", true);
                   intent.putExtra("title", "隐私政策");
                   context.startActivity(intent);

               }
           });
           dialog.getDialog().show();
       }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View tab = group.findViewById(checkedId);
        // Skips callbacks for a button that is not checked, so only the newly selected tab is
        // handled.
        if (tab instanceof RadioButton && !((RadioButton) tab).isChecked()) {
            return;
        }
        switch (checkedId) {
            case R.id.main_tab_btn1:
                switchFragment("MainFragment");
                break;
            case R.id.main_tab_btn2:
                if (SpUtils.getBoolean("loginstate", false)) {
                    getSecondOnlineState();
                } else {
                    group.check(curTabId);
                    login();
                    return;
                }
                return;
            case R.id.main_tab_btn3:
                if (SpUtils.getBoolean("loginstate", false)) {
                    getThirdOnlineState();
                } else {
                    group.check(curTabId);
                    login();
                    return;
                }
                return;
            case R.id.main_tab_btn4:
                switchFragment("MineFragment");
                break;
        }
        curTabId = checkedId;
    }

    /**
     * Maps the checked tab to a 0–3 position; any other id, such as -1 when nothing is checked,
     * gives 0.
     */
    public int getCheckedIndex() {
        switch (group.getCheckedRadioButtonId()){
            case R.id.main_tab_btn1:
                return 0;
            case R.id.main_tab_btn2:
                return 1;
            case R.id.main_tab_btn3:
                return 2;
            case R.id.main_tab_btn4:
                return 3;
        }
        return 0;

    }


    /**
     * 页面选择
     */
    public void selectPage(int id, int index, int statue, String show) {
        // Handles outside requests to change tab. Code 1002 also passes statue and show to
        // ServiceFragment.selectCondition once that fragment exists.
        boolean firstEnter = false;
        switch (id) {
            case 1001:
                group.check(R.id.main_tab_btn1);
                break;
            case 1002:
                if (serviceFragment == null) {
                    firstEnter = true;
                }
                group.check(R.id.main_tab_btn2);
                // The first visit to tab 2 waits on the status request and on creating the
                // fragment, so the filter call waits 1000 ms; later calls use 0 ms. If the
                // fragment is still null when the delay ends, the call is skipped.
                int delay = firstEnter ? 1000 : 0;
                new Handler().postDelayed(() -> {
                    if (serviceFragment != null) {
                        serviceFragment.selectCondition(statue, show);
                    }
                }, delay);
                break;
            case 1003:
                group.check(R.id.main_tab_btn4);
                break;
        }

    }

    private void subscribeRxBusLogin() {
        logState.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Only "has_login" starts a refresh of company data; "has_logout" is accepted and
                // does nothing here.
                if (s.equals("has_login") || s.equals("has_logout")) {
                    if (s.equals("has_login")) {
                        Log.e(TAG, "call: ");
                        refresh();
                    }
                }
            }
        });
    }


    /**
     * Each case hides whichever of the other three fragments already exist, then adds the target
     * under its tag the first time or shows it later. Fragments stay attached, so their state
     * survives tab changes.
     */
    private void switchFragment(String fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (fragment) {
            case "MainFragment":
                if (serviceFragment != null) {
                    fragmentTransaction.hide(serviceFragment);
                }
                if (accFragment != null) {
                    fragmentTransaction.hide(accFragment);
                }
                if (mineFragment != null) {
                    fragmentTransaction.hide(mineFragment);
                }
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    fragmentTransaction.add(R.id.fragment_container, mainFragment, "MainFragment");
                } else {
                    fragmentTransaction.show(mainFragment);

                }
                // commitAllowingStateLoss lets the switch go through even when it is triggered by
                // a late network callback after the activity state has been saved.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case "ServiceFragment":
                if (mainFragment != null) {
                    fragmentTransaction.hide(mainFragment);
                }
                if (accFragment != null) {
                    fragmentTransaction.hide(accFragment);
                }
                if (mineFragment != null) {
                    fragmentTransaction.hide(mineFragment);
                }
                if (serviceFragment == null) {
                    serviceFragment = new ServiceFragment();
                    fragmentTransaction.add(R.id.fragment_container, serviceFragment, "ServiceFragment");
                } else {
                    fragmentTransaction.show(serviceFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case "LemonAccFragment":
                if (mainFragment != null) {
                    fragmentTransaction.hide(mainFragment);
                }
                if (serviceFragment != null) {
                    fragmentTransaction.hide(serviceFragment);
                }
                if (mineFragment != null) {
                    fragmentTransaction.hide(mineFragment);
                }
                if (accFragment == null) {
                    accFragment = new LemonAccFragment();
                    fragmentTransaction.add(R.id.fragment_container, accFragment, "LemonAccFragment");
                } else {
                    fragmentTransaction.show(accFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case "MineFragment":
                if (mainFragment != null) {
                    fragmentTransaction.hide(mainFragment);
                }
                if (serviceFragment != null) {
                    fragmentTransaction.hide(serviceFragment);
                }
                if (accFragment != null) {
                    fragmentTransaction.hide(accFragment);
                }

                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.fragment_container, mineFragment, "MineFragment");
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
                break;

        }
    }


    /**
     * 检查地区数据是否有更新
     */
    private void loadAddress() {
        // A HEAD request fetches only headers, so the Last-Modified date can be compared before
        // the full area list is downloaded.
        addressTag = presenter.new Builder().HEAD("json/arealist.json").NotParse().requestData(TAG,null);
    }

    private void getAddressJson() {
        addressJsonTag = presenter.new Builder().BaseUrl(API.BaseURL_apim).GET("json/arealist.json").NotParse().requestData(TAG,null);
    }

    private void getCompanyMsg() {
        // No tag is kept; the reply is recognised in updateView as an InitCompanyBean.
        presenter.new Builder().BaseUrl(API.BaseURL_AA).POST("dz_api/AACompany/InitDataForApp").addHeader("Authorization", Methods.getToken(this)).requestData(TAG,InitCompanyBean.class);
    }

    /**
     * The same status request is used by resume and by tabs 2 and 3. Each keeps its own tag so the
     * response can be matched to the action that started it.
     */
    private void getOnlineState() {
        onlineState = presenter.new Builder().BaseUrl(API.BaseURL_AA).GET("online/status").addHeader("Authorization", Methods.getToken(this)).NotParse().requestData(TAG,null);
    }

    private void getSecondOnlineState() {
        secondState = presenter.new Builder().BaseUrl(API.BaseURL_AA).GET("online/status").addHeader("Authorization", Methods.getToken(this)).NotParse().requestData(TAG,null);
    }

    private void getThirdOnlineState() {
        thirdState = presenter.new Builder().BaseUrl(API.BaseURL_AA).GET("online/status").addHeader("Authorization", Methods.getToken(this)).NotParse().requestData(TAG,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks status on every resume while logged in; a reply for this tag only matters when it
        // fails, because upDateFailure may report a login from another device.
        if (SpUtils.getBoolean("loginstate", false)) {
            getOnlineState();
        }
    }

    public void refresh() {
        getCompanyMsg();
    }

    @Override
    public void updateRespone(int requestTag, Response response) {
        super.updateRespone(requestTag, response);

        if (requestTag == secondState) {
            Log.e(TAG, "secondState: " + response.get().toString());
            // An aaid below zero (set to -1 when company init fails) means there is no company
            // yet. The tab goes back to the previous one and the company editor opens in add mode.
            if (SpUtils.getInt("aaid", 0) < 0) {//没有代账
                group.check(curTabId);
                startActivity(new Intent(this, EditCompanyActivity.class).putExtra("add", 1));
            } else {
                // Tab 2 opens with either of two view permissions. curTabId is set before the
                // group is checked, so the stored current tab already points at the new tab.
                if (getPermission(Permission.Model.代账, Permission.Page.代账管理, Permission.Action.查看) || getPermission(Permission.Model.工商, Permission.Page.工商, Permission.Action.查看)) {
                    curTabId = R.id.main_tab_btn2;
                    group.check(curTabId);
                    switchFragment("ServiceFragment");
                } else {
                    group.check(curTabId);
                    showShortToast("暂无权限");
                }
            }
        } else if (requestTag == thirdState) {

            Log.e(TAG, "thirdState: " + response.get().toString());
            if (SpUtils.getInt("aaid", 0) < 0) {//没有代账
                group.check(curTabId);
                startActivity(new Intent(this, EditCompanyActivity.class).putExtra("add", 1));
            } else {
                // Tab 3 needs a single permission, the one to create and enter account sets, in
                // the accounting module.
                if (getPermission(Permission.Model.代账, Permission.Page.记账平台, Permission.Action.创建和进入账套)) {
                    curTabId = R.id.main_tab_btn3;
                    group.check(curTabId);
                    switchFragment("LemonAccFragment");
                } else {
                    group.check(curTabId);
                    showShortToast("暂无权限");
                }
            }
        } else if (requestTag == addressTag) {

            lastModified = response.getHeaders().getLastModified();
            // The file is fetched again only when the server time is newer than the saved one. On
            // first run the saved value is 0, so any positive server time starts a download.
            if (SpUtils.getLong("LastModifyAddressDate", 0L) >= lastModified) {

            } else {
                getAddressJson();
            }
        } else if (requestTag == addressJsonTag) {
            // The area JSON arrives unparsed as a raw string and is written to
            // address/selectArea.json under the app's data directory. The directory and file are
            // created if missing.
            String json = (String) response.get();
            File address = new File("/data/data/" + getPackageName() + "/address/");
            if (!address.exists()) {
                address.mkdirs();
            }
            File selectArea = new File(address, "selectArea.json");
            if (!selectArea.exists()) {
                try {
                    selectArea.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (selectArea.exists()) {
                FileWriter fileWriter = null;
                try {
                    // FileWriter without append replaces the old contents.
                    fileWriter = new FileWriter(selectArea);
                    fileWriter.flush();
                    fileWriter.write(json);
                    fileWriter.close();
                    // The new timestamp is saved only after a successful write. If writing fails,
                    // the old date stays and the next launch tries the download again.
                    SpUtils.setLong("LastModifyAddressDate", lastModified);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

        }


    }

    @Override
    public void updateView(int requestTag, BaseRootBean bean) {
        super.updateView(requestTag, bean);
        // Company init results are saved to SpUtils, where the tab checks and other screens read
        // them.
        if (bean instanceof InitCompanyBean) {
            InitCompanyBean initCompanyBean = (InitCompanyBean) bean;
            if (initCompanyBean.isSuccess()) {
                // aaid is saved even when it is -1; isCompany is only written for a real company,
                // as 1 when getIsPersonal is 0 and 2 otherwise.
                SpUtils.setInteger("aaid", initCompanyBean.getData().getCompany().getAaId());
                if (initCompanyBean.getData().getCompany().getAaId() != -1) {

                    SpUtils.setInteger("isCompany", initCompanyBean.getData().getCompany().getIsPersonal() == 0 ? 1 : 2);
                }
                // Sends the new company id as a string on the "aaIdChange" bus so subscribers can
                // reload.
                RxBus.get().post("aaIdChange", initCompanyBean.getData().getCompany().getAaId() + "");

                SpUtils.setString("PermissionJson", GsonUtil.GsonString(initCompanyBean.getData().getPermission()));
                SpUtils.setBoolen("verified", initCompanyBean.getData().getCompany().getVerified() == 1);
                SpUtils.setBoolen("ContractApprove", initCompanyBean.getData().getArguments().getContractApprove() == 1);
                SpUtils.setBoolen("ReceiptApprove", initCompanyBean.getData().getArguments().getReceiptApprove() == 1);
            } else {
                // A failed init stores -1, so tabs 2 and 3 then lead to company creation.
                SpUtils.setInteger("aaid", -1);
            }
        } else if (bean instanceof PermissionBean) {
            SpUtils.setString("PermissionJson", GsonUtil.GsonString(((PermissionBean) bean).getData()));
        } else if (bean instanceof VersionBean) {
            // The latest version is saved under Constants.newVersion when the reply succeeds. A
            // null data object ends handling early.
            VersionBean versionBean = (VersionBean) bean;
            this.bean = versionBean.getData();
            if (versionBean.isSuccess()) {
                if(this.bean==null){
                    return;
                }
                SpUtils.setString(Constants.newVersion, this.bean.getVersion());
            }

            if(this.bean==null){
                return;
            }
            if (versionBean.isSuccess()) {
                // Any difference in version name, not only a newer one, opens the update dialog.
                // The dialog is created once and reused.
                if (!CommonUtils.getAppVersionName().equals(this.bean.getVersion())) {
                    if (versionDialog == null) {
                        versionDialog = new VersionUpdateDialog(this, this);
                    }
                    getWindow().setDimAmount(0.9f);
                    versionDialog.setVersionBean(this.bean, false);
                    versionDialog.show();
                }
            }
        }


    }

    @Override
    public void upDateFailure(int requestTag, Class type, JSONObject object, String error) {
        super.upDateFailure(requestTag, type, object, error);
        // Only the three status requests are checked for a login on another device. Confirming
        // clears local user data and opens the phone login screen.
        if (requestTag == onlineState || requestTag == secondState || requestTag == thirdState) {
            if (error.equals("其他设备登录")) {
                showMsg("提示", "该账号已在其他地方登录，如需使用请重新登录", "确定", 1, false, new DialogSelectCallback() {
                    @Override
                    public void selectBtn(int requestTag) {
                        Methods.delUserData();
                        Intent intent = new Intent(MainActivity.this, FastLoginPhoneActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void selectLeft(int requestTag) {

                    }

                    @Override
                    public void selectRight(int requestTag) {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the "log_state" subscription registered in init so the bus stops calling into
        // this destroyed activity.
        RxBus.get().unregister("log_state", logState);
    }


    @Override
    public void onBackPressed() {
        // Needs two presses within 2000 ms to close. A press at t shows the toast; a second at
        // t+1500 finishes; a second at t+2500 shows the toast again and restarts the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mExitTime = System.currentTimeMillis();
            showCenterShortToast("再按一次退出");
        } else {
            finish();
        }
    }

    @Override
    public void clickUpdateView(int status) {
        // Stores the choice first, because the dialog action runs later in usePermission after
        // storage permission is requested with code 0.
        updateTag = status;
        requestPermission(0, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void usePermission(String[] permission, int requestCode) {
        super.usePermission(permission, requestCode);
        // Request code 0 belongs to the update dialog: updateTag 0 downloads the APK and 1
        // installs it.
        if (requestCode == 0) {
            if (updateTag == 0) {
                versionDialog.updateAPK();
            } else if (updateTag == 1) {
                versionDialog.installAPK();
            }
        }
    }

    public void setBottomVisible(boolean flag){
        // GONE takes the tab bar out of the layout, so the fragment container can use the space.
        group.setVisibility(flag? View.VISIBLE:View.GONE);
    }
}
