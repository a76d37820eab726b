/*
 * Holds a success flag and a message string on top of BaseRootBean; both fields are private and
 * reached only through the paired getters and setters.
 */
package com.lemon.invoice.beans;

import com.lemon.accountagent.base.BaseRootBean;

public class InvoiceDeleteBean extends BaseRootBean {


    /**
     * IsSuccess : true
     * Msg : null
     */

    private boolean IsSuccess;
    private String Msg;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
