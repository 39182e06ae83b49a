/*
 * Shows one equipment supply or purchase listing, fetched by the id in the launching intent, and
 * lets the viewer collect, share, report, reveal the contact, call, or, as owner, edit or delete
 * it. loadData fetches the detail, builds the banner from the video and pictures, then hands off
 * to setEquipmentDetails, which binds the fields and, when the personalized-recommendation
 * preference is on, calls getRecommendList to fill a short list below. The parsed entity is the
 * state all actions share, and most click paths return early while it is still null. Deleting
 * posts a SupplyDemandRefreshBus event, and this screen also subscribes to that event and
 * re-fetches itself.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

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
import com.tellalin.zxwhx.adapter.equipment.EquipmentRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentDetailsBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentRecommendBean;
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
 * 设备详情
 */
public class EquipmentDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.id_tv_details_type)
    TextView mTvDetailsType;
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewEquipment;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_old_and_new)
    TextView mTvOldAndNew;
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;
    @BindView(R.id.id_tv_manufacturer)
    TextView mTvManufacturer;
    @BindView(R.id.id_tv_years)
    TextView mTvYears;
    @BindView(R.id.id_tv_details)
    TextView mTvDetails;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;
    @BindView(R.id.id_ll_detail_shopping)
    LinearLayout mLlDetailShopping;
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    @BindView(R.id.id_iv_collection)
    ImageView mIvCollection;

    /**
     * Whole parsed detail response, kept so supplyDemandEdit can pass it to the edit screen as a
     * Serializable.
     */
    private EquipmentDetailsBean equipmentDetailsBean;
    /**
     * Data part of the detail response; null until the first successful load, which is why share,
     * collection, report and contact paths check it first.
     */
    private EquipmentDetailsBean.DataBean entity;
    /**
     * Media URLs split from the comma-joined string, with the video first when there is one; the
     * banner adapter and the preview list both read this same array.
     */
    private String[] bannerUrls;
    private View viewMore;
    /**
     * 供求id
     */
    String equipmentSupplyId = "";
    /**
     * Built in initTitle; setEquipmentDetails sets its middle title, so it must exist before a
     * detail response arrives.
     */
    TitleBuilderView titleBuilder;
    private int status;
    EquipmentRecyclerAdapter equipmentRecyclerAdapter;
    /**
     * Backing list given to the recommendation adapter; it is refilled in place so the adapter
     * keeps the same reference.
     */
    List<EquipmentBean> equipmentBeanArrayList = new ArrayList<>();

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    //订阅方法，当收到事件的时候，会执行这个方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SupplyDemandRefreshBus event) {
        // Any SupplyDemandRefreshBus post, including the one supplyDemandClose sends, triggers a
        // full re-fetch of this listing on the main thread.
        loadData();
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_details;
    }

    @Override
    protected void initView() {
        // Vertical list for the recommended listings.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupply.setLayoutManager(linearLayoutManager);

        // The shopping bar is never shown on this screen.
        mLlDetailShopping.setVisibility(View.GONE);
        // The id must be read before loadData, because the detail request sends it.
        equipmentSupplyId = getIntent().getStringExtra("equipmentSupplyId");
        loadData();
    }

    @Override
    protected void initListener() {

    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("equipmentSupplyId", equipmentSupplyId);
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getDetail"));
        // The token header is added only when logged in; the detail request is still sent without
        // it.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the views keep their layout defaults.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                equipmentDetailsBean = JSON.parseObject(response, EquipmentDetailsBean.class);
                // Only the code "000" counts as success; any other code leaves the screen
                // unchanged.
                if ("000".equals(equipmentDetailsBean.getCode())) {
                    entity = equipmentDetailsBean.getData();
                    String pic = entity.getPic();
                    String videoUrl = entity.getVideoUrl();
                    if (StringUtils.isNotEmpty(videoUrl)) {
                        // The video goes first in the media list, e.g. pic "a.jpg,b.jpg" and video
                        // "v.mp4" give "v.mp4,a.jpg,b.jpg", and no pictures give just "v.mp4".
                        pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;

                        // The returned proxy URL is not used here; the banner receives the
                        // original video URL.
                        JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                    }

                    // Hidden first so the banner stays hidden when there is no media;
                    // setBannerAdapter makes it visible again.
                    mBannerViewEquipment.setVisibility(View.GONE);

                    if (StringUtils.isNotEmpty(pic)) {
                        bannerUrls = pic.split(",");
                        setBannerAdapter();
                    }

                    // Each load resets the contact block to hidden behind the shelter image, until
                    // getShelterContact succeeds.
                    mIvShelterContact.setVisibility(View.VISIBLE);
                    mLlContact.setVisibility(View.GONE);

                    setEquipmentDetails();
                }
            }
        });
    }

    private void setEquipmentDetails() {

        // Type "9" is treated as supply and every other value as purchase, for both the title bar
        // and the type label.
        if ("9".equals(entity.getEquipmentSupplyType())) {
            titleBuilder.setMiddleTitleText("设备供应详情");
            mTvDetailsType.setText("供应");
        } else {
            mTvDetailsType.setText("采购");
            titleBuilder.setMiddleTitleText("设备采购详情");
        }

        // Three ideographic spaces indent the first line of the title text.
        mTvDetailsTitle.setText("　　　" + entity.getTitle());
        mTvAddress.setText(entity.getDistrict());
        mTvOldAndNew.setText(entity.getOldAndNewDegree());
        mTvClassification.setText(entity.getCategoryDesc());
        mTvYears.setText(entity.getYears());
        mTvManufacturer.setText(entity.getManufacturer());
        mTvDetails.setText(entity.getRemark());
        // The update time is shown as the publish date in yyyy-MM-dd form.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));

        mTvContacts.setText("联系人：" + entity.getUserName());
        // Shows the phone value the detail returned; getShelterContact replaces it after a
        // successful lookup.
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());

        // The edit and delete bar is only switched when a token exists, and it is shown only when
        // the listing's user id matches the one stored in preferences; when logged out the layout
        // default stays.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            String userId = SPUtils.get(mActivity, "userId", "");
            if (entity.getUserId().equals(userId)) {
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }
        }

        // Icon reflects whether the viewer has already collected this listing.
        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
        }

        // Defaults to false when the preference was never stored, so recommendations are off
        // unless enabled.
        boolean personalizedRecommendation = SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        if (personalizedRecommendation) {
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    private void getRecommendList() {
        HashMap params = new HashMap();
        // Asks for listings in the same category and on the same supply or purchase side, with
        // "number" limiting the result to three.
        params.put("categoryId", "" + entity.getCategory());
        params.put("equipmentSupplyType", "" + entity.getEquipmentSupplyType());
        params.put("number", "3");
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getRecommendList"));
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("猜您喜欢" + response);
                EquipmentRecommendBean equipmentRecommendBean = JSON.parseObject(response, EquipmentRecommendBean.class);
                if ("000".equals(equipmentRecommendBean.getCode())) {
                    List<EquipmentBean> data = equipmentRecommendBean.getData();
                    // initData normally creates the adapter; this only covers the case where it
                    // does not exist yet.
                    if (equipmentRecyclerAdapter == null) {
                        setEquipmentRecyclerAdapter();
                    }
                    // Clear and addAll keep the list the adapter holds, so notifyDataSetChanged
                    // redraws the new entries.
                    equipmentBeanArrayList.clear();
                    equipmentBeanArrayList.addAll(data);
                    equipmentRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setBannerAdapter() {
        try {
            // An empty array hides the banner; any exception during setup is only printed and
            // leaves the banner as it was.
            if (bannerUrls.length > 0) {
                //设置轮播图的 适配器
                ManufacturerBannerAdapter bannerAdapter = new ManufacturerBannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                mBannerViewEquipment.setScrollDuration(3000, 1000);
                mBannerViewEquipment.setAdapter(bannerAdapter);
                // The click position indexes the same bannerUrls array that feeds the preview list.
                mBannerViewEquipment.setOnItemClickListener((view, position) -> openPreview(position));
                mBannerViewEquipment.start();
                mBannerViewEquipment.setVisibility(View.VISIBLE);
            } else {
                mBannerViewEquipment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点击图片的事件
    private void openPreview(int position) {
        // Passes the tapped index and the full media list, including a leading video URL when
        // there is one, to ImagePreActivity as "imagePosition" and "imageList".
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> stringArrayList = new ArrayList<>();
        // The entries are copied into an ArrayList<String>, because that is the type the Bundle
        // list extra needs.
        for (int i = 0; i < bannerUrls.length; i++) {
            stringArrayList.add(bannerUrls[i]);
        }
        bundle.putStringArrayList("imageList", stringArrayList);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initTitle() {
        // Both the back image and the report text route to this activity's onClick(View).
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightText("举报")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);
    }

    private void share() {
        // Sharing needs the loaded entity for its text and URL.
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        // The title gets a supply prefix for type "9" and a purchase prefix for "10"; any other
        // type leaves shareTitle unset.
        if (entity.getEquipmentSupplyType().equals("9")) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else if (entity.getEquipmentSupplyType().equals("10")) {
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        // Listing id and module type are stored in static fields of WXCallBack before
        // ShareActivity starts.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "11";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    private void cancelCollection() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setContentTxt("您已收藏，是否取消！");
        generalDialog.setYesTxt("取消收藏");
        generalDialog.setCureTxt("关闭");
        // Confirming calls collection(true) to send the cancel request; closing only dismisses the
        // dialog.
        generalDialog.setOnSureButtonClickListener(dialog -> {
            collection(true);
            dialog.dismiss();
        });
        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        generalDialog.show();
    }

    private void collection(boolean cancel) {
        String url;
        // cancel picks the remove endpoint and false picks the add endpoint; both send the same
        // listing id.
        if (cancel) {
            url = InterfaceUrl.getInterfaceUrl("/equipmentSupply/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/equipmentSupply/collect/add");
        }
        Map<String, String> params = new HashMap<>();
        params.put("equipmentSupplyId", equipmentSupplyId);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // On success the local flag is flipped rather than re-fetched, and the icon is
                // redrawn from the new value.
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    entity.setCollect(!entity.isCollect());
                    if (entity.isCollect()) {
                        ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
                    } else {
                        ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Creates the adapter over the still-empty list, so getRecommendList only has to refill
        // the list.
        setEquipmentRecyclerAdapter();
    }

    private void setEquipmentRecyclerAdapter() {
        equipmentRecyclerAdapter = new EquipmentRecyclerAdapter(mActivity, equipmentBeanArrayList);
        mRecyclerViewSupply.setAdapter(equipmentRecyclerAdapter);
        // Opening a recommended listing finishes this screen first and starts a new instance with
        // the other id, so hopping between listings does not grow the back stack.
        equipmentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                return;
            }
            String id = equipmentBeanArrayList.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("equipmentSupplyId", id);
            finish();
            UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
        });
    }

    /**
     * One handler for all bottom-bar and contact clicks; every branch first applies the
     * double-click guard.
     */
    @OnClick({R.id.id_iv_shelter_contact, R.id.id_ll_collection, R.id.id_ll_detail_share, R.id.id_ll_customer_service, R.id.id_tv_phone, R.id.id_ll_supply_demand_close, R.id.id_ll_supply_demand_edit})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_ll_supply_demand_close:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                // The dialog is dismissed before the delete request is sent, and only the confirm
                // button sends it.
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });
                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                generalDialog.show();
                break;
            case R.id.id_ll_supply_demand_edit:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                supplyDemandEdit();
                break;
            case R.id.id_ll_collection:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                // Collecting needs a login, and then a loaded entity, because its collect flag
                // decides between add and cancel.
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再收藏信息。")) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                if (entity.isCollect()) {
                    cancelCollection();
                } else {
                    collection(false);
                }
                break;
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                // Revealing the contact needs a login; the lookup also needs the entity id, so
                // nothing happens before the detail loads.
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_ll_detail_share://分享
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                share();
                break;
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                // Dials the current phone field, which may already hold the number fetched by
                // getShelterContact.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            case R.id.id_ll_customer_service:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            default:
                break;
        }
    }

    private void supplyDemandClose() {
        HashMap params = new HashMap();
        // The entity id goes under "ids"; on success the screen shows the message, finishes and
        // posts a refresh event to subscribers.
        params.put("ids", "" + entity.getId());
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/remove")).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    finish();
                    EventBus.getDefault().post(new SupplyDemandRefreshBus());
                }
            }
        });
    }

    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        // The edit screen receives the whole response bean, not just the data part.
        bundle.putSerializable("equipmentDetailsBean", equipmentDetailsBean);
        UiManager.startActivity(mActivity, EquipmentModificationActivity.class, bundle);
    }

    /**
     * 查看供求联系方式
     */
    private void getShelterContact() {
        HashMap params = new HashMap();
        // The user id comes from preferences and is sent as "" when none is stored.
        params.put("equipmentSupplyId", entity.getId());
        params.put("userId", "" + SPUtils.get(JGApplication.context, "userId", ""));
        // Unlike the other requests here, the token header is always added; the click path reaches
        // this only after the login check.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求-详情获取手机号" + response);

                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);

                        // On success the data field holds the phone number; it is written into the
                        // entity so a later phone tap dials it, and the contact block replaces the
                        // shelter image.
                        if ("000".equals(baseBean.getCode())) {
                            mTvContactInformation.setText("联系电话：" + baseBean.getData());
                            entity.setUserPhone(baseBean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            // Any other code is handed, together with the entity, to
                            // SetViewPermissionDialogUtils to handle.
                            new SetViewPermissionDialogUtils(mActivity).setEquipmentDetailsContactInformation(entity, baseBean);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                EquipmentDetailsActivity.this.finish();
                break;
            // Reporting opens EquipmentReportActivity with the loaded listing's id, so it does
            // nothing before the detail arrives.
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {//多次点击的问题
                    return;
                }
                if (entity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("equipmentSupplyId", entity.getId());
                UiManager.startActivity(mActivity, EquipmentReportActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
