package com.lemon.accountagent.base;

import android.app.Activity;

import com.lemon.accountagent.util.PermissionUtils;

import java.lang.ref.WeakReference;

/**
 * 获取权限 或者权限申请 权限拒绝 都需要返回到用户自己的 Activity fragment 去 这里处理
 * 处理部分分为2种情况 1 权限被拒绝 2 不再询问
 * 统一通过 {@link BasePermissionView} 接口回调
 */
public class BasePermissionPresonter<T extends Activity, F extends BaseFragment> {
    private WeakReference<T> weakT;
    private WeakReference<F> weakF;

    public void attchActivity(T activitiy) {
        weakT = new WeakReference<T>(activitiy);
    }

    public void attchFragment(F fragment) {
        weakF = new WeakReference<F>(fragment);
    }


    public void deAttch() {
        if (weakT != null) {
            weakT.clear();
            weakT = null;
        }
        if (weakF != null) {
            weakF.clear();
            weakF = null;
        }
    }

    public void onRequestPermissionsResult(BasePermissionView base, int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (PermissionUtils.verifyPermissions(grantResults)) {
            base.usePermission(permissions, requestCode);
        } else {
            if (base instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) base;
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity,
                        permissions)) {
                    activity.onNeverAsk(requestCode);
                } else {
                    activity.onPermissionRefuse(requestCode);
                }
            } else if (base instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) base;
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment,
                        permissions)) {
                    fragment.onNeverAsk(requestCode);
                } else {
                    fragment.onPermissionRefuse(requestCode);
                }
            }
        }
    }

}
