/*
 * Lists an account set's vouchers page by page and lets the user open one or switch into a
 * selection mode to batch delete, approve or cancel approval. getVouchers sends a list request
 * through the presenter's builder, and updateView puts each page into the vouchers list that the
 * adapter renders; a scroll listener asks for the next page near the bottom. The mode field
 * decides which rows can be checked, the adapter's check style, the bottom bar and the captions,
 * and setMode clears every check. doAction posts the checked ids, and the raw reply that carries
 * its actionTag returns the screen to browse mode and reloads page 1.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.CheckVouchersListAdapter;
import com.lemon.accountagent.accvoucher.bean.CheckVoucherApproveSelectedRequestBean;
import com.lemon.accountagent.accvoucher.bean.CheckVoucherDeleteRequestBean;
import com.lemon.accountagent.accvoucher.bean.GetVoucherListRequestBean;
import com.lemon.accountagent.accvoucher.bean.GetVoucherListResponseBean;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查看凭证：凭证列表，可进入详情，也可批量删除 / 审核 / 取消审核
 */
public class CheckVouchersActivity extends BaseActivity {

    /**
     * Passed as the request tag for both the list request and the batch action request.
     */
    private static final String TAG = "CheckVouchersActivity";
    /**
     * Rows asked for per list request; the scroll listener counts loaded rows against total, not
     * pages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request code for the detail screen; onActivityResult reloads page 1 for any result code that
     * comes back with it.
     */
    private static final int DETAIL = 1000;
    /** 列表模式：0 浏览，1 删除，2 审核（与 CheckVouchersListAdapter 的 flag 一致），3 取消审核（按删除的勾选样式显示） */
    private static final int MODE_BROWSE = 0;
    private static final int MODE_DELETE = 1;
    private static final int MODE_APPROVE = 2;
    /**
     * setMode hands the adapter flag 1 for this mode, so only selectable() and the captions tell
     * it apart from delete.
     */
    private static final int MODE_CANCEL_APPROVE = 3;

    private RecyclerView rvVouchers;
    private TextView tvNoMsg;
    private TextView tvDelete;
    private TextView tvApprove;
    private TextView tvCancelApprove;
    /**
     * Bottom bar holding select-all and the action button; hidden only in browse mode.
     */
    private View llBottom;
    private TextView tvSelectAll;
    private Button btnAction;

    private CheckVouchersListAdapter adapter;
    /**
     * The one list the adapter renders, since the same instance goes to the constructor and
     * setNewData; each row also carries its checked state.
     */
    private final List<GetVoucherListResponseBean.VouchersBean> vouchers = new ArrayList<>();
    /**
     * Raw extra string; isCheckNeeded reads it as true for "1" or "true" in any case, and null
     * gives false.
     */
    private String checkNeeded;
    /**
     * 0 when the extra is missing, and then sent as "0".
     */
    private int asId;
    /**
     * Set when a request goes out, so updateView reads it to choose between replacing and
     * appending, and upDateFailure steps it back.
     */
    private int page = 1;
    /**
     * Voucher count reported by the server; paging stops once vouchers.size() reaches it.
     */
    private int total;
    /**
     * True from a list request until its success or failure, so repeated onScrolled calls do not
     * fire the same page again.
     */
    private boolean loading;
    private int mode = MODE_BROWSE;
    /**
     * The `what` returned by requestData for the last batch action, compared in updateRespone to
     * pick out that action's reply.
     */
    private int actionTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_vouchers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查看凭证");
        checkNeeded = getIntent().getStringExtra("CheckNeeded");
        asId = getIntent().getIntExtra("AsId", 0);

        rvVouchers = (RecyclerView) findViewById(R.id.rv_vouchers);
        tvNoMsg = (TextView) findViewById(R.id.tv_vouchers_nomsg);
        tvDelete = (TextView) findViewById(R.id.tv_mode_delete);
        tvApprove = (TextView) findViewById(R.id.tv_mode_approve);
        tvCancelApprove = (TextView) findViewById(R.id.tv_mode_cancel_approve);
        llBottom = findViewById(R.id.ll_bottom);
        tvSelectAll = (TextView) findViewById(R.id.tv_select_all);
        btnAction = (Button) findViewById(R.id.btn_action);

        // Approve and cancel-approve switches show only when the set requires approval; delete
        // always shows.
        tvApprove.setVisibility(isCheckNeeded() ? View.VISIBLE : View.GONE);
        tvCancelApprove.setVisibility(isCheckNeeded() ? View.VISIBLE : View.GONE);
        // Tapping the active mode's switch goes back to browse; tapping another switches straight
        // to that mode, and setMode clears the checks either way.
        tvDelete.setOnClickListener(v -> setMode(mode == MODE_DELETE ? MODE_BROWSE : MODE_DELETE));
        tvApprove.setOnClickListener(v -> setMode(mode == MODE_APPROVE ? MODE_BROWSE : MODE_APPROVE));
        tvCancelApprove.setOnClickListener(v -> setMode(mode == MODE_CANCEL_APPROVE ? MODE_BROWSE : MODE_CANCEL_APPROVE));
        tvSelectAll.setOnClickListener(v -> selectAll());
        btnAction.setOnClickListener(v -> doAction());

        adapter = new CheckVouchersListAdapter(vouchers, this);
        adapter.setCheckNeeded(checkNeeded);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rvVouchers.setLayoutManager(manager);
        rvVouchers.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                onVoucherClick(position);
            }
        });
        // Loads the next page only when no request is pending, fewer rows than total are loaded
        // and the last loaded row is visible. Example: 20 loaded, total 45, last visible position
        // 19, so page 2 is requested, and loading blocks repeats until it answers.
        rvVouchers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && vouchers.size() < total
                        && manager.findLastVisibleItemPosition() >= vouchers.size() - 1) {
                    getVouchers(page + 1);
                }
            }
        });
        // Sets the captions and hides the bottom bar before the first page arrives; the list is
        // still empty, so no checks are cleared.
        setMode(MODE_BROWSE);
        getVouchers(1);
    }

    private boolean isCheckNeeded() {
        return "1".equals(checkNeeded) || "true".equalsIgnoreCase(checkNeeded);
    }

    private void getVouchers(int pageNumber) {
        loading = true;
        page = pageNumber;
        GetVoucherListRequestBean request = new GetVoucherListRequestBean();
        request.setAsid(asId + "");
        request.setPageNumber(pageNumber);
        request.setPageSize(PAGE_SIZE);
        // Posts the list request with the saved token; the parsed reply comes back to updateView
        // and a failure to upDateFailure.
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.GetVoucherList)
                .addHeader("Authorization", Methods.getToken(this))
                .setDefineRequestBodyForJson(GsonUtil.GsonString(request))
                .requestData(TAG, GetVoucherListResponseBean.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        // Only the list reply is handled here; batch action replies are not parsed and arrive in
        // updateRespone.
        if (bean instanceof GetVoucherListResponseBean) {
            loading = false;
            GetVoucherListResponseBean response = (GetVoucherListResponseBean) bean;
            // Page 1 replaces the list (first load, and the reloads after an action or the detail
            // screen); later pages append.
            if (page == 1) {
                vouchers.clear();
            }
            if (response.getVouchers() != null) {
                vouchers.addAll(response.getVouchers());
            }
            // A null or non-numeric total throws NumberFormatException, so total falls back to the
            // loaded count, which also stops paging.
            try {
                total = Integer.parseInt(response.getVouchertotal());
            } catch (NumberFormatException e) {
                total = vouchers.size();
            }
            adapter.setNewData(vouchers);
            tvNoMsg.setVisibility(vouchers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject jsonObject, String msg) {
        super.upDateFailure(what, clazz, jsonObject, msg);
        // On a failed list request page steps back, e.g. from 3 to 2, so the next scroll asks for
        // page 3 again; page 1 stays 1.
        if (clazz == GetVoucherListResponseBean.class) {
            loading = false;
            if (page > 1) {
                page--;
            }
            if (msg != null) {
                showShortToast(msg);
            }
        }
    }

    /**
     * Clears every row's check so a selection made in one mode never goes out with another mode's
     * action.
     */
    private void setMode(int newMode) {
        mode = newMode;
        for (GetVoucherListResponseBean.VouchersBean v : vouchers) {
            v.setChecked(false);
        }
        adapter.setFlag(mode == MODE_CANCEL_APPROVE ? MODE_DELETE : mode);
        adapter.notifyDataSetChanged();
        llBottom.setVisibility(mode == MODE_BROWSE ? View.GONE : View.VISIBLE);
        // The active mode's switch reads 取消 and the others keep their action names; the button
        // reads 删除 in delete and in browse, where the bar is hidden.
        tvDelete.setText(mode == MODE_DELETE ? "取消" : "删除");
        tvApprove.setText(mode == MODE_APPROVE ? "取消" : "审核");
        tvCancelApprove.setText(mode == MODE_CANCEL_APPROVE ? "取消" : "取消审核");
        btnAction.setText(mode == MODE_APPROVE ? "审核" : mode == MODE_CANCEL_APPROVE ? "取消审核" : "删除");
    }

    /** 已结账的凭证不能选；审核模式下已审核的、取消审核模式下未审核的不能选 */
    private boolean selectable(GetVoucherListResponseBean.VouchersBean v) {
        if ("3".equals(v.getSTATUS())) {
            return false;
        }
        // Approve mode accepts only unapproved rows, cancel-approve mode only approved ones,
        // delete mode any row. Example: APPROVE_STATUS "1" in delete mode gives mode != 3, so
        // selectable.
        boolean approved = "1".equals(v.getAPPROVE_STATUS());
        return mode == MODE_APPROVE ? !approved : mode != MODE_CANCEL_APPROVE || approved;
    }

    /**
     * In browse mode a tap opens the voucher's detail; in the other modes it toggles the check,
     * and rows selectable() rejects ignore the tap.
     */
    private void onVoucherClick(int position) {
        GetVoucherListResponseBean.VouchersBean voucher = vouchers.get(position);
        if (mode == MODE_BROWSE) {
            Intent intent = new Intent(this, VoucherDetailActivity.class);
            // P_ID and V_ID come as strings and go to the detail screen as ints.
            intent.putExtra("pid", Integer.parseInt(voucher.getP_ID()));
            intent.putExtra("vid", Integer.parseInt(voucher.getV_ID()));
            intent.putExtra("isEditMode", true);
            startActivityForResult(intent, DETAIL);
        } else if (selectable(voucher)) {
            voucher.setChecked(!voucher.isChecked());
            // Only the tapped row is redrawn; setMode and selectAll redraw the whole list.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Unchecks everything when every selectable row is already checked; otherwise checks exactly
     * the selectable rows. Example: 3 selectable rows with 2 checked gives all = false, so all 3
     * end checked and the rest unchecked; with no selectable rows all stays true and nothing is
     * checked.
     */
    private void selectAll() {
        boolean all = true;
        for (GetVoucherListResponseBean.VouchersBean v : vouchers) {
            if (selectable(v) && !v.isChecked()) {
                all = false;
                break;
            }
        }
        for (GetVoucherListResponseBean.VouchersBean v : vouchers) {
            v.setChecked(!all && selectable(v));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the checked rows' P_IDs and V_IDs in list order, so positions pair up. Example:
     * checked (P 5, V 9) and (P 6, V 12) give "5,6" and "9,12".
     */
    private void doAction() {
        StringBuilder pids = new StringBuilder();
        StringBuilder vids = new StringBuilder();
        for (GetVoucherListResponseBean.VouchersBean v : vouchers) {
            if (v.isChecked()) {
                // Both separators are added together so the two strings keep the same number of
                // entries.
                if (pids.length() > 0) {
                    pids.append(',');
                    vids.append(',');
                }
                pids.append(v.getP_ID());
                vids.append(v.getV_ID());
            }
        }
        if (pids.length() == 0) {
            showShortToast("请选择凭证");
            return;
        }
        String body;
        String path;
        // Approve and cancel approve share one request bean and differ only by path; any other
        // mode posts the batch delete.
        if (mode == MODE_APPROVE || mode == MODE_CANCEL_APPROVE) {
            CheckVoucherApproveSelectedRequestBean bean = new CheckVoucherApproveSelectedRequestBean();
            bean.setPids(pids.toString());
            bean.setVids(vids.toString());
            body = GsonUtil.GsonString(bean);
            path = mode == MODE_APPROVE ? API.ApproveSelected : API.CancelApproveSelected;
        } else {
            CheckVoucherDeleteRequestBean bean = new CheckVoucherDeleteRequestBean();
            bean.setPids(pids.toString());
            bean.setVids(vids.toString());
            body = GsonUtil.GsonString(bean);
            path = API.BatchDelete;
        }
        // NotParse sends the reply raw to updateRespone instead of updateView.
        actionTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(path)
                .setDefineRequestBodyForJson(body)
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        // Any raw reply carrying this tag, whatever its content, resets to browse and reloads page
        // 1.
        if (what == actionTag) {
            setMode(MODE_BROWSE);
            getVouchers(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whatever result code the detail screen returns.
        if (requestCode == DETAIL) {
            getVouchers(1);
        }
    }
}
