/*
 * Binds the recommendation switch from the activity's window into
 * `SetUpActivity.mSwitchRecommendation`. `unbind()` nulls the field and throws if it is called
 * twice.
 */
package com.tellalin.zxwhx.ui.activity.setup;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // Throws if `id_switch_recommendation` is missing or is not a `SwitchCompat`.
    target.mSwitchRecommendation = Utils.findRequiredViewAsType(source, R.id.id_switch_recommendation, "field 'mSwitchRecommendation'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // The nulled target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchRecommendation = null;
  }
}
