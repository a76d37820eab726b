/*
 * Shows the cash-journal detail of one account for one period, along with income, expenditure,
 * balance and opening-balance totals. The period and account come from the launching Intent, and
 * two requests go out through the presenter builder: the account list and the day-grouped detail.
 * Replies come back by type through the two updateView overloads, and delete results arrive raw in
 * updateRespone. Edit mode, switched by edit and cancel, puts every line into a checkable state,
 * and editList tracks the checked lines through select-all and the getPosition callback. Delete
 * first asks for confirmation, then sends those lines and, on success, reloads the detail and
 * reports RESULT_OK to the caller.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.SubAccDetailTitleAdapter;
import com.lemon.accountagent.cash.adapter.SubAccountDetailAdapter;
import com.lemon.accountagent.cash.adapter.SubAccountDetailReAdapter;
import com.lemon.accountagent.cash.bean.CashDeleteUpdateModel;
import com.lemon.accountagent.cash.bean.CashDetailOneModel;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.cash.myInterface.CashTypeDetailInterface;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.CustomTextView;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.ABSDateAdapter;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;
import com.lemon.checkprogram.bean.PointTwo;
import com.wx.wheelview.widget.WheelView;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二级账户明细界面
 */

public class SubAccountDetailActivity extends BaseActivity implements CashTypeDetailInterface {

    private static final String TAG = "SubAccDetailActivity";
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.monthTV)
    TextView monthTv;
    @Bind(R.id.itemName)
    TextView itemName;
    @Bind(R.id.item)
    LinearLayout item;
    @Bind(R.id.topB)
    RelativeLayout topB;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.topOne)
    RelativeLayout topOne;
    @Bind(R.id.inCome)
    CustomTextView inCome;
    @Bind(R.id.pay)
    CustomTextView pay;
    @Bind(R.id.balance)
    CustomTextView balance;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.bottom)
    RelativeLayout bottom;
    @Bind(R.id.toutiao_loading_img)
    RelativeLayout gifImageView;
    @Bind(R.id.add)
    ZCButton add;
    @Bind(R.id.delete)
    ZCButton delete;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.initData)
    TextView initData;
    /**
     * RecyclerView adapter over models. Its footer is footView, and each line's check state is
     * stored on the line beans themselves.
     */
    private SubAccountDetailReAdapter adapters;
    /**
     * Period bounds read from the Intent. endDay "0" means a whole month with no day filter, and
     * the same value is passed through as the day query.
     */
    private String PeriodEnd;
    private String endYear;
    private String endMonth;
    private String endDay;
    /**
     * Selected account id kept as a string. It is compared against getAcId()+"", so it must match
     * that string form exactly.
     */
    private String adAccount;
    private WheelView days;
    private WheelView months;
    private WheelView years;
    private LinearLayout dayM;
    private RadioButton radioButtonDay;
    private RadioButton radioButtonMonth;
    private View shadow;
    /**
     * Day groups, each holding its detail lines. The list is replaced on every detail response, so
     * edit and check flags set earlier do not carry over to the new objects.
     */
    private List<CashDetailOneModel.CashierDetailDaysBean> models;
    private SubAccountDetailAdapter adapter;
    private Dialog dialog;
    /**
     * Account picker dialog. It is rebuilt on every showTopDialog call.
     */
    private Dialog topDialog;
    /**
     * Delete confirmation dialog created in deleteData. updateRespone dismisses it after the
     * delete reply arrives, so it must exist before any delete response comes in.
     */
    private Dialog dialog1;
    /**
     * Account list from the title request. It stays null until that reply arrives, and
     * showTopDialog does nothing before then.
     */
    private List<SubAccountDetailTitleModel> titleModels;
    /**
     * Footer row whose initData text shows the opening balance of the loaded period.
     */
    private View footView;
    /**
     * When non-null, its year and month take priority over endYear/endMonth when the detail is
     * reloaded after an account switch or a delete.
     */
    private PointTwo point;
    private String titleText;
    /**
     * Lines currently checked for deletion. It is created on entering edit mode, and the select
     * and getPosition handlers add to it, so it must exist before they run.
     */
    private List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> editList;
    public Dialog dialogD;
    private List<ABSDate> dates;
    private SharedPreferences shared = null;
    private List<ABSResetDate> dateList = null;
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    /**
     * 默认当前不是编辑模式
     */
    private boolean isEdit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 0 is Context.MODE_PRIVATE.
        shared = getSharedPreferences("lemonNewsSpName",0);
        //沉浸式
        Methods.setImmersive(this);
        // getIntentData writes into the bound views and then calls init, which starts both network
        // requests.
        getIntentData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_account_detail;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        PeriodEnd = intent.getStringExtra("PeriodEnd");
        endYear = intent.getStringExtra("endYear");
        endMonth = intent.getStringExtra("endMonth");
        endDay = intent.getStringExtra("endDay");
        // Builds the period label from the year, then 年, the month, then 月. When endDay is "0" the
        // day part is left out; otherwise the day and 日 are appended. The endDay extra must be
        // present, or equals throws.
        monthTv.setText(endYear+"年"+endMonth+"月"+(endDay.equals("0") ? "":endDay+"日"));
        adAccount = intent.getStringExtra("adAccount");
        titleText = intent.getStringExtra("name");
        itemName.setText(titleText);
        init();
    }

    private void init() {
        models = new ArrayList<>();
        // The adapter starts on the same list instance as models. Later updates go through
        // setNewData.
        adapters = new SubAccountDetailReAdapter(models);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        footView = LayoutInflater.from(this).inflate(R.layout.layout_footview_subaccount, recyclerView, false);
        // Registers this activity as the CashTypeDetailInterface. getPosition below then receives
        // a day index into models, a line index, and the new checked state.
        adapters.setListener(this);
        recyclerView.setAdapter(adapters);
        adapters.setFooterView(footView);
        // The account list and detail requests are sent back to back. Each reply is routed by its
        // bean class, so their arrival order does not matter.
        getTitleData();
        // Tag 0 means the button offers "select all" and 1 means "select none". The handler casts
        // the tag to int, so it must stay an Integer.
        select.setTag(0);

        getData(endYear, endMonth, adAccount, endDay);

    }

    @Override
    public void updateView(int what, Class c, List objList) {
        super.updateView(what, c, objList);
        //判断类型, 注意 你转讲的一定 得是javaBean类型。
        if (c == SubAccountDetailTitleModel.class) {
            titleModels = objList;
            for (int i = 0; i < titleModels.size(); i++) {
                if ((titleModels.get(i).getAcId() + "").equals(adAccount)){
                    titleModels.get(i).setSelected(true);
                }
            }
        }
    }

    private void getData(String year, String month, String adAccount, String day) {
        // The URL carries year, month and account through API.CashDetailItemData, and the day is
        // appended as a query. For example, day "0" gives "&day=0" and "" gives "&day=".
        presenter.new Builder()
                .BaseUrl(API.HomeHeaderUrl + API.CashDetailItemData(year,month,adAccount))
                .GET("&day="+day)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData("SubAccDetailActivity", CashDetailOneModel.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        //判断类型, 注意 你转讲的一定 得是javaBean类型。
        if (bean instanceof CashDetailOneModel) {
            CashDetailOneModel cashDetailwo = (CashDetailOneModel) bean;
            double totalAmount = cashDetailwo.getIncome();
            double amount = cashDetailwo.getExpenditure();
            double totalPrice = cashDetailwo.getAmount();
            double initial = cashDetailwo.getInitial();
            //使数字千位用逗号隔开
            NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
            //最多保留三位小数
            nf.setMaximumFractionDigits(3);
            //最少保留两位小数
            nf.setMinimumFractionDigits(2);

            // Formatting happens in two steps. decimalFormat rounds to two decimals with a '.'
            // separator, which US symbols guarantee so that parseDouble can read it back. nf then
            // adds thousands grouping. For example, 1234567.891 becomes "1234567.89", is parsed
            // back, and is shown as "1,234,567.89". Because the value is already at two decimals,
            // nf's three-digit maximum never adds a digit.
            DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            inCome.setText(nf.format(Double.parseDouble(decimalFormat.format(totalAmount)+"")));

            pay.setText(nf.format(Double.parseDouble(decimalFormat.format(amount)+"")));

            balance.setText(nf.format(Double.parseDouble(decimalFormat.format(totalPrice)+"")));
            //设置期初数据
            TextView tvFootView = (TextView) footView.findViewById(R.id.initData);
            tvFootView.setText(nf.format(Double.parseDouble(decimalFormat.format(initial)+"")));
            // Replaces the model list with the fresh response. editList is not rebuilt here.
            models = cashDetailwo.getCashierDetailDays();
            adapters.setNewData(models);
            // Hides the loading overlay once the first detail reply arrives.
            gifImageView.setVisibility(View.GONE);
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    private void getTitleData() {
        // The account list is a JSON array, so requestJsonArray delivers it to the List overload
        // of updateView.
        presenter.new Builder()
                .BaseUrl(API.HomeHeaderUrl + API.DetailTitleData)
                .GET("")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray("SubAccDetailActivity", SubAccountDetailTitleModel.class);
    }

    /**
     * Opens a picker listing every account. Flags are reset first so that only the entry matching
     * adAccount shows as selected.
     */
    public void showTopDialog() {
        if (titleModels == null) {
            return;
        }
        CommenDialog commenDialog = new CommenDialog(this, R.layout.popuplayout_cash, R.style.DateSelectDialog);
        topDialog = commenDialog.getDialog();
        ListView listView = (ListView) commenDialog.getView(R.id.lv_popup);
        ImageView closeImg = (ImageView) commenDialog.getView(R.id.iv_pop_close);
        TextView pullTitle = (TextView) commenDialog.getView(R.id.tv_pop_title);
        pullTitle.setText("选择账户");
        for (int i = 0; i < titleModels.size(); i++) {
            if ((titleModels.get(i).getAcId() + "").equals(adAccount)){
                titleModels.get(i).setSelected(true);
            } else {
                titleModels.get(i).setSelected(false);
            }
        }
        // A new adapter is built on each open over the same titleModels list, so the selection
        // flags set above are what it displays.
        SubAccDetailTitleAdapter titleAdapter = new SubAccDetailTitleAdapter(this, titleModels, R.layout.item_pop_list_simple);
        listView.setAdapter(titleAdapter);
        topDialog.show();
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topDialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the displayed name and adAccount before reloading. Later reloads, after
                // a delete or onActivityResult, then use the newly chosen account.
                itemName.setText(titleModels.get(position).getAcName());
                adAccount = titleModels.get(position).getAcId()+"";
                if (point != null) {
                    // When point is set, the day query is sent as "" instead of endDay.
                    getData(point.getOneYear()+"", point.getOntMonth()+"", titleModels.get(position).getAcId()+"", "");
                } else {
                    getData(endYear, endMonth, titleModels.get(position).getAcId()+"", endDay);
                }
                topDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.back, R.id.edit, R.id.select, R.id.item, R.id.add, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                // Enters edit mode. The account picker row and back button are hidden, the title,
                // cancel, select and bottom bar are shown, a fresh editList is created, and every
                // line is made editable and unchecked.
                isEdit = true;
                bottom.setVisibility(View.VISIBLE);
                editList = new ArrayList<>();
                item.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText("选择明细");
                cancel.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                select.setVisibility(View.VISIBLE);
                if (models != null && models.size() != 0) {
                    for (int i = 0; i < models.size(); i++) {
                        // Assumes getCashierDetailLines is non-null for every day group.
                        for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                            models.get(i).getCashierDetailLines().get(j).setEdit(true);
                            models.get(i).getCashierDetailLines().get(j).setChecked(false);
                        }
                    }
                }                adapters.setNewData(models);
                break;
            case R.id.select://全选
                // Toggles between selecting and clearing every line. editList is cleared first, so
                // it never holds duplicates. The "select all" branch adds lines in day order and
                // then line order.
                if ((int)select.getTag() == 0) {
                    select.setText("全不选");
                    select.setTag(1);
                    editList.clear();
                    if (models != null && models.size() != 0) {
                        for (int i = 0; i < models.size(); i++) {
                            for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                                models.get(i).getCashierDetailLines().get(j).setEdit(true);
                                models.get(i).getCashierDetailLines().get(j).setChecked(true);
                                editList.add(models.get(i).getCashierDetailLines().get(j));
                            }
                        }
                    }
                } else {
                    select.setText("全选");
                    select.setTag(0);
                    editList.clear();
                    if (models != null && models.size() != 0) {
                        for (int i = 0; i < models.size(); i++) {
                            for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                                models.get(i).getCashierDetailLines().get(j).setEdit(true);
                                models.get(i).getCashierDetailLines().get(j).setChecked(false);
                            }
                        }
                    }
                }
                adapters.setNewData(models);
                break;
            case R.id.item:
                // The account picker is refused while in edit mode.
                if (!isEdit) {
                    showTopDialog();
                }
                break;
            // The add button acts as delete. Each checked line is copied into a
            // CashDeleteUpdateModel carrying its account, date, created date and type. An empty
            // selection still opens the confirmation with an empty list.
            case R.id.add://删除
                List<CashDeleteUpdateModel> list = new ArrayList<>();
                for (int i = 0; i < editList.size(); i++) {
                    CashDeleteUpdateModel model = new CashDeleteUpdateModel();
                    model.setCdAccount(editList.get(i).getCdAccount());
                    model.setCdDate(editList.get(i).getCdDate());
                    model.setCreateDate(editList.get(i).getCreatedDate());
                    model.setType(editList.get(i).getType());
                    list.add(model);
                }
                // Only shows the confirmation here. The request is sent only when the user presses
                // OK.
                deleteData(list);
                Log.e(TAG, "onViewClicked: "+ GsonUtil.GsonString(list));
                break;
            case R.id.cancel:
                // Leaves edit mode: the normal header comes back and every line's edit and check
                // flags are cleared. editList is kept until the next edit replaces it.
                isEdit = false;
                bottom.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                item.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);
                if (models != null && models.size() != 0) {
                    for (int i = 0; i < models.size(); i++) {
                        for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                            models.get(i).getCashierDetailLines().get(j).setEdit(false);
                            models.get(i).getCashierDetailLines().get(j).setChecked(false);
                        }
                    }
                }                adapters.setNewData(models);
                break;
        }
    }

    private void delete(List<CashDeleteUpdateModel> list) {
        // Sends the lines as a JSON array body on a DELETE. NotParse makes the reply arrive raw in
        // updateRespone instead of as a bean in updateView.
        presenter.new Builder()
                .BaseUrl(API.HomeHeaderUrl + API.deleteCashData)
                .DELETE("")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(list))
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData("SubAccDetailActivity", null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        try {
            JSONObject jsonObject = new JSONObject(response.get().toString());
            if (jsonObject.optInt("State")==0) {
                if (point != null) {
                    // After a successful delete with point set, the month is reloaded with day
                    // "0", which means no day filter.
                    getData(point.getOneYear()+"", point.getOntMonth()+"", adAccount+"", "0");
                } else {
                    getData(endYear, endMonth, adAccount+"", endDay);
                }
                isEdit = false;
                bottom.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                item.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);
                // Tells the caller the data changed so it can refresh when this screen closes.
                setResult(RESULT_OK);
            } else {
                Toast.makeText(this, jsonObject.optString("Msg")+"", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on success, failure, and JSON parse errors alike, so the confirmation always closes
        // once the reply has been handled.
        dialog1.dismiss();
    }

    public void deleteData(List<CashDeleteUpdateModel> list) {
        // The list parameter is captured by the OK listener. That listener is the only path to the
        // network call.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.pub_two_dialog);
        dialog1 = commenDialog.getDialog();
        dialog1.show();
        TextView ok = (TextView) commenDialog.getView(R.id.tv_pub_dialog_ok);
        TextView no = (TextView) commenDialog.getView(R.id.tv_pub_dialog_cancle);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    delete(list);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                getData(endYear, endMonth, adAccount, endDay);
                if (data != null) {
                    setResult(RESULT_OK, data);
                }
                break;
        }
    }

    @Override
    public void getPosition(int a, int b, boolean isCheck) {
        models.get(a).getCashierDetailLines().get(b).setChecked(isCheck);
        adapters.setNewData(models);
        // The list is only cleared when non-empty. The loop below adds to editList, so it must
        // already exist, which entering edit mode ensures.
        if (editList != null && editList.size()!=0) {
            editList.clear();
        }
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                if (models.get(i).getCashierDetailLines().get(j).isChecked()) {
                    editList.add(models.get(i).getCashierDetailLines().get(j));
                }
            }
        }
    }
}
