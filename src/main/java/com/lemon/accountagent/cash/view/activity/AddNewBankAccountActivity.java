/*
 * Form screen that creates a bank account. onCreate reads the intent extras into the fields and
 * prefills the code. The user then picks a currency and an accounting subject through child
 * screens whose results land in onActivityResult, which sets Currency and asubId. save validates
 * the form and posts it with those values, and updateView handles the reply: on success it returns
 * result 1000 and closes, otherwise it shows a message and stays open for another try.
 * getIntentData touches bound views, so they must already be bound when super.onCreate returns.
 */
package com.lemon.accountagent.cash.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.SelectAsubActivity;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.AccountNewBean;
import com.lemon.accountagent.cash.util.JsonUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;

import java.lang.reflect.Type;

/**
 * 新增银行账户
 */
public class AddNewBankAccountActivity extends BaseActivity {
	/**
	 * Tag passed with the submit request so its reply can be matched to this screen.
	 */
	private static final String TAG = "AddNewCashAccActivity";
	/**
	 * Request code for the subject picker; onActivityResult branches on resultCode, not on this
	 * value.
	 */
	private static final int SELECT_ASUB = 17;
	@Bind(R.id.delete)
	TextView delete;
	@Bind(R.id.top)
	RelativeLayout top;
	@Bind(R.id.oneText)
	TextView oneText;
	@Bind(R.id.nextImg)
	ImageView nextImg;
	@Bind(R.id.accounting_subject)
	TextView accountingSubject;
	@Bind(R.id.ac_No)
	EditText acNo;
	@Bind(R.id.ac_name)
	EditText acName;
	@Bind(R.id.InitAmount)
	EditText InitAmount;
	@Bind(R.id.save)
	ZCButton save;
	@Bind(R.id.bank_name)
	EditText bankName;
	@Bind(R.id.currencyName)
	TextView currencyName;
	@Bind(R.id.nextImgOne)
	ImageView nextImgOne;
	@Bind(R.id.nextImgOneR)
	RelativeLayout nextImgOneR;
	@Bind(R.id.nextImgTwoR)
	RelativeLayout nextImgTwoR;
	/**
	 * type and acc_id come from the intent (-1 when absent) and are only forwarded to the subject
	 * picker as AccountStandard and asid.
	 */
	private int type;
	private int acc_id;
	/**
	 * -1 means no subject chosen yet; save then sends an empty string for Asub.
	 */
	private int asubId = -1;
	/**
	 * Currency id sent by save; it stays 1 until the currency picker returns, and becomes -1 if
	 * that result carries no id.
	 */
	private int Currency = 1;
	private String No;
	private SharedPreferences shared;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same preferences file that onActivityResult reads the chosen subject from under the key
		// selectAsub.
		shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
		getIntentData();
	}

	private void getIntentData() {
		Intent intent = getIntent();
		type = intent.getIntExtra("type", -1);
		acc_id = intent.getIntExtra("acc_id", -1);
		// The delete action is hidden because this screen only creates accounts.
		delete.setVisibility(View.GONE);
		No = intent.getStringExtra("No");
		// With no "No" extra this passes null, which a TextView shows as empty, so the code check
		// in save then stops the submit.
		acNo.setText(No);
		acName.requestFocus();
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	/**
	 * Only code and name are required; a value of spaces counts as filled. Example: InitAmount
	 * left empty is sent as "0", while "12.5" is sent unchanged.
	 */
	public void save() {
		if (acNo.getText().toString().length() == 0) {
			showShortToast("请输入编码");
			return;
		}
		if (acName.getText().toString().length() == 0) {
			showShortToast("请输入名称");
			return;
		}
		presenter.new Builder()
				.BaseUrl(API.BaseURL_jm)
				.POST("CDAccount/Submit")
				.addHeader("Authorization", Methods.getToken(this))
				.put("Ac_Type", 1020)
				.put("Ac_Id", "")
				.put("Ac_No", acNo.getText().toString())
				.put("Bank_Account",
						bankName.getText().toString().length() == 0 ? ""
								: bankName.getText().toString())
				.put("Ac_Name", acName.getText().toString())
				.put("Currency", Currency)
				.put("InitAmount",
						InitAmount.getText().toString().length() == 0 ? "0"
								: ("" + InitAmount.getText().toString()))
				.put("Asub", asubId == -1 ? "" : asubId).put("EditType", 0)
				.requestData(TAG, AccountNewBean.class);
	}

	@Override
	public void updateView(int reqId, BaseRootBean bean) {
		super.updateView(reqId, bean);
		// Replies of other bean types are left to the base class.
		if (bean instanceof AccountNewBean) {
			AccountNewBean mBean = (AccountNewBean) bean;
			if (mBean.isSucceed()) {
				setResult(1000);
				finish();
			} else {
				// A server message is preferred; the fixed fallback toast shows only when the
				// message is null or empty.
				String msg = mBean.getMsg();
				if (!TextUtils.isEmpty(msg))
					showShortToast(msg);
				else
					showShortToast("创建失败！");
			}
		}
	}

	@OnClick({ R.id.back, R.id.nextImgOneR, R.id.nextImgTwoR, R.id.save })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.save:
			save();
			break;
		case R.id.nextImgOneR:

			Intent intent2 = new Intent(this, CurrencyActivity.class);
			intent2.putExtra("from", 2);
			// The currency picker is recognised on return by resultCode 100, not by this request
			// code.
			startActivityForResult(intent2, 1000);
			break;
		case R.id.nextImgTwoR:
			Intent intent3 = new Intent(this, SelectAsubActivity.class);
			intent3.putExtra("AccountStandard", type);
			intent3.putExtra("asid", acc_id);
			startActivityForResult(intent3, SELECT_ASUB);

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are told apart by resultCode only: 100 carries a currency name and id, RESULT_OK
		// means a subject was stored in preferences.
		if (resultCode == 100) {
			currencyName.setText("" + data.getStringExtra("name"));
			Currency = data.getIntExtra("id", -1);
		} else if (resultCode == RESULT_OK) {
			String str = shared.getString("selectAsub", null);
			Type type = new TypeToken<AsubItems>() {
			}.getType();
			// When no subject was stored, str is null, Gson returns null, and the existing subject
			// text and asubId stay as they were.
			AsubItems asubItems = JsonUtils.gson.fromJson(str, type);
			// The text colour changes even when nothing was parsed.
			accountingSubject.setTextColor(ContextCompat.getColor(this, R.color.colorText));
			if (asubItems != null) {
				accountingSubject.setText(asubItems.getAsubName());
				asubId = asubItems.getAsubId();
			}
		}
	}

	@Override
	protected int getLayout() {
		// Layout whose ids the view binder looks up.
		return R.layout.activity_add_new_bank_account;
	}

}
