/*
 * Connects AuxiliaryReportActivity to its layout. The remark EditText and the report ListView are
 * stored in the activity's fields, and the confirm-submission button calls onViewClicked() through
 * a debouncing listener that ignores rapid repeat taps. unbind() reverses all of this and may run
 * only once.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class AuxiliaryReportActivity_ViewBinding implements Unbinder {
  private AuxiliaryReportActivity target;

  private View view_id_btn_confirm_submission;

  public AuxiliaryReportActivity_ViewBinding(AuxiliaryReportActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // before this is built.
    this(target, target.getWindow().getDecorView());
  }

  public AuxiliaryReportActivity_ViewBinding(final AuxiliaryReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.id_et_remark, "field 'mEtReleaseContent'", EditText.class);
    target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
    view_id_btn_confirm_submission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuxiliaryReportActivity target = this.target;
    // A second unbind() fails here instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReleaseContent = null;
    target.mReportLv = null;

    // The button is kept in a field only so that its listener can be detached here.
    view_id_btn_confirm_submission.setOnClickListener(null);
    view_id_btn_confirm_submission = null;
  }
}
