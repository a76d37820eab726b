/*
 * Wraps the company endpoints. Fuzzy name search and credit-code lookup go to the jm base URL.
 * Current-company info, add, update, delete, personal-to-company conversion and the existence
 * check go to the AA base URL. Every method except deleteCurrentCompany goes through request(),
 * which builds a fresh CompanyModel and presenter per call so each reply reaches the listener
 * given to that call. deleteCurrentCompany instead stores its listener on this instance and
 * attaches it to the caller's presenter. Add, update and conversion send the AddCompanyBean as a
 * JSON body; update, delete and conversion also send the stored aaid in a header.
 */
package com.lemon.accountagent.mineFragment.model;

import android.content.Context;

import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.AddCompanyBean;
import com.lemon.accountagent.mineFragment.bean.CompanyExitsBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * 公司：查询、新增、修改、删除、加入
 * 每次请求用自己的 presenter 和监听（页面的 presenter 只认最后绑定的 view，同时在途的请求会串到别的监听上）
 */
public class CompanyModel implements BaseNetView {
    private static final String TAG = "CompanyModel";

    /**
     * Read by the callbacks below. It is set on the per-call copy made in request(), or on this
     * instance by deleteCurrentCompany.
     */
    private GetBeanListener beanListener;

    /*公司名称模糊查询（下拉列表），结果在 obj 中*/
    public void getList(BaseNetPresenter presenter, String companyName, Context context, GetBeanListener<BaseRootBean> beanListener) {
        // The reply is routed through the presenter that request() creates, which is bound to this
        // call's listener.
        request(beanListener)
                .BaseUrl(API.BaseURL_jm)
                .POST(API.Search_Company + "?companyName=" + companyName)
                .addHeader("Authorization", Methods.getToken(context))
                .NotParse()
                .requestData(TAG, null);
    }

    /*按统一社会信用代码查询公司详情，结果在 obj 中*/
    public void getListDetail(BaseNetPresenter presenter, String creditCode, Context context, GetBeanListener beanListener) {
        request(beanListener)
                .BaseUrl(API.BaseURL_jm)
                .POST(API.Search_Company_Detail + "?creditCode=" + creditCode)
                .addHeader("Authorization", Methods.getToken(context))
                .NotParse()
                .requestData(TAG, null);
    }

    /*获取当前公司信息、权限和参数*/
    public void getCompanyMsg(BaseNetPresenter presenter, Context context, GetBeanListener<InitCompanyBean> beanListener) {
        // Parsed as InitCompanyBean, unlike the two search calls, which are sent with NotParse.
        request(beanListener)
                .BaseUrl(API.BaseURL_AA)
                .POST(API.InitCompanyMsg)
                .addHeader("Authorization", Methods.getToken(context))
                .requestData(TAG, InitCompanyBean.class);
    }

    /*新增公司*/
    public void addCompany(BaseNetPresenter presenter, Context context, AddCompanyBean bean, GetBeanListener<BaseRootBean> beanListener) {
        // The bean is serialized with GsonUtil and sent as the JSON body. Unlike updateCompany and
        // userToCompany, no aaid header is added.
        request(beanListener)
                .BaseUrl(API.BaseURL_AA)
                .POST(API.AddCompany)
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .addHeader("Authorization", Methods.getToken(context))
                .NotParse()
                .requestData(TAG, null);
    }

    /*修改公司信息*/
    public void updateCompany(BaseNetPresenter presenter, Context context, AddCompanyBean bean, GetBeanListener<BaseRootBean> beanListener) {
        // Targets the company stored under "aaid" in SpUtils; if none is stored, the header
        // carries 0.
        request(beanListener)
                .BaseUrl(API.BaseURL_AA)
                .POST(API.updateCompany)
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .NotParse()
                .requestData(TAG, null);
    }

    /*删除当前公司，Data 为切换到的公司 aaid（-1 表示已无公司）*/
    public void deleteCurrentCompany(BaseNetPresenter presenter, Context context, GetBeanListener<BaseRootBean> beanListener) {
        // Does not use request(). The listener goes on this instance, so a later call on this same
        // instance replaces the listener that the reply is delivered to.
        this.beanListener = beanListener;
        presenter.attch(this);
        // Read once and used for both the path and the header, so the two always match; with no
        // stored aaid, both are 0.
        int aaId = SpUtils.getInt("aaid", 0);
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.deleteCompany + aaId)
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", aaId + "")
                .NotParse()
                .requestData(TAG, null);
    }

    /*个人代账转为公司*/
    public void userToCompany(BaseNetPresenter presenter, Context context, AddCompanyBean bean, GetBeanListener<BaseRootBean> beanListener) {
        // Same body and headers as updateCompany, but posted to the conversion endpoint.
        request(beanListener)
                .BaseUrl(API.BaseURL_AA)
                .POST(API.userToCompany)
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .NotParse()
                .requestData(TAG, null);
    }

    /*公司是否存在*/
    public void companyExit(BaseNetPresenter presenter, Context context, String companyName, GetBeanListener<BaseRootBean> beanListener) {
        // A GET with the name appended directly to the path; the reply is parsed as
        // CompanyExitsBean.
        request(beanListener)
                .BaseUrl(API.BaseURL_AA)
                .GET(API.companyExist + companyName)
                .addHeader("Authorization", Methods.getToken(context))
                .requestData(TAG, CompanyExitsBean.class);
    }

    /*为一次请求建 presenter，答复只回到这次的监听*/
    private BaseNetPresenter.Builder request(GetBeanListener beanListener) {
        // A new model per call gives each request its own beanListener, so requests in flight at
        // the same time never write to one shared field.
        final CompanyModel call = new CompanyModel();
        call.beanListener = beanListener;
        // The anonymous subclass exists only to carry the field below, which keeps the call model
        // reachable.
        BaseNetPresenter presenter = new BaseNetPresenter() {
            //presenter 只弱引用 view：请求在途时由它持有
            private final CompanyModel view = call;
        };
        // Attached before the Builder is returned, so the caller's chained requestData already has
        // its view.
        presenter.attch(call);
        return presenter.new Builder();
    }

    @Override
    public void updateView(int requestId, BaseRootBean bean) {
        // On a per-call model this is the listener the caller passed; a null listener throws here.
        beanListener.onSuccess(bean);
    }

    @Override
    public void updateView(int requestId, Class clazz, List list) {

    }

    @Override
    public void updateRespone(int requestId, Response response) {
        beanListener.onResponse(response);
    }

    @Override
    public void upDateFailure(int requestId, Class clazz, JSONObject object, String message) {
        beanListener.onFail(message);
    }
}
