/*
 * Adds no behaviour: its one constructor passes the context, item list and item layout id
 * unchanged to BaseCommonAdapter, and the class stays abstract.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;

import com.lemon.accountagent.base.BaseCommonAdapter;

import java.util.List;

/**
 * 日记账中列表适配器的基类，同 BaseCommonAdapter
 */
public abstract class CommonAdapter<T> extends BaseCommonAdapter<T> {

    public CommonAdapter(Context context, List<T> data, int mItemLayoutId) {
        super(context, data, mItemLayoutId);
    }
}
