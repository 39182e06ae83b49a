/*
 * Shows the details of one accessory or auxiliary-material listing whose id arrives as the
 * "supplyId" intent extra. loadData fetches the record and stores it in entity, and from it fills
 * the banner, the text fields, the owner-only edit bar, the favourite icon and, optionally, a
 * recommendation list. Click handlers then act on the same entity: revealing and dialling the
 * contact phone, sharing, reporting, favouriting, editing, and deleting with confirmation. Every
 * request is asynchronous, so handlers return early while entity is still null. A
 * SupplyDemandRefreshBus event reloads the whole page.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.tellalin.zxwhx.adapter.auxiliary.AuxiliaryRecyclerAdapter;
import com.tellalin.zxwhx.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryDetailsBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryRecommendBean;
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

//配件/辅料详情页面
public class AuxiliaryDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewAuxiliary;
    @BindView(R.id.id_tv_details_type)
    TextView mTvDetailsType;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.id_tv_price)
    TextView mTvPrice;
    @BindView(R.id.id_tv_details)
    TextView mTvDetails;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewAuxiliary;

    /**
     * 底部按钮
     */
    @BindView(R.id.id_ll_detail_shopping)
    LinearLayout mLlDetailShopping;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;        //点击联系方式显示
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;    //遮住手机号（联系方式）

    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;              //在联系方式打开手机号拨打
    @BindView(R.id.id_ll_supply_demand_edit_button)
    LinearLayout mLlSupplyDemandEditButton; //编辑与关闭按钮显示  界面最下方的布局
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation; //推荐信息
    @BindView(R.id.id_iv_collection)
    ImageView mIvCollection;

    /**
     * Id of the listing being shown, read from the intent in initView; collection() sends this
     * value, not entity.getId().
     */
    String supplyId = "";
    TitleBuilderView titleBuilder;

    /**
     * Media URLs in display order, with the video first when one exists; the banner adapter and
     * openPreview both index into this array, so banner positions match preview positions.
     */
    private String[] bannerUrls;
    /**
     * Data part of the last successful detail response; stays null until loadData succeeds, which
     * is why several click handlers check it first.
     */
    private AuxiliaryDetailsBean.DataBean entity;
    AuxiliaryRecyclerAdapter auxiliaryRecyclerAdapter;
    /**
     * Whole detail response, kept so supplyDemandEdit can pass it to the edit screen unchanged.
     */
    private AuxiliaryDetailsBean auxiliaryDetailsBean;
    /**
     * Backing list for the recommendation RecyclerView; it is refilled in place and read by the
     * item click listener.
     */
    List<AuxiliaryBean> auxiliaryBeanArrayList = new ArrayList<>();
    private int status;
    private PopupWindow popupWindow;
    private View viewMore;


    @Override
    protected void initView() {
        // A vertical list is used for the "guess you like" items, which getRecommendList fills
        // later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewAuxiliary.setLayoutManager(linearLayoutManager);
        mLlDetailShopping.setVisibility(View.GONE);   //不显示
        // The id must be read before loadData, because loadData sends it as the request parameter.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();


    }

    /**
     * /material/getDetail   //获取配件辅料详情
     * 参数 用户token 、配件辅料id
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        String access_token = JGApplication.getAccess_token();
        // Detail requests are GETs; the Authorization header is added only when a token exists, so
        // visitors who are not logged in can still view the page.
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/material/getDetail"));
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
                        auxiliaryDetailsBean = JSON.parseObject(response, AuxiliaryDetailsBean.class);
                        // Only response code "000" counts as success; on any other code or a
                        // network error the page keeps whatever it already showed, with nothing
                        // but a log entry.
                        if ("000".equals(auxiliaryDetailsBean.getCode())) {
                            entity = auxiliaryDetailsBean.getData();
                            String pic = entity.getPic();
                            String videoUrl = entity.getVideoUrl();
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // When a video exists it goes first, so banner item 0 and bannerUrls[0]
                                // are the video URL and the pictures follow. The preview screen
                                // gets the same order.
                                pic = videoUrl + "," + pic;//里面存的是图片和视频的url
                                // Asks the application's proxy for a cached URL of the video; the
                                // returned value is not used here, and the banner still receives
                                // the original URL.
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);//视频缓存
                            }
                            // The banner is hidden first and made visible again only inside
                            // setBannerAdapter, so a reload that returns no media leaves it
                            // hidden.
                            mBannerViewAuxiliary.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(pic)) {
                                // Example: video "v.mp4" with pic "a.jpg,b.jpg" gives
                                // "v.mp4,a.jpg,b.jpg", which splits into 3 banner items. With an
                                // empty pic the string "v.mp4," splits to just ["v.mp4"], because
                                // split drops trailing empty strings.
                                bannerUrls = pic.split(",");//解析图片视频
                                setBannerAdapter();
                            }
                            // Each load masks the phone again, so after a refresh event the user
                            // has to reveal the contact a second time.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            // Runs only after entity has been assigned, because every field it
                            // fills is read from entity.
                            setAuxiliaryDetails();
                        }

                    }
                });
    }

    /**
     * Fills the text views from entity and decides which parts of the page are visible. It relies
     * on titleBuilder having been created in initTitle before the detail response arrives.
     */
    private void setAuxiliaryDetails() {
        //                                    适配详情里面的文字
        titleBuilder.setMiddleTitleText("配件辅料详情");

        // Supply type "14" shows the label "供应"; every other value, including null, shows "采购".
        if("14".equals(entity.getSupplyType())){
            mTvDetailsType.setText("供应");
        }else{
            mTvDetailsType.setText("采购");
        }
        mTvDetailsTitle.setText("　　　" + entity.getTitle());                    //标题
        mTvAddress.setText(entity.getDistrict());                               //地址
        mTvSpecifications.setText(entity.getSpecs());                                     //规格
        // An empty total price is shown as "电议" instead of a number followed by "元".
        if (StringUtils.isNotEmpty(entity.getTotalPrice())) {
            mTvPrice.setText(entity.getTotalPrice() + "元");                          //报价
        } else {
            mTvPrice.setText("电议");                          //报价
        }
        mTvDetails.setText(entity.getRemark());                                   //详情
        mTvTime.setText(DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));//发布时间
        mTvContacts.setText("联系人：" + entity.getUserName());                    //联系人
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());     //联系电话
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());        //公司名称
        // The edit and close bar is shown only when the logged-in user's stored id equals the
        // listing's owner id. When no token exists this block is skipped, so the bar keeps its
        // layout default visibility.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            String userId = SPUtils.get(mActivity, "userId", "");
            if (entity.getUserId().equals(userId)) {
                mLlSupplyDemandEditButton.setVisibility(View.VISIBLE);//编辑与关闭按钮可见
            } else {
                mLlSupplyDemandEditButton.setVisibility(View.GONE);//编辑与关闭按钮不可见
            }
        }

        if (entity.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);//已经被收藏
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);//未收藏
        }

        //选中猜您喜欢的时候会从手机里取一个标识，如果为true就显示，false就不显示
        boolean isChecked = SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        // Recommendations are requested only when the preference is on, and the section becomes
        // visible at once, before the request returns.
        if (isChecked) {
            getRecommendList();//显示几条猜您喜欢
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * 详情的猜您喜欢接口
     */
    private void getRecommendList() {

        Map<String, String> params = new HashMap<>();
        // Asks for items of the same category and supply type as the current listing; "number"
        // limits the request to 3 items.
        params.put("categoryId", entity.getCategory() + "");
        params.put("supplyType", entity.getSupplyType() + "");
        params.put("number", "3");
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/material/getRecommendList"));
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
                        LogUtils.i("猜您喜欢" + response);
                        AuxiliaryRecommendBean auxiliaryRecommendBean = JSON.parseObject(response, AuxiliaryRecommendBean.class);
                        if ("000".equals(auxiliaryRecommendBean.getCode())) {
                            List<AuxiliaryBean> dataBeanList = auxiliaryRecommendBean.getData();
                            // The adapter is normally created in initData, but it is built here
                            // too if it is still null, so the notify call below always has an
                            // adapter.
                            if (auxiliaryRecyclerAdapter == null) {
                                setAuxiliaryRecyclerAdapter();
                            }
                            // The list is cleared and refilled instead of replaced, so the click
                            // listener, which reads auxiliaryBeanArrayList by position, sees the
                            // current results.
                            auxiliaryBeanArrayList.clear();
                            auxiliaryBeanArrayList.addAll(dataBeanList);
                            auxiliaryRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 设置轮播图显示
     */
    private void setBannerAdapter() {
        try {

            // split can return an empty array, for example when pic is just ",", and in that case
            // the banner stays hidden.
            if (bannerUrls.length > 0) {


                ManufacturerBannerAdapter bannerAdapter = new ManufacturerBannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, bannerUrls);
                mBannerViewAuxiliary.setScrollDuration(3000, 1000);
                mBannerViewAuxiliary.setAdapter(bannerAdapter);
                // Tapping a banner item opens the full-screen preview at the same index.
                mBannerViewAuxiliary.setOnItemClickListener((parent, position) -> openPreview(position));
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
     * Copies bannerUrls into an ArrayList because the Bundle takes string lists only in that form.
     * "imagePosition" tells the preview which item to open first, and the video URL is included
     * when present.
     */
    private void openPreview(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);

        ArrayList<String> auxiliaryPicList = new ArrayList<>();
        for (int i = 0; i < bannerUrls.length; i++) {
            auxiliaryPicList.add(bannerUrls[i]);
        }

        bundle.putStringArrayList("imageList", auxiliaryPicList);//把轮播图的图片传过去
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_auxiliary_details;
    }

    @Override
    protected void initTitle() {
        titleBuilder = new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setRightText("举报")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles the buttons bound through ButterKnife. Each branch first drops rapid repeat taps
     * through NoDoubleClickUtils, then checks login or entity where the action needs them.
     */
    @OnClick({R.id.id_tv_phone, R.id.id_iv_shelter_contact, R.id.id_ll_detail_share,//轮播图下边的底部按钮
            R.id.id_ll_collection, R.id.id_ll_customer_service,
            R.id.id_ll_supply_demand_close, R.id.id_ll_supply_demand_edit})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_tv_phone://打开手机号
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dials whatever entity holds; after getShelterContact succeeds this is the number
                // returned by the server.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            case R.id.id_iv_shelter_contact://遮住手机号
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Revealing the phone requires login; againJudgeLogin returns false when the user
                // is not logged in, and the tap then ends here.
                boolean checkLogin = CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再获取信息。");

                if (!checkLogin) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_ll_detail_share://分享
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                share();
                break;
            case R.id.id_ll_collection://收藏
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                boolean checkLogin1 = CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再收藏信息。");

                if (!checkLogin1) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                // The current favourite flag picks the action: a favourited listing goes through a
                // confirmation dialog before cancelling, while an unfavourited one is added at
                // once.
                if (entity.isCollect()) {
                    cancelCollection();     //说明已经收藏了  就取消收藏
                } else {

                    collection(false);
                }

                break;
            case R.id.id_ll_customer_service://在线客服
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, CustomerServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.id_ll_supply_demand_close://关闭
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Deletion needs confirmation; only the "马上删除" button calls supplyDemandClose, and
                // the other button just closes the dialog.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose(); //删除当前供求信息
                });
                generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                generalDialog.show();
                break;
            case R.id.id_ll_supply_demand_edit://编辑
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
     * Deletes this listing by sending its id as "ids". On success it shows the server message,
     * closes this screen, and posts SupplyDemandRefreshBus so that subscribers can reload their
     * data.
     */
    private void supplyDemandClose() {
        Map<String, String> params = new HashMap<>();
        params.put("ids", entity.getId() + "");//详情的id
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/material/remove"))
                .params(params).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean sendBackBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(sendBackBean.getCode())) {
                            ToastUtil.showShort(mActivity, sendBackBean.getMessage());
                            finish();
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }
                    }
                });
    }

    /**
     * 进入编辑
     */
    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        // Passes the full response bean, so the edit screen receives every field loaded here, not
        // just the id.
        bundle.putSerializable("auxiliaryDetailsBean", auxiliaryDetailsBean);
        UiManager.startActivity(mActivity, AuxiliaryModificationActivity.class, bundle);
    }

    /**
     * 遮住手机号   请求接口  返回手机号码参数
     */
    private void getShelterContact() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        params.put("userId", SPUtils.get(JGApplication.context, "userId", ""));
        LogUtils.i(params.toString());
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/material/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());//必须校验登录或注册，所以拼接token
        getBuilder.params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("配件辅料详情获取手机号" + response);
                        BaseBean sendBackBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(sendBackBean.getCode())) {
                            // On success the masked number is replaced with the returned one, and
                            // it is also written into entity so that tapping the phone line dials
                            // this number.
                            mTvContactInformation.setText("联系电话：" + sendBackBean.getData());     //联系电话
                            entity.setUserPhone(sendBackBean.getData());
                            mLlContact.setVisibility(View.VISIBLE);         //联系方式显示
                            mIvShelterContact.setVisibility(View.GONE);     //遮住手机号
                        } else {
                            // Any non-success code is handed, together with entity and the
                            // response, to SetViewPermissionDialogUtils to handle.
                            new SetViewPermissionDialogUtils(mActivity).setAuxiliaryDetailsContactInformation(entity, sendBackBean);
                        }
                    }
                });
    }

    /**
     * 返回与举报
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                // Reporting needs the listing id, so taps are ignored until the details have
                // loaded.
                if (NoDoubleClickUtils.isDoubleClick() || entity == null) {
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("supplyId",entity.getId());
                    UiManager.startActivity(mActivity, AuxiliaryReportActivity.class,bundle);
                }
                break;
            default:
                break;

        }
    }



    /**
     * Builds the share bundle from entity's share fields. Only supply types "14" and "15" get a
     * "shareTitle", with 【供应】 or 【采购】 in front; any other type is shared without a title.
     */
    private void share() {
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();

        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());

        if (entity.getSupplyType().equals("14") ) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());            //大标题
        } else if (entity.getSupplyType().equals("15") ) {
            bundle.putString("shareTitle", "【采购】" + entity.getShareTitle());            //大标题
        }

        bundle.putString("shareType", "1");

        // These static fields on WXCallBack are set before the share screen starts, so that code
        // reading them later finds this listing's id and module type.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "16";

        UiManager.startActivity(mActivity, ShareActivity.class, bundle);

    }


    /**
     * 取消收藏
     */
    private void cancelCollection() {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setContentTxt("您已收藏，是否取消！");
        generalDialog.setYesTxt("取消收藏");
        generalDialog.setCureTxt("关闭");
        generalDialog.setOnSureButtonClickListener(dialog -> {
                    collection(true);
                    dialog.dismiss();
                }
        );
        generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
        generalDialog.show();
    }

    /**
     * 收藏
     *
     * @param cancel 是否加收藏，true表示取消收藏
     */
    private void collection(boolean cancel) {

        String url;
        if (cancel) {
            url = InterfaceUrl.getInterfaceUrl("/material/collect/cancel");

        } else {
            url = InterfaceUrl.getInterfaceUrl("/material/collect/add");

        }
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(url)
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
                        BaseBean sendBackBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(sendBackBean.getCode())) {
                            ToastUtil.showShort(mActivity, sendBackBean.getMessage());
                            // The flag is flipped instead of set from the request type, so it
                            // stays correct only while each request matches the flag that chose it
                            // in onViewClicked.
                            entity.setCollect(!entity.isCollect());
                            if (entity.isCollect()) {
                                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_true, mIvCollection);//已经被收藏
                            } else {
                                ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_empty_collect_false, mIvCollection);//未收藏
                            }
                        }
                    }
                });


    }

    @Override
    protected void initData() {
        // Creates the recommendation adapter early, so getRecommendList usually finds it ready.
        setAuxiliaryRecyclerAdapter();
    }

    /**
     * 推荐供求
     */
    private void setAuxiliaryRecyclerAdapter() {
        auxiliaryRecyclerAdapter = new AuxiliaryRecyclerAdapter(mActivity, auxiliaryBeanArrayList);
        mRecyclerViewAuxiliary.setAdapter(auxiliaryRecyclerAdapter);
        auxiliaryRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Reads the id from the list as it is at tap time, which getRecommendList keeps in
            // step with the adapter.
            String supplyId = auxiliaryBeanArrayList.get(position).getId();
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyId);
            finish();
            UiManager.startActivity(mActivity, AuxiliaryDetailsActivity.class, bundle);
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Any SupplyDemandRefreshBus post, including the one sent by supplyDemandClose, reloads the
     * details on the main thread, which also resets the phone masking and the recommendations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }
}
