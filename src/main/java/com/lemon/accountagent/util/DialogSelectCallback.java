package com.lemon.accountagent.util;

/**
 * 提示框按钮回调，tag 为弹框显示时传入的标识
 */
public interface DialogSelectCallback {
    /** 左按钮（取消） */
    void selectLeft(int tag);

    /** 右按钮（确定） */
    void selectRight(int tag);

    /** 单按钮；只用两按钮弹框的页面可不实现 */
    default void selectBtn(int tag) {
    }
}
