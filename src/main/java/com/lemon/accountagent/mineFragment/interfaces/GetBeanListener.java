package com.lemon.accountagent.mineFragment.interfaces;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * 模型层请求结果回调
 */
public interface GetBeanListener<T> {

    /** 解析后的结果 */
    void onSuccess(T bean);

    /** 不解析时直接返回的原始响应 */
    void onResponse(Response<String> response);

    /** 请求失败 */
    void onFail(String msg);
}
