/*
 * Binds the list screen's eight views into fields of the activity and sends clicks on the search
 * button and the two filter rows to its onViewClicked. The search button is looked up once and
 * serves as both a field and a click target. The three clickable views are kept in private fields
 * so unbind can detach their listeners. unbind may run only once, since a second call throws.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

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

public class AuxiliaryAdministrationListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks a binding that has already been released.
   */
  private AuxiliaryAdministrationListActivity target;

  private View tvSearchView;

  /**
   * This field and rlSelectClassifyView hold rows that only receive clicks and have no field on
   * the activity.
   */
  private View rlSelectSelectionStateView;

  private View rlSelectClassifyView;

  public AuxiliaryAdministrationListActivity_ViewBinding(
      AuxiliaryAdministrationListActivity target) {
    // Lookups start at the decor view, so the activity's layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryAdministrationListActivity_ViewBinding(
      final AuxiliaryAdministrationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, with the quoted field name
    // in the message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
    target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
    target.mRecyclerViewSupplySeekAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand_administration, "field 'mRecyclerViewSupplySeekAdministration'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    // Both filter rows route to the same handler as the search button, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
    rlSelectSelectionStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    rlSelectClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuxiliaryAdministrationListActivity target = this.target;
    // A repeated unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mTvSelectSelectionState = null;
    target.mIvSelectSelectionState = null;
    target.mRecyclerViewSupplySeekAdministration = null;
    target.mSmartRefreshLayout = null;
    target.mClassifyNameTv = null;
    target.mClassifyIv = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlSelectSelectionStateView.setOnClickListener(null);
    rlSelectSelectionStateView = null;
    rlSelectClassifyView.setOnClickListener(null);
    rlSelectClassifyView = null;
  }
}
