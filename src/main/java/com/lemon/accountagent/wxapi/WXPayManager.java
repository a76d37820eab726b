package com.lemon.accountagent.wxapi;

/**
 * Holds one process-wide listener, and WXPayEntryActivity reports payment outcomes to it. Only the
 * last listener passed to setWXPayStateListener receives them.
 */
public class WXPayManager {

    /**
     * This is created when the class loads, so getInstance finds it non-null and returns this same
     * object.
     */
    private static WXPayManager manager = new WXPayManager();

    public static WXPayManager getInstance() {
        if (manager == null) {
            synchronized (WXPayManager.class) {
                if (manager == null) {
                    manager = new WXPayManager();
                }
            }
        }
        return manager;
    }

    /**
     * Each set call replaces this field rather than adding to it. While it is null, succeed and
     * failed drop the result silently.
     */
    private WXPayStateListener mListener;

    public interface WXPayStateListener {
        void onSucceed();
        void onFailed();
    }

    public void setWXPayStateListener(WXPayStateListener listener) {
        this.mListener = listener;
    }

    public void succeed() {
        if (mListener != null) {
            mListener.onSucceed();
        }
    }

    public void failed() {
        if (mListener != null) {
            mListener.onFailed();
        }
    }
}
