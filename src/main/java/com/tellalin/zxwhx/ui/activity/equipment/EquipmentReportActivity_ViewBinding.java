/*
 * Binds the report screen's remark EditText and report ListView into the activity's fields, and
 * sends clicks on the confirm-submission button to onViewClicked through a debounced listener. The
 * constructor does all lookups at once, and unbind reverses them. unbind can run only once because
 * it clears target first.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class EquipmentReportActivity_ViewBinding implements Unbinder {
  private EquipmentReportActivity target;

  private View confirmSubmissionView;

  public EquipmentReportActivity_ViewBinding(EquipmentReportActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentReportActivity_ViewBinding(final EquipmentReportActivity target, View source) {
    this.target = target;

    View view;
    target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.id_et_remark, "field 'mEtReleaseContent'", EditText.class);
    target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener later.
    confirmSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReleaseContent = null;
    target.mReportLv = null;

    confirmSubmissionView.setOnClickListener(null);
    confirmSubmissionView = null;
  }
}
