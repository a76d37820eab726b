/*
 * Shows one invoice passed in as JSON. onCreate inflates a list header and footer and parses the
 * "invoicejson" extra into an Invoice. show() then fills their text views, sets the void marker
 * and feeds the invoice's item rows to the list adapter. Back always opens InvoiceActivity before
 * leaving, and the re-scan button opens ScanActivity in invoice mode, then finishes this screen.
 */
package com.lemon.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.invoice.adapter.InvoiceDetailLvAdapter;
import com.lemon.invoice.beans.Invoice;
import com.lemon.scan.ScanActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailActivity extends BaseActivity {
    private TextView tvInvoice;
    private TextView tv_gmf,tv_xsf,tv_fpdm,tv_fphm,tv_kprq,tv_total;
    @Bind(R.id.btn_invoicedetail_scanagin)
    Button btn_again;
    @Bind(R.id.iv_invalid)
    ImageView ivInvalid;
    private InvoiceDetailLvAdapter adapter;
    @Bind(R.id.lv_invoicedetail)
    ListView lv;
    /**
     * Row data for the adapter, taken directly from the parsed invoice.
     */
    private List<Invoice.DlistEntity> list;
    private View headerView,footView;
    private Invoice invoice;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Header and footer are inflated without a parent and attached later in show() through
        // addHeaderView and addFooterView.
        LayoutInflater inflater = LayoutInflater.from(this);
        headerView =  (LinearLayout) inflater.inflate(R.layout.header_invicedetail,null);
        footView = (LinearLayout) inflater.inflate(R.layout.foot_invoicedetail,null);

        tv_total = (TextView) headerView.findViewById(R.id.tv_invoicedetail_total);
        tvInvoice = (TextView) headerView.findViewById(R.id.tv_invoice);

        tv_gmf = (TextView) footView.findViewById(R.id.tv_invoicedetail_gmf);
        tv_xsf = (TextView) footView.findViewById(R.id.tv_invoicedetail_xsf);
        tv_fpdm = (TextView) footView.findViewById(R.id.tv_invoicedetail_fpdm);
        tv_fphm = (TextView) footView.findViewById(R.id.tv_invoicedetail_fphm);
        tv_kprq = (TextView) footView.findViewById(R.id.tv_invoicedetail_kprq);

        // The extra defaults to false when absent, so the re-scan button keeps whatever visibility
        // the layout gives it.
        Boolean isAdd = getIntent().getBooleanExtra("invoiceisadd",false);

        String josn = getIntent().getStringExtra("invoicejson");
        // When the JSON is missing or empty the screen finishes. The else branch is what keeps
        // show() from running with a null invoice, because finish() does not end onCreate.
        if (TextUtils.isEmpty(josn))
        {
            finish();
        } else {
            invoice = GsonUtil.GsonToBean(josn, Invoice.class);
            show();

            if (isAdd)
            {
                btn_again.setVisibility(View.VISIBLE);
                btn_again.setEnabled(true);
            }
        }
    }

    private void show() {
        tv_total.setText(invoice.getTotallShow());

        tv_gmf.setText(invoice.getGoumaimingcheng());
        tv_xsf.setText(invoice.getXiaoshoufangmingcheng());
        tv_fpdm.setText(invoice.getFpdm());
        tv_fphm.setText(invoice.getFphm());
        tv_kprq.setText(invoice.getKprq());
        tvInvoice.setText(invoice.getFapiaoxinxi());
        // A voidMark of 0 gives INVISIBLE, which hides the image but keeps its space; any other
        // value, for example 1, shows it.
        ivInvalid.setVisibility(invoice.getVoidMark() == 0 ? View.INVISIBLE : View.VISIBLE);

        list = new ArrayList<>();
        list = invoice.getDlist();
        // Header and footer are added before setAdapter, and show() runs only once from onCreate,
        // so each is added exactly once.
        lv.addHeaderView(headerView);
        lv.addFooterView(footView);
        adapter = new InvoiceDetailLvAdapter(this,list);
        lv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The invoice list is started first; the default back handling then closes this screen.
        startActivity(new Intent(this,InvoiceActivity.class));
        super.onBackPressed();
    }

    @OnClick(R.id.btn_invoicedetail_scanagin)
    public void onClick(View view){
        // The id check keeps this handler limited to the re-scan button.
        if (view.getId() == R.id.btn_invoicedetail_scanagin){
            startActivity(new Intent(this, ScanActivity.class).putExtra(Constants.ScanType, Constants.TypeInvoice));
            finish();
        }
    }
}
