/*
 * Connects the auxiliary release form to AuxiliaryReleaseActivity with the same layout ids as the
 * edit screen. Inputs, radio buttons and an image list are found and written into the activity's
 * fields. The release button, province, classification, video image, city and district get
 * debouncing listeners that forward the tapped view to target.onViewClicked. unbind clears the 14
 * fields and 6 listeners, and it may run only once. The content view must already be set when the
 * binding is built.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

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

public class AuxiliaryReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It becomes null after unbind, which is what the repeat-unbind check
   * tests.
   */
  private AuxiliaryReleaseActivity target;

  /**
   * Click-target views kept so their listeners can be removed. view_id_btn_release is the only
   * reference to the release button, since the activity has no field for it.
   */
  private View view_id_btn_release;

  private View view_id_tv_province;

  private View view_id_tv_classification;

  private View view_id_iv_video_url;

  private View view_id_tv_city;

  private View view_id_tv_district;

  /**
   * Looks up views under the window's decor view. Building this before the content view is set
   * would make each required lookup throw.
   */
  public AuxiliaryReleaseActivity_ViewBinding(AuxiliaryReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryReleaseActivity_ViewBinding(final AuxiliaryReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with IllegalStateException, naming the field, when an id is
    // missing from the layout or its view is not the expected class.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    // Supply and demand are bound as two independent RadioButton fields. Which one is checked is
    // left to the layout and the activity.
    target.mRbSupply = Utils.findRequiredViewAsType(source, R.id.id_rb_supply, "field 'mRbSupply'", RadioButton.class);
    target.mRbDemand = Utils.findRequiredViewAsType(source, R.id.id_rb_demand, "field 'mRbDemand'", RadioButton.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
    target.mEtSpecifications = Utils.findRequiredViewAsType(source, R.id.id_et_specifications, "field 'mEtSpecifications'", EditText.class);
    target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
    // The image list is found by the plain id recyclerView and gets no listener here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The release button carries only a click handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    view_id_btn_release = view;
    // Debouncing drops a tap that comes before the main thread re-enables clicks. A quick double
    // tap on release then calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets share onViewClicked and pass the tapped view, so the activity
        // distinguishes them by view id.
        target.onViewClicked(p0);
      }
    });
    // Province, classification, city and district are each found once, cast into their TextView
    // field, and given a listener on that same instance.
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    view_id_tv_province = view;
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
    // The video image is both the mIvVideoUrl field and a click target. The cast checks that the
    // view at this id is an ImageView.
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    view_id_iv_video_url = view;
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
  }


  @Override
  public void unbind() {
    AuxiliaryReleaseActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 14 fields set in the constructor, so activity code running after unbind sees null
    // instead of views from a discarded layout.
    target.mEtTitle = null;
    target.mTvClassification = null;
    target.mRbSupply = null;
    target.mRbDemand = null;
    target.mEtPrice = null;
    target.mEtContacts = null;
    target.mEtContactNumber = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mEtSpecifications = null;
    target.mEtSupplyDemandDetails = null;
    target.mIvVideoUrl = null;
    target.recyclerView = null;

    // The listeners hold target, so detaching them removes the last link from these views to the
    // activity. Each view field is then cleared.
    view_id_btn_release.setOnClickListener(null);
    view_id_btn_release = null;
    view_id_tv_province.setOnClickListener(null);
    view_id_tv_province = null;
    view_id_tv_classification.setOnClickListener(null);
    view_id_tv_classification = null;
    view_id_iv_video_url.setOnClickListener(null);
    view_id_iv_video_url = null;
    view_id_tv_city.setOnClickListener(null);
    view_id_tv_city = null;
    view_id_tv_district.setOnClickListener(null);
    view_id_tv_district = null;
  }
}
