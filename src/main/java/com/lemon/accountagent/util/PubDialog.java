/*
 * Builds a reusable alert popup from one layout, with several preset arrangements of title, body
 * texts and buttons. getContentView inflates the layout and binds the view fields that every show
 * method reads, so it must run before any show call. Each show method stores a caller tag, sets up
 * the views its arrangement needs and calls show(). Views or properties a method leaves alone keep
 * whatever an earlier call on the same instance set. A click goes from onClick through mHandler,
 * which dismisses the popup and, 300 ms later, reports the stored tag to the callback method that
 * matches the button.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.selritra.popwindow.PopWindow;

/**
 * description 普通弹框dialog
 */

public class PubDialog extends PopWindow.Builder {
    @Bind(R.id.pub_tip)
    TextView title;
    @Bind(R.id.pub_dialog_content)
    TextView content;
    @Bind(R.id.btnCancel)
    Button cancel;
    @Bind(R.id.btnOk)
    Button confirm;
    @Bind(R.id.btnOkBottom)
    Button ok;
    @Bind(R.id.layoutBtns)
    RelativeLayout selectRL;

    //仅文字对话框，颜色 不同
    @Bind(R.id.pub_msg_2)
    TextView content2;

    //仅文字 的副文案
    @Bind(R.id.pub_msg_2_sub)
    TextView content2Sub;

    //仅文本颜色不同 弹框
    @Bind(R.id.pub_msg_3)
    TextView content3;
    @Bind(R.id.pub_msg_3_sub)
    TextView content3Sub;

    /**
     * Caller-chosen id, set by each show method and passed back in every callback so one callback
     * can tell prompts apart. It is read when the delayed callback runs, not when the button is
     * pressed.
     */
    private int tag;
    /**
     * Created with the no-argument Handler constructor, so it handles messages on the looper of
     * the thread that built the dialog. That thread must have a looper, as the main thread does.
     */
    private Handler mHandler;
    private DialogSelectCallback callback;

    public PubDialog(Context context, final DialogSelectCallback callback) {
        super(context);
        this.callback = callback;
        // Maps the clicked button's id, carried in msg.what, to a callback: btnCancel to
        // selectLeft, btnOk to selectRight, btnOkBottom to selectBtn. Any other id is ignored.
        // Each case calls dismiss first and delays the callback by 300 ms, so the callback runs
        // after the dismiss call has returned.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case R.id.btnCancel:
                        PubDialog.this.dismiss();
                        // A new Handler on the current thread posts the delayed call. If another
                        // show call changes tag within those 300 ms, the callback receives the new
                        // value.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A null callback is allowed: the popup still closes and nothing
                                // is reported.
                                if (callback != null) {
                                    callback.selectLeft(tag);
                                }
                            }
                        }, 300);
                        break;
                    case R.id.btnOk:
                        PubDialog.this.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.selectRight(tag);
                                }
                            }
                        }, 300);
                        break;
                    case R.id.btnOkBottom:
                        PubDialog.this.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.selectBtn(tag);
                                }
                            }
                        }, 300);
                        break;
                }
            }
        };
    }

    @Override
    public View getContentView() {
        // The layout is inflated with a null parent, and ButterKnife.bind then fills every @Bind
        // field from this view tree. Calling this again inflates a new tree and points the fields
        // at it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_public_dialog, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick({R.id.btnCancel, R.id.btnOk, R.id.btnOkBottom})
    public void onClick(View v) {
        // The click is queued on mHandler instead of being handled here, so it runs as a message
        // after the current click event returns. The view id becomes message.what, which the
        // handler's switch matches.
        Message message = mHandler.obtainMessage();
        message.what = v.getId();
        message.sendToTarget();
    }

    /**
     * 显示选择提示内容的弹框--Pop
     *
     * @param msg
     * @param cancelStr
     * @param okStr
     * @param tag
     */
    public void showSelect(String msg, String cancelStr, String okStr, int tag) {
        // Two-button prompt with the message in content2 and no title. Padding and minimum height
        // are set on each call because showMsg5 sets different padding on the same view.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        selectRL.setVisibility(View.VISIBLE);
        cancel.setText(cancelStr);
        confirm.setText(okStr);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        content2.setText(msg);
        // getDimension returns pixels for the current density as a float, and the int cast
        // truncates, so 52.5 px becomes 52.
        int leftPadding = (int) context.getResources().getDimension(R.dimen.dp20);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp100);
        content2.setMinHeight(minHeight);
        content2.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        content2.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示选择提示内容的弹框--Pop
     *
     * @param msg          提示内容
     * @param cancelString 暂无按钮
     * @param okStr        确定按钮
     * @param tag
     */
    public void showSelect5(String msg, String cancelString, String okStr, int tag, boolean cancelable) {
        // Two-button prompt like showSelect, but the message goes in content and both button texts
        // take colorMain. Those colors stay on the buttons for later calls on this instance until
        // showErrorMsgWithTwoBtn sets its own.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        selectRL.setVisibility(View.VISIBLE);
        cancel.setText(cancelString);
        confirm.setText(okStr);
        cancel.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
        confirm.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        content.setText(msg);
        int leftPadding = (int) context.getResources().getDimension(R.dimen.dp20);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp100);
        content.setMinHeight(minHeight);
        content.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        content.setVisibility(View.VISIBLE);
        show();
        // Only showSelect5, showSelect2 and showMsg2 call setCancelable, so the other methods keep
        // whatever setting an earlier call on this instance left.
        setCancelable(cancelable);
    }

    /**
     * 显示二级错误弹框内容
     *
     * @param titleStr 标题
     * @param msg      内容
     * @param okStr    按钮文案
     * @param tag      标识
     */
    public void showErrorMsg(String titleStr, String msg, String okStr, int tag) {
        // Single-button error prompt with a visible 18sp title and a 15sp body in content, each
        // with a fixed color. The bottom ok button replaces the two-button row, so a click reports
        // through selectBtn.
        this.tag = tag;
        title.setText(titleStr);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setVisibility(View.VISIBLE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        selectRL.setVisibility(View.GONE);
        ok.setText(okStr);
        ok.setVisibility(View.VISIBLE);
        ok.setTextColor(Color.parseColor("#01C257"));
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setText(msg);
        // Top padding uses dp18 and the other three sides use dp20, with a minimum height of dp50.
        // This is a smaller block than the dp30/dp100 that the text-only prompts use.
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp18);
        int padding = (int) context.getResources().getDimension(R.dimen.dp20);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp50);
        content.setPadding(padding, topPadding, padding, padding);
        content.setMinHeight(minHeight);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.parseColor("#666666"));
        content.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示二级错误弹框内容--两个按钮
     *
     * @param titleStr     标题
     * @param msg          内容
     * @param okStr        按钮文案
     * @param cancelString 左按钮文案
     * @param tag          标识
     */
    public void showErrorMsgWithTwoBtn(String titleStr, String msg, String okStr, String cancelString, int tag) {
        // Same layout as showErrorMsg but with the two-button row: confirm reports through
        // selectRight and cancel through selectLeft. Both buttons get explicit colors and sizes
        // here, which replace any colors showSelect5 left on them.
        this.tag = tag;
        title.setText(titleStr);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setVisibility(View.VISIBLE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        selectRL.setVisibility(View.VISIBLE);
        ok.setVisibility(View.GONE);
        confirm.setText(okStr);
        confirm.setTextColor(android.graphics.Color.parseColor("#01C257"));
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancel.setText(cancelString);
        cancel.setVisibility(View.VISIBLE);
        cancel.setTextColor(Color.parseColor("#666666"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setText(msg);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp18);
        int padding = (int) context.getResources().getDimension(R.dimen.dp20);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp50);
        content.setPadding(padding, topPadding, padding, padding);
        content.setMinHeight(minHeight);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setVisibility(View.VISIBLE);
        content.setTextColor(Color.parseColor("#666666"));
        show();
    }

    /**
     * 显示选择底下：不再提示
     */
    public void showSelect2(String titleStr, String cancelString, String okStr, int tag, boolean cancelabe) {
        // Two-button prompt that shows titleStr as body text in content, not in the title view.
        // The text size, color and gravity of content stay as earlier calls set them.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        selectRL.setVisibility(View.VISIBLE);
        cancel.setText(cancelString);
        confirm.setText(okStr);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        content.setText(titleStr);
        int padding = (int) context.getResources().getDimension(R.dimen.dp20);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp100);
        content.setMinHeight(minHeight);
        content.setPadding(padding, topPadding, padding, topPadding);
        content.setVisibility(View.VISIBLE);
        show();
        setCancelable(cancelabe);
    }

    /**
     * 显示选择提示，颜色不同--Pop
     *
     * @param main         主文案
     * @param subMessage   副文案
     * @param cancelString 左按钮
     * @param okStr        右按钮
     * @param tag
     */
    public void showSelect3(String main, String subMessage, String cancelString, String okStr, int tag) {
        // Title and sub message, with the sub message in content and the two-button row below.
        this.tag = tag;
        title.setVisibility(View.VISIBLE);
        // Appending "" turns a null main into the text "null" instead of passing null to setText.
        title.setText(main + "");
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp18);
        int leftPadding = (int) context.getResources().getDimension(R.dimen.dp20);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp50);
        content.setPadding(leftPadding, topPadding, leftPadding, leftPadding);
        content.setMinHeight(minHeight);
        content.setText(subMessage);
        cancel.setText(cancelString);
        confirm.setText(okStr);
        selectRL.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示选择提示内容的弹框--Pop
     * <p>
     * Second middle ,Second Bottom, First Bottom
     *
     * @param main         全文本中
     * @param firstMsg     全文本下
     * @param secondMsg    半文本下
     * @param cancelString 左按钮
     * @param okStr        右按钮
     * @param tag
     */
    public void showSelect4(String main, String firstMsg, String secondMsg, String cancelString, String okStr, int tag) {
        // Shows the title and the content3/content3Sub pair, hides content and content2, and uses
        // the two-button row. No padding is set because this class never changes content3's
        // padding, so it comes from the layout.
        this.tag = tag;
        title.setVisibility(View.VISIBLE);
        title.setText(main + "");
        content2.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        content3.setVisibility(View.VISIBLE);
        content3Sub.setVisibility(View.VISIBLE);
        content3.setText(firstMsg);
        content3Sub.setText(secondMsg);
        cancel.setText(cancelString);
        confirm.setText(okStr);
        selectRL.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示选择提示内容的弹框--Pop 内容居左
     *
     * @param main         提示内容
     * @param msg          提示内容
     * @param cancelString 暂无按钮
     * @param okStr        确定按钮
     * @param tag
     */
    public void showSelect4(String main, String msg, String cancelString, String okStr, int tag) {
        // Overload of showSelect4 without the content3 pair: the body goes in content with its own
        // color and a 14sp size.
        this.tag = tag;
        title.setVisibility(View.VISIBLE);
        title.setText(main + "");
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp18);
        int leftPadding = (int) context.getResources().getDimension(R.dimen.dp20);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp50);
        content.setPadding(leftPadding, topPadding, leftPadding, leftPadding);
        content.setMinHeight(minHeight);
        content.setText(msg);
        content.setTextColor(Color.parseColor("#929292"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setVisibility(View.VISIBLE);
        // No other method here resets this gravity, so content stays left-aligned for later
        // prompts on this instance.
        content.setGravity(Gravity.LEFT);
        cancel.setText(cancelString);
        confirm.setText(okStr);
        selectRL.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 单按钮弹窗
     *
     * @param main         标题
     * @param message      内容
     * @param confirmValue 确定按钮显示文字
     * @param tag          标志
     */
    public void showMsg(String main, String message, String confirmValue, int tag) {
        // Single-button message with a title and a body. The button is ok, so a click reports
        // through selectBtn. Button and body colors come from the layout or from an earlier call.
        this.tag = tag;
        title.setText(main);
        title.setVisibility(View.VISIBLE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        selectRL.setVisibility(View.GONE);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        ok.setText(confirmValue);
        ok.setVisibility(View.VISIBLE);
        content.setText(message);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp18);
        int leftPadding = (int) context.getResources().getDimension(R.dimen.dp20);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp50);
        content.setPadding(leftPadding, topPadding, leftPadding, leftPadding);
        content.setMinHeight(minHeight);
        content.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 显示仅仅文本提示信息
     *
     * @param message    message信息
     * @param okStr      确定按钮按钮
     * @param tag
     * @param cancelable 点击外侧是否消失
     */
    public void showMsg2(String message, String okStr, int tag, boolean cancelable) {
        // Text-only prompt in content2 with one button.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        selectRL.setVisibility(View.GONE);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        // TextUtils.isEmpty accepts null, so both a null and an empty okStr fall back to the fixed
        // default label.
        if (!TextUtils.isEmpty(okStr)) {
            ok.setText(okStr);
        } else {
            ok.setText("知道了");
        }
        ok.setVisibility(View.VISIBLE);
        content2.setText(message);
        int padding = (int) context.getResources().getDimension(R.dimen.dp20);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp100);
        content2.setMinHeight(minHeight);
        content2.setPadding(padding, topPadding, padding, topPadding);
        content2.setVisibility(View.VISIBLE);
        content2.setVisibility(View.VISIBLE);
        show();
        setCancelable(cancelable);
    }

    /**
     * 显示仅仅文本提示信息
     *
     * @param message 提示内容
     * @param okStr   确定按钮
     * @param tag     标识
     */
    public void showMsg4(String message, String okStr, int tag) {
        // Like showMsg2, but the text goes in content, okStr is used as given with no default, and
        // the cancelable setting is left untouched.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        selectRL.setVisibility(View.GONE);
        ok.setText(okStr);
        ok.setVisibility(View.VISIBLE);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        content.setText(message);
        int padding = (int) context.getResources().getDimension(R.dimen.dp20);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp100);
        content.setMinHeight(minHeight);
        content.setPadding(padding, topPadding, padding, topPadding);
        content.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * 只显示文本，可以区别主文案和副文案
     *
     * @param message    内容
     * @param subMessage 副文案
     * @param okStr      按钮文字
     * @param tag        标识
     */
    public void showMsg5(String message, String subMessage, String okStr, int tag) {
        // Two-line text prompt with message in content2, subMessage in content2Sub below it, and
        // one button.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        selectRL.setVisibility(View.GONE);
        content3.setVisibility(View.GONE);
        content3Sub.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(okStr)) {
            ok.setText(okStr);
        } else {
            ok.setText("知道了");
        }
        ok.setVisibility(View.VISIBLE);
        int leftPadding = (int) context.getResources().getDimension(R.dimen.dp20);
        int bottomPadding = (int) context.getResources().getDimension(R.dimen.dp05);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        // Bottom padding uses dp05 instead of dp30, so the sub text sits close under the main
        // text. content2's minimum height is not set here and keeps its earlier value.
        content2.setPadding(leftPadding, topPadding, leftPadding, bottomPadding);
        content2.setText(message);
        content2.setVisibility(View.VISIBLE);
        content2Sub.setText(subMessage);
        content2Sub.setVisibility(View.VISIBLE);
        // This replaces the text set just above: a null or empty subMessage shows a fixed
        // placeholder instead, so the sub line always has text.
        if (!TextUtils.isEmpty(subMessage)) {
            content2Sub.setText(subMessage);
        } else {
            content2Sub.setText("辅助性文字内容");
        }
        show();
    }

    /**
     * 仅仅显示文本
     *
     * @param message      提示内容
     * @param okStrConfirm 按钮内容
     * @param tag          标识
     */
    public void showMsg5(String message, String okStrConfirm, int tag) {
        // Overload with a single text block in content and one button whose text color is set
        // explicitly. Unlike the four-argument form, it has no default button label.
        this.tag = tag;
        title.setVisibility(View.GONE);
        content2.setVisibility(View.GONE);
        content2Sub.setVisibility(View.GONE);
        selectRL.setVisibility(View.GONE);
        ok.setText(okStrConfirm);
        ok.setVisibility(View.VISIBLE);
        ok.setTextColor(Color.parseColor("#01C257"));
        content.setText(message);
        int padding = (int) context.getResources().getDimension(R.dimen.dp20);
        int topPadding = (int) context.getResources().getDimension(R.dimen.dp30);
        int minHeight = (int) context.getResources().getDimension(R.dimen.dp100);
        content.setMinHeight(minHeight);
        content.setPadding(padding, topPadding, padding, topPadding);
        content.setVisibility(View.VISIBLE);
        show();
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        // Every arrangement uses the PopAlert style.
        return PopWindow.PopWindowStyle.PopAlert;
    }

    @Override
    public void dismiss() {
        // mHandler calls this before scheduling each callback. The override adds nothing beyond
        // the base behavior.
        super.dismiss();
    }
}
