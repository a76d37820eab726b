// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener):
// callback with the result of opening the authorization page (1000 = opened).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
