/*
 * Turns key events from a KeyboardView into edits of one bound EditText.
 * KeyboardManager.bindToEditor calls the package-private setEditText and setHideAction before use,
 * and until an EditText is set, onKey and onText do nothing. Each key goes first to the subclass's
 * handleSpecialKey. Only unhandled codes fall through to delete, done (which runs the hide action)
 * or single-character insertion over the current selection. KeyStyle carries per-key appearance
 * that BaseKeyboardView reads when drawing.
 */
package com.lemon.accountagent.cash.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

/**
 * 自定义键盘的基类：把按键输入写入绑定的 EditText，特殊按键交给子类 handleSpecialKey 处理
 */
public abstract class BaseKeyboard extends Keyboard implements KeyboardView.OnKeyboardActionListener {

    /**
     * Kept for getKeyCode's resource lookups; protected so subclasses can reach resources too.
     */
    protected Context context;
    private EditText editText;
    private KeyStyle keyStyle;
    /**
     * Set by KeyboardManager.bindToEditor to a runnable that hides the keyboard container; while
     * null, hideKeyboard does nothing.
     */
    private Runnable hideAction;

    public BaseKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        this.context = context;
    }

    public BaseKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
        this.context = context;
    }

    public BaseKeyboard(Context context, int xmlLayoutResId, int modeId, int width, int height) {
        super(context, xmlLayoutResId, modeId, width, height);
        this.context = context;
    }

    public BaseKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
        this.context = context;
    }

    /**
     * 处理特殊按键，返回 true 表示已处理，不再按普通字符输入
     */
    public abstract boolean handleSpecialKey(int primaryCode);

    public EditText getEditText() {
        return editText;
    }

    void setEditText(EditText editText) {
        this.editText = editText;
    }

    public KeyStyle getKeyStyle() {
        return keyStyle;
    }

    public void setKeyStyle(KeyStyle keyStyle) {
        this.keyStyle = keyStyle;
    }

    /**
     * 由资源中定义的整数（如 R.integer.action_done）得到按键码
     */
    public int getKeyCode(int resId) {
        return context.getResources().getInteger(resId);
    }

    /**
     * 收起键盘（由 KeyboardManager 绑定时给出收起的动作）
     */
    public void hideKeyboard() {
        if (hideAction != null) {
            hideAction.run();
        }
    }

    void setHideAction(Runnable hideAction) {
        this.hideAction = hideAction;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Short-circuit order means handleSpecialKey runs only once an EditText is bound;
        // returning true skips all default handling below, including delete and done.
        if (editText == null || handleSpecialKey(primaryCode)) {
            return;
        }
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative selection means no known cursor, so the edit goes to the end of the text.
        if (start < 0 || end < 0) {
            start = end = editable.length();
        }
        // A backwards selection (start after end) is swapped, so the delete and replace ranges
        // stay valid.
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        // With a selection, delete removes it; with a bare cursor it removes one character before
        // it, e.g. "12.5" with the cursor at 4 becomes "12.", and at position 0 nothing happens.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start != end) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hideKeyboard();
        } else if (primaryCode > 0) {
            // Any other positive code is inserted as one UTF-16 character, e.g. 49 gives "1",
            // replacing any selection; negative codes not handled above are ignored.
            editable.replace(start, end, String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onText(CharSequence text) {
        if (editText == null || text == null) {
            return;
        }
        Editable editable = editText.getText();
        // Negative selections are clamped to 0 here, so text with no known cursor goes to the
        // start, unlike onKey, which appends at the end.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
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

    /**
     * 按键的外观；返回 null 的项使用默认外观
     */
    public interface KeyStyle {

        /**
         * Each getter is asked once per key on every draw; when one returns null, BaseKeyboardView
         * draws no background, 20sp text, black, or the key's own label.
         */
        Drawable getKeyBackound(Keyboard.Key key);

        Float getKeyTextSize(Keyboard.Key key);

        Integer getKeyTextColor(Keyboard.Key key);

        CharSequence getKeyLabel(Keyboard.Key key);
    }
}
