/*
 * Binds the title and description views and routes both buttons to the same onViewClicked, which
 * tells them apart by the view it is given. unbind clears the fields and both listeners.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view_id_btn_share_friends;

  private View view_id_btn_copy_link;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the id is missing.
    target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_share_title, "field 'mTvShareTitle'", TextView.class);
    target.mTvShareDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_share_desc, "field 'mTvShareDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_share_friends, "method 'onViewClicked'");
    view_id_btn_share_friends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the switch in onViewClicked can read its id.
        target.onViewClicked(p0);
      }
    });
    // The shared local is reused for the second button, and each button keeps its own field so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.id_btn_copy_link, "method 'onViewClicked'");
    view_id_btn_copy_link = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShareTitle = null;
    target.mTvShareDesc = null;

    // Removing both listeners drops their hold on the activity.
    view_id_btn_share_friends.setOnClickListener(null);
    view_id_btn_share_friends = null;
    view_id_btn_copy_link.setOnClickListener(null);
    view_id_btn_copy_link = null;
  }
}
