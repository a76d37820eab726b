/*
 * Drives the app's report and ledger screens under Robolectric against a local backend whose
 * answers are files written into a temporary folder before each screen asks for them. Each test
 * first builds the folder and starts the server with workbench(), then writes answers with
 * AppRun.answer or file(), taps a screen open from the workbench, and checks both what the screen
 * shows and the query or body the app sent. The helpers turn table rows into JSON, tap cells of
 * the period dialogs, pull a list up for its next page and run an export to the point where the
 * file is handed on. The server and the answer folder are shared between a test and its helpers,
 * and the server is stopped and the app reset after each test.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lemon.accountagent.accvoucher.VoucherDetailActivity;
import com.lemon.accountagent.util.SDCardHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench's reports and ledgers on an opened account set: the three statements, the ledgers and their vouchers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Two periods, newest first, so key 4 is the one the screens start on and item 1 of a period
     * dialog is key 3.
     */
    private static final String PERIODS = "[{\"key\":\"4\",\"value\":\"2026年第4期\"},{\"key\":\"3\",\"value\":\"2026年第3期\"}]";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only by workbench(), which each test calls before anything reads it.
     */
    private BackendServer server;
    /**
     * The answer folder; answers and exported files written here are what the server sends back
     * for their paths.
     */
    private File data;

    @After
    public void stop() throws Exception {
        // The server goes first, then the app's stored state is wiped so the next test starts from
        // a fresh install.
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void theThreeStatementsShowThePeriodPickedAndExport() throws Exception {
        Activity more = workbench();
        // The period list must be in place before the screen opens, because opening it asks for
        // the periods and for the sheet of the first one.
        AppRun.answer(data, "AccountBooksPartical/_PeriodSectionPicker", PERIODS);
        // Column 1 rows belong to the assets side and column 2 to the other side; only column 1 is
        // expected on screen, and the all-zero row tests the hide-empty checkbox.
        AppRun.answer(data, "odata/BalanceSheet", "{\"value\":["
                + line(1, "流动资产：", "TypeLine", 0, 0, 0) + "," + line(1, "货币资金", "Normal", 0, 1200, 800) + ","
                + line(1, "应收票据", "Normal", 0, 0, 0) + "," + line(1, "资产合计", "TotalLine", 0, 1200, 800) + ","
                + line(2, "短期借款", "Normal", 0, 200, 0) + "," + line(2, "负债和所有者权益合计", "TotalLine", 0, 1200, 800) + "]}");
        // The exported bytes the test expects back unchanged in the shared file.
        file("BalanceSheet/GetPdfORExcelORImage", "%PDF-bs");
        Activity sheet = Workbench.tap(more, R.id.gv_more_audit, "资产负债表");
        assertEquals("2026年第4期", text(sheet, R.id.time));
        assertEquals("pid=4", server.find("GET", "odata/BalanceSheet").query);
        String shown = AppRun.screen(sheet);
        assertTrue(shown, shown.contains("货币资金") && shown.contains("1,200.00") && shown.contains("应收票据"));
        // The column 2 row is served but not drawn on the first view.
        assertFalse(shown.contains("短期借款"));
        ((CheckBox) sheet.findViewById(R.id.checkBox)).setChecked(true);
        AppRun.run(100);
        assertFalse(AppRun.screen(sheet).contains("应收票据"));
        sheet.findViewById(R.id.timeSelect).performClick();
        AppRun.run(100);
        // Item 1 is key 3, so the sheet is asked again with pid=3.
        pick(1);
        assertEquals("pid=3", server.find("GET", "odata/BalanceSheet").query);
        assertEquals("2026年第3期", text(sheet, R.id.time));
        sheet.findViewById(R.id.public_sub_btn_img).performClick();
        AppRun.run(800);
        // The started intent is a wrapper; the share intent it carries holds the file's URI as its
        // stream.
        Intent shared = shadowOf(sheet).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The export must use the period picked last, not the one the screen opened on.
        assertTrue(server.find("POST", "BalanceSheet/GetPdfORExcelORImage").body.contains("pid=3"));
        assertEquals("%PDF-bs", content(new File(((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())));
        sheet.finish();
        AppRun.run(300);

        // the income statement: the month picked, then a quarter; the PDF goes to QQ
        String rows = "{\"value\":[" + line(0, "一、营业收入（收入）", "Normal", 0, 5000, 3000) + "," + line(0, "减：营业成本", "Normal", 0, 2000, 0) + "]}";
        // One row set serves both the month and the quarter sheet; the quarter copy swaps 5000 for
        // 15000 so the later check can tell which sheet is drawn.
        AppRun.answer(data, "odata/IncomeSheet", rows);
        AppRun.answer(data, "odata/IncomeQuarterSheet", rows.replace("5000", "15000"));
        file("IncomeQuater/GetPdfORExcelORImage", "%PDF-is");
        Activity income = Workbench.tap(more, R.id.gv_more_audit, "利润表");
        assertEquals("2026年04期", text(income, R.id.time));
        assertEquals("pid=4", server.find("GET", "odata/IncomeSheet").query);
        shown = AppRun.screen(income);
        // The trailing newline proves the bracketed part of the line name is cut off on screen.
        assertTrue(shown, shown.contains("一、营业收入\n") && shown.contains("5,000.00") && shown.contains("减：营业成本"));
        income.findViewById(R.id.timeSelect).performClick();
        AppRun.run(100);
        // Month 3 sits at position 12 - 3 = 9 of the first year's cells.
        cell(12 - 3);
        assertEquals("2026年03期", text(income, R.id.time));
        assertEquals("pid=3", server.find("GET", "odata/IncomeSheet").query);
        // Switching to quarters asks the quarter sheet for pid=4 and labels it the second quarter,
        // even though month 3 was picked just before.
        income.findViewById(R.id.quarterR).performClick();
        AppRun.run(500);
        assertEquals("2026年第二季", text(income, R.id.time));
        assertEquals("pid=4&isFullYear=false", server.find("GET", "odata/IncomeQuarterSheet").query);
        income.findViewById(R.id.timeSelect).performClick();
        AppRun.run(100);
        // Position 0 is the first quarter, which goes out as pid=3.
        cell(0);
        assertEquals("2026年第一季", text(income, R.id.time));
        assertEquals("pid=3&isFullYear=false", server.find("GET", "odata/IncomeQuarterSheet").query);
        assertTrue(AppRun.screen(income).contains("15,000.00"));
        File pdf = export(income, R.id.share_pdf);
        assertEquals("%PDF-is", content(pdf));
        // The exported file must land in the app's storage folder, not the temporary answer
        // folder.
        assertEquals(SDCardHelper.path, pdf.getParent());
        assertTrue(server.find("POST", "IncomeQuater/GetPdfORExcelORImage").body.contains("pid=3"));
        income.finish();
        AppRun.run(300);

        // the cash flow statement: its method, a month, a quarter; the Excel goes to QQ
        AppRun.answer(data, "api/IsAdmitAssistAccount/get", "true");
        rows = "{\"value\":[" + line(0, "一、经营活动产生的现金流量：", "TypeLine", 0, 0, 0) + "," + line(0, "销售商品收到的现金", "Normal", 0, 900, 300) + "]}";
        AppRun.answer(data, "odata/CashFlowSheet", rows);
        AppRun.answer(data, "odata/CashFlowQuarterSheet", rows.replace("900", "2700"));
        file("CashFlowSheet/GetPdfORExcelORImage", "xls-cf");
        Activity flow = Workbench.tap(more, R.id.gv_more_audit, "现金流量表");
        assertEquals(View.VISIBLE, flow.findViewById(R.id.methodSelect).getVisibility());
        // The cash flow query is sorted because its parameter order is not fixed; calmethod=1 is
        // the default method.
        assertEquals("calmethod=1&isClassification=false&pid=4", sorted("GET", "odata/CashFlowSheet"));
        assertTrue(AppRun.screen(flow).contains("900.00"));
        flow.findViewById(R.id.methodSelect).performClick();
        AppRun.run(100);
        // The method list is a popup window rather than a dialog, so it is found through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.twoMethod).performClick();
        AppRun.run(500);
        assertEquals("辅助核算法", text(flow, R.id.methodName));
        assertEquals("calmethod=2&isClassification=false&pid=4", sorted("GET", "odata/CashFlowSheet"));
        flow.findViewById(R.id.timeSelect).performClick();
        AppRun.run(100);
        cell(12 - 3);
        assertEquals("2026年03期", text(flow, R.id.time));
        // The method picked stays in the query when the month changes.
        assertEquals("calmethod=2&isClassification=false&pid=3", sorted("GET", "odata/CashFlowSheet"));
        File xls = export(flow, R.id.share_excel);
        assertEquals("xls-cf", content(xls));
        String asked = server.find("POST", "CashFlowSheet/GetPdfORExcelORImage").body;
        // An Excel export goes out with handtype=export; the ledger's PDF export further down uses
        // handtype=print.
        assertTrue(asked, asked.contains("pid=3") && asked.contains("calmethod=2") && asked.contains("handtype=export"));
        flow.findViewById(R.id.quarterR).performClick();
        AppRun.run(500);
        // The quarter request starts again at pid=4 while keeping method 2.
        assertEquals("pid=4&isClassification=false&calmethod=2", server.find("GET", "odata/CashFlowQuarterSheet").query);
        flow.findViewById(R.id.timeSelect).performClick();
        AppRun.run(100);
        cell(0);
        assertEquals("2026年第一季", text(flow, R.id.time));
        assertEquals("pid=3&isClassification=false&calmethod=2", server.find("GET", "odata/CashFlowQuarterSheet").query);
        // 2700 only appears in the quarter rows, so this shows the quarter sheet for the first
        // quarter is the one drawn.
        assertTrue(AppRun.screen(flow).contains("2,700.00"));
    }

    /** The query of the last such request, its parameters sorted (the app puts them in a hash map). */
    private String sorted(String method, String path) {
        // Uses the newest request for that method and path, so it must be called after the screen
        // has sent it.
        return sorted(server.find(method, path).query);
    }

    /**
     * Sorts key=value pairs as plain strings, e.g. "pid=4&calmethod=1" becomes
     * "calmethod=1&pid=4"; an empty query stays empty.
     */
    private static String sorted(String query) {
        String[] pairs = query.split("&");
        Arrays.sort(pairs);
        return String.join("&", pairs);
    }

    @Test
    public void theLedgersOpenTheirEntriesAndVouchers() throws Exception {
        Activity more = workbench();
        AppRun.answer(data, "AccountBooksPartical/_PeriodSectionPicker", PERIODS);
        // Subjects come in two groups by Key; each subject's code repeats its id.
        AppRun.answer(data, "SubsidiaryLedger/AsubOptions", "[{\"Key\":1,\"Items\":[" + subject(1001, "库存现金") + "," + subject(1002, "银行存款")
                + "]},{\"Key\":2,\"Items\":[" + subject(2001, "短期借款") + "," + subject(2202, "应付账款") + "]}]");
        // Placeholders in order: voucher number, description, debit, running total, voucher id.
        String entry = "\"V_DATE\":\"/Date(1775347200000)/\",\"VG_NAME\":\"记-%d\",\"DESCRIPTION\":\"%s\",\"DEBIT\":%d,\"CREDIT\":0,"
                + "\"DIRECTION\":\"借\",\"TOTAL\":%d,\"InfoType\":1,\"P_ID\":4,\"V_ID\":%d";
        // Three rows: an opening balance row with InfoType 0 and no voucher, then two entries with
        // voucher ids 11 and 12.
        AppRun.answer(data, "SubsidiaryLedger/Items", "{\"total\":3,\"rows\":[{\"DESCRIPTION\":\"期初余额\",\"DIRECTION\":\"借\",\"TOTAL\":1000,"
                + "\"InfoType\":0},{" + String.format(entry, 1, "提现", 500, 1500, 11) + "},{" + String.format(entry, 2, "收货款", 300, 1800, 12) + "}]}");
        Activity subjects = Workbench.tap(more, R.id.gv_more_audit, "明细账");
        // Asking for the subject list spans both periods, 3 to 4, with the body sorted for
        // comparison.
        assertEquals("PeriodEnd=4&PeriodStart=3", sorted(server.find("POST", "SubsidiaryLedger/AsubOptions").body));
        AppRun.type((TextView) subjects.findViewById(R.id.search), "应收");
        AppRun.run(500);
        // No subject name contains this search text, so the empty view is shown.
        assertEquals(View.VISIBLE, subjects.findViewById(R.id.noMessage).getVisibility());
        AppRun.type((TextView) subjects.findViewById(R.id.search), "银行");
        AppRun.run(500);
        ListView found = (ListView) subjects.findViewById(R.id.listView);
        assertEquals(View.GONE, subjects.findViewById(R.id.noMessage).getVisibility());
        // Exactly one subject, bank deposits, matches the second search.
        assertEquals(1, found.getAdapter().getCount());
        subjects.findViewById(R.id.close).performClick();
        AppRun.run(500);
        // The subject list sits in the fragment at index 1 of the activity's fragments, where row
        // 1 is subject 1002.
        ListView assets = (ListView) ((android.support.v4.app.FragmentActivity) subjects).getSupportFragmentManager().getFragments()
                .get(1).getView().findViewById(R.id.listView);
        assertTrue(AppRun.screen(subjects).contains("银行存款"));
        assets.performItemClick(assets.getAdapter().getView(1, null, assets), 1, 1);
        AppRun.run(300);

        // the ledger of 1002: its entries, the next page on pull-up, another period, the export
        Activity ledger = AppRun.next(subjects);
        AppRun.run(800);
        assertEquals("1002 银行存款", text(ledger, R.id.title));
        // A ledger opens on page 1 of 20 rows for the current period 4 alone.
        assertEquals("PageIndex=1&RowsPerPage=20&PeriodStart=4&PeriodEnd=4&SbjId=1002", server.find("POST", "SubsidiaryLedger/Items").body);
        ListView entries = ((PullToRefreshListView) ledger.findViewById(R.id.listView)).getRefreshableView();
        // The list holds one row more than the entries served, so entry index n is drawn at
        // position n + 1.
        assertTrue(texts(row(entries, 1)).contains("期初余额"));
        // Row 3 is the third row served, the second voucher entry, with its running total of 1800.
        String shown = texts(row(entries, 3));
        assertTrue(shown, shown.contains("记-2") && shown.contains("收货款") && shown.contains("1,800.00"));
        // Answer for page 2: one more row, with the total raised to 4 so the list still has more
        // to fetch.
        AppRun.answer(data, "SubsidiaryLedger/Items", "{\"total\":4,\"rows\":[{" + String.format(entry, 3, "付房租", 200, 2000, 13) + "}]}");
        pullUp(ledger.findViewById(R.id.listView));
        assertEquals("PageIndex=2&RowsPerPage=20&PeriodStart=4&PeriodEnd=4&SbjId=1002", server.find("POST", "SubsidiaryLedger/Items").body);
        // Four entries plus the extra row; the new page is appended, not swapped in.
        assertEquals(4 + 1, entries.getCount());
        assertTrue(texts(row(entries, 4)).contains("付房租"));
        // another period (the ledger of March has two vouchers), its export, then a voucher row opens that voucher
        AppRun.answer(data, "SubsidiaryLedger/Items", "{\"total\":2,\"rows\":[{" + String.format(entry, 1, "收货款", 300, 300, 21)
                + "},{" + String.format(entry, 2, "付房租", 300, 600, 22) + "}]}");
        ledger.findViewById(R.id.time).performClick();
        AppRun.run(500);
        // Month 3 again is position 9; the dialog needs its confirm button before the period takes
        // effect.
        cell(12 - 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(500);
        assertEquals("2026年03期—2026年03期", text(ledger, R.id.time));
        // A new period starts again at page 1.
        assertEquals("PageIndex=1&RowsPerPage=20&PeriodStart=3&PeriodEnd=3&SbjId=1002", server.find("POST", "SubsidiaryLedger/Items").body);
        // Two rows from March plus the extra row; the earlier pages are dropped.
        assertEquals(2 + 1, entries.getCount());
        file("SubsidiaryLedger/GetPdfORExcelORImage", "%PDF-sl");
        File pdf = export(ledger, R.id.share_pdf);
        assertEquals("%PDF-sl", content(pdf));
        assertTrue(server.find("POST", "SubsidiaryLedger/GetPdfORExcelORImage").body.contains("PeriodStart=3&PeriodEnd=3&SbjId=1002&handtype=print"));

        // A voucher line: subject, description, debit, credit.
        String line = "{\"ASUB_NAME\":\"%s\",\"DESCRIPTION\":\"%s\",\"DEBIT\":%d,\"CREDIT\":%d,\"QUANTITYACCOUNTING\":\"0\",\"FOREIGNCURRENCY\":\"0\"}";
        // Voucher placeholders: voucher id, number, then the eight values of its two lines.
        String voucher = "{\"P_ID\":\"4\",\"V_ID\":\"%d\",\"VG_NAME\":\"记\",\"V_NUM\":\"%d\",\"V_DATE\":\"2026-03-05 00:00:00\","
                + "\"ATTACHMENTS\":\"1\",\"PREPARED_BY\":\"小柠\",\"voucherline\":[" + line + "," + line + "]}";
        AppRun.answer(data, "VoucherList/GetVoucherList", "{\"vouchertotal\":\"2\",\"vouchers\":["
                + String.format(voucher, 21, 1, "1002 银行存款", "收货款", 300, 0, "1122 应收账款", "收货款", 0, 300) + ","
                + String.format(voucher, 22, 2, "6602 管理费用", "付房租", 300, 0, "1002 银行存款", "付房租", 0, 300) + "]}");
        AppRun.answer(data, "Voucher/GetFileInfo", "[{\"FileId\":5,\"FileName\":\"发票.jpg\"},{\"FileId\":6,\"FileName\":\"回单.jpg\"}]");
        // Position 2 is entry index 1, the entry with voucher id 22, so the voucher pager opens on
        // the second of two.
        entries.performItemClick(entries.getAdapter().getView(2, null, entries), 2, 2);
        AppRun.run(300);
        Activity vouchers = AppRun.next(ledger);
        AppRun.run(1000);
        JSONObject asked = new JSONObject(server.find("POST", "VoucherList/GetVoucherList").body);
        // The voucher list is asked for the ledger's period range and subject, plus the account
        // set id from the workbench setup.
        assertEquals("3/3/1002/102", asked.getString("PStart") + "/" + asked.getString("PEnd") + "/" + asked.getString("SubjectCode")
                + "/" + asked.getString("Asid"));
        assertEquals("查看凭证(2/2)", text(vouchers, R.id.public_title));
        shown = AppRun.screen(vouchers);
        assertTrue(shown, shown.contains("摘要：付房租") && shown.contains("6602 管理费用") && shown.contains("记 - 2"));
        // each voucher page asks its files (the pager makes the pages beside the one shown too, in any order)
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("Voucher/GetFileInfo") && r.body.contains("\"vid\":22")));
        // turned (the screen made anew): the pages are kept, scrolling one shows the title's line
        vouchers.recreate();
        AppRun.run(1000);
        vouchers = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(vouchers.getClass()::isInstance).findFirst().get();
        assertTrue(AppRun.screen(vouchers).contains("摘要：付房租"));
        // A scroll of just 4 pixels is enough for the title's line to be shown.
        vouchers.findViewById(R.id.scrollView).scrollTo(0, 4);
        assertEquals(View.VISIBLE, vouchers.findViewById(R.id.title_line).getVisibility());
        vouchers.finish();
        AppRun.run(300);
        // back in the ledger, a period without entries (April): March's rows are gone, the no-data view shows
        AppRun.answer(data, "SubsidiaryLedger/Items", "{\"total\":0,\"rows\":[]}");
        ledger.findViewById(R.id.time).performClick();
        AppRun.run(500);
        // Month 4 is position 12 - 4 = 8.
        cell(12 - 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(500);
        assertEquals("2026年04期—2026年04期", text(ledger, R.id.time));
        assertEquals("PageIndex=1&RowsPerPage=20&PeriodStart=4&PeriodEnd=4&SbjId=1002", server.find("POST", "SubsidiaryLedger/Items").body);
        // With no rows served only the extra row is left, and the empty view is shown.
        assertEquals(0 + 1, entries.getCount());
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.noMessage).getVisibility());
        ledger.finish();
        subjects.finish();
        AppRun.run(300);

        // the trial balance: first-level subjects only; a row opens its ledger
        String balance = "{\"ASUB_ID\":%d,\"ASUB_CODE\":\"%s\",\"ASUB_NAME\":\"%s\",\"INITIAL_DEBIT\":100,\"DEBIT\":%d,\"TOTAL_DEBIT\":%d}";
        // A first-level subject, its second-level child 100201, and a total row with id 0 and an
        // empty code.
        AppRun.answer(data, "TrialBalance/Items", "{\"total\":3,\"rows\":[" + String.format(balance, 1002, "1002", "银行存款", 500, 600) + ","
                + String.format(balance, 100201, "100201", "工行", 500, 600) + "," + String.format(balance, 0, "", "合计", 500, 600) + "]}");
        Activity trial = Workbench.tap(more, R.id.gv_more_audit, "科目余额表");
        assertEquals("PeriodEnd=4&PeriodStart=4", sorted(server.find("POST", "TrialBalance/Items").body));
        ListView subjectRows = (ListView) trial.findViewById(R.id.listView);
        assertEquals(3, subjectRows.getAdapter().getCount());
        // Keeping first-level subjects drops only the 100201 row; the total row stays.
        trial.findViewById(R.id.firstStep).performClick();
        AppRun.run(300);
        assertEquals(2, subjectRows.getAdapter().getCount());
        shown = AppRun.screen(trial);
        assertTrue(shown, shown.contains("银行存款") && shown.contains("合计") && !shown.contains("工行"));
        trial.findViewById(R.id.all).performClick();
        AppRun.run(300);
        // After showing all again, the row at child 1 is the second-level subject, and it shows
        // the link to its ledger.
        assertEquals(View.VISIBLE, subjectRows.getChildAt(1).findViewById(R.id.subsidiaryLedger).getVisibility());
        subjectRows.performItemClick(subjectRows.getAdapter().getView(0, null, subjectRows), 0, 0);
        AppRun.run(300);
        ledger = AppRun.next(trial);
        AppRun.run(800);
        assertEquals("1002 银行存款", text(ledger, R.id.title));
        // Opened from the trial balance, the ledger takes the trial balance's period 4.
        assertEquals("PageIndex=1&RowsPerPage=20&PeriodStart=4&PeriodEnd=4&SbjId=1002", server.find("POST", "SubsidiaryLedger/Items").body);
        ledger.finish();
        trial.finish();
        AppRun.run(300);

        // the assisting items' balance for the type and period picked, an item's ledger, an entry's voucher
        AppRun.answer(data, "api/AssistingAccounting/GetAATypes", "[{\"AATypeId\":10001,\"AATypeName\":\"客户\"},{\"AATypeId\":10002,\"AATypeName\":\"供应商\"}]");
        // Item 7 and a total row with item id 0; amounts are sent as strings here.
        AppRun.answer(data, "api/AATrialBalance", "{\"total\":2,\"rows\":[{\"AAEId\":7,\"AA_NUM\":\"001\",\"AA_NAME\":\"甲供应商\",\"s_DEBIT\":\"100\","
                + "\"s_CREDIT\":\"0\",\"DEBIT\":\"50\",\"CREDIT\":\"0\",\"e_DEBIT\":\"150\",\"e_CREDIT\":\"0\"},{\"AAEId\":0,\"AA_NUM\":\"\","
                + "\"AA_NAME\":\"合计\",\"s_DEBIT\":\"100\",\"s_CREDIT\":\"0\",\"DEBIT\":\"50\",\"CREDIT\":\"0\",\"e_DEBIT\":\"150\",\"e_CREDIT\":\"0\"}]}");
        // Entries grouped under a period title; the second entry is a sum row with no voucher id.
        AppRun.answer(data, "api/AASubsidiaryLedger", "{\"rows\":[{\"Title\":\"2026年第3期\",\"Entries\":[{\"P_ID\":3,\"V_ID\":21,"
                + "\"V_DATE\":\"2026-03-05\",\"VG_NAME\":\"记-1\",\"DESCRIPTION\":\"收货款\",\"DEBIT\":50,\"DIRECTION\":\"借\",\"TOTAL\":150},"
                + "{\"DESCRIPTION\":\"本期合计\",\"DEBIT\":50,\"DIRECTION\":\"借\",\"TOTAL\":150}]}]}");
        AppRun.answer(data, "Voucher/GetEditVoucher", "{\"P_ID\":\"3\",\"V_ID\":\"21\",\"VG_NAME\":\"记\",\"V_NUM\":\"1\","
                + "\"V_DATE\":\"2026/03/05 00:00:00\",\"PREPARED_BY\":\"小柠\",\"APPROVE_STATUS\":\"0\",\"P_STATUS\":\"1\",\"attachFiles\":[],\"rows\":["
                + "{\"DESCRIPTION\":\"收货款\",\"ASUB_ID\":\"1002\",\"ASUB_CODE\":\"1002\",\"DEBIT\":\"50\",\"CREDIT\":\"0\",\"QUANTITYACCOUNTING\":\"0\",\"FOREIGNCURRENCY\":\"0\"},"
                + "{\"DESCRIPTION\":\"收货款\",\"ASUB_ID\":\"1122\",\"ASUB_CODE\":\"1122\",\"DEBIT\":\"0\",\"CREDIT\":\"50\",\"QUANTITYACCOUNTING\":\"0\",\"FOREIGNCURRENCY\":\"0\"}]}");
        Activity items = Workbench.tap(more, R.id.gv_more_audit, "核算项目余额表");
        // The screen opens on the first type listed, 10001, for period 4.
        assertEquals("PeriodEnd=4&PeriodStart=4&aaType=10001", sorted(server.find("GET", "api/AATrialBalance").query));
        items.findViewById(R.id.tv_aa_type).performClick();
        AppRun.run(100);
        // Item 1 of the type dialog is the supplier type, 10002.
        pick(1);
        items.findViewById(R.id.timeSelect).performClick();
        AppRun.run(100);
        pick(1);
        assertEquals("供应商", text(items, R.id.tv_aa_type));
        // Both choices are in the next request: type 10002 and period 3.
        assertEquals("PeriodEnd=3&PeriodStart=3&aaType=10002", sorted(server.find("GET", "api/AATrialBalance").query));
        assertTrue(AppRun.screen(items).contains("甲供应商"));
        ListView itemRows = (ListView) items.findViewById(R.id.listView);
        itemRows.performItemClick(itemRows.getAdapter().getView(0, null, itemRows), 0, 0);
        AppRun.run(300);
        Activity itemLedger = AppRun.next(items);
        AppRun.run(800);
        // The title joins the item's number and name.
        assertEquals("001 甲供应商", text(itemLedger, R.id.public_title));
        assertEquals("PeriodEnd=3&PeriodStart=3&aaType=10002&aaeId=7", sorted(server.find("GET", "api/AASubsidiaryLedger").query));
        RecyclerView days = (RecyclerView) itemLedger.findViewById(R.id.recyclerView);
        // Each period group of the outer list holds its own list of entry lines.
        RecyclerView lines = (RecyclerView) days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_oneleve);
        assertTrue(AppRun.screen(itemLedger).contains("收货款"));
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.run(300);
        // The sum row has no voucher id, so tapping it starts no screen.
        assertEquals(null, shadowOf(itemLedger).peekNextStartedActivity());
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.run(300);
        Activity voucherShown = AppRun.next(itemLedger);
        AppRun.run(800);
        assertEquals(VoucherDetailActivity.class, voucherShown.getClass());
        // The voucher is fetched by the id of the tapped entry.
        assertTrue(server.find("POST", "Voucher/GetEditVoucher").body.contains("vid=21"));
        shown = AppRun.screen(voucherShown);
        assertTrue(shown, shown.contains("制单人：小柠") && shown.contains("摘要：收货款"));
    }

    private static String subject(int id, String name) {
        // Id and code are the same number, and the full name repeats the name.
        return "{\"AsubId\":" + id + ",\"AsubCode\":\"" + id + "\",\"AsubName\":\"" + name + "\",\"AsubFullName\":\"" + name + "\"}";
    }

    private static View row(ListView list, int position) {
        // Builds the row afresh from the adapter, so rows outside the visible part of the list can
        // be read too.
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts a view shows, as AppRun.screen lists a screen's (for a list row that lies below the screen's end). */
    private static String texts(View view) {
        // A hidden view contributes nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Depth first: a text view adds its text and a newline, then each child of a group is
        // visited in order, e.g. a row with two labels "a" and "b" gives "a\nb\n".
        String out = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    /** Scrolls a pull-to-refresh list to its end and pulls it up past there, as a finger does; lets the next page come. */
    private static void pullUp(View list) {
        ListView rows = ((PullToRefreshListView) list).getRefreshableView();
        // The last row is selected first so the list sits at its end.
        rows.setSelection(rows.getCount() - 1);
        AppRun.run(100);
        // Then the list is scrolled as far as it will go past that point.
        rows.scrollListBy(10000);
        AppRun.run(100);
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        // Just above the bottom edge, so the drag starts on the list.
        int y = list.getHeight() - 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Thirty moves of 20 pixels each, one millisecond apart per pixel, drag the finger 600
        // pixels upward.
        for (int dy = 20; dy <= 600; dy += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Gives the next page time to be fetched and added.
        AppRun.run(800);
    }

    /** Exports the report shown as a user does (storage allowed, the format, then QQ); returns the file handed to QQ. */
    private static File export(Activity report, int format) {
        report.findViewById(R.id.forwarding).performClick();
        AppRun.run(100);
        // When storage permission was asked, it is granted and the screen that this started is
        // taken off the queue, so the next started intent read is the share intent.
        if (shadowOf(report).getLastRequestedPermission() != null) {
            AppRun.allow(report);
            shadowOf(report).getNextStartedActivity();
        }
        // The format button and the share target are both found on whichever dialog is newest at
        // that moment.
        ShadowDialog.getLatestDialog().findViewById(format).performClick();
        AppRun.run(800);
        ShadowDialog.getLatestDialog().findViewById(R.id.QQ).performClick();
        AppRun.run(100);
        Intent qq = shadowOf(report).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent must point to the expected target package; its stream's path is the
        // exported file.
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        return new File(((Uri) qq.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /** Taps a cell of the open month (position 12 - month) or quarter (0: the first) picker, in its first year. */
    private static void cell(int position) {
        // Item 0 of the dialog's list is the first year shown.
        ListView years = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // position counts from the start of that year's row of cells, so month m is at 12 - m,
        // e.g. March at 9.
        View cell = ((ViewGroup) years.getAdapter().getView(0, null, years).findViewById(R.id.layout)).getChildAt(position);
        (cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(0) : cell).performClick();
        AppRun.run(500);
    }

    private static String line(int column, String name, String type, int parent, double amount, double initial) {
        // Keys are spelled as the app's parser reads them; the amounts are doubles, so 1200 goes
        // out as 1200.0.
        return "{\"CoumType\":" + column + ",\"LineName\":\"" + name + "\",\"LineType\":\"" + type + "\",\"ParentID\":" + parent
                + ",\"Amount\":" + amount + ",\"InitalAmount\":" + initial + "}";
    }

    /** Writes a file the backend answers as it is (an exported report). */
    private void file(String path, String content) throws Exception {
        // The path is relative to the answer folder, so it matches the request path the server
        // serves.
        File file = new File(data, path);
        // Intermediate folders are created first, because paths such as BalanceSheet/... need
        // their own directory.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    private static String content(File file) throws Exception {
        // Reads the whole file as UTF-8, the same charset file() writes.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Taps an item of the list dialog on top. */
    private static void pick(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The item index is passed both as position and as id.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        AppRun.run(500);
    }

    /** The app started logged in, the second account set of the 记账 tab opened: its workbench. */
    private Activity workbench() throws Exception {
        // Order matters: the folder must exist before the account data is written into it, and the
        // server reads it when started.
        data = folder.newFolder();
        Workbench.agency(data);
        server = AppRun.backend(data);
        // Returns the workbench screen from which every report is tapped open.
        return Workbench.open();
    }

    private static String text(Activity screen, int id) {
        // The view must be a text view, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
