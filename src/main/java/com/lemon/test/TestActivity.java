/*
 * Declares a screen that adds nothing to its base activity's creation and only supplies the
 * activity_test layout through getLayout.
 */
package com.lemon.test;

import android.os.Bundle;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }
}
