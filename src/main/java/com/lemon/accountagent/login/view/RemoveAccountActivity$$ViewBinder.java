/*
 * Wires the account-removal screen to RemoveAccountActivity. bind finds the checkbox image and the
 * confirm view by id, stores them in the target's fields and sends a debounced click on either to
 * target.onViewClicked; unbind clears both fields.
 */
package com.lemon.accountagent.login.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;

public class RemoveAccountActivity$$ViewBinder<T extends RemoveAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_image, "field 'checkImage' and method 'onViewClicked'");
    target.checkImage = finder.castView(view, R.id.check_image, "field 'checkImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_stv, "field 'sureStv' and method 'onViewClicked'");
    target.sureStv = finder.castView(view, R.id.sure_stv, "field 'sureStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling both references releases the views once the screen is torn down.
    target.checkImage = null;
    target.sureStv = null;
  }
}
