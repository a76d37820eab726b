/*
 * Lists a voucher's attached files from the server, each with its name and an icon or thumbnail.
 * BaseQuickAdapter calls convert for each row. A file-type icon is chosen from the file path, and
 * picture files are loaded from their thumbnail path.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.VTBeans;

import java.util.List;

/**
 * 原件浏览
 */

public class CheckVoucherAttachContentAdapter extends BaseQuickAdapter<VTBeans.AttachFilesBean, BaseViewHolder> {
    private Context context;

    /**
     * The data list may be null; each row uses the item_attach layout.
     */
    public CheckVoucherAttachContentAdapter(@Nullable List<VTBeans.AttachFilesBean> data, Context context) {
        super(R.layout.item_attach, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VTBeans.AttachFilesBean item) {

        Log.i(TAG, "convert: =================");
        // A null item shows the add icon and leaves the name text untouched.
        if (item == null) {
            helper.setImageResource(R.id.iv_image, R.drawable.tianjiatupian);
        } else {
            //网络数据
            String path = item.getFilePath();
            // The type is matched by substring, first match wins: "report.xlsx" contains ".xls"
            // and gets the Excel icon. Every non-null item shows its file name.
            if (path.contains(".word") || path.contains(".doc")) {
                helper.setImageResource(R.id.iv_image, R.drawable.icon_file_word);
                helper.setText(R.id.tv_name, item.getFileName());
            } else if (path.contains(".excel") || path.contains(".xls")) {
                helper.setImageResource(R.id.iv_image, R.drawable.icon_file_excel);
                helper.setText(R.id.tv_name, item.getFileName());
            } else if (path.contains(".txt")) {
                helper.setImageResource(R.id.iv_image, R.drawable.icon_file_txt);
                helper.setText(R.id.tv_name, item.getFileName());
            } else if (path.contains(".pdf")) {
                helper.setImageResource(R.id.iv_image, R.drawable.icon_file_pdf);
                helper.setText(R.id.tv_name, item.getFileName());
            } else if (path.contains(".zip")) {
                helper.setImageResource(R.id.iv_image, R.drawable.icon_file_zip);
                helper.setText(R.id.tv_name, item.getFileName());
            } else {
                helper.setText(R.id.tv_name, item.getFileName());
                Log.i(TAG, "============: " + item.getThumbPath());
                // Loads the thumbnail path rather than the file path, keeps the source image in
                // the disk cache, disables the fade animation, and shows a plain colour until
                // loaded.
                Glide.with(mContext).load(item.getThumbPath()).placeholder(R.color.colorBackGround).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().into((ImageView) helper.getView(R.id.iv_image));
            }
        }

    }


}
