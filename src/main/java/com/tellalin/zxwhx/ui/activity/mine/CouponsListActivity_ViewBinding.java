/*
 * Binds the coupon screen's tab layout on top of the base list bindings, and clears it before
 * handing unbind to the base.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.PagedListActivity_ViewBinding;

public class CouponsListActivity_ViewBinding extends PagedListActivity_ViewBinding {
  private CouponsListActivity target;

  public CouponsListActivity_ViewBinding(CouponsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsListActivity_ViewBinding(CouponsListActivity target, View source) {
    // The base binding runs first, so the base views are set before the tab layout.
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CouponsListActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;

    // This class clears its own field first, then the base clears its fields.
    super.unbind();
  }
}
