/*
 * Screen for creating a company or editing the current one, chosen by the integer extra "add": 0
 * or absent means edit with fields prefilled from the intent, and any other value means add.
 * Typing in the name field starts a delayed remote name search whose results fill the name
 * dropdown; picking a result fills the credit code and requests the registered address. The save
 * button shows a blocking progress dialog and asks the server whether the typed name exists, and
 * only then calls update() or save(); on success these refresh the stored permission and approval
 * settings before leaving. The subtitle button deletes the company in edit mode or opens the
 * personal-agency screen in add mode, and results go back to the caller as 100 or RESULT_OK. The
 * shared preference key "aaid" carries the current company id between these calls.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.adapter.AutoEditTextAdapter;
import com.lemon.accountagent.mineFragment.adapter.AutoStringAdapter;
import com.lemon.accountagent.mineFragment.bean.AddCompanyBean;
import com.lemon.accountagent.mineFragment.bean.CompanyExitsBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.controller.AccItemClickListener;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.CompanyModel;
import com.lemon.accountagent.mineFragment.view.SelectAddressWindow;
import com.lemon.accountagent.mineFragment.view.activity.AddPersionalAAActivity;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountset.bean.CompanyBean;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements AccItemClickCallback so both dropdowns report picks to onItemClick, told apart by the
 * class code given to each listener in init() (1 for the name list, 2 for the code list).
 */
public class EditCompanyActivity extends BaseActivity implements AccItemClickListener.AccItemClickCallback {
    @Bind(R.id.companyName)
    AutoCompleteTextView companyName;
    @Bind(R.id.companyCode)
    AutoCompleteTextView companyCode;
    @Bind(R.id.company_part_ll)
    LinearLayout companyPartLL;
    @Bind(R.id.company_part_tv)
    TextView companyPartTv;
    @Bind(R.id.address_et)
    EditText addressEt;
    @Bind(R.id.save_stv)
    SuperTextView saveSTV;
    private SelectAddressWindow window;
    private CompanyModel model;
    /**
     * Suggestions for the code field; only onItemClick fills it, with the picked company's credit
     * code, so it holds zero or one entry.
     */
    private List<String> numBeans;
    /**
     * Backing list handed to companyAdapter; getCompanyMsg clears and refills this same instance
     * rather than replacing it.
     */
    private List<CompanyBean> companyBeans;
    private AutoEditTextAdapter companyAdapter;
    private AutoStringAdapter numAdapter;
    private int companyTag;
    /**
     * Stays true until the first name text of two or more characters arrives, so that first value
     * starts no search; in edit mode a prefilled name of that length is this first value.
     */
    private boolean isEditFirst = true;
    /**
     * Progress dialog created by show() before each save attempt; the callbacks of companyExit(),
     * save() and update() dismiss it when they stop.
     */
    private Dialog waitingDialog;
    /**
     * Region id sent as the company location; set from the "locationId" extra in edit mode or by
     * the address picker, and null in add mode until a region is picked.
     */
    private String areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent "add" extra reads as 0, so edit mode is the default.
        if (getIntent().getIntExtra("add", 0) == 0) {
            setTitle("编辑公司信息");
            setSubTitle("删除");
            companyName.setText(getIntent().getStringExtra("companyName"));
            companyCode.setText(getIntent().getStringExtra("companyCode"));
            companyPartTv.setText(getIntent().getStringExtra("addr"));
            addressEt.setText(getIntent().getStringExtra("address"));
            // The int id is turned into a string, e.g. 310000 becomes "310000"; a missing extra
            // gives "0", which is non-empty and so is still sent as the location on update.
            areaId = getIntent().getIntExtra("locationId", 0) + "";
        } else {
            setTitle("新增公司");
            setSubTitle("个人代账");
        }
        // init() runs after the fields are prefilled, so the text watcher it subscribes receives
        // the prefilled name as its first value.
        init();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_edit_company;
    }

    private void init() {
        model = new CompanyModel();
        //设置公司输入自动提示框
        companyBeans = new ArrayList<>();
        companyAdapter = new AutoEditTextAdapter(companyBeans, this);
        // Each name change waits until typing pauses for 300 ms and is then handled on the main
        // thread; the mapped value is discarded because the subscriber reads the field directly.
        RxTextView.textChanges(companyName).debounce(300, TimeUnit.MILLISECONDS)//延时300ms
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理
                .map(new Func1<CharSequence, Object>() {
                    @Override
                    public Object call(CharSequence charSequence) {
                        return null;
                    }

                }).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                String search = companyName.getText().toString().trim();
                // One-character or empty text never starts a search, but the adapter's search text
                // below is still updated.
                if (!TextUtils.isEmpty(search) && search.length() > 1) {
                    if (isEditFirst) {
                        isEditFirst = false;
                    } else {
                        // Example: the text "AB" starts changeSearch("AB"); if the field holds
                        // "ABC" when that 400 ms timer ends, the "AB" lookup is dropped and only
                        // the later one runs.
                        changeSearch(search);
                    }
                }
                if (companyAdapter != null)
                    companyAdapter.setSearchData(search);
                // Keeps the cursor at the end after each handled change, including text set by
                // onItemClick.
                companyName.setSelection(companyName.getText().toString().length());
            }
        });
        // throttleFirst accepts one tap and ignores further taps for 5 seconds, so a double tap
        // sends one existence check.
        RxView.clicks(saveSTV).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The dialog must exist before companyExit(), because its callbacks and the save()
                // and update() calls they make dismiss waitingDialog.
                show();
                companyExit();
            }
        });
        companyName.setAdapter(companyAdapter);
        // Threshold 1 lets the dropdown filter from the first typed character, although remote
        // searches need two.
        companyName.setThreshold(1);
        // 1: company name list
        companyName.setOnItemClickListener(new AccItemClickListener(1, this));

        //设置统一社会信用代码、注册号或身份证
        numBeans = new ArrayList<>();
        numAdapter = new AutoStringAdapter(this, numBeans);
        companyCode.setAdapter(numAdapter);
        companyCode.setThreshold(1);
        // 2: company code list
        companyCode.setOnItemClickListener(new AccItemClickListener(2, EditCompanyActivity.this));
    }

    /**
     * Builds a centered progress dialog and stores it in waitingDialog, replacing any earlier one;
     * setCancelable(false) stops the back key from closing it while a request runs.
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

    /**
     * 输入完毕后
     */
    private void changeSearch(final String search) {
        // Waits another 400 ms on the io scheduler, then runs the lookup only if the field still
        // holds exactly this text, so searches overtaken by further typing are dropped; with the
        // 300 ms debounce a lookup starts about 700 ms after the last keystroke.
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (companyName != null && !TextUtils.isEmpty(search)) {
                            String text = companyName.getText().toString().trim();
                            if (search.equals(text)) {
                                getCompanyMsg(text);
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * 获取下拉公司列表数据
     */
    public void getCompanyMsg(final String search) {
        // Uses a fresh CompanyModel rather than the model field; results are handled in
        // onResponse, while onSuccess and onFail do nothing.
        new CompanyModel().getList(presenter, search, this, new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean baseRootBean) {
            }

            @Override
            public void onResponse(Response response) {
                Log.e(TAG, "onResponse: " + response.get().toString());
                try {
                    // The company list is the "obj" array of the raw JSON; a missing or non-array
                    // "obj" throws JSONException, which leaves the current list unchanged.
                    JSONArray array = new JSONObject(response.get().toString()).getJSONArray("obj");
                    List<CompanyBean> list = new Gson().fromJson(array.toString(), new TypeToken<List<CompanyBean>>() {
                    }.getType());
                    // Cleared before the refill, so an empty result empties the dropdown instead
                    // of keeping earlier names.
                    companyBeans.clear();
                    if (list != null && list.size() > 0) {
                        companyBeans.addAll(list);
                    }
                    companyAdapter.setNewDataList(companyBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @OnClick({R.id.companyName, R.id.companyCode, R.id.company_part_ll, R.id.public_sub_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.companyName:
                // Tapping a field reopens its dropdown only when its adapter already has entries.
                if (companyAdapter.getCount() > 0) {
                    companyName.showDropDown();
                }
                break;
            case R.id.companyCode:
                if (numAdapter.getCount() > 0) {
                    companyCode.showDropDown();
                }
                break;
            case R.id.company_part_ll:
                // A new address window is made on each tap; its callbacks set the shown region
                // text and the areaId used when saving.
                window = new SelectAddressWindow(this, new SelectAddressWindow.selectCallBack() {
                    @Override
                    public void selectAddress(String address) {
                        companyPartTv.setText(address);
                    }

                    @Override
                    public void selectId(String id) {
                        areaId = id;
                    }
                });
                window.show(companyPartLL);
                break;
            case R.id.public_sub_title:
                // Same mode test as onCreate: edit mode asks for confirmation and then deletes,
                // and add mode opens the personal-agency screen.
                if (getIntent().getIntExtra("add", 0) == 0) {
                    showSelect2("确定删除\"" + companyName.getText().toString() + "\"吗？", "取消", "确定", 0, new DialogSelectCallback() {
                        @Override
                        public void selectLeft(int pos) {

                        }

                        @Override
                        public void selectRight(int pos) {
                            delete();
                        }

                        @Override
                        public void selectBtn(int pos) {

                        }
                    }, false);
                } else {
                    // Request code 1000 is matched in onActivityResult, which closes this screen
                    // too when that screen returns 100.
                    startActivityForResult(new Intent(EditCompanyActivity.this, AddPersionalAAActivity.class), 1000);
                }
                break;
            default:
                break;
        }
    }

    //保存
    public void save() {
        // In this class it is reached from companyExit() only after the server confirmed the name;
        // the check uses the untrimmed text, so a name of only spaces passes.
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            Toast.makeText(EditCompanyActivity.this, "公司名称不能为空", Toast.LENGTH_SHORT).show();
            waitingDialog.dismiss();
            return;
        }

        final AddCompanyBean addCompanyBean = new AddCompanyBean();
        addCompanyBean.setCompanyName(companyName.getText().toString());
        // Optional fields are set only when non-empty, so a blank code, address or region is left
        // unset in the request.
        if (!TextUtils.isEmpty(companyCode.getText().toString()))
            addCompanyBean.setLicenseNo(companyCode.getText().toString());
        if (!TextUtils.isEmpty(addressEt.getText().toString()))
            addCompanyBean.setAddr(addressEt.getText().toString());
        if (!TextUtils.isEmpty(areaId))
            addCompanyBean.setLocation(areaId);
        model.addCompany(presenter, EditCompanyActivity.this, addCompanyBean, new GetBeanListener<BaseRootBean>() {

            @Override
            public void onSuccess(BaseRootBean baseRootBean) {

            }

            @Override
            public void onResponse(Response response) {
                Log.e(TAG, "onResponse: " + response.get().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.get().toString());
                    // Whenever a "Data" object is present, the returned AaId is stored as the
                    // current company before Success is checked.
                    JSONObject data = jsonObject.optJSONObject("Data");
                    if (data != null)
                        SpUtils.setInteger("aaid", data.optInt("AaId"));
                    if (jsonObject.optBoolean("Success")) {
                        // After a successful add, the company info is reloaded to store its
                        // permission JSON, id and approval flags, where a value of 1 becomes true
                        // and any other value false.
                        model.getCompanyMsg(presenter, EditCompanyActivity.this, new GetBeanListener<InitCompanyBean>() {
                            @Override
                            public void onResponse(Response response) {

                            }

                            @Override
                            public void onSuccess(InitCompanyBean initCompanyBean) {
                                SpUtils.setString("PermissionJson", GsonUtil.GsonString(initCompanyBean.getData().getPermission()));
                                SpUtils.setInteger("aaid", initCompanyBean.getData().getCompany().getAaId());
                                SpUtils.setBoolen("ContractApprove", initCompanyBean.getData().getArguments().getContractApprove() == 1);
                                SpUtils.setBoolen("ReceiptApprove", initCompanyBean.getData().getArguments().getReceiptApprove() == 1);
                                waitingDialog.dismiss();
                                // Result 100 tells the caller the company set changed;
                                // MyCompanyActivity is opened before this screen finishes.
                                setResult(100);
                                startActivity(new Intent(EditCompanyActivity.this, MyCompanyActivity.class));
                                finish();
                            }

                            @Override
                            public void onFail(String msg) {
                                waitingDialog.dismiss();
                                Toast.makeText(EditCompanyActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Success false: the dialog closes and the server's Message is shown.
                        waitingDialog.dismiss();
                        Toast.makeText(EditCompanyActivity.this, "" + jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable response: only the dialog is closed, with no toast.
                    waitingDialog.dismiss();
                }


            }

            @Override
            public void onFail(String msg) {
                waitingDialog.dismiss();
                Toast.makeText(EditCompanyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server whether a company with the typed name exists before anything is stored;
     * isData true lets the save go on, while false shows a not-found toast.
     */
    private void companyExit() {
        model.companyExit(presenter, this, companyName.getText().toString(), new GetBeanListener<BaseRootBean>() {

            @Override
            public void onSuccess(BaseRootBean baseRootBean) {
                // A result of any other type does nothing here.
                if (baseRootBean instanceof CompanyExitsBean) {
                    boolean isEdit = ((CompanyExitsBean) baseRootBean).isData();
                    if (isEdit) {
                        // The same "add" extra picks update() for edit mode and save() for add
                        // mode.
                        if (getIntent().getIntExtra("add", 0) == 0) {
                            update();
                        } else {
                            save();
                        }
                    } else {
                        waitingDialog.dismiss();
                        Toast.makeText(EditCompanyActivity.this, "找不到该公司，请输入正确的公司名称", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onFail(String msg) {
                waitingDialog.dismiss();
                Toast.makeText(EditCompanyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //修改公司
    public void update() {
        // Same validation and optional fields as save(), plus the company id read from the "aaid"
        // preference, 0 when none is stored.
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            Toast.makeText(EditCompanyActivity.this, "公司名称不能为空", Toast.LENGTH_SHORT).show();
            waitingDialog.dismiss();
            return;
        }
        final AddCompanyBean addCompanyBean = new AddCompanyBean();
        addCompanyBean.setCompanyName(companyName.getText().toString());
        if (!TextUtils.isEmpty(companyCode.getText().toString()))
            addCompanyBean.setLicenseNo(companyCode.getText().toString());
        if (!TextUtils.isEmpty(addressEt.getText().toString()))
            addCompanyBean.setAddr(addressEt.getText().toString());
        if (!TextUtils.isEmpty(areaId))
            addCompanyBean.setLocation(areaId);
        addCompanyBean.setAaId(SpUtils.getInt("aaid", 0));

        model.updateCompany(presenter, EditCompanyActivity.this, addCompanyBean, new GetBeanListener<BaseRootBean>() {

            @Override
            public void onSuccess(BaseRootBean baseRootBean) {

            }

            @Override
            public void onResponse(Response response) {
                Log.e(TAG, "onResponse: " + response.get().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.get().toString());
                    if (jsonObject.optBoolean("Success")) {

                        // On success the permission and approval settings are reloaded; unlike
                        // save(), the stored aaid is left unchanged and the result is RESULT_OK
                        // rather than 100.
                        model.getCompanyMsg(presenter, EditCompanyActivity.this, new GetBeanListener<InitCompanyBean>() {
                            @Override
                            public void onResponse(Response response) {

                            }

                            @Override
                            public void onSuccess(InitCompanyBean initCompanyBean) {
                                SpUtils.setString("PermissionJson", GsonUtil.GsonString(initCompanyBean.getData().getPermission()));
                                SpUtils.setBoolen("ContractApprove", initCompanyBean.getData().getArguments().getContractApprove() == 1);
                                SpUtils.setBoolen("ReceiptApprove", initCompanyBean.getData().getArguments().getReceiptApprove() == 1);
                                waitingDialog.dismiss();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFail(String msg) {
                                waitingDialog.dismiss();
                                Toast.makeText(EditCompanyActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        waitingDialog.dismiss();
                        Toast.makeText(EditCompanyActivity.this, "" + jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    waitingDialog.dismiss();
                }


            }

            @Override
            public void onFail(String msg) {
                waitingDialog.dismiss();
                Toast.makeText(EditCompanyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Deletes the current company with no progress dialog; the reply's "Data" decides where the
     * user goes next.
     */
    public void delete() {
        model.deleteCurrentCompany(presenter, this, new GetBeanListener<BaseRootBean>() {

            @Override
            public void onSuccess(BaseRootBean baseRootBean) {

            }

            @Override
            public void onResponse(Response response) {
                Log.e(TAG, "onResponse: " + response.get().toString());
                try {
                    // Final so the nested callback below can read Data.
                    final JSONObject jsonObject = new JSONObject(response.get().toString());
                    if (jsonObject.optBoolean("Success")) {
                        // Data "-1": the permission and approval preference keys are removed and
                        // this screen reopens in add mode (add=1). Any other value, e.g. "25", is
                        // stored as aaid 25 after the settings refresh, and the company switcher
                        // opens. A missing Data gives "" here and 0 from optInt.
                        if (jsonObject.optString("Data").equals("-1")) {
                            startActivity(new Intent(EditCompanyActivity.this, EditCompanyActivity.class).putExtra("add", 1));
                            SpUtils.remove("PermissionJson");
                            SpUtils.remove("ContractApprove");
                            SpUtils.remove("ReceiptApprove");
                            // Result 100 is returned in both branches to tell the caller the
                            // company set changed.
                            setResult(100);
                            finish();
                        } else {
                            model.getCompanyMsg(presenter, EditCompanyActivity.this, new GetBeanListener<InitCompanyBean>() {
                                @Override
                                public void onSuccess(InitCompanyBean initCompanyBean) {
                                    SpUtils.setString("PermissionJson", GsonUtil.GsonString(initCompanyBean.getData().getPermission()));
                                    SpUtils.setBoolen("ContractApprove", initCompanyBean.getData().getArguments().getContractApprove() == 1);
                                    SpUtils.setBoolen("ReceiptApprove", initCompanyBean.getData().getArguments().getReceiptApprove() == 1);
                                    SpUtils.setInteger("aaid", jsonObject.optInt("Data"));
                                    startActivity(new Intent(EditCompanyActivity.this, ChangeCompanyActivity.class));
                                    setResult(100);
                                    finish();
                                }

                                @Override
                                public void onResponse(Response response) {

                                }

                                @Override
                                public void onFail(String msg) {

                                }
                            });

                        }
                    } else
                        Toast.makeText(EditCompanyActivity.this, "" + jsonObject.optString("Message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Handles picks from both dropdowns; classCode 1 is the company-name list and 2 the code list,
     * as set in init().
     */
    @Override
    public void onItemClick(int classCode, AdapterView<?> parent, View view, int position, long id) {
        if (classCode == 1) {
            CompanyBean companyBean = (CompanyBean) companyAdapter.getItem(position);
            if (companyBean != null) {
                String name = companyBean.getName();
                if (!TextUtils.isEmpty(name)) {
                    // Setting the name also fires the text watcher from init(), which after its
                    // delays may start another name search for this text.
                    companyName.setText(name);
                    //保持光标在最后
                    companyName.setSelection(companyName.getText().toString().length());

                    String code = companyBean.getCreditCode();
                    if (!TextUtils.isEmpty(code)) {
                        // The picked credit code becomes the only code suggestion; when it is
                        // empty the field is cleared but earlier suggestions stay.
                        companyCode.setText(code);
                        numBeans.clear();
                        numBeans.add(code);
                        numAdapter.setNewDataList(numBeans);
                    } else
                        companyCode.setText("");

                    // Looks up the picked company by credit code to fill in the address; this call
                    // is made even when the code is empty.
                    model.getListDetail(presenter, companyBean.getCreditCode(), this, new GetBeanListener() {
                        @Override
                        public void onSuccess(Object o) {

                        }

                        @Override
                        public void onResponse(Response response) {
                            try {
                                JSONObject objs = new JSONObject(response.get().toString()).getJSONObject("obj");
                                // optString yields "" for a missing regLocation, so the address
                                // field is cleared rather than left with an earlier value.
                                String addr = objs.optString("regLocation");
                                Log.e(TAG, "onResponse: " + addr);
                                if (TextUtils.isEmpty(addr))
                                    addressEt.setText("");
                                else
                                    addressEt.setText(addr);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
                }
            }
        } else if (classCode == 2) {
            // The code list holds Strings, so the picked item is set directly.
            String num = (String) numAdapter.getItem(position);
            companyCode.setText(num);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 100 from request 1000 is forwarded, passing 100 back and closing this
        // screen; other results leave it open.
        if (requestCode == 1000 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }


}
