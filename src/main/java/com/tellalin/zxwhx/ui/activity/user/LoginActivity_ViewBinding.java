/*
 * Binds LoginActivity's phone and password fields and sends clicks on the login button and the
 * forget-password text to onViewClicked(View). Each lookup throws when its id is missing or the
 * view has another type. The two clicked views are kept only so that unbind() can detach their
 * listeners, and unbind() throws if the binding was already cleared.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.ClearWriteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_id_btn_login;

  private View view_id_tv_forget_password;

  /**
   * Searches the window's decor view, so it must run after the content view is set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'mPhoneEt'", ClearWriteEditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.id_et_password, "field 'mPasswordEt'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.id_btn_login, "method 'onViewClicked'");
    view_id_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_forget_password, "method 'onViewClicked'");
    view_id_tv_forget_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPasswordEt = null;

    // Detaching the listeners drops their hold on the activity.
    view_id_btn_login.setOnClickListener(null);
    view_id_btn_login = null;
    view_id_tv_forget_password.setOnClickListener(null);
    view_id_tv_forget_password = null;
  }
}
