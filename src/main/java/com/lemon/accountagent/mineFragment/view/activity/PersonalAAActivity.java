/*
 * Shows the current company's name, address and verification state, and links to screens for
 * switching, certifying and editing that company. `refresh` fetches the data through
 * `CompanyModel`, fills the views and stores the returned permissions and approval flags in
 * `SpUtils` for other code to read. `onActivityResult` matches each child screen's request code,
 * 1000 or 1001, and then refreshes this screen, finishes it or hands off to `MyCompanyActivity`.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.CompanyModel;
import com.lemon.accountagent.mineFragment.view.activity.company.ChangeCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.CompanyCertificationActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.MyCompanyActivity;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

public class PersonalAAActivity extends BaseActivity {

    @Bind(R.id.company_name_tv)
    TextView companyNameTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.confirm_stv)
    SuperTextView confirmStv;
    @Bind(R.id.edit_stv)
    SuperTextView editStv;
    private CompanyModel model;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_aa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人代账");
        setSubTitle("切换公司");
        init();
    }

    private void init() {
        model = new CompanyModel();
        // The edit button appears only when the company-info edit permission check passes;
        // otherwise it is removed from the layout with `GONE`.
        if (getPermission(Permission.Model.公司信息, Permission.Page.公司信息, Permission.Action.编辑)) {
            editStv.setVisibility(View.VISIBLE);
        } else {
            editStv.setVisibility(View.GONE);
        }

        refresh();
    }

    /**
     * Called on start and after a successful switch or edit. Only `onSuccess` acts, so a failed
     * request leaves the views showing their previous values.
     */
    public void refresh() {
        model.getCompanyMsg(presenter, this, new GetBeanListener<InitCompanyBean>() {
            @Override
            public void onSuccess(InitCompanyBean bean) {
                companyNameTv.setText(bean.getData().getCompany().getCompanyName());
                // An empty location clears the address field, so an address from a previously
                // shown company does not linger.
                if (!TextUtils.isEmpty(bean.getData().getCompany().getLocationName()))
                    addressTv.setText(bean.getData().getCompany().getLocationName());
                else
                    addressTv.setText("");
                //1-已认证
                if (bean.getData().getCompany().getVerified() == 1) {
                    // Only a verified value of 1 hides the certification button; any other value,
                    // such as 0, shows it.
                    confirmStv.setVisibility(View.GONE);
                } else {
                    confirmStv.setVisibility(View.VISIBLE);
                }


                // Stores the permission data as a JSON string and each approval flag as a boolean,
                // which is true only when the server value equals 1.
                SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean.getData().getPermission()));
                SpUtils.setBoolen("ContractApprove",bean.getData().getArguments().getContractApprove()==1);
                SpUtils.setBoolen("ReceiptApprove",bean.getData().getArguments().getReceiptApprove()==1);
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }


    @OnClick({R.id.public_sub_title, R.id.confirm_stv, R.id.edit_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_sub_title:
                startActivityForResult(new Intent(this, ChangeCompanyActivity.class)
                        .putExtra("add", 1), 1000);
                break;
            case R.id.confirm_stv:
                startActivity(new Intent(this, CompanyCertificationActivity.class));
                break;
            case R.id.edit_stv:
                // Sends the names currently on screen as prefill values, so the address may be an
                // empty string when no location was returned.
                startActivityForResult(new Intent(this, AddPersionalAAActivity.class)
                                .putExtra("add", 1)
                                .putExtra("name", companyNameTv.getText().toString())
                                .putExtra("address", addressTv.getText().toString())
                        , 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // A null result Intent is replaced with an empty one, so the extras fall back to their
            // defaults: `canView` true and `hasChangeAA` false. For example, a cancel with no data
            // does nothing.
            if (data == null) data = new Intent();
            if (data.getBooleanExtra("canView", true)) {
                if (resultCode == RESULT_OK && data.getBooleanExtra("hasChangeAA", false)) {
                    // When the stored `isCompany` value is 1, this screen is replaced by
                    // `MyCompanyActivity`; otherwise it reloads in place.
                    if (SpUtils.getInt("isCompany",0)==1){
                        Intent intent = new Intent(this, MyCompanyActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        refresh();
                    }
                }
            }else {
                // When `canView` is false, result code 1009 is passed back to this screen's caller
                // and the screen closes.
                setResult(1009);
                finish();
            }
        }
        if (requestCode == 1001) {
            if (resultCode== RESULT_OK){
                refresh();
            }else if (resultCode==100){
                finish();
            }
        }
    }
}
