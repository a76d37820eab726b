/*
 * Shows a list of detail subjects supplied by a caller through setData, with an empty-state text
 * when that list is null or empty. setData may run before or after the view exists. Before, it
 * only stores the list, which onCreateView then hands to a new adapter. After, it pushes the list
 * into the adapter and toggles the empty text. A click records the subject's use in the local
 * "detail" table that the common-subjects list reads, then opens SubsidiaryLedgerActivity for that
 * subject's own period.
 */
package com.lemon.accountagent.report.detailAccount.view.fragment;

import android.app.Activity;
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

public class DetailAccountFragment extends Fragment {

    private static final String TAG = "zc-fragmentDetailAcc";
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.noMessage)
    TextView noMessage;
    private View view = null;

    /**
     * Set only through setData and may be null until then; clicks index it by list position.
     */
    private List<DetailAccountModel.ItemsBean> mData;
    private SharedPreferences shared = null;
    private BaseApplication application;
    private DetailAccountAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_detail_account, container, false);
        ButterKnife.bind(this, view);
        // Built from whatever setData stored earlier, which may still be null.
        adapter = new DetailAccountAdapter(getContext(), mData, R.layout.item_detail_account);

        listView.setAdapter(adapter);
        setListener();
        // Read here, before any click can happen, and used only by the click handler.
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        application = (BaseApplication) getActivity().getApplication();

        // Covers both the null case and the empty-list case, so a caller that has not yet called
        // setData sees the empty text.
        if (mData == null || mData.size() == 0) {
            Log.e(TAG, "mData: \u663e\u793a");
            noMessage.setVisibility(View.VISIBLE);
        } else { //隐藏nomessage的样式
            Log.e(TAG, "mData: \u6d88\u5931");
            noMessage.setVisibility(View.GONE);
        }
        return view;
    }

    private void setListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> list = new ArrayList<>();
                DataBaseOpenHelper dataBaseOpenHelper = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, new ArrayList<>());
                //分别查询使用 使用时间 使用次数；
                Cursor cursor = dataBaseOpenHelper.rawQuery("select * from detail where usersn=? and account_set_id=? and sub_id=?", new String[]{shared.getString("usersn", "1"), application.currentASID + "", mData.get(position).getAsubCode() + ""});
                // Same usage bookkeeping as the common list: an existing row for this user,
                // account set and subject code gets use_num plus one (for example "2" becomes 3)
                // and today's use_time. Otherwise a new row starts at 1.
                if (cursor.moveToFirst()) {
                    String num = cursor.getString(cursor.getColumnIndex("use_num"));
                    Log.e("db", "\u6570\u636e\u5e93\u7ed3\u679c:" + num);
                    ContentValues cv = new ContentValues();
                    cv.put("use_time", DateUtil.getStringToday());
                    cv.put("use_num", Integer.parseInt(num) + 1);

                    DataBaseOpenHelper dataBaseOpenHelper1 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, list);
                    dataBaseOpenHelper1.update("detail", cv, "usersn=? and account_set_id=? and sub_id=?", new String[]{shared.getString("usersn", "1"), application.currentASID + "", mData.get(position).getAsubCode() + ""});
                } else {//未查到
                    Log.e("db", "\u6ca1\u6709\u67e5\u5230\uff0c\u5f00\u59cb\u521b\u5efa\u6570\u636e");
                    ContentValues cv = new ContentValues();
                    cv.put("usersn", shared.getString("usersn", "1"));
                    cv.put("account_set_id", application.currentASID);
                    cv.put("sub_id", mData.get(position).getAsubCode());
                    cv.put("sub_name", mData.get(position).getAsubName());
                    cv.put("use_time", DateUtil.getStringToday());
                    cv.put("sub_id_two", mData.get(position).getAsubId());
                    cv.put("use_num", 1);
                    DataBaseOpenHelper dataBaseOpenHelper2 = DataBaseOpenHelper.getInstance(getContext(), "userDetail", 1, list);
                    dataBaseOpenHelper2.insert("detail", cv);
                }
                cursor.close();

                // Here the period comes from the item itself. Its endKey string is parsed to int
                // for both keys, so a non-numeric endKey throws NumberFormatException. The ledger
                // is started without requesting a result.
                Intent intent = new Intent(getActivity(), SubsidiaryLedgerActivity.class);
                intent.putExtra("time", mData.get(position).getTitleText());
                intent.putExtra("firstKey", Integer.parseInt(mData.get(position).getEndKey()));
                intent.putExtra("secondKey", Integer.parseInt(mData.get(position).getEndKey()));
                intent.putExtra("ASUB_ID", mData.get(position).getAsubId());
                intent.putExtra("ASUB_CODE", mData.get(position).getAsubCode());
                intent.putExtra("title", mData.get(position).getAsubCode() + " " + mData.get(position).getAsubName());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter field is not cleared here, so a later setData still pushes data into it.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the list first, so onCreateView can pick it up later if no adapter exists yet.
     */
    public void setData(Activity activity, List<DetailAccountModel.ItemsBean> data) {
        mData = data;
        // Before onCreateView no adapter exists; the stored list is used when the view is created.
        if (adapter == null) {
            return;
        }
        if (mData == null || mData.size() == 0) {
            Log.e(TAG, "mData: \u663e\u793a");
            if (noMessage != null) {
                noMessage.setVisibility(View.VISIBLE);
            }
        } else { //隐藏nomessage的样式
            if (noMessage != null) {
                noMessage.setVisibility(View.GONE);
            }
            Log.e(TAG, "mData: \u6d88\u5931");

        }
        // Updates the existing adapter in place instead of creating a new one.
        adapter.updateRes(mData);
    }
}
