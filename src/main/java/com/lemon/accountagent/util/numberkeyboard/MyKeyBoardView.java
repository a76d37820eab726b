/*
 * KeyboardView subclass with the two XML inflation constructors and no added behavior; it passes
 * the instanceof check in KeyboardUtil.findKeyboardView like any KeyboardView.
 */
package com.lemon.accountagent.util.numberkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 凭证金额输入用的数字键盘视图（由 KeyboardUtil 装入键盘并处理按键）
 */
public class MyKeyBoardView extends KeyboardView {

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
