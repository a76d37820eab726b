/*
 * Adapts TextWatcher so several inputs can share one callback: each watcher carries an integer tag
 * and forwards every change with that tag and the full current text.
 */
package com.lemon.accountagent.tools;

import android.text.Editable;
import android.text.TextWatcher;

public class TagTextWatcher implements TextWatcher {
    private int textTag;
    private TextChangeCallback callback;

    public interface TextChangeCallback {
        public void onTextChanged(int textTag, CharSequence s);
    }

    public TagTextWatcher(int textTag, TextChangeCallback callback) {
        this.textTag = textTag;
        this.callback = callback;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Fires once per edit; with a null callback the change is simply dropped.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (callback != null) {
            callback.onTextChanged(textTag, s);
        }
    }

    public void afterTextChanged(Editable s) {
    }

    public int getTextTag() {
        return textTag;
    }

    /**
     * Only changes fired after this call report the new tag.
     */
    public void setTextTag(int textTag) {
        this.textTag = textTag;
    }
}
