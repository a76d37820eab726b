/*
 * Renders cash journal entries grouped by day. Each day row shows its date, income and expenditure
 * totals, and hosts a nested list of that day's entries built by an inner adapter. In edit mode
 * each entry shows a checkbox. Taps on it or on the row are reported through CashTypeInterface
 * with the entry index, and the outer adapter forwards them to its CashTypeDetailInterface
 * together with the day index. Outside edit mode a tap opens a detail screen chosen by entry type,
 * asking for a result with request code 1000. setListener must be called before the user taps an
 * entry.
 */
package com.lemon.accountagent.cash.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CashDetailOneModel;
import com.lemon.accountagent.cash.myInterface.CashTypeDetailInterface;
import com.lemon.accountagent.cash.myInterface.CashTypeInterface;
import com.lemon.accountagent.cash.view.activity.DetailInformationActivity;
import com.lemon.accountagent.cash.view.activity.DetailOtherInformationActivity;
import com.lemon.accountagent.util.MyListView;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CashDetailOneAdapter extends SingleAdapter<CashDetailOneModel.CashierDetailDaysBean>{
    public List<CashDetailOneModel.CashierDetailDaysBean> data;
    private Context context;
    /**
     * Receives (day index, entry index, selected) for every checkbox tap and every edit-mode row
     * tap. The relay calls it without a null check, so it must be set before the list is tapped.
     */
    public CashTypeDetailInterface historyInterface;
    public void setListener(CashTypeDetailInterface listener){
        this.historyInterface = listener;
    }
    public CashDetailOneAdapter(Context context, List<CashDetailOneModel.CashierDetailDaysBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void bindData(ViewHolder holder, final CashDetailOneModel.CashierDetailDaysBean item, final int position) {
        MyListView listView = (MyListView) holder.getView(R.id.cashListView);
        TextView dateView = (TextView) holder.getView(R.id.date);
        TextView incomeView = (TextView) holder.getView(R.id.income);
        TextView payView  = (TextView) holder.getView(R.id.pay);
        View grayLine = (View) holder.getView(R.id.grayLine);
        View grayBottomLine = (View) holder.getView(R.id.grayBottomLine);
        grayBottomLine.setVisibility(View.VISIBLE);
        if (position == 0){
            grayLine.setVisibility(View.GONE);
        }else{
            grayLine.setVisibility(View.GONE);
        }
        // A new nested adapter is built on every bind, so the inner list always reflects the
        // current day's lines, including their edit and checked flags.
        CashDetailOneDetailAdapter adapter = new CashDetailOneDetailAdapter(context,item.getCashierDetailLines(),R.layout.item_cash_detail_layout);
        listView.setAdapter(adapter);
        // The relay captures this day's position and turns the inner entry index into a (day,
        // entry) pair. For example, tapping the third entry of the second day reports (1, 2,
        // isSelect).
        adapter.setListener(new CashTypeInterface() {
            @Override
            public void getPosition(int pos, boolean isSelect) {
                historyInterface.getPosition(position,pos,isSelect);
            }
        });
        dateView.setText(item.getDateText());
        NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        format.setMaximumFractionDigits(3);
        format.setMinimumFractionDigits(2);
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        // Both totals are rounded to two decimals and then regrouped, so 1500 shows as "1,500.00".
        incomeView.setText(""+format.format(Double.parseDouble(""+df.format(item.getIncome()))));
        payView.setText(""+format.format(Double.parseDouble(""+df.format(item.getExpenditure()))));
    }
    /**
     * Binds one journal entry: its description, amount, income, expense or transfer icon, a
     * voucher flag, and a checkbox shown only in edit mode. It reports selection requests through
     * its own historyInterface as (entry index, selected). It never changes an entry's isChecked
     * or isEdit itself.
     */
    class CashDetailOneDetailAdapter extends SingleAdapter<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean>{
        private Context context;
        private List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> dataM;
        /**
         * Set by the outer adapter right after setAdapter, and called without a null check from
         * both click handlers.
         */
        public CashTypeInterface historyInterface;

        public void setListener(CashTypeInterface listener){
            this.historyInterface = listener;
        }

        public CashDetailOneDetailAdapter(Context context, List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> dataM, int layoutId) {
            super(context, dataM, layoutId);
            this.context = context;
            this.dataM = dataM;
        }

        @Override
        protected void bindData(ViewHolder holder, final CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean item, final int position) {
            final LinearLayout allLayout = (LinearLayout) holder.getView(R.id.all);
            final TextView nameView = (TextView) holder.getView(R.id.name);
            final TextView numView = (TextView) holder.getView(R.id.num);
            ImageView fuView = (ImageView) holder.getView(R.id.fu);
            ImageView iconView = (ImageView) holder.getView(R.id.icon);
            ImageView nextView = (ImageView) holder.getView(R.id.next);
            final CheckBox check = (CheckBox) holder.getView(R.id.check);
            View topView = (View) holder.getView(R.id.topView);
            View bottomView = (View) holder.getView(R.id.bottomView);
            if (position == dataM.size()-1){
                bottomView.setVisibility(View.GONE);
            }else{
                bottomView.setVisibility(View.GONE);
            }
            nameView.setText(item.getDescription());
            NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
            format.setMaximumFractionDigits(3);
            format.setMinimumFractionDigits(2);
            DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            numView.setText(""+format.format(Double.parseDouble(""+df.format(item.getAmount()))));
            if (item.isEdit()){
                check.setVisibility(View.VISIBLE);
            }else{
                check.setVisibility(View.GONE);
            }
            // The tick is set from the entry on every bind, so the box always mirrors isChecked
            // rather than whatever state the view had before.
            if (item.isChecked()){
                check.setChecked(true);
            }else{
                check.setChecked(false);
            }
            if (item.isHasVoucher()){
                fuView.setVisibility(View.VISIBLE);
            }else{
                fuView.setVisibility(View.GONE);
            }
            // Any type other than 0 or 1 falls through to the transfer icon; a type of 3, for
            // example, would also show it.
            if (item.getType() == 0){//收入
                iconView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.cash_shou));
            }else if (item.getType() == 1){//支出
                iconView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.cash_zhi));
            }else{//转账
                iconView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.cash_zhuan));
            }
            // By the time onClick runs, the CheckBox has already toggled, so isChecked is the new
            // state and is reported as it is.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (check.isChecked()){
                        historyInterface.getPosition(position,true);
                    }else{
                        historyInterface.getPosition(position,false);
                    }
                }
            });
            // What a row tap does depends on the mode. With edit on, it requests the opposite of
            // the stored checked flag, so tapping an unchecked entry reports true. With edit off,
            // it opens a detail screen.
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isEdit()){//处于编辑状态
                        // The size check keeps get(position) from running on an empty list.
                        if (dataM != null && dataM.size() != 0){
                            if (dataM.get(position).isEdit()){
                                if (dataM.get(position).isChecked()){
                                    historyInterface.getPosition(position,false);
                                }else{
                                    historyInterface.getPosition(position,true);
                                }
                            }
                        }
                    }else{//不处于编辑状态
                        // Type 2 entries go to DetailOtherInformationActivity and every other type
                        // goes to DetailInformationActivity. Both receive the same five extras
                        // identifying the entry.
                        if (item.getType() == 2){//转账
                            // context is cast to Activity for startActivityForResult, so this
                            // adapter must be created with an Activity. Request code 1000 is what
                            // that Activity sees in onActivityResult.
                            Intent intent = new Intent(context,DetailOtherInformationActivity.class);
                            intent.putExtra("jType",item.getJType());
                            intent.putExtra("cdAccount",item.getCdAccount());
                            intent.putExtra("type",item.getType());
                            intent.putExtra("cdDate",item.getCdDate());
                            intent.putExtra("createdDate",item.getCreatedDate());
                            ((Activity)context).startActivityForResult(intent,1000);
                        }else{//非转账
                            Intent intent = new Intent(context,DetailInformationActivity.class);
                            intent.putExtra("jType",item.getJType());
                            intent.putExtra("cdAccount",item.getCdAccount());
                            intent.putExtra("type",item.getType());
                            intent.putExtra("cdDate",item.getCdDate());
                            intent.putExtra("createdDate",item.getCreatedDate());
                            ((Activity)context).startActivityForResult(intent,1000);
                        }
                    }
                }
            });
        }
    }
}
