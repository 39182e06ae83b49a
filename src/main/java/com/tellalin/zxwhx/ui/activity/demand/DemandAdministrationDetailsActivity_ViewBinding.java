/*
 * Binds the views of a demand details screen into fields of a DemandAdministrationDetailsActivity
 * and sends clicks from six views to the activity's onViewClicked. The constructor finds each view
 * by resource id under a source view, casts it to the field's type and keeps its own references to
 * the clickable views. unbind later clears the activity's fields and detaches those listeners. It
 * may run only once per binding.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class DemandAdministrationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its null value also marks that the binding has already
   * been cleared.
   */
  private DemandAdministrationDetailsActivity target;

  /**
   * The clickable views are kept here because most have no activity field, and unbind needs them
   * to remove their listeners after the activity fields are nulled.
   */
  private View viewContactInformation;

  private View viewCollection;

  private View viewCustomerService;

  private View viewDetailShare;

  private View viewSupplyDemandClose;

  private View viewSupplyDemandEdit;

  public DemandAdministrationDetailsActivity_ViewBinding(DemandAdministrationDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DemandAdministrationDetailsActivity_ViewBinding(final DemandAdministrationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    // Contact information is both a field and a click target, so the view is found first and then
    // cast separately. The description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.id_tv_contact_information, "field 'mTvContactInformation' and method 'onViewClicked'");
    target.mTvContactInformation = Utils.castView(view, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    viewContactInformation = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view through, so onViewClicked has to tell the six
        // sources apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_details, "field 'mTvDetails'", TextView.class);
    target.mLlDetailBottomSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlDetailBottomSupplyDemand'", LinearLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.id_tv_purpose, "field 'mTvPurpose'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.id_tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvColorLustre = Utils.findRequiredViewAsType(source, R.id.id_tv_color_lustre, "field 'mTvColorLustre'", TextView.class);
    target.mTvViews = Utils.findRequiredViewAsType(source, R.id.id_tv_views, "field 'mTvViews'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvCategory'", TextView.class);
    target.mLlDetailShopping = Utils.findRequiredViewAsType(source, R.id.id_ll_detail_shopping, "field 'mLlDetailShopping'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
    // The share view has no activity field. Only a listener is attached, and the view is kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    viewDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    viewSupplyDemandClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    viewSupplyDemandEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemandAdministrationDetailsActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done for
    // any later call.
    this.target = null;

    // Releases the activity's hold on the layout's views. Any use of these fields after unbind
    // throws NullPointerException.
    target.mTvDetailsTitle = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mBannerViewSupplyDemand = null;
    target.mTvDetails = null;
    target.mLlDetailBottomSupplyDemand = null;
    target.mTvTotalPrice = null;
    target.mTvPurpose = null;
    target.mTvSpecifications = null;
    target.mTvColorLustre = null;
    target.mTvViews = null;
    target.mTvCategory = null;
    target.mLlDetailShopping = null;
    target.mIvCollection = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    viewContactInformation.setOnClickListener(null);
    viewContactInformation = null;
    viewDetailShare.setOnClickListener(null);
    viewDetailShare = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewSupplyDemandClose.setOnClickListener(null);
    viewSupplyDemandClose = null;
    viewSupplyDemandEdit.setOnClickListener(null);
    viewSupplyDemandEdit = null;
  }
}
