/*
 * Shows one voucher fetched by the pid and vid intent extras, with its header fields, line items,
 * credit and debit totals and attachment count. onCreate binds views, then init sets up the entry
 * list and the scroll-driven title bar and starts the fetch. updateView fills the screen from the
 * returned VTBeans and settles whether the edit and delete buttons show. Confirming delete posts a
 * batch-delete request, and updateRespone closes the screen when the response with the stored
 * request tag arrives. Editing opens VoucherEditActivity with request code 1000, and
 * onActivityResult refetches using the ids it returns.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.VourcherDetailAdapter;
import com.lemon.accountagent.accvoucher.bean.CheckVoucherDeleteRequestBean;
import com.lemon.accountagent.accvoucher.bean.VTBeans;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.DateUtil;
import com.lemon.accountagent.tools.StatusBarUtil;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.CustomTextView;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * [凭证详情]
 */
public class VoucherDetailActivity extends BaseActivity {


    @Bind(R.id.v_num)
    TextView vNum;
    @Bind(R.id.v_date)
    TextView vDate;
    @Bind(R.id.v_note)
    TextView vNote;
    @Bind(R.id.a)
    LinearLayout a;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.debit)
    CustomTextView debit;
    @Bind(R.id.credit)
    CustomTextView credit;
    @Bind(R.id.amnout)
    RelativeLayout amnout;
    @Bind(R.id.people)
    TextView people;
    @Bind(R.id.find)
    TextView find;
    @Bind(R.id.pageNum)
    TextView pageNum;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.hasVouched)
    ImageView hasVouched;
    @Bind(R.id.editBtn)
    TextView editBtn;

    /**
     * Starts with an empty list and receives the voucher's rows in updateView.
     */
    private VourcherDetailAdapter adapter;
    private SharedPreferences shared;
    /**
     * Request identifier returned by the delete request builder; updateRespone compares incoming
     * responses against it.
     */
    private int deleteTag;
    /**
     * Used both as the log tag and as the request tag passed to requestData.
     */
    private String TAG = "VoucherDetailActivity";

    /**
     * Divides pixels by screen density and rounds by adding 0.5 before truncating; at density 3.0,
     * 135 px gives 45.0 + 0.5, so 45 dp.
     */
    public int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the inflated
        // views.
        setContentView(getLayout());
        ButterKnife.bind(this);
        Methods.setImmersive(this);
        init();
    }

    @OnClick({R.id.back, R.id.delete, R.id.find, R.id.editBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // Only the right-hand confirm button triggers the delete; the cancel and generic
                // callbacks do nothing.
                showSelect("确认删除吗?", "取消", "确认", 0, new DialogSelectCallback() {
                    @Override
                    public void selectLeft(int btnIndex) {

                    }

                    @Override
                    public void selectRight(int btnIndex) {
                        // Ids are sent as strings; a missing extra becomes "-1".
                        requestDelete(getIntent().getIntExtra("pid", -1) + "", getIntent().getIntExtra("vid", -1) + "");
                    }

                    @Override
                    public void selectBtn(int btnIndex) {

                    }
                }, true);
                break;

            case R.id.editBtn:

                Intent I_editVouchers = new Intent(VoucherDetailActivity.this, VoucherEditActivity.class);
                I_editVouchers.putExtra("pid", getIntent().getIntExtra("pid", -1));
                I_editVouchers.putExtra("vid", getIntent().getIntExtra("vid", -1));
                // Request code 1000 is matched in onActivityResult to refetch the voucher after
                // editing.
                startActivityForResult(I_editVouchers, 1000);

                break;

            case R.id.find:
                Intent intent = new Intent(this, CheckVouchersAttachContentActivity.class);
                // Serializes the loaded voucher to JSON for the attachment screen; vtItem is
                // assigned only in updateView.
                intent.putExtra("list", GsonUtil.GsonString(vtItem));
                Log.i("wuhan", "附件：=" + vtItem.getAttachFiles().size());
                startActivity(intent);
                break;
        }
    }

    private void init() {
        shared = getSharedPreferences("lemonNewsSpName", 0);
        adapter = new VourcherDetailAdapter(new ArrayList());
        // Pushes the top bar down by the status bar height, since the immersive mode set in
        // onCreate draws content under the status bar.
        RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) top.getLayoutParams();
        parm.topMargin = Methods.getStatusBarHeight(this);
        top.setLayoutParams(parm);
        // The list cannot scroll itself, so the outer ScrollView scrolls the whole page; nested
        // scrolling is also turned off below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // View.setOnScrollChangeListener exists only from API 23; on older devices the title bar
        // keeps its layout styling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Fade the title bar in as the content scrolls
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {

                    // Scroll is banded in dp: at 0 or less the bar is transparent with white text,
                    // from 1 to 44 it fades in, at exactly 45 the text turns dark, and above 45 it
                    // is opaque white.
                    if (px2dp(scrollY) <= 0) {
                        StatusBarUtil.changeStatusFontColor(VoucherDetailActivity.this, 0);
                        Methods.setStatusBarColor(VoucherDetailActivity.this, R.color.transparent);
                        top.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        title.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.white));
                        delete.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.white));
                        back.setImageDrawable(ContextCompat.getDrawable(VoucherDetailActivity.this, R.drawable.left_white_graw));
                    } else if (px2dp(scrollY) < 45) {

                        StatusBarUtil.changeStatusFontColor(VoucherDetailActivity.this, 0);
                        // Alpha grows linearly with scroll; at 30 dp it is 30 / 45 × 255 = 170.
                        float scale = (px2dp(scrollY) / 45.0f) * 255;
                        Methods.setStatusBarColor2(VoucherDetailActivity.this, Color.argb((int) scale, 255, 255, 255));
                        top.setBackgroundColor(Color.argb((int) scale, 255, 255, 255));
                        title.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.white));
                        delete.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.white));
                        back.setImageDrawable(ContextCompat.getDrawable(VoucherDetailActivity.this, R.drawable.left_white_graw));

                    } else if (px2dp(scrollY) == 45) {

                        // This band changes only the status font, text colours and back icon,
                        // leaving the background as the previous scroll event set it.
                        StatusBarUtil.changeStatusFontColor(VoucherDetailActivity.this, 1);
                        title.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.colorText));
                        delete.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.colorText));
                        back.setImageDrawable(ContextCompat.getDrawable(VoucherDetailActivity.this, R.drawable.reg_return));

                    } else {

                        Methods.setStatusBarColor(VoucherDetailActivity.this, R.color.white);
                        StatusBarUtil.changeStatusFontColor(VoucherDetailActivity.this, 1);
                        top.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        title.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.colorText));
                        delete.setTextColor(ContextCompat.getColor(VoucherDetailActivity.this, R.color.colorText));
                        back.setImageDrawable(ContextCompat.getDrawable(VoucherDetailActivity.this, R.drawable.reg_return));
                    }
                }
            });
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);

        // Fetches once with the ids from the intent, or -1 when an extra is absent.
        vtSelected(getIntent().getIntExtra("pid", -1), getIntent().getIntExtra("vid", -1));

        Log.e(TAG, "init: " + getIntent().getBooleanExtra("isEditMode", false));
        // Initial visibility from the caller's isEditMode flag; updateView can hide both buttons
        // again once the voucher's status is known.
        if (getIntent().getBooleanExtra("isEditMode", false)) {
            editBtn.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        } else {
            editBtn.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }


        // Both buttons stay inert until a voucher has loaded; updateView makes them clickable.
        editBtn.setClickable(false);
        delete.setClickable(false);

    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString gives each operand its shortest decimal form, so 0.1 + 0.2
        // returns 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    private VTBeans vtItem;


    private void vtSelected(int pid, int vid) {
        // The response is delivered to updateView as a VTBeans instance.
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa).
                POST("Voucher/GetEditVoucher").
                put("pid", pid).
                put("vid", vid).
                requestData(TAG, VTBeans.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);

        // updateView may receive other bean types; only a voucher response is handled here.
        if (bean instanceof VTBeans) {

            vtItem = (VTBeans) bean;

            vNum.setText(vtItem.getVG_NAME() + "-" + vtItem.getV_NUM());

            // The summary shown is the first row's DESCRIPTION.
            vNote.setText("摘要：" + vtItem.getRows().get(0).getDESCRIPTION());

            vDate.setText(DateUtil.longStringToStr(vtItem.getV_DATE(), "yyyy/MM/dd HH:mm:ss"));

            double totalCredit = 0;
            double totalDebit = 0;

            // Each row's CREDIT and DEBIT strings are parsed and summed through add to limit
            // floating-point drift.
            for (int i = 0; i < vtItem.getRows().size(); i++) {
                totalCredit = add(totalCredit, Double.parseDouble(vtItem.getRows().get(i).getCREDIT()));
                totalDebit = add(totalDebit, Double.parseDouble(vtItem.getRows().get(i).getDEBIT()));
            }

            // df rounds to two decimals with a dot separator, the string is parsed back, and nf
            // adds grouping; 12345.678 becomes "12345.68", then "12,345.68", and 1500 shows as
            // "1,500.00" because at least two fraction digits are required.
            DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(2);

            credit.setText("" + nf.format(Double.parseDouble(df.format(totalCredit))));
            debit.setText("" + nf.format(Double.parseDouble(df.format(totalDebit))));

            people.setText("制单人：" + vtItem.getPREPARED_BY());
            pageNum.setText(vtItem.getATTACHMENTS() + "张");

            List<VTBeans.RowsBean> datas = vtItem.getRows();

            if (vtItem.getAttachFiles().size() == 0) {
                find.setVisibility(View.GONE);
            } else {
                find.setVisibility(View.VISIBLE);
                find.setText("查看(" + vtItem.getAttachFiles().size() + ")");
            }

            // P_STATUS 3 is checked before APPROVE_STATUS 1; either hides edit and delete, and
            // each shows a different badge drawable.
            if (Integer.parseInt(vtItem.getP_STATUS()) == 3) {
                hasVouched.setVisibility(View.VISIBLE);
                editBtn.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                hasVouched.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vouch_detail_has_check_out));

            } else if (Integer.parseInt(vtItem.getAPPROVE_STATUS()) == 1) {
                hasVouched.setVisibility(View.VISIBLE);
                editBtn.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                hasVouched.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vouch_detail_has));
            } else {
                hasVouched.setVisibility(View.GONE);
                // Neither status matched, so visibility goes back to what the caller's isEditMode
                // flag asks for.
                int editVisibility = getIntent().getBooleanExtra("isEditMode", false) ? View.VISIBLE : View.GONE;
                editBtn.setVisibility(editVisibility);
                delete.setVisibility(editVisibility);
            }

            adapter.setAdata(datas);
            adapter.setNewData(datas);

            // Hides the loading overlay once the data is on screen.
            loading.setVisibility(View.GONE);

            // Clickable here even if the status checks above have hidden the buttons.
            editBtn.setClickable(true);
            delete.setClickable(true);

            // Runs last, so any row whose IS_FAROW is "true" hides both buttons whatever the
            // branches above decided.
            for (int i = 0; i < vtItem.getRows().size(); i++) {
                if (vtItem.getRows().get(i).getIS_FAROW().equals("true")) {
                    editBtn.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 删除凭证
     */
    private void requestDelete(String pids, String vids) {

        // A single pid and vid are placed in the batch request's pids and vids fields.
        CheckVoucherDeleteRequestBean bean = new CheckVoucherDeleteRequestBean();
        bean.setPids(pids);
        bean.setVids(vids);

        // Sends the bean as a JSON body with the user's token in the Authorization header, and
        // asks for no parsing into a bean class; the result is matched in updateRespone by this
        // tag.
        deleteTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).
                POST("VoucherList/BatchDelete").
                setDefineRequestBodyForJson(GsonUtil.GsonString(bean)).
                addHeader("Authorization", Methods.getToken(this)).NotParse().
                requestData(TAG, null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        // Any response carrying the delete tag closes the screen, through the overridden finish.
        if (what == deleteTag) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_voucher_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the edit screen counts; it supplies P_ID and V_ID as
        // strings, which are parsed and used to reload the voucher instead of the original intent
        // ids.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data != null) {
                vtSelected(Integer.parseInt(data.getStringExtra("P_ID")), Integer.parseInt(data.getStringExtra("V_ID")));
            }
        }
    }

    @Override
    public void finish() {
        // Every finish call, including the back button and the close after deletion, reports
        // RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }
}
