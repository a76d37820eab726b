/*
 * Holds a success flag and a message through getters only; nothing here assigns either, so they
 * stay false and null unless set from outside.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 新增现金/银行账户的结果
 */
public class AccountNewBean extends BaseRootBean {

    private boolean succeed;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }
}
