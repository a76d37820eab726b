/*
 * Extends BaseRootBean with an int SUCCESS code and a MSG string, each read and written through
 * plain accessors.
 */
package com.lemon.accountagent.accvoucher.bean;

import com.lemon.accountagent.base.BaseRootBean;

public class VoucherDeleteBean extends BaseRootBean {

    /**
     * Reads 0 until setSUCCESS is called.
     */
    private int SUCCESS;
    private String MSG;

    public int getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(int SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
