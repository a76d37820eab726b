// Stand-in for SmartRefreshLayout 1.x (DefaultRefreshHeaderCreator): builds the header of a layout that was given none.
package com.scwang.smartrefresh.layout.listener;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
