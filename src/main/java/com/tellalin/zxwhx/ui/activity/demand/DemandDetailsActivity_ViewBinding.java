/*
 * Looks up twenty-one views under a given root, casts them into DemandDetailsActivity's fields,
 * and routes clicks on seven views to the activity's single onViewClicked handler through
 * debounced listeners. Views that only take a click, and the shelter-contact image that also fills
 * a field, are kept in this object's own fields. That lets unbind later detach every listener as
 * well as null out the activity's view fields. The constructor must run before the activity
 * touches those fields, and unbind may run only once.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class DemandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared,
   * which unbind checks first.
   */
  private DemandDetailsActivity target;

  /**
   * This and the six View fields below keep the views that got a click listener so unbind can
   * remove it; only the shelter-contact view is also stored in an activity field.
   */
  private View ivShelterContactView;

  private View llDetailShareView;

  private View llCollectionView;

  private View tvPhoneView;

  private View llCustomerServiceView;

  private View llSupplyDemandCloseView;

  private View llSupplyDemandEditView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout has to be set before
   * this runs, or the required lookups below fail.
   */
  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent from source or the view has the wrong type;
   * the quoted text only names the field or method in that error message.
   */
  public DemandDetailsActivity_ViewBinding(final DemandDetailsActivity target, View source) {
    this.target = target;

    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvDetailsType = Utils.findRequiredViewAsType(source, R.id.id_tv_details_type, "field 'mTvDetailsType'", TextView.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
    target.mLlDetailBottomSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlDetailBottomSupplyDemand'", LinearLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.id_tv_purpose, "field 'mTvPurpose'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.id_tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvColorLustre = Utils.findRequiredViewAsType(source, R.id.id_tv_color_lustre, "field 'mTvColorLustre'", TextView.class);
    target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once as a plain View, then cast
    // for the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    ivShelterContactView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the seven views apart
    // by their id; the debouncing base class drops repeat taps that arrive before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.id_tv_category, "field 'mTvCategory'", TextView.class);
    target.mLlDetailShopping = Utils.findRequiredViewAsType(source, R.id.id_ll_detail_shopping, "field 'mLlDetailShopping'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    // Share, collection, phone, customer service, close and edit have no field in the activity;
    // only their click is bound, so the local view variable is reused for each.
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    llDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "method 'onViewClicked'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onViewClicked'");
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    llSupplyDemandCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    llSupplyDemandEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // unbind call hits the null check and throws instead of clearing twice.
    DemandDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailsTitle = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mRecyclerViewSupply = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvDetails = null;
    target.mTvDetailsType = null;
    target.mBannerViewSupplyDemand = null;
    target.mLlDetailBottomSupplyDemand = null;
    target.mTvTotalPrice = null;
    target.mTvPurpose = null;
    target.mTvSpecifications = null;
    target.mTvColorLustre = null;
    target.mLlSupplyDemandRecommendation = null;
    target.mIvShelterContact = null;
    target.mLlContact = null;
    target.mTvCategory = null;
    target.mLlDetailShopping = null;
    target.mIvCollection = null;
    target.mTvCorporateName = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer refer back to it after unbind.
    ivShelterContactView.setOnClickListener(null);
    ivShelterContactView = null;
    llDetailShareView.setOnClickListener(null);
    llDetailShareView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llSupplyDemandCloseView.setOnClickListener(null);
    llSupplyDemandCloseView = null;
    llSupplyDemandEditView.setOnClickListener(null);
    llSupplyDemandEditView = null;
  }
}
