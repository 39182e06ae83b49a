/*
 * Binds SupplyReportActivity's report text field and reason list by id. Clicks on the confirm
 * button go through a debounced listener to the activity's no-argument onViewClicked(), which
 * takes no view, so it cannot tell which control fired. unbind() nulls both fields and detaches
 * the button listener, and because it clears target first, a second call throws
 * IllegalStateException.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class SupplyReportActivity_ViewBinding implements Unbinder {
    private SupplyReportActivity target;
    // Submit button, kept so unbind() can release its listener
    private View confirmSubmissionView;

    /**
     * The decor view is the search root, so both ids and the button are resolved across the
     * activity's whole window.
     */
    public SupplyReportActivity_ViewBinding(SupplyReportActivity supplyReportActivity) {
        this(supplyReportActivity, supplyReportActivity.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view class makes the Utils lookups throw at bind time, naming the
     * field or method from the description string.
     */
    public SupplyReportActivity_ViewBinding(final SupplyReportActivity supplyReportActivity, View view) {
        this.target = supplyReportActivity;
        supplyReportActivity.mEtReleaseContent = Utils.findRequiredViewAsType(view, R.id.id_et_remark, "field 'mEtReleaseContent'", EditText.class);
        supplyReportActivity.mReportLv = Utils.findRequiredViewAsType(view, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
        this.confirmSubmissionView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReportActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SupplyReportActivity supplyReportActivity = this.target;
        if (supplyReportActivity != null) {
            this.target = null;
            supplyReportActivity.mEtReleaseContent = null;
            supplyReportActivity.mReportLv = null;
            this.confirmSubmissionView.setOnClickListener(null);
            this.confirmSubmissionView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
