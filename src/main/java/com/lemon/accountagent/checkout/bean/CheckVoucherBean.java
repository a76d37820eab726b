/*
 * Minimal reply bean that adds a numeric State and a Msg text to whatever BaseRootBean already
 * holds.
 */
package com.lemon.accountagent.checkout.bean;

import com.lemon.accountagent.base.BaseRootBean;

public class CheckVoucherBean extends BaseRootBean {

    private int State;
    private String Msg;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
