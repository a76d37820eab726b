/*
 * Looks up four views of the employee list screen from a source, stores them in the activity's
 * fields and makes one shadow view call the activity's click handler. Unbind later clears the same
 * four fields, so the activity must not use them before bind or after unbind.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployeeManagerActivity$$ViewBinder<T extends com.lemon.accountagent.mineFragment.view.activity.EmployeeManagerActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A required lookup fails if the id is absent, and the quoted text names the field in that
		// failure message.
		view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
		// The view is cast to the field's declared type.
		target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
		view = finder.findRequiredView(source, R.id.search_et, "field 'searchET'");
		target.searchET = finder.castView(view, R.id.search_et, "field 'searchET'");
		view = finder.findRequiredView(source, R.id.employee_smart_refresh_view, "field 'refreshView'");
		target.refreshView = finder.castView(view, R.id.employee_smart_refresh_view, "field 'refreshView'");
		view = finder.findRequiredView(source, R.id.list_shadow_2, "field 'shadow2' and method 'onViewClicked'");
		// This field is a plain View, so no cast is needed.
		target.shadow2 = view;
		// The debouncing listener drops rapid repeat taps, so the handler does not run twice for a
		// double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				// The tapped view is not passed on, because the handler takes no argument.
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.recycleView = null;
		target.searchET = null;
		target.refreshView = null;
		target.shadow2 = null;
	}
}
