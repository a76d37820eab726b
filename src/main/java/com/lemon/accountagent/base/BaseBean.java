/*
 * Adds a numeric code and a message to the root response entity, with setters as well as getters
 * so callers can fill them.
 */
package com.lemon.accountagent.base;

/**
 * 带状态码的响应实体基类：code == 1000 为成功，否则 msg 为错误信息
 */
public class BaseBean extends BaseRootBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
