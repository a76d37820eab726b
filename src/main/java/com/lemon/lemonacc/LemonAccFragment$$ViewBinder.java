/*
 * Wires the account-set list fragment's views to its fields and click handler. Each view is looked
 * up from the source by resource id, cast where the field's type needs it, and stored on the
 * target. Five views also get a debounced listener that forwards to the target's single onClick.
 * bind must run before the fragment touches these fields, and unbind nulls them again.
 */
package com.lemon.lemonacc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to LemonAccFragment so the binder can assign its package-visible view fields and
 * call its onClick directly.
 */
public class LemonAccFragment$$ViewBinder<T extends LemonAccFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted description when the id is absent
    // from the inflated layout, so a layout edit that drops an id breaks binding at once.
    view = finder.findRequiredView(source, R.id.lemon_acc_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.lemon_acc_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.lemon_acc_smart_refresh, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.lemon_acc_smart_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.public_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.lemon_acc_select_text1, "field 'taxTypeTv'");
    target.taxTypeTv = (TextView) finder.castView(view, R.id.lemon_acc_select_text1, "field 'taxTypeTv'");
    // The same view is both stored as a field and given a click listener, which is why its
    // description mentions the field and the method.
    view = finder.findRequiredView(source, R.id.lemon_acc_select_text1_ll, "field 'lemonAccSelectText1Ll' and method 'onClick'");
    target.lemonAccSelectText1Ll = (LinearLayout) finder.castView(view, R.id.lemon_acc_select_text1_ll, "field 'lemonAccSelectText1Ll'");
    // Butter Knife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lemon_acc_select_text2, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.lemon_acc_select_text2, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.lemon_acc_select_ll, "field 'conditionView'");
    target.conditionView = (LinearLayout) finder.castView(view, R.id.lemon_acc_select_ll, "field 'conditionView'");
    view = finder.findRequiredView(source, R.id.lemon_acc_input, "field 'inputView'");
    target.inputView = (EditText) finder.castView(view, R.id.lemon_acc_input, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.lemon_acc_list_shadow_1, "field 'shadow1' and method 'onClick'");
    // shadow1 is declared as a plain View, so no cast step is needed.
    target.shadow1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lemon_acc_top_rootview, "field 'topView'");
    target.topView = (RelativeLayout) finder.castView(view, R.id.lemon_acc_top_rootview, "field 'topView'");
    view = finder.findRequiredView(source, R.id.lemon_acc_list_shadow_2, "field 'shadow2' and method 'onClick'");
    target.shadow2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lemon_acc_rootview, "field 'rootView'");
    target.rootView = (LinearLayout) finder.castView(view, R.id.lemon_acc_rootview, "field 'rootView'");
    // This view gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lemon_acc_select_text2_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment stop holding its views after its view is destroyed;
    // the listeners set in bind stay on the views themselves.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;
    target.taxTypeTv = null;
    target.lemonAccSelectText1Ll = null;
    target.timeTv = null;
    target.conditionView = null;
    target.inputView = null;
    target.shadow1 = null;
    target.topView = null;
    target.shadow2 = null;
    target.rootView = null;
  }
}
