/*
 * Holds one page of customer summaries inside the same kind of status envelope as the detail bean.
 * StatusCode, Success and Message sit beside a DataBean whose Total count and Items list carry the
 * results. Each CustomerBean item stores numeric codes such as TaxType, Location, LevelId,
 * SourceId, Clerk, ServiceType and GetInvoiceType next to Object-typed name fields. The number and
 * its display text are kept side by side and never derived from each other. Callers walk getData()
 * and then getItems(), checking each one for null.
 */
package com.lemon.custom.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Extends BaseRootBean like the detail bean, but declares its own envelope fields and its own
 * DataBean type, so the two beans' DataBean classes are unrelated types.
 */
public class CustomerListBean extends BaseRootBean {

    private int StatusCode;
    /**
     * Null until setData is called, so getData().getItems() throws NullPointerException on a fresh
     * instance.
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
     * Total is stored apart from Items and is never computed from Items.size(). A value such as
     * Total 57 alongside an Items list of 20 can be represented here, so use Total for the overall
     * count and Items for the entries actually held.
     */
    public static class DataBean {
        private int Total;
        /**
         * getItems returns this reference directly, so edits to the returned list change this
         * bean; it is null until setItems runs.
         */
        private List<CustomerBean> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<CustomerBean> getItems() {
            return Items;
        }

        public void setItems(List<CustomerBean> Items) {
            this.Items = Items;
        }

        /**
         * A summary row with fewer fields than the detail DataBean. Some shared names differ in
         * type: Address and TaxBureau are Object here but String in the detail bean, so values
         * cannot be copied between the two without a check or conversion.
         */
        public static class CustomerBean {
            private int CustId;
            private String CustNo;
            private String CustName;
            /**
             * Defaults to false until setAuthorized(true) is called.
             */
            private boolean Authorized;
            private int TaxType;
            /**
             * The Object-typed name fields (TaxTypeName, LocationName, SourceName and the rest)
             * hold display values apart from their int codes; setting the code does not update the
             * name.
             */
            private Object TaxTypeName;
            private int Location;
            private Object LocationName;
            private Object Address;
            private int LevelId;
            /**
             * Spelled levelName with a lower-case first letter, while its accessors are
             * getLevelName and setLevelName; any code that looks fields up by name sees the
             * lower-case spelling.
             */
            private Object levelName;
            private int SourceId;
            private Object SourceName;
            private int Clerk;
            private Object ClerkName;
            private Object Contact;
            private Object Phone;
            private Object WxPhone;
            private Object TagNames;
            private Object Note;
            /**
             * Also starts with a lower-case letter, unlike the other fields; its accessors are
             * getFollowDate and setFollowDate.
             */
            private String followDate;
            /**
             * Exposed through isHaveOw and setHaveOw; it defaults to false.
             */
            private boolean HaveOw;
            private String FoundDate;
            private Object TaxBureau;
            private int ServiceType;
            private Object ServiceTypeName;
            private int GetInvoiceType;
            private Object GetInvoiceTypeName;
            /**
             * Because the field name already begins with Get, its accessors read
             * getGetInvoiceCycle and setGetInvoiceCycle; GetInvoiceType follows the same pattern.
             */
            private int GetInvoiceCycle;
            private String CreatedDate;
            /**
             * Tags (an untyped list) and TagNames (an Object) are separate fields; nothing here
             * builds one from the other.
             */
            private List<?> Tags;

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

            public boolean isAuthorized() {
                return Authorized;
            }

            public void setAuthorized(boolean Authorized) {
                this.Authorized = Authorized;
            }

            public int getTaxType() {
                return TaxType;
            }

            public void setTaxType(int TaxType) {
                this.TaxType = TaxType;
            }

            public Object getTaxTypeName() {
                return TaxTypeName;
            }

            public void setTaxTypeName(Object TaxTypeName) {
                this.TaxTypeName = TaxTypeName;
            }

            public int getLocation() {
                return Location;
            }

            public void setLocation(int Location) {
                this.Location = Location;
            }

            public Object getLocationName() {
                return LocationName;
            }

            public void setLocationName(Object LocationName) {
                this.LocationName = LocationName;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public int getLevelId() {
                return LevelId;
            }

            public void setLevelId(int LevelId) {
                this.LevelId = LevelId;
            }

            public Object getLevelName() {
                return levelName;
            }

            public void setLevelName(Object levelName) {
                this.levelName = levelName;
            }

            public int getSourceId() {
                return SourceId;
            }

            public void setSourceId(int SourceId) {
                this.SourceId = SourceId;
            }

            public Object getSourceName() {
                return SourceName;
            }

            public void setSourceName(Object SourceName) {
                this.SourceName = SourceName;
            }

            public int getClerk() {
                return Clerk;
            }

            public void setClerk(int Clerk) {
                this.Clerk = Clerk;
            }

            public Object getClerkName() {
                return ClerkName;
            }

            public void setClerkName(Object ClerkName) {
                this.ClerkName = ClerkName;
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

            public Object getWxPhone() {
                return WxPhone;
            }

            public void setWxPhone(Object WxPhone) {
                this.WxPhone = WxPhone;
            }

            public Object getTagNames() {
                return TagNames;
            }

            public void setTagNames(Object TagNames) {
                this.TagNames = TagNames;
            }

            public Object getNote() {
                return Note;
            }

            public void setNote(Object Note) {
                this.Note = Note;
            }

            public String getFollowDate() {
                return followDate;
            }

            public void setFollowDate(String followDate) {
                this.followDate = followDate;
            }

            public boolean isHaveOw() {
                return HaveOw;
            }

            public void setHaveOw(boolean HaveOw) {
                this.HaveOw = HaveOw;
            }

            public String getFoundDate() {
                return FoundDate;
            }

            public void setFoundDate(String FoundDate) {
                this.FoundDate = FoundDate;
            }

            public Object getTaxBureau() {
                return TaxBureau;
            }

            public void setTaxBureau(Object TaxBureau) {
                this.TaxBureau = TaxBureau;
            }

            public int getServiceType() {
                return ServiceType;
            }

            public void setServiceType(int ServiceType) {
                this.ServiceType = ServiceType;
            }

            public Object getServiceTypeName() {
                return ServiceTypeName;
            }

            public void setServiceTypeName(Object ServiceTypeName) {
                this.ServiceTypeName = ServiceTypeName;
            }

            public int getGetInvoiceType() {
                return GetInvoiceType;
            }

            public void setGetInvoiceType(int GetInvoiceType) {
                this.GetInvoiceType = GetInvoiceType;
            }

            public Object getGetInvoiceTypeName() {
                return GetInvoiceTypeName;
            }

            public void setGetInvoiceTypeName(Object GetInvoiceTypeName) {
                this.GetInvoiceTypeName = GetInvoiceTypeName;
            }

            public int getGetInvoiceCycle() {
                return GetInvoiceCycle;
            }

            public void setGetInvoiceCycle(int GetInvoiceCycle) {
                this.GetInvoiceCycle = GetInvoiceCycle;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public List<?> getTags() {
                return Tags;
            }

            public void setTags(List<?> Tags) {
                this.Tags = Tags;
            }
        }
    }
}
