/*
 * Popup with a label and one text field for entering an amount. Every edit sends the field's whole
 * current text to RecordNumCallBack. The window closes on the keyboard's done action, on a tap on
 * the root view, or on any dismiss call, and each of these also hides the soft keyboard.
 * requestFocus focuses the field and asks for the keyboard after a short delay.
 */
package com.lemon.accountagent.cash.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.CommonUtils;
import com.selritra.popwindow.PopWindow;

import java.util.Timer;
import java.util.TimerTask;

public class RecordIncomeInputWindow extends PopWindow.Builder
{
	public interface RecordNumCallBack{
		void inputNum(String num);
	}
	@Bind(R.id.record_input_ll)
	LinearLayout inputLL;
	@Bind(R.id.record_input_name)
	TextView name;
	@Bind(R.id.record_input)
	EditText input;
	private RecordNumCallBack callBack;
	private InputMethodManager mInputManager;
	public RecordIncomeInputWindow(Context context,String tip,RecordNumCallBack callBack)
	{
		super(context);
		this.callBack = callBack;
		// Appending an empty string turns a null tip into the text "null" instead of throwing.
		name.setText(tip + "");
		setBgColor(R.color.black_30);
		setControlViewAnim(inputLL, R.anim.pop_action_sheet_enter, R.anim.pop_action_sheet_exit, true);
		input.setImeOptions(EditorInfo.IME_ACTION_DONE);
		input.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {


				if (actionId == EditorInfo.IME_ACTION_DONE) {
					input.clearFocus();
					dismiss();
				}
				// Returning true consumes every editor action, so actions other than done do
				// nothing here.
				return true;
			}
		});
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {


			}
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {

			}
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (callBack!=null)
				{
					// The text is read from the field, not from the text argument. Each change,
					// deletions included, triggers a call, and clearing the field sends an empty
					// string.
					callBack.inputNum(input.getText().toString());
				}
			}
		});
	}
	public void requestFocus(){
		// input is null before binding or after unbind, and then nothing happens.
		if(input == null) return;
		input.requestFocus();
		waitPopKeyboard();
	}
	@Override
	public View getContentView(){
		View contentView = LayoutInflater.from(context).inflate(R.layout.window_record_input,null);
		ButterKnife.bind(this,contentView);
		return contentView;
	}

	@Override
	public PopWindow.PopWindowStyle getStyle(){
		return PopWindow.PopWindowStyle.PopCustom;
	}
	@OnClick({R.id.record_input_rootview})
	public void onClick(View view){
		if(view.getId() == R.id.record_input_rootview){
			dismiss();
		}
	}
	@Override
	public void dismiss()
	{
		super.dismiss();
		// Runs after the superclass dismiss, so the keyboard is hidden on every path that closes
		// the window.
		CommonUtils.closeSoftInput(context,input);
	}

	private void waitPopKeyboard() {
		// Each call creates a new Timer, and its task runs once on that timer's own thread. This
		// requests the keyboard 100 ms after focus was requested.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				CommonUtils.showSoftInput(context,input);

			}
		} ,100);
	}
}
