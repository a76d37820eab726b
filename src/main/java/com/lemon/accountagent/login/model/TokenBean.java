/*
 * Holds the OAuth token response fields; on failure, error and error_description carry the reason
 * instead of a token. In OAuth token responses, expires_in is a lifetime in seconds, and it is
 * kept as a long. refresh_token is the value used to get a new access token.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * OAuth 登录令牌（v2/oauth/token）
 */
public class TokenBean extends BaseRootBean {

    private String access_token;
    private String token_type;
    private long expires_in;
    private String refresh_token;
    private String error;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
