/*
 * Loads the agent company info, the user profile and a header image, and passes the results to the
 * caller's listener. Each call stores the listener, attaches this model to the presenter and sends
 * the login token. Unlike the other request methods in this package, these add no aaid header. The
 * three requests use three different base URLs from API. The presenter's callbacks forward success
 * beans, raw responses and failure messages to the listener stored last.
 */
package com.lemon.accountagent.mineFragment.model;

import android.content.Context;

import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.UserBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

public class MineModel implements BaseNetView {
    private static final String TAG = "MineModel";

    /**
     * This field is public and is overwritten by each request method, so all callbacks reach the
     * most recent caller.
     */
    public GetBeanListener beanListener;

    /*获取公司信息接口*/
    public void getCompanyMsg(BaseNetPresenter presenter, Context context, GetBeanListener<InitCompanyBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // Posts with no body or parameters, only the Authorization header, and the reply is parsed
        // as InitCompanyBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/AACompany/InitDataForApp")
                .addHeader("Authorization", Methods.getToken(context))
                .requestData(TAG, InitCompanyBean.class);

    }

    /*获取用户信息接口*/
    public void getUserBean(BaseNetPresenter presenter, Context context, GetBeanListener<UserBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // Uses API.BaseURL_apim instead of BaseURL_AA, and the reply is parsed as UserBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_apim)
                .GET("api/user/User")
                .addHeader("Authorization", Methods.getToken(context))
                .requestData(TAG, UserBean.class);
    }

    /*获取头像图片*/
    public void getHeaderImage(BaseNetPresenter presenter, Context context, GetBeanListener<UserBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // Requests a bitmap rather than a parsed bean, passing 2000 and 2000 to requestBitmap; no
        // bean class is given.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_j)
                .POST("me/HeaderImage")
                .addHeader("Authorization", Methods.getToken(context))
                .requestBitmap(TAG, 2000, 2000);
    }


    @Override
    public void updateView(int requestId, BaseRootBean bean) {
        beanListener.onSuccess(bean);
    }

    @Override
    public void updateView(int requestId, Class clazz, List list) {

    }

    @Override
    public void updateRespone(int requestId, Response response) {
        // The raw response goes to the listener unparsed.
        beanListener.onResponse(response);
    }

    @Override
    public void upDateFailure(final int requestId, Class clazz, JSONObject object, final String message) {
        // Forwards only the message; the requestId, class and JSON object are ignored.
        beanListener.onFail(message);
    }
}
