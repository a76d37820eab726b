/*
 * Shows the tax payable figures inside FinancialAnalysisActivity. getInstance stores a position in
 * the arguments, and onAttach reads it back. onCreateView inflates and binds the views, wires the
 * RecyclerView to a PayTaxAdapter and reports scroll changes to the activity. The host then pushes
 * data through setData, which needs the views to be bound. The first entry of the first group
 * fills the header. The second group's entries, less those whose opening and current totals are
 * both zero, fill the list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.FinancialAnalysisActivity;
import com.lemon.accountagent.financialfamily.adapter.PayTaxAdapter;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;

import java.util.ArrayList;

/**
 *   应交税费
 */
public class PayTaxFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "PayTaxFragment";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.iv_change)
    ImageView ivChange;
    @Bind(R.id.tv_initaltotal)
    TextView tvInitaltotal;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.sv)
    ScrollView sv;
    private Context mContext;
    private ArrayList<FinancialIndex> mList;
    private PayTaxAdapter adapter;

    private FinancialIndex mFirstData;
    @Bind(R.id.lyt_content)
    LinearLayout lyt_content;

    /**
     * Stays -1 if the fragment has no arguments bundle.
     */
    private int position = -1;
    private FinancialAnalysisActivity mActivity;


    public PayTaxFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param2 Position.
     * @return A new instance of fragment PayTaxFragment.
     */
    public static PayTaxFragment getInstance( int param2) {
        // The position goes into the arguments under "position" rather than a field, so Android
        // can restore it when it recreates the fragment.
        PayTaxFragment newInstance=new PayTaxFragment();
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
        View view = inflater.inflate(R.layout.fragment_pay_tax, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // The host must be a FinancialAnalysisActivity, or this cast throws.
        mActivity = (FinancialAnalysisActivity) getActivity();
        mList = new ArrayList<>();
        initView();
        // When the finger lifts, a nonzero scroll offset counts as scrolled. For example, scrollY
        // 120 gives true, and if the activity's static isCanScroll is false, changeTitle(true) is
        // called. The listener returns false so the ScrollView still handles the touch itself.
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    boolean isCanScrollVertical = view.getScrollY() != 0;
                    if (FinancialAnalysisActivity.isCanScroll != isCanScrollVertical) {
                        mActivity.changeTitle(isCanScrollVertical);
                    }
                }
                return false;
            }
        });
        return view;
    }

    /**
     * 初始化
     */
    private void initView() {
        adapter = new PayTaxAdapter(mContext);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        // The list sits inside the ScrollView, so it must not scroll on its own and the outer view
        // scrolls the whole page.
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * 加载数据
     *
     * @param data
     * @param position
     */
    public void setData(ArrayList<FinancialIndexType> data, int position) {
        // A null sv means the views are not bound yet or were unbound in onDestroyView, and the
        // data is then dropped.
        if (sv == null) {
            return;
        }
        if (data == null || data.size() < 1) {
            return;
        }
        // The headline row must be the first sub item of the first group, and that group must have
        // at least one sub item.
        mFirstData = (FinancialIndex) data.get(0).getSubItems().get(0);
        showFirstData();
        // With only the headline group present, the list section is hidden.
        if (data.size() < 2) {
            lyt_content.setVisibility(View.GONE);
            return;
        }
        mList = (ArrayList) data.get(1).getSubItems();
        if (mList == null) {
            lyt_content.setVisibility(View.GONE);
            return;
        }
        // Going from the end lets a removal shift only entries already checked. For example, with
        // rows of totals (0,0), (0,0), (5,0), the two leading rows are removed and the third
        // stays.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getInitalTotal() == 0 && mList.get(i).getTotal() == 0) {
                mList.remove(i);
            }
        }
        // The section is also hidden when every row was removed.
        if (adapter == null || mList.size() == 0) {
            lyt_content.setVisibility(View.GONE);
            return;
        }
        // Made visible again in case an earlier call hid it.
        lyt_content.setVisibility(View.VISIBLE);
        adapter.refresh(mList, position);
    }

    /**
     * 加载第一条数据
     */
    private void showFirstData() {
        tvTitle.setText(mFirstData.getLineName());
        tvTotal.setText(mFirstData.getTotalShow());
        tvInitaltotal.setText(mFirstData.getInitalTotalShow());
        //增长减少不用 getIncrease()
        String change = mFirstData.getChange();
        // substring(2) drops the first two characters, so the keyword must lead the text. For
        // example, "增长12.5%" shows "+12.5%" in red with an up arrow.
        if (change.contains("增长")) {
            ivChange.setVisibility(View.VISIBLE);
            ivChange.setImageResource(R.drawable.icon_up_pub);
            tvChange.setText("+" + change.substring(2));
            tvChange.setTextColor(mContext.getResources().getColor(R.color.colorRedNum));
        } else if (change.contains("减少")) {
            ivChange.setVisibility(View.VISIBLE);
            ivChange.setImageResource(R.drawable.icon_down_pub);
            tvChange.setText("-" + change.substring(2));
            tvChange.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            //不显示箭头
            ivChange.setVisibility(View.GONE);
            // Any other text is shown unchanged in the plain text colour.
            tvChange.setText(change);
            tvChange.setTextColor(mContext.getResources().getColor(R.color.colorText));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so later setData calls stop at the sv check.
        ButterKnife.unbind(this);
    }
}
