/*
 * Request model for linking a third-party account: a mobile number, a verification code, a client
 * id and a stamp, plus a nested OpenUserInfo that describes the external user. It is a plain
 * holder with no base class and no checks. BindSocialAccountActivity builds only the nested
 * OpenUserInfoEntity, filling app id, user serial, user name, union id, registration IP and
 * mobile, and sends that entity as the JSON body.
 */
package com.lemon.accountagent.login.model;


public class LoginBind {

    /**
     * Stays null unless setOpenUserInfo is called; nothing here creates it.
     */
    private OpenUserInfoEntity OpenUserInfo;

    private String Mobile;
    private String VerifyCode;
    private String ClientId;
    private String Stamp;

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setVerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
    }

    public void setClientId(String ClientId) {
        this.ClientId = ClientId;
    }

    public void setStamp(String Stamp) {
        this.Stamp = Stamp;
    }


    public void setOpenUserInfo(OpenUserInfoEntity OpenUserInfo) {
        this.OpenUserInfo = OpenUserInfo;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getVerifyCode() {
        return VerifyCode;
    }

    public String getClientId() {
        return ClientId;
    }

    public String getStamp() {
        return Stamp;
    }


    public OpenUserInfoEntity getOpenUserInfo() {
        return OpenUserInfo;
    }

    /**
     * Every field is a String, including AppId, which the activity sets to "1020".
     */
    public static class OpenUserInfoEntity {
        private String AppId;
        private String AppUserSn;
        private String UserName;
        private String UnionId;
        private String RegIp;
        /**
         * Unlike its sibling fields, this one is lowercase mobile. A serializer that uses field
         * names therefore writes it under a different key than the outer Mobile.
         */
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRegIp() {
            return RegIp;
        }

        public void setRegIp(String regIp) {
            RegIp = regIp;
        }

        public String getUnionId() {
            return UnionId;
        }

        public void setUnionId(String unionId) {
            UnionId = unionId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public void setAppUserSn(String AppUserSn) {
            this.AppUserSn = AppUserSn;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAppId() {
            return AppId;
        }

        public String getAppUserSn() {
            return AppUserSn;
        }

        public String getUserName() {
            return UserName;
        }

    }
}
