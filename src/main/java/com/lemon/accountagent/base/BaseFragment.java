/*
 * Base class for the app's fragments. In onCreate it attaches itself to a new BaseNetPresenter and
 * a new BasePermissionPresonter, and onDestroy detaches both. onCreateView inflates the subclass's
 * getLayout() and binds its views with ButterKnife. The network and permission callbacks are
 * empty, so subclasses override only the ones they need. It also offers a permission request
 * helper, loading and choice dialogs, a prompt that opens the app's system settings page, and
 * getPermission, which checks the cached permission JSON.
 */
package com.lemon.accountagent.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.tools.ConfigUtils;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.PubDialog;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements BaseNetView, BasePermissionView {
    protected BaseNetPresenter presenter;
    /**
     * Created in onCreate, and onRequestPermissionsResult uses it with no null check, so the
     * fragment must have gone through onCreate first.
     */
    protected BasePermissionPresonter permissionDispatcher;
    /**
     * Created lazily on the first showLoading call and then reused, so the title and cancelable
     * flag are set again on every call.
     */
    protected SweetAlertDialog loadingDialog;
    /**
     * Replaced by showSelect3 and showSelect4, so only the most recently opened choice dialog is
     * held here.
     */
    protected PubDialog msgDialog;
    protected String TAG;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BaseNetPresenter();
        presenter.attch(this);

        permissionDispatcher = new BasePermissionPresonter();
        permissionDispatcher.attchFragment(this);

        // Uses the runtime class, so a subclass's tag is its own simple name, not BaseFragment.
        TAG = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // Binds the subclass's annotated view fields to this fresh view; onDestroyView unbinds
        // them again.
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getLayout();

    @Override
    public void updateView(int what, BaseRootBean bean) {

    }

    @Override
    public void updateView(int what, Class cls, List list) {

    }

    @Override
    public void upDateFailure(int what, Class desBeanClss, JSONObject obj, String errorMsg) {

    }

    @Override
    public void updateRespone(int what, Response responseObj) {

    }

    public void onNetChange(boolean isAvailable) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (presenter != null)
            presenter.deAttch();

        if (permissionDispatcher != null) {
            permissionDispatcher.deAttch();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's result to permissionDispatcher, passing this fragment as the view.
        permissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * 权限申请成功
     */
    @Override
    public void usePermission(String[] perssion, int requestCode) {

    }

    /**
     * 权限被拒且不再询问
     */
    @Override
    public void onNeverAsk(int requestCode) {
    }

    /**
     * 权限申请被拒绝
     */
    @Override
    public void onPermissionRefuse(int requestCode) {
    }


    /**
     * 权限不足 前往设置授权
     */
    protected void showNeedPermissionDialog(final String per) {
        // A null or empty name gives the generic missing-permission text; otherwise the name is
        // inserted into the same fixed sentence.
        final String message = TextUtils.isEmpty(per) ? "当前应用缺少权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。" : "当前应用缺少" + per + "权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。";
        CommonUtils.standardDialog(getActivity(), "提示", message, "去设置", new CommonUtils.CallBackforOk() {
            @Override
            public void oktodo() {
                startAppSettings();
            }
        });
    }



    protected void showNeedPermissionDialog2(final String msg) {
        CommonUtils.standardDialog(getActivity(), "提示", msg, "去设置", new CommonUtils.CallBackforOk() {
            @Override
            public void oktodo() {
                startAppSettings();
            }
        });
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        // Opens the system details page for this app's own package; request code 1 is not handled
        // anywhere in this class.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivityForResult(intent, 1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void requestPermission(int requestCode, String permission) {
        requestPermission(requestCode, new String[]{permission});
    }

    public void requestPermission(int requestCode, String[] permissions) {
        // A null or empty array returns at once, and no callback fires.
        if (permissions == null || permissions.length == 0) return;
        boolean hasPermission = true;
        // Stops at the first permission that is not granted. For example, if the first of two is
        // granted and the second is not, the system request still asks for both.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        if (hasPermission) {
            // If every permission is already granted, the result comes straight through
            // usePermission with no system dialog.
            usePermission(permissions, requestCode);
        } else {
            requestPermissions(permissions, requestCode);
        }
    }

    protected void showLoading(String msg, boolean isCancle) {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        }
        // A null or empty message leaves the spinner with a blank title instead of the previous
        // text.
        if (TextUtils.isEmpty(msg)) {
            loadingDialog.setTitleText("");
        } else {
            loadingDialog.setTitleText(msg);
        }
        loadingDialog.setCancelable(isCancle);
        loadingDialog.show();
    }

    protected void showSelect3(String title, String msg, String rightText, String notText, int type, DialogSelectCallback callback) {
        msgDialog = new PubDialog(getActivity(), callback);
        msgDialog.showSelect3(title, msg, rightText, notText, type);
    }


    protected void showSelect4(String title, String msg, String rightText, String notText, String cancelTv, int type, DialogSelectCallback callback, boolean isDismis) {
        msgDialog = new PubDialog(getActivity(), callback);
        msgDialog.showSelect4(title, msg, rightText, notText, cancelTv, type);
        // Applied after the dialog is shown; it controls whether the dialog can be dismissed
        // outside its buttons.
        msgDialog.setCancelable(isDismis);
    }

    protected void hindLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void login() {
        ConfigUtils.getInstance().preGetNumber(getActivity());
    }

    /***
     * 权限
     */
    public boolean getPermission(Permission.Model _module, Permission.Page _page, Permission.Action _action) {
        // Maps each enum argument to its code. Super admins and admins always pass; otherwise the
        // check walks module, then page, then action.
        int modulesCode = 0;
        int actionCode = 0;
        modulesCode = _module.Value();
        String pageText = _page.Value();
        actionCode = _action.Value();
        boolean hasModules = false;
        boolean hasPageText = false;
        boolean hasActionCode = false;
        PermissionBean.DataBean.ModulesBean modulesBean = null;
        PermissionBean.DataBean.ModulesBean.PagesBean pagesBean = null;
        PermissionBean.DataBean.ModulesBean.PagesBean.ActionsBean actionsBean = null;
        // When no permission JSON is cached, or it is empty, the check fails.
        if (!TextUtils.isEmpty(SpUtils.getString("PermissionJson", null))) {
            // The cached JSON is parsed again on every call, so changes saved to SpUtils take
            // effect on the next check.
            PermissionBean.DataBean dataBean = new Gson().fromJson(SpUtils.getString("PermissionJson", null), new TypeToken<PermissionBean.DataBean>() {
            }.getType());
            if (dataBean.isIsSuperAdmin()) {
                return true;
            }
            if (dataBean.isIsAdmin()) {
                return true;
            }
            // The loop has no break, so when two entries share a module code the last one is used;
            // the page and action loops behave the same way.
            for (int i = 0; i < dataBean.getModules().size(); i++) {
                if (dataBean.getModules().get(i).getModule() == modulesCode) {
                    hasModules = true;
                    modulesBean = dataBean.getModules().get(i);
                }
            }
            if (hasModules) {
                if (modulesBean != null) {
                    for (int i = 0; i < modulesBean.getPages().size(); i++) {
                        // Pages match by exact, case-sensitive string equality on the page text.
                        if (modulesBean.getPages().get(i).getPageText().equals(pageText)) {
                            pagesBean = modulesBean.getPages().get(i);
                            hasPageText = true;
                        }
                    }
                }
            } else {
                return false;
            }
            if (hasPageText) {
                for (int i = 0; i < pagesBean.getActions().size(); i++) {
                    if (pagesBean.getActions().get(i).getActionId() == actionCode) {
                        hasActionCode = true;
                        actionsBean = pagesBean.getActions().get(i);
                    }
                }
            } else {
                return false;
            }
            if (hasActionCode) {
                // The action's enabled flag decides the result. For example, if the module, page
                // and action all match but enabled is false, the method returns false.
                return actionsBean.isEnabled();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    protected void showShortToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    public boolean hasLogin() {
        // Reads the stored "loginstate" flag, which is false if it was never saved.
        return SpUtils.getBoolean("loginstate", false);
    }

}
