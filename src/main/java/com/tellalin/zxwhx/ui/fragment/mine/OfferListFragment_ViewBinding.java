/*
 * Binds OfferListFragment's annotated views from the given source view and wires the search button
 * to onViewClicked. unbind reverses this once, nulling the fields and detaching the click
 * listener.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;

public class OfferListFragment_ViewBinding implements Unbinder {
  private OfferListFragment target;

  private View searchView;

  public OfferListFragment_ViewBinding(final OfferListFragment target, View source) {
    this.target = target;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mRecyclerViewOffer = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_offer, "field 'mRecyclerViewOffer'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_offer, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.leftImageview = Utils.findRequiredViewAsType(source, R.id.title_left_imageview, "field 'leftImageview'", ImageView.class);
    target.mTvExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mTvExpressNews'", AutoPollRecyclerView.class);
    target.mLlExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlExpressNews'", LinearLayout.class);
    target.mTabInformation = Utils.findRequiredViewAsType(source, R.id.id_tab_information, "field 'mTabInformation'", TabLayout.class);
    // The search view is kept in a field so unbind can detach its listener later.
    searchView = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that follows the previous one too closely before
    // forwarding to onViewClicked.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OfferListFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no references to views after unbind.
    target.mRecyclerViewOffer = null;
    target.mEtSearch = null;
    target.mSmartRefreshLayout = null;
    target.leftImageview = null;
    target.mTvExpressNews = null;
    target.mLlExpressNews = null;
    target.mTabInformation = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
