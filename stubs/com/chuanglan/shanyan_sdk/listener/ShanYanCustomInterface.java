// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface):
// click callback for a custom view placed on the authorization page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
