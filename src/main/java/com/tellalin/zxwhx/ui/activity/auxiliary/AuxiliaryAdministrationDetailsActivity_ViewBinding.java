/*
 * Binds the details screen's views into fields of the activity and sends clicks on seven of them
 * to its single onViewClicked handler. The constructor looks up each view by resource id under
 * source, casts it to the field's type and stores it on the target. Clickable views are also kept
 * in private fields so that unbind can remove their listeners later. unbind clears both the fields
 * and the listeners, and may run only once per binding object.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class AuxiliaryAdministrationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private AuxiliaryAdministrationDetailsActivity target;

  /**
   * The same view is also stored in the activity's mIvShelterContact; this copy is kept so unbind
   * can detach its click listener.
   */
  private View ivShelterContactView;

  /**
   * This field and the next five hold click-only views that have no field on the activity; they
   * are stored only so unbind can detach their listeners.
   */
  private View llDetailShareView;

  private View llCollectionView;

  private View llCustomerServiceView;

  private View llSupplyDemandCloseView;

  private View llSupplyDemandEditView;

  private View tvPhoneView;

  public AuxiliaryAdministrationDetailsActivity_ViewBinding(
      AuxiliaryAdministrationDetailsActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryAdministrationDetailsActivity_ViewBinding(
      final AuxiliaryAdministrationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // In ButterKnife a missing id makes findRequiredViewAsType throw IllegalStateException, and
    // the quoted description names the field in that message, so every view bound here is
    // mandatory in the layout.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.id_tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
    target.mBannerViewAuxiliary = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewAuxiliary'", BannerView.class);
    // This view is both a field and a click target, so it is looked up once and then cast
    // separately; the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    ivShelterContactView = view;
    // Every listener in this constructor forwards to the same onViewClicked with the clicked view,
    // so the handler must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
    target.mLlDetailShopping = Utils.findRequiredViewAsType(source, R.id.id_ll_detail_shopping, "field 'mLlDetailShopping'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
    // From here on, each view only receives a click listener and gets no activity field.
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    llDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onViewClicked'");
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    llSupplyDemandCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    llSupplyDemandEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "method 'onViewClicked'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuxiliaryAdministrationDetailsActivity target = this.target;
    // target is read and nulled before any other work, so a second call fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mTvDetailsTitle = null;
    target.mTvPrice = null;
    target.mTvSpecifications = null;
    target.mTvDetails = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvDescription = null;
    target.mBannerViewAuxiliary = null;
    target.mIvShelterContact = null;
    target.mLlSupplyDemandEditButton = null;
    target.mLlDetailShopping = null;
    target.mIvCollection = null;

    // The anonymous listeners capture target, so each one is removed here; otherwise the views
    // would keep the activity reachable after unbind.
    ivShelterContactView.setOnClickListener(null);
    ivShelterContactView = null;
    llDetailShareView.setOnClickListener(null);
    llDetailShareView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llSupplyDemandCloseView.setOnClickListener(null);
    llSupplyDemandCloseView = null;
    llSupplyDemandEditView.setOnClickListener(null);
    llSupplyDemandEditView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
