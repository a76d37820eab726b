/*
 * Runs a camera scanner screen in one of three modes held in scanType: a general QR scan, an
 * invoice check, or an invoice-manager scan. Camera permission decides when ScanFragment is placed
 * on screen, and its decodes come back through onAnalyzeSuccess. From there they go to
 * ScanRequestActivity with the mode and the known invoice numbers, or, for a login-confirm link,
 * start a confirm request whose reply opens ScanConfirmActivity. In the invoice modes a 20-second
 * timer opens manual entry; it is restarted on resume or when switching to invoice mode, and
 * stopped on stop or when switching to scan mode.
 */
package com.lemon.scan;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.DisplayUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.lemon.invoice.InvoiceEditActivity;
import com.lemon.invoice.beans.InvoiceListBean;
import com.lemon.invoice.beans.UserScanConfirmBean;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implementing AnalyzeCallback lets scanFragment report decode results here, and
 * DialogSelectCallback receives the buttons of the message dialogs this screen shows.
 */
public class ScanActivity extends BaseActivity implements CodeUtils.AnalyzeCallback, DialogSelectCallback {

    @Bind(R.id.fl_my_container)
    FrameLayout container;

    @Bind(R.id.iv_declare)
    ImageView ivDeclare;

    @Bind(R.id.ll_scan_type)
    View selectScanLL;
    @Bind(R.id.iv_type_scan)
    ImageView scanTypeImg;
    @Bind(R.id.iv_type_invoice)
    ImageView scanInvoiceTypeImg;

    @Bind(R.id.scan_light_edit_rl)
    View editLightRl;
    @Bind(R.id.ll_edit)
    LinearLayout editLL;
    @Bind(R.id.ll_light)
    LinearLayout lightLL;
    @Bind(R.id.iv_light)
    ImageView lightImg;
    @Bind(R.id.tv_light)
    TextView lightTv;

    /**
     * Changed only when the fragment is added, so it stays in step with the real torch and with
     * the button text.
     */
    private boolean isLighting = false;
    private ScanFragment scanFragment;

    /**
     * Only the TypeScan and TypeInvoice tabs change it after init; TypeInvoiceManagerScan hides
     * the tabs.
     */
    private String scanType;//scan or invoice, default invoice
    /**
     * Distance the light button slides between the two tab layouts; e.g. width 1080px and 40dp =
     * 120px gives 1080*3/10 - 120 = 204px.
     */
    private int margin;
    /**
     * Starting mode set once in initView; switchType needs it because translationX is measured
     * from the layout chosen at start.
     */
    private int firstType;//0 scan 1 invoice 2 judgeActivity
    private ArrayList<String> invoiceIds;//发票查验-手动编辑后返回的、扫描二维码返回的发票信息、再次编辑的结果
    /**
     * Request code for ScanConfirmActivity and tag of the confirm-failure dialog.
     */
    private final int CONFIRM = 4;
    private String guid;
    /**
     * Replaced as a pair by startTimer and cancelled as a pair by stopTimer.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected int getLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Methods.setImmersive(this);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Adds a non-empty fphm extra only if not already listed, so the list stays free of
        // duplicates.
        if (intent != null) {
            if (invoiceIds == null)
                invoiceIds = new ArrayList<>();
            String fphm = intent.getStringExtra("fphm");
            if (!TextUtils.isEmpty(fphm)) {
                if (!invoiceIds.contains(fphm))
                    invoiceIds.add(fphm);
            }
        }
    }

    private void init() {
        // Created before the permission request because usePermission commits this instance into
        // the container.
        scanFragment = new ScanFragment();
        requestPermission(0, Manifest.permission.CAMERA);
        scanType = getIntent().getStringExtra(Constants.ScanType);
        if (TextUtils.isEmpty(scanType))
            scanType = Constants.TypeInvoice;
        // In manager mode invoiceIds stays null until onNewIntent or onActivityResult creates it.
        if (Constants.TypeInvoice.equals(scanType) || Constants.TypeScan.equals(scanType)) {
            invoiceIds = new ArrayList<>();
            requestHasScanInvoiceData();
            Logger.i(TAG, "发票查验和扫描二维码时请求发票列表");
        } else
            Logger.i(TAG, "扫描类型:" + scanType);
        initView();
        scanFragment.setAnalyzeCallback(this);
    }

    private void requestHasScanInvoiceData() {
        // The reply arrives in updateView as InvoiceListBean, or in upDateFailure on error.
        presenter.new Builder().BaseUrl(API.BaseURL_apim)
                .PUT("api/Tools/Tools")
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, InvoiceListBean.class);
    }

    @Override
    public void updateView(int type, BaseRootBean data) {
        super.updateView(type, data);
        if (data instanceof InvoiceListBean) {
            InvoiceListBean invoiceListBean = (InvoiceListBean) data;
            if (invoiceListBean != null && invoiceListBean.getMsg() != null) {
                // Replaces the whole list with the server's invoice numbers, so numbers added
                // before the reply arrives are dropped.
                if (invoiceIds == null)
                    invoiceIds = new ArrayList<>();
                else
                    invoiceIds.clear();
                for (int i = 0; i < invoiceListBean.getMsg().size(); i++) {
                    invoiceIds.add(invoiceListBean.getMsg().get(i).getFphm());
                }
            }
        } else if (data instanceof UserScanConfirmBean) {
            // Closes the loading dialog opened in onAnalyzeSuccess before moving to the confirm
            // screen.
            hindLoading();
            UserScanConfirmBean confirmBean = (UserScanConfirmBean) data;
            Intent intent = new Intent(this, ScanConfirmActivity.class);
            intent.putExtra("confirmBean", confirmBean);
            startActivityForResult(intent, CONFIRM);
        }
    }

    @Override
    public void upDateFailure(int type, Class cls, JSONObject jsonObject, String msg) {
        super.upDateFailure(type, cls, jsonObject, msg);
        // Only confirm-request failures are handled here; the dialog uses tag CONFIRM with this
        // activity as callback, so its button reaches selectBtn, which restarts scanning.
        if (cls == UserScanConfirmBean.class) {
            hindLoading();
            showMsg2("操作异常，请稍候重试", "知道了", CONFIRM, this, false);
        }
    }

    private void initView() {
        int width = CommonUtils.getScreenWidth();
        margin = width * 3 / 10 - DisplayUtil.dip2px(ScanActivity.this, 40);
        RelativeLayout.LayoutParams paramsLight = (RelativeLayout.LayoutParams) lightLL.getLayoutParams();
        RelativeLayout.LayoutParams paramsEdit = (RelativeLayout.LayoutParams) editLL.getLayoutParams();
        // The edit button sits 20% of the width from the left in every mode.
        paramsEdit.leftMargin = width * 2 / 10;
        if (scanType.equals(Constants.TypeScan)) {
            selectScanLL.setVisibility(View.VISIBLE);
            firstType = 0;
            ivDeclare.setVisibility(View.INVISIBLE);
            // Puts the light button near the center. The gap to the invoice-mode position is
            // width/2 - 40dp - width*2/10 = width*3/10 - 40dp, which is exactly margin.
            paramsLight.rightMargin = width / 2 - DisplayUtil.dip2px(ScanActivity.this, 40);

            // INVISIBLE rather than GONE keeps the layout positions unchanged, so switchType can
            // fade it back in place.
            editLL.setVisibility(View.INVISIBLE);
            scanTypeImg.setImageResource(R.drawable.icon_scan_check);
            scanInvoiceTypeImg.setImageResource(R.drawable.icon_scan_invoice_uncheck);
        } else if (scanType.equals(Constants.TypeInvoice)) {
            selectScanLL.setVisibility(View.VISIBLE);
            firstType = 1;
            paramsLight.rightMargin = width * 2 / 10;
            ivDeclare.setVisibility(View.VISIBLE);
            scanTypeImg.setImageResource(R.drawable.icon_scan_uncheck);
            scanInvoiceTypeImg.setImageResource(R.drawable.icon_scan_invoice_check);
        } else if (scanType.equals(Constants.TypeInvoiceManagerScan)) {
            // With the tabs gone, switchType is never reached in this mode.
            selectScanLL.setVisibility(View.GONE);
            firstType = 2;
            paramsLight.rightMargin = width * 2 / 10;
            ivDeclare.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.ll_edit, R.id.ll_light, R.id.iv_declare, R.id.ll_type_scan, R.id.ll_type_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_declare:
                startActivity(new Intent(this, ScanDeclareActivity.class));
                break;
            case R.id.ll_type_scan:
                // Tapping the current tab returns early so the slide animation is not replayed
                // from the other position.
                if (scanType.equals(Constants.TypeScan))
                    return;
                scanType = Constants.TypeScan;
                switchType();
                break;
            case R.id.ll_type_invoice:
                if (scanType.equals(Constants.TypeInvoice))
                    return;

                scanType = Constants.TypeInvoice;
                switchType();
                break;
            case R.id.ll_edit:
                Intent intent = new Intent(this, InvoiceEditActivity.class);
                // Manual entry opened by the user; the timer path uses the same request code 3
                // with isTimeout true.
                intent.putExtra("isTimeout", false);
                intent.putExtra("type", scanType);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_light:
                if (isLighting) {
                    turnOffLight();
                } else {
                    turnOnLight();
                }
                break;
        }
    }

    private void switchType() {
        ObjectAnimator animator;
        if (scanType.equals(Constants.TypeScan)) {
            stopTimer();
            ivDeclare.setVisibility(View.INVISIBLE);
            // Moves between the two layout positions. Started in scan mode, the button returns
            // from margin to 0; started in invoice mode, it goes from 0 to -margin, e.g. 0 to
            // -204px.
            animator = ObjectAnimator.ofFloat(lightLL, "translationX", firstType == 0 ? margin : 0f, firstType == 0 ? 0f : -margin);
            animator.setDuration(500);
            animator.start();
            // Fades the edit button out over the same 500ms as the slide.
            animator = ObjectAnimator.ofFloat(editLL, "alpha", 1f, 0f);
            animator.setDuration(500);
            animator.start();

            scanTypeImg.setImageResource(R.drawable.icon_scan_check);
            scanInvoiceTypeImg.setImageResource(R.drawable.icon_scan_invoice_uncheck);
        } else {
            reStartTimer();
            ivDeclare.setVisibility(View.VISIBLE);
            // Needed when the screen started in scan mode, where initView made it INVISIBLE; the
            // fade then brings it from 0 to 1.
            editLL.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(lightLL, "translationX", firstType == 1 ? -margin : 0f, firstType == 1 ? 0f : margin);
            animator.setDuration(500);
            animator.start();
            animator = ObjectAnimator.ofFloat(editLL, "alpha", 0f, 1f);
            animator.setDuration(500);
            animator.start();

            scanTypeImg.setImageResource(R.drawable.icon_scan_uncheck);
            scanInvoiceTypeImg.setImageResource(R.drawable.icon_scan_invoice_check);
        }
    }

    /**
     * The cancelled objects are kept, but startTimer always builds new ones, since a cancelled
     * java.util.Timer cannot schedule again.
     */
    private void stopTimer() {
        if (task != null)
            task.cancel();
        if (timer != null)
            timer.cancel();
    }

    private void reStartTimer() {
        stopTimer();
        startTimer();
    }

    /**
     * 手动查验二维码异常：重置计时器，倒计时20s
     */
    private void startTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread once 20 seconds pass without the timer being stopped,
                // and opens manual entry marked as a timeout with request code 3.
                Intent intent = new Intent(ScanActivity.this, InvoiceEditActivity.class);
                intent.putExtra("isTimeout", true);
                intent.putExtra("type", scanType);
                startActivityForResult(intent, 3);
            }
        };
        timer.schedule(task, 20 * 1000);
    }

    @Override
    public void usePermission(String[] permission, int tag) {
        super.usePermission(permission, tag);
        // Tag 0 is the camera request from init, so the scanner is attached only after the grant.
        if (tag == 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, scanFragment).commit();
        }
    }

    @Override
    public void onPermissionRefuse(int tag) {
        super.onPermissionRefuse(tag);
        showShortToast("请求照相机权限被拒绝");
    }

    @Override
    public void onNeverAsk(int tag) {
        super.onNeverAsk(tag);
        showShortToast("请求照相机权限被禁止");
    }

    private void turnOnLight() {
        // Before the fragment is added (permission pending or refused), the call does nothing and
        // isLighting keeps its value.
        if (scanFragment != null && scanFragment.isAdded()) {
            scanFragment.turnOnLight();

            lightImg.setBackgroundResource(R.drawable.shape_oval_white);
            lightImg.setImageResource(R.drawable.light_on);
            lightTv.setText("关闭手电筒");
            isLighting = true;
        }
    }

    private void turnOffLight() {
        if (scanFragment != null && scanFragment.isAdded()) {
            scanFragment.turnOffLight();

            lightImg.setBackgroundResource(R.drawable.shape_oval_gray);
            lightImg.setImageResource(R.drawable.light_off);
            lightTv.setText("打开手电筒");
            isLighting = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.TypeInvoice.equals(scanType) || Constants.TypeInvoiceManagerScan.equals(scanType) || Constants.TypeScan.equals(scanType)) {
            // While a message dialog is showing, scanning is not restarted here; selectBtn
            // restarts it when the dialog is answered.
            if (msgDialog != null && msgDialog.isShowing())
                return;
            scanFragment.startScan();
            if (Constants.TypeInvoice.equals(scanType) || Constants.TypeInvoiceManagerScan.equals(scanType)) //20s后自动跳转手动查验
                reStartTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Keeps the torch and the manual-entry timer from running while another screen covers this
        // one.
        turnOffLight();
        stopTimer();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        turnOffLight();
        Logger.i(TAG, "扫描结果:" + result);
        // Built once and shared by every branch below, carrying the current invoice list to the
        // next screen.
        Intent intent = new Intent(this, ScanRequestActivity.class).putExtra("scanType", scanType).putExtra("scanData", result).putStringArrayListExtra("invoiceIds", invoiceIds);
        if (scanType.equals(Constants.TypeScan)) {//识别二维码
            // A login-confirm link needs a non-empty guid query parameter. Without it the result
            // is treated as an ordinary scan.
            if (result.startsWith(API.BaseURL_scan_confirm)) {   //  扫描电子口令卡确认登录
                Uri uri = Uri.parse(result);
                guid = uri.getQueryParameter("guid");
                if (!TextUtils.isEmpty(guid)) {
                    showBlackDialog("确认身份中", false);
                    // The reply comes back through updateView or upDateFailure as
                    // UserScanConfirmBean.
                    presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/AppConfirm?guid=" + guid).addHeader("Authorization", Methods.getToken(this)).requestData(TAG, UserScanConfirmBean.class);
                } else
                    startActivityForResult(intent, 0);
            } else
                startActivityForResult(intent, 0);
        } else if (scanType.equals(Constants.TypeInvoice))//发票查验
            startActivityForResult(intent, 1);
        else if (scanType.equals(Constants.TypeInvoiceManagerScan))//发票管理-扫一扫
            startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 come from scans, 2 from manager scans and 3 from manual entry.
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 0 || requestCode == 1) {
                String fphm = data.getStringExtra("fphm");
                // An empty invoice number leaves the list unchanged; duplicates are skipped below.
                if (TextUtils.isEmpty(fphm))
                    return;
                if (invoiceIds == null)
                    invoiceIds = new ArrayList<>();
                if (!invoiceIds.contains(fphm)) {
                    invoiceIds.add(fphm);
                }
            } else if (requestCode == 2) {
                // Manager-scan results are passed up to this screen's caller, and the screen
                // closes only when isFinishScan is true.
                setResult(RESULT_OK, data);
                if (data.getBooleanExtra("isFinishScan", false))
                    finish();
            } else if (requestCode == 3)
                setResult(RESULT_OK, data);
        }
    }


    @Override
    public void onAnalyzeFailed() {

    }

    //showMsgDialog
    @Override
    public void selectBtn(int tag) {
        // Restarts scanning whatever the tag, so a dismissed failure dialog returns the user to
        // the camera.
        scanFragment.startScan();
    }

    @Override
    public void selectLeft(int tag) {

    }

    @Override
    public void selectRight(int tag) {

    }
}
