/*
 * Holds one row's values as a serializable set of Strings, with plain setters and getters and a
 * toString that prints every field.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.io.Serializable;

/**
 * Because the class is Serializable and declares no serialVersionUID, its stream identity is
 * computed from the class structure. Adding, removing or retyping a field therefore stops earlier
 * serialized instances from being read back.
 */
public class VTRow implements Serializable{

    /**
     * ASSISTINGACCOUNTING is a String here, but VoucherLinePost stores a field of the same name as
     * an int, so moving a value between the two needs a parse.
     */
    private String ASSISTINGACCOUNTING;
	private String ASSISTSETTING;
	private String ASUB_CODE;
	private String ASUB_ID;
	private String ASUB_ID1;
	private String ASUB_NAME;
	/**
	 * CREDIT and DEBIT are kept as text, so a value such as "12.50" stays a String until a caller
	 * parses it. Null or blank text must be handled there. VoucherLinePost holds the same-named
	 * values as doubles.
	 */
	private String CREDIT;
	private String DEBIT;
	private String DESCRIPTION;
	/**
	 * FC_AMOUNT, FC_RATE, PRICE and QUANTITY are text as well, and nothing in this class checks
	 * that they parse or agree with each other.
	 */
	private String FC_AMOUNT;
	private String FC_ID;
	private String FC_RATE;
	private String DIRECTION;
	private String FOREIGNCURRENCY;
	private String IS_SUB_ABLE;
	private String MEASUREUNIT;
	private String PRICE;
	private String QUANTITY;
	private String QUANTITYACCOUNTING;
	private String VE_ID;

    private String CALCULATION;

    private String ASUB_TYPE;

    /**
     * AssistGroup breaks the all-capitals pattern of the other fields. Its accessors are
     * setAssistGroup and getAssistGroup, and toString labels it AssistGroup.
     */
    private String AssistGroup;

	public void setASSISTINGACCOUNTING(String ASSISTINGACCOUNTING) {
		this.ASSISTINGACCOUNTING = ASSISTINGACCOUNTING;
	}

	public void setASSISTSETTING(String ASSISTSETTING) {
		this.ASSISTSETTING = ASSISTSETTING;
	}

	public void setASUB_CODE(String ASUB_CODE) {
		this.ASUB_CODE = ASUB_CODE;
	}

	public void setASUB_ID(String ASUB_ID) {
		this.ASUB_ID = ASUB_ID;
	}

	public void setASUB_ID1(String ASUB_ID1) {
		this.ASUB_ID1 = ASUB_ID1;
	}

	public void setASUB_NAME(String ASUB_NAME) {
		this.ASUB_NAME = ASUB_NAME;
	}

	public void setCREDIT(String CREDIT) {
		this.CREDIT = CREDIT;
	}

	public void setDEBIT(String DEBIT) {
		this.DEBIT = DEBIT;
	}

	public void setDESCRIPTION(String DESCRIPTION) {
		this.DESCRIPTION = DESCRIPTION;
	}

	public void setFC_AMOUNT(String FC_AMOUNT) {
		this.FC_AMOUNT = FC_AMOUNT;
	}

	public void setFC_ID(String FC_ID) {
		this.FC_ID = FC_ID;
	}

	public void setFC_RATE(String FC_RATE) {
		this.FC_RATE = FC_RATE;
	}

	public void setDIRECTION(String DIRECTION) {
		this.DIRECTION = DIRECTION;
	}

	public void setFOREIGNCURRENCY(String FOREIGNCURRENCY) {
		this.FOREIGNCURRENCY = FOREIGNCURRENCY;
	}

	public void setIS_SUB_ABLE(String IS_SUB_ABLE) {
		this.IS_SUB_ABLE = IS_SUB_ABLE;
	}

	public void setMEASUREUNIT(String MEASUREUNIT) {
		this.MEASUREUNIT = MEASUREUNIT;
	}

	public void setPRICE(String PRICE) {
		this.PRICE = PRICE;
	}

	public void setQUANTITY(String QUANTITY) {
		this.QUANTITY = QUANTITY;
	}

	public void setQUANTITYACCOUNTING(String QUANTITYACCOUNTING) {
		this.QUANTITYACCOUNTING = QUANTITYACCOUNTING;
	}

	public void setVE_ID(String VE_ID) {
		this.VE_ID = VE_ID;
	}

	public void setCALCULATION(String CALCULATION) {
		this.CALCULATION = CALCULATION;
	}

	public void setASUB_TYPE(String ASUB_TYPE) {
		this.ASUB_TYPE = ASUB_TYPE;
	}

	public void setAssistGroup(String assistGroup) {
		// The parameter assistGroup differs from the field only in case, so this plain assignment
		// reaches the field without needing this.
		AssistGroup = assistGroup;
	}

	/**
	 * Each getter returns the stored reference as is, so a field whose setter was never called
	 * reads as null.
	 */
	public String getASSISTINGACCOUNTING() {
		return ASSISTINGACCOUNTING;
	}

	public String getASSISTSETTING() {
		return ASSISTSETTING;
	}

	public String getASUB_CODE() {
		return ASUB_CODE;
	}

	public String getASUB_ID() {
		return ASUB_ID;
	}

	public String getASUB_ID1() {
		return ASUB_ID1;
	}

	public String getASUB_NAME() {
		return ASUB_NAME;
	}

	public String getCREDIT() {
		return CREDIT;
	}

	public String getDEBIT() {
		return DEBIT;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public String getFC_AMOUNT() {
		return FC_AMOUNT;
	}

	public String getFC_ID() {
		return FC_ID;
	}

	public String getFC_RATE() {
		return FC_RATE;
	}

	public String getDIRECTION() {
		return DIRECTION;
	}

	public String getFOREIGNCURRENCY() {
		return FOREIGNCURRENCY;
	}

	public String getIS_SUB_ABLE() {
		return IS_SUB_ABLE;
	}

	public String getMEASUREUNIT() {
		return MEASUREUNIT;
	}

	public String getPRICE() {
		return PRICE;
	}

	public String getQUANTITY() {
		return QUANTITY;
	}

	public String getQUANTITYACCOUNTING() {
		return QUANTITYACCOUNTING;
	}

	public String getVE_ID() {
		return VE_ID;
	}

	public String getCALCULATION() {
		return CALCULATION;
	}

	public String getASUB_TYPE() {
		return ASUB_TYPE;
	}

	public String getAssistGroup() {
		return AssistGroup;
	}

	@Override
	public String toString() {
		// Builds one line listing all 23 fields in declaration order, each value wrapped in single
		// quotes. A null field prints as ASUB_ID='null', exactly as the text "null" would, so this
		// output cannot tell the two apart.
		return "VTRow{" +
				"ASSISTINGACCOUNTING='" + ASSISTINGACCOUNTING + '\'' +
				", ASSISTSETTING='" + ASSISTSETTING + '\'' +
				", ASUB_CODE='" + ASUB_CODE + '\'' +
				", ASUB_ID='" + ASUB_ID + '\'' +
				", ASUB_ID1='" + ASUB_ID1 + '\'' +
				", ASUB_NAME='" + ASUB_NAME + '\'' +
				", CREDIT='" + CREDIT + '\'' +
				", DEBIT='" + DEBIT + '\'' +
				", DESCRIPTION='" + DESCRIPTION + '\'' +
				", FC_AMOUNT='" + FC_AMOUNT + '\'' +
				", FC_ID='" + FC_ID + '\'' +
				", FC_RATE='" + FC_RATE + '\'' +
				", DIRECTION='" + DIRECTION + '\'' +
				", FOREIGNCURRENCY='" + FOREIGNCURRENCY + '\'' +
				", IS_SUB_ABLE='" + IS_SUB_ABLE + '\'' +
				", MEASUREUNIT='" + MEASUREUNIT + '\'' +
				", PRICE='" + PRICE + '\'' +
				", QUANTITY='" + QUANTITY + '\'' +
				", QUANTITYACCOUNTING='" + QUANTITYACCOUNTING + '\'' +
				", VE_ID='" + VE_ID + '\'' +
				", CALCULATION='" + CALCULATION + '\'' +
				", ASUB_TYPE='" + ASUB_TYPE + '\'' +
				", AssistGroup='" + AssistGroup + '\'' +
				'}';
	}
}
