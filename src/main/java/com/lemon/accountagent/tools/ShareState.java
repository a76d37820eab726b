/*
 * Callback that receives a share outcome code and its target platform.
 */
package com.lemon.accountagent.tools;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareState {
    void getShareState(int Success, SHARE_MEDIA type);
}
