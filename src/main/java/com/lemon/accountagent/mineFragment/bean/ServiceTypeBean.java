/*
 * Holds the contract service types; each entry pairs a numeric Value with the Text to show for it.
 * Data is null when the response omits it.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * describe: 合同服务类型
 */
public class ServiceTypeBean extends BaseRootBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int Value;
        private String Text;

        public int getValue() {
            return Value;
        }

        public String getText() {
            return Text;
        }
    }
}
