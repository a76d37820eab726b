/*
 * Holds the data for a payment order. This covers the payment channel, a coupon serial, a red
 * packet amount, a title, freight, a delivery way, order info and a trade number. It also holds
 * nested invoice, contact and student objects and a list of ProductsEntity lines. Like the other
 * beans it only stores values: nothing computes a total from products, freight and redPacket, and
 * nested objects are held by reference. The fields from deliveryWay to freight are declared midway
 * through the class but are ordinary instance fields.
 */
package com.lemon.accountagent.financialfamily.bean;

import java.util.List;

public class OrderPay {

    /**
     * A plain int with no constants or checks here, so any value passed to setChannel is kept as
     * is.
     */
    private int channel;
    /**
     * An int, so 0 is both the default and a possible serial; this field alone cannot tell "no
     * coupon" from serial 0.
     */
    private int couponSn;
    /**
     * redPacket and freight are double, so money amounts are binary approximations; round before
     * comparing or summing them.
     */
    private double redPacket;
    private String orderTitle;
    private OrderInvoiceEntity orderInvoice;
    private ContactEntity contact;
    private Student student;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCouponSn() {
        return couponSn;
    }

    public void setCouponSn(int couponSn) {
        this.couponSn = couponSn;
    }

    public double getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(double redPacket) {
        this.redPacket = redPacket;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOrderInvoice(OrderInvoiceEntity orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public void setContact(ContactEntity contact) {
        this.contact = contact;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public OrderInvoiceEntity getOrderInvoice() {
        return orderInvoice;
    }

    public ContactEntity getContact() {
        return contact;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    private String deliveryWay;
    private String orderInfo;
    private String tradeNo;
    private List<ProductsEntity> products;
    /**
     * Defaults to 0.0 when setFreight is never called.
     */
    private double freight;

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getFreight() {
        return freight;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Student, OrderInvoiceEntity and ContactEntity are static nested classes. Each is created on
     * its own, attached through its setter, and null when not attached.
     */
    public static class Student {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class OrderInvoiceEntity {

        private String header;
        /**
         * taxID and email are stored as given, with no format check.
         */
        private String taxID;
        private String email;

        public void setHeader(String header) {
            this.header = header;
        }

        public void setTaxID(String taxID) {
            this.taxID = taxID;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getHeader() {
            return header;
        }

        public String getTaxID() {
            return taxID;
        }

        public String getEmail() {
            return email;
        }
    }

    public static class ContactEntity {

        private String name;
        private String phone;
        private String address;
        /**
         * provience, city and area are ints; this class does not define what each number stands
         * for, and each is 0 when unset.
         */
        private int provience;
        private int city;
        private int area;

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public void setProvience(int provience) {
            this.provience = provience;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public int getProvience() {
            return provience;
        }

        public int getCity() {
            return city;
        }

        public int getArea() {
            return area;
        }
    }

    public static class ProductsEntity {

        /**
         * The field name starts with an upper-case A while its accessors are getAsid and setAsid,
         * so the field name and the bean property name differ in case.
         */
        private String Asid;
        private String prodId;
        /**
         * A double, so fractional quantities are accepted; nothing here rejects zero or negative
         * counts.
         */
        private double count;

        public String getAsid() {
            return Asid;
        }

        /**
         * The parameter is named s rather than after the field, and is stored unchanged.
         */
        public void setAsid(String s) {
            this.Asid = s;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setCount(double count) {
            this.count = count;
        }

        public String getProdId() {
            return prodId;
        }

        public double getCount() {
            return count;
        }

    }
}
