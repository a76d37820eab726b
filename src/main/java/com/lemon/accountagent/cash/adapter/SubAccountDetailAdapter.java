/*
 * Binds a list of days, each showing its date and its income and expenditure totals above a nested
 * list of that day's cash entries. For each day row, a CashDetailOneDetailAdapter is built over
 * the day's lines, and its per-line check events are forwarded to the outer historyInterface
 * together with the day's position. An entry row either toggles selection in edit mode or opens a
 * detail screen for that entry. Both adapters format amounts the same way: rounded to two
 * decimals, then shown with Chinese-locale grouping.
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

public class SubAccountDetailAdapter extends SingleAdapter<CashDetailOneModel.CashierDetailDaysBean> {

    public List<CashDetailOneModel.CashierDetailDaysBean> data;
    private Context context;

    /**
     * Receives (dayPosition, linePosition, checked) for line check changes. It must be set through
     * setListener before the user taps a checkbox, because the forwarding code calls it without a
     * null check.
     */
    public CashTypeDetailInterface historyInterface;
    public void setListener(CashTypeDetailInterface listener){
        this.historyInterface = listener;
    }

    public SubAccountDetailAdapter(Context context, List<CashDetailOneModel.CashierDetailDaysBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, final CashDetailOneModel.CashierDetailDaysBean item, final int position) {

        MyListView listView = holder.getView(R.id.cashListView);
        TextView date = holder.getView(R.id.date);
        TextView income = holder.getView(R.id.income);
        TextView pay = holder.getView(R.id.pay);
        View grayLine = holder.getView(R.id.grayLine);
        View grayBottomLine = holder.getView(R.id.grayBottomLine);

        if (position == 0){
            grayLine.setVisibility(View.GONE);
        }else {
            grayLine.setVisibility(View.GONE);
        }

        // A new inner adapter is created on every bind, so each day row shows the lines of the
        // item bound to it. The final position captured here is the day index passed back with
        // every line event.
        final CashDetailOneDetailAdapter adapter = new CashDetailOneDetailAdapter(context, item.getCashierDetailLines(), R.layout.item_cash_detail_layout);
        listView.setAdapter(adapter);
        adapter.setListener(new CashTypeInterface() {
            @Override
            public void getPosition(int positionOne, boolean isChecked) {
                historyInterface.getPosition(position, positionOne, isChecked);
            }
        });
        date.setText(item.getDateText());
        //金额格式设置
        java.text.NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        format.setMaximumFractionDigits(3);
        format.setMinimumFractionDigits(2);
        // Rounds to two decimals with US symbols so the text always parses as a double. The
        // Chinese-locale format then adds grouping and keeps two fraction digits, so 1234.567
        // becomes "1234.57" and then "1,234.57".
        DecimalFormat df   = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        income.setText("" + format.format(Double.parseDouble("" + df.format(item.getIncome()))));
        pay.setText("" + format.format(Double.parseDouble("" + df.format(item.getExpenditure()))));
    }

    class CashDetailOneDetailAdapter extends SingleAdapter<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean>{

        private Context context;
        /**
         * Lines of one day, kept so a row click can re-read an entry's edit and checked flags by
         * position.
         */
        private List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> dataM;

        public CashTypeInterface historyInterface;
        public void setListener(CashTypeInterface listener){
            this.historyInterface = listener;
        }

        public CashDetailOneDetailAdapter(Context context, List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
            this.context = context;
            this.dataM = mDatas;
        }

        @Override
        protected void bindData(SingleAdapter.ViewHolder holder, final CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean item, final int position) {

            LinearLayout all = holder.getView(R.id.all);
            TextView name = holder.getView(R.id.name);
            TextView num = holder.getView(R.id.num);
            ImageView fu = holder.getView(R.id.fu);
            ImageView icon = holder.getView(R.id.icon);
            ImageView next = holder.getView(R.id.next);
            final CheckBox check = holder.getView(R.id.check);
            View topView = holder.getView(R.id.topView);
            View bottomView = holder.getView(R.id.bottomView);
            if (position == dataM.size()-1){
                bottomView.setVisibility(View.GONE);
            }else {
                bottomView.setVisibility(View.GONE);
            }
            next.setVisibility(View.VISIBLE);
            name.setText(item.getDescription());
            //金额格式设置
            java.text.NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
            format.setMaximumFractionDigits(3);
            format.setMinimumFractionDigits(2);
            DecimalFormat df   = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            num.setText("" + format.format(Double.parseDouble("" + df.format(item.getAmount()))));

            // The checkbox shows only in edit mode, and its state is reset from the model on each
            // bind, so a reused row view never keeps another entry's tick.
            if (item.isEdit()){
                check.setVisibility(View.VISIBLE);
            }else {
                check.setVisibility(View.GONE);
            }

            if (item.isChecked()){
                check.setChecked(true);
            }else {
                check.setChecked(false);
            }

            if (item.isHasVoucher()){
                fu.setVisibility(View.VISIBLE);
            }else {
                fu.setVisibility(View.GONE);
            }

            // The type picks the icon: 0 and 1 have their own drawables, and any other value gets
            // the third one.
            if (item.getType() == 0){
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cash_shou));
            }else if (item.getType() == 1){
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cash_zhi));
            }else {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cash_zhuan));
            }

            // Only reports the box's state after the tap, together with this line's position;
            // changing the entry's own checked flag is left to the listener.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (check.isChecked()){
                        historyInterface.getPosition(position, true);
                    }else {
                        historyInterface.getPosition(position, false);
                    }
                }
            });
            // In edit mode, a tap on the row reports the opposite of the entry's current checked
            // flag, acting as a toggle without touching the checkbox view. Outside edit mode, it
            // opens the entry's detail screen.
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isEdit()) {
                        if (dataM != null && dataM.size() != 0) {
                            if (dataM.get(position).isEdit()) {
                                if (dataM.get(position).isChecked()) {
                                    historyInterface.getPosition(position, false);
                                } else {
                                    historyInterface.getPosition(position, true);
                                }
                            }
                        }
                    }else {
                        //类型为2时跳转DetailOtherInformationActivity，否则跳转DetailInformationActivity
                        if (item.getType() == 2){
                            // Type 2 opens the other detail screen, and both screens receive the
                            // same five extras. The context is cast to Activity, so this adapter
                            // must be created with an Activity, and request code 1000 routes the
                            // result to that Activity's onActivityResult.
                            Intent intent = new Intent(context, DetailOtherInformationActivity.class);
                            intent.putExtra("jType", item.getJType());
                            intent.putExtra("cdAccount", item.getCdAccount());
                            intent.putExtra("type",item.getType());
                            intent.putExtra("cdDate", item.getCdDate());
                            intent.putExtra("createdDate", item.getCreatedDate());
                            ((Activity)context).startActivityForResult(intent, 1000);
                        }else {
                            Intent intent = new Intent(context, DetailInformationActivity.class);
                            intent.putExtra("jType", item.getJType());
                            intent.putExtra("cdAccount", item.getCdAccount());
                            intent.putExtra("type",item.getType());
                            intent.putExtra("cdDate", item.getCdDate());
                            intent.putExtra("createdDate", item.getCreatedDate());
                            ((Activity)context).startActivityForResult(intent, 1000);
                        }
                    }
                }
            });
        }
    }
}
