/*
 * Pairs a year string with the list of ValueBean rows shown for that year. The nested comparator
 * ranks two such groups by parsing their year strings as integers.
 */
package com.lemon.accountagent.checkout.bean;

import java.util.Comparator;
import java.util.List;

public class AccCheckOutFinial {
    // 最终展示数据模型
    private String year;
    private List<AccCheckoutModel.ValueBean> valueBeans;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<AccCheckoutModel.ValueBean> getValueBeans() {
        return valueBeans;
    }

    public void setValueBeans(List<AccCheckoutModel.ValueBean> valueBeans) {
        this.valueBeans = valueBeans;
    }

    /**
     * Inner rather than static, so creating one needs an enclosing instance, as in finial.new
     * ComparatorComment().
     */
    public class ComparatorComment implements Comparator<AccCheckOutFinial> {

        @Override
        public int compare(AccCheckOutFinial o1, AccCheckOutFinial o2) {
            // Returns 1 only when o1's year is numerically below o2's, for example "2018" against
            // "2019"; in every other case it returns 0, and a year that doesn't parse as an int
            // throws NumberFormatException.
            if ((Integer.parseInt(o1.getYear()) < Integer.parseInt(o2.getYear()))) {
                return 1;
            }
            return 0;
        }
    }
}
