/*
 * Builds and saves a new accounting voucher made of line rows, each with a description, an
 * account, optional quantity and price fields, foreign-currency fields, up to five
 * assisting-accounting slots, and a debit or credit amount. onCreate asks the server for voucher
 * metadata, which updateView stores, and creates the first two rows. addItemView inflates each row
 * into llAdd and adds a VoucherLinePost model at the same position in voucherLinePostList. Its
 * listeners find their row through the shared tag in locateTag and keep the models, the linked
 * quantity, price, rate and amount fields, and the debit and credit totals in step. Saving
 * validates every row and then runs a chain of requests: first-voucher check, optional preparer
 * name, voucher post, and, for save-and-add, a fresh voucher number. Each reply is routed by
 * comparing its tag with the one stored when the request was sent.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.PopFcListAdapter;
import com.lemon.accountagent.accvoucher.adapter.PopSimpleListAdapter;
import com.lemon.accountagent.accvoucher.adapter.PopVgListAdapter;
import com.lemon.accountagent.accvoucher.bean.AAItem;
import com.lemon.accountagent.accvoucher.bean.AATypeItem;
import com.lemon.accountagent.accvoucher.bean.AsItem;
import com.lemon.accountagent.accvoucher.bean.AsubAAItem;
import com.lemon.accountagent.accvoucher.bean.AsubFcItem;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.accvoucher.bean.FcItem;
import com.lemon.accountagent.accvoucher.bean.Image;
import com.lemon.accountagent.accvoucher.bean.VTItem;
import com.lemon.accountagent.accvoucher.bean.VTRow;
import com.lemon.accountagent.accvoucher.bean.VgItems;
import com.lemon.accountagent.accvoucher.bean.VoucherDetail;
import com.lemon.accountagent.accvoucher.bean.VoucherLinePost;
import com.lemon.accountagent.accvoucher.bean.VoucherPost;
import com.lemon.accountagent.base.BaseActivity1;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.util.numberkeyboard.KeyboardUtil;
import com.lemon.accountagent.view.ObservableScrollView;
import com.lemon.accountagent.view.VoucherSwitchView;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增凭证页面
 */
public class VoucherNewActivity extends BaseActivity1 {

    /**
     * Request codes for the screens started with startActivityForResult; onActivityResult tells
     * the results apart by these values, so each must stay distinct.
     */
    private static final int ATTACHUPLOAD_REQUEST_CODE = 0X014;
    private static final int SELECT_ASUB = 0X011;
    /**
     * Amount limits checked by every numeric text watcher with >= and <=, so the limits themselves
     * are refused: 999,999,999.99 is kept, while typing 1,000,000,000 puts back the text from
     * before the edit.
     */
    private static final int MAX_NUM = 1000000000;//支持的最大金额
    private static final int MIN_NUM = -1000000000;//支持的最小金额
    private static final int SELECT_AA = 0X012;
    private static final int SELECT_VT = 0X013;
    /**
     * Used both as the log tag and as the tag passed to every presenter request.
     */
    private final String TAG = "VoucherNewActivity";
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.tv_selectvt)
    TextView tvSelectvt;
    @Bind(R.id.tv_voucher_flag)
    TextView tvVoucherFlag;
    @Bind(R.id.ll_voucher_flag)
    LinearLayout llVoucherFlag;
    @Bind(R.id.tv_voucher_date)
    TextView tvVoucherDate;
    @Bind(R.id.ll_voucher_date)
    LinearLayout llVoucherDate;
    @Bind(R.id.et_voucher_num)
    EditText etVoucherNum;
    @Bind(R.id.btn_voucher_post)
    Button btnVoucherPost;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.tv_voucher_debtor)
    TextView tvVoucherDebtor;
    @Bind(R.id.tv_voucher_credit)
    TextView tvVoucherCredit;
    @Bind(R.id.btn_voucher_save)
    TextView btnVoucherSave;
    @Bind(R.id.btn_voucher_saveandadd)
    TextView btnVoucherSaveandadd;
    @Bind(R.id.proBarLine)
    RelativeLayout proBarLine;
    @Bind(R.id.loadCurrent)
    TextView loadCurrent;
    @Bind(R.id.et_voucher_attachment)
    EditText etVoucherAttachment;
    @Bind(R.id.et_voucher_note)
    EditText etVoucherNote;
    @Bind(R.id.ll_price_select)
    LinearLayout llPriceSelect;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    /*
    * 制单日期范围
    * */
    private Calendar startDate, selectDate, curDate, endDate;

    private SharedPreferences shared;
    private String vDate;
    /**
     * Position in vgList of the voucher group now shown; it is set from the server's default entry
     * and changed by the group picker.
     */
    private int index;
    /**
     * Sent with the number request and the voucher post; the server's default group replaces this
     * starting value once metadata loads.
     */
    private int vgid = 1010; //默认凭证字
    private PopupWindow popupWindow;
    private PopupWindow popupMenu;
    private ListView lvPopup;
    /**
     * Model per row, kept at the same index as the matching child view of llAdd; addItemView and
     * deleteItemView always change both together so that index i means the same row in each.
     */
    private List<VoucherLinePost> voucherLinePostList;
    private List<AsubItems> asubList;
    private List<VgItems> vgList;
    private InputMethodManager imm;
    /**
     * Counter for row tags: each new row takes the current value for both its view tag and its
     * model, and addItemView raises it by one at the end. Tags are never reused, so a tag still
     * identifies its row after inserts and deletes shift positions.
     */
    private int vLineTag = 0;
    private AsItem asItem;
    private SweetAlertDialog waitingDialog;
    /**
     * Tags returned by the presenter for the raw-reply requests; updateRespone and upDateFailure
     * compare the incoming tag with these to decide which step of the save chain has answered.
     */
    private int vNumTag;
    private int saveVoucherTag;
    private int submitPreparedByTag;
    private int checkIsFirstTag;
    private VoucherPost voucherPost;
    /**
     * True for save-and-add, which clears the form and asks for the next number after a successful
     * post; false for plain save, which closes the screen.
     */
    private boolean isAdd;
    private String vNum;
    private List<String> desList;
    private List<FcItem> fcList;
    private List<AsubFcItem> asubFcList;
    private List<AAItem> aaList;
    private List<AsubAAItem> asubAAList;
    private List<AATypeItem> aaTypeList;
    /**
     * Row index that the custom amount keyboard, the account and assisting-accounting pickers and
     * the text watchers act on; handlers refresh it with locateTag before use because inserts and
     * deletes shift positions.
     */
    private int currentIndex;
    /**
     * Row index chosen through a row's more button, read by the insert and delete actions of the
     * popup menu.
     */
    private int currentIndex2;
    /**
     * Slot (0 to 4) and content view of the assisting-accounting field that was tapped; findViewTV
     * sets both before the picker starts, and onActivityResult writes the chosen item back through
     * them.
     */
    private int currentAAPosition;
    private TextView currentAATv;
    private KeyboardUtil keyboardUtil;
    /**
     * Text of the field as it was before the latest change; every numeric watcher writes it in
     * beforeTextChanged and restores it when the new value goes out of range. It is shared by all
     * rows, which works because only one field is edited at a time.
     */
    private String beforeStr = "";


    /**
     * Binds the views, sets up empty lists and asks for metadata, then creates the first two rows.
     * initData has to run before addItemView, which adds to voucherLinePostList. The custom amount
     * keyboard, the system keyboard and the scroll view are then wired so that only one keyboard
     * is shown at a time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_new);
        ButterKnife.bind(this);
        proBarLine.setVisibility(View.VISIBLE);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initData();
        getData();
        //添加第一行和第二行行bar
        addItemView(-2, null, -1);
        // After the first addItemView the counter is 1, so vLineTag - 1 picks child 0. isCheck()
        // acts as a toggle (the OK handler calls it only to flip the state), so the first row ends
        // up on the other side from the second; a checked switch means debit, as the amount
        // watcher shows.
        VoucherSwitchView switchCreditView1 = (VoucherSwitchView) llAdd.getChildAt(vLineTag - 1).findViewById(R.id.sw_item_voucher_money);
        switchCreditView1.isCheck();
        addItemView(-2, null, -1);
        keyboardUtil = new KeyboardUtil(this);

        // OK on the custom keyboard: if the totals differ, the difference goes to the first blank
        // row below the current one, or to a new last row, on the side that balances the voucher.
        // Example: debit total 300.00 and credit total 100.00 put 200.00 on the credit side of
        // that row.
        keyboardUtil.setOnOkClick(() -> {
            //隐藏当前键盘
            Log.i(TAG, "onOkClick========= " + currentIndex);
            // The totals are read back from the summary labels, which hold "#,##0.00" text, so
            // commas are removed before parsing.
            double total = Double.parseDouble(tvVoucherDebtor.getText().toString().trim().replaceAll(",", "")); //合计
            double total1 = Double.parseDouble(tvVoucherCredit.getText().toString().trim().replaceAll(",", ""));// 合计弹框显示金额
            if (total != total1) {
                //金额不平，如果有空白行就显示在空白行，如果没有空行则新增行显示
                int lastIndex = 0;
                // The search starts one row below the current row, so blank rows above it are
                // never reused; lastIndex is never set to 0 by the loop, which lets 0 mean "no
                // blank row found".
                int vli = currentIndex + 1;
                for (int i = vli; i < voucherLinePostList.size(); i++) {

                    double rowDebit = voucherLinePostList.get(i).getDEBIT();
                    double rowCredit = voucherLinePostList.get(i).getCREDIT();
                    if (rowDebit == 0 && rowCredit == 0) {
                        lastIndex = i;
                        break;
                    }

                }
                if (lastIndex == 0) {
                    // -1 appends a new row at the end, so its index is size - 1.
                    addItemView(-1, null, -1);
                    lastIndex = voucherLinePostList.size() - 1;
                }
                View llItemView = llAdd.getChildAt(lastIndex);//显示差额的行bar
                VoucherLinePost vl = voucherLinePostList.get(lastIndex);
                EditText etMoneyTemp = (EditText) llItemView.findViewById(R.id.et_item_voucher_money);
                VoucherSwitchView switchCreditView = (VoucherSwitchView) llItemView.findViewById(R.id.sw_item_voucher_money);//借贷标识符switch
                if (total > total1) {
                    // Crediting needs an unchecked switch, and isCheck() flips it only when it is
                    // checked. The flip fires the row's checked-change listener, which recomputes
                    // both totals.
                    if (switchCreditView.isChecked()) {
                        switchCreditView.isCheck();
                    }
                    double double1 = total - total1;
                    // The model is written directly, and setText then runs the amount watcher,
                    // which stores the same rounded value on the side the switch now shows.
                    vl.setCREDIT(round(double1, 2));
                    vl.setDEBIT(0);
                    etMoneyTemp.setText(roundStr(double1));
                } else {

                    if (!switchCreditView.isChecked()) {
                        switchCreditView.isCheck();
                    }
                    double double1 = total1 - total;
                    vl.setDEBIT(round(double1, 2));
                    vl.setCREDIT(0);
                    etMoneyTemp.setText(roundStr(double1));


                }


            }
            // Moving focus to the save button makes the amount field lose focus, so its focus
            // handler formats the value and fills the linked fields.
            llPriceSelect.setVisibility(View.GONE);
            btnVoucherSave.setFocusableInTouchMode(true);
            btnVoucherSave.setFocusable(true);
            btnVoucherSave.requestFocus();
        });
        // The keyboard's switch key flips the debit/credit side of the row at currentIndex.
        keyboardUtil.setOnSwitchClick(() -> switchDebitAndCredit());

        // When the system keyboard opens, the custom amount keyboard is hidden so the two never
        // overlap; when it closes, focus moves to the save button so no row field keeps it.
        KeyboardVisibilityEvent.setEventListener(
                VoucherNewActivity.this,
                isOpen -> {
                    if (isOpen) {//键盘显示
                        //隐藏自己的键盘
                        keyboardUtil.hideKeyboard();
                        llPriceSelect.setVisibility(View.GONE);
                    } else {//隐藏键盘
                        btnVoucherSave.setFocusableInTouchMode(true);
                        btnVoucherSave.setFocusable(true);
                        btnVoucherSave.requestFocus();
                    }
                });
        //隐藏键盘 ScrollView滑动时
        scrollview.setOnTouchListener((View v, MotionEvent event) -> {
            // Marks that the user is touching the scroll view; returning false lets the scroll
            // view still handle the touch.
            mIsOnTouch = true;
            return false;
        });
        scrollview.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            // Only a scroll that follows a touch and moves more than 10 pixels hides the
            // keyboards. The flag is cleared on the first scroll event, and the scroll that the
            // amount field starts itself clears it beforehand, so that scroll never hides the
            // keyboard.
            if (mIsOnTouch) {
                mIsOnTouch = false;
                int offY = Math.abs(y - oldy);
                if (offY > 10) {//10个像素
                    //隐藏键盘
                    hideKeyboardInput(scrollView);
                }
            }
        });

    }

    private boolean mIsOnTouch = false;

    /**
     * Gives every list and model a non-null value before the server replies, because rows can be
     * added and the totals summed before updateView replaces them.
     */
    private void initData() {
        voucherPost = new VoucherPost();
        voucherLinePostList = new ArrayList<>();
        asubList = new ArrayList<>();
        vgList = new ArrayList<>();
        asItem = new AsItem();
        desList = new ArrayList<>();
        fcList = new ArrayList<>();
        asubFcList = new ArrayList<>();
        aaList = new ArrayList<>();
        asubAAList = new ArrayList<>();
        aaTypeList = new ArrayList<>();
    }

    private void getData() {
        // The parsed VoucherDetail arrives in updateView; a failure arrives in upDateFailure with
        // VoucherDetail.class, which offers a retry.
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.AsVoucherDetailUrl).requestData(TAG, VoucherDetail.class);
    }

    /**
     * 加载凭证号
     */
    private void reqVNum() {
        // Voucher numbers depend on both the group and the date, so this is called again whenever
        // either changes. NotParse sends the raw reply to updateRespone, which matches it by
        // vNumTag.
        vNumTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.VoucherNumUrl).
                put("vgid", vgid).
                put("vdate", vDate).
                NotParse().requestData(TAG, null);
    }

    /**
     * 保存按钮后先判断用户未设置制单人
     */
    private void checkIsFirstPost() {
        //第一次保存加载框 await...
        waitingDialog = new SweetAlertDialog(VoucherNewActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog is created here and kept up through the whole save chain; each final
        // branch in updateRespone and upDateFailure dismisses it.
        waitingDialog.setTitleText("保存中...");
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        checkIsFirstTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.CheckIsFirstVoucherUrl).NotParse().requestData(TAG, null);

    }

    /**
     * 修改制单人
     */
    private void savePreparedby(String editStr) {

        // Reuses the dialog made in checkIsFirstPost, which was dismissed before the name dialog
        // opened, so it has to be shown again.
        waitingDialog.show();
        submitPreparedByTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.SubmitPreparedByUrl).put("preparedBy", editStr).put("type", "Next").NotParse().requestData(TAG, null);


    }

    /**
     * 提交凭证
     */
    private void saveVoucherPost() {

        // The whole voucherPost, filled in by saveVoucher, is sent as the JSON request body.
        saveVoucherTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.NewVoucherUrl).setDefineRequestBodyForJson(GsonUtil.GsonString(voucherPost)).NotParse().requestData(TAG, null);
    }

    /**
     * Takes the metadata reply: voucher number, date range, default date and group, account list,
     * descriptions, currencies and assisting-accounting data. The loading overlay is hidden only
     * here, so it stays up until this reply has been handled.
     */
    @Override
    public void updateView(int tag, BaseRootBean results) {
        super.updateView(tag, results);
        if (results instanceof VoucherDetail) {
            VoucherDetail vDetail = (VoucherDetail) results;
            String startDateStr;

            VoucherDetail.CurrentInfoEntity currentInfo = vDetail.getCurrentInfo();
            startDateStr = currentInfo.getStartDate();
            vDate = currentInfo.getDate();
            vNum = currentInfo.getVNum();
            etVoucherNum.setText(vNum);
            //制单日期范围
            startDate = Calendar.getInstance();
            selectDate = Calendar.getInstance();
            curDate = Calendar.getInstance();
            endDate = Calendar.getInstance();

            // The start date is cut from fixed positions of a "yyyy-MM-dd" string (year 0-4, month
            // 5-7, day from 8). One is taken from the month because Calendar months start at 0.
            int startYear = Integer.parseInt(startDateStr.substring(0, 4));
            int startMonth = Integer.parseInt(startDateStr.substring(5, 7)) - 1;
            int startDay = Integer.parseInt(startDateStr.substring(8));
            startDate.set(startYear, startMonth, startDay);
            int selYear = Integer.parseInt(vDate.substring(0, 4));
            int selMonth = Integer.parseInt(vDate.substring(5, 7)) - 1;
            int selDay = Integer.parseInt(vDate.substring(8));
            //默认时间为当前期间
            if (selYear == curDate.get(Calendar.YEAR) && selMonth == curDate.get(Calendar.MONTH)) {
                selYear = curDate.get(Calendar.YEAR);
                selMonth = curDate.get(Calendar.MONTH);
                selDay = curDate.get(Calendar.DAY_OF_MONTH);
                vDate = new SimpleDateFormat("yyyy-MM-dd").format(curDate.getTime());
            }
            tvVoucherDate.setText(vDate);
            selectDate.set(selYear, selMonth, selDay);
            // The fixed upper bound of the date picker; the lower bound is the start date from the
            // server.
            endDate.set(2099, 11, 31);
            //会计科目
            asubList = vDetail.getAsubItems();
            // The account list is also stored as JSON under the key "AsubItems" in the shared
            // preferences file.
            shared.edit().putString("AsubItems", GsonUtil.GsonString(asubList)).apply();
            //凭证字
            vgList = vDetail.getVgItems();
            // If more than one group is marked default, the last one wins; if none is, index keeps
            // its earlier value, which starts at 0.
            for (int i = 0; i < vgList.size(); i++) {
                if (vgList.get(i).isIsDefault()) {
                    index = i;
                }
            }
            tvVoucherFlag.setText(vgList.get(index).getVgName());
            vgid = vgList.get(index).getVgId();
            //会计科目属性
            asItem = vDetail.getAsItem();
            //摘要列表
            desList = vDetail.getDesList();
            //外币
            fcList = vDetail.getFcItems();
            asubFcList = vDetail.getAsubFcItems();
            //辅助核算
            aaList = vDetail.getAAItems();
            shared.edit().putString("AAItems", GsonUtil.GsonString(aaList)).apply();
            asubAAList = vDetail.getAsubAAItems();
            aaTypeList = vDetail.getAATypeItems();
            proBarLine.setVisibility(View.GONE);


        }

    }

    /**
     * Handles raw replies by tag. The save chain runs: first-voucher check, then either a preparer
     * name or the voucher post directly, then the post reply, and for save-and-add a
     * voucher-number request.
     */
    @Override
    public void updateRespone(int tag, Response response) {
        super.updateRespone(tag, response);
        //获取凭证号成功
        if (tag == vNumTag) {
            try {
                JSONObject object = new JSONObject(response.get().toString());
                vNum = object.optString("VNum");
                etVoucherNum.setText(vNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // isSaveSuccess is true only when this number request follows a successful
            // save-and-add. The date and group pickers clear it, so their number requests do not
            // show the success toast.
            if (isSaveSuccess) {
                waitingDialog.dismiss();
                ToastUtils.toastCommon(VoucherNewActivity.this, "保存成功！");
            }


        } else if (tag == checkIsFirstTag) {//判断是否是第一次保存
            boolean isFirst = false;
            try {
                JSONObject object = new JSONObject(response.get().toString());
                isFirst = object.optBoolean("isFirstVoucher");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On the first voucher the user must give a preparer name before the post is sent; the
            // dialog callback hands the name to savePreparedby, whose reply continues the chain.
            if (isFirst) {
                waitingDialog.dismiss();
                CommonUtils.editDialog(VoucherNewActivity.this, "设置制单人", "请填写制单人", null,
                        editStr -> {
                            //上传
                            savePreparedby(editStr);
                        });

            } else {
                saveVoucherPost();
            }
        } else if (tag == submitPreparedByTag) {//提交制单人
            try {
                JSONObject object = new JSONObject(response.get().toString());
                boolean is = object.optBoolean("succeed");
                if (is) {
                    // The preparer name was accepted, so the voucher itself is posted next.
                    saveVoucherPost();

                } else {
                    waitingDialog.dismiss();
                    ToastUtils.toastCommon(VoucherNewActivity.this, object.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (tag == saveVoucherTag) {  //保存凭证
            try {
                JSONObject object = new JSONObject(response.get().toString());
                if ("Success".equals(object.optString("result"))) {
                    // Save-and-add resets the form without leaving the screen: two fresh rows are
                    // appended, then the old rows are removed from the front. Example: 5 old rows
                    // plus 2 new gives 7, deleteIndex is 5, and deleting index 0 five times leaves
                    // only the two new rows. deleteItemView recalculates the totals each time, and
                    // with only empty rows left they show 0.00.
                    if (isAdd) {
                        //清空页面

                        VoucherSwitchView switchCreditView1;
                        //添加第一行和第二行行bar
                        addItemView(-2, null, -1);


                        addItemView(-2, null, -1);
                        //删除多余的行bar
                        int deleteIndex = voucherLinePostList.size() - 2;
                        for (int i = 0; i < deleteIndex; i++) {
                            deleteItemView(0);
                        }
                        // Flips the new first row's switch, just as onCreate does for the first
                        // row.
                        switchCreditView1 = (VoucherSwitchView) llAdd.getChildAt(0).findViewById(R.id.sw_item_voucher_money);
                        switchCreditView1.isCheck();
                        isSaveSuccess = true;
                        // Setting isSaveSuccess before the request lets the number reply, or its
                        // failure, dismiss the dialog and show the success message.
                        reqVNum();
                        // Clears the attachment choice so the next voucher starts with none;
                        // fileId, the upload label and the count are reset to match.
                        shared.edit().remove("selectAttach").apply();
                        voucherPost.setFileId("");
                        btnVoucherPost.setText("上传");
                        etVoucherAttachment.setText("0");
                        etVoucherNote.setText("");

                    } else {
                        waitingDialog.dismiss();
                        ToastUtils.toastCommon(VoucherNewActivity.this, "保存成功！");
                        finish();
                    }

                } else {
                    waitingDialog.dismiss();
                    // The server's "ERROR" text is shown as it is when the result is not
                    // "Success".
                    ToastUtils.toastCommon(VoucherNewActivity.this, object.optString("ERROR"));
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is reported as a failed save.
                e.printStackTrace();
                waitingDialog.dismiss();
                ToastUtils.toastCommon(VoucherNewActivity.this, "保存失败！");
            }


        }
    }

    @Override
    public void upDateFailure(int tag, Class clazz, JSONObject object, String msg) {
        super.upDateFailure(tag, clazz, object, msg);

        // A failed metadata load turns the loading overlay into a retry button that calls getData
        // again.
        if (clazz == VoucherDetail.class) {
            loadCurrent.setText("网络错误，点击重新加载");
            proBarLine.setOnClickListener(v -> getData());
        } else if (tag == vNumTag && isSaveSuccess) {
            waitingDialog.dismiss();
            ToastUtils.toastCommon(VoucherNewActivity.this, "保存成功！");


        } else if (tag == checkIsFirstTag || tag == submitPreparedByTag || tag == saveVoucherTag) {
            waitingDialog.dismiss();
            ToastUtils.toastCommon(VoucherNewActivity.this, "保存失败");

        }

    }

    /**
     * Both save buttons take focus first, so a row field that is still being edited loses focus.
     * Its focus handler then formats and completes the linked values before saveVoucher reads
     * them.
     */
    @OnClick({R.id.ibtn_back, R.id.tv_selectvt, R.id.ll_voucher_flag, R.id.ll_voucher_date, R.id.btn_voucher_post, R.id.btn_voucher_save, R.id.btn_voucher_saveandadd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_selectvt://模板或关联凭证
                vttoVoucher();
                break;
            case R.id.ll_voucher_flag://选择凭证字
                selectFlag(view);
                break;
            case R.id.ll_voucher_date:
                selectData(view);
                break;
            case R.id.btn_voucher_post:
                attachUpload();
                break;
            case R.id.btn_voucher_save:
                btnVoucherSave.setFocusableInTouchMode(true);
                btnVoucherSave.setFocusable(true);
                btnVoucherSave.requestFocus();
                isAdd = false;
                saveVoucher();

                break;
            case R.id.btn_voucher_saveandadd:
                btnVoucherSaveandadd.setFocusableInTouchMode(true);
                btnVoucherSaveandadd.setFocusable(true);
                btnVoucherSaveandadd.requestFocus();
                isAdd = true;
                saveVoucher();
                break;
        }
    }

    /**
     * 保存凭证（包括保存并新增）
     */
    private void saveVoucher() {
        // Fills voucherPost from the header fields and checks, in order: totals equal, voucher
        // number not zero, and for each row used a description, an account, a non-zero amount and
        // every assisting-accounting item. The first failure shows a message and stops. A row with
        // a quantity account but no quantity or price only leads to a confirmation dialog.
        Log.i(TAG, voucherLinePostList.toString());
        //附件
        String skrString = etVoucherAttachment.getText().toString().trim();
        // If the attachment field is empty, the attachment count already in voucherPost is left as
        // it is.
        if (skrString.length() != 0) {
            voucherPost.setAttachments(Integer.parseInt(skrString));
        }
        //注意保存新建凭证时 传 NewVoucher
        voucherPost.setEditType("NewVoucher");
        voucherPost.setNote(etVoucherNote.getText().toString().trim());
        double total = Double.parseDouble(tvVoucherDebtor.getText().toString().trim().replaceAll(",", ""));
        double total1 = Double.parseDouble(tvVoucherCredit.getText().toString().trim().replaceAll(",", ""));

        // Both totals come from two-decimal text, so equal labels give equal doubles and the exact
        // comparison is enough.
        if (total != total1) {//借贷是否相等
            ToastUtils.toastCommon(VoucherNewActivity.this, "亲，借贷不相等哦~");
            return;
        }
        voucherPost.setTotal(total);

        voucherPost.setVDate(vDate);
        voucherPost.setVgId(vgid);
        vNum = etVoucherNum.getText().toString().trim();
        // An empty number field counts as 0 and is rejected together with an explicit 0.
        int iv = 0;
        if (vNum.length() > 0) {
            iv = Integer.parseInt(vNum);
        }
        if (iv == 0) {
            ToastUtils.toastCommon(VoucherNewActivity.this, "请输入正确的凭证字！");
            return;
        }
        voucherPost.setVNum(iv);


        List<VoucherLinePost> voucherLinePosts = new ArrayList<>();


        int quantityNull = 0;
        for (int i = 0; i < voucherLinePostList.size(); i++) {
            VoucherLinePost vl = voucherLinePostList.get(i);
            View view = llAdd.getChildAt(i);
            EditText etMoney = (EditText) view.findViewById(R.id.et_item_voucher_money);
            String etMoneyStr = etMoney.getText().toString();
            // Rows after the first that have no account and an empty amount are treated as unused
            // trailing rows and skipped. The first row is always checked. Example: two filled rows
            // and one empty trailing row post two lines.
            if (i != 0 && vl.getVS_ID() == 0 && etMoneyStr.length() == 0) {
                continue;
            }

            Log.i(TAG, vl.getASSISTSETTING() + "");

            // The literal text "null" is rejected along with null and an empty description.
            if (vl.getDESCRIPTION() == null || "".equals(vl.getDESCRIPTION()) || "null".equals(vl.getDESCRIPTION())) {
                ToastUtils.toastCommon(VoucherNewActivity.this, "亲，第" + (i + 1) + "行摘要不能为空！");
                return;
            }
            if (vl.getVS_ID() == 0) {
                ToastUtils.toastCommon(VoucherNewActivity.this, "亲，第" + (i + 1) + "行科目不能为空！");
                return;
            }
            if (etMoneyStr.length() == 0) {
                ToastUtils.toastCommon(VoucherNewActivity.this, "亲，第" + (i + 1) + "行，请输入金额！");
                return;
            } else {
                // getDoubleforEditText removes grouping commas before parsing, so "1,000.00"
                // counts as 1000.
                if (getDoubleforEditText(etMoney) == 0) {
                    ToastUtils.toastCommon(VoucherNewActivity.this, "亲，第" + (i + 1) + "行金额不能为0！");
                    return;
                }

            }
            //如果有某行数量数量金额都是0，则会有提示
            if (vl.getQUANTITYACCOUNTING() == 1 && vl.getQUANTITY() == 0 && vl.getPRICE() == 0) {
                quantityNull = i + 1;
            }

            //辅助核算
            if (vl.getASSISTINGACCOUNTING() == 1) {
                StringBuilder sb = new StringBuilder();
                List<AAItem> assList = vl.getAssList();
                for (AAItem aaItem : assList) {
                    int aaid = aaItem.getAAEID();
                    if (aaid == 0) {
                        ToastUtils.toastCommon(VoucherNewActivity.this, "亲，第" + (i + 1) + "行辅助核算不能为空！");
                        return;
                    }
                    if (sb.length() == 0) {
                        sb.append(aaid);
                    } else {
                        sb.append(",");
                        sb.append(aaid);
                    }
                }
                vl.setASSISTSETTING(sb.toString());
            }

            voucherLinePosts.add(vl);
        }
        // Fewer than two lines left after skipping blank rows is reported with the same message as
        // unequal totals.
        if (voucherLinePosts.size() < 2) {
            ToastUtils.toastCommon(VoucherNewActivity.this, "亲，借贷不相等哦~");
            return;
        }
        voucherPost.setVoucherLines(voucherLinePosts);

        // With no quantity warning the save chain starts at once; otherwise it starts only when
        // the user confirms.
        if (quantityNull == 0) {
            checkIsFirstPost();
        } else {
            CommonUtils.standardDialog(VoucherNewActivity.this, "亲，第" + quantityNull + "行数量为空或者0，数量与金额不匹配，确认要保存吗？", "确定",
                    () -> checkIsFirstPost());
        }
    }


    /**
     * 上传附件
     */
    private void attachUpload() {
        // The chosen attachments come back through shared preferences, and onActivityResult reads
        // them for this request code whatever the result code.
        startActivityForResult(new Intent(VoucherNewActivity.this, AttachUploadActivity.class), ATTACHUPLOAD_REQUEST_CODE);

    }

    /**
     * 选择日期
     *
     * @param v
     */
    private void selectData(View v) {

        // Shows a year-month-day picker limited to startDate..endDate. A chosen date becomes the
        // new vDate and asks for a new number; isSaveSuccess is cleared so that reply shows no
        // success toast.
        hideKeyboardInput(v);
        TimePickerView pvTime = new TimePickerView.Builder(mContext, (date, v12) -> {//选中事件回调
            selectDate = Calendar.getInstance();
            selectDate.setTime(date);
            Date dateD = selectDate.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            vDate = dateFormat.format(dateD);
            tvVoucherDate.setText(vDate);
            isSaveSuccess = false;
            reqVNum();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .setSubmitColor(ContextCompat.getColor(VoucherNewActivity.this, R.color.colorMain))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(VoucherNewActivity.this, R.color.colorText))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(VoucherNewActivity.this, R.color.white))//标题背景颜色
                .setDividerColor(ContextCompat.getColor(VoucherNewActivity.this, R.color.lightGreen))//设置分割线的颜色
                .setLineSpacingMultiplier(2.0f)//设置分割线的间距，两倍
                .build();
        // selectDate is still null before the metadata reply, and the picker then opens on today.
        pvTime.setDate(selectDate == null ? Calendar.getInstance() : selectDate);
        pvTime.show();


    }


    /**
     * Hides both the custom amount keyboard and the system keyboard, then moves focus to the save
     * button so any edited row field runs its focus-lost handler.
     */
    private void hideKeyboardInput(View v) {
        keyboardUtil.hideKeyboard();
        llPriceSelect.setVisibility(View.GONE);

        //隐藏键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        //隐藏以后让edittext失去焦点
        btnVoucherSave.setFocusableInTouchMode(true);
        btnVoucherSave.setFocusable(true);
        btnVoucherSave.requestFocus();
    }

    private boolean isSaveSuccess;

    /**
     * 选择凭证字
     *
     * @param v
     */
    private void selectFlag(View v) {
        // showPopupWindow creates lvPopup, so the adapter and click handler have to be set after
        // it returns.
        showPopupWindow(v, false, "选择凭证字");


        //选择凭证 pop
        PopVgListAdapter popVgListAdapter = new PopVgListAdapter(VoucherNewActivity.this, vgList, vgid);
        lvPopup.setAdapter(popVgListAdapter);
        lvPopup.setOnItemClickListener((parent, view, posi, id) -> {
            // A new group changes the number sequence, so the number is requested again for this
            // group and the current date.
            index = posi;
            tvVoucherFlag.setText(vgList.get(index).getVgName());
            vgid = vgList.get(index).getVgId();
            isSaveSuccess = false;
            reqVNum();
            popupWindow.dismiss();
        });

    }

    /**
     * 显示popup
     *
     * @param v
     * @param isColorLight 是否限制为屏幕高度的60%
     */
    private void showPopupWindow(View v, boolean isColorLight, String titleStr) {
        // Builds a bottom popup with a title, a close button and a list that the caller fills
        // through lvPopup. The window is dimmed to 0.8 alpha while it shows and set back to 1 on
        // dismiss. When isColorLight is true the height is capped at 60% of the screen, e.g. 1152
        // px on a 1920 px screen.
        hideKeyboardInput(v);

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(VoucherNewActivity.this).inflate(R.layout.popuplayout_pub, null);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //改变屏幕透明度
        setBackgroundAlpha(0.8f);
        popupWindow.setTouchable(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenHeight = dm.heightPixels;
        if (isColorLight) {
            popupWindow.setHeight(Math.round(mScreenHeight * 0.6f));
        }
        TextView tvPopTitle = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tvPopTitle.setText(titleStr);
        ImageView ivPopClose = (ImageView) contentView.findViewById(R.id.iv_pop_close);
        ivPopClose.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });
        lvPopup = (ListView) contentView.findViewById(R.id.lv_popup);
        popupWindow.setTouchInterceptor((v1, event) -> false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(() -> {

            //隐藏后 控制透明度恢复
            setBackgroundAlpha(1f);
        });
    }

    /**
     * 显示更多操作 pop
     *
     * @param v
     */
    private void showPopupMenu(View v) {
        // Shows the insert/delete menu under the tapped more button. Both actions use
        // currentIndex2, set by that button. Insert puts a new row at that index, which pushes the
        // tapped row down and copies the first row's description into the new row.
        hideKeyboardInput(v);
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(VoucherNewActivity.this).inflate(R.layout.popupmenu_vline, null);

        popupMenu = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //改变屏幕透明度
        setBackgroundAlpha(0.8f);

        popupMenu.setTouchable(true);

        TextView tvMenuInserVline = (TextView) contentView.findViewById(R.id.tv_menu_insertvline);
        TextView tvMenuDeleteVline = (TextView) contentView.findViewById(R.id.tv_menu_deletvline);
        tvMenuInserVline.setOnClickListener(v1 -> {
            addItemView(currentIndex2, null, -1);
            popupMenu.dismiss();
        });
        tvMenuDeleteVline.setOnClickListener(v1 -> {
            Log.i(TAG, "位置1：" + currentIndex2);
            deleteItemView(currentIndex2);
            popupMenu.dismiss();
        });

        popupMenu.setTouchInterceptor((v1, event) -> {
            return false;
        });
        popupMenu.setBackgroundDrawable(new BitmapDrawable());

        popupMenu.showAsDropDown(v);
        popupMenu.setOnDismissListener(() -> {

            //隐藏后 控制透明度恢复
            setBackgroundAlpha(1f);
        });

    }

    /**
     * 转入模板或关联凭证页面
     */
    private void vttoVoucher() {
        // The template screen is opened in selection mode; the chosen template comes back under
        // "vouchertemplate" and is handled by vtSelected.
        Intent intent = new Intent(VoucherNewActivity.this, VoucherTemplateActivity.class);
        intent.putExtra("isSelect", true);
        startActivityForResult(intent, SELECT_VT);
    }

    /**
     * 改变屏幕透明度
     *
     * @param bgAlpha 0-1
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Dims or restores the whole window by setting its alpha, from 0 to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Attachment results are handled whatever the result code, since the selection is read from
     * shared preferences. Every other request goes on only when resultCode is -1, the platform's
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ATTACHUPLOAD_REQUEST_CODE) {
            attachSelected();
            return;
        }
        if (resultCode != -1) return;
        if (requestCode == SELECT_ASUB) {//选择科目
            asubSelected();
        } else if (requestCode == SELECT_AA) {//辅助核算
            View view = llAdd.getChildAt(currentIndex);
            VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
            List<AAItem> assList = voucherLinePost.getAssList();
            // currentAAPosition and currentAATv were set by findViewTV when the slot was tapped;
            // the chosen id goes into the model and the chosen text into that slot's content view.
            AAItem aaItem = assList.get(currentAAPosition);
            aaItem.setAAEID(data.getIntExtra("AAeidSelected", 0));
            currentAATv.setText(data.getStringExtra("AASelected"));

        }
        //模板 关联凭证
        if (requestCode == SELECT_VT) {
            vtSelected(data);

        }
    }

    /**
     * Replaces all rows with the rows of a chosen template. Each template row is appended with -2,
     * so no description is copied from row 0. The old rows, which sit in front, are then deleted.
     * Example: 3 old rows and a 2-row template give 5 rows, and 3 deletions from the front leave
     * the template rows. Direction "1" adds to the debit sum, any other value to the credit sum.
     */
    private void vtSelected(Intent data) {
        VTItem vtItem = (VTItem) data.getSerializableExtra("vouchertemplate");
        List<VTRow> vTRows = vtItem.getRows();
        double creditDebtor = 0, creditVoucher = 0;

        for (int i = 0; i < vTRows.size(); i++) {
            VTRow vtRow = vTRows.get(i);
            addItemView(-2, vtRow, i);

            if ("1".equals(vtRow.getDIRECTION())) {
                creditDebtor += Double.parseDouble(vtRow.getDEBIT());
            } else {
                creditVoucher += Double.parseDouble(vtRow.getCREDIT());
            }
        }
        //删除多余的行bar
        int deleteIndex = voucherLinePostList.size() - vTRows.size();
        for (int i = 0; i < deleteIndex; i++) {
            deleteItemView(0);
        }
        // addItemView sets the amount text before it attaches the amount watcher, so the watcher
        // never updates the totals for template rows; they are set here from the summed template
        // amounts instead.
        setVoucherDebtor(creditDebtor);
        setVoucherCredit(creditVoucher);
    }

    /**
     * 处理选择附件
     */
    private void attachSelected() {
        // Reads the chosen attachments as a JSON list. A missing key gives null, which resets the
        // button label and count to none. Otherwise the file ids are joined with commas, e.g. ids
        // a and b give "a,b", and saved as the voucher's fileId.
        String selectString = shared.getString("selectAttach", null);

        Type type = new TypeToken<List<Image>>() {
        }.getType();
        List<Image> attachList = new Gson().fromJson(selectString, type);

        StringBuilder sb = new StringBuilder();
        if (attachList == null || attachList.size() <= 0) {
            btnVoucherPost.setText("上传");
            etVoucherAttachment.setText("0");

        } else {
            btnVoucherPost.setText("上传(" + attachList.size() + ")");
            etVoucherAttachment.setText("" + attachList.size());
            for (Image image : attachList) {
                if (sb.length() == 0) {
                    sb.append(image.getFileid());
                } else {
                    sb.append(",");
                    sb.append(image.getFileid());
                }
            }
        }
        voucherPost.setFileId(sb.toString());
    }

    /**
     * 选择科目
     */
    private void asubSelected() {
        // Applies the account chosen in the picker, read as JSON from the "selectAsub" preference,
        // to the row at currentIndex: its label, whether the quantity and currency sections show,
        // the currency and rate, and blank assisting-accounting items.
        View childLL = llAdd.getChildAt(currentIndex);
        VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);

        String selectStr = shared.getString("selectAsub", null);

        Type type0 = new TypeToken<AsubItems>() {
        }.getType();
        AsubItems subItemSel = new Gson().fromJson(selectStr, type0);
        int asubid = subItemSel.getAsubId();
        voucherLinePost.setVS_ID(asubid);
        TextView tv = (TextView) childLL.findViewById(R.id.tv_item_voucher_asub);
        tv.setText(subItemSel.getAsubCode() + " " + subItemSel.getAsubName());


        LinearLayout llQa = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_qa);
        int quantityFlag = subItemSel.getQuantityaccounting();
        voucherLinePost.setQUANTITYACCOUNTING(quantityFlag);
        // A flag of 1 shows the quantity and price fields; any other value hides them. The flag is
        // also stored so saveVoucher and the watchers know the row uses quantities.
        if (quantityFlag == 1) {
            llQa.setVisibility(View.VISIBLE);
        } else {
            llQa.setVisibility(View.GONE);
        }

        LinearLayout llFc = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_fc);
        int fcFlag = subItemSel.getForeignCrurency();
        voucherLinePost.setFOREIGNCURRENCY(fcFlag);
        if (fcFlag == 1) {
            llFc.setVisibility(View.VISIBLE);
            TextView tvFccode = (TextView) childLL.findViewById(R.id.tv_item_voucher_fccode);
            EditText etFcRate = (EditText) childLL.findViewById(R.id.et_item_voucher_fcrate);
            // The first currency listed for this account is used. Currency id 1 makes the rate
            // field read-only, any other id lets it be edited. The rate is shown with up to five
            // decimals and no trailing zeros.
            for (int i = 0; i < asubFcList.size(); i++) {
                if (asubid == asubFcList.get(i).getAsubId()) {
                    int asubFCid = asubFcList.get(i).getFcid();
                    voucherLinePost.setFC_ID(asubFCid);
                    if (asubFCid == 1) {
                        etFcRate.setEnabled(false);
                    } else {
                        etFcRate.setEnabled(true);
                    }
                    for (int k = 0; k < fcList.size(); k++) {
                        if (asubFCid == fcList.get(k).getId()) {
                            tvFccode.setText(fcList.get(k).getCode());
                            etFcRate.setText(roundStr2(fcList.get(k).getRate(), 5));
                            break;
                        }
                    }
                    break;
                }
            }

        } else {
            llFc.setVisibility(View.GONE);
            // A row without foreign currency is stored with currency id 1.
            voucherLinePost.setFC_ID(1);
        }

        List<LinearLayout> listLL = findViewLLList(childLL);
        List<TextView> listTVType = findViewTVList(childLL);
        List<TextView> listTV = findViewTVList1(childLL);
        int fAAs = subItemSel.getAssistingAccounting();


        voucherLinePost.setASSISTINGACCOUNTING(fAAs);

        List<AATypeItem> aaTypeItems = new ArrayList<>();
        List<AAItem> aaItems = new ArrayList<>();
        // One blank AAItem (AAEID 0) is made for each assisting-accounting type of the account, in
        // asubAAList order. The slot views are then shown for as many types as there are, up to
        // five, with empty content, so the user must pick every item before saveVoucher accepts
        // the row.
        if (fAAs == 1) {//是否有辅助核算
            for (int i = 0; i < asubAAList.size(); i++) {
                if (asubAAList.get(i).getAsubId() == asubid) {

                    for (int j = 0; j < aaTypeList.size(); j++) {
                        if (asubAAList.get(i).getAAType() == aaTypeList.get(j).getAATypeId()) {
                            aaTypeItems.add(aaTypeList.get(j));
                            AAItem aaItem = new AAItem();
                            aaItem.setAAType(aaTypeList.get(j).getAATypeId());
                            aaItem.setTypeName(aaTypeList.get(j).getAATypeName());
                            aaItems.add(aaItem);
                            break;
                        }

                    }

                }
            }
        }
        voucherLinePost.setAssList(aaItems);
        for (int i = 0; i < listLL.size(); i++) {

            if (fAAs == 1&&aaTypeItems.size() > i) {
                listLL.get(i).setVisibility(View.VISIBLE);
                listTVType.get(i).setText(aaTypeItems.get(i).getAATypeName());
                listTV.get(i).setText("");
            } else {
                listLL.get(i).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps a tapped slot layout id to its position 0-4 and records that slot's content view for
     * onActivityResult. It returns the type label, whose text the picker gets as "aaTypeName"; an
     * id that matches no slot leaves both fields unchanged and returns null.
     */
    private TextView findViewTV(View childLL, int id) {
        TextView tvType = null;
        TextView tvCon = null;
        switch (id) {

            case R.id.ll_item_voucher_aa1:
                currentAAPosition = 0;
                tvType = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa1);
                tvCon = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa1_content);
                currentAATv = tvCon;
                break;
            case R.id.ll_item_voucher_aa2:
                currentAAPosition = 1;
                tvType = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa2);
                tvCon = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa2_content);
                currentAATv = tvCon;
                break;
            case R.id.ll_item_voucher_aa3:
                currentAAPosition = 2;
                tvType = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa3);
                tvCon = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa3_content);
                currentAATv = tvCon;
                break;
            case R.id.ll_item_voucher_aa4:
                currentAAPosition = 3;
                tvType = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa4);
                tvCon = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa4_content);
                currentAATv = tvCon;
                break;
            case R.id.ll_item_voucher_aa5:
                currentAAPosition = 4;
                tvType = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa5);
                tvCon = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa5_content);
                currentAATv = tvCon;
                break;
        }

        return tvType;
    }

    /**
     * Returns the five type-label views of a row in slot order 1-5; the index matches
     * findViewLLList and findViewTVList1.
     */
    private List<TextView> findViewTVList(View childLL) {
        List<TextView> llList = new ArrayList<>();
        TextView tv_item_voucher_aa1 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa1);
        TextView tv_item_voucher_aa2 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa2);
        TextView tv_item_voucher_aa3 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa3);
        TextView tv_item_voucher_aa4 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa4);
        TextView tv_item_voucher_aa5 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa5);
        llList.add(tv_item_voucher_aa1);
        llList.add(tv_item_voucher_aa2);
        llList.add(tv_item_voucher_aa3);
        llList.add(tv_item_voucher_aa4);
        llList.add(tv_item_voucher_aa5);

        return llList;
    }

    /**
     * Returns the five content views of a row in slot order 1-5, where the chosen items' text is
     * shown.
     */
    private List<TextView> findViewTVList1(View childLL) {
        List<TextView> llList = new ArrayList<>();
        TextView tv_item_voucher_aa1 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa1_content);
        TextView tv_item_voucher_aa2 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa2_content);
        TextView tv_item_voucher_aa3 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa3_content);
        TextView tv_item_voucher_aa4 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa4_content);
        TextView tv_item_voucher_aa5 = (TextView) childLL.findViewById(R.id.tv_item_voucher_aa5_content);
        llList.add(tv_item_voucher_aa1);
        llList.add(tv_item_voucher_aa2);
        llList.add(tv_item_voucher_aa3);
        llList.add(tv_item_voucher_aa4);
        llList.add(tv_item_voucher_aa5);

        return llList;
    }

    /**
     * Returns the five slot layouts of a row in slot order 1-5; callers show or hide them by index
     * against the account's type list.
     */
    private List<LinearLayout> findViewLLList(View childLL) {
        List<LinearLayout> llList = new ArrayList<>();
        LinearLayout ll_item_voucher_aa1 = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_aa1);
        LinearLayout ll_item_voucher_aa2 = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_aa2);
        LinearLayout ll_item_voucher_aa3 = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_aa3);
        LinearLayout ll_item_voucher_aa4 = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_aa4);
        LinearLayout ll_item_voucher_aa5 = (LinearLayout) childLL.findViewById(R.id.ll_item_voucher_aa5);
        llList.add(ll_item_voucher_aa1);
        llList.add(ll_item_voucher_aa2);
        llList.add(ll_item_voucher_aa3);
        llList.add(ll_item_voucher_aa4);
        llList.add(ll_item_voucher_aa5);

        return llList;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the custom amount keyboard panel whenever the screen is paused.
        llPriceSelect.setVisibility(View.GONE);

    }

    @Override
    public void finish() {

        // Removes the saved attachment choice so the next voucher screen does not start with this
        // one's attachments.
        shared.edit().remove("selectAttach").apply();
        super.finish();
    }

    /**
     * Formats with grouping and exactly two decimals, e.g. 1234567.5 gives "1,234,567.50"; callers
     * round to two places first.
     */
    private static String qianweifenge(double a) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(a);
    }
    /**
     * Set when the user touches a row's switch, so only a toggle the user makes on the last row
     * appends a new row; toggles made in code leave it false.
     */
    private boolean isSwichTouch = false;

    /**
     * Creates one row. i = -2 appends a plain row; i = -1 appends and copies the first row's
     * description; i >= 0 inserts at that position and also copies it. With a vtRow the account,
     * quantity, currency, assisting-accounting items and amount are filled from the template;
     * index1 is the template row number used in messages. Any call with i other than -2 needs row
     * 0 to exist already.
     */
    private void addItemView(int i, VTRow vtRow, int index1) {
        View llItemView = View.inflate(VoucherNewActivity.this, R.layout.item_lv_newvoucher, null);
        // The same tag goes on the view and the model so locateTag can find the row's current
        // index later.
        llItemView.setTag(vLineTag);
        VoucherLinePost voucherLinePost = new VoucherLinePost();
        voucherLinePost.setvLineTag(vLineTag);
        EditText et_item_voucher_description = (EditText) llItemView.findViewById(R.id.et_item_voucher_description);
        if (i != -2) {
            EditText et_item_voucher_description0 = (EditText) llAdd.getChildAt(0).findViewById(R.id.et_item_voucher_description);
            et_item_voucher_description.setText(et_item_voucher_description0.getText().toString());
            voucherLinePost.setDESCRIPTION(et_item_voucher_description0.getText().toString());
        }
        //科目
        TextView tv_item_voucher_asub = (TextView) llItemView.findViewById(R.id.tv_item_voucher_asub);
        //数量单价
        LinearLayout ll_item_voucher_qa1 = (LinearLayout) llItemView.findViewById(R.id.ll_item_voucher_qa);
        EditText et_item_voucher_quantity = (EditText) llItemView.findViewById(R.id.et_item_voucher_quantity);
        EditText et_item_voucher_price = (EditText) llItemView.findViewById(R.id.et_item_voucher_price);

        //外币
        LinearLayout ll_item_voucher_fc = (LinearLayout) llItemView.findViewById(R.id.ll_item_voucher_fc);
        TextView tv_item_voucher_fccode = (TextView) llItemView.findViewById(R.id.tv_item_voucher_fccode);
        EditText et_item_voucher_fcamount = (EditText) llItemView.findViewById(R.id.et_item_voucher_fcamount);
        EditText et_item_voucher_fcrate = (EditText) llItemView.findViewById(R.id.et_item_voucher_fcrate);

        //金额输入
        EditText etMoney = (EditText) llItemView.findViewById(R.id.et_item_voucher_money);
        VoucherSwitchView switchCreditView = (VoucherSwitchView) llItemView.findViewById(R.id.sw_item_voucher_money);//借贷标识
        if (vtRow != null) {
            //摘要
            String ds = vtRow.getDESCRIPTION();
            voucherLinePost.setDESCRIPTION(ds);
            et_item_voucher_description.setText(ds);

            //会计科目及科目属性
            int asubid = Integer.parseInt(vtRow.getASUB_ID());
            // If the template account id is not in asubList, a new empty AsubItems goes through
            // the leaf and status check below.
            AsubItems asub = new AsubItems();
            for (int k = 0; k < asubList.size(); k++) {
                if (asubid == asubList.get(k).getAsubId()) {
                    asub = asubList.get(k);
                    break;
                }
            }
            // A non-leaf account or one whose status is 1 is not applied: the row stays without
            // account and amount, and a message names the template row.
            if ((!asub.isIsLeafNode()) || asub.getStatus() == 1) {//是否是末级科目  科目状态 1禁用
                ToastUtils.toastCommon(VoucherNewActivity.this, "亲，第" + (index1 + 1) + "行，请选择科目！");
            } else {
                voucherLinePost.setVS_ID(asubid);
                tv_item_voucher_asub.setText(vtRow.getASUB_CODE() + " " + asub.getAsubName());


                int quantityFlag = asub.getQuantityaccounting();
                voucherLinePost.setQUANTITYACCOUNTING(quantityFlag);
                if (quantityFlag == 1) {
                    ll_item_voucher_qa1.setVisibility(View.VISIBLE);
                    //数量
                    double qadouble = Double.parseDouble(vtRow.getQUANTITY());
                    // Zero quantity or price leaves that field empty; other values are stored
                    // rounded to four places and shown with trailing zeros stripped.
                    if (qadouble != 0) {
                        voucherLinePost.setQUANTITY(round(qadouble, 4));
                        et_item_voucher_quantity.setText(roundStr2(qadouble, 4));
                    }
                    //单价
                    double pdouble = Double.parseDouble(vtRow.getPRICE());
                    if (pdouble != 0) {
                        voucherLinePost.setPRICE(round(pdouble, 4));
                        et_item_voucher_price.setText(roundStr2(pdouble, 4));
                    }

                } else {
                    ll_item_voucher_qa1.setVisibility(View.GONE);
                }

                int fcFlag = asub.getForeignCrurency();
                voucherLinePost.setFOREIGNCURRENCY(fcFlag);
                // Chooses the row's currency. If the template currency is one of the account's
                // currencies, fcId ends at 0 and the template currency, amount and rate are used.
                // Otherwise fcId holds the account's first currency, which is used with no amount
                // and the standard rate from fcList. Example: account currencies [3, 5] and
                // template 5 set fcId to 3, then back to 0 on the match, so 5 is used; template 7
                // leaves fcId at 3.
                int fcId = 0;
                if (fcFlag == 1) {
                    ll_item_voucher_fc.setVisibility(View.VISIBLE);
                    int fcIdTmp = Integer.parseInt(vtRow.getFC_ID());
                    //模板外币不在该科目的外币中时，改用该科目的第一个外币
                    for (int i1 = 0; i1 < asubFcList.size(); i1++) {
                        if (asubid == asubFcList.get(i1).getAsubId()) {
                            int asubFcid = asubFcList.get(i1).getFcid();
                            if (fcIdTmp == asubFcid) {
                                fcId = 0;
                                break;
                            } else if (fcId == 0) {
                                fcId = asubFcid;
                            }
                        }
                    }
                    if (fcId != 0) {
                        fcIdTmp = fcId;
                    }

                    voucherLinePost.setFC_ID(fcIdTmp);
                    if (fcIdTmp == 1) {
                        et_item_voucher_fcrate.setEnabled(false);

                    } else {
                        et_item_voucher_fcrate.setEnabled(true);
                    }

                    f:
                    for (int k1 = 0; k1 < fcList.size(); k1++) {
                        if (fcIdTmp == fcList.get(k1).getId()) {
                            tv_item_voucher_fccode.setText(fcList.get(k1).getCode());
                            double se;
                            double fcre;
                            if (fcId == 0) {
                                se = Double.parseDouble(vtRow.getFC_AMOUNT());
                                fcre = Double.parseDouble(vtRow.getFC_RATE());
                            } else {
                                se = 0;
                                fcre = fcList.get(k1).getRate();
                            }
                            voucherLinePost.setFC_RATE(round(fcre, 5));
                            et_item_voucher_fcrate.setText(roundStr2(fcre, 5));
                            if (se != 0) {
                                voucherLinePost.setFC_AMOUNT(round(se, 2));
                                et_item_voucher_fcamount.setText(roundStr2(se, 2));
                            }
                            break f;
                        }
                    }


                } else {
                    ll_item_voucher_fc.setVisibility(View.GONE);
                    voucherLinePost.setFC_ID(1);

                }
                //辅助核算
                List<LinearLayout> listLL = findViewLLList(llItemView);
                List<TextView> listTVType = findViewTVList(llItemView);
                List<TextView> listTV = findViewTVList1(llItemView);
                int fAAs = asub.getAssistingAccounting();
                voucherLinePost.setASSISTINGACCOUNTING(fAAs);
                boolean isAssistingAccounting = false;
                if (fAAs == 1) {
                    isAssistingAccounting = true;
                }
                // ASSISTSETTING holds comma-separated item ids; an empty or null value leaves the
                // list empty, so every slot stays unfilled.
                String tmp = vtRow.getASSISTSETTING();
                List<String> aaids = new ArrayList<>();
                if (tmp != null && tmp.trim().length() > 0) {
                    aaids = Arrays.asList(tmp.split(","));
                }

                List<AAItem> aaItems = new ArrayList<>();
                if (isAssistingAccounting) {
                    for (int p1 = 0; p1 < asubAAList.size(); p1++) {
                        if (asubAAList.get(p1).getAsubId() == asubid) {

                            for (int q = 0; q < aaTypeList.size(); q++) {
                                if (asubAAList.get(p1).getAAType() == aaTypeList.get(q).getAATypeId()) {

                                    AAItem aaItem = new AAItem();
                                    aaItem.setAAType(aaTypeList.get(q).getAATypeId());
                                    aaItem.setTypeName(aaTypeList.get(q).getAATypeName());
                                    aaItems.add(aaItem);


                                    break;
                                }
                            }


                        }
                    }

                }
                //辅助核算
                for (int k2 = 0; k2 < listLL.size(); k2++) {
                    if (isAssistingAccounting && aaItems.size() > k2) {
                        listLL.get(k2).setVisibility(View.VISIBLE);
                        listTVType.get(k2).setText(aaItems.get(k2).getTypeName());
                        listTV.get(k2).setText("");

                        String aa = null;
                        // For each slot, the first aaList entry of that type whose id appears in
                        // the template ids is used. Gson writes it out and reads it back, so the
                        // row gets its own AAItem object rather than the shared entry in aaList.
                        a:
                        for (int p = 0; p < aaList.size(); p++) {
                            if (aaItems.get(k2).getAAType() == aaList.get(p).getAAType()) {
                                for (int q = 0; q < aaids.size(); q++) {
                                    int aaid1 = Integer.parseInt(aaids.get(q));
                                    if (aaList.get(p).getAAEID() == aaid1) {
                                        aaItems.set(k2, new Gson().fromJson(new Gson().toJson(aaList.get(p)), AAItem.class));
                                        aa = aaList.get(p).getAANum() + " " + aaList.get(p).getAAName();
                                        break a;
                                    }
                                }


                            }

                        }

                        if (aa != null && aa.length() > 0) {
                            listTV.get(k2).setText(aa);
                        }

                    } else {
                        listLL.get(k2).setVisibility(View.GONE);
                    }
                }
                voucherLinePost.setAssList(aaItems);

                String se = "";
                // Direction "1" makes the row a debit and flips its switch to the debit side;
                // anything else is a credit. The amount is shown with two decimals and no
                // grouping, and a negative amount turns red, just as the amount watcher does.
                if ("1".equals(vtRow.getDIRECTION())) {
                    switchCreditView.isCheck();
                    Log.i(TAG, "vtRow.getDEBIT()=" + vtRow.getDEBIT());
                    double dou = Double.parseDouble(vtRow.getDEBIT());
                    Log.i(TAG, "vtRow.getDEBIT()=" + dou);
                    voucherLinePost.setDEBIT(round(dou, 2));
                    Log.i(TAG, "vtRow.getDEBIT()=" + round(dou, 2));
                    voucherLinePost.setCREDIT(0);
                    se = (roundStr(dou));
                    Log.i(TAG, "vtRow.getDEBIT()=" + se);
                    etMoney.setText(se);
                } else {
                    double dou = Double.parseDouble(vtRow.getCREDIT());
                    voucherLinePost.setCREDIT(round(dou, 2));
                    voucherLinePost.setDEBIT(0);
                    se = (roundStr(dou));
                    etMoney.setText(se);
                }

                if (se.contains("-")) {
                    etMoney.setTextColor(Color.rgb(255, 38, 64));
                } else {
                    etMoney.setTextColor(Color.rgb(13, 13, 13));
                }
            }


        }

        // A negative i appends; otherwise the view and the model both go in at index i, so the two
        // lists stay in step.
        if (i < 0) {
            llAdd.addView(llItemView);
            voucherLinePostList.add(voucherLinePost);
        } else {
            llAdd.addView(llItemView, i);
            voucherLinePostList.add(i, voucherLinePost);
        }

        //数量 单价 汇率 金额 输入框监听

        etMoney.setOnTouchListener((v, event) -> {

            // On finger up, the row becomes current. If it is the last row, a new row is added so
            // there is always a spare one. The custom keyboard is attached, and after layout the
            // view scrolls so the keypad does not cover the field. Returning false lets the
            // EditText handle the touch as usual.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //获取弹框显示的item
                currentIndex = locateTag(llItemView);
                if (currentIndex == voucherLinePostList.size() - 1) {
                    addItemView(-1, null, -1);
                }
                //显示金额键盘
                Log.i(TAG, "etMoney=" + etMoney.getText().toString());
                keyboardUtil.attachTo(etMoney);

                keyboardUtil.switchVoucher(switchCreditView.isChecked());
                llPriceSelect.setVisibility(View.VISIBLE);
                llPriceSelect.post(() -> {
                    int bottom = llItemView.getBottom();
                    int heightKey = llPriceSelect.getHeight();
                    WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(outMetrics);
                    int height = outMetrics.heightPixels;

                    float rawY = event.getRawY();
                    int height2 = etMoney.getHeight();
                    // Scrolls when the bottom of the field, found from the touch's screen y plus
                    // the field height, would lie under the keypad. Example: row bottom 1500,
                    // keypad 600, screen 1920 and a dp112 of 300 px give scrollTo(0, 480). The
                    // touch flag is cleared first so this scroll does not hide the keyboard.
                    if (rawY + height2 > height - heightKey) {
                        mIsOnTouch = false;
                        scrollview.scrollTo(0, (int) (bottom + heightKey - height + getResources().getDimension(R.dimen.dp112)));
                    }
                });
            }
            return false;

        });
        switchCreditView.setOnTouchListener((v, event) -> {
            isSwichTouch = true;
            return false;
        });
        // When the side changes, a non-zero amount moves to the new side, e.g. credit 50 switched
        // to debit becomes DEBIT 50 and CREDIT 0; then both totals are summed again over all rows.
        // The keyboard's side label changes only when this row is current.
        switchCreditView.setOnCheckedChangeListener((isCheck) -> {
            //金额变化
            int index = locateTag(llItemView);

            if (currentIndex == index) {
                keyboardUtil.switchVoucher(switchCreditView.isChecked());
            }
            if (isSwichTouch && index == voucherLinePostList.size() - 1) {
                isSwichTouch = false;
                addItemView(-1, null, -1);
            }
            VoucherLinePost vl = voucherLinePostList.get(index);

            if (isCheck) {
                double creDouble = vl.getCREDIT();
                if (creDouble != 0) {
                    vl.setDEBIT(creDouble);
                    vl.setCREDIT(0);
                }
            } else {
                double creDouble = vl.getDEBIT();
                if (creDouble != 0) {
                    vl.setCREDIT(creDouble);
                    vl.setDEBIT(0);
                }
            }

            //合计金额处理
            double totalDebit = 0;
            double totalCredit = 0;
            for (VoucherLinePost vlTemp : voucherLinePostList) {
                totalDebit += vlTemp.getDEBIT();
                totalCredit += vlTemp.getCREDIT();
            }
            setVoucherDebtor(totalDebit);
            setVoucherCredit(totalCredit);

        });

        //摘要弹框 PopupWindow
        ImageView iv_item_voucher_description = (ImageView) llItemView.findViewById(R.id.iv_item_voucher_description);
        // The description list picks a stored description. Chosen on the first row, it goes into
        // the first row and into every later row whose description is empty; chosen on another
        // row, it goes only into that row. Tapping on the last row first adds a spare row.
        iv_item_voucher_description.setOnClickListener(v -> {
            int l = locateTag(llItemView);
            if (l == voucherLinePostList.size() - 1) {
                addItemView(-1, null, -1);
            }
            showPopupWindow(v, true, "选择摘要");


            //摘要 pop
            PopSimpleListAdapter popSimpleListAdapter = new PopSimpleListAdapter(VoucherNewActivity.this, desList, et_item_voucher_description.getText().toString().trim());
            lvPopup.setAdapter(popSimpleListAdapter);
            lvPopup.setOnItemClickListener((parent, view1, posi, id) -> {
                if (l == 0) {
                    for (int i1 = 0; i1 < voucherLinePostList.size(); i1++) {
                        EditText et_item_voucher_description1 = (EditText) llAdd.getChildAt(i1).findViewById(R.id.et_item_voucher_description);
                        if ((i1 == 0) || et_item_voucher_description1.getText().toString().length() == 0) {
                            et_item_voucher_description1.setText(desList.get(posi));
                        }
                    }
                } else {
                    EditText et_item_voucher_description1 = (EditText) llAdd.getChildAt(l).findViewById(R.id.et_item_voucher_description);
                    et_item_voucher_description1.setText(desList.get(posi));
                }

                popupWindow.dismiss();
            });


        });
        //摘要同步到行数据
        et_item_voucher_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the model's description equal to the trimmed text, so saveVoucher can
                // check descriptions without reading the views.
                int l = locateTag(llItemView);//所在行
                VoucherLinePost vl = voucherLinePostList.get(l);
                vl.setDESCRIPTION(et_item_voucher_description.getText().toString().trim());
            }
        });
        // Gaining focus on the last row adds a spare row. When the first row loses focus, its
        // description is copied into every later row that is still empty.
        et_item_voucher_description.setOnFocusChangeListener((v, hasFocus) -> {
            int l = locateTag(llItemView);
            String descriptionStr = et_item_voucher_description.getText().toString().trim();
            if (hasFocus) {
                if (l == voucherLinePostList.size() - 1) {
                    addItemView(-1, null, -1);
                }


            } else {
                //第一行摘要填入后续空白行
                if (l == 0) {
                    for (int i1 = 1; i1 < voucherLinePostList.size(); i1++) {
                        EditText et_item_voucher_description1 = (EditText) llAdd.getChildAt(i1).findViewById(R.id.et_item_voucher_description);
                        if (et_item_voucher_description1.getText().toString().length() == 0) {
                            et_item_voucher_description1.setText(descriptionStr);
                        }
                    }
                }
            }
        });

        //选择科目
        LinearLayout ll_item_voucher_asub = (LinearLayout) llItemView.findViewById(R.id.ll_item_voucher_asub);
        ll_item_voucher_asub.setOnClickListener(v -> {
            // The row index is stored before the picker starts because asubSelected uses
            // currentIndex to place the result; a spare row is added when this is the last row.
            currentIndex = locateTag(llItemView);
            if (currentIndex == voucherLinePostList.size() - 1) {
                addItemView(-1, null, -1);
            }
            Intent intent = new Intent(VoucherNewActivity.this, SelectAsubActivity.class);
            startActivityForResult(intent, SELECT_ASUB);
        });

        //选择外币
        ll_item_voucher_fc.setOnClickListener(v -> {

            // Lists only the currencies set up for this row's account, in asubFcList order.
            // Picking one updates the code, rate and currency id. The amount becomes foreign
            // amount × rate rounded to two places, e.g. 100 × 6.5 gives 650.00, and is written
            // only when it differs from the shown amount.
            currentIndex = locateTag(llItemView);
            VoucherLinePost voucherLinePost1 = voucherLinePostList.get(currentIndex);
            int s = voucherLinePost1.getVS_ID();
            //匹配会计科目外币设置
            final List<FcItem> fcItemSelect = new ArrayList<>();
            for (int i1 = 0; i1 < asubFcList.size(); i1++) {
                if (s == asubFcList.get(i1).getAsubId()) {
                    for (int k1 = 0; k1 < fcList.size(); k1++) {
                        if (asubFcList.get(i1).getFcid() == fcList.get(k1).getId()) {
                            fcItemSelect.add(fcList.get(k1));
                            break;
                        }

                    }

                }
            }

            TextView tvCode = (TextView) llAdd.getChildAt(currentIndex).findViewById(R.id.tv_item_voucher_fccode);
            showPopupWindow(v, false, "选择外币");


            //外币类型 pop
            PopFcListAdapter popFcListAdapter = new PopFcListAdapter(VoucherNewActivity.this, fcItemSelect, tvCode.getText().toString());
            lvPopup.setAdapter(popFcListAdapter);
            lvPopup.setOnItemClickListener((parent, view1, posi, id) -> {

                View llItem = llAdd.getChildAt(currentIndex);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                TextView tvFcCode = (TextView) llItem.findViewById(R.id.tv_item_voucher_fccode);
                EditText etFcRate = (EditText) llItem.findViewById(R.id.et_item_voucher_fcrate);
                tvFcCode.setText(fcItemSelect.get(posi).getCode());
                etFcRate.setText(roundStr2(fcItemSelect.get(posi).getRate(), 5));
                int fcId1 = fcItemSelect.get(posi).getId();
                vl.setFC_ID(fcId1);
                if (fcId1 == 1) {
                    etFcRate.setEnabled(false);

                } else {
                    etFcRate.setEnabled(true);
                }
                String strFcamount = et_item_voucher_fcamount.getText().toString().trim();



                double fcRate = getDoubleforEditText(etFcRate);
                vl.setFC_RATE(fcRate);

                double etmoneyDou = getDoubleforEditText(etMoney);
                double moneyDobule = 0;

                if (isNumberString(strFcamount)) {
                    moneyDobule = Double.parseDouble(strFcamount);
                    moneyDobule = round(moneyDobule * fcRate, 2);
                }
                if (moneyDobule != round(etmoneyDou, 2)) {
                    etMoney.setText(roundStr(moneyDobule));
                }

                popupWindow.dismiss();

            });


        });

        //辅助核算
        List<LinearLayout> listLL = findViewLLList(llItemView);

        // Each of the five slots finds its row when tapped; findViewTV records the slot position
        // and content view before the picker starts.
        for (int k2 = 0; k2 < listLL.size(); k2++) {
            listLL.get(k2).setOnClickListener(v -> {
                currentIndex = locateTag(llItemView);
                View childLL = llAdd.getChildAt(currentIndex);
                TextView tvType = findViewTV(childLL, v.getId());
                Intent intent = new Intent(VoucherNewActivity.this, SelectAAActivity.class);
                intent.putExtra("aaTypeName", tvType.getText().toString());
                startActivityForResult(intent, SELECT_AA);
            });
        }


        //更多
        ImageButton ibtn_item_more = (ImageButton) llItemView.findViewById(R.id.ibtn_item_more);
        ibtn_item_more.setOnClickListener(v -> {
            // Stores the row for the insert/delete menu in currentIndex2, apart from currentIndex,
            // so the menu acts on this row even if other handlers change currentIndex.
            currentIndex2 = locateTag(llItemView);
            Log.i(TAG, "位置：" + currentIndex2);
            showPopupMenu(v);
        });

        //数量改变事件
        TextWatcher tw12 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity watcher: changeText with 5 keeps at most four decimals. A value, or
                // quantity × price, or for foreign rows quantity × price × rate, at or beyond the
                // limits puts the old text back. afterTextChanged stores the quantity rounded to
                // four places on the row set here in currentIndex.
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);


                String strQuantity = s.toString();
                boolean needReturn = changeText(strQuantity, et_item_voucher_quantity, 5);
                if (needReturn) return;
                //数量最大值限制
                double quantitydobule = 0;
                if (isNumberString(strQuantity)) {
                    quantitydobule = Double.parseDouble(strQuantity);
                }
                if ((quantitydobule >= MAX_NUM) || (quantitydobule <= MIN_NUM)) {
                    et_item_voucher_quantity.setText(beforeStr);
                    et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                    return;
                }
                double pricedouble = getDoubleforEditText(et_item_voucher_price);

                int foreignCurrency1 = vl.getFOREIGNCURRENCY();
                if (foreignCurrency1 == 1) {
                    double fcRate1 = getDoubleforEditText(et_item_voucher_fcrate);
                    double doubleTmp = quantitydobule * pricedouble;
                    if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                        et_item_voucher_quantity.setText(beforeStr);
                        et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                        return;
                    }
                    doubleTmp = doubleTmp * fcRate1;

                    if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                        et_item_voucher_quantity.setText(beforeStr);
                        et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                        return;
                    }
                } else {
                    double doubleTmp = quantitydobule * pricedouble;
                    if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                        et_item_voucher_quantity.setText(beforeStr);
                        et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);

                vl.setQUANTITY(round(quantitydobule, 4));

            }
        };
        et_item_voucher_quantity.addTextChangedListener(tw12);
        et_item_voucher_quantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                double et_item_voucher_pricedouble = 0;
                String et_item_voucher_price1 = et_item_voucher_price.getText().toString().trim();
                if (isNumberString(et_item_voucher_price1)) {
                    et_item_voucher_pricedouble = Double.parseDouble(et_item_voucher_price1);
                }
                // When the quantity field loses focus, the amount becomes quantity × price if a
                // price is set, e.g. 3 × 2.5 = 7.50; otherwise the present foreign or local amount
                // is kept. For foreign rows it is written as the foreign amount and converted with
                // the rate into the local amount. In the end the quantity is shown again with up
                // to four decimals.
                double totalAmount = et_item_voucher_pricedouble != 0 ? quantitydobule * et_item_voucher_pricedouble
                        : (vl.getFOREIGNCURRENCY() == 1 ? getDoubleforEditText(et_item_voucher_fcamount) : getDoubleforEditText(etMoney));
                totalAmount = round(totalAmount, 2);
                if (vl.getFOREIGNCURRENCY() == 1) {
                    String et_item_voucher_fcrate1 = et_item_voucher_fcrate.getText().toString().trim();
                    double et_item_voucher_fcamountdouble = getDoubleforEditText(et_item_voucher_fcamount);

                    if (totalAmount != et_item_voucher_fcamountdouble) {
                        et_item_voucher_fcamount.setText(roundStr2(totalAmount, 2));
                        double et_item_voucher_fcratedouble = 0;
                        if (isNumberString(et_item_voucher_fcrate1)) {
                            et_item_voucher_fcratedouble = Double.parseDouble(et_item_voucher_fcrate1);
                        }
                        totalAmount = totalAmount * et_item_voucher_fcratedouble;
                        totalAmount = round(totalAmount, 2);
                        etMoney.setText(roundStr(totalAmount));
                    }
                } else {
                    double etMoneyTemp1 = getDoubleforEditText(etMoney);
                    if (totalAmount != etMoneyTemp1) {
                        etMoney.setText(roundStr(totalAmount));
                    }
                }
                et_item_voucher_quantity.setText(roundStr2(quantitydobule, 4));
            }
        });
        // 单价改变事件
        TextWatcher tw13 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Price watcher: four decimals at most. With no quantity, the implied quantity
                // amount ÷ price is range-checked; with a quantity, quantity × price (and × rate
                // for foreign rows) is checked. Out-of-range input puts the old text back.
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);

                String strPrice = s.toString();

                boolean needReturn = changeText(strPrice, et_item_voucher_price, 5);
                if (needReturn) return;

                double doublePrice = 0;

                if (isNumberString(strPrice)) {
                    doublePrice = Double.parseDouble(strPrice);
                }

                if ((doublePrice >= MAX_NUM) || (doublePrice <= MIN_NUM)) {
                    et_item_voucher_price.setText(beforeStr);
                    et_item_voucher_price.setSelection(et_item_voucher_price.length());
                    return;
                }
                double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);

                int foreignCurrency1 = vl.getFOREIGNCURRENCY();
                if (foreignCurrency1 == 1) {
                    double fcamoutDouble1 = getDoubleforEditText(et_item_voucher_fcamount);
                    double fcRate1 = getDoubleforEditText(et_item_voucher_fcrate);
                    if (quantitydobule == 0 && fcamoutDouble1 != 0 && doublePrice != 0) {
                        double quantityDoubleTmp = fcamoutDouble1 / doublePrice;

                        if ((quantityDoubleTmp >= MAX_NUM) || (quantityDoubleTmp <= MIN_NUM)) {
                            et_item_voucher_price.setText(beforeStr);
                            et_item_voucher_price.setSelection(et_item_voucher_price.length());
                            return;
                        }
                    } else if (quantitydobule != 0) {


                        double doubleTmp = quantitydobule * doublePrice;
                        if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                            et_item_voucher_price.setText(beforeStr);
                            et_item_voucher_price.setSelection(et_item_voucher_price.length());
                            return;
                        }
                        doubleTmp = doubleTmp * fcRate1;

                        if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                            et_item_voucher_price.setText(beforeStr);
                            et_item_voucher_price.setSelection(et_item_voucher_price.length());
                            return;
                        }
                    }

                } else {

                    double etmoneyDou = getDoubleforEditText(etMoney);
                    if (quantitydobule == 0 && etmoneyDou != 0 && doublePrice != 0) {
                        double quantityDoubleTmp = etmoneyDou / doublePrice;
                        if ((quantityDoubleTmp >= MAX_NUM) || (quantityDoubleTmp <= MIN_NUM)) {
                            et_item_voucher_price.setText(beforeStr);
                            et_item_voucher_price.setSelection(et_item_voucher_price.length());
                            return;
                        }
                    } else if (quantitydobule != 0) {
                        double doubleTmp = quantitydobule * doublePrice;
                        if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                            et_item_voucher_price.setText(beforeStr);
                            et_item_voucher_price.setSelection(et_item_voucher_price.length());
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double doublePrice = getDoubleforEditText(et_item_voucher_price);

                vl.setPRICE(round(doublePrice, 4));
            }
        };
        et_item_voucher_price.addTextChangedListener(tw13);
        // When the price field loses focus and there is no quantity but both a price and an
        // amount, the quantity is derived, e.g. 100 ÷ 8 shows 12.5. Otherwise quantity × price is
        // written to the amount, and for foreign rows it is converted with the rate.
        et_item_voucher_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double doublePrice = getDoubleforEditText(et_item_voucher_price);
                double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                double totalAmount = quantitydobule * doublePrice;
                totalAmount = round(totalAmount, 2);
                if (vl.getFOREIGNCURRENCY() == 1) {
                    String et_item_voucher_fcrate1 = et_item_voucher_fcrate.getText().toString().trim();
                    double et_item_voucher_fcamountdouble = getDoubleforEditText(et_item_voucher_fcamount);
                    if (quantitydobule == 0 && doublePrice != 0 && et_item_voucher_fcamountdouble != 0) {
                        double totalDouble = et_item_voucher_fcamountdouble / doublePrice;
                        et_item_voucher_quantity.setText(roundStr2(totalDouble, 4));

                    } else if (totalAmount != et_item_voucher_fcamountdouble) {
                        et_item_voucher_fcamount.setText(roundStr2(totalAmount, 2));
                        double et_item_voucher_fcratedouble = 0;
                        if (isNumberString(et_item_voucher_fcrate1)) {
                            et_item_voucher_fcratedouble = Double.parseDouble(et_item_voucher_fcrate1);
                        }
                        totalAmount = totalAmount * et_item_voucher_fcratedouble;
                        totalAmount = round(totalAmount, 2);
                        etMoney.setText(roundStr(totalAmount));
                    }
                } else {
                    double etmoneyDou = getDoubleforEditText(etMoney);
                    if (quantitydobule == 0 && doublePrice != 0 && etmoneyDou != 0) {
                        double totalDouble = etmoneyDou / doublePrice;
                        et_item_voucher_quantity.setText(roundStr2(totalDouble, 4));
                    } else if (totalAmount != etmoneyDou) {
                        etMoney.setText(roundStr(totalAmount));
                    }

                }
                et_item_voucher_price.setText(roundStr2(doublePrice, 4));


            }
        });
        // 外币金额改变
        TextWatcher tw14 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Foreign-amount watcher: changeText with 3 keeps two decimals. The amount, the
                // amount × rate and, for quantity rows, the implied quantity or price are
                // range-checked, and out-of-range input puts the old text back.
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);


                String strFcamount = s.toString();

                boolean needReturn = changeText(strFcamount, et_item_voucher_fcamount, 3);
                if (needReturn) return;

                double doubleFcamount = 0;

                if (isNumberString(strFcamount)) {
                    doubleFcamount = Double.parseDouble(strFcamount);
                }

                if ((doubleFcamount >= MAX_NUM) || (doubleFcamount <= MIN_NUM)) {
                    et_item_voucher_fcamount.setText(beforeStr);
                    et_item_voucher_fcamount.setSelection(et_item_voucher_fcamount.length());
                    return;
                }
                double fcRate1 = getDoubleforEditText(et_item_voucher_fcrate);
                double doubleTmp = doubleFcamount * fcRate1;
                if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                    et_item_voucher_fcamount.setText(beforeStr);
                    et_item_voucher_fcamount.setSelection(et_item_voucher_fcamount.length());
                    return;
                }


                if (vl.getQUANTITYACCOUNTING() == 1) {
                    double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                    double doublePrice = getDoubleforEditText(et_item_voucher_price);
                    if (quantitydobule == 0 && doublePrice != 0) {
                        double quantityDoubleTmp = doubleFcamount / doublePrice;

                        if ((quantityDoubleTmp >= MAX_NUM) || (quantityDoubleTmp <= MIN_NUM)) {
                            et_item_voucher_fcamount.setText(beforeStr);
                            et_item_voucher_fcamount.setSelection(et_item_voucher_fcamount.length());
                            return;

                        }

                    } else if (quantitydobule != 0) {
                        double doubleTmp1 = doubleFcamount / quantitydobule;
                        if ((doubleTmp1 >= MAX_NUM) || (doubleTmp1 <= MIN_NUM)) {
                            et_item_voucher_fcamount.setText(beforeStr);
                            et_item_voucher_fcamount.setSelection(et_item_voucher_fcamount.length());
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double doubleFcamount = getDoubleforEditText(et_item_voucher_fcamount);
                vl.setFC_AMOUNT(round(doubleFcamount, 2));
            }
        };
        et_item_voucher_fcamount.addTextChangedListener(tw14);
        // When the foreign amount loses focus, the local amount becomes foreign amount × rate,
        // e.g. 200 × 6.8 gives 1360.00. On quantity rows the quantity (amount ÷ price) is derived
        // when it is missing, or else the price (amount ÷ quantity, four places) is updated when
        // it differs.
        et_item_voucher_fcamount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double fcamountdouble = getDoubleforEditText(et_item_voucher_fcamount);
                String et_item_voucher_fcrate1 = et_item_voucher_fcrate.getText().toString().trim();
                double moneyDobule = 0;
                double et_item_voucher_fcratedouble;
                if (isNumberString(et_item_voucher_fcrate1)) {
                    et_item_voucher_fcratedouble = Double.parseDouble(et_item_voucher_fcrate1);
                    moneyDobule = round(fcamountdouble * et_item_voucher_fcratedouble, 2);
                }
                double etMoneyTemp1 = round(getDoubleforEditText(etMoney), 2);
                if (moneyDobule != etMoneyTemp1) {
                    etMoney.setText(roundStr(moneyDobule));
                }
                if (vl.getQUANTITYACCOUNTING() == 1) {
                    double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                    double et_item_voucher_pricedouble = getDoubleforEditText(et_item_voucher_price);
                    if (quantitydobule == 0 && et_item_voucher_pricedouble != 0 && fcamountdouble != 0) {
                        double totleDouble = fcamountdouble / et_item_voucher_pricedouble;
                        et_item_voucher_quantity.setText(roundStr2(totleDouble, 4));

                    } else if (quantitydobule != 0) {
                        double totleDouble = fcamountdouble / quantitydobule;
                        totleDouble = round(totleDouble, 4);
                        et_item_voucher_pricedouble = round(et_item_voucher_pricedouble, 4);
                        if (totleDouble != et_item_voucher_pricedouble) {
                            et_item_voucher_price.setText(roundStr2(totleDouble, 4));
                        }
                    }
                }
                et_item_voucher_fcamount.setText(roundStr2(fcamountdouble, 2));
            }
        });
        //外币汇率输入改变
        TextWatcher tw1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rate watcher: changeText with 6 allows five decimals. A rate or rate × foreign
                // amount at or beyond the limits puts the old text back; afterTextChanged stores
                // the rate rounded to five places.
                String strRate = s.toString();
                boolean needReturn = changeText(strRate, et_item_voucher_fcrate, 6);
                if (needReturn) return;


                double rateDobule = 0;

                if (isNumberString(strRate)) {
                    rateDobule = Double.parseDouble(strRate);
                }

                if ((rateDobule >= MAX_NUM) || (rateDobule <= MIN_NUM)) {
                    et_item_voucher_fcrate.setText(beforeStr);
                    et_item_voucher_fcrate.setSelection(et_item_voucher_fcrate.length());
                    return;
                }
                double fcamountDobule = getDoubleforEditText(et_item_voucher_fcamount);
                double doubleTmp = rateDobule * fcamountDobule;
                if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                    et_item_voucher_fcrate.setText(beforeStr);
                    et_item_voucher_fcrate.setSelection(et_item_voucher_fcrate.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = locateTag(llItemView);
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);

                double fcRate2 = getDoubleforEditText(et_item_voucher_fcrate);
                vl.setFC_RATE(round(fcRate2, 5));
            }
        };
        et_item_voucher_fcrate.addTextChangedListener(tw1);
        et_item_voucher_fcrate.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // When the rate field loses focus, the local amount is set again to foreign amount
                // × rate rounded to two places, and the rate is shown with up to five decimals.
                currentIndex = locateTag(llItemView);
                String et_item_voucher_fcamount1 = et_item_voucher_fcamount.getText().toString().trim();
                double fcRate1 = getDoubleforEditText(et_item_voucher_fcrate);

                double moneyDobule = 0;
                if (isNumberString(et_item_voucher_fcamount1)) {
                    moneyDobule = Double.parseDouble(et_item_voucher_fcamount1);
                    moneyDobule = round(moneyDobule * fcRate1, 2);
                }
                double etMoneyTemp1 = getDoubleforEditText(etMoney);
                if (moneyDobule != round(etMoneyTemp1, 2)) {
                    etMoney.setText(roundStr(moneyDobule));
                }

                et_item_voucher_fcrate.setText(roundStr2(fcRate1, 5));
            }
        });

        //金额输入
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //禁止粘贴：有选中区域时去掉选中部分
                int editstart = etMoney.getSelectionStart();
                // Amount watcher. When a range is selected at the time of the change, only the
                // text outside the selection is kept and the caret moves to the end, so a selected
                // range cannot be replaced, for example by pasting.
                int editend = etMoney.getSelectionEnd();
                String strMoney = s.toString();
                if (editstart != editend) {
                    String substr1 = "";
                    String substr2 = "";
                    if (editstart > 0) {
                        substr1 = strMoney.substring(0, editstart);
                    }
                    if (editend < strMoney.length()) {
                        substr2 = strMoney.substring(editend);
                    }

                    etMoney.setText(substr1 + substr2);

                    etMoney.setSelection(etMoney.length());//不出现粘贴
                    return;

                }
                currentIndex = locateTag(llItemView);

                VoucherLinePost vl = voucherLinePostList.get(currentIndex);

                // Two decimals at most; the rewrite inside changeText runs this watcher again, so
                // this pass stops.
                boolean needReturn2 = changeText(strMoney, etMoney, 3);
                if (needReturn2) return;

                if (strMoney.contains("-")) {
                    etMoney.setTextColor(Color.rgb(255, 38, 64));
                } else {
                    etMoney.setTextColor(Color.rgb(13, 13, 13));
                }
                double money = 0;
                if (isNumberString(strMoney)) {
                    money = Double.parseDouble(strMoney.replaceAll(",", ""));
                }

                //金额最大值限制
                if ((money >= MAX_NUM) || (money <= MIN_NUM)) {
                    etMoney.setText(beforeStr);
                    etMoney.setSelection(etMoney.length());
                    return;
                }

                int foreignCurrency1 = vl.getFOREIGNCURRENCY();
                // Foreign rows check the implied foreign amount (amount ÷ rate) or implied rate
                // (amount ÷ foreign amount), and for quantity rows also the implied quantity or
                // price. Local quantity rows check amount ÷ price or amount ÷ quantity. Any value
                // at or beyond the limits puts the old text back.
                if (foreignCurrency1 == 1) {
                    double fcamoutDouble1 = getDoubleforEditText(et_item_voucher_fcamount);
                    double fcRate1 = getDoubleforEditText(et_item_voucher_fcrate);

                    if (fcamoutDouble1 == 0 && fcRate1 != 0) {
                        double quantityDoubleTmp = money / fcRate1;

                        if ((quantityDoubleTmp >= MAX_NUM) || (quantityDoubleTmp <= MIN_NUM)) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                        if (vl.getQUANTITYACCOUNTING() == 1) {
                            double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                            double doublePrice = getDoubleforEditText(et_item_voucher_price);
                            if (quantitydobule == 0 && doublePrice != 0) {
                                quantityDoubleTmp = quantityDoubleTmp / doublePrice;

                                if ((quantityDoubleTmp >= MAX_NUM) || (quantityDoubleTmp <= MIN_NUM)) {
                                    etMoney.setText(beforeStr);
                                    etMoney.setSelection(etMoney.length());
                                    return;
                                }
                            } else if (quantitydobule != 0) {
                                quantityDoubleTmp = quantityDoubleTmp / quantitydobule;
                                if ((quantityDoubleTmp >= MAX_NUM) || (quantityDoubleTmp <= MIN_NUM)) {
                                    etMoney.setText(beforeStr);
                                    etMoney.setSelection(etMoney.length());
                                    return;
                                }
                            }
                        }

                    } else if (fcamoutDouble1 != 0) {
                        double rateTmp = money / fcamoutDouble1;

                        if ((rateTmp >= MAX_NUM) || (rateTmp <= MIN_NUM)) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    }

                } else if (vl.getQUANTITYACCOUNTING() == 1) {
                    double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                    double doublePrice = getDoubleforEditText(et_item_voucher_price);
                    if (quantitydobule == 0 && doublePrice != 0) {
                        double priceDoubleTmp = money / doublePrice;

                        if ((priceDoubleTmp >= MAX_NUM) || (priceDoubleTmp <= MIN_NUM)) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    } else if (quantitydobule != 0) {
                        double doubleTmp = money / quantitydobule;
                        if ((doubleTmp >= MAX_NUM) || (doubleTmp <= MIN_NUM)) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    }
                }
                if (money != 0) {

                    //去掉末尾的 . .0 .00 后与千位分隔格式比较
                    if (strMoney.indexOf(".") == strMoney.length() - 1) {
                        // A trailing ".", ".0" or ".00" is cut off only for the comparison, so
                        // text such as "1,234." is left alone while the user types the decimals.
                        // Text without grouping, e.g. "1234", is rewritten as the locale's grouped
                        // form "1,234".
                        strMoney = strMoney.replace(".", "");
                    }
                    if (strMoney.indexOf(".0") == strMoney.length() - 2) {
                        strMoney = strMoney.replace(".0", "");
                    }
                    if (strMoney.indexOf(".00") == strMoney.length() - 3) {
                        strMoney = strMoney.replace(".00", "");
                    }

                    NumberFormat nft = NumberFormat.getInstance();
                    String strTemp = nft.format(money);
                    if (!strTemp.equals(strMoney)) {
                        etMoney.setText(nft.format(money));
                        etMoney.setSelection(etMoney.length());
                    }

                }


            }


            @Override
            public void afterTextChanged(Editable s) {
                // Stores the amount on the side the switch shows (checked is debit) and sums only
                // that side again over all rows. Example: rows of 100 and 250 debit give a debit
                // total of 350.00.
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double money = getDoubleforEditText(etMoney);
                double totalDebit = 0;
                double totalCredit = 0;
                if (switchCreditView.isChecked()) {
                    vl.setDEBIT(round(money, 2));
                    for (VoucherLinePost vlTemp : voucherLinePostList) {
                        totalDebit += vlTemp.getDEBIT();
                    }
                    setVoucherDebtor(totalDebit);

                } else {
                    vl.setCREDIT(round(money, 2));
                    for (VoucherLinePost vlTemp : voucherLinePostList) {
                        totalCredit += vlTemp.getCREDIT();
                    }
                    setVoucherCredit(totalCredit);

                }
            }
        };
        etMoney.addTextChangedListener(tw);
        // On focus, zero clears the field and any other amount is shown grouped and fully
        // selected; selectAll is posted so it runs after focus handling. When focus is lost, the
        // linked fields are derived from the amount: the foreign amount, quantity or price, or the
        // rate. At the end the amount is shown in "#,##0.00" form.
        etMoney.setOnFocusChangeListener((v, hasFocus) -> {

            currentIndex = locateTag(llItemView);
            if (hasFocus) {
                double moneyDouble = getDoubleforEditText(etMoney);
                if (moneyDouble == 0) {
                    etMoney.setText("");
                }  else {

                    NumberFormat nft = NumberFormat.getInstance();
                    etMoney.setText(nft.format(moneyDouble));
                    etMoney.post(etMoney::selectAll);
                }
            } else {
                VoucherLinePost vl = voucherLinePostList.get(currentIndex);
                double moneyDouble = getDoubleforEditText(etMoney);
                if (vl.getFOREIGNCURRENCY() == 1) {
                    double fcamountDouble = getDoubleforEditText(et_item_voucher_fcamount);
                    double fcrateDouble = getDoubleforEditText(et_item_voucher_fcrate);

                    // The foreign amount is derived as amount ÷ rate when it is still empty, or
                    // always for currency id 1. Example: 650 at rate 6.5 gives 100.00, and with
                    // price 20 and no quantity the quantity becomes 5.
                    if ((fcamountDouble == 0 && fcrateDouble != 0 && moneyDouble != 0) || (vl.getFC_ID() == 1)) {
                        double fcamountDobuleTemp = moneyDouble / fcrateDouble;
                        fcamountDobuleTemp = round(fcamountDobuleTemp, 2);
                        et_item_voucher_fcamount.setText(roundStr2(fcamountDobuleTemp, 2));

                        if (vl.getQUANTITYACCOUNTING() == 1) {
                            double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                            double doublePrice = getDoubleforEditText(et_item_voucher_price);

                            if ((quantitydobule == 0 && doublePrice != 0 && fcamountDobuleTemp != 0)) {
                                double quantitydobuleTemp = fcamountDobuleTemp / doublePrice;
                                et_item_voucher_quantity.setText(roundStr2(quantitydobuleTemp, 4));
                            } else if (quantitydobule != 0) {
                                double doublePriceTemp = round(fcamountDobuleTemp / quantitydobule, 4);
                                if (doublePriceTemp != round(doublePrice, 4)) {
                                    et_item_voucher_price.setText(roundStr2(doublePriceTemp, 4));
                                }
                            }
                        }
                    } else if (fcamountDouble != 0) {
                        // With a foreign amount present, the rate is set again to amount ÷ foreign
                        // amount at five places when it differs, e.g. 1360 ÷ 200 gives 6.8.
                        double fcrateDouble1 = round(moneyDouble / fcamountDouble, 5);
                        fcrateDouble = round(fcrateDouble, 5);
                        if (fcrateDouble1 != fcrateDouble) {
                            et_item_voucher_fcrate.setText(roundStr2(fcrateDouble1, 5));
                        }
                    }
                } else if (vl.getQUANTITYACCOUNTING() == 1) {
                    double quantitydobule = getDoubleforEditText(et_item_voucher_quantity);
                    double doublePrice = getDoubleforEditText(et_item_voucher_price);

                    // A local quantity row fills a missing quantity as amount ÷ price to four
                    // places, or else updates the price as amount ÷ quantity when it differs.
                    if (quantitydobule == 0 && doublePrice != 0 && moneyDouble != 0) {
                        double quantitydobuleTemp = round(moneyDouble / doublePrice, 4);
                        et_item_voucher_quantity.setText(quantitydobuleTemp + "");


                    } else if (quantitydobule != 0) {
                        double doublePriceTemp = round(moneyDouble / quantitydobule, 4);
                        if (doublePriceTemp != round(doublePrice, 4)) {
                            et_item_voucher_price.setText(roundStr2(doublePriceTemp, 4));
                        }
                    }
                }

                String strTemp = qianweifenge(round(moneyDouble, 2));
                etMoney.setText(strTemp);

            }
        });
        // Raised only after all listeners are attached; the new row already holds the old value as
        // its tag, so the next row gets the next tag.
        vLineTag++;
    }

    /**
     * Tidies numeric input and returns true when it changed the text, because setText runs the
     * calling watcher again and that pass should stop. index is the number of characters kept from
     * the decimal point on, so index - 1 decimals stay: with 3, "12.345" becomes "12.34". A
     * leading "." clears the field, "-." becomes "-", and one leading zero is dropped, e.g. "05"
     * becomes "5" and "-05" becomes "-5".
     */
    private boolean changeText(String str, EditText editT, int index) {
        if (str.contains(".")) {
            int decimalPoint = str.indexOf(".");//小数点位置
            if (decimalPoint == 0) {
                editT.setText("");
                return true;
            } else if (str.contains("-")) {
                if (decimalPoint == 1) {

                    editT.setText("-");
                    editT.setSelection(editT.length());
                    return true;
                }
            }
            if (str.length() - decimalPoint > index) {
                editT.setText(str.substring(0, decimalPoint + index));
                editT.setSelection(editT.length());
                return true;
            }
        }
        if (str.contains("-")) {
            if (str.length() > 2 && "0".equals(str.substring(1, 2)) && !str.contains(".")) {
                editT.setText("-" + str.substring(2));

                editT.setSelection(editT.length());
                return true;
            }
        } else if (str.length() > 1 && "0".equals(str.substring(0, 1)) && !str.contains(".")) {
            editT.setText(str.substring(1));

            editT.setSelection(editT.length());
            return true;
        }
        return false;
    }


    /**
     * 设置借方金额
     *
     * @param total
     */
    private void setVoucherDebtor(double total) {
        // Shows the debit total with grouping and two decimals. Text longer than 10 characters
        // uses 11sp instead of 15sp, e.g. "1,234,567.00" (12 characters) is shown smaller, while
        // "123,456.00" keeps the normal size.
        String totalStr = qianweifenge(round(total, 2));
        tvVoucherDebtor.setText(totalStr);
        if (totalStr.length() > 10) {
            tvVoucherDebtor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvVoucherDebtor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    /**
     * 设置贷方金额
     *
     * @param total
     */
    private void setVoucherCredit(double total) {
        // Same formatting and size rule as the debit total, for the credit label.
        String totalStr = qianweifenge(round(total, 2));
        tvVoucherCredit.setText(totalStr);
        if (totalStr.length() > 10) {
            tvVoucherCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvVoucherCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    /**
     * 判断输入是否有效的数字
     *
     * @return
     */
    private boolean isNumberString(String thisMoney) {
        // Only the length is checked: any text of two or more characters, or one character other
        // than "-", counts as a number. It keeps empty fields and a bare minus sign away from
        // parseDouble.
        return thisMoney.length() > 1 || (thisMoney.length() == 1 && (!"-".equals(thisMoney)));
    }

    private double getDoubleforEditText(EditText et) {
        // Empty or lone-minus text reads as 0; grouping commas are removed before parsing, so
        // "1,234.50" gives 1234.5.
        String etTmp = et.getText().toString().trim();
        if (isNumberString(etTmp)) {
            etTmp=etTmp.replaceAll(",","");
            return Double.parseDouble(etTmp);
        }
        return 0;
    }

    /**
     * 按指定小数位数四舍五入
     *
     * @param d
     * @return
     */
    private static double round(double d, int scale) {
        // Rounds half-up on the exact binary value of d, so a value like 2.675, stored just below
        // that, rounds to 2.67.
        BigDecimal bd = new BigDecimal(d);
        return bd.setScale(scale, RoundingMode.HALF_UP).doubleValue();

    }

    //保留2位小数，四舍五入，显示为字符串
    private static String roundStr(double value) {
        // Always gives exactly two decimals without grouping, e.g. 3.14159 gives "3.14" and 5
        // gives "5.00".
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.toString();
    }

    private static String roundStr2(double value, int scale) {
        // Rounds half-up, then drops trailing zeros; toPlainString avoids exponent form, e.g.
        // 6.50000 at scale 5 gives "6.5" and 100 gives "100", not "1E+2".
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.stripTrailingZeros().toPlainString();
    }


    /*
     * 删除vline
     * */
    private void deleteItemView(int position) {
        //至少留一行
        if ((voucherLinePostList.size() < 2) || (position >= voucherLinePostList.size())) {
            // At least one row always stays, and a position past the end is ignored. The view and
            // the model are removed at the same index, and both totals are summed again.
            return;
        }

        View vlLL = llAdd.getChildAt(position);
        llAdd.removeView(vlLL);
        voucherLinePostList.remove(position);
        //合计借方和贷方金额
        double totalDebit = 0;
        double totalCredit = 0;
        for (VoucherLinePost vlTemp : voucherLinePostList) {
            totalDebit += vlTemp.getDEBIT();
            totalCredit += vlTemp.getCREDIT();

        }
        setVoucherDebtor(totalDebit);
        setVoucherCredit(totalCredit);

    }

    //定位item位置
    private int locateTag(View llItem) {
        // Finds a row's current index by matching the view's tag with each model's vLineTag; if
        // nothing matches, it returns the list size.
        int l;
        for (l = 0; l < voucherLinePostList.size(); l++) {
            VoucherLinePost vlTemp = voucherLinePostList.get(l);
            if (vlTemp.getvLineTag() == (int) llItem.getTag()) {
                break;
            }
        }
        return l;
    }

    private void switchDebitAndCredit() {
        // Flips the current row's side from the keyboard's switch key. The keyboard label gets the
        // new state first, and toggle() then fires the row's checked-change listener, which moves
        // the amount and updates the totals.
        View llItem1 = llAdd.getChildAt(currentIndex);
        VoucherSwitchView view1 = (VoucherSwitchView) llItem1.findViewById(R.id.sw_item_voucher_money);
        keyboardUtil.switchVoucher(!view1.isChecked());
        view1.toggle();
    }
}
