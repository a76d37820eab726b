/*
 * Plain mutable record describing one account set, holding identifiers, tax and accounting
 * settings, a start period, four level ids and audit fields for who created, modified and used it.
 * Each field is reached only through its own setter and getter, with no constructor, validation or
 * derived state, so a fresh instance holds 0, false and null until set. Dates and several flags
 * are kept as raw strings and never parsed here.
 */
package com.lemon.accountagent;

 public class AccountSet {

	/**
	 * Field names keep their leading capital letters, and the accessor names are built from them
	 * unchanged.
	 */
	private int AsId;
    private String AsName;
    private String AsIndustry;
    private String TaxType;
    private String UnifiedNumber;
    private String TaxNumberS;
    private String TaxNumberL;
    private String AccountingStandard;
    /**
     * This field and the two after it are strings rather than booleans, so whatever text the
     * caller stores is returned unchanged.
     */
    private String CheckNeeded;
    private String FixdAsset;
    private String CashJournal;
    /**
     * The spelling of this name carries into its accessors, so callers must use setFaStartPeroid
     * and getFaStartPeroid.
     */
    private String FaStartPeroid;
    /**
     * Year and month of the start period are separate strings, and nothing here checks that they
     * form a valid date.
     */
    private String AsStartYear;
    private String AsStartMonth;
    /**
     * The four level ids, 0 through 3, are independent ints with no check that they agree with one
     * another.
     */
    private int AdLevel0Id;
    private int AdLevel1Id;
    private int AdLevel2Id;
    private int AdLevel3Id;
    private int UserSn;
    private boolean IsFirstAccount;
    private boolean IsChangedStartDate;
    /**
     * Stored as given rather than filled from the clock.
     */
    private String DateTimeNow;
    /**
     * Audit fields pair an int user id with a string date for creation, modification and last use.
     */
    private int CreateBy;
    private String CreateDate;
    private int ModifyBy;
    private String ModifyDate;
    private int UsedBy;
    private String UsedDate;
    private int Permission;

     /**
      * Set
      */
     public void setAsId(int AsId){
         // Setters assign directly, accept null strings and any int, and overwrite earlier values
         // without notice.
         this.AsId = AsId;
     }
     public void setAsName(String AsName){
         this.AsName = AsName;
     }
     public void setAsIndustry(String AsIndustry){
         this.AsIndustry = AsIndustry;
     }
     public void setTaxType(String TaxType){
         this.TaxType = TaxType;
     }
     public void setUnifiedNumber(String UnifiedNumber){
         this.UnifiedNumber = UnifiedNumber;
     }
     public void setTaxNumberS(String TaxNumberS){
         this.TaxNumberS = TaxNumberS;
     }
     public void setTaxNumberL(String TaxNumberL){
         this.TaxNumberL = TaxNumberL;
     }
     public void setAccountingStandard(String AccountingStandard){
         this.AccountingStandard = AccountingStandard;
     }
     public void setCheckNeeded(String CheckNeeded){
         this.CheckNeeded = CheckNeeded;
     }
     public void setFixdAsset(String FixdAsset){
         this.FixdAsset = FixdAsset;
     }
     public void setCashJournal(String CashJournal){
         this.CashJournal = CashJournal;
     }
     public void setFaStartPeroid(String FaStartPeroid){
         this.FaStartPeroid = FaStartPeroid;
     }
     public void setAsStartYear(String AsStartYear){
         this.AsStartYear = AsStartYear;
     }
     public void setAsStartMonth(String AsStartMonth){
         this.AsStartMonth = AsStartMonth;
     }
     public void setAdLevel0Id(int AdLevel0Id){
         this.AdLevel0Id = AdLevel0Id;
     }
     public void setAdLevel1Id(int AdLevel1Id){
         this.AdLevel1Id = AdLevel1Id;
     }
     public void setAdLevel2Id(int AdLevel2Id){
         this.AdLevel2Id = AdLevel2Id;
     }
     public void setAdLevel3Id(int AdLevel3Id){
         this.AdLevel3Id = AdLevel3Id;
     }
     public void setUserSn(int UserSn){
         this.UserSn = UserSn;
     }
     public void setIsFirstAccount(boolean IsFirstAccount){
         // The matching getter is isIsFirstAccount, not getIsFirstAccount or isFirstAccount.
         this.IsFirstAccount = IsFirstAccount;
     }
     public void setDateTimeNow(String DateTimeNow){
         this.DateTimeNow = DateTimeNow;
     }
     public void setCreateBy(int CreateBy){
         this.CreateBy = CreateBy;
     }
     public void setCreateDate(String CreateDate){
         this.CreateDate = CreateDate;
     }
     public void setModifyBy(int ModifyBy){
         this.ModifyBy = ModifyBy;
     }
     public void setModifyDate(String ModifyDate){
         this.ModifyDate = ModifyDate;
     }
     public void setUsedBy(int UsedBy){
         this.UsedBy = UsedBy;
     }
     public void setUsedDate(String UsedDate){
         this.UsedDate = UsedDate;
     }
     public void setPermission(int Permission){
         this.Permission = Permission;
     }
     public void setIsChangedStartDate(boolean IsChangedStartDate){
         // Declared after the other setters but behaves the same way, and its getter is
         // isIsChangedStartDate.
         this.IsChangedStartDate = IsChangedStartDate;
     }


     /**
      * Get
      */
     public int getAsId(){
       // Getters return the stored value, so strings not yet set come back null, numbers 0 and
       // flags false.
       return this.AsId ;
     }
     public String getAsName(){
       return this.AsName ;
     }
     public String getAsIndustry(){
       return this.AsIndustry;
     }
     public String getTaxType(){
       return this.TaxType ;
     }
     public String getUnifiedNumber(){
       return this.UnifiedNumber ;
     }
     public String getTaxNumberS(){
       return this.TaxNumberS ;
     }
     public String getTaxNumberL(){
       return this.TaxNumberL ;
     }
     public String getAccountingStandard(){
       return this.AccountingStandard;
     }
     public String getCheckNeeded(){
       return this.CheckNeeded ;
     }
     public String getFixdAsset(){
       return this.FixdAsset ;
     }
     public String getCashJournal(){
       return this.CashJournal ;
     }
     public String getFaStartPeroid(){
       return this.FaStartPeroid ;
     }
     public String getAsStartYear(){
       return this.AsStartYear ;
     }
     public String getAsStartMonth(){
       return this.AsStartMonth ;
     }
     public int getAdLevel0Id(){
       return this.AdLevel0Id ;
     }
     public int getAdLevel1Id(){
       return this.AdLevel1Id ;
     }
     public int getAdLevel2Id(){
       return this.AdLevel2Id ;
     }
     public int getAdLevel3Id(){
       return this.AdLevel3Id ;
     }
     public int getUserSn(){
       return this.UserSn ;
     }
     public boolean isIsFirstAccount(){
       // Boolean getters put the is prefix in front of the field name, giving the doubled isIs
       // form.
       return this.IsFirstAccount ;
     }
     public String getDateTimeNow(){
       return this.DateTimeNow;
     }
     public int getCreateBy(){
       return this.CreateBy ;
     }
     public String getCreateDate(){
       return this.CreateDate ;
     }
     public int getModifyBy(){
       return this.ModifyBy ;
     }
     public String getModifyDate(){
       return this.ModifyDate ;
     }
     public int getUsedBy(){
       return this.UsedBy ;
     }
     public String getUsedDate(){
       return this.UsedDate ;
     }
     public int getPermission(){
       return this.Permission ;
     }
     public boolean isIsChangedStartDate(){
       // Reads the flag stored by setIsChangedStartDate, which is false until that setter is
       // called.
       return this.IsChangedStartDate ;
     }

}
