/*
 * Carries a list of CompanyBean results from com.lemon.accountset.bean together with StatusCode,
 * Message and Success. The list field is named Data, but its accessors are getObj and setObj, so
 * code looking for getData on this class will not find it.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountset.bean.CompanyBean;

import java.util.List;

/**
 * describe: 模糊查询公司
 */
public class CompanySearchBean extends BaseRootBean{

    private int StatusCode;
    private String Message;
    private boolean Success;
    private List<CompanyBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Returns the stored list reference, or null when setObj was never called.
     */
    public List<CompanyBean> getObj() {
        return Data;
    }

    public void setObj(List<CompanyBean> Data) {
        this.Data = Data;
    }
}
