/*
 * Builds the home screen. It sets up several lists and fires independent GET requests for an ad
 * banner, a quote list, a business-card list merged from two endpoints, futures data when the
 * system config allows it, and a tabbed list whose endpoint follows the selected tab. Callbacks
 * parse the JSON with fastjson and mostly act only on code "000". They refill a field list in
 * place or build a fresh adapter, toggle section visibility, and in most list callbacks close the
 * pull-to-refresh. Shared state includes supplyType, which ties the tabs to the "more" button, and
 * oldAndNew, the persisted choice of layout.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseApplication;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NetUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.MainActivity;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.auxiliary.HomeAuxiliaryRecyclerAdapter;
import com.tellalin.zxwhx.adapter.businesscard.HomeBusinessCardRecyclerAdapter;
import com.tellalin.zxwhx.adapter.businesscard.ManufacturerBannerAdapter;
import com.tellalin.zxwhx.adapter.demand.HomeDemandRecyclerAdapter;
import com.tellalin.zxwhx.adapter.economic.EconomicDataRecyclerAdapter;
import com.tellalin.zxwhx.adapter.equipment.HomeEquipmentRecyclerAdapter;
import com.tellalin.zxwhx.adapter.offer.HomeOfferRecyclerAdapter;
import com.tellalin.zxwhx.adapter.supply.HomeSupplyRecyclerAdapter;
import com.tellalin.zxwhx.bus.MinaSwitchFragmentBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementBean;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementListBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryRecommendBean;
import com.tellalin.zxwhx.entity.businesscard.BusinessCardBean;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.entity.businesscard.PowerfulEnterpriseListBean;
import com.tellalin.zxwhx.entity.economic.EconomicDataBean;
import com.tellalin.zxwhx.entity.economic.EconomicDataBeanList;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentRecommendBean;
import com.tellalin.zxwhx.entity.offer.LikeOfferBean;
import com.tellalin.zxwhx.entity.offer.OfferBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryDetailsActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufactorListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.PowerfulEnterpriseActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentListActivity;
import com.tellalin.zxwhx.ui.activity.information.InformationListActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyListActivity;
import com.tellalin.zxwhx.utlis.AdClickUitls;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.DateUtils;
import com.tellalin.zxwhx.utlis.NoticeUtil;
import com.tellalin.zxwhx.utlis.SetViewPermissionDialogUtils;
import com.tellalin.zxwhx.utlis.SharedPreferencesHelper;
import com.tellalin.zxwhx.video.activity.VideoInformationActivity;
import com.tellalin.zxwhx.view.ArcMenu;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Icons shown while an arc-menu item is at rest, indexed by item position 0 to 5. initArcMenu
     * builds the items from this array but swaps to ITEM_DRAWABLES at the same index on
     * touch-down, so both arrays must keep the same length and order.
     */
    public static final int[] ITEM_DRAWABLESDARK = {R.mipmap.icon_home_old_demand_true,
            R.mipmap.icon_home_old_shopping_true, R.mipmap.icon_home_old_equipment_true,
            R.mipmap.icon_ome_old_circle_true, R.mipmap.icon_home_old_accessories_true,
            R.mipmap.icon_home_old_information_true};
    /**
     * Icons shown only while a finger is down on an arc-menu item; ACTION_UP restores the entry
     * from ITEM_DRAWABLESDARK at the same position.
     */
    public static final int[] ITEM_DRAWABLES = {R.mipmap.icon_home_old_demand_false,
            R.mipmap.icon_home_old_shopping_false, R.mipmap.icon_home_old_equipment_false,
            R.mipmap.icon_home_old_circle_false, R.mipmap.icon_home_old_accessories_false,
            R.mipmap.icon_home_old_information_false};
    @BindView(R.id.id_recycler_view_home_business_car)
    RecyclerView mRecyclerViewHomeBusinessCard;
    @BindView(R.id.id_smart_refresh_layout_home_page)
    SmartRefreshLayout mSmartRefreshLayoutHomePage;
    /**
     * Ticker for the layout under mRlOld; setNoticeList fills it together with its container
     * mLlExpressNews.
     */
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mTvExpressNews;
    @BindView(R.id.id_iv_hone_mine)
    ImageButton mIvHoneMine;
    @BindView(R.id.id_ll_business_card)
    LinearLayout mLlBusinessCard;
    @BindView(R.id.id_ll_video)
    LinearLayout mLlVideo;
    /**
     * Ticker for the layout under mRlNews; it is loaded at the same time as the other ticker,
     * whichever layout is visible.
     */
    @BindView(R.id.id_tv_news_express_news)
    AutoPollRecyclerView mTvNewsExpressNews;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlExpressNews;
    @BindView(R.id.id_ll_economic_data)
    LinearLayout mLlEconomicData;
    @BindView(R.id.id_ll_news_express_news)
    LinearLayout mLlNewsExpressNews;
    /**
     * Business-card section; setListBusinessCar shows it only when the merged card list is
     * non-empty, and either card request failing hides it.
     */
    @BindView(R.id.id_ll_home_business_car)
    LinearLayout mLlHomeBusinessCar;
    @BindView(R.id.id_ll_home_offer)
    LinearLayout mLlHomeOffer;
    /**
     * The tab callbacks make this VISIBLE when the returned list is empty and GONE otherwise, so
     * it tracks an empty tab rather than the list itself.
     */
    @BindView(R.id.id_ll_home_supply_demand)
    LinearLayout mLlHomeSupplyDemand;
    @BindView(R.id.id_recycler_view_offer)
    RecyclerView mRecyclerViewOffer;
    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;
    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupplyDemand;
    @BindView(R.id.arc_menu)
    ArcMenu mArcMenu;
    @BindView(R.id.id_recycler_view_economic_data)
    RecyclerView mRecyclerViewEconomicData;
    /**
     * mRlOld and mRlNews are the two alternative layouts; switchVersionView keeps exactly one of
     * them visible according to oldAndNew.
     */
    @BindView(R.id.id_rl_old)
    RelativeLayout mRlOld;
    @BindView(R.id.id_rl_news)
    RelativeLayout mRlNews;
    /**
     * Receives the formatted update time of the first futures item in getEconomicData.
     */
    @BindView(R.id.id_tv_time)
    TextView id_tv_time;

    /**
     * Created by setHomeBusinessCardRecyclerAdapter; setListBusinessCar builds it first if it is
     * still null, so card responses can arrive before initData's setup.
     */
    private HomeBusinessCardRecyclerAdapter homeBusinessCardRecyclerAdapter;
    private EconomicDataRecyclerAdapter economicDataRecyclerAdapter;

    @BindView(R.id.id_banner_view_home_page)
    BannerView mBannerViewHomePage;

    /**
     * Ads from the last successful /ad/getList response with a non-empty list. Banner clicks index
     * this list by banner position, so it must stay in the same order as imageList.
     */
    private List<AdvertisementBean> content;
    /**
     * Picture URLs taken from content in the same order, handed to the banner adapter.
     */
    ArrayList<String> imageList;//图片集合

    /**
     * Filled only by the /card/getRecommendList response and placed after the top list when
     * merged.
     */
    List<BusinessCardBean> businessCardBeansRecommend = new ArrayList<>();//推荐名片集合
    /**
     * Filled only by the /card/getTopManufactor response and placed first when merged.
     */
    List<BusinessCardBean> businessCardBeansTopManufactor = new ArrayList<>();//置顶名片集合

    /**
     * The list the card adapter renders. It is refilled in setListBusinessCar, and
     * getBusinessCardDetails reads it by the clicked adapter position.
     */
    private List<BusinessCardBean> businessCardBeanList = new ArrayList<>();

    private HomeOfferRecyclerAdapter offerRecyclerAdapter;
    /**
     * Rendered by offerRecyclerAdapter and updated with clear and addAll rather than reassignment.
     * getOfferDetails reads it by click position, both before and after the detail request.
     */
    private List<OfferBean> offerList = new ArrayList<>();

    /**
     * Futures rows for economicDataRecyclerAdapter. setEconomicDataRecyclerAdapter replaces it
     * with a new list before building the adapter, and getEconomicData refills it in place.
     */
    private List<EconomicDataBean> economicDataBeanList = new ArrayList<>();
    /**
     * True shows mRlNews and hides mRlOld, false does the reverse. It is re-read from
     * SharedPreferences in switchVersionView, and switchVersion saves its negation.
     */
    boolean oldAndNew;

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_home_page;
    }

    @Override
    protected void initBundle() {

    }

    /**
     * Gives each list a layout manager before any adapter is set. Economic data and cards use
     * two-column vertical grids; quotes and the tabbed list use single-column vertical lists.
     */
    @Override
    protected void initView() {

        //首页经济数据，两列竖向排列
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewEconomicData.setLayoutManager(manager);

        //首页名片展示，两列竖向排列
        GridLayoutManager businessCardManager = new GridLayoutManager(mActivity, 2);
        businessCardManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewHomeBusinessCard.setLayoutManager(businessCardManager);

        //首页展示报价
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewOffer.setLayoutManager(linearLayoutManager);

        //首页展示供应需求
        WrapContentLinearLayoutManager supplyDemandManager = new WrapContentLinearLayoutManager(mActivity);
        supplyDemandManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupplyDemand.setLayoutManager(supplyDemandManager);

        // initData checks the same futures flag again, both to decide whether to build the futures
        // adapter and to set this visibility once more.
        if (JGApplication.getConfigSystem().getData().getFuturesModule()) {//是否展示期货
            mLlEconomicData.setVisibility(View.VISIBLE);
        } else {
            mLlEconomicData.setVisibility(View.GONE);
        }
        // The video entry and the business-card entry never show together; the video module flag
        // picks one of them.
        if (JGApplication.getConfigSystem().getData().getVideoModule()) {//是否展示官网视频
            mLlVideo.setVisibility(View.VISIBLE);
            mLlBusinessCard.setVisibility(View.GONE);
        } else {
            mLlVideo.setVisibility(View.GONE);
            mLlBusinessCard.setVisibility(View.VISIBLE);
        }

        // Items start with the at-rest icons; touch handling swaps them per position.
        initArcMenu(mArcMenu, ITEM_DRAWABLESDARK);

        switchVersionView();
    }

    /**
     * 切换新老版本
     */
    private void switchVersionView() {
        // This shows the layout switchVersion saved last, the new one by default.
        oldAndNew = SharedPreferencesHelper.getOldAndNew();
        // Both layouts are set from the same flag, so exactly one of mRlNews and mRlOld is visible
        // after each call, including calls made through switchVersion.
        mRlNews.setVisibility(oldAndNew ? View.VISIBLE : View.GONE);
        mRlOld.setVisibility(oldAndNew ? View.GONE : View.VISIBLE);

        // homePageAdvertisement also sets this close button from the ad-block switch, so whichever
        // of the two runs later decides its visibility.
        mBannerViewHomePage.seClosetVisibility(View.VISIBLE);//首页广告关闭键显示
        // Closing needs confirmation. The dialog's cancel button only dismisses it, leaving the
        // banner and the saved state unchanged.
        mBannerViewHomePage.setOnCloseClickListener(view -> {//关闭广告
            //自定义对话框
            GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
            dialog.setContentTxt("是否关闭广告。");
            dialog.setYesTxt("确定");
            dialog.setCureTxt("取消");
            // Confirming records that the banner was closed and when. homePageAdvertisement later
            // compares that time with the configured number of days before requesting ads again.
            dialog.setOnSureButtonClickListener(dialog2 -> {
                dialog2.dismiss();
                // Writes under keyPosition and keyTime, the same keys homePageAdvertisement reads;
                // those fields are assigned in homePageAdvertisement.
                SharedPreferencesHelper.saveBannerView(keyPosition, true);
                SharedPreferencesHelper.saveBannerViewTime(keyTime, System.currentTimeMillis());
                mBannerViewHomePage.setVisibility(View.GONE);
            });
            dialog.setOnCureButtonClickListener(dialog1 -> dialog1.dismiss());
            dialog.show();
        });
    }

    /**
     * 初始化动画效果按钮
     */
    private void initArcMenu(ArcMenu mArcMenu, int[] resIds) {
        // One ImageView is made per resource id. The loop index is copied into the final local
        // position so each lambda keeps its own index rather than the loop variable.
        final int itemCount = resIds.length;
        for (int i = 0; i < itemCount; i++) {
            ImageView item = new ImageView(getActivity());
            item.setImageResource(resIds[i]);

            final int position = i;
            // For every position, touch-down shows the ITEM_DRAWABLES icon and touch-up restores
            // the at-rest icon, then acts. Returning true for every event consumes the gesture,
            // which is what lets the listener see ACTION_UP after ACTION_DOWN. Positions 2, 3 and
            // 4 act on touch-up without the double-click check that positions 0, 1 and 5 use.
            mArcMenu.addItem(item, (view, event) -> {
                switch (position) {
                    case 0://采购专区
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                item.setImageResource(ITEM_DRAWABLES[position]);
                                break;
                            case MotionEvent.ACTION_UP:
                                item.setImageResource(ITEM_DRAWABLESDARK[position]);
                                if (!NoDoubleClickUtils.isDoubleClick()) {
                                    startActivity(new Intent(getActivity(), DemandListActivity.class));
                                }
                                break;
                        }
                        break;
                    case 1://化纤商城
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                item.setImageResource(ITEM_DRAWABLES[position]);
                                break;
                            case MotionEvent.ACTION_UP:
                                item.setImageResource(ITEM_DRAWABLESDARK[position]);
                                if (!NoDoubleClickUtils.isDoubleClick()) {
                                    startActivity(new Intent(getActivity(), SupplyListActivity.class));
                                }
                                break;
                        }
                        break;
                    case 2://化纤设备
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                item.setImageResource(ITEM_DRAWABLES[position]);
                                break;
                            case MotionEvent.ACTION_UP:
                                item.setImageResource(ITEM_DRAWABLESDARK[position]);
                                startActivity(new Intent(getActivity(), EquipmentListActivity.class));
                                break;
                        }
                        break;
                    case 3://化纤圈
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                item.setImageResource(ITEM_DRAWABLES[position]);
                                break;
                            case MotionEvent.ACTION_UP:
                                item.setImageResource(ITEM_DRAWABLESDARK[position]);
                                // Rather than opening an activity, this posts a
                                // MinaSwitchFragmentBus carrying 5 on the default EventBus;
                                // subscribers decide what 5 selects.
                                EventBus.getDefault().post(new MinaSwitchFragmentBus(5));
                                break;
                        }
                        break;
                    case 4://配件辅料
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                item.setImageResource(ITEM_DRAWABLES[position]);
                                break;
                            case MotionEvent.ACTION_UP:
                                item.setImageResource(ITEM_DRAWABLESDARK[position]);
                                startActivity(new Intent(getActivity(), AuxiliaryListActivity.class));
                                break;
                        }
                        break;
                    case 5://化纤资讯
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                item.setImageResource(ITEM_DRAWABLES[position]);
                                break;
                            case MotionEvent.ACTION_UP:
                                item.setImageResource(ITEM_DRAWABLESDARK[position]);
                                if (!NoDoubleClickUtils.isDoubleClick()) {
                                    startActivity(new Intent(getActivity(), InformationListActivity.class));
                                }
                                break;
                        }
                        break;
                    default:
                        break;
                }
                return true;
            });
        }
    }

    @Override
    protected void initData() {
        // setTabLayoutView already sends the first tab's request, so the tabbed list loads here
        // and not in loadData.
        setTabLayoutView();//设置TabLayout切换展示

        setNoticeList();//设置公告
        setOfferRecyclerAdapter();//设置报价
        setHomeBusinessCardRecyclerAdapter();//设置名片
        // The futures adapter is built here only when the module is on; getEconomicData also
        // builds it lazily if it is missing.
        if (JGApplication.getConfigSystem().getData().getFuturesModule()) {//是否展示期货
            setEconomicDataRecyclerAdapter();//设置期货数据
            mLlEconomicData.setVisibility(View.VISIBLE);
        } else {
            mLlEconomicData.setVisibility(View.GONE);
        }
        homePageAdvertisement();//设置首页广告
        // Covers only futures, cards and quotes. The tabbed list, notices and ads load only from
        // initData, so pull-to-refresh does not reload them.
        loadData();//加载期货数据、名片和报价
    }

    /**
     * Tab titles. onTabSelected matches on these exact strings, so changing a title here requires
     * changing the comparisons to match.
     */
    List<String> mTitleDatas = new ArrayList<String>();
    private ArrayList<TabLayout.Tab> mTabList;

    private void setTabLayoutView() {//初始化TabLayout
        // The list is replaced and then cleared, so it always holds exactly the four titles added
        // below, in that order.
        mTitleDatas = new ArrayList<>();
        mTitleDatas.clear();
        mTitleDatas.add("采购专区");
        mTitleDatas.add("化纤商城");
        mTitleDatas.add("配件辅料");
        mTitleDatas.add("化纤设备");

        mTabList = new ArrayList<>();
        // Each tab is kept in mTabList at the same index as its title, so mTabList.get(0) is the
        // first tab, 采购专区.
        for (int i = 0; i < mTitleDatas.size(); i++) {
            mTabList.add(mTabSupplyDemand.newTab().setText(mTitleDatas.get(i)));
            mTabSupplyDemand.addTab(mTabList.get(i));
        }
        mTabSupplyDemand.setTabMode(TabLayout.MODE_FIXED);//固定模式
        // supplyType is set and the first request sent before the listener is registered. The
        // selectTab call therefore triggers no callback, and the first load is made explicitly.
        supplyType = "4";//采购专区传的值，默认为采购专区
        mTabSupplyDemand.selectTab(mTabList.get(0));//默认点击第一个，采购专区
        getDemandList();//获取第一个Tab，采购列表；默认点击采购专区
        // Each selection sets supplyType before requesting. For example, tapping 化纤设备 sets "11",
        // calls getEquipmentList, sends equipmentSupplyType=11, and later makes the "more" button
        // open EquipmentListActivity. Each response builds a new adapter, so the last response to
        // arrive decides what the list shows.
        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//某个Tab被选中；当Tab选中时调用
                // The tab is identified by its visible text, not its index.
                String tabName = tab.getText().toString();
                if ("化纤商城".equals(tabName)) {
                    supplyType = "2";//化纤商城传的值
                    getSupplyList();//获取第二个Tab，化纤商城列表
                } else if ("采购专区".equals(tabName)) {
                    supplyType = "4";//采购专区传的值
                    getDemandList();//获取第一个Tab，采购列表
                } else if ("化纤设备".equals(tabName)) {
                    supplyType = "11";//化纤设备传的值
                    getEquipmentList();//获取第四个Tab，化纤设备列表
                } else if ("配件辅料".equals(tabName)) {
                    supplyType = "16";//配件辅料传的值
                    getAuxiliaryList();//获取第三个Tab，配件辅料列表
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//某个tab取消选中

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//某个tab被重新选择；当Tab被重新选择时调用

            }

        });
    }

    /**
     * Read both as the request parameter and by the "more" branch in onViewClicked; only these
     * four values have a matching case there.
     */
    String supplyType;//需求 4 商城 2 辅料 16 设备 11

    /**
     * 获取供应商列表
     */
    private void getSupplyList() {
        // Uses the same endpoint as getDemandList; only the supplyType value and the adapter
        // differ.
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", supplyType);
        LogUtils.i(map.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i("供应列表" + e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络访问成功，获取后台传回的数据
                        LogUtils.i("供应列表" + response);

                        // The list is rendered without checking the response code, unlike the
                        // card, quote, futures and ad requests.
                        SupplyDemandRecommendBean supplyDemandRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        List<SupplyDemandBean> list = supplyDemandRecommendBean.getData();
                        setSupplyRecyclerAdapter(list);

                        mSmartRefreshLayoutHomePage.finishRefresh(true);

                        // An empty result shows mLlHomeSupplyDemand and a non-empty one hides it;
                        // the new adapter is set either way.
                        if (list.size() == 0) {
                            mLlHomeSupplyDemand.setVisibility(View.VISIBLE);
                        } else {
                            mLlHomeSupplyDemand.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * A new adapter is set for every response instead of refilling a field list. The click lambda
     * captures this response's list, so a position always indexes the data that adapter shows.
     */
    private void setSupplyRecyclerAdapter(List<SupplyDemandBean> list) {
        HomeSupplyRecyclerAdapter recyclerAdapter = new HomeSupplyRecyclerAdapter(mActivity, list);
        mRecyclerViewSupplyDemand.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener((view, position) -> {//供应详情
                    Bundle bundle = new Bundle();
                    // The id is sent as a string under "supplyId"; concatenating with "" turns a
                    // null id into the text "null".
                    bundle.putString("supplyId", "" + list.get(position).getId());
                    UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
                }
        );
    }

    /**
     * 获取采购列表
     */
    private void getDemandList() {
        // Shares /supply/getNewSupplyList with getSupplyList; supplyType "4" selects this tab's
        // data.
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", supplyType);
        LogUtils.i(map.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getNewSupplyList"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i("供应列表" + e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络访问成功，获取后台传回的数据
                        LogUtils.i("供应列表" + response);

                        SupplyDemandRecommendBean supplyDemandRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        List<SupplyDemandBean> list = supplyDemandRecommendBean.getData();
                        setDemandRecyclerAdapter(list);

                        mSmartRefreshLayoutHomePage.finishRefresh(true);

                        if (list.size() == 0) {
                            mLlHomeSupplyDemand.setVisibility(View.VISIBLE);
                        } else {
                            mLlHomeSupplyDemand.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Same pattern as setSupplyRecyclerAdapter, but opens DemandDetailsActivity with the same
     * "supplyId" key.
     */
    private void setDemandRecyclerAdapter(List<SupplyDemandBean> list) {
        HomeDemandRecyclerAdapter recyclerAdapter = new HomeDemandRecyclerAdapter(mActivity, list);
        mRecyclerViewSupplyDemand.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener((view, position) -> {//采购详情
                    Bundle bundle = new Bundle();
                    bundle.putString("supplyId", "" + list.get(position).getId());
                    UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
                }
        );
    }

    /**
     * 获取设备列表
     */
    private void getEquipmentList() {
        // Equipment uses its own endpoint and the parameter name equipmentSupplyType, carrying
        // supplyType "11".
        HashMap<String, String> map = new HashMap<>();
        map.put("equipmentSupplyType", supplyType);
        LogUtils.i(map.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getNewSupplyList"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i("设备列表" + e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络访问成功，获取后台传回的数据
                        LogUtils.i("设备列表" + response);

                        EquipmentRecommendBean equipmentRecommendBean = JSON.parseObject(response, EquipmentRecommendBean.class);
                        List<EquipmentBean> list = equipmentRecommendBean.getData();
                        setEquipmentRecyclerAdapter(list);

                        mSmartRefreshLayoutHomePage.finishRefresh(true);

                        if (list.size() == 0) {
                            mLlHomeSupplyDemand.setVisibility(View.VISIBLE);
                        } else {
                            mLlHomeSupplyDemand.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setEquipmentRecyclerAdapter(List<EquipmentBean> list) {
        HomeEquipmentRecyclerAdapter recyclerAdapter = new HomeEquipmentRecyclerAdapter(mActivity, list);
        mRecyclerViewSupplyDemand.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener((view, position) -> {//设备详情
                    Bundle bundle = new Bundle();
                    // Equipment details take the id under "equipmentSupplyId", not "supplyId".
                    bundle.putString("equipmentSupplyId", "" + list.get(position).getId());
                    UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
                }
        );
    }

    /**
     * 获取配件辅料列表
     */
    private void getAuxiliaryList() {
        // Accessories use the /material endpoint with supplyType "16" under the usual "supplyType"
        // name.
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", supplyType);
        LogUtils.i(map.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/material/getNewSupplyList"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i("配件辅料列表" + e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络访问成功，获取后台传回的数据
                        LogUtils.i("配件辅料列表" + response);

                        AuxiliaryRecommendBean auxiliaryRecommendBean = JSON.parseObject(response, AuxiliaryRecommendBean.class);
                        List<AuxiliaryBean> list = auxiliaryRecommendBean.getData();
                        setAuxiliaryRecyclerAdapter(list);

                        mSmartRefreshLayoutHomePage.finishRefresh(true);

                        if (list.size() == 0) {
                            mLlHomeSupplyDemand.setVisibility(View.VISIBLE);
                        } else {
                            mLlHomeSupplyDemand.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setAuxiliaryRecyclerAdapter(List<AuxiliaryBean> list) {
        HomeAuxiliaryRecyclerAdapter recyclerAdapter = new HomeAuxiliaryRecyclerAdapter(mActivity, list);
        mRecyclerViewSupplyDemand.setAdapter(recyclerAdapter);

        recyclerAdapter.setOnItemClickListener((view, position) -> {//配件辅料详情
                    Bundle bundle = new Bundle();
                    // Passes the id under "supplyId", as the supply and demand lists do, but opens
                    // AuxiliaryDetailsActivity.
                    bundle.putString("supplyId", "" + list.get(position).getId());
                    UiManager.startActivity(mActivity, AuxiliaryDetailsActivity.class, bundle);
                }
        );
    }

    /**
     * Starts up to four requests (futures, two card requests, quotes). Each calls finishRefresh on
     * its own, so the first callback to do so ends the refresh animation.
     */
    private void loadData() {
        if (JGApplication.getConfigSystem().getData().getFuturesModule()) {//是否展示期货
            getEconomicData();//获取期货数据
        }
        getBusinessCardList();//获取名片信息
        getOfferList();//获取报价
    }

    /**
     * 加载经济数据
     */
    private void getEconomicData() {
        // Asks for page 0 with a page size of 999, taking the whole futures list in a single
        // request.
        HashMap<String, String> map = new HashMap<>();
        map.put("size", "999");
        map.put("page", "0");
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/futures/getList"));
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/futures/getList"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i(e.toString());
                        // A network error hides the whole futures section, not just the list.
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                        mLlEconomicData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.i("财经数据" + response);
                        EconomicDataBeanList economicDataBeanList = JSON.parseObject(response, EconomicDataBeanList.class);
                        // Only code "000" updates anything; other codes leave the previous rows
                        // and the refresh state as they were.
                        if ("000".equals(economicDataBeanList.getCode())) {
                            List<EconomicDataBean> economicDataBeans = economicDataBeanList.getData().getContent();
                            // Builds the adapter if initData's futures branch did not run.
                            if (economicDataRecyclerAdapter == null) {
                                setEconomicDataRecyclerAdapter();
                            }
                            // HomePageFragment.this is needed because the local
                            // economicDataBeanList, the parsed response, shadows the field of the
                            // same name.
                            HomePageFragment.this.economicDataBeanList.clear();
                            HomePageFragment.this.economicDataBeanList.addAll(economicDataBeans);
                            economicDataRecyclerAdapter.notifyDataSetChanged();
                            mSmartRefreshLayoutHomePage.finishRefresh(true);
                            if (economicDataBeans.size() > 0) {
                                // The displayed time comes from the first row's update time,
                                // formatted by DateUtils with the given pattern; an empty list
                                // hides the section instead.
                                id_tv_time.setText("最近更新：" +
                                        DateUtils.convertToString(economicDataBeans.get(0).getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
                                mLlEconomicData.setVisibility(View.VISIBLE);
                            } else {
                                mLlEconomicData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Both tickers are loaded with "7" because the old and new layouts each have their own, and
     * both are loaded whichever layout is visible.
     */
    private void setNoticeList() {
        //快报7  新闻7
        NoticeUtil.setNoticeView(mLlExpressNews, mTvExpressNews, mActivity, "7");
        NoticeUtil.setNoticeView(mLlNewsExpressNews, mTvNewsExpressNews, mActivity, "7");
    }

    /**
     * Preference keys for the banner's closed flag and its close time, assigned in
     * homePageAdvertisement and also used by the close dialog.
     */
    private String keyPosition;
    private String keyTime;

    /**
     * 设置首页广告
     */
    private void homePageAdvertisement() {
        // The ad-block switch from system config controls only whether the close button appears;
        // the banner itself is handled below.
        if (JGApplication.getConfigSystem().getData().getAdBlockSwitch()) {//控制广告开关
            mBannerViewHomePage.seClosetVisibility(View.VISIBLE);
        } else {
            mBannerViewHomePage.seClosetVisibility(View.GONE);
        }
        //用"7" + "Position"作为SharedPreferences的key
        keyPosition = "7" + "Position";
        //用"7" + "Time"作为SharedPreferences的key
        keyTime = "7" + "Time";

        if (SharedPreferencesHelper.getBannerView(keyPosition)) {//广告是否已被关闭
            long bannerViewTime = SharedPreferencesHelper.getBannerViewTime(keyTime);//获取关闭的时间

            // Elapsed days as a float. For example, a close 388,800,000 ms ago gives 388800000 /
            // 1000 / 60 / 60 / 24 = 4.5 days.
            float days = ((System.currentTimeMillis() - bannerViewTime) / 1000f / 60f / 60f / 24f);//计算出相差的天数
            int adBlockDays = JGApplication.getConfigSystem().getData().getAdBlockDays();
            // A configured value of 0 is treated as unset and replaced with 3 days.
            if (adBlockDays == 0) {
                adBlockDays = 3;
            }
            // The comparison is strict: with 3 days, a banner closed exactly 3.0 days ago stays
            // hidden, while 3.01 days clears the flag and falls through to the request.
            if (days > adBlockDays) {//关闭超过指定天数后重新显示广告

                SharedPreferencesHelper.saveBannerView(keyPosition, false);//重新设置广告未关闭
            } else {
                // Returning here skips the ad request entirely while the close period lasts.
                mBannerViewHomePage.setVisibility(View.GONE);
                return;
            }
        } else {
            mBannerViewHomePage.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> map = new HashMap<>();//获取首页广告
        // Position "7" with size 10 and page 0 requests at most 10 ads for the first page.
        map.put("position", "7");
        map.put("size", "10");
        map.put("page", "0");
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    // An error changes nothing, so the banner keeps the visibility set above.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i("首页广告" + e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络访问成功，获取后台传回的数据
                        LogUtils.i("首页广告" + response);
                        AdvertisementListBean advertisementListBean = JSON.parseObject(response, AdvertisementListBean.class);
                        String code = advertisementListBean.getCode();
                        if ("000".equals(code)) {
                            content = advertisementListBean.getData().getContent();
                            // A null or empty ad list hides the banner even though the closed flag
                            // is not set.
                            if (content != null && content.size() > 0) {
                                setHomePageAdvertisement();
                                mBannerViewHomePage.setVisibility(View.VISIBLE);
                            } else {
                                mBannerViewHomePage.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }


    /**
     * URLs are added in the order of content, which keeps banner positions aligned with content
     * indexes.
     */
    private void setHomePageAdvertisement() {
        imageList = new ArrayList<>();
        for (AdvertisementBean bean : content) {
            imageList.add(bean.getPic());
        }
        setBannerAdapter(imageList);
    }

    /**
     * 轮播导航
     *
     * @param imageList 图片集合
     */
    private void setBannerAdapter(ArrayList<String> imageList) {
        // Any exception while building or starting the banner is printed and otherwise ignored,
        // leaving the banner as it was.
        try {
            //轮播
            ManufacturerBannerAdapter bannerViewAdapter = new ManufacturerBannerAdapter(mActivity, imageList.toArray());
            mBannerViewHomePage.setScrollDuration(3000, 1000);
            mBannerViewHomePage.setAdapter(bannerViewAdapter);
            mBannerViewHomePage.setOnItemClickListener((view, position) -> setOnItemClickListener(position));
            // start is called only when there are at least two images.
            if (imageList.size() > 1) {
                mBannerViewHomePage.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置轮播图 点击效果
     */
    private void setOnItemClickListener(int position) {
        // Repeated taps that NoDoubleClickUtils reports as a double click are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // The banner position indexes content directly; the click is then handed to AdClickUitls
        // along with the bean.
        AdvertisementBean bean = content.get(position);
        AdClickUitls.AdvertisementBean(mActivity, bean);
    }

    private void setHomeBusinessCardRecyclerAdapter() {
        if (businessCardBeanList != null) {
            businessCardBeanList = new ArrayList<>();
        }
        // The adapter is given businessCardBeanList, and setListBusinessCar refills that same list
        // with clear and addAll before notifying.
        homeBusinessCardRecyclerAdapter = new HomeBusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewHomeBusinessCard.setAdapter(homeBusinessCardRecyclerAdapter);

        // Details are fetched by adapter position, after the double-click guard.
        homeBusinessCardRecyclerAdapter.setOnItemClickListener((view, position) -> {

            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            getBusinessCardDetails(position);
        });
    }

    private void setEconomicDataRecyclerAdapter() {
        if (economicDataBeanList != null) {
            economicDataBeanList = new ArrayList<>();
        }
        // The adapter holds the list just assigned to the field; getEconomicData refills that list
        // and calls notifyDataSetChanged.
        economicDataRecyclerAdapter = new EconomicDataRecyclerAdapter(mActivity, economicDataBeanList);
        mRecyclerViewEconomicData.setAdapter(economicDataRecyclerAdapter);

    }

    private void setOfferRecyclerAdapter() {
        offerRecyclerAdapter = new HomeOfferRecyclerAdapter(mActivity, offerList);
        mRecyclerViewOffer.setAdapter(offerRecyclerAdapter);
        // The login check runs before the double-click guard, so a user who is not logged in sees
        // the login dialog and no request is sent.
        offerRecyclerAdapter.setOnItemClickListener((view, position) -> {

            //判断是否已经登录
            if (!CheckLoginDialog.againJudgeLogin(
                    mActivity, "请先登录/注册了再查看信息。")) {
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }

            getOfferDetails(position);
        });
    }

    /**
     * 获取报价详情
     */
    private void getOfferDetails(int position) {

        // The bean is taken at click time; the success callback reads offerList at the same
        // position again for the share fields.
        OfferBean offerBean = offerList.get(position);
        String id = offerBean.getId() + "";
        HashMap<String, String> map = new HashMap<>();
        map.put("priceId", id);
        GetBuilder getBuilder = OkHttpUtils
                .get();
        // The Authorization header is added only when a token is present, so logged-out calls go
        // without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getDetail"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        String code = baseBean.getCode();

                        // On "000", the response's data string is passed to OfferDetailsActivity
                        // as "url". Any other code goes to the permission dialog, along with the
                        // response and the clicked bean.
                        if ("000".equals(code)) {

                            Bundle bundle = new Bundle();
                            String url = baseBean.getData();
                            bundle.putString("url", url);
                            // String concatenation turns null share fields into the text "null" in
                            // the extras.
                            bundle.putString("detailsId", offerList.get(position).getId() + "");
                            bundle.putString("shareDesc", offerList.get(position).getShareContent() + "");
                            bundle.putString("shareTitle", offerList.get(position).getShareTitle() + "");
                            bundle.putString("shareUrl", offerList.get(position).getShareUrl() + "");
                            UiManager.startActivity(mActivity, OfferDetailsActivity.class, bundle);
                        } else {
                            new SetViewPermissionDialogUtils(mActivity).setOfferViewPermissionDialog(baseBean, offerBean);
                        }

                    }
                });
    }

    /**
     * 获取名片详情
     */
    private void getBusinessCardDetails(int position) {
        // Cards are looked up by userId, not by a card id.
        BusinessCardBean cardBean = businessCardBeanList.get(position);
        String userId = cardBean.getUserId();

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        GetBuilder getBuilder = OkHttpUtils
                .get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail"))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        String code = cardDetailBean.getCode();

                        // Codes other than "000" are ignored without any message.
                        if ("000".equals(code)) {

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                        }

                    }
                });
    }


    /**
     * 获取名片列表
     */
    private void getBusinessCardList() {
        // When the network is unavailable, a toast is shown and neither card request is sent.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The two card requests run in parallel, and either may finish first.
        final GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getRecommendList"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i(e.toString());
                        // Either request failing hides the whole card section, even if the other
                        // has already filled it.
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                        mLlHomeBusinessCar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.i("实力企业" + response);
                        PowerfulEnterpriseListBean powerfulEnterpriseListBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                        String code = powerfulEnterpriseListBean.getCode();
                        if ("000".equals(code)) {
                            List<BusinessCardBean> cardBeans = powerfulEnterpriseListBean.getData();
                            businessCardBeansRecommend.clear();
                            businessCardBeansRecommend.addAll(cardBeans);
                            // Merging runs after each successful response, so the first response
                            // shows a partial list and the second completes it.
                            setListBusinessCar();
                        }

                    }
                });

        // Same token handling as the recommended request, but for the top manufacturers.
        final GetBuilder topGetBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            topGetBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        topGetBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getTopManufactor"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i(e.toString());
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                        mLlHomeBusinessCar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.i("置顶实力企业" + response);
                        PowerfulEnterpriseListBean powerfulEnterpriseListBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                        String code = powerfulEnterpriseListBean.getCode();
                        if ("000".equals(code)) {
                            List<BusinessCardBean> cardBeans = powerfulEnterpriseListBean.getData();
                            businessCardBeansTopManufactor.clear();
                            businessCardBeansTopManufactor.addAll(cardBeans);
                            setListBusinessCar();
                        }
                    }
                });
    }

    /**
     * Concatenates top then recommended. For example, 2 top and 4 recommended cards give 6 rows,
     * with the top ones first; if both lists are empty, the section is hidden.
     */
    private void setListBusinessCar() {
        if (homeBusinessCardRecyclerAdapter == null) {
            setHomeBusinessCardRecyclerAdapter();
        }
        businessCardBeanList.clear();
        businessCardBeanList.addAll(businessCardBeansTopManufactor);
        businessCardBeanList.addAll(businessCardBeansRecommend);
        homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
        mSmartRefreshLayoutHomePage.finishRefresh(true);
        if (businessCardBeanList.size() == 0) {
            mLlHomeBusinessCar.setVisibility(View.GONE);
        } else {
            mLlHomeBusinessCar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取首页报价
     */
    private void getOfferList() {
        // Unlike the card requests, this request sends no Authorization header.
        final GetBuilder getBuilder = OkHttpUtils.get();

        getBuilder.url(InterfaceUrl.getInterfaceUrl("/price/getNewPriceList"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求异常
                        LogUtils.i("报价列表" + e.toString());
                        // An error ends the refresh but leaves the quote section and its rows as
                        // they were.
                        mSmartRefreshLayoutHomePage.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络访问成功，获取后台传回的数据
                        LogUtils.i("报价列表" + response);
                        LikeOfferBean likeOfferBean = JSON.parseObject(response, LikeOfferBean.class);
                        String code = likeOfferBean.getCode();

                        if ("000".equals(code)) {
                            List<OfferBean> list = likeOfferBean.getData();

                            // Builds the adapter if it is missing, so the notify call below always
                            // has a target.
                            if (offerRecyclerAdapter == null) {
                                setOfferRecyclerAdapter();
                            }

                            // The list is refilled in place and the section is shown only when it
                            // has rows.
                            offerList.clear();
                            offerList.addAll(list);
                            offerRecyclerAdapter.notifyDataSetChanged();
                            if (offerList.size() > 0) {
                                mLlHomeOffer.setVisibility(View.VISIBLE);
                            } else {
                                mLlHomeOffer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reruns only loadData, so the ads, notices and tabbed list are not
        // reloaded.
        mSmartRefreshLayoutHomePage.setOnRefreshListener(refreshLayout -> {//下拉刷新
            loadData();
        });
        // Load-more is turned off; this screen only supports pull-to-refresh.
        mSmartRefreshLayoutHomePage.setEnableLoadMore(false);//禁止上拉加载

        // Navigation here is an EventBus post carrying 6 rather than an activity start, after the
        // double-click guard.
        mIvHoneMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                EventBus.getDefault().post(new MinaSwitchFragmentBus(6));
            }
        });
    }

    /**
     * ButterKnife sends clicks on every listed id to this method, and the switch picks the action.
     * An id added to the annotation without a case does nothing.
     */
    @OnClick({R.id.id_ll_business_card, R.id.id_ll_video, R.id.id_ll_news_information, R.id.id_ll_news_demand,
            R.id.id_ll_news_supply, R.id.id_ll_news_auxiliary, R.id.id_ll_news_offer, R.id.id_ll_news_equipment,
            R.id.id_ll_more_offer, R.id.id_ll_news_circle, R.id.id_ll_customer_service,
            R.id.id_ll_accessories_factory, R.id.id_ll_equipment_factory, R.id.id_llchemical_fiber_factory,
            R.id.id_ll_more_business_card, R.id.id_ll_downstream_manufacturers, R.id.id_tv_supply_demand_more,
            R.id.id_iv_old_switch_version, R.id.id_iv_news_switch_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both toggle buttons call the same method, which flips oldAndNew, so each one
            // switches to the other layout.
            case R.id.id_iv_old_switch_version://老版本切换新版本
                switchVersion();
                break;
            case R.id.id_iv_news_switch_version://新版本切换老版本
                switchVersion();
                break;
            // Opens the full list that matches the current tab through supplyType; a value without
            // a case does nothing.
            case R.id.id_tv_supply_demand_more:
                switch (supplyType) {
                    case "2":
                        startActivity(new Intent(getActivity(), SupplyListActivity.class));//供应列表
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), DemandListActivity.class));//采购列表
                        break;
                    case "16":
                        startActivity(new Intent(getActivity(), AuxiliaryListActivity.class));//配件辅料列表
                        break;
                    case "11":
                        startActivity(new Intent(getActivity(), EquipmentListActivity.class));//设备列表
                        break;
                }
                break;
            case R.id.id_llchemical_fiber_factory:
                // Each factory entry opens the same list activity with a classification id from
                // "1" to "4" and a display name.
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "1").putExtra("manufacturerClassificationName", "化纤厂"));
                break;
            case R.id.id_ll_equipment_factory://点击设备厂家
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "2").putExtra("manufacturerClassificationName", "设备厂"));
                break;
            case R.id.id_ll_accessories_factory://点击配件辅料厂
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "3").putExtra("manufacturerClassificationName", "辅料配件厂"));
                break;
            case R.id.id_ll_downstream_manufacturers:
                startActivity(new Intent(mActivity, ManufactorListActivity.class).putExtra("manufacturerClassificationId", "4").putExtra("manufacturerClassificationName", "下游厂家"));
                break;
            case R.id.id_ll_customer_service://客服
                // The return leaves the whole method, so a double click ends handling here.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                UiManager.startActivity(mActivity, CustomerServiceActivity.class);
                break;
            case R.id.id_ll_more_business_card://更多实力企业
                UiManager.startActivity(mActivity, PowerfulEnterpriseActivity.class);
                break;
            case R.id.id_ll_business_card:
                // Posts a MinaSwitchFragmentBus carrying 4 for the business-card entry.
                EventBus.getDefault().post(new MinaSwitchFragmentBus(4));
                break;
            case R.id.id_ll_video:
                UiManager.startActivity(mActivity, VideoInformationActivity.class);
                break;
            case R.id.id_ll_news_information:
                startActivity(new Intent(getActivity(), InformationListActivity.class));//信息列表
                break;
            case R.id.id_ll_news_demand:
                startActivity(new Intent(getActivity(), DemandListActivity.class));//采购列表
                break;
            case R.id.id_ll_news_supply:
                startActivity(new Intent(getActivity(), SupplyListActivity.class));//供应列表
                break;
            case R.id.id_ll_news_auxiliary:
                startActivity(new Intent(getActivity(), AuxiliaryListActivity.class));//配件辅料
                break;
            // This falls through, so both offer entries post the same value 3.
            case R.id.id_ll_news_offer://报价
            case R.id.id_ll_more_offer:
                EventBus.getDefault().post(new MinaSwitchFragmentBus(3));
                break;
            case R.id.id_ll_news_equipment:
                startActivity(new Intent(getActivity(), EquipmentListActivity.class));//设备列表
                break;
            // The circle entry posts 5, the same value as arc-menu position 3.
            case R.id.id_ll_news_circle:
                EventBus.getDefault().post(new MinaSwitchFragmentBus(5));
                break;
        }
    }

    /**
     * 切换新老版本
     */
    private void switchVersion() {
        // The negated flag is saved first, so switchVersionView reads the new value back and swaps
        // the layouts. The host activity is then cast to MainActivity, so the fragment must be
        // hosted by one.
        SharedPreferencesHelper.saveOldAndNew(!oldAndNew);
        switchVersionView();
        ((MainActivity) getActivity()).setOldAndNew();
    }

    /**
     * 复制电话号码的剪切板
     */
    public void copyNumber() {
        //获取剪贴版
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clip = ClipData.newPlainText("text", getResources().getString(R.string.custom_phone));
        //添加ClipData对象到剪切板中
        clipboard.setPrimaryClip(clip);
        //打个土司提示一下
        Toast.makeText(mActivity, " 已复制", Toast.LENGTH_SHORT).show();
    }
}
