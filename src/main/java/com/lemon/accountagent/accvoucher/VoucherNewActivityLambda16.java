/*
 * Passes focus changes on one view to VoucherNewActivity, together with a view and five EditText
 * fields that were captured when the listener was built.
 */
package com.lemon.accountagent.accvoucher;

import android.view.View;
import android.widget.EditText;

final class VoucherNewActivityLambda16 implements View.OnFocusChangeListener {
    private final VoucherNewActivity activity;
    private final View view;
    private final EditText editText1;
    private final EditText editText2;
    private final EditText editText3;
    private final EditText editText4;
    private final EditText editText5;

    /**
     * The arguments are stored as given and passed on in the same order, so callers must supply
     * them in the order the activity's method expects.
     */
    VoucherNewActivityLambda16(VoucherNewActivity activity,
                               View view,
                               EditText editText1,
                               EditText editText2,
                               EditText editText3,
                               EditText editText4,
                               EditText editText5
                               ) {
        this.activity = activity;
        this.view = view;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Passes the captured view and the five EditTexts first, then the view whose focus changed
        // and whether it gained focus; the activity's method does all of the work.
        activity._lambda$addItemView$18$VoucherNewActivity(view,
                editText1,
                editText2,
                editText3,
                editText4,
                editText5,
                v,
                hasFocus);
    }
}
