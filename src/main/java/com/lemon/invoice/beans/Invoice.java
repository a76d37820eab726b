/*
 * Plain data holder for one invoice: a code, a number and dates as strings, party names and
 * identifiers, three money totals, and a list of DlistEntity lines. Each money total has a
 * separate String twin for display. No code here computes one from the other, so whoever fills the
 * object must set both. Most fields are public and read directly, and the getters only return
 * fields as stored.
 */
package com.lemon.invoice.beans;

import java.util.List;

public class Invoice {
    public Object b_address;          // 购方地址
    /**
     * Private with a getter and no setter, so only code that writes fields directly, such as
     * reflection, can fill it. It stays null until then.
     */
    private List<DlistEntity> dlist;
    public String fpdm;               //发票代码
    public String fphm;               //发票号码
    public Object s_address;
    public Object typename;
    public double totall;             // 不含税额
    public double totalTax;           // 税额
    public double totallAmmount;      // 价税合计
    public String fapiaoxinxi;        // 发票信息
    public String kprq;               // 开票日期
    public String goumaimingcheng;    // 购买方名称
    public String xiaoshoufangmingcheng; // 销售方名称
    public String s_num;         //销售方识别号
    public String b_num;            //购买方识别号

    /**
     * Kept as a plain int; this class neither defines nor checks its values.
     */
    public int voidMark;

    public String totalTaxShow; // 总税额（显示用）
    public String totallShow; // 不含税价（显示用）
    public String totallAmmountShow; // 总价（显示用）
    public boolean isDelete; // 编辑状态下是否已删除
    public String utcdate;  // 开票日期（带有时分秒）

    /**
     * One invoice line. Only order, content, price and amount have setters; every other field,
     * including the Show strings and taxRate, is assigned directly, and none is derived from
     * another.
     */
    public static class DlistEntity {

        public String xinghao;
        public String danwei;
        public double mount;
        public String mountShow; // 数量（显示用）
        public String priceShow; // 单价（显示用）
        public double price;
        public String amountShow; // 金额（显示用）
        public double amount;
        public String taxRateShow; // 税率（显示用）
        public double taxRate;
        public String taxMountShow; // 税额（显示用）
        public double taxMount;
        /**
         * Position value stored exactly as passed to setOrder; nothing here checks its range or
         * uniqueness.
         */
        public int order;
        public String content;

        public void setOrder(int order) {
            this.order = order;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getOrder() {
            return order;
        }

        public String getContent() {
            return content;
        }

        public String getXinghao() {
            return xinghao;
        }

        public String getDanwei() {
            return danwei;
        }

        public double getMount() {
            return mount;
        }

        public String getMountShow() {
            return mountShow;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public double getPrice() {
            return price;
        }

        public String getAmountShow() {
            return amountShow;
        }

        public double getAmount() {
            return amount;
        }

        public String getTaxRateShow() {
            return taxRateShow;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public String getTaxMountShow() {
            return taxMountShow;
        }

        public double getTaxMount() {
            return taxMount;
        }
    }

    /**
     * Returns the stored list itself, so edits through it change this invoice; the result is null
     * when nothing has filled the field.
     */
    public List<DlistEntity> getDlist() {
        return dlist;
    }

    public String getFpdm() {
        return fpdm;
    }

    public String getFphm() {
        return fphm;
    }

    public String getKprq() {
        return kprq;
    }

    public int getVoidMark() {
        return voidMark;
    }

    public String getGoumaimingcheng() {
        return goumaimingcheng;
    }

    public String getXiaoshoufangmingcheng() {
        return xiaoshoufangmingcheng;
    }

    public String getTotallShow() {
        return totallShow;
    }

    public String getTotalTaxShow() {
        return totalTaxShow;
    }

    public String getFapiaoxinxi() {
        return fapiaoxinxi;
    }

    public String getUtcdate() {
        return utcdate;
    }
}
