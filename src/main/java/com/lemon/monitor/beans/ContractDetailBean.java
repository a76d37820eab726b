/*
 * Holds one contract-detail response as plain mutable data: a status code, a success flag and a
 * message at the top, and a nested DataBean with the contract's fields plus a list of ItemsBean
 * line entries. No method computes anything; each getter returns the stored field and each setter
 * overwrites it, so the object is only as complete as whatever filled it. Primitive fields read 0
 * or false until set, while String, Object and List fields read null, so callers must check
 * getData() and the lists before use.
 */
package com.lemon.monitor.beans;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 合同详情bean
 */
public class ContractDetailBean extends BaseRootBean {

    /**
     * StatusCode and Success are set on their own and nothing here ties them together, so neither
     * can be inferred from the other.
     */
    private int StatusCode;
    /**
     * Stays null until setData is called; getData() returns this same instance, so edits made
     * through it change this bean.
     */
    private DataBean Data;
    private boolean Success;
    /**
     * Typed Object, so it holds whatever value was set, text or not; convert it explicitly before
     * showing it, and expect null when it was never set.
     */
    private Object Message;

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

    /**
     * Reads false both when the flag was set to false and when it was never set; the two cases
     * cannot be told apart here.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Static nested, so it can be created without an outer ContractDetailBean; it is reached
     * through getData().
     */
    public static class DataBean {

        private int AaId;
        private int CustId;
        /**
         * The name fields typed Object (CustName, ServiceTypeName, ServiceItemName,
         * ServiceClassName, SalesName, CustNo) store any value unchanged; using one as text by
         * concatenation turns null into the word "null".
         */
        private Object CustName;
        private int ContractId;
        private String ContractNo;
        /**
         * Each numeric id and its matching name field are stored separately; setting ServiceType
         * never updates ServiceTypeName or the reverse, and the same holds for ServiceItem and
         * ServiceClass.
         */
        private int ServiceType;
        private Object ServiceTypeName;
        private int ServiceItem;
        private Object ServiceItemName;
        private int ServiceClass;
        private Object ServiceClassName;
        private int ServiceId;
        /**
         * Both signing dates are kept as plain strings with no parsing or check, so their format
         * is whatever the caller set, and StrSignedDate is not derived from SignedDate.
         */
        private String SignedDate;
        private String StrSignedDate;
        private int Sales;
        private Object SalesName;
        private int ReceiptMothodId;
        /**
         * Money fields in this bean are int, so only whole values fit; any fractional part is lost
         * before a value can be stored here.
         */
        private int Amount;
        private int OfdAmount;
        /**
         * Period is stored on its own and is not built from StartPeriod and EndPeriod, so changing
         * either end leaves Period as it was.
         */
        private String StartPeriod;
        private String EndPeriod;
        private String Period;
        private int ReceiptPeriodId;
        private int CustomizeRecCycle;
        private int PeriodAmount;
        private int DiscPeriod;
        private int Approved;
        private int RecStatus;
        private Object ServiceStatus;
        private Object ServiceFinishDate;
        /**
         * A plain int with no range check; any value set is kept and returned as is.
         */
        private int ContractStatus;
        /**
         * Defaults to false when never set, which reads the same as an explicit false.
         */
        private boolean HaveExpire;
        private Object Note;
        private int RenewalContractId;
        private String StartReceiptDate;
        private int OriginalContractId;
        private int CreatedBy;
        private String CreatedDate;
        private int ModifiedBy;
        private String ModifiedDate;
        private int HasDetail;
        private boolean IsReceipted;
        private Object CustNo;
        private boolean CanViewService;
        /**
         * Lists typed List<?> hand back elements as Object, and through that wildcard type nothing
         * but null can be added.
         */
        private List<?> RecMonthes;
        /**
         * Null until set; getItems returns the stored list itself, so adding or removing through
         * it changes this bean's contents.
         */
        private List<ItemsBean> Items;
        private List<?> Attachments;

        public int getAaId() {
            return AaId;
        }

        public void setAaId(int AaId) {
            this.AaId = AaId;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public Object getCustName() {
            return CustName;
        }

        public void setCustName(Object CustName) {
            this.CustName = CustName;
        }

        public int getContractId() {
            return ContractId;
        }

        public void setContractId(int ContractId) {
            this.ContractId = ContractId;
        }

        public String getContractNo() {
            return ContractNo;
        }

        public void setContractNo(String ContractNo) {
            this.ContractNo = ContractNo;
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

        public int getServiceItem() {
            return ServiceItem;
        }

        public void setServiceItem(int ServiceItem) {
            this.ServiceItem = ServiceItem;
        }

        public Object getServiceItemName() {
            return ServiceItemName;
        }

        public void setServiceItemName(Object ServiceItemName) {
            this.ServiceItemName = ServiceItemName;
        }

        public int getServiceClass() {
            return ServiceClass;
        }

        public void setServiceClass(int ServiceClass) {
            this.ServiceClass = ServiceClass;
        }

        public Object getServiceClassName() {
            return ServiceClassName;
        }

        public void setServiceClassName(Object ServiceClassName) {
            this.ServiceClassName = ServiceClassName;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int ServiceId) {
            this.ServiceId = ServiceId;
        }

        public String getSignedDate() {
            return SignedDate;
        }

        public void setSignedDate(String SignedDate) {
            this.SignedDate = SignedDate;
        }

        public String getStrSignedDate() {
            return StrSignedDate;
        }

        public void setStrSignedDate(String StrSignedDate) {
            this.StrSignedDate = StrSignedDate;
        }

        public int getSales() {
            return Sales;
        }

        public void setSales(int Sales) {
            this.Sales = Sales;
        }

        public Object getSalesName() {
            return SalesName;
        }

        public void setSalesName(Object SalesName) {
            this.SalesName = SalesName;
        }

        public int getReceiptMothodId() {
            return ReceiptMothodId;
        }

        public void setReceiptMothodId(int ReceiptMothodId) {
            this.ReceiptMothodId = ReceiptMothodId;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public int getOfdAmount() {
            return OfdAmount;
        }

        public void setOfdAmount(int OfdAmount) {
            this.OfdAmount = OfdAmount;
        }

        public String getStartPeriod() {
            return StartPeriod;
        }

        public void setStartPeriod(String StartPeriod) {
            this.StartPeriod = StartPeriod;
        }

        public String getEndPeriod() {
            return EndPeriod;
        }

        public void setEndPeriod(String EndPeriod) {
            this.EndPeriod = EndPeriod;
        }

        public String getPeriod() {
            return Period;
        }

        public void setPeriod(String Period) {
            this.Period = Period;
        }

        public int getReceiptPeriodId() {
            return ReceiptPeriodId;
        }

        public void setReceiptPeriodId(int ReceiptPeriodId) {
            this.ReceiptPeriodId = ReceiptPeriodId;
        }

        public int getCustomizeRecCycle() {
            return CustomizeRecCycle;
        }

        public void setCustomizeRecCycle(int CustomizeRecCycle) {
            this.CustomizeRecCycle = CustomizeRecCycle;
        }

        public int getPeriodAmount() {
            return PeriodAmount;
        }

        public void setPeriodAmount(int PeriodAmount) {
            this.PeriodAmount = PeriodAmount;
        }

        public int getDiscPeriod() {
            return DiscPeriod;
        }

        public void setDiscPeriod(int DiscPeriod) {
            this.DiscPeriod = DiscPeriod;
        }

        public int getApproved() {
            return Approved;
        }

        public void setApproved(int Approved) {
            this.Approved = Approved;
        }

        public int getRecStatus() {
            return RecStatus;
        }

        public void setRecStatus(int RecStatus) {
            this.RecStatus = RecStatus;
        }

        public Object getServiceStatus() {
            return ServiceStatus;
        }

        public void setServiceStatus(Object ServiceStatus) {
            this.ServiceStatus = ServiceStatus;
        }

        public Object getServiceFinishDate() {
            return ServiceFinishDate;
        }

        public void setServiceFinishDate(Object ServiceFinishDate) {
            this.ServiceFinishDate = ServiceFinishDate;
        }

        public int getContractStatus() {
            return ContractStatus;
        }

        public void setContractStatus(int ContractStatus) {
            this.ContractStatus = ContractStatus;
        }

        public boolean isHaveExpire() {
            return HaveExpire;
        }

        public void setHaveExpire(boolean HaveExpire) {
            this.HaveExpire = HaveExpire;
        }

        public Object getNote() {
            return Note;
        }

        public void setNote(Object Note) {
            this.Note = Note;
        }

        public int getRenewalContractId() {
            return RenewalContractId;
        }

        public void setRenewalContractId(int RenewalContractId) {
            this.RenewalContractId = RenewalContractId;
        }

        public String getStartReceiptDate() {
            return StartReceiptDate;
        }

        public void setStartReceiptDate(String StartReceiptDate) {
            this.StartReceiptDate = StartReceiptDate;
        }

        public int getOriginalContractId() {
            return OriginalContractId;
        }

        public void setOriginalContractId(int OriginalContractId) {
            this.OriginalContractId = OriginalContractId;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(int ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getModifiedDate() {
            return ModifiedDate;
        }

        public void setModifiedDate(String ModifiedDate) {
            this.ModifiedDate = ModifiedDate;
        }

        public int getHasDetail() {
            return HasDetail;
        }

        public void setHasDetail(int HasDetail) {
            this.HasDetail = HasDetail;
        }

        /**
         * The accessor name isIsReceipted applies the is prefix for boolean getters to a field
         * that already begins with Is; callers must use the name exactly as written.
         */
        public boolean isIsReceipted() {
            return IsReceipted;
        }

        public void setIsReceipted(boolean IsReceipted) {
            this.IsReceipted = IsReceipted;
        }

        public Object getCustNo() {
            return CustNo;
        }

        public void setCustNo(Object CustNo) {
            this.CustNo = CustNo;
        }

        public boolean isCanViewService() {
            return CanViewService;
        }

        public void setCanViewService(boolean CanViewService) {
            this.CanViewService = CanViewService;
        }

        /**
         * Returns the stored reference, not a copy, so it is null when unset and shares state with
         * this bean when set.
         */
        public List<?> getRecMonthes() {
            return RecMonthes;
        }

        public void setRecMonthes(List<?> RecMonthes) {
            this.RecMonthes = RecMonthes;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public List<?> getAttachments() {
            return Attachments;
        }

        public void setAttachments(List<?> Attachments) {
            this.Attachments = Attachments;
        }

        /**
         * One line entry of the contract. It repeats AaId, CustId, ContractId, StartPeriod,
         * EndPeriod, PeriodAmount and DiscPeriod from DataBean as separate fields, and nothing
         * copies them from or checks them against the enclosing DataBean.
         */
        public static class ItemsBean {

            private int AaId;
            private int CustId;
            private int ContractId;
            private int ItemId;
            private int ChargeItemId;
            /**
             * UnitPrice and PriodUnit are whole ints with no check; no line total is computed from
             * them here.
             */
            private int UnitPrice;
            private int PriodUnit;
            private String StartPeriod;
            private String EndPeriod;
            private int PeriodAmount;
            /**
             * Stored as a bare int with no range check, so any value set is kept.
             */
            private int PeriodType;
            private int DiscPeriod;
            /**
             * TotalAmount, DiscAmount and RealAmount are stored independently; nothing here
             * derives RealAmount from the other two, so setting one leaves the others unchanged.
             */
            private int TotalAmount;
            private int DiscAmount;
            private int RealAmount;
            private String StartReceiptDate;
            /**
             * The audit fields are plain values; no setter in this class touches ModifiedBy or
             * ModifiedDate on its own.
             */
            private int CreatedBy;
            private String CreatedDate;
            private int ModifiedBy;
            private String ModifiedDate;

            public int getAaId() {
                return AaId;
            }

            public void setAaId(int AaId) {
                this.AaId = AaId;
            }

            public int getCustId() {
                return CustId;
            }

            public void setCustId(int CustId) {
                this.CustId = CustId;
            }

            public int getContractId() {
                return ContractId;
            }

            public void setContractId(int ContractId) {
                this.ContractId = ContractId;
            }

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int ItemId) {
                this.ItemId = ItemId;
            }

            public int getChargeItemId() {
                return ChargeItemId;
            }

            public void setChargeItemId(int ChargeItemId) {
                this.ChargeItemId = ChargeItemId;
            }

            public int getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(int UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public int getPriodUnit() {
                return PriodUnit;
            }

            public void setPriodUnit(int PriodUnit) {
                this.PriodUnit = PriodUnit;
            }

            public String getStartPeriod() {
                return StartPeriod;
            }

            public void setStartPeriod(String StartPeriod) {
                this.StartPeriod = StartPeriod;
            }

            public String getEndPeriod() {
                return EndPeriod;
            }

            public void setEndPeriod(String EndPeriod) {
                this.EndPeriod = EndPeriod;
            }

            public int getPeriodAmount() {
                return PeriodAmount;
            }

            public void setPeriodAmount(int PeriodAmount) {
                this.PeriodAmount = PeriodAmount;
            }

            public int getPeriodType() {
                return PeriodType;
            }

            public void setPeriodType(int PeriodType) {
                this.PeriodType = PeriodType;
            }

            public int getDiscPeriod() {
                return DiscPeriod;
            }

            public void setDiscPeriod(int DiscPeriod) {
                this.DiscPeriod = DiscPeriod;
            }

            public int getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(int TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public int getDiscAmount() {
                return DiscAmount;
            }

            public void setDiscAmount(int DiscAmount) {
                this.DiscAmount = DiscAmount;
            }

            /**
             * Returns whatever was last set, or 0 when never set, with no recomputation from
             * TotalAmount and DiscAmount.
             */
            public int getRealAmount() {
                return RealAmount;
            }

            public void setRealAmount(int RealAmount) {
                this.RealAmount = RealAmount;
            }

            public String getStartReceiptDate() {
                return StartReceiptDate;
            }

            public void setStartReceiptDate(String StartReceiptDate) {
                this.StartReceiptDate = StartReceiptDate;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public int getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(int ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModifiedDate() {
                return ModifiedDate;
            }

            /**
             * Like every setter here, it stores the given value with no format check, so null or
             * any string is accepted.
             */
            public void setModifiedDate(String ModifiedDate) {
                this.ModifiedDate = ModifiedDate;
            }
        }
    }
}
