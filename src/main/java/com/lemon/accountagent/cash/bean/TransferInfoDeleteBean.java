/*
 * Holds the reply to deleting a transfer record: only a State code and a Msg text, with no Obj
 * field, unlike the save result.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 账务信息--删除转账bean
 * Delete the slip of type transfer
 */

public class TransferInfoDeleteBean extends BaseRootBean{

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
