/*
 * Number-entry keyboard built on BaseKeyboard that overrides handleSpecialKey to handle three key
 * codes itself: the decimal point, the minus sign and the done action. The point and minus keys
 * edit the text of the EditText from getEditText() in place at its cursor. All three return true
 * to mark the key as consumed, while any other code returns false. Dot input can be switched off
 * with setEnableDotInput, and the done key either goes to an ActionDoneClickListener or hides the
 * keyboard.
 */
package com.lemon.accountagent.cash.util;

import android.content.Context;
import android.text.Editable;

import com.lemon.accountagent.R;

public class NumberKeyboard  extends  BaseKeyboard{

    public static final int DEFAULT_NUMBER_XML_LAYOUT = R.xml.keyboard_number_record;

    public ActionDoneClickListener mActionDoneClickListener;
    private boolean enableDotInput = true; // 是否允许输入小数点

    /**
     * Uses the same record number layout that DEFAULT_NUMBER_XML_LAYOUT names.
     */
    public NumberKeyboard(Context context) {
        super(context, R.xml.keyboard_number_record);
    }

    public NumberKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context,  xmlLayoutResId,  modeId);
    }

    public NumberKeyboard(Context context, int xmlLayoutResId, int modeId, int previewEnabledColumn, int previewDisabledColumn) {
        super(context, xmlLayoutResId, modeId, previewEnabledColumn, previewDisabledColumn);
    }

    public NumberKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    public void setActionDoneClickListener(ActionDoneClickListener mActionDoneClickListener) {
        this.mActionDoneClickListener = mActionDoneClickListener;
    }

    public void setEnableDotInput(boolean enableDotInput) {
        this.enableDotInput = enableDotInput;
    }

    @Override
    public boolean handleSpecialKey(int primaryCode) {
        Editable editable = getEditText().getText();
        int start = getEditText().getSelectionStart();
        if (primaryCode == 46) {  // 小数键：46  '.'
            // When dot input is disabled the key is still consumed, so nothing is typed.
            if (!enableDotInput) {
                return true;
            }
            // Only one point is allowed. An empty field becomes "0." with the cursor at the end,
            // and a cursor at position 0 adds the prefix "0.", so "5" becomes "0.5". Otherwise the
            // point goes at the cursor, so "12" with the cursor after "1" becomes "1.2".
            if (!editable.toString().contains(".")){
                if (("").equals(editable.toString())){ // 第一位输入'.',转化为'0.'
                    editable.insert(0, "0" + ".");
                    getEditText().setSelection(editable.toString().length());
                }  else{   //光标处插入小数点
                    if (start == 0) {
                        editable.insert(0, "0" + ".");
                    } else {
                        editable.insert(start, ".");
                    }
                }
            } // else: 之前已存在.则不进行任何文本输出
            return true;
        } else if (primaryCode == getKeyCode(R.integer.action_done)) {   // 完成键
            // The listener receives the Editable itself as the current amount; without a listener,
            // done just hides the keyboard.
            if (mActionDoneClickListener != null) {
                mActionDoneClickListener.onActionDone(editable);
            } else {
                hideKeyboard();
            }
            return true;
        } else if (primaryCode == 45) {  // 減法鍵

            // Only one minus sign is allowed. With the cursor at the start, "-" is added in front
            // and the cursor moves to the end, so "12" becomes "-12". Otherwise only the values
            // "0" and "0." get a leading sign, and any other text is left unchanged while the key
            // is still consumed.
            if ( !editable.toString().contains("-")){
                String oLatest = editable.toString();
                if (start == 0) { // 光標在開頭時插入負號
                    editable.insert(0, "-");
                    getEditText().setSelection(editable.toString().length());
                }
                // 当值为0或0.时，在开头插入负号
                else if (("0").equals(oLatest) || ("0.").equals(oLatest)){
                    editable.insert(0, "-");
                    // Deletes from index 1 up to the old length; for "0" that range is empty, so
                    // the text ends as "-0".
                    editable.delete(1, oLatest.length());
                    getEditText().setSelection(editable.toString().length());
                }

            }

            return true;
        }
        // Any other key code is left unhandled here.
        return false;
    }


    public interface ActionDoneClickListener{
        void onActionDone(CharSequence currentAmount);
    }


}
