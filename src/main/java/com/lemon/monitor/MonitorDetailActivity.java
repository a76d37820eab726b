/*
 * Shows one contract payment-monitor record as a list. onCreate reads a parcelable MonitorBean
 * from the intent extra "monitorBean", turns its fields into twelve label and value rows, and
 * hands them to MonitorDetailAdapter for the ListView. Text fields pass through text() so a null
 * becomes an empty string, and amounts go through one grouped, two-decimal DecimalFormat. Without
 * the extra the list is simply empty.
 */
package com.lemon.monitor;

import android.os.Bundle;
import android.widget.ListView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.monitor.adapter.MonitorDetailAdapter;
import com.lemon.monitor.beans.MonitorItemBean;
import com.lemon.monitor.beans.MonitorListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 回执监控详情：列出一条合同收款监控的各项内容
 */
public class MonitorDetailActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_monitor_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("监控详情");
        ListView listView = (ListView) findViewById(R.id.lv_monitor_detail);
        MonitorListBean.DataBean.PageListBean.MonitorBean bean = getIntent().getParcelableExtra("monitorBean");
        List<MonitorItemBean> items = new ArrayList<>();
        if (bean != null) {
            // In a locale that groups with commas, 1234567.5 becomes 1,234,567.50 and 0 becomes
            // 0.00.
            DecimalFormat money = new DecimalFormat("#,##0.00");
            // 第 4、5、6、8、9、10 项是金额（适配器在这几行显示货币符号）
            items.add(new MonitorItemBean("客户名称", text(bean.getCustName())));
            items.add(new MonitorItemBean("合同编号", text(bean.getContractNo())));
            items.add(new MonitorItemBean("服务类型", text(bean.getServiceTypeName())));
            items.add(new MonitorItemBean("合同期间", text(bean.getContractPeriod())));
            items.add(new MonitorItemBean("合同金额", money.format(bean.getContractAmount())));
            items.add(new MonitorItemBean("已收金额", money.format(bean.getRecAmount())));
            items.add(new MonitorItemBean("优惠金额", money.format(bean.getDiscAmount())));
            items.add(new MonitorItemBean("最近收款月份", text(bean.getLastRecMonth())));
            items.add(new MonitorItemBean("本月应收", money.format(bean.getThisMonthReceivable())));
            items.add(new MonitorItemBean("累计欠费", money.format(bean.getTotalOwing())));
            items.add(new MonitorItemBean("到期应收", money.format(bean.getExpireReceivable())));
            items.add(new MonitorItemBean("预收截止月份", text(bean.getForeRecEndMonth())));
        }
        // The adapter is set even for an empty list, so the screen opens with no rows rather than
        // failing.
        listView.setAdapter(new MonitorDetailAdapter(this, items));
    }

    /**
     * Maps null to an empty string so no text row carries a null value.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
