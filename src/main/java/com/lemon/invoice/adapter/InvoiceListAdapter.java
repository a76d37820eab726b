/*
 * Binds invoices to swipeable rows of a quick adapter and tracks which row is swiped open. convert
 * fills the seller name, invoice number, issue time and totals, picks the row's action icon from
 * the item's isDelete flag and the adapter's edit mode, and attaches a fresh status listener to
 * the row's SwipeListLayout. Those listeners share layoutSets, so opening one row closes the row
 * opened before it. setEditMode does not refresh the list; the flag is read only when convert
 * binds a row.
 */
package com.lemon.invoice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.views.SwipeListLayout;
import com.lemon.invoice.beans.Invoice;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InvoiceListAdapter extends BaseQuickAdapter<Invoice, BaseViewHolder> {

    private Context context;
    private String TAG = InvoiceListAdapter.class.getSimpleName();
    /**
     * Rows currently swiped open, shared by every row's listener.
     */
    private Set<SwipeListLayout> layoutSets = new HashSet<>();
    private boolean isEditMode = false;

    public InvoiceListAdapter(Context context, List<Invoice> list) {
        super(R.layout.slip_list_item, list);
        this.context = context;
    }



    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Invoice item) {

        TextView tv_invoice_name = helper.getView(R.id.tv_invoice_name);
        TextView tv_invoice_fphm = helper.getView(R.id.tv_invoice_fphm);
        TextView tv_invoice_kprq = helper.getView(R.id.tv_invoice_kprq);
        TextView tv_invoice_totallShow = helper.getView(R.id.tv_invoice_totallShow);
        TextView tv_invoice_totalTaxShow = helper.getView(R.id.tv_invoice_totalTaxShow);
        ImageView opt = helper.getView(R.id.invoice_item_opt);
        tv_invoice_name.setText(item.getXiaoshoufangmingcheng());
        tv_invoice_fphm.setText("发票号：" + item.getFphm());
        tv_invoice_kprq.setText("开票时间：" + item.getKprq());
        tv_invoice_totallShow.setText(item.getTotallShow());
        tv_invoice_totalTaxShow.setText(item.getTotalTaxShow());
        View empty = helper.getView(R.id.v_empty);
        // The spacer shows only under the last row while in edit mode; with 5 items, only layout
        // position 4 gets it.
        empty.setVisibility((helper.getLayoutPosition() == mData.size() - 1) && isEditMode ? View.VISIBLE : View.GONE);
        int res;
        // The check icon appears only for items marked isDelete in edit mode; outside edit mode
        // every row shows the delete icon, whatever isDelete holds.
        if (item.isDelete && isEditMode) {
            res = R.drawable.icon_circle_check;
        } else {
            res = R.drawable.icon_circle_del;
        }
        Glide.with(context).load(res).into(opt);
        SwipeListLayout sll_main = (SwipeListLayout) helper.getView(R.id.sll_invoice);
        // A new listener on each bind replaces the one left from the row's previous item and is
        // bound to this row's layout.
        sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(sll_main));
        // Registering these ids routes taps on the row body, the delete button and the action icon
        // to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ll_slip_list).addOnClickListener(R.id.iv_invoice_delete).addOnClickListener(R.id.invoice_item_opt);
    }

    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            Logger.i(TAG, "MyOnSlipStatusListener");
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            Logger.i(TAG, "onStatusChanged");
            // On Open, the layouts already tracked are closed with animation and dropped before
            // this one is added, leaving this row as the open one; any other status just stops
            // tracking it.
            if (status == SwipeListLayout.Status.Open) {
                if (layoutSets.size() > 0) {
                    for (SwipeListLayout s : layoutSets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        layoutSets.remove(s);
                    }
                }
                layoutSets.add(slipListLayout);
            } else {
                if (layoutSets.contains(slipListLayout))
                    layoutSets.remove(slipListLayout);
            }
        }

        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }
}
