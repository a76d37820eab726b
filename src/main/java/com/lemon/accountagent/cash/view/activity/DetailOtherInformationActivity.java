/*
 * Shows one cashier transfer record. The identifiers arrive in the launching Intent, a POST to
 * api/CashierTransferInfo fetches the record, and the raw reply fills the amount, account,
 * description and date views. Requests go through the inherited presenter. The unparsed detail
 * reply comes back in updateRespone and the parsed delete reply in updateView. Delete asks for
 * confirmation and then sends a DELETE with the same three keys. The edit button hands the raw
 * detail JSON to RecordActivity, and the record is fetched again when that screen returns new
 * keys.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.TransferInfoDeleteBean;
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

public class DetailOtherInformationActivity extends BaseActivity {

	private static final String TAG = "DetailOtherActivity";
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.delete)
	TextView delete;
	@Bind(R.id.top)
	RelativeLayout top;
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
	@Bind(R.id.out_account)
	TextView outAccount;
	@Bind(R.id.in_account)
	TextView inAccount;
	@Bind(R.id.zhaiyao)
	TextView zhaiyao;
	@Bind(R.id.beizhu)
	TextView beizhu;
	@Bind(R.id.Note)
	TextView Note;
	@Bind(R.id.OppositePartyText)
	TextView OppositePartyText;
	@Bind(R.id.PaymentMethodText)
	TextView PaymentMethodText;
	@Bind(R.id.RECEIPT_NO)
	TextView RECEIPTNO;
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
	@Bind(R.id.edit)
	ZCButton edit;
	@Bind(R.id.findOrAdd)
	ZCButton findOrAdd;
	@Bind(R.id.bottom)
	RelativeLayout bottom;
	private String jType;
	private String cdAccount;
	private String cdDate;
	private String createdDate;
	private int recordType;
	/**
	 * Raw JSON text of the last detail reply, passed unchanged to RecordActivity; null until the
	 * first reply arrives.
	 */
	private String detailData;
	/**
	 * Tag returned by requestData for the latest detail request; each reload replaces it, and
	 * updateRespone acts only on replies carrying it.
	 */
	private int transferInfoTag;
	/**
	 * Stays -1 until a reply is parsed; optDouble then yields NaN if EXPENDITURE is absent.
	 */
	private double expenditure = -1;
	private SharedPreferences shared = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
		getIntentData();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		// Int extras are turned into strings, so a missing extra becomes "-1" rather than null;
		// the two date extras stay null when absent.
		jType = intent.getIntExtra("jType", -1)+"";
		cdAccount = intent.getIntExtra("cdAccount", -1)+"";
		recordType = intent.getIntExtra("type", -1);
		cdDate = intent.getStringExtra("cdDate");
		createdDate = intent.getStringExtra("createdDate");
		getData(cdAccount, cdDate, createdDate);
	}

	private void getData(String cdAccount, String cdDate, String createdDate) {
		// NotParse leaves the body as a String, which updateRespone casts back.
		transferInfoTag = presenter.new Builder()
		                           .BaseUrl(API.BaseURL_jm)
		                           .POST("api/CashierTransferInfo")
		                           .addHeader("Authorization", Methods.getToken(this))
		                           .put("CdAccount", cdAccount)
		                           .put("CdDate", cdDate)
		                           .put("CreatedDate", createdDate)
		                           .NotParse()
		                           .requestData("DetailOtherActivity",
				                           null);
	}

	@Override
	public void updateRespone(int what,
	                          Response response) {
		super.updateRespone(what, response);
		if (what == transferInfoTag) {
			detailData = (String) response.get();
			try {
				// getJSONObject throws JSONException, caught below, when the body is not JSON or
				// lacks Obj; no view is filled in that case.
				JSONObject jsonObject = new JSONObject((String) response.get()).getJSONObject("Obj");
				expenditure = jsonObject.optDouble("EXPENDITURE");
				NumberFormat instance = NumberFormat.getInstance(Locale.CHINA);
				instance.setMaximumFractionDigits(3);
				instance.setMinimumFractionDigits(2);
				// The amount is formatted in two steps. First, US symbols round it to two decimals
				// with a dot, so 1234.567 becomes "1234.57". Parsing that back gives 1234.57, and
				// the CHINA instance then adds grouping and at least two decimals, showing
				// "1,234.57".
				DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
				number.setText(instance.format(Double.parseDouble(decimalFormat.format(expenditure))) + "");
				String cdAccountName = jsonObject.optString("CD_ACCOUNT_NAME");
				outAccount.setText(cdAccountName);
				String description = jsonObject.optString("DESCRIPTION");
				Desription.setText(description);
				String timeText = jsonObject.optString("CD_DATE_TEXT");
				time.setText(timeText);
				String cdAccountInName = jsonObject.optString("CD_ACCOUNT_IN_NAME");
				inAccount.setText(cdAccountInName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Uses the same key values as the detail request but with lower-camel names; the reply is
	 * parsed into TransferInfoDeleteBean and handled in updateView.
	 */
	public void delete() {
		presenter.new Builder()
		         .BaseUrl(API.BaseURL_jm)
		         .DELETE("api/CashierTransferInfo")
		         .addHeader("Authorization", Methods.getToken(this))
		         .put("cdAccount", cdAccount)
		         .put("cdDate", cdDate)
		         .put("createdDate", createdDate)
		         .requestData("DetailOtherActivity",
				         TransferInfoDeleteBean.class);
	}

	@Override
	public void updateView(int what,
	                       BaseRootBean bean) {
		super.updateView(what, bean);
		if (bean instanceof TransferInfoDeleteBean) {
			TransferInfoDeleteBean transferInfoDeleteBean = (TransferInfoDeleteBean) bean;
			// State 0 counts as success, so the opener receives RESULT_OK and this screen closes;
			// otherwise the server message is shown, or fixed fallback text if it is empty.
			if (transferInfoDeleteBean.getState() == 0) {
				setResult(RESULT_OK);
				finish();
			} else {
				String msg = transferInfoDeleteBean.getMsg();
				showShortToast(TextUtils.isEmpty(msg) ? "删除失败" : msg);
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_detail_other_information;
	}

	@OnClick({R.id.back, R.id.delete, R.id.findOrAdd})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.delete:
			// The confirmation dialog hides its title, and only the OK button reaches delete(),
			// after dismissing the dialog.
			CommenDialog commenDialog = new CommenDialog(this,
					R.layout.dialog_curr_cash);
			final Dialog dialog = commenDialog.getDialog();
			commenDialog.getView(R.id.tv_pub_dialog_title)
			            .setVisibility(View.GONE);
			TextView tv_pub_dialog_content = (TextView) commenDialog.getView(
					R.id.tv_pub_dialog_content);
			TextView tv_pub_dialog_cancle = (TextView) commenDialog.getView(
					R.id.tv_pub_dialog_cancle);
			TextView tv_pub_dialog_ok = (TextView) commenDialog.getView(
					R.id.tv_pub_dialog_ok);
			tv_pub_dialog_cancle.setTextColor(ContextCompat.getColor(this,
					R.color.colorText));
			tv_pub_dialog_ok.setTextColor(ContextCompat.getColor(this,
					R.color.colorMain));
			tv_pub_dialog_cancle.setText("取消");
			tv_pub_dialog_ok.setText("确定");
			tv_pub_dialog_content.setText("确定要删除吗？");
			dialog.show();
			tv_pub_dialog_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			tv_pub_dialog_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					delete();
				}
			});
			break;
		case R.id.findOrAdd:
			// Request code 0 is the value onActivityResult checks; the record type and raw detail
			// JSON go along to RecordActivity.
			startActivityForResult(new Intent(this,
					RecordActivity.class).putExtra("recordType",
					recordType).putExtra("detailData", detailData),
					0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode,
	                                int resultCode,
	                                Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//编辑返回后重新加载详情
		if (resultCode == RESULT_OK && requestCode == 0 && data != null) {
			// Keys come back as String extras, unlike the int extras read at launch, and replace
			// the current keys before the reload.
			jType = data.getStringExtra("jType");
			cdAccount = data.getStringExtra("cdAccount");
			cdDate = data.getStringExtra("cdDate");
			createdDate = data.getStringExtra("createdDate");
			getData(cdAccount, cdDate, createdDate);
			// Passing data on with RESULT_OK hands the edit result to whoever opened this screen
			// once it finishes.
			setResult(RESULT_OK, data);
		}
	}
}
