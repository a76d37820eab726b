/*
 * Shows one sub-account's cash detail as a list of days, each day row nesting a plain list of that
 * day's lines. convert fills a day's date and its income and expenditure totals, then builds a
 * CashDetailOneDetailAdapter over that day's lines. That inner adapter reports a line's index and
 * checked state through CashTypeInterface. The outer adapter adds the day's layout position and
 * passes all three to CashTypeDetailInterface. Outside edit mode, tapping a line opens a detail
 * activity for result, chosen by the line's type.
 */
package com.lemon.accountagent.cash.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

/**
 * 现金详细Adapter
 */

public class SubAccountDetailReAdapter extends BaseQuickAdapter<CashDetailOneModel.CashierDetailDaysBean,BaseViewHolder> {
    /**
     * Receives (day position, line index, checked) from every nested list. It must be set through
     * setListener before the user taps a line or checkbox, since the nested callback calls it
     * directly.
     */
    public CashTypeDetailInterface historyInterface;

    public void setListener(CashTypeDetailInterface listener) {
        this.historyInterface = listener;
    }

    /**
     * The day list is handed to the base adapter as is, and each element becomes one
     * item_cash_detail_one_layout row.
     */
    public SubAccountDetailReAdapter(@Nullable List<CashDetailOneModel.CashierDetailDaysBean> datas) {
        super(R.layout.item_cash_detail_one_layout, datas);
    }
    /**
     * Runs on every bind of a day row, so a new nested adapter and listener are built each time
     * and any earlier ones for that view are replaced.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CashDetailOneModel.CashierDetailDaysBean item) {
        MyListView cashListView= (MyListView) helper.getView(R.id.cashListView);
        TextView date= (TextView) helper.getView(R.id.date);
        TextView income= (TextView) helper.getView(R.id.income);
        TextView pay= (TextView) helper.getView(R.id.pay);
        View grayLine= helper.getView(R.id.grayLine);
        View grayBottomLine=helper.getView(R.id.grayBottomLine);
        if (helper.getLayoutPosition()==0){
            grayLine.setVisibility(View.GONE);
        }else {
            grayLine.setVisibility(View.GONE);
        }
        //科目明细
        final CashDetailOneDetailAdapter adapter=new CashDetailOneDetailAdapter(mContext,item.getCashierDetailLines(),R.layout.item_cash_detail_layout);
        cashListView.setAdapter(adapter);
        adapter.setListener(new CashTypeInterface() {
            @Override
            public void getPosition(int checkPosition, boolean isCheck) {
                // The layout position is read when the click happens, not when the row was bound,
                // so the reported day index follows the row's position at that moment.
                historyInterface.getPosition(helper.getLayoutPosition(),checkPosition,isCheck);
            }
        });
        date.setText(item.getDateText());
        // Formatting takes two stages. The pattern with US symbols rounds to two decimals with a
        // '.' separator that Double.parseDouble accepts. The Chinese-locale NumberFormat then adds
        // grouping and keeps two fraction digits. For example, 1234.5 becomes "1234.50", then
        // 1234.5, then "1,234.50". Because the value is rounded first, the three-digit maximum
        // never shows a third digit.
        NumberFormat nf= NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(2);
        DecimalFormat df = new DecimalFormat( "######0.00", new DecimalFormatSymbols(Locale.US));

        income.setText(""+nf.format(Double.parseDouble(""+df.format(item.getIncome()))));
        pay.setText(""+nf.format(Double.parseDouble(""+df.format(item.getExpenditure()))));
    }
    /**
     ** 详细每条内容
     *
     */
    static class CashDetailOneDetailAdapter extends SingleAdapter<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> {
        /**
         * This is the same list reference given to the base class, so dataM.get(position) and item
         * refer to the same element.
         */
        private List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> dataM;
        private Context context;
        public CashTypeInterface historyInterface;

        public void setListener(CashTypeInterface listener) {
            this.historyInterface = listener;
        }

        public CashDetailOneDetailAdapter(Context context, List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> data, int layout) {
            super(context, data, layout);
            this.context=context;
            this.dataM=data;

        }

        @Override
        protected void bindData(ViewHolder holder, final CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean item, final int position) {
            LinearLayout all= (LinearLayout) holder.getView(R.id.all);
            TextView name= (TextView) holder.getView(R.id.name);
            TextView num= (TextView) holder.getView(R.id.num);
            ImageView fu= (ImageView) holder.getView(R.id.fu);
            ImageView icon= (ImageView) holder.getView(R.id.icon);
            ImageView next= (ImageView) holder.getView(R.id.next);
            final CheckBox check= (CheckBox) holder.getView(R.id.check);
            View topView= holder.getView(R.id.topView);
            View bottomView= holder.getView(R.id.bottomView);
            if (position==dataM.size()-1){
                bottomView.setVisibility(View.GONE);
            }else {
                bottomView.setVisibility(View.GONE);
            }
            next.setVisibility(View.VISIBLE);
            name.setText(item.getDescription());
            NumberFormat nf= NumberFormat.getInstance(Locale.CHINA);
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(2);
            DecimalFormat df = new DecimalFormat( "######0.00", new DecimalFormatSymbols(Locale.US));
            num.setText(""+nf.format(Double.parseDouble(""+df.format(item.getAmount()))));
            // In edit mode the checkbox replaces the next arrow. Outside edit mode only the arrow
            // shows.
            if (item.isEdit()){
                check.setVisibility(View.VISIBLE);
                next.setVisibility(View.GONE);
            }else {
                check.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
            }
            // The checked state comes only from the model, so a reused view never keeps another
            // line's tick.
            if (item.isChecked()){
                check.setChecked(true);
            }else {
                check.setChecked(false);
            }
           // The fu image shows only for lines whose HasVoucher is true.
           if (item.isHasVoucher()){
                fu.setVisibility(View.VISIBLE);
                //凭证
            }else {
                fu.setVisibility(View.GONE);
           }
            // Type 0 shows cash_shou, 1 shows cash_zhi, and any other value, including 2, shows
            // cash_zhuan.
            if (item.getType()==0){
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cash_shou));
            }else if (item.getType()==1){
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cash_zhi));
            }else {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cash_zhuan));
            }
            // Reports the checkbox's state after the click. Nothing here writes isChecked back to
            // the item, so the stored state changes only if the listener's owner updates it.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (check.isChecked()){
                        historyInterface.getPosition(position,true);
                    }else {
                        historyInterface.getPosition(position,false);
                    }
                }
            });
            // In edit mode a row tap toggles selection by reporting the opposite of the stored
            // isChecked. Outside edit mode it opens a detail screen.
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.isEdit()){
                        // Nothing is reported when the list is null or empty, or when the element
                        // at this position is not in edit mode.
                        if (dataM==null||dataM.size()==0||!dataM.get(position).isEdit()){
                        }else {
                            if (dataM.get(position).isChecked()){
                                historyInterface.getPosition(position,false);
                            }else {
                                historyInterface.getPosition(position,true);
                            }
                        }
                    }else {
                        // Type 2 opens DetailOtherInformationActivity. Every other type opens
                        // DetailInformationActivity. Both get the same five extras.
                        if (item.getType()==2){
                            //其他
                            Intent intent=new Intent(context, DetailOtherInformationActivity.class);
                            // The context is cast to Activity to start for result with request
                            // code 1000, so the result comes back to that activity's
                            // onActivityResult.
                            intent.putExtra("jType",item.getJType());
                            intent.putExtra("cdAccount",item.getCdAccount());
                            intent.putExtra("type",item.getType());
                            intent.putExtra("cdDate",item.getCdDate());
                            intent.putExtra("createdDate",item.getCreatedDate());
                            ((Activity)context).startActivityForResult(intent, 1000);
                        }else {
                            //收支转
                            Intent intent=new Intent(context, DetailInformationActivity.class);
                            // These extras use the same keys and values as the type 2 branch. Only
                            // the target activity differs.
                            intent.putExtra("jType",item.getJType());
                            intent.putExtra("cdAccount",item.getCdAccount());
                            intent.putExtra("type",item.getType());
                            intent.putExtra("cdDate",item.getCdDate());
                            intent.putExtra("createdDate",item.getCreatedDate());
                            ((Activity)context).startActivityForResult(intent, 1000);
                        }
                    }
                }
            });
        }
    }
}
