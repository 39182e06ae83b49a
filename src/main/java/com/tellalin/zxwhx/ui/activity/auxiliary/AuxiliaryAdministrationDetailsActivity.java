/*
 * Shows one accessory-and-materials listing to a manager and runs every action on it through the
 * server. initView takes supplyId from the launching intent and calls loadData, whose GET response
 * fills supplyDemandDetailsBean, entity and status, sets the title toggle icon, builds the banner
 * and then fills the text views. The toggle, delete, collect and phone-reveal actions each call an
 * endpoint and act only when the response code is "000": enable and disable reload the detail,
 * collect flips the local flag, and delete closes the screen. entity stays null until the first
 * successful load, and titleBuilder from initTitle must exist before that response arrives.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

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
import com.tellalin.zxwhx.bus.AuxiliaryRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryDetailsBean;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.utlis.DateUtils;
import com.tellalin.zxwhx.utlis.SetViewPermissionDialogUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 配件详情(管理者)
 */
public class AuxiliaryAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * Shows bannerUrls in order, so when the item has a video its URL is the first page and the
     * pictures follow.
     */
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView                  mBannerViewAuxiliary;
    @BindView(R.id.id_tv_details_title)
    TextView                    mTvDetailsTitle;
    @BindView(R.id.id_tv_address)
    TextView                    mTvAddress;
    @BindView(R.id.id_tv_specifications)
    TextView                    mTvSpecifications;
    @BindView(R.id.id_tv_price)
    TextView                    mTvPrice;
    @BindView(R.id.id_tv_details)
    TextView                    mTvDetails;
    @BindView(R.id.id_tv_time)
    TextView                    mTvTime;
    @BindView(R.id.id_tv_contacts)
    TextView                    mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView                    mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView                    mTvCorporateName;
    @BindView(R.id.id_ll_detail_shopping)
    LinearLayout                mLlDetailShopping;
    @BindView(R.id.id_tv_description)
    TextView                    mTvDescription;
    /**
     * Edit row, made visible in setAuxiliaryDetails only when the logged-in user's stored userId
     * matches the item's publisher.
     */
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout                mLlSupplyDemandEditButton;
    @BindView(R.id.id_iv_collection)
    ImageView                   mIvCollection;
    /**
     * Cover over the phone number. Tapping it runs getShelterContact, and on success it is hidden
     * and mLlContact is shown in its place.
     */
    @BindView(R.id.id_iv_shelter_contact)
    ImageView                   mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout                mLlContact;
    /**
     * Whole parsed detail response, kept so supplyDemandEdit can hand it unchanged to the edit
     * screen.
     */
    private AuxiliaryDetailsBean supplyDemandDetailsBean;
    /**
     * Comma-split media list built in loadData and read again by openPreview, so banner positions
     * and preview indexes refer to the same array.
     */
    private String[]            bannerUrls;
    private TitleBuilderView    titleBuilder;
    private AuxiliaryDetailsBean.DataBean entity;
    /**
     * Item state from the last load. 1 makes the title toggle offer blocking through
     * /material/disable; any other value offers enabling through /material/enable.
     */
    private int status;
    private View view1;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Item key sent as supplyId or ids to the detail, enable, disable and collect endpoints;
     * delete uses entity's id instead.
     */
    String supplyId = "";
    @Override
    protected int initLayout() {
        return R.layout.activity_auxiliary_details_administration;
    }

    @Override
    protected void initView() {

        mLlDetailShopping.setVisibility(View.GONE);
        // getStringExtra returns null when the launching intent carries no "supplyId" extra, which
        // replaces the empty-string default above.
        supplyId = getIntent().getStringExtra("supplyId");

        /*供求信息详情*/
        loadData();
    }

    /**
     * Also called after a successful enable or disable, so status, the toggle icon and every field
     * are refreshed from the server rather than patched locally.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("supplyId", supplyId);
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/material/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            // The token header is added only when a token exists, so a viewer who is not logged in
            // still sends the detail request.
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        supplyDemandDetailsBean = JSON.parseObject(response, AuxiliaryDetailsBean.class);
                        // Any other code, or a failed request, leaves the screen as it was; no
                        // error is shown to the user.
                        if ("000".equals(supplyDemandDetailsBean.getCode())) {
                            entity = supplyDemandDetailsBean.getData();
                            status = entity.getStatus();
                            LogUtils.i("status" + status);
                            // Icon mirrors status: the start-up icon for 1, the shield icon
                            // otherwise, matching what showDialog will offer.
                            if (status == 1) {
                                titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                            } else {
                                titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                            }

                            String pic = entity.getPic();
                            String videoUrl = entity.getVideoUrl();
                            // Prepends the video to the picture list, e.g. video "v.mp4" and pic
                            // "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg", so banner position 0 is the
                            // video.
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                pic = videoUrl + "," + pic;
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }
                            // Hidden first so an empty pic leaves no banner. setBannerAdapter
                            // shows it again only when bannerUrls has at least one entry.
                            mBannerViewAuxiliary.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(pic)) {
                                // String.split drops trailing empty strings, so a video with an
                                // empty pic gives "v.mp4," and then the one entry ["v.mp4"].
                                bannerUrls = pic.split(",");
                                setBannerAdapter();
                            }
                            // Every load covers the phone number again, including the reload after
                            // an enable or disable, even if it was revealed before.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            setAuxiliaryDetails();
                        }
                    }
                });

    }
    //设置供求详情
    private void setAuxiliaryDetails() {
        // Reads entity without a null check, so it must run only after loadData has stored a
        // successful response, which is its only caller.
        titleBuilder.setMiddleTitleText("配件辅料详情");
        //supplyDemandType供求类型 14:供应 15:采购
        if ("14".equals(entity.getSupplyType())) {
            //供应
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
        } else {
            //采购
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
        }
        mTvAddress.setText("地址：" + entity.getDistrict());
        mTvSpecifications.setText("规格：" + entity.getSpecs());
        // When the total price has no text, the price line shows a "negotiate by phone" label
        // instead of a figure with the yuan suffix.
        if (StringUtils.isNotEmpty(entity.getTotalPrice())) {
            mTvPrice.setText("价格：" + entity.getTotalPrice() + "元");
        } else {
            mTvPrice.setText("价格：电议");
        }

        mTvDetails.setText("详情：" + entity.getRemark());
        //时间
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        //联系人
        mTvContacts.setText("联系人：" + entity.getUserName());
        //联系电话
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        //公司名称
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
        //供求发布人id
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // Only reached when a token exists; without one, the edit row keeps whatever
            // visibility the layout gives it.
            String userId = SPUtils.get(mActivity, "userId", "");
            if (entity.getUserId().equals(userId)) {
                //编辑
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);
            }
        }
        //收藏
        if (entity.isCollect()) {
            // The collect icon follows entity.isCollect; collection later flips both the flag and
            // this icon without reloading.
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
        }
    }


    /**
     * Expects bannerUrls to be set. Any exception is caught and printed, so a banner failure leaves the
     * rest of the details intact.
     */
    private void setBannerAdapter() {
        try {
            // The else branch handles an empty split result, e.g. pic "," splits to a zero-length
            // array, which keeps the banner hidden.
            if (bannerUrls.length > 0) {
                BannerAdapter adapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                mBannerViewAuxiliary.setScrollDuration(3000, 1000);
                mBannerViewAuxiliary.setAdapter(adapter);

                // The clicked position indexes bannerUrls directly, which is why openPreview
                // passes the whole array.
                mBannerViewAuxiliary.setOnItemClickListener(((view, position) -> {
                    openPreview(position);
                }));
                mBannerViewAuxiliary.start();
                mBannerViewAuxiliary.setVisibility(View.VISIBLE);
            } else {
                mBannerViewAuxiliary.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes every bannerUrls entry, the video URL included, so the clicked position indexes the same
     * list the banner shows.
     */
    private void openPreview(int position) {
            LogUtils.i("position=" + position);
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", position);
            ArrayList<String> list = new ArrayList<>();
            // Copies into an ArrayList because the bundle stores string lists only in that type,
            // under the "imageList" key next to "imagePosition".
            for (int i = 0; i < bannerUrls.length; i++) {
                list.add(bannerUrls[i]);
            }
            bundle.putStringArrayList("imageList", list);
            UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // This activity listens to both title buttons. The right icon starts as the start-up icon
        // until loadData sets it from status.
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightImageRes2(R.mipmap.icon_start_up)
                .setRightImage2Listener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    public void onClick(View v) {

        // Handles only the title bar; the body buttons go through onViewClicked instead.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                //返回
                finish();
                break;
            case R.id.title_right_imageview2:
                //启动屏蔽
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showDialog();
                break;
            default:
                break;

        }
    }

    /**
     * The wording and the confirmed action both branch on status, and status is read again when
     * the user confirms, so both use the current value.
     */
    private void showDialog() {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("警告");
        LogUtils.i("status=" + status);
        if (status == 1) {
            dialog.setContentTxt("您将要屏蔽该条报价，是否继续");
            dialog.setYesTxt("屏蔽");
        } else {
            dialog.setContentTxt("您将要启动该条报价，是否继续");
            dialog.setYesTxt("启动");
        }
        dialog.setCureTxt("取消");
        dialog.setOnSureButtonClickListener((dialog1) -> {
            dialog1.dismiss();
            LogUtils.i("status=" + status);
            if (status == 1) {
                shield();
            } else {
                startUp();
            }
        });
        dialog.setOnCureButtonClickListener((dialog1) -> {
            dialog1.dismiss();

        });
        dialog.show();
    }


    /*启动配件辅料*/
    private void startUp() {
        // Posts ids=supplyId to /material/enable. On "000" it reloads the detail so status becomes
        // the server's new value; errors are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("ids", supplyId);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder
                .url(InterfaceUrl.getInterfaceUrl("/material/enable"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            loadData();
                        }

                    }
                });



    }

    /*屏蔽配件辅料*/
    private void shield() {
        // Same flow as startUp but against /material/disable, and it also reloads on "000" so the
        // toggle icon and status switch back.
        Map<String, String> map = new HashMap<>();
        map.put("ids", supplyId);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder
                .url(InterfaceUrl.getInterfaceUrl("/material/disable"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            loadData();
                        }

                    }
                });

    }

    @OnClick({R.id.id_ll_supply_demand_close, R.id.id_ll_detail_share
            , R.id.id_ll_customer_service, R.id.id_ll_supply_demand_edit
            , R.id.id_ll_collection, R.id.id_tv_phone,R.id.id_iv_shelter_contact
    })
    public void onViewClicked(View view) {
        // Each case first drops rapid repeat taps through NoDoubleClickUtils before doing any
        // work.
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:
                //屏蔽显示的联系方式
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // entity is null until the detail has loaded, so an early tap does nothing.
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_ll_supply_demand_close:
                //关闭(删除)
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deleting asks for confirmation first; only the confirm button calls
                // supplyDemandClose.
                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                dialog.setContentTxt("是否删除此条供求信息");
                dialog.setYesTxt("马上删除");
                dialog.setCureTxt("稍后再去");
                dialog.setOnSureButtonClickListener((dialog1) -> {
                    dialog1.dismiss();
                    supplyDemandClose();

                });
                dialog.setOnCureButtonClickListener((dialog1) -> {
                    dialog1.dismiss();

                });
                dialog.show();
                break;
            case R.id.id_ll_detail_share:
                //分享
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share();
                break;
            case R.id.id_ll_customer_service:
                //客服
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            case R.id.id_ll_supply_demand_edit:
                //供求编辑
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                supplyDemandEdit();
                break;
            case R.id.id_ll_collection:
                if (NoDoubleClickUtils.isDoubleClick() || entity == null) {
                    return;
                }
                // Removing a collect goes through a confirmation dialog in cancelCollection, while
                // adding one posts at once through collection(false).
                if (entity.isCollect()) {
                    //取消收藏
                    cancelCollection();
                } else {
                    //添加收藏
                    collection(false);
                }
                break;
            case R.id.id_tv_phone:
                //拨打电话
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // After a reveal, getShelterContact has stored the fetched number in entity, so
                // this dials that number rather than the value from the detail.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            default:
                break;
        }
    }

    //分享
    private void share() {
        // Sharing needs the loaded item for its text, link and id, so a tap before loading ends
        // does nothing.
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        // Only types "14" and "15" get a shareTitle with the supply or purchase prefix; any other
        // type leaves the key out of the bundle.
        if (entity.getSupplyType().equals("14")) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else if (entity.getSupplyType().equals("15")) {
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        //分享使用的参数
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "16";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);

    }

    //取消收藏
    private void cancelCollection() {
        // Confirmation before collection(true); closing the dialog leaves the collect state
        // unchanged.
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("您已收藏，是否取消！");
        dialog.setYesTxt("取消收藏");
        dialog.setCureTxt("关闭");
        dialog.setOnSureButtonClickListener((dialog1) -> {
            //取消收藏
            collection(true);
            dialog1.dismiss();
        });
        dialog.setOnCureButtonClickListener((dialog1) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    /**
     * 收藏
     */
    private void collection(boolean cancel) {
        // cancel true selects the cancel endpoint, false the add endpoint.
        String interfaceUrl = InterfaceUrl.getInterfaceUrl("/material/collect/add");
        //取消收藏
        if (cancel) {
            interfaceUrl = InterfaceUrl.getInterfaceUrl("/material/collect/cancel");
        }
        Map<String, String> map = new HashMap<>();
        map.put("supplyId", supplyId);
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder
                .url(interfaceUrl)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            // On success the local flag and icon are flipped, not reloaded, so
                            // they stay in step with the server only while each call succeeds.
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
     * 供求关闭
     */
    private void supplyDemandClose() {
        Map<String, String> map = new HashMap<>();
        // Deletes by entity's id rather than supplyId; entity must be loaded before this runs.
        map.put("ids", entity.getId() + "");
        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder
                .url(InterfaceUrl.getInterfaceUrl("/material/remove"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            // After closing, posts an AuxiliaryRefreshBus event on the default
                            // EventBus for any subscriber that lists these items.
                            finish();
                            EventBus.getDefault().post(new AuxiliaryRefreshBus());
                        }

                    }
                });
    }

    /*供求编辑*/
    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        // Passes the full response as a Serializable bean, so the edit screen gets a copy of what
        // was loaded; it is null if nothing has loaded yet.
        bundle.putSerializable("auxiliaryDetailsBean", supplyDemandDetailsBean);
        UiManager.startActivity(mActivity, AuxiliaryModificationActivity.class, bundle);
    }

    /*获取屏蔽联系方式*/
    private void getShelterContact() {
        // Sends the item id and the stored userId. On "000" it shows and keeps the returned
        // number; any other code hands entity and the response to SetViewPermissionDialogUtils for
        // its permission dialog.
        Map<String, String> map = new HashMap<>();
        map.put("supplyId", entity.getId());
        map.put("userId",SPUtils.get(JGApplication.context,"userId",""));
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/material/getUserPhone"));
        getBuilder
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求-详情获取手机号" + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            mTvContactInformation.setText("联系电话：" + bean.getData());
                            entity.setUserPhone(bean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            //权限统一弹窗
                            new SetViewPermissionDialogUtils(mActivity).setAuxiliaryDetailsContactInformation(entity,bean);
                        }

                    }
                });

    }





}
