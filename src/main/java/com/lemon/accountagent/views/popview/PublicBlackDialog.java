/*
 * A modal loading overlay with a spinning wheel and an optional message. showLoading sets the text
 * and whether the window can be cancelled. It then shows the window only if it is not already
 * showing, so repeated calls just update the message and cancel setting.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.selritra.popwindow.PopWindow;
import com.pnikosis.materialishprogress.ProgressWheel;

public class PublicBlackDialog extends PopWindow.Builder {
    @Bind(R.id.progressWheel)
    ProgressWheel wheel;
    @Bind(R.id.black_dialog_textview)
    TextView text;

    public PublicBlackDialog(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view= LayoutInflater.from(context).inflate(R.layout.window_public_black_dialog,null);
        ButterKnife.bind(this, view);
        // Bound fields are only available after ButterKnife.bind above, so the wheel color is set
        // here rather than in the constructor.
        wheel.setBarColor(context.getResources().getColor(R.color.colorSignBtnGray));
        clearBaseUpAmim();
        setBgAlpha(0.1f);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopAlert;
    }

    public void showLoading(String str,boolean isCanRetreat){
        // A null or empty message hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(str)){
            text.setVisibility(View.GONE);
        }else {
            text.setText(""+str);
            text.setVisibility(View.VISIBLE);
        }
        setCancelable(isCanRetreat);
        //开始开启正式加载
        if (!isShowing()){
            show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
