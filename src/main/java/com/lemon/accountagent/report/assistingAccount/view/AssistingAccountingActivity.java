/*
 * Shows the list of auxiliary accounting categories, loads them from the server, lets the user
 * open one in AssistingSecondActivity and add a new category through a popup. Every request goes
 * through the inherited presenter builder. Its returned int tag is stored so that updateRespone
 * can tell raw replies apart, while the parsed category list comes back through updateView. The
 * field list is replaced on each load and is what both the item click handler and the add button
 * read.
 */
package com.lemon.accountagent.report.assistingAccount.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.report.assistingAccount.adapter.AssistingAccountAdapter;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.lemon.checkprogram.bean.AssistingAccountModel;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

/**
 * 辅助核算
 */

public class AssistingAccountingActivity extends BaseActivity{

    @Bind(R.id.listView)
    ListView listView;

    private AssistingAccountAdapter adapter;
    /**
     * Request tag of the latest cash-flow permission query; updateRespone compares incoming what
     * values against it.
     */
    private int isChangeAssistAccountTag;
    /**
     * Stays null until the first GetAATypes reply arrives in updateView.
     */
    private List<AssistingAccountModel> list;
    private SharedPreferences shared;
    /**
     * Intent built on item click and kept so the asynchronous reply in updateRespone can add one
     * more extra before starting it.
     */
    private Intent it;
    /**
     * Set true on each item click and back to false once the cash-flow reply has started the
     * intent.
     */
    private boolean isOK;
    /**
     * Starts at 0 and is replaced by the tag of the latest add request.
     */
    private int AddAssistTAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        // The adapter is created with list still null; updateView later hands it the loaded data
        // through updateRes.
        adapter = new AssistingAccountAdapter(this, list, R.layout.item_assisting_account_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
             it = new Intent(AssistingAccountingActivity.this, AssistingSecondActivity.class);

             // Position i indexes the same list the adapter was last given, so list must already
             // be loaded when a row can be clicked.
             it.putExtra("ASID", list.get(i).getASID());
             it.putExtra("AATypeId",list.get(i).getAATypeId());
             it.putExtra("name",list.get(i).getAATypeName());
             isOK = true;
             // The cash-flow category is not opened at once: the intent waits for the
             // IsChangeAssistAccount reply, and every other category starts immediately.
             if (list.get(i).getAATypeName().equals("现金流")) {
                 it.putExtra("isCash", true);
                 if(isOK) {
                   getIsChangeAssistAccount();
                 }
             } else {
                 it.putExtra("isCash", false);
                 startActivity(it);
             }
         }
        });

        getAssistingData(); //获取辅助核算类别

    }

    public void getIsChangeAssistAccount() {
       // NotParse makes the reply arrive in updateRespone, where its body is cast to String.
       isChangeAssistAccountTag = presenter.new Builder()
               .BaseUrl(API.BaseURL_jm)
               .GET("api/IsChangeAssistAccount/get")
               .addHeader("Authorization", Methods.getToken(this))
               .NotParse()
               .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
         if(what == isChangeAssistAccountTag) {
             String str = (String) response.get();
             // The raw reply text is passed on unchanged as the assistingBoolean extra.
             it.putExtra("assistingBoolean",str);
             isOK = false;
             startActivity(it);
         } else if(what == AddAssistTAG) {
             getAssistingData();
         }
    }

    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // Before the first load, or when it returns nothing, the add button does nothing.
                if(list!=null && list.size()!=0){
                    if(isAddTrue(list)){
                        showPop();
                    }else {
                        Toast.makeText(this,"只允许新增13种辅助核算类别",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    /**
     * 辅助核算类别总数达到20项时不能再增加
     * @param list 所有的辅助核算的类别list
     * @return 是否能增加
     */
    private boolean isAddTrue(List<AssistingAccountModel> list) {
        // Returns false only when the list holds exactly 20 items. For example, size 19 returns
        // true, and size 20 returns false.
        return !(list.size() == 20);
    }


    /**
     * 增加辅助核算类别
     */
    public void addQurrencyData(String name) {
        AddAssistTAG = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("AssistingAccounting/AddAATypes?name="+Uri.encode(name))
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }


    /**
     *      新增辅助核算
     */
    public void showPop() {

        final View v = LayoutInflater.from(this).inflate(R.layout.pop_assisting_layout, null);

        TextView mSure = (TextView) v.findViewById(R.id.sure);
        TextView mCancel = (TextView) v.findViewById(R.id.cancel);
        final EditText nameTest = (EditText) v.findViewById(R.id.name);


        // The final true makes the popup focusable so its EditText can take keyboard input.
        final PopupWindow popupMenu = new PopupWindow(
                v,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // Dims the activity window to 60 percent while the popup is open; the dismiss listener
        // restores it to 1.
        setBackgroundAlpha(0.6f);
        popupMenu.showAtLocation(v, Gravity.TOP, 0, 0);

        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMenu.dismiss();
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only names are rejected, yet the untrimmed text is what gets
                // sent.
                if(!TextUtils.isEmpty(nameTest.getText().toString().trim())) {
                    addQurrencyData(nameTest.getText().toString());
                    popupMenu.dismiss();
                } else {
                    Toast.makeText(AssistingAccountingActivity.this,"名称不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The change is made on the window's layout attributes, which need setAttributes to take
        // effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
    * 获取辅助核算
     */
    public void getAssistingData() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/AssistingAccounting/GetAATypes")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG,AssistingAccountModel.class);
    }

    @Override
    public void updateView(int what, Class parseCls, List data) {
        super.updateView(what, parseCls, data);

        // Only replies parsed as AssistingAccountModel replace the list; other parsed types are
        // left to the base class.
        if(parseCls == AssistingAccountModel.class) {
            this.list = data;
            adapter.updateRes(list);
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_assisting_accounting;
    }
}
