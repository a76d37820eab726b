/*
 * Base activity for the app's screens. On creation it sets the status bar, forces portrait unless
 * the class's simple name is RecordedVideoCourseActivity, attaches a new BaseNetPresenter to
 * itself and refreshes the token. It hides the soft keyboard when a touch lands outside the
 * focused EditText and forwards activity results to the share SDK. It also answers permission
 * checks from a permission JSON cached in SpUtils. The network and permission callbacks are empty
 * defaults that subclasses override, with what or code identifying the request.
 */
package com.lemon.accountagent.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.tools.ConfigUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class BaseActivity1 extends RxAppCompatActivity implements BaseNetView, BasePermissionView {

    //dialog
    private AlertDialog dialog;

    //计时器
    private TimerTask task;
    private Timer timer;
    /**
     * Created and attached with this activity as its view in onCreate, so it is null before then.
     */
    protected BaseNetPresenter presenter;
    /**
     * Set to the runtime class's simple name at the end of onCreate, so a subclass gets its own
     * name rather than BaseActivity1.
     */
    protected String TAG;

    //本地当前activity称呼
    public BaseActivity1 mContext;


    private BaseApplication application;//上下文提取,方便初始化

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*此处必须先super.onCreate(savedInstanceState);*/
        super.onCreate(savedInstanceState);
        //设置全面屏状态，不影响透明背景等其他界面
        Methods.setStatusBar(this);
        //除录播课程页外，其余页面强制竖屏
        if (!"RecordedVideoCourseActivity".equals(this.getClass().getSimpleName())){
            // The exemption matches the simple class name exactly, so only that one class keeps
            // its own orientation. The request is made only when the current value differs.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //初始化自己的application
        if (application== null) application = (BaseApplication)getApplication();
        //方便使用的上下文
        mContext = this;
        //presente mvp
        presenter = new BaseNetPresenter();
        // A new presenter is created and attached on every onCreate, including recreation of the
        // activity.
        presenter.attch(this);
        //刷新token
        Methods.refreshToken(this);
        //初始化tag
        TAG = this.getClass().getSimpleName();
    }


    /**
     * 吐司
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showShortToast, but the toast is centred on screen with no offset.
     */
    public void showCenterShortToast(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so the check runs once per gesture. The event is always
        // handed to super afterwards, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前获得焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     *
     * @param v     输入框对象
     * @param event 触摸事件
     * @return
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or any view that is not an EditText gives false, so the keyboard is left
        // alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. For an EditText at (40, 200) sized 300x50, the box is 40<x<340
            // and 200<y<250. A tap at (100, 300) returns true and hides the keyboard, while (100,
            // 220) returns false. A tap exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    protected void hideSoftInput(IBinder token) {
        // Without a window token there is nothing to hide from, so nothing is done.
        // HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names give false without a lookup. GET_UNINSTALLED_PACKAGES also matches
        // apps uninstalled with their data kept, and NameNotFoundException means the package is
        // unknown.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so the share SDK receives results from screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
    }


    /**
     * Empty default callbacks; a subclass overrides only those it needs.
     */
    @Override
    public void updateView(int what, BaseRootBean bean) {

    }

    @Override
    public void updateRespone(int what, Response response) {

    }

    @Override
    public void updateView(int what, Class clazz, List list) {
    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject jsonObject, String str) {

    }

    @Override
    public void usePermission(String[] permissions, int code) {

    }

    @Override
    public void onNeverAsk(int code) {

    }

    @Override
    public void onPermissionRefuse(int code) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
    /**
     * Both overloads delegate to the ConfigUtils singleton's preGetNumber with this activity; the
     * second also passes a result callback.
     */
    protected void login(){
        ConfigUtils.getInstance().preGetNumber(this);
    }
    protected void login(ConfigUtils.requestResult result){
        ConfigUtils.getInstance().preGetNumber(this,result);
    }

    /**
     * 判断是否有权限 根据缓存的权限数据中的管理员身份和模块判断
     * @param moduleName 权限模块
     * @param pageName 权限页面名
     * @param buttonOperation 操作权限码
     * @return 是否有权限
     */
    public boolean getPermission(int moduleName, String pageName, int buttonOperation){
        // The cached JSON is read from SpUtils under PermissionJson; a missing or empty entry
        // gives false for every argument.
        if (!TextUtils.isEmpty(SpUtils.getString("PermissionJson",null))){
            Gson gson = new Gson();
            PermissionBean.DataBean dataFromCache = gson.fromJson(SpUtils.getString("PermissionJson", null), new TypeToken<PermissionBean.DataBean>() {
            }.getType());
            // Either the super admin or the admin flag grants the permission regardless of module,
            // page or operation.
            if (dataFromCache.isIsSuperAdmin()){
                return true;
            }
            if (dataFromCache.isIsAdmin()) {
                return true;
            }
            else {
                boolean  isHasModules = false;
                PermissionBean.DataBean.ModulesBean localModule = null;
                // Every module is scanned, and if several share moduleName the last one found is
                // kept. With no match the result is false.
                for (int i = 0; i < dataFromCache.getModules().size(); i++) {
                    if (dataFromCache.getModules().get(i).getModule() == moduleName){
                        isHasModules = true;
                        localModule = dataFromCache.getModules().get(i);
                    }
                }
                if (!isHasModules){
                    return false;
                } else {
                    if (localModule!=null) {
                        for (int i =0;i<localModule.getPages().size() ;i++){
                            if (localModule.getPages().get(i).getPageText().equals(pageName)){
                                PermissionBean.DataBean.ModulesBean.PagesBean pages = localModule.getPages().get(i);
                            }
                        }
                    }
                    return false;
                }
            }
        }else {
            return false;
        }
    }

}
