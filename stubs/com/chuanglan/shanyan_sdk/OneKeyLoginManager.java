// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager): sign-in with the
// phone number of the SIM through the carrier. No carrier service is reachable here, so init reports a
// failure (never 1022), no number can be pre-fetched (never 1022), and the authorization page cannot be
// opened (never 1000): the app falls back to its SMS-code login. Callbacks come at once, on the caller's thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Failure code of init, pre-fetch and opening the page (success would be 1022 / 1000). */
    private static final int CODE_FAILED = 1023;
    private static final String NO_SERVICE = "{\"message\":\"one-key login service not available\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            listener.getInitStatus(CODE_FAILED, NO_SERVICE);
        }
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            listener.getPhoneInfoStatus(CODE_FAILED, NO_SERVICE);
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    /** The page cannot open, so only the open listener hears back; no login result follows. */
    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_FAILED, NO_SERVICE);
        }
    }

    /** No authorization page is ever shown, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
