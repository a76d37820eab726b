/*
 * Requests the employee list or one employee's details from the backend and forwards the outcome
 * to a listener supplied with each call. Both request methods store the listener, attach this
 * model to the presenter, and send the login token and the stored aaid header. The presenter's
 * success, raw-response and failure callbacks all go straight to the stored listener, without
 * checking requestId.
 */
package com.lemon.accountagent.mineFragment.model;

import android.content.Context;

import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.EmployeeBean;
import com.lemon.accountagent.mineFragment.bean.EmployeeDetailBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EmployeeModel implements BaseNetView {
    private String TAG = "EmployeeModel";
    /**
     * This field is public and is replaced on every request, so callbacks reach the listener of
     * the latest call.
     */
    public GetBeanListener beanListener;
    private int listTag;
    private int detailTag;
    private List<EmployeeBean> list = new ArrayList<>();

    /*获取员工数据*/
    public void getList(BaseNetPresenter presenter, Context context, String keyword, int pageIndex, GetBeanListener<EmployeeBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // The keyword, a fixed page size of 20, the page index and isShowDisabled=true are sent as
        // request parameters. The value returned by requestData is kept in listTag, but the
        // callbacks here don't read it.
        listTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/Employees/Query")
                .put("keyword", keyword)
                .put("pageSize", 20)
                .put("pageIndex", pageIndex)
                .put("isShowDisabled", true)
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestData(TAG, EmployeeBean.class);
    }

    /*获取员工详情*/
    public void getEmployeeDetail(BaseNetPresenter presenter, Context context, int employeeId, GetBeanListener<EmployeeDetailBean> beanListener) {
        this.beanListener = beanListener;
        presenter.attch(this);
        // The employee id is appended to the path, so employeeId 42 gives
        // dz_api/Employees/GetEmployee/42.
        detailTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/Employees/GetEmployee/" + employeeId)
                .addHeader("Authorization", Methods.getToken(context))
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestData(TAG, EmployeeDetailBean.class);
    }

    @Override
    public void updateView(int requestId, BaseRootBean bean) {

        // Passes the bean unchanged, whichever of the two requests produced it.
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
        // Only the message text reaches the listener; the requestId, class and JSON object are
        // dropped.
        beanListener.onFail(message);

    }
}
