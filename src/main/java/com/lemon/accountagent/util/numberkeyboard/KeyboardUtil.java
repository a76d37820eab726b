/*
 * Drives a KeyboardView found in the activity layout as a decimal-amount keypad for one EditText
 * at a time. attachTo binds the field and shows the keys, onKey edits that field's text at the
 * cursor, and the done and switch keys go to the listeners set on this object. The constructor
 * looks up R.id.keyboard_view in the activity; if the view is not there yet, attachTo looks it up
 * again.
 */
package com.lemon.accountagent.util.numberkeyboard;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lemon.accountagent.R;

/**
 * 凭证金额的数字键盘：绑定到一个 EditText，输入数字、小数点、删除；
 * "完成"键收起键盘并回调 OnOkClick，借/贷切换键回调 onSwitchClick
 */
public class KeyboardUtil implements KeyboardView.OnKeyboardActionListener {

    /** 借/贷切换键的键码 */
    public static final int KEYCODE_SWITCH = Keyboard.KEYCODE_MODE_CHANGE;

    private final Activity activity;
    private final Keyboard keyboard;
    /**
     * Null until a KeyboardView with id keyboard_view is found; every use checks for null.
     */
    private KeyboardView keyboardView;
    private EditText editText;
    private OnOkClick onOkClick;
    private onSwitchClick onSwitchClick;

    public interface OnOkClick {
        void onOkClick();
    }

    public interface onSwitchClick {
        void onSwitchClick();
    }

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
        this.keyboard = new Keyboard(activity, R.xml.keyboard_number_record);
        findKeyboardView();
    }

    private KeyboardView findKeyboardView() {
        if (keyboardView == null) {
            View view = activity.findViewById(R.id.keyboard_view);
            if (view instanceof KeyboardView) {
                keyboardView = (KeyboardView) view;
                keyboardView.setKeyboard(keyboard);
                // Turns off the key preview popup.
                keyboardView.setPreviewEnabled(false);
                keyboardView.setOnKeyboardActionListener(this);
            }
        }
        return keyboardView;
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.onOkClick = onOkClick;
    }

    public void setOnSwitchClick(onSwitchClick onSwitchClick) {
        this.onSwitchClick = onSwitchClick;
    }

    /**
     * 把键盘绑定到输入框并显示（收起系统输入法）
     */
    public void attachTo(EditText editText) {
        this.editText = editText;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the system input method so it does not cover this keypad.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        KeyboardView view = findKeyboardView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 切换键显示当前方向：true 为贷方，false 为借方
     */
    public void switchVoucher(boolean isCredit) {
        // Relabels every key whose first code is KEYCODE_SWITCH, then redraws all keys so the new
        // label shows.
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes != null && key.codes.length > 0 && key.codes[0] == KEYCODE_SWITCH) {
                key.label = isCredit ? "贷" : "借";
            }
        }
        if (keyboardView != null) {
            keyboardView.invalidateAllKeys();
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
            if (onOkClick != null) onOkClick.onOkClick();
            return;
        }
        if (primaryCode == KEYCODE_SWITCH) {
            if (onSwitchClick != null) onSwitchClick.onSwitchClick();
            return;
        }
        if (editText == null) return;
        Editable editable = editText.getText();
        // getSelectionStart is -1 when the field has no cursor, so it is clamped to 0.
        int start = Math.max(editText.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (editable.length() > 0 && start > 0) {
                // Removes one character before the cursor; a selected range is not deleted as a
                // whole.
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == '.') {
            // Only one decimal point is allowed. At the start it becomes "0.", so an empty field
            // turns into "0.", while "12" with the cursor at the end becomes "12.".
            if (!editable.toString().contains(".")) {
                editable.insert(start, start == 0 ? "0." : ".");
            }
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            // Digit keys use their characters as codes, so the '7' key inserts "7"; any other code
            // changes nothing.
            editable.insert(start, Character.toString((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
