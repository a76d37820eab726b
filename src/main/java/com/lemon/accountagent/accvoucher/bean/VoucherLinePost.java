/*
 * Holds one line's values as ints, doubles and a boolean, plus a list of AAItem entries, behind
 * plain accessors and a toString.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.util.ArrayList;
import java.util.List;

public class VoucherLinePost {
    /**
     * Unlike VTRow, which keeps same-named values as Strings, these fields are numeric and start
     * at 0, 0.0 or false. An unset value therefore cannot be told apart from an explicit zero.
     */
    private int ASSISTINGACCOUNTING;
    private String ASSISTSETTING;
    /**
     * CREDIT and DEBIT are doubles, so decimal amounts carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004. Nothing here rounds them.
     */
    private double CREDIT;
    private double DEBIT;
    private String DESCRIPTION;
    private boolean FA_ROW;

    private int FC_ID;

    private int FOREIGNCURRENCY;

    private int QUANTITYACCOUNTING;

    private int VS_ID;
    private double FC_AMOUNT;
    private double FC_RATE;
    private double PRICE;

    private double QUANTITY;

    /**
     * The accessors are named getvLineTag and setvLineTag, keeping the lowercase v after get and
     * set.
     */
    private int vLineTag;

    /**
     * Declared as ArrayList even though the setter accepts any List, and starts null.
     */
    private ArrayList<AAItem> assList;

    public ArrayList<AAItem> getAssList() {
        return assList;
    }

    /**
     * Because of the cast, the argument must be an ArrayList, a subclass of it, or null. Passing
     * another List, such as Collections.emptyList() or the result of Arrays.asList, throws
     * ClassCastException at this call. The list is stored by reference, not copied.
     */
    public void setAssList(List<AAItem> assList) {
        this.assList = (ArrayList<AAItem>) assList;
    }

    public int getvLineTag() {
        return vLineTag;
    }

    public void setvLineTag(int vLineTag) {
        this.vLineTag = vLineTag;
    }

    public int getFC_ID() {
        return FC_ID;
    }

    public void setFC_ID(int FC_ID) {
        this.FC_ID = FC_ID;
    }

    public void setASSISTINGACCOUNTING(int ASSISTINGACCOUNTING) {
        this.ASSISTINGACCOUNTING = ASSISTINGACCOUNTING;
    }

    public void setASSISTSETTING(String ASSISTSETTING) {
        this.ASSISTSETTING = ASSISTSETTING;
    }

    public void setCREDIT(double CREDIT) {
        this.CREDIT = CREDIT;
    }

    public void setDEBIT(double DEBIT) {
        this.DEBIT = DEBIT;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setFA_ROW(boolean FA_ROW) {
        this.FA_ROW = FA_ROW;
    }

    public void setFOREIGNCURRENCY(int FOREIGNCURRENCY) {
        this.FOREIGNCURRENCY = FOREIGNCURRENCY;
    }

    public void setQUANTITYACCOUNTING(int QUANTITYACCOUNTING) {
        this.QUANTITYACCOUNTING = QUANTITYACCOUNTING;
    }

    public void setVS_ID(int VS_ID) {
        this.VS_ID = VS_ID;
    }

    public int getASSISTINGACCOUNTING() {
        return ASSISTINGACCOUNTING;
    }

    public String getASSISTSETTING() {
        return ASSISTSETTING;
    }

    public double getCREDIT() {
        return CREDIT;
    }

    public double getDEBIT() {
        return DEBIT;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public boolean isFA_ROW() {
        return FA_ROW;
    }

    public int getFOREIGNCURRENCY() {
        return FOREIGNCURRENCY;
    }

    public int getQUANTITYACCOUNTING() {
        return QUANTITYACCOUNTING;
    }

    public int getVS_ID() {
        return VS_ID;
    }

    public double getFC_AMOUNT() {
        return FC_AMOUNT;
    }

    public void setFC_AMOUNT(double FC_AMOUNT) {
        this.FC_AMOUNT = FC_AMOUNT;
    }

    public double getFC_RATE() {
        return FC_RATE;
    }

    public void setFC_RATE(double FC_RATE) {
        this.FC_RATE = FC_RATE;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public double getQUANTITY() {
        return QUANTITY;
    }

    public void setQUANTITY(double QUANTITY) {
        this.QUANTITY = QUANTITY;
    }

    @Override
    public String toString() {
        return "VoucherLinePost{" +
                "ASSISTINGACCOUNTING=" + ASSISTINGACCOUNTING +
                ", ASSISTSETTING='" + ASSISTSETTING + '\'' +
                ", CREDIT=" + CREDIT +
                ", DEBIT=" + DEBIT +
                ", DESCRIPTION='" + DESCRIPTION + '\'' +
                ", FA_ROW=" + FA_ROW +
                ", FC_AMOUNT=" + FC_AMOUNT +
                ", FC_ID=" + FC_ID +
                ", FC_RATE=" + FC_RATE +
                ", FOREIGNCURRENCY=" + FOREIGNCURRENCY +
                ", PRICE=" + PRICE +
                ", QUANTITY=" + QUANTITY +
                ", QUANTITYACCOUNTING=" + QUANTITYACCOUNTING +
                ", VS_ID=" + VS_ID +
                ", vLineTag=" + vLineTag +
                '}';
    }
}
