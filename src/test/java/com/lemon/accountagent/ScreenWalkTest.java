/*
 * Walks the app by real touches under Robolectric, from the privacy screen through the splash, the
 * four main tabs, the login screen and the settings screens, against a local backend that serves
 * canned answers. The helper shown scrolls a control into view and asserts that it has a size,
 * lies inside its window and carries text or a hint. The helper touch runs shown first, then sends
 * a down and up pair to the root view at the control's centre and advances the clock. Every answer
 * must be written into the data folder before AppRun.backend starts the server. The stop method
 * then tears the server down and resets the install.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.login.view.SplashActivity;
import com.lemon.accountagent.mineFragment.view.activity.AboutUsActivity;
import com.lemon.accountagent.mineFragment.view.activity.SystemSettingsActivity;
import com.lemon.accountagent.service.activity.ServiceSearchActivity;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.main.PersonalPrivacyActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the first screen: each control the walk
 * uses has a size, lies on the screen (scrolled to where it scrolls), shows its word, and takes the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * Gives each test a fresh directory, which holds the answer files the backend serves.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only inside the test, and stop dereferences it after every test.
     */
    private BackendServer server;

    @After
    public void stop() throws Exception {
        // Advances AppRun by 100 first, so work still queued by the walk runs before the server
        // goes away.
        AppRun.run(100);
        server.stop();
        AppRun.freshInstall();
    }

    /**
     * Wraps the payload in a success envelope: ok("{\"IsSuperAdmin\":true}") gives
     * {"StatusCode":1000,"Success":true,"Data":{"IsSuperAdmin":true}}. The payload is inserted
     * raw, so it must already be valid JSON.
     */
    private static String ok(String data) {
        return "{\"StatusCode\":1000,\"Success\":true,\"Data\":" + data + "}";
    }

    /** Scrolls the view into sight as a user does, then checks that it has a size and lies on its window. */
    private static View shown(View view) {
        // The rectangle is in the view's own coordinates, so it asks every scrolling parent to
        // bring the whole view into sight at once.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppRun.run(50);
        // The resource entry name labels each assertion message, so a view without a resource id
        // cannot be checked here.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is 0 px", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // For example, a 100 px wide view at x 300 fails on a 360 px wide root, because 300 + 100
        // > 360.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Any non-null hint passes, so an empty input field with a hint still counts as
            // showing a word.
            assertTrue(name + " has no word", text.getText().length() > 0 || text.getHint() != null);
        }
        return view;
    }

    private static View shown(Activity activity, int id) {
        return shown(activity.findViewById(id));
    }

    /** Touches the middle of the view on its window, as a finger does: whatever lies on top there takes it. */
    private static void touch(View view) {
        shown(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 200 by 48 view at (20, 100) is touched at (120,
        // 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 80 ms after the down, so the pair reads as a short tap rather than a long
        // press.
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root rather than to the view itself means an overlay or dialog
        // covering the point takes the touch, and the assertions that follow then fail.
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Gives click handlers and activity starts 300 ms of clock to run.
        AppRun.run(300);
    }

    private static void touch(Activity activity, int id) {
        touch(activity.findViewById(id));
    }

    @Test
    public void theStartTheTabsTheLoginAndTheirFirstScreensWorkByTouch() throws Exception {
        File data = folder.newFolder();
        AppRun.answer(data, "dz_api/Versions/GetLatestVersion", ok("{\"Version\":\"1.3.3\",\"IsRecommended\":1,\"Content\":\"修复问题\",\"File\":\"dz.apk\"}"));
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", ok("{\"Company\":{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"Verified\":1,"
                + "\"IsPersonal\":0},\"Permission\":{\"IsSuperAdmin\":true},\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}"));
        AppRun.answer(data, "dz_api/BaseData/GetUserPermission", ok("{\"IsSuperAdmin\":true}"));
        // The contract counts add up to 12 + 3 = 15, the total asserted on the home tab after
        // login.
        AppRun.answer(data, "dz_api/HomePage/ContractStatistics", ok("{\"AACount\":12,\"ICCount\":3}"));
        AppRun.answer(data, "dz_api/HomePage/WorkingProgressSummary", ok("{\"ReceiveInvoice\":{\"Item1\":3,\"Item2\":1},"
                + "\"Account\":{\"Item1\":1,\"Item2\":1},\"DeclareTax\":{\"Item1\":0,\"Item2\":4}}"));
        server = AppRun.backend(data);

        // the privacy terms, then the splash and the home tab with the update offer
        Activity privacy = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        shown(privacy, R.id.text);
        shown(privacy, R.id.noknow);
        touch(privacy, R.id.know);
        Activity splash = AppRun.next(privacy);
        assertTrue(splash instanceof SplashActivity);
        // Lets the splash screen's timed hand-off to the main activity happen.
        AppRun.run(3500);
        MainActivity main = AppRun.next(splash);
        AppRun.run(1500);
        // Takes the newest dialog, which here is the update offer shown after the home tab loads.
        Dialog update = ShadowDialog.getLatestDialog();
        shown(update.findViewById(R.id.version_name));
        shown(update.findViewById(R.id.version_update));
        touch(update.findViewById(R.id.verison_cancel));
        assertFalse(update.isShowing());

        // logged out: the home tab offers the login, the mine tab's login row opens it
        assertEquals("未登录", ((TextView) shown(main, R.id.maint_tv)).getText().toString());
        shown(main, R.id.main_login_btn);
        touch(main, R.id.main_tab_btn4);
        touch(main, R.id.no_login_ll);
        Activity login = AppRun.next(main);
        assertTrue(login instanceof FastLoginPhoneActivity);
        shown(login, R.id.cet_reg_phone);
        shown(login, R.id.btn_reg);
        shown(login, R.id.login_by_psd);
        shown(login, R.id.tv_reg_useragree);
        shown(login, R.id.iv_reg_wx);

        // back from the login screen as a login leaves the app: each tab shows its parts and opens its screens
        AppRun.loggedIn();
        SpUtils.setInteger("aaid", 7);
        touch(login, R.id.public_back);
        touch(main, R.id.main_tab_btn1);
        AppRun.run(1000);
        // The company name comes from the InitDataForApp answer and replaces the logged-out title.
        assertEquals("柠檬代账", ((TextView) shown(main, R.id.maint_tv)).getText().toString());
        assertEquals("15", ((TextView) shown(main, R.id.main_contract_all_num)).getText().toString());
        touch(main, R.id.main_progress_time_ll);
        Dialog month = ShadowDialog.getLatestDialog();
        shown(month.findViewById(R.id.select_time_year));
        shown(month.findViewById(R.id.select_time_month));
        touch(month.findViewById(R.id.select_time_sure));
        assertFalse(month.isShowing());
        shown(main, R.id.main_progress_percent);

        touch(main, R.id.main_tab_btn2);
        AppRun.run(500);
        shown(main, R.id.tv_service_state);
        touch(main, R.id.ll_search);
        Activity search = AppRun.next(main);
        assertTrue(search instanceof ServiceSearchActivity);
        // Finished directly rather than by touch, so that the walk returns to main for the next
        // tab.
        search.finish();
        AppRun.run(300);

        touch(main, R.id.main_tab_btn3);
        AppRun.run(500);
        shown(main, R.id.lemon_acc_input);
        shown(main, R.id.lemon_acc_select_text1);
        shown(main, R.id.lemon_acc_select_text2);

        touch(main, R.id.main_tab_btn4);
        touch(main, R.id.system_rl);
        Activity settings = AppRun.next(main);
        assertTrue(settings instanceof SystemSettingsActivity);
        shown(settings, R.id.systemSetting);
        shown(settings, R.id.check_update);
        touch(settings, R.id.about);
        // The about row must open its screen from the settings activity, not from main.
        assertTrue(AppRun.next(settings) instanceof AboutUsActivity);
    }
}
