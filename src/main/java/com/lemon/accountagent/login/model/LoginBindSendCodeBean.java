/*
 * Holds a send-code response: a numeric Code, a message, a Stamp string and whether the user is
 * local.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

public class LoginBindSendCodeBean extends BaseRootBean {


    private int Code;
    private String Msg;
    private String Stamp;
    private boolean IsLocalUser;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String Stamp) {
        this.Stamp = Stamp;
    }

    /**
     * These accessors drop the Is prefix of the IsLocalUser field, so callers use isLocalUser and
     * setLocalUser.
     */
    public boolean isLocalUser() {
        return IsLocalUser;
    }

    public void setLocalUser(boolean IsLocalUser) {
        this.IsLocalUser = IsLocalUser;
    }
}
