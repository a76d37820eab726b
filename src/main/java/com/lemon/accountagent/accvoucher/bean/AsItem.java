/*
 * Stores a set of values, among them three booleans and a start date, purely as settable and
 * readable state with no checks between them. Booleans default to false and ints to 0 on a new
 * instance, so an object whose setters were skipped reads false for all three flags and 0 for
 * UserPermission.
 */
package com.lemon.accountagent.accvoucher.bean;

public class AsItem {
    /*账簿标识*/
    private int ASID;
    private String ASName;
    private int AccountStandard;
    /**
     * The start date is kept as raw text; no format is parsed or enforced, so callers must agree
     * on one themselves.
     */
    private String AsStartDate;
    private boolean IsActiveCashJournal;
    private boolean IsActiveFixedAssert;
    private boolean IsActiveNeededCheck;
    private int UserPermission;
    public void setAccountStandard(int accountStandard){
        this.AccountStandard = accountStandard;
    }
    public void setASID(int ASID){
        this.ASID = ASID;
    }
    public void setASName(String ASName){
        this.ASName = ASName;
    }
    public void setAsStartDate(String AsStartDate){
        this.AsStartDate = AsStartDate;
    }
    public void setIsActiveCashJournal(boolean isActiveCashJournal){
        this.IsActiveCashJournal = isActiveCashJournal;
    }
    public void setIsActiveFixedAssert(boolean isActiveFixedAssert){
        this.IsActiveFixedAssert = isActiveFixedAssert;
    }
    public void setIsActiveNeededCheck(boolean isActiveNeededCheck){
        this.IsActiveNeededCheck = isActiveNeededCheck;
    }
    public void setUserPermission(int userPermission){
        this.UserPermission = userPermission;
    }

    public int getAccountStandard() {
        return AccountStandard;
    }

    public int getASID() {
        return ASID;
    }

    public String getASName() {
        return ASName;
    }

    public String getAsStartDate() {
        return AsStartDate;
    }

    /**
     * The getter puts is before a field name that already starts with Is, giving
     * isIsActiveCashJournal, and the two getters below follow the same pattern.
     */
    public boolean isIsActiveCashJournal() {
        return IsActiveCashJournal;
    }

    public boolean isIsActiveFixedAssert() {
        return IsActiveFixedAssert;
    }

    public boolean isIsActiveNeededCheck() {
        return IsActiveNeededCheck;
    }

    public int getUserPermission() {
        return UserPermission;
    }
}
