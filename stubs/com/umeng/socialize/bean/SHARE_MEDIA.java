// Stand-in for UMeng social share (com.umeng.socialize.bean.SHARE_MEDIA): the share / social-login platforms
// the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ;

    public String getName() {
        return name();
    }
}
