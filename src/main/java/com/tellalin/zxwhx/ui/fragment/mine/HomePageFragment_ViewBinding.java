/*
 * Binds HomePageFragment to its inflated layout. The constructor assigns 22 view fields by id,
 * then finds every view listed in CLICK_IDS and gives it a debouncing listener that forwards the
 * click to target.onViewClicked. Unbind reverses both steps: it nulls the fields, then detaches
 * each stored click view's listener and drops it. Any missing or wrongly typed id throws while
 * binding, so the layout must contain every id used here.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.ArcMenu;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The views whose clicks go to onViewClicked, in the order of its @OnClick list.
   */
  private static final int[] CLICK_IDS = {R.id.id_ll_business_card, R.id.id_ll_video, R.id.id_ll_news_information,
      R.id.id_ll_news_demand, R.id.id_ll_news_supply, R.id.id_ll_news_auxiliary, R.id.id_ll_news_offer,
      R.id.id_ll_news_equipment, R.id.id_ll_more_offer, R.id.id_ll_news_circle, R.id.id_ll_customer_service,
      R.id.id_ll_accessories_factory, R.id.id_ll_equipment_factory, R.id.id_llchemical_fiber_factory,
      R.id.id_ll_more_business_card, R.id.id_ll_downstream_manufacturers, R.id.id_tv_supply_demand_more,
      R.id.id_iv_old_switch_version, R.id.id_iv_news_switch_version};

  private HomePageFragment target;

  /**
   * Parallel to CLICK_IDS, so slot i holds the view for CLICK_IDS[i]; unbind uses these slots to
   * detach the listeners it set.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.mRecyclerViewHomeBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_business_car, "field 'mRecyclerViewHomeBusinessCard'", RecyclerView.class);
    target.mSmartRefreshLayoutHomePage = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_home_page, "field 'mSmartRefreshLayoutHomePage'", SmartRefreshLayout.class);
    target.mTvExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mTvExpressNews'", AutoPollRecyclerView.class);
    target.mIvHoneMine = Utils.findRequiredViewAsType(source, R.id.id_iv_hone_mine, "field 'mIvHoneMine'", ImageButton.class);
    // This view and the video one also appear in CLICK_IDS, so each is looked up twice: once for
    // the field and once for its click listener.
    target.mLlBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_ll_business_card, "field 'mLlBusinessCard'", LinearLayout.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.id_ll_video, "field 'mLlVideo'", LinearLayout.class);
    target.mTvNewsExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_news_express_news, "field 'mTvNewsExpressNews'", AutoPollRecyclerView.class);
    target.mLlExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlExpressNews'", LinearLayout.class);
    target.mLlEconomicData = Utils.findRequiredViewAsType(source, R.id.id_ll_economic_data, "field 'mLlEconomicData'", LinearLayout.class);
    target.mLlNewsExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_news_express_news, "field 'mLlNewsExpressNews'", LinearLayout.class);
    target.mLlHomeBusinessCar = Utils.findRequiredViewAsType(source, R.id.id_ll_home_business_car, "field 'mLlHomeBusinessCar'", LinearLayout.class);
    target.mLlHomeOffer = Utils.findRequiredViewAsType(source, R.id.id_ll_home_offer, "field 'mLlHomeOffer'", LinearLayout.class);
    target.mLlHomeSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_ll_home_supply_demand, "field 'mLlHomeSupplyDemand'", LinearLayout.class);
    target.mRecyclerViewOffer = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_offer, "field 'mRecyclerViewOffer'", RecyclerView.class);
    target.mTabSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_tab_supply_demand, "field 'mTabSupplyDemand'", TabLayout.class);
    target.mRecyclerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupplyDemand'", RecyclerView.class);
    target.mArcMenu = Utils.findRequiredViewAsType(source, R.id.arc_menu, "field 'mArcMenu'", ArcMenu.class);
    target.mRecyclerViewEconomicData = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_economic_data, "field 'mRecyclerViewEconomicData'", RecyclerView.class);
    target.mRlOld = Utils.findRequiredViewAsType(source, R.id.id_rl_old, "field 'mRlOld'", RelativeLayout.class);
    target.mRlNews = Utils.findRequiredViewAsType(source, R.id.id_rl_news, "field 'mRlNews'", RelativeLayout.class);
    target.id_tv_time = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'id_tv_time'", TextView.class);
    target.mBannerViewHomePage = Utils.findRequiredViewAsType(source, R.id.id_banner_view_home_page, "field 'mBannerViewHomePage'", BannerView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The description text appears in the exception thrown when the id is not in the layout.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // ButterKnife's debouncing listener ignores a repeat click that comes before the previous
      // one has been handled, so a double tap runs onViewClicked only once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so onViewClicked can tell the views apart by id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewHomeBusinessCard = null;
    target.mSmartRefreshLayoutHomePage = null;
    target.mTvExpressNews = null;
    target.mIvHoneMine = null;
    target.mLlBusinessCard = null;
    target.mLlVideo = null;
    target.mTvNewsExpressNews = null;
    target.mLlExpressNews = null;
    target.mLlEconomicData = null;
    target.mLlNewsExpressNews = null;
    target.mLlHomeBusinessCar = null;
    target.mLlHomeOffer = null;
    target.mLlHomeSupplyDemand = null;
    target.mRecyclerViewOffer = null;
    target.mTabSupplyDemand = null;
    target.mRecyclerViewSupplyDemand = null;
    target.mArcMenu = null;
    target.mRecyclerViewEconomicData = null;
    target.mRlOld = null;
    target.mRlNews = null;
    target.id_tv_time = null;
    target.mBannerViewHomePage = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
