/*
 * Robolectric tests that drive the app from an account set's workbench into the financial butler,
 * against a local backend that replays JSON answers written into a temporary folder. Each test
 * calls workbench() first, then info() to write the butler state that decides what tapping its
 * item opens: the publicity page for state 1, the butler home for state 2. Every other answer is
 * written before the tap that requests it. Assertions read what the screens show and the request
 * bodies the server records, normalised by sorted(), and stop() tears the server down after each
 * test.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.financialfamily.BossReportActivity;
import com.lemon.accountagent.financialfamily.FinManOrderActivity;
import com.lemon.accountagent.financialfamily.FinancialAnalysisActivity;
import com.lemon.accountagent.financialfamily.FinancialCheckupActivity;
import com.lemon.accountagent.financialfamily.FinancialCheckupResultActivity;
import com.lemon.accountagent.financialfamily.FinancialFamilyActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The financial butler of an account set, from its workbench: its publicity page, its screens once bought, and buying it. */
@RunWith(RobolectricTestRunner.class)
public class ButlerTest {
    /**
     * Two periods, newest first: the tests expect screens to start at the first key (Pid=4) and
     * the left arrow to step to the next entry (Pid=3).
     */
    private static final String PERIODS = "[{\"key\":\"4\",\"value\":\"2026年第4期\"},{\"key\":\"3\",\"value\":\"2026年第3期\"}]";
    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so answers written in one
     * test are not seen by the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by workbench(), which every test calls first; stop() relies on it being set.
     */
    private BackendServer server;
    /**
     * The folder the backend reads answers from, so an answer must be written here before the
     * action that sends its request.
     */
    private File data;

    @After
    public void stop() throws Exception {
        // The server is stopped before freshInstall runs.
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void theButlerShowsItsPublicityThenOnceBoughtItsCheckupReportAndAnalysis() throws Exception {
        Activity more = workbench();
        // State 1 means not bought, so the tap below opens the publicity page rather than the
        // butler home.
        info(1, PERIODS);
        Activity publicity = Workbench.tap(more, R.id.gv_more_audit, "智能财务管家");
        assertEquals(DetailActivity.class, publicity.getClass());
        assertEquals(API.BaseURL_app + "publicity/smartMain.html", ((WebView) publicity.findViewById(R.id.web_news_detail)).getUrl());
        // The values come from the info answer: proD_ID P1, price 99 read back as the float 99.0,
        // asName, and asId 102, joined with slashes.
        assertEquals("P1/99.0/乙公司/102", SpUtils.getString("prodId", "") + "/" + SpUtils.getFloat("price", 0) + "/"
                + SpUtils.getString("asname", "") + "/" + SpUtils.getString("asId", ""));
        publicity.onBackPressed();
        // Lets the back navigation finish before the next answer is written and the item tapped
        // again.
        AppRun.run(300);

        // bought: its home, the checkup of the period before, with the answer's warnings
        info(2, PERIODS);
        // Two modules with two items each, plus one red and one yellow analysis entry; the result
        // screen's count of 2 and the cash-on-hand dialog both come from this answer.
        AppRun.answer(data, "api/FinancialCheck", "{\"code\":1000,\"data\":{\"items\":[{\"moudle\":\"AccountingIntegrity\",\"moudleItems\":["
                + "{\"lineName\":\"凭证断号\",\"state\":1},{\"lineName\":\"未结账\",\"state\":2}]},{\"moudle\":\"TaxIssue\",\"moudleItems\":["
                + "{\"lineName\":\"税负率偏低\",\"state\":2},{\"lineName\":\"发票异常\",\"state\":1}]}],\"analysisItems\":{"
                + "\"redList\":[{\"lineName\":\"库存现金\",\"detailItems\":[{\"noteDetail\":[{\"lineType\":1,\"msg\":\"库存现金余额为负\"}]}]}],"
                + "\"yellowList\":[{\"lineName\":\"应收账款\",\"detailItems\":[{\"noteDetail\":[{\"lineType\":1,\"msg\":\"应收账款增长过快\"}]}]}]}}}");
        Activity home = Workbench.tap(more, R.id.gv_more_audit, "智能财务管家");
        assertEquals(FinancialFamilyActivity.class, home.getClass());
        String shown = AppRun.screen(home);
        assertTrue(shown, shown.contains("乙公司") && shown.contains("服务期：2026-01-01 至 2026-12-31"));
        Activity checkup = checkup(home);
        assertEquals(FinancialCheckupActivity.class, checkup.getClass());
        // Sorting the pairs makes the check independent of parameter order; Pid=4 is the first key
        // of PERIODS.
        assertEquals("IsQuarte=false&Pid=4", sorted(server.find("POST", "api/FinancialCheck").body));
        checkup.findViewById(R.id.ibtn_left).performClick();
        AppRun.run(800);
        // The left arrow moves to the next entry, key 3, and reloads; this only holds if find
        // returns the latest matching request.
        assertEquals("IsQuarte=false&Pid=3", sorted(server.find("POST", "api/FinancialCheck").body));
        checkup.findViewById(R.id.rl_checkup).performClick();
        // The checkup runs for a while before its result opens, so 13 s of looper time pass first.
        AppRun.run(13000);
        Activity result = null;
        // Polls in 500 ms steps, at most 20 times (10 s more), and stops at the first activity
        // started from the checkup.
        for (int i = 0; i < 20 && result == null; i++) {
            AppRun.run(500);
            result = AppRun.next(checkup);
        }
        AppRun.run(500);
        assertEquals(FinancialCheckupResultActivity.class, result.getClass());
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
        shown = AppRun.screen(result);
        assertTrue(shown, shown.contains("凭证断号") && shown.contains("税负率偏低"));
        // Cash on hand has an entry in redList, so its note is shown in a dialog.
        result.findViewById(R.id.lyt_cashonhand).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(result).contains("库存现金余额为负"));
        // Dismissed so that the dialog lookups that follow do not find this one.
        ShadowDialog.getLatestDialog().dismiss();
        result.findViewById(R.id.lyt_netprofit).performClick();
        AppRun.run(300);
        // Net profit has no entry in either list, so a toast is shown instead of a dialog.
        assertEquals("净利润未发现风险", ShadowToast.getTextOfLatestToast());
        result.finish();
        checkup.finish();
        AppRun.run(300);

        // the boss's report: the total and the year's modules, as rows
        AppRun.answer(data, "AccountBooksPartical/_PeriodSectionPicker", PERIODS);
        // One Total item and two Year items; the report is expected to show them as five rows
        // along with its month and year headings.
        AppRun.answer(data, "api/BossReport", "{\"code\":1000,\"data\":[{\"moudle\":\"Total\",\"items\":[" + module(1, "利润", "净利润", "5,000.00")
                + "]},{\"moudle\":\"Year\",\"items\":[" + module(2, "资金", "资金余额", "80,000.00") + "," + module(3, "往来", "应收余额", "12,000.00") + "]}]}");
        home.findViewById(R.id.ll_boss_report).performClick();
        AppRun.run(300);
        Activity boss = AppRun.next(home);
        AppRun.run(1500);
        assertEquals(BossReportActivity.class, boss.getClass());
        // First load uses the defaults: FinancialType 0, YearSelect 0, and the first period key 4.
        assertEquals("FinancialType=0&IsQuarter=false&Pid=4&YearSelect=0", sorted(server.find("POST", "api/BossReport").body));
        RecyclerView rows = (RecyclerView) boss.findViewById(R.id.rv);
        assertEquals(5, rows.getAdapter().getItemCount());
        shown = AppRun.screen(boss);
        assertTrue(shown, shown.contains("2026年4月") && shown.contains("净利润") && shown.contains("5,000.00") && shown.contains("2026年各项情况"));
        // Scrolls to the fifth row so it is laid out and its text is part of the screen.
        rows.scrollToPosition(4);
        AppRun.run(300);
        shown = AppRun.screen(boss);
        assertTrue(shown, shown.contains("应收余额") && shown.contains("12,000.00"));
        // Written before the date picker so the reload it triggers gets an empty Total module.
        AppRun.answer(data, "api/BossReport", "{\"code\":1000,\"data\":[{\"moudle\":\"Total\",\"items\":[]}]}");
        boss.findViewById(R.id.ll_date_select).performClick();
        AppRun.run(300);
        ListView years = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
        ((ViewGroup) years.getAdapter().getView(0, null, years).findViewById(R.id.layout)).getChildAt(9).performClick();
        AppRun.run(1000);
        // After the pick, FinancialType, Pid and YearSelect become 1, 3 and 1.
        assertEquals("FinancialType=1&IsQuarter=false&Pid=3&YearSelect=1", sorted(server.find("POST", "api/BossReport").body));
        // The row count drops from 5 to 3 with the emptier answer.
        assertEquals(3, rows.getAdapter().getItemCount());
        boss.finish();
        AppRun.run(300);

        // the analysis: its four pages, each from its part of the answer
        AppRun.answer(data, "api/FinancialAnalysis", "{\"code\":1000,\"data\":[{\"moudle\":\"Index\",\"items\":[{\"subName\":\"偿债能力\",\"subItems\":["
                + index("流动比率", 1.5, "增长25%", "") + "," + index("速动比率", 1.1, "减少5%", "") + "]},{\"subName\":\"营运能力\",\"subItems\":["
                + index("存货周转率", 3, "持平", "") + "]}]},{\"moudle\":\"Fund\",\"items\":[{\"subItems\":[" + index("资金总额", 80000, "增长5%",
                "资金总额=库存现金+银行存款") + "]},{\"subItems\":[" + index("库存现金", 5000, "减少2%", "") + "]},{\"subItems\":["
                + index("银行存款", 75000, "增长6%", "") + "]}]},{\"moudle\":\"Gross\",\"items\":[{\"subItems\":[" + index("毛利率", 25, "增长1%", "")
                + "]},{\"subItems\":[" + index("主营业务毛利", 5000, "增长3%", "收入-成本") + "]}]},{\"moudle\":\"Tax\",\"items\":[{\"subItems\":["
                + index("综合税负率", 3, "持平", "") + "]},{\"subItems\":[" + index("增值税", 300, "增长2%", "") + "," + index("企业所得税", 200, "减少1%", "")
                + "]}]}]}");
        home.findViewById(R.id.ll_analysis).performClick();
        AppRun.run(300);
        Activity analysis = AppRun.next(home);
        AppRun.run(1500);
        assertEquals(FinancialAnalysisActivity.class, analysis.getClass());
        // The analysis requests the first period, Pid=4.
        assertEquals("IsQuarter=false&Pid=4", sorted(server.find("POST", "api/FinancialAnalysis").body));
        // Each entry is a tab label and two texts from that page's module, in pager order: Index,
        // Fund, Gross, Tax.
        String[][] pages = {{"财务指标", "流动比率", "偿债能力"}, {"资金", "资金总额", "银行存款"}, {"毛利", "毛利率", "主营业务毛利"}, {"税负", "综合税负率", "企业所得税"}};
        ViewPager pager = (ViewPager) analysis.findViewById(R.id.viewPager);
        for (int i = 0; i < pages.length; i++) {
            click(analysis, pages[i][0]);
            // Tapping the i-th tab label must move the pager to page i.
            assertEquals(i, pager.getCurrentItem());
            shown = AppRun.screen(analysis);
            assertTrue(shown, shown.contains(pages[i][1]) && shown.contains(pages[i][2]));
        }
        click(analysis, "财务指标");
        analysis.findViewById(R.id.ll_date_select).performClick();
        AppRun.run(300);
        // Picks the first entry of the period dialog, which reloads the analysis.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.run(1500);
        RecyclerView inner = (RecyclerView) analysis.findViewById(R.id.rv_fin_ana);
        // After the reload, the first two rows of the inner list stand two pixels apart.
        assertEquals(2, inner.getChildAt(1).getTop() - inner.getChildAt(0).getBottom());
    }

    @Test
    public void theCheckupReloadsTheChosenPeriodStopsWhenLeftAndTakesAnyPeriods() throws Exception {
        Activity more = workbench();
        info(2, PERIODS);
        Activity home = Workbench.tap(more, R.id.gv_more_audit, "智能财务管家");
        Activity checkup = checkup(home);
        checkup.findViewById(R.id.ibtn_left).performClick();
        AppRun.run(300);
        checkup.findViewById(R.id.rl_checkup).performClick();
        // Left arrow to key 3, then a checkup; 18 s let it reach the dialog whose OK button
        // reopens the checkup.
        AppRun.run(18000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pub_dialog_ok).performClick();
        AppRun.run(300);
        Activity reload = AppRun.next(checkup);
        AppRun.run(800);
        // The chosen period survives into the reopened screen: both its label and its request
        // carry key 3.
        assertEquals("2026年03期/IsQuarte=false&Pid=3", ((TextView) reload.findViewById(R.id.tv_date2)).getText() + "/"
                + sorted(server.find("POST", "api/FinancialCheck").body));
        // left before a checkup: the robot's loop stops with the screen
        reload.findViewById(R.id.iv_back).performClick();
        // Leaving before a checkup and letting 5.5 s pass shows that the robot animation is hidden
        // once the screen is gone.
        AppRun.run(5500);
        assertEquals(View.GONE, reload.findViewById(R.id.animView_zyj).getVisibility());

        // periods up to December: the arrow to the next period stops at the latest
        home.finish();
        AppRun.run(300);
        // Periods 12 and 11: the checkup starts on 12.
        info(2, "[{\"key\":\"12\",\"value\":\"2026年第12期\"},{\"key\":\"11\",\"value\":\"2026年第11期\"}]");
        home = Workbench.tap(more, R.id.gv_more_audit, "智能财务管家");
        checkup = checkup(home);
        // Left to 11, right to 12, then right again: each arrow is still enabled, yet the last tap
        // must not move past 12.
        for (int id : new int[]{R.id.ibtn_left, R.id.ibtn_right, R.id.ibtn_right}) {
            assertTrue(checkup.findViewById(id).isEnabled());
            checkup.findViewById(id).performClick();
            AppRun.run(300);
        }
        assertEquals("IsQuarte=false&Pid=12", sorted(server.find("POST", "api/FinancialCheck").body));

        // no periods yet: the checkup opens without a period to pick
        checkup.finish();
        home.finish();
        AppRun.run(300);
        // With an empty period list the checkup must still open.
        info(2, "[]");
        checkup = checkup(Workbench.tap(more, R.id.gv_more_audit, "智能财务管家"));
        assertEquals(View.GONE, checkup.findViewById(R.id.rl_date2).getVisibility());
    }

    /** Opens the checkup from the butler's home. */
    private static Activity checkup(Activity home) {
        // 300 ms let the start reach the looper, and 800 ms after that let the checkup send its
        // first request.
        home.findViewById(R.id.ll_checkup).performClick();
        AppRun.run(300);
        Activity checkup = AppRun.next(home);
        AppRun.run(800);
        return checkup;
    }

    private static String index(String name, double total, String change, String note) {
        // total is a double, so 3 prints as 3.0 and 1.5 as 1.5, in both total and totalShow;
        // initalTotal and its shown value are fixed at 1.
        return "{\"lineName\":\"" + name + "\",\"total\":" + total + ",\"initalTotal\":1,\"totalShow\":\"" + total + "\",\"initalTotalShow\":\"1\","
                + "\"change\":\"" + change + "\",\"note\":\"" + note + "\"}";
    }

    /** Taps the view that shows this text. */
    private static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; with no match, get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
        AppRun.run(300);
    }

    @Test
    public void buyingTheButlerTakesTheInvoiceAndStaysUnpaidWithoutWeChatOrAlipay() throws Exception {
        Activity more = workbench();
        info(1, PERIODS);
        Activity publicity = Workbench.tap(more, R.id.gv_more_audit, "智能财务管家");
        // The page's script bridge is the object registered as "android" on the platform WebView
        // behind the Tencent one.
        DetailActivity.JsInteration bridge = (DetailActivity.JsInteration) shadowOf((android.webkit.WebView)
                ((WebView) publicity.findViewById(R.id.web_news_detail)).getView()).getJavascriptInterface("android");
        // Calls the bridge as the publicity page would to start buying, which opens the order
        // screen.
        bridge.postToNativeMessage("orderPayOne", "{}");
        AppRun.run(100);
        Activity order = AppRun.next(publicity);
        AppRun.run(300);
        assertEquals(FinManOrderActivity.class, order.getClass());
        String shown = AppRun.screen(order);
        // The price 99 from the info answer is shown as ¥99.00 on the order.
        assertTrue(shown, shown.contains("乙公司") && shown.contains("¥99.00") && shown.contains("2026-01-01 至 2026-12-31"));

        // the invoice: a malformed e-mail is refused, then the order takes the invoice
        order.findViewById(R.id.rl_invoice).performClick();
        AppRun.run(300);
        Activity invoice = AppRun.next(order);
        AppRun.run(300);
        AppRun.type((TextView) invoice.findViewById(R.id.et_title), "乙公司");
        AppRun.type((TextView) invoice.findViewById(R.id.et_code), "91310000MA1K00002X");
        // An address with no domain suffix, which the invoice screen must refuse.
        AppRun.type((TextView) invoice.findViewById(R.id.et_email), "cw@example");
        invoice.findViewById(R.id.rl_sure).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(invoice).contains("邮箱号不合法"));
        ShadowDialog.getLatestDialog().dismiss();
        // Refused input keeps the invoice screen open.
        assertFalse(invoice.isFinishing());
        AppRun.type((TextView) invoice.findViewById(R.id.et_email), "cw@example.com");
        invoice.findViewById(R.id.rl_sure).performClick();
        AppRun.run(500);
        // A valid address closes the invoice screen and hands its title back to the order.
        assertTrue(invoice.isFinishing());
        assertEquals("乙公司", ((TextView) order.findViewById(R.id.tv_invoice_title)).getText().toString());

        // WeChat: the order is signed, but no WeChat app takes it: the order stays open, unpaid
        AppRun.answer(data, "api/Commodity/WxPay", "{\"code\":1000,\"data\":\"{\\\"appid\\\":\\\"wx1\\\",\\\"partnerid\\\":\\\"p1\\\","
                + "\\\"prepayid\\\":\\\"pp1\\\",\\\"noncestr\\\":\\\"n1\\\",\\\"timestamp\\\":\\\"1\\\",\\\"package\\\":\\\"Sign=WXPay\\\","
                + "\\\"sign\\\":\\\"s1\\\"}\"}");
        order.findViewById(R.id.tv_pay).performClick();
        AppRun.run(1000);
        JSONObject paid = new JSONObject(server.find("POST", "api/Commodity/WxPay").body);
        // The request carries the order title built from the account set name, the product P1 for
        // account set 102, and the invoice title, tax ID and e-mail typed above.
        assertEquals("乙公司的财务管家/P1/102/乙公司/91310000MA1K00002X/cw@example.com", paid.getString("orderTitle") + "/"
                + paid.getJSONArray("products").getJSONObject(0).getString("prodId") + "/" + paid.getJSONArray("products").getJSONObject(0).getString("Asid")
                + "/" + paid.getJSONObject("orderInvoice").getString("header") + "/" + paid.getJSONObject("orderInvoice").getString("taxID")
                + "/" + paid.getJSONObject("orderInvoice").getString("email"));
        assertFalse(order.isFinishing());
        // With no WeChat app to take the order, the order stays open and no dialog is left
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Alipay: refused by the service first, then signed; no Alipay here: the app tells the payment failed
        order.findViewById(R.id.rl_alipay).performClick();
        AppRun.run(100);
        // A code other than 1000 is a refusal by the service.
        AppRun.answer(data, "api/Commodity/AliPayEasySdk", "{\"code\":2001,\"msg\":\"商品已下架\"}");
        order.findViewById(R.id.tv_pay).performClick();
        AppRun.run(1000);
        // A refused request gives the toast with a full-width exclamation mark.
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        AppRun.answer(data, "api/Commodity/AliPayEasySdk", "{\"code\":1000,\"data\":{\"alipayResponse\":{\"body\":\"app_id=2021&biz_content=order&sign=s1\"}}}");
        order.findViewById(R.id.tv_pay).performClick();
        AppRun.run(3000);
        paid = new JSONObject(server.find("POST", "api/Commodity/AliPayEasySdk").body);
        // The float price is written into orderInfo as the string 99.0.
        assertTrue(paid.getString("orderInfo").contains("\"total_amount\":\"99.0\""));
        // This toast has no exclamation mark, which tells the failed Alipay step apart from the
        // refused request above.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());

        // the user leaves the unpaid order: the publicity page stays, the butler is not opened
        order.findViewById(R.id.ibtn_back).performClick();
        AppRun.run(300);
        assertTrue(order.isFinishing());
        assertFalse(publicity.isFinishing());
        // Leaving the unpaid order starts nothing new from the workbench.
        assertEquals(null, shadowOf(more).peekNextStartedActivity());
    }

    /** The butler's answer for the account set: 1 not bought, 2 bought. */
    private void info(int state, String periods) throws Exception {
        // state picks publicity (1) or the butler home (2); product id and price feed the
        // publicity page's stored values and the order's price, and the buy dates feed the service
        // period both screens show.
        AppRun.answer(data, "api/FinancialFamilyInfo", "{\"code\":1000,\"data\":{\"state\":" + state + ",\"asName\":\"乙公司\",\"asId\":\"102\","
                + "\"orderTitle\":\"财务管家|一年\",\"product\":{\"proD_ID\":\"P1\",\"price\":99},\"buyStartDate\":\"2026-01-01T00:00:00\","
                + "\"buyEndDate\":\"2026-12-31T00:00:00\",\"endDate\":\"2026-12-31T00:00:00\",\"accountStandard\":\"1\",\"periods\":" + periods + "}}");
    }

    private static String module(int id, String name, String line, String total) {
        // Only totalShow is asserted on screen; total is always 1.
        String item = "{\"lineName\":\"%s\",\"total\":1,\"totalShow\":\"%s\"}";
        // Each module has one sub-item of drawing type 2 with three detail items: the named line
        // with its shown total, then two fixed lines.
        return "{\"lineId\":" + id + ",\"subName\":\"" + name + "\",\"subItems\":[{\"detailName\":\"" + name + "\",\"drawingType\":2,\"detailItems\":["
                + String.format(item, line, total) + "," + String.format(item, "本月", "100.00") + "," + String.format(item, "上月", "90.00") + "]}]}";
    }

    private static String sorted(String query) {
        // Splits a form body into its pairs, sorts them and joins them again: Pid=4&IsQuarte=false
        // becomes IsQuarte=false&Pid=4.
        String[] pairs = query.split("&");
        Arrays.sort(pairs);
        return String.join("&", pairs);
    }

    /**
     * The app started logged in, the second account set of the 记账 tab opened: its workbench (the butler's state is not
     * answered yet, so the workbench shows its item as it comes).
     */
    private Activity workbench() throws Exception {
        // The folder must exist before the agency state and the backend use it.
        data = folder.newFolder();
        Workbench.agency(data);
        // The server is started before the workbench opens, so requests sent as it opens already
        // reach it.
        server = AppRun.backend(data);
        return Workbench.open();
    }
}
