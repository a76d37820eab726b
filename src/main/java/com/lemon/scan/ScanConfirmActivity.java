/*
 * Shows the result of a scanned QR code, passed in as the "confirmBean" intent extra, and lets the
 * user confirm or decline it. init picks the image, message and cancel-button visibility from the
 * bean's scanned state code, and closes the screen at once for a missing bean or an unknown state.
 * Confirming a pending (1010) scan sends a PUT for the model's guid. updateView then finishes with
 * RESULT_OK or shows a dialog whose button closes the screen. Cancel, the back arrow and the
 * system back key all go through clickBack, which sends a DELETE for a pending scan before
 * finishing.
 */
package com.lemon.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.lemon.invoice.beans.UserScanConfirmBean;

import org.json.JSONObject;

/**
 * 二维码扫码的操作确认
 */

public class ScanConfirmActivity extends BaseActivity implements DialogSelectCallback, View.OnClickListener {
    @Bind(R.id.scan_confirm_img)
    ImageView img;

    @Bind(R.id.scan_confirm_info)
    TextView info;

    @Bind(R.id.scan_confirm_btn)
    ZCButton confirmBtn;

    @Bind(R.id.scan_confirm_cancel)
    TextView cancelBtn;

    @Bind(R.id.public_back)
    View backView;

    private UserScanConfirmBean confirmBean;
    /**
     * Non-null whenever confirmBean's state is 1010, because init closes the screen for a 1010
     * bean without a model; onClick and clickBack rely on this to read the guid.
     */
    private UserScanConfirmBean.ModelBean modelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("扫码确认");
        // The binder leaves backView without a listener, so the activity registers itself; the tap
        // lands in onClick's public_back case.
        backView.setOnClickListener(this);
        Logger.i(TAG, "扫码确认");
        confirmBean = getIntent().getParcelableExtra("confirmBean");
        if (confirmBean == null) {
            Logger.i(TAG, "数据无效");
            // Returning after finish keeps the view setup below from running on a null bean.
            finish();
            return;
        }
        Logger.i(TAG, "设置数据");
        modelBean = confirmBean.getModel();
        // Only 1010 is a pending confirmation with a cancel option; 1020, 1030 and 9999 are end
        // states that show the second image and hide cancel.
        if (confirmBean.getScannedState() == 1010 && modelBean != null) {
            String operationTypeText = modelBean.getOperationTypeText();
            info.setText("" + operationTypeText);
            img.setImageResource(R.drawable.scan_confirm_img1);
            cancelBtn.setVisibility(View.VISIBLE);
        } else if (confirmBean.getScannedState() == 1020) {
            img.setImageResource(R.drawable.scan_confirm_img2);
            cancelBtn.setVisibility(View.GONE);
            info.setText("手机端登录的账号与电脑端不一致\n请切换账号后重新验证身份");
        } else if (confirmBean.getScannedState() == 1030) {
            img.setImageResource(R.drawable.scan_confirm_img2);
            cancelBtn.setVisibility(View.GONE);
            info.setText("二维码已过期，请刷新重试");
        } else if (confirmBean.getScannedState() == 9999) {
            img.setImageResource(R.drawable.scan_confirm_img2);
            cancelBtn.setVisibility(View.GONE);
            info.setText("操作异常，请稍候重试");
        } else {
            Logger.e(TAG, "未知情况，数据无效:" + GsonUtil.GsonString(confirmBean));
            finish();
            return;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_scan_confirm;
    }

    @Override
    @OnClick({R.id.scan_confirm_btn, R.id.scan_confirm_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_confirm_btn:
                if (confirmBean != null) {
                    // In the end states only the confirm button is visible, and it simply closes
                    // the screen.
                    if (confirmBean.getScannedState() == 1010) {
                        // The reply is parsed as UserScanConfirmBean and arrives in updateView on
                        // success or upDateFailure on error.
                        presenter.new Builder()
                                .BaseUrl(API.BaseURL_jm)
                                .PUT("api/AppConfirm?guid=" + modelBean.getGuid())
                                .addHeader("Authorization", Methods.getToken(this))
                                .requestData(TAG, UserScanConfirmBean.class);
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.scan_confirm_cancel:
            // Cancel and the back arrow share clickBack, so both decline a pending scan.
            case R.id.public_back:
                clickBack();
                break;
        }
    }

    @Override
    public void selectLeft(int state) {

    }

    @Override
    public void selectRight(int state) {

    }

    @Override
    public void selectBtn(int state) {
        // Every showMsg2 dialog in this class uses this single button, and it closes the screen
        // whatever state value (0, 1 or 2) was passed.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key also declines a pending scan instead of just leaving.
        clickBack();
    }

    private void clickBack() {
        if (confirmBean != null && confirmBean.getScannedState() == 1010) {
            // The DELETE is sent unparsed and is not awaited; finish runs straight after the
            // request is issued.
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_jm)
                    .DELETE("api/AppConfirm?guid=" + modelBean.getGuid())
                    .addHeader("Authorization", Methods.getToken(this))
                    .NotParse()
                    .requestData(TAG, null);
        }
        finish();
    }

    @Override
    public void updateView(int resultCode, BaseRootBean data) {
        super.updateView(resultCode, data);
        if (data instanceof UserScanConfirmBean) {
            UserScanConfirmBean scanBean = (UserScanConfirmBean) data;
            // 1010 in the reply means the confirmation was accepted, and RESULT_OK tells the
            // caller.
            if (scanBean.getScannedState() == 1010) {
                setResult(RESULT_OK);
                finish();
            } else if (scanBean.getScannedState() == 1020) {
                // The third argument tags the dialog, but selectBtn ignores it. Codes not listed
                // here leave the screen open with no message.
                showMsg2("手机端登录的账号与电脑端不一致 请切换账", "知道了", 0, this, false);
            } else if (scanBean.getScannedState() == 1030) {
                showMsg2("操作已过期，请重新扫码", "知道了", 1, this, false);
            } else if (scanBean.getScannedState() == 9999) {
                showMsg2("操作异常，请稍候重试", "知道了", 2, this, false);
            }
        }
    }

    @Override
    public void upDateFailure(int requestCode, Class cls, JSONObject json, String errorMsg) {
        super.upDateFailure(requestCode, cls, json, errorMsg);
        // Only failures of the confirm request raise a dialog.
        if (cls == UserScanConfirmBean.class) {
            showMsg2("操作异常，请稍候重试", "知道了", 2, this, false);
        }
    }
}
