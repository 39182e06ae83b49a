/*
 * Binds the three password inputs of `ChangePaswordActivity` from the activity's window and wires
 * the confirm button to its no-argument `onViewClicked()`. The button reference is kept so that
 * `unbind()` can detach its listener. `unbind()` nulls the three input fields and the button
 * reference, and throws if it is called again.
 */
package com.tellalin.zxwhx.ui.activity.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.ClearWriteEditText;

public class ChangePaswordActivity_ViewBinding implements Unbinder {
  private ChangePaswordActivity target;

  /**
   * Held only so that `unbind()` can remove the click listener attached in the constructor.
   */
  private View view_id_btn_confirm;

  public ChangePaswordActivity_ViewBinding(ChangePaswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePaswordActivity_ViewBinding(final ChangePaswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a `ClearWriteEditText`, and the
    // description names the failing field.
    target.mOldPswEt = Utils.findRequiredViewAsType(source, R.id.id_et_old_password, "field 'mOldPswEt'", ClearWriteEditText.class);
    target.mNewPswEt = Utils.findRequiredViewAsType(source, R.id.id_et_new_password, "field 'mNewPswEt'", ClearWriteEditText.class);
    target.mConfirmPswEt = Utils.findRequiredViewAsType(source, R.id.id_et_confirm_password, "field 'mConfirmPswEt'", ClearWriteEditText.class);
    // The confirm button has no field in the activity; it is looked up only to attach the handler.
    view = Utils.findRequiredView(source, R.id.id_btn_confirm, "method 'onViewClicked'");
    view_id_btn_confirm = view;
    // Debounced, so a click that arrives before the previous one has been handled is dropped, on
    // top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePaswordActivity target = this.target;
    // A second call finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPswEt = null;
    target.mNewPswEt = null;
    target.mConfirmPswEt = null;

    // Removing the listener breaks the link from the button back to the activity held by the
    // anonymous class.
    view_id_btn_confirm.setOnClickListener(null);
    view_id_btn_confirm = null;
  }
}
