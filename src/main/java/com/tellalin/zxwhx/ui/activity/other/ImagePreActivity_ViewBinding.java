/*
 * Binds the preview pager and its page-counter text from the activity's window into
 * `ImagePreActivity`. `unbind()` clears both fields and throws if it is called twice.
 */
package com.tellalin.zxwhx.ui.activity.other;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class ImagePreActivity_ViewBinding implements Unbinder {
  private ImagePreActivity target;

  public ImagePreActivity_ViewBinding(ImagePreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreActivity_ViewBinding(final ImagePreActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout or if the view has a different type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager_pre, "field 'mViewPager'", ViewPager.class);
    target.mTvImageNum = Utils.findRequiredViewAsType(source, R.id.id_tv_image_num, "field 'mTvImageNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePreActivity target = this.target;
    // The nulled target marks this binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvImageNum = null;
  }
}
