/*
 * Holds a two-level result: a state string plus a list of invoices, where each InvoiceBean carries
 * header fields and its own list of DlistBean line items. The classes only store values: every
 * getter returns the stored field and every setter replaces it, with no checks, conversion or
 * computing between fields. Most numeric figures are kept twice, once as a double and once as a
 * separate String whose name ends in Show, and the two copies are set independently. Data goes in
 * through setters and comes out through getters, and nothing here requires the calls to happen in
 * any order.
 */
package com.lemon.invoice.beans;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Top-level container. Until their setters run, state and msg are null, so callers reading msg
 * should check for null before iterating over it.
 */
public class InvoiceListBean extends BaseRootBean {

    private String state;

    /**
     * The getter hands back this same list object, not a copy, so adding to or removing from the
     * returned list changes the bean's contents.
     */
    private List<InvoiceBean> msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<InvoiceBean> getMsg() {
        return msg;
    }

    public void setMsg(List<InvoiceBean> msg) {
        this.msg = msg;
    }

    /**
     * Static nested type, so it can be created without an outer InvoiceListBean. It holds one
     * invoice's header values and its lines in dlist.
     */
    public static class InvoiceBean {
        private String utcdate;
        private String fpdm;
        private String fphm;
        private String b_NUM;
        private String kprq;
        private String goumaimingcheng;
        private String xiaoshoufangmingcheng;
        /**
         * typename, b_ADDRESS and s_ADDRESS are typed Object. Readers get back whatever was stored
         * and must check its runtime type before casting.
         */
        private Object typename;
        private String fapiaoxinxi;
        private Object b_ADDRESS;
        private String s_NUM;
        /**
         * Each double total has a String Show partner. Calling setTotall(12.5) leaves totallShow
         * unchanged, so code that updates one copy must set the other itself to keep them
         * matching.
         */
        private double totall;
        private double totalTax;
        private double totallAmmount;
        private Object s_ADDRESS;
        private String totallShow;
        private String totalTaxShow;
        private String totallAmmountShow;
        /**
         * Defaults to 0 when no setter has run; the bean only stores the number and gives no
         * meaning to any value.
         */
        private int voidMark;

        /**
         * Null until setDlist is called. Like msg, its getter returns the stored list itself, so
         * changes made through it reach the bean.
         */
        private List<DlistBean> dlist;

        public String getFpdm() {
            return fpdm;
        }

        public void setFpdm(String fpdm) {
            this.fpdm = fpdm;
        }

        public String getFphm() {
            return fphm;
        }

        public void setFphm(String fphm) {
            this.fphm = fphm;
        }

        public String getKprq() {
            return kprq;
        }

        public void setKprq(String kprq) {
            this.kprq = kprq;
        }

        public int getVoidMark() {
            return voidMark;
        }

        public void setVoidMark(int voidMark) {
            this.voidMark = voidMark;
        }

        public String getGoumaimingcheng() {
            return goumaimingcheng;
        }

        public void setGoumaimingcheng(String goumaimingcheng) {
            this.goumaimingcheng = goumaimingcheng;
        }

        public String getXiaoshoufangmingcheng() {
            return xiaoshoufangmingcheng;
        }

        public void setXiaoshoufangmingcheng(String xiaoshoufangmingcheng) {
            this.xiaoshoufangmingcheng = xiaoshoufangmingcheng;
        }

        public String getTotallShow() {
            return totallShow;
        }

        public void setTotallShow(String totallShow) {
            this.totallShow = totallShow;
        }

        public double getTotall() {
            return totall;
        }

        public void setTotall(double totall) {
            this.totall = totall;
        }

        public String getTotalTaxShow() {
            return totalTaxShow;
        }

        public void setTotalTaxShow(String totalTaxShow) {
            this.totalTaxShow = totalTaxShow;
        }

        public double getTotalTax() {
            return totalTax;
        }

        public void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        public String getTotallAmmountShow() {
            return totallAmmountShow;
        }

        public void setTotallAmmountShow(String totallAmmountShow) {
            this.totallAmmountShow = totallAmmountShow;
        }

        public double getTotallAmmount() {
            return totallAmmount;
        }

        public void setTotallAmmount(double totallAmmount) {
            this.totallAmmount = totallAmmount;
        }

        public Object getTypename() {
            return typename;
        }

        public void setTypename(Object typename) {
            this.typename = typename;
        }

        public String getFapiaoxinxi() {
            return fapiaoxinxi;
        }

        public void setFapiaoxinxi(String fapiaoxinxi) {
            this.fapiaoxinxi = fapiaoxinxi;
        }

        public String getUtcdate() {
            return utcdate;
        }

        public void setUtcdate(String utcdate) {
            this.utcdate = utcdate;
        }

        public String getB_NUM() {
            return b_NUM;
        }

        public void setB_NUM(String b_NUM) {
            this.b_NUM = b_NUM;
        }

        public Object getB_ADDRESS() {
            return b_ADDRESS;
        }

        public void setB_ADDRESS(Object b_ADDRESS) {
            this.b_ADDRESS = b_ADDRESS;
        }

        public String getS_NUM() {
            return s_NUM;
        }

        public void setS_NUM(String s_NUM) {
            this.s_NUM = s_NUM;
        }

        public Object getS_ADDRESS() {
            return s_ADDRESS;
        }

        public void setS_ADDRESS(Object s_ADDRESS) {
            this.s_ADDRESS = s_ADDRESS;
        }

        public List<DlistBean> getDlist() {
            return dlist;
        }

        public void setDlist(List<DlistBean> dlist) {
            this.dlist = dlist;
        }

        /**
         * One line of an invoice: an int order, some text fields and five numbers. Each number is
         * paired with a String Show copy that is stored separately and never derived from it.
         */
        public static class DlistBean {


            /**
             * A plain int. Nothing here sorts dlist by it or checks that it is unique, so lines
             * keep whatever order the list was given.
             */
            private int order;
            private String content;
            private String xinghao;
            private String danwei;
            private double amount;
            private String amountShow;
            private double price;
            private String priceShow;
            private double mount;
            private String mountShow;
            /**
             * Stored as given. The bean does not compute taxMount from mount and taxRate, so the
             * caller must set all three, plus their Show strings, itself.
             */
            private double taxRate;
            private String taxRateShow;
            private double taxMount;
            private String taxMountShow;

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getXinghao() {
                return xinghao;
            }

            public void setXinghao(String xinghao) {
                this.xinghao = xinghao;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public double getMount() {
                return mount;
            }

            public void setMount(double mount) {
                this.mount = mount;
            }

            public String getMountShow() {
                return mountShow;
            }

            public void setMountShow(String mountShow) {
                this.mountShow = mountShow;
            }

            public String getPriceShow() {
                return priceShow;
            }

            public void setPriceShow(String priceShow) {
                this.priceShow = priceShow;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
            public String getAmountShow() {
                return amountShow;
            }

            public void setAmountShow(String amountShow) {
                this.amountShow = amountShow;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
            public String getTaxRateShow() {
                return taxRateShow;
            }

            public void setTaxRateShow(String taxRateShow) {
                this.taxRateShow = taxRateShow;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }
            public String getTaxMountShow() {
                return taxMountShow;
            }

            public void setTaxMountShow(String taxMountShow) {
                this.taxMountShow = taxMountShow;
            }

            public double getTaxMount() {
                return taxMount;
            }

            public void setTaxMount(double taxMount) {
                this.taxMount = taxMount;
            }

        }
    }
}
