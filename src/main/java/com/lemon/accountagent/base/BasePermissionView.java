package com.lemon.accountagent.base;

public interface  BasePermissionView {
    /**
     * 权限申请成功
     */
    public void usePermission(String[] perssion, int requestCode);

    /**
     * 权限被拒且不再询问
     */
    public void onNeverAsk(int requestCode);

    /**
     * 权限申请被拒绝
     */
    public void onPermissionRefuse(int requestCode);
}
