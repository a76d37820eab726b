/*
 * Response bean whose Data is the login permission bean's data type, read through one getter.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.bean.PermissionBean;

/**
 * 当前用户的权限
 */
public class UserPermissionBean extends BaseRootBean {

    private PermissionBean.DataBean Data;

    public PermissionBean.DataBean getData() {
        return Data;
    }
}
