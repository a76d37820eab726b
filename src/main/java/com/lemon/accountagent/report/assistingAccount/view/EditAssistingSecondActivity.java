/*
 * Screen for adding or editing one entry of an assisting-accounting category, made up of a code, a
 * name and a note. The "type" extra picks the mode: -1 means edit, with values prefilled from the
 * intent and a delete button shown; any other value means add, and the next code is requested from
 * the server. Saving is two requests in sequence: a code/name collision check, whose reply in
 * updateView decides whether to submit, ask the user or reject. For category ids 10001 and 10002,
 * the name field also runs a debounced company search that fills its dropdown; picking a company
 * stores its credit code in uscc, which is sent with the submit.
 */
package com.lemon.accountagent.report.assistingAccount.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.adapter.AutoEditTextAdapter;
import com.lemon.accountagent.mineFragment.bean.CompanySearchBean;
import com.lemon.accountagent.mineFragment.controller.AccItemClickListener;
import com.lemon.accountagent.report.assistingAccount.bean.AssistingDeleteBean;
import com.lemon.accountagent.report.assistingAccount.bean.AssistingExitBean;
import com.lemon.accountagent.report.assistingAccount.bean.AssistingNumBean;
import com.lemon.accountagent.report.assistingAccount.bean.AssistingSaveBean;
import com.lemon.accountagent.tools.AccountAutoTextWatcher;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.accountset.bean.CompanyBean;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAssistingSecondActivity extends BaseActivity implements
        AccountAutoTextWatcher.TextChangeCallback, View.OnFocusChangeListener, AccItemClickListener.AccItemClickCallback {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.coda)
    EditText codaET;
    @Bind(R.id.name)
    AutoCompleteTextView nameET;
    @Bind(R.id.bate)
    EditText bateET;
    @Bind(R.id.save)
    ZCButton save;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.codeName)
    TextView codeName;

    /**
     * -1 selects edit mode; any other value is the category type used for the MaxNumber, check and
     * submit requests in add mode.
     */
    private int type;
    /**
     * Code returned by MaxNumber. It stays null in edit mode unless such a reply arrives, and
     * getAssistingExit relies on that to choose which code to send.
     */
    private String numS;
    /**
     * nameData, msgData and numData keep the values sent to the collision check, so the later
     * submit sends exactly what was checked, not the fields' current text.
     */
    private String nameData;
    private String msgData;
    /**
     * Credit code of the chosen company; starts empty, is read from the intent in edit mode and is
     * overwritten by onItemClick.
     */
    private String uscc = "";
    private String numData;

    //从item条目中传输过来的值（当type=-1时，表明是编辑item条目跳转过来的,也就是存在三个变量）
    private int typeIdE;//辅助核算的typeId
    /**
     * Stays 0 in add mode; add-mode submits also pass 0 explicitly instead of this field.
     */
    private int aaeIdE;//某个核算类型中的某个项目的Id


    @Override
    protected int getLayout() {
        return R.layout.activity_edit_assisting_second;
    }

    //预设的自动补全类的adapter
    private AutoEditTextAdapter adapter2;

    //自动补全类外围的监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shared by the code and note fields, so every edit re-evaluates whether save is
            // enabled.
            jurdgeBtnUseful();
        }
    };

    /**
     * 初始化view
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Fields are filled before the text listeners are attached, so prefilling does not fire them;
     * edit mode therefore calls jurdgeBtnUseful itself. In add mode the code arrives later through
     * updateView, after the listeners exist, so the watcher updates the button then.
     */
    public void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        Log.e(TAG, "type: " + type);

        String name = intent.getStringExtra("name");
        if (type == -1) {
            //代表是编辑的跳转,初始化所有的变量的值
            String aaNum = intent.getStringExtra("AANum");

            typeIdE = intent.getIntExtra("typeId", 0);
            aaeIdE = intent.getIntExtra("AAEId", 0);
            String aaNoteE = intent.getStringExtra("Note");
            String aaNameE = intent.getStringExtra("AAName");


            uscc = intent.getStringExtra("uscc");

            this.title.setText("编辑" + name);
            codeName.setText(name + "编码");
            this.delete.setVisibility(View.VISIBLE);

            codaET.setText(aaNum + "");
            bateET.setText(aaNoteE);
            nameET.setText(aaNameE);

            // Puts the cursor after the prefilled code.
            codaET.setSelection(codaET.getText().toString().length());

            jurdgeBtnUseful();

        } else {
            // Asynchronous; the code field stays as laid out until the AssistingNumBean reply
            // fills it.
            getNowNum(type);

            this.title.setText("新增" + name);
            codeName.setText(name + "编码");
            this.delete.setVisibility(View.GONE);

            //代表是新增的跳转
            typeIdE = intent.getIntExtra("typeId", 0);
        }

        codaET.addTextChangedListener(textWatcher);
        // Watcher code 0 is the value onTextChanged tests to recognise name edits.
        nameET.addTextChangedListener(new AccountAutoTextWatcher(0, this));
        bateET.addTextChangedListener(textWatcher);

        // The adapter starts without data; it is filled by company search replies.
        adapter2 = new AutoEditTextAdapter(null, this);
        nameET.setAdapter(adapter2);
        // Lets the dropdown filter from the first typed character.
        nameET.setThreshold(1);
        nameET.setOnFocusChangeListener(this);
        // Selections come back to onItemClick with watcher code 1.
        nameET.setOnItemClickListener(new AccItemClickListener(1, this));
    }

    /**
     * 获取当前编号
     */
    private void getNowNum(int type) {

        // The category type goes in the query string; the reply is parsed as AssistingNumBean and
        // handled in updateView.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("api/AssistingAccounting/MaxNumber?type=" + type)
                .addHeader("Authorization", Methods.getToken(EditAssistingSecondActivity.this))
                .requestData(TAG, AssistingNumBean.class);
    }


    /**
     * 输入框底下的弹窗
     */
    @OnClick({R.id.name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name:
                // Opens the dropdown on tap only when the adapter already holds entries.
                if (adapter2.getCount() > 0)
                    nameET.showDropDown();
                break;
        }
    }

    /**
     * 判断编号或者名称是否已经被占用
     * 向后台发起请求
     */
    public void getAssistingExit(int type, String numS, String name, String note) {
        // Stored for the submit that updateView issues once the check reply arrives.
        this.numData = numS;
        this.nameData = name;
        this.msgData = note;


        BaseNetPresenter.Builder Aexit = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm);
        // Add mode checks the typed code with editType=Add. Edit mode prefers a server-issued numS
        // when one exists, otherwise the typed code. The name is URI-encoded; the code is only
        // trimmed.
        if (this.type != -1) {
            //是新增
            Aexit.POST("api/AssistingAccounting/CheckForEntry?type=" + type + "&num=" + numS.trim() + "&name=" + Uri.encode(name.trim()) + "&editType=Add");
        } else {
            if (this.numS != null) {
                Aexit.POST("api/AssistingAccounting/CheckForEntry?type=" + type + "&num=" + this.numS.trim() + "&name=" + Uri.encode(name.trim()) + "&editType=Edit");
            } else {
                //是编辑的跳转
                Aexit.POST("api/AssistingAccounting/CheckForEntry?type=" + type + "&num=" + numS.trim() + "&name=" + Uri.encode(name.trim()) + "&editType=Edit");
            }
        }

        Aexit
                .addHeader("Authorization", Methods.getToken(EditAssistingSecondActivity.this))
                .requestData(TAG, AssistingExitBean.class);
    }

    /**
     * 提交信息
     */
    public void submitAssisting(int type, int aaeId, String num, String name, String note) {

        BaseNetPresenter.Builder Asubmit = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm);
        if (this.type != -1) {
            // Add and Edit URLs differ only in editType. Name and note are URI-encoded, while num
            // and uscc are appended as they are.
            Asubmit.POST("api/AssistingAccounting/SubmitForEntry?type=" + type + "&aaeId=" + aaeId + "&num=" + num + "&name=" + Uri.encode(name) + "&note=" + Uri.encode(note) + "&editType=Add&uscc=" + uscc);
        } else {
            Asubmit.POST("api/AssistingAccounting/SubmitForEntry?type=" + type + "&aaeId=" + aaeId + "&num=" + num + "&name=" + Uri.encode(name) + "&note=" + Uri.encode(note) + "&editType=Edit&uscc=" + uscc);

        }

        Asubmit
                .addHeader("Authorization", Methods.getToken(EditAssistingSecondActivity.this))
                .requestData(TAG, AssistingSaveBean.class);
    }

    /**
     * 删除某项辅助核算项目
     */
    public void deleteAssisting(int type, int aaeId) {

        // Uses PUT rather than POST; the reply is parsed as AssistingDeleteBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .PUT("api/AssistingAccounting/DeleteForEntry?type=" + type + "&aaeId=" + aaeId)
                .addHeader("Authorization", Methods.getToken(EditAssistingSecondActivity.this))
                .requestData(TAG, AssistingDeleteBean.class);
    }


    @OnClick({R.id.delete, R.id.save, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The delete button is visible only in edit mode, so these ids come from the
                // intent.
                deleteAssisting(typeIdE, aaeIdE);
                break;
            case R.id.save:
                // Edit mode checks under typeIdE, add mode under type; both send the trimmed code
                // and the untrimmed name and note.
                if (type == -1) {
                    //编辑的跳转
                    getAssistingExit(typeIdE, codaET.getText().toString().trim(), nameET.getText().toString(), bateET.getText().toString());
                } else {
                    //新增的跳转
                    getAssistingExit(type, codaET.getText().toString().trim(), nameET.getText().toString(), bateET.getText().toString());
                }

                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onTextChanged(int watherCode, CharSequence s) {
        // Only watcher code 0, the name field, is handled here.
        if (watherCode == 0) {
            //企业信息
            if (typeIdE == 10001 || typeIdE == 10002) {
                String inputStr = s.toString().trim();
                // A search needs at least two characters, e.g. "a" sends nothing but "ab"
                // schedules a request; the adapter still receives the search text either way.
                if (!TextUtils.isEmpty(inputStr) && inputStr.length() > 1) {
                    loadCompany(inputStr);
                }
                if (adapter2 != null) {
                    adapter2.setSearchData(inputStr);
                }

            }
            jurdgeBtnUseful();
        }
    }

    /**
     * 判断按钮是否可用
     */
    private void jurdgeBtnUseful() {
        // The code is checked untrimmed but the name trimmed, so a code of " " counts as present
        // while a name of " " does not. Background, colour, enabled state, animation and elevation
        // switch together.
        if (codaET.getText().length() > 0 && nameET.getText().toString().trim().length() > 0) {
            save.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg_310));
            save.setTextColor(ContextCompat.getColor(this, R.color.white));
            save.setEnabled(true);
            save.setIsAnim(1);
            save.setElevation(5);
        } else {
            save.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg_310_gray));
            save.setTextColor(ContextCompat.getColor(this, R.color.colorSignBtnGray));
            save.setEnabled(false);
            save.setIsAnim(0);
            save.setElevation(0);
        }
    }

    /**
     * 加载选项
     *
     * @param s
     */
    private void loadCompany(String s) {
        // Removing the pending message debounces input: typing "ab" then "abc" within 400 ms
        // leaves one delayed message, for "abc".
        requestCompanyHandler.removeMessages(0);
        Message message = requestCompanyHandler.obtainMessage();
        message.obj = s;
        message.what = 0;
        requestCompanyHandler.sendMessageDelayed(message, 400);
    }

    private Handler requestCompanyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String s = (String) msg.obj;
                if (nameET != null && !TextUtils.isEmpty(s)) {
                    String query = nameET.getText().toString().trim();
                    // Sends the request only if the field still holds the text that was scheduled,
                    // dropping stale searches.
                    if (s.equals(query)) {
                        requestCompanyData(query);
                    }
                }
            }
        }
    };

    /**
     * 联网请求可选项
     *
     * @param query
     */
    private void requestCompanyData(String query) {
        // NotParse with no bean class sends the raw reply to updateRespone instead of updateView.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("CompanyInfo/GetCompanyList?companyName=" + Uri.encode(query) + "&module=1010")
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    /**
     * 联网成功的回调
     * 所有的网络请求结束后，可以通过此方法返回原始数据
     *
     * @param what
     * @param response
     */
    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        try {
            // Expects a JSON object whose "obj" array holds companies; a reply without it throws
            // JSONException, which is only printed, and the adapter keeps its previous list.
            JSONObject json = new JSONObject(response.get().toString());
            JSONArray jArray = json.getJSONArray("obj");
            List<CompanyBean> dataList = new Gson().fromJson(jArray.toString(), new TypeToken<List<CompanyBean>>() {
            }.getType());
            if (adapter2 != null) {
                adapter2.setNewDataList(dataList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据加载完成，开始刷新页面
     *
     * @param what     通过what，页面对数据进行归类
     * @param response
     */
    @Override
    public void updateView(int what, BaseRootBean response) {
        super.updateView(what, response);
        // Replies are told apart by bean class, each matching one request made by this screen.
        if (response instanceof CompanySearchBean) {
            /**
             * 查询企业信息
             */
            List<CompanyBean> objs = ((CompanySearchBean) response).getObj();
            if (adapter2 != null) {
                adapter2.setNewDataList(objs);
            }
        } else if (response instanceof AssistingNumBean) {
            /**
             * 获取当前编号
             */
            numS = ((AssistingNumBean) response).getResult();
            // A null or empty result clears the code field; either way the cursor moves to the
            // end.
            if (numS != null && numS.length() != 0) {
                codaET.setText(numS + "");
                codaET.setSelection(codaET.getText().toString().length());
            } else {
                codaET.setText("");
                codaET.setSelection(codaET.getText().toString().length());
            }

        } else if (response instanceof AssistingExitBean) {
            //在此接口中点击确定进行保存动作
            /**
             * 判定编号重复与否
             */
            String result = ((AssistingExitBean) response).getResult();
            // "y" means the code is already taken: add mode stops with a toast, while edit mode
            // submits anyway with the item's own ids. A null result does nothing.
            if (result != null) {
                if (result.equals("y")) {
                    if (type != -1) {
                        showShortToast("编号重复，请重新编号！");
                    } else {
                        //编辑的跳转
                        submitAssisting(typeIdE, aaeIdE, numData, nameData, msgData);
                    }
                } else {
                    // "n" means no clash; add mode submits with aaeId 0.
                    if (result.equals("n")) {
                        //没有重复的，是新增
                        if (type != -1) {
                            submitAssisting(type, 0, numData, nameData, msgData);
                        } else {
                            //编辑的跳转
                            submitAssisting(typeIdE, aaeIdE, numData, nameData, msgData);
                        }


                    }
                    // "name" means only the name clashes; confirming submits the stored values,
                    // cancelling just closes the dialog. Any other result string is ignored.
                    if (result.equals("name")) {
                        //有重复的名称
                        new AlertDialog.Builder(EditAssistingSecondActivity.this)
                                .setMessage("亲，此名称已存在，是否继续保存？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (type != -1) {
                                            submitAssisting(type, 0, numData, nameData, msgData);
                                        } else {
                                            //编辑的跳转
                                            submitAssisting(typeIdE, aaeIdE, numData, nameData, msgData);
                                        }
                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }
        } else if (response instanceof AssistingSaveBean) {
            /**
             * 保存辅助核算的返回的结果
             */
            String result = ((AssistingSaveBean) response).getResult();

            // On "true" the screen returns result code 1003 with extra type=1 and closes; "y" and
            // "n" only show a toast and keep the screen open.
            if ("true".equals(result)) {
                //保存成功
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                intent.putExtra("type", 1);
                setResult(1003, intent);
                finish();
            } else if ("y".equals(result)) {
                //编码重复
                Toast.makeText(this, "编码重复", Toast.LENGTH_SHORT).show();
            } else if ("n".equals(result)) {
                //保存失败
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof AssistingDeleteBean) {
            /**
             * 删除该项辅助核算的返回结果
             */
            String result = ((AssistingDeleteBean) response).getResult();
            // "true" returns the same 1003 result as a save and closes; "used" keeps the screen
            // open with a toast.
            if (result != null) {
                if (result.equals("true")) {
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(1003, intent);

                    finish();
                }
                if (result.equals("used")) {
                    Toast.makeText(this, "该辅助核算项目已被使用，无法删除", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only nameET registers this listener; gaining focus opens the dropdown if it has entries,
        // losing focus closes it.
        if (hasFocus) {
            if (v == nameET) {
                if (adapter2.getCount() > 0)
                    nameET.showDropDown();
            }
        } else {
            nameET.dismissDropDown();
        }
    }

    @Override
    public void onItemClick(int watherCode, AdapterView<?> parent, View view,
                            int position, long id) {
        // Reads the chosen company from the adapter by position; a null item changes nothing.
        CompanyBean item = (CompanyBean) adapter2
                .getItem(position);
        if (item != null) {
            String companyName = item.getName();
            // Saved even when the name is empty, so the next submit sends this credit code.
            uscc = item.getCreditCode();
            if (!TextUtils.isEmpty(companyName)) {
                nameET.setText(companyName);
                nameET.setSelection(companyName.length());
            }
        }
    }
}
