/*
 * Holds the logged-in user's serial number, nickname and mobile under Data. The capitalised field
 * names are the names that field-based JSON parsing matches.
 */
package com.lemon.accountagent.login.model;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 当前登录用户的信息
 */
public class UserBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String UserSn;
        private String NickName;
        private String Mobile;

        public String getUserSn() {
            return UserSn;
        }

        public String getNickName() {
            return NickName;
        }

        public String getMobile() {
            return Mobile;
        }
    }
}
