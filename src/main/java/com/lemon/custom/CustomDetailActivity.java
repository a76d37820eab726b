/*
 * Shows one customer's details with that customer's follow-up records in a single list. init
 * checks permissions, reads the customer id and builds a header that goes above the records. It
 * then starts the follow-up request (only with follow permission) and the detail request.
 * updateView takes each response as it arrives, in either order: the detail fills the header, and
 * the follow-ups fill the adapter's shared list. Scrolling past the customer-name height swaps the
 * title bar between a fixed centered title and a left-aligned customer label.
 */
package com.lemon.custom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.Logger;
import com.lemon.api.API;
import com.lemon.custom.bean.CustomerDetailBean;
import com.lemon.custom.bean.FollowListBean;
import com.lemon.fullowup.FollowUpActivity;
import com.lemon.fullowup.FollowUpAdapter;
import com.lemon.permission.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the root view's layout listener, to measure the title switch point, and as
 * the follow-up list's item-click listener.
 */
public class CustomDetailActivity extends BaseActivity implements View.OnLayoutChangeListener, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.custom_detail_recyclerview)
    RecyclerView recyclerView;
    /**
     * Set from the "id" intent extra; -1 means the extra was missing, and init closes the screen
     * in that case.
     */
    private int custId;
    private FollowUpAdapter adapter;
    /**
     * The same list object is handed to the adapter, so appending to it and calling setNewData
     * with it refreshes the visible rows.
     */
    private List<FollowListBean.Followbean> followbeans;
    private TextView customName;
    private TextView taxType;
    private TextView serviceType;
    private TextView date;
    private TextView followUpTitle;
    private View headView;
    private TextView address;
    private TextView getInvoiceType;

    private View emptyView;

    @Bind(R.id.public_title)
    TextView title;
    @Bind(R.id.custom_detail_rootview)
    RelativeLayout rootView;

    @Bind(R.id.pbulic_loading_ll)
    View loadingView;

    /**
     * Scroll offset at which the title switches; 0 until onLayoutChange measures the customer-name
     * view, and while 0 the scroll listener does nothing.
     */
    private int destDis;

    /**
     * Null until the detail response arrives; the scroll listener and item clicks fall back to an
     * empty name while it is null.
     */
    private CustomerDetailBean.DataBean detailBean;
    private TextView customerLevel;
    private TextView customerTag;
    private TextView customerScource;
    private TextView clerk;
    private TextView taxBureau;
    private TextView emptyViewTV;

    @Override
    protected int getLayout() {
        return R.layout.activity_custom_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("客户详情");
        // Stays visible until the detail response is handled, whether or not follow-ups have
        // loaded.
        loadingView.setVisibility(View.VISIBLE);
        // Without view permission the screen closes before any view setup or request happens.
        if (!getPermission(Permission.Model.客户, Permission.Page.客户管理, Permission.Action.查看)) {
            finish();
            return;
        }
        custId = getIntent().getIntExtra("id", -1);
        if (custId == -1) {
            finish();
            return;
        }
        // Inflated without a parent because the adapter attaches it as its header view.
        headView = LayoutInflater.from(this).inflate(R.layout.header_custom_detail, null);
        customName = (TextView) headView.findViewById(R.id.head_custom_name);
        taxType = (TextView) headView.findViewById(R.id.customer_detail_tax_type);
        serviceType = (TextView) headView.findViewById(R.id.customer_detail_service_type);
        date = (TextView) headView.findViewById(R.id.customer_detail_date);
        followUpTitle = (TextView) headView.findViewById(R.id.customer_detail_followup_title);
        address = (TextView) headView.findViewById(R.id.head_custom_address);
        getInvoiceType = (TextView) headView.findViewById(R.id.head_custom_invoice_type);
        customerLevel = (TextView) headView.findViewById(R.id.head_custom_level);
        customerScource = (TextView) headView.findViewById(R.id.head_custom_source);
        clerk = (TextView) headView.findViewById(R.id.head_custom_clerk);
        taxBureau = (TextView) headView.findViewById(R.id.head_custom_taxbureau);
        customerTag = (TextView) headView.findViewById(R.id.head_custom_tag);
        followbeans = new ArrayList<>();

        adapter = new FollowUpAdapter(followbeans);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skip until the header has been measured, or an offset of 0 would already count
                // as scrolled past.
                if (destDis == 0) {
                    return;
                }

                // Example: with a name height of 60 px, an offset of 60 or more shows
                // "custNo_custName" left-aligned, and anything less restores the default centered
                // title.
                if (recyclerView.computeVerticalScrollOffset() >= destDis) {
                    if (detailBean != null) {
                        title.setText(detailBean.getCustNo() + "_" + detailBean.getCustName());
                    } else {
                        title.setText("");
                    }
                    title.setGravity(Gravity.LEFT);
                } else {
                    title.setText("客户详情");
                    title.setGravity(Gravity.CENTER);
                }
            }
        });
        adapter.setHeaderView(headView);

        // Full width with equal side padding keeps centered text centered on the bar and leaves
        // room for the bar's side buttons, with long labels cut off by an ellipsis at the end.
        title.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        int padding = (int) getResources().getDimension(R.dimen.dp44);
        title.setPadding(padding, 0, padding, 0);
        title.setGravity(Gravity.CENTER);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Without follow permission the follow-up heading is hidden and no empty view, click
        // listener or follow request is set up, so the list shows only the header.
        if (!getPermission(Permission.Model.客户, Permission.Page.客户管理, Permission.Action.跟进)) {
            followUpTitle.setVisibility(View.GONE);
        } else {
            emptyView = LayoutInflater.from(this).inflate(R.layout.public_emty_view, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp100));
            emptyView.setLayoutParams(params);
            emptyViewTV = (TextView) emptyView.findViewById(R.id.empty_view_text);
            // Blank while loading so no "no records" hint shows before the follow-up response
            // arrives.
            emptyViewTV.setText("");
            emptyViewTV.setTextColor(ContextCompat.getColor(this, R.color.black99));
            emptyViewTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp12));
            emptyView.findViewById(R.id.empty_top_view).getLayoutParams().height = (int) getResources().getDimension(R.dimen.dp54);
            adapter.setEmptyView(emptyView);
            // Shows the header together with the empty view instead of the empty view alone when
            // there are no records.
            adapter.setHeaderAndEmpty(true);
            adapter.setOnItemClickListener(this);
            // Measuring happens on each root relayout, which gives destDis its value once the
            // header is laid out.
            rootView.addOnLayoutChangeListener(this);
            loadFollow();
        }
        // Runs in both permission cases, and its response is what hides the loading view.
        loadDetail();

    }

    /**
     * The response comes back through updateView as a FollowListBean under this activity's TAG.
     */
    private void loadFollow() {
        presenter.new Builder().BaseUrl(API.BaseURL_AA)
                .GET("dz_api/Customer/GetFollowup")
                .put("custId", custId)
                .requestData(TAG, FollowListBean.class);
    }


    /**
     * Asks for full details; the response arrives in updateView as a CustomerDetailBean.
     */
    private void loadDetail() {
        presenter.new Builder().BaseUrl(API.BaseURL_AA)
                .GET("dz_api/Customer/GetCustomer")
                .put("custId", custId)
                .put("loadDetails", true)
                .put("forApp", true)
                .requestData(TAG, CustomerDetailBean.class);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // The name view's measured height is the scroll distance after which the name would be out
        // of view, so the title takes over showing it.
        destDis = customName.getMeasuredHeight();
        Logger.d(TAG, "height:" + destDis);
    }

    @Override
    public void updateView(int id, BaseRootBean bean) {
        super.updateView(id, bean);
        // Responses can arrive in either order, so each branch handles only its own part of the
        // screen.
        if (bean instanceof CustomerDetailBean) {
            detailBean = ((CustomerDetailBean) bean).getData();
            // Re-submits already loaded follow-ups when the detail arrives after them.
            if (followbeans != null && followbeans.size() > 0) {
                adapter.setNewData(followbeans);
            }
            setDetailData();
            loadingView.setVisibility(View.GONE);
        } else if (bean instanceof FollowListBean) {
            FollowListBean followListBean = (FollowListBean) bean;
            if (followListBean.getFollowBean() != null) {
                // Appends to the shared list; a null record list leaves the rows unchanged but
                // still sets the empty hint.
                followbeans.addAll(followListBean.getFollowBean());
                adapter.setNewData(followbeans);
            }
            // emptyViewTV exists here because the follow request is only sent in the branch that
            // creates the empty view.
            emptyViewTV.setText("还没有跟进记录哦~");
        }
    }

    /**
     * Fills every header field; a missing value shows a dash instead of leaving a stale or blank
     * field.
     */
    private void setDetailData() {
        if (this.detailBean == null) {
            return;
        }
        if (TextUtils.isEmpty(detailBean.getCustName())) {
            customName.setText("——");
        } else {
            // The same "custNo_custName" form is what the scroll listener puts in the title bar.
            customName.setText(detailBean.getCustNo() + "_" + detailBean.getCustName());
        }

        taxType.setText(getTaxName(detailBean.getTaxType()));
        if (!TextUtils.isEmpty(detailBean.getServiceClassNames())) {
            serviceType.setText(detailBean.getServiceClassNames());
            serviceType.setVisibility(View.VISIBLE);
        } else {
            serviceType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailBean.getCreatedDate())) {
            date.setText("新增日期:" + detailBean.getCreatedDate());
            date.setVisibility(View.VISIBLE);
        } else {
            date.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(detailBean.getStrLocation())) {
            address.setText("——");
        } else {
            address.setText(detailBean.getStrLocation());
        }

        // Codes 1010 and 1020 each map to a fixed label, and any other code shows a dash.
        if (detailBean.getGetInvoiceType() == 1010) {
            getInvoiceType.setText("上门取票");
        } else if (detailBean.getGetInvoiceType() == 1020) {
            getInvoiceType.setText("客户送票");
        } else {
            getInvoiceType.setText("——");
        }

        if (TextUtils.isEmpty(detailBean.getLevelName())) {
            customerLevel.setText("——");
        } else {
            customerLevel.setText(detailBean.getLevelName());
        }

        if (TextUtils.isEmpty(detailBean.getSourceName())) {
            customerScource.setText("——");
        } else {
            customerScource.setText(detailBean.getSourceName() + "");
        }

        if (TextUtils.isEmpty(detailBean.getClerkName())) {
            clerk.setText("——");
        } else {
            clerk.setText(detailBean.getClerkName() + "");
        }

        if (TextUtils.isEmpty(detailBean.getTaxBureau())) {
            taxBureau.setText("——");
        } else {
            taxBureau.setText(detailBean.getTaxBureau());
        }

        // Tags are joined with ";" as separators.
        if (detailBean.getCustomerTags() == null || detailBean.getCustomerTags().size() == 0) {
            customerTag.setText("——");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < detailBean.getCustomerTags().size(); i++) {
                stringBuilder.append(detailBean.getCustomerTags().get(i).getTagContent() + ";");
            }
            // Drops the separator after the last tag: tags A and B build "A;B;", which becomes
            // "A;B".
            String tags = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            customerTag.setText(tags + "");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked record and the customer name are passed to the follow-up screen; the name is
        // empty if the detail has not arrived yet.
        FollowListBean.Followbean followBean = followbeans.get(position);
        startActivity(new Intent(this, FollowUpActivity.class).putExtra("followBean", followBean).putExtra("custName", detailBean != null ? detailBean.getCustName() : ""));
    }

    /**
     * Maps the tax type codes 1010 and 1020 to labels; any other code gives an empty string, so
     * the tax type view shows blank rather than a dash.
     */
    private String getTaxName(int TaxType) {
        String taxTypeName = "";
        switch (TaxType) {
            case 1010:
                taxTypeName = "一般纳税人";
                break;
            case 1020:
                taxTypeName = "小规模纳税人";
                break;
        }
        return taxTypeName;
    }
}
