/*
 * Tests the account set's settings reached from its workbench: assisting-accounting types and
 * entries, currencies, and the settings screens that open as web pages. Each test first calls
 * workbench(), which creates the data folder, starts the server and opens the workbench, so the
 * data and server fields are set only from then on. Workbench.tap opens a screen by its grid
 * label. The test then rewrites the answers with AppRun.answer before each step that reloads a
 * list, so the reload sees the new rows. Checks read the decoded query or JSON body of the request
 * the server recorded, plus the latest toast.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.financialfamily.FinManOrderActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.api.API;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account set's settings from its workbench: assisting items, currencies, and the settings kept on the web (subjects, opening balances, the archive). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned in workbench(); stop() uses it after every test.
     */
    private BackendServer server;
    /**
     * The answer folder of the running server, kept so a test can change answers after the app has
     * started.
     */
    private File data;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void assistingItemsAndCurrenciesAreAddedEditedAndDeleted() throws Exception {
        Activity more = workbench();
        // Left without its closing bracket so a third type can be appended before the list
        // reloads.
        String types = "[{\"ASID\":102,\"AATypeId\":10001,\"AATypeName\":\"客户\"},{\"ASID\":102,\"AATypeId\":10006,\"AATypeName\":\"项目\"}";
        AppRun.answer(data, "api/AssistingAccounting/GetAATypes", types + "]");
        AppRun.answer(data, "api/AssistingAccounting/GetAAEntrys", "[" + entry(1, "001", "甲客户") + "," + entry(2, "002", "乙客户") + "]");
        // The result 003 is what the new customer's number field is filled with.
        AppRun.answer(data, "api/AssistingAccounting/MaxNumber", "{\"result\":\"003\"}");
        // A result of "y" makes the save refuse the number as a duplicate; it is switched to "n"
        // later to let the save through.
        AppRun.answer(data, "api/AssistingAccounting/CheckForEntry", "{\"result\":\"y\"}");
        AppRun.answer(data, "api/AssistingAccounting/SubmitForEntry", "{\"result\":\"true\"}");
        // A result of "used" makes the delete show the in-use toast and keep the screen open.
        AppRun.answer(data, "api/AssistingAccounting/DeleteForEntry", "{\"result\":\"used\"}");
        // This path has no api/ prefix and answers a bare true.
        AppRun.answer(data, "AssistingAccounting/AddAATypes", "true");
        Activity kinds = Workbench.tap(more, R.id.gv_more_settings, "辅助核算");
        ListView kindRows = (ListView) kinds.findViewById(R.id.listView);
        assertEquals(2, kindRows.getAdapter().getCount());

        // a new type: an empty name is refused, then 部门 is added and the types come again
        kinds.findViewById(R.id.add).performClick();
        AppRun.run(100);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Saving with an empty name must only show the toast and post nothing.
        pop.findViewById(R.id.sure).performClick();
        AppRun.run(100);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("POST", "AssistingAccounting/AddAATypes"));
        // Swapped before saving so the reload that follows the add finds three types.
        AppRun.answer(data, "api/AssistingAccounting/GetAATypes", types + ",{\"ASID\":102,\"AATypeId\":10007,\"AATypeName\":\"部门\"}]");
        AppRun.type((TextView) pop.findViewById(R.id.name), "部门");
        pop.findViewById(R.id.sure).performClick();
        AppRun.run(800);
        // query() decodes the percent-encoded form, so the name compares in plain text.
        assertEquals("name=部门", query("POST", "AssistingAccounting/AddAATypes"));
        assertEquals(3, kindRows.getAdapter().getCount());
        assertTrue(AppRun.screen(kinds).contains("部门"));

        // the customers: a new one takes the next number, a used number is refused, then it is saved
        kindRows.performItemClick(kindRows.getAdapter().getView(0, null, kindRows), 0, 0);
        AppRun.run(300);
        Activity customers = AppRun.next(kinds);
        AppRun.run(800);
        // Sorted because the order of the two parameters is not fixed; the name is empty when
        // listing all entries.
        assertEquals("name=&type=10001", sorted(query("GET", "api/AssistingAccounting/GetAAEntrys")));
        assertTrue(AppRun.screen(customers).contains("乙客户"));
        customers.findViewById(R.id.addButton).performClick();
        AppRun.run(300);
        Activity customer = AppRun.next(customers);
        AppRun.run(800);
        assertEquals("type=10001", query("POST", "api/AssistingAccounting/MaxNumber"));
        assertEquals("003", text(customer, R.id.coda));
        AppRun.type((TextView) customer.findViewById(R.id.name), "丙客户");
        AppRun.type((TextView) customer.findViewById(R.id.bate), "新签");
        customer.findViewById(R.id.save).performClick();
        AppRun.run(500);
        assertEquals("编号重复，请重新编号！", ShadowToast.getTextOfLatestToast());
        // The duplicate check posts the number, name and editType but not the note.
        assertEquals("type=10001&num=003&name=丙客户&editType=Add", query("POST", "api/AssistingAccounting/CheckForEntry"));
        assertNull(server.find("POST", "api/AssistingAccounting/SubmitForEntry"));
        AppRun.answer(data, "api/AssistingAccounting/CheckForEntry", "{\"result\":\"n\"}");
        // Rewritten before the second save so the list reload after adding shows three entries.
        AppRun.answer(data, "api/AssistingAccounting/GetAAEntrys", "[" + entry(1, "001", "甲客户") + "," + entry(2, "002", "乙客户") + ","
                + entry(3, "003", "丙客户") + "]");
        customer.findViewById(R.id.save).performClick();
        AppRun.run(800);
        // A new entry is posted with aaeId 0 and an empty uscc along with the typed note.
        assertEquals("type=10001&aaeId=0&num=003&name=丙客户&note=新签&editType=Add&uscc=",
                query("POST", "api/AssistingAccounting/SubmitForEntry"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(customer.isFinishing());
        AppRun.run(500);
        assertEquals(3, ((ListView) customers.findViewById(R.id.listView)).getAdapter().getCount());

        // a used customer is not deleted; an unused one is
        ListView customerRows = (ListView) customers.findViewById(R.id.listView);
        // Row 1 is 乙客户 with AAEID 2, the id the delete request must carry.
        customerRows.performItemClick(customerRows.getAdapter().getView(1, null, customerRows), 1, 1);
        AppRun.run(300);
        customer = AppRun.next(customers);
        AppRun.run(300);
        assertEquals("编辑客户", text(customer, R.id.title));
        assertEquals("乙客户", text(customer, R.id.name));
        customer.findViewById(R.id.delete).performClick();
        AppRun.run(500);
        assertEquals("type=10001&aaeId=2", query("PUT", "api/AssistingAccounting/DeleteForEntry"));
        assertEquals("该辅助核算项目已被使用，无法删除", ShadowToast.getTextOfLatestToast());
        assertFalse(customer.isFinishing());
        AppRun.answer(data, "api/AssistingAccounting/DeleteForEntry", "{\"result\":\"true\"}");
        customer.findViewById(R.id.delete).performClick();
        AppRun.run(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(customer.isFinishing());
        AppRun.run(300);
        // Both list screens are closed so the workbench is in front when the next setting is
        // tapped.
        customers.finish();
        kinds.finish();
        AppRun.run(300);

        // currencies: the base one stays; a malformed rate is refused, a rate is changed; a currency is added and deleted
        String usd = "{\"Id\":2,\"Code\":\"USD\",\"Name\":\"美元\",\"Rate\":7.1,\"RateDecimal\":\"7.1\"}";
        // The base currency at row 0 opens no edit screen when tapped, which the null check below
        // shows.
        AppRun.answer(data, "api/Currency", "[{\"Id\":1,\"Code\":\"RMB\",\"Name\":\"人民币\",\"Rate\":1,\"RateDecimal\":\"1\"}," + usd + "]");
        AppRun.answer(data, "api/Currency/DeleteFcItem", "{\"Succeed\":true}");
        Activity currencies = Workbench.tap(more, R.id.gv_more_settings, "币别");
        ListView currencyRows = (ListView) currencies.findViewById(R.id.listView);
        assertTrue(AppRun.screen(currencies).contains("美元"));
        currencyRows.performItemClick(currencyRows.getAdapter().getView(0, null, currencyRows), 0, 0);
        AppRun.run(300);
        assertNull(AppRun.next(currencies));
        currencyRows.performItemClick(currencyRows.getAdapter().getView(1, null, currencyRows), 1, 1);
        AppRun.run(300);
        Activity currency = AppRun.next(currencies);
        AppRun.run(300);
        assertEquals("7.1", text(currency, R.id.rate));
        // Two decimal points are refused on the device with a toast before any request is made.
        AppRun.type((TextView) currency.findViewById(R.id.rate), "7.2.0");
        currency.findViewById(R.id.save).performClick();
        AppRun.run(300);
        assertEquals("汇率格式不正确", ShadowToast.getTextOfLatestToast());
        // A failed answer's Message is shown as the toast and the edit screen stays open.
        AppRun.answer(data, "api/Currency", "{\"Succeed\":false,\"Message\":\"汇率不能超过10000\"}");
        AppRun.type((TextView) currency.findViewById(R.id.rate), "72000");
        currency.findViewById(R.id.save).performClick();
        AppRun.run(500);
        assertEquals("汇率不能超过10000", ShadowToast.getTextOfLatestToast());
        assertFalse(currency.isFinishing());
        // The replace turns both Rate and RateDecimal of the second currency into 7.2, and the
        // added yen row at position 2 is the one deleted later.
        AppRun.answer(data, "api/Currency", "[{\"Id\":1,\"Code\":\"RMB\",\"Name\":\"人民币\",\"Rate\":1,\"RateDecimal\":\"1\"},"
                + usd.replace("7.1", "7.2") + ",{\"Id\":3,\"Code\":\"JPY\",\"Name\":\"日元\",\"Rate\":0.05,\"RateDecimal\":\"0.05\"}]");
        AppRun.type((TextView) currency.findViewById(R.id.rate), "7.2");
        currency.findViewById(R.id.save).performClick();
        AppRun.run(800);
        // An edit goes out as a PUT with a JSON body carrying the currency's Id.
        JSONObject put = new JSONObject(server.find("PUT", "api/Currency").body);
        assertEquals("2/USD/美元/7.2", put.getInt("Id") + "/" + put.getString("Code") + "/" + put.getString("Name") + "/" + put.getDouble("Rate"));
        assertTrue(currency.isFinishing());
        AppRun.run(300);
        assertTrue(AppRun.screen(currencies).contains("7.2"));

        currencies.findViewById(R.id.add).performClick();
        AppRun.run(300);
        currency = AppRun.next(currencies);
        AppRun.run(300);
        AppRun.type((TextView) currency.findViewById(R.id.name), "日元");
        AppRun.type((TextView) currency.findViewById(R.id.rate), "0.05");
        currency.findViewById(R.id.save).performClick();
        AppRun.run(300);
        // A missing code is refused on the device, so no POST is recorded.
        assertEquals("请输入编码", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("POST", "api/Currency"));
        AppRun.type((TextView) currency.findViewById(R.id.code), "JPY");
        currency.findViewById(R.id.save).performClick();
        AppRun.run(800);
        JSONObject post = new JSONObject(server.find("POST", "api/Currency").body);
        // A new currency's JSON body has no Id field at all.
        assertEquals("JPY/日元/0.05/false", post.getString("Code") + "/" + post.getString("Name") + "/" + post.getDouble("Rate") + "/" + post.has("Id"));
        assertTrue(currency.isFinishing());
        AppRun.run(300);
        currencyRows.performItemClick(currencyRows.getAdapter().getView(2, null, currencyRows), 2, 2);
        AppRun.run(300);
        currency = AppRun.next(currencies);
        AppRun.run(300);
        // On an existing currency this title button deletes it; row 2 is the yen entry, so the
        // request carries id=3.
        currency.findViewById(R.id.public_sub_title).performClick();
        AppRun.run(500);
        assertEquals("id=3", query("POST", "api/Currency/DeleteFcItem"));
        assertTrue(currency.isFinishing());
    }

    @Test
    public void theWebModulesOpenWithTheTokenAndTheBridgeAnswersTheirPages() throws Exception {
        Activity more = workbench();
        // Each pair is a grid label and the URL it must load; labels longer than two characters
        // are looked for in the chargeacc grid, the others in the settings grid.
        String[][] pages = {{"科目", API.HomeHeaderUrl + "/Start?to=/AccountSubject"}, {"期初", API.HomeHeaderUrl + "/Start?to=/InitialBalance"},
                {"会计电子档案", API.BaseURL_km + "account/login?access_token=t0k3n&asid=102"}};
        for (String[] page : pages) {
            Activity web = Workbench.tap(more, page[0].length() > 2 ? R.id.gv_more_chargeacc : R.id.gv_more_settings, page[0]);
            assertEquals(DetailActivity.class, web.getClass());
            // The tencent WebView wraps a platform WebView returned by getView, and that view's
            // shadow records the loads, headers and interfaces.
            ShadowWebView shown = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.web_news_detail)).getView());
            assertEquals(page[1], shown.getLastLoadedUrl());
            Map<String, String> headers = shown.getLastAdditionalHttpHeaders();
            // Every page is loaded with the token as a Bearer Authorization header and the account
            // set id 102 as an asid header.
            assertEquals("Bearer t0k3n/102", headers.get("Authorization") + "/" + headers.get("asid"));

            // the page asks the bridge as its script does: the token, the account set, the order screen
            DetailActivity.JsInteration bridge = (DetailActivity.JsInteration) shown.getJavascriptInterface("android");
            bridge.postToNativeMessage("getNativeAccessToken", "{\"callbackId\":3}");
            AppRun.run(100);
            // Answers are loaded as a javascript: URL calling callbackFromNative with the
            // request's callbackId, then 1, then the value.
            assertEquals("javascript:callbackFromNative(3,1,'t0k3n')", shown.getLastLoadedUrl());
            bridge.postToNativeMessage("getAsIdAndAaId", "{\"callbackId\":4}");
            AppRun.run(100);
            // The value is a JSON string of the company's AaId 7 and the account set id 102.
            assertEquals("javascript:callbackFromNative(4,1,'{\"aaid\":7,\"asid\":102}')", shown.getLastLoadedUrl());
            bridge.postToNativeMessage("orderPayOne", "{}");
            AppRun.run(100);
            Activity order = AppRun.next(web);
            assertEquals(FinManOrderActivity.class, order.getClass());
            order.finish();
            AppRun.run(300);
            // Closing the order screen must return to the web screen without closing it; only the
            // back key below closes it.
            assertFalse(web.isFinishing());
            web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            AppRun.run(300);
            assertTrue(page[0], web.isFinishing());
        }
    }

    private static String entry(int id, String number, String name) {
        // Repeats the fields at the top level and inside "entry", which also holds the account set
        // id 102 and an empty note and USCC; AAType 10001 is the 客户 type.
        String fields = "\"AAEID\":" + id + ",\"AANum\":\"" + number + "\",\"AAName\":\"" + name + "\",\"AAType\":10001";
        return "{" + fields + ",\"entry\":{" + fields + ",\"ASID\":102,\"Note\":\"\",\"USCC\":\"\"}}";
    }

    /** The query of the last such request, as the server reads it. */
    private String query(String method, String path) throws Exception {
        // Fails with a NullPointerException when no such request was recorded, so callers use it
        // only after the request is expected.
        return URLDecoder.decode(server.find(method, path).query, "UTF-8");
    }

    private static String sorted(String query) {
        // For example, "type=10001&name=" gives "name=&type=10001".
        String[] pairs = query.split("&");
        Arrays.sort(pairs);
        return String.join("&", pairs);
    }

    /** The app started logged in, the second account set of the 记账 tab opened: its workbench. */
    private Activity workbench() throws Exception {
        // The order matters: answers are written into the folder, the server is started over it,
        // and only then is the app opened.
        data = folder.newFolder();
        Workbench.agency(data);
        server = AppRun.backend(data);
        return Workbench.open();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
