/*
 * Drives the 记账 tab end to end under Robolectric against a local fake backend. bookkeeping() adds
 * the startup replies to a fresh folder, starts the server on it, logs in and switches to the tab.
 * Each test then taps through the real screens, adds replies with AppRun.answer before the step
 * that needs them, and checks what the app sent through server.find. The assertions rely on find
 * returning the latest matching request. open() taps a set row and handles the personal-agency
 * dialog, and stop() shuts the server and resets the install after each test.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.accvoucher.VoucherNewActivity;
import com.lemon.accountagent.accvoucher.VoucherTemplateActivity;
import com.lemon.accountagent.checkout.view.AccCheckoutActivity;
import com.lemon.accountagent.util.SpUtils;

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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs "find and open an account set" and "create, edit and delete an account set", from the 记账 tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountSetTest {
    /**
     * Each test gets its own folder of replies from bookkeeping().
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    /**
     * Set by bookkeeping(); accountSet() and the tests add replies to it, so bookkeeping() must
     * run first.
     */
    private File data;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void filtersFindTheSetsAndEachRowOpensItsOwnSet() throws Exception {
        // IsPersonal 1 and Verified 0: the personal-agency case that the row loop below depends
        // on.
        MainActivity main = bookkeeping(1, 0);
        JSONObject search = body("dz_api/AppAccount/Search");
        // The first search, sent when the tab opens, carries tax type 0 and a page size of 20
        // before any filter is chosen.
        assertEquals(0, search.getInt("UserTaxType"));
        assertEquals(20, search.getInt("PageSize"));
        AppRun.type((TextView) main.findViewById(R.id.lemon_acc_input), "甲公");
        // The wait lets the typed keyword go out in a new search, and find then returns that later
        // request.
        AppRun.run(600);
        assertEquals("甲公", body("dz_api/AppAccount/Search").getString("Keywords"));

        // Row 1 of the tax-type drop-down shows as 一般纳税人 and is sent as UserTaxType 1010.
        pick(main, R.id.lemon_acc_select_text1_ll, 1);
        assertEquals("一般纳税人", ((TextView) main.findViewById(R.id.lemon_acc_select_text1)).getText().toString());
        assertEquals(1010, body("dz_api/AppAccount/Search").getInt("UserTaxType"));
        pick(main, R.id.lemon_acc_select_text2_ll, 1);
        // Row 1 of the period filter opens a dialog with two wheels instead of closing at once.
        Dialog time = ShadowDialog.getLatestDialog();
        wheel((ListView) time.findViewById(R.id.select_time_year), "2024");
        wheel((ListView) time.findViewById(R.id.select_time_month), "03");
        time.findViewById(R.id.select_time_sure).performClick();
        AppRun.run(800);
        // The filters add up: the period search still carries the earlier keyword and tax type.
        // The chosen year and month are sent joined by a hyphen and shown with 年 and 月.
        search = body("dz_api/AppAccount/Search");
        assertEquals("2024-03", search.getString("CurrentAsPeriod"));
        assertEquals("甲公", search.getString("Keywords"));
        assertEquals(1010, search.getInt("UserTaxType"));
        assertEquals("2024年03月", ((TextView) main.findViewById(R.id.lemon_acc_select_text2)).getText().toString());

        // a personal agency confirms each row's dialog and gets that row's set; each code blocks its own items
        String none = "您没有操作权限哦~", closing = "您没有期末结账的权限", as3 = "手机端暂时不支持查看民间非营利组织会计制度";
        // Columns: the row tapped (1-based), the permission code and accounting standard put into
        // the set list, the AsId expected in SpUtils, then for each of items the prompt expected,
        // or null when that item's screen opens. Example: row 2 with code 10003 opens 新增凭证 but
        // shows the no-permission prompt for 凭证模板 and the closing prompt for 期末结账; standard "3"
        // blocks all three items.
        Object[][] sets = {{1, 10008, "1", 101, none, null, null}, {2, 10003, "1", 102, null, none, closing},
                {1, 10006, "1", 101, none, none, closing}, {2, 10001, "3", 102, as3, as3, as3}};
        String[] items = {"新增凭证", "凭证模板", "期末结账"};
        Class<?>[] screens = {VoucherNewActivity.class, VoucherTemplateActivity.class, AccCheckoutActivity.class};
        for (Object[] set : sets) {
            // The code and standard are set on set 102 of the reply before each row is opened,
            // whichever row that is.
            accountSet((Integer) set[1], (String) set[2]);
            Activity more = open(main, (Integer) set[0]);
            // The stored AsId follows the tapped row (row 1 gives 101, row 2 gives 102), even
            // though the set-list reply lists 102 first.
            assertEquals(set[3], SpUtils.getInt("AsId", 0));
            // Checks the Host header that the set list was read with.
            assertEquals("www.ledger.example", server.find("GET", "odata/AccountSet").headers.get("Host"));
            for (int i = 0; i < items.length; i++) {
                Activity screen = Workbench.tap(more, R.id.gv_more_chargeacc, items[i]);
                // null means the item's screen must open and is closed again. Otherwise tap
                // returns no screen, and the prompt stays over the workbench until it is
                // dismissed, so that the next item can be tapped.
                if (set[4 + i] == null) {
                    assertEquals(items[i], screens[i], screen.getClass());
                    screen.finish();
                } else {
                    assertNull(items[i], screen);
                    assertTrue(items[i], AppRun.screen(more).contains((String) set[4 + i]));
                    ShadowDialog.getLatestDialog().dismiss();
                }
            }
            more.finish();
            // Lets the workbench close before the next row is opened from the tab.
            AppRun.run(300);
        }
    }

    @Test
    public void createEditAndDeleteASet() throws Exception {
        // A verified company (IsPersonal 0), so open() finds no conversion dialog.
        MainActivity main = bookkeeping(0, 1);
        // An empty set list makes 新增凭证 lead to the new-set form instead of the voucher screen.
        AppRun.answer(data, "odata/AccountSet", "{\"value\":[]}");
        Activity more = open(main, 1);
        Activity edit = Workbench.tap(more, R.id.gv_more_chargeacc, "新增凭证");
        assertEquals("新建账套", ((TextView) edit.findViewById(R.id.public_title)).getText().toString());
        // The save button starts out not clickable while the form is empty.
        assertFalse(edit.findViewById(R.id.account_edit_btn).isClickable());
        TextView name = (TextView) edit.findViewById(R.id.account_edit_name);
        AppRun.type(name, "丙公司");
        // A save with only a name, and the standard and tax type still unchosen, is refused with
        // the incomplete-name prompt.
        edit.findViewById(R.id.account_edit_btn).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(edit).contains("请输入完整的账套名称"));
        ShadowDialog.getLatestDialog().dismiss();
        // Row 1 of each list shows as 企业会计准则 and 一般纳税人, and both are posted below as "2":
        // AccountingStandard 2 and TaxType "2".
        choose(edit, R.id.account_edit_rule, 1);
        choose(edit, R.id.account_edit_type, 1);
        assertEquals("企业会计准则", ((TextView) edit.findViewById(R.id.account_edit_rule)).getText().toString());
        assertEquals("一般纳税人", ((TextView) edit.findViewById(R.id.account_edit_type)).getText().toString());
        AppRun.type(name, "丙贸易有限公司");
        // The AsId 103 in this reply is what SpUtils must hold after the save.
        AppRun.answer(data, "wb/valveaa_trial_mobile/AccountSet/AccountSetNew", "{\"State\":0,\"Obj\":{\"AsId\":103,"
                + "\"AsName\":\"丙贸易有限公司\",\"AccountingStandard\":\"2\",\"TaxType\":\"2\"}}");
        edit.findViewById(R.id.account_edit_btn).performClick();
        AppRun.run(800);
        BackendServer.Recorded created = server.find("POST", "wb/valveaa_trial_mobile/AccountSet/AccountSetNew");
        // The company id AaId 7 from the startup reply goes out as the query.
        assertEquals("AaCompanyId=7", created.query);
        JSONObject set = new JSONObject(created.body);
        assertEquals("丙贸易有限公司", set.getString("AsName"));
        assertEquals(2, set.getInt("AccountingStandard"));
        assertEquals("2", set.getString("TaxType"));
        assertEquals(103, SpUtils.getInt("AsId", 0));
        Activity done = AppRun.next(edit);
        assertEquals("丙贸易有限公司", ((TextView) done.findViewById(R.id.account_set_new_name)).getText().toString());

        // The refreshed set list puts the new set 103 first, with its start year and month,
        // CheckNeeded and AppAsId; the edit and delete steps below read these back.
        AppRun.answer(data, "odata/AccountSet", "{\"error\":{\"message\":\"\"},\"value\":[{\"AsId\":103,\"AsName\":\"丙贸易有限公司\",\"AccountingStandard\":\"2\","
                + "\"TaxType\":\"2\",\"CashJournal\":\"1\",\"CheckNeeded\":\"0\",\"Permission\":10001,\"AsStartYear\":\"2026\","
                + "\"AsStartMonth\":\"3\",\"AppAsId\":\"A-103\"},{\"AsId\":101,\"AsName\":\"甲公司\",\"AccountingStandard\":\"1\"}]}");
        done.findViewById(R.id.account_set_new_suc_btn).performClick();
        AppRun.run(300);
        Activity workbench = AppRun.next(done);
        AppRun.run(1000);
        assertEquals("丙贸易有限公司", ((TextView) workbench.findViewById(R.id.tv_title)).getText().toString());

        // edit: the start date stays when the server says it can't change; the new name is saved
        AppRun.answer(data, "AccountSet/IsStartDateCanEdit", "{\"State\":1,\"Obj\":false}");
        AppRun.answer(data, "AccountSet/AccountSetEdit", "{\"State\":0,\"Msg\":\"成功\"}");
        workbench.findViewById(R.id.tv_title).performClick();
        AppRun.run(300);
        edit = AppRun.next(workbench);
        AppRun.run(800);
        // The check is posted form-encoded with the open set's id; its reply, State 1 with Obj
        // false, keeps the start month locked.
        assertEquals("asid=103", server.find("POST", "AccountSet/IsStartDateCanEdit").body);
        assertEquals("2026年03月", ((TextView) edit.findViewById(R.id.account_edit_time)).getText().toString());
        edit.findViewById(R.id.account_edit_time).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(edit).contains("才能修改账套启用年月"));
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.type((TextView) edit.findViewById(R.id.account_edit_name), "丙贸易股份有限公司");
        // Counts the set-list reads so far; the save must add exactly one more.
        long reads = server.requests().stream().filter(r -> r.path.equals("odata/AccountSet")).count();
        edit.findViewById(R.id.account_edit_btn).performClick();
        AppRun.run(800);
        set = body("AccountSet/AccountSetEdit");
        assertEquals(103, set.getInt("AsId"));
        assertEquals("丙贸易股份有限公司", set.getString("AsName"));
        // CheckNeeded 0 comes from the set-list reply, not from the form.
        assertEquals(0, set.getInt("CheckNeeded"));
        assertTrue(edit.isFinishing());
        AppRun.run(300);
        assertEquals(reads + 1, server.requests().stream().filter(r -> r.path.equals("odata/AccountSet")).count());

        // delete after the confirmation: the set goes to the recycle bin, the workbench closes
        AppRun.answer(data, "dz_api/AAPlatform/DropAccountSetToRecycleBin", "{\"Success\":true}");
        workbench.findViewById(R.id.tv_title).performClick();
        AppRun.run(300);
        edit = AppRun.next(workbench);
        AppRun.run(800);
        // The edit screen's sub-title is the delete action, which asks for confirmation first.
        edit.findViewById(R.id.public_sub_title).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(edit).contains("确定是否删除账套"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        AppRun.run(800);
        JSONObject dropped = body("dz_api/AAPlatform/DropAccountSetToRecycleBin");
        assertEquals(103, dropped.getInt("AccAsId"));
        // Both ids come from the set-list reply for set 103.
        assertEquals("A-103", dropped.getString("AppAsId"));
        assertTrue(edit.isFinishing());
        AppRun.run(300);
        // Deleting closes the edit screen and then the workbench.
        assertTrue(workbench.isFinishing());
    }

    /** The app started logged in with a company (IsPersonal, Verified), on the 记账 tab with two account sets. */
    private MainActivity bookkeeping(int personal, int verified) throws Exception {
        // A new folder on each call; the replies added below and by the tests go into it.
        data = folder.newFolder();
        // The personal and verified flags go into the startup reply; AaId 7 is the company id that
        // set creation later posts as AaCompanyId.
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Company\":"
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"Verified\":" + verified + ",\"IsPersonal\":" + personal + "},"
                + "\"Permission\":{\"IsSuperAdmin\":true},\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}}");
        AppRun.answer(data, "dz_api/BaseData/GetUserPermission", "{\"Data\":{\"IsSuperAdmin\":true}}");
        // Two sets, 101 and 102, with the same tax type; this is the reply to every search,
        // whatever the filters.
        AppRun.answer(data, "dz_api/AppAccount/Search", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Total\":2,\"Items\":["
                + "{\"AccAsType\":1010,\"CustId\":11,\"AccAsId\":101,\"AccAsName\":\"甲公司\",\"AccountStandard\":\"1\"},"
                + "{\"AccAsType\":1010,\"CustId\":12,\"AccAsId\":102,\"AccAsName\":\"乙公司\",\"AccountStandard\":\"1\"}]}}");
        // The default set list; the tests replace it before opening a row.
        accountSet(10001, "1");
        // The server starts only after the startup replies are in; then the user is logged in and
        // the app launched.
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn3).performClick();
        // Long enough for the startup and search requests to finish and the list to fill.
        AppRun.run(1500);
        return main;
    }

    /** The set MoreActivity reads (odata/AccountSet), with its per-set permission code and accounting standard. */
    private void accountSet(int permission, String standard) throws Exception {
        // The code and standard apply only to set 102; set 101 keeps code 10001 and standard "1".
        AppRun.answer(data, "odata/AccountSet", "{\"value\":[{\"AsId\":102,\"AsName\":\"乙公司\",\"AccountingStandard\":\""
                + standard + "\",\"TaxType\":\"1\",\"CashJournal\":\"1\",\"CheckNeeded\":\"1\",\"Permission\":" + permission
                + ",\"AsStartYear\":\"2026\",\"AsStartMonth\":\"1\",\"AppAsId\":\"A-102\",\"CompanyName\":\"乙公司\"},"
                + "{\"AsId\":101,\"AsName\":\"甲公司\",\"AccountingStandard\":\"1\",\"TaxType\":\"1\",\"Permission\":10001}]}");
    }

    private JSONObject body(String path) throws Exception {
        // Parses the latest POST to the path; there is no null check, so it throws if none was
        // sent.
        return new JSONObject(server.find("POST", path).body);
    }

    /** Taps a filter of the 记账 tab and the row of its drop-down list. */
    private static void pick(Activity main, int filter, int row) {
        main.findViewById(filter).performClick();
        AppRun.run(100);
        // The list lives in the latest popup window, not in the activity.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.sale_order_window_listview);
        // A fresh, unattached row view is built only to pass to performItemClick, which gets row
        // as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppRun.run(1000);
    }

    /** Taps the field that opens a RecordMethodWindow and the row of its list. */
    private static void choose(Activity screen, int field, int row) {
        screen.findViewById(field).performClick();
        AppRun.run(100);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.record_method_listview);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppRun.run(300);
    }

    /**
     * Clicks every row whose item equals the text, so only String items can match, and a text that
     * is missing clicks nothing; no wait follows.
     */
    private static void wheel(ListView wheel, String item) {
        for (int i = 0; i < wheel.getAdapter().getCount(); i++) {
            if (item.equals(wheel.getAdapter().getItem(i))) {
                wheel.performItemClick(wheel.getAdapter().getView(i, null, wheel), i, i);
            }
        }
    }

    /** Taps the row of the set list (1-based, after its header), confirms the agency's dialog, opens MoreActivity. */
    private Activity open(MainActivity main, int row) {
        RecyclerView sets = (RecyclerView) main.findViewById(R.id.lemon_acc_recyclerview);
        // Scrolling first makes the view holder exist; position 0 is the header, so row counts
        // from 1.
        sets.scrollToPosition(row);
        AppRun.run(100);
        sets.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppRun.run(300);
        // The conversion dialog is expected only when isCompany is stored as 2, so the same helper
        // serves the verified company in the second test.
        if (SpUtils.getInt("isCompany", 0) == 2) {
            assertTrue(AppRun.screen(main).contains("请将个人代账转为代账公司"));
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            AppRun.run(500);
        }
        Activity more = AppRun.next(main);
        AppRun.run(1000);
        return more;
    }
}
