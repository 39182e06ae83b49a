/*
 * Connects SupplyModificationActivity to its layout. The two-argument constructor looks up each
 * required view by id under a root view and stores it in the activity's fields. It also wires
 * eight of those views to the activity's single onViewClicked(View) handler through debouncing
 * click listeners. The views that carry listeners are also kept in this object's fields, so that
 * unbind() can detach them later. unbind() works once per binding: it clears the activity's view
 * fields and removes every listener it installed, and a repeat call throws IllegalStateException
 * because target is already null.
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

public class SupplyModificationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. The constructor sets it and unbind() nulls it, so its
     * nullness is the flag for whether the binding is still live.
     */
    private SupplyModificationActivity target;
    // Views with click listeners, kept so unbind() can release them
    private View classificationView;
    private View cityView;
    private View districtView;
    private View provinceView;
    private View validTimeView;
    private View materialPicView;
    private View releaseView;
    private View videoUrlView;

    /**
     * Binds against the whole window by passing the activity's decor view as the root, so every id
     * below is searched in the full view tree. The window must already have its content set, or
     * the required lookups fail.
     */
    public SupplyModificationActivity_ViewBinding(SupplyModificationActivity supplyModificationActivity) {
        this(supplyModificationActivity, supplyModificationActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through Butter Knife's Utils, which throws IllegalStateException naming the
     * quoted field or method when an id is missing or the view has the wrong type. A layout
     * lacking any of these ids therefore fails here rather than leaving a null field in the
     * activity.
     */
    public SupplyModificationActivity_ViewBinding(final SupplyModificationActivity supplyModificationActivity, View view) {
        this.target = supplyModificationActivity;
        supplyModificationActivity.mEtTitle = Utils.findRequiredViewAsType(view, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
        supplyModificationActivity.mEtPrice = Utils.findRequiredViewAsType(view, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        supplyModificationActivity.mRbSelfRaising = Utils.findRequiredViewAsType(view, R.id.id_rb_self_raising, "field 'mRbSelfRaising'", RadioButton.class);
        supplyModificationActivity.mRbDelivery = Utils.findRequiredViewAsType(view, R.id.id_rb_delivery, "field 'mRbDelivery'", RadioButton.class);
        supplyModificationActivity.mRgDistributionMode = Utils.findRequiredViewAsType(view, R.id.id_rg_distribution_mode, "field 'mRgDistributionMode'", RadioGroup.class);
        supplyModificationActivity.mEtFactory = Utils.findRequiredViewAsType(view, R.id.id_et_factory, "field 'mEtFactory'", EditText.class);
        supplyModificationActivity.mEtCount = Utils.findRequiredViewAsType(view, R.id.id_et_count, "field 'mEtCount'", EditText.class);
        // The view is fetched once as a plain View and then cast, because the same instance serves
        // the typed field, the listener and the reference kept for unbind().
        View findRequiredView = Utils.findRequiredView(view, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        supplyModificationActivity.mTvClassification = Utils.castView(findRequiredView, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        this.classificationView = findRequiredView;
        // Every bound view shares the activity's onViewClicked(View). The handler receives the
        // clicked view itself, which is how one method serves the classification, valid-time,
        // region, media and release views.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.id_tv_valid_time, "field 'mTvValidTime' and method 'onViewClicked'");
        supplyModificationActivity.mTvValidTime = Utils.castView(findRequiredView2, R.id.id_tv_valid_time, "field 'mTvValidTime'", TextView.class);
        this.validTimeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        // These three text inputs get only a field and no listener, so unbind() just nulls them.
        supplyModificationActivity.mEtSpecifications = Utils.findRequiredViewAsType(view, R.id.id_et_specifications, "field 'mEtSpecifications'", EditText.class);
        supplyModificationActivity.mEtColour = Utils.findRequiredViewAsType(view, R.id.id_et_colour, "field 'mEtColour'", EditText.class);
        supplyModificationActivity.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(view, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
        // Province, city and district are bound one after another with identical handling, so a
        // tap on any of them reaches the same handler with a different view.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        supplyModificationActivity.mTvProvince = Utils.castView(findRequiredView3, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        this.provinceView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        supplyModificationActivity.mTvCity = Utils.castView(findRequiredView4, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
        this.cityView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        View districtView = Utils.findRequiredView(view, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
        supplyModificationActivity.mTvDistrict = Utils.castView(districtView, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
        // The local variable above shadows the field of the same name, so this. is required here.
        // Without it the field would stay null, and unbind() would fail with NullPointerException
        // when it detaches the district listener.
        this.districtView = districtView;
        districtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        // The RecyclerView is only stored here; giving it an adapter and data is left to the
        // activity.
        supplyModificationActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The material-picture and video images are clickable ImageViews, bound the same way as
        // the text views above.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.id_iv_material_pic, "field 'mIvMaterialPic' and method 'onViewClicked'");
        supplyModificationActivity.mIvMaterialPic = Utils.castView(findRequiredView5, R.id.id_iv_material_pic, "field 'mIvMaterialPic'", ImageView.class);
        this.materialPicView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        supplyModificationActivity.mIvVideoUrl = Utils.castView(findRequiredView6, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        this.videoUrlView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
        // The release button is looked up only for its click and has no activity field. That is
        // why its description names just the method, and why unbind() detaches its listener
        // without nulling any activity field for it.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.id_btn_release, "method 'onViewClicked'");
        this.releaseView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                supplyModificationActivity.onViewClicked(view);
            }
        });
    }

    /**
     * Reads target into a local and nulls it before anything else, so the guard rejects a second
     * call with IllegalStateException instead of touching cleared references again.
     */
    @Override
    public void unbind() {
        SupplyModificationActivity supplyModificationActivity = this.target;
        if (supplyModificationActivity != null) {
            this.target = null;
            // Nulling the activity's view fields drops its references to this view tree, and any
            // later use of them from the activity sees null.
            supplyModificationActivity.mEtTitle = null;
            supplyModificationActivity.mEtPrice = null;
            supplyModificationActivity.mRbSelfRaising = null;
            supplyModificationActivity.mRbDelivery = null;
            supplyModificationActivity.mRgDistributionMode = null;
            supplyModificationActivity.mEtFactory = null;
            supplyModificationActivity.mEtCount = null;
            supplyModificationActivity.mTvClassification = null;
            supplyModificationActivity.mTvValidTime = null;
            supplyModificationActivity.mEtSpecifications = null;
            supplyModificationActivity.mEtColour = null;
            supplyModificationActivity.mEtSupplyDemandDetails = null;
            supplyModificationActivity.mTvProvince = null;
            supplyModificationActivity.mTvCity = null;
            supplyModificationActivity.mTvDistrict = null;
            supplyModificationActivity.recyclerView = null;
            supplyModificationActivity.mIvMaterialPic = null;
            supplyModificationActivity.mIvVideoUrl = null;
            // Each listener is detached before its reference is dropped, because the anonymous
            // listeners capture the activity and would keep it reachable through the views.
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
