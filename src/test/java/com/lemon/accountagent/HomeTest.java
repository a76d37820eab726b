/*
 * Drives the home tab end to end under Robolectric. Each test writes canned JSON answers into a
 * temporary data folder and starts a BackendServer on that folder. It then logs in, launches
 * MainActivity and clicks through screens, checking what they show and which requests the server
 * recorded. The helpers build answers (ok, company), decode recorded form bodies (form), and read
 * or tap views (text, pick, own, tapRow). Every test assigns the shared server field so the @After
 * method can stop it, and each user action is followed by an AppRun.run call before anything is
 * asserted.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.accvoucher.ImageActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.service.fragment.ServiceFragment;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.views.wheelView.widget.WheelView;
import com.lemon.api.API;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's customer work: the dashboard, customers, contracts, receipts and the monitor, outdoor work; a user without the permissions. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A new TemporaryFolder for each test, so each test's answers and files start empty and are
     * removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by every test from AppRun.backend; stop() reads it, so each test must assign it.
     */
    private BackendServer server;

    /**
     * Order matters here: the last AppRun.run happens while the server is still up, and
     * freshInstall comes last so the next test starts from a fresh install.
     */
    @After
    public void stop() throws Exception {
        AppRun.run(100);
        server.stop();
        AppRun.freshInstall();
    }

    /**
     * Wraps a JSON value in the success envelope, StatusCode 1000 and Success true:
     * ok("{\"Count\":2}") gives {"StatusCode":1000,"Success":true,"Data":{"Count":2}}. Answers
     * that carry no Data, such as Approve or Complete, write this envelope out by hand instead.
     */
    private static String ok(String data) {
        return "{\"StatusCode\":1000,\"Success\":true,\"Data\":" + data + "}";
    }

    /** A data folder whose InitDataForApp gives the company and these permissions. */
    private File company(String permission) throws Exception {
        // Comes from the rule, so every call gets a new, empty folder.
        File data = folder.newFolder();
        // The same permission JSON is used twice: as InitDataForApp's Permission field and as the
        // whole Data of GetUserPermission, so both calls agree.
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", ok("{\"Company\":{\"AaId\":7,\"CompanyName\":\"柠檬代账\","
                + "\"Verified\":1,\"IsPersonal\":0},\"Permission\":" + permission + ",\"Arguments\":{\"ContractApprove\":1,\"ReceiptApprove\":1}}"));
        AppRun.answer(data, "dz_api/BaseData/GetUserPermission", ok(permission));
        return data;
    }

    /** A request's form body or query, decoded, between "&"s: contains("&key=value&") reads one value. */
    private static String form(String encoded) {
        // Decoding turns %XX escapes and "+" back into text before the "&"s are added. The added
        // "&" at both ends lets the first and last pairs match as well, so "a=1&b=2" becomes
        // "&a=1&b=2&". There "&b=2&" is found, but it would not match "&b=20&". JSON bodies are
        // checked raw, without this helper.
        return "&" + URLDecoder.decode(encoded, StandardCharsets.UTF_8) + "&";
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not on screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the popup list that shows this text, as a user picks a filter. */
    private static void pick(String item) {
        // Reads the most recently shown popup window, so pick must come right after the click that
        // opens the filter.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sale_order_window_listview);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals, so the text must match exactly.
            if (item.equals(list.getAdapter().getItem(i))) {
                // A new row view from getView stands in for the tapped row; position and id are
                // both i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Gives the app time to act on the choice before the caller checks the recorded
                // request.
                AppRun.run(500);
                return;
            }
        }
        // A renamed or missing filter item fails here instead of leaving the filter unchanged.
        throw new AssertionError(item + " is not in the list");
    }

    /** The screen's own view with this id, not a list row's of the same id. */
    private static View own(Activity activity, int id) {
        // android.R.id.content holds the inflated layout as its first child. Only that layout's
        // direct children are searched, so a list row carrying the same id deeper down is skipped.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return root.getChildAt(i);
            }
        }
        // Also thrown when the view exists but is nested more than one level down.
        throw new AssertionError("no view " + id);
    }

    /** Taps the recycler list's row at this adapter position, after scrolling to it. */
    private static void tapRow(Activity activity, int list, int position) {
        RecyclerView view = (RecyclerView) activity.findViewById(list);
        // Scrolling comes first because findViewHolderForAdapterPosition gives null for a position
        // that is not laid out, and the click would then throw.
        view.scrollToPosition(position);
        // Lets the scroll lay the row out before its holder is looked up.
        AppRun.run(100);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Callers fetch the screen the click started with AppRun.next right after.
        AppRun.run(300);
    }

    @Test
    public void dashboardFillsItsCardsPicksAMonthOpensTheBannerAndTheServiceTab() throws Exception {
        // Super-admin permission, unlike the last test's, lets the dashboard load its counts.
        File data = company("{\"IsSuperAdmin\":true}");
        // Two banners, ids 31 and 32; the click check below chooses between them by the shown
        // page's parity.
        AppRun.answer(data, "dz_api/HomePage/GetAppBanners", ok("[{\"Id\":31,\"ImgUrl\":\"\",\"LinkUrl\":\"https://www.ningmengyun.com/a.html\"},"
                + "{\"Id\":32,\"ImgUrl\":\"\",\"LinkUrl\":\"https://www.ningmengyun.com/b.html\"}]"));
        // Two rows per customer type. The card shows the later row of each: 6 for type 1020 and 21
        // for type 1010, with their sum 27 as the total. The earlier 20 and 5 appear in none of
        // these fields.
        AppRun.answer(data, "dz_api/Customer/GetCustCountInfo", ok("[{\"CustType\":1010,\"AddCount\":2,\"LossCount\":1,\"CustCount\":20},"
                + "{\"CustType\":1020,\"AddCount\":3,\"LossCount\":0,\"CustCount\":5},"
                + "{\"CustType\":1010,\"AddCount\":1,\"LossCount\":0,\"CustCount\":21},"
                + "{\"CustType\":1020,\"AddCount\":1,\"LossCount\":1,\"CustCount\":6}]"));
        // The contract total asserted below is 12 + 3 = 15.
        AppRun.answer(data, "dz_api/HomePage/ContractStatistics", ok("{\"AACount\":12,\"ICCount\":3}"));
        AppRun.answer(data, "dz_api/HomePage/ContractSummary", ok("{\"ThisMonth\":4}"));
        AppRun.answer(data, "dz_api/HomePage/ReceiptSummary", ok("{\"ThisMonth\":6}"));
        // Shown grouped with two decimals, as 1,234.50.
        AppRun.answer(data, "dz_api/HomePage/ArrearageSummary", ok("{\"Total\":1234.5}"));
        AppRun.answer(data, "dz_api/HomePage/OutdoorWorkSummary", ok("{\"Count\":2}"));
        // The asserted 完成度75% matches ReceiveInvoice, 3 of 3 + 1, and 未完成：4 matches DeclareTax's
        // Item2.
        AppRun.answer(data, "dz_api/HomePage/WorkingProgressSummary", ok("{\"ReceiveInvoice\":{\"Item1\":3,\"Item2\":1},"
                + "\"Account\":{\"Item1\":1,\"Item2\":1},\"DeclareTax\":{\"Item1\":0,\"Item2\":4}}"));
        // The two named entries plus the loop's nine (i from 3 to 11, counts 17 down to 9) make
        // eleven. That is one more than the ten shown, so 员工11 is left out.
        StringBuilder workload = new StringBuilder("{\"OrderOfVoucher\":1,\"CountOfVoucher\":40,\"EmployeeName\":\"王会计\"},"
                + "{\"OrderOfVoucher\":2,\"CountOfVoucher\":25,\"EmployeeName\":\"李会计\"}");
        for (int i = 3; i <= 11; i++) {
            workload.append(",{\"OrderOfVoucher\":" + i + ",\"CountOfVoucher\":" + (20 - i) + ",\"EmployeeName\":\"员工" + i + "\"}");
        }
        AppRun.answer(data, "dz_api/Workload/Details", ok("{\"Item2\":[" + workload + "]}"));
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();

        assertEquals("柠檬代账", text(main, R.id.maint_tv));
        assertEquals("27", text(main, R.id.main_custom_all_num));
        assertEquals("6", text(main, R.id.main_custom_num1));
        assertEquals("21", text(main, R.id.main_custom_num2));
        assertEquals("15", text(main, R.id.main_contract_all_num));
        assertEquals("12", text(main, R.id.main_contract_num1));
        assertEquals("3", text(main, R.id.main_contract_num2));
        assertEquals("4", text(main, R.id.main_contract_num3));
        assertEquals("6", text(main, R.id.main_contract_num4));
        assertEquals("2", text(main, R.id.main_contract_num6));
        assertEquals("1,234.50", text(main, R.id.main_contract_num5));
        String screen = AppRun.screen(main);
        // eleven in the work ranking: the first ten show
        assertEquals(10, ((ViewGroup) main.findViewById(R.id.main_work_container)).getChildCount());
        assertTrue(screen, screen.contains("员工10") && !screen.contains("员工11"));
        assertTrue(screen, screen.contains("完成度75%") && screen.contains("未完成：4") && screen.contains("王会计"));
        assertFalse(screen, screen.contains("您还没有代账公司") || screen.contains("立即创建>"));
        Calendar now = Calendar.getInstance();
        // The month is unpadded, e.g. "3" for March, so the start-up request's period ends in -3.
        // A month picked from the wheel below is sent padded, as 05.
        String month = (now.get(Calendar.MONTH) + 1) + "";
        // This is the request made on start-up, before any month is picked.
        assertTrue(form(server.find("POST", "dz_api/HomePage/WorkingProgressSummary").body).contains("&period=" + now.get(Calendar.YEAR) + "-" + month + "&"));

        // the month picker opens on this month; May of last year is picked
        main.findViewById(R.id.main_progress_time_ll).performClick();
        AppRun.run(200);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView years = (ListView) picker.findViewById(R.id.select_time_year);
        ListView months = (ListView) picker.findViewById(R.id.select_time_month);
        // The wheel's items are zero-padded strings; parsing to int drops the padding so they
        // compare with the unpadded month.
        assertEquals(month, Integer.parseInt((String) ((WheelView) months).getSelectionItem()) + "");
        // the month wheel dragged to its top and let go stops on its first month
        long t = SystemClock.uptimeMillis();
        // Pressing at y 10 and moving in 20-pixel steps to y 2010 drags the wheel 2000 pixels
        // down, past its top. On release it settles on the first item, 01, whatever month it
        // started on.
        months.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int dy = 20; dy <= 2000; dy += 20) {
            months.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        }
        months.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 10, 2010, 0));
        AppRun.run(500);
        assertEquals("01", ((WheelView) months).getSelectionItem());
        // The year list is indexed from 2000, so last year's position is the current year minus 1
        // minus 2000.
        int year = now.get(Calendar.YEAR) - 1 - 2000;
        years.performItemClick(years.getAdapter().getView(year, null, years), year, year);
        // Position 4 is the fifth month, which the period below writes as 05.
        months.performItemClick(months.getAdapter().getView(4, null, months), 4, 4);
        picker.findViewById(R.id.select_time_sure).performClick();
        AppRun.run(500);
        // Zero-padded, unlike month above. The label swaps the dash for 年 and adds 月, so it reads
        // last year, then 年05月.
        String period = (now.get(Calendar.YEAR) - 1) + "-05";
        assertTrue(form(server.find("POST", "dz_api/HomePage/WorkingProgressSummary").body).contains("&period=" + period + "&"));
        assertEquals(period.replace("-", "年") + "月", text(main, R.id.main_progress_time));

        // a banner posts its click and opens its page
        ViewPager banners = (ViewPager) main.findViewById(R.id.main_banner_viewpager);
        // The ViewPager's children are not in page order. Each page's tag holds its position, so
        // the child whose tag equals getCurrentItem is the one on screen.
        View banner = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            if ((int) banners.getChildAt(i).getTag() == banners.getCurrentItem()) {
                banner = banners.getChildAt(i).findViewById(R.id.toutiao_head_item_img);
            }
        }
        // With two banners, an even current item shows id 31 and a.html, and an odd one shows id
        // 32 and b.html.
        int shown = banners.getCurrentItem() % 2;
        banner.performClick();
        AppRun.run(300);
        assertNotNull(server.find("POST", "dz_api/HomePage/ClickBanner/" + (31 + shown)));
        Activity page = AppRun.next(main);
        assertEquals(DetailActivity.class, page.getClass());
        assertEquals("https://www.ningmengyun.com/" + (shown == 0 ? "a" : "b") + ".html", page.getIntent().getStringExtra("url"));

        // the 记账 progress card opens the service tab filtered on its progress and month
        AppRun.answer(data, "dz_api/AaService/Search", ok("{\"Total\":2,\"Items\":[{\"CustId\":11,\"CustName\":\"甲公司\"},{\"CustId\":12,\"CustName\":\"乙公司\"}]}"));
        ViewGroup progress = (ViewGroup) main.findViewById(R.id.progress_container);
        // Child 1 of the progress container is the 记账 card. Its search carries Progress 1010,
        // ContentType 3 and the period picked above.
        progress.getChildAt(1).findViewById(R.id.main_progress_item).performClick();
        AppRun.run(1500);
        // The tab is found by its fragment tag; being visible shows the main screen switched to
        // it.
        ServiceFragment service = (ServiceFragment) main.getSupportFragmentManager().findFragmentByTag("ServiceFragment");
        assertTrue(service.isVisible());
        String search = form(server.find("POST", "dz_api/AaService/Search").body);
        assertTrue(search, search.contains("&ContentType=3&") && search.contains("&Period=" + period + "&") && search.contains("&Progress=1010&"));
        assertEquals("记账进度", text(main, R.id.tv_agent_progress));
        assertEquals(period, text(main, R.id.tv_agent_period));
    }

    @Test
    public void customersAreSearchedAndFollowUpsShowTheirPhotoAndFile() throws Exception {
        File data = company("{\"IsSuperAdmin\":true}");
        // Customer 11 comes first and shows its number and name joined, 001_甲公司.
        AppRun.answer(data, "dz_api/Customer/Search", ok("{\"Total\":2,\"Items\":[{\"CustId\":11,\"CustNo\":\"001\",\"CustName\":\"甲公司\","
                + "\"Authorized\":true,\"TaxType\":1010,\"ServiceType\":1001,\"CreatedDate\":\"2026-01-02\"},"
                + "{\"CustId\":12,\"CustNo\":\"002\",\"CustName\":\"乙公司\",\"TaxType\":1020,\"ServiceType\":1000,\"CreatedDate\":\"2026-02-03\"}]}"));
        AppRun.answer(data, "dz_api/Customer/GetCustomer", ok("{\"CustId\":12,\"CustNo\":\"002\",\"CustName\":\"乙公司\",\"TaxType\":1020,"
                + "\"ServiceClassNames\":\"代账,工商\",\"ClerkName\":\"王会计\",\"GetInvoiceType\":1010,\"CustomerTags\":[{\"TagContent\":\"重点\"},{\"TagContent\":\"新客\"}]}"));
        // Two follow-ups for customer 12: the first has a png and a pdf attachment, the second has
        // none.
        AppRun.answer(data, "dz_api/Customer/GetFollowup", ok("[{\"CustId\":12,\"Content\":\"已上门取票\",\"CreatedName\":\"王会计\","
                + "\"StrFollowupTime\":\"2025-03-01 10:00\",\"Attachments\":[{\"FileName\":\"票.png\",\"SavedName\":\"a1.png\",\"SavedPath\":\"files/a1.png\"},"
                + "{\"FileName\":\"合同.pdf\",\"SavedName\":\"a2.pdf\",\"SavedPath\":\"files/a2.pdf\"}]},"
                + "{\"CustId\":12,\"Content\":\"电话沟通\",\"CreatedName\":\"李会计\",\"StrFollowupTime\":\"2025-02-01 09:00\",\"Attachments\":[]}]"));
        // Only the pdf is written into the data folder, so only it can be downloaded; the png is
        // checked only by its URL.
        new File(data, "files").mkdir();
        Files.write(new File(data, "files/a2.pdf").toPath(), "%PDF-1.4 合同".getBytes(StandardCharsets.UTF_8));
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_custome_ll).performClick();
        Activity list = AppRun.next(main);
        AppRun.run(500);
        assertTrue(AppRun.screen(list).contains("001_甲公司"));
        // Typing 乙 and choosing 代账+工商 go into the next search as Keyword 乙 and ServiceType 1000,
        // in a JSON body checked raw.
        AppRun.type((TextView) list.findViewById(R.id.ranking_input), "乙");
        AppRun.run(500);
        list.findViewById(R.id.ranking_select_text2_ll).performClick();
        AppRun.run(100);
        pick("代账+工商");
        String search = server.find("POST", "dz_api/Customer/Search").body;
        assertTrue(search, search.contains("\"Keyword\":\"乙\"") && search.contains("\"ServiceType\":1000"));

        // Position 2 is the row of 乙公司, whose id 12 the detail requests below carry.
        tapRow(list, R.id.customer_list_recyclerview, 2);
        Activity detail = AppRun.next(list);
        AppRun.run(500);
        // GetCustomer's query may carry more pairs, so it is decoded and matched; GetFollowup's
        // query must be exactly custId=12.
        assertTrue(form(server.find("GET", "dz_api/Customer/GetCustomer").query).contains("&custId=12&"));
        assertEquals("custId=12", server.find("GET", "dz_api/Customer/GetFollowup").query);
        String shown = AppRun.screen(detail);
        // The two tags come out joined with a semicolon, 重点;新客.
        assertTrue(shown.contains("002_乙公司") && shown.contains("重点;新客") && shown.contains("已上门取票"));
        ((RecyclerView) detail.findViewById(R.id.custom_detail_recyclerview)).scrollToPosition(2);
        AppRun.run(100);
        assertTrue(AppRun.screen(detail).contains("电话沟通"));

        // Position 1 is the first follow-up, the one with attachments.
        tapRow(detail, R.id.custom_detail_recyclerview, 1);
        Activity followUp = AppRun.next(detail);
        AppRun.run(300);
        shown = AppRun.screen(followUp);
        assertTrue(shown, shown.contains("客户名称:乙公司") && shown.contains("已上门取票") && shown.contains("合同.pdf"));
        ((ViewGroup) followUp.findViewById(R.id.follow_up_photo_container)).getChildAt(0).performClick();
        Activity image = AppRun.next(followUp);
        assertEquals(ImageActivity.class, image.getClass());
        assertEquals(java.util.Arrays.asList(API.BaseURL_AA + "files/a1.png"), image.getIntent().getStringArrayListExtra(Constants.imgList));
        AppRun.run(300);

        // the file: storage allowed, no wifi, the user goes on; the download ends and the file opens
        followUp.findViewById(R.id.follow_up_item_file_ll).performClick();
        Activity file = AppRun.next(followUp);
        AppRun.allow(file);
        AppRun.run(100);
        assertTrue(AppRun.screen(file).contains("wifi走丢了,是否继续?"));
        // Confirms the no-wifi prompt; the download then reads files/a2.pdf from the server.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.run(1000);
        assertNotNull(server.find("GET", "files/a2.pdf"));
        // The copy lands in the public Downloads folder under its SavedName and must match the
        // bytes written above.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a2.pdf");
        assertEquals("%PDF-1.4 合同", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertTrue(AppRun.screen(file).contains("下载完成是否直接打开"));
        // Confirming the second prompt opens the file, whose screen shows its name.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(file).contains("a2.pdf"));
    }

    @Test
    public void contractsAreSearchedByKeywordStatusAndServiceTypesAndShowTheirDetailAndAttachments() throws Exception {
        File data = company("{\"IsSuperAdmin\":true}");
        // Service types in list order: positions 1 and 2 are 工商注册 and 工商变更.
        AppRun.answer(data, "dz_api/AaServiceSettings/GetServiceTypes", ok("[{\"Value\":100000001,\"Text\":\"代理记账\"},"
                + "{\"Value\":100000002,\"Text\":\"工商注册\"},{\"Value\":100000003,\"Text\":\"工商变更\"}]"));
        AppRun.answer(data, "dz_api/Contract/Search", ok("{\"Total\":2,\"Items\":[{\"ContractId\":51,\"CustName\":\"甲公司\","
                + "\"ServiceTypeName\":\"代理记账\",\"SignedDate\":\"2026-01-01\",\"Period\":\"2026-01至2026-12\",\"ContractStatus\":\"执行中\"},"
                + "{\"ContractId\":52,\"CustName\":\"乙公司\",\"ServiceTypeName\":\"工商注册\",\"SignedDate\":\"2026-02-01\","
                + "\"Period\":\"2026-02至2026-03\",\"ContractStatus\":\"执行中\"}]}"));
        // Contract 52 carries a png and a pdf; only c2.pdf is written into the folder below for
        // download.
        AppRun.answer(data, "dz_api/Contract/InitData", ok("{\"ContractId\":52,\"CustName\":\"乙公司\",\"ContractNo\":\"HT-052\","
                + "\"ServiceClass\":1002,\"ServiceTypeName\":\"工商注册\",\"StrSignedDate\":\"2026-02-01\",\"Period\":\"2026-02至2026-03\","
                + "\"SalesName\":\"张三\",\"ReceiptPeriodId\":1010,\"Amount\":1500,\"StartReceiptDate\":\"2026-02-01T00:00:00\",\"Note\":\"加急\","
                + "\"Items\":[],\"Attachments\":[{\"FileName\":\"执照.png\",\"SavedName\":\"c1.png\",\"SavedPath\":\"files/c1.png\"},"
                + "{\"FileName\":\"合同.pdf\",\"SavedName\":\"c2.pdf\",\"SavedPath\":\"files/c2.pdf\"}]}"));
        new File(data, "files").mkdir();
        Files.write(new File(data, "files/c2.pdf").toPath(), "%PDF-1.4 合同".getBytes(StandardCharsets.UTF_8));
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_contract_ll).performClick();
        Activity contracts = AppRun.next(main);
        AppRun.run(500);
        assertTrue(AppRun.screen(contracts).contains("甲公司"));
        AppRun.type((TextView) contracts.findViewById(R.id.ranking_input), "乙");
        AppRun.run(600);
        // own is used because contract rows carry a view with the same id, which findViewById
        // could return instead.
        own(contracts, R.id.contract_state_tv).performClick();
        AppRun.run(100);
        pick("执行中");
        contracts.findViewById(R.id.service_type_tv).performClick();
        AppRun.run(100);
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_with_button_listview);
        // Ticks positions 1 and 2 (values 100000002 and 100000003) and skips 0. The choice is sent
        // only after the popup's sure button.
        for (int i = 1; i <= 2; i++) {
            types.performItemClick(types.getAdapter().getView(i, null, types), i, i);
        }
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_with_button_sure).performClick();
        AppRun.run(500);
        String search = server.find("POST", "dz_api/Contract/Search").body;
        assertTrue(search, search.contains("\"Keyword\":\"乙\"") && search.contains("\"ContractStatus\":1010")
                && search.contains("\"ServiceTypes\":[100000002,100000003]"));
        // The label shows the first chosen name cut after three characters, followed by "...".
        assertEquals("工商注...", text(contracts, R.id.service_type_tv));
        // a failed search ends the refresh it started
        AppRun.answer(data, "dz_api/Contract/Search", "");
        own(contracts, R.id.contract_state_tv).performClick();
        AppRun.run(100);
        // Choosing 全部 makes a new search, which gets the empty answer.
        pick("全部");
        // The refresh text must be gone once the failed search ends.
        assertFalse(AppRun.screen(contracts).contains("正在刷新"));

        // Position 2 is 乙公司's row, contract 52.
        tapRow(contracts, R.id.contract_list_recycler_view, 2);
        Activity detail = AppRun.next(contracts);
        AppRun.run(500);
        // InitData is a POST whose contract id travels in the query, not the body.
        assertEquals("contractId=52", server.find("POST", "dz_api/Contract/InitData").query);
        String shown = AppRun.screen(detail);
        assertTrue(shown, shown.contains("HT-052") && shown.contains("乙公司") && shown.contains("一次性") && shown.contains("加急"));
        detail.findViewById(R.id.attachment_ll).performClick();
        Activity attachments = AppRun.next(detail);
        AppRun.run(300);
        assertTrue(AppRun.screen(attachments).contains("合同.pdf"));
        // Row 1 is the pdf, as the download of c2.pdf below shows.
        tapRow(attachments, R.id.attachment_recycle_view, 1);
        AppRun.allow(attachments);
        AppRun.run(100);
        // Confirms the download prompt. No open prompt follows here; the file screen starts after
        // the download.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRun.run(1000);
        assertNotNull(server.find("GET", "files/c2.pdf"));
        Activity file = AppRun.next(attachments);
        AppRun.run(300);
        assertTrue(AppRun.screen(file).contains("c2.pdf"));
    }

    @Test
    public void receiptsAreSearchedApprovedSharedAndDeletedAndTheMonitorListsReceivables() throws Exception {
        File data = company("{\"IsSuperAdmin\":true}");
        // Employee 3 and account 9 are the ids the filters send for 王会计 and 招商银行.
        AppRun.answer(data, "dz_api/Employees/GetEmployees", ok("[{\"EmployeeId\":3,\"EmployeeName\":\"王会计\"},{\"EmployeeId\":4,\"EmployeeName\":\"李会计\"}]"));
        AppRun.answer(data, "dz_api/ReceiptAcc/GetRecAccList", ok("[{\"AccId\":8,\"AccName\":\"现金\"},{\"AccId\":9,\"AccName\":\"招商银行\"}]"));
        AppRun.answer(data, "dz_api/ReceiptList/Search", ok("{\"Total\":2,\"Items\":[{\"RecId\":71,\"RecDate\":\"2026-03-01\",\"RecAmount\":300,"
                + "\"CustName\":\"甲公司\",\"IsChecked\":1},{\"RecId\":72,\"RecDate\":\"2026-03-05\",\"RecAmount\":800,\"CustName\":\"乙公司\",\"IsChecked\":0}]}"));
        // Receipt 72 starts unapproved: the first click on the check button posts Approve, the
        // second posts UnApprove.
        AppRun.answer(data, "dz_api/Receipt/InitData", ok("{\"CustName\":\"乙公司\",\"RecDate\":\"2026-03-05T00:00:00\",\"ReceiverName\":\"王会计\","
                + "\"RecAccName\":\"招商银行\",\"RecAmount\":800,\"IsCheked\":0,\"Note\":\"三月服务费\"}"));
        AppRun.answer(data, "dz_api/ReceiptList/Approve", "{\"StatusCode\":1000,\"Success\":true}");
        AppRun.answer(data, "dz_api/ReceiptList/UnApprove", "{\"StatusCode\":1000,\"Success\":true}");
        AppRun.answer(data, "dz_api/ReceiptList/Delete", "{\"StatusCode\":1000,\"Success\":true}");
        // ExpOweCount 1 is the count shown in the overdue filter's label, 只显示逾期欠费(1).
        AppRun.answer(data, "dz_api/ReceiptMonitor/Search", ok("{\"ExpOweCount\":1,\"PageList\":{\"Total\":2,\"Items\":["
                + "{\"ContractId\":51,\"ContractNo\":\"HT-051\",\"CustName\":\"甲公司\",\"ServiceTypeName\":\"代理记账\",\"ContractStatus\":1010,"
                + "\"ContractAmount\":2400,\"RecAmount\":600,\"TotalOwing\":1800,\"ExpireReceivable\":200,\"BeOverdue\":true},"
                + "{\"ContractId\":52,\"ContractNo\":\"HT-052\",\"CustName\":\"乙公司\",\"ServiceTypeName\":\"工商注册\",\"ContractStatus\":1020,"
                + "\"ContractAmount\":1500,\"RecAmount\":1500}]}}"));
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_receipt_ll).performClick();
        FragmentActivity receipt = AppRun.next(main);
        AppRun.run(500);
        // Fragment 0 is the receipt list and fragment 1 the monitor; both views are read here and
        // used later.
        View receipts = receipt.getSupportFragmentManager().getFragments().get(0).getView();
        View monitor = receipt.getSupportFragmentManager().getFragments().get(1).getView();
        AppRun.type((TextView) receipts.findViewById(R.id.receipt_input1), "乙");
        AppRun.run(400);
        receipts.findViewById(R.id.receipt_condition2).performClick();
        AppRun.run(100);
        pick("王会计");
        receipts.findViewById(R.id.receipt_condition3).performClick();
        AppRun.run(100);
        pick("招商银行");
        String search = server.find("POST", "dz_api/ReceiptList/Search").body;
        assertTrue(search, search.contains("\"Keyword\":\"乙\"") && search.contains("\"Receipter\":3") && search.contains("\"RecAccId\":9"));

        // Position 2 is receipt 72, of 乙公司.
        RecyclerView list = (RecyclerView) receipts.findViewById(R.id.receipt_recyclerview);
        list.scrollToPosition(2);
        AppRun.run(100);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.run(300);
        Activity detail = AppRun.next(receipt);
        AppRun.run(500);
        assertEquals("recId=72", server.find("POST", "dz_api/Receipt/InitData").query);
        String shown = AppRun.screen(detail);
        assertTrue(shown, shown.contains("乙公司") && shown.contains("招商银行") && shown.contains("2026-03-05") && shown.contains("三月服务费"));
        detail.findViewById(R.id.receipt_detail_check).performClick();
        AppRun.run(500);
        // The id is sent as a JSON list. The body is compared exactly, including the space after
        // the colon.
        assertEquals("{\"ids\": [72]}", server.find("POST", "dz_api/ReceiptList/Approve").body);
        // The button text flips to 反审核 after approval and back to 審核 after the undo.
        assertEquals("反审核", text(detail, R.id.receipt_detail_check));
        detail.findViewById(R.id.receipt_detail_check).performClick();
        AppRun.run(500);
        assertEquals("{\"ids\": [72]}", server.find("POST", "dz_api/ReceiptList/UnApprove").body);
        assertEquals("审核", text(detail, R.id.receipt_detail_check));

        // sharing draws the receipt into an image, shows it and hands it to the share
        detail.findViewById(R.id.receipt_detail_share).performClick();
        // Storage permission is granted right after the click, before the image is saved.
        AppRun.allow(detail);
        AppRun.run(1500);
        // The receipt drawn as an image must be saved non-empty, checked by its length.
        assertTrue(new File(SDCardHelper.path, "dz_receipt_detail.png").length() > 0);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing() && share.findViewById(R.id.share_receipt_img) != null);
        share.findViewById(R.id.share_receipt_left_btn).performClick();
        AppRun.run(300);
        // The left button closes the dialog and starts the share, whose progress text shows on the
        // detail screen.
        assertTrue(!share.isShowing() && AppRun.screen(detail).contains("分享中"));

        // On this screen the subtitle button is the delete action.
        detail.findViewById(R.id.public_sub_title).performClick();
        AppRun.run(100);
        assertTrue(AppRun.screen(detail).contains("是否删除此收款单？"));
        // Keeps the last search record, so a new one after the delete can be told apart by
        // reference.
        BackendServer.Recorded before = server.find("POST", "dz_api/ReceiptList/Search");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        AppRun.run(500);
        // Delete uses the DELETE method, with the id in the query.
        assertEquals("recId=72", server.find("DELETE", "dz_api/ReceiptList/Delete").query);
        assertTrue(detail.isFinishing());
        AppRun.run(300);
        // A different record object means the list searched again after the detail closed.
        assertTrue(before != server.find("POST", "dz_api/ReceiptList/Search"));

        // the receivables monitor: this month's, then overdue only and a customer
        assertTrue(server.find("POST", "dz_api/ReceiptMonitor/Search").body.contains("\"RecMonth\":\"" + Calendar.getInstance().get(Calendar.YEAR) + "-"));
        ((ViewGroup) ((ViewGroup) receipt.findViewById(R.id.receipt_tab)).getChildAt(0)).getChildAt(1).performClick();
        AppRun.run(200);
        monitor.findViewById(R.id.monitor_check_box).performClick();
        AppRun.run(300);
        AppRun.type((TextView) monitor.findViewById(R.id.receipt_input1), "甲");
        AppRun.run(400);
        search = server.find("POST", "dz_api/ReceiptMonitor/Search").body;
        assertTrue(search, search.contains("\"ExpOweOnly\":1") && search.contains("\"Keyword\":\"甲\""));
        assertTrue(AppRun.screen(receipt).contains("只显示逾期欠费(1)"));
        // Position 1 is HT-051, the 甲公司 contract, whose amount 2400 shows as 2,400.00.
        list = (RecyclerView) monitor.findViewById(R.id.monitor_recyclerview);
        list.scrollToPosition(1);
        AppRun.run(100);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.run(300);
        Activity item = AppRun.next(receipt);
        AppRun.run(300);
        shown = AppRun.screen(item);
        assertTrue(shown, shown.contains("甲公司") && shown.contains("HT-051") && shown.contains("2,400.00"));
    }

    @Test
    public void outdoorWorkIsSearchedAndATaskIsCompletedAndClosedOrRefused() throws Exception {
        File data = company("{\"IsSuperAdmin\":true}");
        // Task 61 is overdue and belongs to 甲公司; task 62 is neither.
        AppRun.answer(data, "dz_api/OutdoorWork/Search", ok("{\"Total\":2,\"Items\":[{\"OwId\":61,\"OwtName\":\"送票\",\"OwName\":\"送发票\","
                + "\"CustName\":\"甲公司\",\"Status\":1,\"StatusText\":\"进行中\",\"EndDate\":\"2026-01-31\",\"IsOverdue\":true,\"Executor\":3,"
                + "\"ExecutorName\":\"王会计\"},{\"OwId\":62,\"OwtName\":\"取票\",\"OwName\":\"取发票\",\"CustName\":\"乙公司\",\"Status\":1,"
                + "\"StatusText\":\"进行中\",\"EndDate\":\"2027-01-31\"}]}"));
        AppRun.answer(data, "dz_api/HomePage/OutdoorWorkSummary", ok("{\"Count\":1}"));
        AppRun.answer(data, "dz_api/OutdoorWork/Complete", "{\"StatusCode\":1000,\"Success\":true}");
        // Close first fails with StatusCode 2000 and a message; the answer is replaced with a
        // success further down.
        AppRun.answer(data, "dz_api/OutdoorWork/Close", "{\"StatusCode\":2000,\"Success\":false,\"Message\":\"外勤已被删除\"}");
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_item_out_work).performClick();
        Activity list = AppRun.next(main);
        AppRun.run(500);
        assertTrue(AppRun.screen(list).contains("客户名称：甲公司"));
        list.findViewById(R.id.ll_state).performClick();
        AppRun.run(100);
        pick("进行中");
        list.findViewById(R.id.iv_only_overdue).performClick();
        AppRun.run(300);
        AppRun.type((TextView) list.findViewById(R.id.et_search), "甲");
        AppRun.run(300);
        String search = form(server.find("POST", "dz_api/OutdoorWork/Search").body);
        // 进行中 is sent as Status 1, the overdue toggle as IsOverdue true and the typed text as
        // SearchText, all form-encoded.
        assertTrue(search, search.contains("&Status=1&") && search.contains("&IsOverdue=true&") && search.contains("&SearchText=甲&"));
        assertTrue(AppRun.screen(list).contains("只显示超期 (1)"));

        // Position 1 is task 61.
        tapRow(list, R.id.recyclerView, 1);
        Activity task = AppRun.next(list);
        AppRun.run(300);
        assertTrue(AppRun.screen(task).contains("送发票"));
        task.findViewById(R.id.tv_complete).performClick();
        AppRun.run(500);
        // Complete sends Ids while Close sends Works, each as a one-element JSON list.
        assertEquals("{\"Ids\":[61]}", server.find("POST", "dz_api/OutdoorWork/Complete").body);
        assertEquals("已完成", text(task, R.id.tv_status));
        task.findViewById(R.id.tv_close).performClick();
        AppRun.run(500);
        // A failed close shows the server's Message as a toast and leaves the status as it was.
        assertEquals("外勤已被删除", ShadowToast.getTextOfLatestToast());
        assertEquals("已完成", text(task, R.id.tv_status));
        AppRun.answer(data, "dz_api/OutdoorWork/Close", "{\"StatusCode\":1000,\"Success\":true}");
        task.findViewById(R.id.tv_close).performClick();
        AppRun.run(500);
        assertEquals("{\"Works\":[61]}", server.find("POST", "dz_api/OutdoorWork/Close").body);
        assertEquals("已关闭", text(task, R.id.tv_status));
        task.findViewById(R.id.public_back).performClick();
        AppRun.run(300);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Back on the list, the task's row shows the status it ended with.
        assertEquals("已关闭", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aUserWithoutPermissionsIsRefusedByTheCardsAndTheServiceAndBookkeepingTabs() throws Exception {
        // Neither admin flag is set, and the single module 1070 has no pages. That is too little
        // for any card or tab checked below.
        File data = company("{\"IsSuperAdmin\":false,\"IsAdmin\":false,\"Modules\":[{\"Module\":1070,\"Pages\":[]}]}");
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        assertEquals("柠檬代账", text(main, R.id.maint_tv));
        // Cards without permission show --, and their count requests are never made.
        assertEquals("--", text(main, R.id.main_custom_all_num));
        assertEquals("--", text(main, R.id.main_contract_all_num));
        assertNull(server.find("GET", "dz_api/Customer/GetCustCountInfo"));
        assertNull(server.find("POST", "dz_api/HomePage/ContractStatistics"));
        // Child 0 of the progress container, the first progress card.
        View progress = ((ViewGroup) main.findViewById(R.id.progress_container)).getChildAt(0).findViewById(R.id.main_progress_item);
        for (View refused : new View[]{main.findViewById(R.id.main_custome_ll), main.findViewById(R.id.main_contract_ll), main.findViewById(R.id.main_receipt_ll),
                main.findViewById(R.id.main_item_out_work), progress, main.findViewById(R.id.main_tab_btn2), main.findViewById(R.id.main_tab_btn3)}) {
            // Clearing first makes each click raise its own toast; an earlier toast would
            // otherwise satisfy the check.
            ShadowToast.reset();
            refused.performClick();
            AppRun.run(500);
            assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
            // No screen started and the home fragment still visible means the click was refused in
            // place.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("MainFragment").isVisible());
        }
        // The service tab was refused, so it never searched.
        assertNull(server.find("POST", "dz_api/AaService/Search"));
    }
}
