/*
 * Shows one contract's details. On create it sets up a vertical list with an adapter and inflates
 * a header view. It then requests the contract by the contractId intent extra, with the result
 * delivered back through onSuccess. initHeadView fills the header from the returned bean, hides
 * sections depending on the service class, and hands the item list to the adapter. A layout
 * listener records the header's customer-name height as a scroll threshold, and the scroll
 * listener uses it to switch the title between the page title and the customer name.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.adapter.ContractDetailAdapter;
import com.lemon.accountagent.mineFragment.bean.ContractDetailBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.ContractModel;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.ZCNumber;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情页
 */
public class ContractDetailActivity extends BaseActivity implements View.OnLayoutChangeListener, GetBeanListener<ContractDetailBean> {

    @Bind(R.id.public_title)
    TextView title;
    @Bind(R.id.contract_detail_recycler_view)
    RecyclerView recyclerView;
    /**
     * destDis stays 0 until the first layout change measures customName; the scroll listener
     * ignores scrolling while it is 0. bean is null until onSuccess, and the attachment click
     * reads it.
     */
    private ContractModel model;
    private LinearLayout attachment;
    /**
     * Starts empty so the adapter can be built before data arrives; initHeadView later replaces
     * this reference with the bean's items.
     */
    private List<ContractDetailBean.DataBean.ItemsBean> list = new ArrayList<>();
    private ContractDetailAdapter adapter;
    @Bind(R.id.contract_detail_root_view)
    RelativeLayout rootView;
    private String custName;
    private int destDis;
    private View headView;
    private ContractDetailBean bean;
    TextView customName;//头部中的客户名称

    @Override
    protected int getLayout() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    /**
     * Order matters: the adapter must exist before the header is inflated and before the request
     * is sent, because onSuccess calls adapter.setHeaderView and setNewData.
     */
    private void init() {
        setTitle("合同详情");

        model = new ContractModel();

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new ContractDetailAdapter(list);
        recyclerView.setAdapter(adapter);

        // Inflated without a parent and not attached yet; it only enters the list when
        // initHeadView passes it to adapter.setHeaderView.
        headView = LayoutInflater.from(this).inflate(R.layout.header_contract_detail,null);
        attachment = headView.findViewById(R.id.attachment_ll);
        customName = headView.findViewById(R.id.contract_custom_name);
        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContractDetailActivity.this, AttachmentActivity.class)
                .putExtra("attachmentJson",bean.getData().getAttachments()));
            }
        });

        // The model reports back to this activity as listener. With no extra the id sent is 0.
        model.getContractDetail(presenter,this,getIntent().getIntExtra("contractId",0),this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skips scrolling until onLayoutChange has measured a height, so the title does
                // not flip when the threshold is still 0.
                if(destDis == 0) return;

                // Compares the list's total vertical scroll with the name view's height. For
                // example, with destDis 60 an offset of 80 shows the customer name left-aligned,
                // and scrolling back to 40 restores the centered page title.
                if (recyclerView.computeVerticalScrollOffset() >= destDis) {
                    //滑过客户名称后，标题显示客户名称
                    title.setText(custName+"");
                    title.setGravity(Gravity.LEFT);
                } else {
                    //否则显示页面标题
                    title.setText("合同详情");
                    title.setGravity(Gravity.CENTER);
                }
            }
        });

        // The activity itself is the listener, so destDis is refreshed on every layout pass of the
        // root view.
        rootView.addOnLayoutChangeListener(this);

        //设置标题
        title.getLayoutParams().width = ActionBar.LayoutParams.MATCH_PARENT;
        // The same dp44 inset on both sides lets the full-width title stay truly centered while
        // keeping clear space at each edge.
        int borderWidth = (int) getResources().getDimension(R.dimen.dp44);
        title.setPadding(borderWidth,0,borderWidth,0);
        title.setGravity(Gravity.CENTER);
        title.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 用合同详情填充头部视图
     * @param headView
     */
    private void initHeadView(View headView, ContractDetailBean bean) {
        Log.e(TAG, "initHeadView: "+ GsonUtil.GsonString(bean));
        //如果没有附件
        if(bean.getData().getAttachments().size() == 0){
            attachment.setVisibility(View.GONE);
        }
        //客户名称
        TextView customName = headView.findViewById(R.id.contract_custom_name);
        customName.setText(bean.getData().getCustName());
        custName = bean.getData().getCustName();

        //服务类型
        SuperTextView serviceClassStv = headView.findViewById(R.id.service_class_stv);
        serviceClassStv.setSolid(ContextCompat.getColor(this,R.color.green2));
        serviceClassStv.setTextColor(ContextCompat.getColor(this,R.color.color219726));
        // Service class 1001 hides hide_one_ll; any other class shows the service type name and
        // hides hide_two_ll and hide_three_ll instead.
        if(bean.getData().getServiceClass() == 1001){
            //代理记账
            serviceClassStv.setText("代理记账");

            LinearLayout hide1 = headView.findViewById(R.id.hide_one_ll);
            hide1.setVisibility(View.GONE);
        }else{
            serviceClassStv.setText(bean.getData().getServiceTypeName());

            LinearLayout hide2 = headView.findViewById(R.id.hide_two_ll);
            LinearLayout hide3 = headView.findViewById(R.id.hide_three_ll);
            hide2.setVisibility(View.GONE);
            hide3.setVisibility(View.GONE);
        }

        //合同编号
        TextView contractNoTV = headView.findViewById(R.id.contract_no_tv);
        contractNoTV.setText(bean.getData().getContractNo());

        //合同日期
        TextView dateTV = headView.findViewById(R.id.signed_date_tv);
        dateTV.setText(bean.getData().getStrSignedDate());

        //服务期间
        TextView periodTV = headView.findViewById(R.id.period_tv);
        periodTV.setText(bean.getData().getPeriod());

        //业务员
        TextView salesTV = headView.findViewById(R.id.sales_tv);
        salesTV.setText(TextUtils.isEmpty(bean.getData().getSalesName())?"-":bean.getData().getSalesName());

        //业务员两个
        TextView salesTwoTv = headView.findViewById(R.id.sales_two_tv);
        salesTwoTv.setText(TextUtils.isEmpty(bean.getData().getSalesName())?"-":bean.getData().getSalesName());

        //收费方式
        TextView receiveRangTv = headView.findViewById(R.id.receive_rang_tv);
        // 1030 defers to getCustomizeRecCycle for the label. A code not listed in either switch
        // leaves the view's text unchanged from the layout.
        switch (bean.getData().getReceiptPeriodId()){
            case 1010:
                receiveRangTv.setText("一次性");
                break;
            case 1020:
                receiveRangTv.setText("每个月");
                break;
            case 1030:
                switch (bean.getData().getCustomizeRecCycle()){
                    case 1010:
                        receiveRangTv.setText("3个月");
                        break;
                    case 1020:
                        receiveRangTv.setText("6个月");
                        break;
                    case 1030:
                        receiveRangTv.setText("12个月");
                        break;
                    case 1040:
                        receiveRangTv.setText("季度结");
                        break;
                    case 1060:
                        receiveRangTv.setText("半年结");
                        break;
                    case 1070:
                        receiveRangTv.setText("按年结");
                        break;
                }
                break;
        }

        //收费起始期
        TextView startPeriodTv = headView.findViewById(R.id.start_period_tv);
        // Only values longer than 11 characters are reformatted: the first ten characters, such as
        // yyyy-MM-dd from a yyyy-MM-ddTHH:mm:ss value, go to DateUtil as yyyy年MM月. Shorter values
        // leave the view unchanged.
        if(bean.getData().getStartReceiptDate().length() > 11){
            String date = bean.getData().getStartReceiptDate().substring(0,10);
            String changeDate = DateUtil.changeDateType(date,"yyyy年MM月");
            startPeriodTv.setText(changeDate);
        }

        //收费金额
        TextView price = headView.findViewById(R.id.account_two_tv);
        TextView account = headView.findViewById(R.id.account_one_tv);
        // Both amount views show the same formatted amount, each prefixed with the yuan sign.
        account.setText("￥"+ZCNumber.changeDoubleNum(bean.getData().getAmount()));
        price.setText("￥"+ZCNumber.changeDoubleNum(bean.getData().getAmount()));

        //备注
        TextView noteTv = headView.findViewById(R.id.note_tv);
        noteTv.setText(bean.getData().getNote());

        // The header is attached only after it is filled. The items then replace the list field,
        // so the adapter and this activity refer to the bean's list.
        adapter.setHeaderView(headView);

        list = bean.getData().getItems();
        adapter.setNewData(list);

        // With no items the detail label is hidden, so an empty contract shows just the header.
        if(list.size() == 0){
            View detailTv = headView.findViewById(R.id.detail_tv);
            detailTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        // The measured height of the header's name view becomes the scroll distance after which
        // the title switches to the customer name.
        destDis = customName.getMeasuredHeight();
    }

    @Override
    public void onSuccess(ContractDetailBean contractDetailBean) {
        // bean must be stored before anything can open the attachment screen, because the
        // attachment click reads bean.getData().
        bean = contractDetailBean;
        initHeadView(headView, contractDetailBean);
    }

    @Override
    public void onFail(String s) {

    }

    @Override
    public void onResponse(Response response) {

    }
}
