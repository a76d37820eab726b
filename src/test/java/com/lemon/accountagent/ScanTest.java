/*
 * Robolectric tests drive the home tab's scan screen end to end: start() prepares a data folder,
 * canned backend answers, a logged-in company and a back camera, scan() opens the scanner, and
 * show() feeds it a drawn QR frame and follows the screen it opens. Each test registers an answer
 * with AppRun.answer before the action that sends the request, then checks the request the backend
 * recorded (server.find by method and path) and what the next screen shows. stop() runs after
 * every test, so every test must call start() first to set server.
 */
package com.lemon.accountagent;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.api.API;
import com.lemon.invoice.InvoiceDetailActivity;
import com.lemon.invoice.InvoiceErrorActivity;
import com.lemon.scan.ScanActivity;
import com.lemon.scan.ScanConfirmActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning from the home tab: confirming a web login, checking invoices. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * JUnit gives each test a fresh temporary folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer server;
    /**
     * Folder the canned answers go into; start() sets it and the tests keep adding answers to it.
     */
    private File data;

    /**
     * Stops the backend and resets the app with AppRun.freshInstall, so no login or answer carries
     * into the next test.
     */
    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    /** Starts the app logged in to a company, on a phone with a back camera the app may use. */
    private MainActivity start() throws Exception {
        data = folder.newFolder();
        // The company answer is registered before AppRun.backend(data) is called on the same
        // folder.
        AppRun.answer(data, "dz_api/AACompany/InitDataForApp", "{\"StatusCode\":1000,\"Success\":true,\"Data\":{\"Company\":"
                + "{\"AaId\":7,\"CompanyName\":\"柠檬代账\",\"Verified\":1,\"IsPersonal\":0},\"Permission\":{\"IsSuperAdmin\":true},"
                + "\"Arguments\":{\"ContractApprove\":0,\"ReceiptApprove\":0}}}");
        server = AppRun.backend(data);
        AppRun.loggedIn();
        // Camera id 0 is registered as back-facing, and the CAMERA grant means no permission
        // prompt appears before scanning.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return AppRun.start();
    }

    /** Taps the home tab's scan button: the scan screen. */
    private static ScanActivity scan(MainActivity main) {
        main.findViewById(R.id.main_scan_btn).performClick();
        AppRun.run(300);
        ScanActivity scan = AppRun.next(main);
        AppRun.run(1800); // the camera starts spotting codes 1.5 s after the screen resumes
        return scan;
    }

    /** Holds a QR code of the text before the camera, and opens the screen the scan leads to. */
    private static <T extends Activity> T show(Activity scan, String text) throws Exception {
        // QRCodeView keeps its opened camera in the private field mCamera, so reflection reads it
        // from the zbarview to reach the shadow camera.
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan.findViewById(R.id.zbarview));
        // The fake frame must match the preview size the camera reports, or the decoder would read
        // it with the wrong layout.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // A 4:2:0 frame holds width*height luma bytes plus half that again for chroma; for 640x480
        // that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 200, a light background and quiet zone around the code.
        Arrays.fill(frame, (byte) 200);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // Dark modules are written into the luma plane as 20, centred: for a 640x480
                    // preview the offsets are (480-200)/2 = 140 rows and (640-200)/2 = 220
                    // columns, so module (0,0) lands at 140*640+220 = 89820. The preview must be
                    // at least 200 pixels each way or the index falls outside the frame.
                    frame[(y + (size.height - qr.getHeight()) / 2) * size.width + x + (size.width - qr.getWidth()) / 2] = 20;
                }
            }
        }
        // Hands the frame to the preview callback as if the camera had captured it.
        shadowOf(camera).invokePreviewCallback(frame);
        // Waits up to 30 steps of 100 ms (3 s) for the scan screen to start another activity,
        // stopping as soon as one is started.
        for (int i = 0; i < 30 && shadowOf(scan).peekNextStartedActivity() == null; i++) {
            AppRun.run(100);
        }
        // T is unchecked; the caller's variable type decides the cast, so a different activity
        // fails with ClassCastException at the caller.
        T next = AppRun.next(scan);
        AppRun.run(500);
        return next;
    }

    /**
     * Builds the api/AppConfirm answer; in these tests 1010 leads to the operation text and 1030
     * to the expired-code message.
     */
    private static String confirm(int state, String guid) {
        return "{\"scannedState\":" + state + ",\"model\":{\"Guid\":\"" + guid + "\",\"UserSn\":1001,\"OperationType\":1,"
                + "\"OperationTypeText\":\"确认登录柠檬云代账网页版\",\"ScanState\":1}}";
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the screen
     * lacks it.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * One scan per case: accept, cancel, expired code, then a link that is not a login code.
     */
    @Test
    public void confirmAWebLoginByScanning() throws Exception {
        MainActivity main = start();
        // The guid from the scanned link is what the app sends as the query of each AppConfirm
        // request.
        String link = API.BaseURL_scan_confirm + "?pkgname=com.lemon.accountagent&guid=";
        AppRun.answer(data, "api/AppConfirm", confirm(1010, "g1"));
        ScanConfirmActivity confirm = show(scan(main), link + "g1");
        assertEquals("guid=g1", server.find("POST", "api/AppConfirm").query);
        assertEquals("确认登录柠檬云代账网页版", text(confirm, R.id.scan_confirm_info));
        // Confirming sends a PUT with the same guid, then the screen closes with RESULT_OK.
        confirm.findViewById(R.id.scan_confirm_btn).performClick();
        AppRun.run(500);
        assertEquals("guid=g1", server.find("PUT", "api/AppConfirm").query);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());

        // A fresh answer before each scan, since each scan posts its own guid.
        AppRun.answer(data, "api/AppConfirm", confirm(1010, "g2"));
        confirm = show(scan(main), link + "g2");
        // Cancelling sends DELETE instead of PUT.
        confirm.findViewById(R.id.scan_confirm_cancel).performClick();
        AppRun.run(500);
        assertEquals("guid=g2", server.find("DELETE", "api/AppConfirm").query);
        assertTrue(confirm.isFinishing());

        AppRun.answer(data, "api/AppConfirm", confirm(1030, "g3"));
        confirm = show(scan(main), link + "g3");
        assertEquals("guid=g3", server.find("POST", "api/AppConfirm").query);
        assertEquals("二维码已过期，请刷新重试", text(confirm, R.id.scan_confirm_info));
        // With an expired code only the confirm button stays, so the cancel button is GONE.
        assertEquals(View.GONE, confirm.findViewById(R.id.scan_confirm_cancel).getVisibility());

        // show() returns the activity the scanner starts, and that one starts DetailActivity with
        // the scanned url.
        Activity request = show(scan(main), "https://www.example.com/news/1.html");
        Activity detail = AppRun.next(request);
        assertEquals(DetailActivity.class, detail.getClass());
        assertEquals("https://www.example.com/news/1.html", detail.getIntent().getStringExtra("url"));
        // another site's page gets no token
        assertEquals(null, shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) detail.findViewById(R.id.web_news_detail)).getView())
                .getLastAdditionalHttpHeaders().get("Authorization"));
    }

    /** The scan screen switched to checking invoices; the invoices checked before are listed (PUT api/Tools/Tools). */
    private ScanActivity invoiceMode(MainActivity main, String... checked) throws Exception {
        // Joins rows with commas and no leading comma: ("a","b") gives invoice(a),invoice(b); no
        // numbers gives an empty array.
        StringBuilder list = new StringBuilder();
        for (String number : checked) {
            list.append(list.length() == 0 ? "" : ",").append(invoice(number, "深圳供应商" + number));
        }
        AppRun.answer(data, "api/Tools/Tools", "{\"state\":\"001\",\"msg\":[" + list + "]}");
        ScanActivity scan = scan(main);
        scan.findViewById(R.id.ll_type_invoice).performClick();
        AppRun.run(600);
        return scan;
    }

    /**
     * Every invoice shares the code 044001900111, which is why the delete body below is
     * "044001900111|12345678".
     */
    private static String invoice(String number, String seller) {
        return "{\"fpdm\":\"044001900111\",\"fphm\":\"" + number + "\",\"kprq\":\"2024-01-05\",\"utcdate\":\"2024-01-05T10:30:00\","
                + "\"goumaimingcheng\":\"柠檬代账\",\"xiaoshoufangmingcheng\":\"" + seller + "\",\"totallShow\":\"¥100.00\","
                + "\"totalTaxShow\":\"¥3.00\",\"totallAmmountShow\":\"¥103.00\",\"fapiaoxinxi\":\"增值税普通发票\",\"voidMark\":0,"
                + "\"dlist\":[{\"order\":1,\"content\":\"办公用品\",\"amountShow\":\"¥100.00\"}]}";
    }

    @Test
    public void checkInvoices() throws Exception {
        MainActivity main = start();
        // Its code, number 12345678, amount 100.00 and date 20240105 match the invoice() answer
        // below.
        String code = "01,10,044001900111,12345678,100.00,20240105,,8A2B,";
        ScanActivity scan = invoiceMode(main, "00000001");
        // Registered after invoiceMode, whose list answer uses the same path; the scan's GET must
        // get this later answer.
        AppRun.answer(data, "api/Tools/Tools", "{\"state\":\"001\",\"msg\":" + invoice("12345678", "深圳供应商") + "}");
        Activity request = show(scan, code);
        // A leading "?" lets Uri.parse read the recorded raw query; getQueryParameter decodes it,
        // so the scanned text must arrive unchanged.
        assertEquals(code, Uri.parse("?" + server.find("GET", "api/Tools/Tools").query).getQueryParameter("text"));
        Activity detail = AppRun.next(request);
        AppRun.run(300);
        assertEquals(InvoiceDetailActivity.class, detail.getClass());
        assertEquals("12345678", text(detail, R.id.tv_invoicedetail_fphm));
        assertEquals("深圳供应商", text(detail, R.id.tv_invoicedetail_xsf));

        // an invoice the tax service does not know: its error text
        scan = invoiceMode(main, "00000001");
        // State 230 with an error text leads to InvoiceErrorActivity showing that text.
        AppRun.answer(data, "api/Tools/Tools", "{\"state\":\"230\",\"msg\":{\"cuowuxinxi\":\"查无此票，请核对发票信息\"}}");
        request = show(scan, code);
        Activity error = AppRun.next(request);
        AppRun.run(300);
        assertEquals(InvoiceErrorActivity.class, error.getClass());
        assertEquals("查无此票，请核对发票信息", text(error, R.id.tv_error_msg));

        // an invoice checked before: the toast, then the checked invoices, where one is deleted
        scan = invoiceMode(main, "00000001", "12345678");
        AppRun.answer(data, "api/Tools/Tools", "{\"state\":\"001\",\"msg\":" + invoice("12345678", "深圳供应商") + "}");
        request = show(scan, code);
        assertEquals("发票查验重复，已有发票记录", ShadowToast.getTextOfLatestToast());
        // Answer for the list the invoices screen loads when it opens.
        AppRun.answer(data, "api/Tools/Tools", "{\"state\":\"001\",\"msg\":[" + invoice("12345678", "深圳供应商") + "," + invoice("00000001", "广州文具店") + "]}");
        Activity invoices = AppRun.next(request);
        AppRun.run(500);
        RecyclerView rows = (RecyclerView) invoices.findViewById(R.id.lv_invoice);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.scrollToPosition(1); // the user scrolls down to the second invoice, then back
        AppRun.run(100);
        assertTrue(AppRun.screen(invoices).contains("发票号：00000001"));
        rows.scrollToPosition(0);
        AppRun.run(100);
        AppRun.answer(data, "api/Tools/UserTool", "{\"code\":\"1\"}");
        // Row 0 is 12345678; deleting it PUTs its "code|number" pair and the adapter drops to one
        // row.
        rows.getChildAt(0).findViewById(R.id.iv_invoice_delete).performClick();
        AppRun.run(500);
        assertEquals("{\"data\":[\"044001900111|12345678\"]}", server.find("PUT", "api/Tools/UserTool").body);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(AppRun.screen(invoices).contains("发票号：12345678"));

        // by hand: the four fields
        scan = invoiceMode(main);
        scan.findViewById(R.id.ll_edit).performClick();
        AppRun.run(300);
        Activity edit = AppRun.next(scan);
        AppRun.run(300);
        // Submitting with every field empty stops at the first check, the invoice code.
        edit.findViewById(R.id.btn_invoiceedit_ok).performClick();
        AppRun.run(300);
        assertEquals("请输入发票代码", ShadowToast.getTextOfLatestToast());
        AppRun.type((TextView) edit.findViewById(R.id.cet_invoiceedit_fpdm), "044001900111");
        AppRun.type((TextView) edit.findViewById(R.id.cet_invoiceedit_fphm), "87654321");
        AppRun.type((TextView) edit.findViewById(R.id.cet_invoiceedit_kjje), "100.00");
        edit.findViewById(R.id.rl_invoiceedit_fprq).performClick();
        AppRun.run(300);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 is January and the field shows 2024-01-05.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(300);
        assertEquals("2024-01-05", text(edit, R.id.tv_invoiceedit_fprq));
        AppRun.answer(data, "api/Tools/UserTool", "{\"state\":\"001\",\"msg\":" + invoice("87654321", "佛山印刷厂") + "}");
        edit.findViewById(R.id.btn_invoiceedit_ok).performClick();
        AppRun.run(300);
        request = AppRun.next(edit);
        AppRun.run(800);
        // Compared as Maps so the key order in the posted JSON does not matter.
        assertEquals(new Gson().fromJson("{\"fpdm\":\"044001900111\",\"fphm\":\"87654321\",\"kprq\":\"2024-01-05\",\"kjje\":\"100.00\"}", Map.class),
                new Gson().fromJson(server.find("POST", "api/Tools/UserTool").body, Map.class));
        // The edit screen opens a request screen, which in turn opens the detail for the manual
        // invoice.
        detail = AppRun.next(request);
        AppRun.run(300);
        assertEquals(InvoiceDetailActivity.class, detail.getClass());
        assertEquals("佛山印刷厂", text(detail, R.id.tv_invoicedetail_xsf));
    }
}
