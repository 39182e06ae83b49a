/*
 * Binds the list, the refresh layout and the tab bar into any `MyItemListActivity` subclass from
 * the activity's window. One binding serves every item type, through the wildcard. `unbind()`
 * nulls the three fields and throws if it is called twice.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;

public class MyItemListActivity_ViewBinding implements Unbinder {
  /**
   * The wildcard lets this one binding work for every concrete subclass, whatever its item type.
   */
  private MyItemListActivity<?> target;

  public MyItemListActivity_ViewBinding(MyItemListActivity<?> target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong view type, so every subclass's layout
   * must contain all three ids.
   */
  public MyItemListActivity_ViewBinding(final MyItemListActivity<?> target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyItemListActivity<?> target = this.target;
    // A second call finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTabLayout = null;
  }
}
