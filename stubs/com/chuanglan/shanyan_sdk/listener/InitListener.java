// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.InitListener):
// callback with the initialization result (1022 = success).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
