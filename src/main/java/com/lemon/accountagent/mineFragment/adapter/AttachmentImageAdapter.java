/*
 * Shows each contract attachment as a centre-cropped image loaded with Glide. The image URL is
 * built by prefixing API.BaseURL_AA to the attachment's saved path.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.ContractDetailBean;
import com.lemon.api.API;

import java.util.List;

public class AttachmentImageAdapter extends BaseQuickAdapter<ContractDetailBean.DataBean.AttachmentsBean, BaseViewHolder> {

    public AttachmentImageAdapter( @Nullable List<ContractDetailBean.DataBean.AttachmentsBean> data) {
        super(R.layout.item_attachment_image_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailBean.DataBean.AttachmentsBean item) {
        // This is plain string concatenation, so the saved path must match the base URL's slashes.
        // For example, a base ending in "/" plus a path starting with "/" gives a double slash.
        setImageBitmap((ImageView) helper.getView(R.id.image_iv), API.BaseURL_AA+item.getSavedPath());
    }

    /**
     * 设置图片
     */
    public void setImageBitmap(ImageView iv, String url) {
        // Uses the application context, so the request is not tied to the activity's lifecycle.
        // RESULT caches the cropped, transformed bitmap on disk rather than the original source.
        Glide.with(mContext.getApplicationContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(iv);
    }
}
