/*
 * Shows one cash journal entry (receipt, payment or transfer), identified by type, account, date
 * and creation date taken from the launching Intent. onCreate reads those keys and posts
 * Journal/Info, and updateRespone matches the returned tag to fill the views, format the net
 * amount and hide optional rows that come back empty. The delete button asks for confirmation,
 * then posts Journal/Delete with the amounts loaded earlier; updateView closes the screen with
 * RESULT_OK on success. The findOrAdd button opens RecordActivity with the raw detail JSON, and on
 * its OK result this screen reloads with the returned keys and passes that result on to its own
 * caller.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.JournalDeleteBean;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//明细信息（收款 付款 转账）
public class DetailInformationActivity extends BaseActivity {

    @Bind(R.id.IE_TypeName)
    TextView IETypeName;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.CD_AccountName)
    TextView CDAccountName;
    @Bind(R.id.Desription)
    TextView Desription;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.Note)
    TextView Note;
    @Bind(R.id.OppositePartyText)
    TextView OppositePartyText;
    @Bind(R.id.PaymentMethodText)
    TextView PaymentMethodText;
    @Bind(R.id.RECEIPT_NO)
    TextView RECEIPTNO;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.iv_feekback_addimg1)
    ImageView ivFeekbackAddimg1;
    @Bind(R.id.iv_feekback_delimg1)
    ImageView ivFeekbackDelimg1;
    @Bind(R.id.onePic)
    RelativeLayout onePic;
    @Bind(R.id.iv_feekback_addimg2)
    ImageView ivFeekbackAddimg2;
    @Bind(R.id.iv_feekback_delimg2)
    ImageView ivFeekbackDelimg2;
    @Bind(R.id.twoPic)
    RelativeLayout twoPic;
    @Bind(R.id.iv_feekback_addimg3)
    ImageView ivFeekbackAddimg3;
    @Bind(R.id.iv_feekback_delimg3)
    ImageView ivFeekbackDelimg3;
    @Bind(R.id.threePic)
    RelativeLayout threePic;
    @Bind(R.id.iv_feekback_addimg4)
    ImageView ivFeekbackAddimg4;
    @Bind(R.id.iv_feekback_delimg4)
    ImageView ivFeekbackDelimg4;
    @Bind(R.id.fourPic)
    RelativeLayout fourPic;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.edit)
    ZCButton edit;
    @Bind(R.id.findOrAdd)
    ZCButton findOrAdd;
    @Bind(R.id.bottom)
    RelativeLayout bottom;
    @Bind(R.id.zhaiyao)
    TextView zhaiyao;
    @Bind(R.id.beizhu)
    TextView beizhu;
    @Bind(R.id.wangLai)
    RelativeLayout wangLai;
    @Bind(R.id.wangLaiLine)
    View wangLaiLine;
    @Bind(R.id.jieSuan)
    RelativeLayout jieSuan;
    @Bind(R.id.jieSuanLine)
    View jieSuanLine;
    @Bind(R.id.piaoJu)
    RelativeLayout piaoJu;
    @Bind(R.id.piaojuLine)
    View piaojuLine;

    private SharedPreferences shared = null;//轻量级数据处理

    /**
     * Income and expenditure start at -1, which delete() reads as "detail not loaded yet";
     * updateRespone overwrites both with the server values.
     */
    private double income = -1;//收入
    private double expenditure = -1;//支出
    private String jType;
    private String cdAccount;
    private String cdDate;
    private String createdDate;
    /**
     * Holds the tag returned by the Journal/Info request so updateRespone can tell that response
     * apart from other responses arriving through the same callback.
     */
    private int detailTag;
    /**
     * Raw response text of the last detail request, handed unchanged to RecordActivity.
     */
    private String detailData;
    private int recordType;


    @Override
    protected int getLayout() {
        return R.layout.activity_detail_information;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);

        getIntentData();
    }


    /**
     * The key extras arrive as ints but are kept as strings for the request body, so a missing
     * extra becomes the string "-1". Only recordType stays an int, because it is only forwarded to
     * RecordActivity.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        jType = intent.getIntExtra("jType", -1) + "";
        cdAccount = intent.getIntExtra("cdAccount", -1) + "";
        recordType = intent.getIntExtra("type", -1);

        cdDate = intent.getStringExtra("cdDate");
        createdDate = intent.getStringExtra("createdDate");
        getData(jType, cdAccount, cdDate, createdDate);
    }

    //获取收付转信息
    private void getData(String jType, String cdAccount, String cdDate, String createdDate) {
        //明细信息
        detailTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("Journal/Info")
                .addHeader("Authorization", Methods.getToken(this))
                .put("J_Type", jType)
                .put("CD_Account", cdAccount)
                .put("CD_Date", cdDate)
                .put("CreatedDate", createdDate)
                .NotParse()
                .requestData(TAG, null);
    }


    /**
     * Handles the raw detail response. Every field is read with opt* calls, so a missing key
     * yields an empty string instead of throwing. Only a body that is not JSON, or one without a
     * "result" object, reaches the catch, and then the views keep their previous text.
     */
    @Override
    public void updateRespone(int tag, Response response) {
        super.updateRespone(tag, response);

        if (tag == detailTag) {
            detailData = (String) response.get();
            try {
                JSONObject jsonObject = new JSONObject((String) response.get()).getJSONObject("result");
                String text = jsonObject.optString("IE_TypeName");
                IETypeName.setText(text);


                income = jsonObject.optDouble("Income");
                expenditure = jsonObject.optDouble("Expenditure");
                // The shown amount is the net value Income minus Expenditure, so a payment entry
                // displays as negative.
                double number1 = (jsonObject.optDouble("Income")) - jsonObject.optDouble("Expenditure");
                NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
                nf.setMaximumFractionDigits(3);
                nf.setMinimumFractionDigits(2);
                // The amount is first fixed to two decimals with US symbols, which guarantees a
                // '.' separator that Double.parseDouble accepts. It is then re-formatted with
                // Chinese grouping. Example: Income 0, Expenditure 1500 gives -1500, then
                // "-1500.00", then -1500.0, then "-1,500.00".
                DecimalFormat fnum = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
                //得到小数位数为两位小数
                String str = fnum.format(number1);
                String format = nf.format(Double.parseDouble(str + ""));
                number.setText(format + "");
                String CDAccountTExt = jsonObject.optString("CD_AccountName");
                CDAccountName.setText(CDAccountTExt);
                String DesriptionText1 = jsonObject.optString("Desription");
                Desription.setText(DesriptionText1);
                String time1 = jsonObject.optString("CdDateText");
                time.setText(time1);
                String beizhuEt = jsonObject.optString("Note");
                Note.setText(beizhuEt);
                String OppositePartyEt = jsonObject.optString("OppositePartyText");
                OppositePartyText.setText(OppositePartyEt);
                // Each optional row (counterparty, settlement method, receipt number) is hidden
                // together with its divider line when its text is empty, and shown again
                // otherwise. This matters because the same views are refilled after an edit.
                if (OppositePartyEt == null || OppositePartyEt.length() == 0) {
                    wangLai.setVisibility(View.GONE);
                    wangLaiLine.setVisibility(View.GONE);
                } else {
                    wangLai.setVisibility(View.VISIBLE);
                    wangLaiLine.setVisibility(View.VISIBLE);
                }
                String PaymentMethodTex = jsonObject.optString("PaymentMethodText");
                PaymentMethodText.setText(PaymentMethodTex);
                if (PaymentMethodTex == null || PaymentMethodTex.length() == 0) {
                    jieSuan.setVisibility(View.GONE);
                    jieSuanLine.setVisibility(View.GONE);
                } else {
                    jieSuan.setVisibility(View.VISIBLE);
                    jieSuanLine.setVisibility(View.VISIBLE);
                }
                String RECEIPTNO1 = jsonObject.optString("RECEIPT_NO");
                RECEIPTNO.setText(RECEIPTNO1);
                if (RECEIPTNO1 == null || RECEIPTNO1.length() == 0) {
                    piaoJu.setVisibility(View.GONE);
                    piaojuLine.setVisibility(View.GONE);
                } else {
                    piaoJu.setVisibility(View.VISIBLE);
                    piaojuLine.setVisibility(View.VISIBLE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //删除

    public void delete() {
        // Skips the request until a detail response has replaced the -1 placeholders. The server
        // also needs the amounts, not just the keys, to delete the entry.
        if (income == -1) {
            return;
        }
        if (expenditure == -1) {
            return;
        }
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("Journal/Delete")
                .addHeader("Authorization", Methods.getToken(this))
                .put("J_Type", jType)
                .put("CD_Account", cdAccount)
                .put("CD_Date", cdDate)
                .put("Income", income)
                .put("Expenditure", expenditure)
                .put("CreatedDate", createdDate)
                .requestData(TAG, JournalDeleteBean.class);
    }

    /**
     * Only JournalDeleteBean results are handled here. On success the screen reports RESULT_OK and
     * closes; on failure it stays open and shows the server message, or "null" if the message is
     * absent.
     */
    @Override
    public void updateView(int tag, BaseRootBean bean) {
        super.updateView(tag, bean);
        if (bean instanceof JournalDeleteBean) {
            JournalDeleteBean bean1 = (JournalDeleteBean) bean;
            if (bean1.isSucceed()) {
                setResult(RESULT_OK);
                finish();
            } else {
                showShortToast(bean1.getMsg() + "");
            }
        }
    }

    @OnClick({R.id.back, R.id.delete, R.id.findOrAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Deletion runs only from the dialog's confirm button. The dialog is dismissed before
            // delete() is called, so it does not stay open while the request runs.
            case R.id.delete:
                CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_curr_cash);
                final Dialog dialog = commenDialog.getDialog();
                commenDialog.getView(R.id.tv_pub_dialog_title).setVisibility(View.GONE);
                TextView content = ((TextView) commenDialog.getView(R.id.tv_pub_dialog_content));
                TextView cancel = ((TextView) commenDialog.getView(R.id.tv_pub_dialog_cancle));
                TextView ok = ((TextView) commenDialog.getView(R.id.tv_pub_dialog_ok));
                cancel.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                ok.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
                cancel.setText("取消");
                ok.setText("确定");
                content.setText("确定要删除吗？");
                dialog.show();
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        delete();

                    }
                });
                break;
            case R.id.findOrAdd:

                // Request code 0 here must match the check in onActivityResult. The raw detail
                // JSON is passed so the record screen can start from the current values.
                Intent intent = new Intent(this, RecordActivity.class).putExtra("recordType", this.recordType).putExtra("detailData", detailData);
                startActivityForResult(intent, 0);
                break;


        }
    }


    /**
     * After a successful edit, the keys come back as string extras, unlike the int extras read in
     * getIntentData. They replace the stored keys, so the reload and any later delete target the
     * edited entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (data != null) {
                    jType = data.getStringExtra("jType");
                    cdAccount = data.getStringExtra("cdAccount");
                    cdDate = data.getStringExtra("cdDate");
                    createdDate = data.getStringExtra("createdDate");
                    // Reloads the detail with the new keys; updateRespone then refreshes the views
                    // and the amounts that delete() uses.
                    getData(jType, cdAccount, cdDate, createdDate);
                    // Forwards the edit result to the screen that opened this one, so it also
                    // receives RESULT_OK even if the user then leaves with back.
                    setResult(RESULT_OK, data);
                }


            }
        }
    }

}
