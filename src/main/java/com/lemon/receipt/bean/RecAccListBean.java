/*
 * Carries a response that lists accounts, each with an id, a name and an info object, wrapped in a
 * status code, a success flag and a message.
 */
package com.lemon.receipt.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class RecAccListBean extends BaseRootBean {
    /**
     * StatusCode : 200
     * Data : [{"AccId":0,"AccName":"string","AccInfo":{}}]
     * Success : true
     * Message : string
     */

    private int StatusCode;
    private boolean Success;
    private String Message;
    /**
     * getData returns this same list, or null if the list was never set.
     */
    private List<RecAccBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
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

    public List<RecAccBean> getData() {
        return Data;
    }

    public void setData(List<RecAccBean> Data) {
        this.Data = Data;
    }

    public static class RecAccBean {
        /**
         * AccId : 0
         * AccName : string
         * AccInfo : {}
         */

        private int AccId;
        private String AccName;
        /**
         * Kept as Object, and the sample shows an empty JSON object. Its runtime type depends on
         * whatever set it, so check it before casting.
         */
        private Object AccInfo;

        public int getAccId() {
            return AccId;
        }

        public void setAccId(int AccId) {
            this.AccId = AccId;
        }

        public String getAccName() {
            return AccName;
        }

        public void setAccName(String AccName) {
            this.AccName = AccName;
        }

        public Object getAccInfo() {
            return AccInfo;
        }

        public void setAccInfo(Object AccInfo) {
            this.AccInfo = AccInfo;
        }
    }
}
