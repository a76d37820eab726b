/*
 * Holds the reply to creating an account set. Obj reuses AccountSetBean.AccountSetItemBean, so the
 * newly created set has the same fields as the entries of the list response and can be parcelled
 * the same way. As with those entries, the Object-typed fields of Obj do not survive a Parcel
 * round trip.
 */
package com.lemon.accountset.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 新增账套
 * <p>
 * {"State":1,"Msg":"成功","Obj":{"AsId":16,"AsName":"果子皮1号","CurrentAs":9,"AsIndustry":null,
 * "IndustryName":null,"TaxType":"01","UnifiedNumber":null,"TaxNumberS":"10000000000",
 * "TaxNumberL":null,"AccountingStandard":"01","SubAccountingStandard":"01","CheckNeeded":"Y",
 * "FixdAsset":"Y","CashJournal":"Y","ShowScm":"N","FaStartPeroid":null,"FaStartDate":null,
 * "FaEndPeroid":null,"FaEndDate":null,"ASStartDate":"201711",
 * "AsStartYear":"","AsStartMonth":"","ASCurrentDate":"201711","AsCurrentYear":"",
 * "AsCurrentMonth":"","ASDeleteBy":null,"ASDeleteDate":null,"AsDeleteYear":6021,
 * "AsDeleteMonth":11,"AsDeleteDay":31,"ASDestroyBy":null,"ASDestroyDate":null,
 * "AsDestroyYear":6021,"AsDestroyMonth":11,"AsDestroyDay":31,"UserSn":0,"IsFirstAccount":true,
 * "IsLittleStandard":"true","DateTimeNow":"2017-11-21 18:26:28","AsubLength":4,
 * "TaxPayerName":"123","TaxADId":0,"CreateBy":10000100,"CreateDate":"2017-11-21 18:26:28.543",
 * "ModifyBy":10000100,"ModifyDate":"2017-11-21 18:26:28.543","UsedBy":0,
 * "UsedDate":"2017-11-21 18:26:28.543","Permission":2,"IsChangedStartDate":true,
 * "TaxpayerIdentificationNumber":"10000000000","CompanyName":null,"AppAsId":"20171121-PJB-DVGS"}}
 */

public class AccountSetNewBean extends BaseRootBean {

    /**
     * The sample marks success with State 1 and Msg "成功".
     */
    private int State;
    private String Msg;
    /**
     * This is null when the server sends no Obj, so check State before reading it.
     */
    private AccountSetBean.AccountSetItemBean Obj;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Returns the stored item, not a copy; its AsId and AppAsId identify the new set for later
     * requests such as a delete.
     */
    public AccountSetBean.AccountSetItemBean getObj() {
        return Obj;
    }

    public void setObj(AccountSetBean.AccountSetItemBean obj) {
        Obj = obj;
    }
}
