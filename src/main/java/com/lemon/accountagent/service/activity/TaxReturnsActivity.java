/*
 * Shows the tax-filing detail for one customer and period. onCreate calls init, which reads custId
 * and period from the launching intent, shows the period and sends a GET request through the
 * presenter. The response arrives in updateView, which shows the total and the item count and adds
 * one inflated row per item to llAdd. mList is set in updateView and read by addItemView, so rows
 * can only be built once a response has arrived.
 */
package com.lemon.accountagent.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.bean.TaxReturnBean;
import com.lemon.accountagent.util.PriceFormat;
import com.lemon.api.API;

import java.util.List;

/**
 * 报税明细
 */

public class TaxReturnsActivity extends BaseActivity {
    @Bind(R.id.public_back)
    ImageButton publicBack;
    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.public_sub_btn_img)
    ImageView publicSubBtnImg;
    @Bind(R.id.public_title_rl)
    RelativeLayout publicTitleRl;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_num)
    TextView tvNum;

    private List<TaxReturnBean.DataEntity.ItemsEntity> mList;
    /**
     * Used as each row's view tag and raised by one per added row, so the first response tags its
     * rows 0 to n-1.
     */
    private int itemTag = 0;
    private TaxReturnBean.DataEntity mData;
    private int custId;
    private String period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("报税明细");
        // A missing custId defaults to 0; period is used as given for both the label and the
        // query.
        custId = getIntent().getIntExtra("custId", 0);
        period = getIntent().getStringExtra("period");
        tvDate.setText(period);
        loadData();
    }

    private void loadData() {
        // The URL is InitTaxData followed by custId and an "&period=" parameter; for example,
        // custId 12 appends "12&period=" and then the period string. The reply is parsed as a
        // TaxReturnBean under this activity's TAG.
        presenter.new Builder().BaseUrl(API.BaseURL_AA).GET(API.InitTaxData + custId + "&period=" + period)
                .requestData(TAG, TaxReturnBean.class);
    }

    @Override
    public void updateView(int status, BaseRootBean bean) {
        super.updateView(status, bean);
        // Other bean types get only the base handling.
        if (bean instanceof TaxReturnBean) {
            mData = ((TaxReturnBean) bean).getData();
            // The total tax is shown whether or not any items came back.
            tvTotal.setText(PriceFormat.format(mData.getTotal().getTaxAmount()));
            mList = mData.getItems();
            // A null item list leaves the count label and rows unchanged; an empty list shows a
            // count of 0 and adds no rows.
            if (mList != null) {
                tvNum.setText("共 " + mList.size() + " 项明细");
                for (int i = 0; i < mList.size(); i++) {
                    addItemView(i);
                }
            }
        }
    }

    /**
     * Inflates one row with no parent, fills it from mList at position and appends it to llAdd;
     * position must be a valid index into mList.
     */
    private void addItemView(int position) {
        View view = View.inflate(this, R.layout.tax_returns_item, null);
        view.setTag(itemTag);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);

        tvName.setText(mList.get(position).getTaxTypeName());
        // A status above zero shows 是 (yes); zero or below shows 否 (no).
        tvStatus.setText(mList.get(position).getStatus() > 0 ? "是" : "否");
        tvAmount.setText(PriceFormat.format(mList.get(position).getTaxAmount()));

        llAdd.addView(view);
        itemTag++;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tax_returns;
    }
}
