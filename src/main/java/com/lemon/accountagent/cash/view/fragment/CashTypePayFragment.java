/*
 * Shows the pay-side cash types (server type code 10060) and lets the user add, edit and delete
 * them. Rows come from a presenter POST whose parsed reply arrives in updateView. Tapping a row or
 * the add button opens the edit or add activity, and a returned result code 1000 reloads the list.
 * The host CashTypeSettingActivity drives edit mode through the CashTypeInterface methods. edit()
 * must run first to create editList; the selection callbacks fill it, and deleteData() sends its
 * sub keys as a DELETE through CallServer.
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

public class CashTypePayFragment extends BaseCashTypeFragment implements CashTypeInterface {

    private static final String TAG = "CashTypePayFragment";
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.addType)
    ZCButton addType;
    private CashTypeAdapter adapter;
    /**
     * Rows currently shown and the source for every selection pass; each successful load replaces
     * it, and updateRes is what hands the new list to the adapter.
     */
    private List<CashTypeModel.ResultBean.RowsBean> list;
    /**
     * Rows marked for deletion; null until edit() runs, and clearAllHostory and getPosition add to
     * it without a null guard, so edit mode must start first.
     */
    private List<CashTypeModel.ResultBean.RowsBean> editList;
/**
 * Request id of the add-button GET, matched in updateRespone; 0 until the button is first pressed.
 */
private int tag;
    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_type_in_come;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化配置
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        init();
    }

    /**
     * Supplies the "token_type" prefix of the Authorization header in deleteData and add; null
     * until onViewCreated runs.
     */
    private SharedPreferences shared = null;

    /**
     * 初始化
     */
    private void init() {

        list = new ArrayList<>();
        // The adapter keeps the list it is given here; later rows reach it only through updateRes
        // after updateView replaces the field.
        adapter = new CashTypeAdapter(getContext(), list, R.layout.item_cash_type_layout);
        adapter.setListener(this);
        list = new ArrayList<>();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CashEditTypeActivity.class);
                intent.putExtra("type", 2);
                // The extras identify the row by VALUE1, VALUE2 and SUBKEY; type 2 and typeModel
                // 10060 are the same fixed values the add flow sends.
                intent.putExtra("no", list.get(position).getVALUE1());
                intent.putExtra("name", list.get(position).getVALUE2());
                intent.putExtra("typeModel", 10060);
                intent.putExtra("subKey", list.get(position).getSUBKEY());
                startActivityForResult(intent,1000);
            }
        });

        getData();
    }

    /**
     * 网络加载数据
     */
    public void getData() {
        // PageIndex 1 with PageCount 3000 asks for all types on one page; the parsed CashTypeModel
        // comes back in updateView under TAG.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("IEType/GetIETypeList")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .put("PageIndex", 1)
                .put("PageCount", 3000)
                .requestData(TAG, CashTypeModel.class);

    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof CashTypeModel) {
            CashTypeModel model = (CashTypeModel) bean;
            if (model.isSucceed()) {
                List<CashTypeModel.ResultBean> rows = model.getResult();
                if (rows == null) return;
                // Only the second result entry feeds this fragment; with fewer than two entries
                // the current list stays as it was.
                if (rows.size() > 1) {
                    list = rows.get(1).getRows();
                    adapter.updateRes(list);
                }
            }
        }
    }
    // 删除数据
    public void deleteData(){
        String url= API.HomeHeaderUrl+ API.deleteIncomePayData;
        String toke= shared.getString("token_type", null);

        // Authorization is built as "<token_type> <refreshed token>".
        String token= toke+" "+ Methods.refreshToken(getActivity());
        StringRequest request=new StringRequest(url, RequestMethod.DELETE);
        request.addHeader("Authorization", token);
        // AsId and aaid fall back to 0 when not stored.
        request.addHeader("AsId","" + SpUtils.getInt("AsId",0));
        request.addHeader("aaid","" + SpUtils.getInt("aaid",0));
        // With nothing selected the request is built but never sent, so no server call happens.
        if (editList==null||editList.size()==0)return;
        String[] subKeys = new String[editList.size()];
        Log.e(TAG, "deleteData: "+editList.size() );
        for (int i = 0; i < editList.size(); i++) {
            subKeys[i]=editList.get(i).getSUBKEY();
        }
        // The body is a JSON array of sub keys, e.g. rows with sub keys "a" and "b" give
        // ["a","b"]; ieTypes 10060 goes as a separate parameter.
        request.setDefineRequestBodyForJson(GsonUtil.GsonString(subKeys));
        Log.e(TAG, "deleteData: "+GsonUtil.GsonString(subKeys) );
       request.add("ieTypes",10060);
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "onSucceed: "+ response.get());
                try {
                    JSONObject jsonObject=new JSONObject(response.get());
                    // After onDestroyView, ButterKnife has cleared addType, and a detached
                    // fragment has no activity; in either case the reply is dropped.
                    if (addType == null || getActivity() == null) return;
                    // On success: reload, show the add button again and let the activity leave
                    // edit mode; otherwise the server's "msg" is toasted.
                    if (jsonObject.optBoolean("succeed")){
                        getData();
                        addType.setVisibility(View.VISIBLE);
                        ((CashTypeSettingActivity)getActivity()).clearEdit();

                    }else {
                        Toast.makeText(getContext(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, which the delete callback checks before touching them.
        ButterKnife.unbind(this);

    }
// 清空

    @Override
    public void clearAllHostory() {
        // Deletes every row by copying all of list into editList and reusing deleteData; edit()
        // must have created editList.
        editList.clear();
        for (int i = 0; i < list.size(); i++) {
            editList.add(list.get(i));
        }
        deleteData();
    }

    @Override
    public void selectAll() {
        // Checks every row in edit mode and makes editList the full list, so a following delete()
        // removes all of them.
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
        // Keeps edit mode but unchecks every row and empties editList, so a following delete()
        // sends nothing.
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

        // Sends whatever editList holds; an empty or null editList means no request.
        deleteData();
    }

    @Override
    public void edit() {
        // Hides the add button while editing and starts a fresh editList; this is what makes the
        // selection methods usable.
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
        // Leaves edit mode and unchecks all rows; editList keeps its contents until the next
        // edit() or selection change.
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

        // False for both a null and an empty list.
        return !(list == null || list.size() == 0);
    }

    @Override
    public void getPosition(int poistion, boolean ischecked) {

        // Adapter callback for one row's checkbox; editList is then rebuilt from every checked row
        // rather than patched, so it always matches the flags.
        list.get(poistion).setChecked(ischecked);
        adapter.updateRes(list);
        if (list != null) {
            Log.e(TAG, "getPosition: " + list.size() + "  " + poistion);
            list.get(poistion).setChecked(ischecked);
        }

        if (editList!=null&&editList.size()!=0){
            editList.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()){
                editList.add(list.get(i));
            }
        }
        // Reports (anySelected, allSelected) to the host: with 5 rows, 2 checked gives
        // (true,false), 5 checked gives (true,true), none gives (false,false).
        if (editList!=null){
            if  ( editList.size()!=0){
                if (editList.size()==list.size()){
                    ((CashTypeSettingActivity)getActivity()).fragmentSelectItem(true,true);
                }else {
                    ((CashTypeSettingActivity)getActivity()).fragmentSelectItem(true,false);
                }
            }else {
                ((CashTypeSettingActivity)getActivity()).fragmentSelectItem(false,false);
            }
        }
    }
// 添加数据
    public void add(String name){
        // Creates a pay type called name with empty Value1 and SubKey, EditType 0 and MainKey
        // 10060; any success reply reloads the list without reading the body.
        String url= API.HomeHeaderUrl+ API.addIncomePayData;
        String toke= shared.getString("token_type", null);

        String token= toke+" "+ Methods.refreshToken(getActivity());
        StringRequest request=new StringRequest(url, RequestMethod.POST);
        request.addHeader("Authorization", token);
        request.addHeader("AsId","" + SpUtils.getInt("AsId",0));
        request.addHeader("aaid","" + SpUtils.getInt("aaid",0));

        request.add("Value1","");
        request.add("Value2",name);
        request.add("EditType",0);
        request.add("MainKey",10060);
        request.add("SubKey","");
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "onSucceed: "+ response.get());
                getData();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }
        });
    }


    @OnClick(R.id.addType)
    public void onViewClicked() {
       // The GET reply is left unparsed (NotParse), and its request id is kept in tag so
       // updateRespone can pick it out.
       tag= presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CashierIEType?type=10060")
               .addHeader("Authorization", Methods.getToken(getContext()))
               .NotParse()
               .requestData(TAG,null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        if (what==tag){
            try {

                // The reply's "No" field is passed to the add screen; if it is missing, getString
                // throws, the catch only logs it, and no screen opens.
                JSONObject jsonObject=new JSONObject(response.get().toString());
                String no = jsonObject.getString("No");
                Intent intent=new Intent(getActivity(),CashAddTypeActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("no",no);
                intent.putExtra("typeModel",10060);
                startActivityForResult(intent,1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: "+requestCode+" "+resultCode );
        // Only resultCode 1000 triggers a reload; requestCode is not checked, so the edit and add
        // screens share this path.
        if (resultCode==1000){
            getData();
        }
    }
}
