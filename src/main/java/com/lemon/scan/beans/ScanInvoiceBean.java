/*
 * Holds the result of an invoice scan: a state string plus a msg object carrying invoice header
 * data, buyer and seller details, money totals and a list of line items. MsgBean and its nested
 * DlistBean each write their fields into an Android Parcel and read them back through a protected
 * constructor used by their CREATOR, so both sides must keep the same field order and types.
 * Amounts appear twice, as a number and as a separate display string, and nothing here derives one
 * from the other. The outer bean is not itself Parcelable; only msg and its items can be passed
 * that way.
 */
package com.lemon.scan.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Outer response wrapper; it adds only state and msg to whatever BaseRootBean declares, and its
 * plain accessors do no checking or copying.
 */
public class ScanInvoiceBean extends BaseRootBean {

    /**
     * Kept as a raw string; this class never parses or validates it.
     */
    private String state;
    /**
     * May be null until set; getMsg returns the same object, not a copy.
     */
    private MsgBean msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * Invoice payload that can travel in an Intent or Bundle because it implements Parcelable; its
     * only declared constructor reads from a Parcel, so Java adds no no-argument constructor.
     */
    public static class MsgBean implements Parcelable {
        /**
         * 发票代码
         */
        private String fpdm;

        /**
         * 发票号码
         */
        private String fphm;

        /**
         * 开票日期
         */
        private String kprq;

        /**
         * 作废标志	1：作废	0：正常
         */
        private int voidMark;

        /**
         * 购买名称
         */
        private String goumaimingcheng;

        /**
         * 销售方名称
         */
        private String xiaoshoufangmingcheng;

        /**
         * 总金额(带单位)
         */
        private String totallShow;

        /**
         * 总金额
         */
        private double totall;

        /**
         * 总税额(带单位)
         */
        private String totalTaxShow;

        /**
         * 总税额
         */
        private double totalTax;

        /**
         * 价税合计(带单位)
         */
        private String totallAmmountShow;

        /**
         * 价税合计
         */
        private double totallAmmount;

        /**
         * 发票类型
         */
        private Object typename;

        /**
         * 发票原始信息
         */
        private String fapiaoxinxi;

        /**
         * 开票时间(UTC+8) 发票原始信息包含开票日期和时间 开票日期不包含时间 需要使用此内容
         */
        private String utcdate;

        /**
         * 购方税号
         */
        private String b_NUM;

        /**
         * 购方地址
         */
        private String b_ADDRESS;

        /**
         * 销方税号
         */
        private String s_NUM;

        /**
         * 销方地址
         */
        private String s_ADDRESS;

        /**
         * 错误信息
         */
        private String cuowuxinxi;

        /**
         * 明细
         */
        private List<DlistBean> dlist;

        /**
         * Reads fields in exactly the order writeToParcel writes them, since a Parcel has no field
         * names and each read consumes the next slot. For example, voidMark is the fourth value
         * written with writeInt, so it must be the fourth value read with readInt; moving it after
         * goumaimingcheng would read a string slot as an int and shift every later field. typename
         * is neither written nor read, so a copy rebuilt here leaves it null.
         */
        protected MsgBean(Parcel in) {
            fpdm = in.readString();
            fphm = in.readString();
            kprq = in.readString();
            voidMark = in.readInt();
            goumaimingcheng = in.readString();
            xiaoshoufangmingcheng = in.readString();
            totallShow = in.readString();
            totall = in.readDouble();
            totalTaxShow = in.readString();
            totalTax = in.readDouble();
            totallAmmountShow = in.readString();
            totallAmmount = in.readDouble();
            fapiaoxinxi = in.readString();
            utcdate = in.readString();
            b_NUM = in.readString();
            b_ADDRESS = in.readString();
            s_NUM = in.readString();
            s_ADDRESS = in.readString();
            cuowuxinxi = in.readString();
            // createTypedArrayList builds each item through DlistBean.CREATOR; when writeTypedList
            // was given a null list it wrote a -1 count and this read returns null, while an empty
            // list comes back as an empty ArrayList.
            dlist = in.createTypedArrayList(DlistBean.CREATOR);
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild MsgBean objects, so
         * it must keep that name; createFromParcel delegates to the Parcel constructor above.
         */
        public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
            @Override
            public MsgBean createFromParcel(Parcel in) {
                return new MsgBean(in);
            }

            // Used when an array of MsgBean is unparcelled; it only allocates the array and leaves
            // every slot null for the caller to fill.
            @Override
            public MsgBean[] newArray(int size) {
                return new MsgBean[size];
            }
        };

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

        /**
         * typename is typed as Object and is not part of the parcelled data, so a value set here
         * is lost when MsgBean crosses a Parcel.
         */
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

        public String getB_ADDRESS() {
            return b_ADDRESS;
        }

        public void setB_ADDRESS(String b_ADDRESS) {
            this.b_ADDRESS = b_ADDRESS;
        }

        public String getS_NUM() {
            return s_NUM;
        }

        public void setS_NUM(String s_NUM) {
            this.s_NUM = s_NUM;
        }

        public String getS_ADDRESS() {
            return s_ADDRESS;
        }

        public void setS_ADDRESS(String s_ADDRESS) {
            this.s_ADDRESS = s_ADDRESS;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it are seen by this bean
         * and are written by the next writeToParcel.
         */
        public List<DlistBean> getDlist() {
            return dlist;
        }

        public void setDlist(List<DlistBean> dlist) {
            this.dlist = dlist;
        }

        public String getCuowuxinxi() {
            return cuowuxinxi;
        }

        public void setCuowuxinxi(String cuowuxinxi) {
            this.cuowuxinxi = cuowuxinxi;
        }

        /**
         * Returns 0 because no field is a file descriptor, the only special content this value can
         * report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field except typename in the fixed order the Parcel constructor reads them;
         * strings may be null because writeString records null and readString returns it. Any
         * field added to MsgBean must be added at the same position here and there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fpdm);
            dest.writeString(fphm);
            dest.writeString(kprq);
            // voidMark goes in as a primitive int, so it always has a value; an unset one is
            // written as 0.
            dest.writeInt(voidMark);
            dest.writeString(goumaimingcheng);
            dest.writeString(xiaoshoufangmingcheng);
            dest.writeString(totallShow);
            dest.writeDouble(totall);
            dest.writeString(totalTaxShow);
            dest.writeDouble(totalTax);
            dest.writeString(totallAmmountShow);
            dest.writeDouble(totallAmmount);
            dest.writeString(fapiaoxinxi);
            dest.writeString(utcdate);
            dest.writeString(b_NUM);
            dest.writeString(b_ADDRESS);
            dest.writeString(s_NUM);
            dest.writeString(s_ADDRESS);
            dest.writeString(cuowuxinxi);
            // writeTypedList stores the item count and then each DlistBean through its own
            // writeToParcel; a null list is written as count -1.
            dest.writeTypedList(dlist);
        }

        /**
         * One invoice line item, parcelled the same way as MsgBean; each numeric value sits beside
         * a separate display string that is stored independently.
         */
        public static class DlistBean implements Parcelable {
            /**
             * 序号
             */
            private int order;

            /**
             * 内容 货物或应税劳务、服务名称
             */
            private String content;

            /**
             * 型号 规格型号
             */
            private String xinghao;

            /**
             * 单位
             */
            private String danwei;

            /**
             * 数量
             */
            private double mount;
            /**
             * Display text for mount; it is set and read independently of the numeric value, so
             * the two can disagree.
             */
            private String mountShow;

            /**
             * 单价
             */
            private String priceShow;
            /**
             * From here on each pair is declared and parcelled string first, then number, the
             * reverse of the mount pair; the constructor and writeToParcel both follow that order.
             */
            private double price;

            /**
             * 金额
             */
            private String amountShow;
            private double amount;

            /**
             * 税率
             */
            private String taxRateShow;
            private double taxRate;

            /**
             * 税额
             */
            private String taxMountShow;
            private double taxMount;

            /**
             * Reads the fourteen values in the order writeToParcel writes them: order as an int,
             * three strings, then the number and string pairs. A mismatch at any position would
             * shift every value after it.
             */
            protected DlistBean(Parcel in) {
                order = in.readInt();
                content = in.readString();
                xinghao = in.readString();
                danwei = in.readString();
                mount = in.readDouble();
                mountShow = in.readString();
                priceShow = in.readString();
                price = in.readDouble();
                amountShow = in.readString();
                amount = in.readDouble();
                taxRateShow = in.readString();
                taxRate = in.readDouble();
                taxMountShow = in.readString();
                taxMount = in.readDouble();
            }

            /**
             * Required CREATOR field; MsgBean passes it to createTypedArrayList so each list
             * element is rebuilt through the constructor above.
             */
            public static final Creator<DlistBean> CREATOR = new Creator<DlistBean>() {
                @Override
                public DlistBean createFromParcel(Parcel in) {
                    return new DlistBean(in);
                }

                @Override
                public DlistBean[] newArray(int size) {
                    return new DlistBean[size];
                }
            };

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

            /**
             * Returns 0 since no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the line item in the same order the Parcel constructor reads it; adding a
             * field means inserting the write here and the matching read there at the same
             * position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(order);
                dest.writeString(content);
                dest.writeString(xinghao);
                dest.writeString(danwei);
                dest.writeDouble(mount);
                dest.writeString(mountShow);
                dest.writeString(priceShow);
                dest.writeDouble(price);
                dest.writeString(amountShow);
                dest.writeDouble(amount);
                dest.writeString(taxRateShow);
                dest.writeDouble(taxRate);
                dest.writeString(taxMountShow);
                dest.writeDouble(taxMount);
            }
        }
    }
}
