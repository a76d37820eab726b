/*
 * Holds the access_token and token_type returned after verifying an SMS code; there are no
 * setters, so the values come only from parsing.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 短信验证码换取的 OAuth 令牌（用于继续发送验证码等）
 */
public class PhoneCodeBean extends BaseRootBean {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
