/*
 * A Robolectric test that opens voucher 51 from the workbench's voucher list and views its three
 * attachments. The second image opens in ImageActivity among the voucher's images only, and the
 * PDF opens as a page in DetailActivity. The answers are written into a temporary folder before
 * the server starts, and workbench() starts the app logged in and opens an account set. After each
 * test the server is stopped and AppRun.freshInstall() is called.
 */
package com.lemon.accountagent;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.accvoucher.ImageActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.util.Constants;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Viewing a voucher's attachments: an image among the voucher's images, a document as a page. (Files downloaded to the
 * file reader, ShowAcitvity and ShowFileActivity, are viewed in HomeTest's contract and follow-up.)
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned by workbench(); stop() calls it without a null check.
     */
    private BackendServer server;

    @After
    public void stop() throws Exception {
        server.stop();
        AppRun.freshInstall();
    }

    @Test
    public void aVoucherAttachmentShowsAmongTheVouchersImagesOrAsAPage() throws Exception {
        File data = folder.newFolder();
        // Two voucher lines of 300 each, a debit on 5602 and a credit on 1001, so the voucher
        // balances.
        String lines = "[{\"DESCRIPTION\":\"报销差旅费\",\"ASUB_ID\":\"5602\",\"ASUB_CODE\":\"5602\",\"DEBIT\":\"300\",\"CREDIT\":\"0\","
                + "\"QUANTITYACCOUNTING\":\"0\",\"FOREIGNCURRENCY\":\"0\"},{\"DESCRIPTION\":\"报销差旅费\",\"ASUB_ID\":\"1001\",\"ASUB_CODE\":\"1001\","
                + "\"DEBIT\":\"0\",\"CREDIT\":\"300\",\"QUANTITYACCOUNTING\":\"0\",\"FOREIGNCURRENCY\":\"0\"}]";
        // Two %d slots, V_ID and then V_NUM: format(voucher, 51, 1) gives voucher 51 numbered 1.
        String voucher = "{\"P_ID\":\"5\",\"V_ID\":\"%d\",\"VG_NAME\":\"记\",\"V_NUM\":\"%d\",\"V_DATE\":\"2026/03/05 00:00:00\","
                + "\"APPROVE_STATUS\":\"0\",\"STATUS\":\"1\",\"voucherline\":" + lines + "}";
        AppRun.answer(data, "VoucherList/GetVoucherList", "{\"vouchertotal\":\"2\",\"vouchers\":[" + String.format(voucher, 51, 1) + ","
                + String.format(voucher, 52, 2) + "]}");
        String file = "{\"FileId\":%d,\"FileName\":\"%s\",\"FilePath\":\"/files/%s\",\"WebPath\":\"http://files.example/%s\","
                + "\"ThumbPath\":\"http://files.example/thumb/%s\"}";
        // Only voucher 51 is answered in detail: three attachments, two images and one PDF.
        AppRun.answer(data, "Voucher/GetEditVoucher", "{\"P_ID\":\"5\",\"V_ID\":\"51\",\"VG_NAME\":\"记\",\"V_NUM\":\"1\","
                + "\"V_DATE\":\"2026/03/05 00:00:00\",\"ATTACHMENTS\":\"3\",\"PREPARED_BY\":\"张三\",\"APPROVE_STATUS\":\"0\",\"P_STATUS\":\"1\","
                + "\"attachFiles\":[" + String.format(file, 1, "车票.png", "a1.png", "a1.png", "a1.png") + ","
                + String.format(file, 2, "住宿.jpg", "a2.jpg", "a2.jpg", "a2.jpg") + "," + String.format(file, 3, "行程单.pdf", "a3.pdf", "a3.pdf", "a3.pdf")
                + "],\"rows\":" + lines + "}");
        Activity more = workbench(data);
        Activity list = Workbench.tap(more, R.id.gv_more_chargeacc, "查看凭证");
        ((RecyclerView) list.findViewById(R.id.rv_vouchers)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 is voucher 51, the first voucher in the list answer.
        AppRun.run(300);
        Activity detail = AppRun.next(list);
        AppRun.run(800);
        // The button counts the three attachments.
        assertEquals("查看(3)", text(detail, R.id.find));
        detail.findViewById(R.id.find).performClick();
        AppRun.run(300);
        Activity attachments = AppRun.next(detail);
        AppRun.run(500);
        String shown = AppRun.screen(attachments);
        assertTrue(shown, shown.contains("车票.png") && shown.contains("住宿.jpg") && shown.contains("行程单.pdf"));

        // the second image opens among the two images, at 2/2; the pager goes back to 1/2
        RecyclerView files = (RecyclerView) attachments.findViewById(R.id.rv_attach);
        // Position 1 is 住宿.jpg, the second file and the second image.
        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.run(300);
        Activity image = AppRun.next(attachments);
        AppRun.run(500);
        assertEquals(ImageActivity.class, image.getClass());
        // The PDF is left out of the image list, so the .jpg is the second of two entries, which
        // the pager shows as 2/2.
        assertEquals(Arrays.asList("http://files.example/a1.png", "http://files.example/a2.jpg"),
                image.getIntent().getStringArrayListExtra(Constants.imgList));
        assertEquals("2/2", text(image, R.id.tv_page));
        assertEquals(View.GONE, image.findViewById(R.id.tv_save).getVisibility());
        ((ViewPager) image.findViewById(R.id.vp_image)).setCurrentItem(0);
        AppRun.run(300);
        assertEquals("1/2", text(image, R.id.tv_page));
        image.findViewById(R.id.iv_back).performClick();
        AppRun.run(300);
        assertTrue(image.isFinishing());

        // the document opens as a page
        files.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tap on position 2, the PDF, opens its WebPath as a page.
        AppRun.run(300);
        Activity page = AppRun.next(attachments);
        AppRun.run(300);
        assertEquals(DetailActivity.class, page.getClass());
        assertEquals("http://files.example/a3.pdf", ((WebView) page.findViewById(R.id.web_news_detail)).getUrl());
    }

    /** The app started logged in, the second account set of the 记账 tab opened: its workbench. */
    private Activity workbench(File data) throws Exception {
        Workbench.agency(data);
        // Kept in the field so stop() can stop it.
        server = AppRun.backend(data);
        return Workbench.open();
    }

    /**
     * Throws ClassCastException when the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
