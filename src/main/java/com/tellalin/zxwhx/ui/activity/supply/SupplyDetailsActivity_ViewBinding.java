/*
 * Binds the supply details screen's views to the fields of a SupplyDetailsActivity and routes
 * clicks on nine views to its onViewClicked method. The constructor looks up each view by id under
 * a root view and stores it in the activity. For each clickable view it also keeps its own
 * reference, so that unbind can detach the listener later. unbind reverses this once: it nulls the
 * activity's fields, removes each click listener and drops the stored views, and it rejects any
 * second call. Every lookup is required, so the constructor can only succeed after the activity's
 * layout holding all these ids is in place.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.R;

public class SupplyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks the binding as already released.
     */
    private SupplyDetailsActivity target;

    /**
     * These nine views get click listeners that capture the activity, and their references are
     * kept only so unbind can remove those listeners. tvPhoneView and the six ll...View fields
     * have no matching field on the activity.
     */
    private View ivMaterialPicView;

    private View ivShelterContactView;

    private View tvPhoneView;

    private View llDetailShoppingView;

    private View llDetailShareView;

    private View llCollectionView;

    private View llCustomerServiceView;

    private View llSupplyDemandCloseView;

    private View llSupplyDemandEditView;

    public SupplyDetailsActivity_ViewBinding(SupplyDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // rather than only the content layout.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyDetailsActivity_ViewBinding(final SupplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException quoting the field description when the
        // id is absent or the view has the wrong type. A layout change that drops one of these ids
        // therefore fails here at bind time, not later as a null field.
        target.mBannerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupply'", BannerView.class);
        target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvVarieties = Utils.findRequiredViewAsType(source, R.id.id_tv_varieties, "field 'mTvVarieties'", TextView.class);
        target.mTvSpecs = Utils.findRequiredViewAsType(source, R.id.id_tv_specs, "field 'mTvSpecs'", TextView.class);
        target.mTvColour = Utils.findRequiredViewAsType(source, R.id.id_tv_colour, "field 'mTvColour'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
        target.mTvDistributionMode = Utils.findRequiredViewAsType(source, R.id.id_tv_distribution_mode, "field 'mTvDistributionMode'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvFactory = Utils.findRequiredViewAsType(source, R.id.id_tv_factory, "field 'mTvFactory'", TextView.class);
        target.mTvDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mTvDetailContent'", TextView.class);
        // Found untyped first because the same view is both stored as a field and given a
        // listener; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.id_iv_material_pic, "field 'mIvMaterialPic' and method 'onViewClicked'");
        target.mIvMaterialPic = Utils.castView(view, R.id.id_iv_material_pic, "field 'mIvMaterialPic'", ImageView.class);
        ivMaterialPicView = view;
        // Every click is passed with the clicked view to the single onViewClicked method, which
        // must tell the sources apart itself. DebouncingOnClickListener suppresses clicks that
        // follow an earlier one too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mIvCollection gets no listener of its own; taps on the collection area reach the
        // activity through the id_ll_collection layout bound below.
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.id_iv_collection, "field 'mIvCollection'", ImageView.class);
        target.mTvDetailsType = Utils.findRequiredViewAsType(source, R.id.id_tv_details_type, "field 'mTvDetailsType'", TextView.class);
        target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
        target.mLlMaterialPic = Utils.findRequiredViewAsType(source, R.id.id_ll_material_pic, "field 'mLlMaterialPic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
        target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
        ivShelterContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
        target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
        target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
        // The phone view is only wired for clicks, so it is looked up but never stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.id_tv_phone, "method 'onViewClicked'");
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_shopping, "method 'onViewClicked'");
        llDetailShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
        llDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_collection, "method 'onViewClicked'");
        llCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onViewClicked'");
        llCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
        llSupplyDemandCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
        llSupplyDemandEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SupplyDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is nulled just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code in the activity that reads any of these fields after unbind sees null.
        target.mBannerViewSupply = null;
        target.mTvDetailsTitle = null;
        target.mTvTotalPrice = null;
        target.mTvVarieties = null;
        target.mTvSpecs = null;
        target.mTvColour = null;
        target.mTvCount = null;
        target.mTvDistributionMode = null;
        target.mTvOrderNumber = null;
        target.mTvAddress = null;
        target.mTvFactory = null;
        target.mTvDetailContent = null;
        target.mIvMaterialPic = null;
        target.mIvCollection = null;
        target.mTvDetailsType = null;
        target.mLlSupplyDemandEditButton = null;
        target.mLlMaterialPic = null;
        target.mIvShelterContact = null;
        target.mLlContact = null;
        target.mTvContactInformation = null;
        target.mTvTime = null;
        target.mTvContacts = null;
        target.mTvCorporateName = null;
        target.mLlSupplyDemandRecommendation = null;
        target.mRecyclerViewSupply = null;

        // Each listener holds the activity, so leaving them attached would keep it reachable from
        // the views after unbind.
        ivMaterialPicView.setOnClickListener(null);
        ivMaterialPicView = null;
        ivShelterContactView.setOnClickListener(null);
        ivShelterContactView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        llDetailShoppingView.setOnClickListener(null);
        llDetailShoppingView = null;
        llDetailShareView.setOnClickListener(null);
        llDetailShareView = null;
        llCollectionView.setOnClickListener(null);
        llCollectionView = null;
        llCustomerServiceView.setOnClickListener(null);
        llCustomerServiceView = null;
        llSupplyDemandCloseView.setOnClickListener(null);
        llSupplyDemandCloseView = null;
        llSupplyDemandEditView.setOnClickListener(null);
        llSupplyDemandEditView = null;
    }
}
