/*
 * Displays a financial checkup result that arrives in the Intent as the serializable extra "data".
 * The two check modules each feed their own ListView, and 18 fixed cells each get an icon coloured
 * by whether a red or yellow warning names them. onCreate copies the warnings into redList and
 * yellowList once, and findRed and findYellow search those lists by exact line name. onViewClick
 * maps a tapped cell back to its name by array index, and showWarn opens a dialog for that
 * warning. LINE_NAMES, cells and icons must stay in the same order, because index i in each refers
 * to the same item. The view fields are read right after super.onCreate, so they must already hold
 * views by then.
 */
package com.lemon.accountagent.financialfamily;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.financialfamily.adapter.FinancialAssesstmentRedWarnAdapter;
import com.lemon.accountagent.financialfamily.adapter.FinancialAssesstmentYellowWarnAdapter;
import com.lemon.accountagent.financialfamily.adapter.FinancialCheckupResultAdapter;
import com.lemon.accountagent.financialfamily.bean.FinancialCheckResultModel;
import com.lemon.accountagent.financialfamily.bean.FinancialCheckResultModel.DataBean.AnalysisItemsBean.RedListBean;
import com.lemon.accountagent.financialfamily.bean.FinancialCheckResultModel.DataBean.AnalysisItemsBean.YellowListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务体检结果：账务完整性、涉税风险两组检查项，以及各科目 / 损益项目的风险提示（红色审查风险、黄色关注风险）
 */
public class FinancialCheckupResultActivity extends BaseActivity {

    /**
     * Shows the total number of red and yellow warnings.
     */
    TextView tv_count;
    ImageButton ibtn_checkreport;
    ImageView img_cashonhand, img_bankdeposit, img_rawmaterial, img_merchinventory, img_fixedassets,
            img_intangibleassets, img_longfee, img_receivables, img_otherreceivables, img_payfund,
            img_otherpayfund, img_depositreceived, img_advancepayment, img_managefee, img_salefee,
            img_financefee, img_openincome, img_netprofit;
    /**
     * Shows the rows of the "AccountingIntegrity" module, while lv_checkrevenue shows the
     * "TaxIssue" module.
     */
    ListView lv_checkofaccounts;
    ListView lv_checkrevenue;
    RelativeLayout rl_checkup_result;
    ViewGroup lyt_cashonhand, lyt_bankdeposit, lyt_rawmaterial, lyt_merchinventory, lyt_fixedassets,
            lyt_intangibleassets, lyt_longfee, lyt_receivables, lyt_otherreceivables, lyt_payfund,
            lyt_otherpayfund, lyt_depositreceived, lyt_advancepayment, lyt_managefee, lyt_salefee,
            lyt_financefee, lyt_openincome, lyt_netprofit;

    /** 各风险格子对应的项目名（与接口 lineName 一致） */
    private static final String[] LINE_NAMES = {"库存现金", "银行存款", "原材料", "库存商品", "固定资产",
            "无形资产", "长期待摊费用", "应收账款", "其他应收款", "应付账款", "其他应付款", "预收账款",
            "预付账款", "管理费用", "销售费用", "财务费用", "营业收入", "净利润"};

    /**
     * These lists are filled only in onCreate and are the single source for the icons, the count
     * and the dialogs.
     */
    private final List<RedListBean> redList = new ArrayList<>();
    private final List<YellowListBean> yellowList = new ArrayList<>();
    /**
     * Both arrays are built in onCreate in LINE_NAMES order; onViewClick compares cells by
     * identity to recover the index.
     */
    private ViewGroup[] cells;
    private ImageView[] icons;

    @Override
    protected int getLayout() {
        return R.layout.activity_financial_checkup_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the account-set name that the previous screen passed as "asName".
        setTitle(getIntent().getStringExtra("asName"));
        // The order here must match LINE_NAMES, or a tap would show another item's warning.
        cells = new ViewGroup[]{lyt_cashonhand, lyt_bankdeposit, lyt_rawmaterial, lyt_merchinventory,
                lyt_fixedassets, lyt_intangibleassets, lyt_longfee, lyt_receivables, lyt_otherreceivables,
                lyt_payfund, lyt_otherpayfund, lyt_depositreceived, lyt_advancepayment, lyt_managefee,
                lyt_salefee, lyt_financefee, lyt_openincome, lyt_netprofit};
        icons = new ImageView[]{img_cashonhand, img_bankdeposit, img_rawmaterial, img_merchinventory,
                img_fixedassets, img_intangibleassets, img_longfee, img_receivables, img_otherreceivables,
                img_payfund, img_otherpayfund, img_depositreceived, img_advancepayment, img_managefee,
                img_salefee, img_financefee, img_openincome, img_netprofit};

        FinancialCheckResultModel.DataBean data =
                (FinancialCheckResultModel.DataBean) getIntent().getSerializableExtra("data");
        // cells and icons are already built at this point, so without data a tapped cell still
        // reaches showWarn and shows the "no risk" toast, while tv_count and the icons keep their
        // layout values.
        if (data == null) {
            return;
        }
        if (data.getItems() != null) {
            for (FinancialCheckResultModel.DataBean.ItemsBean item : data.getItems()) {
                // Any module other than these two is ignored, and if a module appears twice the
                // later adapter replaces the earlier one.
                if ("AccountingIntegrity".equals(item.getMoudle())) {
                    lv_checkofaccounts.setAdapter(new FinancialCheckupResultAdapter(this, item.getMoudleItems(), item.getMoudle()));
                } else if ("TaxIssue".equals(item.getMoudle())) {
                    lv_checkrevenue.setAdapter(new FinancialCheckupResultAdapter(this, item.getMoudleItems(), item.getMoudle()));
                }
            }
        }
        if (data.getAnalysisItems() != null) {
            if (data.getAnalysisItems().getRedList() != null) {
                redList.addAll(data.getAnalysisItems().getRedList());
            }
            if (data.getAnalysisItems().getYellowList() != null) {
                yellowList.addAll(data.getAnalysisItems().getYellowList());
            }
        }
        // Counts warnings, not cells: 2 red and 3 yellow give 5, even when some names repeat or
        // match no cell.
        tv_count.setText(String.valueOf(redList.size() + yellowList.size()));
        for (int i = 0; i < cells.length; i++) {
            boolean red = findRed(LINE_NAMES[i]) != null;
            boolean yellow = findYellow(LINE_NAMES[i]) != null;
            // Red takes priority over yellow: a name in both lists gets checkresult1, a name in
            // neither gets checkresult3.
            icons[i].setImageResource(red ? R.drawable.img_financial_checkresult1
                    : yellow ? R.drawable.img_financial_checkresult2 : R.drawable.img_financial_checkresult3);
        }
    }

    /**
     * Linear search that returns the first red warning whose lineName equals name exactly, or
     * null; name is never null because it comes from LINE_NAMES.
     */
    private RedListBean findRed(String name) {
        for (RedListBean bean : redList) {
            if (name.equals(bean.getLineName())) {
                return bean;
            }
        }
        return null;
    }

    private YellowListBean findYellow(String name) {
        for (YellowListBean bean : yellowList) {
            if (name.equals(bean.getLineName())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Handles the report button, the result header and the 18 cells; any other view does nothing.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ibtn_checkreport) {
            startActivity(new Intent(this, FinancialAnalysisActivity.class));
            return;
        }
        // Opens the home screen and closes this one, so going back does not return to the result.
        if (id == R.id.rl_checkup_result) {
            startActivity(new Intent(this, FinancialFamilyActivity.class));
            finish();
            return;
        }
        // Looks the tapped view up in cells by reference, and uses its index to pick the name.
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] == view) {
                showWarn(LINE_NAMES[i]);
                return;
            }
        }
    }

    /** 弹出某项目的风险说明；没有风险时提示正常 */
    private void showWarn(String name) {
        RedListBean red = findRed(name);
        YellowListBean yellow = findYellow(name);
        // A name with no warning shows a toast instead of a dialog.
        if (red == null && yellow == null) {
            showShortToast(name + "未发现风险");
            return;
        }
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // When a name has both kinds of warning, only the red one is shown.
        if (red != null) {
            List<RedListBean> list = new ArrayList<>();
            list.add(red);
            rv.setAdapter(new FinancialAssesstmentRedWarnAdapter(list));
        } else {
            List<YellowListBean> list = new ArrayList<>();
            list.add(yellow);
            rv.setAdapter(new FinancialAssesstmentYellowWarnAdapter(list));
        }
        // The dialog title is the item name, and its body is a one-row list built with the
        // matching warning adapter.
        new AlertDialog.Builder(this).setTitle(name).setView(rv).setPositiveButton("知道了", null).show();
    }
}
