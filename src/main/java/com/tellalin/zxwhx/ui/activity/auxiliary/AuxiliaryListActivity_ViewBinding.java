/*
 * Connects the auxiliary list screen to its AuxiliaryListActivity. The constructor finds each view
 * by resource id under a root view and writes it into the activity's fields, then attaches
 * debouncing click listeners that all forward to target.onViewClicked. unbind undoes this exactly
 * once: it clears every field and listener so the views no longer lead back to the activity. The
 * binding must be built after the content view is set, and unbind may be called only once.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.R;

public class AuxiliaryListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AuxiliaryListActivity target;

  /**
   * The click-target views are kept here so unbind can remove their listeners. Three of them
   * (area, classify and type rows) have no activity field, so this binding holds the only
   * reference to them.
   */
  private View view_id_rl_select_area;

  private View view_id_rl_select_classify;

  private View view_id_rl_select_type;

  private View view_id_tv_search;

  /**
   * Searches from the window's decor view. The activity must therefore have set its content view
   * before this runs, or each required lookup throws.
   */
  public AuxiliaryListActivity_ViewBinding(AuxiliaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryListActivity_ViewBinding(final AuxiliaryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted text names the field in that message.
    target.mRecyclerViewFuelSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_demand_supply, "field 'mRecyclerViewFuelSupplyDemand'", RecyclerView.class);
    target.mClassifyNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_classify, "field 'mClassifyNameTv'", TextView.class);
    target.mClassifyIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mClassifyIv'", ImageView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mLlExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlExpressNews'", LinearLayout.class);
    // mTvExpressNews is typed as AutoPollRecyclerView. The view at this id in the layout must be
    // that class, or the cast check throws.
    target.mTvExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mTvExpressNews'", AutoPollRecyclerView.class);
    // The three selector rows get a listener but no activity field, so the view is only stored in
    // the binding field for later removal.
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    view_id_rl_select_area = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking. A fast double tap therefore reaches onViewClicked once, and the gate is shared by
    // every such listener, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call the same onViewClicked and pass the tapped view. The
        // activity tells them apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_classify, "method 'onViewClicked'");
    view_id_rl_select_classify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_type, "method 'onViewClicked'");
    view_id_rl_select_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is both a field and a click target. The view is found once, cast into mSearchTv, and
    // the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.id_tv_search, "field 'mSearchTv'", TextView.class);
    view_id_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }


  @Override
  public void unbind() {
    AuxiliaryListActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above, even if a step below
    // throws.
    this.target = null;

    // Dropping the view fields stops the activity from holding views of a layout being torn down.
    // Code in the activity that reads them after unbind gets null.
    target.mRecyclerViewFuelSupplyDemand = null;
    target.mClassifyNameTv = null;
    target.mClassifyIv = null;
    target.mAreaIv = null;
    target.mAreaNameTv = null;
    target.mIvSelectType = null;
    target.mTvSelectType = null;
    target.mSmartRefreshLayout = null;
    target.mEtSearch = null;
    target.mSearchTv = null;
    target.mLlExpressNews = null;
    target.mTvExpressNews = null;

    // Each listener captures target, so removing it cuts the path from these views back to the
    // activity. The stored view is then dropped as well.
    view_id_rl_select_area.setOnClickListener(null);
    view_id_rl_select_area = null;
    view_id_rl_select_classify.setOnClickListener(null);
    view_id_rl_select_classify = null;
    view_id_rl_select_type.setOnClickListener(null);
    view_id_rl_select_type = null;
    view_id_tv_search.setOnClickListener(null);
    view_id_tv_search = null;
  }
}
