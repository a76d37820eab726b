/*
 * Shows the companies the user can switch to and switches the active company when a row is tapped.
 * The list is requested through ChangeCompanyModel on create and again on every resume, and
 * onSuccess refills the adapter. A tap shows a blocking progress dialog and calls changeCompany;
 * onResponse then stores the new id, loads that company's details through CompanyModel, saves
 * permissions and approval flags, posts an aaIdChange event on RxBus and finishes with RESULT_OK.
 * The sub-title button opens EditCompanyActivity, and its result code 100 is passed back up.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.adapter.ChangeCompanyAdapter;
import com.lemon.accountagent.mineFragment.bean.ChangeCompanyBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.ChangeCompanyModel;
import com.lemon.accountagent.mineFragment.model.CompanyModel;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCompanyActivity extends BaseActivity implements GetBeanListener<ChangeCompanyBean>, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.proBarLine)
    RelativeLayout proBarLine;
    private ChangeCompanyModel model;
    private CompanyModel modelTwo;
    /**
     * Taken from the tapped row and returned as the canView extra once the switch succeeds.
     */
    private boolean canView;
    /**
     * Set from the tapped row: 2 for personal rows, 1 otherwise; saved only after a successful
     * switch.
     */
    private int isCompany;
    private ChangeCompanyAdapter adapter;
    /**
     * Created by show() on each tap and dismissed on the success, failure and
     * unsuccessful-response paths.
     */
    private Dialog waitingDialog;
    /**
     * Backing rows for the adapter; onItemClick reads taps by position from this list.
     */
    private List<ChangeCompanyBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("新增");
        setTitle("切换公司");
        init();
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until a callback dismisses it.
     */
    private void show() {
        CommenDialog dialog = new CommenDialog(this, R.layout.dialog_progress_bar_without_text, R.style.progressbar);
        Window window = dialog.getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_progress_bar_without_text);
        waitingDialog = dialog.getDialog();
        waitingDialog.show();
        waitingDialog.setCancelable(false);
    }

    private void init() {
        model = new ChangeCompanyModel();
        modelTwo = new CompanyModel();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);

        adapter = new ChangeCompanyAdapter(list);
        adapter.setOnItemClickListener(this);
        recycleView.setAdapter(adapter);
        // onResume also calls getData, so on first start the list is requested twice.
        model.getData(presenter, this, this);
    }

    @OnClick({R.id.public_sub_title})
    public void onViewClicked() {
        // Request code 1000 is matched in onActivityResult; the add extra is read by the editor
        // screen.
        startActivityForResult(new Intent(this, EditCompanyActivity.class).putExtra("add", 1), 1000);
    }

    @Override
    public void onSuccess(ChangeCompanyBean bean) {
        proBarLine.setVisibility(View.GONE);
        // Refilling rather than replacing keeps positions from the adapter in step with this list.
        list.clear();
        list.addAll(bean.getData());
        adapter.setNewData(bean.getData());
    }

    @Override
    public void onFail(String des) {
        proBarLine.setVisibility(View.GONE);
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        Toast.makeText(this, des, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Response response) {
        try {
            JSONObject object = new JSONObject(response.get().toString());
            // A missing Success key reads as false and takes the else branch.
            boolean isSuccess = object.optBoolean("Success");
            if (isSuccess) {
                // The Data value is saved as aaid before the detail request, so that request runs
                // against the new company.
                SpUtils.setInteger("aaid", object.optInt("Data"));
                SpUtils.setInteger("isCompany", isCompany);
                modelTwo.getCompanyMsg(presenter, this, new GetBeanListener<InitCompanyBean>() {
                    @Override
                    public void onSuccess(InitCompanyBean bean) {
                        hindLoading();
                        SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean.getData().getPermission()));
                        // This value is overwritten at the end of the callback, so aaid finally
                        // holds the Data id from the switch response.
                        SpUtils.setInteger("aaid", bean.getData().getCompany().getAaId());
                        SpUtils.setBoolen("ContractApprove", bean.getData().getArguments().getContractApprove() == 1);
                        SpUtils.setBoolen("ReceiptApprove", bean.getData().getArguments().getReceiptApprove() == 1);
                        SpUtils.setBoolen("verified", bean.getData().getCompany().getVerified() == 1);
                        SpUtils.setInteger("aaid", object.optInt("Data"));
                        waitingDialog.dismiss();
                        // The new id is sent as a string, e.g. 42 becomes "42".
                        RxBus.get().post("aaIdChange", object.optInt("Data") + "");
                        setResult(RESULT_OK, new Intent().putExtra("hasChangeAA", true).putExtra("canView", canView));
                        ChangeCompanyActivity.this.finish();
                    }

                    @Override
                    public void onFail(String des) {
                        hindLoading();
                        waitingDialog.dismiss();
                        Toast.makeText(ChangeCompanyActivity.this, des, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Response response) {

                    }
                });
            } else {
                // An unsuccessful switch only closes the dialog; no message is shown and the
                // screen stays open.
                waitingDialog.dismiss();
            }
        } catch (JSONException e) {


        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: getIsPersonal() of 1 gives 2; 0 or any other value gives 1.
        isCompany = list.get(position).getIsPersonal() == 1 ? 2 : 1;
        show();
        model.changeCompany(presenter, list.get(position).getAaId(), this, this);
        // canView is read only later, in the detail-request success callback, when the result
        // intent is built.
        canView = list.get(position).isCanViewCompany();
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.getData(presenter, this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // Code 100 from the editor is forwarded with setResult(100), and this screen closes
            // along with it.
            if (resultCode == 100) {
                setResult(100);
                this.finish();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_company;
    }
}
