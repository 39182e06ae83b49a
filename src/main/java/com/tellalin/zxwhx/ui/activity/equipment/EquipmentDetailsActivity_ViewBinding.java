/*
 * Binds the equipment-details screen's views to fields of the activity and routes clicks on seven
 * views to its single onViewClicked handler, then undoes both in unbind. The constructor looks up
 * each view by id in the given root and fails when one is absent. It keeps its own reference to
 * each clickable view so the listener can be removed later, even for views that have no activity
 * field. unbind may be called at most once: it clears the activity fields, detaches the listeners
 * and drops its references.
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

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class EquipmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private EquipmentDetailsActivity target;

  /**
   * Kept only so unbind can detach its click listener; the other six view fields below follow the
   * same pattern.
   */
  private View viewTvPhone;

  private View viewIvShelterContact;

  private View viewLlDetailShare;

  private View viewLlCollection;

  private View viewLlCustomerService;

  private View viewLlSupplyDemandClose;

  private View viewLlSupplyDemandEdit;

  /**
   * Uses the window's decor view as the search root, so every bound id must be present somewhere
   * in the activity's inflated window.
   */
  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class; the quoted
    // string only feeds that error message.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvOldAndNew = Utils.findRequiredViewAsType(source, R.id.id_tv_old_and_new, "field 'mTvOldAndNew'", TextView.class);
    target.mTvYears = Utils.findRequiredViewAsType(source, R.id.id_tv_years, "field 'mTvYears'", TextView.class);
    target.mTvManufacturer = Utils.findRequiredViewAsType(source, R.id.id_tv_manufacturer, "field 'mTvManufacturer'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    // The phone text both fills a field and gets a listener, so it is found untyped first, cast
    // second, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    viewTvPhone = view;
    // The debouncing listener drops a second click that arrives in quick succession; every
    // listener here calls the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewEquipment = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewEquipment'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    viewIvShelterContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    target.mTvDetailsType = Utils.findRequiredViewAsType(source, R.id.id_tv_details_type, "field 'mTvDetailsType'", TextView.class);
    target.mLlDetailShopping = Utils.findRequiredViewAsType(source, R.id.id_ll_detail_shopping, "field 'mLlDetailShopping'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
    // The share, collection, customer-service, close and edit containers have no activity field;
    // only the listener is bound, and the view is stored here so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    viewLlDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onViewClicked'");
    viewLlCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    viewLlSupplyDemandClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    viewLlSupplyDemandEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local and nulling this.target first makes a repeated call fail at once with
    // IllegalStateException instead of touching the views again.
    EquipmentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailsTitle = null;
    target.mTvOldAndNew = null;
    target.mTvYears = null;
    target.mTvManufacturer = null;
    target.mTvDetails = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvPhone = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mBannerViewEquipment = null;
    target.mIvShelterContact = null;
    target.mLlSupplyDemandEditButton = null;
    target.mRecyclerViewSupply = null;
    target.mTvClassification = null;
    target.mTvDetailsType = null;
    target.mLlDetailShopping = null;
    target.mIvCollection = null;
    target.mLlSupplyDemandRecommendation = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which
    // would otherwise stay reachable through the views.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvShelterContact.setOnClickListener(null);
    viewIvShelterContact = null;
    viewLlDetailShare.setOnClickListener(null);
    viewLlDetailShare = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlCustomerService.setOnClickListener(null);
    viewLlCustomerService = null;
    viewLlSupplyDemandClose.setOnClickListener(null);
    viewLlSupplyDemandClose = null;
    viewLlSupplyDemandEdit.setOnClickListener(null);
    viewLlSupplyDemandEdit = null;
  }
}
