/*
 * Looks up the mine screen's views by id in a root view, stores them in the fragment's fields, and
 * routes their clicks to the fragment. The constructor does all the lookups at once and fails fast
 * if a required id is missing or has the wrong widget type. Every clickable view forwards to the
 * single MineFragment.onViewClicked(View), which must tell the views apart by the id of the View
 * it is given. The binder keeps its own reference to each clickable view so that unbind can later
 * detach the listeners and clear the fragment's fields; unbind may be called only once per
 * instance.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.zxwhx.R;

/**
 * Implements Unbinder, so the owner keeps the instance returned at bind time and calls unbind when
 * the views go away, typically when the fragment's view is destroyed.
 */
public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind call; unbind uses null here as its
     * "already cleared" marker.
     */
    private MineFragment target;

    /**
     * source must be the inflated root that contains every id listed below; findRequiredView
     * throws IllegalStateException for any missing id, naming the field or method from the quoted
     * description, so a layout change that drops an id fails here rather than later with a null
     * field.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {

        this.target = target;

        // One local is reused for every clickable lookup; each block copies it into its own
        // private field before the next lookup overwrites it, and that copy is what unbind uses.
        View view;
        // Typed lookup is split into findRequiredView then castView because the same raw View is
        // needed twice: cast into the fragment's LinearLayout field and kept untyped for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.id_rl_mine_news, "field 'mNewsRe' and method 'onViewClicked'");
        target.mNewsRe = Utils.castView(view, R.id.id_rl_mine_news, "field 'mNewsRe'", LinearLayout.class);
        // Kept in the binder, not read back from target, so unbind can still remove the listener
        // after it has nulled the fragment's field.
        mNewsReView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap on this row or any other bound view calls
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked View itself, so the fragment dispatches on v.getId(); each
                // listener in this constructor makes the same call, and only the id tells them
                // apart.
                target.onViewClicked(v);
            }

        });
        // Same pattern as the news row: required lookup, cast to LinearLayout, keep the raw view,
        // forward clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.id_rl_my_administrators, "field 'mRlMyAdministrators' and method 'onViewClicked'");
        target.mRlMyAdministrators = Utils.castView(view, R.id.id_rl_my_administrators, "field 'mRlMyAdministrators'", LinearLayout.class);
        mRlMyAdministratorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // Display-only field with no listener: findRequiredViewAsType looks up and casts in one
        // step and keeps no extra reference, because unbind has no listener to detach from it.
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_version_tv, "field 'mVersionTv'", TextView.class);
        // Cast to ImageView, unlike the surrounding rows, so the layout must declare this id as an
        // ImageView or a subclass; castView throws IllegalStateException naming the field on a
        // mismatch.
        view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
        target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        mIvHeadPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // The text views from here through the area field are both written into and clickable, so
        // each gets a field and a kept reference.
        view = Utils.findRequiredView(source, R.id.id_tv_mine_exit, "field 'mExitTv' and method 'onViewClicked'");
        target.mExitTv = Utils.castView(view, R.id.id_tv_mine_exit, "field 'mExitTv'", TextView.class);
        mExitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_tv_mine_name, "field 'mNameTv' and method 'onViewClicked'");
        target.mNameTv = Utils.castView(view, R.id.id_tv_mine_name, "field 'mNameTv'", TextView.class);
        mNameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_tv_me_phone, "field 'mPhoneTv' and method 'onViewClicked'");
        target.mPhoneTv = Utils.castView(view, R.id.id_tv_me_phone, "field 'mPhoneTv'", TextView.class);
        mPhoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_tv_me_area, "field 'mAreaTv' and method 'onViewClicked'");
        target.mAreaTv = Utils.castView(view, R.id.id_tv_me_area, "field 'mAreaTv'", TextView.class);
        mAreaTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // These four text fields are only displayed; they take no clicks and have nothing to
        // release besides the field itself.
        target.mGradenameTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_gradename_tv, "field 'mGradenameTv'", TextView.class);
        target.mIntroductionTv = Utils.findRequiredViewAsType(source, R.id.id_tv_mine_introduction, "field 'mIntroductionTv'", TextView.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_starttime_tv, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_endtime_tv, "field 'mEndTv'", TextView.class);
        // The close and open rows are bound as ordinary clickable LinearLayouts; how they relate
        // to each other is decided in the fragment, not here.
        view = Utils.findRequiredView(source, R.id.id_ll_close, "field 'mLlClose' and method 'onViewClicked'");
        target.mLlClose = Utils.castView(view, R.id.id_ll_close, "field 'mLlClose'", LinearLayout.class);
        mLlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_video_collection, "field 'mRlMineVideoCollection' and method 'onViewClicked'");
        target.mRlMineVideoCollection = Utils.castView(view, R.id.id_rl_mine_video_collection, "field 'mRlMineVideoCollection'", LinearLayout.class);
        mRlMineVideoCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_video, "field 'mRlMineVideo' and method 'onViewClicked'");
        target.mRlMineVideo = Utils.castView(view, R.id.id_rl_mine_video, "field 'mRlMineVideo'", LinearLayout.class);
        mRlMineVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_ll_open, "field 'mLlOpen' and method 'onViewClicked'");
        target.mLlOpen = Utils.castView(view, R.id.id_ll_open, "field 'mLlOpen'", LinearLayout.class);
        mLlOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // The four count labels and the unread label are display-only TextViews, filled in by the
        // fragment; none of them is clickable here.
        target.mTvDemandNum = Utils.findRequiredViewAsType(source, R.id.id_tv_demand_num, "field 'mTvDemandNum'", TextView.class);
        target.mTvSupplyNum = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_num, "field 'mTvSupplyNum'", TextView.class);
        target.mTvAccessoriesNum = Utils.findRequiredViewAsType(source, R.id.id_tv_accessories_num, "field 'mTvAccessoriesNum'", TextView.class);
        target.mTvEquipmentNum = Utils.findRequiredViewAsType(source, R.id.id_tv_equipment_num, "field 'mTvEquipmentNum'", TextView.class);
        target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.id_tv_unread, "field 'mTvUnread'", TextView.class);
        // Method-only bindings begin here: the fragment has no field for these views, so the
        // binder's private field is the only reference that lets unbind detach the listener.
        view = Utils.findRequiredView(source, R.id.id_rl_collection, "method 'onViewClicked'");
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // The description string names only the method, so a missing id is reported as a failure
        // to bind onViewClicked.
        view = Utils.findRequiredView(source, R.id.id_rl_mine_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_circle, "method 'onViewClicked'");
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_equipment, "method 'onViewClicked'");
        equipmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_accessories, "method 'onViewClicked'");
        accessoriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_supply, "method 'onViewClicked'");
        supplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // The demand row is clickable here; the demand count shown above lives in a separate
        // TextView with its own id.
        view = Utils.findRequiredView(source, R.id.id_rl_mine_demand, "method 'onViewClicked'");
        demandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_data, "method 'onViewClicked'");
        dataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_member_open, "method 'onViewClicked'");
        memberOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_my_the_same, "method 'onViewClicked'");
        mySameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_my_cooperate, "method 'onViewClicked'");
        cooperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_my_set, "method 'onViewClicked'");
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_coupon, "method 'onViewClicked'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.id_rl_mine_order, "method 'onViewClicked'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // Last binding; because lookups run in order, a missing id here fails after all earlier
        // fields have already been assigned on target, and this constructor does not undo them.
        view = Utils.findRequiredView(source, R.id.fragment_my_change_psw_rl, "method 'onViewClicked'");
        changePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
    }

    /**
     * Reverses the constructor: clears the fragment's view fields, then detaches and drops every
     * click listener, so the fragment and this binder stop referring to the old view tree.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing,
        // so double unbinding shows up as an error in the caller.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so if a later step throws, a retry still hits the
        // already-cleared check instead of running the clearing again.
        this.target = null;

        // All 21 view fields that the constructor assigned are reset, both clickable and
        // display-only; reading one after unbind gives null.
        target.mNewsRe = null;
        target.mRlMyAdministrators = null;
        target.mVersionTv = null;
        target.mIvHeadPortrait = null;
        target.mExitTv = null;
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.mAreaTv = null;
        target.mGradenameTv = null;
        target.mIntroductionTv = null;
        target.mStartTv = null;
        target.mEndTv = null;
        target.mLlClose = null;
        target.mRlMineVideoCollection = null;
        target.mRlMineVideo = null;
        target.mLlOpen = null;
        target.mTvDemandNum = null;
        target.mTvSupplyNum = null;
        target.mTvAccessoriesNum = null;
        target.mTvEquipmentNum = null;
        target.mTvUnread = null;

        // Listeners are removed through the binder's own references because the fragment's fields
        // were just nulled and the 16 method-only views never had fragment fields at all.
        mNewsReView.setOnClickListener(null);
        mNewsReView = null;
        mRlMyAdministratorsView.setOnClickListener(null);
        mRlMyAdministratorsView = null;
        mIvHeadPortraitView.setOnClickListener(null);
        mIvHeadPortraitView = null;
        mExitTvView.setOnClickListener(null);
        mExitTvView = null;
        mNameTvView.setOnClickListener(null);
        mNameTvView = null;
        mPhoneTvView.setOnClickListener(null);
        mPhoneTvView = null;
        mAreaTvView.setOnClickListener(null);
        mAreaTvView = null;
        mLlCloseView.setOnClickListener(null);
        mLlCloseView = null;
        mRlMineVideoCollectionView.setOnClickListener(null);
        mRlMineVideoCollectionView = null;
        mRlMineVideoView.setOnClickListener(null);
        mRlMineVideoView = null;
        mLlOpenView.setOnClickListener(null);
        mLlOpenView = null;
        // From here on the views have no fragment field; detaching the listener is the only link
        // to the fragment that unbind has to break for them.
        collectionView.setOnClickListener(null);
        collectionView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        equipmentView.setOnClickListener(null);
        equipmentView = null;
        accessoriesView.setOnClickListener(null);
        accessoriesView = null;
        supplyView.setOnClickListener(null);
        supplyView = null;
        demandView.setOnClickListener(null);
        demandView = null;
        dataView.setOnClickListener(null);
        dataView = null;
        memberOpenView.setOnClickListener(null);
        memberOpenView = null;
        mySameView.setOnClickListener(null);
        mySameView = null;
        cooperateView.setOnClickListener(null);
        cooperateView = null;
        setView.setOnClickListener(null);
        setView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        // After this, the 27 stored views no longer reach the fragment through a listener, and
        // this binder holds no views.
        changePswView.setOnClickListener(null);
        changePswView = null;

    }

    /**
     * The first 11 fields hold views that are also exposed as fragment fields; they mirror the
     * fragment's fields so they survive its nulling in unbind.
     */
    private View mNewsReView;
    private View mRlMyAdministratorsView;
    private View mIvHeadPortraitView;
    private View mExitTvView;
    private View mNameTvView;
    private View mPhoneTvView;
    private View mAreaTvView;
    private View mLlCloseView;
    private View mRlMineVideoCollectionView;
    private View mRlMineVideoView;
    private View mLlOpenView;
    /**
     * These 16 hold views that are bound only for clicks and never exposed on the fragment; each
     * is assigned once in the constructor and set to null in unbind.
     */
    private View collectionView;
    private View shareView;
    private View customerServiceView;
    private View circleView;
    private View equipmentView;
    private View accessoriesView;
    private View supplyView;
    private View demandView;
    private View dataView;
    private View memberOpenView;
    private View mySameView;
    private View cooperateView;
    private View setView;
    private View couponView;
    private View orderView;
    private View changePswView;

}
