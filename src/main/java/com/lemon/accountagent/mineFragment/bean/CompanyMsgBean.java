/*
 * Wraps one company record as the Data of a response, alongside StatusCode, Success and Message.
 * It reuses the nested InitCompanyBean.DataBean.CompanyBean type instead of declaring its own, so
 * any change to that class also changes what this response carries.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * describe: 公司信息
 */
public class CompanyMsgBean extends BaseRootBean{

    private int StatusCode;
    private InitCompanyBean.DataBean.CompanyBean Data;
    /**
     * Success is a primitive and reads false until set. Message is a String here, unlike the
     * Object-typed Message in CompanyExitsBean and ContractBean.
     */
    private boolean Success;
    private String Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public InitCompanyBean.DataBean.CompanyBean getData() {
        return Data;
    }

    public void setData(InitCompanyBean.DataBean.CompanyBean Data) {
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
