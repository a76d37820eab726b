/*
 * Looks up the feedback screen's views by resource id in a source supplied by the finder and
 * stores them in fields of the activity. It routes every click on the add, delete, submit and back
 * views to the activity's one onClick method, which must tell them apart by the View it receives.
 * bind must run once the layout holding these ids exists, and unbind clears the stored references
 * afterwards.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * The generic bound lets bind and unbind write the fields directly, so every field named here must
 * be visible from this package and of a type the found view can be cast to.
 */
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails with the quoted description instead of
   * returning null, so a missing id stops binding at that view and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.public_title_rl, "field 'titleRL'");
    // Stored without castView, so the field receives the view as a plain View.
    target.titleRL = view;
    // The same view gets both a field and a listener, which is why the description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg1, "field 'iv_add1' and method 'onClick'");
    target.iv_add1 = finder.castView(view, R.id.iv_feekback_addimg1, "field 'iv_add1'");
    // The debouncing wrapper drops clicks that arrive too soon after one it accepted, so rapid
    // repeat taps on an image or on submit are not each passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg2, "field 'iv_add2' and method 'onClick'");
    target.iv_add2 = finder.castView(view, R.id.iv_feekback_addimg2, "field 'iv_add2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg3, "field 'iv_add3' and method 'onClick'");
    target.iv_add3 = finder.castView(view, R.id.iv_feekback_addimg3, "field 'iv_add3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg4, "field 'iv_add4' and method 'onClick'");
    target.iv_add4 = finder.castView(view, R.id.iv_feekback_addimg4, "field 'iv_add4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg1, "field 'iv_del1' and method 'onClick'");
    target.iv_del1 = finder.castView(view, R.id.iv_feekback_delimg1, "field 'iv_del1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg2, "field 'iv_del2' and method 'onClick'");
    target.iv_del2 = finder.castView(view, R.id.iv_feekback_delimg2, "field 'iv_del2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg3, "field 'iv_del3' and method 'onClick'");
    target.iv_del3 = finder.castView(view, R.id.iv_feekback_delimg3, "field 'iv_del3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg4, "field 'iv_del4' and method 'onClick'");
    target.iv_del4 = finder.castView(view, R.id.iv_feekback_delimg4, "field 'iv_del4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feekback_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_feekback_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text inputs and the four picture views are bound for reading and display only, and no
    // listener is attached to them.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_feekback_contact, "field 'et_contact'");
    target.et_contact = finder.castView(view, R.id.et_feekback_contact, "field 'et_contact'");
    view = finder.findRequiredView(source, R.id.onePic, "field 'onePic'");
    target.onePic = finder.castView(view, R.id.onePic, "field 'onePic'");
    view = finder.findRequiredView(source, R.id.twoPic, "field 'twoPic'");
    target.twoPic = finder.castView(view, R.id.twoPic, "field 'twoPic'");
    view = finder.findRequiredView(source, R.id.threePic, "field 'threePic'");
    target.threePic = finder.castView(view, R.id.threePic, "field 'threePic'");
    view = finder.findRequiredView(source, R.id.fourPic, "field 'fourPic'");
    target.fourPic = finder.castView(view, R.id.fourPic, "field 'fourPic'");
    // The back view gets only a listener and is not kept in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.public_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each field bound above back to null so the activity no longer holds the views, but the
   * click listeners attached in bind are not removed by this step.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.titleRL = null;
    target.iv_add1 = null;
    target.iv_add2 = null;
    target.iv_add3 = null;
    target.iv_add4 = null;
    target.iv_del1 = null;
    target.iv_del2 = null;
    target.iv_del3 = null;
    target.iv_del4 = null;
    target.btn_submit = null;
    target.etContent = null;
    target.et_contact = null;
    target.onePic = null;
    target.twoPic = null;
    target.threePic = null;
    target.fourPic = null;
  }
}
