/*
 * Records one cash journal line, either income (recordType 0) or expense (1), or an internal
 * transfer between two accounts (2); it can create a new record or edit one passed in through the
 * arguments. onViewCreated attaches the watchers, fills the fields from any edit bean and, for
 * income and expense, starts loading categories, counterparties and payment methods. The public
 * setAccounts and setTimePicker supply the account list and the date range. Popups and the
 * category pager report choices through the callback methods, which store them in string fields
 * and call jurdgeBtnUseful to enable or disable saving. updata checks those fields and sends them,
 * and updateView or upDateFailure handles the reply by handing off to RecordActivity or clearing
 * the form for another entry.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.RecordIncomeViewPagerAdapter;
import com.lemon.accountagent.cash.bean.CashTypeModel;
import com.lemon.accountagent.cash.bean.RecordIncomeDetailBean;
import com.lemon.accountagent.cash.bean.RecordInnerBean;
import com.lemon.accountagent.cash.bean.RecordSaveBean;
import com.lemon.accountagent.cash.bean.RecordTransferDetailBean;
import com.lemon.accountagent.cash.bean.RecordTransferSaveBean;
import com.lemon.accountagent.cash.bean.RecordTypeAddBean;
import com.lemon.accountagent.cash.bean.RecordTypeBean;
import com.lemon.accountagent.cash.bean.RecordUnitBean;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.cash.view.RecordAccountWindow;
import com.lemon.accountagent.cash.view.RecordIncomeInputWindow;
import com.lemon.accountagent.cash.view.RecordUnitWindow;
import com.lemon.accountagent.cash.view.TransIndicator;
import com.lemon.accountagent.cash.view.activity.CashAddTypeActivity;
import com.lemon.accountagent.cash.view.activity.RecordActivity;
import com.lemon.accountagent.tools.TagTextWatcher;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.accountagent.views.TimePickerView;
import com.lemon.accountagent.views.popview.RecordMethodWindow;
import com.lemon.api.API;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 记一笔
 */

public class RecordIncomeFragment extends BaseFragment implements RecordAccountWindow.RecordAccountCallBack, RecordUnitWindow.RecordCallBack, RecordMethodWindow.RecordMethodCallBack, RecordIncomeInputWindow.RecordNumCallBack, RecordIncomeViewPagerAdapter.RecordClassTypeCallBack, View.OnClickListener, TextWatcher, TagTextWatcher.TextChangeCallback {

    @Bind(R.id.record_income_input)
    EditText input;
    @Bind(R.id.record_income_select_account_content)
    TextView account;
    @Bind(R.id.record_income_time)
    TextView incomeTime;
    @Bind(R.id.record_desription)
    EditText desriptionEditText;
    @Bind(R.id.record_income_viewpager)
    ViewPager viewPager;
    @Bind(R.id.bottom_trans_layout)
    TransIndicator transIndicator;
    @Bind(R.id.record_income_class_type)
    TextView classTypeTextView;
    @Bind(R.id.record_income_unit_input)
    TextView unitBtn;
    @Bind(R.id.record_income_method_btn)
    TextView methodBtn;
    @Bind(R.id.record_income_num_btn)
    TextView numBtn;
    @Bind(R.id.record_income_account_rl)
    View accountRL;
    @Bind(R.id.record_root_view)
    View rootView;
    @Bind(R.id.record_income_unit_rl)
    View unitLL;
    @Bind(R.id.record_inner_transfer)
    View transferRL;
    @Bind(R.id.record_other_msg_ll)
    View otherMsgLL;
    @Bind(R.id.record_select_class)
    View selectClassRL;
    @Bind(R.id.record_income_trans_indicator_hind)
    View transIndicatorHind;
    @Bind(R.id.record_income_save)
    ZCButton saveBtn;
    @Bind(R.id.record_in_view)
    TextView inputView;
    @Bind(R.id.record_out_view)
    TextView outputView;
    @Bind(R.id.record_income_save_add)
    ZCButton saveAddBtn;
    @Bind(R.id.record_fragment_btn_ll)
    View btnLL;
    @Bind(R.id.record_income_scrollview)
    NestedScrollView scrollView;

    /**
     * 0 is income, 1 is expense and 2 is transfer. Set it through setRecordType before the view is
     * created, because onViewCreated, updata, clearSetNewDatadd and jurdgeBtnUseful all branch on
     * it, and updateView uses it as an index into the category result list.
     */
    private int recordType;
    private TimePickerView timePickerView;
    private RecordAccountWindow accountWindow;
    private RecordUnitWindow unitWindow;
    private RecordIncomeInputWindow inputNumWindow;
    private RecordIncomeViewPagerAdapter pagerAdapter;
    /**
     * Non-null only when an income or expense record is being edited. setAccounts and
     * setTimePicker check it, together with transferEditBean, to skip their new-record defaults.
     */
    private RecordIncomeDetailBean incomeEditBean;
    private RecordTransferDetailBean transferEditBean;
    /**
     * Category rows for the current recordType. setCustomClass always appends an "添加类别" row at the
     * end, so once it has run the list has at least one element.
     */
    private List<CashTypeModel.ResultBean.RowsBean> list;
    private List<RecordUnitBean> unitList;
    private List<String> methodList;
    /**
     * These values are sent to the server on save. accountTypeData and classTypeData start as ""
     * because they go through TextUtils.isEmpty and classTypeData.equals(...) before anything is
     * chosen. payMethod holds a 1-based method position as text.
     */
    private String accountTypeData = "", accountData, recordDate, desriptionData, classTypeData = "", payMethod, invoiceNum = "", incomeData, expendData, unitType, vDate;
    private int editType = 0; //0是新增，1是修改
    private RecordMethodWindow methodWindow;
    /**
     * Filled only when editing a transfer. While oldCdAccount stays empty, updata creates the
     * transfer with POST; otherwise it updates it with PUT.
     */
    private String oldCdDate="",oldCreatedDate="",oldCdAccount="";//转账修改参数
    /**
     * Message 0 scrolls the form to the bottom and message 1 focuses the amount field. It is
     * created in init.
     */
    private Handler scrollHandler;
    /**
     * -1 means the single account row of income and expense. onClick and setRecordTransferBean
     * switch it to 0 or 1 so that selectAccount knows which transfer side a pick is for.
     */
    private int selectAccountType = -1; //转账界面使用，0是转出，1是转入

    //解决EdiText逻辑错误问题
    private int beforeInputIndex,beforeInputQuoteSize;
    /**
     * Snapshot taken by beforeTextChanged. reSetInput uses it to place the cursor, and
     * afterTextChanged restores it when an amount is out of range.
     */
    private String beforeInputData;
    /**
     * True while reSetInput rewrites the amount field. The watcher callbacks fired by that setText
     * see the flag and do nothing, and the nested afterTextChanged clears it again.
     */
    private boolean isResetInput;//是否需要重新修改输入框

    //重新赋值
    private String OldCD_DATE = "";
    private String OldLineSn = "";
    private String OldCreatedDate = "";
    private double OldIncome = 0d;
    private double OldExpenditure = 0d;
    private String OldJ_Type = "";
    private String OldCD_ACCOUNT = "";
    /**
     * Cleared when an add-category request starts. It is set again on request failure and when the
     * add-category screen returns, so repeated taps send only one request.
     */
    private boolean isToClass = true; //是否能跳转到添加类别界面
    /**
     * Number returned by api/CashierIEType. While it is set, setCustomClass selects the category
     * whose VALUE1 matches it instead of the previous selection.
     */
    private String newClassNum; //新增编号
    /**
     * The transfer's out and in accounts. A transfer can be saved only when both are non-null, and
     * clearSetNewDatadd resets both to null.
     */
    private SubAccountDetailTitleModel outModel,inModel;
    /**
     * Set by the button that was tapped. True hands control to RecordActivity after a successful
     * save; false clears the form for another entry.
     */
    private boolean isFinish;//保存后是否走到完成界面

    @Override
    protected int getLayout() {
        return R.layout.fragment_record_income;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs first so that the amount watcher it attaches also formats the amount that
        // setRecordBean writes into the field.
        init();
        Bundle bundle = getArguments();
        // The arguments carry either an income/expense bean or a transfer bean, and either one
        // switches the screen to a single save button. With no arguments at all, both buttons are
        // shown. A bundle that holds neither key leaves the buttons as they were inflated.
        if (bundle != null) {
            if (bundle.getParcelable("incomeData") != null) {
                incomeEditBean = bundle.getParcelable("incomeData");
                setRecordBean(incomeEditBean);
                setOnlySaveBtn();
            } else if (bundle.getParcelable("transferData") != null) {
                transferEditBean = bundle.getParcelable("transferData");
                setRecordTransferBean(transferEditBean);
                setOnlySaveBtn();
            }
        } else{
            setTwoBtn();
        }

        // Only income and expense use categories, counterparties, payment methods and a single
        // account row. A transfer hides those rows, shows the out/in account row and puts a fixed
        // label in the category text.
        if (recordType == 0 || recordType == 1) {
            getClassData();
            getUtitData();
            getMethodData();
            selectClassRL.setVisibility(View.VISIBLE);
            transferRL.setVisibility(View.GONE);
            accountRL.setVisibility(View.VISIBLE);
            otherMsgLL.setVisibility(View.VISIBLE);
            unitLL.setVisibility(View.VISIBLE);
        } else if (recordType == 2) {
            selectClassRL.setVisibility(View.GONE);
            transferRL.setVisibility(View.VISIBLE);
            accountRL.setVisibility(View.GONE);
            otherMsgLL.setVisibility(View.GONE);
            unitLL.setVisibility(View.GONE);
            setClassData("内部转账");
        }
    }

    public void setAccounts(List<SubAccountDetailTitleModel> dataList) {
        // An empty list leaves accountWindow null, so the account taps in onClick do nothing. For
        // a new income or expense record the first account is picked at once; selectAccountType is
        // still -1 at that point, so the pick fills the single account row.
        if (dataList.size() > 0) {
            accountWindow = new RecordAccountWindow(getContext(), dataList, this);
            if ((recordType == 0 || recordType == 1) && incomeEditBean == null && transferEditBean == null) {
                selectAccount(dataList.get(0));
            }
        }
    }


    public void setTimePicker(Calendar startCalendar, Calendar defaultCalendar, Calendar endCalendar) {

        // When the user confirms, the picked day is formatted as yyyy-MM-dd and becomes both the
        // shown text and recordDate. Only year, month and day wheels are enabled.
        timePickerView = new TimePickerView.Builder(getContext(), (date1, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            vDate = sdf.format(calendar.getTime());
            incomeTime.setText(vDate);
            recordDate = incomeTime.getText().toString();
            jurdgeBtnUseful();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setRangDate(startCalendar, endCalendar)
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setCancelColor(getResources().getColor(R.color.colorText))
                .setTitleBgRes(R.drawable.shape_solid_f6_topcorner6)
                .setDividerColor(getResources().getColor(R.color.lightGreen))
                .setLineSpacingMultiplier(2f)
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
        // A new record shows the default day, formatted by TimeUtil with style 1. An edit keeps
        // the text that setRecordBean or setRecordTransferBean already put on screen, and only
        // moves the picker to that day.
        if (incomeEditBean == null && transferEditBean == null) {
            recordDate = TimeUtil.getTimeFromDate(defaultCalendar.getTime(), 1);
            incomeTime.setText("" + recordDate);
            timePickerView.setDate(defaultCalendar);
        }else{
            String time = "";
            if(incomeEditBean != null){
                time = incomeEditBean.getResult().getCdDateText();
            }else if(transferEditBean != null){
                time = transferEditBean.getObj().getCD_DATE_TEXT();
            }

            // The day is cut from fixed positions 0-4, 5-7 and 8-10, so the text must be shaped
            // like yyyy-MM-dd. The month has 1 subtracted because Calendar months count from 0, so
            // "07" becomes index 6.
            String year = time.substring(0, 4);
            String month = time.substring(5, 7);
            String day = time.substring(8, 10);

            defaultCalendar.set(Integer.parseInt(year),  Integer.parseInt(month) - 1,  Integer.parseInt(day));
            timePickerView.setDate(defaultCalendar);
        }
    }


    /**
     * 只有一个保存
     * */
    private void setOnlySaveBtn(){
        // Edit mode: the only button gets dp19 on both sides.
        saveBtn.setVisibility(View.VISIBLE);
        saveAddBtn.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saveBtn.getLayoutParams();
        int dp19 = (int) getResources().getDimension(R.dimen.dp19);
        int dp5 = (int) getResources().getDimension(R.dimen.dp05);;
        params.setMargins(dp19, dp5, dp19, dp19);
    }

    /**
     * 保存，保存并添加
     * */
    private void setTwoBtn(){
        // New-record mode: each button gets dp19 on its outer side and dp10 on its inner side,
        // which leaves a gap of dp10 + dp10 between them.
        saveBtn.setVisibility(View.VISIBLE);
        saveAddBtn.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saveBtn.getLayoutParams();

        int dp19 = (int) getResources().getDimension(R.dimen.dp19);

        int dp10 = (int) getResources().getDimension(R.dimen.dp10);

        int dp5 = (int) getResources().getDimension(R.dimen.dp05);;

        params.setMargins(dp19, dp5, dp10, dp19);

        params = (LinearLayout.LayoutParams) saveAddBtn.getLayoutParams();
        params.setMargins(dp10, dp5, dp19, dp19);
    }


    public EditText getInputEditText() {
        return input;
    }

    /**
     * Returns this so the call can be chained while the fragment is built.
     */
    public RecordIncomeFragment setRecordType(int type) {
        recordType = type;
        return this;
    }

    public RecordIncomeFragment setRecordBean(RecordIncomeDetailBean bean) {
        // Copies a fetched record into the fields and views and switches editType to 1. In edit
        // mode setSaveBtn then leaves the hidden save-and-add button alone.
        incomeEditBean = bean;
        if (incomeEditBean != null && incomeEditBean.getResult() != null) {
            RecordIncomeDetailBean.ResultBean result = incomeEditBean.getResult();

            //重新赋值
            OldCD_DATE = result.getCdDateText();
            OldLineSn = result.getLine_Sn();
            OldCreatedDate = result.getCreatedDate();
            OldIncome = result.getIncome();
            OldExpenditure = result.getExpenditure();

            accountTypeData = result.getJ_Type();
            accountData = result.getCD_Account();
            account.setText(result.getCD_AccountName());

            OldJ_Type = result.getJ_Type();
            OldCD_ACCOUNT = result.getCD_Account();

            recordDate = result.getCdDateText();
            incomeTime.setText(recordDate);

            desriptionData = result.getDesription();
            desriptionEditText.setText("" + desriptionData);

            classTypeData = result.getIE_Type();
            setClassData(result.getIE_TypeName());

            unitType = result.getOPPOSITE_PARTY();
            if(TextUtils.isEmpty(result.getOppositePartyText())){
                unitBtn.setText("");
            }else {
                unitBtn.setText(result.getOppositePartyText());
            }
            // The stored amount is shown with exactly two decimals and then passes through the
            // amount watcher. For example 1500.5 becomes "1500.50", and reSetInput groups it as
            // "1,500.50".
            if (recordType == 0) {
                incomeData = "" + result.getIncome();

                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(Double.parseDouble(incomeData));
                input.setText(money);
            } else if (recordType == 1) {
                expendData = "" + result.getExpenditure();

                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(Double.parseDouble(expendData));
                input.setText(money);
            }

            // The stored method code is 1-based, so code "3" selects position 2, and selectMethod
            // writes the same code back into payMethod. methodList is still null at this point, so
            // selectMethod loads it first; onViewCreated then builds it again through
            // getMethodData.
            if (!TextUtils.isEmpty(result.getPAYMENT_METHOD())) {
                payMethod = result.getPAYMENT_METHOD();
                selectMethod(Integer.parseInt(result.getPAYMENT_METHOD()) - 1, 0);
            }

            invoiceNum = result.getRECEIPT_NO();
            // The invoice button is grey when there is no number and highlighted in the main
            // colour when there is one, the same as in inputNum.
            if (TextUtils.isEmpty(invoiceNum)) {
                numBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.shopText));
                numBtn.setBackgroundResource(R.drawable.shape_solid_f6_corner3);
            } else {
                numBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
                numBtn.setBackgroundResource(R.drawable.shape_solid_white_out_green_corner3);
            }

            editType = 1;
        }
        return this;
    }

    public void setRecordTransferBean(RecordTransferDetailBean bean) {
        // Fills a transfer for editing. It ends with editType 1 and non-empty oldCdAccount, which
        // makes updata send a PUT.
        transferEditBean = bean;
        if (transferEditBean != null && transferEditBean.getObj() != null) {
            RecordTransferDetailBean.ObjBean objBean = transferEditBean.getObj();
            if(!TextUtils.isEmpty(objBean.getDESCRIPTION())){
                desriptionEditText.setText(objBean.getDESCRIPTION());
            }

            if(!TextUtils.isEmpty(objBean.getCD_DATE_TEXT())){
                incomeTime.setText(objBean.getCD_DATE_TEXT());
                recordDate = objBean.getCD_DATE_TEXT();
            }

            //转出账户
            selectAccountType = 0;
            SubAccountDetailTitleModel outModel = new SubAccountDetailTitleModel();
            outModel.setAcId(objBean.getCD_ACCOUNT());
            outModel.setAcName(objBean.getCD_ACCOUNT_NAME());
            selectAccount(outModel);

            //转入账户
            selectAccountType = 1;
            SubAccountDetailTitleModel inModel = new SubAccountDetailTitleModel();
            inModel.setAcId(objBean.getCD_ACCOUNT_IN());
            inModel.setAcName(objBean.getCD_ACCOUNT_IN_NAME());
            selectAccount(inModel);

            // A zero amount leaves the field empty. Any other amount is written through plain
            // string concatenation, not the two-decimal format that setRecordBean uses.
            if(objBean.getEXPENDITURE() != 0){
                input.setText("" + objBean.getEXPENDITURE());
            }
            oldCdDate = objBean.getCD_DATE_TEXT();
            oldCreatedDate = objBean.getCREATED_DATE_TXT();
            oldCdAccount = "" + objBean.getCD_ACCOUNT();

            editType = 1;
        }
    }


    private void getMethodData() {
        // Payment-method names come from a string-array resource. selectMethod maps a position i
        // in this list to payMethod i + 1.
        methodList = new ArrayList<>();
        String[] juStr = getResources().getStringArray(R.array.record_method);
        methodList.addAll(Arrays.asList(juStr));
        methodWindow = new RecordMethodWindow(getContext(), methodList, 0, this);
    }

    private void init() {
        // The amount field uses this fragment's own TextWatcher methods. The counterparty text is
        // watched through TagTextWatcher with tag 1, which onTextChanged(int, CharSequence)
        // matches in order to copy typed text into unitType.
        input.addTextChangedListener(this);
        unitBtn.addTextChangedListener(new TagTextWatcher(1, this));
        desriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jurdgeBtnUseful();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A single invoice-number popup is reused for the whole screen; what is entered comes back
        // through inputNum.
        inputNumWindow = new RecordIncomeInputWindow(getContext(), "票据号", this );

        scrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // The scroll is far larger than the form, so the smooth scroll stops at the
                    // bottom.
                    scrollView.smoothScrollBy(0, 10000);
                } else if (msg.what == 1) {
                    input.requestFocus();
                }
            }
        };
        // All fields start empty here, so both save buttons start disabled.
        jurdgeBtnUseful();
    }


    private void getClassData() {
        // Asks for page 1 with up to 3000 rows so that every category arrives in one reply. The
        // reply comes back as RecordTypeBean in updateView.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("IEType/GetIETypeList")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .put("PageIndex", 1)//第几页
                .put("PageCount", 3000)//数据条数
                .requestData(TAG, RecordTypeBean.class);
    }

    @Override
    public void updateView(int requestId, BaseRootBean dataBean) {
        super.updateView(requestId, dataBean);
        // Replies are told apart by their bean class, since each request names the class it
        // expects.
        if (dataBean instanceof RecordTypeBean) {
            RecordTypeBean bean = (RecordTypeBean) dataBean;
            // The result holds one group per record type, picked by recordType as the index. A
            // failed reply or too few groups leaves an empty list, so only the add-category row is
            // shown.
            if (bean.isSucceed()&& bean.getResult() != null && bean.getResult().size() > recordType) {
                list = bean.getResult().get(recordType).getRows(); //获取分类
                setCustomClass();
            } else {
                list = null;
                setCustomClass();
            }
        }else if(dataBean instanceof RecordTypeAddBean){
            // The add-category screen is opened with type 1 or 2 (recordType + 1), the returned
            // number and a category code chosen by recordType. Request code 0 is what
            // onActivityResult waits for. The number is kept so that the reloaded list can select
            // the new category.
            String no = ((RecordTypeAddBean) dataBean).getNo(); //获取编号
            Intent intent = new Intent(getActivity(), CashAddTypeActivity.class);
            int type = recordType + 1;
            int type2 = recordType == 0 ? 10050 : 10060; //记收入还是记开销
            intent.putExtra("type",type);
            intent.putExtra("no",no);
            intent.putExtra("typeModel",type2);
            newClassNum = no;
            // The reply can arrive after the fragment has been detached, and then no screen is
            // started.
            if (getContext() != null) {
                startActivityForResult(intent, 0);
            }
        }else if(dataBean instanceof RecordSaveBean){
            RecordSaveBean saveBean = (RecordSaveBean)dataBean;
            // Save clears the form or hands off depending on isFinish. On failure the message
            // shown is the first non-empty of msg and detailMsg, or a generic one. jurdgeBtnUseful
            // then re-enables the buttons that updata disabled, if the fields are still complete.
            if(saveBean.isSucceed()){
                ToastUtils.toastCommon(getContext(),"保存成功");
                if(isFinish) {
                    ((RecordActivity) getActivity()).saveDataSuccessful(accountTypeData, accountData, recordDate,OldCreatedDate);
                }else{
                    clearSetNewDatadd();
                    jurdgeBtnUseful();
                }
            }else{
                String msg = saveBean.getMsg();
                String detailMsg = saveBean.getDetailMsg();
                if(!TextUtils.isEmpty(msg)) {
                    ToastUtils.toastCommon(getContext(),msg);
                }else if(!TextUtils.isEmpty(detailMsg)){
                    ToastUtils.toastCommon(getContext(),detailMsg);
                }else{
                    ToastUtils.toastCommon(getContext(),"提交失败，请稍后再试");
                }
                jurdgeBtnUseful();
            }
        }else if(dataBean instanceof RecordTransferSaveBean){
            RecordTransferSaveBean saveBean = (RecordTransferSaveBean)dataBean;
            // State 0 means success. The hand-off uses the out account's type and id as the
            // account the new entry belongs to.
            if(saveBean.getState() == 0){
                ToastUtils.toastCommon(getContext(),"保存成功");
                if(isFinish) {
                    ((RecordActivity) getActivity()).saveDataSuccessful("" + outModel.getAcType(), "" + outModel.getAcId(), recordDate,oldCreatedDate);
                }else{
                    clearSetNewDatadd();
                    jurdgeBtnUseful();
                }
            }else{
                // A failed transfer turns both buttons back on directly, without re-checking the
                // fields.
                saveAddBtn.setEnabled(true);
                saveBtn.setEnabled(true);
                ToastUtils.toastCommon(getContext(),"保存失败，请稍后再试");
            }
        }
    }

    @Override
    public void upDateFailure(int requestId, Class requestClass, JSONObject msg, String errorMsg) {
        super.upDateFailure(requestId, requestClass, msg, errorMsg);
        // A failed add-category request makes the category link usable again. A failed save
        // restores the buttons, in the same way as a failed reply.
        if(requestClass == RecordTypeAddBean.class){
            isToClass = true;
        }else if (requestClass == RecordSaveBean.class){
            jurdgeBtnUseful();
            ToastUtils.toastCommon(getContext(),"提交失败，请稍后再试");
        }else if (requestClass == RecordTransferSaveBean.class){
            saveAddBtn.setEnabled(true);
            saveBtn.setEnabled(true);
            ToastUtils.toastCommon(getContext(),"保存失败，请稍后再试");
        }
    }


    private void setCustomClass() {
        // This cover view stays visible while the pager is rebuilt and is hidden once the
        // indicator has been moved to the right page.
        transIndicatorHind.setVisibility(View.VISIBLE);
        if (list == null) {
            list = new ArrayList<>();
        }
        // The "添加类别" row always takes the last slot. It is added on every call because the list is
        // replaced by each reply.
        list.add(new CashTypeModel.ResultBean.RowsBean("添加类别"));
        // Starts from the page already showing and is kept when no category matches.
        int currentType = viewPager.getCurrentItem();
        pagerAdapter = new RecordIncomeViewPagerAdapter(getContext(), list, this);
        viewPager.setAdapter(pagerAdapter);

        if (!TextUtils.isEmpty(classTypeData)) ;
        // Without a newly added category, the previous classTypeData stays selected, and its page
        // is taken as index / 6. For example the category at index 13 is on page 2.
        if (TextUtils.isEmpty(newClassNum)) {
            pagerAdapter.setSelectSubKey(classTypeData);
            for (int i = 0; i < list.size(); i++) {
                if (classTypeData.equals(list.get(i).getSUBKEY())) {
                    currentType = i / 6;
                    break;
                }
            }
            Logger.i(TAG, "选中的item所在页数:" + currentType);
        } else {
            // After a category is added, the row whose VALUE1 equals the returned number becomes
            // selected. The loop does not break, so the last match wins.
            for (int i = 0; i < list.size(); i++) {
                if (newClassNum.equals(list.get(i).getVALUE1())) {
                    classTypeData = list.get(i).getSUBKEY();
                }
            }
            pagerAdapter.setSelectSubKey(classTypeData);
            selectClassType(pagerAdapter.getSelectBean());
        }
        Logger.i(TAG, "最终item页数:" + currentType);
        Logger.i(TAG, "viewpager:" + viewPager.getChildCount());
        // Moves the pager only when the computed page exists.
        if(currentType > -1 && currentType < pagerAdapter.getCount()){
            viewPager.setCurrentItem(currentType,false);
        }

        // When nothing ends up selected and there is at least one real category besides the add
        // row, the first one is selected.
        if (pagerAdapter.getSelectBean() == null && list.size() > 1) {
            classTypeData = list.get(0).getSUBKEY();
            pagerAdapter.setSelectSubKey(classTypeData);
            selectClassType(list.get(0));
        }

        transIndicator.addPagerData(pagerAdapter.getCount(), viewPager);

        // On page 0 the cover is removed at once. Otherwise the indicator is moved to the page
        // after 10 ms and the cover removed then. mposition is a copy of currentType that the
        // Runnable can capture.
        if (currentType == 0) {
            transIndicatorHind.setVisibility(View.GONE);
        } else {
            int mposition = currentType;
            transIndicator.postDelayed(new Runnable() {
                @Override
                public void run() {
                    transIndicator.onPageScrolled(mposition, 0f, 0);
                    transIndicatorHind.setVisibility(View.GONE);
                }
            }, 10);
        }
    }


    @Override
    @OnClick({R.id.record_income_account_rl, R.id.record_income_time_rl, R.id.record_income_unit_img, R.id.record_income_method_btn,
            R.id.record_income_num_btn,R.id.record_income_save,R.id.record_income_save_add,
            R.id.record_in_view,R.id.record_out_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_out_view:
                // The side is recorded when the account popup opens, so the later selectAccount
                // call knows whether the pick is the out or the in account.
                if (accountWindow != null) {
                    accountWindow.show(rootView);
                    selectAccountType = 0;
                }
                break;
            case R.id.record_in_view:
                if (accountWindow != null) {
                    accountWindow.show(rootView);
                    selectAccountType = 1;
                }
                break;
            case R.id.record_income_time_rl:
                selectData();
                break;
            case R.id.record_income_account_rl:
                if (accountWindow != null && !accountWindow.isShowing()) {
                    accountWindow.show(rootView);
                }
                break;
            case R.id.record_income_unit_img:
                if (unitWindow != null && !unitWindow.isShowing()) {
                    unitWindow.show(rootView);
                }
                break;
            case R.id.record_income_method_btn:
                if (methodWindow != null && !methodWindow.isShowing()) {
                    methodWindow.show(rootView);
                }
                // A scroll to the bottom is queued 300 ms later whether or not the popup was
                // opened.
                scrollHandler.sendEmptyMessageDelayed(0, 300);
                break;
            case R.id.record_income_num_btn:
                if (inputNumWindow != null && !inputNumWindow.isShowing()) {
                    inputNumWindow.show(rootView);
                    inputNumWindow.requestFocus();
                }
                scrollHandler.sendEmptyMessageDelayed(0, 300);
                break;
            case R.id.record_income_save: //保存按钮
                // Both buttons go through updata; isFinish only decides what happens after the
                // server reports success.
                isFinish = true;
                updata();
                break;
            case R.id.record_income_save_add: //保存并添加按钮
                isFinish = false;
                updata();
                break;
        }
    }

    /**
     * 上传
     */
    private void updata() {
        // The description is read from the field only now; typing in it only re-checks the
        // buttons.
        desriptionData = desriptionEditText.getText().toString();

        if(recordType == 0 || recordType == 1){ //记一笔
            // The amount field shows thousands separators, so the commas are stripped first,
            // turning "1,234.5" into "1234.5". The other amount is sent as "0".
            if (recordType == 0) {
                incomeData = input.getText().toString().replaceAll(",", "");
                expendData = "0";
            } else if (recordType == 1) {
                expendData = input.getText().toString().replaceAll(",", "");
                incomeData = "0";
            }
            String jugerValue = "";
            if (recordType == 0) {
                // Empty, "0", "0." and a lone "-" are refused before any parsing.
                if (TextUtils.isEmpty(incomeData) || "0".equals(incomeData) || "0.".equals(incomeData)||"-".equals(incomeData)) {
                    ToastUtils.toastCommon(getContext(), "请输入金额");
                    return;
                }
                jugerValue = incomeData;
            } else if (recordType == 1) {
                if (TextUtils.isEmpty(expendData) || "0".equals(expendData) || "0.".equals(expendData)||"-".equals(expendData)) {
                    ToastUtils.toastCommon(getContext(), "请输入金额");
                    return;
                }
                jugerValue = expendData;
            }
            // The amount must parse as a double and stay strictly between -1,000,000,000 and
            // 1,000,000,000. Text that cannot be parsed gets the "规范" message.
            try{
                Double number = Double.parseDouble(jugerValue);
                if(number >= 1000000000){
                    ToastUtils.toastCommon(getContext(),"金额不能超过十亿");
                    return;
                }else if(number <= -1000000000){
                    ToastUtils.toastCommon(getContext(),"金额不能超过十亿");
                    return;
                }
            }catch (Exception e) {// 判断是否为数值型
                ToastUtils.toastCommon(getContext(),"请输入规范的金额数值");
                return;
            }
            //摘要
            if (TextUtils.isEmpty(desriptionData)) {
                // The checks run in order: description, account, date, category. Only the first
                // missing field is reported, and the save stops there.
                ToastUtils.toastCommon(getContext(), "请输入摘要");
                return;
            } else if (TextUtils.isEmpty(accountTypeData)) {
                ToastUtils.toastCommon(getContext(), "请选择账户");
                return;
            } else if (TextUtils.isEmpty(recordDate)) {
                ToastUtils.toastCommon(getContext(), "请选择日期");
                return;
            } else if (TextUtils.isEmpty(classTypeData)) {
                ToastUtils.toastCommon(getContext(), "请选择收支类别");
                return;
            }

            // Both buttons stay disabled until updateView or upDateFailure handles the reply, so
            // the same record is not sent twice.
            saveBtn.setEnabled(false);
            saveAddBtn.setEnabled(false);
            Log.e(TAG, "updata: " + payMethod);
            // EditType 0 creates a line and 1 replaces the one named by the Old* values that
            // setRecordBean captured. OldIncome and OldExpenditure are passed through BigDecimal
            // from the double's string form.
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_jm)
                    .POST("Journal/SaveV2")
                    .addHeader("Authorization", Methods.getToken(getContext()))
                    .put("J_Type", accountTypeData)
                    .put("CD_Account", accountData)
                    .put("CD_Date", recordDate)
                    .put("Desription", desriptionData)
                    .put("IE_Type", classTypeData)
                    .put("Income", incomeData)
                    .put("Expenditure", expendData)
                    .put("OPPOSITE_PARTY", unitType)
                    .put("PAYMENT_METHOD", payMethod)
                    .put("RECEIPT_NO", invoiceNum)
                    .put("EditType", editType)
                    .put("OldCD_DATE", OldCD_DATE)//旧的日期
                    .put("OldLineSn", OldLineSn)
                    .put("OldCreatedDate", OldCreatedDate)
                    .put("OldIncome",new BigDecimal(String.valueOf(OldIncome)).toString())
                    .put("OldExpenditure", new BigDecimal(String.valueOf(OldExpenditure)).toString())//旧的支出
                    .put("OldJ_Type", OldJ_Type)
                    .put("OldCD_ACCOUNT", OldCD_ACCOUNT)//旧账户
                    .requestData(TAG, RecordSaveBean.class);
        }else if(recordType == 2){ //转账
            // A transfer stores its amount in incomeData and sends it as EXPENDITURE. Parsing runs
            // before the empty check, so an empty field gets the "规范" message, because
            // parseDouble("") throws.
            incomeData = input.getText().toString().replaceAll(",", "");

            try{
                Double number = Double.parseDouble(incomeData);
                if(number >= 1000000000){
                    ToastUtils.toastCommon(getContext(),"金额不能超过十亿");
                    return;
                }else if(number <= -1000000000){
                    ToastUtils.toastCommon(getContext(),"金额不能超过十亿");
                    return;
                }
            }catch (Exception e) {// 判断是否为数值型
                ToastUtils.toastCommon(getContext(),"请输入规范的金额数值");
                return;
            }

            // Unlike income and expense, a lone "-" is caught here by the parse, not by this
            // string check. Both accounts and a date are also required.
            if(TextUtils.isEmpty(incomeData) || "0".equals(incomeData) || "0.".equals(incomeData)){
                ToastUtils.toastCommon(getContext(),"请输入金额");
                return;
            }else if(outModel == null){
                ToastUtils.toastCommon(getContext(),"请选择转出账户");
                return;
            }else if(inModel == null){
                ToastUtils.toastCommon(getContext(),"请选择转入账户");
                return;
            }else if(TextUtils.isEmpty(recordDate)){
                ToastUtils.toastCommon(getContext(),"请选择转账日期");
                return;
            }

            // The body is built as JSON through GsonUtil rather than form fields. The Old* values
            // are empty for a new transfer, and that emptiness is what chooses POST over PUT.
            RecordInnerBean bean = new RecordInnerBean();
            RecordInnerBean.TransferModel transferModel = new RecordInnerBean.TransferModel();
            transferModel.setCD_ACCOUNT(outModel.getAcId());
            transferModel.setCD_ACCOUNT_IN(inModel.getAcId());
            transferModel.setCD_DATE(recordDate);
            transferModel.setDESCRIPTION(desriptionData);
            transferModel.setEXPENDITURE(incomeData);

            bean.setTransferModel(transferModel);
            bean.setOldCdDate(oldCdDate);
            bean.setOldCdAccount(oldCdAccount);
            bean.setOldCreatedDate(oldCreatedDate);
            String gsonStr = GsonUtil.GsonString(bean);
            Logger.i(TAG,"转账body:"+gsonStr);
            BaseNetPresenter.Builder builder = presenter.new Builder().BaseUrl(API.BaseURL_jm);
            //新增用POST，修改用PUT
            (TextUtils.isEmpty(bean.getOldCdAccount()) ? builder.POST("api/CashierTransfer")
                    : builder.PUT("api/CashierTransfer"))
                    .addHeader("Authorization", Methods.getToken(getContext()))
                    .setDefineRequestBodyForJson(gsonStr)
                    .requestData(TAG, RecordTransferSaveBean.class);
            // Disabled after the request is queued; only a reply turns them back on.
            saveBtn.setEnabled(false);
            saveAddBtn.setEnabled(false);
        }
    }

    private void clearSetNewDatadd(){
        // Used for "save and add". The account and date are kept, and the amount, description,
        // counterparty, invoice number and category are reset. The payment method goes back to
        // position 0, which means payMethod "1", not the blank placeholder.
        if(recordType == 0 || recordType == 1){ //记一笔
            input.setText("");
            classTypeData = "";
            if (list.size() > 1) {
                classTypeData = list.get(0).getSUBKEY();
            }
            // list always holds at least the add-category row once setCustomClass has run, so
            // list.get(0) exists. The pager goes back to its first page.
            pagerAdapter.setSelectSubKey(classTypeData);
            selectClassType(list.get(0));
            if(viewPager.getCurrentItem() != -1){
                viewPager.setCurrentItem(0);
            }
            desriptionEditText.setText("");
            selectUnit(null);
            selectMethod(0,0);
            inputNum("");
        }else if(recordType == 2){ //转账
            // For a transfer both account choices and the amount are cleared; the date stays.
            input.setText("");
            outModel = null;
            outputView.setText("");
            inModel = null;
            inputView.setText("");
            desriptionEditText.setText("");
        }
    }

    /**
     * 选择日期
     */
    private void selectData() {
        // Does nothing until setTimePicker has built the picker, and a picker that is already open
        // is not reopened.
        if (timePickerView != null && !timePickerView.isShowing()) {
            timePickerView.show();
        }
    }

    @Override
    public void selectAccount(SubAccountDetailTitleModel model) {
        // selectAccountType 0 or 1 fills a transfer side and refuses an account whose id equals
        // the other side's, keeping the previous choice. -1 fills the single account row and
        // records its type and id as text for Journal/SaveV2.
        if(model != null){
            if(selectAccountType == 0){ //筛选转账界面转出
                //防止转入转出账户为同一个
                if(inModel != null && inModel.getAcId() == model.getAcId()){
                    ToastUtils.toastCommon(getContext(),"转入与转出账户不能相同");
                    return;
                }
                outModel = model;
                outputView.setText(model.getAcName());
            }else if(selectAccountType == 1) { //筛选转账界面转入
                //防止转入转出账户为同一个
                if(outModel != null && outModel.getAcId() == model.getAcId()){
                    ToastUtils.toastCommon(getContext(),"转入与转出账户不能相同");
                    return;
                }
                inModel = model;
                inputView.setText(model.getAcName());
            }else{
                account.setText(model.getAcName());
                accountTypeData = "" + model.getAcType();
                accountData = "" + model.getAcId();
            }
            jurdgeBtnUseful();
        }
    }

    /**
     * 获取往来单位
     * */
    public void getUtitData(){
        // The counterparty list comes back as a JSON array, so the reply goes to the List overload
        // of updateView, not the bean one.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/OppositeParty")
                .requestJsonArray(TAG, RecordUnitBean.class);
    }

    @Override
    public void updateView(int requestId, Class requestClass, List list2) {
        super.updateView(requestId, requestClass, list2);
        // The counterparty popup exists only after this reply. Until then, tapping the
        // counterparty image does nothing.
        if(requestClass == RecordUnitBean.class){
            unitList = list2;
            unitWindow = new RecordUnitWindow(getContext(), unitList,this);
        }
    }

    @Override
    public void selectUnit(RecordUnitBean.EntriesBean unitName) {
        // null is how clearSetNewDatadd empties the counterparty. The popup is also told to drop
        // its highlighted choice so it does not show a stale selection.
        if(unitName == null){
            unitType = "";
            unitBtn.setText("");
            if (unitWindow != null) {
                unitWindow.setSelectNull();
            }
        }else{
            unitType = unitName.getAAName();
            unitBtn.setText(unitType);
        }
    }

    @Override
    public void selectMethod(int positon, int earnings) {
        if(methodList == null || methodList.size() == 0){
            getMethodData();
        }

        // The code sent is the position plus one, so position 0 gives "1". Position -1 gives "0"
        // and shows the grey "结算方式" placeholder.
        payMethod = positon + 1 + "";
        if (positon == -1) {
            methodBtn.setText("结算方式");
            methodBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.shopText));
            methodBtn.setBackgroundResource(R.drawable.shape_solid_f6_corner3);
        } else {
            methodBtn.setText(methodList.get(positon));
            methodBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            methodBtn.setBackgroundResource(R.drawable.shape_solid_white_out_green_corner3);
        }
    }

    @Override
    public void inputNum(String num) {
        // An empty number clears invoiceNum and greys the button. Any other value is kept and
        // highlights it.
        if (TextUtils.isEmpty(num)) {
            invoiceNum = "";
            numBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.shopText));
            numBtn.setBackgroundResource(R.drawable.shape_solid_f6_corner3);
        } else {
            invoiceNum = "" + num;
            numBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            numBtn.setBackgroundResource(R.drawable.shape_solid_white_out_green_corner3);
        }
    }


    @Override
    public void selectClassType(CashTypeModel.ResultBean.RowsBean bean) {
        // A null row is ignored. Otherwise the label shown is VALUE2, shortened by setClassData,
        // and the key sent is SUBKEY.
        if(bean == null) return;
        setClassData(bean.getVALUE2());
        classTypeData = bean.getSUBKEY();
        jurdgeBtnUseful();
    }

    @Override
    public void selectOtherClassType() {
        // Only the first tap is acted on until isToClass is set back by a failure or by
        // onActivityResult.
        if(isToClass){
            isToClass = false;
            addClassType();
        }
    }

    public void addClassType(){
        // The type parameter is "10050" when recordType is 0 and "10060" otherwise, matching the
        // code passed in updateView. The reply arrives there as RecordTypeAddBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CashierIEType")
                .put("type",recordType == 0 ? "10050" : "10060")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestData(TAG, RecordTypeAddBean.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add-category screen makes the link usable again. Categories are
        // reloaded only when it returns result 1000.
        if(requestCode == 0){ //添加完收支类别
            isToClass = true;
            if(resultCode == 1000){ //返回可刷新列表，否则不刷新
                getClassData();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        // Skipped while reSetInput rewrites the text, so the snapshot always describes the user's
        // own edit. The comma count is the text length minus its length without commas, so
        // "1,234,567" gives 2.
        if(isResetInput) return;

        beforeInputData = s.toString();
        beforeInputIndex = input.getSelectionStart();
        //输入框中除去千分位逗号的字符长度
        String afterReplaceStr = s.toString().replaceAll(",", "");
        beforeInputQuoteSize = s.toString().length() - afterReplaceStr.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Works on the text without commas. Text size is 27 while there is content and 33 when
        // empty. Each setText below fires these watchers again, so one normalisation can run in
        // several steps.
        if(isResetInput) return ;
        String content = input.getText().toString().replaceAll(",", "");
        if (!"".equals(content)) {
            input.setTextSize(27);

            if(content.contains("-")){
                // A minus anywhere but first cuts the text from the minus onward, so "12-3"
                // becomes "-3".
                if (content.indexOf("-") != 0) {
                    //负号只能在开头
                    input.setText(content.substring(content.indexOf("-")));
                } else if(content.contains(".")){
                    int selectIndex = input.getSelectionStart();
                    // A minus followed by a dot gets a zero inserted and is cut to two decimals,
                    // so "-.5" becomes "-0.5" and "-.567" becomes "-0.56". The cursor is clamped
                    // to the new length.
                    if(content.startsWith("-.")){
                        if(content.length() > 2){
                            content = "-0." + content.substring(2);
                        }else{
                            content = "-0.";
                        }
                        int dotIndex1 = content.indexOf(".");
                        if((content.length() - dotIndex1) > 3){
                            content = content.substring(0, content.indexOf(".") + 3);
                        }

                        input.setText(content);
                        if (selectIndex > content.length()) {
                            selectIndex = content.length();
                        }
                        input.setSelection(selectIndex);
                        return;
                    }

                    // Leading zeros after the minus are dropped unless the zero sits right before
                    // the dot, so "-007.5" becomes "-7.5" and "-00.5" becomes "-0.5". More than
                    // two decimals are then cut, so "-1.234" becomes "-1.23".
                    String newContent = content.replaceFirst ("^-0+(?!\\.)", "-");

                    int dotIndex = newContent.indexOf(".");
                    if((newContent.length() - dotIndex) > 3){
                        newContent = newContent.substring(0, newContent.indexOf(".") + 3);
                    }

                    if(!newContent.equals(content)){
                        input.setText(newContent);

                        if (selectIndex > newContent.length()) {
                            selectIndex = newContent.length();
                        }
                        input.setSelection(selectIndex);
                    }
                }else if(!content.equals("-") && !content.equals("-0")){
                    int selectIndex = input.getSelectionStart();
                    String newContent = content.replaceFirst ("^-0+", "-");
                    if("-".equals(newContent)) newContent = "-0";
                    if(!content.equals(newContent)){
                        input.setText(newContent);

                        if (selectIndex > newContent.length()) {
                            selectIndex = newContent.length();
                        }
                        input.setSelection(selectIndex);
                    }
                }
            }else{
                // For a positive value, "." and ".0" become "0.". Any other text starting with a
                // dot, such as ".5", is replaced by "0".
                if (".".equals(content) || ".0".equals(content)) {
                    input.setText("0.");
                    input.setSelection(input.getText().length());
                } else if (content.startsWith(".")) {
                    input.setText("0");
                    input.setSelection(input.getText().length());
                } else if (content.startsWith("0") && !content.startsWith("0.") && content.length() > 1) {
                    String substring = content.substring((1));
                    input.setText("" + substring);
                    input.setSelection(input.getText().length());
                }else if (content.contains(".")) {
                    int dotIndex = content.indexOf(".");
                    if((content.length() - dotIndex) > 3){
                        content = content.substring(0, content.indexOf(".")+3);
                        input.setText(content);
                        input.setSelection(input.getText().length());
                    }
                }
            }
        } else {
            input.setTextSize(33);
        }
        jurdgeBtnUseful();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the text was just written by reSetInput, this only clears the flag. Otherwise it
        // regroups the digits. If the value reaches one billion in either direction, the text from
        // before the edit is restored, and that restore runs through the watchers again.
        if(!TextUtils.isEmpty(s.toString())){
            if(isResetInput){
                isResetInput = false;
                return ;
            }

            reSetInput(); //将金额设置到输入框，处理格式化千分位的问题
            try{
                Double number = Double.parseDouble(s.toString().replaceAll(",",""));
                if(number >= 1000000000 || number <= -1000000000){
                    input.setText("" + beforeInputData);
                }
            }catch (NumberFormatException e) {// 判断是否为数值型
                Logger.i(TAG,"格式化异常");
            }catch (Exception e){
                Logger.i(TAG,"格式化异常");
            }
        }
    }

    /**
     * 处理光标插入一位数的问题
     * */
    public void reSetInput(){
        // The flag is set before setText so that the callbacks fired by this rewrite do nothing.
        isResetInput = true;
        String content = input.getText().toString();
        String contentNoQuote = content.replaceAll(",", "");
        int contentQuoteSize = input.getText().toString().length() - contentNoQuote.length(); //输入框中逗号的长度

        String newStr;
        // Only the whole-number digits are grouped; the minus sign and the part from the dot
        // onward are put back afterwards.
        if (contentNoQuote.contains(".")) { //含有小数点
            if(contentNoQuote.contains("-")){
                newStr = contentNoQuote.substring(1, contentNoQuote.indexOf("."));
            }else{
                newStr = contentNoQuote.substring(0, contentNoQuote.indexOf("."));
            }
        } else {
            if(contentNoQuote.contains("-")){
                newStr = contentNoQuote.substring(1, contentNoQuote.length());
            }else{
                newStr = contentNoQuote;
            }
        }

        int quoteSize = 0; //需要添加的逗号数
        if (!TextUtils.isEmpty(newStr)) {
            StringBuilder stringBuilder = new StringBuilder();
            int count = 0;
            // The loop walks the digits from the right and inserts a comma after every third one,
            // except before the first digit. "1234567" becomes "1,234,567" with quoteSize 2, so
            // "-1234567.8" is written as "-1,234,567.8".
            for (int i = newStr.length() - 1; i >= 0; i--) {
                char aChar = newStr.charAt(i);
                stringBuilder.insert(0, aChar);
                count++;
                if (count == 3 && i != 0) {
                    stringBuilder.insert(0, ",");
                    quoteSize++;
                    count = 0;
                }
            }
            newStr = stringBuilder.toString();
        }

        if (contentNoQuote.contains(".")) { //含有小数点
            if(contentNoQuote.contains("-")){
                newStr = "-" + newStr + contentNoQuote.substring(contentNoQuote.indexOf("."));
            }else{
                newStr = newStr + contentNoQuote.substring(contentNoQuote.indexOf("."));
            }
        } else {
            if(contentNoQuote.contains("-")){
                newStr = "-" + newStr;
            }
        }

        input.setText("" + newStr);

        // The new cursor position starts from the position before the edit. If the digits grew, it
        // moves right by one plus the change in comma count. For example, typing 9 at the end of
        // "999" moves the cursor from 3 to 3 + 1 + (1 - 0) = 5, the end of "9,999". If the digits
        // shrank, it moves left by one plus that change.
        String beforeDataNoQuote = beforeInputData.replaceAll(",", "");
        int listDataIndex = beforeInputIndex;
        int valueQuoteSize = quoteSize - beforeInputQuoteSize; //需要添加逗号的长度 - 原输入框逗号的长度


        if(contentNoQuote.length() > beforeDataNoQuote.length()){
            listDataIndex ++;
            listDataIndex = listDataIndex + valueQuoteSize;
        }else if(contentNoQuote.length() < beforeDataNoQuote.length()){
            listDataIndex --;
            listDataIndex = listDataIndex + valueQuoteSize;
        }else{
            // With the same digits, fewer commas than before means the user deleted a comma, and
            // the cursor steps left over it. Otherwise a character was replaced in place and the
            // cursor stays.
            if(beforeInputQuoteSize > contentQuoteSize){ //删除逗号
                listDataIndex --;;
            }else{ //替换
            }
        }

        // The position is clamped to the text length, since setSelection throws outside that
        // range.
        if (listDataIndex > newStr.length()) {
            listDataIndex = newStr.length();
        }else if(listDataIndex < 0){
            listDataIndex = 0;
        }
        input.setSelection(listDataIndex);
    }


    /**
     * 判断保存按钮是否可用
     */
    public void jurdgeBtnUseful() {
        // The amount is checked only for being non-empty, so "-" or "0" already enables saving;
        // updata rejects those later. Income and expense also need a category, date, account and
        // description. A transfer needs a date, both accounts and a description.
        String money = input.getText().toString();
        String desription = desriptionEditText.getText().toString();
        if(recordType == 0 || recordType == 1){ //记一笔
            if (TextUtils.isEmpty(classTypeData) ||
                    TextUtils.isEmpty(recordDate) ||
                    TextUtils.isEmpty(accountData) ||
                    TextUtils.isEmpty(money) || TextUtils.isEmpty(desription)) {
                setSaveBtn(false);
            } else {
                setSaveBtn(true);
            }
        }else if(recordType == 2){ //转账
            if(TextUtils.isEmpty(recordDate) || TextUtils.isEmpty(money) || outModel == null || inModel == null || TextUtils.isEmpty(desription)){
                setSaveBtn(false);
            }else{
                setSaveBtn(true);
            }
        }
    }

    public void setSaveBtn(boolean isUsefuel) {
        // The save-and-add button is changed only for a new record; in edit mode setOnlySaveBtn
        // has hidden it. The disabled state uses grey outline and text.
        if (isUsefuel) {
            saveBtn.setBackgroundResource(R.drawable.shape_solid_white_out_main_corner24);
            saveBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
            saveBtn.setEnabled(true);
            saveBtn.setIsAnim(1);
            if(editType == 0){ //如果是添加
                saveAddBtn.setBackgroundResource(R.drawable.shape_solid_main_corner24);
                saveAddBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                saveAddBtn.setEnabled(true);
                saveAddBtn.setIsAnim(1);
            }
        } else {
            saveBtn.setBackgroundResource(R.drawable.shape_solid_white_out_gray_corner24);
            saveBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSignBtnGray));
            saveBtn.setEnabled(false);
            saveBtn.setIsAnim(0);

            if(editType == 0){ //如果是添加
                saveAddBtn.setBackgroundResource(R.drawable.shape_solid_white_out_gray_corner24);
                saveAddBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSignBtnGray));
                saveAddBtn.setEnabled(false);
                saveAddBtn.setIsAnim(0);
            }
        }
    }

    public void setClassData(String typeName) {
        // The label is shortened to five characters plus "...", so a seven-character name keeps
        // its first five. Nothing happens if the view is not bound.
        if (classTypeTextView != null) {
            if(TextUtils.isEmpty(typeName)){
                classTypeTextView.setText("");
            } else if (typeName.length() > 5) {
                classTypeTextView.setText(typeName.substring(0, 5) + "...");
            } else {
                classTypeTextView.setText(typeName);
            }
        }
    }

    public void setBtnVisible(boolean isVisible) {
        // Shows or hides the whole bottom button row.
        if (isVisible) {
            btnLL.setVisibility(View.VISIBLE);
        } else {
            btnLL.setVisibility(View.GONE);
        }
    }


    @Override
    public void onTextChanged(int state, CharSequence content) {
        // Tag 1 is the counterparty field registered in init, so typed counterparty text replaces
        // unitType directly, without going through the popup.
        if (state == 1) {
            unitType = content.toString();
        }
    }
}
