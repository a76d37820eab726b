/*
 * Binds voucher entry rows into item_voucher_detail_layout through BaseQuickAdapter. For each row
 * it shows the subject name, and it shows one amount with a debit or credit icon. It also shows up
 * to three optional detail lines: quantity and unit price, foreign currency, and auxiliary
 * accounting entries. The center block holding these lines is hidden when none of them applies.
 * The adapter keeps its own reference to the data list, used for the last-row divider check and
 * the log, and setAdata replaces that reference.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.VTBeans;
import com.lemon.accountagent.view.CustomTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class VourcherDetailAdapter extends BaseQuickAdapter<VTBeans.RowsBean,BaseViewHolder> {
    /**
     * Separate from the base adapter's list; read only for its size in convert.
     */
    private List<VTBeans.RowsBean> data;
    public VourcherDetailAdapter(@Nullable List<VTBeans.RowsBean> data) {
        super(R.layout.item_voucher_detail_layout,data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VTBeans.RowsBean item) {
        TextView tvName=(TextView)helper.getView(R.id.v_code_name);
        ImageView img=(ImageView)helper.getView(R.id.v_img);
        CustomTextView amount=(CustomTextView)helper.getView(R.id.v_amount);
        TextView line1=(TextView)helper.getView(R.id.line1);
        TextView line2 =(TextView)helper.getView(R.id.line2);
        TextView line3 = (TextView)helper.getView(R.id.line3);
        helper.getView(R.id.line);
        LinearLayout center=(LinearLayout)helper.getView(R.id.center);
        Log.e(TAG, "convert: "+data.size());
        // The divider is hidden on every row except the one whose layout position equals the last
        // index of data.
        if(helper.getLayoutPosition()!= data.size()-1){
            helper.setGone(R.id.line,true);
        }else {
            helper.setGone(R.id.line,false);
        }

        //科目名称
        tvName.setText(item.getASUB_NAME1());
        // Each amount is first rounded to a fixed number of decimals with a Locale.US pattern, so
        // the decimal point is "." and Double.parseDouble can read it back, then reformatted with
        // grouping, e.g. 1234.567 becomes "1234.57", then "1,234.57".
        DecimalFormat df=new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        DecimalFormat df1=new DecimalFormat("######0.0000", new DecimalFormatSymbols(Locale.US));
        DecimalFormat df2=new DecimalFormat("######0.00000", new DecimalFormatSymbols(Locale.US));
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);//最大小数点位数
        nf.setMinimumFractionDigits(2);//最小小数点位数
        NumberFormat nf1 = NumberFormat.getInstance(Locale.CHINA);
        nf1.setMaximumFractionDigits(4);//最大小数点位数
        nf1.setMinimumFractionDigits(4);//最小小数点位数
        NumberFormat nf2= NumberFormat.getInstance(Locale.CHINA);
        nf2.setMaximumFractionDigits(5);//最大小数点位数
        nf2.setMinimumFractionDigits(5);//最小小数点位数
        // A DEBIT of exactly zero marks a credit entry, so CREDIT is shown with the credit icon;
        // any other debit value is shown with the debit icon.
        if(Double.parseDouble(item.getDEBIT())==0.00){
            amount.setText(nf.format(Double.parseDouble(df.format(Double.parseDouble(item.getCREDIT())))));
            img.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.check_credit));
        }
        else {
            amount.setText(nf.format(Double.parseDouble(df.format(Double.parseDouble(item.getDEBIT())))));
            img.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.check_debit));
        }


        //数量核算
        if(item.getQUANTITYACCOUNTING().equals("1")){
            // Quantity and price both get exactly four decimals, e.g. a quantity of "2" reads
            // "2.0000".
            line1.setVisibility(View.VISIBLE);
          line1.setText("数量："+nf1.format(Double.parseDouble(df1.format(Double.parseDouble(item.getQUANTITY()))))
                  +" 单价："+nf1.format(Double.parseDouble(df1.format(Double.parseDouble(item.getPRICE())))));

        }else {
            line1.setVisibility(View.GONE);
        }
        //外币核算
        if(item.getFOREIGNCURRENCY().equals("1")){
            // The exchange rate gets exactly five decimals, e.g. 6.5 reads "6.50000", while the
            // original amount uses the same two-decimal formatting as the main amount.
            line2.setVisibility(View.VISIBLE);
       if(item.getFC_AMOUNT()!=null){
        line2.setText("币别："+item.getFC_CODE()+" "+"原币："+nf.format(Double.parseDouble(df.format(Double.parseDouble(item.getFC_AMOUNT()))))+" "+"汇率："+nf2.format((Double.parseDouble(df2.format(Double.parseDouble(item.getFC_RATE()))))));
     }else {
        // With no foreign amount the line stays visible but empty.
        line2.setText("");
     }
        }else {
            line2.setVisibility(View.GONE);
        }

        //辅助核算
        if(item.getAADetail()!=null&&item.getAADetail().size()!=0){

            line3.setVisibility(View.VISIBLE);
            // Builds one "TypeName:AANum AAName" line per auxiliary entry, each ending in a
            // newline; the list is non-empty here, so the substring below can drop the final
            // newline.
            String acc="";
            for (int i = 0; i < item.getAADetail().size(); i++) {
                acc+=item.getAADetail().get(i).getTypeName()+":"+item.getAADetail().get(i).getAANum()+" "+item.getAADetail().get(i).getAAName()+"\n";
            }
            line3.setText(""+acc.substring(0,acc.length()-1));
        }else {
            line3.setVisibility(View.GONE);
        }
        // The center block is hidden only when both flags are "0" and there are no auxiliary
        // entries, so a flag with any other value keeps it visible even if that line is gone.
        if(item.getQUANTITYACCOUNTING().equals("0")&&item.getFOREIGNCURRENCY().equals("0")&&(item.getAADetail()==null||item.getAADetail().size()==0)){
            center.setVisibility(View.GONE);
        }else {
            center.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only swaps the list used for the last-row check; it does not notify the adapter or change
     * the base adapter's data.
     */
    public void setAdata(List<VTBeans.RowsBean> Data) {
        this.data=Data;
    }
}
