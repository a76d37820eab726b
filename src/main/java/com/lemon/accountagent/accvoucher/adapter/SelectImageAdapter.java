/*
 * Shows a list of Image entries as thumbnails that Glide loads from each entry's file path, and
 * reports a tapped entry to an optional listener. The list reference is shared with the caller and
 * can be swapped through refresh, which rebinds every row. getItemCount treats a null list as
 * empty. Each bind attaches a fresh click handler that records the tapped position, rebinds all
 * rows and then passes that row's Image to the listener.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.Image;

import java.io.File;
import java.util.ArrayList;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Image> mImages;
    private LayoutInflater mInflater;
    private int mSelectItem;
    private OnImageSelectListener mListener;

    public SelectImageAdapter(Context context, ArrayList<Image> images){
        mContext = context;
        mImages = images;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.adapter_select_images_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Image image = mImages.get(position);
        // Disk caching is turned off, so each bind decodes the image again from its file path
        // instead of reusing a cached copy.
        Glide.with(mContext)
                .load(new File(image.getPath()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than taken from the
                // bind parameter, so it stays correct if rows shifted after binding.
                mSelectItem = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (mListener!=null){
                    mListener.OnImageSelect(image);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Replaces the shared list reference (a null list shows zero rows) and redraws every row.
     */
    public void refresh(ArrayList<Image> mImages) {
        this.mImages = mImages;
        notifyDataSetChanged();
    }
    public interface OnImageSelectListener{
        void OnImageSelect(Image img);
    }

    public void setOnImageSelectListener(OnImageSelectListener listenter){
        mListener = listenter;
    }
}
