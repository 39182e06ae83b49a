/*
 * Connects InformationDetailsActivity's four text fields to their views for display, with no click
 * handling, and clears them again on unbind().
 */
package com.tellalin.zxwhx.ui.activity.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  private InformationDetailsActivity target;

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    // Uses the window decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is missing or not a TextView.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.id_tv_source, "field 'mTvSource'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mTvDetailContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // Only the first unbind() finds target set; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailsTitle = null;
    target.mTvSource = null;
    target.mTvTime = null;
    target.mTvDetailContent = null;
  }
}
