/*
 * Binds MainActivity's tab bar field to the id_tab_main view, looking it up in the window's decor
 * view when no source is given. unbind clears the field.
 */
package com.tellalin.zxwhx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabMain = Utils.findRequiredViewAsType(source, R.id.id_tab_main, "field 'mTabMain'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabMain = null;
  }
}
