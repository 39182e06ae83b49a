/*
 * Binds the release-offer form to its activity: it finds the title, price, unit and remark inputs
 * and the classification text, and stores each in the activity's fields. It also wires the
 * classification text and the release button to the activity's `onViewClicked(View)`. `unbind()`
 * undoes all of this once and throws if it is called a second time.
 */
package com.tellalin.zxwhx.ui.activity.offer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class ReleaseOfferActivity_ViewBinding implements Unbinder {
  private ReleaseOfferActivity target;

  /**
   * The two clickable views are kept here only so that `unbind()` can detach their listeners.
   */
  private View classificationView;
  private View releaseView;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content.
   */
  public ReleaseOfferActivity_ViewBinding(ReleaseOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOfferActivity_ViewBinding(final ReleaseOfferActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    // `findRequiredView` throws if the id is absent, and the description names both the field and
    // the method that depend on it.
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    classificationView = view;
    // Debounced: a second click that arrives before the first one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
    target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.id_et_unit, "field 'mEtUnit'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.id_et_remark, "field 'mEtRemark'", EditText.class);
    // The release button gets no field; it is looked up only to attach the click handler, which
    // shares `onViewClicked` with the classification view.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseOfferActivity target = this.target;
    // A second `unbind()` fails here, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mTvClassification = null;
    target.mEtPrice = null;
    target.mEtUnit = null;
    target.mEtRemark = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    classificationView.setOnClickListener(null);
    classificationView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
