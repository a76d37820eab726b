/*
 * Sends two company requests against the AA base URL with the stored token: one lists the
 * companies that can be switched to, and one switches to a given aaId. Each call first stores its
 * listener in the shared beanListener field and attaches this model to the presenter it was given.
 * The presenter's callbacks below then reach whichever listener was set last. Parsed beans go to
 * onSuccess, raw responses to onResponse and failures to onFail.
 */
package com.lemon.accountagent.mineFragment.model;

import android.content.Context;

import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.ChangeCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * 切换公司：公司列表与切换
 */
public class ChangeCompanyModel implements BaseNetView {
    private static final String TAG = "ChangeCompanyModel";

    private GetBeanListener beanListener;

    /*获取可切换的公司列表*/
    public void getData(BaseNetPresenter presenter, Context context, GetBeanListener<ChangeCompanyBean> beanListener) {
        // Set before the request is sent, because the callbacks read this field as soon as a reply
        // arrives.
        this.beanListener = beanListener;
        presenter.attch(this);
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.CompanyList)
                .addHeader("Authorization", Methods.getToken(context))
                .requestData(TAG, ChangeCompanyBean.class);
    }

    /*切换到指定公司，Data 为切换后的 aaid*/
    public void changeCompany(BaseNetPresenter presenter, int aaId, Context context, GetBeanListener<ChangeCompanyBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // NotParse with a null class means the switch result is not mapped to a bean here. The
        // aaId is appended straight onto the path.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.ChangeCompany + aaId)
                .addHeader("Authorization", Methods.getToken(context))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateView(int requestId, BaseRootBean bean) {
        // Needs getData or changeCompany to have run first; with no listener stored, this call
        // throws.
        beanListener.onSuccess(bean);
    }

    /**
     * List replies are not handled; neither request asks for a JSON array.
     */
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
