/*
 * Wires ShoppingActivity's views from its layout: the recycler field, and the contact button,
 * whose clicks call onViewClicked through ButterKnife's debouncing listener. unbind releases both
 * references and may run only once.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View view_id_btn_contact_seller;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent, naming the field or method in the
    // message.
    target.mRecyclerViewShopping = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_shopping, "field 'mRecyclerViewShopping'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_contact_seller, "method 'onViewClicked'");
    view_id_btn_contact_seller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // A second unbind fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShopping = null;

    view_id_btn_contact_seller.setOnClickListener(null);
    view_id_btn_contact_seller = null;
  }
}
