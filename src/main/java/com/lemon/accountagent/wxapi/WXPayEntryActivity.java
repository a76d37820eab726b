/*
 * Receives the payment result that the WeChat SDK delivers to the app, passes it to the shared
 * WXPayManager as success or failure, and then closes itself. The SDK reaches onResp through
 * handleIntent, both when the activity is first launched and when a new intent arrives for an
 * instance that is already running.
 */
package com.lemon.accountagent.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lemon.accountagent.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private static final String TAG = "WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // The api must exist before onNewIntent can use it. handleIntent reads the intent and
        // calls back onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "app_id");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "支付回调" + resp.errCode);
        // Success requires both conditions: a pay-type response and errCode 0. A cancel, an error,
        // or any other response type is reported as failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {//支付成功
            WXPayManager.getInstance().succeed();
        } else {
            WXPayManager.getInstance().failed();
        }
        // The screen closes after every response, whether it succeeded or failed.
        finish();
    }
}
