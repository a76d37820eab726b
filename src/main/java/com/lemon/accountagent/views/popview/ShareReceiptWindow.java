/*
 * Shows a pop-up with a receipt image and three buttons: the left and right buttons hand the
 * caller's tag to the callback, and the close button dismisses the window. setShareImg loads the
 * image by URL into the bound ImageView, so it needs getContentView to have bound shareImg first.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lemon.accountagent.R;
import com.selritra.popwindow.PopWindow;

public class ShareReceiptWindow extends PopWindow.Builder {
    @Bind(R.id.share_receipt_img)
    ImageView shareImg;
    @Bind(R.id.share_receipt_left_btn)
    LinearLayout wxBtn;
    @Bind(R.id.share_receipt_right_btn)
    LinearLayout saveBtn;
    @Bind(R.id.share_receipt_close_btn)
    TextView closeBtn;
    private int tag;
    private ReceiptShareCallBack callBack;
    /**
     * The constructor touches no views, so it does not depend on binding; callBack may be null, in
     * which case the two action buttons do nothing.
     */
    public ShareReceiptWindow(Context context ,ReceiptShareCallBack callBack, int tag) {
        super(context);
        this.callBack = callBack;
        this.tag = tag;
    }

    public void setShareImg(String url){
        //skipMemoryCache（true）的作用就是禁用glide的内存缓存功能；
        // DiskCacheStrategy的作用就是禁用Glide的硬盘缓存功能：
        // DiskCacheStrategy.NONE： 表示不缓存任何内容。
        Glide.with(context).load(url).skipMemoryCache(true).placeholder(R.color.whiteF6).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(shareImg);
    }
    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_share_receipt, null, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopAlert;
    }

    @OnClick({R.id.share_receipt_left_btn, R.id.share_receipt_right_btn,R.id.share_receipt_close_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The left and right buttons leave the window open; only the close button dismisses it
            // here.
            case R.id.share_receipt_left_btn:
                if (callBack!=null){//分享到微信
                    callBack.selectLeft(tag);
                }
                break;
            case R.id.share_receipt_right_btn:
                if (callBack!=null){//保存到相册
                    callBack.selectRight(tag);
                }
                break;
            case R.id.share_receipt_close_btn:
                dismiss();
                break;
        }
    }
    /**
     * Each method receives the tag passed to the constructor, letting one callback tell several
     * windows apart.
     */
    public interface ReceiptShareCallBack{
        void selectLeft(int tag);
        void selectRight(int tag);
    }

}
