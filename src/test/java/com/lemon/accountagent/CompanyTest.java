/*
 * Robolectric tests drive the agency-company screens from the Mine tab of MainActivity against a
 * local BackendServer whose canned answers are files written into a per-test folder. Each test
 * sets up its company state through init and start, moves through screens with click, tap and
 * region, and then checks two things: what the UI shows (titles, texts, toasts, spinners,
 * finishing screens) and the requests the server recorded (method, path, query, headers and body).
 * The data folder and server fields are shared by the helpers. The tests rely on answers rewritten
 * after startup being served to the requests that follow, and stop tears down the server and app
 * state after each test.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.mineFragment.view.activity.AddPersionalAAActivity;
import com.lemon.accountagent.mineFragment.view.activity.PersonalAAActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.ChangeCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.CompanyCertificationActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.ConvertCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.EditCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.MyCompanyActivity;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agency company and its team: create, edit, delete, certify and switch the company; browse employees. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so answer files from
     * one test are never seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by start; stop relies on it having been assigned.
     */
    private BackendServer server;
    /**
     * Holds the answer files. certifyAndShareTheCompany assigns it before start, and start then
     * reuses it so the extra files it wrote are served too.
     */
    private File data;

    @After
    public void stop() throws Exception {
        // The server goes down first, then AppRun.freshInstall resets the app state before the
        // next test starts.
        server.stop();
        AppRun.freshInstall();
    }

    /** InitDataForApp's answer: the user's current company (aaid -1: none yet). */
    private static String init(int aaId, String name, int personal) {
        // The license, location 440305 and address are fixed, so the edit tests can assert them.
        // personal becomes IsPersonal (1 for a personal agency, 0 for a company). IsSuperAdmin
        // true is the default that browseTheEmployeesWhereTheUserMay swaps out with a string
        // replace.
        return "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Company\":{\"AaId\":" + aaId + ",\"CompanyName\":\"" + name
                + "\",\"LicenseNo\":\"91440300MA5F000001\",\"Location\":440305,\"LocationName\":\"广东省深圳市南山区\",\"Addr\":\"科技园1号\","
                + "\"Verified\":0,\"IsPersonal\":" + personal + "},\"Permission\":{\"IsSuperAdmin\":true},\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}}";
    }

    /** Starts the app logged in, with the region list the main screen saves and the company search, and opens the Mine tab. */
    private MainActivity start(String init) throws Exception {
        // Creates the folder only on the first call, keeping any files a test wrote into data
        // beforehand.
        data = data != null ? data : folder.newFolder();
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init);
        // The region tree is chained by Pid: 广东省 440000 has the city 深圳市 440300, which has the
        // area 南山区 440305, the same Location that init reports.
        AppRun.answer(data, "json/arealist", "{\"pro\":[{\"ID\":\"110000\",\"Pid\":\"0\",\"Name\":\"北京市\"},{\"ID\":\"440000\",\"Pid\":\"0\",\"Name\":\"广东省\"}],"
                + "\"city\":[{\"ID\":\"440100\",\"Pid\":\"440000\",\"Name\":\"广州市\"},{\"ID\":\"440300\",\"Pid\":\"440000\",\"Name\":\"深圳市\"}],"
                + "\"area\":[{\"ID\":\"440304\",\"Pid\":\"440300\",\"Name\":\"福田区\"},{\"ID\":\"440305\",\"Pid\":\"440300\",\"Name\":\"南山区\"}]}");
        AppRun.answer(data, "dz_api/AACompany/CompanyExists", "{\"StatusCode\":1000,\"Data\":true,\"Success\":true}");
        // The second search result is the one createTheAgencyCompany picks; both names contain
        // 柠檬科技, so a search for it lists both.
        AppRun.answer(data, "CompanyInfo/GetCompanyList", "{\"obj\":[{\"name\":\"柠檬科技有限公司\",\"creditCode\":\"91440300MA5F000001\"},"
                + "{\"name\":\"柠檬科技服务部\",\"creditCode\":\"92440300MA5F000002\"}]}");
        // The server starts once these base answers exist; each test adds further answers as its
        // steps need them.
        server = AppRun.backend(data);
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn4).performClick();
        // Gives the Mine tab 500 ms to load the company before any click.
        AppRun.run(500);
        return main;
    }

    /** Clicks the view and opens the screen the click started. */
    private static <T extends Activity> T click(Activity screen, int id) {
        // T is inferred from the caller's assignment, so an unexpected screen fails there with a
        // ClassCastException.
        screen.findViewById(id).performClick();
        // The first pause lets the click start its screen before AppRun.next looks for it; the
        // second lets the new screen do its own loading.
        AppRun.run(300);
        T next = AppRun.next(screen);
        AppRun.run(500);
        return next;
    }

    /** Taps the row of a list that shows the text. */
    private static void tap(ViewGroup list, String text) {
        // Only attached children are scanned, so the row must be on screen. For a ListView, i
        // serves as both position and id, which matches only while the list is scrolled to the
        // top.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                // ListView rows go through performItemClick so the list's item listener fires;
                // RecyclerView rows carry their own click listeners.
                if (list instanceof ListView) {
                    ((ListView) list).performItemClick(list.getChildAt(i), i, i);
                } else {
                    list.getChildAt(i).performClick();
                }
                AppRun.run(150);
                return;
            }
        }
        // Fails the test and names the missing text.
        throw new AssertionError(text + " is not listed");
    }

    private static boolean shows(View view, String text) {
        // Uses a substring match, so tap("柠檬科技") would hit the first row whose text contains it,
        // not only an exact name.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Walks the children depth-first. The loop condition tests for ViewGroup on each pass, so
        // a leaf view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Picks 广东省 深圳市 南山区 in the region picker the screen opens. */
    private static void region(Activity screen) {
        screen.findViewById(R.id.company_part_ll).performClick();
        AppRun.run(150);
        // The picker is the most recent popup window the application shows.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Order matters: each tap refreshes the same list to the next level, so 深圳市 is only listed
        // after 广东省 has been picked.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            tap((RecyclerView) picker.findViewById(R.id.recycle_view), name);
        }
    }

    private static String text(Activity screen, int id) {
        // Assumes the id names a TextView; any other view fails the cast.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void createTheAgencyCompany() throws Exception {
        // aaId -1 means there is no company yet, so the company entry opens the add form.
        MainActivity main = start(init(-1, "", 0));
        EditCompanyActivity edit = click(main, R.id.my_company_ll);
        assertEquals("新增公司", text(edit, R.id.public_title));
        // Saving with an empty name must show the toast, leave no spinner open and send no Add
        // request.
        edit.findViewById(R.id.save_stv).performClick();
        AppRun.run(500);
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.find("POST", "dz_api/AACompany/Add"));

        region(edit);
        assertEquals("广东省深圳市南山区", text(edit, R.id.company_part_tv));
        // Set before the pick so the lookup the pick starts finds its answer.
        AppRun.answer(data, "CompanyInfo/GetCompanyDetail", "{\"obj\":{\"regLocation\":\"深圳市南山区科技园1号\"}}");
        TextView name = (TextView) edit.findViewById(R.id.companyName);
        AppRun.type(name, "柠檬"); // typed as a user does: the screen skips its first word, then searches what follows
        AppRun.run(2000);
        AppRun.type(name, "柠檬科技");
        AppRun.run(1500);
        // Prefixing "?" turns the recorded raw query into a URI, so getQueryParameter can read
        // companyName. Only the second, longer typing is expected in the search.
        assertEquals("柠檬科技", Uri.parse("?" + server.find("POST", "CompanyInfo/GetCompanyList").query).getQueryParameter("companyName"));
        // Clicking the name field opens the popup listing the search results.
        name.performClick();
        AppRun.run(100);
        tap((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "柠檬科技服务部");
        AppRun.run(200);
        // The credit code comes from the picked row, and the address from GetCompanyDetail,
        // queried by that code.
        assertEquals("92440300MA5F000002", text(edit, R.id.companyCode));
        assertEquals("creditCode=92440300MA5F000002", server.find("POST", "CompanyInfo/GetCompanyDetail").query);
        assertEquals("深圳市南山区科技园1号", text(edit, R.id.address_et));

        AppRun.answer(data, "dz_api/AACompany/Add", "{\"StatusCode\":1000,\"Success\":false,\"Message\":\"公司已存在\"}");
        server.hold(true); // a slow network: the search the pick started goes out before CompanyExists answers
        edit.findViewById(R.id.save_stv).performClick();
        AppRun.run(1000);
        server.hold(false);
        AppRun.run(1000);
        // the add refused: the message shows and the spinner closes
        assertEquals("公司已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        // Success this time, with AaId 12, and InitDataForApp now reports company 12.
        AppRun.answer(data, "dz_api/AACompany/Add", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"AaId\":12}}");
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init(12, "柠檬科技服务部", 0));
        AppRun.run(3000); // the save button takes one tap in 5 s
        edit.findViewById(R.id.save_stv).performClick();
        AppRun.run(1000);
        // Checks that the CompanyExists query carries the picked name in URL-encoded form.
        assertEquals("company=%E6%9F%A0%E6%AA%AC%E7%A7%91%E6%8A%80%E6%9C%8D%E5%8A%A1%E9%83%A8", server.find("GET", "dz_api/AACompany/CompanyExists").query);
        BackendServer.Recorded add = server.find("POST", "dz_api/AACompany/Add");
        // Location is sent as the string "440305", although init reports it as a number.
        assertTrue(add.body.contains("\"CompanyName\":\"柠檬科技服务部\",\"LicenseNo\":\"92440300MA5F000002\",\"Location\":\"440305\",\"Addr\":\"深圳市南山区科技园1号\""));
        // The AaId from the Add answer is stored under "aaid".
        assertEquals(12, SpUtils.getInt("aaid", 0));
        // After a successful add the form opens MyCompanyActivity and finishes itself.
        MyCompanyActivity my = AppRun.next(edit);
        AppRun.run(800);
        assertTrue(edit.isFinishing());
        assertEquals("柠檬科技服务部", text(my, R.id.company_name_tv));
        assertEquals("广东省深圳市南山区", text(my, R.id.company_part_tv));
    }

    @Test
    public void createAPersonalAgencyAndConvertIt() throws Exception {
        MainActivity main = start(init(-1, "", 0));
        // The first click opens the add-company form; its sub-title then opens the personal agency
        // form.
        AddPersionalAAActivity add = click(click(main, R.id.my_company_ll), R.id.public_sub_title);
        assertEquals("新增个人代账", text(add, R.id.public_title));
        AppRun.type((TextView) add.findViewById(R.id.name_et), "张三");
        region(add);
        AppRun.answer(data, "dz_api/AACompany/Add", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"AaId\":15}}");
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init(15, "张三", 1));
        add.findViewById(R.id.save_stv).performClick();
        AppRun.run(1000);
        // Unlike a company, Addr here is the picked region's text, there is no LicenseNo, and
        // IsPersonal is 1.
        assertTrue(server.find("POST", "dz_api/AACompany/Add").body.contains("\"CompanyName\":\"张三\",\"Location\":\"440305\",\"Addr\":\"广东省深圳市南山区\",\"CreatedBy\":0,\"Verified\":0,\"IsPersonal\":1"));
        assertEquals(15, SpUtils.getInt("aaid", 0));
        // A personal agency opens PersonalAAActivity rather than MyCompanyActivity.
        PersonalAAActivity personal = AppRun.next(add);
        AppRun.run(800);
        assertEquals("张三", text(personal, R.id.company_name_tv));
        assertEquals("广东省深圳市南山区", text(personal, R.id.address_tv));

        // The same form class serves editing, shown by its different title.
        AddPersionalAAActivity edit = click(personal, R.id.edit_stv);
        assertEquals("编辑个人代账", text(edit, R.id.public_title));
        // Clearing the name must be refused locally, before any Save request.
        AppRun.type((TextView) edit.findViewById(R.id.name_et), "");
        edit.findViewById(R.id.save_stv).performClick();
        AppRun.run(300);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.find("POST", "dz_api/AACompany/Save"));
        // From the edit form, change_stv opens the conversion screen, prefilled with the agency's
        // address.
        ConvertCompanyActivity convert = click(edit, R.id.change_stv);
        assertEquals("转代账公司", text(convert, R.id.public_title));
        assertEquals("广东省深圳市南山区", text(convert, R.id.address_et));
        AppRun.type((TextView) convert.findViewById(R.id.companyName), "柠檬科技有限公司");
        AppRun.answer(data, "dz_api/AACompany/UserToCompany", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"AaId\":15}}");
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init(15, "柠檬科技有限公司", 0));
        convert.findViewById(R.id.save_stv).performClick();
        AppRun.run(1000);
        BackendServer.Recorded convert1 = server.find("POST", "dz_api/AACompany/UserToCompany");
        // The aaid header carries the current company, 15, as stored after the add.
        assertEquals("15", convert1.headers.get("aaid"));
        assertTrue(convert1.body, convert1.body.startsWith("{\"AaId\":15,\"CompanyName\":\"柠檬科技有限公司\",\"Addr\":\"广东省深圳市南山区\""));
        MyCompanyActivity my = AppRun.next(convert);
        AppRun.run(800);
        assertEquals("柠檬科技有限公司", text(my, R.id.company_name_tv));
    }

    @Test
    public void editOrDeleteTheCompany() throws Exception {
        // With aaId 7 already set, the company entry opens MyCompanyActivity directly.
        MainActivity main = start(init(7, "柠檬代账", 0));
        MyCompanyActivity my = click(main, R.id.my_company_ll);
        assertEquals("柠檬代账", text(my, R.id.company_name_tv));
        EditCompanyActivity edit = click(my, R.id.edit_stv);
        assertEquals("编辑公司信息", text(edit, R.id.public_title));
        assertEquals("科技园1号", text(edit, R.id.address_et));
        AppRun.type((TextView) edit.findViewById(R.id.address_et), "科技园2号");
        AppRun.answer(data, "dz_api/AACompany/Save", "{\"StatusCode\":1000,\"Success\":true,\"Data\":true}");
        edit.findViewById(R.id.save_stv).performClick();
        AppRun.run(1000);
        BackendServer.Recorded save = server.find("POST", "dz_api/AACompany/Save");
        // The Save request carries company 7 both in its aaid header and as AaId in its body.
        assertEquals("7", save.headers.get("aaid"));
        assertTrue(save.body, save.body.startsWith("{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"LicenseNo\":\"91440300MA5F000001\",\"Location\":\"440305\",\"Addr\":\"科技园2号\""));
        assertTrue(edit.isFinishing());
        // The edit form returns RESULT_OK to MyCompanyActivity after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // the name cleared is refused, and the spinner the save showed closes
        edit = click(my, R.id.edit_stv);
        AppRun.type((TextView) edit.findViewById(R.id.companyName), "");
        edit.findViewById(R.id.save_stv).performClick();
        AppRun.run(1000);
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Closes the refused form by hand so that my is on top again for the deletes.
        edit.finish();
        AppRun.run(300);

        // deleting: the answer names the company the user is left in, or -1 when none is left; 我的公司 closes
        Class<?>[] opens = {ChangeCompanyActivity.class, EditCompanyActivity.class};
        // The name the confirm dialog shows each round. The second round deletes 柠檬分公司, because
        // InitDataForApp has been reporting company 8 since round 0.
        String[] names = {"柠檬代账", "柠檬分公司"};
        Activity after = null;
        for (int i = 0; i < 2; i++) {
            // Read each pass: 7 in round 0, then 8 after the first delete, so the RemoveCompany
            // path always names the current company.
            int aaId = SpUtils.getInt("aaid", 0);
            AppRun.answer(data, "dz_api/AACompany/RemoveCompany/" + aaId, "{\"StatusCode\":1000,\"Success\":true,\"Data\":" + (i == 0 ? 8 : -1) + "}");
            // InitDataForApp answers 8 in both rounds, which is why aaid is still 8 after the -1
            // answer.
            AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init(8, "柠檬分公司", 0));
            // Round 1 closes the screen round 0 opened, then reopens 我的公司 from the Mine tab, since
            // the old one has finished.
            if (after != null) {
                after.finish();
                AppRun.run(300);
                my = click(main, R.id.my_company_ll);
            }
            edit = click(my, R.id.edit_stv);
            // On the edit form the sub-title is the delete action; it shows a confirm dialog.
            edit.findViewById(R.id.public_sub_title).performClick();
            AppRun.run(300);
            assertTrue(AppRun.screen(edit).contains("确定删除\"" + names[i] + "\"吗？"));
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            AppRun.run(1000);
            assertEquals(String.valueOf(aaId), server.find("POST", "dz_api/AACompany/RemoveCompany/" + aaId).headers.get("aaid"));
            after = AppRun.next(edit);
            assertEquals(opens[i], after.getClass());
            assertTrue(edit.isFinishing());
            assertEquals(8, SpUtils.getInt("aaid", 0));
            // 我的公司 finishes only after a further pause, so the check waits 300 ms.
            AppRun.run(300);
            assertTrue(my.isFinishing());
        }
        // After the last delete the add form shows, in its 新增公司 mode.
        assertEquals("新增公司", text(after, R.id.public_title));
    }

    @Test
    public void certifyAndShareTheCompany() throws Exception {
        // Created before start so the user answer and QR images sit in the folder that start
        // reuses.
        data = folder.newFolder();
        AppRun.answer(data, "api/user/User", "{\"Data\":{\"UserSn\":\"1001\",\"NickName\":\"小柠\",\"Mobile\":\"13800000000\"}}");
        // A blank 40×40 RGB image is enough to decode into a drawable and to save.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        new File(data, "qr").mkdirs();
        ImageIO.write(image, "png", new File(data, "qr/7.png"));
        ImageIO.write(image, "png", new File(data, "qr/share7.png"));
        // Both URLs point at the images written above; the test then expects the GET for qr/7.png
        // to reach the server.
        AppRun.answer(data, "dz_api/UrlGen/GetAuthShareQR", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{"
                + "\"QrUrl\":\"http://dzapi.acctcloud.example/qr/7.png\",\"ShareUrl\":\"http://dzapi.acctcloud.example/qr/share7.png\"}}");
        MainActivity main = start(init(7, "柠檬代账", 0));
        Activity cert = click(click(main, R.id.my_company_ll), R.id.confirm_stv);
        AppRun.run(500);
        assertEquals("认证公司", text(cert, R.id.public_title));
        // aaId comes from the company and userSn from the api/user/User answer.
        assertEquals("aaId=7&userSn=1001", server.find("GET", "dz_api/UrlGen/GetAuthShareQR").query);
        assertNotNull(server.find("GET", "qr/7.png"));
        assertNotNull(((ImageView) cert.findViewById(R.id.image_iv)).getDrawable());

        cert.findViewById(R.id.down_ll).performClick();
        AppRun.run(300);
        // Saving waits on a permission request, which AppRun.allow grants.
        AppRun.allow(cert);
        AppRun.run(1000);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(SDCardHelper.path, "newsimgs").listFiles();
        // Exactly one .jpg must appear in newsimgs.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // Deleted so a later run counts files from an empty folder.
        saved[0].delete();

        // mShareAPI is a static field; it is cleared through reflection so that a non-null value
        // afterwards shows the share click set it.
        Field shareApi = CompanyCertificationActivity.class.getDeclaredField("mShareAPI");
        shareApi.setAccessible(true);
        shareApi.set(null, null);
        cert.findViewById(R.id.sendWx_ll).performClick();
        AppRun.run(300);
        assertNotNull(shareApi.get(null)); // the share went to UMeng (its stand-in: WeChat is not installed)
    }

    @Test
    public void switchTheCompany() throws Exception {
        MainActivity main = start(init(7, "柠檬代账", 0));
        AppRun.answer(data, "dz_api/AACompany/InitListDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":["
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"LicenseNo\":\"91440300MA5F000001\",\"Verified\":1,\"IsPersonal\":0,\"CanViewCompany\":true},"
                + "{\"AaId\":8,\"CompanyName\":\"张三\",\"Verified\":0,\"IsPersonal\":1,\"CanViewCompany\":true}]}");
        Activity change = click(click(main, R.id.my_company_ll), R.id.public_sub_title);
        assertEquals("切换公司", text(change, R.id.public_title));
        RecyclerView list = (RecyclerView) change.findViewById(R.id.recycleView);
        // Both listed companies appear, labelled by Verified: 1 shows 已认证, 0 shows 未认证.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list.getChildAt(0), "已认证"));
        assertTrue(shows(list.getChildAt(1), "未认证"));
        // a refused switch keeps the current company, and the spinner it showed closes
        AppRun.answer(data, "dz_api/BaseData/ChangeAa", "{\"StatusCode\":1000,\"Success\":false}");
        tap(list, "张三");
        AppRun.run(1000);
        // ChangeAa answered Success false, so the stored company stays 7.
        assertEquals(7, SpUtils.getInt("aaid", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(change.isFinishing());
        AppRun.answer(data, "dz_api/BaseData/ChangeAa", "{\"StatusCode\":1000,\"Success\":true,\"Data\":8}");
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init(8, "张三", 1));
        // Same row again, now with a successful answer naming company 8.
        tap(list, "张三");
        AppRun.run(1000);
        assertEquals("aaId=8", server.find("POST", "dz_api/BaseData/ChangeAa").query);
        assertEquals(8, SpUtils.getInt("aaid", 0));
        // isCompany becomes 2 after switching to company 8, the personal agency (IsPersonal 1).
        assertEquals(2, SpUtils.getInt("isCompany", 0));
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The result carries hasChangeAA so the opener knows the company changed.
        assertTrue(shadowOf(change).getResultIntent().getBooleanExtra("hasChangeAA", false));
    }

    @Test
    public void browseTheEmployeesWhereTheUserMay() throws Exception {
        // Turns super admin off and grants an empty Modules list, so the employee page is refused.
        MainActivity main = start(init(7, "柠檬代账", 0).replace("\"IsSuperAdmin\":true", "\"IsSuperAdmin\":false,\"Modules\":[]"));
        main.findViewById(R.id.my_employee_ll).performClick();
        AppRun.run(300);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        // Refused access opens no screen.
        assertNull(AppRun.next(main));

        // without the company page's permission 我的公司 offers the switch: the user switches to a company of theirs
        AppRun.answer(data, "dz_api/AACompany/InitListDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":["
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"IsPersonal\":0},{\"AaId\":8,\"CompanyName\":\"柠檬分公司\",\"IsPersonal\":0}]}");
        AppRun.answer(data, "dz_api/BaseData/ChangeAa", "{\"StatusCode\":1000,\"Success\":true,\"Data\":8}");
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", init(8, "柠檬分公司", 0));
        // Without permission for the company page, the company entry opens the switch list here.
        Activity change = click(main, R.id.my_company_ll);
        tap((RecyclerView) change.findViewById(R.id.recycleView), "柠檬分公司");
        AppRun.run(800);

        // Total 2, with the second employee disabled.
        AppRun.answer(data, "dz_api/Employees/Query", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Total\":2,\"DataList\":["
                + employee(21, "李四", 0) + "," + employee(22, "王五", 1) + "]}}");
        Activity employees = click(main, R.id.my_employee_ll);
        RecyclerView rows = (RecyclerView) employees.findViewById(R.id.recycleView);
        assertEquals(2, rows.getAdapter().getItemCount());
        BackendServer.Recorded query = server.find("POST", "dz_api/Employees/Query");
        // The query is a form body: first page, 20 rows, empty keyword, disabled employees
        // included. The aaid header shows the switch to company 8 took effect.
        assertEquals("pageIndex=0&pageSize=20&keyword=&isShowDisabled=true", query.body);
        assertEquals("8", query.headers.get("aaid"));
        tap(rows, "王五"); // a disabled employee opens nothing
        AppRun.run(200);
        assertNull(AppRun.next(employees));

        // A one-row answer for the search about to be typed.
        AppRun.answer(data, "dz_api/Employees/Query", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Total\":1,\"DataList\":[" + employee(21, "李四", 0) + "]}}");
        AppRun.type((TextView) employees.findViewById(R.id.search_et), "李");
        // Gives the search time to send its request.
        AppRun.run(800);
        query = server.find("POST", "dz_api/Employees/Query");
        // The typed keyword arrives URL-encoded in the body.
        assertEquals("pageIndex=0&pageSize=20&keyword=%E6%9D%8E&isShowDisabled=true", query.body);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Answers the detail request for employee 21, which the tap below starts.
        AppRun.answer(data, "dz_api/Employees/GetEmployee/21", "{\"StatusCode\":1000,\"Success\":true,\"Data\":" + employee(21, "李四", 0) + "}");
        tap(rows, "李四");
        Activity detail = AppRun.next(employees);
        AppRun.run(800);
        assertNotNull(server.find("GET", "dz_api/Employees/GetEmployee/21"));
        assertEquals("李四", text(detail, R.id.employee_name_tv));
        assertEquals("138000021", text(detail, R.id.phone_tv));
        assertEquals("会计部", text(detail, R.id.part_tv));
    }

    /**
     * EmployeeNo is "E" plus the id, and the phone is "1380000" plus the id, so id 21 gives
     * 138000021 as the detail screen shows. disabled becomes IsDisabled, where 1 marks a row that
     * opens nothing.
     */
    private static String employee(int id, String name, int disabled) {
        return "{\"EmployeeId\":" + id + ",\"EmployeeNo\":\"E" + id + "\",\"EmployeeName\":\"" + name + "\",\"Phone\":\"1380000" + id
                + "\",\"DepartmentName\":\"会计部\",\"RoleNames\":\"会计\",\"IsDisabled\":" + disabled + ",\"IsActived\":1}";
    }
}
