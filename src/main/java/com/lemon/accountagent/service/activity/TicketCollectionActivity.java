/*
 * Shows the invoice-collection detail for one invoice record. init reads InvoiceId from the intent
 * and requests InitInvoiceData plus that id through the presenter. updateView receives the
 * InvoiceDataBean, builds a period label from its year and months, shows amount plus tax as the
 * total along with the item count, and appends one inflated row per item to llAdd. addItemView
 * reads the mList that updateView sets, so rows depend on a response having arrived first.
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
import com.lemon.accountagent.service.bean.InvoiceDataBean;
import com.lemon.accountagent.util.PriceFormat;
import com.lemon.api.API;

import java.util.List;

/**
 * 收票明细
 */

public class TicketCollectionActivity extends BaseActivity {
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
    @Bind(R.id.tv_period)
    TextView tvPeriod;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_num)
    TextView tvNum;

    private List<InvoiceDataBean.DataEntity.ItemsEntity> mList;
    private int itemTag = 0;
    private InvoiceDataBean.DataEntity mData;
    private int invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("收票明细");
        // The extra key is the capitalised "InvoiceId", so the sender must use the same spelling;
        // otherwise the id defaults to 0.
        invoiceId = getIntent().getIntExtra("InvoiceId", 0);
        loadData();
    }

    private void loadData() {
        presenter.new Builder().BaseUrl(API.BaseURL_AA).GET(API.InitInvoiceData + invoiceId)
                .requestData(TAG, InvoiceDataBean.class);
    }

    @Override
    public void updateView(int status, BaseRootBean bean) {
        super.updateView(status, bean);
        if (bean instanceof InvoiceDataBean) {
            mData = ((InvoiceDataBean) bean).getData();
            List<Integer> months = mData.getMonths();
            // A null or empty month list leaves the period label untouched.
            if (months != null && months.size() > 0) {
                // Every month is paired with this single year from the response.
                int year = mData.getYear();
                StringBuffer buffer = new StringBuffer();
                // 期间格式：yyyy-MM，多个用"；"分隔
                for (int i = 0; i < months.size(); i++) {
                    // The separator goes before every entry except the first, so months 3 and 11
                    // give "year-03；year-11" with no trailing separator.
                    if (i > 0) {
                        buffer.append("；");
                    }
                    buffer.append(year);
                    buffer.append("-");
                    int month = months.get(i);
                    // Only months below 10 get a leading zero, which keeps every month at two
                    // digits, e.g. 3 becomes "03" while 11 stays "11".
                    if (month < 10){
                        buffer.append("0");
                    }
                    buffer.append(month);
                }
                tvPeriod.setText(buffer);
            }
            mList = mData.getItems();
            if (mList != null) {
                // The total is amount plus tax, so 100 and 13 show the formatted value of 113.
                // Unlike TaxReturnsActivity, it is set only when the item list is non-null.
                tvTotal.setText(PriceFormat.format(mData.getTotal().getAmount() + mData.getTotal().getTaxAmount()));
                tvNum.setText("共 " + mList.size() + " 项明细");
                for (int i = 0; i < mList.size(); i++) {
                    addItemView(i);
                }
            }
        }
    }

    /**
     * Builds one row the same way as the tax detail screen, with separate columns for count,
     * amount and tax.
     */
    private void addItemView(int position) {
        View view = View.inflate(this, R.layout.ticket_collection_item, null);
        view.setTag(itemTag);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        TextView tvTaxAmount = (TextView) view.findViewById(R.id.tv_tax_amount);

        tvName.setText(mList.get(position).getInvoiceTypeName());
        // Prefixing "" turns the count into text, because setText with a bare int would treat it
        // as a string resource id.
        tvCount.setText("" + mList.get(position).getCount());
        tvAmount.setText(PriceFormat.format(mList.get(position).getAmount()));
        tvTaxAmount.setText(PriceFormat.format(mList.get(position).getTaxAmount()));

        llAdd.addView(view);
        itemTag++;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ticket_collection;
    }
}
