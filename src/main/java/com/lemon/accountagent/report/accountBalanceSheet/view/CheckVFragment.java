/*
 * Shows one accounting voucher read from the fragment arguments: init fills the header, sums the
 * debit and credit columns of its lines and lists the lines inside a ScrollView. getFilesData
 * posts the voucher's P_ID and V_ID, and updateRespone turns the reply into an attachment list.
 * The find view is made visible when that list has entries, and clicking it opens
 * CheckVouchersAttachContentActivity with the list. Scroll positions of the ScrollView go to a
 * ScrollPositionInterface that comes from setListener or, failing that, from the host activity,
 * and scorllToTop lets a caller reset the scroll position.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.CheckVouchersAttachContentActivity;
import com.lemon.accountagent.accvoucher.bean.VTBeans;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.report.accountBalanceSheet.adapter.VourcherDetailNewAdapter;
import com.lemon.accountagent.report.accountBalanceSheet.bean.CheckVoucherModel;
import com.lemon.accountagent.report.accountBalanceSheet.bean.GetFileInfoBean;
import com.lemon.accountagent.report.accountBalanceSheet.myInterface.ScrollPositionInterface;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.CustomTextView;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckVFragment extends BaseFragment {
    private static final String TAG = "zc-CheckVFragment";
    @Bind(R.id.a)
    LinearLayout voucherInfoLayout;
    @Bind(R.id.hasVouched)
    ImageView hasVouched;

    @Bind(R.id.listView)
    NestRecyclerView listView;
    @Bind(R.id.debitNum)
    CustomTextView debitNum;
    @Bind(R.id.credit_num)
    CustomTextView creditNum;
    @Bind(R.id.ji)
    TextView ji;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.v_note)
    TextView vNote;
    @Bind(R.id.b)
    RelativeLayout detailLayout;
    @Bind(R.id.amnout)
    RelativeLayout amnout;
    @Bind(R.id.people)
    TextView people;
    @Bind(R.id.pageNum)
    TextView pageNum;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    TextView find;
    private View view = null;
    private VourcherDetailNewAdapter adapter = null;
    public ScrollPositionInterface scrollPositionInterface;

    public CheckVFragment() {
    }

    /**
     * Keeps the voucher in the field and also serializes it to JSON under the key data, because
     * onCreateView reads the voucher only from the arguments, which the framework restores when it
     * recreates the fragment through the no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public CheckVFragment(CheckVoucherModel.VouchersBean data) {
        this.data = data;
        Bundle args = new Bundle();//凭证存入参数，页面重建后由此取回
        args.putString("data", GsonUtil.GsonString(data));
        setArguments(args);
    }

    public void setListener(ScrollPositionInterface scrollPositionInterface) {
        this.scrollPositionInterface = scrollPositionInterface;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_check_voucher, container, false);
        find = (TextView) view.findViewById(R.id.find);
        ButterKnife.bind(this, view);
        // Replaces whatever the constructor stored, so a fresh instance and a recreated one both
        // work on the deserialized copy.
        data = GsonUtil.GsonToBean(getArguments().getString("data"), CheckVoucherModel.VouchersBean.class);
        if (scrollPositionInterface == null && getActivity() instanceof ScrollPositionInterface) {//重建的页面未经 setListener
            scrollPositionInterface = (ScrollPositionInterface) getActivity();
        }
        init(view);
        getFilesData();
        return view;
    }

    CheckVoucherModel.VouchersBean data;

    @Override
    protected int getLayout() {
        return R.layout.fragment_check_voucher;
    }

    public void init(View view) {
        people.setText("制单人：" + data.getPREPARED_BY());
        // Null and empty ATTACHMENTS both show a count of 0.
        if (data.getATTACHMENTS() != null && !data.getATTACHMENTS().equals("")) {
            pageNum.setText(data.getATTACHMENTS() + "张");
        } else {
            pageNum.setText("0张");
        }
        // Each sum is rounded to two decimals by decimalFormat, parsed back and then grouped by
        // numberFormat: a total of 1234.5 becomes "1234.50", then 1234.5, then "1,234.50"; the
        // three-digit maximum never takes effect because only two decimals remain after rounding.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.CHINA));
        double CreditSum = 0;
        double DebitSum = 0;
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.CHINA);
        numberFormat.setMaximumFractionDigits(3);//设置最大小数位
        numberFormat.setMinimumFractionDigits(2);//设置最小小数位
        // A null voucherline list leaves both sums at 0, which is shown as 0.00.
        for (int i = 0; data.getVoucherline() != null && i < data.getVoucherline().size(); i++) {
            CreditSum = add(CreditSum, data.getVoucherline().get(i).getCREDIT());
            DebitSum = add(DebitSum, data.getVoucherline().get(i).getDEBIT());
        }
        creditNum.setText(numberFormat.format(Double.parseDouble(decimalFormat.format(CreditSum))));
        debitNum.setText(numberFormat.format(Double.parseDouble(decimalFormat.format(DebitSum))));
        // The header text, the list and the scroll listener are set up only when the voucher has
        // at least one line; otherwise those views keep what the layout gives them.
        if (data.getVoucherline() != null && data.getVoucherline().size() != 0) {
            ji.setText(data.getVG_NAME() + " - " + data.getV_NUM() + "");
            // Drops the last seven characters of V_DATE before DateUtil formats it, so V_DATE must
            // be at least seven characters long.
            time.setText(DateUtil.chageDateThree(data.getV_DATE().substring(0, data.getV_DATE().length() - 7)));
            // The summary shows only the first line's description.
            vNote.setText("摘要：" + data.getVoucherline().get(0).getDESCRIPTION());
            // Vertical scrolling is turned off on the list so that it lays out every row and the
            // outer ScrollView does all the scrolling.
            listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            listView.setNestedScrollingEnabled(false); //禁用嵌套滚动
            listView.setHasFixedSize(true);// 让recyclerview宽高不变的关键
            listView.setFocusable(false);  // 取消RecyclerView自动获取焦点
            adapter = new VourcherDetailNewAdapter(data.getVoucherline());
            listView.setAdapter(adapter);
            // View.setOnScrollChangeListener exists only from API 23, so older devices forward no
            // scroll positions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                        // Passes scrollX, scrollY, oldScrollX and oldScrollY on unchanged;
                        // scrollPositionInterface has to be set by the time the user scrolls.
                        scrollPositionInterface.getSrollStation(view, i, i1, i2, i3);
                    }
                });
            }
        }
    }

    private void getFilesData() {
        GetFileInfoBean getFileInfoBean = new GetFileInfoBean();
        // P_ID and V_ID must be decimal integer strings, since Integer.parseInt throws
        // NumberFormatException on anything else.
        getFileInfoBean.setPid(Integer.parseInt(data.getP_ID()));
        getFileInfoBean.setVid(Integer.parseInt(data.getV_ID()));
        Log.e(TAG, "getFilesData: " + GsonUtil.GsonString(getFileInfoBean));
        // Sends the JSON body built above through the presenter inherited from BaseFragment, with
        // the user token as the Authorization header; the reply is handled in updateRespone.
        presenter.new Builder()
                .BaseUrl(API.HomeHeaderUrl)
                .POST(API.GetFileInfo)
                .addHeader("Authorization", Methods.getToken(getActivity()))
                .setDefineRequestBodyForJson(GsonUtil.GsonString(getFileInfoBean))
                .NotParse()
                .requestData(TAG, null);
    }

    private ArrayList<VTBeans.AttachFilesBean> list;

    @Override
    public void updateRespone(int RequestCode, Response response) {
        super.updateRespone(RequestCode, response);
        Log.e(TAG, "updateRespone: " + response.get());
        // The whole response body is read as a JSON array of attachment beans, and the list is
        // kept for the click handler.
        list = new Gson().fromJson(response.get().toString(), new TypeToken<List<VTBeans.AttachFilesBean>>() {
        }.getType());
        // find is only ever made visible here and is never hidden again.
        if (list.size() != 0) {
            find.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds through BigDecimal values built from Double.toString, so the decimal text is added
     * exactly: add(0.1, 0.2) returns 0.3, where plain double addition gives 0.30000000000000004.
     */
    public double add(double value1, double value2) {//精确相加
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    public void scorllToTop() {
        Log.e(TAG, "scorllToTop: ");
        // ButterKnife.unbind in onDestroyView clears the bound views, so the check skips the
        // scroll while no view exists.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.find)
    public void onViewClicked() {
        // Hands over the attachment list from the last updateRespone under the key beans.
        Intent intent = new Intent(getActivity(), CheckVouchersAttachContentActivity.class);
        intent.putExtra("beans", list);
        startActivity(intent);
    }
}
