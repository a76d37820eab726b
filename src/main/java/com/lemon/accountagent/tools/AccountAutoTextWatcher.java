/*
 * Forwards each text change of a field to one callback with an integer tag fixed at construction,
 * so one listener can serve several fields and tell them apart.
 */
package com.lemon.accountagent.tools;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 自定义TextWatcher，处理文本改变回调
 */
public class AccountAutoTextWatcher implements TextWatcher {

    private int textTag;

    private TextChangeCallback callback;

    public AccountAutoTextWatcher(int tag, TextChangeCallback listener) {
        textTag = tag;
        callback = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null listener is allowed; changes are then ignored.
        if (null != callback) {
            // Sends the whole current text, dropping start, before and count.
            callback.onTextChanged(textTag, s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface TextChangeCallback {
        void onTextChanged(int tag, CharSequence s);
    }
}
