/*
 * Holds the single No string returned when a cash account is added, on top of BaseRootBean.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 添加现金账号返回bean
 */

public class AccountAddNumBean extends BaseRootBean {

    private String No;

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }
}
