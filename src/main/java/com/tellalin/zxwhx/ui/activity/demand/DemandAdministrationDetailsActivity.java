/*
 * Shows one purchase listing, identified by the "supplyId" intent extra, and lets the viewer act
 * on it. On every onResume and every SupplyDemandRefreshBus event, loadData fetches the detail. It
 * stores the result in entity and status, fills the text views and the title-bar toggle icon, and
 * rebuilds the banner from the video URL plus the picture list. The click handlers then read the
 * shared entity: collecting or uncollecting flips its collect flag after a successful post,
 * enabling or disabling reloads the detail, removing finishes the screen and posts a refresh
 * event, and a contact lookup saves the fetched phone on it. All requests are asynchronous, so
 * entity stays null until the first successful detail response.
 */
package com.tellalin.zxwhx.ui.activity.demand;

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
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：采购-详情
 **/
public class DemandAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_iv_collection)
    ImageView mIvCollection;
    /**
     * Shopping row that initView always hides on this screen.
     */
    @BindView(R.id.id_ll_detail_shopping)
    LinearLayout mLlDetailShopping;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    /**
     * Shows the phone number, or a prompt when the detail has none; clicking it dials the number
     * or fetches it.
     */
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_views)
    TextView mTvViews;
    @BindView(R.id.id_tv_details)
    TextView mTvDetails;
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
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    /**
     * Edit and close row, shown only when the listing belongs to the logged-in user.
     */
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlDetailBottomSupplyDemand;

    /**
     * Built in initTitle; loadData's response handler and setSupplyDemandDetails both change its
     * icon and title, so initTitle must run before the first response arrives.
     */
    private TitleBuilderView titleBuilder;
    /**
     * Read from the intent in initView and sent as "supplyId" to the detail and collect endpoints,
     * and as "ids" to the enable and disable endpoints.
     */
    String supplyId = "";
    /**
     * Banner sources in display order, with the video URL first when there is one; openPreview
     * indexes this array by the tapped position.
     */
    private String[] bannerUrls;
    /**
     * Detail from the latest successful load; null until then and replaced on every reload, so
     * handlers that need it check for null first.
     */
    private SupplyDemandDetailsBean.DataBean entity;

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_details_administration;
    }

    @Override
    protected void initView() {
        // The shopping row has no use on this management view, so it is hidden before any data
        // arrives.
        mLlDetailShopping.setVisibility(View.GONE);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        supplyId = intent.getStringExtra("supplyId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, for example after the edit
        // screen opened by supplyDemandEdit closes, so the fields show current server data.
        loadData();
    }

    /**
     * Fetches the listing by supplyId and, on a success code, updates entity, status, the title
     * icon, the text fields and the banner, in that order.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);

        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        // The Authorization header is added only when a token exists, so the detail can still be
        // requested without being logged in.
        if (StringUtils.isNotEmpty(access_token)){
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                SupplyDemandDetailsBean bean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                // Only the "000" code updates the screen; other codes and network errors are just
                // logged and leave the previous content in place.
                if ("000".equals(bean.getCode())) {
                    entity = bean.getData();
                    // Cached so that showDialog can later choose between disabling and enabling
                    // without another request.
                    status = entity.getStatus();
                    if (status == 1){
                        titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                    }else {
                        titleBuilder.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                    }
                    // Text fields are filled before the banner is built, so a banner failure
                    // cannot leave them empty.
                    setSupplyDemandDetails();

                    String images = entity.getPic();
                    String videoUrl = entity.getVideoUrl();
                    if(StringUtils.isNotEmpty(videoUrl)) {
                        // The video goes first in the comma list: video "v.mp4" with pictures
                        // "a.jpg,b.jpg" gives "v.mp4,a.jpg,b.jpg", so banner position 0 is the
                        // video.
                        images = videoUrl+","+images;
                        // Passes the video URL to the application-wide proxy obtained for this
                        // activity.
                        JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                    }
                    // Hidden first; only setBannerAdapter shows it again, so an empty image string
                    // leaves the banner hidden after a reload.
                    mBannerViewSupplyDemand.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(images)) {
                        // Splitting "v.mp4,a.jpg,b.jpg" gives three entries; String.split drops
                        // trailing empty entries, so a trailing comma adds no blank slide.
                        bannerUrls = images.split(",");
                        setBannerAdapter();
                    }
                }
            }
        });
    }

    /**
     * Banner适配器
     */
    private void setBannerAdapter() {
        // Any exception during banner setup is only printed, so a bad banner cannot crash the
        // detail screen.
        try {
            if (bannerUrls.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                mBannerViewSupplyDemand.setScrollDuration(3000, 1000);
                mBannerViewSupplyDemand.setAdapter(bannerAdapter);
                // Each tap hands the slide index to openPreview, which uses it to index
                // bannerUrls.
                mBannerViewSupplyDemand.setOnItemClickListener((view, position) -> openPreview(position));
                mBannerViewSupplyDemand.start();
                // Shown only after the adapter is set and scrolling has started.
                mBannerViewSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupplyDemand.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * bannerView监听
     *
     * @param position
     */
    private void openPreview(int position) {
        // Copies bannerUrls into an ArrayList because the Bundle takes list values only in that
        // type; tapping slide 2 of 3 sends imagePosition 2 with all three URLs.
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> listData = new ArrayList<>();
        for (int i = 0; i < bannerUrls.length; i++) {
            listData.add(bannerUrls[i]);
        }
        bundle.putStringArrayList("imageList", listData);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }


    /**
     * Copies the fields of entity into the views; it needs a loaded entity, which is why loadData
     * calls it only after a success code.
     */
    private void setSupplyDemandDetails() {
        mTvCategory.setText(entity.getCategoryDesc());
        titleBuilder.setMiddleTitleText("采购详情");
        // The title gets the purchase prefix in brackets, the same prefix share adds to the share
        // title.
        mTvDetailsTitle.setText("【采购】" + entity.getTitle());
        mTvAddress.setText(entity.getDistrict());
        mTvPurpose.setText(entity.getPurpose());
        mTvSpecifications.setText(entity.getSpecs());
        mTvColorLustre.setText(entity.getColour());
        // With no phone in the detail, a prompt is shown instead; tapping it runs
        // getShelterContact, which replaces the prompt once the server returns a number.
        if (StringUtils.isNotEmpty(entity.getUserPhone())){
            mTvContactInformation.setText(entity.getUserPhone());
        } else {
            mTvContactInformation.setText("点击查看联系方式");
        }
        if(StringUtils.isNotEmpty(entity.getCount())){
            // The count gets the per-month unit appended; when it is empty the view keeps whatever
            // text it already had.
            mTvTotalPrice.setText(entity.getCount() + "吨/月");
        }

        // The update time is formatted as year-month-day.
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        mTvContacts.setText(entity.getUserName());
        // Appending "" turns the click count into text, so setText is not called with a number.
        mTvViews.setText(entity.getShowClickCount() + "");
        mTvDetails.setText(entity.getRemark());

        // The owner check compares the listing's user id with the userId saved in SPUtils, which
        // defaults to "" when none is saved.
        if (entity.getUserId().equals(SPUtils.get(mActivity, "userId", ""))) {
            mLlDetailBottomSupplyDemand.setVisibility(View.VISIBLE);
        } else {
            mLlDetailBottomSupplyDemand.setVisibility(View.GONE);
        }
       // The collect icon reflects the server flag on every reload; collection keeps it in step
       // after local toggles.
       if (entity.isCollect()){
           ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
       }else{
           ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
       }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {
        // Starts with the start-up icon on the second right image until the first load picks the
        // real one; taps on it and on the back arrow go to onClick.
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("采购详情")
                .setRightImageRes2(R.mipmap.icon_start_up)
                .setRightImage2Listener(DemandAdministrationDetailsActivity.this)
                .setLeftTextOrImageListener(this);

    }

    /**
     * 分享
     */
    private void share(){
        // Does nothing before the detail has loaded, because every shared value comes from entity.
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());
        bundle.putString("shareType", "1");
        // Stores the detail id and module type "6" in static WXCallBack fields before
        // ShareActivity opens, so they must be set before the activity starts.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class,bundle);
    }

    @Override
    protected void initData() {

    }

    /**
     * Every case first checks NoDoubleClickUtils.isDoubleClick and returns early on a repeated
     * tap, so one tap cannot send two requests or open two dialogs.
     */
    @OnClick({R.id.id_ll_collection, R.id.id_ll_customer_service, R.id.id_ll_detail_share, R.id.id_ll_supply_demand_edit, R.id.id_ll_supply_demand_close, R.id.id_tv_contact_information})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_ll_supply_demand_edit:
                /**
                 * 修改
                 */
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Passes the current entity to the modification screen; onResume reloads the
                // detail when the user comes back.
                supplyDemandEdit();
                break;
            case R.id.id_ll_supply_demand_close:
                /**
                 * 关闭
                 */
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The sure button dismisses the dialog and then calls supplyDemandClose; the other
                // button only dismisses it.
                GeneralDialog gd = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                gd.setContentTxt("是否删除此条采购信息");
                gd.setYesTxt("马上删除");
                gd.setCureTxt("稍后再去");
                gd.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });
                gd.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                gd.show();
                break;
            case R.id.id_ll_collection:
                /**
                 * 收藏、取消收藏
                 */
                // Ignored until the detail has loaded.
                if (NoDoubleClickUtils.isDoubleClick() || entity == null) {
                    return;
                }
                // A collected listing first asks for confirmation through cancelCollection; an
                // uncollected one is added straight away with collection(false).
                if (entity.isCollect()){
                    cancelCollection();
                }else{
                    collection(false);
                }
                break;
            case R.id.id_ll_customer_service:
                /**
                 * 在线客服
                 */
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, CustomerServiceActivity.class));
                break;
            case R.id.id_ll_detail_share:
                /**
                 * 分享
                 */
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share();
                break;
            case R.id.id_tv_contact_information:
                /**
                 * 联系方式
                 */
                // Ignored until the detail has loaded.
                if (NoDoubleClickUtils.isDoubleClick() || entity == null) {
                    return;
                }
                // A known phone number is dialled directly; otherwise it is requested from the
                // server, which may show a permission dialog instead.
                if (StringUtils.isNotEmpty(entity.getUserPhone())) {
                    CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                } else{
                    getShelterContact();
                }
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        //取消收藏
        GeneralDialog gd = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        // Only the sure button sends the cancel request; closing the dialog leaves the collect
        // state unchanged.
        gd.setContentTxt("您已收藏，是否取消！");
        gd.setYesTxt("取消收藏");
        gd.setCureTxt("关闭");
        gd.setOnSureButtonClickListener(dialog ->{
            collection(true);
            dialog.dismiss();
        });
        gd.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        gd.show();
    }

    /**
     * 收藏
     *
     * @param cancel 是否是取消收藏，true取消收藏，false收藏
     */
    private void collection(boolean cancel) {
        // Picks the cancel or add endpoint; both take the same supplyId form field and header
        // rule.
        String interfaceUrl = "";
        if (cancel) {
            interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        } else {
            interfaceUrl = InterfaceUrl.getInterfaceUrl("/supply/collect/add");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(interfaceUrl);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.params(params)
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
                            // On success the local flag is flipped instead of reloading the
                            // detail, and the icon is redrawn to match, so repeated toggles stay
                            // in step with the server.
                            entity.setCollect(!entity.isCollect());
                            if (entity.isCollect()){
                                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);
                            }else{
                                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);
                            }
                        }
                    }
                });
    }


    /**
     * 修改采购
     */
    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplyDetailsBean", entity);
        UiManager.startActivity(mActivity, DemandModificationActivity.class, bundle);
    }


    private void supplyDemandClose() {
        HashMap<String, String> params = new HashMap<>();
        // The listing is removed by its detail id, sent as the "ids" form value.
        params.put("ids", entity.getId() + "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/remove"));
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.params(params)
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
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // After success the screen closes and a SupplyDemandRefreshBus event
                            // is posted so that other subscribers can reload.
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }
                    }
                });

    }

    private void getShelterContact() {
        // The map is raw because entity.getId() is put in as is, next to the stored userId string.
        HashMap params = new HashMap<>();
        params.put("supplyId", entity.getId());
        params.put("userId", SPUtils.get( JGApplication.context,"userId", ""));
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
                        LogUtils.i("采购-详情获取手机号"+response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(bean.getCode())) {
                            // The fetched number is saved on entity, so the next tap on the
                            // contact view dials it without another request.
                            mTvContactInformation.setText(bean.getData());
                            entity.setUserPhone(bean.getData());
                        }else{
                            // Any non-success code is handed to SetViewPermissionDialogUtils along
                            // with the listing and the full response.
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity, bean);
                        }
                    }
                });
    }


    /**
     * Set only by loadData: a value of 1 leads showDialog to the disable path, and any other value
     * to the enable path.
     */
    private int status;

    /**
     * Handles the title bar clicks registered in initTitle: the back arrow closes the screen and
     * the second right image opens the enable or disable dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.title_right_imageview2:
                showDialog();
                break;
        }
    }

    /**
     * 封装弹窗
     */
    private void showDialog(){
        GeneralDialog gd = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        gd.setTitleTxt("警告");
        LogUtils.i("status="+status);
        if (status == 1){
            gd.setContentTxt("您将要屏蔽该条采购，是否继续");
            gd.setYesTxt("屏蔽");
        }else {
            gd.setContentTxt("您将要启动该条采购，是否继续");
            gd.setYesTxt("启动");
        }
        gd.setCureTxt("取消");
        gd.setOnSureButtonClickListener(dialog ->{
            dialog.dismiss();
            LogUtils.i("status="+status);
            // Reads status when the button is pressed, so a reload that finishes while the dialog
            // is open decides which request is sent.
            if (status == 1){
                shield();
            }else {
                startUp();
            }
        });
        gd.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        gd.show();
    }

    /**
     * 启动
     */
    private void startUp() {
        // Enables the listing through /supply/enable, sending supplyId as "ids"; on success
        // loadData refreshes status, so the title icon and the next dialog switch to the disable
        // path.
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/enable"))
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
                        if ("000".equals(bean.getCode())){
                            loadData();
                        }
                    }
                });
    }

    /**
     * Mirror of startUp using /supply/disable; on success the reload sets the new status and icon.
     */
    private void shield() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/supply/disable"))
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
                        if ("000".equals(bean.getCode())){
                            loadData();
                        }
                    }
                });
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this activity into the base class's EventBus handling, which onEvent
        // relies on.
        return true;
    }

    /**
     * Reloads the detail on the main thread whenever a SupplyDemandRefreshBus event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
