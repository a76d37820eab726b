/*
 * Confirms that an account set was created, showing its name when one was passed in. The button
 * tap opens MoreActivity for the same customer and closes this screen.
 */
package com.lemon.accountset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.MoreActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountset.bean.AccountSetBean;

public class AccountSetNewSucActivity extends BaseActivity {

    @Bind(R.id.account_set_new_name)
    TextView accName;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_set_new_suc;
    }

    /**
     * Both values come from the launching intent. customerId is 0 when the extra is absent, and it
     * is forwarded unchanged.
     */
    AccountSetBean.AccountSetItemBean accDetailBean = null;
    private int customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("新建账套");

        accDetailBean = getIntent().getParcelableExtra("accDetailBean");
        customerId = getIntent().getIntExtra("customerId", 0);

        // Without accDetailBean, the label keeps the visibility and text from its layout.
        if (accDetailBean != null) {
            String mTitle = accDetailBean.getAsName();
            // An empty or null name hides the label rather than showing a blank line.
            if (TextUtils.isEmpty(mTitle)) {
                accName.setVisibility(View.GONE);
            } else {
                accName.setVisibility(View.VISIBLE);
                accName.setText(mTitle);
            }
        }
    }

    @OnClick(R.id.account_set_new_suc_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_set_new_suc_btn:
                Intent intent = new Intent(this, MoreActivity.class);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so pressing back in
                // MoreActivity does not return to it.
                finish();
                break;
            default:
                break;
        }
    }
}
