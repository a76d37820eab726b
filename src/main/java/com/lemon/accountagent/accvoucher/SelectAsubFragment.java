/*
 * Shows one tab's subjects in a list and records the subject the user taps. The host activity may
 * call setData before or after the view exists. Before, only mData is kept and onCreateView builds
 * the adapter from it; after, the adapter is refreshed and the empty-message view is toggled. A
 * tap moves the subject's id to the front of the common list stored under "commonAsubId" plus
 * asid, saves the item as JSON under "selectAsub", and finishes the host activity with RESULT_OK.
 */
package com.lemon.accountagent.accvoucher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.SelectAsubAdapter;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.base.BaseApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectAsubFragment extends Fragment {
    private View view = null;
    private BaseApplication application;
    private int asid;
    private SelectAsubAdapter adapter;

    /**
     * asid goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment. onAttach reads it back.
     */
    public static SelectAsubFragment getInstance(int asid) {
        SelectAsubFragment fragment = new SelectAsubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("asid", asid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments, asid stays 0 and the common list for key "commonAsubId0" is used.
        if (bundle != null) {
            asid = bundle.getInt("asid");
        }
    }
    private SharedPreferences shared = null;
    @Bind(R.id.listView)
    ListView listView;
    private List<AsubItems> mData;
    @Bind(R.id.noMessage)
    TextView noMessage;
    private static final String TAG = "SelectAsubFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_account, container, false);
        ButterKnife.bind(this, view);
        // mData may still be null here if setData has not run yet, and in that case the empty
        // message is shown.
        adapter=new SelectAsubAdapter(getContext(),mData,R.layout.item_select_asub);
        listView.setAdapter(adapter);
        setListener();

        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        application = (BaseApplication) getActivity().getApplication();
        if (mData != null && mData.size() != 0) {
            // 不显示提示信息
            Log.e(TAG, "mData: 消失");
            noMessage.setVisibility(View.GONE);
        } else {
            Log.e(TAG, "mData: 显示");
            noMessage.setVisibility(View.VISIBLE);
        }
        return view;
    }
    private void setListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Uses the same most-recent-first update as the activity's search list: stored [3,
                // 7] and a tap on 7 gives [7, 3].
                int thisAsubId=mData.get(position).getAsubId();
                String commonAsubId = shared.getString("commonAsubId"+asid, null);
                java.lang.reflect.Type jsonType = new TypeToken<List<Integer>>() {
                }.getType();
                Gson gson=new Gson();
                List<Integer> tempData = gson.fromJson(commonAsubId, jsonType);
                if (tempData == null || tempData.size() == 0) {
                    tempData = new ArrayList<Integer>();
                    tempData.add(thisAsubId);
                } else {
                    // 如果这个科目已经存在在常用科目表中。那么他会到第一个位置
                    for (int i = 0; i < tempData.size(); i++) {
                        if (tempData.get(i) == thisAsubId) {
                            tempData.remove(i);
                            break;
                        }
                    }
                    tempData.add(0, thisAsubId);
                }
                SharedPreferences.Editor editor = shared.edit();
                String newCommonSouce = gson.toJson(tempData);

                editor.putString("commonAsubId"+asid, newCommonSouce);
                editor.putString("selectAsub",gson.toJson(mData.get(position)));
                // commit is synchronous, so preferences are written before the activity finishes.
                editor.commit();

                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views while adapter stays set, which is why setData checks
        // noMessage for null.
        ButterKnife.unbind(this);
    }

    public void setData(List<AsubItems> mData) {
        this.mData = mData;
        // Before onCreateView the adapter does not exist yet, so only the list is kept and is used
        // when the view is built.
        if (adapter==null){
            return;
        }
        if (mData != null && mData.size() != 0) {
            // 不显示提示信息
            Log.e(TAG, "mData: 消失");
            if (noMessage!=null)
                noMessage.setVisibility(View.GONE);
        } else {
            Log.e(TAG, "mData: 显示");
            if (noMessage!=null)

                noMessage.setVisibility(View.VISIBLE);
        }
        adapter.updateRes(mData);
    }
}
