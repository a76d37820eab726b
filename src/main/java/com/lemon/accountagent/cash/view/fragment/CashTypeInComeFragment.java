/*
 * Shows and manages the list of cash types stored under key 10050. On view creation it builds the
 * adapter and loads up to 3000 rows through the presenter, and updateView hands the returned rows
 * to the adapter. Tapping a row opens the edit screen. Tapping add first asks the server for a
 * number, and updateRespone then opens the add screen. Both screens use request code 1000, and a
 * result code of 1000 reloads the list. The host activity drives edit mode through
 * CashTypeInterface: edit() creates editList, selections fill it with checked rows, and deleteData
 * sends their sub keys and reloads on success.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.CashTypeAdapter;
import com.lemon.accountagent.cash.bean.CashTypeModel;
import com.lemon.accountagent.cash.myInterface.CashTypeInterface;
import com.lemon.accountagent.cash.view.activity.CashAddTypeActivity;
import com.lemon.accountagent.cash.view.activity.CashEditTypeActivity;
import com.lemon.accountagent.cash.view.activity.CashTypeSettingActivity;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashTypeInComeFragment extends BaseCashTypeFragment implements CashTypeInterface {
    private static final String TAG = "CashTypeInComeFragment";
    @Bind(R.id.listView)
    ListView listView;
    private CashTypeAdapter adapter;
    private List<CashTypeModel> models;
    /**
     * Current rows shown by the adapter; replaced wholesale each time updateView receives a
     * successful result.
     */
    private List<CashTypeModel.ResultBean.RowsBean> list;
    /**
     * Rows picked for deletion; created in edit(), so the selection and delete methods expect
     * edit() to have run first.
     */
    private List<CashTypeModel.ResultBean.RowsBean> editList;
    /**
     * Request id returned for the add-button lookup, matched in updateRespone to recognise its
     * reply.
     */
    private int tag;
    private int addTag;
    @Bind(R.id.addType)
    ZCButton addType;
    private SharedPreferences shared = null;

    public CashTypeInComeFragment() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These preferences supply the token_type prefix used in the Authorization header by add
        // and deleteData.
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        init();
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new CashTypeAdapter(getContext(), list, R.layout.item_cash_type_layout);
        adapter.setListener(CashTypeInComeFragment.this);
        // The adapter keeps the first empty list; rows reach it only through updateRes calls made
        // later.
        list = new ArrayList<>();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CashEditTypeActivity.class);
                intent.putExtra("type", 1);
                // Position indexes the current list, which matches what the adapter last received
                // through updateRes.
                intent.putExtra("no", list.get(position).getVALUE1());
                intent.putExtra("name", list.get(position).getVALUE2());
                // Sends the same 10050 key that the add and delete requests use, so the edit
                // screen works on this list's types.
                intent.putExtra("typeModel", 10050);
                intent.putExtra("subKey", list.get(position).getSUBKEY());
                startActivityForResult(intent, 1000);
            }
        });
        getData();

    }

    public void getData() {
        // A single request for page 1 with a page size of 3000; no further pages are fetched.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("IEType/GetIETypeList")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .put("PageIndex", 1)
                .put("PageCount", 3000)
                .requestData(TAG, CashTypeModel.class);
    }

    @Override
    public void updateView(int tag, BaseRootBean res) {
        super.updateView(tag, res);
        if (res instanceof CashTypeModel) {
            CashTypeModel cashTypeModel = (CashTypeModel) res;
            if (cashTypeModel.isSucceed()) {
                List<CashTypeModel.ResultBean> result = cashTypeModel.getResult();
                if (result != null && result.size() > 0) {
                    // Only the first result's rows are used; a failed or empty result leaves the
                    // shown list unchanged.
                    list = result.get(0).getRows();
                    adapter.updateRes(list);
                }
            }
        }
    }

    public void addD(String name) {
        // Presenter variant of add; NotParse with no model class means no parsed bean is produced
        // for updateView.
        addTag = presenter.new Builder()
                .BaseUrl(API.HomeHeaderUrl + API.addIncomePayData)
                .POST("")
                .put("Value1", "")
                .put("Value2", name)
                .put("EditType", 0)
                .put("MainKey", 10050)
                .put("SubKey", "")
                .addHeader("Authorization", Methods.getToken(getActivity()))
                .NotParse()
                .requestData(TAG, null);
    }

    public void add(String name) {
        String url = API.HomeHeaderUrl + API.addIncomePayData;
        // Header value is the stored token type, a space, then the token returned by refreshToken.
        String authorization = shared.getString("token_type", null) + " "
                + Methods.refreshToken(getActivity());
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.addHeader("Authorization", authorization);
        // Account ids come from SpUtils and are sent as 0 when nothing is stored.
        request.addHeader("AsId", "" + SpUtils.getInt("AsId", 0));
        request.addHeader("aaid", "" + SpUtils.getInt("aaid", 0));
        request.add("Value1", "");
        request.add("Value2", name);
        request.add("EditType", 0);
        request.add("MainKey", 10050);
        request.add("SubKey", "");
        // On success the list is reloaded so the new type shows up.
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "onSucceed: " + response.get());
                getData();
            }
        });
    }

    /**
     * 删除附加数据
     */
    public void deleteData() {
        String url = API.HomeHeaderUrl + API.deleteIncomePayData;
        String authorization = shared.getString("token_type", null) + " "
                + Methods.refreshToken(getActivity());
        StringRequest request = new StringRequest(url, RequestMethod.DELETE);
        request.addHeader("Authorization", authorization);
        request.addHeader("AsId", "" + SpUtils.getInt("AsId", 0));
        request.addHeader("aaid", "" + SpUtils.getInt("aaid", 0));
        // With no rows selected nothing is sent.
        if (editList != null && editList.size() != 0) {
            String[] strings = new String[editList.size()];
            Log.e(TAG, "deleteData: " + editList.size());
            for (int i = 0; i < editList.size(); i++) {
//向数组中添加元素
                strings[i] = editList.get(i).getSUBKEY();
            }
            // Body is a JSON array of the selected rows' sub keys; e.g. two checked rows give a
            // two-element array.
            request.setDefineRequestBodyForJson(GsonUtil.GsonString(strings));
            Log.e(TAG, "deleteData: " + GsonUtil.GsonString(strings));
            request.add("ieTypes", 10050);
            CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    super.onSucceed(what, response);
                    Log.e(TAG, "onSucceed: " + response.get());
                    // The reply can arrive after onDestroyView has unbound addType or after the
                    // fragment has detached, leaving nothing to update.
                    if (addType == null || getActivity() == null) {
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // optBoolean yields false when the key is missing, so such a reply takes
                        // the toast branch; optString gives an empty message if "msg" is absent.
                        boolean succeed = jsonObject.optBoolean("succeed");
                        if (succeed) {
                            getData();
                            // The cast needs the host to be CashTypeSettingActivity; clearEdit
                            // ends its edit state after the reload is started.
                            addType.setVisibility(View.VISIBLE);
                            ((CashTypeSettingActivity) getActivity()).clearEdit();
                        } else {
                            Toast.makeText(getContext(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_type_in_come;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs the generated binder's unbind, which nulls listView and addType.
        ButterKnife.unbind(this);
    }

    @Override
    public void clearAllHostory() {
        // Copies every current row into the selection, so the delete that follows targets all
        // types in the list.
        editList.clear();
        for (int i = 0; i < list.size(); i++) {
            editList.add(list.get(i));
        }
        deleteData();
    }

    @Override
    public void selectAll() {
        // All rows are flagged for editing and checked, and the selection then holds the same row
        // objects as list.
        editList.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit(true);
                list.get(i).setChecked(true);
            }
            editList.addAll(list);
            adapter.updateRes(list);
        }
    }

    @Override
    public void selectNull() {
        // Empties the selection and unchecks every row while keeping the rows in edit mode.
        editList.clear();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit(true);
                list.get(i).setChecked(false);
            }
            adapter.updateRes(list);
        }
    }

    @Override
    public void delete() {
        deleteData();
    }

    @Override
    public void edit() {
        // Hides add while editing and starts a fresh empty selection; existing checked flags are
        // not reset here.
        addType.setVisibility(View.GONE);
        editList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit(true);
            }
            adapter.updateRes(list);
        }
    }

    @Override
    public void cancel() {
        // Clears edit and check flags but leaves editList as it is; the next edit() replaces it
        // anyway.
        addType.setVisibility(View.VISIBLE);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setEdit(false);
                list.get(i).setChecked(false);
            }
            adapter.updateRes(list);
        }
    }

    @Override
    public boolean hasData() {
        // Null and empty lists both count as having no data.
        if (list == null || list.size() == 0) {

            return false;
        }
        return true;
    }

    @Override
    public void getPosition(int posi, boolean check) {
        // Updates the tapped row's flag and redraws before the selection is rebuilt below.
        list.get(posi).setChecked(check);
        adapter.updateRes(list);
        if (list != null) {
            Log.e(TAG, "getPosition: " + list.size() + "  " + posi);
            list.get(posi).setChecked(check);
        }
        // The selection is rebuilt from scratch on every tap, not patched, so it always mirrors
        // the checked flags.
        if (editList != null && editList.size() != 0) {
            editList.clear();
        }
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).isChecked()) {
                editList.add(list.get(a));
            }
        }
        if (editList != null) {
            if (editList.size() != 0) {
                // Tells the host (any checked, all checked): e.g. 5 rows with 2 checked gives
                // (true, false), all 5 give (true, true), none gives (false, false).
                if (editList.size() == list.size()) {
                    ((CashTypeSettingActivity) getActivity()).fragmentSelectItem(true, true);
                } else {
                    ((CashTypeSettingActivity) getActivity()).fragmentSelectItem(true, false);
                }
            } else {
                ((CashTypeSettingActivity) getActivity()).fragmentSelectItem(false, false);
            }
        }

    }

    @OnClick(R.id.addType)
    public void onViewClicked() {
        // Stores the request id so updateRespone can pick out this reply among other raw
        // responses.
        tag = presenter.new Builder().BaseUrl(API.BaseURL_jm)
                .GET("api/CashierIEType?type=10050")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int tag, Response res) {
        super.updateRespone(tag, res);
        // Raw responses with any other id are ignored here.
        if (tag == this.tag) {
            //收入
            try {
                JSONObject data = new JSONObject(res.get().toString());
                // getString throws when "No" is missing; the exception is caught below and no
                // screen is opened.
                String no = data.getString("No");
                Intent intent = new Intent(getActivity(), CashAddTypeActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("no", no);
                intent.putExtra("typeModel", 10050);
                // Same request code as the edit screen, so both come back through
                // onActivityResult.
                startActivityForResult(intent, 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + " " + resultCode);
        // Only the result code is checked, so either screen returning 1000 reloads the list,
        // whatever the request code.
        if (resultCode == 1000) {
            getData();
        }
    }
}
