/*
 * Hosts the ZBar camera scanner and forwards decoded QR text to an AnalyzeCallback set by its
 * owner. The camera preview runs from onStart to onStop, while startScan and stopScan switch
 * recognition on and off within it. Results and camera errors come back through the
 * QRCodeView.Delegate methods. With no callback set, the fragment vibrates, logs the event and
 * restarts recognition so scanning continues. Flashlight control is exposed for the owner.
 */
package com.lemon.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.util.Logger;

/**
 * 扫码界面
 */

public class ScanFragment extends BaseFragment implements QRCodeView.Delegate {
    @Bind(R.id.zbarview)
    ZBarView zbarview;
    /**
     * Null until the owner calls setAnalyzeCallback; it decides whether results are forwarded or
     * only logged.
     */
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_scan;
    }

    public void stopScan() {
        if (zbarview != null) {
            zbarview.stopSpot();
        }
    }

    public void startScan() {
        if (zbarview != null) {
            zbarview.startSpot();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (zbarview != null) {
            zbarview.startCamera();
            // startCamera opens the preview only; codes are not recognised until startScan is
            // called.
            zbarview.showScanRect();
        }
    }

    @Override
    public void onStop() {
        if (zbarview != null) {
            // Releasing the camera before super.onStop frees it whenever the fragment is no longer
            // visible.
            zbarview.stopCamera();
        }
        super.onStop();
    }

    private void init() {
        if (zbarview != null) {
            zbarview.setDelegate(this);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (analyzeCallback != null) {
            // Only the decoded text is passed; the first argument is always null here.
            analyzeCallback.onAnalyzeSuccess(null, result);
        } else {
            vibrate();
            Logger.i(TAG, "没有地方回调，扫描内容:" + result);
            // Restarts recognition so the scanner keeps looking for codes when nobody handles the
            // result.
            startScan();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        if (analyzeCallback != null) {
            Logger.i(TAG, "扫描时发生异常");
            // A failure to open the camera is reported to the owner as an analysis failure.
            analyzeCallback.onAnalyzeFailed();
        } else {
            vibrate();
            Logger.i(TAG, "扫描时发生异常, 无处回调");
            startScan();
        }
    }

    private void vibrate() {
        // Needs the fragment to be attached, since getActivity supplies the vibrator service.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    public void turnOnLight() {
        if (zbarview != null) {
            // The flashlight depends on the camera opened in onStart.
            zbarview.openFlashlight();
        }
    }

    public void turnOffLight() {
        if (zbarview != null) {
            zbarview.closeFlashlight();
        }
    }
}
