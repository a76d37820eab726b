/*
 * Settings screen with a single row that opens RemoveAccountActivity for a result. When that
 * screen reports RESULT_OK, this one also sets RESULT_OK and closes, passing the success one level
 * further back.
 */
package com.lemon.accountagent.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;

public class OtherSettingActivity extends BaseActivity {
    @Bind(R.id.removeAccount_rl)
    RelativeLayout removeAccountRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("其它设置");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_other_setting;
    }

    @OnClick(R.id.removeAccount_rl)
    public void onViewClicked() {
        Intent intent = new Intent(this, RemoveAccountActivity.class);
        // Request code 1000 is passed but onActivityResult does not check it.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen. A cancelled or failed removal leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
