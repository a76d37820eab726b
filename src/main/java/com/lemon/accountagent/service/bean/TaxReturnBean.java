/*
 * Response model for one client's tax filing in a period: Data wraps a Total with the overall tax
 * amount and a list of Items, one per tax type with its name, Status and amount.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 某客户某期的报税明细（各税种及合计）
 */
public class TaxReturnBean extends BaseRootBean {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private TotalEntity Total;
        private List<ItemsEntity> Items;

        public TotalEntity getTotal() {
            return Total;
        }

        public List<ItemsEntity> getItems() {
            return Items;
        }

        public static class TotalEntity {

            private double TaxAmount;

            public double getTaxAmount() {
                return TaxAmount;
            }
        }

        /**
         * Status is kept as a raw integer; this class gives its values no meaning.
         */
        public static class ItemsEntity {

            private String TaxTypeName;
            private int Status;
            private double TaxAmount;

            public String getTaxTypeName() {
                return TaxTypeName;
            }

            public int getStatus() {
                return Status;
            }

            public double getTaxAmount() {
                return TaxAmount;
            }
        }
    }
}
