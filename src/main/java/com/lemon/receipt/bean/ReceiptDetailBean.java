/*
 * Holds the full detail of one receipt inside a response envelope of status code, data, success
 * flag and message. DataBean carries the receipt header, which covers customer, date, receiver,
 * account, several amounts, a prepayment flag, a check flag and a note, plus a list of contract
 * rows. Each row pairs a RecItemInfo, which describes the contract, with a ContractItemInfo, which
 * describes one charge item and holds its own list of monthly amounts. ContractItemCount and
 * IsFirstContractRow are stored on each row next to the two info objects, and nothing here derives
 * them from the list. All money values are floats and all dates and periods are strings, and no
 * method computes or validates them.
 */
package com.lemon.receipt.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class ReceiptDetailBean extends BaseRootBean {

    private int StatusCode;
    /**
     * Null until it is set, so a call such as getData().getCustId() needs a null check first.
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
     * Holds the receipt's header fields and its contract rows. The getters return what was set
     * with nothing derived; for example, RecAmount is not computed from the items.
     */
    public static class DataBean {

        private int CustId;
        private String CustName;
        private String RecDate;
        private int Receiver;
        private String ReceiverName;
        private int RecAccId;
        private String RecAccName;
        /**
         * Amounts are floats, which keep about seven significant digits. 12345678.9 is stored as
         * 12345679.0, so large totals can lose their fractional part.
         */
        private float OfAmount;
        private float RecAmount;
        private float DiscAmount;
        private float PreAmount;
        /**
         * OfUsePre is a stored flag and UsePreAmount a stored amount, and nothing here forces them
         * to agree.
         */
        private boolean OfUsePre;
        private float UsePreAmount;
        /**
         * An int rather than a boolean, so compare it with a value.
         */
        private int IsCheked;
        private String Note;
        /**
         * Null until it is set, and getRecContractItems returns this list itself.
         */
        private List<RecContractItemsBean> RecContractItems;

        public String getCustName() {
            return CustName;
        }

        /**
         * The parameter differs from the field only in case, so the unqualified assignment reaches
         * the field. Renaming the parameter to CustName would turn the line into a
         * self-assignment, and the field would never change. The same holds for the other setters
         * in this file whose parameter starts lower-case.
         */
        public void setCustName(String custName) {
            CustName = custName;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String receiverName) {
            ReceiverName = receiverName;
        }

        public String getRecAccName() {
            return RecAccName;
        }

        public void setRecAccName(String recAccName) {
            RecAccName = recAccName;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public String getRecDate() {
            return RecDate;
        }

        public void setRecDate(String RecDate) {
            this.RecDate = RecDate;
        }

        public int getReceiver() {
            return Receiver;
        }

        public void setReceiver(int Receiver) {
            this.Receiver = Receiver;
        }

        public int getRecAccId() {
            return RecAccId;
        }

        public void setRecAccId(int RecAccId) {
            this.RecAccId = RecAccId;
        }

        public float getOfAmount() {
            return OfAmount;
        }

        public void setOfAmount(float OfAmount) {
            this.OfAmount = OfAmount;
        }

        public float getRecAmount() {
            return RecAmount;
        }

        public void setRecAmount(float RecAmount) {
            this.RecAmount = RecAmount;
        }

        public float getDiscAmount() {
            return DiscAmount;
        }

        public void setDiscAmount(float DiscAmount) {
            this.DiscAmount = DiscAmount;
        }

        public float getPreAmount() {
            return PreAmount;
        }

        public void setPreAmount(float PreAmount) {
            this.PreAmount = PreAmount;
        }

        public boolean isOfUsePre() {
            return OfUsePre;
        }

        public void setOfUsePre(boolean OfUsePre) {
            this.OfUsePre = OfUsePre;
        }

        public float getUsePreAmount() {
            return UsePreAmount;
        }

        public void setUsePreAmount(float UsePreAmount) {
            this.UsePreAmount = UsePreAmount;
        }

        public int getIsCheked() {
            return IsCheked;
        }

        public void setIsCheked(int IsCheked) {
            this.IsCheked = IsCheked;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public List<RecContractItemsBean> getRecContractItems() {
            return RecContractItems;
        }

        public void setRecContractItems(List<RecContractItemsBean> RecContractItems) {
            this.RecContractItems = RecContractItems;
        }

        /**
         * One contract row, with contract-level data in RecItemInfo, one charge item in
         * ContractItemInfo and two row-level values. Either info object is null until it is set.
         */
        public static class RecContractItemsBean {

            private RecItemInfoBean RecItemInfo;
            /**
             * Stored per row as set, and never checked against how many rows RecContractItems
             * actually holds.
             */
            private int ContractItemCount;
            private boolean IsFirstContractRow;
            private ContractItemInfoBean ContractItemInfo;

            public boolean isIsFirstContractRow() {
                return IsFirstContractRow;
            }

            public void setIsFirstContractRow(boolean isFirstContractRow) {
                IsFirstContractRow = isFirstContractRow;
            }

            public int getContractItemCount() {
                return ContractItemCount;
            }

            public void setContractItemCount(int contractItemCount) {
                ContractItemCount = contractItemCount;
            }

            public RecItemInfoBean getRecItemInfo() {
                return RecItemInfo;
            }

            public void setRecItemInfo(RecItemInfoBean RecItemInfo) {
                this.RecItemInfo = RecItemInfo;
            }

            public ContractItemInfoBean getContractItemInfo() {
                return ContractItemInfo;
            }

            public void setContractItemInfo(ContractItemInfoBean ContractItemInfo) {
                this.ContractItemInfo = ContractItemInfo;
            }

            /**
             * Describes the contract that the row belongs to, with its id, number, service type,
             * term text and amount.
             */
            public static class RecItemInfoBean {
                /**
                 * ContractId : 0
                 * Approved : true
                 * CustDeleted : true
                 * ContractNo : string
                 * ServiceType : 0
                 * ContractTerm : string
                 * ContractAmount : 0
                 */

                private int ContractId;
                /**
                 * Approved and CustDeleted are independent booleans that read false until set.
                 */
                private boolean Approved;
                private boolean CustDeleted;
                private String ContractNo;
                private int ServiceType;
                /**
                 * ContractTerm is text rather than a date range, and it is never parsed here.
                 */
                private String ContractTerm;
                /**
                 * Another float, so it has the same seven-digit limit as the header amounts.
                 */
                private float ContractAmount;

                public int getContractId() {
                    return ContractId;
                }

                public void setContractId(int ContractId) {
                    this.ContractId = ContractId;
                }

                public boolean isApproved() {
                    return Approved;
                }

                public void setApproved(boolean Approved) {
                    this.Approved = Approved;
                }

                public boolean isCustDeleted() {
                    return CustDeleted;
                }

                public void setCustDeleted(boolean CustDeleted) {
                    this.CustDeleted = CustDeleted;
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

                public String getContractTerm() {
                    return ContractTerm;
                }

                public void setContractTerm(String ContractTerm) {
                    this.ContractTerm = ContractTerm;
                }

                public float getContractAmount() {
                    return ContractAmount;
                }

                public void setContractAmount(float ContractAmount) {
                    this.ContractAmount = ContractAmount;
                }
            }

            /**
             * One charge item of the contract, with its amounts, its period strings and its
             * monthly breakdown.
             */
            public static class ContractItemInfoBean {

                private int RecItemId;
                private int ContractItemId;
                private int ChargeItemId;
                private float ItemAmount;
                private String StartPeriod;
                private String EndPeriod;
                /**
                 * EndPeriod and EndPeriodRaw sit side by side as separate fields, as do Receivable
                 * and ReceivableRaw. In each pair, neither value is derived from the other in this
                 * class.
                 */
                private String EndPeriodRaw;
                private String ContractStartPeriod;
                private String ContractEndPeriod;
                private float Receivable;
                private float ReceivableRaw;
                /**
                 * Price, ItemAmount, OfdAmount and OfAmount are plain floats, and no relation
                 * among them is enforced.
                 */
                private float Price;
                private float OfdAmount;
                private float OfAmount;
                /**
                 * Only a stored flag; nothing here compares the periods to set it.
                 */
                private boolean RecTimely;
                /**
                 * Null until it is set. Each entry pairs a month string with a float amount, and
                 * nothing checks that the entries add up to ItemAmount.
                 */
                private List<RecMonthesBean> RecMonthes;

                public int getRecItemId() {
                    return RecItemId;
                }

                public void setRecItemId(int RecItemId) {
                    this.RecItemId = RecItemId;
                }

                public int getContractItemId() {
                    return ContractItemId;
                }

                public void setContractItemId(int ContractItemId) {
                    this.ContractItemId = ContractItemId;
                }

                public int getChargeItemId() {
                    return ChargeItemId;
                }

                public void setChargeItemId(int ChargeItemId) {
                    this.ChargeItemId = ChargeItemId;
                }

                public float getItemAmount() {
                    return ItemAmount;
                }

                public void setItemAmount(float ItemAmount) {
                    this.ItemAmount = ItemAmount;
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

                public String getEndPeriodRaw() {
                    return EndPeriodRaw;
                }

                public void setEndPeriodRaw(String EndPeriodRaw) {
                    this.EndPeriodRaw = EndPeriodRaw;
                }

                public String getContractStartPeriod() {
                    return ContractStartPeriod;
                }

                public void setContractStartPeriod(String ContractStartPeriod) {
                    this.ContractStartPeriod = ContractStartPeriod;
                }

                public String getContractEndPeriod() {
                    return ContractEndPeriod;
                }

                public void setContractEndPeriod(String ContractEndPeriod) {
                    this.ContractEndPeriod = ContractEndPeriod;
                }

                public float getReceivable() {
                    return Receivable;
                }

                public void setReceivable(float Receivable) {
                    this.Receivable = Receivable;
                }

                public float getReceivableRaw() {
                    return ReceivableRaw;
                }

                public void setReceivableRaw(float ReceivableRaw) {
                    this.ReceivableRaw = ReceivableRaw;
                }

                public float getPrice() {
                    return Price;
                }

                public void setPrice(float Price) {
                    this.Price = Price;
                }

                public float getOfdAmount() {
                    return OfdAmount;
                }

                public void setOfdAmount(float OfdAmount) {
                    this.OfdAmount = OfdAmount;
                }

                public float getOfAmount() {
                    return OfAmount;
                }

                public void setOfAmount(float OfAmount) {
                    this.OfAmount = OfAmount;
                }

                public boolean isRecTimely() {
                    return RecTimely;
                }

                public void setRecTimely(boolean RecTimely) {
                    this.RecTimely = RecTimely;
                }

                public List<RecMonthesBean> getRecMonthes() {
                    return RecMonthes;
                }

                public void setRecMonthes(List<RecMonthesBean> RecMonthes) {
                    this.RecMonthes = RecMonthes;
                }

                /**
                 * One month of the item's schedule, holding RecMonth as text and its Amount.
                 */
                public static class RecMonthesBean {

                    private String RecMonth;
                    private float Amount;

                    public String getRecMonth() {
                        return RecMonth;
                    }

                    public void setRecMonth(String RecMonth) {
                        this.RecMonth = RecMonth;
                    }

                    public float getAmount() {
                        return Amount;
                    }

                    public void setAmount(float Amount) {
                        this.Amount = Amount;
                    }
                }
            }
        }
    }
}
