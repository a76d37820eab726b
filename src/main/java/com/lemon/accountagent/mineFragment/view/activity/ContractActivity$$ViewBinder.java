/*
 * Binds a ContractActivity target to its layout. bind looks up each required view in the source by
 * resource id, casts it to the field's type and stores it on the target. For the sub title, the
 * four filter text views and both shadow overlays it also attaches a debouncing click listener
 * that forwards to target.onViewClicked. The description string given with each lookup names the
 * field, and the method where one is bound, so a missing or mistyped view fails with a readable
 * message. unbind clears the same seventeen fields so the target stops holding view references
 * after teardown.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

 public class ContractActivity$$ViewBinder<T extends ContractActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener must be attached to the
        // view just found before the next findRequiredView call overwrites it; moving a
        // setOnClickListener below the next lookup would wire the wrong view.
        View view;
        view = finder.findRequiredView(source, R.id.contract_list_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.contract_list_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.contract_list_smart_refresh, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.contract_list_smart_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle' and method 'onViewClicked'");
        target.publicSubTitle = finder.castView(view, R.id.public_sub_title, "field 'publicSubTitle'");
        // The debouncing listener suppresses rapid repeat clicks. All seven listeners in bind call
        // the same onViewClicked, so that handler has to tell the views apart from the View it
        // receives, normally by its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv' and method 'onViewClicked'");
        target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.check_state_tv, "field 'checkStateTv' and method 'onViewClicked'");
        target.checkStateTv = finder.castView(view, R.id.check_state_tv, "field 'checkStateTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.contract_state_tv, "field 'contractStateTv' and method 'onViewClicked'");
        target.contractStateTv = finder.castView(view, R.id.contract_state_tv, "field 'contractStateTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.contract_date_tv, "field 'contractDateTv' and method 'onViewClicked'");
        target.contractDateTv = finder.castView(view, R.id.contract_date_tv, "field 'contractDateTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // filtrateLl and searchET are only stored; no click handling is attached to them here.
        view = finder.findRequiredView(source, R.id.filtrate_ll, "field 'filtrateLl'");
        target.filtrateLl = finder.castView(view, R.id.filtrate_ll, "field 'filtrateLl'");
        view = finder.findRequiredView(source, R.id.ranking_input, "field 'searchET'");
        target.searchET = finder.castView(view, R.id.ranking_input, "field 'searchET'");
        view = finder.findRequiredView(source, R.id.list_shadow_1, "field 'shadow1' and method 'onViewClicked'");
        // The view is stored without castView, so the shadow1 field takes the plain View type; the
        // same holds for shadow2 below.
        target.shadow1 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.contract_top_root_view, "field 'topView'");
        target.topView = finder.castView(view, R.id.contract_top_root_view, "field 'topView'");
        view = finder.findRequiredView(source, R.id.list_shadow_2, "field 'shadow2' and method 'onViewClicked'");
        target.shadow2 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound as fields only. Each is still a required lookup, so the
        // layout must contain every one of these ids or bind fails.
        view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
        view = finder.findRequiredView(source, R.id.public_back, "field 'back'");
        target.back = finder.castView(view, R.id.public_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
        target.title = finder.castView(view, R.id.public_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.check_ll, "field 'check_ll'");
        target.check_ll = finder.castView(view, R.id.check_ll, "field 'check_ll'");
        view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
        target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind are not removed here; only the target's references are dropped, in
        // the same set of fields bind filled.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.publicSubTitle = null;
        target.serviceTypeTv = null;
        target.checkStateTv = null;
        target.contractStateTv = null;
        target.contractDateTv = null;
        target.filtrateLl = null;
        target.searchET = null;
        target.shadow1 = null;
        target.topView = null;
        target.shadow2 = null;
        target.rootView = null;
        target.back = null;
        target.title = null;
        target.check_ll = null;
        target.noData = null;
    }
}
