/*
 * Binds PersonalInfoActivity's avatar image, name field and three area texts to its layout. Clicks
 * on the avatar row, the three area texts, the enterprise-information text and the save button go
 * to onViewClicked(View), which switches on the view id. Each area text is both a field and a
 * click target: a single findRequiredView lookup is cast with castView and also gets the listener.
 * Every lookup throws when its id is missing or the view has another type. The six clicked views
 * are kept so that unbind() can detach their listeners; unbind() then nulls the fields and throws
 * on a second call.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.ClearWriteEditText;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view_id_ll_head_portrait;

  private View view_id_tv_province;

  private View view_id_tv_city;

  private View view_id_tv_district;

  private View view_id_tv_enterprise_information;

  private View view_id_btn_preservation;

  /**
   * Searches the window's decor view, so it must run after the content view is set.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.id_et_name, "field 'mEtName'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_ll_head_portrait, "method 'onViewClicked'");
    view_id_ll_head_portrait = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names the field and the method, so an exception for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    // castView checks the type of the view found above, and the same instance then receives the
    // click listener.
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
    view = Utils.findRequiredView(source, R.id.id_tv_enterprise_information, "method 'onViewClicked'");
    view_id_tv_enterprise_information = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_preservation, "method 'onViewClicked'");
    view_id_btn_preservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mEtName = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;

    // With the listeners removed, the views no longer reach the activity through the anonymous
    // click classes.
    view_id_ll_head_portrait.setOnClickListener(null);
    view_id_ll_head_portrait = null;
    view_id_tv_province.setOnClickListener(null);
    view_id_tv_province = null;
    view_id_tv_city.setOnClickListener(null);
    view_id_tv_city = null;
    view_id_tv_district.setOnClickListener(null);
    view_id_tv_district = null;
    view_id_tv_enterprise_information.setOnClickListener(null);
    view_id_tv_enterprise_information = null;
    view_id_btn_preservation.setOnClickListener(null);
    view_id_btn_preservation = null;
  }
}
