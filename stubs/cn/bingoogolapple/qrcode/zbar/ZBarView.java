// Stand-in for BGAQRCode-Android's ZBar view (cn.bingoogolapple.qrcode.zbar.ZBarView; the artifact
// cn.bingoogolapple:bga-qrcode-zbar is not served). The camera preview, scan box and delegate come from the
// served QRCodeView, which hands each preview frame to processData off the main thread and a non-empty
// result to the Delegate's onScanQRCodeSuccess. The native ZBar library is not here: processData decodes the
// frame's luminance (Y) plane with ZXing instead (the whole frame, then turned a quarter for 1D codes) and
// returns the code's text, or null when there is none.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZBarView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        String text = decode(data, width, height);
        if (text == null) {
            byte[] turned = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            text = decode(turned, height, width);
        }
        return text;
    }

    private static String decode(byte[] y, int width, int height) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
