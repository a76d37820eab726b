/*
 * Holds a search response: Data wraps Total, an int count, and Items, a list of TaskBean, while
 * further fields come from BaseBean2.
 */
package com.lemon.accountagent.outdoorwork;

import com.lemon.accountagent.base.BaseBean2;

import java.util.List;

public class OutdoorWorkSearchBean extends BaseBean2 {

    /**
     * Stays null unless set, so callers should check it before reading Total or Items.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int Total;

        private List<TaskBean> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<TaskBean> getItems() {
            return Items;
        }

        public void setItems(List<TaskBean> Items) {
            this.Items = Items;
        }

    }
}
