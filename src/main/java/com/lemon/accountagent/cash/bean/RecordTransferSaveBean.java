/*
 * Holds the outcome of saving a transfer record: a State code, a Msg text and an untyped Obj. Each
 * has a plain getter and setter, and the class has no other logic.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 转账类--保存结果
 * Save result of type transfer
 */

public class RecordTransferSaveBean extends BaseRootBean{

    private int State;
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

    public Object getObj() {
        return Obj;
    }

    public void setObj(Object Obj) {
        this.Obj = Obj;
    }
}
