/*
 * Puts one KeyboardWithSearchView, hidden, at the bottom of the activity's content frame when
 * constructed, and drives the BaseKeyboardView inside it. bindToEditor must run before the
 * keyboard is useful: it tells the keyboard which EditText to edit and how to hide itself.
 * setIsShowKeyboard then toggles the container and retargets the field. The container also holds
 * the income/expense/transfer selector that setSelectPos moves.
 */
package com.lemon.accountagent.cash.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 管理页面底部的自定义键盘（带收入/支出/转账切换）：绑定输入框、显示与隐藏
 */
public class KeyboardManager {

    private final Activity activity;
    private final KeyboardWithSearchView keyboardContainer;
    private final BaseKeyboardView keyboardView;
    private BaseKeyboard keyboard;

    public KeyboardManager(Activity activity, KeyboardWithSearchView.KeyboardChangeTypeInterface callBack, int selectPos) {
        this.activity = activity;
        keyboardContainer = new KeyboardWithSearchView(activity);
        keyboardContainer.setCallBack(callBack);
        keyboardContainer.setSelectType(selectPos);
        keyboardContainer.setVisibility(View.GONE);
        keyboardView = keyboardContainer.getBaseKeyboardView();
        // Assumes the activity's content view is a FrameLayout; the container lies over the page
        // at full width, pinned to the bottom.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(keyboardContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * 把输入框交给键盘输入（不再弹出系统软键盘）；keyStyle 不为 null 时替换键盘的按键样式
     */
    public void bindToEditor(final EditText editText, BaseKeyboard keyboard, BaseKeyboard.KeyStyle keyStyle) {
        this.keyboard = keyboard;
        // Stops the system soft keyboard from opening when this field gains focus.
        editText.setShowSoftInputOnFocus(false);
        keyboard.setEditText(editText);
        // The keyboard's done key calls hideKeyboard, which runs this and hides the container.
        keyboard.setHideAction(new Runnable() {
            @Override
            public void run() {
                setIsShowKeyboard(editText, false);
            }
        });
        // A null style leaves whatever style the keyboard already had.
        if (keyStyle != null) {
            keyboard.setKeyStyle(keyStyle);
        }
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboard);
    }

    /**
     * 切换键盘上方选中的记账类型（0 收入，1 支出，2 转账）
     */
    public void setSelectPos(int selectPos) {
        keyboardContainer.setSelectType(selectPos);
    }

    public void setIsShowKeyboard(EditText editText, boolean show) {
        if (show) {
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any open system keyboard is closed first so the two never overlap; the field
                // becomes the edit target only if a keyboard has been bound.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (keyboard != null) {
                    keyboard.setEditText(editText);
                }
            }
            keyboardContainer.setVisibility(View.VISIBLE);
            // Keys are redrawn when the container appears, so styled drawing reflects the current
            // state.
            keyboardView.invalidateAllKeys();
        } else {
            keyboardContainer.setVisibility(View.GONE);
        }
    }

    public boolean isShowKeyboard() {
        return keyboardContainer.getVisibility() == View.VISIBLE;
    }
}
