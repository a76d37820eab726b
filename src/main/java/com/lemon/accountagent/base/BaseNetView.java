package com.lemon.accountagent.base;

import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONObject;

/**
 * fragemnt activity 实现 该接口 可持 接收 请求服务器的数据
 *
 * @param <T> 服务器返回数据转换的实体类
 */
public interface BaseNetView<T extends BaseRootBean> {
    /**
     * 请求成功，供页面刷新
     */
    void updateView(int what, T root);

    /**
     * 用于泛型 链表
     */
    void updateView(int what, Class<T> desBeanClss, List<T> list);


    /**
     * 返回原始响应
     */
    void updateRespone(int what, Response responseObj);

    /**
     * 请求失败回调
     */
    void upDateFailure(int what, Class<T> desBeanClss, JSONObject obj, String errorMsg);

}
