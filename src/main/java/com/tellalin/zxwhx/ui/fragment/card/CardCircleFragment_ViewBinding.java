/*
 * Points a CardCircleFragment's card list and refresh layout at their views under the given root
 * when constructed, and clears both fields on unbind; the binding keeps the fragment only between
 * those two calls.
 */
package com.tellalin.zxwhx.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;

public class CardCircleFragment_ViewBinding implements Unbinder {
  private CardCircleFragment target;

  public CardCircleFragment_ViewBinding(CardCircleFragment target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes construction fail here.
    target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardCircleFragment target = this.target;
    // The fragment is dropped below, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCard = null;
    target.mSmartRefreshLayout = null;
  }
}
