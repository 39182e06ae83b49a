/*
 * Connects ForgetPasswordActivity to its layout: it looks up the three input fields, the eye icon,
 * the commit button and the two title texts by id and stores them in the activity's fields. The
 * send-code text, eye icon, commit button and return button each get a debouncing listener that
 * calls onViewClicked, which tells them apart by view id. unbind clears every field and listener
 * once, and a second call throws.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.view.ClearWriteEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private ForgetPasswordActivity target;

  private View sendCodeView;

  private View seePasswordView;

  private View commitView;

  private View returnView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_phone_et, "field 'mPhoneEt'", ClearWriteEditText.class);
    // This view is both stored as mSendCodeTv and wired for clicks, so it is looked up once and
    // then cast to its type.
    view = Utils.findRequiredView(source, R.id.forget_psw_send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
    target.mSendCodeTv = Utils.castView(view, R.id.forget_psw_send_code_tv, "field 'mSendCodeTv'", TextView.class);
    // The four click views are kept in fields only so unbind can remove their listeners.
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_code_et, "field 'mCodeEt'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_see_iv, "field 'mSeePwdIv' and method 'onViewClicked'");
    target.mSeePwdIv = Utils.castView(view, R.id.forget_password_see_iv, "field 'mSeePwdIv'", ImageView.class);
    seePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_new_et, "field 'mPswEt'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psw_bt, "field 'mCommitBt' and method 'onViewClicked'");
    target.mCommitBt = Utils.castView(view, R.id.forget_psw_bt, "field 'mCommitBt'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.id_tv_welcome, "field 'mTvWelcome'", TextView.class);
    // The return button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.id_ib_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mSendCodeTv = null;
    target.mCodeEt = null;
    target.mSeePwdIv = null;
    target.mPswEt = null;
    target.mCommitBt = null;
    target.mTvTitle = null;
    target.mTvWelcome = null;

    // Removing the listeners keeps later clicks from calling into the released activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    seePasswordView.setOnClickListener(null);
    seePasswordView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
