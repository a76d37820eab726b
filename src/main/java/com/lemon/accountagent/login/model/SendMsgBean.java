/*
 * Holds a send-message response: a Result flag and a Data object carrying two strings, Stamp and
 * TimeStamp.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;


public class SendMsgBean extends BaseRootBean{


    private boolean Result;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    /**
     * Data stays null unless set, so check it before reading Stamp or TimeStamp.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Both values are kept as strings; no time parsing happens here.
         */
        private String Stamp;
        private String TimeStamp;

        public String getStamp() {
            return Stamp;
        }

        public void setStamp(String Stamp) {
            this.Stamp = Stamp;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String TimeStamp) {
            this.TimeStamp = TimeStamp;
        }
    }
}
