/*
 * Drives the login screens end to end under Robolectric against a local BackendServer. The
 * server's answers are files written into a temporary data folder through AppRun.answer. Each test
 * starts the app logged out through start(), then taps through the screens. It checks what the
 * backend recorded (method, path, form or JSON body, Authorization header) and what the app stored
 * in SpUtils. The same path is answered again between taps, so a failing answer and then a
 * succeeding one can be served to the same screen. After each test, stop() stops the server and
 * calls AppRun.freshInstall.
 */
package com.lemon.accountagent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.login.view.LoginBindActivity;
import com.lemon.accountagent.login.view.RegisterCodeActivity;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.login.TestLoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The jobs "log in": with phone and SMS code (or password), one-key, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Gives each test its own data folder for the backend's answers, removed once the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    /**
     * Set by start() unless the test already made it, so a test can place answers that must exist
     * before the app launches.
     */
    private File data;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    /** The app started logged out, on its home tab. */
    private MainActivity start() throws Exception {
        // Keeps a folder the test made itself, as the one-key test does to answer the status
        // before launch; otherwise a new one is made here.
        data = data == null ? folder.newFolder() : data;
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Company\":"
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"Verified\":1,\"IsPersonal\":0},\"Permission\":{\"IsSuperAdmin\":true},"
                + "\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}}");
        // The client-credentials token c1 is answered up front, so the later SMS request must
        // carry it as "bearer c1".
        AppRun.answer(data, "v2/oauth/token", "{\"access_token\":\"c1\",\"token_type\":\"bearer\",\"expires_in\":7200}");
        server = AppRun.backend(data);
        // Set before the launch; the tests then read the app's toasts through ShadowToast.
        SpUtils.setBoolen("isShowToast", true);
        return AppRun.start();
    }

    @Test
    public void phoneAndSmsCodeLogsInAndTheHomeTabShowsTheCompany() throws Exception {
        MainActivity main = start();
        // The app begins logged out, so the home tab shows the not-logged-in text and that block
        // opens the phone login screen.
        assertTrue(AppRun.screen(main).contains("未登录"));
        main.findViewById(R.id.main_not_login_ll).performClick();
        AppRun.run(200);
        FastLoginPhoneActivity login = AppRun.next(main);
        TextView phone = (TextView) login.findViewById(R.id.cet_reg_phone);
        View send = login.findViewById(R.id.btn_reg);
        // Ten digits only: the send button stays disabled, and clicking it reaches no backend,
        // shown by the absent token request.
        AppRun.type(phone, "1380013800");
        assertFalse(send.isEnabled());
        send.performClick();
        AppRun.run(300);
        assertNull(server.find("POST", "v2/oauth/token"));

        // The SMS answer is written only after the disabled click has been shown to send nothing.
        AppRun.answer(data, "v2/api/Register", "{\"Result\":true,\"Data\":{\"Stamp\":\"s1\",\"TimeStamp\":\"t1\"}}");
        AppRun.type(phone, "13800138000");
        // Eleven digits enable the button; the click first fetches a client_credentials token,
        // then posts Register with the mobile and "bearer c1".
        assertTrue(send.isEnabled());
        send.performClick();
        AppRun.run(600);
        assertTrue(server.find("POST", "v2/oauth/token").body.contains("grant_type=client_credentials"));
        BackendServer.Recorded sms = server.find("POST", "v2/api/Register");
        assertTrue(sms.body.contains("Mobile=13800138000"));
        assertEquals("bearer c1", sms.headers.get("Authorization"));
        RegisterCodeActivity code = AppRun.next(login);
        AppRun.run(200);

        // A failing code answer: the error view turns visible, the typed code goes out as
        // VerifyCode, and loginstate stays false.
        AppRun.answer(data, "v2/unionregister/Register", "{\"Result\":false,\"Msg\":\"验证码错误\"}");
        TextView codeField = (TextView) code.findViewById(R.id.et_reg_code1);
        AppRun.type(codeField, "000000");
        code.findViewById(R.id.btn_reg).performClick();
        AppRun.run(500);
        assertEquals(View.VISIBLE, code.findViewById(R.id.error_message).getVisibility());
        assertTrue(server.find("POST", "v2/unionregister/Register").body.contains("VerifyCode=000000"));
        assertFalse(SpUtils.getBoolean("loginstate", false));

        // The succeeding answer's AuthCode a1 is exchanged at v2/oauth/token (body code=a1) for
        // the user token u1, stored as access_token.
        AppRun.answer(data, "v2/unionregister/Register", "{\"Result\":true,\"AuthCode\":\"a1\"}");
        AppRun.answer(data, "v2/oauth/token", "{\"access_token\":\"u1\",\"token_type\":\"Bearer\",\"expires_in\":7200,\"refresh_token\":\"r1\"}");
        AppRun.type(codeField, "123456");
        code.findViewById(R.id.btn_reg).performClick();
        // The longer run covers the chain of register, token and company requests that end the
        // login.
        AppRun.run(1500);
        assertTrue(server.find("POST", "v2/oauth/token").body.contains("code=a1"));
        assertTrue(SpUtils.getBoolean("loginstate", false));
        assertEquals("u1", SpUtils.getString("access_token", null));
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
        // The home tab reloads the company with the new user token, and its name appears on
        // screen.
        assertEquals("Bearer u1", server.find("POST", "dz_api/AACompany/InitDataForApp").headers.get("Authorization"));
        assertTrue(AppRun.screen(main).contains("柠檬代账"));
    }

    @Test
    public void oneKeyFallsBackWeChatIsNotInstalledPasswordAndWeChatBindLogIn() throws Exception {
        // The folder is made here so the one-key status can be answered before start(), which then
        // keeps it.
        data = folder.newFolder();
        AppRun.answer(data, "v2/OneClick/Status", "{\"Result\":true}"); // the one-key switch is on
        MainActivity main = start();
        AppRun.answer(data, "api/user/User", "{\"Data\":{\"UserSn\":\"u9\",\"NickName\":\"小柠\",\"Mobile\":\"13800138000\"}}");
        main.findViewById(R.id.main_tab_btn4).performClick();
        AppRun.run(300);
        main.findViewById(R.id.no_login_ll).performClick();
        AppRun.run(200);
        FastLoginPhoneActivity login = AppRun.next(main);
        // Neither one-key request reached the backend, so this phone screen is reached without the
        // one-key path even with the switch answered on.
        assertNull(server.find("POST", "v2/OneClick/Status"));
        assertNull(server.find("POST", "v2/OneClick/Login"));
        // WeChat is not installed in the test runtime, so the icon only raises the not-installed
        // toast.
        login.findViewById(R.id.iv_reg_wx).performClick();
        AppRun.run(100);
        assertEquals("您尚未安装微信！", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.login_by_psd).performClick();
        AppRun.run(100);
        TestLoginActivity password = AppRun.next(login);
        // A wrong password: the invalid_grant answer's error_description is shown in a dialog, and
        // the request uses grant_type=password.
        AppRun.answer(data, "v2/oauth/token", "{\"error\":\"invalid_grant\",\"error_description\":\"用户名或密码错误\"}");
        AppRun.type((TextView) password.findViewById(R.id.phoneTv), "13800138000");
        AppRun.type((TextView) password.findViewById(R.id.psdTv), "wrong");
        password.findViewById(R.id.login_btn).performClick();
        AppRun.run(500);
        assertTrue(AppRun.screen(password).contains("用户名或密码错误"));
        assertTrue(server.find("POST", "v2/oauth/token").body.contains("grant_type=password"));
        assertFalse(SpUtils.getBoolean("loginstate", false));
        // The error dialog is dismissed before the retry, so the next tap reaches the login
        // button.
        ShadowDialog.getLatestDialog().dismiss();
        // Success stores p1, finishes the login screen and shows the Mine tab's logged-in block,
        // with the nickname answered earlier for api/user/User.
        AppRun.answer(data, "v2/oauth/token", "{\"access_token\":\"p1\",\"token_type\":\"Bearer\",\"expires_in\":7200,\"refresh_token\":\"r1\"}");
        AppRun.type((TextView) password.findViewById(R.id.psdTv), "right1");
        password.findViewById(R.id.login_btn).performClick();
        AppRun.run(1500);
        assertTrue(server.find("POST", "v2/oauth/token").body.contains("password=right1"));
        assertEquals("p1", SpUtils.getString("access_token", null));
        assertTrue(SpUtils.getBoolean("loginstate", false));
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_ll).getVisibility());
        assertEquals("小柠", ((TextView) main.findViewById(R.id.mineName)).getText().toString());

        // the WeChat path, had WeChat answered with an unknown user, opens the binding screen with these extras
        LoginBindActivity bind = AppRun.open(LoginBindActivity.class, new Intent(main, LoginBindActivity.class)
                .putExtra("token", "bearer c1").putExtra("uid", "un1").putExtra("nick", "微信用户").putExtra("iconurl", "")
                .putExtra("appid", "1020").putExtra("openid", "op1").putExtra("provider", "WX"));
        // Without a phone, asking a code only toasts and sends no oauth request.
        bind.findViewById(R.id.tv_bind_code).performClick();
        AppRun.run(300);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("POST", "v2/api/oauth"));
        // With a phone, the code request is JSON carrying the intent's token as Authorization and
        // the openid extra as uid.
        AppRun.answer(data, "v2/api/oauth", "{\"Code\":1000,\"Stamp\":\"st1\",\"IsLocalUser\":true}");
        AppRun.type((TextView) bind.findViewById(R.id.cet_bind_phone), "13900139000");
        bind.findViewById(R.id.tv_bind_code).performClick();
        AppRun.run(500);
        BackendServer.Recorded sent = server.find("POST", "v2/api/oauth");
        assertEquals("bearer c1", sent.headers.get("Authorization"));
        assertTrue(sent.body, sent.body.contains("\"Mobile\":\"13900139000\"") && sent.body.contains("\"uid\":\"op1\""));
        // The bind goes out as a PUT to "V2/api/oauth", with a capital V and answered under that
        // exact path. It carries the code, the stamp st1 from the code answer and the openid as
        // AppUserSn. Its AuthCode b1 is exchanged for w1.
        AppRun.answer(data, "V2/api/oauth", "{\"AuthCode\":\"b1\"}");
        AppRun.answer(data, "v2/oauth/token", "{\"access_token\":\"w1\",\"token_type\":\"Bearer\",\"expires_in\":7200,\"refresh_token\":\"r2\"}");
        AppRun.type((TextView) bind.findViewById(R.id.cet_bind_code), "654321");
        bind.findViewById(R.id.btn_bind).performClick();
        AppRun.run(1000);
        String bound = server.find("PUT", "V2/api/oauth").body;
        assertTrue(bound, bound.contains("\"VerifyCode\":\"654321\"") && bound.contains("\"Stamp\":\"st1\"") && bound.contains("\"AppUserSn\":\"op1\""));
        assertTrue(server.find("POST", "v2/oauth/token").body.contains("code=b1"));
        assertEquals("w1", SpUtils.getString("access_token", null));
        assertTrue(bind.isFinishing());
    }
}
