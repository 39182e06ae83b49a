/*
 * Connects DefaultAvatarActivity to its layout: it finds the grid and the refresh layout by id,
 * stores them in the activity's fields, and routes confirm-button clicks to onViewClicked through
 * a debouncing listener. unbind reverses this once, clearing the fields and the button's listener.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;

public class DefaultAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private DefaultAvatarActivity target;

  private View determineButtonView;

  public DefaultAvatarActivity_ViewBinding(DefaultAvatarActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DefaultAvatarActivity_ViewBinding(final DefaultAvatarActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewDefaultAvatar = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_default_avatar, "field 'mRecyclerViewDefaultAvatar'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_btn_determine, "method 'onViewClicked'");
    // Kept only so unbind can detach the button's listener.
    determineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewDefaultAvatar = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener stops later clicks from reaching the released activity.
    determineButtonView.setOnClickListener(null);
    determineButtonView = null;
  }
}
