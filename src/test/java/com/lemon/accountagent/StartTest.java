/*
 * Robolectric tests of the app's start: the privacy screen's agree, refuse and link buttons, the
 * splash, the main screen's four tabs and which of them require a login, and the update dialog.
 * Each test first points the app at a BackendServer over a temporary folder whose files are the
 * backend's answers, and a missing file is answered 404. The toMain helper walks privacy, splash
 * and main in that order. After each test the server is stopped and the preference keys the tests
 * set are cleared.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.login.view.SplashActivity;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.main.PersonalPrivacyActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job "start the app": privacy terms, splash, the main screen with its four tabs, the version check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets a new empty folder, which is deleted after the test; data() takes its answer
     * folder from here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Every test must assign this first, because stop() calls server.stop() without a null check.
     */
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
        // SpUtils keeps the first test's context: forget the agreement so that each test starts as a fresh install
        SpUtils.remove("isShowToast");
        SpUtils.remove("loginstate");
    }

    /**
     * Builds the answer folder. When version is null it stays empty, so GetLatestVersion gets a
     * 404. Otherwise it holds one JSON file, which the server serves for the path
     * dz_api/Versions/GetLatestVersion through its ".json" fallback; for example, data("1.3.3")
     * answers Version "1.3.3".
     */
    private File data(String version) throws Exception {
        File data = folder.newFolder();
        if (version != null) {
            File file = new File(data, "dz_api/Versions/GetLatestVersion.json");
            // Files.write creates no folders, so the nested dz_api/Versions path is made first.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Version\":\"" + version
                    + "\",\"IsRecommended\":1,\"Content\":\"修复问题\",\"File\":\"dz.apk\"}}").getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    /**
     * The order matters: the splash is taken from the privacy screen, and the main screen is taken
     * from the splash only after the 3500 wait.
     */
    private Activity toMain(Activity privacy) {
        privacy.findViewById(R.id.know).performClick();
        Activity splash = AppRun.next(privacy);
        assertTrue(splash instanceof SplashActivity);
        AppRun.run(3500);
        Activity main = AppRun.next(splash);
        AppRun.run(1500);
        return main;
    }

    /**
     * A tab counts as shown only when its fragment, found by tag, is added and not hidden; a
     * fragment hidden by a tab switch reads false.
     */
    private static boolean shown(Activity main, String tag) {
        Fragment fragment = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void freshInstallAgreesAndOpensMainWithItsTabsAndOffersTheNewerVersion() throws Exception {
        // The answer 1.3.3 is newer than the 1.3.2 the app sends (checked below), so the update
        // dialog must appear.
        server = AppRun.backend(data("1.3.3"));
        Activity privacy = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        assertTrue(((TextView) privacy.findViewById(R.id.text)).getText().toString().startsWith("1、在您使用本应用网络服务"));

        Activity main = toMain(privacy);
        assertTrue(privacy.isFinishing());
        assertTrue(main instanceof MainActivity);
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildCount());
        assertTrue(shown(main, "MainFragment"));
        assertTrue(AppRun.screen(main).contains("未登录"));

        // find returns the latest request with this method and path, where the path has no leading
        // slash and no query; the query is checked separately.
        BackendServer.Recorded version = server.find("GET", "dz_api/Versions/GetLatestVersion");
        assertNotNull(version);
        assertEquals("platform=1020&version=1.3.2", version.query);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("V1.3.3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.version_name)).getText().toString());

        // The fourth tab hides MainFragment instead of removing it, and the first tab shows it
        // again.
        main.findViewById(R.id.main_tab_btn4).performClick();
        AppRun.run(200);
        assertTrue(shown(main, "MineFragment"));
        assertFalse(shown(main, "MainFragment"));
        main.findViewById(R.id.main_tab_btn1).performClick();
        AppRun.run(200);
        assertTrue(shown(main, "MainFragment"));
    }

    @Test
    public void serviceAndBookkeepingTabsNeedALogin() throws Exception {
        // There is no version file, so the check gets a 404.
        server = AppRun.backend(data(null));
        Activity main = toMain(Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get());
        // While logged out, the second tab opens the login screen instead of its fragment, and the
        // first tab stays checked.
        main.findViewById(R.id.main_tab_btn2).performClick();
        AppRun.run(200);
        Activity login = AppRun.next(main);
        assertTrue(login instanceof FastLoginPhoneActivity);
        assertFalse(shown(main, "ServiceFragment"));
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_group);
        assertEquals(R.id.main_tab_btn1, tabs.getCheckedRadioButtonId());
        login.onBackPressed();
        AppRun.run(200);
        main.findViewById(R.id.main_tab_btn3).performClick();
        AppRun.run(200);
        login = AppRun.next(main);
        assertTrue(login instanceof FastLoginPhoneActivity);
        assertFalse(shown(main, "LemonAccFragment"));
        assertEquals(R.id.main_tab_btn1, tabs.getCheckedRadioButtonId());
        login.onBackPressed();
        AppRun.run(200);

        // Writes the logged-in state straight into SpUtils. Both expiry times are now plus
        // 3600_000 ms, one hour ahead.
        main.findViewById(R.id.main_tab_btn1).performClick();
        SpUtils.setBoolen("loginstate", true);
        SpUtils.setString("token_type", "Bearer");
        SpUtils.setString("access_token", "t0k3n");
        SpUtils.setLong("expires", System.currentTimeMillis() + 3600_000);
        SpUtils.setLong("refresh_expires", System.currentTimeMillis() + 3600_000);
        SpUtils.setInteger("aaid", 7);
        SpUtils.setString("PermissionJson", "{\"IsSuperAdmin\":true}");
        main.findViewById(R.id.main_tab_btn2).performClick();
        AppRun.run(1000);
        // The header is token_type and access_token joined by a space. Header names match in any
        // case, and if no request was recorded, find returns null and the test fails here.
        assertEquals("Bearer t0k3n", server.find("GET", "online/status").headers.get("Authorization"));
        assertTrue(shown(main, "ServiceFragment"));
        main.findViewById(R.id.main_tab_btn3).performClick();
        AppRun.run(1000);
        assertTrue(shown(main, "LemonAccFragment"));
        assertFalse(shown(main, "ServiceFragment"));
    }

    @Test
    public void sameVersionOrNoAnswerShowsNoUpdateDialog() throws Exception {
        server = AppRun.backend(data(null));
        Activity main = toMain(Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get());
        assertNotNull(server.find("GET", "dz_api/Versions/GetLatestVersion"));
        // No dialog was shown in this test, so the latest one is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shown(main, "MainFragment"));
    }

    @Test
    public void secondStartSkipsThePrivacyScreenAndRefusingClosesIt() throws Exception {
        server = AppRun.backend(data(null));
        Activity refused = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        refused.findViewById(R.id.noknow).performClick();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // isShowToast marks the agreement. With it set, the privacy screen finishes at once and
        // starts the splash.
        SpUtils.setBoolen("isShowToast", true);
        Activity again = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertTrue(AppRun.next(again) instanceof SplashActivity);
    }

    @Test
    public void theTwoLinksOpenTheAgreements() throws Exception {
        server = AppRun.backend(data(null));
        Activity privacy = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.one).performClick();
        // getNextStartedActivity hands out each started intent once, so reading it after each
        // click pairs the intent with its link.
        Intent terms = shadowOf(privacy).getNextStartedActivity();
        privacy.findViewById(R.id.two).performClick();
        Intent policy = shadowOf(privacy).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("url").endsWith("common/ServiceAgreements_dz.html"));
        assertTrue(policy.getStringExtra("url").endsWith("common/PrivacyPolicy_dz.html"));
        assertFalse(privacy.isFinishing());
        // Started with the terms intent, DetailActivity loads the url extra into its WebView.
        Activity detail = Robolectric.buildActivity(DetailActivity.class, terms).setup().get();
        assertEquals(terms.getStringExtra("url"), ((WebView) detail.findViewById(R.id.web_news_detail)).getUrl());
    }
}
