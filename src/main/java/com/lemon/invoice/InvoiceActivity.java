/*
 * Shows the invoice list, lets the user narrow it by a keyword matched against
 * getXiaoshoufangmingcheng() and by calendar month, scan a code to add an invoice, and delete
 * invoices one at a time or in a multi-select edit mode. A network load fills two lists: invoices
 * holds everything loaded and invoiceList holds the visible subset that the adapter displays.
 * filterInvoice rebuilds invoiceList from invoices using keyWord, dateCondition and dYear/dMonth,
 * which are set by the search box, the month picker and the arrow buttons. Network results return
 * through updateView, updateRespone and upDateFailure, which tell requests apart by bean class or
 * by a stored request code. subTextType and the adapter's edit flag together track whether edit
 * mode is off, in its select-all state or in its deselect-all state.
 */
package com.lemon.invoice;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.TagTextWatcher;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DateUtils;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.NetWorkUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.api.API;
import com.lemon.invoice.adapter.InvoiceListAdapter;
import com.lemon.invoice.beans.CardBean;
import com.lemon.invoice.beans.DeleteInvoice;
import com.lemon.invoice.beans.DeleteInvoiceBean;
import com.lemon.invoice.beans.Invoice;
import com.lemon.invoice.beans.InvoiceBeans;
import com.lemon.scan.ScanActivity;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click listener for its bound views, the search box callback and the adapter's
 * child-click callback, so all three routes into the screen's state land in this one object.
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener, TagTextWatcher.TextChangeCallback, BaseQuickAdapter.OnItemChildClickListener {

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners and the adapter are set up here, but data is only loaded in onResume, so a
        // load happens on first show and again each time the screen returns to the front.
        initView();
    }

    private void initView() {
        // No month is selected at start, so the label shows ALL and both month arrows stay
        // unclickable until the picker sets dYear and dMonth.
        dateTv.setText(ALL);
        dateLeft.setClickable(false);
        dateRight.setClickable(false);
        // The back button is wired here rather than through the @OnClick list on onClick, which
        // does not include public_back; without this line the back case in onClick would never
        // run.
        backBtn.setOnClickListener(this);
        // The adapter starts with no data; updateView supplies invoiceList once a load succeeds.
        listAdapter = new InvoiceListAdapter(this, null);
        listAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        // Tag 0 is the value onTextChanged switches on to recognise the search box.
        etSearch.addTextChangedListener(new TagTextWatcher(0, this));
    }

    private void loadInvoice() {
        // Success arrives in updateView as an InvoiceBeans, and failure arrives in upDateFailure
        // with InvoiceBeans.class, which shows the offline panel.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_apim)
                .PUT("api/Tools/Tools")
                .requestData(TAG, InvoiceBeans.class);
    }

    /**
     * Switches between the offline panel and the main content and returns whether a network is
     * connected, so callers load only when it returns true.
     */
    private boolean jurdgeNetWork() {
        //判断网络是否有断开
        if(!NetWorkUtils.isNetworkConnected(this)){
            rlUnNetwork.setVisibility(View.VISIBLE);
            invoiceLL.setVisibility(View.GONE);
            return false;
        }else{
            rlUnNetwork.setVisibility(View.GONE);
            invoiceLL.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void updateView(int requestCode, BaseRootBean object) {
        super.updateView(requestCode, object);
        // A load replaces the master list and copies it whole into the visible list, so a keyword
        // or month filter already in place is not applied to the fresh data until filterInvoice
        // runs again.
        if (object instanceof InvoiceBeans) {
            InvoiceBeans invoiceBeans = (InvoiceBeans) object;
            rlUnNetwork.setVisibility(View.GONE);
            invoices = invoiceBeans.getMsg();
            invoiceList.clear();
            invoiceList.addAll(invoices);
            invoiceLL.setVisibility(View.VISIBLE);
            // With data, the edit button and list are shown, the animated scan hint is hidden and
            // the month picker entries are rebuilt; an empty result shows the empty view and the
            // scan hint instead.
            if (invoiceList != null && invoiceList.size() > 0) {
                subBtn.setVisibility(View.VISIBLE);
                listAdapter.setNewData(invoiceList);
                emptyView.setVisibility(View.GONE);
                showScanFloat(false);
                setCardData();
            } else {
                subBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                showScanFloat(true);
            }
        }else if(object instanceof DeleteInvoiceBean){
            DeleteInvoiceBean bean = (DeleteInvoiceBean) object;
            // Only a code of "1" counts as a successful single delete. The invoice is looked up at
            // deletePos before the adapter removes that position, so the lookup still finds the
            // tapped item.
            if("1".equals(bean.getCode())){
                invoices.remove(invoiceList.get(deletePos));
                listAdapter.remove(deletePos);
            }
            // Keeps the selection count and the select-all button in step if the delete happened
            // while edit mode was on.
            if (listAdapter.isEditMode()) {
                checkState();
            }
        }
    }

    /**
     * Request code returned for the last batch delete; updateRespone and upDateFailure compare
     * against it to recognise that request.
     */
    private int deleteTag;
    @Override
    public void upDateFailure(int requestCode, Class clazz, JSONObject s, String Message) {
        super.upDateFailure(requestCode, clazz, s, Message);
        // Load failures are matched by bean class and batch delete failures by request code,
        // because the batch request is sent with no bean class.
        if(clazz == InvoiceBeans.class) {
            rlUnNetwork.setVisibility(View.VISIBLE);
        }else if(requestCode == deleteTag){
            showShortToast("删除发票失败！");
        }
    }

    /**
     * Built on demand in showPicker; its finish button reads the selection back through
     * returnData.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Month picker entries: index 0 is the ALL entry, followed by every month from the newest
     * invoice back to the oldest, as filled by setCardData.
     */
    private ArrayList<CardBean> cardItem = new ArrayList<>();


    @OnClick({R.id.ibtn_invoice_scan, R.id.tv_refresh, R.id.iv_invoice_date_del, R.id.iv_invoice_date_add, R.id.iv_empty,R.id.tv_invoice_select_date,R.id.public_sub_title,R.id.tv_cancel,R.id.tv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_back:
                // When no MainActivity exists, one is started before this screen finishes.
                if(!BaseApplication.hasMainActivity){
                    CommonUtils.closeSoftInput(this, etSearch);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_empty:
                // Clearing the text fires the search watcher, which resets keyWord and refilters;
                // the keyboard is then reopened on the field.
                etSearch.getText().clear();
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSearch, 0);
                break;
            case R.id.ibtn_invoice_scan:
      //验证照相机权限
                requestPermission(0,Manifest.permission.CAMERA);
                break;
            case R.id.tv_refresh:
                //判断当前网络状态
                if(jurdgeNetWork()){
                    loadInvoice();
                }
                break;
            case R.id.iv_invoice_date_del:  //向左
                // Steps back one month, wrapping January to December of the previous year; for
                // example, year 2019 and month 1 becomes 2018 and 12.
                if (dMonth == 1) {
                    dYear -= 1;
                    dMonth = 12;
                } else {
                    dMonth -= 1;
                }
                dateTv.setText(dYear + "年" + dMonth + "月");

                // The left arrow is disabled once the new month is at or before the earliest
                // invoice month; stepping back always leaves a later month to return to, so the
                // right arrow is enabled.
                if (dYear <= minYear && dMonth <= minMonth) {
                    setDelNonclick();
                }
                setAddClick();
                filterInvoice();

                break;
            case R.id.tv_invoice_select_date:
                showPicker();
                break;
            case R.id.iv_invoice_date_add:   //向右
                // Steps forward one month, wrapping December to January of the next year, and
                // disables the right arrow when the newest invoice month is reached.
                if (dMonth == 12) {
                    dYear += 1;
                    dMonth = 1;
                } else {
                    dMonth += 1;
                }
                dateTv.setText(dYear + "年" + dMonth + "月");
                if (dYear == maxYear && dMonth == maxMonth) {
                    setAddNonClick();
                }
                setDelClick();
                filterInvoice();
                break;
            case R.id.public_sub_title:
                // subTextType 0 means not editing, so the button enters edit mode; 1 means editing
                // with the button acting as select all; 2 means everything is selected and the
                // button clears the selection.
                switch (subTextType){
                    case 0:
                        tvTitle.setText("已选中0个");
                        turnToEdit();
                        break;
                    case 1:
                        // Select all marks every visible invoice and replaces deleteDatas with the
                        // whole visible list, so invoices hidden by the current filter are not
                        // included.
                        for (Invoice invoice:invoiceList
                                ) {
                            invoice.isDelete = true;
                        }
                        deleteDatas.clear();
                        deleteDatas.addAll(invoiceList);
                        listAdapter.setNewData(invoiceList);
                        subBtn.setText("全不选");
                        subTextType = 2;
                        deleteBtn.setClickable(true);
                        tvTitle.setText("已选中"+invoiceList.size()+"个");
                        deleteBtn.setBackgroundResource(R.drawable.shape_rectangle_red1);
                        // checkState recounts the flags and rewrites the title and button from
                        // that count.
                        checkState();
                        break;
                    case 2:
                        for (Invoice invoice:invoiceList
                                ) {
                            invoice.isDelete = false;
                        }
                        // Deselect all clears the flags and deleteDatas and disables the delete
                        // button, returning to the select-all state.
                        deleteDatas.clear();
                        subTextType = 1;
                        tvTitle.setText("已选中0个");
                        listAdapter.setNewData(invoiceList);
                        subBtn.setText("全选");
                        deleteBtn.setClickable(false);
                        deleteBtn.setBackgroundResource(R.drawable.shape_rectangle_red2);
                        checkState();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_cancel:
                turnOutEdit();
                break;
            case R.id.tv_delete:
                // The batch delete runs only after the user confirms the dialog.
                CommonUtils.standardDialog(this, "确定要删除吗", "确定", new CommonUtils.CallBackforOk() {
                    @Override
                    public void oktodo() {
                        deleteInvoice();
                    }
                });
                break;
        }
    }

    private void deleteInvoice() {
        // Nothing is sent when no invoice is selected.
        if(deleteDatas.size() == 0){
            return;
        }
        DeleteInvoice deleteInvoice = new DeleteInvoice();
        ArrayList<String> params = new ArrayList<>();
        for(int i=0;i<deleteDatas.size();i++){
            // Each selected invoice is identified to the server by fpdm and fphm joined with a
            // pipe.
            params.add(deleteDatas.get(i).fpdm+"|"+deleteDatas.get(i).fphm);
        }
        deleteInvoice.data = params;

        // NotParse sends the result to updateRespone as a raw Response rather than to updateView;
        // the returned request code is kept in deleteTag so that callback can recognise it.
        deleteTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_apim)
                .PUT("api/Tools/UserTool")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(deleteInvoice))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int requestCode, Response response) {
        super.updateRespone(requestCode, response);
        // This path removes the selected invoices from both lists without reading the response
        // body.
        if(requestCode == deleteTag){
            invoices.removeAll(deleteDatas);
            invoiceList.removeAll(deleteDatas);
            subBtn.setVisibility(invoiceList.size()==0?View.GONE:View.VISIBLE);
            // The visible panels and the scan hint are switched to match whether any invoices
            // remain, and the month picker entries are rebuilt from what is left.
            if (invoiceList.size() > 0) {
                listAdapter.setNewData(invoiceList);
                invoiceDataLL.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                showScanFloat(false);
                scanFloatRL.setVisibility(View.GONE);
                setCardData();
            } else {
                invoiceDataLL.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                showScanFloat(true);
                scanFloatRL.setVisibility(View.VISIBLE);

            }
            // Leaving edit mode clears the selection flags and restores the normal title and
            // button text.
            turnOutEdit();
        }
    }

    /**
     * Restores the normal header with subTextType 0 and clears every selection flag before
     * redisplaying the list; deleteDatas is left as it is, and turnToEdit empties it on the next
     * entry.
     */
    private void turnOutEdit() {
        listAdapter.setEditMode(false);
        cancelBtn.setVisibility(View.GONE);
        backBtn.setVisibility(View.VISIBLE);
        subTextType = 0;
        subBtn.setText("编辑");
        subBtn.setTextColor(ContextCompat.getColor(this,R.color.colorText));
        subBtn.setTextSize(16);
        scanBtn.setVisibility(View.VISIBLE);
        deleteBtn.setVisibility(View.GONE);
        for (Invoice invoice:invoiceList){
            invoice.isDelete = false;
        }
        tvTitle.setText("所有发票");
        listAdapter.setNewData(invoiceList);
    }

    /**
     * Enters edit mode with nothing selected: deleteDatas is emptied, all flags are cleared and
     * the delete button stays disabled until checkState sees a selection.
     */
    private void turnToEdit() {
        listAdapter.setEditMode(true);
        backBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.VISIBLE);
        subTextType = 1;
        subBtn.setText("全选");
        subBtn.setTextColor(ContextCompat.getColor(this,R.color.black3E));
        subBtn.setTextSize(14);
        scanBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
        deleteBtn.setClickable(false);
        deleteBtn.setBackgroundResource(R.drawable.shape_rectangle_red2);
        for (Invoice invoice:invoiceList){
            invoice.isDelete = false;
        }
        deleteDatas.clear();
        listAdapter.setNewData(invoiceList);
    }

    /**
     * Selects which action the header's sub-title button performs, as read by the switch in
     * onClick.
     */
    private int subTextType = 0;


    /**
     * Master list of every invoice from the last load, less any deleted since; filtering always
     * starts from this list.
     */
    private List<Invoice> invoices = new ArrayList<Invoice>();
    /**
     * Visible subset shown by the adapter; selection, select all and callback positions all refer
     * to this list.
     */
    private List<Invoice> invoiceList = new ArrayList<Invoice>();
    private InvoiceListAdapter listAdapter;

    /**
     * Label for the no-month-filter choice, compared with equals in judgeDate and in the picker.
     */
    private final String ALL = "所有";
    /**
     * Request code for the scan screen, checked in onActivityResult.
     */
    private final int SCAN_CODE = 0x07;

    /**
     * Trimmed search text; an empty keyword matches every name, because every string contains the
     * empty string.
     */
    private String keyWord = "";
    /**
     * Either ALL or the picked month label; when it is not ALL, judgeDate matches on dYear and
     * dMonth rather than on this text.
     */
    private String dateCondition = ALL;
    private int dYear = 0;
    private int dMonth = 0;
    /**
     * Newest and oldest invoice months, written by getDateList and used to enable or disable the
     * month arrows.
     */
    private int maxYear, minYear, maxMonth, minMonth;

    /**
     * Invoices currently selected in edit mode; deleteInvoice sends them, and updateRespone
     * removes them from both lists.
     */
    private List<Invoice> deleteDatas = new ArrayList<>();
    @Bind(R.id.tv_cancel)
    TextView cancelBtn;
    @Bind(R.id.tv_delete)
    TextView deleteBtn;
    @Bind(R.id.lv_invoice)
    RecyclerView recyclerView;
    @Bind(R.id.invoice_empty_view)
    View emptyView;
    @Bind(R.id.invoice_title)
    TextView tvTitle;
    @Bind(R.id.public_back)
    ImageButton backBtn;
    @Bind(R.id.public_sub_title)
    TextView subBtn;
    @Bind(R.id.ibtn_invoice_scan)
    ImageButton scanBtn;
    @Bind(R.id.ll_invoice)
    RelativeLayout invoiceLL;
    @Bind(R.id.invoice_data_ll)
    LinearLayout invoiceDataLL;
    @Bind(R.id.iv_invoice_date_del)
    ImageView dateLeft;
    @Bind(R.id.iv_invoice_date_add)
    ImageView dateRight;
    @Bind(R.id.tv_invoice_select_date)
    TextView dateTv;
    @Bind(R.id.rl_un_network)
    RelativeLayout rlUnNetwork;
    @Bind(R.id.et_collect_search)
    EditText etSearch;
    @Bind(R.id.iv_empty)
    ImageView clearTextBtn;
    @Bind(R.id.invoice_manager_scan_float)
    View scanFlotView;
    @Bind(R.id.invoice_manager_scan_float_rl)
    View scanFloatRL;
//    扫码跳转权限
    @Override
    public void usePermission(String[] permissions, int requestCodes) {
        // Runs once the permission is granted; request code 0 opens the scan screen for an invoice
        // and waits for its result under SCAN_CODE.
        super.usePermission(permissions, requestCodes);
        if (requestCodes == 0) {
            Intent intent = new Intent(this, ScanActivity.class).putExtra(Constants.ScanType, Constants.TypeInvoice);
            CommonUtils.closeSoftInput(this, etSearch);
            startActivityForResult(intent, SCAN_CODE);
        }
    }

    @Override
    public void onPermissionRefuse(int requestCode) {
        super.onPermissionRefuse(requestCode);
        if (requestCode == 0) {
            showShortToast("请求相机权限被拒绝");
        }
    }

    @Override
    public void onNeverAsk(int requestCode) {
        super.onNeverAsk(requestCode);
        if (requestCode == 0) {
            showShortToast("请求相机权限被禁止");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断当前网络状态
        if(jurdgeNetWork()){
            loadInvoice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCAN_CODE:
                // A missing result intent or missing extras returns without doing anything.
                if (data==null){
                    return;
                }
                Bundle b = data.getExtras();
                if (b==null){
                    return;
                }
                // result_type 1 carries the scanned text, which is passed to the detail screen in
                // add mode under request code 8; result_type 2 shows an error image toast.
                if(b.getInt("result_type")==1){
                    String result=b.getString("result_string");
                    Intent it = new Intent(this, InvoiceDetailActivity.class);  //跳转到加发票
                    it.putExtra("invoiceisadd",true);
                    it.putExtra("invoicejson",result);
                    CommonUtils.closeSoftInput(this, etSearch);
                    startActivityForResult(it,8);

                } else if(b.getInt("result_type")==2){
                    ToastUtils.makeText(this,R.drawable.qrcode_error);
                }
                break;
            case 8:
                // Result code 1 restarts the scan flow through the camera permission check instead
                // of reloading.
                if(resultCode == 1){ //  code == 1 ,在此页点击继承加发票
                    //验证照相机权限
                    requestPermission(0,Manifest.permission.CAMERA);
                    return;
                }
                // Any other return from the detail screen resets the month filter to ALL, disables
                // both arrows and reloads; keyWord is left unchanged.
                tvTitle.setText("所有发票");
                dateCondition = ALL;
                dateTv.setText(ALL);
                setAddNonClick();
                setDelNonclick();

                loadInvoice();
                break;
            default:
        }

    }

    /**
     * Rebuilds the visible list from the master list in place, so invoiceList stays the same
     * object that the adapter and the edit code use.
     */
    private void filterInvoice() {
        invoiceList.clear();
        for (Invoice invoice : invoices) {
            if (judgeDate(invoice)) {
                invoiceList.add(invoice);
            }
        }
        listAdapter.setNewData(invoiceList);

    }






    private void setDelClick() {
        dateLeft.setClickable(true);
        dateLeft.setImageResource(R.drawable.icon_left_green);
    }

    private void setAddClick() {
        dateRight.setClickable(true);
        dateRight.setImageResource(R.drawable.icon_right_green);
    }

    private void setAddNonClick() {
        dateRight.setClickable(false);
        dateRight.setImageResource(R.drawable.icon_right_gray);
    }

    private void setDelNonclick() {
        dateLeft.setClickable(false);
        dateLeft.setImageResource(R.drawable.icon_left_gray);
    }

    /**
     * Does nothing until setCardData has filled cardItem, which happens only after a non-empty
     * load or delete.
     */
    private void showPicker() {
        if(cardItem == null || cardItem.size() == 0 )return;
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int op, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                dateCondition = InvoiceActivity.this.cardItem.get(op).getPickerViewText();
                dateTv.setText(dateCondition);

                if (dateCondition.equals(ALL)) {
                    setDelNonclick();
                    setAddNonClick();

                    filterInvoice();
                } else { //代表选择了具体的年月
                    // Month labels are a four-digit year, a marker, the month and a closing
                    // marker, so the length gives the number of month digits: 2019年3月 has length 7
                    // and its month is the single character at index 5, while 2019年12月 has length
                    // 8 and its month is at indices 5 to 6.
                    dYear = Integer.valueOf(dateCondition.substring(0, 4));
                    if(dateCondition.length() == 7) {
                        dMonth = Integer.valueOf(dateCondition.substring(5, 6));
                    }
                    if(dateCondition.length() == 8) {
                        dMonth = Integer.valueOf(dateCondition.substring(5, 7));
                    }

                    // The arrows are enabled or disabled by comparing against the newest and
                    // oldest months stored by getDateList.
                    if (dYear == maxYear && dMonth == maxMonth) {
                        setAddNonClick();
                    } else {
                        setAddClick();
                    }

                    if (dYear == minYear && dMonth == minMonth) {
                        setDelNonclick();
                    } else {
                        setDelClick();
                    }
                    filterInvoice();
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onOptionsSelect with the
                                // current selection before it is dismissed; cancel dismisses
                                // without applying anything.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setDividerColor(getResources().getColor(R.color.lightGreen))
                .setLineSpacingMultiplier((float) 2)
                .build();

        // 设置选项数据
        pvCustomOptions.setPicker(cardItem);
        pvCustomOptions.show();//弹出自定义选项器
    }


    private void setCardData() {
        List<String> dates = new ArrayList<>();


        List<String> cardDates = new ArrayList<>();
        for (Invoice invoice : invoiceList) {
            // The key for each invoice is getKprq with its last three characters dropped; only the
            // first invoice per key contributes its getUtcdate, since only the ends of the range
            // are used.
            String date = invoice.getKprq().substring(0, invoice.getKprq().length() - 3);
            boolean canadd = true;
            for (String card : dates) {
                if (card.equals(date)) {
                    canadd = false;
                    break;
                }
            }
            if (canadd) {
                dates.add(date);
                cardDates.add(invoice.getUtcdate());
            }
        }
        cardItem.clear();
        cardItem.add(new CardBean(0, ALL));
        // The full month range between the earliest and latest dates is listed, so months with no
        // invoices still appear; reversing puts the newest first after the ALL entry.
        List<String> tempDates = getDateList(DateUtils.getMinDate(cardDates), DateUtils.getMaxDate(cardDates));
        Collections.reverse(tempDates);
        // Picker ids start at 1 because 0 is taken by ALL.
        int i = 1;
        for (String tempDate : tempDates) {
            cardItem.add(new CardBean(i++, tempDate));
        }
    }





















    @Override
    public void onTextChanged(int what, CharSequence text) {
        switch (what) {
            //监听搜索框
            case 0:
                // Every keystroke refilters the list; the clear button is visible only while there
                // is text.
                keyWord = text.toString().trim();
                clearTextBtn.setVisibility(keyWord.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                filterInvoice();
                break;

            default:
                break;

        }
    }

    /**
     * Counts the flagged invoices in the visible list and derives the header state from that
     * count: none selected gives select all with delete disabled, some selected enables delete,
     * and all selected gives deselect all. For example, 3 of 5 selected shows 3 in the title and
     * keeps subTextType 1.
     */
    private void checkState() {
        int selectNum = 0;
        for(int i=0;i<invoiceList.size();i++){
            if(invoiceList.get(i).isDelete){
                selectNum++;
            }
        }
        if(selectNum == 0){
            subBtn.setText("全选");
            subTextType = 1;
            deleteBtn.setClickable(false);
            deleteBtn.setBackgroundResource(R.drawable.shape_rectangle_red2);
        }else if(selectNum>0){
            deleteBtn.setClickable(true);
            deleteBtn.setBackgroundResource(R.drawable.shape_rectangle_red1);
            if(selectNum == invoiceList.size()){
                subBtn.setText("全不选");
                subTextType = 2;
            }else{
                subBtn.setText("全选");
                subTextType = 1;
            }
        }
        tvTitle.setText("已选中"+selectNum+"个");
        return;
    }
    /**
     * 获取范围内的所有的年月标签
     */
    private List<String> getDateList(String minDate, String maxDate) {
        List<String> dates = new ArrayList<>();

        // Dates are read with the year in characters 0 to 3 and a two-digit month in characters 5
        // to 6, so they must follow that fixed layout; the range ends are also stored in the max
        // and min fields here.
        maxYear = Integer.valueOf(maxDate.substring(0, 4));
        minYear = Integer.valueOf(minDate.substring(0, 4));
        maxMonth = Integer.valueOf(maxDate.substring(5, 7));
        minMonth = Integer.valueOf(minDate.substring(5, 7));

        if (maxYear == minYear) {

            // A range of a single month yields one label.
            if (maxMonth == minMonth) {
                dates.add(maxYear + "年" + minMonth + "月");
                return dates;
            }

            for (int i = minMonth; i <= maxMonth; i++) {
                dates.add(minYear + "年" + i + "月");
            }

        } else {
            // Across years the list is the rest of the first year, then every month of each full
            // year between, then the start of the last year; for a minimum of 2018-11 and a
            // maximum of 2019-02 this gives 2018年11月, 2018年12月, 2019年1月, 2019年2月.
            for (int i = minMonth; i <= 12; i++) {
                dates.add(minYear + "年" + i + "月");
            }

            for (int i = minYear + 1; i < maxYear; i++) {
                for (int j = 1; j <= 12; j++) {
                    dates.add(i + "年" + j + "月");
                }
            }
            for (int i = 1; i <= maxMonth; i++) {
                dates.add(maxYear + "年" + i + "月");
            }
        }
        return dates;
    }


    private boolean judgeDate(Invoice invoice) {
        // getUtcdate is read with the same fixed year and month positions as in getDateList.
        int dateYear = Integer.valueOf(invoice.getUtcdate().substring(0, 4));
        int dateMonth = Integer.valueOf(invoice.getUtcdate().substring(5, 7));

        // The keyword test runs first, so a name without the keyword is excluded even when no
        // month is chosen.
        String name = invoice.getXiaoshoufangmingcheng();
        if(!name.contains(keyWord)){
            return false;
        }

        if (dateCondition.equals(ALL)) {
            return true;
        }


        // With a month chosen, only invoices from exactly dYear and dMonth pass.
        if (dYear == dateYear && dMonth == dateMonth) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen first, then MainActivity is started if none exists, the same
        // as the back button case in onClick.
        super.onBackPressed();
        if(!BaseApplication.hasMainActivity){
            Intent intent = new Intent(this,MainActivity.class);
            CommonUtils.closeSoftInput(this, etSearch);
            startActivity(intent);
        }
    }
    private ObjectAnimator scanAnim;

    @Override
    protected void onDestroy() {
        // The repeating scan hint animation is cancelled here because it repeats without end.
        if (scanAnim != null) {
            scanAnim.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows or hides the scan hint, cancelling any earlier animator first so that only one runs;
     * the shown hint moves on translationY from 13 to 3 and back over 1400 ms, repeating without
     * end.
     */
    private void showScanFloat(boolean isShow) {
        if(isShow){
            if(scanFlotView != null) {
                scanFlotView.clearAnimation();
                if (scanAnim != null) {
                    scanAnim.cancel();
                }
                ObjectAnimator oAnim = new ObjectAnimator();
                oAnim = ObjectAnimator.ofFloat(scanFlotView, "translationY", 13f, 3f, 13f);
                scanAnim = oAnim;

                oAnim.setRepeatCount(ObjectAnimator.INFINITE);
                oAnim.setDuration(1400);
                oAnim.start();
                scanFloatRL.setVisibility(View.VISIBLE);
            }
        }else{
            if(scanFlotView != null) {
                scanFlotView.clearAnimation();
                if (scanAnim != null) {
                    scanAnim.cancel();
                }
                scanFloatRL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Position of the item being deleted singly; updateView reads it when the delete response
     * arrives.
     */
    private int deletePos;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes invoiceList, the list the adapter shows.
        Invoice invoice = invoiceList.get(position);
        switch (view.getId()) {
            case R.id.ll_slip_list:
                // In edit mode a row tap toggles its selection; otherwise the invoice is sent as
                // JSON to the detail screen in view mode.
                if (listAdapter.isEditMode()) {    //编辑模式
                    if(invoice.isDelete){
                        invoice.isDelete = false;
                        deleteDatas.remove(invoice);
                    }else{
                        invoice.isDelete = true;
                        deleteDatas.add(invoice);
                    }
                    checkState();
                    listAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(this, InvoiceDetailActivity.class);
                    Gson gson = new Gson();
                    String invoice_info = gson.toJson(invoice);
                    intent.putExtra("invoiceisadd",false);
                    intent.putExtra("invoicejson",invoice_info);

                    startActivity(intent);
                }
                break;
            case R.id.iv_invoice_delete: //非编辑模式删除操作
                // The single delete is parsed into DeleteInvoiceBean, so its result arrives in
                // updateView, unlike the batch delete.
                this.deletePos = position;
                Invoice deleteInvoice = invoiceList.get(position);
                DeleteInvoice deleteData = new DeleteInvoice();
                ArrayList<String> params = new ArrayList<>();
                params.add(deleteInvoice.fpdm+"|"+deleteInvoice.fphm);
                deleteData.data = params;
                presenter.new Builder()
                        .BaseUrl(API.BaseURL_apim)
                        .PUT("api/Tools/UserTool")
                        .setDefineRequestBodyForJson(GsonUtil.GsonString(deleteData))
                        .requestData(TAG, DeleteInvoiceBean.class);
                break;
            case R.id.invoice_item_opt:
                // Tapping the select circle outside edit mode first enters edit mode, which clears
                // all selections, and then selects this invoice, so it becomes the only selection.
                if (!listAdapter.isEditMode()) {    //非编辑模式
                    turnToEdit();
                }

                listAdapter.setEditMode(true);

                // The tapped icon is updated directly rather than by refreshing the whole list.
                ImageView selectBtn = (ImageView) view;
                if(invoice.isDelete){
                    invoice.isDelete = false;
                    deleteDatas.remove(invoice);
                    selectBtn.setImageResource(R.drawable.icon_circle_del);
                }else{
                    invoice.isDelete = true;
                    deleteDatas.add(invoice);
                    selectBtn.setImageResource(R.drawable.icon_circle_check);
                }
                checkState();
                break;
            default:
                break;
        }
    }
}
