/*
 * Shows a vertical list of gross-profit index groups and tells the host FinancialAnalysisActivity
 * when the list's ability to scroll up changes. getInstance puts a position into the arguments for
 * onAttach to read. onCreateView binds rv, caches the host and builds the adapter from mList.
 * setData either stores data for that step or refreshes the live adapter. isTouch links the touch
 * listener to the scroll listener so that each touch triggers at most one comparison with the
 * activity's static isCanScroll.
 */
package com.lemon.accountagent.financialfamily.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.FinancialAnalysisActivity;
import com.lemon.accountagent.financialfamily.adapter.GrossPprofitAdapter;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;
import com.lemon.accountagent.util.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * 毛利
 */
public class GrossPprofitFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "FinancialAnalysisFragment";
    /**
     * Not private, because the binder in this package assigns it directly.
     */
    @Bind(R.id.rv)
    RecyclerView rv;
    private Context mContext;
    private ArrayList<FinancialIndexType> mList;
    private GrossPprofitAdapter adapter;
    private boolean isTouch = false;

    private ArrayList<FinancialIndex> financialIndices;

    /**
     * Keeps -1 without arguments, or 0 if arguments exist but lack the "position" key.
     */
    private int position = -1;
    private FinancialAnalysisActivity mActivity;

    public GrossPprofitFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param2 Position.
     * @return A new instance of fragment GrossPprofitFragment.
     */
    public static GrossPprofitFragment getInstance( int param2) {
        GrossPprofitFragment newInstance=new GrossPprofitFragment();
        Bundle args = new Bundle();
        // Read back under the same "position" key in onAttach.
        args.putInt("position", param2);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the same layout as FundFragment; that layout supplies the rv view that the
        // binder requires.
        View view = inflater.inflate(R.layout.fragment_fund, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // The cast throws unless the host is a FinancialAnalysisActivity; keeping the result
        // spares the scroll callback a cast.
        mActivity = (FinancialAnalysisActivity) getActivity();
        setRecycleView();
        return view;
    }




    private void setRecycleView() {
        // Falls back to an empty list only when setData has not run yet.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        adapter = new GrossPprofitAdapter(mContext, mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        rv.addItemDecoration(new SpaceItemDecoration(3, 30));
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断动作是滑动时才进行判断，false不能向上滑动，否则能
                if (!isTouch) {
                    return;
                }
                // Only the first state change after a touch is examined; the rest of that
                // gesture's changes return early.
                isTouch = false;
                // True whenever content lies above the first visible row. So a list scrolled down
                // while isCanScroll is false leads to changeTitle(true).
                boolean isCanScrollVertical = recyclerView.canScrollVertically(-1);
                //上次状态和这次状态不一样的时候，进行更新
                if (FinancialAnalysisActivity.isCanScroll != isCanScrollVertical) {
                    mActivity.changeTitle(isCanScrollVertical);
                }
            }
        });
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isTouch = true;
                // False keeps the touch flowing on to RecyclerView's own scrolling.
                return false;
            }
        });
    }

    /**
     * 加载数据
     *
     * @param data
     */
    public void setData(ArrayList<FinancialIndexType> data) {
        // Saved even when the adapter exists, so a later view recreation rebuilds from the latest
        // data.
        mList = data;
        if (adapter == null) {
            return;
        }
        adapter.refresh(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rv; the adapter field stays set, so a later setData still calls refresh.
        ButterKnife.unbind(this);
    }
}
