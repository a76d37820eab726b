/*
 * Holds the endpoint addresses the app calls. A static block picks one set of host base URLs
 * according to BaseApplication.DEBUG, and a long run of string constants gives request paths, some
 * already joined to one of those hosts. Java runs static initializers top to bottom, so the host
 * fields are filled in the static block before the later constants that concatenate them are
 * evaluated. Accessors read and write four of the hosts, and three helper methods build query
 * strings by plain concatenation. Most constants hold only a path with no host, and those ending
 * in '=', '?' or '/' are shaped for a value to be appended.
 */
package com.lemon.api;

import com.lemon.accountagent.base.BaseApplication;

/**
 * All members are static: the first access that needs initialization runs the static block and
 * every field initializer once. Reading a static final set from a plain literal does not trigger
 * that, because javac copies such constant values into the reading class.
 */
public class API {

    /**
     * These host fields have no initializer of their own, so each is null until the static block
     * assigns it; a constant that concatenated one of them before that block would get the text
     * "null" in place of the host.
     */
    public static String BaseURL_tt;
    public static String BaseURL_apim;
    public static String BaseURL_app;
    public static String BaseURL_jm;
    public static String BaseURL_j1;
    public static String BaseURL_km;
    public static String BaseURL_AUTH;
    public static String BaseURL_TIANYAN;
    public static String BaseURL_api_nmkjxy;
    public static String BaseURL_lessonShare;
    public static String BaseURL_html;
    public static String BaseURL_tiku;
    public static String BaseURL_AA;
    public static String ApimTestUrl;
    public static String BaseURL_scan_confirm;

    public static String HomeHeaderUrl;
    public static String BaseURL_jmaa;
    public static String BaseURL_j;
    public static String MTestUrl;
    public static String BaseURL_e;
    public static String BaseURL_jm_vip;

    /**
     * Plain accessors over the public fields with no checks, so a null or malformed value passed
     * to a setter is stored as given and the field can equally be read or written directly.
     */
    public static String getBaseURL_km() {
        return BaseURL_km;
    }

    public static void setBaseURL_km(String BaseURL_km) {
        API.BaseURL_km = BaseURL_km;
    }

    public static String getHomeHeaderUrl() {
        return HomeHeaderUrl;
    }

    /**
     * Only later reads see the new value: ShareProgramSheet and ShareCheckSheet were built from
     * HomeHeaderUrl during class initialization and keep the value it had then.
     */
    public static void setHomeHeaderUrl(String homeHeaderUrl) {
        HomeHeaderUrl = homeHeaderUrl;
    }

    public static String getBaseURL_jmaa() {
        return BaseURL_jmaa;
    }

    /**
     * AttachUploadUrl was built from this host at class initialization, so changing it here leaves
     * that URL on the old host unless AttachUploadUrl is reassigned too.
     */
    public static void setBaseURL_jmaa(String BaseURL_jmaa) {
        API.BaseURL_jmaa = BaseURL_jmaa;
    }

    public static String getBaseURL_jm() {
        return BaseURL_jm;
    }

    /**
     * UploadHeadImgUrl and ChangeNickNameUrl concatenate the BaseURL_jm field once at class
     * initialization and are final, so calling this later does not move them to the new host.
     */
    public static void setBaseURL_jm(String BaseURL_jm) {
        API.BaseURL_jm = BaseURL_jm;
    }

    static {
        // The flag is read once, when the class initializes. Both branches assign the same 21 host
        // fields, so no host is left null in either mode, and changing DEBUG afterwards has no
        // effect on any value here.
        if (BaseApplication.DEBUG) {
            /*debug*/
            BaseURL_tt = "https://toutiaoapitest.acctcloud.example/";
            BaseURL_apim = "https://apimtest.acctcloud.example/";
            BaseURL_app = "https://apptest.acctcloud.example/";
            BaseURL_jm = "https://jmaatest.acctcloud.example/";
            BaseURL_j1 = "http://j2test.acctcloud.example/";
            // The debug km and AUTH hosts name port 4443 explicitly; their release counterparts
            // use the scheme's default port.
            BaseURL_km = "https://aadiskmtest.acctcloud.example:4443/";
            BaseURL_AUTH = "https://authtest.acctcloud.example:4443/";
            BaseURL_TIANYAN = "https://open.api.tianyancha.com/";
            BaseURL_api_nmkjxy = "https://apitest.edusite.example/";
            // Ends with "courseId=", so the course id is appended directly as the query value.
            BaseURL_lessonShare = "https://wwwtest.edusite.example/course/detail?courseId=";
            BaseURL_html = "https://mtest.edusite.example/";
            BaseURL_tiku = "https://tikuapitest.acctcloud.example/";
            BaseURL_AA = "https://aatestapi2.acctcloud.example/";
            // Ends in "/api" with no trailing slash, so suffixes joined to it begin with '/'. In
            // release it points at apim.acctcloud.example, not a test host.
            ApimTestUrl = "https://apimtest.acctcloud.example/api";
            BaseURL_scan_confirm = "https://a.app.qq.com/o/simple.jsp";

            //代账
            setHomeHeaderUrl("https://jmaatest.acctcloud.example");
            // HomeHeaderUrl omits the trailing slash that BaseURL_jmaa keeps, which is why
            // constants built on the first add a leading '/' and those on the second do not. Going
            // through the setters has the same effect as assigning the fields.
            setBaseURL_jmaa("https://jmaatest.acctcloud.example/");
            BaseURL_j = "https://jmtest.acctcloud.example/";
            // MTestUrl and BaseURL_scan_confirm receive the same value in both branches, so
            // anything built from them, such as KJTTDownUrl, does not vary with DEBUG.
            MTestUrl = "http://m.acctcloud.example";
            BaseURL_e = "https://etest.acctcloud.example/";
            BaseURL_jm_vip = "https://jmaaprotest.acctcloud.example/";

        } else {
            /*release*/
            BaseURL_tt = "https://apim.newsportal.example/";
            BaseURL_apim = "https://apim.acctcloud.example/";
            BaseURL_app = "https://app1.acctcloud.example/";
            BaseURL_jm = "https://jmaa.acctcloud.example/";
            BaseURL_j1 = "https://j.acctcloud.example/";
            BaseURL_km = "https://aadiskm.acctcloud.example/";
            BaseURL_AUTH = "https://auth.acctcloud.example/";
            BaseURL_TIANYAN = "http://open.api.tianyancha.com/";
            BaseURL_api_nmkjxy = "https://api.edusite.example/";
            BaseURL_lessonShare = "https://www.edusite.example/course/detail?courseId=";
            BaseURL_html = "https://m.edusite.example/";
            BaseURL_tiku = "https://tikuapi.acctcloud.example/";
            BaseURL_AA = "https://dzapi.acctcloud.example/";
            ApimTestUrl = "https://apim.acctcloud.example/api";
            BaseURL_scan_confirm = "https://a.app.qq.com/o/simple.jsp";

            //代账
            setHomeHeaderUrl("https://jmaa.acctcloud.example");
            setBaseURL_jmaa("https://jmaa.acctcloud.example/");
            // In release BaseURL_j, BaseURL_jm and BaseURL_jmaa all name the same host; in debug
            // BaseURL_j points to a separate test host.
            BaseURL_j = "https://jmaa.acctcloud.example/";
            MTestUrl = "http://m.acctcloud.example";
            BaseURL_e = "https://e.acctcloud.example/";
            BaseURL_jm_vip = "https://jmaapro.acctcloud.example/";
        }
    }

    /**
     * Same in both build modes; as a literal-initialized static final it is a compile-time
     * constant, copied into every class that reads it.
     */
    public static final String SpName = "lemonNewsSpName";

    //-------------------------------------账房api-------------------------------------//

    //-------------------------------------引导页api-------------------------------------//

    public static final String LoginUrl = BaseURL_AUTH + "v2/oauth/token";       //登录请求
    public static final String LOGIN = "v2/oauth/token";
    public static final String THREE_LOGIN = "v2/api/oauth";             //第三方登录

    public static final String REGISTER = "v2/unionregister/Register";   //注册
    public static final String UNREGISTER = "v2/api/Register";

    public static final String MobileLogin = "v2/OneClick/Login"; //阿里云号码一键-登录接口
    public static final String SwitchLogin = "v2/OneClick/Status";
    public static final String RegisterThird = "V2/api/oauth";       //第三方注册

    public static final String UPDATE_VERSION = "api/Common/AndroidVersion";
    public static final String ALI_TOKEN = "api/common/AliyunStsForApp";
    public static final String ALI_LOG = "api/common/LogTocken";
    public static final String SEND_FORGET_CODE = "Api/SendSMSForRegister.ashx";
    public static final String SEND_MSG = "v2/api/Register"; //验证码
    public static final String AccDetail = "SubsidiaryLedger/AsubOptions";

    /**
     * Both concatenate the BaseURL_jm field, not the getter, at class initialization, and being
     * final they keep the host seen at that moment.
     */
    public static final String UploadHeadImgUrl = BaseURL_jm + "/me/UploadHeadImg";     //上传头像
    public static final String ChangeNickNameUrl = BaseURL_jm + "/me/ChangeNickName";   //修改昵称

    //-------------------------------------账房个人api-------------------------------------//
    public static final String HEAD_IMG = "me/HeaderImage";      //上传头像
    public static final String ChangeNickName = "me/ChangeNickName";   //修改昵称
    public static final String CHANGE_PHONE = "me/ChangeMobile";
    public static final String CONFIRM_CODE_PHONE = "me/CheckMobile";
    public static final String OnlineState = "online/status";
    public static final String ADDRESS_LIST = "json/arealist.json";

    //-------------------------------------
    public static final String USER_INFO = "api/user/User";
    //-------------------------------------几账通

    public static final String WordAnalysisDetail = "dz_api/Workload/Details";  //我的工作量-工作量统计
    public static final String ContractStatistics = "dz_api/HomePage/ContractStatistics"; //合同统计
    public static final String ContractSummary = "dz_api/HomePage/ContractSummary";     //首页--最新合同信息
    public static final String ReceiptSummary = "dz_api/HomePage/ReceiptSummary";     //首页--最新回执信息
    public static final String WorkProgressSummary = "dz_api/HomePage/WorkingProgressSummary";     //首页--最新工单信息
    public static final String InitCompanyMsg = "dz_api/AACompany/InitDataForApp";     //我的公司首次获取用户信息
    public static final String GetCompanyMsg = "dz_api/AACompany/InitData";      //我的公司de获取编辑数据
    public static final String SearchCompany = "dz_api/CompanyPredicate/Search";  //新增编辑中的公司模糊查询
    /**
     * Ends with '/', so a value is appended as the last path segment; EmployeeDetail and
     * InitInvoiceData share this shape.
     */
    public static final String deleteCompany = "dz_api/AACompany/RemoveCompany/";//删除公司
    public static final String CompanyList = "dz_api/AACompany/InitListDataForApp";//公司列表
    public static final String updateCompany = "dz_api/AACompany/Save";      //修改编辑公司信息
    public static final String AddCompany = "dz_api/AACompany/Add";              //新增公司信息
    /**
     * Ends in a query parameter name, so the value is appended directly and nothing here
     * URL-encodes it. contractDeail, ChangeCompany, InitTaxData and the custId and serviceId
     * constants further down follow the same pattern.
     */
    public static final String companyExist = "dz_api/AACompany/CompanyExists?company=";              //公司是否存在

    public static final String getCompanyArgument = "dz_api/SystemArgument/GetArguments";           //获取公司编辑系统参数
    public static final String userToCompany = "dz_api/AACompany/UserToCompany";                  //公司添加账号列表
    public static final String serviceType = "dz_api/AaServiceSettings/GetServiceTypes";
    public static final String GetServiceType = "dz_api/BaseData/LoadServiceType";
    public static final String BIND_SOCIAL_DATA = "v2/api/SoscialAccount";  //三方绑定

    public static final String AsList = "dz_api/AAPlatform/SearchAccountSet";                 //首页获取账套列表
    /**
     * Non-final, unlike most neighbours: it can be reassigned at runtime and is read from this
     * class at each use rather than copied into callers.
     */
    public static String AsVoucherDetailUrl = "Voucher/GetAccountSetVoucherDetail";      //首页账套中，进入凭证页面

    public static final String CustomerStatistics = "dz_api/Customer/GetCustCountInfo";     //客户概况
    public static final String CustomerSearch = "dz_api/Customer/Search";     //客户搜索
    public static final String CustomerDetail = "dz_api/Customer/GetCustomer";        //客户详情
    public static final String CustomFollow = "dz_api/Customer/GetFollowup";            //客户跟进
    public static final String Employee = "dz_api/Employees/GetEmployees";            //员工列表
    public static final String EmployeeDetail = "dz_api/Employees/GetEmployee/";     //员工详情
    public static final String EmployeeQuery = "dz_api/Employees/Query";    //搜索员工

    public static final String getPermission = "dz_api/BaseData/GetUserPermission";
    public static final String AddReceipt = "dz_api/Receipt/AddReceipt";    //新建回执附件上传
    public static final String GetRecAccList = "dz_api/ReceiptAcc/GetRecAccList";
    public static final String ReceiptDetail = "dz_api/Receipt/InitData";    //回执初始化数据
    public static final String DeleteReceipt = "dz_api/ReceiptList/Delete";    //回执删除
    public static final String ReceiptList = "dz_api/ReceiptList/Search";    //回执列表
    public static final String ReceiptCheck = "dz_api/ReceiptList/Approve";    //回执通过
    public static final String ReceiptUnCheck = "dz_api/ReceiptList/UnApprove";    //回执退回

    public static final String ContractDetail = "dz_api/Contract/InitData";    //合同详情
    public static final String contractList = "dz_api/Contract/Search";    //合同查询
    public static final String contractDeail = "dz_api/Contract/InitData?contractId=";

    public static final String ReceiptMonitor = "dz_api/ReceiptMonitor/Search";    //回执监控

    public static final String OutdoorWorkSummary = "dz_api/HomePage/OutdoorWorkSummary";    //首页--我的外勤工作
    public static final String CloseOutdoorWork = "dz_api/OutdoorWork/Close";    //关闭外勤工作
    public static final String CompleteOutdoorWork = "dz_api/OutdoorWork/Complete";    //完成外勤工作
    public static final String ArrearageSummary = "dz_api/HomePage/ArrearageSummary";    //欠费回执统计

    public static final String FeedBack = "dz_api/FeedBacks/AddFeedback";    //意见反馈
    /**
     * Ends with a bare '?', so the whole query string, parameter names and '&' separators
     * included, is appended after it.
     */
    public static final String codeUrl = "dz_api/UrlGen/GetAuthShareQR?";  //扫描网页二维码

    public static final String HomeBanner = "dz_api/HomePage/GetAppBanners";
    public static final String BannerCount = "dz_api/HomePage/ClickBanner";

    public static final String ChangeCompany = "dz_api/BaseData/ChangeAa?aaId=";//转换账套
    public static final String Currency = "api/Currency";//币种维护
    public static final String CurrencyDelete = "api/Currency/DeleteFcItem";//币种维护删除


    public static final String agreementHtml = "common/ServiceAgreements.html";
    public static final String agreementHtmlTwo = "common/PrivacyPolicy_dz.html";
    public static final String dzAgreementHtml = "common/ServiceAgreements_dz.html";   //用户协议


    /**
     * Ends with "access_token=", so a token string is appended as the query value.
     */
    public static final String FileCenter = "account/login?access_token=";
    //文件中心目录结构
    public static final String FileTree = "Voucher/GetFileCenterTree";
    /**
     * Same text as ACCOUNT_VOUCHER and AsVoucherDetailUrl. Only this field and AsVoucherDetailUrl
     * can be reassigned, and doing so leaves ACCOUNT_VOUCHER unchanged.
     */
    public static String GetAccountSetVoucherDetail = "Voucher/GetAccountSetVoucherDetail";
    public static final String ACCOUNT_VOUCHER = "Voucher/GetAccountSetVoucherDetail";
    //查看附件
    public static String GetFileInfo = "/Voucher/GetFileInfo";
    //版本更新
    public static final String GetVersionMessage = "dz_api/Versions/GetLatestVersion?platform=1020&version=";
    public static String AttachUploadUrl = getBaseURL_jmaa() + "Voucher/Upload?folderId=10001&fileNames=";
    public static final String AccountSetUrl = "odata/AccountSet";
    //凭证编号
    public static String VoucherNumUrl = "voucher/GetVNum";
    public static String VoucherTemplateUrl = "api/VoucherTemplate";
    public static final String VoucherList = "voucherlist/GetVoucherList";
    /**
     * Same path as VoucherList except for letter case.
     */
    public static final String GetVoucherList = "VoucherList/GetVoucherList";
    public static final String Sort = "VoucherList/Sort";

    /**
     * Paths here start with '/', unlike many above. Whether a value starts with '/' has to match
     * the base it is joined to, since BaseURL_jmaa and most other bases end in '/' while
     * HomeHeaderUrl and ApimTestUrl do not.
     */
    public static String DetailTitleData = "/api/CDAccount";
    public static String NewVoucherUrl = "Voucher/New";
    public static String DetailAccount = "/SubsidiaryLedger/AsubOptions";
    //收支类型数据
    public static String IncomePayData = "/IEType/GetIETypeList";
    /**
     * Same path as IncomePayData without its leading slash; CASH_TYPE likewise matches
     * addIncomePayData.
     */
    public static final String RECORD_TYPE = "IEType/GetIETypeList";
    public static final String RECORD_TYPE_EDIT = "api/CashierIEType";
    public static final String CASH_TYPE = "IEType/SubmitIEType";
    //-------------------------------------账房api-------------------------------------//
    public static String ABS_SHARE = "/TrialBalance/GetPdfORExcelORImage";
    public static String ABS_SLA = "/SubsidiaryLedger/Items";

    public static String SLA_SHARE = "/SubsidiaryLedger/GetPdfORExcelORImage";

    public static final String ACCOUNT = "api/CDAccount";
    public static final String OppositeParty = "api/OppositeParty";
    public static final String InvoiceDeleteUrl = ApimTestUrl + "/Tools/UserTool";  //删除草稿箱发票信息
    public static final String Tool = "api/Tools/Tools";
    public static final String RECORD_TRANSFER = "api/CashierTransfer";               //划转
    public static final String FinancialCheck = "api/FinancialCheck";                 //自检
    public static final String FinancialAnalysis = "api/FinancialAnalysis";              //财务分析
    public static final String BossReport = "api/BossReport";                       //老板分析
    public static final String CashierBalanceUrl = "api/CashierBalance";                 //科目余额
    public static final String CashierDetailUrl = "api/CashierDetail";
    public static final String CashierIESummaryUrl = "api/CashierIESummary";
    public static final String USER_CONFIRM = "api/AppConfirm";                           //用户确认
    public static final String TransferInfo = "api/CashierTransferInfo";
    public static final String VouchDetailUrl = "Voucher/GetEditVoucher";
    public static String FinancialFamilyInfoUrl = "api/FinancialFamilyInfo";


    //新版V2接口
    public static final String RECORD_SAVE = "Journal/SaveV2";//保存收支记录
    public static final String JournalDelete = "Journal/Delete";
    public static final String JournalInfo = "Journal/Info";


    public static final String CheckAssistingAccount = "api/AssistingAccounting/CheckForEntry";


    public static final String CashAccountDelete = "CDAccount/Delete";//删除现金账户
    public static final String CashAccountData = "CDAccount/Item";//编辑现金账户
    public static final String CashAccountSave = "CDAccount/Submit";//保存现金账户


    //辅助账删除
    public static final String DeleteAssistionAccount = "api/AssistingAccounting/DeleteForEntry";//删除辅助账


    public static final String BatchDelete = "VoucherList/BatchDelete";
    public static final String ApproveSelected = "VoucherList/ApproveSelected";
    public static final String CancelApproveSelected = "VoucherList/CancelApproveSelected";

    public static final String AssistingNum = "api/AssistingAccounting/MaxNumber";


    public static String InitTaxData = "dz_api/Tax/InitTaxData?custId=";
    public static String InitInvoiceData = "dz_api/Invoice/InitInvoiceData/";

    public static String addIncomePayData = "/IEType/SubmitIEType";


    public static String selectAssistingSecond2 = "/api/AASubsidiaryLedger";//辅助子账

    public static String getPeriod = "/api/CashierPeriod";
    public static String checkOut = "/api/checkout";
    public static String lastcheck = "/api/lastcheck";
    public static String fixedAssertStatus = "/api/precheck";

    public static String Unit = "/api/OppositeParty";

    public static final String currentVipState = "wb/plan/subscription"; //当前用户套餐

    public static String selectAssistingAccount1 = "/api/AssistingAccounting/GetAATypes";

    //辅助账核算类型
    public static final String ASSIST_ACCOUNT_CHILD = "api/AssistingAccounting/GetAAEntrys";
    public static final String ASSIST_ACCOUNT_ISCHANGE = "api/IsChangeAssistAccount/get";
    public static final String ASSIST_ACCOUNT = "api/AssistingAccounting/GetAATypes";
    public static final String ASSIST_ACCOUNT_TYPE_ADD = "AssistingAccounting/AddAATypes";
    public static final String SaveAssistingAccount = "api/AssistingAccounting/SubmitForEntry";//辅助账保存


    public static String selectCurrency = "/api/Currency";

    public static final String isAdmitAssistAccount = "api/IsAdmitAssistAccount/get";
    public static String deleteIncomePayData = "/api/CashierIEType";

    public static final String CheckOut = "api/checkout";         //新版结账和反结账
    public static final String ReCheckOut = "api/recheckout";
    public static final String AccSetSearch = "dz_api/AppAccount/Search";    //关键词搜索账套
    public static final String SaveAccSet = "dz_api/AccountSet/AddAccountSet";   //添加账套
    public static final String DeleteAccSet = "dz_api/AAPlatform/DropAccountSetToRecycleBin";  //删除账套
    public static final String AccountSet_CAN_Edit = "AccountSet/IsStartDateCanEdit";  //检测账套是否可编辑

    public static String SearchTax = "dz_api/AaService/SearchTax";
    public static String SearchInvoice = "dz_api/AaService/SearchInvoice";
    public static String GetIcDocuments = "dz_api/ICService/GetIcDocuments?serviceId=";   //获取服务id关联文件列表
    public static String GetCustomerInfo = "dz_api/AaService/GetCustomerInfo?custId=";   //获取客户详情
    public static String GetFollowup = "dz_api/Customer/GetFollowup?custId=";  //客户跟进记录

    public static String SearchAaService = "dz_api/AaService/Search";
    public static String SearchOutdoorWork = "dz_api/OutdoorWork/Search";
    public static String SearchICService = "dz_api/ICService/Search";
    public static String GetIcServiceInfo = "dz_api/ICService/GetIcServiceInfo?serviceId=";//IC服务单-详情
    public static String GetIcAllService = "dz_api/IcServiceSettings/GetIcAllService";//IC服务项目 设置
    /**
     * Inserts the three arguments verbatim with no URL encoding, so a null argument becomes the
     * text "null". With ieId "12" the result ends in "&ieId=12".
     */
    public static String SubAccCashData(String year, String month, String ieId) {
        return "/api/CashierIEDetail?year=" + year + "&month=" + month + "&ieId=" + ieId;
    }

    /**
     * Same pattern as SubAccCashData against /api/CashierDetail; cdAccount "1001" gives a result
     * ending in "&cdAccount=1001".
     */
    public static String CashDetailItemData(String year, String month, String cdAccount) {
        return "/api/CashierDetail?year=" + year + "&month=" + month + "&cdAccount=" + cdAccount;
    }

    public static String SubmitPreparedByUrl = "Me/SubmitPreparedBy";//设置制单人
    public static String changeOut = "/api/changeout";
    public static String deleteCashData = "/api/CashierDetail";


    //-------------------------------------几账通  科目余额表api-------------------------------------//
    public static final String ACCOUNT_TIME = "api/CashierDate";                 //科目余额表日期/查看期间
    /**
     * ACCOUNT_BALANCE_SHEET_TIME, BALANCE_TIME and ABS_DATE2 hold identical text, and ABS_DATE and
     * ABS_DATE1 differ from them only by a leading slash.
     */
    public static final String ACCOUNT_BALANCE_SHEET_TIME = "AccountBooksPartical/_PeriodSectionPicker";                 //科目余额表日期/查看期间
    public static final String BALANCE_TIME = "AccountBooksPartical/_PeriodSectionPicker";
    public static String ABS_DATE = "/AccountBooksPartical/_PeriodSectionPicker";
    public static String ABS_DATE1 = "/AccountBooksPartical/_PeriodSectionPicker";
    public static String ABS_DATE2 = "AccountBooksPartical/_PeriodSectionPicker";
    public static final String ACCOUNT_TITLE = "api/CDAccount";                  //科目余额表列头
    public static final String ACCOUNT_BALANCE_SHEET = "TrialBalance/Items";    //科目余额表数据
    /**
     * The OData $select option limits each returned account set to the listed properties, so a
     * property read from the response has to be named in this list to arrive at all.
     */
    public static final String ACCOUNT_SET = "odata/AccountSet?$select=AppAsId,AsName,AsId,AccountingStandard,TaxType,AsStartMonth,AsStartYear,CashJournal,CheckNeeded,FixdAsset,Permission,CompanyName,TaxpayerIdentificationNumber";               //我的账套列表
    public static final String ACCOUNT_SET_NEW = "AccountSet/AccountSetNew";     //新建账套
    public static final String ACCOUNT_SET_VIP = "wb/valveaa_trial_mobile/AccountSet/AccountSetNew";     //新建账套
    public static final String ACCOUNT_EDIT = "CDAccount/Submit";               //现金账户编辑保存
    public static final String ACCOUNT_SET_EDIT = "AccountSet/AccountSetEdit";  //账套编辑保存
    public static final String CHANGE_ACC_SET = "AccountSet/AccountSetChangeV2"; //更改账套

    public static final String CHECK_OUT = "odata/Period?$select=PID,Year,SN,IsActive,Status,FAStatus&%22%22";                   //签核结账状态
    public static final String INVOICE_MANAGER = "api/Invoice";  //发票管理列表
    public static final String INVOICE_DETAIL_EDIT = "api/Tools/UserTool";  //发票编辑保存草稿箱

    public static final String AATrialBalance = "/api/AATrialBalance";
    public static final String AASubsidiaryLedger = "/api/AASubsidiaryLedger";

    public static final String ShareProgramSheet = getHomeHeaderUrl() + "/AASubsidiaryLedger/GetPdfORExcelORImage";
    public static final String ShareCheckSheet = getHomeHeaderUrl() + "/AATrialBalance/GetPdfORExcelORImage";


    //-----------------------------------几账通凭证中心-----------------------------

    /**
     * 审核凭证
     */
    public static final String CheckVoucher = "api/voucherApprove";

    public static String AliPayUrl = "/Commodity/AliPayEasySdk";
    public static String AliPayNotifyUrl = ApimTestUrl + "/commodity/AliPayNotify";
    public static String WxPayUrl = "/Commodity/WxPay";

    public static final String KJTTDownUrl = MTestUrl + "/AppDownLoad/TouTiaoDownload.aspx?type=1&from=recommend";

    //收支自定义
    public static String IncomeSheet = "/odata/IncomeSheet?";
    /**
     * The path constants above it end with '?', so a query string is appended to them; share paths
     * like this one take no such suffix.
     */
    public static String IncomeSheetShare = "/IncomeSheet/GetPdfORExcelORImage";


    //收支季报
    public static String IncomeQuarterSheet = "/odata/IncomeQuarterSheet?";
    public static String IncomeQuarterSheetShare = "/IncomeQuater/GetPdfORExcelORImage";

    //资产负债表
    public static final String BALANCE_SHEET = "odata/BalanceSheet";
    public static String BSA_SHARE = "/BalanceSheet/GetPdfORExcelORImage";

    //包括账户分类
    public static String CashFlowQuarterSheet(String pid, boolean isClassification, int calmethod)
    {
       // Java renders the boolean as "true" or "false" and the int in decimal: ("3", true, 1)
       // gives "/odata/CashFlowQuarterSheet?pid=3&isClassification=true&calmethod=1". pid is
       // inserted unencoded, and a null pid becomes "null".
       return "/odata/CashFlowQuarterSheet?" + "pid=" + pid + "&isClassification=" + isClassification + "&calmethod=" + calmethod;
    }
     public static String CashFlowQuarterSheetShare="/CashFlowQuarterSheet/GetPdfORExcelORImage";
    /**
     * Unlike CashFlowQuarterSheet, which needs its parameters at call time, this is a fixed path
     * with no query attached.
     */
    public static final String CashFlowSheet = "odata/CashFlowSheet";
    public static String CashFlowSheetShare="/CashFlowSheet/GetPdfORExcelORImage";

    public static final String Search_Company = "CompanyInfo/GetCompanyList";
    public static final String Search_Company_Detail = "CompanyInfo/GetCompanyDetail";


    /**
     * Non-final, so it is read from this class at each use and can be reassigned at runtime; the
     * final constants around it cannot.
     */
    public static String GetAccountSetFullInfo = "AccountSet/GetAccountSetFullInfo";

    public static final String BalanceChart = "api/CashierBalanceChart";
    /**
     * Like the other non-final voucher paths, reassigning it changes only later reads; a copy
     * already taken by a caller keeps the old text.
     */
    public static String CheckIsFirstVoucherUrl = "Voucher/CheckIsFirstVoucher";
    public static final String VoucherBreakNum = "api/voucherBreakNum";
}
