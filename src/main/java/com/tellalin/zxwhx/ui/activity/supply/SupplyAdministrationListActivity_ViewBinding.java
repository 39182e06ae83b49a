/*
 * Binds SupplyAdministrationListActivity's search field, selection-state and classify texts and
 * icons, list and refresh layout to views in its layout. Clicks on the search text, the
 * selection-state row and the classify row all go to the activity's single onViewClicked(View),
 * which tells them apart by view id. Each field is filled with Utils.findRequiredViewAsType, which
 * throws when the id is missing or the view has another type, so the layout must hold every listed
 * id. The three clicked views are kept in fields only so that unbind() can detach their listeners.
 * unbind() then nulls the activity fields, and it may run only once per binding.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.ClearWriteEditText;

public class SupplyAdministrationListActivity_ViewBinding implements Unbinder {
  private SupplyAdministrationListActivity target;

  private View view_id_tv_search;

  private View view_id_rl_select_selection_state;

  private View view_id_rl_select_classify;

  /**
   * Uses the window's decor view as the root of every lookup, so it can find the views only after
   * the activity's content view has been set.
   */
  public SupplyAdministrationListActivity_ViewBinding(SupplyAdministrationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAdministrationListActivity_ViewBinding(final SupplyAdministrationListActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
    target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
    target.mRecyclerViewSupplySeekAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand_administration, "field 'mRecyclerViewSupplySeekAdministration'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    view_id_tv_search = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
    view_id_rl_select_selection_state = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    view_id_rl_select_classify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyAdministrationListActivity target = this.target;
    // target is cleared first, so a second unbind() on the same binding throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSelectSelectionState = null;
    target.mIvSelectSelectionState = null;
    target.mRecyclerViewSupplySeekAdministration = null;
    target.mSmartRefreshLayout = null;
    target.mClassifyNameTv = null;
    target.mClassifyIv = null;

    // Removing the listeners drops the anonymous click classes' hold on target, so these views no
    // longer keep the activity reachable through them.
    view_id_tv_search.setOnClickListener(null);
    view_id_tv_search = null;
    view_id_rl_select_selection_state.setOnClickListener(null);
    view_id_rl_select_selection_state = null;
    view_id_rl_select_classify.setOnClickListener(null);
    view_id_rl_select_classify = null;
  }
}
