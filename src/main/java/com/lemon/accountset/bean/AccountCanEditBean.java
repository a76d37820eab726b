/*
 * Holds a State, Msg and Obj reply in which Obj is a single boolean, matching the keys inside the
 * sample's value object.
 */
package com.lemon.accountset.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 判断账套能否编辑
 * <p>
 * "{\"@odata.context\":\"http://203.0.113.10/accoutinset/odata/$metadata#AllAS\",
 * \"value\":{\"State\":1,\"Msg\":\"成功\",\"Obj\":false}}"
 */

public class AccountCanEditBean extends BaseRootBean {

    private int State;
    /**
     * Msg is typed as Object, so the parser decides its runtime type; check it before casting.
     */
    private Object Msg;
    private boolean Obj;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object msg) {
        Msg = msg;
    }

    /**
     * Obj carries the answer, and the sample shows false.
     */
    public boolean isObj() {
        return Obj;
    }

    public void setObj(boolean obj) {
        Obj = obj;
    }
}
