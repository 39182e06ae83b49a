/*
 * Shows one equipment supply or purchase listing, fetched by id, and lets the viewer act on it.
 * initView reads the "equipmentSupplyId" extra and calls loadData, whose response fills the shared
 * entity, status and bannerUrls fields; setBannerAdapter and setEquipmentDetails then draw them.
 * The title-bar icon opens a confirm dialog that posts to the enable or disable endpoint according
 * to status and reloads on success, while onViewClicked drives favoriting, revealing the phone,
 * sharing, editing and deletion. A response counts as successful only when its code equals "000",
 * and most actions read entity, so they work only after a successful load.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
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
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.EquipmentRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentDetailsBean;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备供求-管理-详情
 */


public class EquipmentAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Id of the shown listing, replaced in initView by the intent extra (null if the extra is
     * missing); sent as equipmentSupplyId to the detail and favorite calls and as ids to enable
     * and disable.
     */
    String equipmentSupplyId = "";

    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewEquipment;//图片轮播图

    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;//供求标题
    @BindView(R.id.id_tv_price)
    TextView mTvPrice;//价格
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;//发货/收货地址
    @BindView(R.id.id_tv_old_and_new)
    TextView mTvOldAndNew;//新旧程度
    @BindView(R.id.id_tv_classification)
    TextView mTvClassification;//分类
    @BindView(R.id.id_tv_years)
    TextView mTvYears;//年限
    @BindView(R.id.id_tv_manufacturer)
    TextView mTvManufacturer;//生产厂家
    @BindView(R.id.id_tv_details)
    TextView mTvDetails;//详情
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;//说明
    @BindView(R.id.id_tv_time)
    TextView mTvTime;//更新日期
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;//联系人
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;//联系方式
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;//公司名字
    /**
     * Hidden unconditionally in initView and never shown again by this class.
     */
    @BindView(R.id.id_ll_detail_shopping)
    LinearLayout mLlDetailShopping;
    /**
     * Shown only when a logged-in user's stored userId equals the listing's userId, as decided in
     * setEquipmentDetails.
     */
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;//编辑按钮
    @BindView(R.id.id_iv_collection)
    ImageView mIvCollection;//收藏图标
    /**
     * Works as a pair with mIvShelterContact: loadData shows the cover image and hides this row,
     * and a successful getShelterContact swaps them.
     */
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;//查看联系方式

    private View view1;
    private TitleBuilderView titleBuilder;
    /**
     * Whole parsed detail response, kept so supplyDemandEdit can pass it serialized to the edit
     * screen.
     */
    private EquipmentDetailsBean equipmentDetailsBean;
    /**
     * Data part of the last successful detail response; null until then and replaced on each
     * reload, so local changes such as the flipped collect flag or a revealed phone are
     * overwritten when loadData runs again.
     */
    private EquipmentDetailsBean.DataBean entity;
    /**
     * Copied from entity on each load; 1 selects the icon_start_up icon and the shield action, any
     * other value selects icon_shield and the enable action.
     */
    private int status;
    /**
     * Media URLs for the banner, split from the comma-joined pic string with the video URL first
     * when there is one; openPreview reuses it.
     */
    private String[] bannerUrls;

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_details_administration;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Hidden before any data arrives; nothing in this class makes it visible again.
        mLlDetailShopping.setVisibility(View.GONE);
        equipmentSupplyId = getIntent().getStringExtra("equipmentSupplyId");
        // Starts the only detail request; every later refresh goes through loadData again from
        // startUp or shield.
        loadData();//供求详情
    }

    /**
     * 供求详情
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("equipmentSupplyId", equipmentSupplyId);
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getDetail"));

        // The header is added only when a token exists, so a logged-out user can still load the
        // details anonymously.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }

        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // The parsed bean is stored in a field, not a local, because
                        // supplyDemandEdit later serializes it whole.
                        equipmentDetailsBean = JSON.parseObject(response, EquipmentDetailsBean.class);
                        // Any other code is only logged and ignored, so the screen keeps whatever
                        // it showed before.
                        if ("000".equals(equipmentDetailsBean.getCode())) {
                            entity = equipmentDetailsBean.getData();
                            status = entity.getStatus();
                            LogUtils.i("status" + status);
                            // The same status test is used in showDialog, so the icon and the
                            // action the dialog offers stay in step; this callback also needs
                            // titleBuilder, so initTitle must have run first.
                            if (status == 1) {
                                titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);

                            } else {
                                titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                            }

                            String pic = entity.getPic();
                            String videoUrl = entity.getVideoUrl();

                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // Example: videoUrl "v.mp4" and pic "a.jpg,b.jpg" give
                                // "v.mp4,a.jpg,b.jpg"; with an empty pic the result is just
                                // "v.mp4".
                                pic = StringUtils.isNotEmpty(pic) ? videoUrl + "," + pic : videoUrl;
                                // The returned proxy URL is not kept here; the banner still gets
                                // the raw video URL from bannerUrls.
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);//视频

                            }
                            // Hidden first so a reload with no media leaves the banner hidden;
                            // setBannerAdapter shows it again only when it has URLs.
                            mBannerViewEquipment.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(pic)) {
                                // String.split drops trailing empty strings, so "a.jpg," yields
                                // one entry and "," yields an empty array.
                                bannerUrls = pic.split(",");
                                setBannerAdapter();
                            }

                            // Each load resets the contact area to the hidden state, so after
                            // enable or disable the phone must be revealed again.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);

                            setEquipmentDetails();
                        }
                    }
                });
    }

    private void setEquipmentDetails() {
        // Type "9" gets the supply labels and shipping address; every other type, not only "10",
        // gets the purchase labels and receiving address.
        if ("9".equals(entity.getEquipmentSupplyType())) {//供应
            titleBuilder.setMiddleTitleText("设备供应详情");
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());//供求标题
            mTvAddress.setText("发货地址：" + entity.getDistrict());//发货地址
        } else {
            titleBuilder.setMiddleTitleText("设备采购详情");
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());//供求标题
            mTvAddress.setText("收货地址：" + entity.getDistrict());//收货地址
        }

        // An empty total price shows "价格：电议" in place of a number.
        if (StringUtils.isNotEmpty(entity.getTotalPrice())) {
            mTvPrice.setText("价格：" + entity.getTotalPrice() + "元");//价格
        } else {
            mTvPrice.setText("价格：电议");//价格
        }

        mTvClassification.setText("分类：" + entity.getCategoryDesc());//分类
        mTvOldAndNew.setText("新旧程度：" + entity.getOldAndNewDegree());//新旧程度
        mTvYears.setText("年限：" + entity.getYears());//年限
        mTvManufacturer.setText("生产厂家：" + entity.getManufacturer());//生产厂家
        mTvDetails.setText("详情：" + entity.getRemark());
        // updateTime is formatted as a date only, e.g. 2-digit month and day with no time part.
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());

        // Visibility is set only for logged-in users; when logged out the edit bar keeps the
        // layout's own visibility.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            String userId = SPUtils.get(mActivity, "userId", "");
            // SPUtils returns "" when no userId is stored, which then fails this comparison and
            // hides the edit bar.
            if (entity.getUserId().equals(userId)) {//判断是否是自己发布的消息
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }
        }

        // The collect icon follows entity's flag here; collection() flips the flag and redraws the
        // icon the same way.
        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
        }
    }

    /**
     * 图片轮播适配器
     */
    private void setBannerAdapter() {
        // Any exception while building the banner is only printed, leaving the banner hidden as
        // loadData set it.
        try {
            // An empty array, e.g. from a pic of ",", takes the else branch and keeps the banner
            // hidden.
            if (bannerUrls.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                //设置轮播切换时长
                mBannerViewEquipment.setScrollDuration(3000, 1000);
                //为BannerView设置适配器
                mBannerViewEquipment.setAdapter(bannerAdapter);
                //为BannerView的item设置监听
                mBannerViewEquipment.setOnItemClickListener((view, position) -> {
                    // The tapped position indexes bannerUrls directly, so openPreview opens the
                    // same item in the preview list.
                    openPreview(position);
                });
                mBannerViewEquipment.start();
                mBannerViewEquipment.setVisibility(View.VISIBLE);
            } else {
                mBannerViewEquipment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the tapped index as "imagePosition" and every banner URL as "imageList" to
     * ImagePreActivity.
     */
    private void openPreview(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        // Bundle needs an ArrayList<String>, so bannerUrls is copied here. The indexes match the
        // banner positions, including the video at 0 when there is one.
        for (int i = 0; i < bannerUrls.length; i++) {
            list.add(bannerUrls[i]);
        }
        bundle.putStringArrayList("imageList", list);

        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        // Both the back image and the second right image route to onClick; loadData later swaps
        // the second right image according to status.
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightText("举报")
                .setRightImageRes2(R.mipmap.icon_start_up)
                .setRightImage2Listener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the second right image and the back image are handled; any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.title_right_imageview2:
                // Returns early when NoDoubleClickUtils reports a repeated tap, so rapid taps do
                // not stack dialogs.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showDialog();
                break;
            case R.id.title_left_imageview:
                finish();
                break;
        }
    }

    /**
     * 屏蔽/启动确认对话框
     */
    private void showDialog() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setTitleTxt("警告");

        LogUtils.i("status=" + status);
        // status 1 offers shielding, any other value offers enabling, matching the icon chosen in
        // loadData.
        if (status == 1) {
            generalDialog.setContentTxt("您将要屏蔽该条报价，是否继续");
            generalDialog.setYesTxt("屏蔽");
        } else {
            generalDialog.setContentTxt("您将要启动该条报价，是否继续");
            generalDialog.setYesTxt("启动");
        }
        generalDialog.setCureTxt("取消");

        // status is read again when the user confirms, so the call chosen matches the value at
        // that moment.
        generalDialog.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            LogUtils.i("status=" + status);
            if (status == 1) {
                shield();//屏蔽
            } else {
                startUp();//启动
            }
        });

        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());

        generalDialog.show();
    }

    /**
     * 启动
     */
    private void startUp() {
        HashMap<String, String> params = new HashMap<>();
        // Sent under the key "ids" with the single listing id, unlike the detail call's
        // equipmentSupplyId key.
        params.put("ids", equipmentSupplyId);

        PostFormBuilder builder = OkHttpUtils
                .post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/enable"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        // On success the details are reloaded, which refreshes status, the title
                        // icon and the next dialog text; failures are only logged.
                        if ("000".equals(code)) {
                            loadData();//供求详情
                        }
                    }
                });
    }

    /**
     * 屏蔽
     */
    private void shield() {
        HashMap<String, String> params = new HashMap<>();
        // Same request shape as startUp, aimed at the disable endpoint.
        params.put("ids", equipmentSupplyId);

        PostFormBuilder builder = OkHttpUtils
                .post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/disable"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        // Reloading is what turns status away from 1 here, so the icon changes
                        // only after the server confirms.
                        if ("000".equals(code)) {
                            loadData();//供求详情
                        }
                    }
                });
    }

    /**
     * ButterKnife routes taps on the seven bound views here; each case drops repeated taps through
     * NoDoubleClickUtils first.
     */
    @OnClick({R.id.id_tv_phone, R.id.id_ll_detail_share, R.id.id_ll_collection, R.id.id_iv_shelter_contact,
            R.id.id_ll_customer_service, R.id.id_ll_supply_demand_edit, R.id.id_ll_supply_demand_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact://查看联系方式
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // againJudgeLogin returning false stops here; on true the phone is requested only
                // once entity has loaded.
                if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再获取信息。")) {
                    if (entity != null) {
                        getShelterContact();//查看联系方式
                    }
                } else {
                    return;
                }
                break;
            case R.id.id_ll_collection:// 收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // Removing a favorite asks for confirmation first, while adding one is sent at
                // once.
                if (entity.isCollect()) {
                    cancelCollection();
                } else {
                    collection(false);//收藏
                }
                break;
            case R.id.id_tv_phone:// 电话
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dials entity's current phone, which getShelterContact replaces with the revealed
                // number on success.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;

            case R.id.id_ll_detail_share:// 分享
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share();
                break;
            case R.id.id_ll_customer_service:// 客服
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            case R.id.id_ll_supply_demand_edit:  //编辑
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                supplyDemandEdit();
                break;
            case R.id.id_ll_supply_demand_close:  //删除
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deletion goes through a confirm dialog; only its sure button calls
                // supplyDemandClose.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");

                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });

                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());

                generalDialog.show();
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Nothing is shared before the details have loaded.
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        // Type "9" gets the supply prefix and "10" the purchase prefix; any other type puts no
        // shareTitle in the bundle.
        if (entity.getEquipmentSupplyType().equals("9")) {//供应9，采购10
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else if (entity.getEquipmentSupplyType().equals("10")) {//采购
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        // WXCallBack's static fields are set before ShareActivity starts, so they hold this
        // listing's id and module "11" for the share callback.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "11";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * 取消收藏dialog
     */
    private void cancelCollection() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setContentTxt("您已收藏，是否取消！");
        generalDialog.setYesTxt("取消收藏");
        generalDialog.setCureTxt("关闭");

        generalDialog.setOnSureButtonClickListener(dialog -> {
            // collection(true) starts the cancel request; the dialog closes without waiting for
            // its response.
            collection(true);//取消收藏
            dialog.dismiss();
        });

        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());

        generalDialog.show();
    }

    /**
     * 收藏
     *
     * @param cancel 是否是取消收藏true：取消收藏；false：收藏
     */
    private void collection(boolean cancel) {
        // cancel true chooses the cancel endpoint, false the add endpoint; both send the same
        // equipmentSupplyId parameter.
        String url;
        if (cancel) {
            url = InterfaceUrl.getInterfaceUrl("/equipmentSupply/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/equipmentSupply/collect/add");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("equipmentSupplyId", equipmentSupplyId);

        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(url).params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        // On success the flag is flipped locally and the icon redrawn, without
                        // reloading; e.g. true becomes false and icon_empty_collect_false is
                        // loaded.
                        if ("000".equals(code)) {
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

    /**
     * 删除供求详情
     */
    private void supplyDemandClose() {
        HashMap<String, String> params = new HashMap<>();
        // The id is taken from entity, and the + "" makes the map value a String.
        params.put("ids", entity.getId() + "");

        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/remove"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();
                        if ("000".equals(code)) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // After finishing, an EquipmentRefreshBus event is posted so EventBus
                            // subscribers can refresh their lists.
                            finish();
                            EventBus.getDefault().post(new EquipmentRefreshBus());
                        }

                    }
                });
    }

    /**
     * 编辑
     */
    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        // The edit screen receives the whole response bean, not only entity.
        bundle.putSerializable("equipmentDetailsBean", equipmentDetailsBean);
        UiManager.startActivity(mActivity, EquipmentModificationActivity.class, bundle);
    }

    /**
     * 查看联系方式
     */
    private void getShelterContact() {
        HashMap<String, String> params = new HashMap<>();
        // userId comes from SPUtils and is turned into a String with + "" before being sent with
        // the listing id.
        params.put("equipmentSupplyId", entity.getId());
        params.put("userId", SPUtils.get(JGApplication.context, "userId", "") + "");

        // Unlike the other requests, the Authorization header is added here without checking the
        // token.
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getUserPhone"))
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
                        String code = baseBean.getCode();
                        // On success the phone is shown, stored in entity for the dial button, and
                        // the contact row replaces the cover image.
                        if ("000".equals(code)) {
                            mTvContactInformation.setText("联系电话：" + baseBean.getData());
                            entity.setUserPhone(baseBean.getData());
                            // 显示联系方式
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);

                        } else {
                            // Any other code hands entity and the response to
                            // SetViewPermissionDialogUtils, and the contact stays hidden.
                            new SetViewPermissionDialogUtils(mActivity).setEquipmentDetailsContactInformation(entity, baseBean);
                        }
                    }
                });
    }
}
