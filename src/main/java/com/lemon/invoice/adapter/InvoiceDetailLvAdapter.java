/*
 * Binds a list of invoice detail lines to ListView rows, one row per entry showing content,
 * quantity, unit price, amount, tax rate and tax, all taken as ready-formatted strings from the
 * entry's getters. getView reuses the convertView when the ListView supplies one and keeps the
 * looked-up TextViews in a ViewHolder stored as the view's tag, so findViewById runs only once per
 * inflated row.
 */
package com.lemon.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.invoice.beans.Invoice;

import java.util.List;

public class InvoiceDetailLvAdapter extends BaseAdapter {
    private Context context;
    private List<Invoice.DlistEntity> list = null;

    public InvoiceDetailLvAdapter(Context context, List<Invoice.DlistEntity> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Passing the parent with attachToRoot false lets the row's layout params come from
            // viewGroup while the ListView itself adds the view.
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_invoicedetail, viewGroup, false);
        }

        holder = (ViewHolder) view.getTag();

        // A recycled view already carries its holder as its tag; only a freshly inflated one needs
        // the lookups.
        if (holder == null) {
            holder = new ViewHolder();
            holder.tv_content = (TextView) view.findViewById(R.id.tv_invoicedetail_content);
            holder.tv_mount = (TextView) view.findViewById(R.id.tv_invoicedetail_mount);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_invoicedetail_price);
            holder.tv_amount = (TextView) view.findViewById(R.id.tv_invoicedetail_amount);
            holder.tv_taxrate = (TextView) view.findViewById(R.id.tv_invoicedetail_taxrate);
            holder.tv_taxmount = (TextView) view.findViewById(R.id.tv_invoicedetail_taxmount);
            view.setTag(holder);
        }

        holder.tv_content.setText(list.get(position).getContent());
        holder.tv_mount.setText(list.get(position).getMountShow());
        holder.tv_price.setText(list.get(position).getPriceShow());
        holder.tv_amount.setText(list.get(position).getAmountShow());
        holder.tv_taxrate.setText(list.get(position).getTaxRateShow());
        holder.tv_taxmount.setText(list.get(position).getTaxMountShow());
        return view;

    }

    class ViewHolder {
        TextView tv_content;
        TextView tv_mount;
        TextView tv_price;
        TextView tv_amount;
        TextView tv_taxrate;
        TextView tv_taxmount;
    }

}
