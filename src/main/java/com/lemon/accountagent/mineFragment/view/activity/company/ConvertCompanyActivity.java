/*
 * Lets the user pick and submit the company for the screen titled "转代账公司". The name field offers
 * server suggestions as the user types. Picking a suggestion fills in the credit code and the
 * registered address. Pressing save first checks on the server that the name exists, and only then
 * submits. After a successful submit it refreshes the stored permissions and approval flags, and
 * opens MyCompanyActivity. The view bindings use RxJava 1 (rx.*), while the delayed search uses
 * RxJava 2 (io.reactivex).
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

public class ConvertCompanyActivity extends BaseActivity implements AccItemClickListener.AccItemClickCallback {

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
    /**
     * Backing list shared with companyAdapter; getCompanyMsg clears and refills it in place on
     * each successful search response.
     */
    private List<CompanyBean> companyBeans;
    private AutoEditTextAdapter companyAdapter;

    /**
     * Holds at most one entry: the credit code of the last picked name suggestion, which the
     * companyCode dropdown can offer again.
     */
    private List<String> numBeans;
    private AutoStringAdapter numAdapter;
    private CompanyModel model;
    private int companyTag;
    private SelectAddressWindow window;
    /**
     * Set only by the region popup's selectId callback; the region text prefilled from the intent
     * leaves it null, so no location is sent unless the user picks one.
     */
    private String areaId;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("转代账公司");
        // The subscription made later in init() emits this prefilled text first, and isEditFirst
        // exists to swallow that emission instead of searching.
        companyName.setText(getIntent().getStringExtra("companyName"));
        companyPartTv.setText(getIntent().getStringExtra("addr"));
        addressEt.setText(getIntent().getStringExtra("address"));
        init();
    }

    private void init() {
        model = new CompanyModel();
        companyBeans = new ArrayList<>();
        companyAdapter = new AutoEditTextAdapter(companyBeans, ConvertCompanyActivity.this );
        // Fires after 300 ms with no further edits; the map throws the text away and the
        // subscriber rereads the field directly.
        RxTextView.textChanges(companyName).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CharSequence, Object>() {
                    @Override
                    public Object call(CharSequence charSequence) {
                        return null;
                    }
                }).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        String key = companyName.getText().toString().trim();
                        // A search needs at least two characters, e.g. "ab" searches while "a"
                        // only filters the existing suggestions. If the prefilled name had fewer
                        // than two characters, isEditFirst is still true and the first
                        // two-character input is skipped instead.
                        if (!TextUtils.isEmpty(key) && key.length() > 1) {
                            if (isEditFirst) {
                                isEditFirst = false;
                            } else {
                                changeSearch(key);
                            }

                        }
                        // Runs on every emission, including short keys, so the dropdown filter
                        // always matches the current text.
                        if (companyAdapter != null) {
                            companyAdapter.setSearchData(key);
                        }
                        // Keeps the cursor at the end after programmatic or filtered changes.
                        companyName.setSelection(companyName.getText().toString().length());
                    }
                });
        // Only the first click in any 5-second window is handled, so rapid taps cannot submit
        // twice. Save goes through the existence check, not straight to save().
        RxView.clicks(saveSTV)
        .throttleFirst(5000, TimeUnit.MILLISECONDS)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                companyExit();
            }
        });
        companyName.setAdapter(companyAdapter);
        // 只保留一个字符开始匹配，默认是2个
        companyName.setThreshold(1);
        // Tag 1 routes selections from this dropdown to the name branch of onItemClick; tag 2
        // below is for the code dropdown.
        companyName.setOnItemClickListener(new AccItemClickListener(1, this));

        numBeans = new ArrayList<>();
        numAdapter = new AutoStringAdapter(ConvertCompanyActivity.this, numBeans);
        companyCode.setAdapter(numAdapter);
        companyCode.setThreshold(1);
        companyCode.setOnItemClickListener(new AccItemClickListener(2, this));
    }

    /**
     * True until the first emission of two or more characters has been consumed.
     */
    private boolean isEditFirst = true;

    /**
     * Adds a 400 ms wait on an io thread on top of the 300 ms debounce, and queries only if the
     * field still equals s. For example, typing "abc" then "abcd" within 400 ms makes the "abc"
     * timer see "abcd" and skip its query.
     */
    private void changeSearch(final String s) {
        // 延迟0.4秒后，输入未变才发起查询
        Observable.timer(400, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        if (companyName != null && !TextUtils.isEmpty(s)) {
                            String query = companyName.getText().toString().trim();
                            if (s.equals(query)) {
                                getCompanyMsg(query);
                            }
                        }
                    }
                }).subscribe();
    }


    /**
     * Results arrive through onResponse, which parses the "obj" array into CompanyBeans. An empty
     * or null list clears the suggestions. A response without an "obj" array throws JSONException,
     * which is caught, so the previous suggestions stay.
     */
    public void getCompanyMsg(String s) {
        new CompanyModel().getList(presenter, s, this, new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean bean) {

            }

            @Override
            public void onResponse(Response response) {
                Log.e(TAG, "onResponse: " + response.get().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.get().toString());
                    JSONArray dateJson = jsonObject.getJSONArray("obj");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type List<CompanyBean>
                    // available to Gson at runtime.
                    List<CompanyBean> list = gson.fromJson(dateJson.toString(), new TypeToken<List<CompanyBean>>() {
                    }.getType());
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
            public void onFail(String s) {

            }
        });
    }
    /**
     * Tapping either field reopens its dropdown only when it has suggestions. Tapping the region
     * row opens a new address popup each time.
     */
    @OnClick({R.id.companyName, R.id.companyCode, R.id.company_part_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.companyName:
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
                // The popup reports the display text and the id separately: the text goes to
                // companyPartTv, and the id is kept in areaId for save().
                window = new SelectAddressWindow(this, new SelectAddressWindow.selectCallBack() {
                    @Override
                    public void selectAddress(String addr) {
                        companyPartTv.setText(addr);
                    }

                    @Override
                    public void selectId(String id) {
                        areaId = id;
                    }
                });
                window.
                show(companyPartLL);
                break;
        }
    }



    /**
     * Called only after companyExit confirms the name. The aaid comes from stored preferences,
     * defaulting to 0. Licence number, address and location are sent only when non-empty.
     */
    public void save() {
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            Toast.makeText(this, "公司名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        AddCompanyBean addCompanyBean = new AddCompanyBean();
        addCompanyBean.setAaId(SpUtils.getInt("aaid", 0));
        addCompanyBean.setCompanyName(companyName.getText().toString());
        if (!TextUtils.isEmpty(companyCode.getText().toString())) {
            addCompanyBean.setLicenseNo(companyCode.getText().toString());
        }

        if (!TextUtils.isEmpty(addressEt.getText().toString())) {
            addCompanyBean.setAddr(addressEt.getText().toString());
        }
        if (!TextUtils.isEmpty(areaId)) {
            addCompanyBean.setLocation(areaId);
        }
        model.userToCompany(presenter, this, addCompanyBean, new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean bean) {

            }

            @Override
            public void onResponse(Response response) {
                Log.e(TAG, "onResponse: " + response.get().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.get().toString());
                    // A "Data" object's AaId is stored before Success is checked, so it is saved
                    // even when the response reports failure.
                    if (jsonObject.optJSONObject("Data") != null) {
                        SpUtils.setInteger("aaid", jsonObject.optJSONObject("Data").optInt("AaId"));
                    }
                    // Only on success does it fetch the company info, which overwrites the stored
                    // aaid again with the company's value.
                    if (jsonObject.optBoolean("Success")) {
                        model.getCompanyMsg(presenter, ConvertCompanyActivity.this, new GetBeanListener<InitCompanyBean>() {
                            @Override
                            public void onSuccess(InitCompanyBean bean) {
                                SpUtils.setString("PermissionJson", GsonUtil.GsonString(bean.getData().getPermission()));
                                SpUtils.setInteger("aaid", bean.getData().getCompany().getAaId());
                                // The server sends these flags as ints; only the value 1 is stored
                                // as true.
                                SpUtils.setBoolen("ContractApprove", bean.getData().getArguments().getContractApprove() == 1);
                                SpUtils.setBoolen("ReceiptApprove", bean.getData().getArguments().getReceiptApprove() == 1);
                                // Result code 100 is reported to the caller before this screen
                                // hands over to MyCompanyActivity and finishes.
                                setResult(100);
                                startActivity(new Intent(ConvertCompanyActivity.this, MyCompanyActivity.class));
                                finish();
                            }

                            @Override
                            public void onResponse(Response response) {

                            }

                            @Override
                            public void onFail(String s) {

                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * Asks the server whether the typed name exists. save() runs only when the reply is a
     * CompanyExitsBean whose data is true; a false value shows a toast. Any other bean type leaves
     * the screen unchanged.
     */
    private void companyExit() {
        model.companyExit(presenter, this, companyName.getText().toString(), new GetBeanListener<BaseRootBean>() {
            @Override
            public void onSuccess(BaseRootBean bean) {
                if (bean instanceof CompanyExitsBean) {
                    if (((CompanyExitsBean) bean).isData()) {
                        save();
                    } else {
                        Toast.makeText(ConvertCompanyActivity.this, "找不到该公司，请输入正确的公司名称", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    /**
     * Tag 1 fills the name and credit code from the picked suggestion, then looks up its
     * registered address. Setting the name text also triggers the debounced text watcher, so a
     * fresh search for the picked name follows.
     */
    @Override
    public void onItemClick(int tag, AdapterView<?> parent, View view, int position, long id) {
        if (tag == 1) {
            CompanyBean bean = (CompanyBean) companyAdapter.getItem(position);
            if (bean != null) {
                String name = bean.getName();
                if (!TextUtils.isEmpty(name)) {
                    companyName.setText(name);
                    companyName.setSelection(companyName.getText().toString().length());
                    String code = bean.getCreditCode();
                    if (!TextUtils.isEmpty(code)) {
                        companyCode.setText(code);
                        // Replaces the code suggestions with just this code, so tapping
                        // companyCode can offer it again.
                        numBeans.clear();
                        numBeans.add(code);
                        numAdapter.setNewDataList(numBeans);
                    } else {
                        companyCode.setText("");
                    }
                    // The lookup runs with the credit code even when it was empty. The address is
                    // taken from "obj".regLocation, and the address field is cleared when that
                    // value is empty. A missing "obj" throws JSONException, which is caught, and
                    // the address is left as it was.
                    model.getListDetail(presenter, bean.getCreditCode(), this, new GetBeanListener() {
                        @Override
                        public void onSuccess(Object bean) {

                        }

                        @Override
                        public void onResponse(Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.get().toString());
                                JSONObject jsonObject1 = jsonObject.getJSONObject("obj");
                                String regLocation = jsonObject1.optString("regLocation");
                                if (TextUtils.isEmpty(regLocation)) {
                                    addressEt.setText("");
                                } else {
                                    addressEt.setText(regLocation);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String s) {

                        }
                    });
                }
            }
        } else if (tag == 2) {
            // Tag 2 copies the chosen code string from numAdapter back into the field.
            String code = (String) numAdapter.getItem(position);
            companyCode.setText(code);
        }

    }

}
