/*
 * Lazily created singleton whose getInstance is synchronized; bindPush copies the stored mobile
 * number into alias, which is null when none is stored.
 */
package com.lemon.accountagent.util;

/**
 * 推送绑定。登录成功后以手机号为别名绑定推送。
 * 本构建不含推送 SDK，也没有推送服务，绑定只记下当前别名。
 */
public class PushUtil {

    private static PushUtil instance;
    private String alias;

    private PushUtil() {
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    /**
     * 以当前登录的手机号绑定推送别名
     */
    public void bindPush() {
        alias = SpUtils.getString("mobile", null);
    }
}
