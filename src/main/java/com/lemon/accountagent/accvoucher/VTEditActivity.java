/*
 * Runs the screen that creates, edits or deletes a voucher template. Each voucher line is an
 * inflated row view in llAdd, paired with a VoucherLinePost at the same index in
 * voucherLinePostList. Per-row listeners keep quantity, price, foreign amount, rate and money
 * consistent, and recompute the debit and credit totals. They share state through fields such as
 * currentIndex, currentIndex2, currentAATv, currentAAPosition and beforeStr. Saving validates the
 * rows and posts vtPost as JSON through the presenter; updateRespone and upDateFailure handle only
 * the reply whose id equals vtTag.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.PopFcListAdapter;
import com.lemon.accountagent.accvoucher.adapter.PopSimpleListAdapter;
import com.lemon.accountagent.accvoucher.bean.AAItem;
import com.lemon.accountagent.accvoucher.bean.AATypeItem;
import com.lemon.accountagent.accvoucher.bean.AsubAAItem;
import com.lemon.accountagent.accvoucher.bean.AsubFcItem;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.accvoucher.bean.FcItem;
import com.lemon.accountagent.accvoucher.bean.Image;
import com.lemon.accountagent.accvoucher.bean.VTItem;
import com.lemon.accountagent.accvoucher.bean.VTPost;
import com.lemon.accountagent.accvoucher.bean.VTRow;
import com.lemon.accountagent.accvoucher.bean.VoucherDetail;
import com.lemon.accountagent.accvoucher.bean.VoucherLinePost;
import com.lemon.accountagent.base.BaseActivity1;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.util.numberkeyboard.KeyboardUtil;
import com.lemon.accountagent.util.numberkeyboard.MyKeyBoardView;
import com.lemon.accountagent.view.VoucherSwitchView;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：新建凭证模板/编辑凭证模板
 */
public class VTEditActivity extends BaseActivity1 {

    /**
     * Also passed as the request tag in sendPost and used as the log tag.
     */
    private static final String TAG = "VTEditActivity";
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them to
     * asubSelected or to the assisting-dimension update.
     */
    private static final int SELECT_ASUB = 17;
    private static final int SELECT_AA = 18;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    /**
     * Holds one child view per voucher line; child i always belongs to voucherLinePostList.get(i),
     * because addItemView and deleteItemView insert and remove both at the same index.
     */
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Panel holding the custom number keyboard; touching a money field shows it, and the OK key,
     * the system keyboard opening, user scrolling and hideKeyboardInput hide it.
     */
    @Bind(R.id.ll_price_select)
    LinearLayout llPriceSelect;
    @Bind(R.id.ll_switchover)
    LinearLayout llSwitchover;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Credit total, always written through setVoucherCredit so it is formatted with two decimals
     * and resized when long.
     */
    @Bind(R.id.tv_credit)
    TextView tvCredit;
    /**
     * Debit total, always written through setVoucherDebtor.
     */
    @Bind(R.id.tv_debtor)
    TextView tvDebtor;
    /**
     * Hidden in new mode (edittype 0), because only an existing template can be deleted.
     */
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_switchover)
    TextView tvSwitchover;
    @Bind(R.id.tv_type)
    TextView tvType;

    /**
     * Only assigned when edittype is 1; initView and saveVT read it only on that branch.
     */
    private VTItem vtItem;
    //保存或者编辑的模板请求 数据
    private VTPost vtPost;
    //凭证行集合
    private List<VoucherLinePost> voucherLinePostList;
    //科目
    private List<AsubItems> asubList;
    //摘要
    private List<String> desList;
    //外币
    private List<FcItem> fcList;
    //科目关联的外币
    private List<AsubFcItem> asubFcList;
    //核算维度
    private List<AAItem> aaList;
    //科目关联的核算维度
    private List<AsubAAItem> asubAAList;
    //核算维度类型ID
    private List<AATypeItem> aaTypeList;

    private List<Image> selectImage;

    private InputMethodManager imm;
    /**
     * Created in onCreate after initView has built the first rows; row listeners use it only when
     * events fire, so the late creation does not matter to them.
     */
    private KeyboardUtil keyboardUtil;

    /**
     * Repointed to the new popup's list by every showPopupWindow call, so callers must set the
     * adapter and click listener after showing the popup.
     */
    private ListView lvPopup;
    /**
     * Replaced on each showPopupWindow call; item-click handlers dismiss whichever popup is
     * current.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupMenu;
    //全局唯一的标识
    private int vgid = 1010;
    /**
     * Request id returned by the presenter builder in sendPost; the response callbacks ignore any
     * id that differs.
     */
    private int vtTag;

    //输入不合法的恢复
    String beforeStr = "";
    //边界值
    private static final int MAX_NUM = 1000000000;
    private static final int MIN_NUM = -1000000000;
    //绑定每一行的操作（每一行都有一个计数 自增1）
    private int vLineTag = 0;

    private SharedPreferences shared;

    /**
     * Set by a user touch on the scroll view and consumed by the next scroll change; the
     * auto-scroll for the money keyboard clears it so its own scroll does not close the keyboard.
     */
    private boolean mIsOnTouch = false;
    /**
     * Index of the row last touched. switchDebitAndCredit, the currency popup, asubSelected and
     * the dimension result all act on this row, so it must be set before they run.
     */
    private int currentIndex;
    /**
     * Row whose more-menu is open, kept apart from currentIndex so insert and delete act on the
     * menu's row even if other listeners move currentIndex.
     */
    private int currentIndex2;
    private SweetAlertDialog waitingDialog;
    /**
     * 0 means new template and 1 means edit, read from the intent in getData.
     */
    private int edittype = 0;
    /**
     * Only a real touch on a debit/credit switch sets this, so check changes made in code do not
     * append a spare row.
     */
    private boolean isSwichTouch = false;
    /**
     * Content TextView of the dimension slot last clicked, set by findViewTV and filled in
     * onActivityResult.
     */
    private TextView currentAATv;
    /**
     * Slot index 0 to 4 set by findViewTV; it indexes the row's assList when a dimension item
     * comes back.
     */
    private int currentAAPosition;
    /**
     * Operation label shown in the progress dialog and result toasts; saveVT and deleteVt set it
     * before sendPost.
     */
    private String type;
    private List<String> vtTypeList;//模板类型列表


    /**
     * The call order matters. Preferences and the input manager are ready before getData writes to
     * them. getData fills the lookup lists and vtItem that initView needs to build rows. The
     * custom keyboard and the scroll handling are wired afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtedit);
        ButterKnife.bind(this);
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initData gives every list a non-null empty value first; getData then replaces most of
        // them with the server data.
        initData();
        getData();
        initView();
        //数字键盘
        keyboardUtil = new KeyboardUtil(this);
        //返回键关闭键盘
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                llPriceSelect.setVisibility(View.GONE);
            }
        });
        //切换借贷按钮
        keyboardUtil.setOnSwitchClick(new KeyboardUtil.onSwitchClick() {
            @Override
            public void onSwitchClick() {
                // Toggles the switch of the row at currentIndex, which the money field's touch
                // handler set when the keyboard was attached.
                switchDebitAndCredit();
            }
        });
        //监听键盘的状态
        KeyboardVisibilityEvent.setEventListener(
                VTEditActivity.this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        Log.i("llllllllllllllll", "onVisibilityChanged:" + isOpen);
                        // When the system soft keyboard opens, the custom number keyboard and its
                        // panel are closed, so both are never shown together.
                        if (isOpen) {
                            keyboardUtil.hideKeyboard();
                            llPriceSelect.setVisibility(View.GONE);
                        }
                    }
                });
        // Returns false so the scroll view still scrolls; the listener only records that the user
        // started the motion.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIsOnTouch = true;//根据事件设置标记位
                return false;
            }
        });
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mIsOnTouch) { //必须是用户触发的滑动，才起作用
                    mIsOnTouch = false;//重置标记位
                    // Small moves do not close the keyboards: for example, scrollY 305 after 300
                    // is a change of 5 and is ignored, while a change of 11 hides them.
                    if (Math.abs(scrollY - oldScrollY) > 10) {
                        hideKeyboardInput(v);
                    }
                }
            }
        });
    }
    //初始化数据
    private void initData() {
        // Each list starts empty so code that runs before getData, or data that lacks a list, does
        // not hit an uninitialised field.
        vtPost = new VTPost();
        voucherLinePostList = new ArrayList<>();
        asubList = new ArrayList<>();
        desList = new ArrayList<>();
        fcList = new ArrayList<>();
        asubFcList = new ArrayList<>();
        aaList = new ArrayList<>();
        asubAAList = new ArrayList<>();
        aaTypeList = new ArrayList<>();
        // Order matters: selectType stores position + 1 as the template type, so the first name
        // maps to type 1 and the sixth to type 6.
        vtTypeList = new ArrayList<>(Arrays.asList("日常支出", "采购", "销售", "工资", "税金", "折旧和摊销"));
    }

    /**
     * Reads the mode and, when editing, the template to edit. It then parses the voucherNeeded
     * JSON into VoucherDetail and takes the subject, summary, currency and dimension lookup lists
     * from it.
     */
    private void getData() {
        Intent intent = getIntent();
        edittype = intent.getIntExtra("edittype", 0);
        if (edittype==1) {
            vtItem = (VTItem) intent.getSerializableExtra("vouchertemplate");
        }
        // The voucherNeeded extra is required; its parsed object is dereferenced right away.
        VoucherDetail voucherDetail = GsonUtil.GsonToBean(intent.getStringExtra("voucherNeeded"), VoucherDetail.class);
        //科目
        asubList = voucherDetail.getAsubItems();
        // Subjects and dimension items are also saved as JSON in SharedPreferences under the keys
        // AsubItems and AAItems.
        shared.edit().putString("AsubItems", GsonUtil.GsonString(asubList)).apply();
        //摘要
        desList = voucherDetail.getDesList();
        //外币
        fcList = voucherDetail.getFcItems();
        //科目关联的外币
        asubFcList = voucherDetail.getAsubFcItems();
        //核算维度
        aaList = voucherDetail.getAAItems();
        shared.edit().putString("AAItems", GsonUtil.GsonString(aaList)).apply();
        //科目关联的核算维度
        asubAAList = voucherDetail.getAsubAAItems();
        //核算维度类型
        aaTypeList = voucherDetail.getAATypeItems();


    }

    private void initView() {
        // New mode starts with two blank rows; edit mode builds one row per saved VTRow and then
        // shows the totals.
        if (edittype == 0) {
            tvDelete.setVisibility(View.GONE);
            addItemView(-2, null);
            // After the first addItemView, vLineTag - 1 is 0, which is also the first child's
            // index, so this reaches the first row.
            VoucherSwitchView vs = (VoucherSwitchView) llAdd.getChildAt(vLineTag - 1)
                    .findViewById(R.id.sw_item_voucher_money);
            // Marks the first row as the debit side, the same call addItemView makes for rows
            // whose DIRECTION is 1.
            vs.isCheck();
            addItemView(-2, null);
        } else {
            etName.setText(vtItem.getVT_NAME());
            tvType.setText(vtItem.getVT_TYPE_NAME());
            vtPost.setVtId(vtItem.getVT_ID());
            // VT_TYPE arrives as a string; a value that is not an integer makes parseInt throw.
            vtPost.setVtType(Integer.parseInt(vtItem.getVT_TYPE()));
            List<VTRow> rows = vtItem.getRows();
            Log.i(TAG, rows.size() + "编辑的凭证模板行：" + rows.toString());
            double debtor = 0d;
            double credit = 0d;
            // Rows with DIRECTION 1 add DEBIT to the debit total and all other rows add CREDIT to
            // the credit total. For example, DEBIT 100 on a direction-1 row and CREDIT 100 on
            // another row give 100 and 100.
            for (int i = 0; i < rows.size(); i++) {
                VTRow row = rows.get(i);
                addItemView(-2, row);
                if ("1".equals(row.getDIRECTION())) {
                    debtor += Double.parseDouble(row.getDEBIT());
                } else {
                    credit += Double.parseDouble(row.getCREDIT());
                }
            }
            Log.i("=============", "模板传递:" + debtor);
            // Totals are set here because addItemView fills the money field before attaching its
            // watcher, so no per-row update fires while the rows load.
            setVoucherDebtor(debtor);
            setVoucherCredit(credit);
        }
    }

    /**
     * 添加一个凭证行到voucherLinePostList集合和llAdd
     *
     * @param index 插入位置，小于0时添加到末尾，-2时不复制第一行的摘要
     * @param row   模板行数据，可为null
     */
    private void addItemView(int index, final VTRow row) {
        //获取一个凭证行视图
        final View itemView = View.inflate(this, R.layout.item_lv_newvoucher, null);
        // Same value as the post's vLineTag below; locateTag relies on the two matching.
        itemView.setTag(vLineTag);
        //对象赋值
        final VoucherLinePost voucherLinePost = new VoucherLinePost();
        voucherLinePost.setvLineTag(vLineTag);
        //获得每一行的控件
        final EditText etDescription = (EditText) itemView.findViewById(R.id.et_item_voucher_description);

        // Every index except -2 copies the first row's description into the new row, including -1
        // appends. This needs llAdd to have a child 0 already, which is why the initial rows pass
        // -2. The post is written directly because the row's TextWatcher is not attached yet.
        if (index != -2) {
            final EditText etDescription1 = (EditText) llAdd.getChildAt(0).findViewById(R.id.et_item_voucher_description);
            etDescription.setText(etDescription1.getText().toString());
            voucherLinePost.setDESCRIPTION(etDescription1.getText().toString());
        }
        final TextView tvAsub = (TextView) itemView.findViewById(R.id.tv_item_voucher_asub);
        final LinearLayout llQa = (LinearLayout) itemView.findViewById(R.id.ll_item_voucher_qa);
        final EditText etQuantity = (EditText) itemView.findViewById(R.id.et_item_voucher_quantity);
        final EditText etPrice = (EditText) itemView.findViewById(R.id.et_item_voucher_price);
        final LinearLayout llFc = (LinearLayout) itemView.findViewById(R.id.ll_item_voucher_fc);
        final TextView tvFcCode = (TextView) itemView.findViewById(R.id.tv_item_voucher_fccode);
        final EditText etFcAmount = (EditText) itemView.findViewById(R.id.et_item_voucher_fcamount);
        final EditText etFcRate = (EditText) itemView.findViewById(R.id.et_item_voucher_fcrate);

        final EditText etMoney = (EditText) itemView.findViewById(R.id.et_item_voucher_money);
        final VoucherSwitchView swMoney = (VoucherSwitchView) itemView.findViewById(R.id.sw_item_voucher_money);


        //对row对应的控件赋值
        if (row != null) {
            // Restores a saved row: description first, then the subject found by ASUB_ID in
            // asubList.
            final String DESCRIPTION = row.getDESCRIPTION();
            voucherLinePost.setDESCRIPTION(DESCRIPTION);
            etDescription.setText(DESCRIPTION);
            int asid = Integer.parseInt(row.getASUB_ID());
            // When no subject in asubList has this id, this freshly built AsubItems is the one
            // tested below.
            AsubItems asubItems = new AsubItems();
            for (int i = 0; i < asubList.size(); i++) {
                if (asid == asubList.get(i).getAsubId()) {
                    asubItems = asubList.get(i);
                    break;
                }
            }
            // Only a leaf subject whose status is not 1 is restored; otherwise the row keeps just
            // its description and a toast asks for a subject.
            if (asubItems.isIsLeafNode() && asubItems.getStatus() != 1) {
                voucherLinePost.setVS_ID(asid);
                //登载科目
                tvAsub.setText(row.getASUB_CODE() + " " + asubItems.getAsubName());
                // With quantity accounting the quantity and price part is shown. A saved 0 leaves
                // the field blank and the post at its default.
                int quantityAccounting = asubItems.getQuantityaccounting();
                voucherLinePost.setQUANTITYACCOUNTING(quantityAccounting);
                if (quantityAccounting == 1) {
                    llQa.setVisibility(View.VISIBLE);
                    double quantity = Double.parseDouble(row.getQUANTITY());
                    if (quantity != 0) {
                        // Quantity and price keep four decimals; roundStr2 drops trailing zeros,
                        // so 3.5000 shows as 3.5.
                        voucherLinePost.setQUANTITY(round(quantity,4));
                        etQuantity.setText(roundStr2(quantity, 4));
                    }
                    double price = Double.parseDouble(row.getPRICE());
                    if (price != 0) {
                        voucherLinePost.setPRICE(round(price,4));
                        etPrice.setText(roundStr2(price,4));
                    }
                } else {
                    llQa.setVisibility(View.GONE);
                }
                int foreignCrurency = asubItems.getForeignCrurency();
                // For a foreign-currency subject the saved currency is kept only if it is still
                // linked to the subject.
                voucherLinePost.setFOREIGNCURRENCY(foreignCrurency);
                if (foreignCrurency == 1) {
                    llFc.setVisibility(View.VISIBLE);
                    double fcAmount = 0d;
                    // A row whose FC_ID is not an integer makes parseInt throw here.
                    int fcid = Integer.parseInt(row.getFC_ID());
                    //行的外币不属于该科目时，改用该科目的第一个外币
                    int defaultFcid = 0;
                    // defaultFcid ends at 0 when the row's currency is linked to the subject, and
                    // otherwise holds the first linked currency. With links 2 and 3, FC_ID 3 keeps
                    // 3, while FC_ID 5 becomes 2. A subject with no links keeps the row's own id.
                    for (int i = 0; i < asubFcList.size(); i++) {
                        if (asid == asubFcList.get(i).getAsubId()) {
                            int asubFcid = asubFcList.get(i).getFcid();
                            if (fcid == asubFcid) {
                                defaultFcid = 0;
                                break;
                            }
                            if (defaultFcid == 0) {
                                defaultFcid = asubFcid;
                            }
                        }
                    }
                    if (defaultFcid != 0) {
                        fcid = defaultFcid;
                    }
                    voucherLinePost.setFC_ID(fcid);
                    // Currency id 1 gets a disabled rate field; the currency popup and
                    // asubSelected apply the same rule.
                    if (fcid == 1) {
                        etFcRate.setEnabled(false);
                    }else{
                        etFcRate.setEnabled(true);
                    }
                    // Only a currency present in fcList sets the code, rate and amount. A kept
                    // currency restores the saved rate and amount. A replaced one takes that
                    // currency's default rate and leaves the amount at 0, so it stays blank.
                    for (int i = 0; i < fcList.size(); i++) {
                        if (fcid == fcList.get(i).getId()) {
                            tvFcCode.setText(fcList.get(i).getCode());
                            double fcRate;
                            if (defaultFcid == 0) {
                                fcRate=Double.parseDouble(row.getFC_RATE());
                                fcAmount=Double.parseDouble(row.getFC_AMOUNT());
                            } else {
                                fcRate=fcList.get(i).getRate();
                            }
                            voucherLinePost.setFC_RATE(round(fcRate,5));
                            etFcRate.setText(roundStr2(fcRate,5));
                            if (fcAmount != 0) {
                                voucherLinePost.setFC_AMOUNT(round(fcAmount,2));
                                etFcAmount.setText(roundStr2(fcAmount,2));
                            }
                            break;
                        }
                    }
                } else {
                    llFc.setVisibility(View.GONE);
                    // Rows without foreign currency always carry currency id 1.
                    voucherLinePost.setFC_ID(1);
                }

                // The three lists line up by slot: index i holds the container, the type label and
                // the selected-item text of the i-th dimension, five slots in all.
                List<LinearLayout> llAaList = findViewLLList(itemView);
                List<TextView> tvAaList = findViewTVList(itemView);
                List<TextView> tvAaContentList = findViewTVList1(itemView);

                int assistingAccounting = asubItems.getAssistingAccounting();
                voucherLinePost.setASSISTINGACCOUNTING(assistingAccounting);
                boolean b = assistingAccounting == 1;
                // ASSISTSETTING is a comma-separated list of dimension item ids, for example
                // "12,40" becomes ["12","40"]; null or blank gives an empty list.
                String assistsetting = row.getASSISTSETTING();
                List<String> aaeidList = new ArrayList<>();
                if (assistsetting != null && assistsetting.trim().length() > 0) {
                    aaeidList = Arrays.asList(assistsetting.split(","));
                }
                List<AAItem> localAalist = new ArrayList<>();
                // Builds one placeholder AAItem per dimension type linked to the subject, in
                // asubAAList order. A linked type missing from aaTypeList adds nothing.
                if (b) {
                    for (int i = 0; i < asubAAList.size(); i++) {
                        if (asubAAList.get(i).getAsubId() == asid) {
                            for (int j = 0; j < aaTypeList.size(); j++) {
                                if (asubAAList.get(i).getAAType() == aaTypeList.get(j).getAATypeId()) {
                                    AAItem aaItem = new AAItem();
                                    aaItem.setAAType(aaTypeList.get(j).getAATypeId());
                                    aaItem.setTypeName(aaTypeList.get(j).getAATypeName());
                                    localAalist.add(aaItem);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Slot i is shown only if the subject has an i-th dimension type; the remaining
                // slots are hidden.
                for (int i = 0; i < llAaList.size(); i++) {
                    if (b && localAalist.size() > i) {
                        llAaList.get(i).setVisibility(View.VISIBLE);
                        tvAaList.get(i).setText(localAalist.get(i).getTypeName());

                        tvAaContentList.get(i).setText("");
                        // Scans the items of slot i's type for one whose id is among the saved
                        // ids; the first match fills the slot and ends the scan.
                        for (int j = 0; j < aaList.size(); j++) {
                            String str = null;
                            if (localAalist.get(i).getAAType() == aaList.get(j).getAAType()) {
                                Log.i(TAG, aaeidList.size() + "====" + aaeidList.toString());
                                for (int k = 0; k < aaeidList.size(); k++) {
                                    // Every saved id is parsed as an integer, so a non-numeric
                                    // entry throws.
                                    if (aaList.get(j).getAAEID() == Integer.parseInt(aaeidList.get(k))) {
                                        // The Gson round trip builds a new AAItem, so the later
                                        // setAAEID in onActivityResult changes this row's copy and
                                        // not the shared aaList entry.
                                        localAalist.set(i, new Gson().fromJson(new Gson().toJson(aaList.get(j)), AAItem.class));
                                        str=aaList.get(j).getAANum() + " " + aaList.get(j).getAAName();
                                        break;
                                    }
                                }
                            }
                            if (str!=null&&str.length()>0) {
                                tvAaContentList.get(i).setText(str);
                                break;
                            }
                        }
                    } else {
                        llAaList.get(i).setVisibility(View.GONE);
                    }
                }
                // assList order matches the visible slots, which lets onActivityResult index it by
                // currentAAPosition.
                voucherLinePost.setAssList(localAalist);
                String monTemp="";
                // DIRECTION 1 is the debit side: the switch is checked, DEBIT is set and CREDIT
                // zeroed; otherwise the reverse. roundStr keeps two decimals, so 12.5 shows as
                // 12.50.
                if ("1".equals(row.getDIRECTION())) {
                    swMoney.isCheck();
                    double debit = Double.parseDouble(row.getDEBIT());
                    voucherLinePost.setDEBIT(round(debit,2));
                    voucherLinePost.setCREDIT(0);
                    monTemp=roundStr(debit,2);
                    etMoney.setText(monTemp);
                } else {
                    double credit = Double.parseDouble(row.getCREDIT());
                    voucherLinePost.setCREDIT(round(credit,2));
                    voucherLinePost.setDEBIT(0);
                    monTemp=roundStr(credit,2);
                    etMoney.setText(monTemp);
                }
                // Negative amounts are shown in red and others in near-black, the same rule the
                // money watcher applies while typing.
                if (monTemp.contains("-")) {
                    etMoney.setTextColor(Color.rgb(255, 38, 64));
                } else {
                    etMoney.setTextColor(Color.rgb(13, 13, 13));
                }
            } else {
                ToastUtils.toastCommon(this, "亲，第" + (vLineTag + 1) + "行，请选择科目！");
            }
        }

        // Negative indexes append; index 0 or more inserts before that position. The view and the
        // post always go to the same position so indexes stay aligned.
        if (index < 0) {
            //将每一个新建的凭证行视图添加到llAdd里面去，后面更新的时候要用到
            llAdd.addView(itemView);
            //将凭证行对象添加到voucherLinePostList集合中
            voucherLinePostList.add(voucherLinePost);
        } else {
            //将每一个新建的凭证行视图添加到llAdd里面去，后面更新的时候要用到
            llAdd.addView(itemView, index);
            //将凭证行对象添加到voucherLinePostList集合中
            voucherLinePostList.add(index, voucherLinePost);
        }
        final VoucherSwitchView voucherSwitch = swMoney;
        // On finger up the handler finds the row's index, appends a spare row if this is the last
        // one, attaches the number keyboard, and sets its debit/credit state. It then shows the
        // panel and, once laid out, scrolls so the field is not under the panel. It returns false
        // so the EditText still handles the touch.
        etMoney.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, final MotionEvent event) {
                  if (event.getAction() == MotionEvent.ACTION_UP) {
                      currentIndex = locateTag(itemView);
                      //当是最后一行时增加一行
                      if (currentIndex == voucherLinePostList.size() - 1) {
                          addItemView(-1, null);
                      }
                      //绑定EditText
                      keyboardUtil.attachTo(etMoney);
                      //初始化切换按钮
                      keyboardUtil.switchVoucher(voucherSwitch.isChecked());
                      llPriceSelect.setVisibility(View.VISIBLE);
                      // 保证视图绘制完成后才执行
                      llPriceSelect.post(new Runnable() {
                          @Override
                          public void run() {
                              int topY = itemView.getBottom();
                              // 获取小键盘的高度
                              int llPriceSelectHeight = llPriceSelect.getHeight();
                              WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                              DisplayMetrics displayMetrics = new DisplayMetrics();
                              windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                              //屏幕高度
                              int screenHeight = displayMetrics.heightPixels;
                              float y = event.getRawY();
                              // Scrolls only when the touch point plus the field height would
                              // reach the area the panel covers. The target is row bottom + panel
                              // height − screen height + the dp163 dimension; for example bottom
                              // 1500, panel 600 and screen 1920 give 180 plus that dimension.
                              if (y + etMoney.getHeight() > screenHeight - llPriceSelectHeight) {
                                  // Cleared so the scroll below is not taken for a user scroll
                                  // that would close the keyboard.
                                  mIsOnTouch = false;
                                  int y1 = topY + llPriceSelectHeight - screenHeight;
                                  int scrollHeight = (int) (y1 + getResources().getDimension(R.dimen.dp163));
                                  scrollview.scrollTo(0, scrollHeight);
                              }
                          }
                      });
                  }
                  return false;
              }
          }

        );
        swMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSwichTouch = true;
                return false;
            }
        });
        final EditText etDescriptionRef = etDescription;

        // Runs on every check change. It syncs the number keyboard if this is the active row and
        // appends a spare row if a user touch changed the last row. It moves the row's amount to
        // the new side, then re-sums both totals.
        swMoney.setOnCheckedChangeListener(new VoucherSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                int index = locateTag(itemView);
                if (currentIndex == index) {
                    //切换借贷按钮
                    keyboardUtil.switchVoucher(voucherSwitch.isChecked());
                }
                if (isSwichTouch && index == voucherLinePostList.size() - 1) {
                    isSwichTouch = false;
                    addItemView(-1, null);
                }
                VoucherLinePost voucherLinePost = voucherLinePostList.get(index);
                double debit = 0d;
                double credit = 0d;
                // Checked means debit: a credit of 50 becomes a debit of 50 with credit 0;
                // unchecking moves it back the other way.
                if (checked) {
                    credit = voucherLinePost.getCREDIT();
                    if (credit != 0) {
                        voucherLinePost.setDEBIT(credit);
                        voucherLinePost.setCREDIT(0);
                    }
                } else {
                    debit = voucherLinePost.getDEBIT();
                    if (debit != 0) {
                        voucherLinePost.setCREDIT(debit);
                        voucherLinePost.setDEBIT(0);
                    }
                }
                // Totals are rebuilt from every post, not adjusted, so they always equal the sum
                // of the rows.
                debit = 0d;
                credit = 0d;
                for (VoucherLinePost vl : voucherLinePostList) {
                    debit += vl.getDEBIT();
                    credit += vl.getCREDIT();
                }
                setVoucherDebtor(debit);
                setVoucherCredit(credit);

            }
        });
        ImageView ivDescription = (ImageView) itemView.findViewById(R.id.iv_item_voucher_description);
        // Opens the summary list; the row index is fixed when the popup opens and is used when an
        // item is picked.
        ivDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int index = locateTag(itemView);//当前凭证行索引
                if (index == voucherLinePostList.size() - 1) {
                    addItemView(-1, null);
                }
                showPopupWindow(v, true, "选择摘要");//显示摘要的弹窗
                PopSimpleListAdapter mPopDesListAdapter = new PopSimpleListAdapter(VTEditActivity.this, desList, etDescriptionRef.getText().toString().trim());
                lvPopup.setAdapter(mPopDesListAdapter);
                lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // A choice for the first row sets that row and fills every empty
                        // description below it; for other rows only that row changes. Each setText
                        // fires that row's TextWatcher, which updates its post.
                        if (index == 0) {
                            for (int i = 0; i < voucherLinePostList.size(); i++) {
                                EditText etDescription = (EditText) llAdd.getChildAt(i).findViewById(R.id.et_item_voucher_description);
                                if (i == 0 || etDescription.getText().toString().length() == 0) {
                                    etDescription.setText(desList.get(position));
                                }
                            }
                        } else {
                            EditText etDescription = (EditText) llAdd.getChildAt(index).findViewById(R.id.et_item_voucher_description);
                            etDescription.setText(desList.get(position));

                        }
                        popupWindow.dismiss();
                    }

                });
            }
        });

        // Keeps the post's DESCRIPTION equal to the trimmed field text after every change,
        // including changes made by setText.
        etDescriptionRef.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int index1 = locateTag(itemView);
                VoucherLinePost vl = voucherLinePostList.get(index1);
                vl.setDESCRIPTION(etDescriptionRef.getText().toString().trim());
            }
        });

        // Focusing the last row's description appends a spare row. When the first row loses focus,
        // its text is copied into every later row whose description is empty.
        etDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                int index = locateTag(itemView);
                String description = etDescriptionRef.getText().toString().trim();
                if (hasFocus) {
                    Log.i(TAG, "index:" + index);
                    Log.i(TAG, "voucherLinePostListsize:" + voucherLinePostList.size());
                    if (index == voucherLinePostList.size() - 1) {
                        addItemView(-1, null);
                    }
                } else {
                    if (index == 0) {
                        for (int i = 1; i < voucherLinePostList.size(); i++) {
                            EditText etDescription = (EditText) llAdd.getChildAt(i).findViewById(R.id.et_item_voucher_description);
                            if (etDescription.getText().toString().length() == 0) {
                                etDescription.setText(description);
                            }
                        }
                    }
                }

            }
        });
        LinearLayout llAsub = (LinearLayout) itemView.findViewById(R.id.ll_item_voucher_asub);
        // Records the row in currentIndex before opening SelectAsubActivity; asubSelected applies
        // the result to that row.
        llAsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = locateTag(itemView);//得到正确的索引
                if (currentIndex == voucherLinePostList.size() - 1) {
                    addItemView(-1, null);
                }
                Intent intent = new Intent(VTEditActivity.this, SelectAsubActivity.class);
                startActivityForResult(intent, SELECT_ASUB);
            }
        });
        llFc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = locateTag(itemView);//得到正确的索引

                // Offers only the currencies linked to the row's subject (VS_ID), in asubFcList
                // order, and only those present in fcList.
                int asid = voucherLinePostList.get(currentIndex).getVS_ID();
                final List<FcItem> localFclist = new ArrayList<>();
                for (int i = 0; i < asubFcList.size(); i++) {
                    if (asid == asubFcList.get(i).getAsubId()) {

                        for (int j = 0; j < fcList.size(); j++) {
                            if (asubFcList.get(i).getFcid() == fcList.get(j).getId()) {
                                localFclist.add(fcList.get(j));
                                break;
                            }
                        }
                    }
                }
                final TextView tvFcCode = (TextView) llAdd.getChildAt(currentIndex).findViewById(R.id.tv_item_voucher_fccode);
                showPopupWindow(v, false, "选择外币");//显示外币的弹窗
                // The current code is passed so the adapter can compare each entry with the
                // current selection.
                PopFcListAdapter mPopFcListAdapter = new PopFcListAdapter(VTEditActivity.this, localFclist, tvFcCode.getText().toString());
                lvPopup.setAdapter(mPopFcListAdapter);
                lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        View viewGet = llAdd.getChildAt(currentIndex);
                        VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                        TextView tvFcCode = (TextView) viewGet.findViewById(R.id.tv_item_voucher_fccode);
                        EditText etFcRate = (EditText) viewGet.findViewById(R.id.et_item_voucher_fcrate);

                        // Applies the chosen currency's code, default rate and id, with the rate
                        // locked for id 1 as elsewhere.
                        tvFcCode.setText(localFclist.get(position).getCode());
                        etFcRate.setText(roundStr2(localFclist.get(position).getRate(), 5));
                        int fcid = localFclist.get(position).getId();
                        voucherLinePost.setFC_ID(fcid);
                        if (fcid == 1) {
                            etFcRate.setEnabled(false);
                        } else {
                            etFcRate.setEnabled(true);
                        }


                        // Recomputes money as round(foreign amount × rate, 2) and writes it only
                        // when it differs. For example, amount 100 at rate 6.5 gives 650.00. An
                        // empty amount field gives 0.
                        String fcAmountStr = etFcAmount.getText().toString().trim();
                        double fcRate = getDoubleforEditText(etFcRate);
                        // Reads back the rate just written, so the post holds the five-decimal
                        // value shown in the field.
                        voucherLinePost.setFC_RATE(fcRate);
                        double moneyDou = getDoubleforEditText(etMoney);
                        double money1 = 0;
                        if (isNumberString(fcAmountStr)) {
                            money1 = Double.parseDouble(fcAmountStr);
                            money1 = round(money1 * fcRate, 2);
                        }
                        Log.i("ffffffffffffffff", "etFcRate:" + new BigDecimal(money1).toString());
                        if (money1 != round(moneyDou, 2)) {
                            etMoney.setText(roundStr(money1, 2));
                        }
                        popupWindow.dismiss();

                    }
                });
            }
        });


        // Clicking a dimension slot calls findViewTV, which records the slot position and content
        // view, and passes the slot's type label to SelectAAActivity.
        List<LinearLayout> llAaList = findViewLLList(itemView);
        for (int i = 0; i < llAaList.size(); i++) {
            llAaList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentIndex = locateTag(itemView);//得到正确的索引
                    View viewGet = llAdd.getChildAt(currentIndex);
                    TextView tvAA = findViewTV(viewGet, v.getId());
                    Intent intent = new Intent(VTEditActivity.this, SelectAAActivity.class);
                    intent.putExtra("aaTypeName", tvAA.getText().toString());
                    startActivityForResult(intent, SELECT_AA);
                }
            });
        }
        ImageButton ibtnItemMore = (ImageButton) itemView.findViewById(R.id.ibtn_item_more);
        // The more-menu acts on currentIndex2, the row whose button was pressed.
        ibtnItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentIndex2 = locateTag(itemView);//得到正确的索引
                Log.i(TAG, "位置：" + currentIndex2);
                showPopupMenu(v);
            }
        });
        final EditText etQuantityRef = etQuantity;
        final EditText etFcRateRef = etFcRate;
        final EditText etPriceRef = etPrice;
        // The quantity watcher allows four decimals. It rejects a quantity, quantity × price, or
        // for foreign rows also quantity × price × rate, outside the bounds, restoring the
        // previous text.
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentIndex = locateTag(itemView);//得到正确的索引
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                String quantityStr = s.toString();
                // changeText already rewrote the field, and that rewrite re-runs this watcher on
                // the corrected text, so this pass stops.
                if (changeText(quantityStr, etQuantityRef, 5)) return;
                double quantity = 0d;
                if (isNumberString(quantityStr)) {
                    quantity = Double.parseDouble(quantityStr);
                }
                if (quantity >= MAX_NUM || quantity <= MIN_NUM) {
                    etQuantityRef.setText(beforeStr);
                    etQuantityRef.setSelection(etQuantityRef.length());
                    return;
                }
                double price = getDoubleforEditText(etPriceRef);
                double amount = 0d;
                if (voucherLinePost.getFOREIGNCURRENCY() == 1) {
                    double fcRate = getDoubleforEditText(etFcRateRef);
                    // For example, quantity 200000 at price 10000 gives 2e9, which is at least
                    // MAX_NUM, so the new quantity is refused.
                    amount = quantity * price;
                    if (amount >= MAX_NUM || amount <= MIN_NUM || amount * fcRate >= MAX_NUM || amount * fcRate <= MIN_NUM) {
                        etQuantityRef.setText(beforeStr);
                        etQuantityRef.setSelection(etQuantityRef.length());
                        return;
                    }

                } else {
                    amount = quantity * price;
                    if (amount >= MAX_NUM || amount <= MIN_NUM) {
                        etQuantityRef.setText(beforeStr);
                        etQuantityRef.setSelection(etQuantityRef.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses currentIndex set in onTextChanged, and stores the field value at four
                // decimals.
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                double quantity = getDoubleforEditText(etQuantityRef);
                voucherLinePost.setQUANTITY(round(quantity,4));
            }
        });

         // On leaving quantity, a non-zero price makes the amount round(quantity × price, 2);
         // otherwise the current amount stays. Foreign rows write it to the foreign amount and set
         // money to amount × rate, so quantity 3, price 2.5 and rate 6.5 give 7.5 and 48.75. Other
         // rows write it to money.
         etQuantity.setOnFocusChangeListener(
             new View.OnFocusChangeListener() {
                 @Override
                 public void onFocusChange(View v, boolean hasFocus) {
                     if(!hasFocus)
                     {
                         currentIndex = locateTag(itemView);//得到正确的索引
                         VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                         double quantity = getDoubleforEditText(etQuantity);
                         String etPriceStr = etPrice.getText().toString().trim();
                         double price = voucherLinePost.getFOREIGNCURRENCY() == 1 ? getDoubleforEditText(etFcAmount) : getDoubleforEditText(etMoney);
                         if (isNumberString(etPriceStr) && Double.parseDouble(etPriceStr) != 0) {
                             double amount = quantity * Double.parseDouble(etPriceStr);
                             price = round(amount,2);
                         }
                         Log.i("ffffffffffffffff", "etQuantity:" + price);
                         if (voucherLinePost.getFOREIGNCURRENCY() == 1) {
                             String fcRateStr = etFcRate.getText().toString().trim();
                             double fcAmount = getDoubleforEditText(etFcAmount);
                             if (price != fcAmount) {
                                 etFcAmount.setText(roundStr2(price, 2));
                                 double money = 0d;
                                 if (isNumberString(fcRateStr)) {
                                     money = price * Double.parseDouble(fcRateStr);
                                     money = round(money,2);
                                 }
                                 etMoney.setText(roundStr(money, 2));
                             }

                         } else {
                             double money = getDoubleforEditText(etMoney);
                             if (price != money) {
                                 etMoney.setText(roundStr(price, 2));
                             }
                         }
                         // Reformats to at most four decimals without trailing zeros, so 3.0000
                         // shows as 3.
                         etQuantity.setText(roundStr2(quantity,4));
                     }
                 }
             });
        // The price watcher allows four decimals. With quantity 0 and a non-zero amount it checks
        // the implied quantity amount / price; with a quantity it checks the product, and for
        // foreign rows also product × rate.
        etPrice.addTextChangedListener(new TextWatcher() {
                                           @Override
                                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                               beforeStr = s.toString();
                                           }

                                           @Override
                                           public void onTextChanged(CharSequence s, int start, int before, int count) {
                                               currentIndex = locateTag(itemView);//得到正确的索引
                                               VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                                               String priceStr = s.toString();
                                               if (changeText(priceStr, etPriceRef, 5))
                                                   return;
                                               double price = 0d;
                                               if (isNumberString(priceStr)) {
                                                   price = Double.parseDouble(priceStr);
                                               }
                                               if (price >= MAX_NUM || price <= MIN_NUM) {
                                                   etPriceRef.setText(beforeStr);
                                                   etPriceRef.setSelection(etPriceRef.length());
                                                   return;
                                               }
                                               double quantity = getDoubleforEditText(etQuantityRef);
                                               if (voucherLinePost.getFOREIGNCURRENCY() == 1) {
                                                   double fcAmount = getDoubleforEditText(etFcAmount);
                                                   double fcRate = getDoubleforEditText(etFcRateRef);
                                                   if (quantity == 0 && fcAmount != 0 && price != 0) {
                                                       if (fcAmount / price >= MAX_NUM || fcAmount / price <= MIN_NUM) {
                                                           etPriceRef.setText(beforeStr);
                                                           etPriceRef.setSelection(etPriceRef.length());
                                                           return;
                                                       }
                                                   } else {
                                                       if (quantity != 0) {

                                                           if (quantity * price >= MAX_NUM || quantity * price <= MIN_NUM || quantity * price * fcRate >= MAX_NUM || quantity * price * fcRate <= MIN_NUM) {
                                                               etPriceRef.setText(beforeStr);
                                                               etPriceRef.setSelection(etPriceRef.length());
                                                               return;
                                                           }
                                                       }
                                                   }
                                               } else {
                                                   double money = getDoubleforEditText(etMoney);
                                                   // For example, money 200000 at price 0.0001 implies
                                                   // a quantity of 2e9, so the price is refused.
                                                   if (quantity == 0 && money != 0 && price != 0) {
                                                       if (money / price >= MAX_NUM || money / price <= MIN_NUM) {
                                                           etPriceRef.setText(beforeStr);
                                                           etPriceRef.setSelection(etPriceRef.length());
                                                           return;
                                                       }
                                                   } else {
                                                       if (quantity != 0) {
                                                           if (quantity * price >= MAX_NUM || quantity * price <= MIN_NUM) {
                                                               etPriceRef.setText(beforeStr);
                                                               etPriceRef.setSelection(etPriceRef.length());
                                                               return;
                                                           }
                                                       }
                                                   }

                                               }


                                           }

                                           @Override
                                           public void afterTextChanged(Editable s) {
                                               // Stores the price at four decimals on the row found
                                               // by onTextChanged.
                                               VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                                               double price = getDoubleforEditText(etPriceRef);
                                               voucherLinePost.setPRICE(round(price,4));
                                           }
                                       }

        );
         final EditText priceEdit = etPrice;
         // On leaving price, with quantity 0 and a non-zero price and amount, the quantity is
         // derived: money 100 at price 8 gives 12.5. Otherwise round(quantity × price, 2) replaces
         // a different amount, and foreign rows also recompute money from the rate.
         etPrice.setOnFocusChangeListener(
                 new View.OnFocusChangeListener() {
                     @Override
                     public void onFocusChange(View v, boolean hasFocus) {
                         if(!hasFocus)
                         {
                             currentIndex = locateTag(itemView);//得到正确的索引
                             VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                             double price = getDoubleforEditText(priceEdit);
                             double quantity = getDoubleforEditText(etQuantity);
                             double money1 = round(quantity * price,2);
                             Log.i("ffffffffffffffff", "etPrice:" + money1);
                             if (voucherLinePost.getFOREIGNCURRENCY() == 1) {
                                 String fcRateStr = etFcRate.getText().toString().trim();
                                 double fcAmount = getDoubleforEditText(etFcAmount);
                                 if (quantity == 0 && price != 0 && fcAmount != 0) {
                                     etQuantity.setText(roundStr2(fcAmount / price, 4));
                                 } else {


                                     if (money1 != fcAmount) {
                                         etFcAmount.setText(roundStr2(money1, 2));
                                         double money=0d;
                                         if (isNumberString(fcRateStr)) {
                                             money = money1 * Double.parseDouble(fcRateStr);
                                             money = round(money,2);
                                         }
                                         etMoney.setText(roundStr(money, 2));
                                     }
                                 }

                             } else {
                                 double money = getDoubleforEditText(etMoney);
                                 if (quantity == 0 && price != 0 && money != 0) {
                                     etQuantity.setText(roundStr2(money / price, 4));
                                 } else {

                                     if (money1 != money) {
                                         etMoney.setText(roundStr(money1, 2));
                                     }
                                 }
                             }
                             // Reformats the price to at most four decimals without trailing
                             // zeros.
                             priceEdit.setText(roundStr2(price,4));
                         }
                     }
                 });
        // The foreign-amount watcher allows two decimals. It rejects an amount or amount × rate
        // out of bounds; with quantity accounting it also rejects an implied quantity or implied
        // price out of bounds.
        etFcAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentIndex = locateTag(itemView);//得到正确的索引
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                String fcAmountStr = s.toString();
                if (changeText(fcAmountStr, etFcAmount, 3)) return;
                double fcAmount = 0d;
                if (isNumberString(fcAmountStr)) {
                    fcAmount = Double.parseDouble(fcAmountStr);
                }
                if (fcAmount >= MAX_NUM || fcAmount <= MIN_NUM) {
                    etFcAmount.setText(beforeStr);
                    etFcAmount.setSelection(etFcAmount.length());
                    return;
                }
                double fcRate = getDoubleforEditText(etFcRate);
                if (fcAmount * fcRate >= MAX_NUM || fcAmount * fcRate <= MIN_NUM) {
                    etFcAmount.setText(beforeStr);
                    etFcAmount.setSelection(etFcAmount.length());
                    return;
                }
                if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                    double quantity = getDoubleforEditText(etQuantity);
                    double price = getDoubleforEditText(priceEdit);
                    if (quantity == 0 && price != 0) {
                        if (fcAmount / price >= MAX_NUM || fcAmount / price <= MIN_NUM) {
                            etFcAmount.setText(beforeStr);
                            etFcAmount.setSelection(etFcAmount.length());
                            return;
                        }
                    } else if (quantity != 0) {
                        if (fcAmount / quantity >= MAX_NUM || fcAmount / quantity <= MIN_NUM) {
                            etFcAmount.setText(beforeStr);
                            etFcAmount.setSelection(etFcAmount.length());
                            return;
                        }
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                double fcAmount = getDoubleforEditText(etFcAmount);
                voucherLinePost.setFC_AMOUNT(round(fcAmount,2));
            }
        });
        final EditText moneyEdit = etMoney;
        // On leaving the foreign amount, money becomes round(rate × amount, 2), e.g. 100 at 6.5
        // gives 650.00. With quantity accounting, quantity 0 derives quantity = amount / price,
        // and a set quantity derives price = amount / quantity.
        etFcAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                {
                    currentIndex = locateTag(itemView);//得到正确的索引
                    VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                    double fcAmount = getDoubleforEditText(etFcAmount);
                    String fcRate = etFcRate.getText().toString().trim();
                    double money1 = 0d;
                    if (isNumberString(fcRate)) {
                        money1 = Double.parseDouble(fcRate) * fcAmount;
                        money1 = round(money1,2);
                    }
                    Log.i("ffffffffffffffff", "etFcAmount:" + money1);
                    double money = round(getDoubleforEditText(moneyEdit),2);
                    if (money1 != money) {
                        moneyEdit.setText(roundStr(money1, 2));
                    }
                    if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                        //获取数量
                        double quantity = getDoubleforEditText(etQuantity);
                        //获取单价
                        double price = getDoubleforEditText(priceEdit);
                        if (quantity == 0 && price != 0 && fcAmount != 0) {
                            etQuantity.setText(roundStr2(fcAmount / price, 4));
                        } else if (quantity != 0) {
                            double newPrice = round(fcAmount / quantity,4);
                            if (newPrice != round(price,4)) {
                                // Written only when the four-decimal result differs, e.g. amount
                                // 100 over quantity 4 gives 25.
                                priceEdit.setText(roundStr2(newPrice, 4));
                            }
                        }
                    }
                    etFcAmount.setText(roundStr2(fcAmount,2));

                }
            }
        });
        // The rate watcher allows five decimals and rejects a rate, or rate × foreign amount, out
        // of bounds. It locates the row only in afterTextChanged.
        etFcRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String fcRateStr = s.toString();
                if (changeText(fcRateStr, etFcRate, 6)) return;
                double fcRate = 0d;
                if (isNumberString(fcRateStr)) {
                    fcRate = Double.parseDouble(fcRateStr);
                }
                if (fcRate >= MAX_NUM || fcRate <= MIN_NUM) {
                    etFcRate.setText(beforeStr);
                    etFcRate.setSelection(etFcRate.length());
                    return;
                }
                double fcAmount = getDoubleforEditText(etFcAmount);
                if (fcAmount * fcRate >= MAX_NUM || fcAmount * fcRate <= MIN_NUM) {
                    etFcRate.setText(beforeStr);
                    etFcRate.setSelection(etFcRate.length());
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = locateTag(itemView);//得到正确的索引
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                double fcrate = getDoubleforEditText(etFcRate);
                voucherLinePost.setFC_RATE(round(fcrate,5));
            }
        });
        // On leaving the rate, money becomes round(rate × foreign amount, 2) when the amount field
        // is not empty, and the rate is reformatted to at most five decimals.
        etFcRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                {
                    currentIndex = locateTag(itemView);//得到正确的索引
                    String fcAmountStr = etFcAmount.getText().toString().trim();
                    double fcRate = getDoubleforEditText(etFcRate);
                    double money = getDoubleforEditText(moneyEdit);
                    double money1 = 0d;
                    if (isNumberString(fcAmountStr)) {
                        money1 = fcRate * Double.parseDouble(fcAmountStr);
                        money1 = round(money1,2);
                    }

                    Log.i("ffffffffffffffff", "etFcRate:" + money1);
                    if (money1 != round(money,2)) {
                        moneyEdit.setText(roundStr(money1, 2));
                    }
                    etFcRate.setText(roundStr2(fcRate, 5));
                }
            }
        });
        // The money watcher keeps two decimals and colours negatives. It rejects values whose
        // derived foreign amount, quantity or price would be out of bounds. It shows grouping
        // separators while typing, and in afterTextChanged updates the side's total.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int selectionStart = etMoney.getSelectionStart();
                int selectionEnd = etMoney.getSelectionEnd();
                String mon = s.toString();
                // If the field still has a selection while its text changes, as after selectAll on
                // focus, the selected range is cut from the new text and the cursor moves to the
                // end.
                if (selectionStart != selectionEnd) {
                    String substring = "";
                    String substring2 = "";
                    if (selectionStart > 0) {
                        substring = mon.substring(0, selectionStart);
                    }
                    if (selectionEnd < mon.length()) {
                        substring2 = mon.substring(selectionEnd);
                    }
                    etMoney.setText(substring + substring2);
                    etMoney.setSelection(etMoney.length());
                    return;
                }
                currentIndex = locateTag(itemView);//得到正确的索引
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                if (changeText(mon, etMoney, 3))
                    return;
                if (mon.contains("-")) {
                    etMoney.setTextColor(Color.rgb(255, 38, 64));
                } else {
                    etMoney.setTextColor(Color.rgb(13, 13, 13));
                }
                double money = 0d;
                if (isNumberString(mon)) {
                    // Commas are removed because the field shows grouping separators, so 1,234.5
                    // parses as 1234.5.
                    money = Double.parseDouble(mon.replaceAll(",", ""));
                }
                if (money >= MAX_NUM || money <= MIN_NUM) {
                    etMoney.setText(beforeStr);
                    etMoney.setSelection(etMoney.length());
                    return;
                }

                if (voucherLinePost.getFOREIGNCURRENCY() == 1) {
                    double fcAmount = getDoubleforEditText(etFcAmount);
                    double fcRate = getDoubleforEditText(etFcRate);
                    if (fcAmount == 0 && fcRate != 0) {
                        // With no foreign amount yet, the amount implied by money / rate, and the
                        // quantity or price implied from it, must stay in bounds.
                        if (money / fcRate >= MAX_NUM || money / fcRate <= MIN_NUM) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                        if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                            double quantity = getDoubleforEditText(etQuantity);
                            double price = getDoubleforEditText(priceEdit);
                            if (quantity == 0 && price != 0) {
                                if (money / fcRate / price >= MAX_NUM || money / fcRate / price <= MIN_NUM) {
                                    etMoney.setText(beforeStr);
                                    etMoney.setSelection(etMoney.length());
                                    return;
                                }
                            } else if (quantity != 0) {
                                if (money / fcRate / quantity >= MAX_NUM || money / fcRate / quantity <= MIN_NUM) {
                                    etMoney.setText(beforeStr);
                                    etMoney.setSelection(etMoney.length());
                                    return;
                                }
                            }
                        }
                    } else if (fcAmount != 0) {
                        if (money / fcAmount >= MAX_NUM || money / fcAmount <= MIN_NUM) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    }
                } else {
                    if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                        double quantity = getDoubleforEditText(etQuantity);
                        double price = getDoubleforEditText(priceEdit);
                        if (quantity == 0 && price != 0) {
                            if (money / price >= MAX_NUM || money / price <= MIN_NUM) {
                                etMoney.setText(beforeStr);
                                etMoney.setSelection(etMoney.length());
                                return;
                            }
                        } else if (quantity != 0) {
                            if (money / quantity >= MAX_NUM || money / quantity <= MIN_NUM) {
                                etMoney.setText(beforeStr);
                                etMoney.setSelection(etMoney.length());
                                return;
                            }
                        }
                    }
                }
                Log.i("fffffffffffffff", "mon1::" + mon);
                if (money != 0) {
                    // Trailing ".", ".0" or ".00" is removed before comparing with the formatted
                    // number, so a user still typing decimals is not overwritten. For example, 12.
                    // compares as 12 and stays as typed.
                    if (mon.indexOf(".") == mon.length() - 1) {
                        mon = mon.replace(".", "");
                    }
                    if (mon.indexOf(".0") == mon.length() - 2) {
                        mon = mon.replace(".0", "");
                    }
                    if (mon.indexOf(".00") == mon.length() - 3) {
                        mon = mon.replace(".00", "");
                    }
                    Log.i("fffffffffffffff", "mon2:" + mon);
                    Log.i("fffffffffffffff", "mon3:" + money);
                    // When the typed text differs from the locale's formatted number, it is
                    // replaced. In a locale that groups with commas, typing 12345 becomes 12,345
                    // with the cursor at the end.
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    String format = numberFormat.format(money);
                    Log.i("fffffffffffffff", "mon4:" + format);
                    if (!format.equals(mon)) {
                        etMoney.setText(numberFormat.format(money));
                        etMoney.setSelection(etMoney.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the amount to DEBIT when the switch is checked and to CREDIT otherwise,
                // then re-sums only that side from every post.
                VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                double money = getDoubleforEditText(etMoney);
                boolean checked = swMoney.isChecked();
                double total = 0d;
                if (checked) {
                    voucherLinePost.setDEBIT(round(money,2));
                    for (VoucherLinePost vl : voucherLinePostList) {
                        total += vl.getDEBIT();
                    }
                    Log.i("=============", "金额输入:" + total);
                    setVoucherDebtor(total);
                } else {
                    voucherLinePost.setCREDIT(round(money,2));
                    for (VoucherLinePost vl : voucherLinePostList) {
                        total += vl.getCREDIT();
                    }
                    setVoucherCredit(total);
                }
                Log.i("ffffffffffffffff", "total:" + total);

            }
        });
        // Gaining focus clears a zero amount or shows the grouped number fully selected; selectAll
        // is posted so it runs after setText has placed the cursor. Losing focus derives the
        // dependent fields, then formats the money.
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                currentIndex = locateTag(itemView);//得到正确的索引
                if (hasFocus) {
                    double money1 = getDoubleforEditText(etMoney);

                    if (money1 == 0) {
                        etMoney.setText("");
                    } else {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        etMoney.setText(numberFormat.format(money1));
                        etMoney.post(new Runnable() {
                            @Override
                            public void run() {
                                etMoney.selectAll();
                            }
                        });
                    }
                } else {
                    VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
                    double money = getDoubleforEditText(etMoney);
                    Log.i("ffffffffffffffff", "tv_money:" + money);
                    if (voucherLinePost.getFOREIGNCURRENCY() == 1) {
                        double fcAmount = getDoubleforEditText(etFcAmount);
                        double fcRate = getDoubleforEditText(etFcRate);
                        // If the foreign amount is empty while rate and money are set, or the
                        // currency id is 1, the foreign amount becomes money / rate, e.g. 650 at
                        // 6.5 gives 100.00. That result then drives the quantity or price as for
                        // the foreign-amount field.
                        if ((fcAmount == 0 && fcRate != 0 && money != 0) || voucherLinePost.getFC_ID() == 1) {
                            double fcAmountRate = round(money / fcRate,2);
                            etFcAmount.setText(roundStr2(fcAmountRate, 2));

                            if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                                double quantity = getDoubleforEditText(etQuantity);
                                double price = getDoubleforEditText(priceEdit);
                                if (quantity == 0 && price != 0 && fcAmountRate != 0) {
                                    etQuantity.setText(roundStr2(fcAmountRate / price, 4));
                                } else if (quantity != 0) {
                                    double newPrice = round(fcAmountRate / quantity,4);
                                    if (newPrice != round(price,4)) {
                                        priceEdit.setText(roundStr2(newPrice, 4));
                                    }
                                }

                            }
                        } else if (fcAmount != 0) {
                            // With a foreign amount, the rate is derived instead: 650 over 100
                            // gives 6.5, written only if it differs at five decimals.
                            double fcRaterate = round(money / fcAmount,5);
                            Log.i("ffffffffffffffff", "tv_money1:" + fcRaterate);
                            if (fcRaterate != round(fcRate,5)) {
                                etFcRate.setText(roundStr2(fcRaterate, 5));
                            }

                        }
                    } else {
                        if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                            double quantity = getDoubleforEditText(etQuantity);
                            double price = getDoubleforEditText(priceEdit);
                            // Without foreign currency, quantity 0 derives quantity = money /
                            // price (100 over 8 gives 12.5), and a set quantity derives price =
                            // money / quantity.
                            if (quantity == 0 && price != 0 && money != 0) {
                                double money11 = round(money / price,4);
                                etQuantity.setText(money11 + "");
                            } else if (quantity != 0) {
                                double newPrice = round(money / quantity,4);
                                Log.i("ffffffffffffffff", "tv_money2:" + newPrice);
                                if (newPrice != round(price,4)) {
                                    priceEdit.setText(roundStr2(newPrice, 4));
                                }
                            }
                        }
                    }
                    // Final display always has grouping and two decimals, e.g. 1234.5 shows as
                    // 1,234.50.
                    etMoney.setText(qianweifenge(round(money,2)));
                }

            }
        });
        // Incremented last, after the tag has been given to both the view and the post, so the
        // next row gets a new value.
        vLineTag++;

    }

    /**
     * @param vLineTag 删除行的索引
     */
    private void deleteItemView(int vLineTag) {
        // The argument is a position, not a row tag. At least one row always remains; the view and
        // post at that position are removed together and both totals are rebuilt.
        if (voucherLinePostList.size() < 2) return;
        View deletView = llAdd.getChildAt(vLineTag);
        llAdd.removeView(deletView);
        voucherLinePostList.remove(vLineTag);
        double debtor = 0d;
        double credit = 0d;
        for (VoucherLinePost vl : voucherLinePostList) {
            debtor += vl.getDEBIT();
            credit += vl.getCREDIT();
        }
        Log.i("=============", "删除凭证项:" + debtor);
        setVoucherDebtor(debtor);
        setVoucherCredit(credit);
    }


    /**
     * 显示popup选择数据
     *
     * @param v
     * @param isRed 为true时弹窗高度为屏幕的60%
     */
    private void showPopupWindow(View v, boolean isRed, String title) {
        // Closes both keyboards and clears focus first, which also fires the focused field's
        // focus-loss handler. A new popup is built each call and the window is dimmed to 0.8 until
        // dismissal; with isRed the height is 60% of the screen, e.g. 1152 of 1920 pixels.
        hideKeyboardInput(v);
        View view = LayoutInflater.from(this).inflate(R.layout.popuplayout_pub, null);
        //创建PopupWindow对象
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.8f);
        popupWindow.setTouchable(true);
        if (isRed) {

            int screenHeight = getResources().getDisplayMetrics().heightPixels; // 获取屏幕高度
            popupWindow.setHeight(Math.round(screenHeight * 0.6f));
        }

        TextView tvPopTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        tvPopTitle.setText(title);
        ImageView ivPopClose = (ImageView) view.findViewById(R.id.iv_pop_close);
        ivPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        lvPopup = (ListView) view.findViewById(R.id.lv_popup);
        // Returns false so touches continue to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //在底部显示
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popupWindow消失时，恢复前台页面设置为不透明
                setBackgroundAlpha(1f); //0.0-1.0
            }
        });
    }

    /**
     * 显示popup选择操作
     *
     * @param v
     */
    private void showPopupMenu(View v) {
        // Insert adds a blank row before the menu's row, copying the first row's description;
        // delete removes the menu's row through deleteItemView.
        hideKeyboardInput(v);
        View view = LayoutInflater.from(this).inflate(R.layout.popupmenu_vline, null);
        //创建PopupWindow对象
        popupMenu = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        setBackgroundAlpha(0.8f);
        popupMenu.setTouchable(true);
        TextView tvInsert = (TextView) view.findViewById(R.id.tv_menu_insertvline);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_menu_deletvline);

        tvInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-negative index inserts at that position, so the menu's own row moves down
                // by one.
                addItemView(currentIndex2, null);
                popupMenu.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "位置1：" + currentIndex2);
                deleteItemView(currentIndex2);
                popupMenu.dismiss();
            }
        });
        popupMenu.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupMenu.setBackgroundDrawable(new BitmapDrawable());
        //显示在某个控件的下面
        popupMenu.showAsDropDown(v);
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 当popupWindow消失时，恢复前台页面设置为不透明
                setBackgroundAlpha(1f); //0.0-1.0
            }
        });
    }

    private void hideKeyboardInput(View view) {
        // Hides the custom keyboard, its panel and the system keyboard, then clears focus so
        // pending focus-loss recomputations run.
        keyboardUtil.hideKeyboard();
        llPriceSelect.setVisibility(View.GONE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制关闭键盘
        View focusView = getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the whole window's alpha; the popups call it with 0.8 on show and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //切换按钮调换
    private void switchDebitAndCredit() {
        //获取到当前的凭证行
        VoucherSwitchView vSwitch = (VoucherSwitchView) llAdd.getChildAt(currentIndex)
                .findViewById(R.id.sw_item_voucher_money);
        //动画定时器，执行切换动画
        keyboardUtil.switchVoucher(!vSwitch.isChecked());
        //切换
        vSwitch.toggle();
    }

    /**
     * 通过视图找到凭证行的位置，找不到时返回集合的大小
     *
     * @param view
     * @return
     */
    private int locateTag(View view) {
        // Linear search for the post whose vLineTag equals the view's tag. For example, with tags
        // [0, 3, 1] after an insert, tag 3 gives index 1. When nothing matches it returns the list
        // size.
        int index;
        for (index = 0; index < voucherLinePostList.size(); index++) {
            if (voucherLinePostList.get(index).getvLineTag() == (int) view.getTag()) {
                break;
            }
        }
        return index;
    }

    /**
     * 设置输入一个新的字符串
     *
     * @param str
     * @param et         EditText
     * @param precession
     * @return
     */
    private boolean changeText(String str, EditText et, int precession) {
        // Normalises typed numbers and returns true when it rewrote the field, relying on that
        // rewrite to re-run the caller's watcher. A leading "." is cleared and "-." becomes "-".
        // Leading zeros before another digit are dropped ("05" to "5", "-05" to "-5"), while "0.5"
        // stays.
        if (str.contains(".")) {
            int index = str.indexOf(".");
            if (index == 0) {
                et.setText("");
                return true;
            }
            if (str.contains("-")) {
                if (index == 1) {
                    et.setText("-");
                    et.setSelection(et.length());
                    return true;
                }
            }
            // Allows precession − 1 decimals: with 3, "12.345" has index 2 and length 6, 6 − 2 = 4
            // > 3, so it is cut to "12.34".
            if (str.length() - index > precession) {
                et.setText(str.substring(0, index + precession));
                et.setSelection(et.length());
                return true;
            }
        }
        if (str.contains("-")) {
            // A lone "-0" is only two characters, so it is left as typed.
            if (str.length() > 2) {
                if ("0".equals(str.substring(1, 2))) {
                    if (str.contains(".")) {
                        return false;
                    } else {
                        et.setText("-" + str.substring(2));
                        et.setSelection(et.length());
                        return true;
                    }
                }
            }
        } else {
            if (str.length() > 1) {
                if ("0".equals(str.substring(0, 1))) {
                    if (str.contains(".")) {
                        return false;
                    } else {
                        et.setText(str.substring(1));
                        et.setSelection(et.length());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param value 借方合计金额
     */
    private void setVoucherDebtor(double value) {
        // Rounds to two decimals and formats with grouping. Strings longer than ten characters use
        // 11sp, so "1,234,567.00" (12 characters) shrinks and "12,345.00" stays at 15sp.
        String str = qianweifenge(round(value,2));
        tvDebtor.setText(str);
        if (str.length() > 10) {
            tvDebtor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvDebtor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    private void setVoucherCredit(double value) {
        // Same formatting and size rule as setVoucherDebtor, applied to the credit total.
        String str = qianweifenge(round(value,2));
        tvCredit.setText(str);
        if (str.length() > 10) {
            tvCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    /**
     * 金额添加千位符
     *
     * @param money
     * @return
     */
    public static String qianweifenge(double money) {
        // Always two decimals with grouping, e.g. 0.5 gives 0.50 and 1234567.89 gives
        // 1,234,567.89.
        DecimalFormat dcmFmt = new DecimalFormat("#,##0.00");
        return dcmFmt.format(money);
    }

    /**
     * 四舍五入保留小数
     * @param value 值
     * @param precession 精度
     * @return
     */
    public static double round(double value, int precession) {
        // Mode 4 is BigDecimal.ROUND_HALF_UP applied to the exact binary value of the double. So
        // 2.675, stored just below 2.675, rounds to 2.67, while 2.5 to scale 0 gives 3.
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(precession, 4).doubleValue();
    }
    /**
     * 四舍五入保留小数
     * @param value 值
     * @param precession 精度
     * @return
     */
    public static String roundStr(double value, int precession) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // Keeps trailing zeros: 12.5 to scale 2 gives 12.50.
        return bigDecimal.setScale(precession, 4).toString();
    }
    /**
     * 四舍五入保留小数
     * @param value 值
     * @param precession 精度
     * @return
     */
    public static String roundStr2(double value, int precession) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // Drops trailing zeros and uses plain notation, so 3.0 to scale 4 gives 3 and 100 to scale
        // 2 gives 100, not 1E+2.
        return bigDecimal.setScale(precession, 4).stripTrailingZeros().toPlainString();
    }

    private double getDoubleforEditText(EditText et) {
        // Trimmed text without commas is parsed; empty text or a lone "-" gives 0, and any other
        // text parseDouble rejects throws.
        String s = et.getText().toString().trim();
        double v = 0d;
        if (isNumberString(s)) {
            v = Double.parseDouble(s.replaceAll(",", ""));
        } else {
            v = 0f;
        }
        return v;
    }

    private boolean isNumberString(String s) {
        // Checks only length, not digits: empty and "-" are false; "5", "-5" and "-." are true.
        if ((s.length() > 1) ||
                (s.length() == 1 && !"-".equals(s))) {
            return true;
        }
        return false;
    }

    private TextView findViewTV(View viewGet, int id) {
        TextView tvAA = null;
        // Maps the clicked slot container to positions 0 to 4 and records its content view. An
        // unknown id returns null and leaves both fields unchanged.
        switch (id) {
            case R.id.ll_item_voucher_aa1:
                currentAAPosition = 0;
                tvAA = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa1);
                currentAATv = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa1_content);
                break;
            case R.id.ll_item_voucher_aa2:
                currentAAPosition = 1;
                tvAA = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa2);
                currentAATv = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa2_content);
                break;
            case R.id.ll_item_voucher_aa3:
                currentAAPosition = 2;
                tvAA = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa3);
                currentAATv = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa3_content);
                break;
            case R.id.ll_item_voucher_aa4:
                currentAAPosition = 3;
                tvAA = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa4);
                currentAATv = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa4_content);
                break;
            case R.id.ll_item_voucher_aa5:
                currentAAPosition = 4;
                tvAA = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa5);
                currentAATv = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa5_content);
                break;
        }
        return tvAA;
    }


    /**
     * Delete and save first take focus so the field being edited loses focus, and its focus-loss
     * handler updates the row before deleteVt or saveVT reads the data.
     */
    @OnClick({R.id.tv_delete, R.id.tv_save, R.id.ibtn_back, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                tvDelete.setFocusableInTouchMode(true);
                tvDelete.setFocusable(true);
                tvDelete.requestFocus();
                deleteVt();
                break;
            case R.id.tv_save:
                tvSave.setFocusableInTouchMode(true);
                tvSave.setFocusable(true);
                tvSave.requestFocus();
                saveVT();
                break;
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ll_type:
                selectType(view);
                break;
        }
    }

    /**
     * A picked type name is shown and stored as position + 1.
     */
    private void selectType(View v) {
        showPopupWindow(v, false, "模板类型");//显示模板类型的弹窗
        PopSimpleListAdapter mPopVTTypeListAdapter = new PopSimpleListAdapter(VTEditActivity.this, vtTypeList, tvType.getText().toString().trim());
        lvPopup.setAdapter(mPopVTTypeListAdapter);
        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvType.setText(vtTypeList.get(position));
                vtPost.setVtType(position + 1);
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Checks the name and type, sets the edit mode, then collects lines. A line counts if it is
     * the first, has a subject, or has money text. A counted line needs a description that is not
     * empty or the text null, a subject, and every dimension chosen. Blank spare rows are skipped.
     */
    private void saveVT() {
        Log.i(TAG, "凭证行list："+  voucherLinePostList.toString());
        String nameStr = etName.getText().toString().trim();
        if (nameStr.length() == 0) {
            ToastUtils.toastCommon(this, "亲，请输入模板名称！");
            return;
        }
        vtPost.setVtName(nameStr);

        // A type id of 0 is treated as not chosen.
        if (vtPost.getVtType() == 0) {
            ToastUtils.toastCommon(this, "亲，请选择模板类型！");
            return;
        }
        if (edittype == 0) {
            vtPost.setEditType("NEWTEMPLATE");
        } else {
            vtPost.setEditType("EDITTEMPLATE");
            vtPost.setVtId(vtItem.getVT_ID());
        }
        //筛选有效的凭证行
        List<VoucherLinePost> list = new ArrayList<>();
        for (int i = 0; i < voucherLinePostList.size(); i++) {
            VoucherLinePost voucherLinePost = voucherLinePostList.get(i);
            EditText etMoney = (EditText) llAdd.getChildAt(i).findViewById(R.id.et_item_voucher_money);
            String moneyStr = etMoney.getText().toString();
            if (i == 0 || voucherLinePost.getVS_ID() != 0 || moneyStr.length() != 0) {
                if (voucherLinePost.getDESCRIPTION() == null || "".equals(voucherLinePost.getDESCRIPTION()) || "null".equals(voucherLinePost.getDESCRIPTION())) {
                    ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行摘要不能为空！");
                    return;
                }
                if (voucherLinePost.getVS_ID() == 0) {
                    ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行科目不能为空！");
                    return;
                }
                if (voucherLinePost.getASSISTINGACCOUNTING() == 1) {
                    List<AAItem> assList = voucherLinePost.getAssList();
                    String aaidStr = "";
                    // Joins dimension item ids with commas, e.g. 12 and 40 give "12,40"; any 0 id
                    // stops the save with a toast.
                    for (AAItem aaItem : assList) {
                        int aaeid = aaItem.getAAEID();
                        if (aaeid == 0) {
                            ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行辅助核算不能为空！");
                            return;
                        }
                        if (aaidStr.length() == 0) {
                            aaidStr = aaidStr + aaeid;
                        } else {
                            aaidStr = aaidStr + "," + aaeid;
                        }

                    }
                    voucherLinePost.setASSISTSETTING(aaidStr);
                }
                list.add(voucherLinePost);
            }
        }
        vtPost.setVoucherLines(list);
        Log.i(TAG, "凭证模板请求数据：" + vtPost.toString());
        type="保存";
        sendPost();
    }

    private void deleteVt() {
        // The edit type is set before the confirm dialog; saveVT always overwrites it, so a
        // cancelled delete does not change a later save.
        vtPost.setEditType("DELETE");
        CommonUtils.standardDialog(this, "确定要删除吗？", "确定", new CommonUtils.CallBackforOk() {
            @Override
            public void oktodo() {
                type="删除";
                sendPost();
            }
        });

    }

    //发送请求
    private void sendPost() {
        // Shows a non-cancellable progress dialog, posts vtPost as a JSON body without parsing the
        // reply, and keeps the request id for the callbacks.
        waitingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        waitingDialog.setTitleText(type+"中...");
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        vtTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.VoucherTemplateUrl).setDefineRequestBodyForJson(GsonUtil.GsonString(vtPost)).NotParse().requestData(TAG, null);
    }

    //请求数据成功回调
    @Override
    public void updateRespone(int vgid, Response response) {
        // Success needs both HTTP 200 and a result field equal to Success; then RESULT_OK is set
        // and the screen finishes. Unparseable JSON shows the failure toast, and the dialog is
        // dismissed on every path.
        super.updateRespone(vgid, response);
        if (vgid == vtTag) {
            try {
                JSONObject jsonObject = new JSONObject(response.get().toString());
                if (response.responseCode() == 200 && "Success".equals(jsonObject.optString("result"))) {
                    ToastUtils.toastCommon(this, type+"成功！");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtils.toastCommon(this, type+"失败！");
                }
                waitingDialog.dismiss();

            } catch (JSONException e) {
                e.printStackTrace();
                waitingDialog.dismiss();
                ToastUtils.toastCommon(this, type+"失败！");
            }
        }
    }

    //请求数据失败回调
    @Override
    public void upDateFailure(int vgid, Class aClass, JSONObject jsonObject, String s) {
        // Handles only this screen's request; it closes the progress dialog and reports failure.
        super.upDateFailure(vgid, aClass, jsonObject, s);
        if (vgid == vtTag) {
            waitingDialog.dismiss();
            ToastUtils.toastCommon(this, type+"失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode);
        Log.i(TAG, "resultCode:" + resultCode);
        // Cancelled or failed selections change nothing.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == SELECT_ASUB) {
            asubSelected();
        } else if (requestCode == SELECT_AA) {
            View viewGet = llAdd.getChildAt(currentIndex);
            int AAEID = data.getIntExtra("AAeidSelected", 0);
            // Stores the chosen item id in the assList slot that findViewTV recorded for the row
            // at currentIndex, then shows the returned name in that slot.
            voucherLinePostList.get(currentIndex).getAssList().get(currentAAPosition).setAAEID(AAEID);
            currentAATv.setText(data.getStringExtra("AASelected"));


        }
    }

    /**
     * Applies the subject stored as JSON under selectAsub in SharedPreferences to the row at
     * currentIndex. It sets the id and label, the quantity and currency parts, and blank dimension
     * placeholders.
     */
    private void asubSelected() {
        View viewGet = llAdd.getChildAt(currentIndex);
        VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);
        String asubStr = shared.getString("selectAsub", null);
        Gson gson = new Gson();
        Type type = new TypeToken<AsubItems>() {
        }.getType();
        AsubItems asub = gson.fromJson(asubStr, type);
        Log.i(TAG, "asubItems:" + asub);
        final int asid = asub.getAsubId();
        voucherLinePost.setVS_ID(asid);
        final TextView tvAsub = (TextView) viewGet.findViewById(R.id.tv_item_voucher_asub);
        tvAsub.setText(asub.getAsubCode() + " " + asub.getAsubName());
        LinearLayout llQa = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_qa);
        int quantityAccounting = asub.getQuantityaccounting();
        voucherLinePost.setQUANTITYACCOUNTING(quantityAccounting);
        if (quantityAccounting == 1) {
            llQa.setVisibility(View.VISIBLE);
        } else {
            llQa.setVisibility(View.GONE);
        }
        LinearLayout llFc = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_fc);
        int foreignCrurency = asub.getForeignCrurency();
        voucherLinePost.setFOREIGNCURRENCY(foreignCrurency);
        if (foreignCrurency == 1) {
            llFc.setVisibility(View.VISIBLE);
            TextView tvFcCode = (TextView) viewGet.findViewById(R.id.tv_item_voucher_fccode);
            EditText etFcRate = (EditText) viewGet.findViewById(R.id.et_item_voucher_fcrate);
            int defaultFcid = 0;
            Log.i(TAG, "asid:" + asid);
            // The first asubFcList entry for the subject wins, with its default rate. If the
            // subject has no linked currency, the row's currency id, code and rate are left as
            // they were.
            for (int i = 0; i < asubFcList.size(); i++) {
                if (asid == asubFcList.get(i).getAsubId()) {
                    defaultFcid = asubFcList.get(i).getFcid();
                    voucherLinePost.setFC_ID(defaultFcid);
                    if (defaultFcid == 1) {
                        etFcRate.setEnabled(false);
                    }else{
                        etFcRate.setEnabled(true);
                    }
                    Log.i(TAG, "fcid:" + defaultFcid);
                    for (int j = 0; j < fcList.size(); j++) {
                        if (defaultFcid == fcList.get(j).getId()) {
                            tvFcCode.setText(fcList.get(j).getCode());
                            etFcRate.setText(roundStr2(fcList.get(j).getRate(), 5));
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            llFc.setVisibility(View.GONE);
            voucherLinePost.setFC_ID(1);
        }
        List<LinearLayout> llAaList = findViewLLList(viewGet);
        List<TextView> tvAaList = findViewTVList(viewGet);
        List<TextView> tvAaContentList = findViewTVList1(viewGet);

        int assistingAccounting = asub.getAssistingAccounting();
        voucherLinePost.setASSISTINGACCOUNTING(assistingAccounting);

        final boolean b = assistingAccounting == 1;
        // Holds the same types as the placeholders, in the same order, so slot i's label matches
        // assList entry i.
        List<AATypeItem> localaaTypeList = new ArrayList<>();
        List<AAItem> localAalist = new ArrayList<>();
        if (b) {
            for (int i = 0; i < asubAAList.size(); i++) {
                if (asubAAList.get(i).getAsubId() == asid) {
                    for (int j = 0; j < aaTypeList.size(); j++) {
                        if (asubAAList.get(i).getAAType() == aaTypeList.get(j).getAATypeId()) {
                            localaaTypeList.add(aaTypeList.get(j));
                            AAItem aaItem = new AAItem();
                            aaItem.setAAType(aaTypeList.get(j).getAATypeId());
                            aaItem.setTypeName(aaTypeList.get(j).getAATypeName());
                            localAalist.add(aaItem);
                            break;
                        }
                    }
                }
            }
        }
        voucherLinePost.setAssList(localAalist);
        // Slot i is shown with an empty selection only if the subject has an i-th dimension type;
        // earlier choices in the row are cleared.
        for (int i = 0; i < llAaList.size(); i++) {
            if (b && localaaTypeList.size() > i) {
                llAaList.get(i).setVisibility(View.VISIBLE);

                tvAaList.get(i).setText(localaaTypeList.get(i).getAATypeName());
                tvAaContentList.get(i).setText("");
            } else {
                llAaList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type-label views for the five slots, in slot order.
     */
    private List<TextView> findViewTVList(View viewGet) {
        List<TextView> list = new ArrayList<>();
        TextView tvAa1 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa1);
        TextView tvAa2 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa2);
        TextView tvAa3 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa3);
        TextView tvAa4 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa4);
        TextView tvAa5 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa5);
        list.add(tvAa1);
        list.add(tvAa2);
        list.add(tvAa3);
        list.add(tvAa4);
        list.add(tvAa5);
        return list;
    }

    /**
     * Selected-item text views for the five slots, in the same order as findViewTVList.
     */
    private List<TextView> findViewTVList1(View viewGet) {
        List<TextView> list = new ArrayList<>();
        TextView tvAa1 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa1_content);
        TextView tvAa2 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa2_content);
        TextView tvAa3 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa3_content);
        TextView tvAa4 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa4_content);
        TextView tvAa5 = (TextView) viewGet.findViewById(R.id.tv_item_voucher_aa5_content);
        list.add(tvAa1);
        list.add(tvAa2);
        list.add(tvAa3);
        list.add(tvAa4);
        list.add(tvAa5);
        return list;
    }

    /**
     * Clickable containers for the five slots, in the same order, so index i in all three lists
     * refers to one slot.
     */
    private List<LinearLayout> findViewLLList(View viewGet) {
        List<LinearLayout> list = new ArrayList<>();
        LinearLayout ll_aa1 = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_aa1);
        LinearLayout ll_aa2 = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_aa2);
        LinearLayout ll_aa3 = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_aa3);
        LinearLayout ll_aa4 = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_aa4);
        LinearLayout ll_aa5 = (LinearLayout) viewGet.findViewById(R.id.ll_item_voucher_aa5);
        list.add(ll_aa1);
        list.add(ll_aa2);
        list.add(ll_aa3);
        list.add(ll_aa4);
        list.add(ll_aa5);
        return list;
    }

}
