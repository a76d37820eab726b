/*
 * Holds temporary OSS credentials (key id, secret, security token) together with the endpoint,
 * bucket and file path to use for storage.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * describe: 阿里云 OSS 临时凭证（STS）
 */
public class AliTokenBean extends BaseRootBean {

    private ALiTokenInfo Data;

    public ALiTokenInfo getData() {
        return Data;
    }

    public static class ALiTokenInfo {

        private String AccessKeyId;
        private String AccessKeySecret;
        /**
         * Kept as the raw response string; nothing here parses or checks it.
         */
        private String Expiration;
        private String SecurityToken;
        /**
         * OssEndPoint, BucketName and FilePath come with the credentials, so they can vary between
         * responses.
         */
        private String OssEndPoint;
        private String BucketName;
        private String FilePath;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public String getOssEndPoint() {
            return OssEndPoint;
        }

        public String getBucketName() {
            return BucketName;
        }

        public String getFilePath() {
            return FilePath;
        }
    }
}
