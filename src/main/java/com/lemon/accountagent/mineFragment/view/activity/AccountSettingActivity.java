/*
 * Shows the stored mobile number and opens the change-phone and social-account screens. It
 * launches other settings for a result and confirms logout with a dialog. Logout and a confirmed
 * account removal from other settings both delete local user data through Methods.delUserData.
 * Both then finish this screen with result code REMOVE_ACCOUNT so that a caller that started it
 * for a result can react, and only the logout path adds the loginOut extra.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.login.view.BindSocialAccountActivity;
import com.lemon.accountagent.login.view.OtherSettingActivity;
import com.lemon.accountagent.util.Methods;

public class AccountSettingActivity extends BaseActivity {

    private static final String TAG = AccountSettingActivity.class.getSimpleName();
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.change_phone_ll)
    LinearLayout changePhoneLl;
    @Bind(R.id.bind_social_account_ll)
    LinearLayout bindSocialAccountLl;
    @Bind(R.id.account_setting_login_out)
    TextView accountSettingLoginOut;
    @Bind(R.id.phone)
    TextView phone;

    /**
     * This constant serves both as the request code for OtherSettingActivity and as the result
     * code this screen returns after logout or account removal.
     */
    public static final int REMOVE_ACCOUNT = 1000;
    private SharedPreferences shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("账号设置");
        // Mode 0 is MODE_PRIVATE, and a missing mobile key leaves the phone label empty.
        shared = getSharedPreferences("lemonNewsSpName", 0);
        phone.setText(shared.getString("mobile",""));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_setting;
    }

    @OnClick({R.id.change_phone_ll, R.id.bind_social_account_ll, R.id.other_setting_ll,R.id.account_setting_login_out})
    public void onClick(View view) {
        // The intent stays null for the dialog and for-result branches, so the startActivity at
        // the end runs only for the two plain navigation rows.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.change_phone_ll:
                intent = new Intent(AccountSettingActivity.this, ChangePhoneActivity.class);
                break;
            case R.id.bind_social_account_ll:
                intent = new Intent(AccountSettingActivity.this, BindSocialAccountActivity.class);
                break;
            case R.id.other_setting_ll:
                Intent settingIntent = new Intent(this, OtherSettingActivity.class);
                startActivityForResult(settingIntent, REMOVE_ACCOUNT);
                break;
            case R.id.account_setting_login_out:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退出登录");
                builder.setMessage("您确定要退出登录吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Methods.delUserData();

                        // If BaseApplication reports no MainActivity, one is started before this
                        // screen finishes.
                        if(!BaseApplication.hasMainActivity){
                            Intent intent = new Intent(AccountSettingActivity.this, MainActivity.class);
                            startActivity(intent);
                        }

                        Intent intent = new Intent();
                        intent.putExtra("loginOut",true);
                        // The result code is REMOVE_ACCOUNT rather than RESULT_OK, so a caller has
                        // to check for 1000 and the loginOut extra to detect a logout.
                        setResult(REMOVE_ACCOUNT,intent);
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.show();
                break;
        }

        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the REMOVE_ACCOUNT request counts; backing out of other
        // settings leaves the account data untouched.
        if (requestCode == REMOVE_ACCOUNT && resultCode == RESULT_OK) {
            //在此处进行删除账号数据
            Methods.delUserData();
            setResult(REMOVE_ACCOUNT, new Intent());
            Handler h  = new Handler();
            // finish runs 300 ms later on this thread's looper, and the setResult call above has
            // already fixed the result that is returned then.
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },300);

        }
    }
}
