/*
 * Connects the views of this detail screen's layout to fields of the target activity and routes
 * some clicks to it. bind looks up each id through the finder, casts the view to the field's
 * declared type and stores it. For three of the views it also attaches a debouncing click listener
 * that forwards to the target's shared onViewClicked handler. unbind sets every field that bind
 * assigned back to null, so bind must run once the layout's views exist and unbind comes after
 * them.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

/**
 * The type bound lets bind and unbind read and write the target's view fields directly. Because
 * this class sits in the activity's package, those fields only need to be non-private.
 */
public class DetailOtherInformationActivity$$ViewBinder<T extends DetailOtherInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched for each id. The quoted description string is used
   * in the error raised when a required view is missing or cannot be cast, so a bad layout fails
   * here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. After a cast it still refers to the same view, so a
    // listener set right after lands on the view just stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a repeated tap until the main thread has handled the first
    // one. Without it, a fast double tap on back could run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the one handler can tell back, delete
        // and findOrAdd apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    // This is the same forwarding as for back. Removing the listener would silently stop delete
    // taps from reaching onViewClicked, although the field would still be bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From top onward, views are only looked up and cast. They get no listener in this binder, so
    // their clicks never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.IE_TypeName, "field 'IETypeName'");
    target.IETypeName = finder.castView(view, R.id.IE_TypeName, "field 'IETypeName'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.CD_AccountName, "field 'CDAccountName'");
    target.CDAccountName = finder.castView(view, R.id.CD_AccountName, "field 'CDAccountName'");
    view = finder.findRequiredView(source, R.id.Desription, "field 'Desription'");
    target.Desription = finder.castView(view, R.id.Desription, "field 'Desription'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.Note, "field 'Note'");
    target.Note = finder.castView(view, R.id.Note, "field 'Note'");
    view = finder.findRequiredView(source, R.id.OppositePartyText, "field 'OppositePartyText'");
    target.OppositePartyText = finder.castView(view, R.id.OppositePartyText, "field 'OppositePartyText'");
    view = finder.findRequiredView(source, R.id.PaymentMethodText, "field 'PaymentMethodText'");
    target.PaymentMethodText = finder.castView(view, R.id.PaymentMethodText, "field 'PaymentMethodText'");
    view = finder.findRequiredView(source, R.id.RECEIPT_NO, "field 'RECEIPTNO'");
    target.RECEIPTNO = finder.castView(view, R.id.RECEIPT_NO, "field 'RECEIPTNO'");
    // Four picture slots follow, each bound in the same order: an add image, a delete image, then
    // the slot's container view. A slot added to the layout needs all three lines here and three
    // nulls in unbind.
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg1, "field 'ivFeekbackAddimg1'");
    target.ivFeekbackAddimg1 = finder.castView(view, R.id.iv_feekback_addimg1, "field 'ivFeekbackAddimg1'");
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg1, "field 'ivFeekbackDelimg1'");
    target.ivFeekbackDelimg1 = finder.castView(view, R.id.iv_feekback_delimg1, "field 'ivFeekbackDelimg1'");
    view = finder.findRequiredView(source, R.id.onePic, "field 'onePic'");
    target.onePic = finder.castView(view, R.id.onePic, "field 'onePic'");
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg2, "field 'ivFeekbackAddimg2'");
    target.ivFeekbackAddimg2 = finder.castView(view, R.id.iv_feekback_addimg2, "field 'ivFeekbackAddimg2'");
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg2, "field 'ivFeekbackDelimg2'");
    target.ivFeekbackDelimg2 = finder.castView(view, R.id.iv_feekback_delimg2, "field 'ivFeekbackDelimg2'");
    view = finder.findRequiredView(source, R.id.twoPic, "field 'twoPic'");
    target.twoPic = finder.castView(view, R.id.twoPic, "field 'twoPic'");
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg3, "field 'ivFeekbackAddimg3'");
    target.ivFeekbackAddimg3 = finder.castView(view, R.id.iv_feekback_addimg3, "field 'ivFeekbackAddimg3'");
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg3, "field 'ivFeekbackDelimg3'");
    target.ivFeekbackDelimg3 = finder.castView(view, R.id.iv_feekback_delimg3, "field 'ivFeekbackDelimg3'");
    view = finder.findRequiredView(source, R.id.threePic, "field 'threePic'");
    target.threePic = finder.castView(view, R.id.threePic, "field 'threePic'");
    view = finder.findRequiredView(source, R.id.iv_feekback_addimg4, "field 'ivFeekbackAddimg4'");
    target.ivFeekbackAddimg4 = finder.castView(view, R.id.iv_feekback_addimg4, "field 'ivFeekbackAddimg4'");
    view = finder.findRequiredView(source, R.id.iv_feekback_delimg4, "field 'ivFeekbackDelimg4'");
    target.ivFeekbackDelimg4 = finder.castView(view, R.id.iv_feekback_delimg4, "field 'ivFeekbackDelimg4'");
    view = finder.findRequiredView(source, R.id.fourPic, "field 'fourPic'");
    target.fourPic = finder.castView(view, R.id.fourPic, "field 'fourPic'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    // findOrAdd is the third and last view that gets a click listener, alongside back and delete.
    view = finder.findRequiredView(source, R.id.findOrAdd, "field 'findOrAdd' and method 'onViewClicked'");
    target.findOrAdd = finder.castView(view, R.id.findOrAdd, "field 'findOrAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are required too. If any id is absent from the inflated layout, bind
    // fails before the later fields are assigned.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.out_account, "field 'outAccount'");
    target.outAccount = finder.castView(view, R.id.out_account, "field 'outAccount'");
    view = finder.findRequiredView(source, R.id.in_account, "field 'inAccount'");
    target.inAccount = finder.castView(view, R.id.in_account, "field 'inAccount'");
    view = finder.findRequiredView(source, R.id.zhaiyao, "field 'zhaiyao'");
    target.zhaiyao = finder.castView(view, R.id.zhaiyao, "field 'zhaiyao'");
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
  }

  /**
   * Only the fields are cleared. Listeners attached in bind stay on the views, and the activity
   * must not touch these fields after this call.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.delete = null;
    target.top = null;
    target.IETypeName = null;
    target.number = null;
    target.CDAccountName = null;
    target.Desription = null;
    target.time = null;
    target.Note = null;
    target.OppositePartyText = null;
    target.PaymentMethodText = null;
    target.RECEIPTNO = null;
    target.ivFeekbackAddimg1 = null;
    target.ivFeekbackDelimg1 = null;
    target.onePic = null;
    target.ivFeekbackAddimg2 = null;
    target.ivFeekbackDelimg2 = null;
    target.twoPic = null;
    target.ivFeekbackAddimg3 = null;
    target.ivFeekbackDelimg3 = null;
    target.threePic = null;
    target.ivFeekbackAddimg4 = null;
    target.ivFeekbackDelimg4 = null;
    target.fourPic = null;
    target.edit = null;
    target.findOrAdd = null;
    target.bottom = null;
    target.outAccount = null;
    target.inAccount = null;
    target.zhaiyao = null;
    // The last null matches the last field bound in bind. Keep both lists in step when a view is
    // added or removed.
    target.beizhu = null;
  }
}
