/*
 * Auxiliary subsidiary ledger response: a list of groups, each with a Title and its entries, read
 * through getters only. The detail activity hands the group list to its adapter, and clicks come
 * back as a group index plus an entry index.
 */
package com.lemon.checkprogram.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 辅助核算明细账：按期间分组（Title），每组为凭证分录
 */
public class AASubsidiaryLedger extends BaseRootBean {

    /**
     * Null when the response has no rows; the activity treats that as an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String Title;
        private List<EntriesBean> Entries;

        public String getTitle() {
            return Title;
        }

        public List<EntriesBean> getEntries() {
            return Entries;
        }

        /**
         * P_ID/V_ID 为 0 时是期初、合计等汇总行
         */
        public static class EntriesBean {

            /**
             * Passed to the voucher screen as pid and vid when the entry is tapped.
             */
            private int P_ID;
            private int V_ID;
            private String V_DATE;
            private String VG_NAME;
            private String DESCRIPTION;
            /**
             * Amounts are doubles, so sums and comparisons carry binary rounding.
             */
            private double DEBIT;
            private double CREDIT;
            private String DIRECTION;
            private double TOTAL;

            public int getP_ID() {
                return P_ID;
            }

            public int getV_ID() {
                return V_ID;
            }

            public String getV_DATE() {
                return V_DATE;
            }

            public String getVG_NAME() {
                return VG_NAME;
            }

            public String getDESCRIPTION() {
                return DESCRIPTION;
            }

            public double getDEBIT() {
                return DEBIT;
            }

            public double getCREDIT() {
                return CREDIT;
            }

            public String getDIRECTION() {
                return DIRECTION;
            }

            public double getTOTAL() {
                return TOTAL;
            }
        }
    }
}
