/*
 * Shows a voucher's attachments in a three-column grid and opens the tapped one. Attachments come
 * from the serializable "beans" list when that extra is a List; otherwise they are parsed from the
 * "list" JSON. Images go to ImageActivity as the list of every image's web path plus the tapped
 * image's index; any other file goes to DetailActivity by its web path.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.CheckVoucherAttachContentAdapter;
import com.lemon.accountagent.accvoucher.bean.VTBeans;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 凭证附件（原件）浏览：附件来自 extra "beans"（附件列表）或 "list"（凭证 VTBeans 的 JSON）
 */
public class CheckVouchersAttachContentActivity extends BaseActivity {

    /**
     * Filled once in onCreate and passed to the adapter as its data.
     */
    private final List<VTBeans.AttachFilesBean> files = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_check_vouchers_attach_content;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("原件浏览");
        RecyclerView rvAttach = (RecyclerView) findViewById(R.id.rv_attach);
        TextView tvNoMsg = (TextView) findViewById(R.id.tv_attach_nomsg);

        Object beans = getIntent().getSerializableExtra("beans");
        String json = getIntent().getStringExtra("list");
        // A "beans" List wins and the JSON extra is then ignored; its elements are cast without a
        // check.
        if (beans instanceof List) {
            files.addAll((List<VTBeans.AttachFilesBean>) beans);
        } else if (json != null) {
            VTBeans voucher = GsonUtil.GsonToBean(json, VTBeans.class);
            // A JSON that parses to null, or has no attachment list, leaves the grid empty and the
            // empty label shown.
            if (voucher != null && voucher.getAttachFiles() != null) {
                files.addAll(voucher.getAttachFiles());
            }
        }
        tvNoMsg.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);

        CheckVoucherAttachContentAdapter adapter = new CheckVoucherAttachContentAdapter(files, this);
        rvAttach.setLayoutManager(new GridLayoutManager(this, 3));
        rvAttach.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                openFile(position);
            }
        });
    }

    /**
     * Any file whose path contains none of the listed extensions counts as an image, a null path
     * included (read as ""). contains matches anywhere in the path, so "a.docx" and "b.xlsx" also
     * count as documents.
     */
    private static boolean isImage(VTBeans.AttachFilesBean file) {
        String path = file.getFilePath() == null ? "" : file.getFilePath();
        return !(path.contains(".word") || path.contains(".excel") || path.contains(".xls")
                || path.contains(".doc") || path.contains(".ppt")
                || path.contains(".txt") || path.contains(".pdf") || path.contains(".zip"));
    }

    private void openFile(int position) {
        VTBeans.AttachFilesBean file = files.get(position);
        if (isImage(file)) {
            ArrayList<String> images = new ArrayList<>();
            // Index among images only, not among all files. Example: files [image, pdf, image],
            // tapping the third gives a list of two paths and index 1.
            int index = 0;
            for (VTBeans.AttachFilesBean f : files) {
                if (isImage(f)) {
                    // Compared by identity, so the tapped object itself is found even when two
                    // entries hold equal data.
                    if (f == file) {
                        index = images.size();
                    }
                    images.add(f.getWebPath());
                }
            }
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra(Constants.imageIndex, index);
            intent.putExtra(Constants.imgList, images);
            intent.putExtra("notneedsave", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("url", file.getWebPath());
            startActivity(intent);
        }
    }
}
