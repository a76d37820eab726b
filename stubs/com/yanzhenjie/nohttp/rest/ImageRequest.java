// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.ImageRequest): the answer body decoded as a Bitmap
// (BitmapFactory), scaled down by powers of two to fit maxWidth x maxHeight; null when it is no image.
package com.yanzhenjie.nohttp.rest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * Decodes the body with power-of-two sub-sampling only; the scaleType argument is ignored, whereas
 * NoHttp's ImageRequest uses it to work out the target size.
 */
public class ImageRequest extends Request<Bitmap> {

    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.Config decodeConfig;

    public ImageRequest(String url, RequestMethod requestMethod, int maxWidth, int maxHeight,
                        Bitmap.Config decodeConfig, ImageView.ScaleType scaleType) {
        super(url, requestMethod);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.decodeConfig = decodeConfig;
    }

    @Override
    public Bitmap parseResponse(Headers responseHeaders, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length, options);
        int sample = 1;
        while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = decodeConfig;
        return BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length, options);
    }
}
