/*
 * Binds the picture pager from the activity's window into `PlusImageActivity.mViewPager`.
 * `unbind()` nulls the field and throws if it is called twice.
 */
package com.tellalin.zxwhx.ui.activity.other;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class PlusImageActivity_ViewBinding implements Unbinder {
  private PlusImageActivity target;

  public PlusImageActivity_ViewBinding(PlusImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusImageActivity_ViewBinding(final PlusImageActivity target, View source) {
    this.target = target;

    // Throws if `id_view_pager_plus` is absent or is not a `ViewPager`.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager_plus, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlusImageActivity target = this.target;
    // A second call finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
