// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener):
// callback with the number pre-fetch result (1022 = success).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
