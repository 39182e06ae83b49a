/*
 * Binds the views of EquipmentAdministrationListActivity's layout into the activity's fields. Taps
 * on the search button and on the state and category filter rows go to the activity's
 * onViewClicked(View), which branches on view id. The constructor resolves every view up front and
 * keeps the three click targets so that unbind can detach their listeners and null the activity's
 * fields. unbind may be called only once.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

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

public class EquipmentAdministrationListActivity_ViewBinding implements Unbinder {
  private EquipmentAdministrationListActivity target;

  /**
   * The three click targets are kept here only so that unbind can remove their listeners.
   */
  private View searchView;

  private View selectionStateLayoutView;

  private View classifyLayoutView;

  public EquipmentAdministrationListActivity_ViewBinding(
      EquipmentAdministrationListActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentAdministrationListActivity_ViewBinding(
      final EquipmentAdministrationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the view has another class. Layout drift therefore fails at bind time.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    // The search button is both a field and a click target. It is found once and cast into the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // The activity also checks NoDoubleClickUtils for the search and category taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_tv_select_selection_state, "field 'mTvSelectSelectionState'", TextView.class);
    target.mIvSelectSelectionState = Utils.findRequiredViewAsType(source, R.id.id_iv_select_selection_state, "field 'mIvSelectSelectionState'", ImageView.class);
    target.mRecyclerViewSupplySeekAdministration = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand_administration, "field 'mRecyclerViewSupplySeekAdministration'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    // The two filter rows have no field in the activity; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.id_rl_select_selection_state, "method 'onViewClicked'");
    selectionStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    classifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentAdministrationListActivity target = this.target;
    // A second call throws, because target is already null after the first.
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

    // Listeners are removed so that no click reaches the activity after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    selectionStateLayoutView.setOnClickListener(null);
    selectionStateLayoutView = null;
    classifyLayoutView.setOnClickListener(null);
    classifyLayoutView = null;
  }
}
