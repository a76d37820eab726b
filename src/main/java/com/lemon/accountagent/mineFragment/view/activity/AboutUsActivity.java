/*
 * Shows the app's version name and opens either the user agreement or the privacy policy page.
 * initView fills the version label while the screen is being created. onClick chooses the page by
 * the tapped view's id and hands DetailActivity a url, a flag asking for a title bar, and the
 * title text.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.api.API;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.about_version_name)
    TextView versionName;
    @Bind(R.id.otherXieYi)
    TextView otherXieYi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads versionName, so the binding must already be in place when super.onCreate
        // returns; otherwise this call throws a NullPointerException.
        initView();
    }

    private void initView() {
        versionName.setText("版本号："+CommonUtils.getAppVersionName());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @OnClick({R.id.userXieYi, R.id.otherXieYi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userXieYi://用户协议
                Intent userPolicy = new Intent(this, DetailActivity.class);
                // The page address is the shared app base URL with a relative path appended, so
                // both agreement pages follow whatever server BaseURL_app points to.
                userPolicy.putExtra("url",API.BaseURL_app+ "common/ServiceAgreements_dz.html");
                userPolicy.putExtra("needTitle",true);
                userPolicy.putExtra("title", "用户协议");
                startActivity(userPolicy);
                break;
            case R.id.otherXieYi://隐私政策
                Intent otherPolicy = new Intent(this, DetailActivity.class);
                otherPolicy.putExtra("url",API.BaseURL_app+ "common/PrivacyPolicy_dz.html");
                otherPolicy.putExtra("needTitle",true);
                otherPolicy.putExtra("title", "隐私政策");
                startActivity(otherPolicy);
                break;
        }
    }
}
