/*
 * Holds the startup response: a success flag and Data, which bundles the company record, the
 * user's permissions and the approval switches. Only Success and Data have getters; StatusCode and
 * Message are parsed but cannot be read from outside. Permissions reuse PermissionBean.DataBean,
 * so they have the same shape as the permission response.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.bean.PermissionBean;

/**
 * describe: 当前公司信息、用户权限与系统参数（启动时获取）
 */
public class InitCompanyBean extends BaseRootBean {

    private int StatusCode;
    /**
     * May be null, for example on a failed response, so check it before reading Company,
     * Permission or Arguments.
     */
    private DataBean Data;
    private boolean Success;
    private String Message;

    public boolean isSuccess() {
        return Success;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private CompanyBean Company;
        private PermissionBean.DataBean Permission;
        private ArgumentsBean Arguments;

        public CompanyBean getCompany() {
            return Company;
        }

        public PermissionBean.DataBean getPermission() {
            return Permission;
        }

        public ArgumentsBean getArguments() {
            return Arguments;
        }

        public static class CompanyBean {

            /**
             * AaId, Location, Verified and IsPersonal are ints, while the name, licence number,
             * location name and address are strings.
             */
            private int AaId;
            private String CompanyName;
            private String LicenseNo;
            /**
             * Location is a numeric code and LocationName its text; both are stored as received.
             */
            private int Location;
            private String LocationName;
            private String Addr;
            private int Verified;
            private int IsPersonal;

            public int getAaId() {
                return AaId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getLicenseNo() {
                return LicenseNo;
            }

            public int getLocation() {
                return Location;
            }

            public String getLocationName() {
                return LocationName;
            }

            public String getAddr() {
                return Addr;
            }

            public int getVerified() {
                return Verified;
            }

            public int getIsPersonal() {
                return IsPersonal;
            }
        }

        /**
         * 审批开关：1-开启
         */
        public static class ArgumentsBean {

            /**
             * Both switches are returned as raw ints; this class does not turn them into booleans.
             */
            private int ContractApprove;
            private int ReceiptApprove;

            public int getContractApprove() {
                return ContractApprove;
            }

            public int getReceiptApprove() {
                return ReceiptApprove;
            }
        }
    }
}
