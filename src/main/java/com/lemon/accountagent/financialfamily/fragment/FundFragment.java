/*
 * Shows a vertical list of fund index groups and tells the host FinancialAnalysisActivity when the
 * list's ability to scroll up changes. getInstance stores a position in the arguments, and
 * onAttach copies it into position. onCreateView binds rv, caches the host activity and builds the
 * list. setData either stores data for the adapter built later or refreshes the existing adapter.
 * A touch sets isTouch, and the next scroll-state change consumes it to compare
 * canScrollVertically(-1) with the activity's static isCanScroll.
 */
package com.lemon.accountagent.financialfamily.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.FinancialAnalysisActivity;
import com.lemon.accountagent.financialfamily.adapter.FundAdapter;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;
import com.lemon.accountagent.util.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FundFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class FundFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "FinancialAnalysisFragment";
    /**
     * Package-private so the ViewBinder in this package can write it; it is null after
     * onDestroyView unbinds.
     */
    @Bind(R.id.rv)
    RecyclerView rv;
    private Context mContext;
    private ArrayList<FinancialIndexType> mList;
    private FundAdapter adapter;
    private boolean isTouch = false;

    /**
     * Stays -1 when the fragment has no arguments; with arguments present but no "position" key,
     * getInt yields 0.
     */
    private int position = -1;
    private FinancialAnalysisActivity mActivity;


    public FundFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param2 Position.
     * @return A new instance of fragment FundFragment.
     */
    public static FundFragment getInstance( int param2) {
        // The value travels in the arguments Bundle rather than a field, so onAttach can read it
        // back.
        FundFragment newInstance=new FundFragment();
        Bundle args = new Bundle();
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
        View view = inflater.inflate(R.layout.fragment_fund, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Cached once, so the scroll callback needs no cast. The host must be a
        // FinancialAnalysisActivity or this line throws ClassCastException.
        mActivity = (FinancialAnalysisActivity) getActivity();
        setRecycleView();
        return view;
    }


    private SpannableString generateCenterText(String str) {
        SpannableString s = new SpannableString(str);
        // Doubles the text size over the whole string; an empty string gives a zero-length span.
        s.setSpan(new RelativeSizeSpan(2f), 0, str.length(), 0);
        return s;
    }

    private void setRecycleView() {
        // Keeps data that setData delivered before the view was created.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        adapter = new FundAdapter(mContext, mList);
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
                // Reset here so the DRAGGING, SETTLING and IDLE changes of one gesture trigger a
                // single check, not three.
                isTouch = false;
                // Direction -1 asks whether there is content above. It is false only when the list
                // sits at its top.
                boolean isCanScrollVertical = recyclerView.canScrollVertically(-1);
                //上次状态和这次状态不一样的时候，进行更新
                if (FinancialAnalysisActivity.isCanScroll != isCanScrollVertical) {
                    // Runs only on a mismatch; for example, with isCanScroll true and the list
                    // back at its top, it passes false.
                    mActivity.changeTitle(isCanScrollVertical);
                }
            }
        });
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isTouch = true;
                // Not consuming the touch leaves RecyclerView to handle scrolling.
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
        mList = data;
        // Calls toString on data, so a null argument throws here before any other step.
        Log.e("============","资金："+data.toString());
        // Before onCreateView there is no adapter, and setRecycleView picks up mList instead.
        if (adapter == null) {
            return;
        }
        adapter.refresh(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases rv. Data sent by setData after this still goes to the old adapter.
        ButterKnife.unbind(this);
    }
}
