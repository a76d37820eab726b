/*
 * Builds an alert-style pop-up that shows the bound account's nickname with two buttons.
 * getContentView inflates bind_social_account_window, binds its views and keeps the root view. The
 * unbind button calls the callback's unbindWX and then closes the pop-up; the other button only
 * closes it.
 */
package com.lemon.accountagent.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.selritra.popwindow.PopWindow;

public class BindSocialAccountWindow extends PopWindow.Builder {

    private View view;
    @Override
    public View getContentView() {
        this.view=LayoutInflater.from(context).inflate(R.layout.bind_social_account_window,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopAlert;
    }

    /**
     * Can be null, in which case the unbind button just closes the pop-up.
     */
    private BindSocialCallback callback;

    public BindSocialAccountWindow(Context context, BindSocialCallback callback) {
        super(context);
        this.callback=callback;
    }

    public View getView() {
        return view;
    }

    @Bind(R.id.nick_name)
    TextView nickName;


    @OnClick({R.id.unbind_ok,R.id.unbind})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.unbind_ok:
                dismiss();
                break;
            case R.id.unbind:
                if (callback!=null)
                    callback.unbindWX();
                dismiss();
                break;
        }
    }

    public interface BindSocialCallback{
        void unbindWX();
    }

    /**
     * getContentView must run first: nickName is assigned only by ButterKnife.bind inside it and
     * is null before that.
     */
    public void setNickName(String nickName) {
        this.nickName.setText(nickName);
    }

}
