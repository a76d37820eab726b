/*
 * Holds the social-account list response: a Result flag, a Msg of unspecified type, and a Data
 * list with one entry per linked account. BindSocialAccountActivity requests it with a GET and
 * scans Data for the entry whose AppId is 1020, the same id it sends when binding WEIXIN.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class BindSocialModel extends BaseRootBean{

    private boolean Result;
    private Object Msg;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    /**
     * Can be null; the activity checks for null before it loops.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * AppId is an int here but a String in LoginBind.OpenUserInfoEntity, so the same id goes
         * out as text in requests and comes back as a number in this response.
         */
        private int AppId;
        private int UserSn;
        private String UnionId;
        private String UserName;
        private String Mobile;

        public int getAppId() {
            return AppId;
        }

        public void setAppId(int AppId) {
            this.AppId = AppId;
        }

        public int getUserSn() {
            return UserSn;
        }

        public void setUserSn(int UserSn) {
            this.UserSn = UserSn;
        }

        public String getUnionId() {
            return UnionId;
        }

        public void setUnionId(String UnionId) {
            this.UnionId = UnionId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
