/*
 * Shows the splash screen, then opens MainActivity and finishes itself, either when a three-second
 * delayed message fires or when the countdown row is tapped. At creation it also asks the one-key
 * login SDK to prefetch the phone number. If that succeeds, it sets a global mobile flag and posts
 * a status request, and updateRespone stores that response's "Result" boolean in another global
 * flag. The handler, openMain and onDestroy all work on the same message queue, so clearing
 * pending messages decides whether a queued open can still fire.
 */
package com.lemon.accountagent.login.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    @Bind(R.id.splash_ad_img)
    ImageView adImgView;
    @Bind(R.id.tv_time_rl)
    RelativeLayout timeRL;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Seconds left on the countdown: each Countdown message decrements and shows it, so 3 becomes
     * 2, 1, then 0, which opens the main screen after three one-second steps.
     */
    private int countTime = 3;

    private final int Countdown = 1;//倒计时
    private final int OpenMain = 5;//跳转主页

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Countdown:
                    countTime--;
                    tvTime.setText(countTime + " 跳过");
                    // Reaching zero ends the loop; otherwise the next tick is queued one second
                    // later.
                    if (countTime == 0) {
                        mHandler.removeMessages(Countdown);
                        openMain();
                    } else {
                        mHandler.sendEmptyMessageDelayed(Countdown, 1000);
                    }
                    break;
                case OpenMain:
                    mHandler.removeMessages(OpenMain);
                    openMain();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Methods.setImmersive(this);
        timeRL.setVisibility(View.GONE);
        // The countdown row is hidden, so this 3000 ms OpenMain message is the timer actually
        // started here.
        mHandler.sendEmptyMessageDelayed(OpenMain, 3000);
        preGetPhone();
    }

    private void openMain() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Both message types are cleared so a still-queued message cannot call openMain again
        // after a tap has already started MainActivity.
        mHandler.removeMessages(Countdown);
        mHandler.removeMessages(OpenMain);
        timeRL.setVisibility(View.GONE);
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 预取号
     */
    public void preGetPhone() {
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                // Only code 1022 takes the success path; any other code clears the mobile flag and
                // skips the status query.
                if (code == 1022) {
                    Log.e(TAG, "创蓝闪验 预取号成功：" + result);
                    BaseApplication.isMobile = true;
                    switchMethod();
                } else {
                    Log.e(TAG, "创蓝闪验 预取号失败：" + result);
                    BaseApplication.isMobile = false;
                }
            }
        });
    }

    /**
     * 查询一键登录开关状态
     */
    public void switchMethod() {
        // Runs only after a successful prefetch; NotParse leaves the raw response for
        // updateRespone to read as a JSON string.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/OneClick/Status")
                .put("clientId", "YOUR_CLIENT_ID")
                .put("clientSecret", "YOUR_CLIENT_SECRET")
                .put("redirectUrl", "/")
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }


    @Override
    public void updateRespone(int requestType, Response response) {
        super.updateRespone(requestType, response);
        try {
            JSONObject object = new JSONObject(response.get().toString());
            // optBoolean gives false when "Result" is absent or not a boolean, while a JSON parse
            // error leaves the flag unchanged.
            BaseApplication.switchIsOpen = object.optBoolean("Result");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_time_rl)
    public void onViewClicked() {
        openMain();
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending message stops a delayed OpenMain from starting MainActivity after
        // this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
