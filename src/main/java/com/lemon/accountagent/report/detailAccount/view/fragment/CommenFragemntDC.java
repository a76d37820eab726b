/*
 * Shows up to ten detail subjects this user has opened in the current account set, read from a
 * local usage table ordered by use count and then last use time. onCreate caches the preferences
 * and application object that every query needs for the user serial and account set id.
 * onCreateView binds the views, registers a receiver for the "refresh" action, loads the list and
 * attaches the click handler. A click records the use in the same table, broadcasts "refresh" so
 * the receiver reloads the reordered list, and opens SubsidiaryLedgerActivity for that subject.
 * The receiver is unregistered when the view is destroyed.
 */
package com.lemon.accountagent.report.detailAccount.view.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * 常用明细科目列表，按使用次数和使用时间排序
 */

public class CommenFragemntDC extends Fragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.noMessage)
    TextView noMessage;
    private View view = null;

    /**
     * Source of the stored "usersn"; every query here falls back to "1" when it is absent.
     */
    private SharedPreferences shared = null;
    private BaseApplication application;
    private DetailAccountAdapter adapter;
    /**
     * Rows currently shown; refresh replaces it with a new list each time, and the click handler
     * indexes it by list position, so it must match what the adapter holds.
     */
    List<DetailAccountModel.ItemsBean> data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView runs, because refresh and the click handler both read
        // these two fields.
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        application = (BaseApplication) getActivity().getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("db", "onCreateView: ");
        view = inflater.inflate(R.layout.fragment_detail_account, container, false);
        data = new ArrayList<>();
        // Binding must come before refresh and setListener, since both use listView.
        ButterKnife.bind(this, view);
        // Paired with the unregistration in onDestroyView, so each created view registers the
        // receiver once.
        registerBroast();
        refresh();
        setListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("db", "onAttach: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("db", "onPause: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("db", "onPause: ");
    }

    /**
     * The filter matches the "refresh" action, so the broadcast this fragment sends after a click
     * also reaches its own receiver.
     */
    public void registerBroast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * Created with the fragment, so it already exists when registerBroast runs; every matching
     * broadcast reloads the list from the database.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };


    public void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> list = new ArrayList<>();
                DataBaseOpenHelper dataBaseOpenHelper = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, new ArrayList<>());
                //分别查询使用 使用时间 使用次数；
                Cursor cursor = dataBaseOpenHelper.rawQuery("select * from detail where usersn=? and account_set_id=? and sub_id=?", new String[]{shared.getString("usersn", "1"), application.currentASID + "", data.get(position).getAsubCode() + ""});
                // Usage is keyed by user serial, account set id and subject code. A found row gets
                // use_num raised by one and use_time set to today, so a stored "4" becomes 5. A
                // missing row is inserted with use_num 1. parseInt throws NumberFormatException if
                // use_num is not an integer.
                if (cursor.moveToFirst()) {
                    String num = cursor.getString(cursor.getColumnIndex("use_num"));
                    Log.e("db", "\u6570\u636e\u5e93\u7ed3\u679c:" + num);
                    ContentValues cv = new ContentValues();
                    cv.put("use_time", DateUtil.getStringToday());
                    cv.put("use_num", Integer.parseInt(num) + 1);

                    DataBaseOpenHelper dataBaseOpenHelper1 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, list);
                    dataBaseOpenHelper1.update("detail", cv, "usersn=? and account_set_id=? and sub_id=?", new String[]{shared.getString("usersn", "1"), application.currentASID + "", data.get(position).getAsubCode() + ""});
                } else {//未查到
                    Log.e("db", "\u6ca1\u6709\u67e5\u5230\uff0c\u5f00\u59cb\u521b\u5efa\u6570\u636e");
                    ContentValues cv = new ContentValues();
                    cv.put("usersn", shared.getString("usersn", "1"));
                    cv.put("account_set_id", application.currentASID);
                    cv.put("sub_id", data.get(position).getAsubCode());
                    cv.put("sub_name", data.get(position).getAsubName());
                    cv.put("use_time", DateUtil.getStringToday());
                    cv.put("sub_id_two", data.get(position).getAsubId());
                    cv.put("use_num", 1);
                    DataBaseOpenHelper dataBaseOpenHelper2 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, list);
                    dataBaseOpenHelper2.insert("detail", cv);
                }
                // Closed after either branch, since both paths leave the cursor open.
                cursor.close();

                // Triggers this fragment's receiver, which re-queries, so the clicked subject
                // moves up once its new count passes others.
                Intent refresh = new Intent();
                refresh.setAction("refresh");
                getActivity().sendBroadcast(refresh);

                // Both period keys are the current account set's end time, so the ledger opens on
                // that one period; "from" is 1 and the request code is 100.
                Intent intent = new Intent(getActivity(), SubsidiaryLedgerActivity.class);
                intent.putExtra("time", application.timeText);
                intent.putExtra("firstKey", application.currentASEndTime);
                intent.putExtra("secondKey", application.currentASEndTime);
                intent.putExtra("ASUB_ID", data.get(position).getAsubId());
                intent.putExtra("ASUB_CODE", data.get(position).getAsubCode());
                intent.putExtra("title", data.get(position).getAsubCode() + " " + data.get(position).getAsubName());
                intent.putExtra("from", 1);
                startActivityForResult(intent, 100);
            }
        });

    }

    /**
     * Rebuilds data from at most ten rows (limit 0,10), highest use_num first and, on equal
     * counts, larger use_time first. For example, counts 7, 7 and 3 list as the more recent 7, the
     * older 7, then 3.
     */
    private void refresh() {
        data = new ArrayList<>();
        DataBaseOpenHelper dataBaseOpenHelper1 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, new ArrayList<>());
        Cursor cursor = dataBaseOpenHelper1.rawQuery("select * from detail  where usersn=? and account_set_id=? order by use_num DESC,use_time DESC limit 0,10", new String[]{shared.getString("usersn", "1"), application.currentASID + ""});
        // moveToFirst reads the first row and the loop reads the rest. On an empty cursor both
        // calls return false and data stays empty.
        if (cursor.moveToFirst()) {
            String subName = cursor.getString(cursor.getColumnIndex("sub_name"));
            String useNum = cursor.getString(cursor.getColumnIndex("use_num"));
            String useTime = cursor.getString(cursor.getColumnIndex("use_time"));
            String subId = cursor.getString(cursor.getColumnIndex("sub_id"));
            String subIdTwo = cursor.getString(cursor.getColumnIndex("sub_id_two"));
            DetailAccountModel.ItemsBean itemsBean2 = new DetailAccountModel.ItemsBean();
            itemsBean2.setAsubCode(subId);
            // sub_id_two holds the numeric subject id saved on click; parseInt throws
            // NumberFormatException if the stored text is not an integer.
            itemsBean2.setAsubId(Integer.parseInt(subIdTwo));
            itemsBean2.setAsubName(subName);
            data.add(itemsBean2);
        }
        while (cursor.moveToNext()) {
            String subName = cursor.getString(cursor.getColumnIndex("sub_name"));
            String useNum = cursor.getString(cursor.getColumnIndex("use_num"));
            String useTime = cursor.getString(cursor.getColumnIndex("use_time"));
            String subId = cursor.getString(cursor.getColumnIndex("sub_id"));
            String subIdTwo = cursor.getString(cursor.getColumnIndex("sub_id_two"));
            DetailAccountModel.ItemsBean itemsBean2 = new DetailAccountModel.ItemsBean();
            itemsBean2.setAsubCode(subId);
            itemsBean2.setAsubId(Integer.parseInt(subIdTwo));
            itemsBean2.setAsubName(subName);
            data.add(itemsBean2);
        }
        cursor.close();
        // A fresh adapter is set on every refresh instead of updating the previous one.
        adapter = new DetailAccountAdapter(getContext(), data, R.layout.item_detail_account);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The empty-state text is visible only when no rows were loaded; the null check skips it
        // when the view is not bound.
        if (data == null || data.size() == 0) {
            if (noMessage != null) {
                noMessage.setVisibility(View.VISIBLE);
            }

        } else {
            if (noMessage != null) {
                noMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the receiver here balances its registration in onCreateView, so each view
        // creation is matched by one removal.
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(receiver);
        //记得取消注册。
    }
}
