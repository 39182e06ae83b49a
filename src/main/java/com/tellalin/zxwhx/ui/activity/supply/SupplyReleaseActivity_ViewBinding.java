/*
 * Attaches SupplyReleaseActivity to its layout. Text inputs, radio controls, the list and the
 * clickable text and image views are found by id beneath a root view and written into the
 * activity's fields. Eight clickable views get debounced listeners that all call the activity's
 * onViewClicked(View), and references to them are kept here for teardown. unbind() undoes this in
 * one pass: it nulls the activity's fields, detaches each kept listener and then drops the
 * references. A second call throws IllegalStateException, because the null target marks the
 * binding as already cleared.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

public class SupplyReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is non-null from construction until the first unbind(), and unbind() uses
     * that to detect a repeated call.
     */
    private SupplyReleaseActivity target;
    // Views with click listeners, kept so unbind() can release them
    private View classificationView;
    private View cityView;
    private View provinceView;
    private View districtView;
    private View materialPicView;
    private View releaseView;
    private View videoUrlView;
    private View validTimeView;

    /**
     * Uses the window's decor view as the search root, so the ids are resolved across the
     * activity's whole content. The content view must already be set at this point.
     */
    public SupplyReleaseActivity_ViewBinding(SupplyReleaseActivity supplyReleaseActivity) {
        this(supplyReleaseActivity, supplyReleaseActivity.getWindow().getDecorView());
    }

    /**
     * Utils fails fast: a missing id or a view of the wrong class throws IllegalStateException
     * carrying the quoted field or method description, so the activity never runs with a silently
     * null field.
     */
    public SupplyReleaseActivity_ViewBinding(final SupplyReleaseActivity supplyReleaseActivity, View view) {
        this.target = supplyReleaseActivity;
        supplyReleaseActivity.mEtTitle = Utils.findRequiredViewAsType(view, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        supplyReleaseActivity.mEtPrice = Utils.findRequiredViewAsType(view, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        supplyReleaseActivity.mRbSelfRaising = Utils.findRequiredViewAsType(view, R.id.id_rb_self_raising, "field 'mRbSelfRaising'", RadioButton.class);
        supplyReleaseActivity.mRbDelivery = Utils.findRequiredViewAsType(view, R.id.id_rb_delivery, "field 'mRbDelivery'", RadioButton.class);
        supplyReleaseActivity.mRgDistributionMode = Utils.findRequiredViewAsType(view, R.id.id_rg_distribution_mode, "field 'mRgDistributionMode'", RadioGroup.class);
        supplyReleaseActivity.mEtFactory = Utils.findRequiredViewAsType(view, R.id.id_et_factory, "field 'mEtFactory'", EditText.class);
        supplyReleaseActivity.mEtCount = Utils.findRequiredViewAsType(view, R.id.id_et_count, "field 'mEtCount'", EditText.class);
        // Clickable views are looked up untyped first and then cast. The untyped reference is
        // reused for the click listener and stored for unbind().
        View findRequiredView = Utils.findRequiredView(view, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        supplyReleaseActivity.mTvClassification = Utils.castView(findRequiredView, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        this.classificationView = findRequiredView;
        // The listener forwards the clicked view to the activity's shared onViewClicked(View),
        // which has to branch on that view to know which control was tapped.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.id_tv_valid_time, "field 'mTvValidTime' and method 'onViewClicked'");
        supplyReleaseActivity.mTvValidTime = Utils.castView(findRequiredView2, R.id.id_tv_valid_time, "field 'mTvValidTime'", TextView.class);
        this.validTimeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        // Specifications, colour and details are plain inputs with no click handling, so only
        // their fields are set.
        supplyReleaseActivity.mEtSpecifications = Utils.findRequiredViewAsType(view, R.id.id_et_specifications, "field 'mEtSpecifications'", EditText.class);
        supplyReleaseActivity.mEtColour = Utils.findRequiredViewAsType(view, R.id.id_et_colour, "field 'mEtColour'", EditText.class);
        supplyReleaseActivity.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(view, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
        // The three region pickers, province, city and district, follow the same
        // field-plus-listener pattern, each kept in its own field so its listener can be removed
        // separately.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        supplyReleaseActivity.mTvProvince = Utils.castView(findRequiredView3, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        this.provinceView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        supplyReleaseActivity.mTvCity = Utils.castView(findRequiredView4, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
        this.cityView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
        supplyReleaseActivity.mTvDistrict = Utils.castView(findRequiredView5, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
        this.districtView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        // The RecyclerView is just stored; its adapter and contents come from the activity.
        supplyReleaseActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Picture and video ImageViews are clickable and route to the same handler as the text
        // pickers.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.id_iv_material_pic, "field 'mIvMaterialPic' and method 'onViewClicked'");
        supplyReleaseActivity.mIvMaterialPic = Utils.castView(findRequiredView6, R.id.id_iv_material_pic, "field 'mIvMaterialPic'", ImageView.class);
        this.materialPicView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        supplyReleaseActivity.mIvVideoUrl = Utils.castView(findRequiredView7, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        this.videoUrlView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
        // The release button has no activity field, only a listener. Its reference is still kept,
        // because unbind() has to clear that listener.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.id_btn_release, "method 'onViewClicked'");
        this.releaseView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyReleaseActivity.onViewClicked(view);
            }
        });
    }

    /**
     * Copies target to a local and clears it first, so a second call finds null and throws instead
     * of repeating the teardown.
     */
    @Override
    public void unbind() {
        SupplyReleaseActivity supplyReleaseActivity = this.target;
        if (supplyReleaseActivity != null) {
            this.target = null;
            // Clearing these fields cuts the activity's links to the old view hierarchy.
            supplyReleaseActivity.mEtTitle = null;
            supplyReleaseActivity.mEtPrice = null;
            supplyReleaseActivity.mRbSelfRaising = null;
            supplyReleaseActivity.mRbDelivery = null;
            supplyReleaseActivity.mRgDistributionMode = null;
            supplyReleaseActivity.mEtFactory = null;
            supplyReleaseActivity.mEtCount = null;
            supplyReleaseActivity.mTvClassification = null;
            supplyReleaseActivity.mTvValidTime = null;
            supplyReleaseActivity.mEtSpecifications = null;
            supplyReleaseActivity.mEtColour = null;
            supplyReleaseActivity.mEtSupplyDemandDetails = null;
            supplyReleaseActivity.mTvProvince = null;
            supplyReleaseActivity.mTvCity = null;
            supplyReleaseActivity.mTvDistrict = null;
            supplyReleaseActivity.recyclerView = null;
            supplyReleaseActivity.mIvMaterialPic = null;
            supplyReleaseActivity.mIvVideoUrl = null;
            // Detaching before dropping each reference matters because every anonymous listener
            // holds the activity, and a listener left on a view would keep the activity reachable.
            this.classificationView.setOnClickListener(null);
            this.classificationView = null;
            this.validTimeView.setOnClickListener(null);
            this.validTimeView = null;
            this.provinceView.setOnClickListener(null);
            this.provinceView = null;
            this.cityView.setOnClickListener(null);
            this.cityView = null;
            this.districtView.setOnClickListener(null);
            this.districtView = null;
            this.materialPicView.setOnClickListener(null);
            this.materialPicView = null;
            this.videoUrlView.setOnClickListener(null);
            this.videoUrlView = null;
            this.releaseView.setOnClickListener(null);
            this.releaseView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
