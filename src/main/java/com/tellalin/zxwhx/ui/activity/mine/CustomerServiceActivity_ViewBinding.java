/*
 * Binds the phone text view and routes the call button to onViewClicked. unbind clears the field
 * and the button's listener.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view_id_btn_call;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field or method when the id is missing.
    target.mTvCustomPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_custom_phone, "field 'mTvCustomPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_call, "method 'onViewClicked'");
    view_id_btn_call = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCustomPhone = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    view_id_btn_call.setOnClickListener(null);
    view_id_btn_call = null;
  }
}
