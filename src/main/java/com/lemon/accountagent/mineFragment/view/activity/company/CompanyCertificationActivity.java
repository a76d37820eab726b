/*
 * Shows a company certification QR code and lets the user share or save the linked image. On
 * creation it requests QR data for the stored aaid and usersn. updateRespone reads QrUrl and
 * ShareUrl from the reply, loads the QR into the image view and starts a background download of
 * the share image into the bitmap field. The share row sends that bitmap to WeChat once it has
 * arrived. The save row asks for storage permission, after which usePermission has Glide fetch the
 * share URL and save it to the gallery.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.CacheManager;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyCertificationActivity extends BaseActivity {

    /**
     * 二维码
     */
    @Bind(R.id.image_iv)
    ImageView imageIv;
    @Bind(R.id.sendWx_ll)
    LinearLayout sendWxLl;
    @Bind(R.id.down_ll)
    LinearLayout downLl;
    @Bind(R.id.code_tv)
    TextView codeTv;
    private String url;
    private String shareUrl;
    private Bitmap bitmap;
    private static UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("认证公司");
        getData();
    }

    /**
     * The request goes to the API.BaseURL_AA host with aaid and usersn from SpUtils as query
     * values, falling back to 0 and an empty string. updateRespone parses the returned body as
     * JSON itself.
     */
    private void getData() {
        presenter.new Builder().BaseUrl(API.BaseURL_AA)
                .GET("dz_api/UrlGen/GetAuthShareQR?aaId=" + SpUtils.getInt("aaid", 0) + "&userSn=" + SpUtils.getString("usersn", ""))
                .NotParse()
                .requestData(TAG, null);
    }

    /**
     * Glide target used only by usePermission. A loaded image is written to the gallery through
     * SDCardHelper, and a failed load shows a toast instead.
     */
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            SDCardHelper.saveImageToGallery(CompanyCertificationActivity.this, resource);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            showShortToast("图片保存失败");
        }

    };

    /**
     * The download from the shareUrl field runs on a new thread and stores the decoded image in
     * the bitmap field once done. The value returned is that field as it stands right after the
     * thread starts, and onViewClicked reads the field rather than this return value.
     */
    public Bitmap returnBitMap(String url) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(shareUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // A malformed URL leaves myFileUrl null, so the thread ends without touching
                // bitmap.
                if (myFileUrl == null) {
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();

                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        return bitmap;
    }

    /**
     * Wraps img as UMImage share media with thumb as its thumbnail and shares to the given
     * platform; the listener's callbacks do nothing.
     */
    public static void shareBitmap(Activity context, Bitmap img, Bitmap thumb, SHARE_MEDIA share_media) {
        UMImage image = new UMImage(context, img);
        UMImage thumb2 = new UMImage(context, thumb);
        image.setThumb(thumb2);
        mShareAPI = UMShareAPI.get(context);
        new ShareAction(context).withMedia(image)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }


    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        Log.e(TAG, "updateRespone: " + response.get().toString());
        try {
            JSONObject object = new JSONObject(response.get().toString());
            JSONObject jsonObject = object.optJSONObject("Data");
            // Only a reply with Success true fills url and shareUrl. Otherwise the fields keep
            // their previous values and nothing is loaded.
            if (object.optBoolean("Success")) {
                url = jsonObject.optString("QrUrl");
                shareUrl = jsonObject.optString("ShareUrl");
                Log.e(TAG, "updateRespone: " + url + "____" + shareUrl);
                CacheManager.loadImage(this, url, imageIv);
                returnBitMap(shareUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_company_certification;
    }

    @OnClick({R.id.sendWx_ll, R.id.down_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendWx_ll:
                // bitmap stays null until the background download from shareUrl finishes, so taps
                // before then do nothing.
                if (bitmap != null) {
                    shareBitmap(this, bitmap, bitmap, SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.down_ll:
                // Request code 0 is matched in usePermission, which does the actual save when it
                // is called back with 0.
                requestPermission(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    public void usePermission(String[] permissions, int what) {
        super.usePermission(permissions, what);
        if (what == 0) {
            Glide.with(this).load(shareUrl).asBitmap().into(simpleTarget);
        }
    }
}
