/*
 * Response entity that holds, under one Data object, a temporary credential set and the target
 * settings for the log service. DataBean groups the key pair, security token and its expiration
 * with the endpoint, project and log store names and an integer log level. It has only getters, so
 * nothing in these classes fills the fields.
 */
package com.lemon.accountagent.ali_log;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 阿里云日志服务的临时凭证与配置
 */
public class AliLogBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;
        /**
         * Kept as a raw string; nothing here parses it or checks whether the credential has run
         * out.
         */
        private String Expiration;
        private String EndPoint;
        private String ProjectName;
        private String LogStoreName;
        private int LogLevel;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public String getExpiration() {
            return Expiration;
        }

        public String getEndPoint() {
            return EndPoint;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getLogStoreName() {
            return LogStoreName;
        }

        public int getLogLevel() {
            return LogLevel;
        }
    }
}
