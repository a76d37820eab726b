/*
 * Response model for a client's year of tax filing, month by month: each entry pairs a Month with
 * a Status code, read by the ranges in the class comment, and an Amount.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 某客户全年各月的报税情况（Status：小于 0 不可查看，0 未报，1 部分申报，大于 1 已申报）
 */
public class TaxSearchBean extends BaseRootBean {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private int Month;
        private int Status;
        private double Amount;

        public int getMonth() {
            return Month;
        }

        public int getStatus() {
            return Status;
        }

        public double getAmount() {
            return Amount;
        }
    }
}
