/*
 * Robolectric tests that drive the cash journal screens by clicks, typing and key presses against
 * a local BackendServer, whose answers are JSON files under a temporary folder. journal() writes
 * the default answers, starts the server, opens the account set through the workbench and then the
 * journal. Each test then clicks through screens and checks both the visible texts and the
 * requests that server.find recorded, often decoded with form(). The answers can be rewritten
 * between steps to steer the next call. After every test, stop() shuts the server, resets the
 * install and clears the shared preferences the test may have written.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lemon.accountagent.accvoucher.SelectAsubActivity;
import com.lemon.accountagent.cash.view.activity.AccountManagerActivity;
import com.lemon.accountagent.cash.view.activity.AddNewBankAccountActivity;
import com.lemon.accountagent.cash.view.activity.AddNewCashAccountActivity;
import com.lemon.accountagent.cash.view.activity.CashAddTypeActivity;
import com.lemon.accountagent.cash.view.activity.CashEditTypeActivity;
import com.lemon.accountagent.cash.view.activity.CashJournalActivity;
import com.lemon.accountagent.cash.view.activity.CashTypeSettingActivity;
import com.lemon.accountagent.cash.view.activity.CurrencyActivity;
import com.lemon.accountagent.cash.view.activity.DetailInformationActivity;
import com.lemon.accountagent.cash.view.activity.DetailOtherInformationActivity;
import com.lemon.accountagent.cash.view.activity.EditCashAccountActivity;
import com.lemon.accountagent.cash.view.activity.InComeExpenditureCurveActivity;
import com.lemon.accountagent.cash.view.activity.RecordActivity;
import com.lemon.accountagent.cash.view.activity.SubAccountCashDetailActivity;
import com.lemon.accountagent.cash.view.activity.SubAccountDetailActivity;

import org.json.JSONObject;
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
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cash journal's jobs: balances, details and the curve; recording income, expense and transfers; accounts and categories. */
@RunWith(RobolectricTestRunner.class)
public class CashJournalTest {
    /**
     * A new folder per test holds the answer files, and the rule deletes it afterwards, so
     * fixtures never leak between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set in journal(); every test here calls journal() first, and stop() dereferences this field.
     */
    private BackendServer server;
    /**
     * Folder of answer files that AppRun.answer writes and AppRun.backend serves; the tests depend
     * on a later answer for the same path replacing the earlier one.
     */
    private File data;

    @After
    public void stop() throws Exception {
        // The order is server, install state, then preferences; clearing lemonNewsSpName drops the
        // AsubItems entry the accounts test writes by hand, plus whatever else the app stored
        // there.
        server.stop();
        AppRun.freshInstall();
        RuntimeEnvironment.getApplication().getSharedPreferences("lemonNewsSpName", 0).edit().clear().commit();
    }

    @Test
    public void balancesDetailsAndCurveOfThePeriod() throws Exception {
        // Opening the journal fires the balance, detail and income/expense summary loads for the
        // current month.
        CashJournalActivity journal = journal();
        LocalDate now = LocalDate.now();
        // The day is always 0 and the month is not zero-padded, e.g. November 2026 gives
        // year=2026&month=11&day=0.
        String today = "year=" + now.getYear() + "&month=" + now.getMonthValue() + "&day=0";
        assertEquals(today, server.find("GET", "api/CashierBalance").query);
        assertEquals(today, server.find("GET", "api/CashierDetail").query);
        assertEquals(today, server.find("GET", "api/CashierIESummary").query);

        // the period picker opens on this year and month
        journal.findViewById(R.id.timeSelect).performClick();
        // Confirming the picker without turning it keeps this year and month; the label's %02d
        // pads March to 03.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(500);
        assertEquals(String.format("%d年%02d月", now.getYear(), now.getMonthValue()), text(journal, R.id.monthTV));
        // Only the year prefix is checked, because the month part follows whatever the picker
        // kept.
        assertTrue(server.find("GET", "api/CashierBalance").query.startsWith("year=" + now.getYear() + "&"));

        // 结余: the totals and the accounts of each kind
        View balance = page(journal, 0);
        // The total 1500.5 (500.5 cash + 1000 bank) shows with a thousands comma and two decimals.
        assertEquals("1,500.50", text(balance, R.id.allNumber));
        assertEquals("500.50", text(balance, R.id.cashNum));
        assertEquals("1,000.00", text(balance, R.id.bankNum));
        // Two cash accounts come from the first TypeSummaries entry (JType 1010).
        ListView cash = (ListView) balance.findViewById(R.id.cashListView);
        assertEquals(2, cash.getAdapter().getCount());
        // Rows show the account number, a space, then the name.
        assertEquals("1001 现金", text(row(cash, 0), R.id.name));
        assertEquals("2001 工行", text(row((ListView) balance.findViewById(R.id.bankListView), 0), R.id.name));

        // a month picked in the tab reloads it
        balance.findViewById(R.id.left).performClick();
        month(11);
        assertEquals("year=2026&month=11&day=0", server.find("GET", "api/CashierBalance").query);
        assertEquals("11月", text(balance, R.id.month));

        // an account row opens its detail; another account picked reloads it
        tapRow(cash, 1);
        SubAccountDetailActivity account = next(journal);
        assertEquals("year=2026&month=11&cdAccount=2&day=0", server.find("GET", "api/CashierDetail").query);
        assertEquals("2026年11月", text(account, R.id.monthTV));
        assertEquals("备用金", text(account, R.id.itemName));
        // 300.00 is the fixture's Income of 300 with two decimals.
        assertEquals("300.00", text(account, R.id.inCome));
        account.findViewById(R.id.item).performClick();
        AppRun.run(100);
        // The account popup lists 现金, 备用金, 工行 in fixture order, so row 2 is 工行 (AC_ID 3) and the
        // detail reloads with cdAccount=3.
        tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_popup), 2);
        AppRun.run(300);
        assertEquals("工行", text(account, R.id.itemName));
        assertEquals("year=2026&month=11&cdAccount=3&day=0", server.find("GET", "api/CashierDetail").query);

        // select all and delete: the lines go in the DELETE's body
        account.findViewById(R.id.edit).performClick();
        AppRun.run(100);
        account.findViewById(R.id.select).performClick();
        AppRun.run(100);
        account.findViewById(R.id.add).performClick();
        AppRun.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pub_dialog_ok).performClick();
        AppRun.run(500);
        BackendServer.Recorded deleted = server.find("DELETE", "api/CashierDetail");
        assertNotNull(deleted);
        // Every selected line is sent in fixture order with only CdAccount, CdDate, CreatedDate
        // and Type; Description, Amount and JType are left out.
        assertEquals("[{\"CdAccount\":1,\"CdDate\":\"2026-11-05\",\"CreatedDate\":\"2026-11-05 10:00:00\",\"Type\":0},"
                + "{\"CdAccount\":1,\"CdDate\":\"2026-11-05\",\"CreatedDate\":\"2026-11-05 11:00:00\",\"Type\":2},"
                + "{\"CdAccount\":1,\"CdDate\":\"2026-11-02\",\"CreatedDate\":\"2026-11-02 09:00:00\",\"Type\":1}]", deleted.body);
        // The detail screen sets RESULT_OK once the delete is done.
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        account.finish();

        // 收支: the categories of the month picked there; a category row opens its lines
        tab(journal, R.id.tabLayout, "收支");
        View summary = page(journal, 2);
        summary.findViewById(R.id.left).performClick();
        month(11);
        assertEquals("year=2026&month=11&day=0", server.find("GET", "api/CashierIESummary").query);
        // 75% is income 300 over the total 300 + 100 = 400.
        assertEquals("收入(75%)：", text(summary, R.id.inComePercent));
        ListView income = (ListView) summary.findViewById(R.id.cashListView);
        assertEquals("销售收入", text(row(income, 0), R.id.name));
        // Row 1 is 其他收入 with Subkey 6, which becomes ieId=6 in the category detail query.
        tapRow(income, 1);
        SubAccountCashDetailActivity category = next(journal);
        AppRun.run(300);
        assertEquals("其他收入", text(category, R.id.itemName));
        // CashierIEDetail is answered with the same days as CashierDetail, so the 11月05日 day and
        // its income appear here; the message dumps the whole screen when the check fails.
        assertTrue(AppRun.screen(category), AppRun.screen(category).contains("11月05日\n  收入：200.00\n"));
        assertEquals("year=2026&month=11&ieId=6&day=0", server.find("GET", "api/CashierIEDetail").query);
        // Confirming the time picker unchanged reloads with the same month, so the query still
        // matches.
        category.findViewById(R.id.timeSelect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(300);
        assertEquals("year=2026&month=11&ieId=6&day=0", server.find("GET", "api/CashierIEDetail").query);
        category.finish();

        // 明细: the days and their lines; an income line and a transfer line open their details
        tab(journal, R.id.tabLayout, "明细");
        // Fragment index 1 is the 明细 page, although it sits second in the tab strip.
        View details = page(journal, 1);
        details.findViewById(R.id.left).performClick();
        month(11);
        assertEquals("year=2026&month=11&day=0", server.find("GET", "api/CashierDetail").query);
        // After a month is tapped, the picker dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("300.00", text(details, R.id.inCome));
        ListView days = (ListView) details.findViewById(R.id.listView);
        View day = row(days, 0);
        assertEquals("11月05日", text(day, R.id.date));
        ListView lines = (ListView) day.findViewById(R.id.cashListView);
        // Rows are built fresh from the adapter, so this click reaches the listener the adapter
        // put on R.id.all, not an on-screen child.
        row(lines, 0).findViewById(R.id.all).performClick();
        DetailInformationActivity info = next(journal);
        Map<String, String> asked = form(server.find("POST", "Journal/Info").body);
        // The info request carries the line's JType 1010 and CreatedDate, which together identify
        // the entry.
        assertEquals("1010", asked.get("J_Type"));
        assertEquals("2026-11-05 10:00:00", asked.get("CreatedDate"));
        assertEquals("销售收入", text(info, R.id.IE_TypeName));
        assertEquals("200.00", text(info, R.id.number));
        info.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pub_dialog_ok).performClick();
        AppRun.run(500);
        Map<String, String> gone = form(server.find("POST", "Journal/Delete").body);
        // The delete form sends the amount as a double (200.0), while the screen shows 200.00.
        assertEquals("2026-11-05", gone.get("CD_Date"));
        assertEquals("200.0", gone.get("Income"));
        assertTrue(info.isFinishing());

        row(lines, 1).findViewById(R.id.all).performClick();
        DetailOtherInformationActivity transfer = next(journal);
        assertEquals("2026-11-05 11:00:00", form(server.find("POST", "api/CashierTransferInfo").body).get("CreatedDate"));
        assertEquals("工行", text(transfer, R.id.in_account));
        // The GET for the info has already been answered; the DELETE goes to the same path, so the
        // answer is rewritten to a plain State 0 before the delete.
        AppRun.answer(data, "api/CashierTransferInfo", "{\"State\":0,\"Msg\":\"\"}");
        transfer.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pub_dialog_ok).performClick();
        AppRun.run(500);
        // The DELETE body uses lower-case createdDate, unlike the POST's CreatedDate.
        assertEquals("2026-11-05 11:00:00", form(server.find("DELETE", "api/CashierTransferInfo").body).get("createdDate"));
        assertTrue(transfer.isFinishing());

        // the curve of the year; a month tapped there reloads the journal at that month
        journal.findViewById(R.id.lingChart).performClick();
        InComeExpenditureCurveActivity curve = next(journal);
        // The curve query carries only the year.
        assertEquals("year=" + now.getYear(), server.find("GET", "api/CashierBalanceChart").query);
        ListView months = (ListView) curve.findViewById(R.id.listView);
        // Row 0 is the chart entry with Month 0, shown as 年初.
        assertEquals("年初", text(row(months, 0), R.id.year));
        // its year picker (the screen's own R.id.year, not a row's) opens on this year
        ViewGroup screen = (ViewGroup) curve.findViewById(R.id.yearText).getParent();
        // Rows also hold views with R.id.year, so only the direct children of the screen's own
        // container are scanned.
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.year) {
                screen.getChildAt(i).performClick();
            }
        }
        AppRun.run(100);
        // Same layout as the date window in day(): child 2 of the first child is the confirm
        // button, tapped here without turning any wheel.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        AppRun.run(300);
        assertEquals("year=" + now.getYear(), server.find("GET", "api/CashierBalanceChart").query);
        // Row 2 is the Month 2 entry, so the journal is asked to reload at February.
        tapRow(months, 2);
        assertTrue(curve.isFinishing());
        AppRun.run(300);
        AppRun.run(500);
        // Both the label and the detail and balance queries move to month 2 once the curve screen
        // has finished.
        assertEquals("2026年02月", text(journal, R.id.monthTV));
        assertEquals("year=2026&month=2&day=0", server.find("GET", "api/CashierDetail").query);
        assertEquals("year=2026&month=2&day=0", server.find("GET", "api/CashierBalance").query);
    }

    @Test
    public void balancesUnderADecimalCommaLanguage() throws Exception {
        Locale old = Locale.getDefault();
        // Germany writes decimals with a comma; the same strings as in the default run prove the
        // amounts are not formatted by the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            View balance = page(journal(), 0);
            assertEquals("1,500.50", text(balance, R.id.allNumber));
            assertEquals("500.50", text(balance, R.id.cashNum));
            assertEquals("1,000.00", text(balance, R.id.bankNum));
        } finally {
            // Restoring in finally keeps the changed locale from reaching later tests even when an
            // assertion fails.
            Locale.setDefault(old);
        }
    }

    @Test
    public void recordIncomeExpenseAndTransferAndEditAnEntry() throws Exception {
        CashJournalActivity journal = journal();
        // CurrentDate is the date the record screen fills in, 2026-11-20, asked for with the first
        // account's cdAccount=1.
        AppRun.answer(data, "api/CashierDate", "{\"StartDate\":\"2026-01-01\",\"CurrentDate\":\"2026-11-20\"}");
        AppRun.answer(data, "api/OppositeParty", "[{\"Name\":\"客户\",\"Entries\":[{\"AAEID\":1,\"AAName\":\"甲公司\"},{\"AAEID\":2,\"AAName\":\"乙公司\"}]},"
                + "{\"Name\":\"供应商\",\"Entries\":[{\"AAEID\":3,\"AAName\":\"丙公司\"},{\"AAEID\":4,\"AAName\":\"丁公司\"}]}]");
        // The first save is answered with a refusal, so its message should appear as a toast and
        // the form should stay usable.
        AppRun.answer(data, "Journal/SaveV2", "{\"succeed\":false,\"msg\":\"该期间已结账\"}");
        AppRun.answer(data, "api/CashierTransfer", "{\"State\":0}");
        // No 03 is the code the add-category screen will show for a new category.
        AppRun.answer(data, "api/CashierIEType", "{\"No\":\"03\"}");
        AppRun.answer(data, "IEType/SubmitIEType", "{\"succeed\":true}");
        // The start control on the balance page opens the record screen.
        page(journal, 0).findViewById(R.id.start).performClick();
        RecordActivity record = next(journal);
        assertEquals("cdAccount=1", server.find("GET", "api/CashierDate").query);

        // an expense: the first account, the date it asks for, a category from the grid; an empty or zero amount is refused
        tab(record, R.id.record_tabLayout, "支出");
        View expense = recordPage(record, 1);
        assertEquals("现金", text(expense, R.id.record_income_select_account_content));
        assertEquals("2026-11-20", text(expense, R.id.record_income_time));
        // Grid position 1 among the expense categories is 差旅费, Subkey 9, which is saved as IE_Type
        // 9.
        grid(expense, 1);
        assertEquals("差旅费", text(expense, R.id.record_income_class_type));
        AppRun.type((TextView) expense.findViewById(R.id.record_desription), "出差");
        // The save-and-add button stays disabled until a key is pressed on the number keyboard.
        assertFalse(expense.findViewById(R.id.record_income_save_add).isEnabled());
        // A lone 0 enables the button but is refused by the click with 请输入金额, and no save is
        // posted.
        keys(record, "0");
        expense.findViewById(R.id.record_income_save_add).performClick();
        AppRun.run(300);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("POST", "Journal/SaveV2"));
        // '<' deletes the 0 before 35.8 is typed, so the amount becomes 35.8.
        keys(record, "<35.8");
        expense.findViewById(R.id.record_income_save_add).performClick();
        AppRun.run(500);
        assertEquals("该期间已结账", ShadowToast.getTextOfLatestToast());
        // After the refused save the button is enabled again, so the same form can be sent once
        // the answer is swapped.
        assertTrue(expense.findViewById(R.id.record_income_save_add).isEnabled());
        AppRun.answer(data, "Journal/SaveV2", "{\"succeed\":true}");
        expense.findViewById(R.id.record_income_save_add).performClick();
        AppRun.run(500);
        Map<String, String> saved = form(server.find("POST", "Journal/SaveV2").body);
        // EditType 0 marks a new entry; Income 0 and Expenditure 35.8 mark an expense on account
        // 1.
        assertEquals("1010/1/2026-11-20/出差/9/0/35.8/0", saved.get("J_Type") + "/" + saved.get("CD_Account") + "/" + saved.get("CD_Date")
                + "/" + saved.get("Desription") + "/" + saved.get("IE_Type") + "/" + saved.get("Income") + "/" + saved.get("Expenditure")
                + "/" + saved.get("EditType"));
        // Save-and-add clears the amount and keeps the screen open for the next entry.
        assertEquals("", text(expense, R.id.record_income_input));

        // a transfer: the same account on both sides is refused
        tab(record, R.id.record_tabLayout, "内部转账");
        View transfer = recordPage(record, 2);
        transfer.findViewById(R.id.record_out_view).performClick();
        // Row 0 of the account window is 现金; picking it on both sides is refused, and the in side
        // is cleared.
        pick(R.id.record_account_bank_listview, 0);
        transfer.findViewById(R.id.record_in_view).performClick();
        pick(R.id.record_account_bank_listview, 0);
        assertEquals("转入与转出账户不能相同", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(transfer, R.id.record_in_view));
        transfer.findViewById(R.id.record_in_view).performClick();
        // Row 2 is 工行, AcId 3, which becomes CD_ACCOUNT_IN.
        pick(R.id.record_account_bank_listview, 2);
        assertEquals("工行", text(transfer, R.id.record_in_view));
        AppRun.type((TextView) transfer.findViewById(R.id.record_desription), "存现");
        keys(record, "500");
        transfer.findViewById(R.id.record_income_save_add).performClick();
        AppRun.run(500);
        // Transfers are posted as JSON wrapping a TransferModel, not as a form, and the amount
        // goes out as the string 500.
        JSONObject moved = new JSONObject(server.find("POST", "api/CashierTransfer").body).getJSONObject("TransferModel");
        assertEquals("1/3/500/2026-11-20/存现", moved.getInt("CD_ACCOUNT") + "/" + moved.getInt("CD_ACCOUNT_IN") + "/"
                + moved.getString("EXPENDITURE") + "/" + moved.getString("CD_DATE") + "/" + moved.getString("DESCRIPTION"));

        // an income: account, date, a new category, counter-party and method from their windows, the amount on the keyboard
        tab(record, R.id.record_tabLayout, "收入");
        View income = recordPage(record, 0);
        income.findViewById(R.id.record_income_account_rl).performClick();
        // Row 1 is 备用金, so the income is saved with CD_Account 2.
        pick(R.id.record_account_bank_listview, 1);
        assertEquals("备用金", text(income, R.id.record_income_select_account_content));
        income.findViewById(R.id.record_income_time_rl).performClick();
        AppRun.run(100);
        // Sets the day wheel to 8 of the month the date window opened on, giving 2026-11-08.
        day(8);
        assertEquals("2026-11-08", text(income, R.id.record_income_time));
        // The category list is rewritten ahead of the add, so the reload after saving finds 利息收入
        // with SUBKEY 7.
        AppRun.answer(data, "IEType/GetIETypeList", "{\"succeed\":true,\"result\":[{\"total\":3,\"rows\":["
                + "{\"SUBKEY\":\"5\",\"VALUE1\":\"01\",\"VALUE2\":\"销售收入\"},{\"SUBKEY\":\"6\",\"VALUE1\":\"02\",\"VALUE2\":\"其他收入\"},"
                + "{\"SUBKEY\":\"7\",\"VALUE1\":\"03\",\"VALUE2\":\"利息收入\"}]},{\"total\":0,\"rows\":[]}]}");
        // Position 2 is past the two income categories, and the tap asks CashierIEType for type
        // 10050 (the income MAINKEY) and opens the add-category screen.
        grid(income, 2);
        assertEquals("type=10050", server.find("GET", "api/CashierIEType").query);
        CashAddTypeActivity added = next(record);
        assertEquals("03", text(added, R.id.code));
        AppRun.type((TextView) added.findViewById(R.id.name), "利息收入");
        added.findViewById(R.id.save).performClick();
        AppRun.run(500);
        Map<String, String> type = form(server.find("POST", "IEType/SubmitIEType").body);
        // A new category is sent with Value1 from the server's No, the name typed, MainKey 10050
        // and EditType 0.
        assertEquals("03/利息收入/10050/0", type.get("Value1") + "/" + type.get("Value2") + "/" + type.get("MainKey") + "/" + type.get("EditType"));
        assertTrue(added.isFinishing());
        AppRun.run(300);
        AppRun.run(500);
        // After the add screen finishes, the new category is the one selected, and it is saved as
        // IE_Type 7.
        assertEquals("利息收入", text(income, R.id.record_income_class_type));
        income.findViewById(R.id.record_income_unit_img).performClick();
        // Class row 1 is 供应商 and its entry row 1 is 丁公司 (AAEID 4); the name itself is what is
        // posted as OPPOSITE_PARTY.
        pick(R.id.record_unit_class1, 1);
        pick(R.id.record_unit_class2, 1);
        assertEquals("丁公司", text(income, R.id.record_income_unit_input));
        income.findViewById(R.id.record_income_method_btn).performClick();
        // Method row 1 shows 银行 and is posted as PAYMENT_METHOD 2.
        pick(R.id.record_method_listview, 1);
        assertEquals("银行", text(income, R.id.record_income_method_btn));
        AppRun.type((TextView) income.findViewById(R.id.record_desription), "利息");
        keys(record, "1280.5");
        // The amount field groups thousands as it is typed: 1280.5 shows as 1,280.5, yet 1280.5 is
        // posted.
        assertEquals("1,280.5", text(income, R.id.record_income_input));
        // Plain save, unlike save-and-add, finishes the record screen, and the journal then
        // reloads at the entry's month.
        income.findViewById(R.id.record_income_save).performClick();
        AppRun.run(500);
        saved = form(server.find("POST", "Journal/SaveV2").body);
        assertEquals("1010/2/2026-11-08/利息/7/1280.5/0/丁公司/2/0", saved.get("J_Type") + "/" + saved.get("CD_Account") + "/"
                + saved.get("CD_Date") + "/" + saved.get("Desription") + "/" + saved.get("IE_Type") + "/" + saved.get("Income") + "/"
                + saved.get("Expenditure") + "/" + saved.get("OPPOSITE_PARTY") + "/" + saved.get("PAYMENT_METHOD") + "/" + saved.get("EditType"));
        assertTrue(record.isFinishing());
        AppRun.run(300);
        AppRun.run(500);
        assertEquals("2026年11月", text(journal, R.id.monthTV));
        assertEquals("year=2026&month=11&day=0", server.find("GET", "api/CashierBalance").query);

        // editing an entry from its detail screen saves it with its old values
        tab(journal, R.id.tabLayout, "明细");
        // First line of the first day: the 收货款 income that Journal/Info describes.
        ListView lines = (ListView) row((ListView) page(journal, 1).findViewById(R.id.listView), 0).findViewById(R.id.cashListView);
        row(lines, 0).findViewById(R.id.all).performClick();
        DetailInformationActivity info = next(journal);
        // findOrAdd opens the record screen filled from the detail's values.
        info.findViewById(R.id.findOrAdd).performClick();
        RecordActivity edit = next(info);
        View entry = recordPage(edit, 0);
        assertEquals("现金", text(entry, R.id.record_income_select_account_content));
        assertEquals("200.00", text(entry, R.id.record_income_input));
        AppRun.type((TextView) entry.findViewById(R.id.record_desription), "收货款二");
        entry.findViewById(R.id.record_income_time_rl).performClick();
        AppRun.run(100);
        day(8);
        entry.findViewById(R.id.record_income_save).performClick();
        AppRun.run(500);
        saved = form(server.find("POST", "Journal/SaveV2").body);
        // An edit is EditType 1 and carries the entry's old date, line number, creation time,
        // amounts, J_Type and account from Journal/Info; the old amounts are doubles (200.0), the
        // new one keeps 200.00.
        assertEquals("1/收货款二/5/200.00/1/2026-11-05/1/2026-11-05 10:00:00/200.0/0.0/1010/1", saved.get("CD_Account") + "/"
                + saved.get("Desription") + "/" + saved.get("IE_Type") + "/" + saved.get("Income") + "/" + saved.get("EditType") + "/"
                + saved.get("OldCD_DATE") + "/" + saved.get("OldLineSn") + "/" + saved.get("OldCreatedDate") + "/" + saved.get("OldIncome")
                + "/" + saved.get("OldExpenditure") + "/" + saved.get("OldJ_Type") + "/" + saved.get("OldCD_ACCOUNT"));
        assertTrue(edit.isFinishing());
        // back on its detail screen, 删除 deletes the entry under its new date
        assertEquals("2026-11-08", saved.get("CD_Date"));
        AppRun.run(500);
        // The detail screen now targets the new date, so the delete carries 2026-11-08 with the
        // original creation time.
        info.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pub_dialog_ok).performClick();
        AppRun.run(500);
        Map<String, String> gone = form(server.find("POST", "Journal/Delete").body);
        assertEquals("1010/1/2026-11-08/2026-11-05 10:00:00", gone.get("J_Type") + "/" + gone.get("CD_Account") + "/" + gone.get("CD_Date")
                + "/" + gone.get("CreatedDate"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void cashAndBankAccountsAndIncomeExpenseCategories() throws Exception {
        CashJournalActivity journal = journal();
        // Two leaf subjects with AsubId 11 and 12; the id of the one picked is what gets saved as
        // Asub.
        String subjects = "[{\"AsubId\":11,\"AsubCode\":1001,\"AsubName\":\"库存现金\",\"AsubFullName\":\"库存现金\",\"IsLeafNode\":true},"
                + "{\"AsubId\":12,\"AsubCode\":1002,\"AsubName\":\"银行存款\",\"AsubFullName\":\"银行存款\",\"IsLeafNode\":true}]";
        AppRun.answer(data, "Voucher/GetAccountSetVoucherDetail", "{\"AsubItems\":" + subjects + "}");
        AppRun.answer(data, "api/Currency", "[{\"Id\":1,\"Code\":\"RMB\",\"Name\":\"人民币\",\"RateDecimal\":\"1\"},"
                + "{\"Id\":2,\"Code\":\"USD\",\"Name\":\"美元\",\"RateDecimal\":\"7.1\"}]");
        AppRun.answer(data, "CDAccount/Submit", "{\"succeed\":true}");
        AppRun.answer(data, "CDAccount/Delete", "{\"succeed\":true}");
        AppRun.answer(data, "CDAccount/Item", "{\"result\":{\"Ac_No\":\"2001\",\"Ac_Name\":\"工行\",\"CurrencyName\":\"人民币\","
                + "\"Bank_Account\":\"6222\",\"AsubName\":\"银行存款\",\"InitAmount\":600,\"Currency\":1}}");
        // Kept to restore the account list after api/CDAccount is briefly answered with a next
        // number, because the app reloads that list after each save.
        String list = new String(Files.readAllBytes(new File(data, "api/CDAccount.json").toPath()), StandardCharsets.UTF_8);

        // 账户管理: the cash and the bank accounts
        journal.findViewById(R.id.more).performClick();
        // R.id.oneMethod in the more menu opens account management.
        popup(R.id.oneMethod);
        AccountManagerActivity accounts = next(journal);
        ListView cash = (ListView) accounts.findViewById(R.id.cashListView);
        assertEquals(2, cash.getAdapter().getCount());
        assertEquals("2001 工行", text(row((ListView) accounts.findViewById(R.id.bankListView), 0), R.id.name));

        // a cash account: the next number, a currency and a subject picked; an empty name is refused
        AppRun.answer(data, "api/CDAccount", "{\"No\":\"1003\"}");
        accounts.findViewById(R.id.add).performClick();
        popup(R.id.oneMethod);
        assertEquals("type=1010", server.find("GET", "api/CDAccount").query);
        AddNewCashAccountActivity added = next(accounts);
        assertEquals("1003", text(added, R.id.ac_No));
        // Saving with no name is refused with 请输入名称.
        added.findViewById(R.id.save).performClick();
        AppRun.run(200);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        added.findViewById(R.id.nextImgOneR).performClick();
        CurrencyActivity currency = next(added);
        // Row 1 is 美元 with Id 2, saved as Currency 2.
        tapRow((ListView) currency.findViewById(R.id.listView), 1);
        AppRun.run(300);
        assertEquals("美元", text(added, R.id.currencyName));
        // SelectAsubActivity reads its own preferences, where the account screen (through SpUtils) keeps the subjects
        assertNotNull(server.find("POST", "Voucher/GetAccountSetVoucherDetail"));
        RuntimeEnvironment.getApplication().getSharedPreferences("lemonNewsSpName", 0).edit().putString("AsubItems", subjects).commit();
        added.findViewById(R.id.nextImgTwoR).performClick();
        SelectAsubActivity subject = next(added);
        // Fragment 1 of the subject picker holds the list; row 0 is 库存现金, AsubId 11.
        tapRow((ListView) subject.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listView), 0);
        AppRun.run(300);
        assertEquals("库存现金", text(added, R.id.accounting_subject));
        AppRun.type((TextView) added.findViewById(R.id.ac_name), "零用金");
        AppRun.type((TextView) added.findViewById(R.id.InitAmount), "50");
        AppRun.answer(data, "api/CDAccount", list);
        added.findViewById(R.id.save).performClick();
        AppRun.run(500);
        // Type 1010, number 1003, currency 2, opening 50, subject 11, EditType 0 for a new
        // account.
        assertEquals("1010/1003/零用金/2/50/11/0", submitted());
        AppRun.run(300);
        AppRun.run(500);

        // a bank account
        AppRun.answer(data, "api/CDAccount", "{\"No\":\"2002\"}");
        accounts.findViewById(R.id.add).performClick();
        // twoMethod picks a bank account, so the number lookup uses type=1020.
        popup(R.id.twoMethod);
        assertEquals("type=1020", server.find("GET", "api/CDAccount").query);
        AddNewBankAccountActivity bank = next(accounts);
        AppRun.answer(data, "api/CDAccount", list);
        AppRun.type((TextView) bank.findViewById(R.id.ac_name), "招行");
        AppRun.type((TextView) bank.findViewById(R.id.bank_name), "6225");
        bank.findViewById(R.id.save).performClick();
        AppRun.run(500);
        // Nothing picked leaves currency 1 and subject empty; an empty opening amount goes out as
        // 0, and the bank_name field is posted as Bank_Account.
        assertEquals("1020/2002/招行/1/0//0", submitted());
        assertEquals("6225", form(server.find("POST", "CDAccount/Submit").body).get("Bank_Account"));
        AppRun.run(300);
        AppRun.run(500);

        // edit an account with what it holds, then delete another
        tapRow((ListView) accounts.findViewById(R.id.bankListView), 0);
        EditCashAccountActivity edit = next(accounts);
        // Opening a bank row posts its type 1020 and AcId 3 to fetch the account's full record.
        assertEquals("1020/3", form(server.find("POST", "CDAccount/Item").body).get("Type") + "/" + form(server.find("POST", "CDAccount/Item").body).get("AcId"));
        assertEquals("6222", text(edit, R.id.bank_name));
        AppRun.type((TextView) edit.findViewById(R.id.ac_name), "工行基本户");
        edit.findViewById(R.id.save).performClick();
        AppRun.run(500);
        // The edit keeps number 2001, currency 1, opening 600 (sent as 600.0) and subject 12, with
        // EditType 1 and Ac_Id 3.
        assertEquals("1020/2001/工行基本户/1/600.0/12/1", submitted());
        assertEquals("3", form(server.find("POST", "CDAccount/Submit").body).get("Ac_Id"));
        AppRun.run(300);
        // Cash row 1 is 备用金; in this flow its delete is posted at once with AcId 2 and no confirm
        // dialog, then the screen finishes.
        tapRow(cash, 1);
        edit = next(accounts);
        edit.findViewById(R.id.delete).performClick();
        AppRun.run(500);
        assertEquals("2", form(server.find("POST", "CDAccount/Delete").body).get("AcId"));
        assertTrue(edit.isFinishing());
        accounts.finish();

        // 收支类别设置: both tabs; add, edit and delete a category
        journal.findViewById(R.id.more).performClick();
        popup(R.id.twoMethod);
        CashTypeSettingActivity types = next(journal);
        // Fragment 0 holds income categories and fragment 1 expense ones; rows show code, a space,
        // then name.
        View incomes = types.getSupportFragmentManager().getFragments().get(0).getView();
        View expenses = types.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("02 其他收入", text(row((ListView) incomes.findViewById(R.id.listView), 1), R.id.name));
        assertEquals("01 办公费", text(row((ListView) expenses.findViewById(R.id.listView), 0), R.id.name));
        AppRun.answer(data, "api/CashierIEType", "{\"No\":\"03\"}");
        AppRun.answer(data, "IEType/SubmitIEType", "{\"succeed\":true}");
        incomes.findViewById(R.id.addType).performClick();
        AppRun.run(300);
        CashAddTypeActivity add = next(types);
        AppRun.type((TextView) add.findViewById(R.id.name), "利息收入");
        add.findViewById(R.id.save).performClick();
        AppRun.run(500);
        Map<String, String> type = form(server.find("POST", "IEType/SubmitIEType").body);
        assertEquals("03/利息收入/10050/0", type.get("Value1") + "/" + type.get("Value2") + "/" + type.get("MainKey") + "/" + type.get("EditType"));
        // Row 1 is 其他收入; the rename keeps code 02 and sends EditType 1 with SubKey 6.
        tapRow((ListView) incomes.findViewById(R.id.listView), 1);
        CashEditTypeActivity rename = next(types);
        assertEquals("其他收入", text(rename, R.id.name));
        AppRun.type((TextView) rename.findViewById(R.id.name), "营业外收入");
        rename.findViewById(R.id.save).performClick();
        AppRun.run(500);
        type = form(server.find("POST", "IEType/SubmitIEType").body);
        assertEquals("02/营业外收入/10050/1/6", type.get("Value1") + "/" + type.get("Value2") + "/" + type.get("MainKey") + "/"
                + type.get("EditType") + "/" + type.get("SubKey"));
        assertTrue(rename.isFinishing());

        // The DELETE on api/CashierIEType needs its own answer, replacing the No answer the add
        // used.
        AppRun.answer(data, "api/CashierIEType", "{\"succeed\":true}");
        tab(types, R.id.history_tabLayout, "支出");
        types.findViewById(R.id.edit).performClick();
        AppRun.run(100);
        types.findViewById(R.id.select).performClick();
        AppRun.run(100);
        types.findViewById(R.id.delete).performClick();
        AppRun.run(500);
        BackendServer.Recorded deleted = server.find("DELETE", "api/CashierIEType");
        // Select all on the expense tab sends the subkeys 8 and 9 as a JSON array of strings, with
        // the main key in the query.
        assertEquals("[\"8\",\"9\"]", deleted.body);
        assertEquals("ieTypes=10060", deleted.query);
        // Edit visible again means edit mode ended after the delete.
        assertEquals(View.VISIBLE, types.findViewById(R.id.edit).getVisibility());
    }

    /** Type/number/name/currency/opening amount/subject/edit type of the last account saved. */
    private String submitted() throws Exception {
        // Reads the most recent submit, so it must be called right after each save it checks.
        Map<String, String> account = form(server.find("POST", "CDAccount/Submit").body);
        return account.get("Ac_Type") + "/" + account.get("Ac_No") + "/" + account.get("Ac_Name") + "/" + account.get("Currency") + "/"
                + account.get("InitAmount") + "/" + account.get("Asub") + "/" + account.get("EditType");
    }

    /** The app started logged in, the account set opened from the 记账 tab, then the cash journal as the workbench opens it. */
    private CashJournalActivity journal() throws Exception {
        // A new folder for every call, so each test starts from its own answer files.
        data = folder.newFolder();
        Workbench.agency(data);
        // One account set, AsId 102, with the cash journal on; its id is checked in the
        // preferences after the workbench opens.
        AppRun.answer(data, "odata/AccountSet", "{\"value\":[{\"AsId\":102,\"AsName\":\"乙公司\",\"AccountingStandard\":\"1\","
                + "\"CashJournal\":\"1\",\"CheckNeeded\":\"1\",\"Permission\":10001,\"AsStartYear\":\"2026\",\"AsStartMonth\":\"1\"}]}");
        AppRun.answer(data, "api/CashierPeriod", "[{\"key\":\"12\",\"value\":\"2026年第12期\"},{\"key\":\"11\",\"value\":\"2026年第11期\"},"
                + "{\"key\":\"2\",\"value\":\"2026年第2期\"}]");
        // Totals agree with their parts: cash 400.5 + 100 = 500.5, bank 600 + 400 = 1000, all
        // 1500.5.
        AppRun.answer(data, "api/CashierBalance", "{\"Amount\":1500.5,\"TypeSummaries\":["
                + "{\"JType\":\"1010\",\"Amount\":500.5,\"ACList\":[{\"AC_ID\":\"1\",\"AC_NO\":\"1001\",\"AC_Name\":\"现金\",\"Amount\":400.5},"
                + "{\"AC_ID\":\"2\",\"AC_NO\":\"1002\",\"AC_Name\":\"备用金\",\"Amount\":100}]},"
                + "{\"JType\":\"1020\",\"Amount\":1000,\"ACList\":[{\"AC_ID\":\"3\",\"AC_NO\":\"2001\",\"AC_Name\":\"工行\",\"Amount\":600},"
                + "{\"AC_ID\":\"4\",\"AC_NO\":\"2002\",\"AC_Name\":\"建行\",\"Amount\":400}]}]}");
        // Two days, newest first; lines of Type 0, 2 and 1 give an income, a transfer and an
        // expense, each keyed by account, date and creation time.
        String lines = "{\"Initial\":100,\"Amount\":350,\"Income\":300,\"Expenditure\":50,\"CashierDetailDays\":["
                + "{\"Date\":\"2026-11-05\",\"DateText\":\"11月05日\",\"Income\":200,\"Expenditure\":0,\"CashierDetailLines\":["
                + "{\"Description\":\"收货款\",\"Type\":0,\"Amount\":200,\"JType\":1010,\"CdAccount\":1,\"CdDate\":\"2026-11-05\",\"CreatedDate\":\"2026-11-05 10:00:00\"},"
                + "{\"Description\":\"转到工行\",\"Type\":2,\"Amount\":100,\"JType\":1010,\"CdAccount\":1,\"CdDate\":\"2026-11-05\",\"CreatedDate\":\"2026-11-05 11:00:00\"}]},"
                + "{\"Date\":\"2026-11-02\",\"DateText\":\"11月02日\",\"Income\":100,\"Expenditure\":50,\"CashierDetailLines\":["
                + "{\"Description\":\"买纸\",\"Type\":1,\"Amount\":50,\"JType\":1010,\"CdAccount\":1,\"CdDate\":\"2026-11-02\",\"CreatedDate\":\"2026-11-02 09:00:00\"}]}]}";
        AppRun.answer(data, "api/CashierDetail", lines);
        // The category detail is answered with the same days, so its checks can reuse these lines.
        AppRun.answer(data, "api/CashierIEDetail", lines);
        AppRun.answer(data, "api/CashierIESummary", "{\"Income\":300,\"Expenditure\":100,"
                + "\"IncomeList\":[{\"Subkey\":5,\"IETypeName\":\"销售收入\",\"Value\":200},{\"Subkey\":6,\"IETypeName\":\"其他收入\",\"Value\":100}],"
                + "\"ExpenditureList\":[{\"Subkey\":8,\"IETypeName\":\"办公费\",\"Value\":60},{\"Subkey\":9,\"IETypeName\":\"差旅费\",\"Value\":40}]}");
        AppRun.answer(data, "api/CDAccount", "[{\"AcId\":1,\"AcType\":1010,\"AcNo\":\"1001\",\"AcName\":\"现金\",\"Currency\":1,\"Amount\":400.5},"
                + "{\"AcId\":2,\"AcType\":1010,\"AcNo\":\"1002\",\"AcName\":\"备用金\",\"Currency\":1,\"Amount\":100},"
                + "{\"AcId\":3,\"AcType\":1020,\"AcNo\":\"2001\",\"AcName\":\"工行\",\"BankAccount\":\"6222\",\"Currency\":1,\"Amount\":600,\"Asub\":12}]");
        // The first result holds the incomes (MAINKEY 10050) and the second the expenses (10060);
        // SUBKEY is the id sent back when saving or deleting.
        AppRun.answer(data, "IEType/GetIETypeList", "{\"succeed\":true,\"result\":[{\"total\":2,\"rows\":["
                + "{\"MAINKEY\":\"10050\",\"SUBKEY\":\"5\",\"VALUE1\":\"01\",\"VALUE2\":\"销售收入\"},{\"MAINKEY\":\"10050\",\"SUBKEY\":\"6\",\"VALUE1\":\"02\",\"VALUE2\":\"其他收入\"}]},"
                + "{\"total\":2,\"rows\":[{\"MAINKEY\":\"10060\",\"SUBKEY\":\"8\",\"VALUE1\":\"01\",\"VALUE2\":\"办公费\"},"
                + "{\"MAINKEY\":\"10060\",\"SUBKEY\":\"9\",\"VALUE1\":\"02\",\"VALUE2\":\"差旅费\"}]}]}");
        AppRun.answer(data, "Journal/Info", "{\"result\":{\"J_Type\":\"1010\",\"CD_Account\":\"1\",\"CD_AccountName\":\"现金\",\"IE_Type\":\"5\","
                + "\"IE_TypeName\":\"销售收入\",\"Income\":200,\"Expenditure\":0,\"Desription\":\"收货款\",\"CdDateText\":\"2026-11-05\","
                + "\"CreatedDate\":\"2026-11-05 10:00:00\",\"Line_Sn\":\"1\",\"OPPOSITE_PARTY\":\"甲公司\",\"OppositePartyText\":\"甲公司\","
                + "\"PAYMENT_METHOD\":\"2\",\"PaymentMethodText\":\"转账\",\"RECEIPT_NO\":\"\"}}");
        AppRun.answer(data, "Journal/Delete", "{\"succeed\":true}");
        AppRun.answer(data, "api/CashierTransferInfo", "{\"Obj\":{\"CD_ACCOUNT\":1,\"CD_ACCOUNT_NAME\":\"现金\",\"CD_ACCOUNT_IN\":3,"
                + "\"CD_ACCOUNT_IN_NAME\":\"工行\",\"EXPENDITURE\":100,\"DESCRIPTION\":\"转到工行\",\"CD_DATE_TEXT\":\"2026-11-05\","
                + "\"CREATED_DATE_TXT\":\"2026-11-05 11:00:00\"}}");
        AppRun.answer(data, "api/CashierBalanceChart", "[{\"Year\":2026,\"Month\":0,\"Amount\":1000},"
                + "{\"Year\":2026,\"Month\":1,\"Income\":300,\"Expenditure\":100,\"Amount\":1200},"
                + "{\"Year\":2026,\"Month\":2,\"Income\":50,\"Expenditure\":20,\"Amount\":1230}]");
        // The server starts after the answers are written, yet answers rewritten later still reach
        // it, as the tests rely on.
        server = AppRun.backend(data);
        Activity more = Workbench.open();
        // The workbench must have stored the account set's id before the journal is opened with
        // it.
        assertEquals(102, com.lemon.accountagent.util.SpUtils.getInt("AsId", 0));
        CashJournalActivity journal = AppRun.open(CashJournalActivity.class,
                new Intent(more, CashJournalActivity.class).putExtra("type", 1).putExtra("acc_id", 102));
        // Run long enough that the first balance, detail and summary loads are already recorded
        // when the tests check them.
        AppRun.run(1000);
        return journal;
    }

    private static View page(CashJournalActivity journal, int index) {
        // Relies on the fragment manager's order: 0 is 结余, 1 is 明细, 2 is 收支.
        Fragment fragment = journal.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    private static View recordPage(RecordActivity record, int index) {
        // Order follows the record screen's fragments: 0 income, 1 expense, 2 transfer.
        return record.getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void tab(Activity activity, int strip, String title) {
        // The strip's first child holds one view per tab; contentEquals also matches styled
        // CharSequence text, and a title with no match clicks nothing.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(strip)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                tabs.getChildAt(i).performClick();
            }
        }
        AppRun.run(200);
    }

    /** Taps a month in the open month picker (its first year). */
    private static void month(int month) {
        ListView years = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Months are laid out from December down, so the cell index is 12 - month: November is
        // child 1, December child 0.
        View cell = ((ViewGroup) row(years, 0).findViewById(R.id.layout)).getChildAt(12 - month);
        (cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(0) : cell).performClick();
        AppRun.run(500);
    }

    /** Taps a category in the record screen's grid. */
    private static void grid(View page, int position) {
        GridView grid = (GridView) page.findViewById(R.id.income_gridview);
        // The item view comes fresh from the adapter with no convertView; the position doubles as
        // the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        AppRun.run(500);
    }

    /** Taps an item of the menu that popped up last. */
    private static void popup(int item) {
        AppRun.run(100);
        // The latest popup of the application is the menu just opened; a stale popup would take
        // the tap if none opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        AppRun.run(500);
    }

    /** Taps a row of a list in the window that popped up last. */
    private static void pick(int list, int position) {
        AppRun.run(100);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Guards against tapping a window that was already dismissed.
        assertTrue(window.isShowing());
        tapRow((ListView) window.getContentView().findViewById(list), position);
    }

    /** Turns the day wheel of the date window on top, then taps 确定. */
    private static void day(int day) {
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the window's root holds the wheels; index 2 is the day.
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        AppRun.run(200);
    }

    /** Presses the keys of the record screen's number keyboard ('<' is 删除). */
    private static void keys(Activity record, String keys) {
        KeyboardView keyboard = (KeyboardView) record.findViewById(R.id.keyboard_view);
        assertTrue(keyboard.isShown());
        for (char c : keys.toCharArray()) {
            // Other characters are matched by their char code, e.g. '5' is 53; any key whose first
            // code matches is pressed, so a repeated code presses each such key.
            int code = c == '<' ? Keyboard.KEYCODE_DELETE : c;
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (key.codes[0] == code) {
                    // Touches land at the key's centre, offset by the view's padding, since key
                    // coordinates are relative to its content.
                    float x = keyboard.getPaddingLeft() + key.x + key.width / 2f;
                    float y = keyboard.getPaddingTop() + key.y + key.height / 2f;
                    long t = SystemClock.uptimeMillis();
                    keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    // Down and up at the same point 40 ms apart make a tap, not a long press or a
                    // drag.
                    keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
                    AppRun.run(50);
                }
            }
        }
    }

    private static View row(ListView list, int position) {
        // Builds a new row view from the adapter each time, so texts come from the data even for
        // rows scrolled off or never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        AppRun.run(300);
    }

    private static <T extends Activity> T next(Activity from) {
        // The type is inferred from the assignment; the wrong activity class fails there with a
        // cast error.
        T screen = AppRun.next(from);
        AppRun.run(500);
        return screen;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching the whole decor view also finds views inside fragments and the toolbar.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String pair : body.split("&")) {
            // Splitting only at the first '=' keeps any later '=' in the value; a pair with no '='
            // maps to an empty string, and URLDecoder turns '+' into a space.
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return values;
    }
}
