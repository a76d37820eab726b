// Stand-in for UMeng social share (com.umeng.socialize.weixin.view.WXCallbackActivity): the activity WeChat
// calls back into (the app's wxapi.WXEntryActivity). No WeChat is here, so there is never a response to hand
// on: it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
