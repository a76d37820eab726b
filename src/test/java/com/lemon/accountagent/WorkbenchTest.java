/*
 * A Robolectric test that opens account set 乙公司 from the 記账 tab and taps each item of its
 * workbench, checking which screen each item starts. The agency answers come from
 * Workbench.agency, and the account-set answer is then written again with set 102 only. The
 * subscription answer starts as an invalid "trial", under which the 资金 and 发票 items refuse with a
 * dialog. Once that answer is rewritten to a valid "vip", with the same server still running, both
 * items open their screens.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.accvoucher.CheckVouchersActivity;
import com.lemon.accountagent.accvoucher.VoucherNewActivity;
import com.lemon.accountagent.accvoucher.VoucherTemplateActivity;
import com.lemon.accountagent.cash.view.activity.CashJournalActivity;
import com.lemon.accountagent.cash.view.activity.CurrencyActivity;
import com.lemon.accountagent.checkout.view.AccCheckoutActivity;
import com.lemon.accountagent.financialfamily.FinancialFamilyActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.report.accountBalanceSheet.view.AccountBalanceSheetActivity;
import com.lemon.accountagent.report.assistingAccount.view.AssistingAccountingActivity;
import com.lemon.accountagent.report.balanceSheet.view.activity.BalanceSheetActivity;
import com.lemon.accountagent.report.cashFlowSheet.CashFlowSheetActivity;
import com.lemon.accountagent.report.detailAccount.view.DetailAccountActivity;
import com.lemon.accountagent.report.profitStatement.view.ProfitStatementActivity;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.checkprogram.CheckBalanceSheetActivity;
import com.lemon.checkprogram.CheckProgramDetailAccountActivity;
import com.lemon.invoice.InvoiceManagerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The job "open the workbench's items": an account set opened from the 记账 tab, then each item of its workbench. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set in the test before the app starts; stop() needs it.
     */
    private BackendServer server;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void eachItemOpensItsScreenOrTheCodesRefusal() throws Exception {
        File data = folder.newFolder();
        Workbench.agency(data);
        // Replaces agency's two-set answer with set 102 alone, including its cash journal, check
        // and permission fields.
        AppRun.answer(data, "odata/AccountSet", "{\"value\":[{\"AsId\":102,\"AsName\":\"乙公司\",\"AccountingStandard\":\"1\","
                + "\"CashJournal\":\"1\",\"CheckNeeded\":\"1\",\"Permission\":10001,\"AsStartYear\":\"2026\",\"AsStartMonth\":\"1\"}]}");
        // The answer for the 智能财务管家 item, with state 2 for set 102.
        AppRun.answer(data, "api/FinancialFamilyInfo", "{\"code\":1000,\"data\":{\"state\":2,\"asName\":\"乙公司\",\"asId\":\"102\","
                + "\"product\":{\"proD_ID\":\"P1\",\"price\":99},\"buyStartDate\":\"2026-01-01T00:00:00\","
                + "\"buyEndDate\":\"2026-12-31T00:00:00\",\"endDate\":\"2026-12-31T00:00:00\",\"accountStandard\":\"1\"}}");
        // isValid is false here, so the subscription check refuses the 资金 and 发票 items below.
        AppRun.answer(data, "wb/plan/subscription", "{\"statusCode\":true,\"data\":{\"type\":\"trial\","
                + "\"validDate\":\"2026-12-31T00:00:00\",\"isValid\":false}}");
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn3).performClick();
        AppRun.run(1500);
        RecyclerView sets = (RecyclerView) main.findViewById(R.id.lemon_acc_recyclerview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled to position 2 and given time before the row is read.
        sets.scrollToPosition(2);
        AppRun.run(100);
        View row = sets.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("乙公司", ((TextView) row.findViewById(R.id.lemon_acc_item_name)).getText().toString());
        row.performClick();
        Activity more = AppRun.next(main);
        AppRun.run(1000);
        // Opening the row stores its AsId, 102, in SpUtils.
        assertEquals(102, SpUtils.getInt("AsId", 0));
        assertEquals("乙公司", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());

        // Each row gives the grid the item sits in, its name as the adapter lists it, and the
        // screen class it must start; several items open pages in DetailActivity.
        Object[][] items = {
                {R.id.gv_more_chargeacc, "新增凭证", VoucherNewActivity.class},
                {R.id.gv_more_chargeacc, "凭证模板", VoucherTemplateActivity.class},
                {R.id.gv_more_chargeacc, "查看凭证", CheckVouchersActivity.class},
                {R.id.gv_more_chargeacc, "会计电子档案", DetailActivity.class},
                {R.id.gv_more_chargeacc, "期末结账", AccCheckoutActivity.class},
                {R.id.gv_more_audit, "智能财务管家", FinancialFamilyActivity.class},
                {R.id.gv_more_audit, "资产负债表", BalanceSheetActivity.class},
                {R.id.gv_more_audit, "利润表", ProfitStatementActivity.class},
                {R.id.gv_more_audit, "现金流量表", CashFlowSheetActivity.class},
                {R.id.gv_more_audit, "明细账", DetailAccountActivity.class},
                {R.id.gv_more_audit, "科目余额表", AccountBalanceSheetActivity.class},
                {R.id.gv_more_audit, "核算项目明细账", CheckProgramDetailAccountActivity.class},
                {R.id.gv_more_audit, "核算项目余额表", CheckBalanceSheetActivity.class},
                {R.id.gv_more_settings, "科目", DetailActivity.class},
                {R.id.gv_more_settings, "期初", DetailActivity.class},
                {R.id.gv_more_settings, "币别", CurrencyActivity.class},
                {R.id.gv_more_settings, "辅助核算", AssistingAccountingActivity.class},
        };
        for (Object[] item : items) {
            // tap returns null when nothing was started, and the next assert reports that with the
            // item's name.
            Activity screen = Workbench.tap(more, (Integer) item[0], (String) item[1]);
            assertNotNull(item[1] + " opens nothing", screen);
            assertEquals((String) item[1], item[2], screen.getClass());
            // Each opened screen is finished before the next item is tapped.
            screen.finish();
        }

        // without a "vip" subscription the cash journal and invoice management refuse
        for (String item : new String[]{"资金", "发票"}) {
            // Under the trial answer nothing starts; instead a dialog shows text with the item
            // name followed by 管理为专业版账套专属功能.
            assertNull(Workbench.tap(more, R.id.gv_more_chargeacc, item));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppRun.screen(more).contains(item + "管理为专业版账套专属功能"));
            // Dismissed so that the next item's dialog is checked on its own.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The check was sent for set 102, the set opened above.
        assertEquals("productType=aa&serviceId=0&asId=102", server.find("GET", "wb/plan/subscription").query);
        // The server reads the answer file on each request, so this new answer holds for the next
        // checks without a restart.
        AppRun.answer(data, "wb/plan/subscription", "{\"statusCode\":true,\"data\":{\"type\":\"vip\","
                + "\"validDate\":\"2027-12-31T00:00:00\",\"isValid\":true}}");
        assertEquals(CashJournalActivity.class, Workbench.tap(more, R.id.gv_more_chargeacc, "资金").getClass());
        assertEquals(InvoiceManagerActivity.class, Workbench.tap(more, R.id.gv_more_chargeacc, "发票").getClass());
    }
}
