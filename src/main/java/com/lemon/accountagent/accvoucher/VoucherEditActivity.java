/*
 * Edits an accounting voucher shown as a vertical stack of inflated entry rows, each mirrored by a
 * VoucherLinePost kept at the same index in voucherLinePostList. onCreate builds two blank rows
 * and requests the reference data; when that arrives as a VoucherDetail, vtSelected either copies
 * rows from a chosen template or requests the voucher to edit, which comes back as VTBeans and
 * fills the rows and totals. Listeners attached to each row keep quantity, price, foreign amount,
 * rate and money consistent, write them into that row's post, and recompute the debit and credit
 * totals from the whole list. Saving validates the rows and then runs a chain of tagged requests:
 * the first-voucher check, an optional preparer submission, the save itself and, for save-and-add,
 * a request for the next voucher number.
 */
package com.lemon.accountagent.accvoucher;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.lemon.accountagent.accvoucher.bean.VTBeans;
import com.lemon.accountagent.accvoucher.bean.VTItem;
import com.lemon.accountagent.accvoucher.bean.VgItems;
import com.lemon.accountagent.accvoucher.bean.VoucherDetail;
import com.lemon.accountagent.accvoucher.bean.VoucherLinePost;
import com.lemon.accountagent.accvoucher.bean.VoucherPost;
import com.lemon.accountagent.base.BaseActivity1;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.DateUtil;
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
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 凭证编辑界面
 */

public class VoucherEditActivity extends BaseActivity1 {

    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so none of them can be
     * used before it runs.
     */
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.ll_voucher_flag)
    LinearLayout llVoucherFlag;
    @Bind(R.id.et_voucher_num)
    EditText etVoucherNum;
    @Bind(R.id.ll_voucher_date)
    LinearLayout llVoucherDate;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.tv_voucher_flag)
    TextView tvVoucherFlag;
    @Bind(R.id.tv_voucher_date)
    TextView tvVoucherDate;
    /**
     * These two labels hold the formatted debit and credit totals; saveVoucher parses them back
     * after stripping commas, so they should only be written through setVoucherDebtor and
     * setVoucherCredit.
     */
    @Bind(R.id.tv_voucher_debtor)
    TextView tvVoucherDebtor;
    @Bind(R.id.tv_voucher_credit)
    TextView tvVoucherCredit;
    @Bind(R.id.et_voucher_attachment)
    EditText etVoucherAttachment;
    @Bind(R.id.et_voucher_note)
    EditText etVoucherNote;
    @Bind(R.id.btn_voucher_saveandadd)
    Button btnVoucherSaveandadd;
    @Bind(R.id.btn_voucher_post)
    Button btnVoucherPost;
    @Bind(R.id.tv_selectvt)
    TextView tvSelectvt;
    /**
     * Container of the custom numeric keypad; it is shown when a money field is tapped and hidden
     * on the keypad's OK key, when the system keyboard opens, on a dragged scroll and in onPause.
     */
    @Bind(R.id.ll_price_select)
    LinearLayout llPriceSelect;
    @Bind(R.id.scrollview)
    ObservableScrollView scrollview;
    /**
     * Together with proBarLine, shows loading progress for the reference data; after a failed load
     * the text changes to a retry prompt and a tap calls getData again.
     */
    @Bind(R.id.loadCurrent)
    TextView loadCurrent;
    @Bind(R.id.proBarLine)
    RelativeLayout proBarLine;
    /**
     * Overlay hidden only once the edited voucher (VTBeans) has been laid out.
     */
    @Bind(R.id.loading)
    RelativeLayout loading;
    /**
     * selectDate is the date preset in the picker; startDate and endDate bound the picker's range
     * and are set when VoucherDetail arrives, or to the current time if it fails.
     */
    private Calendar selectDate;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar curDate;
    private InputMethodManager imm;
    private SharedPreferences shared;
    /**
     * Tag given to the next row view and its post; it only ever grows, so each row keeps a unique
     * tag that locateTag maps back to the row's current index after inserts and deletes.
     */
    private int vLineTag = 0;
    private KeyboardUtil keyboardUtil;
    /**
     * Lookup lists from VoucherDetail; initData starts them empty so that addItemView's searches
     * simply find nothing when no data has arrived.
     */
    private List<FcItem> fcList;
    private List<AAItem> aaList;
    private List<AsubFcItem> asubFcList;
    private List<String> desList;
    private PopupWindow popupWindow;
    private List<AsubAAItem> asubAAList;
    private List<AATypeItem> aaTypeList;
    /**
     * Set by findViewTV when an AA slot is clicked and read in onActivityResult to know which slot
     * of which row the selection belongs to.
     */
    private int currentAAPosition;
    private TextView currentAATv;
    /**
     * Index of the row last touched or edited; the watchers, the currency picker,
     * switchDebitAndCredit and the subject/AA result handlers all read it, so it must be set
     * before any of them runs.
     */
    private int currentIndex;
    /**
     * Row index for the insert/delete popup menu, kept apart from currentIndex so that opening the
     * menu does not change the row the keypad works on.
     */
    private int currentIndex2;
    private PopupWindow popupMenu;
    private ListView lvPopup;
    /**
     * The voucher loaded for editing; saveVoucherPost takes its P_ID and V_ID until the first
     * save-and-add succeeds.
     */
    private VTBeans vtItem;
    /**
     * selectImage holds the attached files; otherAttachs is the part of the attachment count not
     * covered by them, so the displayed total is otherAttachs plus the file count.
     */
    private List<Image> selectImage;
    private int otherAttachs;
    /**
     * isSaveSuccess tells the voucher-number reply that it ends a save-and-add and should close
     * the progress dialog; isEditSaved switches later saves from editing this voucher to creating
     * new ones.
     */
    private boolean isSaveSuccess;
    private boolean isEditSaved;
    private List<AsubItems> asubList;
    private List<VgItems> vgList;
    private AsItem asItem;
    private VoucherPost voucherPost;
    private List<VoucherLinePost> voucherLinePostList;
    private SweetAlertDialog waitingDialog;
    /**
     * Request tags returned by the presenter; updateRespone and upDateFailure compare the
     * response's what value with them to decide which step of the save chain answered.
     */
    private int checkIsFirstTag;
    private int submitPreparedByTag;
    private int saveVoucherTag;
    private int vNumTag;
    private String vDate;
    private String vNum;
    /**
     * Replaced by the default group's id when VoucherDetail arrives and by the edited voucher's
     * VG_ID when VTBeans arrives.
     */
    private int vgid = 1010;

    /**
     * Shared by every row's numeric watchers: each beforeTextChanged stores the old text here, and
     * onTextChanged restores it when the new value breaks a range check.
     */
    String beforeStr = "";//变化前的值
    private boolean mIsOnTouch = false;//是否是触摸事件滑动等，还是键盘打开或关闭滑动
    /**
     * true for save-and-add, false for plain save; decides what happens after the save request
     * succeeds.
     */
    private boolean isAdd;
    /**
     * Set only by a real touch on a row's switch, so that only user toggles on the last row append
     * a new blank row, not calls made from code.
     */
    private boolean isSwichTouch = false;
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them.
     */
    private static final int SELECT_ASUB = 17;
    private static final int SELECT_AA = 18;
    private static final int ATTACHUPLOAD_REQUEST_CODE = 20;
    private static final int SELECT_VT = 19;
    int index = 0;//选择的凭证字下标


    /**
     * The order here matters: the lists must exist before rows are built, and the reference
     * request goes out first so its reply can replace the two blank rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_edit);
        ButterKnife.bind(this);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initData();
        getData();

        // -2 appends the row without copying the first row's description, which would be
        // impossible here because no row exists yet.
        addItemView(-2, null, -1);
        // Only one row exists at this point, so vLineTag - 1 is 0 and also its child index;
        // isCheck is the same call addItemView makes for rows with a nonzero debit, so the first
        // row starts on that side.
        VoucherSwitchView sw_voucher_loandebit = (VoucherSwitchView) llAdd.getChildAt(vLineTag - 1).findViewById(R.id.sw_item_voucher_money);
        sw_voucher_loandebit.isCheck();
        addItemView(-2, null, -1);

        // The custom keypad edits the money fields: its OK key closes the panel, and its switch
        // key flips the current row between debit and credit.
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                llPriceSelect.setVisibility(View.GONE);
            }
        });
        keyboardUtil.setOnSwitchClick(new KeyboardUtil.onSwitchClick() {
            @Override
            public void onSwitchClick() {
                switchDebitAndCredit();
            }
        });

        // When the system keyboard opens, the custom keypad and the save button are hidden so they
        // do not stack above it; the save button returns once the keyboard closes.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                Log.i("llllllllllllllll", "onVisibilityChanged:" + isOpen);
                if (isOpen) {
                    keyboardUtil.hideKeyboard();
                    llPriceSelect.setVisibility(View.GONE);
                    btnVoucherSave.setVisibility(View.GONE);
                } else {
                    btnVoucherSave.setVisibility(View.VISIBLE);
                }
            }
        });

        // Returning false lets the scroll view still handle the touch; the flag only marks the
        // next scroll change as caused by the user's finger.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIsOnTouch = true;
                return false;
            }
        });
        scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (mIsOnTouch) {//只有当手指拖动的时候才触发
                    mIsOnTouch = false;
                    // For example a drag from y=400 to y=385 moves 15 pixels and hides both
                    // keyboards, while a 6-pixel jitter does not.
                    if (Math.abs(y - oldy) > 10) {//上下滑动距离大于10时隐藏键盘
                        hideKeyboardInput(scrollView);
                    }
                }
            }
        });
    }

    /**
     * Gives every list a non-null empty value and starts a fresh VoucherPost that saveVoucher
     * fills before each save.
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

    /**
     * Used both as the log tag and as the request tag passed to the presenter.
     */
    private String TAG = VoucherEditActivity.class.getSimpleName();

    /**
     * Requests the reference data (subjects, groups, descriptions, currencies, AA items, dates);
     * the answer arrives in updateView as a VoucherDetail, or in upDateFailure with that class.
     */
    private void getData() {
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.AsVoucherDetailUrl)
                .requestData(TAG, VoucherDetail.class);
    }

    /**
     * Fills the rows from either a template in the intent or a voucher fetched by pid and vid; it
     * runs after the reference lists are loaded because addItemView resolves ids against them.
     */
    private void vtSelected(Intent intent) {
        VTItem template = (VTItem) intent.getSerializableExtra("vouchertemplate");
        if (template != null) {//选模板：模板的分录替换当前分录，删除旧行时重算合计
            List<VTBeans.RowsBean> rows = GsonUtil.jsonToList(GsonUtil.GsonString(template.getRows()), VTBeans.RowsBean.class);
            // Template rows are appended after the existing ones; passing i makes any "select a
            // subject" toast name the template's row number.
            for (int i = 0; i < rows.size(); i++) {
                addItemView(-2, rows.get(i), i);
            }
            // The old rows are then removed from the front, leaving only the template rows. For
            // example, 2 old rows plus 3 template rows give 5, and 2 deletions at index 0 leave
            // the 3 new ones; with an empty template, deleteItemView stops once one row is left.
            for (int i = voucherLinePostList.size() - rows.size(); i > 0; i--) {
                deleteItemView(0);
            }
            return;
        }
        // Without a template the voucher is fetched; both ids default to -1 when the intent lacks
        // them, and the reply arrives in updateView as VTBeans.
        int pid = intent.getIntExtra("pid", -1);
        int vid = intent.getIntExtra("vid", -1);
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST("Voucher/GetEditVoucher")
                .put("pid", pid)
                .put("vid", vid)
                .requestData(TAG, VTBeans.class);
    }

    /**
     * Starts the save chain with a progress dialog the user cannot cancel; each ending of the
     * chain in updateRespone or upDateFailure dismisses it.
     */
    private void checkIsFirstPost() {
        waitingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        waitingDialog.setTitleText("保存中...");
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        checkIsFirstTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.CheckIsFirstVoucherUrl).NotParse().requestData(TAG, null);
    }

    /**
     * The dialog is shown again because it was dismissed before the preparer-name input appeared;
     * type "Next" is sent together with the name.
     */
    private void savePreparedby(String username) {
        waitingDialog.show();
        submitPreparedByTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.SubmitPreparedByUrl).put("preparedBy", username).put("type", "Next").NotParse().requestData(TAG, null);
    }

    /**
     * Until a save-and-add has succeeded, the post targets the loaded voucher and replaces the
     * "NewVoucher" edit type set in saveVoucher with "EditVoucher"; afterwards isEditSaved is true
     * and the post goes out as a new voucher.
     */
    private void saveVoucherPost() {
        if (!isEditSaved) {
            voucherPost.setCurrentPId(vtItem.getP_ID());
            voucherPost.setVId(vtItem.getV_ID());
            voucherPost.setEditType("EditVoucher");
        }
        // The whole VoucherPost is sent as a JSON body, and NotParse means the raw reply comes
        // back through updateRespone under saveVoucherTag.
        saveVoucherTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.NewVoucherUrl).setDefineRequestBodyForJson(GsonUtil.GsonString(voucherPost)).NotParse().requestData(TAG, null);
    }

    /**
     * Asks for the next voucher number for the current group and date; the reply sets etVoucherNum
     * in updateRespone.
     */
    private void reqVNum() {
        vNumTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST(API.VoucherNumUrl).put("vgid", vgid).put("vdate", vDate).NotParse().requestData(TAG, null);
    }


    /**
     * Parsed replies arrive here; a VoucherDetail reply loads the reference data and then triggers
     * the voucher load, whose VTBeans reply comes back here as well.
     */
    @Override
    public void updateView(int what, BaseRootBean rspBase) {
        super.updateView(what, rspBase);
        if (rspBase instanceof VoucherDetail) {
            VoucherDetail vDetail = (VoucherDetail) rspBase;
            VoucherDetail.CurrentInfoEntity currentInfo = vDetail.getCurrentInfo();

            String startDateString = currentInfo.getStartDate();
            vDate = currentInfo.getDate();
            //凭证号
            vNum = currentInfo.getVNum();
            etVoucherNum.setText(vNum);


            //日期
            startDate = Calendar.getInstance();
            selectDate = Calendar.getInstance();
            curDate = Calendar.getInstance();
            endDate = Calendar.getInstance();

            // The dates are read by fixed positions in a yyyy-MM-dd string: characters 0-3 are the
            // year, 5-6 the month and 8 onward the day; one is taken off the month because
            // Calendar months count from 0.
            int sYear = Integer.parseInt(startDateString.substring(0, 4));
            int sMonth = Integer.parseInt(startDateString.substring(5, 7)) - 1;
            int sDay = Integer.parseInt(startDateString.substring(8));
            startDate.set(sYear, sMonth, sDay);

            int cYear = Integer.parseInt(vDate.substring(0, 4));
            int cMonth = Integer.parseInt(vDate.substring(5, 7)) - 1;
            int cDay = Integer.parseInt(vDate.substring(8));

            // If the server date falls in the current year and month, today's date replaces it;
            // otherwise the server date stays as given.
            if (cYear == curDate.get(Calendar.YEAR) && cMonth == curDate.get(Calendar.MONTH)) {
                cYear = curDate.get(Calendar.YEAR);
                cMonth = curDate.get(Calendar.MONTH);
                cDay = curDate.get(Calendar.DAY_OF_MONTH);
                vDate = new SimpleDateFormat("yyyy-MM-dd").format(curDate.getTime());
            }
            tvVoucherDate.setText(vDate);
            selectDate.set(cYear, cMonth, cDay);

            // Fixed far upper bound for the picker; month index 11 is the last month of the year.
            endDate.set(2099, 11, 31);
            //凭证标志
            asubList = vDetail.getAsubItems();
            // The subject list is also stored as JSON in preferences under "AsubItems";
            // asubSelected reads a chosen subject back from the key "selectAsub".
            shared.edit().putString("AsubItems", GsonUtil.GsonString(asubList)).apply();
            vgList = vDetail.getVgItems();
            // The last group flagged as default wins; if none is flagged, index keeps its earlier
            // value, which starts at 0.
            for (int i = 0; i < vgList.size(); i++) {
                if (vgList.get(i).isIsDefault()) {
                    index = i;
                }
            }
            tvVoucherFlag.setText(vgList.get(index).getVgName());//默认
            vgid = vgList.get(index).getVgId();
            asItem = vDetail.getAsItem();

            //摘要
            desList = vDetail.getDesList();
            //外币
            fcList = vDetail.getFcItems();
            asubFcList = vDetail.getAsubFcItems();
            //辅助核算
            aaList = vDetail.getAAItems();
            shared.edit().putString("AAItems", GsonUtil.GsonString(aaList)).apply();
            asubAAList = vDetail.getAsubAAItems();
            aaTypeList = vDetail.getAATypeItems();
            // Called only after every lookup list above has been assigned, so the rows built for a
            // template or the fetched voucher can resolve subjects, currencies and AA items.
            vtSelected(getIntent());
            proBarLine.setVisibility(View.GONE);
        } else if (rspBase instanceof VTBeans) {
            //待编辑凭证

            vtItem = (VTBeans) rspBase;
            // selectDate and endDate are already set here, because this request is only sent from
            // vtSelected after the VoucherDetail branch or the failure path has created them.
            vgid = Integer.parseInt(vtItem.getVG_ID());
            tvVoucherFlag.setText("" + vtItem.getVG_NAME());
            etVoucherNum.setText("" + vtItem.getV_NUM());
            // otherAttachs starts as the whole attachment count and is reduced below by the number
            // of files. For example, ATTACHMENTS "5" with 2 files gives 3, and
            // setAttachToVoucherPost then shows 3 + 2 = 5 and the button text "上传(2)".
            otherAttachs = Integer.parseInt(vtItem.getATTACHMENTS());
            etVoucherAttachment.setText("" + vtItem.getATTACHMENTS());
            etVoucherNote.setText("" + vtItem.getNOTE());

            String v_DATE = vtItem.getV_DATE();
            // V_DATE uses the pattern yyyy/MM/dd HH:mm:ss; it is read once per part and once more
            // as yyyy-MM-dd for the label and vDate.
            int y = Integer.parseInt(DateUtil.longStringToStr(v_DATE, "yyyy/MM/dd HH:mm:ss", "yyyy"));
            int m = Integer.parseInt(DateUtil.longStringToStr(v_DATE, "yyyy/MM/dd HH:mm:ss", "MM"));
            int d = Integer.parseInt(DateUtil.longStringToStr(v_DATE, "yyyy/MM/dd HH:mm:ss", "dd"));
            tvVoucherDate.setText(DateUtil.longStringToStr(v_DATE, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd"));
            vDate = DateUtil.longStringToStr(v_DATE, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd");
            selectDate.set(y, m - 1, d);
            endDate.set(2099, 11, 31);

            List<VTBeans.AttachFilesBean> attachFiles = vtItem.getAttachFiles();
            selectImage = new ArrayList<>();
            for (int i = 0; i < attachFiles.size(); i++) {
                selectImage.add(new Image(attachFiles.get(i).getWebPath(), attachFiles.get(i).getFileId(), 2));
            }
            otherAttachs -= selectImage.size();
            setAttachToVoucherPost();
            Gson gson = new Gson();
            String selectAttachJson = gson.toJson(selectImage);
            // The files are stored under "selectAttach" with commit, so the list is already
            // written when AttachUploadActivity opens; attachSelected reads it back and finish
            // removes it.
            shared.edit().putString("selectAttach", selectAttachJson).commit();

            // A row adds to the debit total when its DEBIT is nonzero, otherwise its CREDIT is
            // added; for example DEBIT "100", CREDIT "0" and DEBIT "0", CREDIT "100" give totals
            // 100 and 100.
            double TDebitNar = 0;
            double TCreditNar = 0;
            List<VTBeans.RowsBean> rows = vtItem.getRows();
            for (int i = 0; i < rows.size(); i++) {
                VTBeans.RowsBean vtRow = rows.get(i);
                addItemView(-2, vtRow, i);
                if (0.0 != Double.parseDouble(vtRow.getDEBIT())) {
                    TDebitNar += Double.parseDouble(vtRow.getDEBIT());
                } else {
                    TCreditNar += Double.parseDouble(vtRow.getCREDIT());
                }
            }
            // The server rows were appended after the existing blank rows, so removing that many
            // rows from the front leaves exactly the server rows.
            int excessRows = voucherLinePostList.size() - rows.size();
            for (int i = 0; i < excessRows; i++) {
                deleteItemView(0);
            }

            // The totals come from the server's row values rather than from the posts, which
            // addItemView has already rounded to 2 places.
            setVoucherDebtor(TDebitNar);
            setVoucherCredit(TCreditNar);

            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Replies sent with NotParse arrive here as raw JSON text and are dispatched by the tag each
     * request returned.
     */
    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        if (what == checkIsFirstTag) {
            JSONObject json;
            boolean isFirstVoucher = false;

            // A reply that cannot be parsed leaves isFirstVoucher false, so the save simply
            // continues.
            try {
                json = new JSONObject(response.get().toString());
                isFirstVoucher = json.optBoolean("isFirstVoucher");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For the first voucher a preparer name must be entered; savePreparedby sends it, and
            // its reply continues to saveVoucherPost.
            if (isFirstVoucher) {
                waitingDialog.dismiss();
                CommonUtils.editDialog(this,
                        "设置制单人", "请填写制单人", null, new CommonUtils.CallBackforOkEidt() {

                            @Override
                            public void oktodo(String result) {
                                savePreparedby(result);
                            }
                        }
                );
            } else {
                saveVoucherPost();
            }
        } else if (what == submitPreparedByTag) {
            JSONObject json;
            try {
                json = new JSONObject(response.get().toString());
                boolean succeed = json.optBoolean("succeed");
                if (succeed) {
                    saveVoucherPost();
                } else {
                    waitingDialog.dismiss();
                    ToastUtils.toastCommon(this, json.optString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (what == saveVoucherTag) {
            JSONObject json;
            try {
                json = new JSONObject(response.get().toString());
                if ("Success".equals(json.optString("result"))) {
                    // Save-and-add resets the screen to a fresh voucher: two blank rows are
                    // appended and every older row in front of them is deleted. For example 3 rows
                    // become 5, and 3 deletions at index 0 leave only the 2 new blank rows.
                    if (isAdd) {
                        addItemView(-2, null, -1);
                        addItemView(-2, null, -1);

                        int lastTags = voucherLinePostList.size() - 2;
                        Log.i("sssssssssssss", "voucherLinePostList.size():" + voucherLinePostList.size());
                        for (int j = 0; j < lastTags; j++) {
                            deleteItemView(0);
                        }
                        // The first remaining row is set to the debit side, as in onCreate.
                        VoucherSwitchView sw_voucher_loandebit = (VoucherSwitchView) llAdd.getChildAt(0).findViewById(R.id.sw_item_voucher_money);
                        sw_voucher_loandebit.isCheck();

                        // From now on saves create new vouchers, and a fresh VoucherPost drops the
                        // old lines, attachments and note; the dialog stays up until the new
                        // voucher number arrives.
                        isSaveSuccess = true;
                        isEditSaved = true;
                        voucherPost = new VoucherPost();
                        selectImage = null;
                        otherAttachs = 0;
                        setAttachToVoucherPost();
                        reqVNum();
                        shared.edit().remove("selectAttach").commit();
                        btnVoucherPost.setText("上传");
                        etVoucherAttachment.setText("0");
                        etVoucherNote.setText("");

                    } else {
                        waitingDialog.dismiss();
                        ToastUtils.toastCommon(this, "保存成功！");
                        Intent intent = new Intent();
                        intent.putExtra("V_ID", json.optString("V_ID"));
                        intent.putExtra("P_ID", json.optString("P_ID"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    waitingDialog.dismiss();
                    ToastUtils.toastCommon(this, json.optString("ERROR"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                waitingDialog.dismiss();
                ToastUtils.toastCommon(this, "保存失败！");
            }
        } else if (what == vNumTag) {
            JSONObject json;
            try {
                json = new JSONObject(response.get().toString());
                vNum = json.optString("VNum");
                etVoucherNum.setText(vNum);
                // isSaveSuccess is false when the number was requested after a date or group
                // change, so only a save-and-add ends with the dialog closing and the success
                // toast.
                if (isSaveSuccess) {
                    waitingDialog.dismiss();
                    ToastUtils.toastCommon(this, "保存成功！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures arrive here with the class expected for parsed requests, or with the tag for raw
     * ones.
     */
    @Override
    public void upDateFailure(int what, Class failClass, JSONObject jsonObject, String message) {
        super.upDateFailure(what, failClass, jsonObject, message);
        // If the reference data fails, a tap retries it, the picker calendars are set to now, and
        // the voucher is still loaded with the lookup lists still as initData left them.
        if (failClass == VoucherDetail.class) {
            loadCurrent.setText("网络错误，点击重新加载");
            proBarLine.setOnClickListener(v -> getData());
            selectDate = Calendar.getInstance();
            endDate = Calendar.getInstance();
            vtSelected(getIntent());
        } else if (what == checkIsFirstTag || what == submitPreparedByTag || what == saveVoucherTag) {
            waitingDialog.dismiss();
            ToastUtils.toastCommon(this, "保存失败");
        } else if (what == vNumTag && isSaveSuccess) {
            waitingDialog.dismiss();
            ToastUtils.toastCommon(this, "保存成功！");
        }
    }

    /**
     * Flips the current row's switch and tells the keypad the new side; toggle fires the switch's
     * checked-change listener, which moves the amount and recomputes the totals.
     */
    private void switchDebitAndCredit() {
        VoucherSwitchView childView = (VoucherSwitchView) llAdd.getChildAt(currentIndex).findViewById(R.id.sw_item_voucher_money);
        keyboardUtil.switchVoucher(!childView.isChecked());
        childView.toggle();
    }

    /**
     * Builds one entry row and its post and wires every listener. direction -2 appends without
     * copying; -1 appends and copies row 0's description; 0 or more inserts at that index and
     * copies it. vtRow, when given, fills the row, and i is its number for messages. Listeners
     * find their row again with locateTag(view), because indices shift when rows are inserted or
     * deleted.
     */
    private void addItemView(int direction, VTBeans.RowsBean vtRow, int i) {
        View view = View.inflate(this, R.layout.item_lv_newvoucher, null);
        // The same tag goes on the view and on the post, which is how locateTag matches them
        // later.
        view.setTag(vLineTag);
        VoucherLinePost voucherLinePost = new VoucherLinePost();
        voucherLinePost.setvLineTag(vLineTag);
        final EditText et_item_voucher_Description = (EditText) view.findViewById(R.id.et_item_voucher_description);
        // Copying reads child 0, so any direction other than -2 needs at least one existing row.
        if (direction != -2) {
            EditText et_oldDes = (EditText) llAdd.getChildAt(0).findViewById(R.id.et_item_voucher_description);//摘要
            et_item_voucher_Description.setText(et_oldDes.getText().toString());
            voucherLinePost.setDESCRIPTION(et_oldDes.getText().toString());
        }

        TextView tvAsub = (TextView) view.findViewById(R.id.tv_item_voucher_asub);
        LinearLayout ll_item_voucher_qa = (LinearLayout) view.findViewById(R.id.ll_item_voucher_qa);
        EditText et_item_voucher_quantity = (EditText) view.findViewById(R.id.et_item_voucher_quantity);//数量
        final EditText et_item_voucher_price = (EditText) view.findViewById(R.id.et_item_voucher_price);//单价
        LinearLayout ll_item_voucher_fc = (LinearLayout) view.findViewById(R.id.ll_item_voucher_fc);//外币
        final TextView tv_item_voucher_fccode = (TextView) view.findViewById(R.id.tv_item_voucher_fccode);
        final EditText et_item_voucher_fcamount = (EditText) view.findViewById(R.id.et_item_voucher_fcamount);//外币金额
        final EditText et_item_voucher_fcrate = (EditText) view.findViewById(R.id.et_item_voucher_fcrate);//汇率
        final EditText et_item_voucher_money = (EditText) view.findViewById(R.id.et_item_voucher_money);//金额
        final VoucherSwitchView sw_item_voucher_money = (VoucherSwitchView) view.findViewById(R.id.sw_item_voucher_money);//借贷切换
        //编辑调用上一条方法时初始化相关数据
        if (vtRow != null) {
            String reqDes = vtRow.getDESCRIPTION();
            voucherLinePost.setDESCRIPTION(reqDes);
            et_item_voucher_Description.setText(reqDes);//摘要


            // The row's subject is looked up by id; if no subject matches, asubItems stays a new
            // empty AsubItems.
            int selectAsubId = Integer.parseInt(vtRow.getASUB_ID());
            Log.e(TAG, "addItemView: " + selectAsubId);
            AsubItems asubItems = new AsubItems();
            Log.e(TAG, "addItemView: " + asubList.size());
            for (int k = 0; k < asubList.size(); k++) {
                Log.e(TAG, "addItemView: " + asubList.get(k).getAsubId());
                if (selectAsubId == asubList.get(k).getAsubId()) {

                    asubItems = asubList.get(k);
                    break;
                }
            }
            Log.i(TAG, "asubItems:" + asubItems);

            //不是末级、停用的就先不赋值
            if (asubItems.isIsLeafNode() && asubItems.getStatus() != 1) {
                voucherLinePost.setVS_ID(selectAsubId);
                tvAsub.setText(vtRow.getASUB_CODE() + " " + asubItems.getAsubName());//科目
                int qAccounting = asubItems.getQuantityaccounting();
                voucherLinePost.setQUANTITYACCOUNTING(qAccounting);
                // The quantity/price block is shown only when the subject uses quantity
                // accounting; a zero quantity or price leaves its field empty.
                if (qAccounting == 1) {
                    ll_item_voucher_qa.setVisibility(View.VISIBLE);
                    double quantity = Double.parseDouble(vtRow.getQUANTITY());
                    if (quantity != 0) {
                        voucherLinePost.setQUANTITY(round(quantity, 4));
                        et_item_voucher_quantity.setText(roundStr2(quantity, 4));//数量
                    }
                    double price = Double.parseDouble(vtRow.getPRICE());
                    if (price != 0) {
                        voucherLinePost.setPRICE(round(price, 4));
                        et_item_voucher_price.setText(roundStr2(price, 4));//库存单价
                    }
                } else {
                    ll_item_voucher_qa.setVisibility(View.GONE);
                }
                int fcAccounting = asubItems.getForeignCrurency();
                voucherLinePost.setFOREIGNCURRENCY(fcAccounting);

                // The row's currency is kept if the subject allows it; otherwise the subject's
                // first allowed currency is used with its listed rate and no amount. For example,
                // with allowed ids 3 and 5: a row with 5 sees 3 first, sets defaultFcid to 3, then
                // matches 5, resets defaultFcid to 0 and keeps 5 with the row's own rate and
                // amount, while a row with 7 ends with 3.
                if (fcAccounting == 1) {
                    ll_item_voucher_fc.setVisibility(View.VISIBLE);
                    int selectFCId = Integer.parseInt(vtRow.getFC_ID());
                    int defaultFcid = 0;
                    for (int j = 0; j < asubFcList.size(); j++) {
                        if (selectAsubId == asubFcList.get(j).getAsubId()) {
                            int fcid = asubFcList.get(j).getFcid();
                            if (selectFCId == fcid) {
                                defaultFcid = 0;
                                break;
                            } else {
                                if (defaultFcid == 0) {
                                    defaultFcid = fcid;
                                }
                            }
                        }
                    }
                    if (defaultFcid != 0) {
                        selectFCId = defaultFcid;
                    }
                    voucherLinePost.setFC_ID(selectFCId);
                    // Currency id 1 locks the rate field here, in the currency picker and in
                    // asubSelected.
                    if (selectFCId == 1) {
                        et_item_voucher_fcrate.setEnabled(false);
                    } else {
                        et_item_voucher_fcrate.setEnabled(true);
                    }
                    for (int j = 0; j < fcList.size(); j++) {
                        if (selectFCId == fcList.get(j).getId()) {
                            tv_item_voucher_fccode.setText(fcList.get(j).getCode());
                            double rate = 0;
                            double amount = 0;
                            if (defaultFcid == 0) {
                                rate = Double.parseDouble(vtRow.getFC_RATE());
                                amount = Double.parseDouble(vtRow.getFC_AMOUNT());
                            } else {
                                rate = fcList.get(j).getRate();
                            }
                            voucherLinePost.setFC_RATE(round(rate, 5));
                            et_item_voucher_fcrate.setText(roundStr2(rate, 5));
                            if (amount != 0) {
                                voucherLinePost.setFC_AMOUNT(round(amount, 2));
                                et_item_voucher_fcamount.setText(roundStr2(amount, 2));
                            }
                            break;
                        }
                    }
                } else {
                    // Rows without foreign currency always carry FC_ID 1.
                    ll_item_voucher_fc.setVisibility(View.GONE);
                    voucherLinePost.setFC_ID(1);
                }
                // Every row layout has five AA slots; the label, content and container lists share
                // the same order, so index j means the same slot in all three.
                List<LinearLayout> llAAList = findViewLLList(view);//辅助核算
                List<TextView> tvAAList = findViewTVList(view);
                List<TextView> tvAAList1 = findViewTVList1(view);

                boolean isAA = asubItems.getAssistingAccounting() == 1;
                voucherLinePost.setASSISTINGACCOUNTING(asubItems.getAssistingAccounting());


                // ASSISTSETTING is a comma-separated list of AA entry ids, for example "12,40"
                // gives ["12","40"]; an empty or blank setting leaves the list empty.
                String aa = vtRow.getASSISTSETTING();
                List<String> aa1 = new ArrayList<>();
                if (aa != null && aa.trim().length() > 0) {
                    String[] aa2 = aa.split(",");
                    aa1 = Arrays.asList(aa2);
                }
                List<AAItem> AASubList2 = new ArrayList<>();//辅助核算实体类

                // One placeholder item is made for each AA type linked to the subject, in
                // asubAAList order, named from aaTypeList; a linked type missing from aaTypeList
                // is skipped.
                if (isAA) {
                    for (int j = 0; j < asubAAList.size(); j++) {
                        if (asubAAList.get(j).getAsubId() == selectAsubId) {
                            for (int k = 0; k < aaTypeList.size(); k++) {
                                if (asubAAList.get(j).getAAType() == aaTypeList.get(k).getAATypeId()) {
                                    AAItem aaItem = new AAItem();
                                    aaItem.setAAType(aaTypeList.get(k).getAATypeId());
                                    aaItem.setTypeName(aaTypeList.get(k).getAATypeName());
                                    AASubList2.add(aaItem);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Each slot is shown only if a type exists for it; then aaList is searched for an
                // entry of that type whose AAEID is in the setting, and the first hit fills the
                // slot with "number name".
                for (int j = 0; j < llAAList.size(); j++) {
                    if (isAA) {
                        if (AASubList2.size() > j) {
                            llAAList.get(j).setVisibility(View.VISIBLE);
                            tvAAList.get(j).setText(AASubList2.get(j).getTypeName());
                            tvAAList1.get(j).setText("");
                            for (int aas = 0; aas < aaList.size(); aas++) {
                                String selectAAFlag = null;
                                if (AASubList2.get(j).getAAType() == aaList.get(aas).getAAType()) {
                                    Log.i(TAG, aa1.size() + "====" + aa1.toString());
                                    for (int a = 0; a < aa1.size(); a++) {
                                        int aaid = Integer.parseInt(aa1.get(a));
                                        if (aaList.get(aas).getAAEID() == aaid) {
                                            // The placeholder is replaced with a Gson round-trip
                                            // copy of the aaList entry, so a later setAAEID in
                                            // onActivityResult changes only this row's item and
                                            // not the shared aaList entry.
                                            AASubList2.set(j, new Gson().fromJson(new Gson().toJson(aaList.get(aas)), AAItem.class));
                                            selectAAFlag = aaList.get(aas).getAANum() + " " + aaList.get(aas).getAAName();
                                            break;
                                        }
                                    }
                                }
                                if (selectAAFlag != null && selectAAFlag.length() > 0) {
                                    tvAAList1.get(j).setText(selectAAFlag);
                                    break;
                                }
                            }
                        } else {
                            llAAList.get(j).setVisibility(View.GONE);
                        }
                    } else {
                        llAAList.get(j).setVisibility(View.GONE);
                    }
                }
                voucherLinePost.setAssList(AASubList2);


                // A nonzero DEBIT puts the row on the debit side; otherwise CREDIT is used and
                // DEBIT is 0. roundStr always shows two places, for example 1234.5 becomes
                // "1234.50".
                String money = "";
                if (0.0 != Double.parseDouble(vtRow.getDEBIT())) {
                    sw_item_voucher_money.isCheck();
                    Log.i("wuhan", "vtRow.getDEBIT()=" + vtRow.getDEBIT());
                    double debit = Double.parseDouble(vtRow.getDEBIT());
                    Log.i("wuhan", "vtRow.getDEBIT()=" + debit);
                    voucherLinePost.setDEBIT(round(debit, 2));
                    Log.i("wuhan", "vtRow.getDEBIT()=" + round(debit, 2));
                    voucherLinePost.setCREDIT(0);
                    money = roundStr(debit, 2);
                    Log.i("wuhan", "vtRow.getDEBIT()=" + money);
                    et_item_voucher_money.setText(money);
                } else {
                    double credit = Double.parseDouble(vtRow.getCREDIT());
                    voucherLinePost.setCREDIT(round(credit, 2));
                    voucherLinePost.setDEBIT(0);
                    money = roundStr(credit, 2);
                    et_item_voucher_money.setText(money);
                }
                // Negative amounts are shown in red and all others in near-black; the money
                // watcher applies the same rule while the user types.
                if (money.contains("-")) {
                    et_item_voucher_money.setTextColor(Color.rgb(255, 38, 64));
                } else {
                    et_item_voucher_money.setTextColor(Color.rgb(13, 13, 13));
                }
            } else {
                ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行，请选择科目！");
            }
        }
        // The view and its post are added at the same position, so a row's child index in llAdd
        // always equals its index in voucherLinePostList; any change to one list must be made to
        // the other.
        if (direction < 0) {
            llAdd.addView(view);
            voucherLinePostList.add(voucherLinePost);
        } else {
            llAdd.addView(view, direction);
            voucherLinePostList.add(direction, voucherLinePost);
        }

        EditText etMoney = et_item_voucher_money;
        VoucherSwitchView voucherswitch = sw_item_voucher_money;
        // On finger lift the row becomes current, a blank row is appended if this was the last
        // one, and the custom keypad is attached to this field on the row's side. Returning false
        // lets the EditText handle the touch as well.
        et_item_voucher_money.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    currentIndex = locateTag(view);

                    if (currentIndex == voucherLinePostList.size() - 1) {
                        addItemView(-1, null, -1);
                    }

                    Log.i("wuhan", "etMoney=" + etMoney.getText().toString());

                    keyboardUtil.attachTo(etMoney);
                    keyboardUtil.switchVoucher(voucherswitch.isChecked());

                    llPriceSelect.setVisibility(View.VISIBLE);
                    // Posted so that the keypad panel has been laid out and getHeight returns its
                    // real height.
                    llPriceSelect.post(new Runnable() {
                        @Override
                        public void run() {
                            int bottom = view.getBottom();
                            int keyboardHeight = llPriceSelect.getHeight();
                            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                            DisplayMetrics dm = new DisplayMetrics();
                            wm.getDefaultDisplay().getMetrics(dm);
                            int screenHeight = dm.heightPixels;
                            // If the touch point plus the field height would fall below the top of
                            // the keypad, the view scrolls the row's bottom above it with a fixed
                            // extra offset; clearing mIsOnTouch stops this scroll from hiding the
                            // keypad again.
                            if (event.getRawY() + etMoney.getHeight() > screenHeight - keyboardHeight) {
                                mIsOnTouch = false;
                                scrollview.scrollTo(0, bottom + keyboardHeight - screenHeight + 224);
                            }
                        }
                    });
                }
                return false;
            }
        });


        sw_item_voucher_money.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSwichTouch = true;
                return false;
            }
        });
        // When a row switches side, any amount moves with it, for example CREDIT 50 checked gives
        // DEBIT 50 and CREDIT 0, and both totals are recomputed over all rows; the keypad follows
        // only if this row is current.
        sw_item_voucher_money.setOnCheckedChangeListener(new VoucherSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                int position = locateTag(view);

                if (currentIndex == position) {
                    keyboardUtil.switchVoucher(voucherswitch.isChecked());
                }

                if (isSwichTouch) {
                    if (position == voucherLinePostList.size() - 1) {
                        // Only a user toggle on the last row appends a new row; the flag is
                        // cleared when it does.
                        isSwichTouch = false;
                        addItemView(-1, null, -1);
                    }
                }

                double debit = 0;
                double credit = 0;

                VoucherLinePost vLinePost = voucherLinePostList.get(position);
                if (isChecked) {
                    double credit1 = vLinePost.getCREDIT();
                    if (0.0 != credit1) {
                        vLinePost.setDEBIT(credit1);
                        vLinePost.setCREDIT(0);
                    }
                } else {
                    double debit1 = vLinePost.getDEBIT();
                    if (0.0 != debit1) {
                        vLinePost.setCREDIT(debit1);
                        vLinePost.setDEBIT(0);
                    }
                }

                for (VoucherLinePost post : voucherLinePostList) {
                    debit += post.getDEBIT();
                    credit += post.getCREDIT();
                }
                Log.i("=============", "借方1:" + debit);
                setVoucherDebtor(debit);
                setVoucherCredit(credit);
            }
        });


        // The description picker also appends a blank row when used on the last row; index is
        // fixed at click time for the item listener below.
        ImageView ivDescription = (ImageView) view.findViewById(R.id.iv_item_voucher_description);
        ivDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int index = locateTag(view);

                if (index == voucherLinePostList.size() - 1) {
                    addItemView(-1, null, -1);
                }

                showPopupWindow(v, true, "选择摘要");
                PopSimpleListAdapter adapter = new PopSimpleListAdapter(VoucherEditActivity.this, desList,
                        et_item_voucher_Description.getText().toString().trim());
                lvPopup.setAdapter(adapter);
                lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A description picked on the first row is written to row 0 and to every
                        // row whose description is still empty; on any other row only that row
                        // changes.
                        if (index == 0) {
                            for (int i = 0; i < voucherLinePostList.size(); i++) {
                                EditText et_item_voucher_Description1 = (EditText) llAdd.getChildAt(i).findViewById(R.id.et_item_voucher_description);
                                if (i == 0 || et_item_voucher_Description1.getText().toString().length() == 0) {
                                    et_item_voucher_Description1.setText(desList.get(position));
                                }
                            }
                        } else {
                            EditText et_item_voucher_Description1 = (EditText) llAdd.getChildAt(index).findViewById(R.id.et_item_voucher_description);
                            et_item_voucher_Description1.setText(desList.get(position));
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        });

        // Every change, including text set by the picker or by copying, is written trimmed into
        // the row's post, which saveVoucher checks.
        et_item_voucher_Description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = locateTag(view);
                VoucherLinePost vLinePost = voucherLinePostList.get(position);
                vLinePost.setDESCRIPTION(et_item_voucher_Description.getText().toString().trim());
            }
        });
        // Focusing the last row's description appends a blank row; leaving the first row's
        // description copies it into each later row whose description is still empty.
        et_item_voucher_Description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int index = locateTag(view);
                String des = et_item_voucher_Description.getText().toString().trim();
                if (hasFocus) {
                    if (index == voucherLinePostList.size() - 1) {
                        addItemView(-1, null, -1);
                    }
                } else {
                    if (index == 0) {
                        for (int i = 1; i < voucherLinePostList.size(); i++) {
                            EditText et_item_voucher_Description1 = (EditText) llAdd.getChildAt(i).findViewById(R.id.et_item_voucher_description);
                            if (et_item_voucher_Description1.getText().toString().length() == 0) {
                                et_item_voucher_Description1.setText(des);
                            }
                        }
                    }
                }
            }
        });


        // The subject chosen in SelectAsubActivity is applied by asubSelected to the row at
        // currentIndex, which is set here before launching.
        LinearLayout llAsub = (LinearLayout) view.findViewById(R.id.ll_item_voucher_asub);
        llAsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = locateTag(view);

                if (currentIndex == voucherLinePostList.size() - 1) {
                    addItemView(-1, null, -1);
                }

                Intent intent = new Intent(VoucherEditActivity.this, SelectAsubActivity.class);
                startActivityForResult(intent, SELECT_ASUB);
            }
        });


        // The currency picker lists only the currencies linked to the row's current subject
        // (VS_ID), in asubFcList order; a row without a subject gets an empty list.
        ll_item_voucher_fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex = locateTag(view);
                VoucherLinePost vlinePost = voucherLinePostList.get(currentIndex);
                int asubid = vlinePost.getVS_ID();

                final List<FcItem> fcSubList = new ArrayList<>();

                for (int i = 0; i < asubFcList.size(); i++) {
                    if (asubid == asubFcList.get(i).getAsubId()) {

                        for (int j = 0; j < fcList.size(); j++) {
                            if (asubFcList.get(i).getFcid() == fcList.get(j).getId()) {
                                fcSubList.add(fcList.get(j));
                                break;
                            }
                        }
                    }
                }

                View view1 = llAdd.getChildAt(currentIndex);


                TextView tv_item_voucher_fccode = (TextView) view1.findViewById(R.id.tv_item_voucher_fccode);

                showPopupWindow(v, false, "选择外币");
                PopFcListAdapter adapter = new PopFcListAdapter(VoucherEditActivity.this, fcSubList,
                        tv_item_voucher_fccode.getText().toString());
                lvPopup.setAdapter(adapter);
                lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item listener reads currentIndex again; it is the row that opened
                        // the picker, since the popup is modal.
                        View view1 = llAdd.getChildAt(currentIndex);
                        VoucherLinePost voucherLinePost = voucherLinePostList.get(currentIndex);

                        TextView tv_item_voucher_fccode = (TextView) view1.findViewById(R.id.tv_item_voucher_fccode);
                        EditText et_item_voucher_fcrate1 = (EditText) view1.findViewById(R.id.et_item_voucher_fcrate);

                        tv_item_voucher_fccode.setText(fcSubList.get(position).getCode());
                        et_item_voucher_fcrate1.setText(roundStr2(fcSubList.get(position).getRate(), 5));

                        int fcid = fcSubList.get(position).getId();
                        voucherLinePost.setFC_ID(fcid);
                        if (fcid == 1) {
                            et_item_voucher_fcrate1.setEnabled(false);
                        } else {
                            et_item_voucher_fcrate1.setEnabled(true);
                        }


                        // After a currency change, money is recomputed as foreign amount times the
                        // new rate, for example 100 at 6.5 gives 650.00; the field is rewritten
                        // only when that differs from the current money rounded to 2 places.
                        String beforeFcAmountstr = et_item_voucher_fcamount.getText().toString().trim();

                        double fcrate = getDoubleforEditText(et_item_voucher_fcrate1);
                        voucherLinePost.setFC_RATE(fcrate);

                        double debit = getDoubleforEditText(et_item_voucher_money);
                        double afterAmount = 0;
                        if (isNumberString(beforeFcAmountstr)) {
                            afterAmount = round(Double.parseDouble(beforeFcAmountstr) * fcrate, 2);
                        }
                        Log.i("ffffffffffffffff", "etFcRate:" + new BigDecimal(afterAmount).toString());
                        if (afterAmount != round(debit, 2)) {
                            et_item_voucher_money.setText(roundStr(afterAmount, 2));
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        });

        //辅助核算item
        List<LinearLayout> llAAList = findViewLLList(view);//辅助核算
        for (int j = 0; j < llAAList.size(); j++) {
            llAAList.get(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentIndex = locateTag(view);
                    View view1 = llAdd.getChildAt(currentIndex);
                    TextView tv = findViewTV(view1, v.getId());
                    Intent intent = new Intent(VoucherEditActivity.this, SelectAAActivity.class);
                    intent.putExtra("aaTypeName", tv.getText().toString());
                    startActivityForResult(intent, SELECT_AA);
                }
            });
        }

        // The row menu inserts a blank row at currentIndex2, which puts it above this row, or
        // deletes this row.
        ImageButton ibtnItemMore = (ImageButton) view.findViewById(R.id.ibtn_item_more);
        ibtnItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex2 = locateTag(view);
                Log.i(TAG, "位置：" + currentIndex2);
                showPopupMenu(v);
            }
        });

        EditText finalEt_item_voucher_price = et_item_voucher_price;
        EditText finalEt_item_voucher_fcrate = et_item_voucher_fcrate;
        //数量
        et_item_voucher_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();//在文件变化之前把字符串记录下来
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentIndex = locateTag(view);
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                String quantityStr = s.toString();

                // When changeText or a revert rewrites the text, this watcher runs again on the
                // new text and the current pass stops.
                if (changeText(quantityStr, et_item_voucher_quantity, 5)) {
                    return;
                }

                double quantity = 0;
                if (isNumberString(quantityStr)) {
                    quantity = Double.parseDouble(quantityStr);
                }

                if (quantity >= 1000000000 || quantity <= -1000000000) {
                    et_item_voucher_quantity.setText(beforeStr);
                    et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                    return;
                }

                double price = getDoubleforEditText(finalEt_item_voucher_price);
                if (vLinePost.getFOREIGNCURRENCY() == 1) {
                    double rate = getDoubleforEditText(finalEt_item_voucher_fcrate);
                    double total = quantity * price;
                    if (total >= 1000000000 || total <= -1000000000) {
                        et_item_voucher_quantity.setText(beforeStr);
                        et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                        return;
                    }
                    total = total * rate;
                    if (total >= 1000000000 || total <= -1000000000) {
                        et_item_voucher_quantity.setText(beforeStr);
                        et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                        return;
                    }
                } else {
                    double total = quantity * price;
                    if (total >= 1000000000 || total <= -1000000000) {
                        et_item_voucher_quantity.setText(beforeStr);
                        et_item_voucher_quantity.setSelection(et_item_voucher_quantity.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Relies on onTextChanged having set currentIndex to this row; the value is stored
                // rounded to 4 places.
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                vLinePost.setQUANTITY(round(getDoubleforEditText(et_item_voucher_quantity), 4));
            }
        });
        // When quantity loses focus and a nonzero price is set, the amount becomes price times
        // quantity; for example price 2.5 and quantity 4 give 10.00. A foreign-currency row then
        // sets the foreign amount to 10 and money to 10 times the rate, while other rows write
        // 10.00 to money. With no price the existing amount stays.
        et_item_voucher_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    currentIndex = locateTag(view);
                    VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                    double quantity = getDoubleforEditText(et_item_voucher_quantity);
                    String priceStr = et_item_voucher_price.getText().toString().trim();
                    double money = vLinePost.getFOREIGNCURRENCY() == 1 ? getDoubleforEditText(et_item_voucher_fcamount) : getDoubleforEditText(et_item_voucher_money);
                    if (isNumberString(priceStr) && Double.parseDouble(priceStr) != 0) {
                        money = round(Double.parseDouble(priceStr) * quantity, 2);
                    }

                    Log.i("ffffffffffffffff", "etQuantity:" + money);

                    double debit;
                    if (vLinePost.getFOREIGNCURRENCY() == 1) {
                        String fcRateStr = et_item_voucher_fcrate.getText().toString().trim();
                        double fcAmount = getDoubleforEditText(et_item_voucher_fcamount);
                        if (money != fcAmount) {
                            et_item_voucher_fcamount.setText(roundStr2(money, 2));
                            double amount = 0;
                            if (isNumberString(fcRateStr)) {
                                amount = round(money * Double.parseDouble(fcRateStr), 2);
                            }
                            et_item_voucher_money.setText(roundStr(amount, 2));
                        }
                    } else {
                        debit = getDoubleforEditText(et_item_voucher_money);
                        if (money != debit) {
                            et_item_voucher_money.setText(roundStr(money, 2));
                        }
                    }
                    // The quantity is shown again without trailing zeros, for example 4.0000 shows
                    // as "4".
                    et_item_voucher_quantity.setText(roundStr2(quantity, 4));
                }
            }
        });
        //单价
        TextWatcher priceWatcher;
        EditText finalEt_Price = et_item_voucher_price;
        // Price watcher with the same 4-decimal limit and revert rules. When quantity is 0 and an
        // amount exists, it checks the quantity that would result (amount divided by price);
        // otherwise it checks quantity times price and, for foreign-currency rows, that product
        // times the rate.
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();//在文件变化之前把字符串记录下来
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentIndex = locateTag(view);
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                int foreignCurrency = vLinePost.getFOREIGNCURRENCY();
                String priceStr = s.toString();

                if (changeText(priceStr, finalEt_Price, 5)) {
                    return;
                }
                double price = 0;
                if (isNumberString(priceStr)) {
                    price = Double.parseDouble(priceStr);
                }
                if (price >= 1000000000 || price <= -1000000000) {
                    finalEt_Price.setText(beforeStr);
                    finalEt_Price.setSelection(finalEt_Price.length());
                    return;
                }
                double quantity = getDoubleforEditText(et_item_voucher_quantity);
                double total;
                if (foreignCurrency == 1) {
                    double fcAmount = getDoubleforEditText(et_item_voucher_fcamount);
                    double rate = getDoubleforEditText(finalEt_item_voucher_fcrate);
                    if (quantity == 0 && fcAmount != 0 && price != 0) {
                        quantity = fcAmount / price;
                        if (quantity >= 1000000000 || quantity <= -1000000000) {
                            finalEt_Price.setText(beforeStr);
                            finalEt_Price.setSelection(finalEt_Price.length());
                            return;
                        }
                        return;
                    } else if (quantity != 0) {
                        total = quantity * price;
                        if (total >= 1000000000 || total <= -1000000000) {
                            finalEt_Price.setText(beforeStr);
                            finalEt_Price.setSelection(finalEt_Price.length());
                            return;
                        }
                        total = total * rate;
                        if (total >= 1000000000 || total <= -1000000000) {
                            finalEt_Price.setText(beforeStr);
                            finalEt_Price.setSelection(finalEt_Price.length());
                            return;
                        }
                    }
                } else {
                    double money = getDoubleforEditText(et_item_voucher_money);

                    if (quantity == 0 && money != 0 && price != 0) {
                        quantity = money / price;
                        if (quantity >= 1000000000 || quantity <= -1000000000) {
                            finalEt_Price.setText(beforeStr);
                            finalEt_Price.setSelection(finalEt_Price.length());
                            return;
                        }
                        return;
                    } else if (quantity != 0) {
                        total = quantity * price;
                        if (total >= 1000000000 || total <= -1000000000) {
                            finalEt_Price.setText(beforeStr);
                            finalEt_Price.setSelection(finalEt_Price.length());
                            return;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the quantity watcher, this relies on currentIndex set in onTextChanged and
                // stores the price at 4 places.
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                vLinePost.setPRICE(round(getDoubleforEditText(finalEt_Price), 4));
            }
        };
        et_item_voucher_price.addTextChangedListener(priceWatcher);
        // When price loses focus with no quantity but an existing amount, quantity is derived as
        // amount / price, for example 100 / 8 gives "12.5". Otherwise the amount is rebuilt as
        // quantity times price and, for foreign-currency rows, money as that times the rate. A
        // zero price with zero quantity leaves everything unchanged.
        et_item_voucher_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    currentIndex = locateTag(view);
                    VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                    double price = getDoubleforEditText(finalEt_Price);
                    double quantity = getDoubleforEditText(et_item_voucher_quantity);
                    double money = round(quantity * price, 2);

                    Log.i("ffffffffffffffff", "etPrice:" + money);

                    double debit;
                    if (vLinePost.getFOREIGNCURRENCY() == 1) {
                        String fcRateStr = et_item_voucher_fcrate.getText().toString().trim();
                        double fcAmount = getDoubleforEditText(et_item_voucher_fcamount);
                        if (quantity == 0 && price != 0 && fcAmount != 0) {
                            et_item_voucher_quantity.setText(roundStr2(fcAmount / price, 4));
                        } else if (money != fcAmount) {
                            et_item_voucher_fcamount.setText(roundStr2(money, 2));
                            double amount = 0;
                            if (isNumberString(fcRateStr)) {
                                amount = round(money * Double.parseDouble(fcRateStr), 2);
                            }
                            et_item_voucher_money.setText(roundStr(amount, 2));
                        }
                    } else {
                        debit = getDoubleforEditText(et_item_voucher_money);
                        if (quantity == 0 && price != 0 && debit != 0) {
                            et_item_voucher_quantity.setText(roundStr2(debit / price, 4));
                        } else if (money != debit) {
                            et_item_voucher_money.setText(roundStr(money, 2));
                        }
                    }
                    finalEt_Price.setText(roundStr2(price, 4));
                }
            }
        });

        //外币金额
        EditText finalEt_item_voucher_fcrate1 = et_item_voucher_fcamount;
        EditText finalEt_item_voucher_fcrate2 = et_item_voucher_fcrate;
        // Foreign amount watcher: changeText with 3 keeps two decimals, and the amount, amount
        // times rate and any derived quantity or per-unit value must stay strictly inside
        // ±1,000,000,000.
        et_item_voucher_fcamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();//在文件变化之前把字符串记录下来
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentIndex = locateTag(view);

                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                String fcAmountStr = s.toString();

                if (changeText(fcAmountStr, finalEt_item_voucher_fcrate1, 3)) {
                    return;
                }
                double fcAmount = 0;
                if (isNumberString(fcAmountStr)) {
                    fcAmount = Double.parseDouble(fcAmountStr);
                }

                if (fcAmount >= 1000000000 || fcAmount <= -1000000000) {
                    finalEt_item_voucher_fcrate1.setText(beforeStr);
                    finalEt_item_voucher_fcrate1.setSelection(finalEt_item_voucher_fcrate1.length());
                    return;
                }

                double rate = getDoubleforEditText(finalEt_item_voucher_fcrate2);
                double money = fcAmount * rate;
                if (money >= 1000000000 || money <= -1000000000) {
                    finalEt_item_voucher_fcrate1.setText(beforeStr);
                    finalEt_item_voucher_fcrate1.setSelection(finalEt_item_voucher_fcrate1.length());
                    return;
                }

                if (vLinePost.getQUANTITYACCOUNTING() == 1) {
                    double quantity = getDoubleforEditText(et_item_voucher_quantity);
                    double price = getDoubleforEditText(finalEt_item_voucher_price);
                    if (quantity == 0 && price != 0) {
                        quantity = fcAmount / price;

                        if (quantity >= 1000000000 || quantity <= -1000000000) {
                            finalEt_item_voucher_fcrate1.setText(beforeStr);
                            finalEt_item_voucher_fcrate1.setSelection(finalEt_item_voucher_fcrate1.length());
                            return;
                        }
                    } else if (quantity != 0) {
                        quantity = fcAmount / quantity;

                        if (quantity >= 1000000000 || quantity <= -1000000000) {
                            finalEt_item_voucher_fcrate1.setText(beforeStr);
                            finalEt_item_voucher_fcrate1.setSelection(finalEt_item_voucher_fcrate1.length());
                            return;
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                vLinePost.setFC_AMOUNT(round(getDoubleforEditText(finalEt_item_voucher_fcrate1), 2));
            }
        });
        // When the foreign amount loses focus, money becomes foreign amount times rate, for
        // example 100 at 6.5 gives 650.00. With quantity accounting, a missing quantity is derived
        // as amount / price, otherwise price becomes amount / quantity, for example 100 / 8 gives
        // 12.5, written only if it differs at 4 places.
        et_item_voucher_fcamount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    currentIndex = locateTag(view);
                    VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                    double fcAmount = getDoubleforEditText(finalEt_item_voucher_fcrate1);
                    String fcRateStr = et_item_voucher_fcrate.getText().toString().trim();
                    double money = 0;
                    if (isNumberString(fcRateStr)) {
                        money = round(fcAmount * Double.parseDouble(fcRateStr), 2);
                    }

                    Log.i("ffffffffffffffff", "etFcAmount:" + money);

                    double debit = getDoubleforEditText(et_item_voucher_money);
                    if (money != round(debit, 2)) {
                        et_item_voucher_money.setText(roundStr(money, 2));
                    }

                    if (vLinePost.getQUANTITYACCOUNTING() == 1) {
                        double quantity = getDoubleforEditText(et_item_voucher_quantity);
                        double price = getDoubleforEditText(finalEt_item_voucher_price);
                        if (quantity == 0 && price != 0 && fcAmount != 0) {
                            et_item_voucher_quantity.setText(roundStr2(fcAmount / price, 4));
                        } else if (quantity != 0) {
                            quantity = round(fcAmount / quantity, 4);

                            if (quantity != round(price, 4)) {
                                et_item_voucher_price.setText(roundStr2(quantity, 4));
                            }
                        }
                    }

                    finalEt_item_voucher_fcrate1.setText(roundStr2(fcAmount, 2));
                }
            }
        });

        //汇率
        et_item_voucher_fcrate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();//在文件变化之前把字符串记录下来
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String fcRateStr = s.toString();
                if (changeText(fcRateStr, finalEt_item_voucher_fcrate2, 6)) {
                    return;
                }

                double rate = 0;
                if (isNumberString(fcRateStr)) {
                    rate = Double.parseDouble(fcRateStr);
                }
                if (rate >= 1000000000 || rate <= -1000000000) {
                    finalEt_item_voucher_fcrate2.setText(beforeStr);
                    finalEt_item_voucher_fcrate2.setSelection(finalEt_item_voucher_fcrate2.length());
                    return;
                }
                double money = rate * getDoubleforEditText(finalEt_item_voucher_fcrate1);
                if (money >= 1000000000 || money <= -1000000000) {
                    finalEt_item_voucher_fcrate2.setText(beforeStr);
                    finalEt_item_voucher_fcrate2.setSelection(finalEt_item_voucher_fcrate2.length());
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentIndex = locateTag(view);
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                vLinePost.setFC_RATE(round(getDoubleforEditText(finalEt_item_voucher_fcrate2), 5));
            }
        });
        // When the rate loses focus, money is recomputed as foreign amount times rate and written
        // only if it differs at 2 places, then the rate is shown without trailing zeros.
        et_item_voucher_fcrate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    currentIndex = locateTag(view);
                    String fcAmountStr = et_item_voucher_fcamount.getText().toString().trim();
                    double rate = getDoubleforEditText(finalEt_item_voucher_fcrate2);
                    double debit = getDoubleforEditText(etMoney);
                    double money = 0;
                    if (isNumberString(fcAmountStr)) {
                        money = round(Double.parseDouble(fcAmountStr) * rate, 2);
                    }
                    Log.i("ffffffffffffffff", "etFcRate:" + money);
                    if (money != round(debit, 2)) {
                        etMoney.setText(roundStr(money, 2));
                    }
                    finalEt_item_voucher_fcrate2.setText(roundStr2(rate, 5));
                }
            }
        });

        //金额
        EditText finalEt_item_voucher_fcrate3 = et_item_voucher_money;
        EditText finalEt_item_voucher_fcrate4 = et_item_voucher_fcamount;
        EditText finalEt_item_voucher_fcrate5 = et_item_voucher_fcrate;
        TextWatcher moneyWatcher;
        // The money watcher limits input to 2 decimals, colours negative values, checks the amount
        // and the values derived from it against ±1,000,000,000, and regroups the digits with
        // thousands separators as the user types.
        moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();//在文件变化之前把字符串记录下来
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int selectionStart = etMoney.getSelectionStart();
                int selectionEnd = etMoney.getSelectionEnd();
                String str = s.toString();
                // If the field reports a selected range while its text changes, the selected part
                // is cut out and the cursor moved to the end; the setText runs this watcher again
                // on the shortened text.
                if (selectionStart != selectionEnd) {
                    String headStr = "";
                    String tailStr = "";
                    if (selectionStart > 0) {
                        headStr = str.substring(0, selectionStart);
                    }
                    if (selectionEnd < str.length()) {
                        tailStr = str.substring(selectionEnd);
                    }
                    etMoney.setText(headStr + tailStr);
                    etMoney.setSelection(etMoney.length());
                    return;
                }
                currentIndex = locateTag(view);
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);

                if (changeText(str, etMoney, 3)) {
                    return;
                }

                if (str.contains("-")) {
                    etMoney.setTextColor(Color.rgb(255, 38, 64));
                } else {
                    etMoney.setTextColor(Color.rgb(13, 13, 13));
                }

                double money = 0;
                if (isNumberString(str)) {
                    money = Double.parseDouble(str.replaceAll(",", ""));
                }
                if (money >= 1000000000 || money <= -1000000000) {
                    etMoney.setText(beforeStr);
                    etMoney.setSelection(etMoney.length());
                    return;
                }

                // For foreign-currency rows with no foreign amount, the foreign amount that would
                // result (money / rate) and any quantity it implies are checked; with an existing
                // foreign amount, money / foreign amount is checked. Other quantity-accounting
                // rows check money / price or money / quantity.
                if (vLinePost.getFOREIGNCURRENCY() == 1) {
                    double fcAmount = getDoubleforEditText(finalEt_item_voucher_fcrate4);
                    double rate = getDoubleforEditText(finalEt_item_voucher_fcrate5);

                    if (fcAmount == 0 && rate != 0) {
                        fcAmount = money / rate;
                        if (fcAmount >= 1000000000 || fcAmount <= -1000000000) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                        if (vLinePost.getQUANTITYACCOUNTING() == 1) {
                            double quantity = getDoubleforEditText(et_item_voucher_quantity);
                            double price = getDoubleforEditText(finalEt_item_voucher_price);
                            if (quantity == 0 && price != 0) {
                                quantity = fcAmount / price;
                                if (quantity >= 1000000000 || quantity <= -1000000000) {
                                    etMoney.setText(beforeStr);
                                    etMoney.setSelection(etMoney.length());
                                    return;
                                }
                            } else if (quantity != 0) {
                                quantity = fcAmount / quantity;
                                if (quantity >= 1000000000 || quantity <= -1000000000) {
                                    etMoney.setText(beforeStr);
                                    etMoney.setSelection(etMoney.length());
                                    return;
                                }
                            }
                        }
                    } else if (fcAmount != 0) {
                        fcAmount = money / fcAmount;
                        if (fcAmount >= 1000000000 || fcAmount <= -1000000000) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    }
                } else if (vLinePost.getQUANTITYACCOUNTING() == 1) {
                    double quantity = getDoubleforEditText(et_item_voucher_quantity);
                    double price = getDoubleforEditText(finalEt_item_voucher_price);
                    if (quantity == 0 && price != 0) {
                        quantity = money / price;
                        if (quantity >= 1000000000 || quantity <= -1000000000) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    } else if (quantity != 0) {
                        quantity = money / quantity;
                        if (quantity >= 1000000000 || quantity <= -1000000000) {
                            etMoney.setText(beforeStr);
                            etMoney.setSelection(etMoney.length());
                            return;
                        }
                    }
                }
                /*-----格式化-----*/

                if (0.0 != money) {
                    //去掉末尾的"."
                    if (str.indexOf(".") == str.length() - 1) {
                        str = str.replace(".", "");
                    }

                    if (str.indexOf(".0") == str.length() - 2) {
                        str = str.replace(".0", "");
                    }

                    if (str.indexOf(".00") == str.length() - 3) {
                        str = str.replace(".00", "");
                    }

                    NumberFormat nf = NumberFormat.getInstance();
                    if (!nf.format(money).equals(str)) {
                        str = nf.format(money);
                        etMoney.setText(str);
                        etMoney.setSelection(etMoney.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount goes into DEBIT or CREDIT depending on the switch, rounded to 2
                // places, and only that side's total is recomputed over all rows.
                VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                double money = getDoubleforEditText(etMoney);
                if (voucherswitch.isChecked()) {
                    vLinePost.setDEBIT(round(money, 2));
                    double debit = 0;
                    for (VoucherLinePost post : voucherLinePostList) {
                        debit += post.getDEBIT();
                    }
                    setVoucherDebtor(debit);
                } else {
                    vLinePost.setCREDIT(round(money, 2));
                    double credit = 0;
                    for (VoucherLinePost post : voucherLinePostList) {
                        credit += post.getCREDIT();
                    }
                    setVoucherCredit(credit);
                }
            }
        };
        et_item_voucher_money.addTextChangedListener(moneyWatcher);
        // Gaining focus shows a zero amount as empty and any other amount grouped and fully
        // selected; selectAll is posted so it runs after the focus change has been handled.
        et_item_voucher_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                currentIndex = locateTag(view);
                if (hasFocus) {
                    double money = getDoubleforEditText(etMoney);
                    if (money == 0.0) {
                        etMoney.setText("");
                    } else {
                        NumberFormat nf = NumberFormat.getInstance();
                        etMoney.setText(nf.format(money));
                        etMoney.post(new Runnable() {
                            @Override
                            public void run() {
                                etMoney.selectAll();
                            }
                        });
                    }
                } else {
                    VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
                    double money = getDoubleforEditText(finalEt_item_voucher_fcrate3);
                    if (vLinePost.getFOREIGNCURRENCY() == 1) {
                        double fcAmount = getDoubleforEditText(finalEt_item_voucher_fcrate4);
                        double rate = getDoubleforEditText(finalEt_item_voucher_fcrate5);
                        // On leaving a foreign-currency row's money field, a missing foreign
                        // amount (or any row with currency id 1) is derived as money / rate, for
                        // example 650 / 6.5 gives 100, and may in turn set quantity or price. If a
                        // foreign amount exists, the rate is derived instead, for example 650 /
                        // 100 gives 6.5.
                        if (fcAmount == 0 && rate != 0 && money != 0 || vLinePost.getFC_ID() == 1) {
                            fcAmount = round(money / rate, 2);
                            finalEt_item_voucher_fcrate4.setText(roundStr2(fcAmount, 2));
                            if (vLinePost.getQUANTITYACCOUNTING() == 1) {
                                double quantity = getDoubleforEditText(et_item_voucher_quantity);
                                double price = getDoubleforEditText(finalEt_item_voucher_price);
                                if (quantity == 0 && price != 0 && fcAmount != 0) {
                                    et_item_voucher_quantity.setText(roundStr2(fcAmount / price, 4));
                                } else if (quantity != 0) {
                                    quantity = round(fcAmount / quantity, 4);

                                    if (quantity != round(price, 4)) {
                                        et_item_voucher_price.setText(roundStr2(quantity, 4));
                                    }
                                }
                            }
                        } else if (fcAmount != 0) {
                            double newRate = round(money / fcAmount, 5);
                            if (newRate != round(rate, 5)) {
                                finalEt_item_voucher_fcrate5.setText(roundStr2(newRate, 5));
                            }
                        }
                    } else {
                        // Rows without foreign currency but with quantity accounting derive
                        // quantity as money / price when quantity is 0, or price as money /
                        // quantity otherwise.
                        if (vLinePost.getQUANTITYACCOUNTING() == 1) {
                            double quantity = getDoubleforEditText(et_item_voucher_quantity);
                            double price = getDoubleforEditText(finalEt_item_voucher_price);
                            if (quantity == 0 && price != 0 && money != 0) {
                                et_item_voucher_quantity.setText("" + round(money / price, 4));
                            } else if (quantity != 0) {
                                double newPrice = round(money / quantity, 4);

                                if (newPrice != round(price, 4)) {
                                    finalEt_item_voucher_price.setText(roundStr2(newPrice, 4));
                                }
                            }
                        }
                    }
                    // The amount is always redisplayed with two decimals and grouping, for example
                    // 1234.5 shows as "1,234.50".
                    etMoney.setText(qianweifenge(round(money, 2)));
                }
            }
        });

        // The counter moves on only after the row is built; the listeners find the row through the
        // view's tag, not through this field.
        vLineTag++;
    }

    /**
     * Formats with grouping and exactly two decimals, for example 1234567.891 gives
     * "1,234,567.89", 0 gives "0.00" and -5 gives "-5.00".
     */
    public static String qianweifenge(double f) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(f);
    }

    /**
     * Normalises typed numbers and returns true when it rewrote the field, so the caller stops and
     * lets the watcher run again on the new text. decNum counts the point, so 3 allows two
     * decimals: "12.345" has the point at 2 and 6 - 2 = 4 > 3, so it becomes "12.34". A leading
     * zero before other digits is dropped unless a point exists, for example "05" gives "5" and
     * "-05" gives "-5", while "0.5" stays.
     */
    private boolean changeText(String str, EditText editText, int decNum) {//小数点位数
        if (str.contains(".")) {//如果有."
            int x = str.indexOf(".");//记录下.的位置
            if (x == 0) {//如果第一个字符就是.则清空
                editText.setText("");
                return true;
            } else if (str.contains("-") && x == 1) {//如果有-
                editText.setText("-");
                editText.setSelection(editText.length());
                return true;
            }
            if (str.length() - x > decNum) {//如果输入的.的位数大于decnum
                str = str.substring(0, x + decNum);//substring为左闭右开
                editText.setText(str);//显示
                editText.setSelection(editText.length());//光标
                return true;
            }
        }
        if (str.contains("-")) {//如果有-
            if (str.length() > 2) {//如果-->01
                if ("0".equals(str.substring(1, 2))) {
                    if (!str.contains(".")) {//没有.测把0给去了
                        editText.setText("-" + str.substring(2));
                        editText.setSelection(editText.length());
                        return true;
                    }
                }
            }
        } else if (str.length() > 1) {
            if ("0".equals(str.substring(0, 1))) {
                if (!str.contains(".")) {//没有.测把0给去了
                    editText.setText(str.substring(1));
                    editText.setSelection(editText.length());
                    return true;
                }
            }
        }
        return false;//未修改文本
    }


    /**
     * Shows the rounded total with grouping and shrinks the text once the label passes 10
     * characters, for example "123,456.78" (10) stays at 15sp and "1,234,567.89" (12) drops to
     * 11sp.
     */
    private void setVoucherDebtor(double debit) {
        String tDebit = qianweifenge(round(debit, 2));
        tvVoucherDebtor.setText(tDebit);
        if (tDebit.length() > 10) {
            tvVoucherDebtor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvVoucherDebtor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    private void setVoucherCredit(double credit) {
        String tCredit = qianweifenge(round(credit, 2));
        tvVoucherCredit.setText(tCredit);
        if (tCredit.length() > 10) {
            tvVoucherCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvVoucherCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }


    /**
     * Rules out only empty text and a lone minus sign; it does not check that the characters are
     * digits.
     */
    private boolean isNumberString(String str) {
        return str.length() > 1 || (str.length() == 1 && !"-".equals(str));
    }

    /**
     * Reads a field as a number, ignoring grouping commas; empty text or a lone "-" gives 0, for
     * example "1,234.50" gives 1234.5.
     */
    private double getDoubleforEditText(EditText et) {
        String str = et.getText().toString().trim();
        double d = 0;
        if (isNumberString(str)) {
            d = Double.parseDouble(str.replaceAll(",", ""));
        }
        return d;
    }

    /**
     * BigDecimal(double) uses the exact binary value, so HALF_UP works on that value: 2.675 is
     * stored just below 2.675, so round(2.675, 2) gives 2.67.
     */
    public static double round(double value, int places) {
        BigDecimal bg = new BigDecimal(value);
        return bg.setScale(places, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Keeps exactly the given number of places, for example roundStr(5, 2) gives "5.00".
     */
    public static String roundStr(double value, int places) {
        BigDecimal bg = new BigDecimal(value);
        return bg.setScale(places, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Rounds, then drops trailing zeros in plain notation, for example roundStr2(6.5, 5) gives
     * "6.5" and roundStr2(100, 2) gives "100" instead of the "1E+2" that stripTrailingZeros alone
     * would print.
     */
    public static String roundStr2(double d, int places) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(places, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Linear search for the post carrying the view's tag, whose index is also the view's child
     * index; when no post carries the tag it returns the list size.
     */
    private int locateTag(View view) {
        int i = 0;
        while (i < voucherLinePostList.size() && voucherLinePostList.get(i).getvLineTag() != (int) view.getTag()) {
            i++;
        }
        return i;
    }

    /**
     * Keeps at least one row and ignores out-of-range positions; the view and the post are removed
     * at the same index, and both totals are recomputed from the remaining posts.
     */
    private void deleteItemView(int position) {
        if (voucherLinePostList.size() < 2) {
            return;
        }
        if (position >= voucherLinePostList.size()) {
            return;
        }
        View view = llAdd.getChildAt(position);
        llAdd.removeView(view);
        voucherLinePostList.remove(position);

        double debit = 0;
        double credit = 0;
        for (VoucherLinePost post : voucherLinePostList) {
            debit += post.getDEBIT();
            credit += post.getCREDIT();
        }
        setVoucherDebtor(debit);
        setVoucherCredit(credit);
    }


    @OnClick({R.id.ibtn_back, R.id.ll_voucher_flag, R.id.ll_voucher_date, R.id.btn_voucher_post
            , R.id.btn_voucher_save, R.id.btn_voucher_saveandadd, R.id.tv_selectvt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_selectvt:
                vttoVoucher();
                break;
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ll_voucher_date:
                selectData(view);
                break;
            case R.id.ll_voucher_flag:
                selectFlag(view);
                break;
            case R.id.btn_voucher_post:
                attachUpload();
                break;
            // Focus is moved to the button first so that the focused field's focus-loss listener
            // reformats and derives its values before saveVoucher reads them.
            case R.id.btn_voucher_saveandadd:
                btnVoucherSaveandadd.setFocusableInTouchMode(true);
                btnVoucherSaveandadd.setFocusable(true);
                btnVoucherSaveandadd.requestFocus();
                isAdd = true;
                saveVoucher();
                break;
            case R.id.btn_voucher_save:
                btnVoucherSave.setFocusableInTouchMode(true);
                btnVoucherSave.setFocusable(true);
                btnVoucherSave.requestFocus();
                isAdd = false;
                saveVoucher();
        }
    }

    /**
     * Declared as a TextView and bound by ButterKnife like the other views; onCreate's keyboard
     * listener also hides and shows it.
     */
    @Bind(R.id.btn_voucher_save)
    TextView btnVoucherSave;

    /**
     * Validates the header and rows, builds the post's line list from the rows that are in use,
     * and starts the save chain, first asking for confirmation when a quantity-accounting row has
     * neither quantity nor price.
     */
    private void saveVoucher() {
        Log.i("sssssssssssss", voucherLinePostList.toString());
        String str;
        int iValue = 0;

        List<VoucherLinePost> voucherLinePostlist = new ArrayList<>();//去掉无用数据

        int qaHasNull = 0;
        str = etVoucherAttachment.getText().toString().trim();
        if (str.length() != 0) {
            voucherPost.setAttachments(Integer.parseInt(str));
        }
        // This edit type is replaced by "EditVoucher" in saveVoucherPost while the loaded voucher
        // has not yet been saved with save-and-add.
        voucherPost.setEditType("NewVoucher");
        voucherPost.setNote(etVoucherNote.getText().toString().trim());
        // Balance is checked on the displayed totals, so both go through the same two-place
        // rounding; for example "1,000.00" and "1,000.00" pass, while "1,000.00" and "999.99" stop
        // the save.
        double debit = Double.parseDouble(tvVoucherDebtor.getText().toString().trim().replaceAll(",", ""));
        double credit = Double.parseDouble(tvVoucherCredit.getText().toString().trim().replaceAll(",", ""));
        if (debit != credit) {
            ToastUtils.toastCommon(this, "亲，借贷不相等哦~");
            return;
        }
        voucherPost.setTotal(debit);
        voucherPost.setVDate(vDate);
        voucherPost.setVgId(vgid);

        // The number field must hold a nonzero integer; an empty field leaves iValue at 0 and is
        // rejected.
        vNum = etVoucherNum.getText().toString().trim();
        if (vNum.length() > 0) {
            iValue = Integer.parseInt(vNum);
        }
        if (iValue == 0) {
            ToastUtils.toastCommon(this, "请输入正确的凭证字！");
            return;
        }
        voucherPost.setVNum(iValue);

        for (int i = 0; i < voucherLinePostList.size(); i++) {
            VoucherLinePost voucherLinePost = voucherLinePostList.get(i);
            EditText et_item_voucher_money = (EditText) llAdd.getChildAt(i).findViewById(R.id.et_item_voucher_money);//金额
            String money = et_item_voucher_money.getText().toString();
            // A row is checked only if it is the first row, has a subject or has any money text;
            // other rows are skipped as unused blank rows. Rows are read by index from both llAdd
            // and the list, which stay aligned.
            if (i == 0 || voucherLinePost.getVS_ID() != 0 || money.length() != 0) {
                Log.i("ffffffffff", "" + voucherLinePost.getASSISTSETTING());
                if (voucherLinePost.getDESCRIPTION() == null || "".equals(voucherLinePost.getDESCRIPTION()) || "null".equals(voucherLinePost.getDESCRIPTION())) {
                    ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行摘要不能为空！");
                    return;
                }
                if (voucherLinePost.getVS_ID() == 0) {
                    ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行科目不能为空！");
                    return;
                }
                if (money.length() == 0) {
                    ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行，请输入金额！");
                    return;
                }
                if (getDoubleforEditText(et_item_voucher_money) == 0) {
                    ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行金额不能为0！");
                    return;
                }
                // Only the last quantity-accounting row with both quantity and price at 0 is
                // remembered, by its 1-based number, for the confirmation message.
                if (voucherLinePost.getQUANTITYACCOUNTING() == 1) {
                    if (voucherLinePost.getQUANTITY() == 0 && voucherLinePost.getPRICE() == 0) {
                        qaHasNull = i + 1;
                    }
                }
                // All AA items of the row must have a chosen entry; their ids are joined in slot
                // order, for example 12 and 40 give "12,40".
                if (voucherLinePost.getASSISTINGACCOUNTING() == 1) {
                    String assistsetting = "";
                    List<AAItem> aaItems = voucherLinePost.getAssList();
                    for (AAItem aaItem : aaItems) {
                        int aaeid = aaItem.getAAEID();
                        if (aaeid == 0) {
                            ToastUtils.toastCommon(this, "亲，第" + (i + 1) + "行辅助核算不能为空！");
                            return;
                        }
                        if (assistsetting.length() == 0) {
                            assistsetting += aaeid;
                        } else {
                            assistsetting += "," + aaeid;
                        }
                    }
                    voucherLinePost.setASSISTSETTING(assistsetting);
                }

                voucherLinePostlist.add(voucherLinePost);
            }
        }
        // Fewer than two rows in use cannot balance, so the same imbalance message is shown.
        if (voucherLinePostlist.size() < 2) {
            ToastUtils.toastCommon(this, "亲，借贷不相等哦~");
            return;
        }

        voucherPost.setVoucherLines(voucherLinePostlist);
        if (qaHasNull != 0) {
            CommonUtils.standardDialog(VoucherEditActivity.this, "亲，第" + qaHasNull + "行数量为空或者0，数量与金额不匹配，确认要保存吗？", "确定", new CommonUtils.CallBackforOk() {
                @Override
                public void oktodo() {
                    checkIsFirstPost();
                }
            });
        } else {
            checkIsFirstPost();
        }
    }

    /**
     * Everything in the count field beyond the already selected files is treated as other
     * attachments, for example 5 in the field with 2 files gives 3; the result is handled by
     * attachSelected whatever the result code.
     */
    private void attachUpload() {
        String attachStr = etVoucherAttachment.getText().toString().trim();
        otherAttachs = attachStr.length() == 0 ? 0 : Integer.parseInt(attachStr);
        if (selectImage != null && selectImage.size() > 0) {
            otherAttachs -= selectImage.size();
        }
        Intent intent = new Intent(this, AttachUploadActivity.class);
        startActivityForResult(intent, ATTACHUPLOAD_REQUEST_CODE);
    }

    /**
     * Hides both keyboards and opens a date-only picker limited to startDate..endDate; choosing a
     * date changes vDate and asks for a new voucher number without the save-success message.
     */
    private void selectData(View v) {

        hideKeyboardInput(v);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectDate = Calendar.getInstance();
                selectDate.setTime(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                vDate = sdf.format(selectDate.getTime());
                tvVoucherDate.setText(vDate);
                isSaveSuccess = false;
                reqVNum();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否显示标签
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.colorMain)) //确定按钮
                .setCancelColor(getResources().getColor(R.color.colorText)) //取消按钮
                .setTitleBgColor(getResources().getColor(R.color.white)) //标题背景
                .setDividerColor(getResources().getColor(R.color.lightGreen)) //分隔线颜色
                .setLineSpacingMultiplier(2f)//行距
                .build();
        // The picker starts at the previous choice, or at today when no date has been set yet.
        pvTime.setDate(selectDate == null ? Calendar.getInstance() : selectDate);
        pvTime.show();
    }

    private void hideKeyboardInput(View v) {
        keyboardUtil.hideKeyboard();

        llPriceSelect.setVisibility(View.GONE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Choosing a group updates the label and vgid, then asks for the number that fits the new
     * group.
     */
    private void selectFlag(View v) {
        showPopupWindow(v, false, "选择凭证字");
        PopVgListAdapter adapter = new PopVgListAdapter(this, vgList, vgid);
        lvPopup.setAdapter(adapter);
        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                tvVoucherFlag.setText(vgList.get(index).getVgName());
                vgid = vgList.get(index).getVgId();
                isSaveSuccess = false;
                reqVNum();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens a full-width popup list at the bottom of the screen and stores its list in lvPopup,
     * which the caller fills after this returns. With level true the height is 60% of the screen,
     * for example 1200 of 2000 pixels; otherwise it wraps its content. The window is dimmed to 0.8
     * until the popup closes.
     */
    private void showPopupWindow(View v, boolean level, String title) {

        hideKeyboardInput(v);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout_pub, null);
        popupWindow = new PopupWindow(contentView, -1, -2, true);
        setBackgroundAlpha(0.8f);
        popupWindow.setTouchable(true);
        if (level) {
            int screenHeightPixels = getResources().getDisplayMetrics().heightPixels;
            popupWindow.setHeight(Math.round(screenHeightPixels * 0.6f));
        }
        //设置标题
        TextView tv_pop_title = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(title);
        //设置关闭按钮监听事件
        (contentView.findViewById(R.id.iv_pop_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        lvPopup = (ListView) contentView.findViewById(R.id.lv_popup);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Shows the insert/delete menu below the row's "more" button, dimming the window until it
     * closes; both actions use currentIndex2.
     */
    private void showPopupMenu(View v) {

        hideKeyboardInput(v);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popupmenu_vline, null);
        popupMenu = new PopupWindow(contentView, -2, -2, true);
        setBackgroundAlpha(0.8f);
        popupMenu.setTouchable(true);
        TextView tvInsert = (TextView) contentView.findViewById(R.id.tv_menu_insertvline);
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_menu_deletvline);
        tvInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItemView(currentIndex2, null, -1);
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
        popupMenu.showAsDropDown(v);
        popupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    //选模板
    private void vttoVoucher() {
        // Opens the template list in selection mode; the chosen template returns through
        // onActivityResult as the "vouchertemplate" extra read by vtSelected.
        Intent intent = new Intent(this, VoucherTemplateActivity.class);
        intent.putExtra("isSelect", true);
        startActivityForResult(intent, SELECT_VT);
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha 0.0~1.0
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The attachment result is applied before the result-code check, so the stored file list is
     * read again even after a cancel; the other results need RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ATTACHUPLOAD_REQUEST_CODE) {
            attachSelected();
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == SELECT_ASUB) {
            asubSelected();
        } else if (requestCode == SELECT_AA) {
            // The chosen AA entry id (0 if the extra is missing) is set on the row's item at the
            // slot findViewTV recorded, and its text goes into that slot's content view.
            View currentView = llAdd.getChildAt(currentIndex);
            VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);
            AAItem aaItem = vLinePost.getAssList().get(currentAAPosition);
            aaItem.setAAEID(data.getIntExtra("AAeidSelected", 0));
            currentAATv.setText(data.getStringExtra("AASelected"));
        } else if (requestCode == SELECT_VT) {
            vtSelected(data);
        }
    }

    /**
     * Reads the files stored under "selectAttach"; a missing key gives a null list, which
     * setAttachToVoucherPost treats like no files.
     */
    private void attachSelected() {
        String myjson = shared.getString("selectAttach", null);
        Type type = new TypeToken<List<Image>>() {
        }.getType();
        Gson gson = new Gson();
        selectImage = gson.fromJson(myjson, type);
        setAttachToVoucherPost();
    }

    /**
     * Writes the file ids comma-separated into the post, for example "7,9", and shows the count as
     * other attachments plus files; with no files the button shows "上传" and the count is
     * otherAttachs alone.
     */
    private void setAttachToVoucherPost() {
        String attachs = "";
        if (selectImage != null && selectImage.size() > 0) {
            //上传附件逻辑
            btnVoucherPost.setText("上传(" + selectImage.size() + ")");
            etVoucherAttachment.setText("" + (otherAttachs + selectImage.size()));
            for (Image image : selectImage) {
                if (attachs.length() == 0) {
                    attachs += image.getFileid();
                } else {
                    attachs += "," + image.getFileid();
                }
            }
        } else {
            btnVoucherPost.setText("上传");
            etVoucherAttachment.setText("" + otherAttachs);
        }
        voucherPost.setFileId(attachs);
    }

    /**
     * Applies the subject stored under "selectAsub" to the row at currentIndex: subject id and
     * label, the quantity block, the first currency linked to the subject with its listed rate,
     * and fresh empty AA items for the subject's types. Quantity, price and amounts already typed
     * are left as they are.
     */
    private void asubSelected() {
        View currentView = llAdd.getChildAt(currentIndex);
        VoucherLinePost vLinePost = voucherLinePostList.get(currentIndex);


        String myJson = shared.getString("selectAsub", null);
        Type type = new TypeToken<AsubItems>() {
        }.getType();
        Gson gson = new Gson();
        AsubItems selectAsub = gson.fromJson(myJson, type);
        int asubId = selectAsub.getAsubId();
        vLinePost.setVS_ID(asubId);
        TextView tvAsub = (TextView) currentView.findViewById(R.id.tv_item_voucher_asub);
        tvAsub.setText(selectAsub.getAsubCode() + " " + selectAsub.getAsubName());

        LinearLayout ll_item_voucher_qa = (LinearLayout) currentView.findViewById(R.id.ll_item_voucher_qa);//数量
        int qAccounting = selectAsub.getQuantityaccounting();
        vLinePost.setQUANTITYACCOUNTING(qAccounting);
        if (qAccounting == 1) {
            ll_item_voucher_qa.setVisibility(View.VISIBLE);
        } else {
            ll_item_voucher_qa.setVisibility(View.GONE);
        }

        LinearLayout ll_item_voucher_fc = (LinearLayout) currentView.findViewById(R.id.ll_item_voucher_fc);//外币
        int fcAccounting = selectAsub.getForeignCrurency();
        vLinePost.setFOREIGNCURRENCY(fcAccounting);
        if (fcAccounting == 1) {
            ll_item_voucher_fc.setVisibility(View.VISIBLE);
            TextView tv_item_voucher_fccode = (TextView) currentView.findViewById(R.id.tv_item_voucher_fccode);
            EditText et_item_voucher_fcrate1 = (EditText) currentView.findViewById(R.id.et_item_voucher_fcrate);

            // Only the first currency linked to the subject is used; if none is linked, FC_ID
            // keeps its earlier value.
            for (int i = 0; i < asubFcList.size(); i++) {
                if (asubId == asubFcList.get(i).getAsubId()) {
                    int fcid = asubFcList.get(i).getFcid();
                    vLinePost.setFC_ID(fcid);
                    if (fcid == 1) {
                        et_item_voucher_fcrate1.setEnabled(false);
                    } else {
                        et_item_voucher_fcrate1.setEnabled(true);
                    }
                    for (int j = 0; j < fcList.size(); j++) {
                        if (fcid == fcList.get(j).getId()) {
                            tv_item_voucher_fccode.setText(fcList.get(j).getCode());
                            et_item_voucher_fcrate1.setText(roundStr2(fcList.get(j).getRate(), 5));
                            break;
                        }

                    }
                    break;
                }
            }
        } else {
            ll_item_voucher_fc.setVisibility(View.GONE);
            vLinePost.setFC_ID(1);
        }

        List<LinearLayout> llAAList = findViewLLList(currentView);//辅助核算;//获取5个辅助核算LL
        List<TextView> tvAAList = findViewTVList(currentView);
        List<TextView> tvAAList1 = findViewTVList1(currentView);

        boolean isAA = selectAsub.getAssistingAccounting() == 1;
        vLinePost.setASSISTINGACCOUNTING(selectAsub.getAssistingAccounting());

        List<AATypeItem> AASubList = new ArrayList<>();
        List<AAItem> AASubList2 = new ArrayList<>();
        if (isAA) {
            for (int i = 0; i < asubAAList.size(); i++) {
                if (asubAAList.get(i).getAsubId() == asubId) {
                    for (int j = 0; j < aaTypeList.size(); j++) {
                        if (asubAAList.get(i).getAAType() == aaTypeList.get(j).getAATypeId()) {
                            AASubList.add(aaTypeList.get(j));
                            AAItem aaItem = new AAItem();
                            aaItem.setAAType(aaTypeList.get(j).getAATypeId());
                            aaItem.setTypeName(aaTypeList.get(j).getAATypeName());
                            AASubList2.add(aaItem);
                            break;
                        }
                    }
                }
            }
        }
        vLinePost.setAssList(AASubList2);

        // AA slots beyond the subject's types are hidden, and shown slots get the type name with
        // an empty content text until an entry is picked.
        for (int i = 0; i < llAAList.size(); i++) {
            if (isAA) {
                if (AASubList.size() > i) {
                    llAAList.get(i).setVisibility(View.VISIBLE);
                    tvAAList.get(i).setText(AASubList.get(i).getAATypeName());
                    tvAAList1.get(i).setText("");
                } else {
                    llAAList.get(i).setVisibility(View.GONE);
                }
            } else {
                llAAList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a slot container id to its position 0-4, records that slot's content view in
     * currentAATv, and returns its label; any other id returns null and leaves the fields
     * unchanged.
     */
    private TextView findViewTV(View view, int vId) {
        TextView tv = null;
        switch (vId) {
            case R.id.ll_item_voucher_aa1:
                currentAAPosition = 0;
                tv = (TextView) view.findViewById(R.id.tv_item_voucher_aa1);
                currentAATv = (TextView) view.findViewById(R.id.tv_item_voucher_aa1_content);
                break;
            case R.id.ll_item_voucher_aa2:
                currentAAPosition = 1;
                tv = (TextView) view.findViewById(R.id.tv_item_voucher_aa2);
                currentAATv = (TextView) view.findViewById(R.id.tv_item_voucher_aa2_content);
                break;
            case R.id.ll_item_voucher_aa3:
                currentAAPosition = 2;
                tv = (TextView) view.findViewById(R.id.tv_item_voucher_aa3);
                currentAATv = (TextView) view.findViewById(R.id.tv_item_voucher_aa3_content);
                break;
            case R.id.ll_item_voucher_aa4:
                currentAAPosition = 3;
                tv = (TextView) view.findViewById(R.id.tv_item_voucher_aa4);
                currentAATv = (TextView) view.findViewById(R.id.tv_item_voucher_aa4_content);
                break;
            case R.id.ll_item_voucher_aa5:
                currentAAPosition = 4;
                tv = (TextView) view.findViewById(R.id.tv_item_voucher_aa5);
                currentAATv = (TextView) view.findViewById(R.id.tv_item_voucher_aa5_content);
                break;
        }
        return tv;
    }

    /**
     * Label views of the five AA slots, in slot order 1 to 5.
     */
    private List<TextView> findViewTVList(View view) {
        List<TextView> tvList = new ArrayList<>();
        TextView tv1 = (TextView) view.findViewById(R.id.tv_item_voucher_aa1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_item_voucher_aa2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv_item_voucher_aa3);
        TextView tv4 = (TextView) view.findViewById(R.id.tv_item_voucher_aa4);
        TextView tv5 = (TextView) view.findViewById(R.id.tv_item_voucher_aa5);
        tvList.add(tv1);
        tvList.add(tv2);
        tvList.add(tv3);
        tvList.add(tv4);
        tvList.add(tv5);

        return tvList;
    }

    /**
     * Content views of the five AA slots, in the same order as findViewTVList.
     */
    private List<TextView> findViewTVList1(View view) {
        List<TextView> tvList = new ArrayList<>();
        TextView tv1 = (TextView) view.findViewById(R.id.tv_item_voucher_aa1_content);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_item_voucher_aa2_content);
        TextView tv3 = (TextView) view.findViewById(R.id.tv_item_voucher_aa3_content);
        TextView tv4 = (TextView) view.findViewById(R.id.tv_item_voucher_aa4_content);
        TextView tv5 = (TextView) view.findViewById(R.id.tv_item_voucher_aa5_content);
        tvList.add(tv1);
        tvList.add(tv2);
        tvList.add(tv3);
        tvList.add(tv4);
        tvList.add(tv5);

        return tvList;
    }

    /**
     * Container views of the five AA slots, in the same order, so the three lists can be indexed
     * together.
     */
    private List<LinearLayout> findViewLLList(View view) {
        List<LinearLayout> llList = new ArrayList<>();
        LinearLayout ll1 = (LinearLayout) view.findViewById(R.id.ll_item_voucher_aa1);
        LinearLayout ll2 = (LinearLayout) view.findViewById(R.id.ll_item_voucher_aa2);
        LinearLayout ll3 = (LinearLayout) view.findViewById(R.id.ll_item_voucher_aa3);
        LinearLayout ll4 = (LinearLayout) view.findViewById(R.id.ll_item_voucher_aa4);
        LinearLayout ll5 = (LinearLayout) view.findViewById(R.id.ll_item_voucher_aa5);
        llList.add(ll1);
        llList.add(ll2);
        llList.add(ll3);
        llList.add(ll4);
        llList.add(ll5);

        return llList;
    }

    /**
     * The custom keypad panel is hidden whenever the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        llPriceSelect.setVisibility(View.GONE);
    }

    /**
     * The stored file list is removed with commit before closing, so the next time the screen
     * opens it does not start with these attachments.
     */
    @Override
    public void finish() {
        shared.edit().remove("selectAttach").commit();
        super.finish();
    }
}
