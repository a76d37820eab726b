/*
 * Runs the account page. It shows whether the user is logged in, the avatar and nickname, and a
 * red dot when a newer version has been recorded, and it sends taps to the company, employee,
 * settings, support, feedback and download screens. Views are bound in onCreateView and cleared in
 * onDestroyView. onViewCreated builds the MineModel that refresh uses on every onResume to request
 * user, company and avatar data. Replies come back through onSuccess and onResponse, which update
 * the views and write preferences such as "aaid", "isCompany", "nickname" and "usersn" that
 * onViewClicked reads later to pick a screen.
 */
package com.lemon.accountagent.mineFragment.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.login.model.UserBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.MineModel;
import com.lemon.accountagent.mineFragment.view.activity.EmployeeManagerActivity;
import com.lemon.accountagent.mineFragment.view.activity.FeedBackActivity;
import com.lemon.accountagent.mineFragment.view.activity.MineSettingActivity;
import com.lemon.accountagent.mineFragment.view.activity.PersonalAAActivity;
import com.lemon.accountagent.mineFragment.view.activity.SystemSettingsActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.ChangeCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.EditCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.MyCompanyActivity;
import com.lemon.accountagent.tools.ConfigUtils;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SPUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.view.CircleImageView;
import com.lemon.api.API;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

public class MineFragment extends BaseFragment implements GetBeanListener {
    public static final String TAG = "MineFragment";
    @Bind(R.id.my_company_ll)
    RelativeLayout myCompanyLl;
    @Bind(R.id.my_employee_ll)
    RelativeLayout myEmployeeLl;
    @Bind(R.id.my_order_ll)
    LinearLayout myOrderLl;
    @Bind(R.id.my_message_ll)
    LinearLayout myMessageLl;
    @Bind(R.id.about_us_rl)
    RelativeLayout about_us_rl;
    @Bind(R.id.no_login_ll)
    LinearLayout noLogin;
    @Bind(R.id.login_ll)
    LinearLayout login;
    @Bind(R.id.mine_login_head_view)
    CircleImageView mineHeadImg;
    @Bind(R.id.mineName)
    TextView mineName;
    @Bind(R.id.down_ll)
    LinearLayout downLL;
    @Bind(R.id.redPoint)
    FrameLayout redPoint;

    /**
     * Holds the avatar most recently shown, taken from the preference cache in refresh or from the
     * network in onResponse.
     */
    private Bitmap headerBitmap;

    private MineModel mineModel;


    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Has to run before the first refresh. onViewCreated comes before onResume, so mineModel is
     * set by the time refresh uses it.
     */
    private void init() {
        mineModel = new MineModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes straight after inflation so that redPoint is non-null for the check that
        // follows.
        ButterKnife.bind(this, view);
        if (isNeedUpdate()) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so callbacks that arrive later must check them, as
        // onResponse does for mineHeadImg.
        ButterKnife.unbind(this);
    }

    /**
     * Compares versions by removing the dots and reading the digits as one integer. For example, a
     * stored "2.1.0" gives 210 and an installed "2.0.5" gives 205, so 210 > 205 shows the dot.
     * With no stored value the default is the installed version, both sides are equal, and the
     * result is false. Both strings must hold only digits and dots, or parseInt throws.
     */
    private boolean isNeedUpdate() {
        String newVersion = SpUtils.getString(Constants.newVersion, CommonUtils.getAppVersionName());
        int updateFlag = Integer.parseInt(newVersion.replace(".", ""));
        int oldVersion = Integer.parseInt(CommonUtils.getAppVersionName().replace(".", ""));
        return updateFlag > oldVersion;
    }

    @Override
    public void onFail(String message) {

    }

    @OnClick({R.id.my_company_ll, R.id.my_employee_ll, R.id.about_us_rl, R.id.no_login_ll, R.id.login_ll, R.id.system_rl, R.id.down_ll, R.id.feedback_rl, R.id.online_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_company_ll:
                if (hasLogin()) {
                    // onSuccess stores -1 when the company request fails or reports no company, so
                    // this branch opens company creation with "add" set to 1.
                    if (SpUtils.getInt("aaid", 0) == -1) {
                        startActivity(new Intent(getActivity(), EditCompanyActivity.class).putExtra("add", 1));
                    } else {
                        boolean permission = getPermission(Permission.Model.公司信息, Permission.Page.公司信息, Permission.Action.查看);
                        if (permission) {
                            // 0 is the default before onSuccess has stored any aaid, which means
                            // the company reply has not arrived yet. The toast tells the user it
                            // is still loading.
                            if (SpUtils.getInt("aaid", 0) == 0) {
                                Toast.makeText(getActivity(), "正在获取公司信息", Toast.LENGTH_SHORT).show();
                            } else {
                                // onSuccess sets isCompany to 1 for a non-personal account and 2
                                // for a personal one. Request code 1009 is matched in
                                // onActivityResult.
                                if (SpUtils.getInt("isCompany", 0) == 1) {
                                    startActivityForResult(new Intent(getActivity(), MyCompanyActivity.class), 1009);
                                } else {
                                    startActivityForResult(new Intent(getActivity(), PersonalAAActivity.class), 1009);
                                }
                            }
                        } else {
                            // A user without permission to view company info is sent to the
                            // company-switch screen instead of seeing an error.
                            startActivity(new Intent(getActivity(), ChangeCompanyActivity.class));
                        }
                    }
                } else {
                    // Logged-out taps on company or employee start the same ConfigUtils flow as
                    // no_login_ll.
                    ConfigUtils.getInstance().preGetNumber(getActivity());
                }
                break;
            case R.id.my_employee_ll:
                if (hasLogin()) {
                    if (SpUtils.getInt("aaid", 0) == -1) {
                        startActivity(new Intent(getActivity(), EditCompanyActivity.class).putExtra("add", 1));
                    } else {
                        boolean permission = getPermission(Permission.Model.设置, Permission.Page.部门及员工, Permission.Action.查看);
                        if (permission) {
                            startActivity(new Intent(getActivity(), EmployeeManagerActivity.class));
                        } else {
                            showShortToast("暂无权限");
                        }
                    }
                } else {
                    ConfigUtils.getInstance().preGetNumber(getActivity());
                }
                break;
            case R.id.no_login_ll:
                ConfigUtils.getInstance().preGetNumber(getActivity());
                break;
            case R.id.login_ll:
                startActivity(new Intent(getActivity(), MineSettingActivity.class));
                break;
            case R.id.system_rl:
                startActivity(new Intent(getActivity(), SystemSettingsActivity.class));
                break;
            case R.id.online_rl:
                startActivity(new Intent(getActivity(), DetailActivity.class)
                        .putExtra("url", "https://support.example/im_client/?web_plugin_id=YOUR_PLUGIN_ID&group_id=YOUR_GROUP_ID&language=zh-cn")
                        .putExtra("needTitle", true)
                        .putExtra("title", "在线客服"));
                break;
            case R.id.feedback_rl:
                // Feedback reads the "loginstate" preference directly and falls back to login(),
                // not to the ConfigUtils flow used by the cases above.
                if (SpUtils.getBoolean("loginstate", false)) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                } else {
                    login();
                }
                break;

            case R.id.down_ll:
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("url", API.KJTTDownUrl);
                intent.putExtra("needTitle", true);
                intent.putExtra("title", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the page from cached state first, so it shows something before the network replies:
     * the logged-in or logged-out layout, the avatar cached under "header"+usersn, and the cached
     * nickname. It then issues the three model requests in both cases.
     */
    public void refresh() {
        if (SpUtils.getBoolean("loginstate", false)) {
            noLogin.setVisibility(View.GONE);
            login.setVisibility(View.VISIBLE);
            String userSn = SpUtils.getString("usersn", null);
            // If usersn is "42", this reads the key "header42", which is the same key onResponse
            // writes.
            headerBitmap = SPUtil.getBitmap(getContext(), "header" + userSn, null);
            if (headerBitmap != null) {
                mineHeadImg.setImageBitmap(headerBitmap);
            }
            String userName = SpUtils.getString("nickname", null);
            if (userName != null) {
                mineName.setText(userName);
            }
        } else {
            noLogin.setVisibility(View.VISIBLE);
            login.setVisibility(View.GONE);
            mineName.setText("用户昵称");
            mineHeadImg.setImageResource(R.drawable.image_mine_login_headview);
        }
        // These requests finish asynchronously, with this fragment as the listener that receives
        // their results.
        mineModel.getUserBean(presenter, getActivity(), this);
        //获取公司信息
        mineModel.getCompanyMsg(presenter, getActivity(), this);
        mineModel.getHeaderImage(presenter, getActivity(), this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that coming back from the login, company or settings
        // screens shows the updated state.
        refresh();
    }

    @Override
    public void onSuccess(Object o) {
        // Acts on a UserBean or an InitCompanyBean and ignores any other result type.
        if (o instanceof UserBean) {
            UserBean userBean = (UserBean) o;
            if (userBean != null) {
                if (userBean.getData() != null) {
                    UserBean.DataBean data = userBean.getData();
                    String userName = data.getNickName();
                    // An empty nickname shows the placeholder text, but the empty value is still
                    // stored in "nickname" below.
                    if (!TextUtils.isEmpty(userName)) {
                        mineName.setText(userName + "");
                    } else {
                        mineName.setText("用户昵称");
                    }
                    SpUtils.setString("nickname", userName);
                    SpUtils.setString("usersn", data.getUserSn());
                    SpUtils.setString("mobile", data.getMobile());
                }
            }

        } else if (o instanceof InitCompanyBean) {
            InitCompanyBean initCompanyBean = (InitCompanyBean) o;
            // On success, saves aaid, broadcasts it as a string on "aaIdChange", stores the
            // permissions as JSON, and stores both approval switches as true only when the server
            // value is 1.
            if (initCompanyBean.isSuccess()) {
                //保存aaid
                SpUtils.setInteger("aaid", initCompanyBean.getData().getCompany().getAaId());
                //保存公司名称
                if (initCompanyBean.getData().getCompany().getAaId() != -1) {
                    // Company type and name are saved only for a real company. When aaid is -1,
                    // the earlier isCompany and companyName values are left as they were.
                    SpUtils.setInteger("isCompany", initCompanyBean.getData().getCompany().getIsPersonal() == 0 ? 1 : 2);
                    SpUtils.setString("companyName", initCompanyBean.getData().getCompany().getCompanyName());
                }
                //广播aaid改变
                RxBus.get().post("aaIdChange", "" + initCompanyBean.getData().getCompany().getAaId());
                //保存权限
                SpUtils.setString("PermissionJson", GsonUtil.GsonString(initCompanyBean.getData().getPermission()));
                //保存审批开关
                SpUtils.setBoolen("ContractApprove", initCompanyBean.getData().getArguments().getContractApprove() == 1);
                SpUtils.setBoolen("ReceiptApprove", initCompanyBean.getData().getArguments().getReceiptApprove() == 1);

            } else {
                // A failed company request sets aaid to -1, which onViewClicked treats as having
                // no company.
                SpUtils.setInteger("aaid", -1);
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // The reply payload is cast to Bitmap. The view is null-checked because the reply can
        // arrive after onDestroyView has unbound it. The bitmap is cached under "header"+usersn
        // only when usersn is known, so refresh can show it next time.
        headerBitmap = (Bitmap) response.get();
        if (headerBitmap != null) {
            if (mineHeadImg != null) {
                mineHeadImg.setImageBitmap(headerBitmap);
            }
            String userSn = SpUtils.getString("usersn", null);
            if (!TextUtils.isEmpty(userSn)) {
                SPUtil.putBitmap(getContext(), "header" + userSn, headerBitmap);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1009. The request comes from the company screens started in
        // onViewClicked. The host is cast to MainActivity, so this assumes the fragment lives
        // inside one.
        if (requestCode == 1009 && resultCode == 1009) {
            ((MainActivity) getActivity()).selectPage(1001, 0, 0, "");
        }
    }

}
