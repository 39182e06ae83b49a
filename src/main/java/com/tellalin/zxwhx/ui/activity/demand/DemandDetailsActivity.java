/*
 * Shows one purchase listing, fetched by the id from the launching intent, and lets the user
 * share, collect, report and reveal the poster's phone; the listing's owner can also edit or
 * delete it. initView reads the id and calls loadData, whose response stores the detail bean in
 * entity, fills the text views through setSupplyDemandDetails and builds the banner from the video
 * and picture URLs. If the stored preference allows, it then asks for up to four recommendations
 * for the recycler adapter built in initData. Any SupplyDemandRefreshBus event, which this screen
 * itself posts after a delete, reloads the details.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.zxwhx.adapter.demand.DemandRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.DateUtils;
import com.tellalin.zxwhx.utlis.SetViewPermissionDialogUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title-bar taps arrive through onClick, because initTitle registers this activity as their
 * listener, while taps in the page body are bound by Butter Knife to onViewClicked.
 */
public class DemandDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_ll_detail_shopping)
    LinearLayout mLlDetailShopping;
    @BindView(R.id.id_iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.id_tv_details_type)
    TextView mTvDetailsType;
    @BindView(R.id.id_tv_category)
    TextView mTvCategory;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_purpose)
    TextView mTvPurpose;
    @BindView(R.id.id_tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.id_tv_color_lustre)
    TextView mTvColorLustre;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlDetailBottomSupplyDemand;
    @BindView(R.id.id_tv_details)
    TextView mTvDetails;
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;

    /**
     * Sent with the detail, recommendation and collect requests, while delete, report and contact
     * lookup use entity.getId() instead; if the intent has no "supplyId" extra, getStringExtra
     * leaves this null.
     */
    String supplyId = "";
    /**
     * The adapter holds this same list instance, so new recommendations are cleared and added in
     * place rather than assigned as a new list.
     */
    List<SupplyDemandBean> supplyBeanList = new ArrayList<>();
    DemandRecyclerAdapter demandRecyclerAdapter;
    /**
     * Result of splitting the media string; when the listing has a video, index 0 is the video URL
     * and the pictures follow.
     */
    private String[] bannerUrls;
    /**
     * Built in initTitle and retitled in setSupplyDemandDetails, so it must exist before the first
     * detail response is handled.
     */
    private TitleBuilderView titleBuilder;
    /**
     * Null until the first successful detail response. Share, collect, report and the contact
     * ignore taps until then; the phone row shows only once the contact is revealed.
     */
    private SupplyDemandDetailsBean.DataBean entity;

    /**
     * Returning true makes the base class register this screen, so onEvent receives refresh posts.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_details;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // The shopping row is part of the shared layout but is not used on this purchase screen.
        mLlDetailShopping.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupply.setLayoutManager(linearLayoutManager);

        supplyId = getIntent().getStringExtra("supplyId");
        loadData();

    }

    /**
     * Runs once from initView and again on every refresh event; each run rebuilds the text, the
     * banner and, if enabled, the recommendations.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        String access_token = JGApplication.getAccess_token();


        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        // The Authorization header is added only when a token exists, so visitors who are not
        // logged in can still load the details.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network failure is only logged; the views keep whatever they showed
                        // before, which is the empty layout on first load.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        SupplyDemandDetailsBean supplyDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        // Only code "000" is treated as success; any other code leaves entity and
                        // the views unchanged.
                        if ("000".equals(supplyDetailsBean.getCode())) {
                            entity = supplyDetailsBean.getData();
                            // The try block keeps the banner setup below running even if filling
                            // the text views throws, for example when getUserId() returns null and
                            // equals is called on it.
                            try {
                                setSupplyDemandDetails();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String pic = entity.getPic();
                            String videoUrl = entity.getVideoUrl();
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // Puts the video first, e.g. videoUrl "v.mp4" and pic
                                // "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg", so the banner and the
                                // preview list both start with the video.
                                pic = videoUrl+","+pic;

                                // Hands the video URL to the application's proxy object; the
                                // returned value is not used here.
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }
                            // The banner is hidden first and made visible again only by
                            // setBannerAdapter, so a reload whose listing has no media leaves it
                            // hidden.
                            mBannerViewSupplyDemand.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(pic)) {
                                // String.split drops trailing empty pieces, so "a.jpg,b.jpg,"
                                // gives two entries and "," gives none.
                                bannerUrls = pic.split(",");
                                setBannerAdapter();
                            }
                        }
                    }
                });
    }

    private void setBannerAdapter() {
        try {
            // An empty array is possible even for a non-empty string (see the split above), and
            // that case keeps the banner hidden.
            if (bannerUrls.length > 0) {
                //设置图片中心裁剪
                ManufacturerBannerAdapter mBannerAdapter = new ManufacturerBannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                //设置间隔3秒，动画滚动时间为1秒
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(mBannerAdapter);
                mBannerViewSupplyDemand.setOnItemClickListener((view, position) -> {
                    openPreview(position);
                });
                // Autoplay starts before the view is shown, using the 3000 and 1000 ms timings set
                // just above.
                mBannerViewSupplyDemand.start();
                mBannerViewSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupplyDemand.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is an index into bannerUrls, so with a video the first picture is position 1. The
     * preview gets the full list, video URL included.
     */
    private void openPreview(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        // Copies the array into an ArrayList because Bundle.putStringArrayList takes that type.
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < bannerUrls.length; i++) {
            imageList.add(bannerUrls[i]);
        }
        bundle.putStringArrayList("imageList", imageList);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    @SuppressLint("SetTextI18n")
    private void setSupplyDemandDetails() {

            // The type label and the title-bar text are fixed to purchase wording whatever supply
            // type the entity carries.
            mTvDetailsType.setText("采购");
            mTvCategory.setText(entity.getCategoryDesc());
            titleBuilder.setMiddleTitleText("采购详情");
            // Three full-width (U+3000) spaces come before the title text, so its first line
            // starts indented by that width.
            mTvDetailsTitle.setText("\u3000\u3000\u3000" + entity.getTitle());
            mTvAddress.setText(entity.getDistrict());

            //用途
            mTvPurpose.setText(entity.getPurpose());
            //规格
            mTvSpecifications.setText(entity.getSpecs());

            mTvColorLustre.setText(entity.getColour());

            //联系人
            mTvContacts.setText("联系人：" + entity.getUserName());
            //联系电话
            mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
            //公司名称
            mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
            //价格
            if (StringUtils.isNotEmpty(entity.getCount())) {
                // Builds the quantity line, e.g. count "50" and type "X" show "50吨/月(X)", and
                // count "50" with an empty type shows "50吨/月"; with an empty count only the type
                // is shown.
                if (StringUtils.isNotEmpty(entity.getType())) {
                    mTvTotalPrice.setText(entity.getCount() + "吨/月(" + entity.getType() + ")");
                } else {
                    mTvTotalPrice.setText(entity.getCount() + "吨/月");
                }
            } else {
                mTvTotalPrice.setText(entity.getType());
            }

            //刷新时间
            mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));

            // The edit and delete bar appears only when the listing's userId equals the stored
            // userId, which defaults to "" when none is saved, so other users never see it.
            if (entity.getUserId().equals(SPUtils.get(mActivity, "userId", ""))) {
                mLlDetailBottomSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mLlDetailBottomSupplyDemand.setVisibility(View.GONE);
            }

            mTvDetails.setText(entity.getRemark());

            //是否收藏
            //已收藏
            if (entity.isCollect()) {
                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
            }
            //未收藏
            else {
                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
            }
        // Recommendations load only when the stored preference is true; a missing key counts as
        // false, and then the section stays hidden.
        if (SPUtils.get(mActivity,"personalizedRecommendationStatus",false)){
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        }else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for four listings of the same supply type as this one, also sending the current
     * supplyId; it depends on entity having been set by loadData.
     */
    private void getRecommendList() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyType", entity.getSupplyType() + "");
        params.put("number", "4");
        params.put("supplyId", supplyId);
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList"));
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("采购推荐" + response);
                        SupplyDemandRecommendBean supplyDemandRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        // The response code is not checked here, so whatever list the response
                        // carries replaces the current one; a null list would make addAll throw.
                        List<SupplyDemandBean> supplyDemandBeanList = supplyDemandRecommendBean.getData();
                        // The adapter is normally created in initData; this only rebuilds it if it
                        // is still null.
                        if (demandRecyclerAdapter == null) {
                            setDemandRecyclerAdapter();
                        }
                        supplyBeanList.clear();
                        supplyBeanList.addAll(supplyDemandBeanList);
                        demandRecyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initTitle() {
        // The right-hand text opens the report screen; both listeners point to this activity's
        // onClick.
        titleBuilder = new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("采购详情")
                .setRightText("举报")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Share does nothing before details load, because every share field comes from entity.
     */
    private void share() {
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        bundle.putString("shareType", "1");
        //详情id ， 模块类型
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * Removing a collected listing needs confirmation; only the confirm button calls
     * collection(true), and the close button just dismisses.
     */
    private void cancelCollection() {
        final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("您已收藏，是否取消！");
        dialog.setYesTxt("取消收藏");
        dialog.setCureTxt("关闭");
        dialog.setOnSureButtonClickListener(againDialog -> {
            collection(true);
            againDialog.dismiss();
        });
        dialog.setOnCureButtonClickListener(againDialog -> againDialog.dismiss());
        dialog.show();
    }

    /**
     * cancel true cancels the collection and false adds it.
     */
    private void collection(boolean cancel) {
        String url;
        if (cancel) {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/add");
        }
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean infoBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(infoBean.getCode())) {
                            ToastUtil.showShort(mActivity, infoBean.getMessage());

                            // The local flag is flipped instead of reloading the details, e.g. a
                            // collected listing that is cancelled goes from true to false and
                            // shows the empty icon.
                            entity.setCollect(!entity.isCollect());

                            //已收藏
                            if (entity.isCollect()) {
                                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
                            }
                            //未收藏
                            else {
                                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
                            }
                        }
                    }
                });

    }

    @Override
    protected void initData() {
        // The adapter is attached with an empty list at start-up, so the RecyclerView already has
        // an adapter before any recommendations arrive.
        setDemandRecyclerAdapter();
    }

    private void setDemandRecyclerAdapter() {

        //4.创建适配器
        demandRecyclerAdapter = new DemandRecyclerAdapter(mActivity, supplyBeanList);

        //5.给RecyclerView设置adapter
        mRecyclerViewSupply.setAdapter(demandRecyclerAdapter);

        // Opening a recommendation finishes this screen before starting a new one for the tapped
        // id, so hopping between recommendations does not pile up activities; posi indexes
        // supplyBeanList.
        demandRecyclerAdapter.setOnItemClickListener((view, posi) -> {
            //跳转到详情页
            String id = supplyBeanList.get(posi).getId();
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", id);
            finish();
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);

        });


    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.id_ll_detail_share, R.id.id_ll_collection, R.id.id_ll_customer_service, R.id.id_tv_phone, R.id.id_iv_shelter_contact, R.id.id_ll_supply_demand_edit, R.id.id_ll_supply_demand_close})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        // Each case except the unmatched default first checks NoDoubleClickUtils and returns on a
        // repeat tap, so a quick second tap cannot send a second request or open a screen twice.
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Revealing the contact needs a login; when the check fails the handler returns
                // with no request sent.
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dials entity's userPhone, which getShelterContact replaces with the number the
                // server returns.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            case R.id.id_ll_collection:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    //不允许快速点击
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再收藏信息。")) {
                    return;
                }

                if (entity == null) {
                    return;
                }
                // A collected listing goes through the confirm dialog before cancelling, while an
                // uncollected one is added straight away.
                if (entity.isCollect()) {
                    cancelCollection();
                } else {
                    collection(false);
                }
                break;
            case R.id.id_ll_customer_service:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    //不允许快速点击
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            case R.id.id_ll_detail_share:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share();
                break;
            case R.id.id_ll_supply_demand_close:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deleting needs confirmation; the confirm button dismisses the dialog first and
                // then sends the remove request.
                final GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                dialog.setContentTxt("是否删除此条采购信息");
                dialog.setYesTxt("马上删除");
                dialog.setCureTxt("稍后再去");
                dialog.setOnSureButtonClickListener(againDialog -> {
                    againDialog.dismiss();
                    supplyDemandClose();
                });
                dialog.setOnCureButtonClickListener(againDialog -> againDialog.dismiss());
                dialog.show();

                break;
            case R.id.id_ll_supply_demand_edit:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                supplyDemandEdit();

                break;
            default:
                break;
        }
    }

    /**
     * Sends the listing id as "ids" to the remove endpoint; it is reached only from the owner bar,
     * which appears only after details load, so entity is set.
     */
    private void supplyDemandClose() {
        Map<String, String> params = new HashMap<>();
        params.put("ids", entity.getId() + "");

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder
                .url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean infoBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(infoBean.getCode())) {
                            ToastUtil.showShort(mActivity, infoBean.getMessage());
                            // On success the screen closes and a SupplyDemandRefreshBus event is
                            // posted; any subscribed screen reloads, and onEvent here reloads the
                            // details.
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }

                    }
                });
    }

    /**
     * Hands the whole detail bean to the edit screen as a Serializable, so that screen starts from
     * the values shown here.
     */
    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyDetailsBean", entity);
        UiManager.startActivity(mActivity, DemandModificationActivity.class, bundle);
    }

    /**
     * Looks up the poster's phone using this listing's id and the stored userId; the header is
     * always added because the caller has already passed the login check.
     */
    private void getShelterContact() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        // The stored userId is read with the application context, not the activity.
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        LogUtils.i(params.toString());
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("采购-详情获取手机号" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);

                        // On success the returned data is the phone number: it is shown, stored in
                        // entity for dialling, and the cover image is swapped for the contact row;
                        // any other code is passed with entity to SetViewPermissionDialogUtils.
                        if ("000".equals(baseBean.getCode())) {
                            mTvContactInformation.setText("联系电话：" + baseBean.getData());
                            entity.setUserPhone(baseBean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            //显示用户信息
                            SetViewPermissionDialogUtils utils = new SetViewPermissionDialogUtils(mActivity);
                            utils.setSupplyDemandDetailsContactInformation(entity, baseBean);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The left back image closes the screen; the right text opens the report screen with
        // entity's id.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick() || entity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyId", entity.getId());
                UiManager.startActivity(mActivity, DemandReportActivity.class, bundle);
                break;
        }
    }

    /**
     * Handled on the main thread because loadData's callbacks update views; the supplyId from the
     * intent is reused, so the same listing is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus busEntity) {
        loadData();
    }
}
