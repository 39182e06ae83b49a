/*
 * Binds the views of a details screen to the fields of an AuxiliaryDetailsActivity and routes its
 * clicks to that activity. The constructor looks up each view by id in a root view and stores it
 * in a field of the target. Seven of those views get a debouncing click listener, and every one of
 * these listeners calls target.onViewClicked. Those seven views are also kept in this object's own
 * fields, so that unbind can later detach their listeners. unbind may run only once: it nulls the
 * target's fields, removes the seven listeners and then leaves this object unusable.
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

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class AuxiliaryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  private AuxiliaryDetailsActivity target;

  /**
   * This field and the six after it keep the views that received click listeners, because unbind
   * needs them to remove those listeners.
   */
  private View phoneView;

  private View shelterContactView;

  private View shareView;

  private View collectionView;

  private View customerServiceView;

  private View closeView;

  private View editView;

  public AuxiliaryDetailsActivity_ViewBinding(AuxiliaryDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryDetailsActivity_ViewBinding(final AuxiliaryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.id_tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    // The lookup and the cast are split here because the same view gets both a field and a click
    // listener, so the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    phoneView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has finished
    // being dispatched, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so onViewClicked has to tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewAuxiliary = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewAuxiliary'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    shelterContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
    target.mLlDetailShopping = Utils.findRequiredViewAsType(source, R.id.id_ll_detail_shopping, "field 'mLlDetailShopping'", LinearLayout.class);
    target.mTvDetailsType = Utils.findRequiredViewAsType(source, R.id.id_tv_details_type, "field 'mTvDetailsType'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mRecyclerViewAuxiliary = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewAuxiliary'", RecyclerView.class);
    target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
    // The share, collection, customer service, close and edit views are bound only for clicks; the
    // target has no field for them, and only this object keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local variable and the field is cleared before any other work, so
    // a repeated call fails at the check on the next line.
    AuxiliaryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailsTitle = null;
    target.mTvPrice = null;
    target.mTvSpecifications = null;
    target.mTvDetails = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvPhone = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mBannerViewAuxiliary = null;
    target.mIvShelterContact = null;
    target.mLlSupplyDemandEditButton = null;
    target.mLlDetailShopping = null;
    target.mTvDetailsType = null;
    target.mIvCollection = null;
    target.mRecyclerViewAuxiliary = null;
    target.mLlSupplyDemandRecommendation = null;

    // Removing each listener drops the listener's reference to the activity; because this runs
    // after the null check, it runs only once per binding.
    phoneView.setOnClickListener(null);
    phoneView = null;
    shelterContactView.setOnClickListener(null);
    shelterContactView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
