/*
 * Wraps the contract-related web requests and supplies fixed label lists for the contract filter
 * menus. Each request method stores the caller's listener, attaches this model to the given
 * presenter as its view, then builds a request against API.BaseURL_AA carrying the login token and
 * the saved aaid. The presenter answers through the BaseNetView methods, which pass success, raw
 * response or failure message on to the stored listener. Because one field holds that listener,
 * overlapping requests all report to whichever listener was set last.
 */
package com.lemon.accountagent.mineFragment.model;

import android.content.Context;

import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.ContractBean;
import com.lemon.accountagent.mineFragment.bean.ContractDetailBean;
import com.lemon.accountagent.mineFragment.bean.ServcieParamsBean;
import com.lemon.accountagent.mineFragment.bean.ServiceTypeBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ContractModel implements BaseNetView {
    private static final String TAG = "ContractModel";

    /**
     * Set by each request method and read by every callback below.
     */
    private GetBeanListener beanListener;
    protected BaseNetPresenter presenter;
    private int serviceTypeTag;
    private int contractListTag;
    private static List<ContractBean> list = new ArrayList<>();
    private int contractDetailTag;


    /*获取合同服务数据*/
    public void getServiceType(BaseNetPresenter presenter, Context context, GetBeanListener<BaseRootBean> beanListener) {
        this.beanListener = beanListener;
        // Attached before building so the presenter's replies come back to this model's updateView
        // and failure methods.
        presenter.attch(this);
        // The aaid header is read from shared preferences and falls back to 0 when none is stored;
        // the reply is parsed as ServiceTypeBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/AaServiceSettings/GetServiceTypes")
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestData(TAG, ServiceTypeBean.class);
    }

    /*获取合同详情*/
    public void getContractDetail(BaseNetPresenter presenter, Context context, int contractId, GetBeanListener<ContractDetailBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // The contract id goes out twice, in the query string and again as a parameter through
        // put.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/Contract/InitData?contractId=" + contractId)
                .put("contractId", contractId)
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestData(TAG, ContractDetailBean.class);
    }

    /*获取合同数据*/
    public void getContractData(BaseNetPresenter presenter, Context context, ServcieParamsBean bean, int pageIndex, String keyword, GetBeanListener<BaseRootBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);

        // Writes the paging and keyword into the caller's own bean, so the caller sees these
        // values afterwards.
        bean.setKeyword(keyword);
        bean.setPageIndex(pageIndex);
        // Page size is fixed, so pageIndex steps through the results 20 contracts at a time.
        bean.setPageSize(20);

        // The bean is sent as a Gson-built JSON body and the reply is parsed as ContractBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/Contract/Search")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestData(TAG, ContractBean.class);
    }

    //获取服务分类数据
    public List<String> getServiceTypeData() {
        // Labels for the service filter, with the catch-all entry at index 0.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("代账记账");
        list.add("工商注册");
        list.add("工商变更");
        list.add("工商注册");
        list.add("更多服务");
        return list;
    }

    //获取审核状态数据
    public List<String> getCheckStateData() {
        // Review-state filter labels, with the catch-all entry at index 0.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未审核");
        list.add("已审核");
        return list;
    }

    //获取合同状态数据
    public List<String> getContractStateData() {
        // Contract-state filter labels, with the catch-all entry at index 0.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("执行中");
        list.add("已完成");
        list.add("已停止");
        return list;
    }

    //获取合同到期数据
    public List<String> getContractDateData() {
        // Expiry filter labels, with the catch-all entry at index 0.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未到期");
        list.add("已到期");
        list.add("本月到期");
        list.add("下月到期");
        return list;
    }


    @Override
    public void updateView(int requestId, BaseRootBean bean) {
        // requestId is ignored, so the listener cannot tell which request produced the bean.
        beanListener.onSuccess(bean);
    }

    @Override
    public void updateView(int requestId, Class clazz, List list) {

    }

    @Override
    public void updateRespone(int requestId, Response response) {
        // Passes the raw nohttp Response through untouched.
        beanListener.onResponse(response);
    }

    @Override
    public void upDateFailure(final int requestId, Class clazz, JSONObject object, final String message) {
        // Only the message reaches the listener; the class and JSON object are dropped.
        beanListener.onFail(message);
    }
}
