/*
 * Holds one customer's full record inside a status envelope. The outer class carries StatusCode,
 * Success and Message next to a single DataBean. DataBean carries the customer's identity, tax,
 * registration, contact and assignment fields, plus lists of tags, shareholders and attachments.
 * Every member is a private field with a plain getter and setter, so nothing is computed, checked
 * or defaulted beyond Java's own 0, false and null. Callers reach customer values through
 * getData() first, which returns null until setData has run.
 */
package com.lemon.custom.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Extends BaseRootBean, so an instance can be passed wherever that base type is expected; the four
 * envelope fields below are declared in this class itself.
 */
public class CustomerDetailBean extends BaseRootBean {

	/**
	 * StatusCode and Success are stored independently; nothing here ties a given status number to
	 * the boolean, so callers must read each one as set.
	 */
	private int StatusCode;
	/**
	 * Null on a fresh instance and after setData(null); check it before calling any DataBean
	 * getter, or the call throws NullPointerException.
	 */
	private DataBean Data;
	private boolean Success;
	private String Message;

	public int getStatusCode() {
		return StatusCode;
	}

	public void setStatusCode(int StatusCode) {
		this.StatusCode = StatusCode;
	}

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean Success) {
		this.Success = Success;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	/**
	 * The accessors are not in declaration order: getStrLocation comes before StrLocation is
	 * declared. Java lets a method use a field declared later in the class body, so moving members
	 * around changes nothing at runtime.
	 */
	public static class DataBean {
		private int CustId;
		private String CustNo;
		private String CustName;
		private String LicenseNo;
		private int TaxType;
		private String ServiceClassNames;
		private String TaxBureau;
		private String ClerkName;
		/**
		 * CreatedDate and FoundDate are kept as raw text; no parsing or format check happens here,
		 * so callers must handle whatever string was set.
		 */
		private String CreatedDate;
		private String LevelName;
		private String SourceName;

		public String getStrLocation() {
			return StrLocation;
		}

		/**
		 * The parameter strLocation differs from the field StrLocation only in case, so the
		 * unqualified assignment reaches the field. If the parameter were renamed to StrLocation,
		 * this line would assign the parameter to itself and leave the field unchanged.
		 */
		public void setStrLocation(String strLocation) {
			StrLocation = strLocation;
		}

		private String FoundDate;
		private int CustAccount;
		private int GetInvoiceCycle;
		private int TaxDiskFlag;
		private int CACertFlag;
		private int SourceId;
		private int Clerk;
		private int GetInvoiceType;
		private int AccAsId;
		private String LegalPerson;
		private int LevelId;
		private String RegisteredCapital;
		private String RegistrationOrgan;
		private String RegistrationAddr;
		private String BusinessScope;
		private String Address;
		private int CompanyIndustry;
		private int CompanyType;
		/**
		 * Location (an int) and StrLocation (a String) are separate fields; neither is derived
		 * from the other, so setting one leaves the other as it was.
		 */
		private int Location;
		/**
		 * Note and the other Object-typed fields accept any value; callers must check for null and
		 * for the runtime type before casting.
		 */
		private Object Note;
		private Object ManagerPhone;
		private String StrLocation;

		public String getServiceClassNames() {
			return ServiceClassNames;
		}

		/**
		 * Same case-only difference as setStrLocation: serviceClassNames is the parameter and
		 * ServiceClassNames is the field, which keeps the bare assignment correct.
		 */
		public void setServiceClassNames(String serviceClassNames) {
			ServiceClassNames = serviceClassNames;
		}

		public String getClerkName() {
			return ClerkName;
		}

		public void setClerkName(String clerkName) {
			ClerkName = clerkName;
		}

		public String getLevelName() {
			return LevelName;
		}

		public void setLevelName(String levelName) {
			LevelName = levelName;
		}

		public String getSourceName() {
			return SourceName;
		}

		public void setSourceName(String sourceName) {
			SourceName = sourceName;
		}

		private Object WxPhone;
		private Object Contact;
		private Object Phone;
		private Object TaxHallTel;
		private Object ManagerName;
		/**
		 * The getter returns this same list reference, so changes a caller makes to it show up in
		 * this bean; it is null until setCustomerTags runs.
		 */
		private List<CustomerTagBean> CustomerTags;
		/**
		 * With the wildcard type, elements can be read only as Object and nothing but null can be
		 * added through this reference; this code never inspects the contents.
		 */
		private List<?> ShareHolders;
		private List<?> Attachments;

		public int getCustId() {
			return CustId;
		}

		public void setCustId(int CustId) {
			this.CustId = CustId;
		}

		public String getCustNo() {
			return CustNo;
		}

		public void setCustNo(String CustNo) {
			this.CustNo = CustNo;
		}

		public String getCustName() {
			return CustName;
		}

		public void setCustName(String CustName) {
			this.CustName = CustName;
		}

		public String getLicenseNo() {
			return LicenseNo;
		}

		public void setLicenseNo(String LicenseNo) {
			this.LicenseNo = LicenseNo;
		}

		public int getTaxType() {
			return TaxType;
		}

		public void setTaxType(int TaxType) {
			this.TaxType = TaxType;
		}

		public String getTaxBureau() {
			return TaxBureau;
		}

		public void setTaxBureau(String TaxBureau) {
			this.TaxBureau = TaxBureau;
		}

		public String getCreatedDate() {
			return CreatedDate;
		}

		public void setCreatedDate(String CreatedDate) {
			this.CreatedDate = CreatedDate;
		}

		public String getFoundDate() {
			return FoundDate;
		}

		public void setFoundDate(String FoundDate) {
			this.FoundDate = FoundDate;
		}

		public int getCustAccount() {
			return CustAccount;
		}

		public void setCustAccount(int CustAccount) {
			this.CustAccount = CustAccount;
		}

		public int getGetInvoiceCycle() {
			return GetInvoiceCycle;
		}

		public void setGetInvoiceCycle(int GetInvoiceCycle) {
			this.GetInvoiceCycle = GetInvoiceCycle;
		}

		public int getTaxDiskFlag() {
			return TaxDiskFlag;
		}

		public void setTaxDiskFlag(int TaxDiskFlag) {
			this.TaxDiskFlag = TaxDiskFlag;
		}

		public int getCACertFlag() {
			return CACertFlag;
		}

		public void setCACertFlag(int CACertFlag) {
			this.CACertFlag = CACertFlag;
		}

		public int getSourceId() {
			return SourceId;
		}

		public void setSourceId(int SourceId) {
			this.SourceId = SourceId;
		}

		public int getClerk() {
			return Clerk;
		}

		public void setClerk(int Clerk) {
			this.Clerk = Clerk;
		}

		public int getGetInvoiceType() {
			return GetInvoiceType;
		}

		public void setGetInvoiceType(int GetInvoiceType) {
			this.GetInvoiceType = GetInvoiceType;
		}

		public int getAccAsId() {
			return AccAsId;
		}

		public void setAccAsId(int AccAsId) {
			this.AccAsId = AccAsId;
		}

		public String getLegalPerson() {
			return LegalPerson;
		}

		public void setLegalPerson(String LegalPerson) {
			this.LegalPerson = LegalPerson;
		}

		public int getLevelId() {
			return LevelId;
		}

		public void setLevelId(int LevelId) {
			this.LevelId = LevelId;
		}

		public String getRegisteredCapital() {
			return RegisteredCapital;
		}

		public void setRegisteredCapital(String RegisteredCapital) {
			this.RegisteredCapital = RegisteredCapital;
		}

		public String getRegistrationOrgan() {
			return RegistrationOrgan;
		}

		public void setRegistrationOrgan(String RegistrationOrgan) {
			this.RegistrationOrgan = RegistrationOrgan;
		}

		public String getRegistrationAddr() {
			return RegistrationAddr;
		}

		public void setRegistrationAddr(String RegistrationAddr) {
			this.RegistrationAddr = RegistrationAddr;
		}

		public String getBusinessScope() {
			return BusinessScope;
		}

		public void setBusinessScope(String BusinessScope) {
			this.BusinessScope = BusinessScope;
		}

		public String getAddress() {
			return Address;
		}

		public void setAddress(String Address) {
			this.Address = Address;
		}

		public int getCompanyIndustry() {
			return CompanyIndustry;
		}

		public void setCompanyIndustry(int CompanyIndustry) {
			this.CompanyIndustry = CompanyIndustry;
		}

		public int getCompanyType() {
			return CompanyType;
		}

		public void setCompanyType(int CompanyType) {
			this.CompanyType = CompanyType;
		}

		public int getLocation() {
			return Location;
		}

		public void setLocation(int Location) {
			this.Location = Location;
		}

		public Object getNote() {
			return Note;
		}

		public void setNote(Object Note) {
			this.Note = Note;
		}

		public Object getManagerPhone() {
			return ManagerPhone;
		}

		public void setManagerPhone(Object ManagerPhone) {
			this.ManagerPhone = ManagerPhone;
		}

		public Object getWxPhone() {
			return WxPhone;
		}

		public void setWxPhone(Object WxPhone) {
			this.WxPhone = WxPhone;
		}

		public Object getContact() {
			return Contact;
		}

		public void setContact(Object Contact) {
			this.Contact = Contact;
		}

		public Object getPhone() {
			return Phone;
		}

		public void setPhone(Object Phone) {
			this.Phone = Phone;
		}

		public Object getTaxHallTel() {
			return TaxHallTel;
		}

		public void setTaxHallTel(Object TaxHallTel) {
			this.TaxHallTel = TaxHallTel;
		}

		public Object getManagerName() {
			return ManagerName;
		}

		public void setManagerName(Object ManagerName) {
			this.ManagerName = ManagerName;
		}

		public List<CustomerTagBean> getCustomerTags() {
			return CustomerTags;
		}

		public void setCustomerTags(List<CustomerTagBean> CustomerTags) {
			this.CustomerTags = CustomerTags;
		}

		public List<?> getShareHolders() {
			return ShareHolders;
		}

		public void setShareHolders(List<?> ShareHolders) {
			this.ShareHolders = ShareHolders;
		}

		public List<?> getAttachments() {
			return Attachments;
		}

		public void setAttachments(List<?> Attachments) {
			this.Attachments = Attachments;
		}

		/**
		 * Pairs a numeric TagId with its text; nothing checks that TagIds are unique within the
		 * CustomerTags list.
		 */
		public static class CustomerTagBean {
			private int TagId;
			private String TagContent;

			public int getTagId() {
				return TagId;
			}

			public void setTagId(int TagId) {
				this.TagId = TagId;
			}

			public String getTagContent() {
				return TagContent;
			}

			public void setTagContent(String TagContent) {
				this.TagContent = TagContent;
			}
		}
	}
}
