/*
 * Displays a web page: onCreate takes the WebView from the activity_detail layout that getLayout
 * returns and loads the address passed in the intent's "url" string extra.
 */
package com.lemon.accountagent.html;

import android.os.Bundle;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView= (WebView) findViewById(R.id.web_news_detail);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }
}
