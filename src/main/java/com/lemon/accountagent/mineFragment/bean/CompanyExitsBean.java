/*
 * Holds a single boolean answer in Data alongside the outcome fields StatusCode, Success and
 * Message, with no logic of its own.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * describe: 公司是否已注册
 */
public class CompanyExitsBean extends BaseRootBean {
    private int StatusCode;
    /**
     * Data is a primitive boolean, so an unset value reads false and cannot be told apart from a
     * real false answer.
     */
    private boolean Data;
    private boolean Success;
    /**
     * Message is typed Object, so callers must check its type before treating it as text.
     */
    private Object Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }
}
