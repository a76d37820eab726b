// Stand-in for the Aliyun Log Service (SLS) Android SDK (com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider):
// temporary STS credentials for the client. Keeps them.
package com.aliyun.sls.android.sdk.core.auth;

public class StsTokenCredentialProvider {

    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public StsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}
