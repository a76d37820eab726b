/*
 * A custom-styled popup that shows a verification-code image and an input box with cancel and
 * confirm buttons. getContentView inflates the layout and binds the fields, after which setBitmap
 * can fill the image. Confirming with non-blank text hands the trimmed code to the callback and
 * closes the window.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.ToastUtils;
import com.selritra.popwindow.PopWindow;

public class CheckCodeWindow extends PopWindow.Builder {
    @Bind(R.id.window_check_code_img)
    ImageView img;
    @Bind(R.id.window_check_code_input)
    EditText input;
    @Bind(R.id.window_check_code_cancel)
    TextView cancel;
    @Bind(R.id.window_check_code_ok)
    TextView ok;
    @Bind(R.id.check_code_ll_child)
    View rl;
    /**
     * May be null; confirm then just closes the window without reporting the code.
     */
    private CheckCodeCallBack codeCallBack;

    public CheckCodeWindow(Context context,CheckCodeCallBack callBack) {
        super(context);
        this.codeCallBack = callBack;
        setBgColor(R.color.black_20);
    }

    @Override
    public View getContentView() {
        View view=LayoutInflater.from(context).inflate(R.layout.window_check_code, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopCustom;
    }

    /**
     * R.id.check_code_ll_child has no case below, so clicks on it are taken by its listener and do
     * nothing.
     */
    @OnClick({R.id.check_code_ll, R.id.window_check_code_cancel, R.id.window_check_code_ok,R.id.check_code_ll_child })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_code_ll: {
                dismiss();
                break;
            }
            case R.id.window_check_code_cancel: {
                dismiss();
                break;
            }
            case R.id.window_check_code_ok: {
                String str = input.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast asking for a valid code,
                // and the window stays open.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShortToast("请输入有效的验证码");
                }else {
                    if (codeCallBack != null) {
                        codeCallBack.checkCode(str);
                    }
                    dismiss();
                }
                break;
            }
        }
    }

    /**
     * A null bitmap leaves the current image unchanged. img is only set after getContentView has
     * bound it.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }

    }

    public interface CheckCodeCallBack{
        void checkCode(String code);
    }
}
