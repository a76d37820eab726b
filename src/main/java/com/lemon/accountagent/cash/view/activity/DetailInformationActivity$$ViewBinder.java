/*
 * Connects a DetailInformationActivity instance to its layout. bind looks up each required view in
 * source by resource id, casts it to the type of the matching target field and stores it there. It
 * also wires three of those views (back, delete and findOrAdd) to the target's single
 * onViewClicked handler. unbind clears every field that bind set, so the activity holds no view
 * references afterwards. bind must run once the layout exists, because every lookup is required
 * and throws when the id is absent, and unbind is meant to follow it.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * The generic bound lets this binder serve DetailInformationActivity and its subclasses; because
 * it writes target fields directly, those fields cannot be private.
 */
public class DetailInformationActivity$$ViewBinder<T extends DetailInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife uses only in the exception message
   * when the id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so a click-bound view is looked up once and then gets both its
    // field assignment and its listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap on back does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward the clicked view itself, so onViewClicked must tell back,
        // delete and findOrAdd apart by that view's id.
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
    // Views without click handling are found and cast in one expression; the cast target comes
    // from the field's type, so a layout element of another class fails here at bind time rather
    // than later at use.
    target.top = finder.castView(finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
    target.IETypeName = finder.castView(finder.findRequiredView(source, R.id.IE_TypeName, "field 'IETypeName'"), R.id.IE_TypeName, "field 'IETypeName'");
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    target.CDAccountName = finder.castView(finder.findRequiredView(source, R.id.CD_AccountName, "field 'CDAccountName'"), R.id.CD_AccountName, "field 'CDAccountName'");
    target.Desription = finder.castView(finder.findRequiredView(source, R.id.Desription, "field 'Desription'"), R.id.Desription, "field 'Desription'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.Note = finder.castView(finder.findRequiredView(source, R.id.Note, "field 'Note'"), R.id.Note, "field 'Note'");
    target.OppositePartyText = finder.castView(finder.findRequiredView(source, R.id.OppositePartyText, "field 'OppositePartyText'"), R.id.OppositePartyText, "field 'OppositePartyText'");
    target.PaymentMethodText = finder.castView(finder.findRequiredView(source, R.id.PaymentMethodText, "field 'PaymentMethodText'"), R.id.PaymentMethodText, "field 'PaymentMethodText'");
    target.RECEIPTNO = finder.castView(finder.findRequiredView(source, R.id.RECEIPT_NO, "field 'RECEIPTNO'"), R.id.RECEIPT_NO, "field 'RECEIPTNO'");
    // The four picture slots repeat the same triple of an Addimg view, a Delimg view and a Pic
    // view, numbered 1 to 4; adding a slot means a new triple here and matching nulls in unbind.
    target.ivFeekbackAddimg1 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_addimg1, "field 'ivFeekbackAddimg1'"), R.id.iv_feekback_addimg1, "field 'ivFeekbackAddimg1'");
    target.ivFeekbackDelimg1 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_delimg1, "field 'ivFeekbackDelimg1'"), R.id.iv_feekback_delimg1, "field 'ivFeekbackDelimg1'");
    target.onePic = finder.castView(finder.findRequiredView(source, R.id.onePic, "field 'onePic'"), R.id.onePic, "field 'onePic'");
    target.ivFeekbackAddimg2 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_addimg2, "field 'ivFeekbackAddimg2'"), R.id.iv_feekback_addimg2, "field 'ivFeekbackAddimg2'");
    target.ivFeekbackDelimg2 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_delimg2, "field 'ivFeekbackDelimg2'"), R.id.iv_feekback_delimg2, "field 'ivFeekbackDelimg2'");
    target.twoPic = finder.castView(finder.findRequiredView(source, R.id.twoPic, "field 'twoPic'"), R.id.twoPic, "field 'twoPic'");
    target.ivFeekbackAddimg3 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_addimg3, "field 'ivFeekbackAddimg3'"), R.id.iv_feekback_addimg3, "field 'ivFeekbackAddimg3'");
    target.ivFeekbackDelimg3 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_delimg3, "field 'ivFeekbackDelimg3'"), R.id.iv_feekback_delimg3, "field 'ivFeekbackDelimg3'");
    target.threePic = finder.castView(finder.findRequiredView(source, R.id.threePic, "field 'threePic'"), R.id.threePic, "field 'threePic'");
    target.ivFeekbackAddimg4 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_addimg4, "field 'ivFeekbackAddimg4'"), R.id.iv_feekback_addimg4, "field 'ivFeekbackAddimg4'");
    target.ivFeekbackDelimg4 = finder.castView(finder.findRequiredView(source, R.id.iv_feekback_delimg4, "field 'ivFeekbackDelimg4'"), R.id.iv_feekback_delimg4, "field 'ivFeekbackDelimg4'");
    target.fourPic = finder.castView(finder.findRequiredView(source, R.id.fourPic, "field 'fourPic'"), R.id.fourPic, "field 'fourPic'");
    target.edit = finder.castView(finder.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'");
    // findOrAdd shares the same handler as back and delete; each listener is attached to its own
    // view, so the order of these bindings does not affect which click reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.findOrAdd, "field 'findOrAdd' and method 'onViewClicked'");
    target.findOrAdd = finder.castView(view, R.id.findOrAdd, "field 'findOrAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = finder.castView(finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    target.zhaiyao = finder.castView(finder.findRequiredView(source, R.id.zhaiyao, "field 'zhaiyao'"), R.id.zhaiyao, "field 'zhaiyao'");
    target.beizhu = finder.castView(finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'"), R.id.beizhu, "field 'beizhu'");
    target.wangLai = finder.castView(finder.findRequiredView(source, R.id.wangLai, "field 'wangLai'"), R.id.wangLai, "field 'wangLai'");
    // wangLaiLine, jieSuanLine and piaojuLine are assigned without castView, so they are typed as
    // plain View and accept any layout element with that id.
    target.wangLaiLine = finder.findRequiredView(source, R.id.wangLaiLine, "field 'wangLaiLine'");
    target.jieSuan = finder.castView(finder.findRequiredView(source, R.id.jieSuan, "field 'jieSuan'"), R.id.jieSuan, "field 'jieSuan'");
    target.jieSuanLine = finder.findRequiredView(source, R.id.jieSuanLine, "field 'jieSuanLine'");
    target.piaoJu = finder.castView(finder.findRequiredView(source, R.id.piaoJu, "field 'piaoJu'"), R.id.piaoJu, "field 'piaoJu'");
    target.piaojuLine = finder.findRequiredView(source, R.id.piaojuLine, "field 'piaojuLine'");
  }

  /**
   * Only the target's fields are cleared here; the click listeners set in bind stay on their
   * views.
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
    target.zhaiyao = null;
    target.beizhu = null;
    target.wangLai = null;
    target.wangLaiLine = null;
    target.jieSuan = null;
    target.jieSuanLine = null;
    target.piaoJu = null;
    // Every field assigned in bind has a matching null in this method; keep the two lists in step
    // when a bound view is added or removed.
    target.piaojuLine = null;
  }
}
