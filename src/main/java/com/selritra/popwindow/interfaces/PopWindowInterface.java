/*
 * Contract for pop-up containers that take a content view and report when showing and dismissing
 * start.
 */
package com.selritra.popwindow.interfaces;

import android.view.View;

public interface PopWindowInterface {

    void setView(View view);

    public interface PopwindowListener{

        void onStartShow();

        void onStartDismiss();

    }

}
