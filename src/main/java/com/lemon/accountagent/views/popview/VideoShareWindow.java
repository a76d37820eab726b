/*
 * Bottom pop-up that offers share, copy, collect and like actions for one video and passes each
 * choice to a VideoShareCallback supplied by the caller. The caller opens it with show(pos,
 * videoId), which records the list position and video id that each callback later receives.
 * getContentView inflates the layout and binds the views. After that, onClick dispatches by view
 * id, and setIsCollect, setIsLike and hindGoodBtn adjust the bound views.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.selritra.popwindow.PopWindow;

public class VideoShareWindow extends PopWindow.Builder {
    private String TAG = VideoShareWindow.class.getSimpleName();
    /**
     * May be null, in which case onClick logs an error and ignores every action except cancel.
     */
    private VideoShareCallback shareCallback;
    @Bind(R.id.video_share_friend)
    LinearLayout videoShareFriend;
    @Bind(R.id.video_share_wx)
    LinearLayout videoShareWx;
    @Bind(R.id.video_share_qq)
    LinearLayout videoShareQq;
    @Bind(R.id.video_share_copy)
    LinearLayout videoShareCopy;
    @Bind(R.id.video_share_collect)
    LinearLayout videoShareCollect;
    @Bind(R.id.collectImg)
    ImageView collectImg;
    @Bind(R.id.video_share_good)
    LinearLayout videoShareGood;
    @Bind(R.id.goodImg)
    ImageView goodImg;

    private View rootView;
    /**
     * Set only by show(pos, videoId) and passed back unchanged to the callback; before the first
     * show, both this and videoId are zero.
     */
    private int clickPos;
    private long videoId;

    public VideoShareWindow(Context context, VideoShareCallback shareCallback) {
        super(context);
        this.shareCallback = shareCallback;
        /**
         * 动画设置 设置动画加载控件
         */
        setControlViewAnim(rootView, R.anim.push_bottom_in, R.anim.push_bottom_out, true);
        /**
         * 居性靠底部
         **/
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public View getContentView() {
        //通过LayoutInflater加载视图
        rootView = LayoutInflater.from(context).inflate(R.layout.window_video_share, null);
        // Binding must follow inflation so the binder can find the ids in rootView; setIsCollect,
        // setIsLike and hindGoodBtn depend on these fields.
        ButterKnife.bind(this, rootView);
        return rootView; // 返回视图
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopAlert; // 返回动画样式
    }

    @OnClick({R.id.video_share_friend, R.id.video_share_wx, R.id.video_share_qq, R.id.video_share_copy, R.id.video_share_cancel, R.id.video_share_collect, R.id.video_share_good})
    public void onClick(View view) {
        // Cancel is checked before the callback, so the window can still close when no callback
        // was given.
        if (view.getId() == R.id.video_share_cancel) {
            dismiss();
            return;
        }

        if (shareCallback == null) {
            Logger.e(TAG, "分享回调为null，请检查配置");
            return;
        }

        // The four share actions close the window after notifying the callback, while collect and
        // good leave it open so the caller can update the icons.
        switch (view.getId()) {
            case R.id.video_share_friend:
                shareCallback.shareToFriends(clickPos, videoId);
                dismiss();
                break;
            case R.id.video_share_wx:
                shareCallback.shareToWX(clickPos, videoId);
                dismiss();
                break;
            case R.id.video_share_qq:
                shareCallback.shareToQQ(clickPos, videoId);
                dismiss();
                break;
            case R.id.video_share_copy:
                shareCallback.copyLink(clickPos, videoId);
                dismiss();
                break;
            case R.id.video_share_collect:
                shareCallback.collect(clickPos, videoId);
                break;
            case R.id.video_share_good:
                shareCallback.good(clickPos, videoId);
                break;
        }
    }

    /**
     * Stores the target before showing, so show(3, 42L) followed by a WeChat tap calls
     * shareToWX(3, 42).
     */
    public void show(int pos, long videoId) {
        clickPos = pos;
        this.videoId = videoId;
        show();
    }

    /**
     * 设置收藏的样式
     *
     * @param isCollect
     */
    public void setIsCollect(boolean isCollect) {
        // Needs getContentView to have bound the views first, otherwise collectImg is null.
        if (isCollect) {
            collectImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zc_has_collect));
        } else {
            collectImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zc_collect));
        }
    }

    /**
     * 点赞的样式
     *
     * @param isLike
     */
    public void setIsLike(boolean isLike) {
        if (isLike) {
            goodImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.topic_has_good));
        } else {
            goodImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zc_good));
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the other options do not shift.
     */
    public void hindGoodBtn() {
        videoShareGood.setVisibility(View.INVISIBLE);
    }

    public interface VideoShareCallback {
        void shareToFriends(int pos, long videoId);

        void shareToWX(int pos, long videoId);

        void shareToQQ(int pos, long videoId);

        void copyLink(int pos, long videoId);

        void collect(int pos, long videoId);

        void good(int pos, long videoId);
    }
}
