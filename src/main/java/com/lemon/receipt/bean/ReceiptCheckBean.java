/*
 * Wraps the answer to a receipt check: a status code, a success flag, a message and a Data value
 * held as Object.
 */
package com.lemon.receipt.bean;

import com.lemon.accountagent.base.BaseRootBean;

public class ReceiptCheckBean extends BaseRootBean {
    /**
     * StatusCode : 200
     * Data : 0
     * Success : true
     * Message : 成功
     */

    private int StatusCode;
    /**
     * The sample shows a number, but as an Object its runtime type depends on whoever fills it, so
     * test the type before casting.
     */
    private Object Data;
    private boolean Success;
    private String Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
