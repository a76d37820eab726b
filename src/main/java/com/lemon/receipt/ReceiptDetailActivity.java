/*
 * Shows one receipt loaded from the server by the id passed in the intent, and lets the user
 * approve or unapprove it, delete it, or share it as an image. init checks the view permission and
 * the id, then posts the detail request. Server replies come back through updateView or
 * upDateFailure, which tell them apart by bean class and by the tags kept in checkTag and
 * unCheckTag. Sharing first asks for storage permission; usePermission then calls share, which
 * renders an off-screen layout to a file on a worker thread and posts the path to mHandler, and
 * that handler opens the share window. The window's choices return through selectLeft and
 * selectRight, which use the savePath and subFile values that the handler stored.
 */
package com.lemon.receipt;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.FileUtil;
import com.lemon.accountagent.tools.ShareDialog;
import com.lemon.accountagent.tools.ShareState;
import com.lemon.accountagent.util.CompressImgTool;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.ImageUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.PriceFormat;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.accountagent.views.popview.ShareReceiptWindow;
import com.lemon.api.API;
import com.lemon.permission.Permission;
import com.lemon.receipt.bean.DeleteReceiptBean;
import com.lemon.receipt.bean.ReceiptCheckBean;
import com.lemon.receipt.bean.ReceiptDetailBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import org.json.JSONObject;

/**
 * 收款详情
 */

public class ReceiptDetailActivity extends BaseActivity implements DialogSelectCallback, ShareState, ShareReceiptWindow.ReceiptShareCallBack {

    /**
     * These fields are filled by the generated ViewBinder and are null after it unbinds.
     */
    @Bind(R.id.receipt_detail_root_view)
    View rootView;
    @Bind(R.id.receipt_detail_amount)
    TextView amount;
    @Bind(R.id.receipt_detail_cust_name)
    TextView custName;
    @Bind(R.id.receipt_detail_account)
    TextView account;
    @Bind(R.id.receipt_detail_receiver)
    TextView receiver;
    @Bind(R.id.receipt_detail_date)
    TextView date;
    @Bind(R.id.receipt_detail_note)
    TextView note;
    @Bind(R.id.receipt_detail_share)
    ZCButton shareBtn;
    @Bind(R.id.receipt_detail_check)
    ZCButton checkBtn;
    @Bind(R.id.receipt_detail_check_tag)
    ImageView checkTagImg;

    /**
     * Null until the detail reply arrives; the check button and setShareData both do nothing while
     * it is still null.
     */
    private ReceiptDetailBean.DataBean receiptDetailBean;
    /**
     * Read from the intent extra "id"; a missing extra gives -1, and any value of zero or below
     * closes the screen.
     */
    private int recId;
    /**
     * Tags returned by requestData for the approve and unapprove calls; updateView and
     * upDateFailure compare the reply tag against them to see which action answered.
     */
    private int checkTag;
    private int unCheckTag;
    private boolean isShare;

    private ShareReceiptWindow shareWindow;
    private Handler mHandler;
    /**
     * Path of the rendered share image, set when the handler gets message 1 and read later to
     * share or copy the file.
     */
    private String savePath;
    /**
     * Thumbnail file delivered to the handler as message 3 and passed along with savePath when
     * sharing.
     */
    private File subFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Without view permission the screen closes, and the return skips loading data.
        if (!getPermission(Permission.Model.收款, Permission.Page.收款单, Permission.Action.查看)) {
            finish();
            return;
        }
        setTitle("查看收款单");
        //设置页审核开启，且有收款记录审核/反审核权限才显示审核/反审核button
        if (SpUtils.getBoolean("ReceiptApprove", true) && getPermission(Permission.Model.收款, Permission.Page.收款记录, Permission.Action.审核和反审核)) {  //设置页开启了审核开关，则有审核功能
            checkBtn.setVisibility(View.VISIBLE);       ///审核反审核
        } else {//没有审核权限，则不显示审核按钮
            checkBtn.setVisibility(View.GONE);
        }
        recId = getIntent().getIntExtra("id", -1);
        if (recId <= 0) {
            finish();
            return;
        }

        // The reply arrives in updateView as a ReceiptDetailBean and fills the screen.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/Receipt/InitData?recId=" + recId)
                .requestData(TAG, ReceiptDetailBean.class);
        // Created once here and reused for every share, so share only shows it when it is not
        // already showing.
        shareWindow = new ShareReceiptWindow(this, this, 1);
    }

    @OnClick({R.id.public_sub_title, R.id.receipt_detail_check, R.id.receipt_detail_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_sub_title://删除
                showSelect3("删除弹窗", "是否删除此收款单？", "取消", "确定", 0, this);
                break;
            case R.id.receipt_detail_check://审核/反审核收款单
                if (receiptDetailBean != null) {
                    // A value of 0 means not yet approved, so this click approves; with recId 42
                    // the JSON body is {"ids": [42]}.
                    if (receiptDetailBean.getIsCheked() == 0) {  //如果已反审核，点击之后就审核
                        checkTag = presenter.new Builder().BaseUrl(API.BaseURL_AA).POST("dz_api/ReceiptList/Approve").setDefineRequestBodyForJson("{\"ids\": [" + recId + "]}").requestData(TAG, ReceiptCheckBean.class);
                        showBlackDialog("审核中...", false);

                    } else {                                       //如果已审核，点击之后就反审核
                        unCheckTag = presenter.new Builder().BaseUrl(API.BaseURL_AA).POST("dz_api/ReceiptList/UnApprove").setDefineRequestBodyForJson("{\"ids\": [" + recId + "]}").requestData(TAG, ReceiptCheckBean.class);
                        showBlackDialog("反审核中...", false);
                    }
                }
                break;
            case R.id.receipt_detail_share://分享
                // Request code 1 ties the grant to sharing; usePermission runs share only for that
                // code.
                requestPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE);  //获取读写权限
                break;
        }
    }

    @Override
    public void usePermission(String[] permissions, int requestCode) {
        super.usePermission(permissions, requestCode);
        if (requestCode == 1) {  //获取文件读写权限
            share();
        }
    }

    private void share() {
        showBlackDialog("", true);
        // The handler is created once on the first share and reused, and it is built on the thread
        // that calls share. Message 1 carries the saved image path, 2 the result of saving to
        // storage, and 3 the thumbnail file.
        if (mHandler == null)
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {// 弹窗显示
                        savePath = (String) msg.obj;
                        hindLoading();
                        if (shareWindow != null && !shareWindow.isShowing()) {
                            shareWindow.setShareImg(savePath);
                            shareWindow.show();
                        }
                    } else if (msg.what == 2) {// 保存到本地
                        // arg1 is 1 only when the copy in selectRight succeeded.
                        if (msg.arg1 == 1) {
                            showShortToast("保存到本地成功!");
                        } else {
                            showShortToast("保存失败！");
                        }
                        hindLoading();
                    } else if (msg.what == 3) {// 缩略图
                        subFile = (File) msg.obj;
                    }
                }
            };
        // Rendering and saving run on a new thread, and the result reaches the window only through
        // mHandler.
        Runnable saveRunnable = new Runnable() {
            public void run() {
                View view = LayoutInflater.from(ReceiptDetailActivity.this).inflate(R.layout.share_receipt_view, null, false);
                setShareData(view);
                view.requestLayout();
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels; // 屏幕宽度（像素）
                int height = metric.heightPixels; // 屏幕高度（像素）
                // The inflated view is never attached to the window, so it is sized to the screen
                // here before it can be drawn to a file.
                ImageUtil.layoutView(view, width, height);

                RelativeLayout shareLl = (RelativeLayout) view
                        .findViewById(R.id.share_recepit_ll);
                String path = ImageUtil.viewSaveToImage(shareLl, "dz_receipt_detail");
                // The thumbnail is scaled to a third of the screen height and width, and the
                // trailing 3 matches the handler's thumbnail case.
                CompressImgTool.compressOne(ReceiptDetailActivity.this, new File(path), ScreenUtils.getScreenHeight(ReceiptDetailActivity.this) / 3,
                        ScreenUtils.getScreenWidth(ReceiptDetailActivity.this) / 3, 100, mHandler, 3);

                // Sent only after the image file has been written, so the window always gets a
                // path that has already been saved.
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = path;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(saveRunnable).start();
    }

    private void setShareData(View view) {
        // With no detail loaded yet, the share view keeps the text from its layout.
        if (receiptDetailBean == null) {
            return;
        }
        // 收款金额
        TextView shareMoney = (TextView) view
                .findViewById(R.id.receipt_share_money);
        // 公司名称
        TextView shareComanyName = (TextView) view
                .findViewById(R.id.receipt_share_company_name);
        // 结算对象
        TextView shareCustName = (TextView) view
                .findViewById(R.id.receipt_share_custname);
        // 结算账户
        TextView shareAcc = (TextView) view.findViewById(R.id.receipt_share_acc);
        // 收款人
        TextView shareReceiver = (TextView) view
                .findViewById(R.id.receipt_share_receiver);
        // 收款日期
        TextView shareDate = (TextView) view.findViewById(R.id.receipt_share_date);
        // 备注
        TextView shareNote = (TextView) view.findViewById(R.id.receipt_share_note);
        // The company name comes from stored preferences, not from the receipt reply.
        shareMoney.setText(PriceFormat.format(receiptDetailBean.getRecAmount()) + "");
        shareComanyName.setText(SpUtils.getString("companyName", ""));
        if (!TextUtils.isEmpty(receiptDetailBean
                .getCustName()))
            shareCustName
                    .setText(receiptDetailBean
                            .getCustName() + "");
        else
            shareCustName.setText("");
        if (!TextUtils.isEmpty(receiptDetailBean
                .getRecAccName()))
            shareAcc.setText(receiptDetailBean
                    .getRecAccName() + "");
        else
            shareAcc.setText("");
        if (!TextUtils.isEmpty(receiptDetailBean
                .getReceiverName()))
            shareReceiver
                    .setText(receiptDetailBean
                            .getReceiverName() + "");
        else
            shareReceiver.setText("");
        // Only the first 10 characters are kept, so a 19-character date-time value is cut to its
        // date part; shorter values pass through unchanged.
        if (!TextUtils.isEmpty(receiptDetailBean
                .getRecDate()))
            shareDate.setText(receiptDetailBean.getRecDate().length() > 10
                    ? receiptDetailBean.getRecDate().substring(0, 10) + ""
                    : receiptDetailBean.getRecDate() + "");
        else
            shareDate.setText("");
        if (!TextUtils.isEmpty(receiptDetailBean
                .getNote()))
            shareNote.setText(receiptDetailBean
                    .getNote() + "");
        else
            shareNote.setText("");
    }

    @Override
    public void selectLeft(int which) {
        // Choice 1 is the share option of the share window; the loading dialog it opens is hidden
        // again in onResume when the user comes back.
        if (which == 1) {// 分享
            shareWindow.dismiss();
            showLoading("分享中", true);
            ShareDialog.shareLocalImg(ReceiptDetailActivity.this, new File(
                            savePath), subFile, 1
                    , this);
            isShare = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hindLoading();
        isShare = false;
    }

    @Override
    public void selectRight(int which) {
        // Choice 0 comes from the delete dialog opened in onClick with id 0; choice 1 is the save
        // option of the share window.
        if (which == 0) {// 删除
            presenter.new Builder().BaseUrl(API.BaseURL_AA).DELETE("dz_api/ReceiptList/Delete?recId=" + recId)
                    .requestData(TAG, DeleteReceiptBean.class);
        } else if (which == 1) {// 保存到本地
            shareWindow.dismiss();
            showLoading("保存中", true);
            Logger.d(TAG, "保存到本地:" + savePath);
            if (!TextUtils.isEmpty(savePath))
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(TAG, Thread.currentThread().getName());
                        int res = 0;
                        // The copy is named "dz" followed by the current Unix time in seconds and
                        // ".png", so two saves in the same second get the same name.
                        if (FileUtil.copyFile(savePath, Environment
                                .getExternalStorageDirectory().getPath()
                                + File.separator
                                + "dz"
                                + System.currentTimeMillis() / 1000 + ".png"))
                            res = 1;
                        Message msg = mHandler.obtainMessage();
                        msg.what = 2;
                        msg.arg1 = res;
                        mHandler.sendMessage(msg);
                    }
                }).start();
        }
    }

    @Override
    public void selectBtn(int which) {

    }

    @Override
    public void getShareState(int num, SHARE_MEDIA media) {

    }

    @Override
    public void updateView(int tag, BaseRootBean bean) {
        super.updateView(tag, bean);
        // Replies are told apart by bean class: the detail load, an approve or unapprove result,
        // or a delete result.
        if (bean instanceof ReceiptDetailBean) {
            receiptDetailBean = ((ReceiptDetailBean) bean).getData();
            amount.setText(PriceFormat.format(receiptDetailBean.getRecAmount()) + "");  ///收款金额
            custName.setText(receiptDetailBean.getCustName() + "");                 ///收款对象
            account.setText(receiptDetailBean.getRecAccName() + "");               //结算账户
            receiver.setText(receiptDetailBean.getReceiverName() + "");              ///收款人
            if (receiptDetailBean.getRecDate() != null) {
                if (receiptDetailBean.getRecDate().length() > 10)
                    date.setText(receiptDetailBean.getRecDate().substring(0, 10) + "");
                else date.setText(receiptDetailBean.getRecDate() + "");
            } else
                date.setText("");
            //备注
            if (TextUtils.isEmpty(receiptDetailBean.getNote()))
                note.setText("");
            else note.setText(receiptDetailBean.getNote() + "");
            // The label names the next action: "审核" (approve) while unapproved and "反审核"
            // (unapprove) once approved.
            checkBtn.setText(receiptDetailBean.getIsCheked() == 0 ? "审核" : "反审核");           //审核按钮

            //判断显不显示审核注标签
            //当前设置为开启审核功能，切该收款记录为已审核状态，显示已审核标签
            //否则不显示标签
            checkTagImg.setVisibility(SpUtils.getBoolean("ReceiptApprove", true) && receiptDetailBean.getIsCheked() == 1 ? View.VISIBLE : View.GONE);
        } else if (bean instanceof ReceiptCheckBean) {
            // The result is set for every check reply, even a failed one, so the calling screen is
            // told to refresh.
            setResult(RESULT_OK, new Intent().putExtra("isCheckChange", true));      ///审核或者反审核成功，则返回更新界面
            ReceiptCheckBean checkBean = (ReceiptCheckBean) bean;
            if (tag == checkTag) {
                if (checkBean.isSuccess()) {
                    showShortToast("审核成功");
                    receiptDetailBean.setIsCheked(1);
                    checkBtn.setText("反审核");
                    checkTagImg.setVisibility(View.VISIBLE);
                } else {
                    showShortToast("审核失败");
                    checkBtn.setText("审核");
                    checkTagImg.setVisibility(View.GONE);
                    receiptDetailBean.setIsCheked(0);
                }
            } else if (tag == unCheckTag) {
                if (checkBean.isSuccess()) {
                    showShortToast("反审核成功");
                    receiptDetailBean.setIsCheked(0);
                    checkBtn.setText("审核");
                    checkTagImg.setVisibility(View.GONE);
                } else {
                    showShortToast("反审核失败");
                    checkBtn.setText("反审核");
                    checkTagImg.setVisibility(View.VISIBLE);
                    receiptDetailBean.setIsCheked(1);
                }
            }
            hindLoading();
        } else if (bean instanceof DeleteReceiptBean) {
            // On success the screen returns "isDelete" to its caller and closes; on failure it
            // stays open.
            if (((DeleteReceiptBean) bean).isSuccess()) {
                showShortToast("删除成功");
                setResult(RESULT_OK, new Intent().putExtra("isDelete", true));
                finish();
            } else
                showShortToast("删除失败");
        }
    }

    @Override
    public void upDateFailure(int tag, Class cls, JSONObject json, String errorMsg) {
        super.upDateFailure(tag, cls, json, errorMsg);
        // Only approve and unapprove failures are handled here, and hindLoading closes the dialog
        // that onClick opened.
        if (cls == ReceiptCheckBean.class) {
            hindLoading();
            if (tag == checkTag) {
                showShortToast("审核失败");
            } else if (tag == unCheckTag) {
                showShortToast("反审核失败");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_receipt_detail;
    }
}
