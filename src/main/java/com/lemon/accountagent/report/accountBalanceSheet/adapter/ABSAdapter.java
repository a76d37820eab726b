/*
 * Fills one row view of a trial balance list from a RowsBean. The subject name is parsed as HTML,
 * and each link in it is recoloured by getClickableHtml and setLinkClickable. The subject code is
 * shown only when the row's ID is nonzero. Each of the six amount columns shows "-" for zero, or
 * otherwise a grouped number with two decimals. The last position in the list hides the
 * subsidiary-ledger view and gets a white background.
 */
package com.lemon.accountagent.report.accountBalanceSheet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.report.accountBalanceSheet.bean.ABSModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 试算平衡表适配器
 *
 */

public class ABSAdapter extends SingleAdapter<ABSModel.RowsBean>
{

    private Context context;
    /**
     * The same list given to super, kept so bindData can compare position with data.size()-1 to
     * find the last row.
     */
    private List<ABSModel.RowsBean> data;

    public ABSAdapter(Context context, List<ABSModel.RowsBean> data, int layoutId)
    {
        super(context, data, layoutId);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, ABSModel.RowsBean bean, int position)
    {
        TextView ASUB_ID = (TextView) holder.getView(R.id.ASUB_ID);
        TextView ASUB_NAME = (TextView) holder.getView(R.id.ASUB_NAME);
        TextView TV_INITIAL_DEBIT = (TextView) holder.getView(R.id.INITIAL_DEBIT);
        TextView TV_INITIAL_CREDIT = (TextView) holder.getView(R.id.INITIAL_CREDIT);
        TextView TV_DEBIT = (TextView) holder.getView(R.id.DEBIT);
        TextView TV_CREDIT = (TextView) holder.getView(R.id.CREDIT);
        TextView TV_TOTAL_DEBIT = (TextView) holder.getView(R.id.TOTAL_DEBIT);
        TextView TV_TOTAL_CREDIT = (TextView) holder.getView(R.id.TOTAL_CREDIT);

        ASUB_NAME.setText(getClickableHtml(bean.getASUB_NAME()));

        // An ID of 0 hides the code view and colours the name with colorText. Otherwise the code
        // from getASUB_CODE is shown and the name takes the absId colour.
        if (bean.getASUB_ID() == 0)
        {
            ASUB_ID.setVisibility(View.GONE);
            ASUB_NAME.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else
        {
            ASUB_ID.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("######0");
            ASUB_ID.setText(bean.getASUB_CODE() + "");
            ASUB_NAME.setTextColor(ContextCompat.getColor(context, R.color.absId));
        }

        // df rounds to two decimals with a dot separator (Locale.US) so Double.parseDouble can
        // read the text back. nf then adds China-locale digit grouping and at least two decimals,
        // e.g. 1234.5 -> "1234.50" -> 1234.5 -> "1,234.50".
        DecimalFormat df;
        //保留两位小数
        df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        //最大3位小数
        nf.setMaximumFractionDigits(3);
        //最小2位小数
        nf.setMinimumFractionDigits(2);
        // Only an exact 0.0 shows "-". A value such as 0.001 is not zero, so it goes through df to
        // "0.00", parses to 0.0 and is shown as "0.00".
        if (bean.getINITIAL_DEBIT() == 0.0)
        {
            TV_INITIAL_DEBIT.setText("-");
        } else
        {
            TV_INITIAL_DEBIT.setText(nf.format(Double.parseDouble(df.format(bean.getINITIAL_DEBIT()))) + "");
        }
        if (bean.getINITIAL_CREDIT() == 0.0)
        {
            TV_INITIAL_CREDIT.setText("-");
        } else
        {
            TV_INITIAL_CREDIT.setText(nf.format(Double.parseDouble(df.format(bean.getINITIAL_CREDIT()))) + "");
        }
        if (bean.getDEBIT() == 0.0)
        {
            TV_DEBIT.setText("-");
        } else
        {
            TV_DEBIT.setText(nf.format(Double.parseDouble(df.format(bean.getDEBIT()))) + "");

        }
        if (bean.getCREDIT() == 0.0)
        {
            TV_CREDIT.setText("-");
        } else
        {
            TV_CREDIT.setText(nf.format(Double.parseDouble(df.format(bean.getCREDIT()))) + "");
        }
        if (bean.getTOTAL_DEBIT() == 0.0)
        {
            TV_TOTAL_DEBIT.setText("-");
        } else
        {
            TV_TOTAL_DEBIT.setText(nf.format(Double.parseDouble(df.format(bean.getTOTAL_DEBIT()))) + "");
        }
        if (bean.getTOTAL_CREDIT() == 0.0)
        {
            TV_TOTAL_CREDIT.setText("-");
        } else {
            TV_TOTAL_CREDIT.setText(nf.format(Double.parseDouble(df.format(bean.getTOTAL_CREDIT()))) + "");
        }

        //最后一行隐藏明细账并改为白色背景
        if (position == (data.size()-1)){
            holder.getView(R.id.subsidiaryLedger).setVisibility(View.GONE);
            holder.getView(R.id.all).setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        } else {
            // Every row other than the last sets visibility and background explicitly, with
            // resource 0 clearing the background. A view previously bound as the last row
            // therefore does not keep the hidden ledger or the white fill.
            holder.getView(R.id.subsidiaryLedger).setVisibility(View.VISIBLE);
            holder.getView(R.id.all).setBackgroundResource(0);
        }
    }

    /**
     * Lays a ClickableSpan over the same start, end and flags as the given URLSpan, and the
     * URLSpan stays in the builder. A click only prints the URL to standard output.
     * updateDrawState draws the link text in absId with no underline.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                String url = urlSpan.getURL();
                System.out.println(url);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.absId));
                ds.setUnderlineText(false);
            }
        };

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Html.fromHtml returns a Spanned, which is copied into a SpannableStringBuilder so new spans
     * can be added. Every URLSpan over the full length is handed to setLinkClickable. A name with
     * no links comes back as the builder with its text unchanged.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for(final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

}
