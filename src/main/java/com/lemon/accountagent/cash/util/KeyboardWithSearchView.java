/*
 * Lays out a custom keyboard panel: it inflates a layout with a hidden EditText, a
 * BaseKeyboardView and three type tabs (income, expense and transfer, as indices 0, 1 and 2), and
 * gives subclasses access to the EditText and keyboard view. A tap on a tab is reported to the
 * registered KeyboardChangeTypeInterface. The highlighted tab and selectPos change only when the
 * owner calls setSelectType, so a tap alone changes neither.
 */
package com.lemon.accountagent.cash.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;

public class KeyboardWithSearchView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "KeyboardWithSearchView";
    private EditText mEditText;
    private BaseKeyboardView mBaseKeyboardView;
    private Context mContext;
    /**
     * Index of the highlighted tab: 0 income, 1 expense, 2 transfer. It starts at 0 before any
     * setSelectType call, so a tap on the income tab is ignored until another index is set.
     */
    private int selectPos;
    private static final int MAX_VISIBLE_SIZE = 3;

    private TextView input, output, transfer;
    private  KeyboardChangeTypeInterface callBack;

    public KeyboardWithSearchView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardWithSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardWithSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected BaseKeyboardView getBaseKeyboardView() {
        return this.mBaseKeyboardView;
    }

    protected EditText getEditText() {
        return this.mEditText;
    }

    private void init(Context context) {
        mContext = context;
        // With attachToRoot true, the layout's children are added to this view and inflate returns
        // this view itself, so the lookups below search this view's own tree.
        View containView = LayoutInflater.from(context).inflate(R.layout.layout_recycler_keyboard_view, KeyboardWithSearchView.this, true);
        mEditText = (EditText) containView.findViewById(R.id.hide_edittext);
        mBaseKeyboardView = (BaseKeyboardView) containView.findViewById(R.id.keyboard_view);
        // 初始化三種選項
        input = (TextView) containView.findViewById(R.id.keyboard_select_input); //收入
        output = (TextView) containView.findViewById(R.id.keyboard_select_output); //支出
        transfer = (TextView) containView.findViewById(R.id.keyboard_select_transfer); //轉帳

        input.setOnClickListener(this);
        output.setOnClickListener(this);
        transfer.setOnClickListener(this);
    }


    public KeyboardChangeTypeInterface getCallBack() {
        return callBack;
    }

    public void setCallBack(KeyboardChangeTypeInterface callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View view) {
        // A tab forwards its index only when it differs from selectPos, so tapping the tab that is
        // already selected does nothing. This method never updates selectPos or the tab
        // backgrounds itself.
        switch (view.getId()) {
            // 收入
            case R.id.keyboard_select_input:
                if (selectPos != 0) {
                    changeRecordType(0);
                }
                break;
            // 支出
            case R.id.keyboard_select_output:
                if (selectPos != 1) {
                    changeRecordType(1);
                }
                break;
            // 转账
            case R.id.keyboard_select_transfer:
                if (selectPos != 2) {
                    changeRecordType(2);
                }
                break;
        }
    }

    /**
     * Stores the index, then gives the matching tab the pressed drawable and the other two the
     * normal background. A value outside 0 to 2 is still stored but leaves every background as it
     * was, and after that any tab tap counts as a change.
     */
    public void setSelectType(int select){
        this.selectPos = select;
        if (select == 0){
            input.setBackgroundResource(R.drawable.img_keyboard_pressed);
            output.setBackgroundResource(R.drawable.bg_keyboardview);
            transfer.setBackgroundResource(R.drawable.bg_keyboardview);
        } else if (select == 1){
            input.setBackgroundResource(R.drawable.bg_keyboardview);
            output.setBackgroundResource(R.drawable.img_keyboard_pressed);
            transfer.setBackgroundResource(R.drawable.bg_keyboardview);
        } else if (select == 2){
            input.setBackgroundResource(R.drawable.bg_keyboardview);
            output.setBackgroundResource(R.drawable.bg_keyboardview);
            transfer.setBackgroundResource(R.drawable.img_keyboard_pressed);
        }
    }

    /**
     * Public, so a caller can also report a type change directly; with no callback set, the call
     * is dropped.
     */
    public void changeRecordType(int type){
        if(callBack !=null){
            callBack.changeRecordType(type);
        }
    }

    /**
     * Implemented by the owner to receive the chosen index, which is 0, 1 or 2 when it comes from
     * a tab tap.
     */
    public interface KeyboardChangeTypeInterface {

        public void changeRecordType( int type);
    }
}
