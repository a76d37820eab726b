/*
 * Holds the result of a code check: succeed tells whether it passed, and msg carries the server's
 * text.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * describe: 校验手机验证码的结果
 */
public class ConfirmCodeBean extends BaseRootBean {

    private boolean succeed;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }
}
