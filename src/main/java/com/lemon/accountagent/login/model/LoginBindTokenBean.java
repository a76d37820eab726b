/*
 * Holds a token response with an AuthCode string and a message, both stored and returned as given,
 * with no checks or defaults.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

public class LoginBindTokenBean extends BaseRootBean {


    private String AuthCode;
    private String Msg;

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
