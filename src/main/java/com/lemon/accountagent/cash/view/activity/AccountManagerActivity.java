/*
 * Shows the cash and bank accounts in two lists and lets the user open one for editing or start
 * adding a new one. onCreate reads the type and acc_id extras, then init sends requests through
 * the inherited presenter. Replies come back through the two updateView overloads: the list reply
 * is split by acType, and the account-set reply is cached. Adding goes from a popup choice to a
 * number request, then to the matching add screen, with the chosen type held in typeS between
 * request and reply. Child screens start with request code 1000, and a result code of 1000 reloads
 * the lists.
 */
package com.lemon.accountagent.cash.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.AccountManagerAdapter;
import com.lemon.accountagent.cash.bean.AccountAddNumBean;
import com.lemon.accountagent.cash.bean.AccountsBean;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.MyListView;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.cashNum)
    TextView cashNum;
    @Bind(R.id.cashListView)
    MyListView cashListView;
    @Bind(R.id.bankNum)
    TextView bankNum;
    @Bind(R.id.bankListView)
    MyListView bankListView;
    @Bind(R.id.lyt_loading)
    RelativeLayout lyt_loading;

    /**
     * adapterOne feeds the cash list and adapterTwo feeds the bank list. Both use the same row
     * layout.
     */
    private AccountManagerAdapter adapterOne, adapterTwo;
    private List<SubAccountDetailTitleModel> titleModels;
    /**
     * modelOne holds accounts with acType 1010 and modelTwo holds all others. The click listeners
     * index into these lists by row position.
     */
    private List<SubAccountDetailTitleModel> modelOne, modelTwo;
    /**
     * These come from the starting intent and are forwarded unchanged to every child screen. Each
     * is -1 when its extra is absent.
     */
    private int type, acc_id;
    private SharedPreferences shared = null;
    /**
     * Holds the popup that was open when a number request was sent, so the reply can close it.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the account type of the pending number request, which is read when the
     * AccountAddNumBean reply arrives to choose the add screen.
     */
    private int typeS;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);

        // Extras are read before init so that type and acc_id are set before any request or click
        // uses them.
        getIntentData();
        init();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        acc_id = intent.getIntExtra("acc_id", -1);
    }

    private void init() {
        // Sends the account-set request first. Its reply only writes to storage and does not touch
        // the lists.
        getASData();
        modelOne = new ArrayList<>();
        adapterOne = new AccountManagerAdapter(this, modelOne, R.layout.item_cash_detail_layout);
        cashListView.setAdapter(adapterOne);
        modelTwo = new ArrayList<>();
        adapterTwo = new AccountManagerAdapter(this, modelTwo, R.layout.item_cash_detail_layout);
        bankListView.setAdapter(adapterTwo);

        // These fresh lists are the ones updateView fills and the listeners read. The adapters
        // receive their contents through updateRes.
        modelOne = new ArrayList<>();
        modelTwo = new ArrayList<>();
        // The list data arrives asynchronously, and the loading overlay stays visible until
        // updateView hides it.
        getTitleData();

        cashListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AccountManagerActivity.this, EditCashAccountActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("acc_id", acc_id);
                intent.putExtra("typeMain", 1010);
                // For example, acNo 1001 with acName Cash gives the title "1001 Cash".
                intent.putExtra("title", modelOne.get(position).getAcNo() + " " + modelOne.get(position).getAcName());
                intent.putExtra("acc_idMain", modelOne.get(position).getAcId());
                intent.putExtra("asubId", modelOne.get(position).getAsub());
                intent.putExtra("typeS",1010);
                // onActivityResult reloads the lists only when the child returns result code 1000.
                // RESULT_OK does not trigger a reload.
                startActivityForResult(intent, 1000);
            }
        });

        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AccountManagerActivity.this, EditCashAccountActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("acc_id", acc_id);
                // typeMain and typeS are 1020 to mark the bank list, matching the 1010 sent from
                // the cash list.
                intent.putExtra("typeMain", 1020);
                intent.putExtra("title", modelTwo.get(position).getAcNo() + " " + modelTwo.get(position).getAcName());
                intent.putExtra("acc_idMain", modelTwo.get(position).getAcId());
                intent.putExtra("asubId", modelTwo.get(position).getAsub());
                intent.putExtra("typeS", 1020);
                startActivityForResult(intent, 1000);
            }
        });
    }

    public void showPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_cash_add_method, null);
        // A new popup is created on each tap of add. The offsets place it slightly left of and
        // above the add image's drop-down position.
        final PopupWindow popupMenu = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView oneMethod = (TextView) popView.findViewById(R.id.oneMethod);
        TextView twoMethod = (TextView) popView.findViewById(R.id.twoMethod);
        popupMenu.setTouchable(true);
        popupMenu.showAsDropDown(add, -8, -40);

        oneMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is not closed here. It is passed along and dismissed once the number
                // reply arrives.
                getNumberIntent(1010, popupMenu);
            }
        });

        twoMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNumberIntent(1020, popupMenu);
            }
        });
    }

    // Requests the next free account number for the chosen account type (1010 cash, 1020 bank)
    private void getNumberIntent(int typeS, PopupWindow popupMenu) {
        // The reply reaches updateView without the type, so this field is the only link between
        // request and response. A second tap before the reply overwrites it.
        this.typeS = typeS;
        popupWindow = popupMenu;
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CDAccount")
                .put("type", typeS)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, AccountAddNumBean.class);
    }

    private void getTitleData() {

        // Uses the same endpoint as the number request, but without the type parameter, and parses
        // the reply as an array of SubAccountDetailTitleModel.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CDAccount")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, SubAccountDetailTitleModel.class);
    }

    @Override
    public void updateView(int requestCode, Class c, List models) {
        super.updateView(requestCode, c, models);
        // Replies are told apart by the class passed at request time. requestCode is not checked.
        if (c == SubAccountDetailTitleModel.class) {
            titleModels = models;
            // Clearing before refilling stops a reload after a child screen from duplicating rows.
            if (modelOne != null && modelOne.size() != 0) modelOne.clear();
            if (modelTwo != null && modelTwo.size() != 0) modelTwo.clear();
            // Type 1010 goes to the cash list, everything else to the bank list
            for (int i = 0; i < titleModels.size(); i++) {
                // For example, acTypes 1010, 1020 and 1010 leave two rows in the cash list and one
                // in the bank list.
                if (titleModels.get(i).getAcType() == 1010) {
                    modelOne.add(titleModels.get(i));
                } else {
                    modelTwo.add(titleModels.get(i));
                }
            }
            adapterOne.updateRes(modelOne);
            adapterTwo.updateRes(modelTwo);
            // The loading overlay is hidden here once both lists have been handed to their
            // adapters.
            lyt_loading.setVisibility(View.GONE);
        }
    }

    private void getASData() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("Voucher/GetAccountSetVoucherDetail")
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, AccountsBean.class);
    }

    @Override
    public void updateView(int requestCode, BaseRootBean bean) {
        super.updateView(requestCode, bean);
        if (bean instanceof AccountsBean) {
            // The subject items are cached as a JSON string under the key AsubItems.
            SpUtils.setString("AsubItems", GsonUtil.GsonString(((AccountsBean) bean).getAsubItems()));
        } else if (bean instanceof AccountAddNumBean) {
            String no = ((AccountAddNumBean) bean).getNo();
            // Any typeS other than 1010 opens the bank account screen.
            if (typeS == 1010) {
                Intent intent = new Intent(this, AddNewCashAccountActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("acc_id", acc_id);
                intent.putExtra("No", no);
                intent.putExtra("typeS", typeS);
                startActivityForResult(intent, 1000);
                // The popup is dismissed after the screen starts. The null and isShowing checks
                // cover a popup the user already closed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }else {
                Intent intent = new Intent(this, AddNewBankAccountActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("acc_id", acc_id);
                intent.putExtra("No", no);
                intent.putExtra("typeS", typeS);
                startActivityForResult(intent, 1000);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // This goes through the overridden finish, so back also reports RESULT_OK.
                finish();
                break;
            case R.id.add:
                showPop();
                break;
        }
    }

    @Override
    public void finish() {
        // Every exit through finish reports RESULT_OK to the caller, whether or not anything
        // changed.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks resultCode, not requestCode. A child returning 1000 reloads both lists.
        if (resultCode == 1000) {
            getTitleData();
        }
    }
}
