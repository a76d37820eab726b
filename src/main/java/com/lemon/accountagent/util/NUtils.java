/*
 * Fetches an image through CallServer and hands the decoded bitmap, together with the request code
 * and URL, to the caller's callback.
 */
package com.lemon.accountagent.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.ImageRequest;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 网络图片加载（头像等），结果在主线程回调
 */
public class NUtils {

    /**
     * Passed to ImageRequest as both the maximum width and the maximum height of the decoded
     * image.
     */
    private static final int MAX_SIZE = 1000;

    public interface CallBitmap {
        void responseBitmap(int what, String url, Bitmap bitmap);
    }

    public static void get(int what, final String url, final CallBitmap callBitmap) {
        ImageRequest request = new ImageRequest(url, RequestMethod.GET, MAX_SIZE, MAX_SIZE,
                Bitmap.Config.ARGB_8888, ImageView.ScaleType.FIT_CENTER);
        CallServer.getInstance().requestBitmap(what, request, new OnResponseListener<Bitmap>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                // Only success reaches the callback; a failed request calls nothing, so the caller
                // gets no signal. A null callback is allowed.
                if (callBitmap != null) {
                    callBitmap.responseBitmap(what, url, response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }
}
