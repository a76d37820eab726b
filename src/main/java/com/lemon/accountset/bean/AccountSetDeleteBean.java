/*
 * Holds the reply to a delete request. In the sample, State 2 comes with a Msg that explains the
 * refusal and a null Obj.
 */
package com.lemon.accountset.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 删除账套
 *
 */

public class AccountSetDeleteBean extends BaseRootBean{


    /**
     * State : 2
     * Msg : AsId=34账套，即ASID=37帐套下的科目配置表已被使用
     * Obj : null
     */

    private int State;
    /**
     * Holds the server's explanation, which is readable text in the refusal sample.
     */
    private String Msg;
    private Object Obj;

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

    /**
     * Obj is typed Object and is null in the sample, so cast it only after checking.
     */
    public Object getObj() {
        return Obj;
    }

    public void setObj(Object Obj) {
        this.Obj = Obj;
    }
}
