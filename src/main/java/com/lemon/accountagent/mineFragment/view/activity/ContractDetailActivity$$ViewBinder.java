/*
 * Binds a ContractDetailActivity target to its layout by looking up the title, the recycler view
 * and the root view by id, casting each to its field's type and storing it. No listeners are
 * attached. Each lookup is required, so bind fails if an id is missing. unbind nulls all three
 * fields so the target no longer holds views after teardown.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

 public class ContractDetailActivity$$ViewBinder<T extends ContractDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
        target.title = finder.castView(view, R.id.public_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.contract_detail_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.contract_detail_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.contract_detail_root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.contract_detail_root_view, "field 'rootView'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.recyclerView = null;
        target.rootView = null;
    }
}
