/*
 * Response wrapper that adds one data payload to BaseBean. The payload, DataBean, carries
 * account-level fields, a nested ProductBean with descriptive and pricing fields, and a list of
 * PeriodsBean key/value pairs. None of these classes validates, converts or links values: each
 * setter stores its argument and each getter returns it. Nested objects and lists are returned as
 * the same references that are stored, so a change a caller makes to one shows through every
 * holder of that object.
 */
package com.lemon.accountagent.financialfamily.bean;

import com.lemon.accountagent.base.BaseBean;

import java.util.List;

public class FinancialInfoBean extends BaseBean {

    /**
     * Null until setData is called or a deserializer fills it. Callers reading data.getProduct()
     * or data.getPeriods() must check each level for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it holds no reference to the enclosing FinancialInfoBean and can
     * be built on its own.
     */
    public static class DataBean {

        private String asName;
        private ProductBean product;
        private String accountStandard;
        /**
         * An int with no constants or range check here; any value passed to setState is kept, and
         * 0 is the default when unset.
         */
        private int state;
        /**
         * The four date fields are plain strings. Nothing parses them or checks that a start
         * precedes its end, so their format is whatever the source supplies and an inverted range
         * is stored as is.
         */
        private String buyStartDate;
        private String buyEndDate;
        private String startDate;
        private String endDate;
        /**
         * Periods keep list order and may repeat keys. No lookup by key exists here, so finding a
         * period means scanning the list.
         */
        private List<PeriodsBean> periods;
        private String orderTitle;
        private String asId;

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getAsId() {
            return asId;
        }

        public void setAsId(String asId) {
            this.asId = asId;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getAsName() {
            return asName;
        }

        public void setAsName(String asName) {
            this.asName = asName;
        }

        public String getAccountStandard() {
            return accountStandard;
        }

        public void setAccountStandard(String accountStandard) {
            this.accountStandard = accountStandard;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getBuyStartDate() {
            return buyStartDate;
        }

        public void setBuyStartDate(String buyStartDate) {
            this.buyStartDate = buyStartDate;
        }

        public String getBuyEndDate() {
            return buyEndDate;
        }

        public void setBuyEndDate(String buyEndDate) {
            this.buyEndDate = buyEndDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * The product fields use unusual mixed casing, and the getters and setters repeat it
         * exactly, as in getProD_ID. Any code that refers to these properties by name must match
         * that spelling letter for letter.
         */
        public static class ProductBean {

            /**
             * proD_ID is a String while proD_TYPE is an int; this class does not relate the two.
             */
            private String proD_ID;
            private int proD_TYPE;
            /**
             * A field typed Object, like this one and most below, keeps whatever was stored: null,
             * a string, a number or another object. Callers must check the runtime type before
             * casting.
             */
            private Object proD_SUBTYPE;
            private String proD_NAME;
            private Object proD_SUMMARY;
            private Object proD_DESC;
            private Object proD_KIND;
            /**
             * Both prices are double, so amounts with cents are binary approximations. For
             * example, 0.1 + 0.2 evaluates to 0.30000000000000004, so sums and comparisons should
             * round first. Nothing here relates originaL_PRICE to price.
             */
            private double originaL_PRICE;
            private double price;
            private Object support;
            private Object unit;
            private Object hide;
            private Object expresS_NEEDED;
            private Object virtual;
            /**
             * Of the picture fields, smalL_PIC, biG_PIC and coveR_PIC are String while piC1 is
             * Object. None of them is format-checked.
             */
            private String smalL_PIC;
            private String biG_PIC;
            private Object piC1;
            private String coveR_PIC;
            private Object recommenD0;
            private Object recommenD1;
            private Object recommenD2;
            private Object disP_ORDER;
            private Object createD_DATE;
            /**
             * A String kept separately from the numeric prices; it is not computed from them.
             */
            private String pricE_DESC;
            /**
             * texT1 to texT7 and nuM1 to nuM5 are all typed Object, so no type is enforced on them
             * and a stored value is returned unchanged.
             */
            private Object texT1;
            private Object texT2;
            private Object texT3;
            private Object texT4;
            private Object texT5;
            private Object texT6;
            private Object texT7;
            private Object nuM1;
            private Object nuM2;
            private Object nuM3;
            private Object nuM4;
            private Object nuM5;
            /**
             * The fields whose names end in DATE are typed Object, unlike the String dates in
             * DataBean, so their form is not fixed by this class.
             */
            private Object starteD_DATE;
            private Object tag;
            private Object reaD_TIMES1;
            private Object reaD_TIMES2;
            private Object likE_TIMES1;
            private Object likE_TIMES2;
            private Object createD_BY;
            private Object modifieD_BY;
            private Object modifieD_DATE;
            private Object onlinE_DATE;
            private Object proD_SN;


            /**
             * The accessors mirror the fields one for one, with no conversion. A primitive getter
             * such as this one returns 0 when nothing was set, while the Object getters return
             * null.
             */
            public int getProD_TYPE() {
                return proD_TYPE;
            }

            public void setProD_TYPE(int proD_TYPE) {
                this.proD_TYPE = proD_TYPE;
            }

            public Object getProD_SUBTYPE() {
                return proD_SUBTYPE;
            }

            public void setProD_SUBTYPE(Object proD_SUBTYPE) {
                this.proD_SUBTYPE = proD_SUBTYPE;
            }

            public String getProD_ID() {
                return proD_ID;
            }

            public void setProD_ID(String proD_ID) {
                this.proD_ID = proD_ID;
            }

            public String getProD_NAME() {
                return proD_NAME;
            }

            public void setProD_NAME(String proD_NAME) {
                this.proD_NAME = proD_NAME;
            }

            public Object getProD_SUMMARY() {
                return proD_SUMMARY;
            }

            public void setProD_SUMMARY(Object proD_SUMMARY) {
                this.proD_SUMMARY = proD_SUMMARY;
            }

            public Object getProD_DESC() {
                return proD_DESC;
            }

            public void setProD_DESC(Object proD_DESC) {
                this.proD_DESC = proD_DESC;
            }

            public Object getProD_KIND() {
                return proD_KIND;
            }

            public void setProD_KIND(Object proD_KIND) {
                this.proD_KIND = proD_KIND;
            }

            /**
             * Returns 0.0 if the price was never set, which cannot be told apart from a real zero
             * price.
             */
            public double getOriginaL_PRICE() {
                return originaL_PRICE;
            }

            public void setOriginaL_PRICE(double originaL_PRICE) {
                this.originaL_PRICE = originaL_PRICE;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public Object getSupport() {
                return support;
            }

            public void setSupport(Object support) {
                this.support = support;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public Object getHide() {
                return hide;
            }

            public void setHide(Object hide) {
                this.hide = hide;
            }

            public Object getExpresS_NEEDED() {
                return expresS_NEEDED;
            }

            public void setExpresS_NEEDED(Object expresS_NEEDED) {
                this.expresS_NEEDED = expresS_NEEDED;
            }

            public Object getVirtual() {
                return virtual;
            }

            public void setVirtual(Object virtual) {
                this.virtual = virtual;
            }

            public String getSmalL_PIC() {
                return smalL_PIC;
            }

            public void setSmalL_PIC(String smalL_PIC) {
                this.smalL_PIC = smalL_PIC;
            }

            public String getBiG_PIC() {
                return biG_PIC;
            }

            public void setBiG_PIC(String biG_PIC) {
                this.biG_PIC = biG_PIC;
            }

            public Object getPiC1() {
                return piC1;
            }

            public void setPiC1(Object piC1) {
                this.piC1 = piC1;
            }

            public String getCoveR_PIC() {
                return coveR_PIC;
            }

            public void setCoveR_PIC(String coveR_PIC) {
                this.coveR_PIC = coveR_PIC;
            }

            public Object getRecommenD0() {
                return recommenD0;
            }

            public void setRecommenD0(Object recommenD0) {
                this.recommenD0 = recommenD0;
            }

            public Object getRecommenD1() {
                return recommenD1;
            }

            public void setRecommenD1(Object recommenD1) {
                this.recommenD1 = recommenD1;
            }

            public Object getRecommenD2() {
                return recommenD2;
            }

            public void setRecommenD2(Object recommenD2) {
                this.recommenD2 = recommenD2;
            }

            public Object getDisP_ORDER() {
                return disP_ORDER;
            }

            public void setDisP_ORDER(Object disP_ORDER) {
                this.disP_ORDER = disP_ORDER;
            }

            public Object getCreateD_DATE() {
                return createD_DATE;
            }

            public void setCreateD_DATE(Object createD_DATE) {
                this.createD_DATE = createD_DATE;
            }

            public String getPricE_DESC() {
                return pricE_DESC;
            }

            public void setPricE_DESC(String pricE_DESC) {
                this.pricE_DESC = pricE_DESC;
            }

            public Object getTexT1() {
                return texT1;
            }

            public void setTexT1(Object texT1) {
                this.texT1 = texT1;
            }

            public Object getTexT2() {
                return texT2;
            }

            public void setTexT2(Object texT2) {
                this.texT2 = texT2;
            }

            public Object getTexT3() {
                return texT3;
            }

            public void setTexT3(Object texT3) {
                this.texT3 = texT3;
            }

            public Object getTexT4() {
                return texT4;
            }

            public void setTexT4(Object texT4) {
                this.texT4 = texT4;
            }

            public Object getTexT5() {
                return texT5;
            }

            public void setTexT5(Object texT5) {
                this.texT5 = texT5;
            }

            public Object getTexT6() {
                return texT6;
            }

            public void setTexT6(Object texT6) {
                this.texT6 = texT6;
            }

            public Object getTexT7() {
                return texT7;
            }

            public void setTexT7(Object texT7) {
                this.texT7 = texT7;
            }

            public Object getNuM1() {
                return nuM1;
            }

            public void setNuM1(Object nuM1) {
                this.nuM1 = nuM1;
            }

            public Object getNuM2() {
                return nuM2;
            }

            public void setNuM2(Object nuM2) {
                this.nuM2 = nuM2;
            }

            public Object getNuM3() {
                return nuM3;
            }

            public void setNuM3(Object nuM3) {
                this.nuM3 = nuM3;
            }

            public Object getNuM4() {
                return nuM4;
            }

            public void setNuM4(Object nuM4) {
                this.nuM4 = nuM4;
            }

            public Object getNuM5() {
                return nuM5;
            }

            public void setNuM5(Object nuM5) {
                this.nuM5 = nuM5;
            }

            public Object getStarteD_DATE() {
                return starteD_DATE;
            }

            public void setStarteD_DATE(Object starteD_DATE) {
                this.starteD_DATE = starteD_DATE;
            }

            public Object getTag() {
                return tag;
            }

            public void setTag(Object tag) {
                this.tag = tag;
            }

            public Object getReaD_TIMES1() {
                return reaD_TIMES1;
            }

            public void setReaD_TIMES1(Object reaD_TIMES1) {
                this.reaD_TIMES1 = reaD_TIMES1;
            }

            public Object getReaD_TIMES2() {
                return reaD_TIMES2;
            }

            public void setReaD_TIMES2(Object reaD_TIMES2) {
                this.reaD_TIMES2 = reaD_TIMES2;
            }

            public Object getLikE_TIMES1() {
                return likE_TIMES1;
            }

            public void setLikE_TIMES1(Object likE_TIMES1) {
                this.likE_TIMES1 = likE_TIMES1;
            }

            public Object getLikE_TIMES2() {
                return likE_TIMES2;
            }

            public void setLikE_TIMES2(Object likE_TIMES2) {
                this.likE_TIMES2 = likE_TIMES2;
            }

            public Object getCreateD_BY() {
                return createD_BY;
            }

            public void setCreateD_BY(Object createD_BY) {
                this.createD_BY = createD_BY;
            }

            public Object getModifieD_BY() {
                return modifieD_BY;
            }

            public void setModifieD_BY(Object modifieD_BY) {
                this.modifieD_BY = modifieD_BY;
            }

            public Object getModifieD_DATE() {
                return modifieD_DATE;
            }

            public void setModifieD_DATE(Object modifieD_DATE) {
                this.modifieD_DATE = modifieD_DATE;
            }

            public Object getOnlinE_DATE() {
                return onlinE_DATE;
            }

            public void setOnlinE_DATE(Object onlinE_DATE) {
                this.onlinE_DATE = onlinE_DATE;
            }

            public Object getProD_SN() {
                return proD_SN;
            }

            public void setProD_SN(Object proD_SN) {
                this.proD_SN = proD_SN;
            }
        }

        /**
         * A pair of strings, either of which may be null. Nothing in this class ties a period to
         * the startDate or endDate of DataBean.
         */
        public static class PeriodsBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
