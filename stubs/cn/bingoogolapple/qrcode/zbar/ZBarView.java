// Stand-in for BGAQRCode-Android's ZBar view (cn.bingoogolapple.qrcode.zbar.ZBarView; the artifact
// cn.bingoogolapple:bga-qrcode-zbar is not served). The camera preview, scan box and delegate come from the
// served QRCodeView; decoding a preview frame needs the native ZBar library, which is not here, so
// processData finds no code (null) and a subclass may try its own decoder (the app's QRView uses ZXing).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZBarView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isRetry) {
        return null;
    }
}
