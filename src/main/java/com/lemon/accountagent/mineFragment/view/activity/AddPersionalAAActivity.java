/*
 * Screen for creating or editing a personal entry through CompanyModel. An intent extra "add"
 * equal to 1 selects edit mode; anything else, including a missing extra that defaults to 0,
 * selects create mode. A throttled save button opens a blocking progress dialog and then calls
 * update() or save(). On a reply whose "Success" field is true, each of these calls getCompanyMsg
 * and caches permissions and approval flags in SpUtils before finishing. Both callbacks dismiss
 * waitingDialog without a null check, so show() must run before either of them. Delete, switching
 * and address picking go through onViewClicked, and result code 100 tells the caller to refresh or
 * close.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.AddCompanyBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.CompanyModel;
import com.lemon.accountagent.mineFragment.view.SelectAddressWindow;
import com.lemon.accountagent.mineFragment.view.activity.company.ChangeCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.ConvertCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.EditCompanyActivity;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPersionalAAActivity extends BaseActivity {
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.company_part_tv)
    TextView companyPartTv;
    @Bind(R.id.address_ll)
    LinearLayout addressLl;
    @Bind(R.id.save_stv)
    SuperTextView saveStv;
    @Bind(R.id.change_stv)
    SuperTextView changeStv;
    @Bind(R.id.company_part_ll)
    LinearLayout companyPartLl;
    private SelectAddressWindow window;
    /**
     * Area code set by the address picker's selectId callback; it stays null until the user picks
     * an area in this session.
     */
    private String areaId;
    private int aaTag;
    /**
     * Blocking progress dialog built by show(); null until the first save tap, and replaced by a
     * new dialog on each tap that passes the throttle.
     */
    private Dialog waitingDialog;
    private CompanyModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new CompanyModel();
        // Edit mode pre-fills name and address from the intent and turns the subtitle into a
        // delete action. Create mode hides the switch button and makes the subtitle open
        // EditCompanyActivity instead.
        if (getIntent().getIntExtra("add", 0) == 1) {
            setTitle("编辑个人代账");
            setSubTitle("删除");
            nameEt.setText(getIntent().getStringExtra("name"));
            companyPartTv.setText(getIntent().getStringExtra("address"));
        } else {
            setTitle("新增个人代账");
            setSubTitle("代账公司");
            changeStv.setVisibility(View.GONE);
        }
        // throttleFirst passes the first tap and drops any taps in the next 5000 ms, so a double
        // tap cannot send two add or update requests. The dialog is shown before branching, so
        // every exit path below can dismiss it.
        RxView.clicks(saveStv)
                .throttleFirst(5000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    show();
                    if (getIntent().getIntExtra("add", 0) == 1) {
                        update();
                    } else {
                        save();
                    }
                });
    }

    private void show() {
        CommenDialog dialog1 = new CommenDialog(this,
                R.layout.dialog_progress_bar_without_text,
                R.style.progressbar);
        // The dialog's window is centered and its content is set to the progress-bar layout, then
        // it is kept in waitingDialog for the request callbacks to dismiss.
        Window window = dialog1.getDialog().getWindow();
        window.setGravity(17);
        window.setContentView(R.layout.dialog_progress_bar_without_text);
        waitingDialog = dialog1.getDialog();

        waitingDialog.show();
        // Non-cancelable, so back press cannot close the dialog while a request is pending; only
        // the callbacks dismiss it.
        waitingDialog.setCancelable(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_persional_aa;
    }

    @OnClick({R.id.company_part_ll, R.id.change_stv, R.id.public_sub_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_part_ll:
                // A new picker is built on every tap. Its two callbacks separately set the shown
                // address text and areaId, so the id sent by save() and update() comes only from
                // this picker.
                window = new SelectAddressWindow(this, new SelectAddressWindow.selectCallBack() {
                    @Override
                    public void selectAddress(String address) {
                        companyPartTv.setText(address);
                    }

                    @Override
                    public void selectId(String s) {
                        areaId = s;
                    }
                });
                window.show(companyPartLl);
                break;
            //切换代账
            case R.id.change_stv:
                // Request code 1000 pairs with onActivityResult, which also closes this screen
                // when the convert screen returns 100.
                startActivityForResult(new Intent(this, ConvertCompanyActivity.class)
                        .putExtra("companyName", getIntent().getStringExtra("name"))
                        .putExtra("address", getIntent().getStringExtra("address")), 1000);
                break;
            case R.id.public_sub_title:
                if (getIntent().getIntExtra("add", 0) == 1) {
                    // Only the right button calls delete(); the left and button callbacks do
                    // nothing, so cancelling leaves the screen as it was.
                    showSelect2("确定删除\"" + nameEt.getText().toString() + "\"吗？", "取消", "确定", 0, new DialogSelectCallback() {
                        @Override
                        public void selectLeft(int tag) {

                        }

                        @Override
                        public void selectRight(int tag) {
                            delete();
                        }

                        @Override
                        public void selectBtn(int tag) {
                        }
                    }, false);
                } else {
                    // In create mode the subtitle leaves this screen for EditCompanyActivity in
                    // add mode, and finish() removes this screen from the back stack.
                    startActivity(new Intent(this, EditCompanyActivity.class).putExtra("add", 1));
                    finish();
                }
                break;
        }
    }


    /**
     * location	编码（最小单位，街道）
     * addr	地址
     */
    public void save() {
        // This check runs after show() has already opened the dialog, so the early return must
        // dismiss it. The null check covers a call made before show().
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            return;
        }
        AddCompanyBean bean = new AddCompanyBean();
        bean.setCompanyName(nameEt.getText().toString());
        // Address text is sent only when the picker has set areaId, so text never chosen through
        // the picker is not sent.
        if (!TextUtils.isEmpty(areaId)) {
            bean.setAddr(companyPartTv.getText().toString());
        }
        // Marks the entry as personal; location carries areaId, which may be null.
        bean.setIsPersonal(1);
        bean.setLocation(areaId);
        // The result is handled in onResponse, which parses the raw JSON body itself; onSuccess is
        // left empty.
        model.addCompany(presenter, this, bean, new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean bean) {

            }

            @Override
            public void onResponse(Response<String> stringResponse) {
                Log.e(TAG, "onResponse: " + stringResponse.get().toString());
                try {
                    JSONObject object = new JSONObject(stringResponse.get().toString());
                    boolean isSuccess = object.optBoolean("Success");
                    if (isSuccess) {
                        // The new AaId is cached before getCompanyMsg is called. That call's
                        // onSuccess then overwrites it with the AaId of the company it returns.
                        SpUtils.setInteger("aaid", object.getJSONObject("Data").getInt("AaId"));
                        model.getCompanyMsg(presenter, AddPersionalAAActivity.this, new GetBeanListener<InitCompanyBean>() {
                            @Override
                            public void onSuccess(InitCompanyBean bean) {
                                SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean.getData().getPermission()));
                                SpUtils.setInteger("aaid", bean.getData().getCompany().getAaId());
                                // Approval settings are cached as booleans: a value of 1 becomes
                                // true, and any other value becomes false.
                                SpUtils.setBoolen("ContractApprove", bean.getData().getArguments().getContractApprove() == 1);
                                SpUtils.setBoolen("ReceiptApprove", bean.getData().getArguments().getReceiptApprove() == 1);

                                waitingDialog.dismiss();
                                // Result 100 tells the caller this screen is done, and
                                // PersonalAAActivity is opened in its place.
                                setResult(100);
                                startActivity(new Intent(AddPersionalAAActivity.this, PersonalAAActivity.class));
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                waitingDialog.dismiss();
                                Toast.makeText(AddPersionalAAActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(Response<String> stringResponse) {

                            }
                        });
                    } else {
                        // optBoolean yields false when "Success" is false or missing, so the
                        // server Message is toasted. optString gives an empty string if Message is
                        // absent.
                        waitingDialog.dismiss();
                        Toast.makeText(AddPersionalAAActivity.this, "" + object.optString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    waitingDialog.dismiss();
                }
            }

            @Override
            public void onFail(String error) {
                waitingDialog.dismiss();
                Toast.makeText(AddPersionalAAActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as save(), with these differences. It targets the record whose id is cached under
     * "aaid", sending 0 if none is stored. It sends the address whenever the shown text is
     * non-empty. On success it returns RESULT_OK without opening another screen or changing the
     * cached aaid.
     */
    public void update() {
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            return;
        }
        AddCompanyBean bean = new AddCompanyBean();
        bean.setCompanyName(nameEt.getText().toString());
        if (!TextUtils.isEmpty(companyPartTv.getText().toString())) {
            bean.setAddr(companyPartTv.getText().toString());
        }
        bean.setIsPersonal(1);
        // areaId is null unless the picker was used in this session, even when the address text
        // was pre-filled from the intent.
        bean.setLocation(areaId);
        bean.setAaId(SpUtils.getInt("aaid", 0));
        model.updateCompany(presenter, this, bean, new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean bean) {

            }

            @Override
            public void onResponse(Response<String> stringResponse) {
                Log.e(TAG, "onResponse: " + stringResponse.get().toString());
                try {
                    JSONObject object = new JSONObject(stringResponse.get().toString());
                    boolean isSuccess = object.optBoolean("Success");
                    if (isSuccess) {
                        model.getCompanyMsg(presenter, AddPersionalAAActivity.this, new GetBeanListener<InitCompanyBean>() {
                            @Override
                            public void onSuccess(InitCompanyBean bean) {
                                SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean.getData().getPermission()));
                                SpUtils.setBoolen("ContractApprove", bean.getData().getArguments().getContractApprove() == 1);
                                SpUtils.setBoolen("ReceiptApprove", bean.getData().getArguments().getReceiptApprove() == 1);

                                waitingDialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                waitingDialog.dismiss();
                                Toast.makeText(AddPersionalAAActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(Response<String> stringResponse) {

                            }
                        });
                    } else {
                        waitingDialog.dismiss();
                        Toast.makeText(AddPersionalAAActivity.this, "" + object.optString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    waitingDialog.dismiss();
                }
            }

            @Override
            public void onFail(String error) {
                waitingDialog.dismiss();
                Toast.makeText(AddPersionalAAActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the current record without showing the progress dialog; a failed request or a failed
     * follow-up lookup produces no visible message.
     */
    public void delete() {
        model.deleteCurrentCompany(presenter, this, new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean bean) {
            }

            @Override
            public void onResponse(Response<String> stringResponse) {
                Log.e(TAG, "onResponse: " + stringResponse.get().toString());
                try {
                    JSONObject object = new JSONObject(stringResponse.get().toString());
                    boolean isSuccess = object.optBoolean("Success");
                    if (isSuccess) {
                        // A Data value of "-1" sends the user to EditCompanyActivity in add mode
                        // and clears the cached permission and approval keys. Any other value is
                        // used below as the aaid to switch to.
                        if (object.optString("Data").equals("-1")) {
                            startActivity(new Intent(AddPersionalAAActivity.this, EditCompanyActivity.class)
                                    .putExtra("add", 1));
                            SpUtils.remove("PermissionJson");
                            SpUtils.remove("ContractApprove");
                            SpUtils.remove("ReceiptApprove");
                            setResult(100);
                            finish();
                        } else {
                            //需要查询公司ID
                            model.getCompanyMsg(presenter, AddPersionalAAActivity.this, new GetBeanListener<InitCompanyBean>() {
                                @Override
                                public void onSuccess(InitCompanyBean bean1) {
                                    SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean1.getData().getPermission()));
                                    SpUtils.setBoolen("ContractApprove", bean1.getData().getArguments().getContractApprove() == 1);
                                    SpUtils.setBoolen("ReceiptApprove", bean1.getData().getArguments().getReceiptApprove() == 1);

                                    // optInt converts the Data string, so "42" stores 42 and a
                                    // non-numeric value stores 0. It is written only after
                                    // getCompanyMsg succeeds.
                                    SpUtils.setInteger("aaid", object.optInt("Data"));
                                    startActivity(new Intent(AddPersionalAAActivity.this, ChangeCompanyActivity.class));
                                    setResult(100);
                                    finish();
                                }

                                @Override
                                public void onFail(String error1) {

                                }

                                @Override
                                public void onResponse(Response<String> stringResponse) {

                                }
                            });
                        }
                    } else {
                        Toast.makeText(AddPersionalAAActivity.this, "" + object.optString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 from request 1000, the convert screen, is passed upward, and it closes
        // this screen as well. Any other result leaves this screen open.
        if (requestCode == 1000 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }
}
