// Stand-in for UMeng social share (com.umeng.socialize.UMShareConfig): share/login options; keeps the value.
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}
