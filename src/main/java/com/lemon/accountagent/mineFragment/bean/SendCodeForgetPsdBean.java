/*
 * Result stays a string because besides true or false it can carry another code, so compare it as
 * text.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * describe: 发送短信验证码的结果："true" 成功，"false" 失败，"-4" 手机号不存在
 */
public class SendCodeForgetPsdBean extends BaseRootBean {

    private String Result;

    public String getResult() {
        return Result;
    }
}
