/*
 * Holds the server-signed payment reply: getCode gives the result code, and
 * getData().getAlipayResponse().getBody() gives the order string. None of these getters checks the
 * levels above it for null.
 */
package com.lemon.accountagent.financialfamily.bean;

/**
 * 服务端签好的支付宝订单：data.alipayResponse.body 为交给 PayTask 的订单串
 */
public class AliPaySign {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AlipayResponseBean alipayResponse;

        public AlipayResponseBean getAlipayResponse() {
            return alipayResponse;
        }

        public static class AlipayResponseBean {

            private String body;

            public String getBody() {
                return body;
            }
        }
    }
}
