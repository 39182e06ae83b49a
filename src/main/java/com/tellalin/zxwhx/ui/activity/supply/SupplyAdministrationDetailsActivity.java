/*
 * Each time the screen resumes, it fetches /supply/getDetail for the supplyId from its intent.
 * From the reply it fills entity, status, the title-bar switch picture, the banner and the text
 * views. Content clicks do nothing until entity is set; after that they read it to dial, preview,
 * buy, share, edit or delete. Deleting and switching go through post: a delete closes the screen
 * and posts a list refresh event, while a switch reloads so that status and the picture follow the
 * server. Revealing a hidden phone number calls /supply/getUserPhone and updates entity and the
 * contact views in place.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.utlis.SetViewPermissionDialogUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.wxapi.WXCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Administrators' view of one supply item ("supplyId"): the details, the switch between enabled
 * and disabled (title bar, after a warning), and the owner's edit and delete, contact, share and
 * customer service of the details screen. It reloads whenever it shows.
 */
public class SupplyAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    BannerView mBannerViewSupply;
    TextView mTvDetailsTitle;
    TextView mTvTotalPrice;
    TextView mTvVarieties;
    TextView mTvSpecs;
    TextView mTvColour;
    TextView mTvCount;
    TextView mTvDistributionMode;
    TextView mTvOrderNumber;
    TextView mTvAddress;
    TextView mTvFactory;
    TextView mTvDetailContent;
    LinearLayout mLlSupplyDemandEditButton;
    ImageView mIvMaterialPic;
    ImageView mIvShelterContact;
    LinearLayout mLlContact;
    TextView mTvContactInformation;
    TextView mTvContacts;
    TextView mTvCorporateName;

    private TitleBuilderView titleBuilder;
    /**
     * Read once in initView from the intent extra set by the list row. Every request on this
     * screen uses it except the phone lookup, which uses entity's id.
     */
    private String supplyId;
    /**
     * Shared by setBannerAdapter and the banner's click handler, so a tap previews the same list
     * the banner shows, video entry included.
     */
    private String[] bannerUrls;
    /**
     * Null until the first successful load. It is replaced on each reload, and its phone field is
     * updated by the contact lookup.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * 1 enabled, 0 disabled; the title bar shows the matching picture.
     */
    private int status;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_details_administration;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("商城详情")
                .setRightImageRes2(R.mipmap.icon_start_up)
                .setRightImage2Listener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initView() {
        supplyId = getIntent().getStringExtra("supplyId");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in initData, makes edits saved on SupplyModificationActivity show
        // after returning.
        loadData();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        // The token header is optional, so the details also load for a visitor with no token.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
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
                        SupplyDemandDetailsBean bean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        // Any other code leaves the screen and entity as they were.
                        if ("000".equals(bean.getCode())) {
                            entity = bean.getData();
                            status = entity.getStatus();
                            // The picture follows the loaded status: 1 shows icon_start_up, and
                            // any other value shows icon_shield.
                            titleBuilder.getRight_imageview2().setImageResource(status == 1 ? R.mipmap.icon_start_up : R.mipmap.icon_shield);
                            String picUrl = entity.getPic();
                            if (StringUtils.isNotEmpty(entity.getVideoUrl())) {
                                // The video goes first in the banner list: pic "a,b" with a video
                                // v gives "v,a,b", and with no pictures just "v".
                                picUrl = StringUtils.isNotEmpty(picUrl) ? entity.getVideoUrl() + "," + picUrl : entity.getVideoUrl();
                                JGApplication.getProxy(mActivity).getProxyUrl(entity.getVideoUrl());
                            }
                            // Hidden before each fill so that an item with neither pictures nor
                            // video shows no stale banner; setBannerAdapter makes it visible
                            // again.
                            mBannerViewSupply.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(picUrl)) {
                                // Splitting on commas gives one banner page per URL.
                                bannerUrls = picUrl.split(",");
                                setBannerAdapter();
                            }
                            setSupplyDemandDetails();
                        }
                    }
                });
    }

    private void setBannerAdapter() {
        mBannerViewSupply.setScrollDuration(3000, 1000);
        mBannerViewSupply.setAdapter(new ManufacturerBannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls));
        // position indexes bannerUrls directly, so the preview opens on the tapped page.
        mBannerViewSupply.setOnItemClickListener((view, position) -> openPreview(position, bannerUrls));
        mBannerViewSupply.start();
        mBannerViewSupply.setVisibility(View.VISIBLE);
    }

    /**
     * Copies items into the string list the preview screen expects; every element must be a String
     * or the cast throws.
     */
    private void openPreview(int position, Object[] items) {
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        for (Object item : items) {
            list.add((String) item);
        }
        bundle.putStringArrayList("imageList", list);
        UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
    }

    private void setSupplyDemandDetails() {
        mTvDetailsTitle.setText("\u3000\u3000\u3000" + entity.getTitle());
        // An empty total price shows 电议 instead of a per-ton figure.
        mTvTotalPrice.setText(StringUtils.isNotEmpty(entity.getTotalPrice()) ? entity.getTotalPrice() + "元/吨" : "电议");
        mTvVarieties.setText(entity.getCategoryDesc());
        mTvSpecs.setText(entity.getSpecs());
        mTvColour.setText(entity.getColour());
        // An empty count leaves the count view untouched rather than showing a bare 吨.
        if (StringUtils.isNotEmpty(entity.getCount())) {
            mTvCount.setText(entity.getCount() + "吨");
        }
        mTvOrderNumber.setText(entity.getShowClickCount());
        mTvDistributionMode.setText(entity.getDistributionMode());
        mTvAddress.setText("地址：" + entity.getDistrict());
        mTvFactory.setText(entity.getFactory());
        mTvDetailContent.setText(entity.getRemark());
        // Edit and delete appear only when the item's userId equals the userId saved in SPUtils;
        // the item's userId must be present for this call.
        mLlSupplyDemandEditButton.setVisibility(entity.getUserId().equals(SPUtils.get(mActivity, "userId", "")) ? View.VISIBLE : View.GONE);
        // The material picture is shown and loaded only when a URL exists, and hidden otherwise so
        // that a reload clears an old one.
        if (StringUtils.isNotEmpty(entity.getMaterialPic())) {
            mIvMaterialPic.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadImage(mActivity, entity.getMaterialPic(), mIvMaterialPic);
        } else {
            mIvMaterialPic.setVisibility(View.GONE);
        }
        mTvContacts.setText("联系人：" + entity.getUserName());
        // The phone shown here is whatever getDetail returned; getShelterContact replaces it once
        // its lookup succeeds.
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
    }

    public void onViewClicked(View view) {
        // Clicks that come before the first successful load, or that repeat too fast, are ignored,
        // so every branch below may use entity.
        if (entity == null || NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_iv_material_pic:
                // A lone material picture is previewed as a one-item list at index 0.
                openPreview(0, new Object[]{entity.getMaterialPic()});
                break;
            case R.id.id_iv_shelter_contact:
                getShelterContact();
                break;
            case R.id.id_tv_phone:
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            case R.id.id_ll_detail_shopping:
                Bundle shopping = new Bundle();
                // ShoppingActivity reads the entity back under this same key.
                shopping.putSerializable("supplyDetailsBean", entity);
                UiManager.startActivity(mActivity, ShoppingActivity.class, shopping);
                break;
            case R.id.id_ll_detail_share:
                Bundle share = new Bundle();
                share.putString("shareDesc", entity.getShareContent());
                share.putString("shareUrl", entity.getShareUrl());
                share.putString("shareTitle", entity.getShareTitle());
                share.putString("shareType", "1");
                // These are stored on WXCallBack's static fields before ShareActivity opens;
                // nothing on this screen reads them back.
                WXCallBack.detailsId = entity.getId();
                WXCallBack.moduleType = "6";
                UiManager.startActivity(mActivity, ShareActivity.class, share);
                break;
            case R.id.id_ll_customer_service:
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            case R.id.id_ll_supply_demand_edit:
                Bundle edit = new Bundle();
                // The edit screen gets the whole entity; the onResume reload then picks up the
                // saved changes.
                edit.putSerializable("supplyDetailsBean", entity);
                UiManager.startActivity(mActivity, SupplyModificationActivity.class, edit);
                break;
            case R.id.id_ll_supply_demand_close:
                GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                dialog.setContentTxt("是否删除此条供求信息");
                dialog.setYesTxt("马上删除");
                dialog.setCureTxt("稍后再去");
                // Confirming dismisses the dialog and removes the item; cancelling only dismisses
                // it.
                dialog.setOnSureButtonClickListener(owner -> {
                    owner.dismiss();
                    post("/supply/remove", true);
                });
                dialog.setOnCureButtonClickListener(owner -> owner.dismiss());
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void getShelterContact() {
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        // The userId comes from SPUtils here, the same stored id that decides whether the edit
        // buttons show.
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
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
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            // The number is cached in entity so the dial button and the buy screen
                            // see it, and the contact row replaces the cover image.
                            entity.setUserPhone(bean.getData());
                            mTvContactInformation.setText("联系电话：" + bean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity, bean);
                        }
                    }
                });
    }

    /**
     * Removes (closing the screen) or enables/disables this item.
     */
    private void post(String path, boolean remove) {
        HashMap<String, String> params = new HashMap<>();
        // The item goes in the ids field as a single id.
        params.put("ids", supplyId);
        PostFormBuilder post = OkHttpUtils.post();
        // As with loading, the token header is added only when a token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl(path))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        // The server's message is shown for every reply, success or not, before
                        // the code is checked.
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        if (!"000".equals(bean.getCode())) {
                            return;
                        }
                        if (remove) {
                            // Finishing and then posting SupplyDemandRefreshBus lets a subscribed
                            // list, such as SupplyAdministrationListActivity, reload without the
                            // deleted row.
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        } else {
                            // A switch reloads the details so that status, the title picture and
                            // the next dialog's wording follow the server.
                            loadData();
                        }
                    }
                });
    }

    /**
     * Asks before switching an enabled item off or a disabled one on.
     */
    private void showDialog() {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("警告");
        dialog.setContentTxt(status == 1 ? "您将要屏蔽该条商城信息，是否继续" : "您将要启动该条商城信息，是否继续");
        dialog.setYesTxt(status == 1 ? "屏蔽" : "启动");
        dialog.setCureTxt("取消");
        dialog.setOnSureButtonClickListener(owner -> {
            owner.dismiss();
            // status 1 posts to /supply/disable and any other value to /supply/enable, with remove
            // false so the screen reloads instead of closing.
            post(status == 1 ? "/supply/disable" : "/supply/enable", false);
        });
        dialog.setOnCureButtonClickListener(owner -> owner.dismiss());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_imageview2:
                // The switch waits for the first load, since status is only meaningful once entity
                // is set.
                if (entity != null) {
                    showDialog();
                }
                break;
            default:
                break;
        }
    }
}
