/*
 * A Runnable that selects all of the text in one captured EditText; the only way to get one is
 * get$Lambda.
 */
package com.lemon.accountagent.accvoucher;

import android.widget.EditText;

final class VoucherNewActivityLambda31 implements Runnable {
    private final EditText editText;

    private VoucherNewActivityLambda31(EditText editText) {
        this.editText = editText;
    }

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    static Runnable get$Lambda(EditText editText) {
        return new VoucherNewActivityLambda31(editText);
    }

    @Override
    public void run() {
        editText.selectAll();
    }
}
