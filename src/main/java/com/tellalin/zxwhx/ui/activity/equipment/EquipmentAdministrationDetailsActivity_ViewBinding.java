/*
 * Binds the views of EquipmentAdministrationDetailsActivity's layout into the activity's fields
 * and routes taps on seven views to the activity's single onViewClicked(View) handler, which tells
 * them apart by view id. The constructor looks up every view once and fails fast if a required id
 * is missing from the given root. It keeps the seven clickable views in fields so that unbind can
 * detach their listeners. unbind may be called only once, and afterwards the activity's bound
 * fields are null.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class EquipmentAdministrationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EquipmentAdministrationDetailsActivity target;

  /**
   * The seven view fields from here down each hold a click target so that unbind can clear its
   * listener. Only the shelter-contact image is also exposed to the activity as a field.
   */
  private View shelterContactView;

  private View shareView;

  private View collectionLayoutView;

  private View customerServiceView;

  private View supplyDemandCloseView;

  private View supplyDemandEditView;

  private View phoneView;

  /**
   * Binds against the activity's window decor view, so ids are searched in the whole window. The
   * activity's layout must already be set, or the required lookups fail.
   */
  public EquipmentAdministrationDetailsActivity_ViewBinding(
      EquipmentAdministrationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException, naming the field or method in its
   * message, when the id is missing. The AsType and castView variants also throw when the view
   * found has another class. A layout change that drops or retypes one of these ids therefore
   * fails here, at bind time.
   */
  public EquipmentAdministrationDetailsActivity_ViewBinding(
      final EquipmentAdministrationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldAndNew = Utils.findRequiredViewAsType(source, R.id.id_tv_old_and_new, "field 'mTvOldAndNew'", TextView.class);
    target.mTvYears = Utils.findRequiredViewAsType(source, R.id.id_tv_years, "field 'mTvYears'", TextView.class);
    target.mTvManufacturer = Utils.findRequiredViewAsType(source, R.id.id_tv_manufacturer, "field 'mTvManufacturer'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
    // mBannerViewEquipment is bound to id_banner_view_supply_demand, so the layout must carry that
    // id for this screen to bind.
    target.mBannerViewEquipment = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewEquipment'", BannerView.class);
    target.mTvClassification = Utils.findRequiredViewAsType(source, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    // The shelter-contact image is both a field and a click target. It is found once as a plain
    // View and then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    shelterContactView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so a rapid double tap reaches onViewClicked once. Every listener in this class
    // forwards to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
    target.mLlDetailShopping = Utils.findRequiredViewAsType(source, R.id.id_ll_detail_shopping, "field 'mLlDetailShopping'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
    // The remaining six click targets have no field in the activity. Only the listener is
    // attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
    collectionLayoutView = view;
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
    supplyDemandCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    supplyDemandEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentAdministrationDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree.
    target.mTvDetailsTitle = null;
    target.mTvPrice = null;
    target.mTvOldAndNew = null;
    target.mTvYears = null;
    target.mTvManufacturer = null;
    target.mTvDetails = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvDescription = null;
    target.mBannerViewEquipment = null;
    target.mTvClassification = null;
    target.mIvShelterContact = null;
    target.mLlSupplyDemandEditButton = null;
    target.mLlDetailShopping = null;
    target.mIvCollection = null;

    // Each listener is removed before its view reference is dropped, so a click after unbind can
    // no longer reach the activity through onViewClicked.
    shelterContactView.setOnClickListener(null);
    shelterContactView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    supplyDemandCloseView.setOnClickListener(null);
    supplyDemandCloseView = null;
    supplyDemandEditView.setOnClickListener(null);
    supplyDemandEditView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
