/*
 * Holds a registration response: a Result flag, an AuthCode string and a message. Values are
 * stored and returned unchanged, and AuthCode and Msg stay null if never set.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;


public class RegisterBean extends BaseRootBean {


    private boolean Result;
    private String AuthCode;
    private String Msg;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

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
