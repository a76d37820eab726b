/*
 * Shows the period-end closing list: it fetches accounting periods from the API, sorts them newest
 * first, marks status colours, groups them by year and gives the groups to the adapter. Control
 * runs from onCreate through initView, which sets up the header and adapter before getData sends
 * the GET request. The response comes back in updateView, which hands the period list to
 * interpretingData. The adapter calls getPosition with a period ID and an action. Both that
 * callback and onActivityResult then request the data again.
 */
package com.lemon.accountagent.checkout.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.checkout.adapter.AccCheckoutAdapter;
import com.lemon.accountagent.checkout.bean.AccCheckOutFinial;
import com.lemon.accountagent.checkout.bean.AccCheckoutModel;
import com.lemon.accountagent.checkout.myInterface.ItemCheckOutIface;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//03 期末结账
public class AccCheckoutActivity extends BaseActivity implements ItemCheckOutIface {

    private static final String TAG = "AccCheckoutActivity";
    @Bind(R.id.listView)
    ListView listView;
    /**
     * Year groups built by interpretingData and shared with getPosition and onActivityResult; null
     * until the first response is handled.
     */
    private List<AccCheckOutFinial> finials;
    private AccCheckoutAdapter adapter;
    private List<AccCheckOutFinial> models;

    @Override
    protected int getLayout() {
        return R.layout.activity_acc_checkout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("期末结账");
        View view = LayoutInflater.from(this).inflate(R.layout.headview_acc_checkout_layout, null);
        models = new ArrayList<>();
        listView.addHeaderView(view);
        // The adapter starts with the empty models list and only gets real rows when
        // interpretingData calls updateRes.
        adapter = new AccCheckoutAdapter(this, models, R.layout.item_acc_checkout_layout);
        listView.setAdapter(adapter);
        adapter.setListener(this);
        // The request is sent after the adapter and listener are set, so the response always has a
        // list to fill.
        getData();
    }

    private void getData() {
        presenter.new Builder().BaseUrl(API.BaseURL_jm).GET("odata/Period?$select=PID,Year,SN,IsActive,Status,FAStatus&%22%22")
                .addHeader("Authorization", Methods.getToken(this)).requestData(TAG, AccCheckoutModel.class);
    }

    @Override
    public void updateView(int mark, BaseRootBean baseRootBean) {
        super.updateView(mark, baseRootBean);
        if (baseRootBean instanceof AccCheckoutModel) {
            interpretingData(((AccCheckoutModel) baseRootBean).getValue());
        }
    }

    /**
     * 排序会计期间，按年份分组后刷新列表
     *
     * @param value 会计期间列表
     */
    private void interpretingData(List<AccCheckoutModel.ValueBean> value) {
        if (value == null || value.size() == 0) return;
        for (int i = 0; i < value.size(); i++) {
            // TSN keeps the unpadded SN before the padding below changes it.
            value.get(i).setTSN(value.get(i).getSN());
            // SN must parse as an integer. Values up to 9 get a leading zero, so "3" becomes "03".
            if (Integer.parseInt(value.get(i).getSN()) <= 9) {
                value.get(i).setSN("0" + value.get(i).getSN());
            }
            value.get(i).setColorType(0);
        }
        Log.e(TAG, "bindData1: " + value.get(0).getPID());
        Collections.sort(value, new Comparator<AccCheckoutModel.ValueBean>() {
            @Override
            public int compare(AccCheckoutModel.ValueBean o1, AccCheckoutModel.ValueBean o2) {
                // Sorts by year descending, then by period number descending. For example, 2021/02
                // comes before 2021/01, which comes before 2020/12. The padded "03" still parses
                // as 3.
                int result = o2.getYear() - o1.getYear();
                if (result == 0) {
                    result = Integer.parseInt(o2.getSN()) - Integer.parseInt(o1.getSN());
                }
                return result;
            }
        });
        // Ends as the index of the last HasVoucher period in sorted order, which is the oldest
        // one. If no period has that status, it stays 0, the newest period.
        int positon = 0;
        for (int i = 0; i < value.size(); i++) {
            if ((value.get(i).getStatus().equals("HasVoucher"))) {
                value.get(i).setColorType(1);
                positon = i;
            }
        }
        // This period gets colour type 2, while every other HasVoucher period keeps type 1.
        value.get(positon).setColorType(2);
        Log.e(TAG, "interpretingData: " + value.get(0).getSN() + " " + value.get(value.size() - 1).getSN());

        List<AccCheckoutModel.ValueBean> valueBeans = new ArrayList<>();
        int lastYear = value.get(0).getYear();
        finials = new ArrayList<>();
        // A group is only added when the year changes, so the final year's group is never added
        // inside this loop.
        for (int i = 0; i < value.size(); i++) {
            if (value.get(i).getYear() == lastYear) {
                valueBeans.add(value.get(i));
            } else {
                AccCheckOutFinial finial = new AccCheckOutFinial();//操作Finial对象
                finial.setYear(lastYear + "");
                finial.setValueBeans(valueBeans);
                finials.add(finial);
                valueBeans = new ArrayList<>();
                valueBeans.add(value.get(i));
                lastYear = value.get(i).getYear();
            }
        }
        // The final year's group is built here. Because the list is sorted by year, those entries
        // sit together at the end. For years 2021, 2021, 2020, the loop adds the 2021 group and
        // this block adds the 2020 group.
        lastYear = value.get(value.size() - 1).getYear();
        AccCheckOutFinial finial = new AccCheckOutFinial();
        List<AccCheckoutModel.ValueBean> values = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            if (value.get(i).getYear() == lastYear) {
                values.add(value.get(i));
                finial.setYear(lastYear + "");
                finial.setValueBeans(values);
            }
        }
        finials.add(finial);


        for (int j = 0; j < finials.size(); j++) {
            for (int k = 0; k < finials.get(j).getValueBeans().size(); k++) {
                Log.e(TAG, "bindData: " + finials.get(j).getValueBeans().get(k).getColorType());
            }
        }
        adapter.updateRes(finials);
        Log.e(TAG, "interpretingData: " + finials.size());
    }

    @Override
    public void getPosition(int PID, String type) {
        for (int i = 0; i < finials.size(); i++) {
            for (int j = 0; j < finials.get(i).getValueBeans().size(); j++) {
                if (finials.get(i).getValueBeans().get(j).getPID() == PID) {
                    // Any other type string leaves the status unchanged.
                    switch (type) {
                        case "changeOut":
                            finials.get(i).getValueBeans().get(j).setStatus("ChangeOut");
//                            反结账/变更状态
                            break;
                        case "checkOut":
                            finials.get(i).getValueBeans().get(j).setStatus("CheckOut");
//                            结账状态
                            break;
                    }
                }
            }
        }
        // Data is requested again while the adapter redraws at once with the locally changed
        // status. The response then rebuilds finials.
        getData();
        adapter.updateRes(finials);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is emptied while new data loads. The null check covers a result that arrives
        // before the first response.
        if (finials != null) {
            finials.clear();
            adapter.updateRes(finials);
        }
        getData();
    }
}
