/*
 * Binds EquipmentReleaseActivity's form to its layout, using the same view ids and field names as
 * the modification screen's binding. The constructor finds each required view under source, checks
 * its type, stores it on the activity, and for eight views installs a listener that forwards the
 * click to onViewClicked(View). Because all eight share that one method, the activity has to
 * branch on the clicked view's id. Those eight views are also kept here so unbind can remove their
 * listeners; unbind works once and then throws.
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

public class EquipmentReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null so a repeat call can be detected.
   */
  private EquipmentReleaseActivity target;

  /**
   * Holds the province view so its listener can be removed in unbind; the seven View fields below
   * serve the same role for the other click targets.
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
   * Looks views up in the window's decor view, which requires the activity's content view to be
   * set before binding.
   */
  public EquipmentReleaseActivity_ViewBinding(EquipmentReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentReleaseActivity_ViewBinding(final EquipmentReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the field name if the id is absent or
    // the view is not the declared type.
    target.mRbSupply = Utils.findRequiredViewAsType(source, R.id.id_rb_supply, "field 'mRbSupply'", RadioButton.class);
    target.mRbDemand = Utils.findRequiredViewAsType(source, R.id.id_rb_demand, "field 'mRbDemand'", RadioButton.class);
    // One lookup serves both the field and the click binding; castView then verifies the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    mProvinceView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it; clicks that arrive before the first one is handled are ignored.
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
    // This field is bound to the id named recyclerView, which must exist in the release layout.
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
    // The release button is bound only for clicks, so mReleaseView is its only reference in this
    // class.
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
    EquipmentReleaseActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw before any field is touched.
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

    // Listeners are removed so no view keeps the activity alive through its anonymous listener
    // after unbind.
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
