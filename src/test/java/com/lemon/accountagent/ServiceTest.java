/*
 * Drives the service tab under Robolectric against a local BackendServer that answers from canned
 * JSON files in a temporary folder, then checks both the form values the screens post and the text
 * they show. Each test first fills a folder with company() and its own per-path answers. It then
 * starts the server with AppRun.backend, and only after that opens the tab with serviceTab(). An
 * answer rewritten with AppRun.answer mid-test applies to later requests, which lets one test
 * switch between list contents. The tap helpers call AppRun.run with a number of milliseconds
 * after each click, so the views update before the next lookup or assertion.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountset.AccountSetEditActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab: bookkeeping and business-registration services, their search and their detail pages. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Gives each test its own empty folder for the backend's answers, removed when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned inside each test once all first answers are written, and read by stop(), sent() and
     * the query assertions.
     */
    private BackendServer server;

    @After
    public void stop() throws Exception {
        // Gives pending work time to finish while the server is still up, and only then stops the
        // server and resets the install so the next test starts logged out with empty preferences.
        AppRun.run(100);
        server.stop();
        AppRun.freshInstall();
    }

    /**
     * Wraps a JSON value in the envelope the dz_api endpoints answer with; for example, ok("[]")
     * gives {"StatusCode":1000,"Success":true,"Data":[]}.
     */
    private static String ok(String data) {
        return "{\"StatusCode\":1000,\"Success\":true,\"Data\":" + data + "}";
    }

    /** A data folder whose InitDataForApp gives a verified company whose user may do everything. */
    private File company() throws Exception {
        // Each call makes a new folder, so the answers written here belong to one backend only.
        File data = folder.newFolder();
        // Company AaId 7 is what the web bridge later reports as aaid, and the super-admin
        // permission with both approval arguments at 0 keeps every screen reachable.
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", ok("{\"Company\":{\"AaId\":7,\"CompanyName\":\"柠檬代账\","
                + "\"Verified\":1,\"IsPersonal\":0},\"Permission\":{\"IsSuperAdmin\":true},\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}"));
        AppRun.answer(data, "dz_api/BaseData/GetUserPermission", ok("{\"IsSuperAdmin\":true}"));
        return data;
    }

    /** Whether a POST to this path carried all these form values ("key=value"). */
    private boolean sent(String path, String... values) {
        // Scans every request recorded so far, not just the latest, so a match may come from any
        // earlier step of the same test.
        for (BackendServer.Recorded request : server.requests()) {
            // The decoded body is padded with & at both ends so each value matches only a whole
            // pair: "PageIndex=1" finds "&PageIndex=1&" but not the inside of "&PageIndex=10&".
            String body = "&" + URLDecoder.decode(request.body, StandardCharsets.UTF_8) + "&";
            // The path must match exactly, and all the values must appear in one and the same
            // request.
            if (request.path.equals(path) && java.util.Arrays.stream(values).allMatch(v -> body.contains("&" + v + "&"))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of the open popup list that shows this text. */
    private static void pick(String item) {
        // Reads the app's most recent popup window, so the click that opens the option popup must
        // come right before this call.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sale_order_window_listview);
        for (int i = 0; i < list.getCount(); i++) {
            // Compares with equals against the adapter item, so the items must be strings
            // identical to the shown label.
            if (item.equals(list.getAdapter().getItem(i))) {
                // Builds a fresh row view for the click and passes the position as both position
                // and id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppRun.run(500);
                return;
            }
        }
        // Fails the test with the missing label rather than tapping nothing.
        throw new AssertionError(item + " is not in the list");
    }

    /** Taps a list row at this adapter position, after scrolling to it. */
    private static void tapRow(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, and the run afterwards lets the layout happen.
        list.scrollToPosition(position);
        AppRun.run(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.run(300);
    }

    /** Taps the bookkeeping list's progress title (0 全部, 1 已完成, 2 未完成). */
    private static void progressTab(MainActivity main, int index) {
        ((View) ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) ((net.lucode.hackware.magicindicator.MagicIndicator)
                main.findViewById(R.id.indicator)).getNavigator()).getPagerTitleView(index)).performClick();
    }

    /** Starts the app logged in and opens the service tab. */
    private static MainActivity serviceTab() {
        // Login state must be set before the activity starts; the second bottom button opens the
        // service tab, and the longer run lets the first list page load.
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn2).performClick();
        AppRun.run(1000);
        return main;
    }

    @Test
    public void bookkeepingServicesAreFilteredSearchedAndOpenTheirTicketsBooksTaxesAndFollowUps() throws Exception {
        File data = company();
        // Total says 3 while only two items come back, so the list believes more remain and asks
        // for page 1 when its end is reached.
        String agents = ok("{\"Total\":3,\"Items\":[{\"CustId\":11,\"CustName\":\"甲公司\","
                + "\"ServiceTypeName\":\"代理记账\",\"CustTaxTypeName\":\"一般纳税人\"},{\"CustId\":12,\"CustName\":\"乙公司\","
                + "\"ServiceTypeName\":\"代理记账\",\"CustTaxTypeName\":\"小规模纳税人\"}]}");
        AppRun.answer(data, "dz_api/AaService/Search", agents);
        // AccAsId 102 is what the detail screen stores as "AsId" and later posts as asid.
        AppRun.answer(data, "dz_api/AaService/GetCustomerInfo", ok("{\"CustId\":12,\"CustName\":\"乙公司\",\"AccAsId\":102,"
                + "\"ServiceTypeName\":\"代理记账\",\"CustTaxTypeName\":\"小规模纳税人\",\"AccountStandardName\":\"小企业会计准则\",\"AccountStandardEnum\":1}"));
        AppRun.answer(data, "dz_api/AaService/SearchInvoice", ok("{\"Total\":2,\"Items\":[{\"InvoiceId\":81,\"DateFmt\":\"2026-03-02\","
                + "\"ReceiverName\":\"王会计\",\"Period\":\"2026-02\",\"Count\":5},{\"InvoiceId\":82,\"DateFmt\":\"2026-02-02\","
                + "\"ReceiverName\":\"李会计\",\"Period\":\"2026-01\",\"Count\":3}]}"));
        // Year 2026 with months 1 and 2 is shown as "2026-01；2026-02"; Amount 1000 plus TaxAmount
        // 130 gives the shown "1,130.00"; two items give "共 2 项明细".
        AppRun.answer(data, "dz_api/Invoice/InitInvoiceData/81", ok("{\"Year\":2026,\"Months\":[1,2],\"Total\":{\"Amount\":1000,\"TaxAmount\":130},"
                + "\"Items\":[{\"InvoiceTypeName\":\"增值税专用发票\",\"Count\":2,\"Amount\":800,\"TaxAmount\":104},"
                + "{\"InvoiceTypeName\":\"增值税普通发票\",\"Count\":3,\"Amount\":200,\"TaxAmount\":26}]}"));
        // Not wrapped by ok(): this endpoint answers inside an Obj object instead of the Data
        // envelope.
        AppRun.answer(data, "AccountSet/GetAccountSetFullInfo", "{\"Obj\":{\"CurrentPeriodText\":\"2026年3月\","
                + "\"LastCheckOutPeriodText\":\"2026年2月\",\"AsStartDateText\":\"2025年1月\"}}");
        // Tax rows for months 1 and 2; tapping row 2 later opens period -02, so in this list the
        // row position equals the month.
        AppRun.answer(data, "dz_api/AaService/SearchTax", ok("[{\"Month\":1,\"Status\":1,\"Amount\":300},{\"Month\":2,\"Status\":1,\"Amount\":250}]"));
        // The total TaxAmount 250 is what the tax screen shows as "250.00".
        AppRun.answer(data, "dz_api/Tax/InitTaxData", ok("{\"Total\":{\"TaxAmount\":250},\"Items\":[{\"TaxTypeName\":\"增值税\",\"Status\":1,"
                + "\"TaxAmount\":200},{\"TaxTypeName\":\"附加税\",\"Status\":0,\"TaxAmount\":50}]}"));
        AppRun.answer(data, "dz_api/Customer/GetFollowup", ok("[{\"CustId\":12,\"Content\":\"催收发票\",\"CreatedName\":\"王会计\","
                + "\"StrFollowupTime\":\"2025-03-01 10:00\",\"Attachments\":[]},{\"CustId\":12,\"Content\":\"电话沟通\",\"CreatedName\":\"李会计\","
                + "\"StrFollowupTime\":\"2025-02-01 09:00\",\"Attachments\":[]}]"));
        // Started only after every first answer is in place, so the app's first requests already
        // find them.
        server = AppRun.backend(data);
        MainActivity main = serviceTab();
        assertTrue(AppRun.screen(main).contains("乙公司"));
        // the list's end asks the next page
        assertTrue(sent("dz_api/AaService/Search", "PageIndex=1"));

        // a progress tab after paging asks its first page and shows only its rows
        AppRun.answer(data, "dz_api/AaService/Search", ok("{\"Total\":1,\"Items\":[{\"CustId\":13,\"CustName\":\"丙公司\"}]}"));
        // Title 1 is 已完成; the check below shows that it posts Progress=1020 and restarts at
        // PageIndex 0 even though the list had already paged to 1.
        progressTab(main, 1);
        AppRun.run(500);
        assertTrue(sent("dz_api/AaService/Search", "Progress=1020", "PageIndex=0"));
        String tab = AppRun.screen(main);
        // The screen text is the assertion message, so a failure shows what was actually listed.
        assertTrue(tab, tab.contains("丙公司") && !tab.contains("乙公司"));
        // Restores the two-customer answer for the filter and search steps that follow.
        AppRun.answer(data, "dz_api/AaService/Search", agents);

        // Each filter opens a popup and pick() taps one label; the single search checked further
        // down must carry all four choices together.
        main.findViewById(R.id.ll_service_state).performClick();
        AppRun.run(100);
        pick("停止服务");
        main.findViewById(R.id.ll_tax_nature).performClick();
        AppRun.run(100);
        pick("小规模纳税人");
        main.findViewById(R.id.ll_agent_progress).performClick();
        AppRun.run(100);
        pick("报税进度");
        progressTab(main, 2);
        AppRun.run(500);
        main.findViewById(R.id.ll_agent_period).performClick();
        AppRun.run(100);
        // 自定义 opens a month dialog; month row 2 becomes "-03" of the current year in the posted
        // Period.
        pick("自定义");
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView months = (ListView) picker.findViewById(R.id.select_time_month);
        months.performItemClick(months.getAdapter().getView(2, null, months), 2, 2);
        picker.findViewById(R.id.select_time_sure).performClick();
        AppRun.run(1000);
        assertTrue(sent("dz_api/AaService/Search", "Status=1020", "UserTaxType=1020", "ContentType=4", "Progress=1010",
                "Period=" + java.time.Year.now() + "-03", "PageIndex=0"));

        // the search screen: an empty search sends nothing, a customer's name searches both lists
        main.findViewById(R.id.ll_search).performClick();
        Activity find = AppRun.next(main);
        // A local count that shadows the sent() method's name, which Java allows because variables
        // and methods are looked up separately.
        int sent = server.requests().size();
        ((TextView) find.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.run(500);
        // An empty box with the search key must post nothing, so the request count stays the same.
        assertEquals(sent, server.requests().size());
        AppRun.type((TextView) find.findViewById(R.id.et_search), "乙");
        ((TextView) find.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.run(500);
        // One name search posts to both the bookkeeping search and the business search.
        assertTrue(sent("dz_api/AaService/Search", "CustName=乙", "ContentType=1", "PageIndex=0"));
        assertTrue(sent("dz_api/ICService/Search", "CustName=乙", "PageIndex=0"));

        // Row 2 of the search results is 乙公司, which the next check shows by its custId=12.
        tapRow((RecyclerView) find.findViewById(R.id.rv_agent), 2);
        FragmentActivity detail = AppRun.next(find);
        AppRun.run(1000);
        // server.find returns the matching request; its query carries the customer id of the
        // tapped row.
        assertEquals("custId=12", server.find("GET", "dz_api/AaService/GetCustomerInfo").query);
        // The AccAsId of the customer info is written to preferences under "AsId".
        assertEquals(102, SpUtils.getInt("AsId", 0));
        assertTrue(AppRun.screen(detail).contains("小企业会计准则"));
        assertTrue(sent("dz_api/AaService/SearchInvoice", "CustId=12", "PageIndex=0"));
        // Page 0 is the invoice list; row 1 opens the first invoice item, id 81.
        tapRow(page(detail, 0), 1);
        Activity ticket = AppRun.next(detail);
        AppRun.run(500);
        assertTrue(server.find("GET", "dz_api/Invoice/InitInvoiceData/81") != null);
        String shown = AppRun.screen(ticket);
        assertTrue(shown, shown.contains("2026-01；2026-02") && shown.contains("1,130.00") && shown.contains("共 2 项明细") && shown.contains("增值税专用发票"));

        // The books page's button sits beside its list, so it is looked up from the list's parent
        // view.
        View books = (View) page(detail, 1).getParent();
        assertEquals("asid=102", server.find("POST", "AccountSet/GetAccountSetFullInfo").body);
        // Row texts end in a space because row() appends one after every visible text.
        assertEquals("2026年3月 当前记账年月 ", row(page(detail, 1), 1));
        assertEquals("2025年1月 账套启用年月 ", row(page(detail, 1), 3));
        assertEquals("进入账套", ((TextView) books.findViewById(R.id.button)).getText().toString());
        books.findViewById(R.id.button).performClick();
        // getNextStartedActivity takes the started intent without running it; it must target
        // MoreActivity and carry the customer id 12.
        Intent workbench = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), workbench.getComponent().getClassName());
        assertEquals(12, workbench.getIntExtra("customerId", 0));
        AppRun.run(300);

        // The tax page asks for the current year of the opened customer.
        assertTrue(sent("dz_api/AaService/SearchTax", "CustId=12", "Year=" + java.time.Year.now()));
        tapRow(page(detail, 2), 2);
        Activity tax = AppRun.next(detail);
        AppRun.run(500);
        // Row 2 of the tax page is month 2, so the period is the current year followed by -02.
        assertEquals("custId=12&period=" + java.time.Year.now() + "-02", server.find("GET", "dz_api/Tax/InitTaxData").query);
        shown = AppRun.screen(tax);
        assertTrue(shown, shown.contains("增值税") && shown.contains("250.00") && shown.contains("共 2 项明细"));

        // Page 3 is the follow-up list; row 2 is its second entry, 电话沟通.
        tapRow(page(detail, 3), 2);
        Activity followUp = AppRun.next(detail);
        AppRun.run(300);
        assertTrue(AppRun.screen(followUp).contains("电话沟通"));
        assertTrue(AppRun.screen(followUp).contains("客户名称:乙公司"));

        // a customer without an account set creates one
        AppRun.answer(data, "dz_api/AaService/GetCustomerInfo", ok("{\"CustId\":11,\"CustName\":\"甲公司\",\"AccAsId\":0,\"LicenseNo\":\"91330100X\"}"));
        // The search screen is still open under the closed detail, so its list is tapped again.
        tapRow((RecyclerView) find.findViewById(R.id.rv_agent), 1);
        detail = AppRun.next(find);
        AppRun.run(1000);
        // Reading with a default of -1 proves that 0 was written, not that the key is missing.
        assertEquals(0, SpUtils.getInt("AsId", -1));
        books = (View) page(detail, 1).getParent();
        assertEquals("创建账套", ((TextView) books.findViewById(R.id.button)).getText().toString());
        books.findViewById(R.id.button).performClick();
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(AccountSetEditActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("甲公司", create.getStringExtra("custName"));
        // The customer's LicenseNo is handed to the create screen as taxNum.
        assertEquals("91330100X", create.getStringExtra("taxNum"));
    }

    @Test
    public void businessServicesAreFilteredByTypeAndProgressAndShowDocumentsStepsResultsAndFollowUps() throws Exception {
        File data = company();
        // The service types fill the type popup; picking 工商变更 must post its ServiceTypeId 202.
        AppRun.answer(data, "dz_api/IcServiceSettings/GetIcAllService", ok("[{\"ServiceTypeId\":201,\"ServiceName\":\"工商注册\"},"
                + "{\"ServiceTypeId\":202,\"ServiceName\":\"工商变更\"}]"));
        // Row 2 of this list is service 302, which both detail requests must ask for.
        AppRun.answer(data, "dz_api/ICService/Search", ok("{\"Total\":2,\"Items\":[{\"ServiceId\":301,\"CustId\":11,\"CustName\":\"甲公司\","
                + "\"ServiceTypeName\":\"工商注册\",\"CustTaxTypeName\":\"一般纳税人\"},{\"ServiceId\":302,\"CustId\":12,\"CustName\":\"乙公司\","
                + "\"ServiceTypeName\":\"工商变更\",\"CustTaxTypeName\":\"小规模纳税人\"}]}"));
        // Progress 1010 shows as 执行中 and ElapsedDays 6 as 6天 on the detail header.
        AppRun.answer(data, "dz_api/ICService/GetIcServiceInfo", ok("{\"CustId\":12,\"CustName\":\"乙公司\",\"ServiceTypeName\":\"工商变更\","
                + "\"CustTaxTypeName\":\"小规模纳税人\",\"Progress\":1010,\"ElapsedDays\":6,\"CustManagerName\":\"张经理\",\"ExecuterName\":\"王会计\"}"));
        // Three lists for the three pages: documents, steps and results; a step with Progress 1020
        // shows 已完成 and one with 1010 shows 未完成, each numbered from 1.
        AppRun.answer(data, "dz_api/ICService/GetIcDocuments", ok("{\"Docs\":[{\"Content\":\"营业执照原件\"},{\"Content\":\"法人身份证\"}],"
                + "\"Progresses\":[{\"Content\":\"网上申报\",\"Progress\":1020},{\"Content\":\"领取执照\",\"Progress\":1010}],"
                + "\"ResultDocs\":[{\"Content\":\"新营业执照\"},{\"Content\":\"变更通知书\"}]}"));
        AppRun.answer(data, "dz_api/Customer/GetFollowup", ok("[{\"CustId\":12,\"Content\":\"资料已收齐\",\"CreatedName\":\"王会计\","
                + "\"StrFollowupTime\":\"2025-03-01 10:00\",\"Attachments\":[]},{\"CustId\":12,\"Content\":\"预约工商局\",\"CreatedName\":\"李会计\","
                + "\"StrFollowupTime\":\"2025-02-01 09:00\",\"Attachments\":[]}]"));
        server = AppRun.backend(data);
        MainActivity main = serviceTab();
        // Switches the tab from the bookkeeping list to the business list before its filters are
        // used.
        main.findViewById(R.id.rl_business).performClick();
        AppRun.run(300);
        main.findViewById(R.id.ll_service_type).performClick();
        AppRun.run(100);
        pick("工商变更");
        main.findViewById(R.id.ll_execute_state).performClick();
        AppRun.run(100);
        pick("已完成");
        // Both filters end in one search, which must also restart at PageIndex 0.
        assertTrue(sent("dz_api/ICService/Search", "ServiceType=202", "Progress=1020", "PageIndex=0"));

        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_business);
        tapRow(list, 2);
        FragmentActivity detail = AppRun.next(main);
        AppRun.run(1000);
        assertEquals("serviceId=302", server.find("GET", "dz_api/ICService/GetIcServiceInfo").query);
        assertEquals("serviceId=302", server.find("GET", "dz_api/ICService/GetIcDocuments").query);
        String shown = AppRun.screen(detail);
        assertTrue(shown, shown.contains("执行中") && shown.contains("6天") && shown.contains("张经理"));
        // Row 1 holds the first document, so numbering starts at 1 and row 0 is not a document
        // row.
        assertEquals("1、营业执照原件 ", row(page(detail, 0), 1));
        assertEquals("已完成 1、网上申报 ", row(page(detail, 1), 1));
        assertEquals("未完成 2、领取执照 ", row(page(detail, 1), 2));
        assertEquals("2、变更通知书 ", row(page(detail, 2), 2));
        tapRow(page(detail, 3), 1);
        Activity followUp = AppRun.next(detail);
        AppRun.run(300);
        assertTrue(AppRun.screen(followUp).contains("资料已收齐"));
    }

    /** The list of the detail screen's page (its tabs from the left). */
    private static RecyclerView page(FragmentActivity detail, int tab) {
        // Relies on the support fragment manager listing the pages in their tab order; getView is
        // null until the fragment is created, so callers run the looper first.
        return (RecyclerView) detail.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The texts of a list's row, after scrolling to it. */
    private static String row(RecyclerView list, int position) {
        // Scrolls first so the view holder exists, as in tapRow().
        list.scrollToPosition(position);
        AppRun.run(100);
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Reads only the row's direct children that are visible TextViews, so hidden labels
            // and text inside nested layouts are left out.
            if (row.getChildAt(i) instanceof TextView && row.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Each text is followed by one space; for example, the texts "已完成" and "1、网上申报"
                // give "已完成 1、网上申报 ".
                texts.append(((TextView) row.getChildAt(i)).getText()).append(' ');
            }
        }
        return texts.toString();
    }
}
