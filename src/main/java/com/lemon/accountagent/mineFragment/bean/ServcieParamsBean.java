/*
 * Holds contract search conditions through setters only, so the fields are read by whatever
 * serializes the object. Unset ints stay 0, while Keyword and ServiceTypes stay null.
 */
package com.lemon.accountagent.mineFragment.bean;

import java.util.List;

/**
 * describe: 合同查询条件
 */
public class ServcieParamsBean {

    private String Keyword;
    private int PageIndex;
    private int PageSize;
    /**
     * ServiceType holds one type and ServiceTypes holds a list; each is set on its own.
     */
    private int ServiceType;
    private List<Integer> ServiceTypes;
    private int ApprovedStatus;
    private int ContractStatus;
    private int ExpireStatus;

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }

    public void setServiceTypes(List<Integer> serviceTypes) {
        ServiceTypes = serviceTypes;
    }

    public void setApprovedStatus(int approvedStatus) {
        ApprovedStatus = approvedStatus;
    }

    public void setContractStatus(int contractStatus) {
        ContractStatus = contractStatus;
    }

    public void setExpireStatus(int expireStatus) {
        ExpireStatus = expireStatus;
    }
}
