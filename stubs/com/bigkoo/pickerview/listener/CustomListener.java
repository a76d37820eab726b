// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.CustomListener): called with the view
// inflated from a picker's custom layout, so the app can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
