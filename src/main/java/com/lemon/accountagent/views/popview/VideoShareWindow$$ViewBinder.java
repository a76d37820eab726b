/*
 * Generated ButterKnife binder that connects the views of VideoShareWindow's inflated layout to
 * its fields and sends their clicks to its single onClick method. bind looks up each view by id,
 * stores it in the matching field and attaches a listener that forwards to onClick; unbind clears
 * the fields again. ButterKnife.bind(this, rootView) in getContentView runs it, so the layout must
 * already be inflated.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class VideoShareWindow$$ViewBinder<T extends VideoShareWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.video_share_friend, "field 'videoShareFriend' and method 'onClick'");
    target.videoShareFriend = finder.castView(view, R.id.video_share_friend, "field 'videoShareFriend'");
    // DebouncingOnClickListener drops a second click that follows quickly, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_share_wx, "field 'videoShareWx' and method 'onClick'");
    target.videoShareWx = finder.castView(view, R.id.video_share_wx, "field 'videoShareWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_share_qq, "field 'videoShareQq' and method 'onClick'");
    target.videoShareQq = finder.castView(view, R.id.video_share_qq, "field 'videoShareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_share_copy, "field 'videoShareCopy' and method 'onClick'");
    target.videoShareCopy = finder.castView(view, R.id.video_share_copy, "field 'videoShareCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_share_collect, "field 'videoShareCollect' and method 'onClick'");
    target.videoShareCollect = finder.castView(view, R.id.video_share_collect, "field 'videoShareCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two icon views get a field but no listener, so the window can swap their drawables in
    // setIsCollect and setIsLike.
    view = finder.findRequiredView(source, R.id.collectImg, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.collectImg, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.video_share_good, "field 'videoShareGood' and method 'onClick'");
    target.videoShareGood = finder.castView(view, R.id.video_share_good, "field 'videoShareGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodImg, "field 'goodImg'");
    target.goodImg = finder.castView(view, R.id.goodImg, "field 'goodImg'");
    // The cancel view gets a listener but no field, because VideoShareWindow declares no field for
    // it.
    view = finder.findRequiredView(source, R.id.video_share_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.videoShareFriend = null;
    target.videoShareWx = null;
    target.videoShareQq = null;
    target.videoShareCopy = null;
    target.videoShareCollect = null;
    target.collectImg = null;
    target.videoShareGood = null;
    target.goodImg = null;
  }
}
