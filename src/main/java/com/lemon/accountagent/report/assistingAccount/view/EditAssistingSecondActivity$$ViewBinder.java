/*
 * Connects an EditAssistingSecondActivity to its layout. bind looks up each view by id in source,
 * casts it into the matching target field and attaches debounced click handlers. unbind clears
 * those fields again, so bind must run before the activity touches them and unbind only after it
 * stops.
 */
package com.lemon.accountagent.report.assistingAccount.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class EditAssistingSecondActivity$$ViewBinder<T extends EditAssistingSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because the click listeners must be set on the view
    // just found.
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // processed, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // close, save and delete all forward here with the clicked view, so onViewClicked must
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coda, "field 'codaET'");
    target.codaET = finder.castView(view, R.id.coda, "field 'codaET'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameET' and method 'onClick'");
    target.nameET = finder.castView(view, R.id.name, "field 'nameET'");
    // Taps on nameET go to onClick rather than onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bate, "field 'bateET'");
    target.bateET = finder.castView(view, R.id.bate, "field 'bateET'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.codeName, "field 'codeName'");
    target.codeName = finder.castView(view, R.id.codeName, "field 'codeName'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay on the views.
    target.title = null;
    target.close = null;
    target.codaET = null;
    target.nameET = null;
    target.bateET = null;
    target.save = null;
    target.delete = null;
    target.codeName = null;
  }
}
