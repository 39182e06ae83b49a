/*
 * Connects EquipmentListActivity's fields to views in its layout and routes clicks on the search
 * text and three selector rows to the activity's onViewClicked(View). The constructor looks up
 * each view by id under source, checks its type and stores it on the activity. Views that carry a
 * click listener are also kept in the four private fields so unbind can detach them later. unbind
 * undoes the binding once, nulling the activity's fields and clearing the listeners; a second call
 * throws.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.ClearWriteEditText;

public class EquipmentListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private EquipmentListActivity target;

  /**
   * Search text view kept only so unbind can remove its click listener; the next three View fields
   * do the same for the type, area and classify rows.
   */
  private View mSearchView;

  private View mSelectTypeView;

  private View mSelectAreaView;

  private View mSelectClassifyView;

  /**
   * Searches the window's decor view, so every id below must be present in the activity's inflated
   * content when this runs.
   */
  public EquipmentListActivity_ViewBinding(EquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentListActivity_ViewBinding(final EquipmentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here at bind time instead of as a
    // later NullPointerException.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.id_tv_search, "field 'mSearchTv'", TextView.class);
    mSearchView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind clears it; the debouncing listener drops extra clicks that arrive before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerViewFuelSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_demand_supply, "field 'mRecyclerViewFuelSupplyDemand'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mTvExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mTvExpressNews'", AutoPollRecyclerView.class);
    target.mLlExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlExpressNews'", LinearLayout.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
    // This row is bound only for its click; no activity field receives it, so mSelectTypeView is
    // its sole reference here.
    view = Utils.findRequiredView(source, R.id.id_rl_select_type, "method 'onViewClicked'");
    mSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    mSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    mSelectClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentListActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind sees null and throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mSearchTv = null;
    target.mRecyclerViewFuelSupplyDemand = null;
    target.mSmartRefreshLayout = null;
    target.mClassifyNameTv = null;
    target.mClassifyIv = null;
    target.mAreaIv = null;
    target.mAreaNameTv = null;
    target.mTvExpressNews = null;
    target.mLlExpressNews = null;
    target.mTvSelectType = null;
    target.mIvSelectType = null;

    // Clearing each listener removes the view's reference to the activity held by the anonymous
    // listener.
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mSelectTypeView.setOnClickListener(null);
    mSelectTypeView = null;
    mSelectAreaView.setOnClickListener(null);
    mSelectAreaView = null;
    mSelectClassifyView.setOnClickListener(null);
    mSelectClassifyView = null;
  }
}
