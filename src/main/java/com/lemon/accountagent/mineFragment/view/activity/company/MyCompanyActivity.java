/*
 * Shows the current company's details and lets the user edit them, verify the company, or switch
 * to another company. On creation, permission checks decide whether the edit and verify buttons
 * show, then refresh asks CompanyModel for the company data. Its success callback fills the text
 * views, stores the location id, re-decides the verify button, and saves the permission JSON and
 * approval flags through SpUtils. Results coming back from the switch screen (request 1000) and
 * the edit screen (request 1001) either reload the data, open the personal screen, or close this
 * activity.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.CompanyModel;
import com.lemon.accountagent.mineFragment.view.activity.PersonalAAActivity;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

public class MyCompanyActivity extends BaseActivity {

    private CompanyModel model;
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.company_code_tv)
    TextView companyCodeTv;
    @Bind(R.id.company_part_tv)
    TextView companyPartTv;
    @Bind(R.id.company_address_tv)
    TextView companyAddressTv;
    @Bind(R.id.confirm_stv)
    SuperTextView confirmStv;
    @Bind(R.id.edit_stv)
    SuperTextView editStv;
    @Bind(R.id.public_back)
    ImageButton publicBack;
    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.public_sub_btn_img)
    ImageView publicSubBtnImg;
    @Bind(R.id.public_title_rl)
    RelativeLayout publicTitleRl;
    /**
     * Set by each successful refresh; it keeps the int default 0 until the first response arrives,
     * so opening the edit screen before then passes 0.
     */
    private int locationId;
    @Override
    protected int getLayout() {
        return R.layout.activity_my_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的公司");
        setSubTitle("切换公司");
        init();
    }

    private void init() {
        model = new CompanyModel();
        // These visibilities are only the starting state; the refresh callback sets the verify
        // button again once the company's verification status is known.
        if (getPermission(Permission.Model.公司信息,Permission.Page.公司信息,Permission.Action.编辑)){
            editStv.setVisibility(View.VISIBLE);
        }else{
            editStv.setVisibility(View.GONE);
        }
        if (getPermission(Permission.Model.公司信息,Permission.Page.公司信息,Permission.Action.认证公司)){
            confirmStv.setVisibility(View.VISIBLE);
        }else{
            confirmStv.setVisibility(View.GONE);
        }
        refresh();
    }

    public void refresh(){
        // onFail and onResponse do nothing, so a failed load leaves the views showing whatever
        // text they had before.
        model.getCompanyMsg(presenter, this, new GetBeanListener<InitCompanyBean>() {
            @Override
            public void onSuccess(InitCompanyBean bean) {
                companyNameTv.setText(bean.getData().getCompany().getCompanyName());
                companyCodeTv.setText(bean.getData().getCompany().getLicenseNo());
                // TextUtils.isEmpty is true for both null and "", and either case writes "" so a
                // value left over from a previously shown company is cleared.
                if (!TextUtils.isEmpty(bean.getData().getCompany().getLocationName())){
                    companyPartTv.setText(bean.getData().getCompany().getLocationName());
                }else{
                    companyPartTv.setText("");
                }
                if (!TextUtils.isEmpty(bean.getData().getCompany().getAddr())){
                    companyAddressTv.setText(bean.getData().getCompany().getAddr());
                }else{
                    companyAddressTv.setText("");
                }
                locationId = bean.getData().getCompany().getLocation();
                // The verify button shows only for an unverified company when the user also holds
                // the verify permission; for example, verified 0 with the permission shows it,
                // while verified 1 hides it regardless of permission.
                if (bean.getData().getCompany().getVerified() == 1 || !getPermission(Permission.Model.公司信息,Permission.Page.公司信息,Permission.Action.认证公司)){
                    confirmStv.setVisibility(View.GONE);
                }else{
                    confirmStv.setVisibility(View.VISIBLE);
                }

                // Overwrites the stored permission set and both approval flags on every successful
                // load; each flag is true only when its server value is exactly 1.
                SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean.getData().getPermission()));
                SpUtils.setBoolen("ContractApprove",bean.getData().getArguments().getContractApprove() == 1);
                SpUtils.setBoolen("ReceiptApprove",bean.getData().getArguments().getReceiptApprove() == 1);

            }

            @Override
            public void onFail(String err) {

            }

            @Override
            public void onResponse(Response what) {

            }
        });
    }



    @OnClick({R.id.confirm_stv, R.id.edit_stv, R.id.public_sub_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_stv:
                startActivity(new Intent(this,CompanyCertificationActivity.class));
                break;
            case R.id.edit_stv:
                // The "address" extra carries the street address text, while "addr" carries the
                // location-name text. Both are read from the views as currently displayed.
                startActivityForResult(new Intent(this,EditCompanyActivity.class)
                                .putExtra("companyName",companyNameTv.getText().toString())
                                .putExtra("companyCode",companyCodeTv.getText().toString())
                                .putExtra("address",companyAddressTv.getText().toString())
                        .putExtra("locationId",locationId)
                        .putExtra("addr",companyPartTv.getText().toString())
                        ,1001);
                break;
            case R.id.public_sub_title:
                // The reply comes back in onActivityResult under request code 1000.
                startActivityForResult(new Intent(this,ChangeCompanyActivity.class),1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000){
            if (resultCode == RESULT_OK){
                // A missing canView extra counts as true, so the switch screen only needs to send
                // it when the new company cannot be viewed.
                if (data.getBooleanExtra("canView",true)) {
                    // A company account (isCompany == 1) reloads this screen in place; any other
                    // value opens PersonalAAActivity and closes this one.
                    if (SpUtils.getInt("isCompany", 0) == 1) {
                        refresh();
                    } else {
                        startActivity(new Intent(this, PersonalAAActivity.class));
                        finish();
                    }
                }else{
                    // Reports 1009 to whichever screen started this one, then closes.
                    setResult(1009);
                    finish();
                }
            }
            // Result code 100 from either child screen closes this screen without reloading.
            if (resultCode == 100){
                finish();
            }
        }
        if (requestCode == 1001){
            if (resultCode == RESULT_OK){
                refresh();
            }else if (resultCode == 100){
                finish();
            }
        }
    }
}
