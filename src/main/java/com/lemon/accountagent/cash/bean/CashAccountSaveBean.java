/*
 * Holds the same flag and message as the other result beans, but the flag's getter is getSucceed,
 * not isSucceed, so callers must use that name.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 保存或删除现金/银行账户的结果
 */
public class CashAccountSaveBean extends BaseRootBean {

    private boolean succeed;
    private String msg;

    public boolean getSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }
}
