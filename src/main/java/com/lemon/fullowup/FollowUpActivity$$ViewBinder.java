/*
 * Connects the six view fields of a FollowUpActivity to views in its layout and releases them
 * again. bind looks up each view by id, casts it to the field's declared type and stores it on the
 * target. The quoted field name is only text for error messages. unbind sets the same six fields
 * to null, so it must follow bind for the same target.
 */
package com.lemon.fullowup;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class FollowUpActivity$$ViewBinder<T extends FollowUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // One local is reused for each lookup before its cast result is assigned to the matching
      // field.
      View view;
      view = finder.findRequiredView(source, R.id.follow_up_name, "field 'name'");
      target.name = (TextView)finder.castView(view, R.id.follow_up_name, "field 'name'");
      view = finder.findRequiredView(source, R.id.follow_up_detail_content, "field 'content'");
      target.content = (TextView)finder.castView(view, R.id.follow_up_detail_content, "field 'content'");
      view = finder.findRequiredView(source, R.id.follow_up_photo_container, "field 'photoContainer'");
      target.photoContainer = (LinearLayout)finder.castView(view, R.id.follow_up_photo_container, "field 'photoContainer'");
      view = finder.findRequiredView(source, R.id.follow_up_file_container, "field 'fileContainer'");
      target.fileContainer = (LinearLayout)finder.castView(view, R.id.follow_up_file_container, "field 'fileContainer'");
      view = finder.findRequiredView(source, R.id.record_file_title, "field 'subFile'");
      target.subFile = (TextView)finder.castView(view, R.id.record_file_title, "field 'subFile'");
      view = finder.findRequiredView(source, R.id.follow_up_horizontal_scroll_view, "field 'scrollView'");
      target.scrollView = (HorizontalScrollView)finder.castView(view, R.id.follow_up_horizontal_scroll_view, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
      // Clearing the fields lets the activity drop its references to views once it is unbound.
      target.name = null;
      target.content = null;
      target.photoContainer = null;
      target.fileContainer = null;
      target.subFile = null;
      target.scrollView = null;
    }
}
