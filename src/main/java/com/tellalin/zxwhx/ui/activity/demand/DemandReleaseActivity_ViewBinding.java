/*
 * Connects DemandReleaseActivity's input form to its layout through Butter Knife. The constructor
 * resolves every required view below the source root, writes it into the activity's fields, and
 * gives six clickable views a debounced listener that calls the activity's onViewClicked(View).
 * Those six views are remembered in this object because unbind(), after nulling the activity's
 * fields, has to detach their listeners; unbind() may run only once per binding.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

/**
 * Binds the form of DemandReleaseActivity and sends its clicks to onViewClicked(View).
 */
public class DemandReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind() has run, which is what makes a repeat call fail.
   */
  private DemandReleaseActivity target;

  /**
   * Each of these six fields keeps a click source so unbind() can remove its listener; the release
   * button exists only here, with no matching activity field.
   */
  private View view_id_btn_release;

  private View view_id_iv_video_url;

  private View view_id_tv_province;

  private View view_id_tv_city;

  private View view_id_tv_district;

  private View view_id_tv_classification;

  public DemandReleaseActivity_ViewBinding(DemandReleaseActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public DemandReleaseActivity_ViewBinding(final DemandReleaseActivity target, View source) {
    this.target = target;

    View view;
    // If any id is missing, or its view is not the given class, this throws IllegalStateException
    // with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.id_et_number, "field 'mEtNumber'", EditText.class);
    target.mCheckBoxGoodsStock = Utils.findRequiredViewAsType(source, R.id.id_check_box_goods_stock, "field 'mCheckBoxGoodsStock'", CheckBox.class);
    target.mCheckBoxPerennial = Utils.findRequiredViewAsType(source, R.id.id_check_box_perennial, "field 'mCheckBoxPerennial'", CheckBox.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtPurpose = Utils.findRequiredViewAsType(source, R.id.id_et_purpose, "field 'mEtPurpose'", EditText.class);
    target.mEtColorLustre = Utils.findRequiredViewAsType(source, R.id.id_et_color_lustre, "field 'mEtColorLustre'", EditText.class);
    target.mEtSpecifications = Utils.findRequiredViewAsType(source, R.id.id_et_specifications, "field 'mEtSpecifications'", EditText.class);
    // Found as a plain View because the activity only needs its clicks, not a field.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    view_id_btn_release = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap on release
    // calls onViewClicked only once; each call receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found once and cast to ImageView for the field; the uncast reference, the same object, is
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    view_id_iv_video_url = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    view_id_tv_province = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
    view_id_tv_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    view_id_tv_district = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    view_id_tv_classification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandReleaseActivity target = this.target;
    // unbind() is single-use: with target already null it throws rather than touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is reset to null, so the activity drops its references
    // to the views.
    target.recyclerView = null;
    target.mEtSupplyDemandDetails = null;
    target.mEtTitle = null;
    target.mEtNumber = null;
    target.mCheckBoxGoodsStock = null;
    target.mCheckBoxPerennial = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mEtContactNumber = null;
    target.mEtContacts = null;
    target.mEtPurpose = null;
    target.mEtColorLustre = null;
    target.mIvVideoUrl = null;
    target.mTvClassification = null;
    target.mEtSpecifications = null;

    // Each anonymous listener holds the activity, so it is cleared from its view before the
    // reference here is dropped.
    view_id_btn_release.setOnClickListener(null);
    view_id_btn_release = null;
    view_id_iv_video_url.setOnClickListener(null);
    view_id_iv_video_url = null;
    view_id_tv_province.setOnClickListener(null);
    view_id_tv_province = null;
    view_id_tv_city.setOnClickListener(null);
    view_id_tv_city = null;
    view_id_tv_district.setOnClickListener(null);
    view_id_tv_district = null;
    view_id_tv_classification.setOnClickListener(null);
    view_id_tv_classification = null;
  }
}
