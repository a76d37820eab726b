/*
 * Base for the app's activities. onCreate applies the status bar style and forces portrait. It
 * then attaches a network presenter and a permission dispatcher to this activity. Last, it sets
 * the subclass layout, wires the shared title bar and binds ButterKnife. Subclasses supply
 * getLayout and override the empty network and permission callbacks they need. Loading dialogs are
 * created once and reused, while each message dialog replaces the one before it through a shared
 * field. Permissions are checked either with the system or against a cached JSON permission tree.
 * onDestroy dismisses any visible dialog and detaches both helpers.
 */
package com.lemon.accountagent.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.tools.ConfigUtils;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.PubDialog;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.views.popview.PublicBlackDialog;
import com.lemon.permission.Permission;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * 页面基类：布局、ButterKnife、公共标题栏、网络请求 presenter、权限申请、加载框与提示框
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseNetView, BasePermissionView {

    /**
     * Created and attached with this activity in onCreate, and detached in onDestroy.
     */
    protected BaseNetPresenter presenter;
    protected BasePermissionPresonter permissionDispatcher;
    /**
     * Set from the runtime class's simple name, so each subclass gets its own tag.
     */
    protected String TAG;

    //加载框
    protected SweetAlertDialog loadingDialog;
    protected PublicBlackDialog blackDialog;
    //提示框
    protected PubDialog msgDialog;

    //公共标题栏
    protected TextView titleView;
    protected TextView subTitle;
    protected ImageView subImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Methods.setStatusBar(this);
        // Every page is locked to portrait, including subclasses that declare another orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        TAG = getClass().getSimpleName();

        presenter = new BaseNetPresenter();
        presenter.attch(this);
        permissionDispatcher = new BasePermissionPresonter();
        permissionDispatcher.attchActivity(this);

        // The layout must be set before initTitleBar, because its findViewById calls find nothing
        // without it.
        setContentView(getLayout());
        initTitleBar();
        //在标题栏之后绑定，页面自己的 @OnClick 覆盖默认的返回
        ButterKnife.bind(this);
    }

    protected abstract int getLayout();

    private void initTitleBar() {
        // Each title-bar view is optional; a layout without these ids leaves the matching fields
        // null, and the setters below then do nothing.
        View back = findViewById(R.id.public_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        View title = findViewById(R.id.public_title);
        // instanceof is also false for null, so a missing view and a view of another type are
        // handled the same way.
        if (title instanceof TextView) {
            titleView = (TextView) title;
        }
        View sub = findViewById(R.id.public_sub_title);
        if (sub instanceof TextView) {
            subTitle = (TextView) sub;
        }
        View img = findViewById(R.id.public_sub_btn_img);
        if (img instanceof ImageView) {
            subImg = (ImageView) img;
        }
    }

    /**
     * 设置标题（同时写入公共标题栏）
     */
    public void setTitle(String title) {
        // super.setTitle keeps the window title in step even when the layout has no title bar.
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置标题栏右侧文字按钮
     */
    public void setSubTitle(String text) {
        if (subTitle != null) {
            subTitle.setText(text);
            subTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题栏右侧图片按钮
     */
    public void setSubImg(int resId) {
        if (subImg != null) {
            subImg.setImageResource(resId);
            subImg.setVisibility(View.VISIBLE);
        }
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCenterShortToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard hides once per new touch and not during
        // moves.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v is null when nothing has focus; isShouldHideInput returns false for null because
            // instanceof fails, so getWindowToken is never called on it.
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击位置不在当前输入框内时隐藏键盘
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            // Window coordinates; e.g. a field at (40,200) sized 600x100 keeps the keyboard for a
            // touch at (300,250) and hides it for (300,320).
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the border counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    protected void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void showKeyboard(Context context, View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public boolean checkApkExist(Context context, String packageName) {
        // An empty name returns false without a lookup; a package that is not found throws
        // NameNotFoundException, which also maps to false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void login() {
        ConfigUtils.getInstance().preGetNumber(this);
    }

    // ---------------- 加载框 ----------------

    protected void showLoading(String msg, boolean isCancle) {
        // One loading dialog per activity, reused across calls; only its title and cancelability
        // change.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        }
        // A null message becomes an empty title.
        loadingDialog.setTitleText(TextUtils.isEmpty(msg) ? "" : msg);
        loadingDialog.setCancelable(isCancle);
        loadingDialog.show();
    }

    protected void showBlackDialog(String msg, boolean isCancle) {
        if (blackDialog == null) {
            blackDialog = new PublicBlackDialog(this);
        }
        blackDialog.showLoading(msg, isCancle);
    }

    /**
     * Hides both kinds of loading dialog, whichever is showing.
     */
    protected void hindLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (blackDialog != null && blackDialog.isShowing()) {
            blackDialog.dismiss();
        }
    }

    // ---------------- 提示框 ----------------

    private PubDialog newMsgDialog(DialogSelectCallback callback) {
        // A visible earlier dialog is dismissed before it is replaced, so this activity shows one
        // message dialog at a time and msgDialog always points to the latest.
        if (msgDialog != null && msgDialog.isShowing()) {
            msgDialog.dismiss();
        }
        msgDialog = new PubDialog(this, callback);
        return msgDialog;
    }

    protected void showMsg(String title, String msg, String okStr, int tag, DialogSelectCallback callback) {
        newMsgDialog(callback).showMsg(title, msg, okStr, tag);
    }

    protected void showMsg(String title, String msg, String okStr, int tag, boolean cancelable, DialogSelectCallback callback) {
        PubDialog dialog = newMsgDialog(callback);
        dialog.showMsg(title, msg, okStr, tag);
        // Cancelability is set after showing here, while showMsg2 and showSelect2 pass the flag
        // into the show call.
        dialog.setCancelable(cancelable);
    }

    protected void showMsg2(String msg, String okStr, int tag, DialogSelectCallback callback, boolean cancelable) {
        newMsgDialog(callback).showMsg2(msg, okStr, tag, cancelable);
    }

    protected void showMsg4(String msg, String okStr, int tag, DialogSelectCallback callback) {
        newMsgDialog(callback).showMsg4(msg, okStr, tag);
    }

    protected void showSelect(String msg, String cancelStr, String okStr, int tag, DialogSelectCallback callback, boolean cancelable) {
        PubDialog dialog = newMsgDialog(callback);
        dialog.showSelect(msg, cancelStr, okStr, tag);
        dialog.setCancelable(cancelable);
    }

    protected void showSelect2(String msg, String cancelStr, String okStr, int tag, DialogSelectCallback callback, boolean cancelable) {
        newMsgDialog(callback).showSelect2(msg, cancelStr, okStr, tag, cancelable);
    }

    protected void showSelect3(String title, String msg, String cancelStr, String okStr, int tag, DialogSelectCallback callback) {
        newMsgDialog(callback).showSelect3(title, msg, cancelStr, okStr, tag);
    }

    protected void showSelect4(String title, String msg, String cancelStr, String okStr, int tag, DialogSelectCallback callback) {
        newMsgDialog(callback).showSelect4(title, msg, cancelStr, okStr, tag);
    }

    protected void showErrorMsg(String title, String msg, String okStr, int tag, DialogSelectCallback callback) {
        newMsgDialog(callback).showErrorMsg(title, msg, okStr, tag);
    }

    protected void showErrorMsgWithTwoBtn(String title, String msg, String okStr, String cancelStr, int tag, DialogSelectCallback callback) {
        newMsgDialog(callback).showErrorMsgWithTwoBtn(title, msg, okStr, cancelStr, tag);
    }

    // ---------------- 权限 ----------------

    public void requestPermission(int requestCode, String permission) {
        requestPermission(requestCode, new String[]{permission});
    }

    public void requestPermission(int requestCode, String[] permissions) {
        // A null or empty request does nothing, and no callback runs.
        if (permissions == null || permissions.length == 0) return;
        boolean hasPermission = true;
        // Stops at the first permission not granted; if all are already granted, usePermission
        // runs at once and no prompt appears.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        if (hasPermission) {
            usePermission(permissions, requestCode);
        } else {
            // The outcome comes back through onRequestPermissionsResult with the same requestCode.
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionDispatcher != null) {
            // Forwarded to the dispatcher together with this activity; nothing here reads
            // grantResults itself.
            permissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * 权限不足 前往设置授权
     */
    protected void showNeedPermissionDialog(final String per) {
        // A null or empty name gives the generic text; otherwise the given name is put into the
        // message.
        final String message = TextUtils.isEmpty(per) ? "当前应用缺少权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。" : "当前应用缺少" + per + "权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。";
        CommonUtils.standardDialog(this, "提示", message, "去设置", new CommonUtils.CallBackforOk() {
            @Override
            public void oktodo() {
                startAppSettings();
            }
        });
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Request code 1 also goes through onActivityResult below, which passes it on to the share
        // SDK.
        startActivityForResult(intent, 1);
    }

    /**
     * 判断是否有权限：根据缓存的权限数据中的管理员身份、模块、页面和操作判断
     */
    public boolean getPermission(Permission.Model _module, Permission.Page _page, Permission.Action _action) {
        int modulesCode = _module.Value();
        String pageText = _page.Value();
        int actionCode = _action.Value();
        // No cached permission data means no access.
        String json = SpUtils.getString("PermissionJson", null);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        PermissionBean.DataBean dataBean = new Gson().fromJson(json, new TypeToken<PermissionBean.DataBean>() {
        }.getType());
        // Either admin flag grants every module, page and action with no further checks.
        if (dataBean.isIsSuperAdmin() || dataBean.isIsAdmin()) {
            return true;
        }
        PermissionBean.DataBean.ModulesBean modulesBean = null;
        // Scans the whole list without breaking, so if a module code appears twice the last match
        // is used; the page and action scans work the same way.
        for (int i = 0; i < dataBean.getModules().size(); i++) {
            if (dataBean.getModules().get(i).getModule() == modulesCode) {
                modulesBean = dataBean.getModules().get(i);
            }
        }
        if (modulesBean == null) {
            return false;
        }
        PermissionBean.DataBean.ModulesBean.PagesBean pagesBean = null;
        for (int i = 0; i < modulesBean.getPages().size(); i++) {
            // Pages match by exact, case-sensitive text.
            if (modulesBean.getPages().get(i).getPageText().equals(pageText)) {
                pagesBean = modulesBean.getPages().get(i);
            }
        }
        if (pagesBean == null) {
            return false;
        }
        PermissionBean.DataBean.ModulesBean.PagesBean.ActionsBean actionsBean = null;
        for (int i = 0; i < pagesBean.getActions().size(); i++) {
            if (pagesBean.getActions().get(i).getActionId() == actionCode) {
                actionsBean = pagesBean.getActions().get(i);
            }
        }
        // Access needs a match at all three levels and the action's enabled flag; e.g. a matching
        // module and page whose action is disabled gives false.
        return actionsBean != null && actionsBean.isEnabled();
    }

    // ---------------- 回调 ----------------

    @Override
    public void updateView(int what, BaseRootBean bean) {

    }

    /**
     * These callbacks are empty by default, so subclasses override only the ones they use.
     */
    @Override
    public void updateView(int what, Class clazz, List list) {

    }

    @Override
    public void updateRespone(int what, Response response) {

    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject jsonObject, String msg) {

    }

    /**
     * 权限申请成功
     */
    @Override
    public void usePermission(String[] permissions, int requestCode) {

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on for every result, so the share SDK gets results in any subclass that calls
        // super.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses visible dialogs so none is left showing for a destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (blackDialog != null && blackDialog.isShowing()) {
            blackDialog.dismiss();
        }
        if (msgDialog != null && msgDialog.isShowing()) {
            msgDialog.dismiss();
        }
        if (presenter != null) {
            // The helpers were attached in onCreate and are detached here, so their attachment
            // spans the activity's lifetime.
            presenter.deAttch();
        }
        if (permissionDispatcher != null) {
            permissionDispatcher.deAttch();
        }
    }
}
