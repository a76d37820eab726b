/*
 * Shows each contract attachment as a row with a file-type icon and its file name. convert chooses
 * the icon from the extension of the file name.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.ContractDetailBean;

import java.util.List;

public class AttachmentFileAdapter extends BaseQuickAdapter<ContractDetailBean.DataBean.AttachmentsBean,BaseViewHolder> {

    public AttachmentFileAdapter( @Nullable List<ContractDetailBean.DataBean.AttachmentsBean> data) {
        super(R.layout.item_attachment_file_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailBean.DataBean.AttachmentsBean item) {
        // lastIndexOf finds the final dot, so "report.v2.pdf" yields ".pdf". A name with no dot
        // gives an empty extension, which matches no case below.
        int dotIndex = item.getFileName().lastIndexOf(".");
        String sub = dotIndex < 0 ? "" : item.getFileName().substring(dotIndex);
        // The match is exact and case-sensitive, so ".PDF", ".xls" or an empty extension sets no
        // drawable. The icon then keeps whatever the layout or a reused row last showed.
        switch (sub){
            case ".pdf":
                helper.setImageDrawable(R.id.file_image_iv,ContextCompat.getDrawable(mContext,R.drawable.image_attachment_pdf));
                break;
            case ".doc":
                helper.setImageDrawable(R.id.file_image_iv,ContextCompat.getDrawable(mContext,R.drawable.icon_file_word));
                break;
            case ".docx":
                helper.setImageDrawable(R.id.file_image_iv,ContextCompat.getDrawable(mContext,R.drawable.icon_file_word));
                break;
            case ".xlsx":
                helper.setImageDrawable(R.id.file_image_iv,ContextCompat.getDrawable(mContext, R.drawable.share_excel));
                break;
        }
        helper.setText(R.id.file_name_tv,item.getFileName());
    }
}
