/*
 * Shows one supply/demand listing, fetched by the "supplyId" intent extra, and lets the user act
 * on it. initView reads the id and calls loadData. Its response stores the detail object in
 * entity, builds the banner from the video and picture URLs, and fills the views through
 * setSupplyDemandDetails, which may also fetch recommendations. The handlers for favourites,
 * buying, sharing, reporting, the material picture and revealing the phone check entity first, so
 * they do nothing until the first detail response arrives. Deleting posts SupplyDemandRefreshBus,
 * and this screen also subscribes to that event to reload its own details.
 */
package com.tellalin.zxwhx.ui.activity.supply;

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
import com.tellalin.zxwhx.adapter.supply.SupplyRecyclerAdapter;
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

public class SupplyDetailsActivity extends MyBaseActivity implements View.OnClickListener {


    @BindView(R.id.id_iv_material_pic)
    ImageView mIvMaterialPic;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton;
    @BindView(R.id.id_iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_details_type)
    TextView mTvDetailsType;
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_varieties)
    TextView mTvVarieties;
    @BindView(R.id.id_tv_specs)
    TextView mTvSpecs;
    @BindView(R.id.id_tv_colour)
    TextView mTvColour;
    @BindView(R.id.id_tv_count)
    TextView mTvCount;
    @BindView(R.id.id_tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.id_tv_distribution_mode)
    TextView mTvDistributionMode;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_factory)
    TextView mTvFactory;
    @BindView(R.id.id_tv_detail_content)
    TextView mTvDetailContent;
    @BindView(R.id.id_ll_material_pic)
    LinearLayout mLlMaterialPic;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupply;
    /**
     * Split list of URLs shown in the banner. It is also the list handed to the image preview, so
     * preview indexes match banner positions. It stays null when a response has neither a video
     * nor pictures.
     */
    private String[] bannerUrls;
    /**
     * Null until the first successful detail response. The taps that can come before it (share,
     * favourite, buy, material picture, report) are ignored until then.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Read from the intent in initView. loadData and both favourite requests send this value,
     * while delete, report and the phone lookup use entity's own id instead.
     */
    String supplyId;
    /**
     * Created in initData. getRecommendList recreates it only if it is still null when
     * recommendations arrive.
     */
    SupplyRecyclerAdapter supplyRecyclerAdapter;
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;
    /**
     * The same list instance is given to the adapter. The recommendation callback clears and
     * refills it in place, so the adapter sees new rows only through notifyDataSetChanged.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    private TitleBuilderView titleBuilder;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_details;
    }

    /**
     * Returning true opts this screen into EventBus, which is what lets onEvent below receive
     * refresh events.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupply.setLayoutManager(layoutManager);
        // The id must be read before loadData, because loadData puts it straight into the request
        // parameters.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();
    }

    /**
     * Fetches the listing and attaches the bearer header only when a token exists, so the request
     * is also sent without a login. On code "000" it replaces entity, rebuilds the banner and
     * refills the fields. Other codes and network errors are only logged, which leaves whatever
     * was shown before.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        LogUtils.i(params.toString());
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
                        // "000" is the success code checked by every callback in this class. Any
                        // other code is ignored.
                        SupplyDemandDetailsBean bean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        if ("000".equals(bean.getCode())) {
                            entity = bean.getData();
                            String picUrl = entity.getPic();
                            String videoUrl = entity.getVideoUrl();
                            // The banner is hidden first so that a response with no media leaves
                            // it hidden. setBannerAdapter makes it visible again when there are
                            // URLs.
                            mBannerViewSupply.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // A video, when present, is put in front of the picture list, so
                                // after the split it is banner item 0 and the pictures follow in
                                // their server order. Without pictures the video stands alone.
                                picUrl = StringUtils.isNotEmpty(picUrl) ? videoUrl + "," + picUrl : videoUrl;
                                // The video URL is also passed to the application's proxy. The
                                // returned value is not used here, and the banner keeps the raw
                                // video URL.
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }
                            if (StringUtils.isNotEmpty(picUrl)) {
                                // Example: video "v.mp4" and pictures "a.jpg,b.jpg" become
                                // ["v.mp4", "a.jpg", "b.jpg"]. A trailing comma adds no empty
                                // item, because String.split drops trailing empty strings.
                                bannerUrls = picUrl.split(",");
                                setBannerAdapter();
                            }
                            setSupplyDemandDetails();
                        }
                    }
                });
    }

    /**
     * Copies entity into the views, so it must only run after entity has been set. It runs again
     * on every reload, and views that a branch does not touch keep their earlier text.
     */
    private void setSupplyDemandDetails() {
        // Three ideographic spaces (U+3000) leave a blank gap at the start of the title's first
        // line.
        mTvDetailsTitle.setText("\u3000\u3000\u3000" + entity.getTitle());
        mTvDetailsType.setText("商城");
        // An empty total price shows the negotiable-price text instead of a number with the
        // per-ton unit.
        if (StringUtils.isNotEmpty(entity.getTotalPrice())) {
            mTvTotalPrice.setText(entity.getTotalPrice() + "元/吨");
        } else {
            mTvTotalPrice.setText("电议");
        }

        mTvVarieties.setText(entity.getCategoryDesc());
        mTvSpecs.setText(entity.getSpecs());
        mTvColour.setText(entity.getColour());
        // The ton suffix is added only when a count exists. With no count the view is left as it
        // was.
        if (StringUtils.isNotEmpty(entity.getCount())) {
            mTvCount.setText(entity.getCount() + "吨");
        }

        mTvOrderNumber.setText(entity.getShowClickCount());
        mTvDistributionMode.setText(entity.getDistributionMode());
        mTvAddress.setText("地址：" + entity.getDistrict());
        // createTime is shown as a date only, with no time of day.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd"));
        mTvFactory.setText(entity.getFactory());
        mTvDetailContent.setText(entity.getRemark());
        // The edit and delete row appears only when the listing's userId equals the "userId"
        // stored in preferences. The default of "" applies when nothing is stored.
        if (entity.getUserId().equals(SPUtils.get(mActivity, "userId", ""))) {
            mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandEditButton.setVisibility(View.GONE);
        }

        // Without a material picture the whole row is hidden, which also hides the picture whose
        // tap opens a single-image preview.
        if (StringUtils.isNotEmpty(entity.getMaterialPic())) {
            mLlMaterialPic.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadImage(mActivity, entity.getMaterialPic(), mIvMaterialPic);
        } else {
            mLlMaterialPic.setVisibility(View.GONE);
        }
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());

        // The favourite icon follows the server's flag here. collection() later flips the same
        // flag locally after a successful request.
        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
        }
        // Recommendations load only when the personalized-recommendation preference is on. The
        // section becomes visible at once, before the list arrives.
        if ((boolean) SPUtils.get(mActivity, "personalizedRecommendationStatus", false)) {
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for up to three listings ("number" = 3) with the same category and supply type as
     * entity. Unlike loadData, this request always sends the Authorization header, even when the
     * token is empty. A successful response replaces the contents of the shared list.
     */
    private void getRecommendList() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("categoryId", "" + entity.getCategory());
        stringStringMap.put("supplyType", "" + entity.getSupplyType());
        stringStringMap.put("number", "3");
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(stringStringMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("猜您喜欢" + response);
                        SupplyDemandRecommendBean bean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        if ("000".equals(bean.getCode())) {
                            List<SupplyDemandBean> data = bean.getData();
                            // The adapter normally exists already from initData. This guard only
                            // covers the case where it does not.
                            if (supplyRecyclerAdapter == null) {
                                setSupplyRecyclerAdapter();
                            }
                            supplyDemandBeanList.clear();
                            supplyDemandBeanList.addAll(data);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Any exception while building the banner is printed and swallowed. The caller then goes on to
     * setSupplyDemandDetails, so the text fields are still filled.
     */
    private void setBannerAdapter() {
        try {
            if (bannerUrls.length > 0) {
                ManufacturerBannerAdapter bannerAdapter = new ManufacturerBannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                mBannerViewSupply.setScrollDuration(3000, 1000);
                mBannerViewSupply.setAdapter(bannerAdapter);
                // The banner position is an index into bannerUrls. When there is a video, position
                // 0 is the video and each picture's index is shifted by one.
                mBannerViewSupply.setOnItemClickListener((view, position) -> {
                    openPreview(position);
                });
                mBannerViewSupply.start();
                mBannerViewSupply.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupply.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the array into an ArrayList because Bundle stores string lists only as ArrayList.
     * ImagePreActivity gets the whole list plus the tapped index, for example 2 for the second
     * picture after a video.
     */
    private void openPreview(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        for (String url : bannerUrls) {
            list.add(url);
        }
        bundle.putStringArrayList("imageList", list);
        UiManager.startActivity(SupplyDetailsActivity.this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initTitle() {
        // The back image and the report text both use this activity's onClick, which tells them
        // apart by view id.
        titleBuilder = new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("商城详情")
                .setRightText("举报")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);

    }

    /**
     * Sends the share text, URL and title from entity. detailsId and moduleType "6" are written to
     * static fields of WXCallBack just before ShareActivity starts, and any later share overwrites
     * them.
     */
    private void share() {
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        bundle.putString("shareTitle", entity.getShareTitle());
        bundle.putString("shareType", "1");
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * Creates the adapter on the still-empty list, so the RecyclerView has an adapter before any
     * recommendations arrive.
     */
    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
    }

    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);
        // A tapped recommendation opens a new instance of this activity for that id. The current
        // one is finished, so Back does not return to the previous listing.
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            String id = supplyDemandBeanList.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", id);
            UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
            finish();
        });
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initBundle() {

    }

    /**
     * The ids in this annotation bind the views, while the switch below matches R.id constants. A
     * view must appear in both places for its tap to be handled.
     */
    @OnClick({2131231296, 2131231559, 2131231280, 2131231332, 2131231331, 2131231322, 2131231328, 2131231371,
            2131231372})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_ll_detail_share://详情---分享
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share();
                break;

            case R.id.id_ll_collection://详情---收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The checks run in order: double tap, then login, then entity. A guest sees the
                // login prompt even before the details have loaded.
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再收藏信息。")) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // The current flag chooses the action. An item already favourited goes through a
                // confirmation dialog, and one that is not is added right away.
                if (entity.isCollect()) {
                    cancelCollection();
                } else {
                    collection(false);
                }
                break;

            case R.id.id_ll_detail_shopping://详情---购买点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // The whole detail object is passed as a Serializable, so the buying screen works
                // from this snapshot rather than fetching it again.
                Bundle bundle = new Bundle();
                bundle.putSerializable("supplyDetailsBean", entity);
                UiManager.startActivity(mActivity, ShoppingActivity.class, bundle);
                break;

            case R.id.id_ll_customer_service://详情---客服点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, CustomerServiceActivity.class);
                startActivity(intent);
                break;

            case R.id.id_tv_phone: //详情---点击拨打电话
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dials the phone number held in entity. After getShelterContact succeeds, that
                // number is the one the server revealed.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;

            case R.id.id_ll_supply_demand_edit://供求详情---编辑点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                supplyDemandEdit();
                break;

            case R.id.id_ll_supply_demand_close://供求详情---关闭点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The remove request is sent only from the confirm button. The other button just
                // closes the dialog.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(owner -> {
                    owner.dismiss();
                    supplyDemandClose();
                });
                generalDialog.setOnCureButtonClickListener(owner -> {
                    owner.dismiss();

                });
                generalDialog.show();

                break;

            case R.id.id_iv_shelter_contact://查看联系电话点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Revealing the phone number requires a login, and it is skipped when the details
                // have not loaded yet.
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                    return;
                }

                if (entity != null) {
                    getShelterContact();
                }
                break;

            case R.id.id_iv_material_pic:
                if (entity == null) {
                    return;
                }
                // Opens the preview with a one-item list that starts at index 0, so it shows only
                // the material picture.
                ArrayList<String> materialPics = new ArrayList<>();
                materialPics.add(entity.getMaterialPic());
                Bundle previewBundle = new Bundle();
                previewBundle.putInt("imagePosition", 0);
                previewBundle.putStringArrayList("imageList", materialPics);
                UiManager.startActivity(mActivity, ImagePreActivity.class, previewBundle);
                break;

        }
    }

    /**
     * Asks before removing a favourite. Confirming sends the cancel request, which is
     * asynchronous, and closes the dialog without waiting for the response.
     */
    private void cancelCollection() {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("您已收藏，是否取消！");
        dialog.setYesTxt("取消收藏");
        dialog.setCureTxt("关闭");
        dialog.setOnSureButtonClickListener((owner) -> {
            collection(true);
            owner.dismiss();
        });
        dialog.setOnCureButtonClickListener(owner -> {
            owner.dismiss();
        });
        dialog.show();
    }

    /**
     * cancel true sends the cancel request and cancel false sends the add request. Both use the
     * supplyId from the intent.
     */
    private void collection(boolean cancel) {
        String url = "";
        if (cancel) {
            url = InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        } else {

            url = InterfaceUrl.getInterfaceUrl("/supply/collect/add");
        }
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        PostFormBuilder post = OkHttpUtils.post();
        // The Authorization header is added only when a token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        post.url(url)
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
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // On success the local flag is toggled rather than read back from the
                        // server, and the icon is redrawn to match. Errors and other codes leave
                        // both the flag and the icon unchanged.
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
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
     * Sends the listing id and the current user's id. On "000" the response's data is used as the
     * phone number: it is shown, stored in entity for later dialing, and the contact row replaces
     * the image that covered it. Any other code passes entity and the response to
     * SetViewPermissionDialogUtils to show its dialog.
     */
    private void getShelterContact() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("supplyId", entity.getId());
        stringStringMap.put("userId", "" + JGApplication.getUserTypeBean().getData().getUserId());
        GetBuilder get = OkHttpUtils.get();
        get.url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(stringStringMap)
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
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity, bean);
                        }
                    }
                });
    }

    /**
     * Sends this single listing's id under the "ids" parameter. On success it shows the server
     * message, finishes this screen and posts SupplyDemandRefreshBus so that subscribers reload.
     */
    private void supplyDemandClose() {
        Map<String, String> params = new HashMap<>();
        params.put("ids", entity.getId() + "");
        PostFormBuilder post = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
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
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }
                    }
                });
    }

    /**
     * Passes the current detail object to the modification screen as a Serializable, the same way
     * the buying screen receives it.
     */
    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyDetailsBean", entity);
        UiManager.startActivity(mActivity, SupplyModificationActivity.class, bundle);
    }

    /**
     * Handles only the title bar. Back finishes the screen, and report opens SupplyReportActivity
     * with entity's id once the details have loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyId", entity.getId());
                UiManager.startActivity(mActivity, SupplyReportActivity.class, bundle);
                break;

        }
    }

    /**
     * Any SupplyDemandRefreshBus, such as the one supplyDemandClose posts, runs loadData again on
     * the main thread. This refreshes the fields and banner in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }


}
