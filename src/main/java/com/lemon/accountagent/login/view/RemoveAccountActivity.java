/*
 * Confirmation screen for deleting an account: the confirm button stays grey and unclickable until
 * the checkbox is ticked, and pressing it opens LogoutRemindActivity for a result. An OK result
 * from that screen is passed back to this screen's caller and this screen closes; any other result
 * leaves it open. ischecked is the single flag behind the checkbox image and the button state.
 */
package com.lemon.accountagent.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;

public class RemoveAccountActivity extends BaseActivity {

    @Bind(R.id.check_image)
    ImageView checkImage;
    @Bind(R.id.sure_stv)
    SuperTextView sureStv;
    boolean ischecked = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_remove_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号注销");

        // ischecked is still false here, so the button always starts grey and unclickable.
        if (ischecked) {
            sureStv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorMain));
            sureStv.setClickable(true);
        } else {
            sureStv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHomeHeaderText));
            sureStv.setClickable(false);
        }
    }

    @OnClick({R.id.sure_stv, R.id.check_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_stv:

                startActivityForResult(new Intent(this, LogoutRemindActivity.class), 1000);
                break;
            case R.id.check_image:
                // Each tap flips the flag and updates the image, colour and clickability together,
                // so they stay in sync.
                if (ischecked) {
                    ischecked = !ischecked;
                    checkImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checkbox_normal));
                    sureStv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHomeHeaderText));
                    sureStv.setClickable(false);
                } else {
                    ischecked = !ischecked;
                    checkImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.checkbox_checked));
                    sureStv.setBackgroundColor(ContextCompat.getColor(this, R.color.colorMain));
                    sureStv.setClickable(true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the launch above; only RESULT_OK closes this screen.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
