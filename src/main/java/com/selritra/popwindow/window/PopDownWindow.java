/*
 * A full-screen PopupWindow whose content is a FrameLayout. setView pins the given view to its
 * top, and the rest of that layout, coloured by setBgColor, acts as a backdrop that dismisses on
 * click. show drops the window below an anchor and dismiss closes it, each first telling the
 * owning PopWindow through onStartShow or onStartDismiss. The dismiss listener then reports
 * onDismiss once the window has gone.
 */
package com.selritra.popwindow.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.selritra.popwindow.PopWindow;
import com.selritra.popwindow.interfaces.PopWindowInterface;

/**
 * 在锚点视图下方展开的下拉窗口；下方其余部分为半透明背景，点击背景关闭
 */
public class PopDownWindow extends PopupWindow implements PopWindowInterface {

    private final PopWindow mPopWindow;
    private final FrameLayout mRootLayout;

    public PopDownWindow(Context context, PopWindow popWindow) {
        super(context);
        this.mPopWindow = popWindow;
        mRootLayout = new FrameLayout(context);
        // Only backdrop clicks reach the root, because setView makes the content clickable so that
        // it consumes its own clicks.
        mRootLayout.setOnClickListener(v -> dismiss());
        setContentView(mRootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so only the root's own colour shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> mPopWindow.onDismiss());
    }

    /**
     * 背景颜色（颜色资源）
     */
    public void setBgColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value; it is resolved with the root's
        // context.
        mRootLayout.setBackgroundColor(ContextCompat.getColor(mRootLayout.getContext(), colorRes));
    }

    @Override
    public void setView(View view) {
        // Without this, clicks on empty parts of the content would fall through to the root and
        // close the window.
        view.setClickable(true);
        mRootLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * 在 anchor 下方展开；anchor 为空时不显示
     */
    public void show(View anchor) {
        if (anchor == null) {
            return;
        }
        mPopWindow.onStartShow();
        showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        // The check keeps onStartDismiss from firing for a window that is not up.
        if (isShowing()) {
            mPopWindow.onStartDismiss();
        }
        super.dismiss();
    }
}
