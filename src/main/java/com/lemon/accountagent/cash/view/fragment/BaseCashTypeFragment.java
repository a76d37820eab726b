/*
 * Abstract fragment base whose subclasses supply the list actions: delete, edit, select all or
 * none, clear history, cancel, and whether data exists.
 */
package com.lemon.accountagent.cash.view.fragment;

import com.lemon.accountagent.base.BaseFragment;

public abstract class BaseCashTypeFragment extends BaseFragment {
    public abstract void delete();
    public abstract void edit();
    public abstract void clearAllHostory();
    public abstract void selectAll();
    public abstract void selectNull();
    public abstract boolean hasData();
    public abstract void cancel();
}
