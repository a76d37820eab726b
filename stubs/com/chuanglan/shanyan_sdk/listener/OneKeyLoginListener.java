// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener):
// callback with the one-key login result (1000 = token in result, 1011 = cancelled by the user).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
