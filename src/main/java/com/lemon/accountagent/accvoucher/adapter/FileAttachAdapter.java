/*
 * Lists the entries of one folder, sub-folders and files, and lets the user pick files as
 * attachments. The view treats a name with no dot as a folder. Tapping a folder opens a new
 * FileAttachActivity for that folder id and passes the current selection along. Tapping a file
 * toggles it in mSelectList. That list is the one passed to the constructor, kept by reference, so
 * the caller and getSelectImages see every change. An optional listener is told of every tap
 * before the adapter acts on it.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.FileAttachActivity;
import com.lemon.accountagent.accvoucher.bean.FileCenterTree;

import java.util.ArrayList;
import java.util.List;

public class FileAttachAdapter extends RecyclerView.Adapter<FileAttachAdapter.ViewHolder> {

    private Activity mActivity;
    private List<FileCenterTree> mList;
    /**
     * Selected files. It may be null until the first file tap creates it.
     */
    private ArrayList<FileCenterTree> mSelectList;
    private LayoutInflater mInflater;
    private OnImageSelectListener mListener;

    public FileAttachAdapter(Activity mActivity, List<FileCenterTree> mList, ArrayList<FileCenterTree> selectImages) {
        this.mActivity = mActivity;
        this.mList = mList;
        this.mSelectList = selectImages;
        this.mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_file_attach, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FileCenterTree fileCenterTree = mList.get(position);
        String fileNmae = fileCenterTree.getFileName();
        holder.tvTitle.setText(fileNmae);

        // A name without a dot counts as a folder: it gets the folder icon and no size or select
        // mark.
        if (!fileNmae.contains(".")) {
            holder.tvSize.setVisibility(View.GONE);
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivImage.setImageResource(R.drawable.icon_file_wenjianjia);
        } else {
            holder.tvSize.setVisibility(View.VISIBLE);
            holder.tvSize.setText(fileCenterTree.getFileSize());
            holder.ivSelect.setVisibility(View.VISIBLE);
            // Type 3010 is loaded from its web path as a bitmap, with the image placeholder shown
            // meanwhile. Types 1010 and 1020 and the name suffix checks only pick a fixed icon.
            if (fileCenterTree.getFileType() == 3010) {
                Glide.with(mActivity)//环境
                        .load(fileCenterTree.getWebPath())//路径
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)          //禁用磁盘缓存
                        .placeholder(R.drawable.icon_file_tupian)          //加载成功之前占位图
                        .into(holder.ivImage);

            } else if (fileCenterTree.getFileType() == 1010) {
                holder.ivImage.setImageResource(R.drawable.icon_file_word);
            } else if (fileCenterTree.getFileType() == 1020) {
                holder.ivImage.setImageResource(R.drawable.icon_file_excel);
            } else if (fileNmae.contains(".txt")) {
                holder.ivImage.setImageResource(R.drawable.icon_file_txt);
            } else if (fileNmae.contains(".pdf")) {
                holder.ivImage.setImageResource(R.drawable.icon_file_pdf);
            } else if (fileNmae.contains(".zip")) {
                holder.ivImage.setImageResource(R.drawable.icon_file_zip);
            }
            // A selected file shows the selected mark. Otherwise isCanUse decides between the
            // unselected mark and the cannot-select mark.
            if (mSelectList != null && mSelectList.contains(fileCenterTree)) {
                holder.ivSelect.setImageResource(R.drawable.file_select);
            } else {
                if (fileCenterTree.isCanUse())
                    holder.ivSelect.setImageResource(R.drawable.file_unselect);
                else
                    holder.ivSelect.setImageResource(R.drawable.file_canotselect);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears every tap, folders and non-selectable files included, before
                // the selection changes.
                if (mListener != null)
                    mListener.OnImageSelect(fileCenterTree);
                if (fileCenterTree.getFileName().contains(".")) {
                    // Created on the first file tap when the constructor got null, so
                    // getSelectImages can still return null before any tap.
                    if (mSelectList == null)
                        mSelectList = new ArrayList<FileCenterTree>();
                    // Only the tapped holder's mark is updated, not the whole list. Deselecting is
                    // always allowed, but a file is added only when isCanUse is true.
                    if (mSelectList.contains(fileCenterTree)) {
                        mSelectList.remove(fileCenterTree);
                        holder.ivSelect.setImageResource(R.drawable.file_unselect);
                    } else {
                        if (fileCenterTree.isCanUse()) {
                            mSelectList.add(fileCenterTree);
                            holder.ivSelect.setImageResource(R.drawable.file_select);
                        }
                    }
                } else {
                    // Opens the folder in a new screen with the same selection list, so picks
                    // carry across folder levels.
                    FileAttachActivity.openActivity(mActivity, mSelectList, fileCenterTree.getFileId());

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps in a new item list and redraws every row. The selection list is left as it is.
     */
    public void refresh(ArrayList<FileCenterTree> list) {
        mList = list;
        notifyDataSetChanged();
    }


    public interface OnImageSelectListener {
        void OnImageSelect(FileCenterTree path);
    }

    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.mListener = listener;
    }

    public ArrayList<FileCenterTree> getSelectImages() {
        return mSelectList;
    }

    /**
     * Caches the row's views once per inflated row, so binding skips repeated findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        ImageView ivSelect;
        ImageView ivAttach;
        TextView tvTitle;
        TextView tvSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            ivAttach = (ImageView) itemView.findViewById(R.id.iv_attach);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }
}
