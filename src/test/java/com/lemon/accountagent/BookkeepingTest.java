/*
 * Exercises the workbench's bookkeeping screens on set 102 under Robolectric against a local fake
 * backend. workbench() makes a reply folder for each test, adds the agency replies and a set list,
 * starts the server and returns the opened workbench. Each test then adds replies with
 * AppRun.answer, taps a grid item through Workbench.tap and walks the screens with the helpers
 * below. Assertions read what the app sent through body() and server.find, which return the latest
 * matching request, so a later request to the same path hides the earlier ones. stop() shuts the
 * server and resets the install after each test.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.accvoucher.VoucherDetailActivity;
import com.lemon.accountagent.checkout.view.CheckOutErrorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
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

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench's bookkeeping jobs on an opened account set: vouchers, templates, invoices into vouchers, period-end closing. */
@RunWith(RobolectricTestRunner.class)
public class BookkeepingTest {
    /**
     * Setup reply for the voucher screen: current number 3, two groups (记 1010 as the default, 收
     * 1020), three leaf subjects 1001, 1002 and 5602, and two suggested descriptions.
     */
    private static final String DETAIL = "{\"CurrentInfo\":{\"Date\":\"2026-03-31\",\"StartDate\":\"2026-01-01\",\"VNum\":\"3\"},"
            + "\"VgItems\":[{\"VgId\":1010,\"VgName\":\"记\",\"IsDefault\":true},{\"VgId\":1020,\"VgName\":\"收\"}],"
            + "\"AsubItems\":[{\"AsubId\":1001,\"AsubCode\":\"1001\",\"AsubName\":\"库存现金\",\"AsubFullName\":\"库存现金\",\"IsLeafNode\":true},"
            + "{\"AsubId\":1002,\"AsubCode\":\"1002\",\"AsubName\":\"银行存款\",\"AsubFullName\":\"银行存款\",\"IsLeafNode\":true},"
            + "{\"AsubId\":5602,\"AsubCode\":\"5602\",\"AsubName\":\"管理费用\",\"AsubFullName\":\"管理费用\",\"IsLeafNode\":true}],"
            + "\"desList\":[\"提现\",\"报销\"],\"FcItems\":[],\"AsubFcItems\":[],\"AAItems\":[],\"AsubAAItems\":[],\"AATypeItems\":[]}";
    /**
     * Template list reply with DETAIL under VoucherNeeded: type 1 holds templates 21 (debit 5602,
     * credit 1001) and 22 (debit 1001, credit 1002), and type 2 holds 23. In the list, the tests
     * reach template 21 at adapter position 2 and template 22 at position 3.
     */
    private static final String TEMPLATES = "{\"result\":\"Success\",\"VoucherNeeded\":" + DETAIL + ",\"item\":["
            + "{\"VT_Type\":\"1\",\"VT_NAME\":\"日常支出\",\"VT_Items\":[" + template(21, "报销", "1", 5602, "管理费用", 1001, "库存现金") + ","
            + template(22, "提现", "1", 1001, "库存现金", 1002, "银行存款") + "]},"
            + "{\"VT_Type\":\"2\",\"VT_NAME\":\"采购\",\"VT_Items\":[" + template(23, "采购材料", "2", 1001, "库存现金", 1002, "银行存款") + "]}]}";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private File data;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void aVoucherIsMadeFromATemplateASubjectAndTheNumberKeyboard() throws Exception {
        Activity more = workbench();
        AppRun.answer(data, "Voucher/GetAccountSetVoucherDetail", DETAIL);
        AppRun.answer(data, "voucher/GetVNum", "{\"VNum\":\"7\"}");
        AppRun.answer(data, "api/VoucherTemplate", TEMPLATES);
        AppRun.answer(data, "Voucher/CheckIsFirstVoucher", "{\"isFirstVoucher\":false}");
        AppRun.answer(data, "Voucher/New", "{\"result\":\"Success\"}");
        Activity voucher = Workbench.tap(more, R.id.gv_more_chargeacc, "新增凭证");
        // The number comes from DETAIL until a group is chosen.
        assertEquals("3", text(voucher, R.id.et_voucher_num));
        voucher.findViewById(R.id.ll_voucher_flag).performClick();
        AppRun.run(100);
        // Row 1 of the group popup is 收; choosing it asks GetVNum for group 1020 and shows the 7
        // it replies.
        pop(R.id.lv_popup, 1);
        assertEquals("收", text(voucher, R.id.tv_voucher_flag));
        assertTrue(server.find("POST", "voucher/GetVNum").body.contains("vgid=1020"));
        assertEquals("7", text(voucher, R.id.et_voucher_num));

        // a template fills the lines
        voucher.findViewById(R.id.tv_selectvt).performClick();
        AppRun.run(300);
        Activity templates = AppRun.next(voucher);
        AppRun.run(800);
        RecyclerView list = (RecyclerView) templates.findViewById(R.id.rv);
        // Position 2 is template 21, whose two lines of 100 fill the voucher in order.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRun.run(300);
        ViewGroup lines = (ViewGroup) voucher.findViewById(R.id.ll_add);
        assertEquals(2, lines.getChildCount());
        assertEquals("5602 管理费用", text(lines.getChildAt(0), R.id.tv_item_voucher_asub));
        assertEquals("报销办公费", text(lines.getChildAt(1), R.id.et_item_voucher_description));
        assertEquals("100.00", text(voucher, R.id.tv_voucher_debtor));

        // the second line's subject from SelectAsubActivity, its amount on the number keyboard
        subject(voucher, lines.getChildAt(1), "银行");
        // "银行" has 1002 as the first hit of the subject search.
        assertEquals("1002 银行存款", text(lines.getChildAt(1), R.id.tv_item_voucher_asub));
        // Keys "8" then "0" leave a credit of 80 against a debit of 100, which the save below
        // refuses.
        keys(voucher, lines.getChildAt(1), "80");
        assertEquals("80.00", text(voucher, R.id.tv_voucher_credit));
        voucher.findViewById(R.id.btn_voucher_save).performClick();
        AppRun.run(300);
        assertEquals("亲，借贷不相等哦~", ShadowToast.getTextOfLatestToast());
        // Touching the amount again starts a fresh entry: "100" replaces 80 rather than being
        // appended, as the posted CREDIT of 100 shows.
        keys(voucher, lines.getChildAt(1), "100");
        AppRun.type((TextView) lines.getChildAt(0).findViewById(R.id.et_item_voucher_description), "");
        voucher.findViewById(R.id.btn_voucher_save).performClick();
        AppRun.run(300);
        assertEquals("亲，第1行摘要不能为空！", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server.
        assertNull(server.find("POST", "Voucher/New"));

        AppRun.type((TextView) lines.getChildAt(0).findViewById(R.id.et_item_voucher_description), "报销三月办公费");
        voucher.findViewById(R.id.btn_voucher_save).performClick();
        AppRun.run(800);
        JSONObject saved = body("Voucher/New");
        assertEquals("NewVoucher", saved.getString("EditType"));
        // The group and number posted are the ones chosen on screen, not DETAIL's 1010 and 3.
        assertEquals(1020, saved.getInt("VgId"));
        assertEquals(7, saved.getInt("VNum"));
        JSONArray posted = saved.getJSONArray("VoucherLines");
        assertEquals(2, posted.length());
        assertEquals(5602, posted.getJSONObject(0).getInt("VS_ID"));
        // The posted lines keep the screen's order: debit first, credit second.
        assertEquals(100, posted.getJSONObject(0).getDouble("DEBIT"), 0);
        assertEquals("报销三月办公费", posted.getJSONObject(0).getString("DESCRIPTION"));
        assertEquals(1002, posted.getJSONObject(1).getInt("VS_ID"));
        assertEquals(100, posted.getJSONObject(1).getDouble("CREDIT"), 0);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(voucher.isFinishing());
    }

    @Test
    public void vouchersAreApprovedUnapprovedEditedAndDeleted() throws Exception {
        Activity more = workbench();
        // Fields shared by every line; the two lines differ only in subject and side.
        String line = "\"DESCRIPTION\":\"报销办公费\",\"QUANTITYACCOUNTING\":\"0\",\"FOREIGNCURRENCY\":\"0\",\"QUANTITY\":\"0\","
                + "\"PRICE\":\"0\",\"FC_ID\":\"1\",\"IS_FAROW\":\"false\",";
        String lines = "[{" + line + "\"ASUB_ID\":\"5602\",\"ASUB_CODE\":\"5602\",\"DEBIT\":\"100\",\"CREDIT\":\"0\"},{"
                + line + "\"ASUB_ID\":\"1001\",\"ASUB_CODE\":\"1001\",\"DEBIT\":\"0\",\"CREDIT\":\"100\"}]";
        // Two vouchers of period 5: 51 unapproved and 52 approved, both with the same balanced
        // lines.
        AppRun.answer(data, "VoucherList/GetVoucherList", "{\"vouchertotal\":\"2\",\"vouchers\":["
                + "{\"P_ID\":\"5\",\"V_ID\":\"51\",\"VG_NAME\":\"记\",\"V_NUM\":\"1\",\"V_DATE\":\"2026/03/05 00:00:00\","
                + "\"APPROVE_STATUS\":\"0\",\"STATUS\":\"1\",\"voucherline\":" + lines + "},"
                + "{\"P_ID\":\"5\",\"V_ID\":\"52\",\"VG_NAME\":\"记\",\"V_NUM\":\"2\",\"V_DATE\":\"2026/03/06 00:00:00\","
                + "\"APPROVE_STATUS\":\"1\",\"STATUS\":\"1\",\"voucherline\":" + lines + "}]}");
        // Detail reply for voucher 51; later it is replaced by a version with one attached file,
        // to test save and add.
        String voucher = "{\"P_ID\":\"5\",\"V_ID\":\"51\",\"VG_ID\":\"1010\",\"VG_NAME\":\"记\","
                + "\"V_NUM\":\"1\",\"V_DATE\":\"2026/03/05 00:00:00\",\"ATTACHMENTS\":\"0\",\"PREPARED_BY\":\"张三\",\"NOTE\":\"\","
                + "\"APPROVE_STATUS\":\"0\",\"P_STATUS\":\"1\",\"attachFiles\":[],\"rows\":" + lines + "}";
        AppRun.answer(data, "Voucher/GetEditVoucher", voucher);
        AppRun.answer(data, "Voucher/GetAccountSetVoucherDetail", DETAIL);
        AppRun.answer(data, "Voucher/CheckIsFirstVoucher", "{\"isFirstVoucher\":false}");
        AppRun.answer(data, "Voucher/New", "{\"result\":\"Success\",\"P_ID\":\"5\",\"V_ID\":\"51\"}");
        AppRun.answer(data, "api/VoucherTemplate", TEMPLATES);
        Activity list = Workbench.tap(more, R.id.gv_more_chargeacc, "查看凭证");
        // The list is asked for the opened set, 102.
        assertEquals("102", body("VoucherList/GetVoucherList").getString("Asid"));
        assertTrue(AppRun.screen(list).contains("记-1"));
        RecyclerView vouchers = (RecyclerView) list.findViewById(R.id.rv_vouchers);

        // approve: none selected is refused; the approved voucher can't be picked; then cancel that approval
        click(list, "审核");
        // Approve mode was entered by its tab text just above; with nothing selected the action is
        // refused.
        list.findViewById(R.id.btn_action).performClick();
        AppRun.run(300);
        assertEquals("请选择凭证", ShadowToast.getTextOfLatestToast());
        // Each row: tab text, endpoint, expected vids. Both rows are tapped each time, but only
        // the rows the mode allows are posted: approve takes unapproved 51, cancel takes approved
        // 52, delete takes both as "51,52". The list reply does not change between actions, so the
        // statuses stay as they were.
        String[][] actions = {{"审核", "VoucherList/ApproveSelected", "51"}, {"取消审核", "VoucherList/CancelApproveSelected", "52"},
                {"删除", "VoucherList/BatchDelete", "51,52"}};
        for (String[] action : actions) {
            // Approve mode is already on, so only the other actions switch tabs.
            if (!action[0].equals("审核")) {
                click(list, action[0]);
            }
            vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
            vouchers.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppRun.run(100);
            list.findViewById(R.id.btn_action).performClick();
            AppRun.run(800);
            JSONObject selected = body(action[1]);
            assertEquals(action[0], action[2], selected.getString("vids"));
        }

        // a voucher's detail, edited on the number keyboard, then deleted after the confirmation
        vouchers.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.run(300);
        // After the actions, tapping row 0 opened voucher 51's detail.
        Activity detail = AppRun.next(list);
        AppRun.run(800);
        assertTrue(server.find("POST", "Voucher/GetEditVoucher").body.contains("vid=51"));
        assertTrue(AppRun.screen(detail).contains("制单人：张三"));
        detail.findViewById(R.id.editBtn).performClick();
        AppRun.run(300);
        Activity edit = AppRun.next(detail);
        AppRun.run(1000);
        ViewGroup rows = (ViewGroup) edit.findViewById(R.id.ll_add);
        assertEquals("5602 管理费用", text(rows.getChildAt(0), R.id.tv_item_voucher_asub));
        // Position 3 is template 22, whose subjects replace the loaded lines.
        edit.findViewById(R.id.tv_selectvt).performClick();
        AppRun.run(300);
        Activity templates = AppRun.next(edit);
        AppRun.run(800);
        ((RecyclerView) templates.findViewById(R.id.rv)).findViewHolderForAdapterPosition(3).itemView.performClick();
        AppRun.run(300);
        assertEquals("1001 库存现金", text(rows.getChildAt(0), R.id.tv_item_voucher_asub));
        assertEquals("1002 银行存款", text(rows.getChildAt(1), R.id.tv_item_voucher_asub));
        // Both lines set to 120 keep debit and credit equal, so the save goes through.
        keys(edit, rows.getChildAt(0), "120");
        keys(edit, rows.getChildAt(1), "120");
        edit.findViewById(R.id.btn_voucher_save).performClick();
        AppRun.run(800);
        JSONObject saved = body("Voucher/New");
        assertEquals("EditVoucher", saved.getString("EditType"));
        // Editing posts the voucher's own id with EditType EditVoucher.
        assertEquals("51", saved.getString("VId"));
        assertEquals(120, saved.getJSONArray("VoucherLines").getJSONObject(0).getDouble("DEBIT"), 0);
        assertEquals(120, saved.getJSONArray("VoucherLines").getJSONObject(1).getDouble("CREDIT"), 0);
        assertTrue(edit.isFinishing());
        AppRun.run(300);

        // save and add: the next number closes the saving dialog, and the next voucher is saved as a new one
        AppRun.answer(data, "voucher/GetVNum", "{\"VNum\":\"3\"}");
        // The same voucher, now with attachment FileId 71, which the edit must carry into its
        // save.
        AppRun.answer(data, "Voucher/GetEditVoucher", voucher.replace("\"ATTACHMENTS\":\"0\"", "\"ATTACHMENTS\":\"1\"")
                .replace("\"attachFiles\":[]", "\"attachFiles\":[{\"FileId\":71,\"FileName\":\"发票.jpg\"}]"));
        detail.findViewById(R.id.editBtn).performClick();
        AppRun.run(300);
        edit = AppRun.next(detail);
        AppRun.run(1000);
        // Save and add posts the edited voucher first, with its id and file, then resets the form
        // for a new voucher.
        edit.findViewById(R.id.btn_voucher_saveandadd).performClick();
        AppRun.run(800);
        assertEquals("51", body("Voucher/New").getString("VId"));
        assertEquals("71", body("Voucher/New").getString("FileId"));
        // 3 is the GetVNum reply added above, shown once the saving dialog is gone.
        assertEquals("3", text(edit, R.id.et_voucher_num));
        assertFalse(AppRun.screen(edit).contains("保存中"));
        // The rows are looked up again after the form resets.
        rows = (ViewGroup) edit.findViewById(R.id.ll_add);
        for (int i = 0; i < 2; i++) {
            AppRun.type((TextView) rows.getChildAt(i).findViewById(R.id.et_item_voucher_description), "提现");
            subject(edit, rows.getChildAt(i), i == 0 ? "现金" : "银行");
            keys(edit, rows.getChildAt(i), "50");
        }
        edit.findViewById(R.id.btn_voucher_save).performClick();
        AppRun.run(800);
        saved = body("Voucher/New");
        assertEquals("NewVoucher", saved.getString("EditType"));
        // The new voucher posts no id and an empty FileId, so neither carries over from the edited
        // one.
        assertEquals(0, saved.optInt("VId"));
        assertEquals("", saved.optString("FileId"));
        assertTrue(edit.isFinishing());
        AppRun.run(300);
        // The detail screen stayed open under the edit screens and now deletes 51 once confirmed.
        detail.findViewById(R.id.delete).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(detail).contains("确认删除吗?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        AppRun.run(800);
        assertEquals("51", body("VoucherList/BatchDelete").getString("vids"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void templatesAreCheckedMadeEditedAndDeleted() throws Exception {
        Activity more = workbench();
        AppRun.answer(data, "api/VoucherTemplate", TEMPLATES);
        Activity templates = Workbench.tap(more, R.id.gv_more_chargeacc, "凭证模板");
        RecyclerView list = (RecyclerView) templates.findViewById(R.id.rv);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the user scrolls down to the last templates, then back
        AppRun.run(100);
        // Template 22's name shows once the list is scrolled near its end.
        assertTrue(AppRun.screen(templates).contains("提现"));
        list.scrollToPosition(0);
        AppRun.run(100);
        templates.findViewById(R.id.public_sub_btn_img).performClick();
        AppRun.run(300);
        Activity edit = AppRun.next(templates);
        AppRun.run(300);
        // Save checks the name first, then the type, each with its own toast, so the form is
        // filled in that order.
        edit.findViewById(R.id.tv_save).performClick();
        AppRun.run(300);
        assertEquals("亲，请输入模板名称！", ShadowToast.getTextOfLatestToast());
        AppRun.type((TextView) edit.findViewById(R.id.et_name), "差旅报销");
        edit.findViewById(R.id.tv_save).performClick();
        AppRun.run(300);
        assertEquals("亲，请选择模板类型！", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.ll_type).performClick();
        AppRun.run(100);
        // Row 0 of the type popup is 日常支出, posted below as VtType 1.
        pop(R.id.lv_popup, 0);
        assertEquals("日常支出", text(edit, R.id.tv_type));
        View line = ((ViewGroup) edit.findViewById(R.id.ll_add)).getChildAt(0);
        AppRun.type((TextView) line.findViewById(R.id.et_item_voucher_description), "差旅费");
        // "管理" has 5602 as its first hit.
        subject(edit, line, "管理");
        edit.findViewById(R.id.tv_save).performClick();
        AppRun.run(800);
        JSONObject saved = body("api/VoucherTemplate");
        assertEquals("NEWTEMPLATE", saved.getString("EditType"));
        assertEquals("差旅报销", saved.getString("VtName"));
        assertEquals(1, saved.getInt("VtType"));
        assertEquals(5602, saved.getJSONArray("VoucherLines").getJSONObject(0).getInt("VS_ID"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        AppRun.run(300);

        // a template opened from the list is renamed, then deleted after the confirmation
        String[] steps = {"EDITTEMPLATE", "DELETE"};
        // Template 21 is opened twice, renamed the first time and deleted the second. It still
        // shows 报销 the second time because the list reply is not changed after the rename.
        for (String step : steps) {
            ((RecyclerView) templates.findViewById(R.id.rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
            AppRun.run(300);
            edit = AppRun.next(templates);
            AppRun.run(300);
            assertEquals("报销", text(edit, R.id.et_name));
            if (step.equals("DELETE")) {
                edit.findViewById(R.id.tv_delete).performClick();
                AppRun.run(300);
                // The confirm button is found by its text in the top dialog.
                click(edit, "确定");
            } else {
                AppRun.type((TextView) edit.findViewById(R.id.et_name), "报销办公费用");
                edit.findViewById(R.id.tv_save).performClick();
                AppRun.run(800);
            }
            saved = body("api/VoucherTemplate");
            assertEquals(step, saved.getString("EditType"));
            // Both posts carry template 21's id.
            assertEquals("21", saved.getString("VtId"));
            assertTrue(edit.isFinishing());
            AppRun.run(300);
        }
        // find would return the later DELETE post, so the rename is taken from the first request
        // whose body holds EDITTEMPLATE.
        assertEquals("报销办公费用", new JSONObject(server.requests().stream().filter(r -> r.body.contains("EDITTEMPLATE"))
                .findFirst().get().body).getString("VtName"));
    }

    @Test
    public void invoicesAreListedDeletedAndMadeIntoVouchers() throws Exception {
        Activity more = workbench();
        // an expired trial: the refusal, and confirming it opens nothing; a trial still valid opens invoice management
        AppRun.answer(data, "wb/plan/subscription", "{\"statusCode\":true,\"data\":{\"type\":\"trial\","
                + "\"validDate\":\"2026-01-31T00:00:00\",\"isValid\":false}}");
        // The month reply: the year and month that the invoice lists later ask for.
        AppRun.answer(data, "api/Invoice", "{\"Year\":2026,\"Month\":2}");
        // The loop variable is never read; the reply swapped in at the end of the first pass is
        // what the second tap sees. Both taps show the pro-only dialog rather than a screen, and
        // invoice management is taken only after the second confirmation.
        for (boolean valid : new boolean[]{false, true}) {
            assertNull(Workbench.tap(more, R.id.gv_more_chargeacc, "发票"));
            assertTrue(AppRun.screen(more).contains("发票管理为专业版账套专属功能"));
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            AppRun.run(500);
            AppRun.answer(data, "wb/plan/subscription", "{\"statusCode\":true,\"data\":{\"type\":\"trial\","
                    + "\"validDate\":\"2026-12-31T00:00:00\",\"isValid\":true}}");
        }
        Activity invoices = AppRun.next(more);
        AppRun.run(1000);
        // Sorting makes the check independent of request order: the bare category query sorts
        // before any longer query with the same start and before category 10080.
        assertEquals("invoiceCategory=10070", server.requests().stream().filter(r -> r.path.equals("api/Invoice"))
                .map(r -> r.query).sorted().findFirst().get());

        // each tab lists the month the server named, here after a pull to refresh
        Object[][] tabs = {{0, 10070, "甲客户", "客户"}, {1, 10080, "丙供应商", "供应商"}};
        // Each row: page index, category, name of the first invoice, suffix for the other names;
        // page 0 lists category 10070 and page 1 lists 10080. Each page gets three invoices, the
        // third linked to voucher 61.
        for (Object[] tab : tabs) {
            ((ViewPager) invoices.findViewById(R.id.invoice_maneger_viewPager)).setCurrentItem((Integer) tab[0]);
            AppRun.answer(data, "api/Invoice", "[" + invoice(301, (Integer) tab[1], (String) tab[2], 0) + ","
                    + invoice(302, (Integer) tab[1], "乙" + tab[3], 0) + "," + invoice(303, (Integer) tab[1], "丁" + tab[3], 61) + "]");
            ((SmartRefreshLayout) page(invoices, (Integer) tab[1]).findViewById(R.id.invoice_item_refresh_layout)).autoRefresh();
            // Pull to refresh on this category's page sends the GET checked next.
            AppRun.run(800);
            String query = server.find("GET", "api/Invoice").query;
            // The year and month come from the month reply given earlier.
            assertTrue(query, query.contains("invoiceCategory=" + tab[1]) && query.contains("year=2026") && query.contains("month=2"));
            assertTrue(AppRun.screen(invoices).contains((String) tab[2]));
        }
        ((ViewPager) invoices.findViewById(R.id.invoice_maneger_viewPager)).setCurrentItem(0);
        // Back on page 0, so that row() picks the 10070 list.
        AppRun.run(300);

        // an invoice's detail, deleted after the confirmation
        AppRun.answer(data, "api/Invoice", "{\"IsSuccess\":true,\"Model\":" + invoice(301, 10070, "甲客户", 0) + "}");
        // Invoice 301 has no voucher, so its detail offers 生成凭证.
        row(invoices, 0).performClick();
        AppRun.run(300);
        Activity detail = AppRun.next(invoices);
        AppRun.run(800);
        assertTrue(AppRun.screen(detail).contains("生成凭证"));
        AppRun.answer(data, "api/Invoice", "{\"IsSuccess\":true}");
        detail.findViewById(R.id.public_sub_title).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(detail).contains("确定要删除这张发票吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        AppRun.run(800);
        // The delete goes out as DELETE with the invoice type and id from Model.
        assertEquals("invoiceType=1010&invoiceId=301", server.find("DELETE", "api/Invoice").query);
        assertTrue(detail.isFinishing());

        // making vouchers: none selected is refused; merged, then separate
        invoices.findViewById(R.id.invoice_manager_make_voucher).performClick();
        // Opens the make-voucher choice; method 1 with nothing selected is refused.
        AppRun.run(300);
        invoices.findViewById(R.id.make_voucher_methods_1).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(invoices).contains("请先选择发票"));
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.answer(data, "api/Invoice", "{\"State\":1,\"Msg\":\"\"}");
        // Each row: method button, expected query, expected body of invoice ids. The merge pass
        // reuses the selection mode opened above and selects rows 0 and 1. The separate pass
        // reopens the mode and selects only row 1, so its body is [302].
        Object[][] ways = {{R.id.make_voucher_methods_1, "type=merge", "[301,302]"}, {R.id.make_voucher_methods_2, "type=separate", "[302]"}};
        for (Object[] way : ways) {
            if (way[1].equals("type=merge")) {
                row(invoices, 0).performClick();
            } else {
                invoices.findViewById(R.id.invoice_manager_make_voucher).performClick();
                AppRun.run(300);
            }
            row(invoices, 1).performClick();
            AppRun.run(300);
            invoices.findViewById((Integer) way[0]).performClick();
            AppRun.run(800);
            // One api/Invoice path serves the lists, details, deletes and voucher making, so the
            // method and query tell them apart.
            BackendServer.Recorded made = server.find("POST", "api/Invoice");
            assertEquals(way[1], made.query);
            assertEquals(way[2], made.body);
            Activity result = AppRun.next(invoices);
            assertTrue(AppRun.screen(result).contains("成功生成凭证"));
        }

        // an invoice with a voucher shows it
        AppRun.answer(data, "api/Invoice", "{\"IsSuccess\":true,\"Model\":" + invoice(303, 10070, "丁客户", 61) + "}");
        // Invoice 303 is linked to voucher 61, and this reply is that voucher.
        AppRun.answer(data, "Voucher/GetEditVoucher", "{\"P_ID\":\"6\",\"V_ID\":\"61\",\"VG_NAME\":\"记\",\"V_NUM\":\"9\","
                + "\"V_DATE\":\"2026/02/10 00:00:00\",\"APPROVE_STATUS\":\"0\",\"P_STATUS\":\"1\",\"attachFiles\":[],\"rows\":[]}");
        row(invoices, 2).performClick();
        AppRun.run(300);
        detail = AppRun.next(invoices);
        AppRun.run(800);
        click(detail, "查看凭证");
        Activity voucher = AppRun.next(detail);
        AppRun.run(800);
        assertEquals(VoucherDetailActivity.class, voucher.getClass());
        // The voucher is fetched by the invoice's VId.
        assertTrue(server.find("POST", "Voucher/GetEditVoucher").body.contains("vid=61"));
    }

    @Test
    public void closingCarriesForwardApprovesClosesAndReopens() throws Exception {
        Activity more = workbench();
        // Three periods: 11 closed, 12 with vouchers, 13 with none. Tapping "02" acts on SN 2,
        // which is period 12.
        AppRun.answer(data, "odata/Period", "{\"value\":[{\"PID\":11,\"Year\":2026,\"SN\":\"1\",\"Status\":\"CheckOut\"},"
                + "{\"PID\":12,\"Year\":2026,\"SN\":\"2\",\"Status\":\"HasVoucher\"},{\"PID\":13,\"Year\":2026,\"SN\":\"3\",\"Status\":\"NoVoucher\"}]}");
        AppRun.answer(data, "api/precheck", "{\"State\":0,\"Obj\":[{\"IsPassed\":true},{\"IsPassed\":true}]}");
        AppRun.answer(data, "api/changeout", "{\"State\":0}");
        // The first of five checks fails, so lastcheck leads to the error screen.
        AppRun.answer(data, "api/lastcheck", "{\"State\":0,\"Obj\":[{\"IsPaased\":false},{\"IsPaased\":true},"
                + "{\"IsPaased\":true},{\"IsPaased\":true},{\"IsPaased\":true}]}");
        AppRun.answer(data, "api/voucherApprove", "{\"State\":0}");
        AppRun.answer(data, "api/checkout", "{\"State\":0,\"Msg\":\"\"}");
        AppRun.answer(data, "api/recheckout", "{\"State\":0}");
        Activity closing = Workbench.tap(more, R.id.gv_more_chargeacc, "期末结账");
        assertTrue(server.find("GET", "odata/Period").query.startsWith("$select=PID,Year,SN"));

        // Each step posts the tapped period's PID: precheck on the tap, carry-forward after the
        // first confirmation, lastcheck after the second.
        click(closing, "02");
        assertEquals(12, body("api/precheck").getInt("PID"));
        assertTrue(AppRun.screen(closing).contains("未结转损益，未结账"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(800);
        assertEquals(12, body("api/changeout").getInt("PID"));
        assertTrue(AppRun.screen(closing).contains("2026年第2期"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(800);
        assertEquals(12, body("api/lastcheck").getInt("PID"));
        Activity error = AppRun.next(closing);
        AppRun.run(300);
        assertEquals(CheckOutErrorActivity.class, error.getClass());
        assertTrue(AppRun.screen(error).contains("凭证未完成审核"));
        // One-tap approval clears the failing check and leaves 结账, which closes the period and the
        // error screen.
        click(error, "一键审核");
        assertEquals(12, body("api/voucherApprove").getInt("PID"));
        assertTrue(AppRun.screen(error).contains("检查完毕，请结账"));
        click(error, "结账");
        assertEquals(12, body("api/checkout").getInt("PID"));
        assertTrue(error.isFinishing());
        AppRun.run(300);

        // a closed period is reopened after the confirmation
        click(closing, "01");
        // Closed period 11 goes straight to the error screen, with its status and a reopen action.
        error = AppRun.next(closing);
        AppRun.run(300);
        assertTrue(AppRun.screen(error).contains("已结转损益，已结账"));
        click(error, "反结账");
        assertTrue(AppRun.screen(error).contains("确定反结账吗"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppRun.run(800);
        assertEquals(11, body("api/recheckout").getInt("PID"));
        assertTrue(error.isFinishing());
    }

    /** A voucher template of two lines of 100: debit, then credit. */
    private static String template(int id, String name, String type, int debit, String debitName, int credit, String creditName) {
        String line = "{\"DESCRIPTION\":\"报销办公费\",\"QUANTITY\":\"0\",\"PRICE\":\"0\",\"FC_ID\":\"1\",\"ASSISTSETTING\":\"\",";
        return "{\"VT_ID\":\"" + id + "\",\"VT_NAME\":\"" + name + "\",\"VT_TYPE\":\"" + type + "\",\"rows\":["
                + line + "\"ASUB_ID\":\"" + debit + "\",\"ASUB_CODE\":\"" + debit + "\",\"ASUB_NAME\":\"" + debitName
                + "\",\"DIRECTION\":\"1\",\"DEBIT\":\"100\",\"CREDIT\":\"0\"}," + line + "\"ASUB_ID\":\"" + credit + "\",\"ASUB_CODE\":\""
                + credit + "\",\"ASUB_NAME\":\"" + creditName + "\",\"DIRECTION\":\"2\",\"DEBIT\":\"0\",\"CREDIT\":\"100\"}]}";
    }

    /** An invoice of the list (and of the detail's Model), with the voucher it made (vid, 0 for none). */
    private static String invoice(int id, int category, String name, int vid) {
        // Every invoice has type 1010, a total of 113 and tax of 13; PId is 6 only when vid is
        // non-zero. Example: invoice(303, 10070, name, 61) gives number "0000303", PId 6 and VId
        // 61.
        return "{\"InvoiceId\":" + id + ",\"InvoiceCategory\":" + category + ",\"InvoiceType\":1010,\"InvoiceTypeName\":\"增值税普通发票\","
                + "\"Name\":\"" + name + "\",\"Number\":\"0000" + id + "\",\"InvoiceDateText\":\"2026-02-10\",\"AdValoremTaxTotals\":\"113\","
                + "\"TaxText\":\"13\",\"IsInvalid\":0,\"PId\":" + (vid == 0 ? 0 : 6) + ",\"VId\":" + vid + "}";
    }

    /** The page of invoice management that lists this invoice category. */
    private static View page(Activity invoices, int category) {
        // Matches on the fragment's "type" argument; returns null when no fragment lists that
        // category, and callers then fail on the null.
        for (Fragment fragment : ((FragmentActivity) invoices).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == category) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The tappable part of an invoice row of the page shown. */
    private static View row(Activity invoices, int position) {
        // Page 0 maps to category 10070, any other page to 10080.
        int page = ((ViewPager) invoices.findViewById(R.id.invoice_maneger_viewPager)).getCurrentItem();
        RecyclerView list = (RecyclerView) page(invoices, page == 0 ? 10070 : 10080).findViewById(R.id.invoice_recyclerview);
        list.scrollToPosition(position);
        AppRun.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.invoice_manager_item_ll);
    }

    /** The app started logged in, the second account set of the 记账 tab opened: its workbench. */
    private Activity workbench() throws Exception {
        data = folder.newFolder();
        // Workbench.agency adds the company replies; the set list here has 102 first with full
        // details and 101 with only a name and standard.
        Workbench.agency(data);
        AppRun.answer(data, "odata/AccountSet", "{\"value\":[{\"AsId\":102,\"AsName\":\"乙公司\",\"AccountingStandard\":\"1\","
                + "\"TaxType\":\"1\",\"CashJournal\":\"1\",\"CheckNeeded\":\"1\",\"Permission\":10001,\"AsStartYear\":\"2026\","
                + "\"AsStartMonth\":\"1\",\"CompanyName\":\"乙公司\",\"TaxpayerIdentificationNumber\":\"91310000MA1K00002X\"},"
                + "{\"AsId\":101,\"AsName\":\"甲公司\",\"AccountingStandard\":\"1\"}]}");
        // The server starts after the workbench() replies are in; tests add theirs later, before
        // each tap.
        server = AppRun.backend(data);
        return Workbench.open();
    }

    private JSONObject body(String path) throws Exception {
        // Latest POST body to the path; with no such request, it throws.
        return new JSONObject(server.find("POST", path).body);
    }

    /** The text a view of the screen shows. */
    private static String text(Object screen, int id) {
        // Accepts an Activity or a View; anything else throws ClassCastException.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Taps the row of the list in the pop-up window on top. */
    private static void pop(int list, int row) {
        ListView view = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(list);
        // The row view built here is unattached; the item listener gets row as both position and
        // id.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        AppRun.run(300);
    }

    /** Picks a voucher line's subject in SelectAsubActivity by searching for it, as a user does. */
    private static void subject(Activity screen, View line, String search) {
        line.findViewById(R.id.ll_item_voucher_asub).performClick();
        AppRun.run(300);
        Activity subjects = AppRun.next(screen);
        AppRun.run(300);
        // After an 800 ms wait, the first hit is taken, so the search term must put the wanted
        // subject first.
        AppRun.type((TextView) subjects.findViewById(R.id.cet_sel_asub_search), search);
        AppRun.run(800);
        ListView found = (ListView) subjects.findViewById(R.id.lv_sel_asub);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        AppRun.run(300);
    }

    /** Touches a voucher line's amount and presses the keys of the app's number keyboard. */
    private static void keys(Activity screen, View line, String keys) {
        // Touching the field at (1,1) brings up the keyboard and makes this line the one the keys
        // edit.
        touch(line.findViewById(R.id.et_item_voucher_money), 1, 1);
        KeyboardView keyboard = (KeyboardView) screen.findViewById(R.id.keyboard_view);
        for (char c : keys.toCharArray()) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // A key matches when its first code equals the character's code, for example 56
                // for '8'. A character with no key is skipped, and keys that share a code are each
                // pressed.
                if (key.codes[0] == c) {
                    // Key positions are relative to the keyboard's content, so padding is added;
                    // the touch lands at the centre of the key.
                    touch(keyboard, key.x + key.width / 2 + keyboard.getPaddingLeft(), key.y + key.height / 2 + keyboard.getPaddingTop());
                }
            }
        }
    }

    private static void touch(View view, int x, int y) {
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, with the up 60 ms later at the same point, so the
        // view sees a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.run(100);
    }

    /** Taps the view that shows this text on the screen, or in its top dialog. */
    private static void click(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first; if it lacks the text, the screen behind it is
        // searched.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        view = view != null ? view : find(screen.getWindow().getDecorView(), text);
        assertTrue(text + " not shown", view != null);
        view.performClick();
        AppRun.run(800);
    }

    private static View find(View view, String text) {
        // Invisible and gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match; the first match in depth-first child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
