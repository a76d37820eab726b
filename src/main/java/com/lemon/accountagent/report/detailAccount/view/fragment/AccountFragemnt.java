/*
 * Shows a list of detail-account items in a ListView, with a "no message" label when the list is
 * null or empty. Items arrive through setData, which replaces the list and passes it to the
 * adapter. Tapping a row records usage in the local "detail" table, keyed by user serial, current
 * account set and the item's code. It bumps use_num and use_time when a row exists, or inserts one
 * with a count of 1. It then broadcasts a "refresh" action and opens SubsidiaryLedgerActivity for
 * that item.
 */
package com.lemon.accountagent.report.detailAccount.view.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.DetailAccountModel;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.report.accountBalanceSheet.view.SubsidiaryLedgerActivity;
import com.lemon.accountagent.report.detailAccount.adapter.DetailAccountAdapter;
import com.lemon.accountagent.report.detailAccount.db.DataBaseOpenHelper;
import com.lemon.accountagent.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountFragemnt extends Fragment {
    private static final String TAG = "zc-AccountFragemnt";

    private View view = null;
    @Bind(R.id.listView)
    ListView listView;
    private SharedPreferences shared = null;


    @Bind(R.id.noMessage)
    TextView noMessage;
    private BaseApplication application;
    private DetailAccountAdapter adapter;
    /**
     * Items behind the list and the click handler; null until setData runs, and rows are looked up
     * in it by list position.
     */
    private List<DetailAccountModel.ItemsBean> mData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_account, container, false);
        ButterKnife.bind(this, view);
        // The adapter starts with whatever mData holds at view creation; setData later calls
        // adapter.updateRes, so it relies on onCreateView having built the adapter.
        adapter = new DetailAccountAdapter(getContext(), mData, R.layout.item_detail_account);
        listView.setAdapter(adapter);
        setListener();
        // Supplies "usersn" for the click queries, defaulting to "1" when absent.
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        application = (BaseApplication) getActivity().getApplication();

        if (mData == null || mData.size() == 0) {
            noMessage.setVisibility(View.VISIBLE);
        } else {
            noMessage.setVisibility(View.GONE);
        }
        return view;
    }

    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> lists = new ArrayList<>();
                // An empty list is passed each time.
                DataBaseOpenHelper dataBaseOpenHelper = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, lists);
                // Every key value is bound as a string; currentASID and the code are joined with
                // "" to convert them.
                Cursor cursor = dataBaseOpenHelper.rawQuery("select * from detail where usersn=? and account_set_id=? and sub_id=?", new String[]{shared.getString("usersn", "1"), "" + application.currentASID, mData.get(position).getAsubCode() + ""});
                // Only the first matching row is read; moveToFirst is false when none exists.
                if (cursor.moveToFirst()) {
                    String useNum = cursor.getString(cursor.getColumnIndex("use_num"));
                    Log.e("db", "数据库结果:" + useNum);
                    ContentValues values = new ContentValues();
                    values.put("use_time", DateUtil.getStringToday());
                    // The stored count is read as text, parsed and incremented, so "4" becomes 5.
                    values.put("use_num", Integer.parseInt(useNum) + 1);
                    DataBaseOpenHelper dataBaseOpenHelper1 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, lists);
                    dataBaseOpenHelper1.update("detail", values, "usersn=? and account_set_id=? and sub_id=?", new String[]{shared.getString("usersn", "1"), "" + application.currentASID, mData.get(position).getAsubCode() + ""});
                } else {
                    // No row yet: insert one with today's date, a count of 1, the item name and
                    // its asub id in sub_id_two.
                    Log.e("db", "没有查到，开始创建数据");
                    ContentValues values = new ContentValues();
                    values.put("usersn", shared.getString("usersn", "1"));
                    values.put("account_set_id", application.currentASID);
                    values.put("sub_id", mData.get(position).getAsubCode());
                    values.put("sub_name", mData.get(position).getAsubName());
                    values.put("use_time", DateUtil.getStringToday());
                    values.put("use_num", 1);
                    values.put("sub_id_two",mData.get(position).getAsubId());
                    DataBaseOpenHelper dataBaseOpenHelper1 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, lists);
                    dataBaseOpenHelper1.insert("detail", values);
                }
                // Closed after either branch, before any navigation.
                cursor.close();
                Intent it=new Intent();
                // Any receiver registered for the "refresh" action can reload its usage data; it
                // is sent before the ledger opens.
                it.setAction("refresh");
                getActivity().sendBroadcast(it);
                Intent intent = new Intent(getActivity(),
                        SubsidiaryLedgerActivity.class);
                intent.putExtra("time", mData.get(position).getTitleText());
                // getEndKey is parsed as an int, so a non-numeric value throws
                // NumberFormatException and the ledger is not opened.
                intent.putExtra("firstKey", Integer.parseInt(mData.get(position).getEndKey()));
                intent.putExtra("secondKey", Integer.parseInt(mData.get(position).getEndKey()));
                intent.putExtra("ASUB_ID", mData.get(position).getAsubId());
                intent.putExtra("ASUB_CODE", mData.get(position).getAsubCode());
                // The title joins code and name with a space, e.g. code 1001 and name Cash give
                // "1001 Cash".
                intent.putExtra("title",mData.get(position).getAsubCode()+" "+mData.get(position).getAsubName());
                intent.putExtra("from",1);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; listView and noMessage must not be used after this.
        ButterKnife.unbind(this);
    }

    public void setData(List<DetailAccountModel.ItemsBean> data) {
        mData=data;
        if (data == null || data.size() == 0) {
           // noMessage can be null when called before the view is bound, so the label is only
           // updated when present.
           if(noMessage!=null){
               noMessage.setVisibility(View.VISIBLE);
           }
        } else {
            if(noMessage!=null){
                noMessage.setVisibility(View.GONE);
            }
        }
        adapter.updateRes(data);
    }
}
