/*
 * Models a paged monitoring-list response as nested data holders: the outer class carries a status
 * code, a success flag, a message and a data block, and the data block holds an integer count, one
 * totals row and a page of item rows. Only the item rows implement Parcelable. They write and read
 * their fields in one fixed sequence, so a row can be flattened into an Android Parcel and rebuilt
 * elsewhere. The holders do no computation: each getter returns the stored field and each setter
 * overwrites it, so reference fields stay null and numeric fields stay zero until something sets
 * them.
 */
package com.lemon.monitor.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Envelope around the payload. Success, StatusCode and Message are stored independently, so
 * nothing here keeps them consistent with each other or with whether Data is null.
 */
public class MonitorListBean extends BaseRootBean{

    private int StatusCode;
    /**
     * Null until set, so callers reading getData() must check it before walking into the totals
     * row or the page.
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
     * Payload block. It is not Parcelable, so only the individual MonitorBean rows inside it can
     * travel through a Parcel, and ExpOweCount and TtlRow are lost if only those rows are passed
     * on.
     */
    public static class DataBean {
        /**
         * ExpOweCount : 逾期应收
         */

        private int ExpOweCount;
        /**
         * A single aggregate row of type TtlRowBean, separate from the MonitorBean rows in
         * PageList even though the two types share most field names.
         */
        private TtlRowBean TtlRow;
        private PageListBean PageList;

        public int getExpOweCount() {
            return ExpOweCount;
        }

        public void setExpOweCount(int ExpOweCount) {
            this.ExpOweCount = ExpOweCount;
        }

        public TtlRowBean getTtlRow() {
            return TtlRow;
        }

        public void setTtlRow(TtlRowBean TtlRow) {
            this.TtlRow = TtlRow;
        }

        public PageListBean getPageList() {
            return PageList;
        }

        public void setPageList(PageListBean PageList) {
            this.PageList = PageList;
        }

        /**
         * Totals row type. It mirrors MonitorBean's numeric fields but has no CustName, BeOverdue
         * or ServiceTypeName, and it is not Parcelable.
         */
        public static class TtlRowBean {
            /**
             * ContractId : 合同Id
             * ServiceId : 服务Id
             * ContractNo : 合同编号
             * CustId : 客户Id
             * ServiceType : 服务类型
             * ContractPeriod : 合同期
             * LastRecMonth : 最后汇款月份
             * ContractStatus : 合同状态
             * ContractAmount : 服务合同金额
             * RecAmount : 实收
             * DiscAmount : 折扣金额
             * ReceiptPeriod : 回款期数
             * CustomizeRecCycle : 自定义收款周期（月）
             * ThisMonthReceivable : 当月应收
             * TotalOwing : 累计欠款
             * ExpireReceivable : 逾期总应收
             * ForeRecEndMonth : 预收期测日期
             */

            private int ContractId;
            private int ServiceId;
            /**
             * Declared as Object rather than String, as are ContractPeriod and ForeRecEndMonth, so
             * these values cannot be assigned to a MonitorBean's String fields without a cast or
             * conversion. The runtime type is whatever was assigned.
             */
            private Object ContractNo;
            private int CustId;
            private int ServiceType;
            private Object ContractPeriod;
            private String LastRecMonth;
            private int ContractStatus;
            private double ContractAmount;
            private double RecAmount;
            private double DiscAmount;
            private int ReceiptPeriod;
            private int CustomizeRecCycle;
            private double ThisMonthReceivable;
            private double TotalOwing;
            private double ExpireReceivable;
            private Object ForeRecEndMonth;

            public int getContractId() {
                return ContractId;
            }

            public void setContractId(int ContractId) {
                this.ContractId = ContractId;
            }

            public int getServiceId() {
                return ServiceId;
            }

            public void setServiceId(int ServiceId) {
                this.ServiceId = ServiceId;
            }

            public Object getContractNo() {
                return ContractNo;
            }

            public void setContractNo(Object ContractNo) {
                this.ContractNo = ContractNo;
            }

            public int getCustId() {
                return CustId;
            }

            public void setCustId(int CustId) {
                this.CustId = CustId;
            }

            public int getServiceType() {
                return ServiceType;
            }

            public void setServiceType(int ServiceType) {
                this.ServiceType = ServiceType;
            }

            public Object getContractPeriod() {
                return ContractPeriod;
            }

            public void setContractPeriod(Object ContractPeriod) {
                this.ContractPeriod = ContractPeriod;
            }

            public String getLastRecMonth() {
                return LastRecMonth;
            }

            public void setLastRecMonth(String LastRecMonth) {
                this.LastRecMonth = LastRecMonth;
            }

            public int getContractStatus() {
                return ContractStatus;
            }

            public void setContractStatus(int ContractStatus) {
                this.ContractStatus = ContractStatus;
            }

            public double getContractAmount() {
                return ContractAmount;
            }

            public void setContractAmount(double ContractAmount) {
                this.ContractAmount = ContractAmount;
            }

            public double getRecAmount() {
                return RecAmount;
            }

            public void setRecAmount(double RecAmount) {
                this.RecAmount = RecAmount;
            }

            public double getDiscAmount() {
                return DiscAmount;
            }

            public void setDiscAmount(double DiscAmount) {
                this.DiscAmount = DiscAmount;
            }

            public int getReceiptPeriod() {
                return ReceiptPeriod;
            }

            public void setReceiptPeriod(int ReceiptPeriod) {
                this.ReceiptPeriod = ReceiptPeriod;
            }

            public int getCustomizeRecCycle() {
                return CustomizeRecCycle;
            }

            public void setCustomizeRecCycle(int CustomizeRecCycle) {
                this.CustomizeRecCycle = CustomizeRecCycle;
            }

            public double getThisMonthReceivable() {
                return ThisMonthReceivable;
            }

            public void setThisMonthReceivable(double ThisMonthReceivable) {
                this.ThisMonthReceivable = ThisMonthReceivable;
            }

            public double getTotalOwing() {
                return TotalOwing;
            }

            public void setTotalOwing(double TotalOwing) {
                this.TotalOwing = TotalOwing;
            }

            public double getExpireReceivable() {
                return ExpireReceivable;
            }

            public void setExpireReceivable(double ExpireReceivable) {
                this.ExpireReceivable = ExpireReceivable;
            }

            public Object getForeRecEndMonth() {
                return ForeRecEndMonth;
            }

            public void setForeRecEndMonth(Object ForeRecEndMonth) {
                this.ForeRecEndMonth = ForeRecEndMonth;
            }
        }

        /**
         * One page of rows. Total is stored separately from Items and is not derived from
         * Items.size(). For example, a page holding 20 items may carry a Total of 135 if that is
         * what was set.
         */
        public static class PageListBean {
            /**
             * Total : 总数
             */

            private int Total;
            /**
             * Has no initializer, so getItems() returns null rather than an empty list until
             * setItems is called. The list is stored and returned by reference, not copied.
             */
            private List<MonitorBean> Items;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<MonitorBean> getItems() {
                return Items;
            }

            public void setItems(List<MonitorBean> Items) {
                this.Items = Items;
            }

            /**
             * Row type for the list. Its only declared constructor is the protected Parcel one, so
             * Java supplies no no-argument constructor. Instances come from CREATOR, or from code
             * in this package or a subclass calling that constructor.
             */
            public static class MonitorBean implements Parcelable {
                /**
                 * ContractId : 合同Id
                 * ServiceId : 服务Id
                 * ContractNo : 合同编号
                 * CustId : 客户 Id
                 * CustName : 客户名称
                 * ServiceType : 服务类型
                 * ContractPeriod : 合同期
                 * LastRecMonth : 最后汇款月份
                 * ContractStatus : 合同状态
                 * ContractAmount : 服务合同金额
                 * RecAmount : 实收
                 * DiscAmount : 折扣金额
                 * ReceiptPeriod : 回款期数
                 * CustomizeRecCycle : 自定义收款周期（月）
                 * ThisMonthReceivable : 当月应收
                 * TotalOwing : 累计欠款
                 * ExpireReceivable : 逾期总应收
                 * ForeRecEndMonth : 预收期测日期
                 */

                private int ContractId;
                private int ServiceId;
                private String ContractNo;
                private int CustId;
                private String CustName;
                private int ServiceType;
                private String ContractPeriod;
                private String LastRecMonth;
                private int ContractStatus;
                private double ContractAmount;
                private double RecAmount;
                private double DiscAmount;
                private int ReceiptPeriod;
                private int CustomizeRecCycle;
                private double ThisMonthReceivable;
                private double TotalOwing;
                private double ExpireReceivable;
                private String ForeRecEndMonth;
                /**
                 * Overdue flag with no counterpart in TtlRowBean. Nothing here computes it from
                 * ExpireReceivable or any other field; it is only stored.
                 */
                private boolean BeOverdue;
                /**
                 * Display name for the service type, held alongside the numeric ServiceType.
                 * Nothing here keeps the two in step.
                 */
                private String ServiceTypeName;


                public boolean isBeOverdue() {
                    return BeOverdue;
                }

                public void setBeOverdue(boolean beOverdue) {
                    BeOverdue = beOverdue;
                }

                public String getCustName() {
                    return CustName;
                }

                public void setCustName(String custName) {
                    CustName = custName;
                }

                public int getContractId() {
                    return ContractId;
                }

                public void setContractId(int ContractId) {
                    this.ContractId = ContractId;
                }

                public int getServiceId() {
                    return ServiceId;
                }

                public void setServiceId(int ServiceId) {
                    this.ServiceId = ServiceId;
                }

                public String getContractNo() {
                    return ContractNo;
                }

                public void setContractNo(String ContractNo) {
                    this.ContractNo = ContractNo;
                }

                public int getCustId() {
                    return CustId;
                }

                public void setCustId(int CustId) {
                    this.CustId = CustId;
                }

                public int getServiceType() {
                    return ServiceType;
                }

                public void setServiceType(int ServiceType) {
                    this.ServiceType = ServiceType;
                }

                public String getContractPeriod() {
                    return ContractPeriod;
                }

                public void setContractPeriod(String ContractPeriod) {
                    this.ContractPeriod = ContractPeriod;
                }

                public String getLastRecMonth() {
                    return LastRecMonth;
                }

                public void setLastRecMonth(String LastRecMonth) {
                    this.LastRecMonth = LastRecMonth;
                }

                public int getContractStatus() {
                    return ContractStatus;
                }

                public void setContractStatus(int ContractStatus) {
                    this.ContractStatus = ContractStatus;
                }

                public double getContractAmount() {
                    return ContractAmount;
                }

                public void setContractAmount(double ContractAmount) {
                    this.ContractAmount = ContractAmount;
                }

                public double getRecAmount() {
                    return RecAmount;
                }

                public void setRecAmount(double RecAmount) {
                    this.RecAmount = RecAmount;
                }

                public double getDiscAmount() {
                    return DiscAmount;
                }

                public void setDiscAmount(double DiscAmount) {
                    this.DiscAmount = DiscAmount;
                }

                public int getReceiptPeriod() {
                    return ReceiptPeriod;
                }

                public void setReceiptPeriod(int ReceiptPeriod) {
                    this.ReceiptPeriod = ReceiptPeriod;
                }

                public int getCustomizeRecCycle() {
                    return CustomizeRecCycle;
                }

                public void setCustomizeRecCycle(int CustomizeRecCycle) {
                    this.CustomizeRecCycle = CustomizeRecCycle;
                }

                public double getThisMonthReceivable() {
                    return ThisMonthReceivable;
                }

                public void setThisMonthReceivable(double ThisMonthReceivable) {
                    this.ThisMonthReceivable = ThisMonthReceivable;
                }

                public double getTotalOwing() {
                    return TotalOwing;
                }

                public void setTotalOwing(double TotalOwing) {
                    this.TotalOwing = TotalOwing;
                }

                public double getExpireReceivable() {
                    return ExpireReceivable;
                }

                public void setExpireReceivable(double ExpireReceivable) {
                    this.ExpireReceivable = ExpireReceivable;
                }

                public String getForeRecEndMonth() {
                    return ForeRecEndMonth;
                }

                public void setForeRecEndMonth(String ForeRecEndMonth) {
                    this.ForeRecEndMonth = ForeRecEndMonth;
                }

                public String getServiceTypeName() {
                    return ServiceTypeName;
                }

                public void setServiceTypeName(String serviceTypeName) {
                    ServiceTypeName = serviceTypeName;
                }

                /**
                 * Returns 0 because none of the values written by writeToParcel is a file
                 * descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is not needed.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes all 20 fields in a sequence that the Parcel constructor must read back
                 * exactly. A Parcel carries no field names, so adding, removing or reordering a
                 * write without the matching read shifts every later value, for instance reading
                 * an int where a String was written. The flags argument is not used.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.ContractId);
                    dest.writeInt(this.ServiceId);
                    dest.writeString(this.ContractNo);
                    dest.writeInt(this.CustId);
                    dest.writeString(this.CustName);
                    dest.writeInt(this.ServiceType);
                    dest.writeString(this.ContractPeriod);
                    // BeOverdue is written here, right after ContractPeriod, instead of at its
                    // declaration position, and the constructor reads it at the same point. It is
                    // stored as one byte: 1 for true, 0 for false.
                    dest.writeByte(this.BeOverdue ? (byte) 1 : (byte) 0);
                    dest.writeString(this.LastRecMonth);
                    dest.writeInt(this.ContractStatus);
                    dest.writeDouble(this.ContractAmount);
                    dest.writeDouble(this.RecAmount);
                    dest.writeDouble(this.DiscAmount);
                    dest.writeInt(this.ReceiptPeriod);
                    dest.writeInt(this.CustomizeRecCycle);
                    dest.writeDouble(this.ThisMonthReceivable);
                    dest.writeDouble(this.TotalOwing);
                    dest.writeDouble(this.ExpireReceivable);
                    dest.writeString(this.ForeRecEndMonth);
                    dest.writeString(this.ServiceTypeName);
                }

                /**
                 * Rebuilds a row by reading the Parcel in the same sequence writeToParcel used.
                 * String fields that were written as null come back as null.
                 */
                protected MonitorBean(Parcel in) {
                    this.ContractId = in.readInt();
                    this.ServiceId = in.readInt();
                    this.ContractNo = in.readString();
                    this.CustId = in.readInt();
                    this.CustName = in.readString();
                    this.ServiceType = in.readInt();
                    this.ContractPeriod = in.readString();
                    // Any nonzero byte becomes true, so the 1 written for true maps back to true
                    // and the 0 maps back to false.
                    this.BeOverdue = in.readByte() != 0;
                    this.LastRecMonth = in.readString();
                    this.ContractStatus = in.readInt();
                    this.ContractAmount = in.readDouble();
                    this.RecAmount = in.readDouble();
                    this.DiscAmount = in.readDouble();
                    this.ReceiptPeriod = in.readInt();
                    this.CustomizeRecCycle = in.readInt();
                    this.ThisMonthReceivable = in.readDouble();
                    this.TotalOwing = in.readDouble();
                    this.ExpireReceivable = in.readDouble();
                    this.ForeRecEndMonth = in.readString();
                    this.ServiceTypeName = in.readString();
                }

                /**
                 * Android's Parcelable mechanism looks up this public static final field by the
                 * name CREATOR to unparcel rows, so its name and modifiers must stay as they are.
                 */
                public static final Parcelable.Creator<MonitorBean> CREATOR = new Parcelable.Creator<MonitorBean>() {
                    @Override
                    public MonitorBean createFromParcel(Parcel source) {
                        return new MonitorBean(source);
                    }

                    // Returns an array of the requested size in which every slot starts as null.
                    @Override
                    public MonitorBean[] newArray(int size) {
                        return new MonitorBean[size];
                    }
                };
            }
        }
    }
}
