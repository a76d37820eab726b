/*
 * Displays a grid of attachment thumbnails, where a null in the last slot stands for an "add"
 * tile, and lets the user select and delete entries. refresh(ArrayList) sets the list and keeps
 * the caller's list object, so every later change here also changes the caller's list.
 * refresh(int) drives edit mode: code 0 enters it and drops the trailing null, and codes 2 and 3
 * leave it and put the null back. Codes 0 and 3, or 0 and 2 (or deleteImgrefresh), are meant to be
 * called as pairs. Taps go to the registered OnItemClickListener as preview, add, or
 * selection-count callbacks.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/**
 * 附件上传
 */

public class AttachUploadAdapter extends RecyclerView.Adapter<AttachUploadAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * List being shown; outside edit mode its last element is null and draws the add tile.
     */
    private ArrayList<Image> mImages;
    /**
     * When this is null, taps on items do nothing at all, not even toggling selection.
     */
    private OnItemClickListener mItemClickListener;

    //编辑状态
    private boolean isEdit;
    //选择的对象
    private ArrayList<Image> mSelectImages;

    /**
     * Starts outside edit mode with an empty selection; mImages stays null until
     * refresh(ArrayList), so getItemCount reports 0 until then.
     */
    public AttachUploadAdapter(Context context) {
        isEdit = false;
        mSelectImages = new ArrayList<>();
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public ArrayList<Image> getImages() {
        return mImages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_attach_upload, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Image image = mImages.get(position);
        Log.i("img", "image:" +image);
        // Only a null in the last slot counts as the add tile; every other entry is read as a real
        // Image below.
        if (position == mImages.size() - 1 && image == null) {
            //最后一张图片如果为null,那么显示上传图标
            holder.ivImage.setImageResource(R.drawable.tianjiatupian);
        } else {
            // A filesource of 1 marks a file on the device, loaded from its local path; any other
            // value treats the path as a remote address.
            if (image.getFilesource() == 1) {
                //本地数据
                Glide.with(mContext).load(new File(image.getPath())).into(holder.ivImage);
            } else {
                //网络数据
                String path = image.getPath();
                // The type is picked by substring, first match wins: "a.docx" contains ".doc" and
                // gets the Word icon.
                if (path.contains(".word") || path.contains(".doc")) {
                    holder.ivImage.setImageResource(R.drawable.icon_file_word);
                } else if (path.contains(".excel")) {
                    holder.ivImage.setImageResource(R.drawable.icon_file_excel);
                } else if (path.contains(".txt")) {
                    holder.ivImage.setImageResource(R.drawable.icon_file_txt);
                } else if (path.contains(".pdf")) {
                    holder.ivImage.setImageResource(R.drawable.icon_file_pdf);
                } else if (path.contains(".zip")) {
                    holder.ivImage.setImageResource(R.drawable.icon_file_zip);
                } else {
                    // Any other remote path is loaded as a bitmap with no disk cache, showing a
                    // placeholder until it arrives.
                    Glide.with(mContext).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.icon_file_tupian).into(holder.ivImage);
                }
            }

        }

        if (isEdit) {
            holder.ivMask.setVisibility(View.VISIBLE);
            holder.ivSelect.setVisibility(View.VISIBLE);
            // Selection membership uses List.contains, so it depends on Image.equals.
            if (mSelectImages.contains(image)) {
                //选中状态
                holder.ivSelect.setImageResource(R.drawable.icon_select);
            } else {
                //未选中状态
                holder.ivSelect.setImageResource(R.drawable.icon_unselect);
            }
        } else {
            holder.ivMask.setVisibility(View.GONE);
            holder.ivSelect.setVisibility(View.GONE);
        }
        // The listener captures this bind's position and image, so it is replaced each time the
        // holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    if (isEdit) {//如果是编辑状态
                        if (mSelectImages.contains(image)) {
                            mSelectImages.remove(image);
                            holder.ivSelect.setImageResource(R.drawable.icon_unselect);
                        } else {
                            mSelectImages.add(image);
                            holder.ivSelect.setImageResource(R.drawable.icon_select);
                        }
                        // Reports the selected count, or -1 when everything is selected: with 3
                        // images, selecting 2 reports 2 and selecting all 3 reports -1.
                        int selectImgs = mSelectImages.size();
                        //全选状态下，图片数量和并图片数量一致
                        if (selectImgs == mImages.size()) {
                            selectImgs = -1;
                        }
                        mItemClickListener.OnItemSelectImageClick(selectImgs);
                    } else {
                        // The trailing null at the last position requests an add; any other
                        // position opens a preview of that entry.
                        if (position < mImages.size() - 1 || image != null) {
                            mItemClickListener.OnShowImageClick(position);
                        } else {
                            mItemClickListener.OnAddImageClick();
                        }
                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    /**
     * 刷新图片
     */
    public void refresh(ArrayList<Image> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    /**
     * 编辑图片操作
     */
    public void refresh(int operationType) {
        // Codes: 0 enter edit, 1 select all, 2 delete selected and leave edit, 3 cancel edit, 4
        // clear selection; other values do nothing.
        switch (operationType) {
            case 0:
                //开启编辑模式
                isEdit = true;
                //删除mImages最后一张null的图片
                if (mImages.get(mImages.size() - 1) == null) {
                    mImages.remove(mImages.size() - 1);
                }
                //删除mSelect里面的数据
                mSelectImages.clear();
                notifyDataSetChanged();
                break;
            case 1:
                //全选
                mSelectImages.clear();
                // Afterwards the selection size equals mImages.size(), which the click handler
                // reports as -1.
                mSelectImages.addAll(mImages);
                notifyDataSetChanged();
                break;
            case 2:
                //删除
                //开启编辑模式为false
                isEdit = false;
                //遍历删除mImages里面mSelect里面的数据
                for (Image select : mSelectImages) {
                    // Removal uses equals and drops the first match; the selection itself is not
                    // cleared here, but case 0 clears it on the next edit.
                    mImages.remove(select);
                }
                //mImages加入一个null图片
                mImages.add(null);
                notifyDataSetChanged();
                break;
            case 3:
                //取消
                isEdit = false;
                //mImages加入一个null图片
                mImages.add(null);
                notifyDataSetChanged();
                break;
            case 4:
                //删除mSelect里面的数据,并且刷新
                mSelectImages.clear();
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Does the same as refresh(2) but does not notify the view; the caller gets the same list
     * object back and must trigger the redraw.
     */
    public  ArrayList<Image> deleteImgrefresh() {
        //删除
        //开启编辑模式为false
        isEdit = false;
        //遍历删除mImages里面mSelect里面的数据
        for (Image select : mSelectImages) {
            mImages.remove(select);
        }
        //mImages加入一个null图片
        mImages.add(null);
        return mImages;

    }



    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Holds the thumbnail, the mask overlay shown in edit mode, and the selection tick.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        ImageView ivMask;
        ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_image);
            ivMask = (ImageView) view.findViewById(R.id.iv_masking);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    /**
     * Callbacks fire only after setOnItemClickListener has been given a non-null listener.
     */
    public interface OnItemClickListener {
        void OnShowImageClick(int position);

        void OnAddImageClick();

        /**
         * 点击选择图标
         *
         * @param selectImgs
         */
        void OnItemSelectImageClick(int selectImgs);
    }
}
