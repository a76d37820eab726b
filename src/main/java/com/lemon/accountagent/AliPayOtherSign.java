/*
 * Holds an Alipay order's number, amount, title and timestamp with a server-side signature; the
 * class has only getters, so nothing in it sets these fields.
 */
package com.lemon.accountagent;

/**
 * 网页传来的支付宝订单信息（订单号、金额、标题、时间戳）及服务端签名
 */
public class AliPayOtherSign {

    private String tradeNo;
    private double totalAmount;
    private String orderTitle;
    private String timestamp;
    private String sign;

    public String getTradeNo() {
        return tradeNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
