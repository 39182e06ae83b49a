/*
 * Binds the card-details activity's view fields and phone click handlers, and clears them again.
 * The constructor looks up each required view by id under a root view, casts it and stores it in
 * the activity's field. The phone text and the phone row both get debouncing click listeners that
 * call onViewClicked. unbind nulls every field and listener reference, and can only be called
 * once.
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.R;

public class BusinessCardDetailsActivity_ViewBinding implements Unbinder {

  private BusinessCardDetailsActivity target;

  /**
   * References to the two clickable views are kept so that unbind can remove their click
   * listeners.
   */
  private View tvPhoneView;

  private View llPhoneView;


  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity target) {
    // With no root given, the lookup runs over the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCardDetailsActivity_ViewBinding(final BusinessCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeadPortrait = Utils
        .findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'",
            ImageView.class);
    target.mTvCompanyName = Utils
        .findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'",
            TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'",
        TextView.class);
    target.mTvIdentity = Utils
        .findRequiredViewAsType(source, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvDistrict = Utils
        .findRequiredViewAsType(source, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    // The phone text is looked up once and used both as a field and as a click target, so the
    // description names both uses for the error that is raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils
        .castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not start two
    // dial actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.id_tv_demand, "field 'mTvDemand'",
        TextView.class);
    target.mTvSupply = Utils.findRequiredViewAsType(source, R.id.id_tv_supply, "field 'mTvSupply'",
        TextView.class);
    target.mTabClassification = Utils
        .findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabClassification'",
            TabLayout.class);
    target.mViewPager = Utils
        .findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", ViewPager.class);
    // id_ll_phone has no field and is only looked up so that a click on it can be bound to the
    // same onViewClicked handler as the phone text.
    view = Utils.findRequiredView(source, R.id.id_ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCardDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released; using them after this point gives
    // a NullPointerException.
    target.mIvHeadPortrait = null;
    target.mTvCompanyName = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvDistrict = null;
    target.mTvPhone = null;
    target.mTvDemand = null;
    target.mTvSupply = null;
    target.mTabClassification = null;
    target.mViewPager = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
