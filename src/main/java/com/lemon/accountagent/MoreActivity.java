/*
 * Shows a screen of three tappable grids: voucher and closing tasks, financial reports, and
 * account-set settings. Each grid item opens a matching screen. In onCreate it picks the server
 * base URLs from the "isVip" extra and the debug flag. It then fills the grids and sends two
 * requests: one for the current account set and one for the financial-assistant state. The
 * account-set reply, handled in updateView, sets accState and listAccountSet, and every grid tap
 * is checked against these first. Subscription checks for the cash and invoice features go out
 * through the presenter and are matched by tag in updateRespone. Results from launched screens
 * come back to onActivityResult, which refreshes the report grid or fetches the account set again.
 */
package com.lemon.accountagent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.accvoucher.CheckVouchersActivity;
import com.lemon.accountagent.accvoucher.VoucherNewActivity;
import com.lemon.accountagent.accvoucher.VoucherTemplateActivity;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.view.activity.CashJournalActivity;
import com.lemon.accountagent.cash.view.activity.CurrencyActivity;
import com.lemon.accountagent.checkout.view.AccCheckoutActivity;
import com.lemon.accountagent.financialfamily.FinancialFamilyActivity;
import com.lemon.accountagent.financialfamily.bean.FinancialInfoBean;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.report.accountBalanceSheet.view.AccountBalanceSheetActivity;
import com.lemon.accountagent.report.assistingAccount.view.AssistingAccountingActivity;
import com.lemon.accountagent.report.balanceSheet.view.activity.BalanceSheetActivity;
import com.lemon.accountagent.report.cashFlowSheet.CashFlowSheetActivity;
import com.lemon.accountagent.report.detailAccount.view.DetailAccountActivity;
import com.lemon.accountagent.report.profitStatement.view.ProfitStatementActivity;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.views.MyGridView;
import com.lemon.accountset.AccountSetEditActivity;
import com.lemon.accountset.bean.AccountSetBean;
import com.lemon.api.API;
import com.lemon.checkprogram.CheckBalanceSheetActivity;
import com.lemon.checkprogram.CheckProgramDetailAccountActivity;
import com.lemon.invoice.InvoiceManagerActivity;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemClickListener so that one onItemClick serves all three grids, telling them
 * apart by the parent view's id.
 */
public class MoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Context mContext;
    private MoreGvAdapter gvadapter1, gvadapter2, gvadapter3;
    /**
     * Stays null until updateView receives an account-set reply, and holds at most one item
     * because the query asks for $top=1. The grid handlers read index 0 only once accState is
     * ACC_HAS, which updateView sets only after checking that the list is non-null and non-empty.
     */
    private List<AccountSetBean.AccountSetItemBean> listAccountSet = null;
    private GridView gv_chargeacc, gv_audit, gv_settings;
    private ImageButton ibtn_return;
    private Intent intent;
    /**
     * Copied from the selected account set in updateView and passed unchanged to the voucher list
     * screen.
     */
    private String CheckNeeded;
    private final String DIALOG_CASH = "未启用资金模块";
    private final String DIALOG_QMJZ = "您没有期末结账的权限";
    private final String DIALOG_AS3 = "手机端暂时不支持查看民间非营利组织会计制度，请在电脑端访问当前账套";
    /**
     * Load states for the account set: HAS means a set was found, FAIL means an error or failed
     * request, NOT means an empty list, and ING means a request is in flight. getAcc runs in
     * onCreate, so after creation accState always holds one of these four values.
     */
    private final int ACC_HAS = 100;
    private final int ACC_FAIL = 101;
    private final int ACC_NOT = 102;
    private final int ACC_ING = 103;
    private int accState;
    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult.
     */
    private final int Request_SignIn = 1;
    private final int NEW_ACC = 2;//新建账套成功
    private final int FINANCIAL_MANAGER = 3;//财务管家介绍页
    private final int FINANCIAL_FAMILY = 4;//财务管家
    private final int CHECKBALANCESHEET = 8;//核算项目
    private final int CHECKPROGRAM = 9;//核算项目明细账
    private final int Invvoice = 10;//发票
    private final int EDIT_ACCSET = 11;//编辑账套


    /**
     * Parallel to names1 index by index. onItemClick dispatches this grid by position 0–6, so
     * reordering one array means changing the other array and that switch together.
     */
    private int[] images1 = {R.drawable.home_gv_add_voucher, R.drawable.more_voucher_template,
            R.drawable.home_gv_sel_voucher, R.drawable.home_gv_voucher_attachment,
            R.drawable.home_gv_cash_deposit, R.drawable.home_gv_invoice, R.drawable.home_gv_settle_acc};


    private String[] names1 = {"新增凭证", "凭证模板", "查看凭证", "会计电子档案", "资金", "发票", "期末结账"};

    /**
     * The full report list, with the financial-assistant entry at index 0. The report grid
     * dispatches on the label text rather than the position, so it works with either this set or
     * the Robot set.
     */
    private int[] images2 = {R.drawable.icon_home_robot, R.drawable.home_gv_balance_sheet, R.drawable.home_gv_profit_statement,
            R.drawable.home_gv_cash_flow_statement, R.drawable.home_gv_itemized_acc, R.drawable.home_gv_as_amount,
            R.drawable.checkprogramdetail, R.drawable.checkbalancesheet};
    private String[] names2 = {"智能财务管家", "资产负债表", "利润表", "现金流量表", "明细账", "科目余额表",
            "核算项目明细账", "核算项目余额表"};

    /**
     * The same reports without the assistant entry. updateView switches to this set when the
     * assistant state is 1 or 3, which shifts every report one position to the left.
     */
    private int[] imagesRobot = {R.drawable.home_gv_balance_sheet, R.drawable.home_gv_profit_statement,
            R.drawable.home_gv_cash_flow_statement, R.drawable.home_gv_itemized_acc, R.drawable.home_gv_as_amount,
            R.drawable.checkprogramdetail, R.drawable.checkbalancesheet};
    private String[] namesRobot = {"资产负债表", "利润表", "现金流量表", "明细账", "科目余额表",
            "核算项目明细账", "核算项目余额表"};

    /**
     * Settings grid, dispatched by position 0–3 in onItemClick.
     */
    private int[] images3 = {R.drawable.more_subject, R.drawable.more_begin_period, R.drawable.more_currency, R.drawable.more_assist_acc,};
    private String[] names3 = {"科目", "期初", "币别", "辅助核算"};

    /**
     * These bound views use the same ids as the GridView fields found with findViewById in
     * onCreate. tvTitle is where updateView writes the account-set name.
     */
    @Bind(R.id.gv_more_chargeacc)
    MyGridView gvMoreChargeacc;
    @Bind(R.id.gv_more_audit)
    MyGridView gvMoreAudit;
    @Bind(R.id.gv_more_settings)
    MyGridView gvMoreSettings;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ibtn_more_return)
    ImageButton ibtnMoreReturn;
    /**
     * Tags returned by requestData for the two subscription requests. updateRespone compares the
     * incoming tag against them to know which feature the reply belongs to.
     */
    private int cashStateTag;
    private int invoiceTag;

    /**
     * The title and the edit icon both open the account-set editor for the loaded set, but only
     * when one exists. The request code 11 equals EDIT_ACCSET, so the editor's result takes the
     * delete-or-refetch path in onActivityResult.
     */
    @OnClick({R.id.tv_title, R.id.more_edit_acc_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.more_edit_acc_img:
                // Checking ACC_HAS first keeps listAccountSet from being read while it is null,
                // because updateView sets ACC_HAS only after the list proves non-empty.
                if (accState == ACC_HAS && listAccountSet.size() > 0) {
                    AccountSetBean.AccountSetItemBean accountSetItemBean = listAccountSet.get(0);
                    Intent intent = new Intent(this, AccountSetEditActivity.class);
                    intent.putExtra("bean", accountSetItemBean);
                    intent.putExtra("customerId", customerId);
                    startActivityForResult(intent, 11);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // These plain GridView references are the ones setAdapter and onItemClick use to attach
        // adapters and to compare against parent ids.
        ibtn_return = (ImageButton) findViewById(R.id.ibtn_more_return);
        gv_chargeacc = (GridView) findViewById(R.id.gv_more_chargeacc);
        gv_audit = (GridView) findViewById(R.id.gv_more_audit);
        gv_settings = (GridView) findViewById(R.id.gv_more_settings);
        // The stored AsId defaults to 0. updateView uses it to choose the matching account set,
        // and the voucher list screen receives it as an extra.
        AsId = SpUtils.getInt("AsId", 0);
        // A missing extra counts as true. Each of the two versions then picks its own hosts, test
        // or live according to BaseApplication.DEBUG, and every later request is built from these
        // API base URLs.
        boolean isVip = getIntent().getBooleanExtra("isVip", true);
        if (isVip) {
            Log.e(TAG, "onCreate: 普通版");
            if (BaseApplication.DEBUG) {
                API.setBaseURL_jm("https://test.ledger.example/");
                API.setHomeHeaderUrl("https://test.ledger.example");
                API.setBaseURL_jmaa("https://test.ledger.example/");
                API.setBaseURL_km("https://archive-test.ledger.example:4443/");
            } else {
                API.setBaseURL_jm("https://www.ledger.example/");
                API.setHomeHeaderUrl("https://www.ledger.example");
                API.setBaseURL_jmaa("https://www.ledger.example/");
                API.setBaseURL_km("https://archive.ledger.example/");
            }
        } else {
            Log.e(TAG, "onCreate: 专业版");
            if (BaseApplication.DEBUG) {
                API.setBaseURL_jm("https://pro-test.ledger.example/");
                API.setHomeHeaderUrl("https://pro-test.ledger.example");
                API.setBaseURL_jmaa("https://pro-test.ledger.example/");
                API.setBaseURL_km("https://pro-archive-test.ledger.example/");
            } else {
                API.setBaseURL_jm("https://pro.ledger.example/");
                API.setHomeHeaderUrl("https://pro.ledger.example");
                API.setBaseURL_jmaa("https://pro.ledger.example/");
                API.setBaseURL_km("https://pro-archive.ledger.example/");
            }
        }
        // Kept only so the account-set editor opened from onClick can receive it.
        customerId = getIntent().getIntExtra("customerId", 0);
        // The adapters are set before the requests go out, because the assistant reply in
        // updateView calls gvadapter2.setNewData. getAcc also switches accState to ACC_ING right
        // away, so early taps show the waiting dialog.
        setAdapter();
        getAcc();
        //请求财务管家的状态
        skipFinancialFamily();
        ibtn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private int AsId;
    private int customerId;


    /**
     * Builds one adapter per grid from its image and name arrays and points all three click
     * listeners at this activity.
     */
    private void setAdapter() {
        gvadapter1 = new MoreGvAdapter(this.mContext, images1, names1);
        gv_chargeacc.setAdapter(gvadapter1);
        gvadapter2 = new MoreGvAdapter(this.mContext, images2, names2);
        gv_audit.setAdapter(gvadapter2);
        gvadapter3 = new MoreGvAdapter(this.mContext, images3, names3);
        gv_settings.setAdapter(gvadapter3);
        gv_chargeacc.setOnItemClickListener(this);
        gv_audit.setOnItemClickListener(this);
        gv_settings.setOnItemClickListener(this);
    }


    /**
     * Checks run in order: login flag, then load state, then the accounting standard, and only
     * then the grid and item. Any check that fails returns before a screen opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //判断是否登录
        boolean loginstate = SpUtils.getBoolean("loginstate", false);

        // A missing or false login flag ignores the tap with no message.
        if (!loginstate) {
            return;
        } else if (accState == ACC_FAIL) {
            // When the last load failed, pressing OK in this dialog calls getAcc again, which puts
            // the state back to ACC_ING.
            CommonUtils.singleDialog(this, "小柠檬正在努力加载中...", "好的，加油！", new CommonUtils.CallBackforOk() {
                @Override
                public void oktodo() {
                    getAcc();
                }
            });
            return;
        } else if (accState == ACC_ING) {
            // The OK callback is empty on purpose: a load is already running, and its reply will
            // update accState.
            CommonUtils.singleDialog(this, "小柠檬正在努力加载中...", "好的，加油！", new CommonUtils.CallBackforOk() {
                @Override
                public void oktodo() {

                }
            });
            return;
        } else if (accState == ACC_NOT) {
            // No account set exists yet, so the editor opens under NEW_ACC. A RESULT_OK from it
            // makes onActivityResult reload the set.
            intent = new Intent(this, AccountSetEditActivity.class);
            startActivityForResult(intent, NEW_ACC);
        } else {
            // The standard is stored as a string and parsed here. A value of 3 blocks every entry
            // in all three grids behind one DIALOG_AS3 message.
            int AccountingStandard = Integer.valueOf(listAccountSet.get(0).getAccountingStandard());
            if (AccountingStandard == 3) {
                CommonUtils.singleDialog(this, null, DIALOG_AS3);
                return;
            }
            //凭证管理
            if (parent.getId() == R.id.gv_more_chargeacc) {
                switch (position) {
                    case 0: //新增凭证
                        // The permission codes 10006 and 10008 both block creating a voucher.
                        // Other items check other code sets, for example 10006 or 10003 for
                        // templates.
                        if (listAccountSet.get(0).getPermission() == 10006) {
                            showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                            return;
                        }
                        if (listAccountSet.get(0).getPermission() == 10008) {
                            showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                            return;
                        }
                        startActivity(new Intent(this, VoucherNewActivity.class));
                        break;
                    case 1: //凭证模板
                        if (listAccountSet.get(0).getPermission() == 10006 || listAccountSet.get(0).getPermission() == 10003) {
                            showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                            return;
                        }
                        Intent tmlintent = new Intent(this, VoucherTemplateActivity.class);
                        // isSelect=false opens the template screen for management rather than for
                        // picking a template into a voucher.
                        tmlintent.putExtra("isSelect", false);
                        startActivity(tmlintent);
                        break;

                    case 2: //查看凭证
                        Intent checkintent = new Intent(this, CheckVouchersActivity.class);
                        checkintent.putExtra("CheckNeeded", CheckNeeded);
                        checkintent.putExtra("AsId", AsId);
                        startActivity(checkintent);
                        break;

                    case 3: //会计电子档案
                        // The archive page loads in the web-detail screen. Its URL joins
                        // BaseURL_km, the login path, a freshly refreshed token and the stored
                        // AsId, which defaults to 0.
                        intent = new Intent(this, DetailActivity.class);
                        if (BaseApplication.DEBUG) {
                            intent.putExtra("url", API.BaseURL_km + "account/login?access_token="
                                    + Methods.refreshToken(MoreActivity.this) + "&asid=" + SpUtils.getInt("AsId", 0));

                        } else {
                            intent.putExtra("url", API.BaseURL_km + "account/login?access_token="
                                    + Methods.refreshToken(MoreActivity.this) + "&asid=" + SpUtils.getInt("AsId", 0));

                        }
                        startActivity(intent);
                        break;
                    case 4: //资金
                        // Only starts the subscription request. Whether the cash screen opens is
                        // decided later in updateRespone, once cashStateTag matches.
                        getCashVipState();

                        break;

                    case 5:
                        //发票
                        getInvoiceVipState();
                        break;

                    case 6: //期末结账
                        // Closing is refused with DIALOG_QMJZ for permission 10003 or 10006.
                        if (listAccountSet.get(0).getPermission() == 10003 || listAccountSet.get(0).getPermission() == 10006) {
                            CommonUtils.singleDialog(this, DIALOG_QMJZ);
                            return;
                        }
                        startActivity(new Intent(this, AccCheckoutActivity.class));
                        break;
                    default:
                        break;
                }
                //财务报表
            } else if (parent.getId() == R.id.gv_more_audit) {
                // Looks up the label at the tapped position in whichever array set gvadapter2
                // holds now. Position 3 is the cash flow statement in names2 but the detail ledger
                // in namesRobot, and both still route correctly.
                String data = gvadapter2.getData()[position];
                switch (data) {
                    case "智能财务管家":
                        skipFinacial();
                        break;
                    case "资产负债表": //资产负债表
                        Intent balanceSheetIntent = new Intent(this, BalanceSheetActivity.class);
                        // The report screens receive the accounting standard as an int under
                        // "type".
                        balanceSheetIntent.putExtra("type", Integer.valueOf(listAccountSet.get(0).getAccountingStandard()));
                        startActivity(balanceSheetIntent);
                        break;

                    case "利润表": //利润表
                        Intent profitblanceSheetIntent = new Intent(this, ProfitStatementActivity.class);
                        profitblanceSheetIntent.putExtra("type", Integer.valueOf(listAccountSet.get(0).getAccountingStandard()));
                        startActivity(profitblanceSheetIntent);
                        break;

                    case "现金流量表": //现金流量表
                        startActivity(new Intent(this, CashFlowSheetActivity.class));
                        break;

                    case "明细账": //明细账
                        Intent intent = new Intent(this, DetailAccountActivity.class);
                        intent.putExtra("type", Integer.valueOf(listAccountSet.get(0).getAccountingStandard()));
                        intent.putExtra("acc_id", listAccountSet.get(0).getAsId());
                        // Records the active AsId on the application object before the detail
                        // ledger opens, alongside the "acc_id" extra.
                        BaseApplication application = (BaseApplication) getApplication();
                        application.currentASID = listAccountSet.get(0).getAsId();
                        startActivity(intent);
                        break;

                    case "科目余额表": //科目余额表
                        startActivity(new Intent(this, AccountBalanceSheetActivity.class));
                        break;

                    case "核算项目余额表": //核算项目余额表
                        // Both checking-item reports launch under CHECKBALANCESHEET, and
                        // onActivityResult refreshes the report grid when either returns.
                        startActivityForResult(new Intent(this, CheckBalanceSheetActivity.class), CHECKBALANCESHEET);
                        break;
                    case "核算项目明细账": //核算项目明细账
                        startActivityForResult(new Intent(this, CheckProgramDetailAccountActivity.class), CHECKBALANCESHEET);
                        break;

                    default:
                        break;

                }
                //账套设置
            } else if (parent.getId() == R.id.gv_more_settings) {
                switch (position) {
                    case 0: //科目
                        // The relative path is appended to API.HomeHeaderUrl in skipAccDetail and
                        // opened as a web page.
                        skipAccDetail("/Start?to=/AccountSubject");
                        break;
                    case 1: //期初
                        skipAccDetail("/Start?to=/InitialBalance");
                        break;
                    case 2: //币别
                        // Currency settings are blocked for 10006 or 10003. Auxiliary accounting
                        // below blocks only 10003.
                        if (this.listAccountSet.get(0).getPermission() == 10006 || this.listAccountSet.get(0).getPermission() == 10003) {
                            showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                            return;
                        }
                        Intent currency = new Intent(this, CurrencyActivity.class);
                        // from=1 is the value this screen passes when it opens the currency
                        // screen.
                        currency.putExtra("from", 1);
                        startActivity(currency);
                        break;
                    case 3: //辅助核算
                        if (this.listAccountSet.get(0).getPermission() == 10003) {
                            showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                            return;
                        } else {
                            startActivity(new Intent(this, AssistingAccountingActivity.class));
                        }
                        break;
                    default:
                        break;

                }
            }
        }
    }

    /**
     * Asks the subscription endpoint about the stored AsId, which defaults to -1, and sends the
     * token header. NotParse hands the raw body to updateRespone instead of a parsed bean to
     * updateView, and the returned tag is kept for matching.
     */
    private void getCashVipState() {
        cashStateTag = presenter
                .new Builder()
                .BaseUrl(API.BaseURL_e)
                .GET("wb/plan/subscription?productType=aa&serviceId=0&asId=" + SpUtils.getInt("AsId", -1))
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    /**
     * Sends the same query as getCashVipState. Only the tag field it fills differs, which is what
     * lets updateRespone know the invoice feature asked.
     */
    private void getInvoiceVipState() {
        invoiceTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_e)
                .GET("wb/plan/subscription?productType=aa&serviceId=0&asId=" + SpUtils.getInt("AsId", -1))
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    /**
     * Handles the raw subscription replies. If "statusCode" reads true, data.type decides the
     * path. "vip" goes straight to the feature. "trial" shows an upgrade dialog, and whether the
     * trial is still valid decides if that dialog's buttons can go on to the feature. Any other
     * type does nothing.
     */
    @Override
    public void updateRespone(int tag, Response response) {
        super.updateRespone(tag, response);
        if (tag == invoiceTag) {
            try {
                Log.e(TAG, "updateRespone: " + response.get().toString());
                JSONObject jsonObject = new JSONObject(response.get().toString());
                Boolean aBoolean = jsonObject.optBoolean("statusCode");
                if (aBoolean) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    String type = object.optString("type");
                    String validDate = object.optString("validDate").substring(0, 10);
                    Boolean isValid = object.optBoolean("isValid");
                    if (type.equals("trial")) {
                        //过期
                        if (!isValid) {
                            // Dialog tag 1, an expired trial: all callbacks are empty, so either
                            // button just closes the dialog.
                            showSelect3("提示", "发票管理为专业版账套专属功能，前往电脑端购买专业版账套，立即解锁该功能！", "取消", "确定", 1, new DialogSelectCallback() {
                                @Override
                                public void selectLeft(int tag) {
                                }

                                @Override
                                public void selectRight(int tag) {
                                }

                                @Override
                                public void selectBtn(int tag) {
                                }

                            });
                        } else {
                            //没有过期
                            showSelect3("提示", "发票管理为专业版账套专属功能，前往电脑端购买专业版账套，立即解锁该功能！", "取消", "确定", 2, new DialogSelectCallback() {
                                @Override
                                public void selectLeft(int tag) {
                                    Log.e(TAG, "selectLeft:1 " + tag);
                                    if (tag == 4) {
                                        skipToCash();
                                    } else if (tag == 2) {
                                        skipToInvoiceManager();
                                    }
                                }

                                @Override
                                public void selectRight(int tag) {
                                    Log.e(TAG, "selectLeft:2 " + tag);
                                    if (tag == 4) {
                                        skipToCash();
                                    } else if (tag == 2) {
                                        skipToInvoiceManager();
                                    }
                                }

                                @Override
                                public void selectBtn(int tag) {
                                }

                            });
                        }
                    } else if (type.equals("vip")) {
                        //购买了发票管理服务
                        skipToInvoiceManager();
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON is only printed, so the tap ends with no dialog and no
                // navigation.
                e.printStackTrace();
            }
        } else if (tag == cashStateTag) {
            try {
                Log.e(TAG, "updateRespone: " + response.get().toString());
                JSONObject jsonObject = new JSONObject(response.get().toString());
                Boolean aBoolean = jsonObject.optBoolean("statusCode");
                if (aBoolean) {
                    JSONObject object = jsonObject.optJSONObject("data");
                    String type = object.optString("type");
                    Log.e(TAG, "updateRespone: " + object.optString("validDate"));
                    String validDate = object.optString("validDate").substring(0, 10);
                    Boolean isValid = object.optBoolean("isValid");
                    if (type.equals("trial")) {
                        //过期
                        if (!isValid) {
                            // Dialog tag 3, an expired cash trial. Like tag 1, its buttons do
                            // nothing.
                            showSelect3("提示", "资金管理为专业版账套专属功能，前往电脑端购买专业版账套，立即解锁该功能！", "取消", "确定", 3, new DialogSelectCallback() {
                                @Override
                                public void selectLeft(int tag) {
                                }

                                @Override
                                public void selectRight(int tag) {
                                }

                                @Override
                                public void selectBtn(int tag) {
                                }

                            });
                        } else {
                            //没有过期
                            showSelect3("提示", "资金管理为专业版账套专属功能，前往电脑端购买专业版账套，立即解锁该功能！", "取消", "确定", 4, new DialogSelectCallback() {
                                @Override
                                public void selectLeft(int tag) {
                                    Log.e(TAG, "selectLeft:3 " + tag);
                                    if (tag == 4) {
                                        skipToCash();
                                    } else if (tag == 2) {
                                        skipToInvoiceManager();
                                    }
                                }

                                @Override
                                public void selectRight(int tag) {
                                    Log.e(TAG, "selectLeft:4 " + tag);
                                    if (tag == 4) {
                                        skipToCash();
                                    } else if (tag == 2) {
                                        skipToInvoiceManager();
                                    }
                                }

                                @Override
                                public void selectBtn(int tag) {
                                }

                            });
                        }
                    } else if (type.equals("vip")) {
                        //购买了资金服务
                        skipToCash();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other helpers, this one guards against a null or empty list itself. It then
     * blocks permissions 10006 and 10003 and launches for a result under Invvoice, so the report
     * grid is refreshed on return.
     */
    private void skipToInvoiceManager() {
        if (listAccountSet != null) {
            if (listAccountSet.size() > 0) {
                if (listAccountSet.get(0).getPermission() == 10006) {
                    showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                    return;
                }
                if (listAccountSet.get(0).getPermission() == 10003) {
                    showMsg2("您没有操作权限哦~", "确定", 0, null, true);
                    return;
                } else {
                    startActivityForResult(new Intent(this, InvoiceManagerActivity.class), Invvoice);
                }
            }
        }
    }

    private void skipToCash() {
        // A CashJournal value of "0" means the fund module is off, and DIALOG_CASH is shown. Any
        // other value opens the journal with the accounting standard and AsId.
        if ("0".equals(listAccountSet.get(0).getCashJournal())) {
            CommonUtils.singleDialog(this, DIALOG_CASH);
        } else {
            Intent intent = new Intent(this, CashJournalActivity.class);
            intent.putExtra("type", Integer.valueOf(listAccountSet.get(0).getAccountingStandard()));
            intent.putExtra("acc_id", listAccountSet.get(0).getAsId());
            startActivity(intent);
        }
    }

    /**
     * 请求财务管家的状态，结果在 updateView 中处理
     */
    private void skipFinancialFamily() {
        // The reply arrives as a FinancialInfoBean in updateView, which picks the report grid's
        // label set. Until it arrives, the grid shows the full names2 list.
        presenter.
                new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .GET(API.FinancialFamilyInfoUrl)
                .requestData(TAG, FinancialInfoBean.class);
    }


    /**
     * Sets the "openfinancialfamily" preference before anything else, then calls the assistant
     * endpoint directly through CallServer with the token and AsId headers instead of going
     * through the presenter.
     */
    private void skipFinacial() {
        SpUtils.setBoolen("openfinancialfamily", true);
        StringRequest request = new StringRequest(API.BaseURL_jmaa + API.FinancialFamilyInfoUrl);
        request.addHeader("Authorization", Methods.getToken(MoreActivity.this));
        request.addHeader("AsId", SpUtils.getInt("AsId", -1) + "");
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // Any code other than 1000 ends here with no navigation and no message.
                    if (jsonObject.optInt("code") != 1000) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    String orderTitle = data.optString("orderTitle");
                    // getJSONObject throws JSONException when "product" is missing. The catch
                    // below then drops the whole reply.
                    String prodId = data.getJSONObject("product").optString("proD_ID", null);
                    double price = data.getJSONObject("product").optDouble("price", 0);
                    String name = data.optString("asName");
                    String asId = data.optString("asId");
                    // substring(0, 10) keeps only the date part, so a value shaped
                    // "YYYY-MM-DDThh:mm:ss" becomes "YYYY-MM-DD".
                    String buyStartDate = data.optString("buyStartDate").substring(0, 10);
                    String buyEndDate = data.optString("buyEndDate").substring(0, 10);
                    String endDate = data.optString("endDate").substring(0, 10);
                    int state = data.optInt("state");
                    String accountStandard = data.optString("accountStandard");
                    // State 1 saves the order fields to preferences and opens the intro page under
                    // FINANCIAL_MANAGER. States 2 and 3 save the same fields and open the
                    // assistant screen with them as extras. Any other state does nothing.
                    switch (state) {
                        case 1:
                            SpUtils.setString("orderTitle", orderTitle);
                            SpUtils.setString("prodId", prodId);
                            // Preferences keep the price as a float, while the extra below passes
                            // the original double.
                            SpUtils.setFloat("price", (float) price);
                            SpUtils.setString("asname", name);
                            SpUtils.setString("buyStartDate", buyStartDate);
                            SpUtils.setString("buyEndDate", buyEndDate);
                            SpUtils.setString("asId", asId);
                            Intent intent = new Intent(MoreActivity.this, DetailActivity.class);
                            intent.putExtra("url", API.BaseURL_app + "publicity/smartMain.html");
                            startActivityForResult(intent, FINANCIAL_MANAGER);
                            break;
                        case 2:
                        case 3:
                            SpUtils.setString("orderTitle", orderTitle);
                            SpUtils.setString("prodId", prodId);
                            SpUtils.setFloat("price", (float) price);
                            SpUtils.setString("asname", name);
                            SpUtils.setString("buyStartDate", buyStartDate);
                            SpUtils.setString("buyEndDate", buyEndDate);
                            SpUtils.setString("asId", asId);
                            Intent intent1 = new Intent(MoreActivity.this, FinancialFamilyActivity.class);
                            intent1.putExtra("state", state);
                            intent1.putExtra("orderTitle", orderTitle);
                            intent1.putExtra("prodId", prodId);
                            intent1.putExtra("price", price);
                            intent1.putExtra("asName", name);
                            intent1.putExtra("buyStartDate", buyStartDate);
                            intent1.putExtra("buyEndDate", buyEndDate);
                            intent1.putExtra("endDate", endDate);
                            // Passes the whole reply as JSON text so the assistant screen can read
                            // more fields than the ones copied out here.
                            intent1.putExtra("datelist", jsonObject.toString());
                            intent1.putExtra("accountStandard", accountStandard);
                            startActivityForResult(intent1, FINANCIAL_FAMILY);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a server page inside the web-detail screen. The path is joined to the HomeHeaderUrl
     * chosen in onCreate.
     */
    private void skipAccDetail(String url) {
        intent = new Intent(this, DetailActivity.class);
        intent.putExtra("url", API.HomeHeaderUrl + url);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the account set only when the new-set editor reports success. A cancelled editor
        // leaves accState at ACC_NOT.
        if (requestCode == NEW_ACC && resultCode == RESULT_OK) {
            getAcc();
        } else if (requestCode == FINANCIAL_MANAGER) {
            // Returning from the intro page refreshes the report grid, and a RESULT_OK there goes
            // straight on to the assistant screen.
            gvadapter2.notifyDataSetChanged();
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(MoreActivity.this, FinancialFamilyActivity.class));
            }
        } else if (requestCode == FINANCIAL_FAMILY) {
            gvadapter2.notifyDataSetChanged();
        } else if (requestCode == CHECKBALANCESHEET || requestCode == CHECKPROGRAM) {
            gvadapter2.notifyDataSetChanged();
        }else if (requestCode==Invvoice){
            gvadapter2.notifyDataSetChanged();
        } else if (requestCode == EDIT_ACCSET) {
            // A deletion is passed up to this activity's caller as isDelete=true, and the screen
            // closes, because the shown account set no longer exists. A plain edit reloads the set
            // so the title and saved details update.
            if (resultCode == RESULT_OK && data != null) {
                boolean isDelete = data.getBooleanExtra("isDelete", false);

                if (isDelete) {
                    Intent intent = new Intent();
                    intent.putExtra("isDelete", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    getAcc();
                }
            }
        }
    }

    /**
     * 获取账套相关信息
     */
    private void getAcc() {
        // ACC_ING is set before the request, so taps made while it is pending get the waiting
        // dialog instead of reading an old or empty list.
        accState = ACC_ING;
        presenter
                .new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .GET("odata/AccountSet?$select=AppAsId,AsName,AsId,AccountingStandard,TaxType,AsStartMonth,AsStartYear,CashJournal,CheckNeeded,FixdAsset,Permission,CompanyName,TaxpayerIdentificationNumber&$orderby=UsedDate+desc&$top=1")
                .requestData(TAG, AccountSetBean.class);

    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof AccountSetBean) {
            AccountSetBean accountSetBean = (AccountSetBean) bean;
            String error = accountSetBean.getError();
            // A null or empty error string means success. Any other error marks the load as
            // failed, so the next grid tap offers a retry.
            if (error == null || error.length() <= 0) {
                listAccountSet = accountSetBean.getValue();
                if (listAccountSet != null && listAccountSet.size() != 0) {
                    accState = ACC_HAS;
                    AccountSetBean.AccountSetItemBean accountSetItemBean = listAccountSet.get(0); //在几个账套中选择当前账套
                    // Starts from index 0 and switches to any item whose AsId equals the stored
                    // AsId. When several match, the last one wins.
                    for (AccountSetBean.AccountSetItemBean bean1 : listAccountSet) {
                        if (bean1.getAsId() == AsId) {
                            accountSetItemBean = bean1;
                        }
                    }
                    String accountName = accountSetItemBean.getAsName();
                    tvTitle.setText(accountName);

                    SpUtils.setString("asname", accountName);
                    CheckNeeded = accountSetItemBean.getCheckNeeded();
                    //把当前账套信息保存
                    String AsStartMonth = accountSetItemBean.getAsStartMonth();
                    String t1 = null;
                    // Pads a one-digit month with a leading zero. For example, start year Y with
                    // month "3" gives "Y-03-01 00:00:00", which is saved as accountUseData.
                    if (AsStartMonth != null && AsStartMonth.length() == 1) {
                        t1 = "0" + AsStartMonth;
                    } else {
                        t1 = AsStartMonth;
                    }
                    String accday = accountSetItemBean.getAsStartYear() + "-" + t1 + "-01 00:00:00";
                    SpUtils.setString("accountUseData", accday);
                    // Saves the whole selected item as JSON in preferences, together with its name
                    // and its accounting standard as an int.
                    SpUtils.setString("as_detail_data", GsonUtil.GsonString(accountSetItemBean));
                    SpUtils.setString("asname", accountSetItemBean.getAsName());
                    SpUtils.setInteger("accountingstandard", Integer.valueOf(accountSetItemBean.getAccountingStandard()));
                } else {
                    accState = ACC_NOT;
                }
            } else {
                accState = ACC_FAIL;
            }
        } else if (bean instanceof FinancialInfoBean) {
            FinancialInfoBean infoBean = (FinancialInfoBean) bean;
            // A code other than 1000 leaves the report grid as it was.
            if (infoBean.getCode() != 1000) {
                return;
            }

            // States 1 and 3 show the list without the assistant entry, and state 2 shows the full
            // list. Other states leave the grid unchanged.
            switch (infoBean.getData().getState()) {
                case 1:
                case 3:
                    gvadapter2.setNewData(imagesRobot, namesRobot);
                    break;
                case 2:
                    gvadapter2.setNewData(images2, names2);
                    break;
            }
        }
    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject jsonObject, String error) {
        super.upDateFailure(what, clazz, jsonObject, error);
        // Only a failed account-set request changes the state. A failed assistant request leaves
        // the report grid on its current labels.
        if (clazz == AccountSetBean.class) {
            accState = ACC_FAIL;
        }
    }
}
