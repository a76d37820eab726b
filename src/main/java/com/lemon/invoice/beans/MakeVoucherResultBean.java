/*
 * Stores an int State and a String Msg with no checks. They stay 0 and null until their setters
 * run.
 */
package com.lemon.invoice.beans;

import com.lemon.accountagent.base.BaseRootBean;

public class MakeVoucherResultBean extends BaseRootBean{

    private int State;
    private String Msg;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }
}
