/*
 * Response bean adding status code, message and success fields to BaseRootBean.
 */
package com.lemon.accountagent.base;

public class BaseBean2 extends BaseRootBean{
    /**
     * StatusCode : 200
     * Message :
     * Success : true
     */

    private int StatusCode;
    private String Message;
    private boolean Success;


}
