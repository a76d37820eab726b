/*
 * Holds a third-party login response: a numeric Code and a SubCode string, a message, whether the
 * user is local, the mobile number, a Stamp and an AuthCode. Values are stored and returned
 * unchanged.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

public class LoginThreeBean extends BaseRootBean{

    private int Code;
    private String SubCode;
    private String Msg;
    private boolean IsLocalUser;
    private String Mobile;
    private String Stamp;
    private String AuthCode;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getSubCode() {
        return SubCode;
    }

    public void setSubCode(String SubCode) {
        this.SubCode = SubCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Named isIsLocalUser here, while LoginBindSendCodeBean uses isLocalUser for a field of the
     * same name, so code that handles both beans cannot share one accessor name.
     */
    public boolean isIsLocalUser() {
        return IsLocalUser;
    }

    public void setIsLocalUser(boolean IsLocalUser) {
        this.IsLocalUser = IsLocalUser;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String Stamp) {
        this.Stamp = Stamp;
    }

    public String getAuthCode() {
        return AuthCode;
    }

    public void setAuthCode(String AuthCode) {
        this.AuthCode = AuthCode;
    }
}
