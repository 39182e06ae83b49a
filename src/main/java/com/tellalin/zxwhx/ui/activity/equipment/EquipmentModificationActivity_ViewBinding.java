/*
 * Binds EquipmentModificationActivity's form to its layout: two radio buttons, several text
 * inputs, a recycler view and eight clickable views. Every click target forwards to the same
 * onViewClicked(View), so the activity must tell them apart by the view's id. The constructor
 * resolves each id under source, checks the view's type and writes it into the activity; the eight
 * click targets are also held in this object so unbind can detach their listeners. unbind may run
 * only once: it nulls the activity's fields, then clears and drops each listener.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class EquipmentModificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, and a null here makes a second unbind throw.
   */
  private EquipmentModificationActivity target;

  /**
   * Province view kept for unbind; the seven View fields after it hold the other click targets for
   * the same purpose.
   */
  private View mProvinceView;

  private View mCityView;

  private View mDistrictView;

  private View mClassificationView;

  private View mYearsView;

  private View mOldAndNewView;

  private View mVideoUrlView;

  private View mReleaseView;

  /**
   * Uses the decor view as the lookup root, so the content view must already be set or the first
   * required lookup throws.
   */
  public EquipmentModificationActivity_ViewBinding(EquipmentModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentModificationActivity_ViewBinding(final EquipmentModificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException naming the field, so
    // layout mismatches surface when the screen is bound.
    target.mRbSupply = Utils.findRequiredViewAsType(source, R.id.id_rb_supply, "field 'mRbSupply'", RadioButton.class);
    target.mRbDemand = Utils.findRequiredViewAsType(source, R.id.id_rb_demand, "field 'mRbDemand'", RadioButton.class);
    // The same view is both a field and a click target: it is found once, then castView checks it
    // is a TextView before it is stored and given a listener.
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    mProvinceView = view;
    // The anonymous listener captures target, keeping the activity reachable from this view until
    // unbind removes it; repeated clicks that arrive before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
    mCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    mDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    mClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_years, "field 'mTvYears' and method 'onViewClicked'");
    target.mTvYears = Utils.castView(view, R.id.id_tv_years, "field 'mTvYears'", TextView.class);
    mYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_old_and_new, "field 'mTvOldAndNew' and method 'onViewClicked'");
    target.mTvOldAndNew = Utils.castView(view, R.id.id_tv_old_and_new, "field 'mTvOldAndNew'", TextView.class);
    mOldAndNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
    target.mEtManufacturer = Utils.findRequiredViewAsType(source, R.id.id_et_manufacturer, "field 'mEtManufacturer'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
    // Unlike the other fields this one uses the plain id recyclerView, so that id must exist in
    // the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    mVideoUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The release button only needs a click handler, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    mReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentModificationActivity target = this.target;
    // target is read and cleared first, so calling unbind twice throws rather than nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbSupply = null;
    target.mRbDemand = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mEtTitle = null;
    target.mTvClassification = null;
    target.mTvYears = null;
    target.mTvOldAndNew = null;
    target.mEtSupplyDemandDetails = null;
    target.mEtPrice = null;
    target.mEtManufacturer = null;
    target.mEtContacts = null;
    target.mEtContactNumber = null;
    target.recyclerView = null;
    target.mIvVideoUrl = null;

    // Each listener is removed before its view reference is dropped, breaking the view-to-activity
    // link held by the anonymous listeners.
    mProvinceView.setOnClickListener(null);
    mProvinceView = null;
    mCityView.setOnClickListener(null);
    mCityView = null;
    mDistrictView.setOnClickListener(null);
    mDistrictView = null;
    mClassificationView.setOnClickListener(null);
    mClassificationView = null;
    mYearsView.setOnClickListener(null);
    mYearsView = null;
    mOldAndNewView.setOnClickListener(null);
    mOldAndNewView = null;
    mVideoUrlView.setOnClickListener(null);
    mVideoUrlView = null;
    mReleaseView.setOnClickListener(null);
    mReleaseView = null;
  }
}
