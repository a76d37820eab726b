/*
 * Scanner view that first lets ZBar decode a camera frame and, only when that yields nothing,
 * retries with a ZXing reader on the scan-box region. The reader and its hint map are built once
 * at construction and reused for every frame, being reset after each attempt.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.lemon.accountagent.util.Logger;

import java.util.EnumMap;
import java.util.Map;

/**
 * Description --> ZBar 识别失败时再用 ZXing 解析二维码
 */
public class QRView extends ZBarView {

    Map<DecodeHintType, ?> baseHints;
    private String TAG = "QRView";
    private Map<DecodeHintType, Object> hints;
    private MultiFormatReader multiFormatReader;

    public QRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QRView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        // A non-empty ZBar result is returned at once, skipping the ZXing pass.
        String result = super.processData(data, width, height, isRetry);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        // Null when the scan box has no rectangle, in which case no ZXing decode is tried.
        PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height, isRetry);
        com.google.zxing.Result rawResult = null;
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // 未识别到二维码，返回 null
            } finally {
                // Reset runs whether or not decoding succeeded, so no state carries over to the
                // next frame.
                multiFormatReader.reset();
            }
        }
        // Null means neither decoder found a code; the value is logged either way.
        result =  rawResult == null ? null : rawResult.getText();
        Logger.i(TAG,"zxing 解析结果:" + result);
        return result;
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height, boolean isRetry) {
        // The box rectangle is looked up for the frame height, and the frame is cropped to it
        // without horizontal mirroring.
        Rect rect = mScanBoxView.getScanBoxAreaRect(height);
        if (rect == null) {
            return null;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.right, rect.bottom, false);
        return source;
    }
}
