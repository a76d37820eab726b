/*
 * Models service search results as the Data of a BaseBean2 response: an int Total, a SumModel and
 * the Items rows. SumModel and the rows are all AaServiceBean, the type ServiceAdapter binds.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseBean2;

import java.util.List;

public class ServiceSearchBean extends BaseBean2 {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int Total;
        /**
         * The summary uses the row type, so it exposes the same getters as a single row.
         */
        private AaServiceBean SumModel;
        private List<AaServiceBean> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public AaServiceBean getSumModel() {
            return SumModel;
        }

        public void setSumModel(AaServiceBean sumModel) {
            SumModel = sumModel;
        }

        public List<AaServiceBean> getItems() {
            return Items;
        }

        public void setItems(List<AaServiceBean> Items) {
            this.Items = Items;
        }

    }
}
