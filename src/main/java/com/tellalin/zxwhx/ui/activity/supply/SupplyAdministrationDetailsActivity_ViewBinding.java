/*
 * Connects a supply details screen's layout to its activity by looking up views by resource ID and
 * storing them in the activity's fields. Eight clickable views all get listeners that forward to
 * the activity's single onViewClicked handler. Views are resolved once, at construction. The
 * binding keeps the activity and each clickable view so that unbind can later null the activity's
 * view fields and detach every listener. Construction must come before unbind, and unbind may run
 * only once.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

/**
 * Holds the target activity until unbind clears it; a null target marks the bindings as already
 * released.
 */
public class SupplyAdministrationDetailsActivity_ViewBinding implements Unbinder {
  private SupplyAdministrationDetailsActivity target;

  /**
   * These eight view references exist only so unbind can remove the click listeners; they mirror,
   * in order, the eight setOnClickListener calls in the constructor.
   */
  private View viewMaterialPic;

  private View viewShelterContact;

  private View viewPhone;

  private View viewDetailShopping;

  private View viewDetailShare;

  private View viewCustomerService;

  private View viewSupplyDemandClose;

  private View viewSupplyDemandEdit;

  public SupplyAdministrationDetailsActivity_ViewBinding(
      SupplyAdministrationDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every ID is searched across the
    // activity's whole window rather than a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyAdministrationDetailsActivity_ViewBinding(
      final SupplyAdministrationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is absent from source or the view is not of the given
    // class, and the quoted text names the field in that error; one missing ID aborts the whole
    // constructor.
    target.mBannerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupply'", BannerView.class);
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvVarieties = Utils.findRequiredViewAsType(source, R.id.id_tv_varieties, "field 'mTvVarieties'", TextView.class);
    target.mTvSpecs = Utils.findRequiredViewAsType(source, R.id.id_tv_specs, "field 'mTvSpecs'", TextView.class);
    target.mTvColour = Utils.findRequiredViewAsType(source, R.id.id_tv_colour, "field 'mTvColour'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvDistributionMode = Utils.findRequiredViewAsType(source, R.id.id_tv_distribution_mode, "field 'mTvDistributionMode'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvFactory = Utils.findRequiredViewAsType(source, R.id.id_tv_factory, "field 'mTvFactory'", TextView.class);
    target.mTvDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mTvDetailContent'", TextView.class);
    target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
    // Lookup and cast are split here because this view both fills a field and gets a click
    // listener, so the raw View is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_iv_material_pic, "field 'mIvMaterialPic' and method 'onViewClicked'");
    target.mIvMaterialPic = Utils.castView(view, R.id.id_iv_material_pic, "field 'mIvMaterialPic'", ImageView.class);
    viewMaterialPic = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // been posted and run on the main thread, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so onViewClicked must tell
        // the eight sources apart by the view it receives, presumably by ID.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    viewShelterContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    // The phone view has no field on the activity; only this binding's reference keeps it
    // reachable for listener removal.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_detail_shopping, "method 'onViewClicked'");
    viewDetailShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    viewDetailShare = view;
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
    // The edit listener is the last of the eight; adding a ninth clickable view needs a matching
    // field here and a matching detach in unbind.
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
    // Copies then clears this.target first, so a second unbind call finds null and throws instead
    // of touching released views.
    SupplyAdministrationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity lives
    // on; any later use of these fields in the activity will see null.
    target.mBannerViewSupply = null;
    target.mTvDetailsTitle = null;
    target.mTvTotalPrice = null;
    target.mTvVarieties = null;
    target.mTvSpecs = null;
    target.mTvColour = null;
    target.mTvCount = null;
    target.mTvDistributionMode = null;
    target.mTvOrderNumber = null;
    target.mTvAddress = null;
    target.mTvFactory = null;
    target.mTvDetailContent = null;
    target.mLlSupplyDemandEditButton = null;
    target.mIvMaterialPic = null;
    target.mIvShelterContact = null;
    target.mLlContact = null;
    target.mTvContactInformation = null;
    target.mTvContacts = null;
    target.mTvCorporateName = null;

    // The anonymous listeners capture target, so clearing them removes the views' references back
    // to the activity; each field is then dropped so the binding holds no views.
    viewMaterialPic.setOnClickListener(null);
    viewMaterialPic = null;
    viewShelterContact.setOnClickListener(null);
    viewShelterContact = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewDetailShopping.setOnClickListener(null);
    viewDetailShopping = null;
    viewDetailShare.setOnClickListener(null);
    viewDetailShare = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewSupplyDemandClose.setOnClickListener(null);
    viewSupplyDemandClose = null;
    viewSupplyDemandEdit.setOnClickListener(null);
    viewSupplyDemandEdit = null;
  }
}
