/*
 * Binds ServiceFragment's tab indicator, several text, icon and container groups, two
 * RecyclerViews with their own SmartRefreshLayouts and a search row to fields by resource id. It
 * also routes clicks on nine of those containers to the fragment's single onViewClicked method.
 * bind must run before the fragment reads any of these fields, and unbind sets every bound field
 * back to null, so code running after unbind sees nulls. Each clickable view is found once into
 * the shared local view, cast to its field type and then given a debouncing listener.
 */
package com.lemon.accountagent.service.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view so the same found instance gets both the field and the
    // listener.
    View view;
    // Every lookup is required: a missing id makes findRequiredView fail with the quoted field
    // description, so the layout must contain all of these ids.
    target.indicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    // tvServiceType and ivServiceType are fields only; clicks are taken by llServiceType below,
    // not by the text or icon.
    target.tvServiceType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'"), R.id.tv_service_type, "field 'tvServiceType'");
    target.ivServiceType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_service_type, "field 'ivServiceType'"), R.id.iv_service_type, "field 'ivServiceType'");
    // The description names both the field and the method because this one view is the field value
    // and the click source.
    view = (View) finder.findRequiredView(source, R.id.ll_service_type, "field 'llServiceType' and method 'onViewClicked'");
    target.llServiceType = (LinearLayout) finder.castView(view, R.id.ll_service_type, "field 'llServiceType'");
    // DebouncingOnClickListener drops a click while an earlier click from any such listener is
    // still waiting to be re-enabled on the main thread, so quick double taps reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked container, which is all onViewClicked gets for telling the nine
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvTaxNature = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tax_nature, "field 'tvTaxNature'"), R.id.tv_tax_nature, "field 'tvTaxNature'");
    target.ivTaxNature = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tax_nature, "field 'ivTaxNature'"), R.id.iv_tax_nature, "field 'ivTaxNature'");
    // Same pattern as llServiceType: the container gets the field and the shared click handler.
    view = (View) finder.findRequiredView(source, R.id.ll_tax_nature, "field 'llTaxNature' and method 'onViewClicked'");
    target.llTaxNature = (LinearLayout) finder.castView(view, R.id.ll_tax_nature, "field 'llTaxNature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_progress, "field 'tvAgentProgress'"), R.id.tv_agent_progress, "field 'tvAgentProgress'");
    target.ivAgentProgress = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_progress, "field 'ivAgentProgress'"), R.id.iv_agent_progress, "field 'ivAgentProgress'");
    view = (View) finder.findRequiredView(source, R.id.ll_agent_progress, "field 'llAgentProgress' and method 'onViewClicked'");
    target.llAgentProgress = (LinearLayout) finder.castView(view, R.id.ll_agent_progress, "field 'llAgentProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_part, "field 'llTopPart'"), R.id.ll_top_part, "field 'llTopPart'");
    target.tvServiceState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_state, "field 'tvServiceState'"), R.id.tv_service_state, "field 'tvServiceState'");
    target.ivServiceState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_service_state, "field 'ivServiceState'"), R.id.iv_service_state, "field 'ivServiceState'");
    view = (View) finder.findRequiredView(source, R.id.ll_service_state, "field 'llServiceState' and method 'onViewClicked'");
    target.llServiceState = (LinearLayout) finder.castView(view, R.id.ll_service_state, "field 'llServiceState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvExecuteState, ivExecuteState and llExecuteState follow the same text, icon and
    // clickable-container order as the groups above.
    target.tvExecuteState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_execute_state, "field 'tvExecuteState'"), R.id.tv_execute_state, "field 'tvExecuteState'");
    target.ivExecuteState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_execute_state, "field 'ivExecuteState'"), R.id.iv_execute_state, "field 'ivExecuteState'");
    view = (View) finder.findRequiredView(source, R.id.ll_execute_state, "field 'llExecuteState' and method 'onViewClicked'");
    target.llExecuteState = (LinearLayout) finder.castView(view, R.id.ll_execute_state, "field 'llExecuteState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Neither RecyclerView gets an adapter or listener here; only the references are stored.
    target.rvAgent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_agent, "field 'rvAgent'"), R.id.rv_agent, "field 'rvAgent'");
    target.rvBusiness = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_business, "field 'rvBusiness'"), R.id.rv_business, "field 'rvBusiness'");
    // llSearch also routes to onViewClicked, so that method handles this row along with the state
    // and type containers.
    view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSelect, like llTopPart, is bound without a listener, unlike the containers that call
    // onViewClicked.
    target.llSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'"), R.id.ll_select, "field 'llSelect'");
    target.tvAgent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent, "field 'tvAgent'"), R.id.tv_agent, "field 'tvAgent'");
    // flagAgent is stored as a plain View, so no cast is needed.
    target.flagAgent = (View) finder.findRequiredView(source, R.id.flag_agent, "field 'flagAgent'");
    // rlAgent and rlBusiness are RelativeLayouts but share the handler with the LinearLayout
    // containers, since the listener deals only in View.
    view = (View) finder.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onViewClicked'");
    target.rlAgent = (RelativeLayout) finder.castView(view, R.id.rl_agent, "field 'rlAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBusiness, flagBusiness and rlBusiness mirror tvAgent, flagAgent and rlAgent.
    target.tvBusiness = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'"), R.id.tv_business, "field 'tvBusiness'");
    target.flagBusiness = (View) finder.findRequiredView(source, R.id.flag_business, "field 'flagBusiness'");
    view = (View) finder.findRequiredView(source, R.id.rl_business, "field 'rlBusiness' and method 'onViewClicked'");
    target.rlBusiness = (RelativeLayout) finder.castView(view, R.id.rl_business, "field 'rlBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshAgent = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_agent, "field 'refreshAgent'"), R.id.refresh_agent, "field 'refreshAgent'");
    target.refreshBusiness = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_business, "field 'refreshBusiness'"), R.id.refresh_business, "field 'refreshBusiness'");
    // tvAgentProgressTop is a separate text view from tvAgentProgress; each is bound and cleared
    // on its own.
    target.tvAgentProgressTop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_progress_top, "field 'tvAgentProgressTop'"), R.id.tv_agent_progress_top, "field 'tvAgentProgressTop'");
    target.tvAgentPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_period, "field 'tvAgentPeriod'"), R.id.tv_agent_period, "field 'tvAgentPeriod'");
    target.ivAgentPeriod = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_period, "field 'ivAgentPeriod'"), R.id.iv_agent_period, "field 'ivAgentPeriod'");
    // The last of the nine clickable containers; adding another means a new listener block here
    // and a matching null in unbind.
    view = (View) finder.findRequiredView(source, R.id.ll_agent_period, "field 'llAgentPeriod' and method 'onViewClicked'");
    target.llAgentPeriod = (LinearLayout) finder.castView(view, R.id.ll_agent_period, "field 'llAgentPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all 33 fields assigned in bind; after this any fragment code that reads them sees null.
   */
  @Override
  public void unbind(T target) {
    // Order matches bind; a field added there needs a null here too.
    target.indicator = null;
    target.tvServiceType = null;
    target.ivServiceType = null;
    target.llServiceType = null;
    target.tvTaxNature = null;
    target.ivTaxNature = null;
    target.llTaxNature = null;
    target.tvAgentProgress = null;
    target.ivAgentProgress = null;
    target.llAgentProgress = null;
    target.llTopPart = null;
    target.tvServiceState = null;
    target.ivServiceState = null;
    target.llServiceState = null;
    target.tvExecuteState = null;
    target.ivExecuteState = null;
    target.llExecuteState = null;
    target.rvAgent = null;
    target.rvBusiness = null;
    target.llSearch = null;
    target.llSelect = null;
    target.tvAgent = null;
    target.flagAgent = null;
    target.rlAgent = null;
    target.tvBusiness = null;
    target.flagBusiness = null;
    target.rlBusiness = null;
    target.refreshAgent = null;
    target.refreshBusiness = null;
    target.tvAgentProgressTop = null;
    target.tvAgentPeriod = null;
    target.ivAgentPeriod = null;
    target.llAgentPeriod = null;
  }
}
