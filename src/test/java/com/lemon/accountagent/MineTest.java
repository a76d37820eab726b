/*
 * Covers the Mine tab's screens against a BackendServer whose answers are files in a temporary
 * folder. mine() starts the app already logged in on that tab. click() taps a view and returns the
 * screen it opened. sent() checks the last recorded request's body for given values. Tests rewrite
 * answers between taps to drive a failure and then a success, and check recorded requests, SpUtils
 * values, visibility and which screens finish. The avatar and feedback flows need real pictures:
 * image() writes small JPEGs on external storage, and gallery or cropper results are fed back to
 * the waiting screen through AppRun.reply.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.mineFragment.view.activity.AboutUsActivity;
import com.lemon.accountagent.mineFragment.view.activity.AccountSettingActivity;
import com.lemon.accountagent.mineFragment.view.activity.ChangePhoneActivity;
import com.lemon.accountagent.mineFragment.view.activity.FeedBackActivity;
import com.lemon.accountagent.mineFragment.view.activity.MineSettingActivity;
import com.lemon.accountagent.mineFragment.view.activity.SettingsNickActivity;
import com.lemon.accountagent.mineFragment.view.activity.SubmitMobileActivity;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SpUtils;
import com.tencent.smtt.sdk.WebView;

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
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the Mine tab: the profile and logout, phone and WeChat binding, account deletion, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * A fresh folder per test holds the answers, so no answer carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    private File data;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    /** The app started logged in, on its Mine tab, with the user and the company the backend answers. */
    private MainActivity mine() throws Exception {
        // Keeps a folder the test already made (the update test answers the version before
        // launch); otherwise makes one.
        data = data == null ? folder.newFolder() : data;
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Company\":"
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"Verified\":1,\"IsPersonal\":0},\"Permission\":{\"IsSuperAdmin\":true},"
                + "\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}}");
        // The nickname the tab shows comes from this user answer; tests call user() again to
        // change it.
        user("小柠");
        server = AppRun.backend(data);
        // The app is marked logged in before the launch. The token later requests carry, "Bearer
        // t0k3n", comes from this state, since no test using mine() logs in itself.
        AppRun.loggedIn();
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn4).performClick();
        // Gives the tab time to load the user before the tests read its views.
        AppRun.run(800);
        return main;
    }

    private void user(String nick) throws Exception {
        // The nickname is spliced into the JSON as is, so it must hold no quote or backslash.
        AppRun.answer(data, "api/user/User", "{\"Data\":{\"UserSn\":\"u9\",\"NickName\":\"" + nick + "\",\"Mobile\":\"13800138000\"}}");
    }

    /** The last such request that reached the backend, checked to carry each of the values (form fields or JSON). */
    private BackendServer.Recorded sent(String method, String path, String... values) {
        // find gives null when no such request came; the assertion names method and path, so that
        // case fails with a clear message rather than a NullPointerException.
        BackendServer.Recorded request = server.find(method, path);
        assertNotNull(method + " " + path, request);
        for (String value : values) {
            // Each value is a plain substring test on the raw body. It fits form fields
            // (name=value) and JSON ("name":"value") alike, but it does not check where a field
            // starts or ends.
            assertTrue(request.body + " lacks " + value, request.body.contains(value));
        }
        return request;
    }

    /**
     * T is inferred at the call, so a screen of another type fails there with a
     * ClassCastException. When the tap starts nothing, next returns null, as the failed phone
     * check shows.
     */
    private static <T extends Activity> T click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRun.run(200);
        return AppRun.next(screen);
    }

    /**
     * Writes a real 8×8 JPEG at quality 90, not empty bytes; mkdirs first creates DCIM or Pictures
     * on external storage.
     */
    private static File image(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void profileNicknameAndAvatarChangeThenLogoutShowsTheLoggedOutTab() throws Exception {
        MainActivity main = mine();
        assertEquals("小柠", ((TextView) main.findViewById(R.id.mineName)).getText().toString());
        MineSettingActivity profile = click(main, R.id.login_ll);
        assertEquals("小柠", ((TextView) profile.findViewById(R.id.tv_mine_settings_nick)).getText().toString());

        SettingsNickActivity nick = click(profile, R.id.rl_mine_settings_nick);
        // The first save fails: the server's message shows in a dialog, and the body is the new
        // nickname URL-encoded as UTF-8.
        AppRun.answer(data, "me/ChangeNickName", "{\"succeed\":false,\"code\":1,\"msg\":\"昵称含有敏感词\"}");
        AppRun.type((TextView) nick.findViewById(R.id.et_nick), "大柠");
        AppRun.run(100);
        nick.findViewById(R.id.btn_nick_save).performClick();
        AppRun.run(500);
        assertTrue(AppRun.screen(nick).contains("昵称含有敏感词"));
        assertEquals("nick=%E5%A4%A7%E6%9F%A0", server.find("POST", "me/ChangeNickName").body);
        // The dialog is dismissed so the second save click reaches the button.
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.answer(data, "me/ChangeNickName", "{\"succeed\":true}");
        // The user answer changes before the second save, so the refreshed profile shows the new
        // nickname.
        user("大柠");
        nick.findViewById(R.id.btn_nick_save).performClick();
        AppRun.run(800);
        assertTrue(nick.isFinishing());
        assertEquals("大柠", ((TextView) profile.findViewById(R.id.tv_mine_settings_nick)).getText().toString());

        // the avatar: picked in the gallery, cropped by the cropper, then uploaded
        profile.findViewById(R.id.rl_mine_settings_portrait).performClick();
        AppRun.run(100);
        // Item 0 of the photo dialog is the gallery choice; the reply below proves it, since the
        // intent answered is an ACTION_PICK.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        AppRun.run(100);
        // The app asks a permission before it starts the gallery; allow grants it.
        AppRun.allow(profile);
        AppRun.run(100);
        File picked = image(new File(Environment.getExternalStorageDirectory(), "DCIM"), "me.jpg");
        // reply hands the picked file back to the profile screen and returns the intent the screen
        // had started.
        Intent gallery = AppRun.reply(profile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        AppRun.run(100);
        // No cropper runs here, so the test itself writes an image at the crop intent's output
        // path before replying RESULT_OK.
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        image(cropped.getParentFile(), cropped.getName());
        AppRun.answer(data, "me/UploadHeadImg", "{\"succeed\":true}");
        AppRun.reply(profile, Activity.RESULT_OK, new Intent());
        AppRun.run(800);
        BackendServer.Recorded upload = server.find("POST", "me/UploadHeadImg");
        assertEquals("Bearer t0k3n", upload.headers.get("Authorization"));
        // The upload is multipart, named after the stored mobile number, and carries the logged-in
        // token.
        assertTrue(upload.body.contains("name=\"file\"; filename=\"13800138000_header.jpg\""));

        assertTrue(new File(data, "api/user/User.json").delete()); // the backend knows no user without a token
        profile.findViewById(R.id.tv_logout).performClick();
        AppRun.run(100);
        // Logout asks for confirmation first; only the dialog's positive button logs out.
        assertTrue(AppRun.screen(profile).contains("您确定要退出登录吗?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(800);
        assertTrue(profile.isFinishing());
        // Logout clears loginstate, access_token and nickname, and the tab goes back to its
        // logged-out block with the default name.
        assertFalse(SpUtils.getBoolean("loginstate", false));
        assertNull(SpUtils.getString("access_token", null));
        assertNull(SpUtils.getString("nickname", null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_login_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_ll).getVisibility());
        assertEquals("用户昵称", ((TextView) main.findViewById(R.id.mineName)).getText().toString());
    }

    @Test
    public void phoneChangesAfterTheCodesAndWeChatUnbindingMeetsTheMissingApp() throws Exception {
        MainActivity main = mine();
        Activity settings = click(main, R.id.system_rl);
        AccountSettingActivity account = click(settings, R.id.systemSetting);
        assertEquals("13800138000", ((TextView) account.findViewById(R.id.phone)).getText().toString());

        // the code comes by SMS (sending it goes through the web portal first: followed through the code)
        ChangePhoneActivity check = click(account, R.id.change_phone_ll);
        assertEquals("13800138000", ((TextView) check.findViewById(R.id.tv_change_oldphone)).getText().toString());
        // The first check fails: no screen starts (next gives null), the server's msg is toasted,
        // and the form carries mobile and confirmCode.
        AppRun.answer(data, "me/CheckMobile", "{\"succeed\":false,\"msg\":\"验证码错误\"}");
        TextView checkCode = (TextView) check.findViewById(R.id.et_change_verfication);
        AppRun.type(checkCode, "000000");
        SubmitMobileActivity submit = click(check, R.id.btn_changephone_ok);
        AppRun.run(300);
        assertNull(submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        sent("POST", "me/CheckMobile", "mobile=13800138000", "confirmCode=000000");
        AppRun.answer(data, "me/CheckMobile", "{\"succeed\":true}");
        AppRun.type(checkCode, "246810");
        submit = click(check, R.id.btn_changephone_ok);
        AppRun.run(300);

        AppRun.type((TextView) submit.findViewById(R.id.et_submitmobile_phone), "13900139000");
        submit.findViewById(R.id.tv_submitmobile_code).performClick();
        // Polls in 200 ms steps up to 20000 ms until the failure toast shows; if the limit passes,
        // the assertion after the loop fails.
        for (long t = 0; t < 20000 && !"发送验证码失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()); t += 200) {
            AppRun.run(200); // the portal is not here: the loading dialog stays until the loopj client gives up
        }
        assertEquals("发送验证码失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The change goes through with the typed code even though sending it failed: the new
        // mobile is stored and both phone screens finish.
        AppRun.answer(data, "me/ChangeMobile", "{\"succeed\":true}");
        AppRun.type((TextView) submit.findViewById(R.id.et_submitmobile_code), "135790");
        submit.findViewById(R.id.btn_submitmobile_ok).performClick();
        AppRun.run(800);
        sent("POST", "me/ChangeMobile", "mobile=13900139000", "confirmCode=135790");
        assertEquals("13900139000", SpUtils.getString("mobile", null));
        assertTrue(submit.isFinishing());
        assertTrue(check.isFinishing());

        // Two social accounts are answered; the WeChat row shows the one with AppId 1020.
        AppRun.answer(data, "v2/api/SoscialAccount", "{\"Result\":true,\"Data\":[{\"AppId\":1010,\"UserName\":\"QQ小柠\"},"
                + "{\"AppId\":1020,\"UserSn\":9,\"UnionId\":\"un1\",\"UserName\":\"微信小柠\",\"Mobile\":\"13900139000\"}]}");
        Activity social = click(account, R.id.bind_social_account_ll);
        AppRun.run(300);
        // The social list is a GET carrying the logged-in token.
        assertEquals("Bearer t0k3n", server.find("GET", "v2/api/SoscialAccount").headers.get("Authorization"));
        assertEquals("微信小柠", ((TextView) social.findViewById(R.id.bind_wx_data)).getText().toString());
        social.findViewById(R.id.bind_wx_ll).performClick();
        AppRun.run(200);
        assertTrue(AppRun.screen(social).contains("微信小柠"));
        // Unbinding from the detail dialog meets the missing WeChat app: a toast only, and no
        // DELETE reaches the backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.unbind).performClick();
        AppRun.run(300);
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("DELETE", "v2/api/SoscialAccount"));
    }

    @Test
    public void accountDeletionNeedsTheBoxTickedAndTheRightCodeThenLogsOut() throws Exception {
        MainActivity main = mine();
        Activity account = click(click(main, R.id.system_rl), R.id.systemSetting);
        Activity remove = click(click(account, R.id.other_setting_ll), R.id.removeAccount_rl);
        View next = remove.findViewById(R.id.sure_stv);
        // The next step stays unclickable until the agreement box is ticked.
        assertFalse(next.isClickable());
        remove.findViewById(R.id.check_image).performClick();
        AppRun.run(100);
        assertTrue(next.isClickable());
        Activity remind = click(remove, R.id.sure_stv);
        remind.findViewById(R.id.sure_stv).performClick();
        AppRun.run(100);
        assertTrue(AppRun.screen(remind).contains("注销账号"));
        // Deletion reuses the SMS code flow of the login: a client_credentials token, then a
        // Register POST with the stored mobile and "bearer c1".
        AppRun.answer(data, "v2/oauth/token", "{\"access_token\":\"c1\",\"token_type\":\"bearer\",\"expires_in\":7200}");
        AppRun.answer(data, "v2/api/Register", "{\"Result\":true,\"Data\":{\"Stamp\":\"s1\",\"TimeStamp\":\"t1\"}}");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        AppRun.run(1000);
        sent("POST", "v2/oauth/token", "grant_type=client_credentials");
        assertEquals("bearer c1", sent("POST", "v2/api/Register", "Mobile=13800138000").headers.get("Authorization"));
        Activity code = AppRun.next(remind);
        AppRun.run(200);
        // The phone on the code screen is grouped as 3, 4 and 4 digits.
        assertEquals("138 0013 8000", ((TextView) code.findViewById(R.id.tv_showphone)).getText().toString());

        // A false Result on the DELETE shows the error view and keeps the user logged in. The body
        // carries the code, the stamp s1 from the code answer, and the mobile.
        AppRun.answer(data, "v2/api/Register", "{\"Result\":false}");
        TextView field = (TextView) code.findViewById(R.id.et_reg_code1);
        AppRun.type(field, "000000");
        code.findViewById(R.id.btn_reg).performClick();
        AppRun.run(500);
        sent("DELETE", "v2/api/Register", "VerifyCode=000000", "Stamp=s1", "Mobile=13800138000");
        assertEquals(View.VISIBLE, code.findViewById(R.id.error_message).getVisibility());
        assertTrue(SpUtils.getBoolean("loginstate", false));
        AppRun.answer(data, "v2/api/Register", "{\"Result\":true}");
        assertTrue(new File(data, "api/user/User.json").delete()); // the account is gone
        AppRun.type(field, "123456");
        code.findViewById(R.id.btn_reg).performClick();
        AppRun.run(1500);
        sent("DELETE", "v2/api/Register", "VerifyCode=123456");
        // Success logs out: loginstate and token are cleared, the account settings screen
        // finishes, and the tab shows its logged-out block.
        assertFalse(SpUtils.getBoolean("loginstate", false));
        assertNull(SpUtils.getString("access_token", null));
        assertTrue(account.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_login_ll).getVisibility());
    }

    /**
     * Answers the latest version with only the version string varying. The update test writes a
     * dz.apk into the answers folder, the name the link ends with.
     */
    private void version(String version) throws Exception {
        AppRun.answer(data, "dz_api/Versions/GetLatestVersion", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Version\":\""
                + version + "\",\"IsRecommended\":1,\"Content\":\"修复问题\",\"File\":\"https://download.example/dz.apk\"}}");
    }

    /** Opens the link as a user taps it: the page shown is the url that the screen gave DetailActivity. */
    private static String page(Activity screen, int link) {
        // Returns to the screen with a back press, so the next link can be tapped from the same
        // screen.
        Activity detail = click(screen, link);
        String url = ((WebView) detail.findViewById(R.id.web_news_detail)).getUrl();
        detail.onBackPressed();
        AppRun.run(100);
        return url;
    }

    @Test
    public void updateCheckOffersOnlyANewerVersionAndTheAboutAndHelpLinksOpenTheirPages() throws Exception {
        // The folder is made first, so the version is answered before the launch reads it.
        data = folder.newFolder();
        version("1.3.2");
        MainActivity main = mine();
        Activity settings = click(main, R.id.system_rl);
        settings.findViewById(R.id.check_update).performClick();
        AppRun.run(300);
        // The answered 1.3.2 equals the installed version (the About screen shows it, and the
        // request sends version=1.3.2), so no dialog opens.
        assertFalse(AppRun.screen(settings).contains("[dialog]"));

        AboutUsActivity about = click(settings, R.id.about);
        assertEquals("版本号：1.3.2", ((TextView) about.findViewById(R.id.about_version_name)).getText().toString());
        assertTrue(page(about, R.id.userXieYi).endsWith("common/ServiceAgreements_dz.html"));
        assertTrue(page(about, R.id.otherXieYi).endsWith("common/PrivacyPolicy_dz.html"));
        about.onBackPressed();
        AppRun.run(200);
        settings.onBackPressed();
        AppRun.run(300);
        assertTrue(page(main, R.id.online_rl).startsWith("https://support.example/im_client/"));
        assertTrue(page(main, R.id.down_ll).endsWith("/AppDownLoad/TouTiaoDownload.aspx?type=1&from=recommend"));

        // A newer version now, plus a few bytes as its package; only the install intent is
        // checked, not the package.
        version("1.3.3");
        Files.write(new File(data, "dz.apk").toPath(), new byte[]{'P', 'K', 3, 4});
        settings = click(main, R.id.system_rl);
        AppRun.run(300);
        // The check sends the platform and the installed version as the query.
        assertEquals("platform=1020&version=1.3.2", server.find("GET", "dz_api/Versions/GetLatestVersion").query);
        settings.findViewById(R.id.check_update).performClick();
        AppRun.run(300);
        assertTrue(AppRun.screen(settings).contains("柠檬云代账更新啦！推出更多新功能，快来体验吧！"));
        // Accepting asks for storage permission before the download dialog shows the new version.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        AppRun.run(500);
        AppRun.allow(settings);
        AppRun.run(300);
        assertEquals("V1.3.3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version_name)).getText().toString());

        // the download ends; 立即安装 installs the file it wrote
        AppRun.run(1000);
        TextView install = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version_update);
        assertEquals("立即安装", install.getText().toString());
        install.performClick();
        AppRun.run(300);
        assertFalse(AppRun.screen(settings).contains("安装包不存在，请重新下载"));
        // The installer intent names the apk MIME type and a path under lemonfile. Deleting the
        // file there also proves the download wrote it.
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().getPath().endsWith("/lemonfile/dz.apk"));
        assertTrue(new File(SDCardHelper.filepath, "dz.apk").delete());
    }

    @Test
    public void feedbackAsksForALoginThenGoesOutWithTheUploadedScreenshots() throws Exception {
        // Built by hand instead of through mine(): without loggedIn the tab starts logged out, so
        // feedback first opens the phone login.
        data = folder.newFolder();
        user("小柠");
        server = AppRun.backend(data);
        SpUtils.setBoolen("isShowToast", true);
        MainActivity main = AppRun.start();
        main.findViewById(R.id.main_tab_btn4).performClick();
        AppRun.run(300);
        Activity login = click(main, R.id.feedback_rl);
        assertTrue(login instanceof FastLoginPhoneActivity);
        // A password login with token p1 makes the user logged in before feedback is tapped again.
        AppRun.answer(data, "v2/oauth/token", "{\"access_token\":\"p1\",\"token_type\":\"Bearer\",\"expires_in\":7200}");
        Activity password = click(login, R.id.login_by_psd);
        AppRun.type((TextView) password.findViewById(R.id.phoneTv), "13800138000");
        AppRun.type((TextView) password.findViewById(R.id.psdTv), "right1");
        password.findViewById(R.id.login_btn).performClick();
        AppRun.run(1500);

        FeedBackActivity feedback = click(main, R.id.feedback_rl);
        View submit = feedback.findViewById(R.id.btn_feekback_submit);
        AppRun.type((TextView) feedback.findViewById(R.id.et_content), "报表打不开了");
        // Submit needs both the content and the contact filled in.
        assertFalse(submit.isEnabled());
        AppRun.type((TextView) feedback.findViewById(R.id.et_feekback_contact), "qq 10001");
        assertTrue(submit.isEnabled());

        // Adding a picture asks a permission, then opens a selector screen that the test answers
        // with two images in ClipData.
        feedback.findViewById(R.id.iv_feekback_addimg1).performClick();
        AppRun.run(100);
        AppRun.allow(feedback);
        Activity selector = AppRun.next(feedback);
        File shots = new File(Environment.getExternalStorageDirectory(), "Pictures");
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(image(shots, "a.jpg")));
        picked.addItem(new ClipData.Item(Uri.fromFile(image(shots, "b.jpg"))));
        Intent gallery = new Intent();
        gallery.setClipData(picked);
        assertEquals(Intent.ACTION_GET_CONTENT, AppRun.reply(selector, Activity.RESULT_OK, gallery).getAction());
        AppRun.run(300);
        // After two images, slot 2 shows its delete button and slot 3 its add button.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_feekback_delimg2).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_feekback_addimg3).getVisibility());

        // The STS answer gives the upload credentials and bucket path; each image then goes up as
        // a PUT signed "OSS k1:" and lands under the data folder at its path.
        AppRun.answer(data, "api/common/AliyunStsForApp", "{\"Data\":{\"AccessKeyId\":\"k1\",\"AccessKeySecret\":\"s1\","
                + "\"Expiration\":\"2099-01-01T00:00:00\",\"SecurityToken\":\"st1\",\"OssEndPoint\":\"oss-cn-beijing.aliyuncs.com\","
                + "\"BucketName\":\"lemon-feedback\",\"FilePath\":\"feedback/\"}}");
        AppRun.answer(data, "dz_api/FeedBacks/AddFeedback", "{\"StatusCode\":1000,\"Success\":true}");
        submit.performClick();
        AppRun.run(3000);
        assertEquals("Bearer p1", server.find("GET", "api/common/AliyunStsForApp").headers.get("Authorization"));
        // Starts with the two JSON fields expected in the feedback; each PUT adds its image url,
        // so 4 means 2 fields and 2 uploads.
        List<String> urls = new ArrayList<>(Arrays.asList("\"Contact\":\"qq 10001\"", "\"Content\":\"报表打不开了\""));
        for (BackendServer.Recorded put : server.requests()) {
            if (put.method.equals("PUT")) {
                assertTrue(put.headers.get("Authorization").startsWith("OSS k1:"));
                assertTrue(new File(data, put.path).isFile());
                urls.add("\"https://images.example/" + put.path + "\"");
            }
        }
        assertEquals(4, urls.size());
        sent("POST", "dz_api/FeedBacks/AddFeedback", urls.toArray(new String[0]));
        assertTrue(feedback.isFinishing());
    }
}
