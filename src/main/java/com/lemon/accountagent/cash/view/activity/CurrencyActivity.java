/*
 * Shows a currency list fetched from the server. Depending on the from extra, a tapped row is
 * either opened for editing or returned to the caller. onCreate sets up the adapter, reads the
 * mode and starts the request. The presenter's JSON array result arrives in updateView, which
 * swaps the list into the adapter. Coming back from the edit screen reloads the list so any
 * changes show up.
 */
package com.lemon.accountagent.cash.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.cash.adapter.CurrencyAdapter;
import com.lemon.accountagent.cash.bean.CurrencyModel;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;

import java.util.List;

public class CurrencyActivity extends BaseActivity {

    private static final String TAG = "CurrencyActivity";
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.listView)
    ListView listView;
    private List<CurrencyModel> list;
    private CurrencyAdapter adapter;
    private SharedPreferences shared = null;
    /**
     * Mode from the from extra: 1 means tapping a row opens it for editing. Any other value,
     * including the default -1, means tapping picks the row and finishes with result 100.
     */
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_currency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // type is read after initView, but only the item listener uses it, and that runs later on
        // a tap.
        type= getIntent().getIntExtra("from",-1);
        getQurrencyData();
    }

    private void initView() {
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        // list is still null at this point; the adapter receives real data through updateRes when
        // the request returns.
        adapter = new CurrencyAdapter(this, list, R.layout.item_currency_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(type==1){
                    Intent intent = new Intent(CurrencyActivity.this, EditCurrencyActivity.class);
                    // The id goes under the key type; the add button puts -1 under the same key.
                    intent.putExtra("type", list.get(i).getId());
                    intent.putExtra("code", list.get(i).getCode());
                    intent.putExtra("name", list.get(i).getName());
                    intent.putExtra("bate", list.get(i).getRateDecimal());
                    // The currency with id 1 is never opened, so tapping it in edit mode does
                    // nothing.
                    if(list.get(i).getId() != 1){
                        startActivityForResult(intent, 1000);
                    }
                }else{
                    // In pick mode the chosen id and name go back to the caller with result code
                    // 100.
                    Intent intent = new Intent();
                    intent.putExtra("id",list.get(i).getId());
                    intent.putExtra("name",list.get(i).getName());
                    setResult(100,intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent = new Intent(CurrencyActivity.this, EditCurrencyActivity.class);
                intent.putExtra("type", -1);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /**
     * 设置屏幕透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // alpha runs from 0 (fully transparent) to 1 (opaque). Changing the attributes object has
        // no effect until it is passed back to setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    public void getQurrencyData() {
        // Sends a GET to the currency endpoint with the stored token as Authorization. The
        // response is parsed as an array of CurrencyModel and delivered later through updateView.
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + API.selectCurrency)
                .addHeader("Authorization", Methods.getToken(this)).GET("").requestJsonArray(TAG, CurrencyModel.class);
    }


    @Override
    public void updateView(int flag, Class clazz, List list) {
        super.updateView(flag, clazz, list);
        // The class check picks out the currency result among whatever updateView is called with.
        if (clazz == CurrencyModel.class) {
            this.list = list;
            adapter.updateRes(this.list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request code and result code, including a cancelled edit, so the list
        // reflects the server after every return.
        getQurrencyData();
    }
}
