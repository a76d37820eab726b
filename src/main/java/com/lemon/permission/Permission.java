/*
 * Numeric and string codes for modules, pages and actions that together name one permission.
 * ReceiptActivity passes a Model, Page and Action triple to getPermission. Each Model has a code
 * (1010 to 1090 in steps of 10) and the pages grouped under it. Each Page has an identifier
 * string. Each Action has a code from 1 to 63. The enum constant names are the Chinese display
 * names, and the numeric and string values are what Value() returns.
 */
package com.lemon.permission;

public class Permission {

    /**
     * One entry per functional module, listing the pages that belong to it.
     */
    public enum Model {
        客户(1010, Page.合同管理, Page.客户管理, Page.客户物品交接),
        代账(1020, Page.代账管理, Page.记账平台),
        工商(1030, Page.工商),
        收款(1040, Page.收款单, Page.收款记录, Page.收款监控表),
        外勤(1050, Page.外勤),
        报表(1060, Page.工作量分析, Page.员工进度表),
        消息(1070, Page.发送消息, Page.消息记录, Page.消息设置),
        设置(1080, Page.权限管理, Page.服务设置, Page.系统参数, Page.操作日志, Page.回收站),
        公司信息(1090, Page.公司信息);

        /**
         * Module code returned by Value(); the constants run from 1010 to 1090 in steps of 10.
         */
        private int num;
        /**
         * Filled from the varargs constructor; a module may list one page, as 工商 and 公司信息 do, or
         * several.
         */
        private Page[] pages;

        /**
         * Varargs pages keep the same order as written in the constant.
         */
        Model(int num, Page... pages) {
            this.num = num;
            this.pages = pages;
        }

        public int Value() {
            return num;
        }

    }

    public enum Page {
        合同管理("Contract"),
        客户管理("Customer"),
        客户物品交接("Handover"),
        代账管理("AccountingAgent"),
        记账平台("AAPlatform"),
        工商("ICManagement"),
        收款单("Receipt"),
        收款记录("ReceiptList"),
        收款监控表("ReceiptMonitor"),
        外勤("OutdoorWork"),
        工作量分析("Workload"),
        员工进度表("Schedule"),
        发送消息("Send"),
        消息记录("Record"),
        消息设置("Template"),
        部门及员工("Employees"),
        权限管理("Permission"),
        服务设置("ServiceSettings"),
        系统参数("SystemArgument"),
        操作日志("OperationLog"),
        回收站("RecycleBin"),
        公司信息("AACompany");

        /**
         * Identifier string for the page, exposed through Value().
         */
        private String name;

        Page(String name) {
            this.name = name;
        }

        public String Value() {
            return name;
        }

    }

    /**
     * The codes are unique, with no gaps, from 1 to 63, so each action can be matched by Value()
     * alone.
     */
    public enum Action {
        查看(1),
        新增(2),
        编辑(3),
        删除(4),
        导出(5),
        续签(6),
        查看服务(7),
        审核和反审核(8),
        查看联系方式(9),
        导入客户及合同(10),
        分配客户经理(11),
        查看合同(12),
        查看外勤(13),
        跟进(14),
        客户等级设置(15),
        客户来源设置(16),
        客户标签设置(17),
        打印(18),
        派工(19),
        创建和进入账套(20),
        收票(21),
        收票记录(22),
        报税(23),
        查看收票进度(24),
        查看记账进度(25),
        查看报税进度(26),
        停止服务(27),
        恢复服务(28),
        初始化账套(29),
        删除账套(30),
        恢复账套(31),
        批量结账(32),
        批量备份(33),
        关联进销存(34),
        一键催款(35),
        分配(36),
        标记完成(37),
        关闭(38),
        任务类型设置(39),
        派工查询(40),
        立即发送(41),
        定时发送(42),
        重新发送(43),
        新增员工(44),
        编辑员工(45),
        停用员工(46),
        授权(47),
        导入(48),
        新增部门(49),
        编辑部门(50),
        删除部门(51),
        新增角色(52),
        编辑角色(53),
        删除角色(54),
        恢复客户(55),
        认证公司(56),
        启用员工(57),
        收款账户设置(58),
        批量迁移(59),
        取消任务(60),
        还原账套(61),
        永久删除(62),
        清空账套(63);

        private int num;

        Action(int num) {
            this.num = num;
        }

        public int Value() {
            return num;
        }
    }

}
