/*
 * Lets the user create a new account set, or edit or delete an existing one; which mode applies
 * depends on whether the launching intent carries a "bean" extra. init fills the form from intent
 * extras or from the existing bean, asks the server whether the start month may change, and wires
 * the name and customer fields to a debounced company search whose results feed the drop-down
 * adapters. Save runs submitData, which validates the name, resolves a company id from the last
 * search results and posts either a create or an edit request. Delete goes through a confirm
 * dialog to selectRight. Every server reply arrives in updateView or upDateFailure, which route by
 * bean type or class and either finish with a result or turn the buttons back on.
 */
package com.lemon.accountset;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.util.JsonUtils;
import com.lemon.accountagent.mineFragment.adapter.AutoStringAdapter;
import com.lemon.accountagent.mineFragment.controller.AccItemClickListener;
import com.lemon.accountagent.tools.AccountAutoTextWatcher;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.accountagent.views.TimePickerView;
import com.lemon.accountagent.views.popview.RecordMethodWindow;
import com.lemon.accountset.bean.AccountCanEditBean;
import com.lemon.accountset.bean.AccountSetBean;
import com.lemon.accountset.bean.AccountSetDeleteCondition;
import com.lemon.accountset.bean.AccountSetEditBean;
import com.lemon.accountset.bean.AccountSetNewBean;
import com.lemon.accountset.bean.AccountSetSubmitBean;
import com.lemon.accountset.bean.DeleteAccSetBean;
import com.lemon.accountset.bean.SearchCompanyListBean;
import com.lemon.api.API;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Acts as its own callback for the rule and type pop-up windows, the two switches, clicks, the
 * confirm dialog, text changes, focus changes and drop-down picks; each is told apart by an int
 * type or request code given when it was registered.
 */
public class AccountSetEditActivity extends BaseActivity implements
        RecordMethodWindow.RecordMethodCallBack,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        DialogSelectCallback, AccountAutoTextWatcher.TextChangeCallback, View.OnFocusChangeListener, AccItemClickListener.AccItemClickCallback {

    @Bind(R.id.account_edit_chuna_switch)
    Switch cashSwitchBtn;
    @Bind(R.id.account_edit_examine_switch)
    Switch examineSwitch;
    @Bind(R.id.account_edit_name)
    AutoCompleteTextView accountName;
    @Bind(R.id.account_edit_type)
    TextView accountType;
    @Bind(R.id.account_edit_time)
    TextView accountTime;
    @Bind(R.id.account_edit_btn)
    ZCButton accountBtn;
    @Bind(R.id.account_edit_rule)
    TextView accountRule;
    @Bind(R.id.account_edit_name_word_num)
    TextView accountNameNum;
    @Bind(R.id.account_edit_rootview)
    View rootView;
    @Bind(R.id.account_edit_companyname)
    AutoCompleteTextView companyName;
    @Bind(R.id.account_edit_tax_num)
    AutoCompleteTextView taxNum;

    /**
     * Created on first tap and then reused; window 0 sets the accounting rule and window 1 the tax
     * type, matching the type that selectMethod checks.
     */
    private RecordMethodWindow selectRuleWindow;
    private RecordMethodWindow selectTypeWindow;
    private TimePickerView timePickerView;
    private List<String> ruleList;
    private List<String> typeList;
    /**
     * 选中的下标，加1后作为 accountingStandard（会计准则）和 taxType（纳税人类型）提交
     */
    private int selectRule = 0;
    /**
     * Index into typeList; it is submitted as index plus 1, so index 0 becomes taxType "1".
     */
    private int selectType = 0;
    /**
     * 1 means enabled and 0 disabled; both default to 1, so a new account set starts with both
     * switches on, and onCheckedChanged keeps them in step with the switches.
     */
    private int cashInt = 1,examineInt = 1;
    /**
     * Null for a new account set; in edit mode it is the set being changed, and submitData
     * overwrites its fields so that updateView can hand it back as the result.
     */
    private AccountSetBean.AccountSetItemBean oldBean;
    /**
     * Stays false until the server reply in updateView says otherwise; it is consulted only in
     * edit mode, because create mode always opens the picker.
     */
    private boolean isCanEditDate = false;    //账套时间是否可以编辑

    private int type;    //0:新建帐套    1：编辑账套
    private List<SearchCompanyListBean.DataBean> accNameBeans;      //会计账套名称
    private CompanySearchAdapter accNameAdapter;                            //会计账套名称
    private List<SearchCompanyListBean.DataBean> companyBeans;      //客户名称
    private CompanySearchAdapter companyAdapter;                            //客户名称
    private List<String> numBeans;                                  //客户识别号
    private AutoStringAdapter numAdapter;                                   //客户识别号
    private Handler requestCompanyHandler;                          //会计账套名称和客户名称的延时搜索
    /**
     * Index 0 holds the request code of the latest account-name search and index 1 that of the
     * latest customer-name search; updateView ignores search replies whose code matches neither,
     * so a reply overtaken by a newer request for the same field is dropped.
     */
    private int[] tags = new int[2];                                //会计账套名称和客户名称的请求标记
    /**
     * Read from the intent and 0 when absent; it is sent as a string on submit and as the customer
     * id of a delete.
     */
    private int customerId;                                                 //客户id

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Order matters here: the fields are filled before the adapters and the debounce handler
     * exist, so the onTextChanged call for a prefilled name only updates the counter and the
     * button and starts no search, because loadCompany does nothing while requestCompanyHandler is
     * null.
     */
    private void init() {
        // A missing "bean" extra selects create mode (type 0); otherwise edit mode (type 1)
        // applies.
        oldBean = getIntent().getParcelableExtra("bean");
        customerId = getIntent().getIntExtra("customerId", 0);
        if (oldBean == null) {
            type = 0;
            setTitle("新建账套");
            accountBtn.setText("保存");
            // Save starts unclickable; jurdgeBtnUseful further down turns it on once the name
            // field is non-empty.
            accountBtn.setClickable(false);
            accountName.setText("");

            String name = getIntent().getStringExtra("custName");
            if (!TextUtils.isEmpty(name)) {
                accountName.setText(name);
                // Called by hand because the name text watcher is only attached later in init.
                onTextChanged(0, name);
            }
            String num = getIntent().getStringExtra("taxNum");
            if (!TextUtils.isEmpty(num)) {
                taxNum.setText(num);
                // The customer name is prefilled from custName only when a tax number also came
                // in.
                if (!TextUtils.isEmpty(name)) {
                    companyName.setText(name);
                }
            }


        } else {
            type = 1;
            setTitle("编辑账套");
            setSubTitle("删除");
            accountBtn.setText("保存");
            accountBtn.setClickable(true);

            accountName.setText(oldBean.getAsName() + "");
            accountName.setSelection((oldBean.getAsName() + "").length());
            setNameNum(oldBean.getAsName());

            //可编辑的公司名称及识别号
            String company = oldBean.getCompanyName();
            String num = oldBean.getTaxpayerIdentificationNumber();
            if (!TextUtils.isEmpty(company)) {
                companyName.setText(company);
                companyName.setSelection(company.length());
            }
            if (!TextUtils.isEmpty(num)) {
                taxNum.setText(num);
                taxNum.setSelection(num.length());
            }
            // Server values are 1-based while the lists are 0-based, so a stored standard of 3
            // selects ruleList index 2.
            selectRule = Integer.parseInt(oldBean.getAccountingStandard() + "") - 1;
            selectType = Integer.parseInt(oldBean.getTaxType() + "") - 1;
            // Both flags use 1 for enabled, the same encoding as cashInt and examineInt.
            cashInt = Integer.parseInt(oldBean.getCashJournal() + "");//是否启用现金银行日记账
            examineInt = Integer.parseInt(oldBean.getCheckNeeded() + "");//是否启用凭证审核

            //判断账套的起始日期是否可编辑
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_jm)
                    .POST("AccountSet/IsStartDateCanEdit")
                    .put("asid", oldBean.getAsId())
                    .addHeader("Authorization", Methods.getToken(this))
                    .requestData(TAG, AccountCanEditBean.class);
        }
        // Watcher 0 routes name edits to onTextChanged with type 0, which updates the counter, the
        // save button and the search.
        accountName.addTextChangedListener(new AccountAutoTextWatcher(0, this));
        jurdgeBtnUseful();
        // Lower bound of the month picker; Calendar months are 0-based, so month 0 is January.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);


        int years;
        int month;

        // Create mode starts at the current month, read by position from TimeUtil's string, with
        // characters 0-3 as the year and 5-6 as the month; edit mode uses the stored start year
        // and month instead.
        if (type == 0) {
            String date = TimeUtil.getTodayDateTime();
            String year = date.substring(0, 4);
            String month2 = date.substring(5, 7);
            years = Integer.parseInt(year);
            month = Integer.parseInt(month2);

        } else {
            String year = oldBean.getAsStartYear();
            String month2 = oldBean.getAsStartMonth();
            years = Integer.parseInt(year);
            month = Integer.parseInt(month2);
        }
        // Pads single-digit months so the text always has the form yyyy年MM月. submitData relies on
        // this when it reads the year from characters 0-3 and the month from 5-6; for example,
        // month 5 shows as 05.
        if (month < 10) {
            accountTime.setText(years + "年0" + month + "月");
        } else {
            accountTime.setText(years + "年" + month + "月");
        }

        Calendar selectedDate = Calendar.getInstance();
        // Subtracting 1 converts to Calendar's 0-based month.
        selectedDate.set(years, month - 1, 1);

        String date = TimeUtil.getTodayDateTime();
        String year = date.substring(0, 4);
        int nowYears = Integer.parseInt(year);
        // The upper bound is December of the fifth year after the current one.
        nowYears = nowYears + 5;

        Calendar endDate = Calendar.getInstance();
        endDate.set(nowYears, 11, 1); // Calendar的月是从0开始的

        // On confirm, the picked month is written back in the same yyyy年MM月 form that the rest of
        // the class parses; setType shows only the year and month columns.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                String time = format.format(calendar.getTime());
                accountTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setCancelColor(getResources().getColor(R.color.colorText))
                .setTitleBgRes(R.drawable.shape_solid_f6_topcorner6)
                .setDividerColor(getResources().getColor(R.color.lightGreen))
                .setLineSpacingMultiplier(2)

                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选择日期")
                .setSubCalSize(13)
                .setTitleSize(17)
                .setTitleColor(getResources().getColor(R.color.shopText))
                .setCancelColor(getResources().getColor(R.color.colorText))
                .setSubmitColor(getResources().getColor(R.color.colorText))
                .setDividerColor(getResources().getColor(R.color.shopText))
                .build();

        // Makes the picker open on the month already shown in accountTime.
        timePickerView.setDate(selectedDate);


        // Array order defines the 0-based indexes stored in selectRule and selectType.
        ruleList = Arrays.asList(getResources().getStringArray(R.array.account_set_rule));
        typeList = Arrays.asList(getResources().getStringArray(R.array.account_set_type));

        // In create mode both indexes are still 0, so the first rule and the first type show by
        // default.
        accountRule.setText(ruleList.get(selectRule));
        accountType.setText(typeList.get(selectType));

        // Listeners are attached before setChecked, so the initial state also passes through
        // onCheckedChanged and leaves cashInt and examineInt unchanged.
        cashSwitchBtn.setOnCheckedChangeListener(this);
        examineSwitch.setOnCheckedChangeListener(this);

        cashSwitchBtn.setChecked(cashInt == 1);
        examineSwitch.setChecked(examineInt == 1);


        //会计账套名称
        accNameBeans = new ArrayList<>();
        accNameAdapter = new CompanySearchAdapter(accNameBeans, this);
        accountName.setAdapter(accNameAdapter);
        // With a threshold of 1, the drop-down can open after a single character once the adapter
        // holds results.
        accountName.setThreshold(1);
        accountName.setOnFocusChangeListener(this);
        // The int given to each watcher and item listener (0 for name, 1 for customer, 2 for tax
        // number) is the type that onTextChanged and onItemClick branch on.
        accountName.setOnItemClickListener(new AccItemClickListener(0, this));

        //客户名称
        companyBeans = new ArrayList<>();
        companyAdapter = new CompanySearchAdapter(companyBeans, this);
        companyName.addTextChangedListener(new AccountAutoTextWatcher(1, this));
        companyName.setAdapter(companyAdapter);
        companyName.setThreshold(1);
        companyName.setOnFocusChangeListener(this);
        companyName.setOnItemClickListener(new AccItemClickListener(1, this));

        //客户名称识别号
        numBeans = new ArrayList<>();
        // Tax-number suggestions come only from the credit code of a picked company, never from a
        // search.
        numAdapter = new AutoStringAdapter(this, numBeans);
        taxNum.setAdapter(numAdapter);
        taxNum.setThreshold(1);
        taxNum.setOnFocusChangeListener(this);
        taxNum.setOnItemClickListener(new AccItemClickListener(2, this));

        // Runs the debounced search. Each message carries the text seen when it was queued, and
        // the request is sent only if the trimmed field still holds exactly that text; what 0
        // targets the account-name field and what 1 the customer field.
        requestCompanyHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0 || msg.what == 1) {
                    String context = (String) msg.obj;
                    if (msg.what == 0) {
                        if (accountName == null || TextUtils.isEmpty(context)) {
                            return;
                        }
                        String str = accountName.getText().toString().trim();
                        if (context.equals(str)) {
                            requestCompanyData(0, str);
                        }

                    } else if (msg.what == 1) {
                        if (companyName == null || TextUtils.isEmpty(context)) {
                            return;
                        }
                        String str = companyName.getText().toString().trim();
                        if (context.equals(str)) {
                            requestCompanyData(1, str);
                        }
                    }
                }
            }
        };

        // Only create mode puts focus on the name field when the screen opens.
        if (type == 0) {
            accountName.requestFocus();
        }
    }

    /**
     * 搜索客户名称
     */
    private void loadCompany(int what, String search) {
        // Pending messages of both kinds are removed before the new one is queued, so a search for
        // one field also cancels a pending search for the other, and only text left unchanged for
        // 400 ms reaches requestCompanyData.
        if (requestCompanyHandler != null) {
            requestCompanyHandler.removeMessages(0);
            requestCompanyHandler.removeMessages(1);
            Message msg = requestCompanyHandler.obtainMessage();
            msg.obj = search;
            msg.what = what;
            //延时400毫秒发送
            requestCompanyHandler.sendMessageDelayed(msg, 400);
        }
    }

    /**
     * 根据输入的字符搜索
     */
    private void requestCompanyData(int type, String data) {
        // The Builder returns a request code, which is kept in tags under the field index so that
        // updateView can tell which field a SearchCompanyListBean reply belongs to.
        int currEntInfoTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/CompanyPredicate/Search?companyName=" + data)
                .requestData(TAG, SearchCompanyListBean.class);
        tags[type] = currEntInfoTag;
    }

    @OnClick({R.id.public_sub_title, R.id.account_edit_rule, R.id.account_edit_type, R.id.account_edit_time,
            R.id.account_edit_btn, R.id.account_edit_name, R.id.account_edit_companyname, R.id.account_edit_tax_num})
    @Override
    public void onClick(View v) {
        // Taps on the three text fields reopen their drop-downs only when results exist.
        switch (v.getId()) {
            case R.id.account_edit_name:
                //会计账套名称
                if (accNameAdapter.getCount() > 0) {
                    accountName.showDropDown();
                }
                break;
            case R.id.account_edit_companyname:
                //客户名称
                if (companyAdapter.getCount() > 0) {
                    companyName.showDropDown();
                }
                break;
            case R.id.account_edit_tax_num:
                //客户内部识别号
                if (numAdapter.getCount() > 0) {
                    taxNum.showDropDown();
                }
                break;
            // selectRight acts only on request code 1, the code passed here.
            case R.id.public_sub_title: //删除
                showSelect("确定是否删除账套？被删除的账套将不再显示，如有需要，您可以在电脑端回收站重新还原账套",
                        "取消", "确定", 1, this, true);
                break;
            case R.id.account_edit_btn:
                submitData();  //  提交修改的账套数据  包括修改会计账套  新建账套
                break;
            case R.id.account_edit_rule:
                // The accounting rule is fixed after creation, so edit mode shows a notice instead
                // of the picker.
                if (type == 0) {
                    if (selectRuleWindow == null) {
                        selectRuleWindow = new RecordMethodWindow(this, ruleList, 0, this);
                    }
                    selectRuleWindow.setTitle("请选择会计准则");
                    selectRuleWindow.setSelectPos(selectRule);
                    if (selectRuleWindow != null && !selectRuleWindow.isShowing()) {
                        selectRuleWindow.show(rootView);
                    }
                } else if (type == 1) {
                    showMsg2("账套已经创建，无法修改会计准则", "知道了",
                            0, null, true);
                }
                break;
            // Unlike the rule, the tax type can be changed in both modes.
            case R.id.account_edit_type:
                if (selectTypeWindow == null) {
                    selectTypeWindow = new RecordMethodWindow(this, typeList, 1, this);
                }
                selectTypeWindow.setTitle("请选择增值税种类");
                selectTypeWindow.setSelectPos(selectType);
                if (selectTypeWindow != null && !selectTypeWindow.isShowing()) {
                    selectTypeWindow.show(rootView);
                }
                break;
            case R.id.account_edit_time:
                // New account sets can always pick a start month; existing ones can do so only
                // after the server has reported the date editable.
                if (type == 0) {
                    if (timePickerView != null && !timePickerView.isShowing()) {
                        timePickerView.show();
                    }
                    return;
                }
                if (!isCanEditDate) {
                    showMsg("提示", "亲，您需要删除所有凭证、固定资产、资金和工资数据，" +
                            "并且不存在结账期间，才能修改账套启用年月。", "知道了", 0, null);
                    return;
                }

                if (timePickerView != null && !timePickerView.isShowing()) {
                    timePickerView.show();
                }
                break;
        }
    }

    /**
     * The counter shows the given string's length over a fixed 40, so a 12-character name shows
     * 12/40, and an empty or null name shows 0/40.
     */
    private void setNameNum(String data) {
        if (TextUtils.isEmpty(data)) {
            accountNameNum.setText("0/40");
        } else {
            int num = data.length();
            accountNameNum.setText(num + "/40");
        }
    }

    @Override
    public void selectMethod(int pos, int type) { //选择准则 和选择纳税人类型
        if (type == 0) {
            accountRule.setText(ruleList.get(pos));
            this.selectRule = pos;
        } else if (type == 1) {
            accountType.setText(typeList.get(pos));
            this.selectType = pos;
        }
    }

    /**
     * 设置是否启用现金银行日记账(1:启用)
     * 设置是否启用凭证审核(1:启用)
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two switches are told apart by reference.
        if (buttonView == cashSwitchBtn) {
            this.cashInt = isChecked ? 1 : 0;//设置是否启用现金银行日记账(1:启用)
        } else if (buttonView == examineSwitch) {
            examineInt = isChecked ? 1 : 0;//设置是否启用凭证审核(1:启用)
        }
    }

    /**
     * 提交账套信息
     */
    //  提交修改的账套数据  包括修改会计账套  新建账套
    private void submitData() {
        String accountStr = accountName.getText().toString().trim();
        // Rejects names that contain any of these characters, including the full-width colon,
        // question mark and quotes; this check runs before the length check, so an empty name
        // passes it and then fails the next one.
        Pattern p = Pattern.compile("[*:<>/?：\"”“’|\\？]");
        Matcher m = p.matcher(accountStr);
        if (m.find()) {
            showMsg("提示", "亲，账套名称不能包含\\/*?:<>|\"等特殊符号！", "知道了", 0, null);
            return;
        }
        // Names shorter than 5 characters after trimming are refused, so a 4-character name gets
        // this prompt.
        if (TextUtils.isEmpty(accountStr) || accountStr.length() < 5) {
            showMsg("提示", "请输入完整的账套名称", "知道了", 0, null);
            return;
        }
        String time = accountTime.getText().toString();
        // Reads the year and month by position from the yyyy年MM月 text; for May, monthStr is 05 and
        // asStartMonth becomes 5.
        String yearStr = time.substring(0, 4);
        String monthStr = time.substring(5, 7);

        int asStartYear = Integer.parseInt(yearStr);
        int asStartMonth = Integer.parseInt(monthStr);
        // The lists are 0-based and the server values 1-based, so index 1 is sent as 2.
        int accountingStandard = selectRule + 1;
        String taxType = (selectType + 1) + "";
        String company = companyName.getText().toString();
        if (!TextUtils.isEmpty(company)) {
            company = company.trim();
        }

        String num = taxNum.getText().toString();
        if (!TextUtils.isEmpty(num)) {
            num = num.trim();
        }
        final AccountSetSubmitBean submitBean = new AccountSetSubmitBean();
        submitBean.setAsName(accountStr);
        submitBean.setAsStartMonth(asStartMonth);
        submitBean.setAsStartYear(asStartYear);
        submitBean.setAccountingStandard(accountingStandard);
        submitBean.setCashJournal(cashInt); //设置是否启用现金银行日记账(1:启用)
        submitBean.setCheckNeeded(examineInt);  //设置是否启用凭证审核(1:启用)
        submitBean.setTaxType(taxType);
        // Stays -1 for a new set; edit mode replaces it with the existing id below.
        submitBean.setAsId(-1);
        submitBean.setUsedFixedAsset(0);
        //可编辑的客户名称和识别号
        submitBean.setCompanyName(company);
        submitBean.setTaxpayerIdentificationNumber(num);

        submitBean.setCustomerId(customerId + "");
        // The agent company id comes from shared preferences under aaid, 0 when absent; create
        // mode also appends it to the request URL.
        submitBean.setAACompanyId(com.lemon.accountagent.util.SpUtils.getInt("aaid", 0) + "");
        // Resolves a company id from the last search results: the account-name results are scanned
        // first, and the customer results only if nothing matched. A row matches when its name
        // equals the trimmed customer name exactly and either no tax number was entered or the
        // number equals the row's credit code. The first match wins; with no match, companyId
        // stays null.
        String companyId = null;
        for (int i = 0; accNameBeans != null && i < accNameBeans.size(); i++) {
            SearchCompanyListBean.DataBean bean = accNameBeans.get(i);
            if (bean == null) {
                continue;
            }
            String cname = bean.getName();
            String code = bean.getCreditCode();
            if (!TextUtils.isEmpty(cname) && cname.equals(company)) {
                if (TextUtils.isEmpty(num)) {
                    companyId = bean.getCompanyId() + "";
                    break;
                }
                if (num.equals(code)) {
                    companyId = bean.getCompanyId() + "";
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(companyId)) {
            for (int i = 0; companyBeans != null && i < companyBeans.size(); i++) {
                SearchCompanyListBean.DataBean bean = companyBeans.get(i);
                if (bean == null) {
                    continue;
                }
                String cname = bean.getName();
                String code = bean.getCreditCode();
                if (!TextUtils.isEmpty(cname) && cname.equals(company)) {
                    if (TextUtils.isEmpty(num)) {
                        companyId = bean.getCompanyId() + "";
                        break;
                    }
                    if (num.equals(code)) {
                        companyId = bean.getCompanyId() + "";
                        break;
                    }
                }
            }
        }
        submitBean.setCompanyId(companyId);  //匹配到的客户id


        // Create mode posts to the creation endpoint; edit mode posts the same bean carrying the
        // real asId.
        if (type == 0) {  //新建账套
            String jsonData = GsonUtil.GsonString(submitBean);
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_e)
                    .POST("wb/valveaa_trial_mobile/AccountSet/AccountSetNew?AaCompanyId=" + com.lemon.accountagent.util.SpUtils.getInt("aaid", 0))
                    .setDefineRequestBodyForJson(jsonData)
                    .requestData(TAG, AccountSetNewBean.class);

        } else { //修改账套信息
            submitBean.setAsId(oldBean.getAsId());
            String jsonData = GsonUtil.GsonString(submitBean);
            // oldBean takes the submitted values so that the success path in updateView can store
            // it and return it to the caller.
            oldBean.setAsName(accountStr);
            oldBean.setCompanyName(company);
            oldBean.setTaxpayerIdentificationNumber(num);

            oldBean.setAsStartYear(asStartYear + "");
            oldBean.setAsStartMonth(asStartMonth + "");
            oldBean.setCashJournal(cashInt + "");
            oldBean.setTaxType(taxType + "");
            oldBean.setCheckNeeded(examineInt + "");
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_jm)
                    .POST("AccountSet/AccountSetEdit")
                    .setDefineRequestBodyForJson(jsonData)
                    .requestData(TAG, AccountSetEditBean.class);
        }
        // Save and delete are disabled while the request runs; the reply handlers turn them back
        // on.
        accountBtn.setClickable(false);
        if (subTitle != null) {
            subTitle.setClickable(false);
        }
        showBlackDialog("", false);
    }

    /**
     * Only the account-name field decides this; the customer and tax fields may be empty.
     */
    public void jurdgeBtnUseful() {
        //账套名称为空时保存按钮不可用
        if (TextUtils.isEmpty(accountName.getText().toString().trim())) {
            accountBtn.setClickable(false);
            accountBtn.setBackgroundResource(R.drawable.shape_solid_white_out_black92_corner24);
            accountBtn.setTextColor(ContextCompat.getColor(this, R.color.colorSignBtnGray));
        } else {
            accountBtn.setClickable(true);
            accountBtn.setBackgroundResource(R.drawable.shape_solid_green_corner_24);
            accountBtn.setTextColor(ContextCompat.getColor(this, org.xclcharts.R.color.white));
        }
    }

    @Override
    public void updateView(final int requestCode, BaseRootBean bean) {
        super.updateView(requestCode, bean);
        if (bean instanceof AccountSetNewBean) {  //新建账套
            hindLoading();
            accountBtn.setClickable(true);
            AccountSetNewBean setNewBean = (AccountSetNewBean) bean;
            // State 0 means success. The new set's name, JSON and id are saved to shared
            // preferences and RESULT_OK is set; after 200 ms the success screen starts and this
            // one finishes.
            if (setNewBean.getState() == 0) {
                final AccountSetBean.AccountSetItemBean accDetailBean = setNewBean.getObj();
                String accJson = GsonUtil.GsonString(accDetailBean);
                SpUtils.setString("asname", accDetailBean.getAsName());
                SpUtils.setString("as_detail_data", accJson);
                SpUtils.setInteger("AsId", accDetailBean.getAsId());
                setResult(RESULT_OK);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(AccountSetEditActivity.this, AccountSetNewSucActivity.class).putExtra("accDetailBean", accDetailBean)
                                .putExtra("customerId", customerId);
                        startActivity(intent);
                        finish();
                    }
                }, 200);
            } else {
                // A server message is shown when present, otherwise a fixed fallback.
                String msg = setNewBean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = "创建账套失败";
                }
                showMsg("提示", msg, "知道了", 0, null);
            }
        } else if (bean instanceof AccountSetEditBean) {  //修改账套信息
            // Edit replies turn delete back on whatever the outcome; save comes back only on
            // failure, since success finishes the screen.
            hindLoading();
            subTitle.setClickable(true);
            AccountSetEditBean accountSetEditBean = (AccountSetEditBean) bean;
            // On success, the updated oldBean is saved as the stored account-set detail and
            // returned under "bean" after 200 ms.
            if (accountSetEditBean.getState() == 0) {
                showShortToast("修改成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SpUtils.setString("as_detail_data", GsonUtil.GsonString(oldBean));
                        Intent intent = new Intent();
                        intent.putExtra("bean", oldBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, 200);
            } else {
                String msg = accountSetEditBean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = "修改账套失败";
                }
                showMsg("提示", msg, "知道了", 0, null);
                accountBtn.setClickable(true);
            }

        } else if (bean instanceof DeleteAccSetBean) {  //删除账套
            DeleteAccSetBean deleteAccSetBean = (DeleteAccSetBean) bean;
            // Success removes the stored AsId and returns isDelete set to true in the result
            // intent.
            if (deleteAccSetBean.isSuccess()) {
                showShortToast("删除成功");
                SpUtils.remove("AsId");
                Intent intent = new Intent();
                intent.putExtra("isDelete", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                String msg = deleteAccSetBean.getMessage();
                if (TextUtils.isEmpty(msg)) {
                    msg = "删除失败，请稍后再试！";
                }
                showShortToast(msg);
            }
        } else if (bean instanceof AccountCanEditBean) {  //账套时间是否可以编辑
            AccountCanEditBean accountCanEditBean = (AccountCanEditBean) bean;
            if (accountCanEditBean != null) {
                // isObj carries the server's answer on whether the start month may change.
                isCanEditDate = accountCanEditBean.isObj();//账套时间是否可以编辑
            }
        } else if (bean instanceof SearchCompanyListBean) {
            SearchCompanyListBean listBean = (SearchCompanyListBean) bean;
            // A reply replaces its field's list rather than extending it, so an empty or null data
            // list clears that field's suggestions.
            if (requestCode == tags[0]) { //会计账套名称
                accNameBeans.clear();
                List<SearchCompanyListBean.DataBean> beans = listBean.getData();
                if (beans != null && beans.size() > 0) {
                    accNameBeans.addAll(beans);
                }
                accNameAdapter.setNewDataList(accNameBeans);
            } else if (requestCode == tags[1]) { //客户名称
                companyBeans.clear();
                List<SearchCompanyListBean.DataBean> beans = listBean.getData();
                if (beans != null && beans.size() > 0) {
                    companyBeans.addAll(beans);
                }
                companyAdapter.setNewDataList(companyBeans);
            }
        }
    }

    @Override
    public void upDateFailure(int requestCode, Class clss, JSONObject json, String msg) {
        super.upDateFailure(requestCode, clss, json, msg);
        if (clss == AccountSetEditBean.class) {
            hindLoading();
            accountBtn.setClickable(true);
            if (subTitle != null) {
                subTitle.setClickable(true);
            }
            showMsg2(msg, "稍后再试", 0, null, true);
        } else if (clss == AccountSetNewBean.class) {
            hindLoading();
            accountBtn.setClickable(true);
            showShortToast("保存失败，请稍后再试");
        } else if (clss == DeleteAccSetBean.class) {
            showShortToast("删除失败，请稍后再试");
        }
    }

    @Override
    public void selectLeft(int requestCode) {

    }

    @Override
    public void selectRight(int requestCode) {
        if (requestCode == 1) {
            Logger.d(TAG, "删除账套");
            //删除账套
            AccountSetDeleteCondition condition = new AccountSetDeleteCondition();
            condition.setCustId(customerId);
            condition.setAccAsId(oldBean.getAsId());
            condition.setAccAsName(oldBean.getAsName());
            condition.setAppAsId(oldBean.getAppAsId());
            Logger.d(TAG, JsonUtils.toString(condition));
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_AA)
                    .POST("dz_api/AAPlatform/DropAccountSetToRecycleBin")
                    .setDefineRequestBodyForJson(JsonUtils.toString(condition))
                    .requestData(TAG, DeleteAccSetBean.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending debounced searches so that none fires after the screen is gone.
        requestCompanyHandler.removeMessages(0);
        requestCompanyHandler.removeMessages(1);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_edit;
    }

    @Override
    public void onTextChanged(int type, CharSequence s) {
        if (type == 0) {
            String context = s.toString().trim();
            if (!TextUtils.isEmpty(context) && context.length() > 1) {
                loadCompany(0, context);
            }
            String context2 = s.toString().trim();
            setNameNum(context2);
            jurdgeBtnUseful();  //判断按钮是否清可用
            // The null check covers the early call from init, which runs before the adapter
            // exists.
            if (accNameAdapter != null) {
                accNameAdapter.setSearchData(context2);
            }
        } else if (type == 1) {//客户名称
            String context = s.toString().trim();
            if (!TextUtils.isEmpty(context) && context.length() > 1) {
                loadCompany(1, context);
            }
            if (companyAdapter != null) {
                companyAdapter.setSearchData(context);
            }
            jurdgeBtnUseful();  //判断按钮是否清可用
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v == accountName) {
                if (accNameAdapter.getCount() > 0) {
                    accountName.showDropDown();
                }
            } else if (v == companyName) {
                if (companyAdapter.getCount() > 0) {
                    companyName.showDropDown();
                }
            }
        }
    }

    @Override
    public void onItemClick(int type, AdapterView<?> parent, View view, int position, long id) {
        // type matches the index given to each AccItemClickListener in init: 0 for account name, 1
        // for customer, 2 for tax number.
        if (type == 0) {
            SearchCompanyListBean.DataBean bean = (SearchCompanyListBean.DataBean) accNameAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            String name = bean.getName();
            if (!TextUtils.isEmpty(name)) {
                accountName.setText(name);
                accountName.setSelection(name.length());
                String str = companyName.getText().toString().trim();
                // Picking an account-name suggestion fills the customer name and tax number only
                // while the customer field is still empty, so a customer already entered is kept.
                if (TextUtils.isEmpty(str)) {
                    companyName.setText(name);

                    String num = bean.getCreditCode();
                    if (!TextUtils.isEmpty(num)) {
                        taxNum.setText(num);
                        numBeans.clear();
                        numBeans.add(num);
                        numAdapter.setNewDataList(numBeans);
                    } else {
                        taxNum.setText("");
                    }
                }
            }
        } else if (type == 1) {
            SearchCompanyListBean.DataBean bean = (SearchCompanyListBean.DataBean) companyAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            String name = bean.getName();
            if (!TextUtils.isEmpty(name)) {
                companyName.setText(name);
                companyName.setSelection(name.length());
                // The tax field gets the picked company's credit code, which also becomes the only
                // tax-number suggestion; a company without one clears the field.
                String num = bean.getCreditCode();
                if (!TextUtils.isEmpty(num)) {
                    taxNum.setText(num);
                    numBeans.clear();
                    numBeans.add(num);
                    numAdapter.setNewDataList(numBeans);
                } else {
                    taxNum.setText("");
                }
            }
        } else if (type == 2) {
            // Copies the chosen suggestion into the tax field.
            String number = (String) numAdapter.getItem(position);
            taxNum.setText(number);
        }
    }
}
