/*
 * Connects ManufacturerDetailsActivity's @BindView fields and its phone-row click handler to views
 * found under a root view, and undoes both in unbind. The constructor must run before the activity
 * touches any bound field, and unbind may be called only once, after which the fields are null
 * again.
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class ManufacturerDetailsActivity_ViewBinding implements Unbinder {
  private ManufacturerDetailsActivity target;

  private View telephoneView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public ManufacturerDetailsActivity_ViewBinding(ManufacturerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener can call onViewClicked on it.
   */
  public ManufacturerDetailsActivity_ViewBinding(final ManufacturerDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at once with the field
    // named in the message, instead of leaving a null field.
    target.mIvCompanyPic = Utils.findRequiredViewAsType(source, R.id.id_iv_company_pic, "field 'mIvCompanyPic'", ImageView.class);
    target.mIvManufacturerHead = Utils.findRequiredViewAsType(source, R.id.id_iv_manufacturer_head, "field 'mIvManufacturerHead'", ImageView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.id_tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.id_tv_telephone, "field 'mTvTelephone'", TextView.class);
    target.mTvMainLabel1 = Utils.findRequiredViewAsType(source, R.id.id_tv_main_label1, "field 'mTvMainLabel1'", TextView.class);
    target.mTvMainLabel2 = Utils.findRequiredViewAsType(source, R.id.id_tv_main_label2, "field 'mTvMainLabel2'", TextView.class);
    target.mTvMainLabel3 = Utils.findRequiredViewAsType(source, R.id.id_tv_main_label3, "field 'mTvMainLabel3'", TextView.class);
    target.mTvMainProducts = Utils.findRequiredViewAsType(source, R.id.id_tv_main_products, "field 'mTvMainProducts'", TextView.class);
    target.mBannerViewEnterpriseMap = Utils.findRequiredViewAsType(source, R.id.id_banner_view_enterprise_map, "field 'mBannerViewEnterpriseMap'", BannerView.class);
    target.mRlEnterpriseMap = Utils.findRequiredViewAsType(source, R.id.id_rl_enterprise_map, "field 'mRlEnterpriseMap'", RelativeLayout.class);
    target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_classification, "field 'mTabClassification'", TabLayout.class);
    target.mRecyclerViewProductPic = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_product_pic, "field 'mRecyclerViewProductPic'", RecyclerView.class);
    target.tvEnterpriseIntroduction = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseIntroduction, "field 'tvEnterpriseIntroduction'", TextView.class);

    // The phone row is kept in telephoneView so unbind can detach its listener.
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a quick double tap
    // dials once.
    View view = Utils.findRequiredView(source, R.id.id_ll_telephone, "method 'onViewClicked'");
    telephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of clearing
    // the fields twice.
    ManufacturerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCompanyPic = null;
    target.mIvManufacturerHead = null;
    target.mTvCorporateName = null;
    target.mTvPosition = null;
    target.mTvMemberName = null;
    target.mTvTelephone = null;
    target.mTvMainLabel1 = null;
    target.mTvMainLabel2 = null;
    target.mTvMainLabel3 = null;
    target.mTvMainProducts = null;
    target.mBannerViewEnterpriseMap = null;
    target.mRlEnterpriseMap = null;
    target.mTabClassification = null;
    target.mRecyclerViewProductPic = null;
    target.tvEnterpriseIntroduction = null;

    // Removes the click listener so the row no longer holds a reference back to the activity.
    telephoneView.setOnClickListener(null);
    telephoneView = null;
  }
}
