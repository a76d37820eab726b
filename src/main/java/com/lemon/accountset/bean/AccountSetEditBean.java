/*
 * Holds the reply to a rename request, in which both Msg and Obj are strings, as in the success
 * sample.
 */
package com.lemon.accountset.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 更名账套
 *
 * {"State":1,"Msg":"成功","Obj":"更新成功"}
 *
 */

public class AccountSetEditBean extends BaseRootBean {


    /**
     * State : 1
     * Msg : 成功
     * Obj : 更新成功
     */

    private int State;
    private String Msg;
    private String Obj;

    /**
     * The success sample pairs State 1 with Msg "成功".
     */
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

    public String getObj() {
        return Obj;
    }

    public void setObj(String Obj) {
        this.Obj = Obj;
    }
}
