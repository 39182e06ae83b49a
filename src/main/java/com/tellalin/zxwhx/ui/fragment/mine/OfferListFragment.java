/*
 * Shows a paged list of price offers grouped by category tabs fetched from the server, in one
 * RecyclerView that switches to a news list when the tab titled "资讯" is picked. initData attaches
 * the adapters, requests the categories and builds the title bar. Building the tabs then starts
 * the first offer load. Pull-to-refresh and load-more share the page counter and the
 * refresh/LoadMore flags with the two load methods. Their callbacks replace or append rows, clear
 * both flags, finish the refresh layout, and on failure step page back. Tapping an offer fetches
 * its detail URL before opening the detail screen, and EventBus events rebuild the title bar or
 * trigger a refresh.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.news.InformationRecyclerAdapter;
import com.tellalin.zxwhx.adapter.offer.OfferRecyclerAdapter;
import com.tellalin.zxwhx.bus.DemandRefreshBus;
import com.tellalin.zxwhx.bus.LoginInBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.classification.AllClassificationBean;
import com.tellalin.zxwhx.entity.classification.AllClassificationContentBean;
import com.tellalin.zxwhx.entity.news.InformationBean;
import com.tellalin.zxwhx.entity.news.InformationListBean;
import com.tellalin.zxwhx.entity.offer.OfferBean;
import com.tellalin.zxwhx.entity.offer.OfferListBean;
import com.tellalin.zxwhx.ui.activity.information.InformationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.zxwhx.ui.activity.offer.ReleaseOfferActivity;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.NoticeUtil;
import com.tellalin.zxwhx.utlis.SetViewPermissionDialogUtils;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.WrapContentLinearLayoutManager;
import com.tellalin.zxwhx.view.popup.IdentityPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener itself so both publish controls in the title bar are routed through
 * onClick.
 */
public class OfferListFragment extends BaseFragment implements View.OnClickListener {
    //标题栏
    TitleBuilderView titleBuilderView;
    //搜索输入框
    @BindView(R.id.id_et_search)
    EditText mEtSearch;
    //需求列表控件
    @BindView(R.id.id_recycler_view_offer)
    RecyclerView mRecyclerViewOffer;
    //刷新加载更多控件
    @BindView(R.id.id_smart_refresh_layout_offer)
    SmartRefreshLayout mSmartRefreshLayout;
    //返回按钮
    @BindView(R.id.title_left_imageview)
    ImageView leftImageview;
    //查看更多身份弹窗
    private IdentityPopupWindow mIdentityPopupWindow;
    //行业，供需，资讯所有分类标签
    @BindView(R.id.id_tab_information)
    TabLayout mTabInformation;
    /**
     * Tabs are created from mTitleDatas in the same order, so a tab's position matches its
     * category index.
     */
    private ArrayList<TabLayout.Tab> mTabList;
    //滚动通知
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mTvExpressNews;
    /**
     * Container handed to NoticeUtil together with mTvExpressNews to show the scrolling notices.
     */
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlExpressNews;
    //所有数据分类集合
    private ArrayList<String> mTitleDatas;
    //配置适配器
    private OfferRecyclerAdapter offerRecyclerAdapter;
    /**
     * Backs the news rows; it and offerRecyclerAdapter take turns as the adapter of the single
     * mRecyclerViewOffer.
     */
    InformationRecyclerAdapter informationRecyclerAdapter;
    //自定义标题栏
    private TitleBuilderView mTitleView;
    List<InformationBean> informationBeanList = new ArrayList<>();//行业资讯数据集合
    /**
     * Set once a load-more request has been sent; the load callbacks append rows when it is true
     * and give the page back on failure.
     */
    boolean LoadMore = false;//上拉加载更多
    /**
     * Set whenever page is reset to 0; the load callbacks replace the whole list when it is true.
     * Every callback clears both flags.
     */
    boolean refresh = false;//是否下拉刷新

    /**
     * True while the news tab is selected; decides whether refresh and load-more call
     * loadInformationData or loadOfferData.
     */
    boolean offerInformation = false;//判断是否是资讯还是行业报价

    //地区筛选控件
    private AreaLinkageMenuPoup mAreaPopupWindow;
    /**
     * Shared with offerRecyclerAdapter, so it is changed in place with clear and addAll rather
     * than replaced.
     */
    private List<OfferBean> offerList = new ArrayList<>();
    //一级集合
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    /**
     * Sent as the category param; it stays empty until the category list arrives with at least one
     * entry.
     */
    private String category = "";//"要传一级id"
    //搜索的关键字
    private String keyWord = "";
    /**
     * Zero-based page index sent to the server: reset to 0 by refresh and tab changes, raised by
     * one on load-more.
     */
    private int page = 0;
    /**
     * @return 输出当前布局资源id
     */
    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_information_list;
    }

    @Override
    protected void initView() {
        //垂直线性布局方式
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        // This manager and the divider below serve both adapters, since they share this
        // RecyclerView.
        wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        mRecyclerViewOffer.addItemDecoration(new DividerItemDecoration(mActivity
                , DividerItemDecoration.VERTICAL));
        mRecyclerViewOffer.setLayoutManager(wrapContentLinearLayoutManager);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //配置新闻配置适配器
        setNewsRecyclerAdapter();
        //请求分类数据
        getClassificationModule();

        // The offer adapter is attached last, so it and not the news adapter set above is on
        // screen when the first offer page arrives.
        setTitle();
        //加载滚动通知
        setNoticeList();
        //配置报价配置适配器
        setOfferRecyclerAdapter();
    }

    /**
     * 加载滚动通知
     */
    private void setNoticeList() {
        // Passes the container, the auto-scrolling list and the argument "1" to NoticeUtil, which
        // fills the notice area.
        NoticeUtil.setNoticeView(mLlExpressNews, mTvExpressNews, mActivity, "1");
    }

    /**
     * 获取分类
     */
    private void getClassificationModule() {
        HashMap<String, String> maps = new HashMap<>();
        // Asks for the category tree with module=1; only the content list of the response data is
        // kept as the tab source.
        maps.put("module", "1");
        OkHttpUtils.get()
                .params(maps)
                .url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("报价分类" + e.toString());
                    // Tabs are built even on failure, from whatever oneLevelClassificationList
                    // holds (empty on the first call), so an offer load still starts.
                    setTabSupplyDemand();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("报价分类" + response);
                        AllClassificationBean allClassificationBean = JSON.parseObject(response, AllClassificationBean.class);
                        // A code other than "000" leaves the list and the tabs untouched and
                        // starts no offer load.
                        if ("000".equals(allClassificationBean.getCode())){
                        // Clearing first keeps a repeated request from doubling the categories.
                        oneLevelClassificationList.clear();
                        oneLevelClassificationList.addAll(allClassificationBean.getData().getContent());
                        //设置标签
                        setTabSupplyDemand();
                        }
                    }
                });
    }

    /**
     * 供需标签
     */
    private void setTabSupplyDemand() {
        // Titles follow list order, so tab i, title i and category i all refer to the same entry.
        mTitleDatas = new ArrayList<>();
        for (AllClassificationContentBean mdata : oneLevelClassificationList) {
            mTitleDatas.add(mdata.getCategoryName());
        }
        //设置mTabInformation标签
        mTabInformation.setTabMode(TabLayout.MODE_AUTO);                        //获取Tab
        mTabList = new ArrayList<>();
        for (String title : mTitleDatas) {
            mTabList.add(mTabInformation.newTab().setText(title));
        }
        for (TabLayout.Tab tab : mTabList) {
            mTabInformation.addTab(tab);                                        //设置mTab
        }
        // With an empty category list there is no tab to select and get(0) would throw.
        if (!mTabList.isEmpty()) {
            mTabInformation.selectTab(mTabList.get(0));
        }
        // The first tab is selected before the listener is added, so the first load is started
        // directly here, in offer mode with index 0.
        offerInformation = false;
        setOneClassificationData(0);
        //mTab点击事件
        mTabInformation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The category is found by its title, so when two names repeat the first matching
                // entry wins.
                String text = tab.getText().toString();
                int i = mTitleDatas.indexOf(text);
                // The "资讯" tab switches the shared list to news; its index is not used.
                if("资讯".equals(text)){
                    offerInformation = true;
                    setOneClassificationData(0);
                }else{
                    offerInformation = false;
                    setOneClassificationData(i);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 切换标签后的数据
     *
     * @param i 分类下标
     */
    private void setOneClassificationData(int i) {
        // Both branches reset paging the same way: page 0, the no-more-data state cleared so
        // load-more works again, and refresh set so the callback replaces the list.
        if (offerInformation) {
            mSmartRefreshLayout.resetNoMoreData();
            page = 0;
            refresh = true;
            loadInformationData();
        } else {
            page = 0;
            mSmartRefreshLayout.resetNoMoreData();
            refresh = true;
            // With no categories, category keeps its previous value (empty at first) and the offer
            // request is sent with it.
            if (oneLevelClassificationList.size()>0){
            category = oneLevelClassificationList.get(i).getId();
            }
            loadOfferData();
        }
    }

    /**
     * 报价列表适配
     */
    private void setOfferRecyclerAdapter() {
        //配置报价适配器
        offerRecyclerAdapter = new OfferRecyclerAdapter(mActivity, offerList);
        // Attaching this adapter replaces whatever adapter the shared RecyclerView had.
        mRecyclerViewOffer.setAdapter(offerRecyclerAdapter);
        // A tap needs a logged-in user and is dropped when NoDoubleClickUtils reports a double
        // click; otherwise the detail request for that row is sent.
        offerRecyclerAdapter.setOnItemClickListener((v, position) -> {
            if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再查看信息。")) {
                return;
            }
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            //请求详情
            getOfferDetails(position);
        });

    }
    /**
     * 资讯列表适配
     */
    private void setNewsRecyclerAdapter() {
        // An existing list instance is reused, so this adapter and the news callback keep working
        // on one list.
        if (informationBeanList == null) {
            informationBeanList = new ArrayList<>();
        }
        informationRecyclerAdapter = new InformationRecyclerAdapter(mActivity, informationBeanList);
        mRecyclerViewOffer.setAdapter(informationRecyclerAdapter);
        informationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            //跳转到指定页面
            Bundle bundle = new Bundle();
            // The row's id is passed to InformationDetailsActivity as a string under "circleId".
            bundle.putString("circleId", "" + informationBeanList.get(position).getId());
            UiManager.startActivity(mActivity, InformationDetailsActivity.class, bundle);
        });
    }

    /**
     * 报价详情
     */
    private void getOfferDetails(int position) {
        // position indexes offerList. The response handler reads the share fields from the same
        // tapped item, even if the list has been reloaded meanwhile.
        OfferBean offerBean = offerList.get(position);
        String id = offerBean.getId()+ "";
        HashMap<String, String> map = new HashMap<>();
        map.put("priceId", id);
        // Only this detail request sends the stored access token in the Authorization header; the
        // list requests here send no header.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/price/getDetail"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                     // A network failure is only logged; the screen does not change.
                     LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // On "000" the response data is the page URL for OfferDetailsActivity,
                        // while id and share fields come from the tapped list item.
                        if ("000".equals(baseBean.getCode())){
                            Bundle bundle = new Bundle();
                            bundle.putString("url", baseBean.getData());
                            bundle.putString("detailsId","" + offerBean.getId());
                            bundle.putString("shareDesc","" + offerBean.getShareContent());
                            bundle.putString("shareTitle","" + offerBean.getShareTitle());
                            bundle.putString("shareUrl","" + offerBean.getShareUrl());
                            UiManager.startActivity(mActivity, OfferDetailsActivity.class, bundle);
                        }else{
                            // Any other code hands the response and the item to the permission
                            // dialog helper instead of opening the details.
                            new SetViewPermissionDialogUtils(mActivity).setOfferViewPermissionDialog(baseBean,offerBean);
                        }
                    }
                });
    }

    /**
     * 配置toolbar布局
     */
    private void setTitle() {
        // A new TitleBuilderView is built on each call, so calling setTitle again rebinds the
        // title text, the publish icon, the publish text and their listeners.
        titleBuilderView = new TitleBuilderView(getContentView())
                .setMiddleTitleText("报价")
                .setRightImageRes1(R.mipmap.icon_release_circle)
                .setRightImage1Listener(this)
                .setRightText("发布报价")
                .setRightTextListener(this);
        // Must come after the builder assignment because it reads titleBuilderView.
        setAdministrators();


    }

    /**
     * 设置管理员权限配置
     */
    private void setAdministrators() {
        //判断没有登录时为空
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // Publish text and icon are shown only with a non-empty token, a user type bean and a
            // true publish flag; every other case hides both.
            if (JGApplication.getUserTypeBean() != null) {
                if (JGApplication.getUserTypeBean().getData().isPublish()) {
                    //可以发布
                    titleBuilderView.getRight_textview().setVisibility(View.VISIBLE);
                    titleBuilderView.getRight_imageview1().setVisibility(View.VISIBLE);
                } else {
                    //不可以发布
                    titleBuilderView.getRight_textview().setVisibility(View.GONE);
                    titleBuilderView.getRight_imageview1().setVisibility(View.GONE);
                }
            } else {
                titleBuilderView.getRight_textview().setVisibility(View.GONE);
                titleBuilderView.getRight_imageview1().setVisibility(View.GONE);
            }
        } else {
            //没有登录，不显示发布权限
            titleBuilderView.getRight_textview().setVisibility(View.GONE);
            titleBuilderView.getRight_imageview1().setVisibility(View.GONE);
        }
    }

    /**
     * 控件监听事件
     */
    @Override
    protected void initListener() {
        //刷新加载更多的监听器
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request so the next page is asked for; a failed request
                // steps it back.
                page = page + 1;
                if (offerInformation) {
                    //加载行业资讯数据
                    loadInformationData();
                } else {
                    //加载报价数据
                    loadOfferData();
                }
                // The flag is set after the request is sent; this works because the callback
                // arrives later, asynchronously, and then sees LoadMore as true.
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 0 of the current mode.
                page = 0;
                if (offerInformation) {
                    //加载行业资讯数据
                    loadInformationData();
                } else {
                    //加载报价数据
                    loadOfferData();
                }
                refresh = true;
            }
        });
    }

    /**
     * 加载资讯数据
     */
    private void loadInformationData() {
        //请求行业资讯
        HashMap<String, String> params = new HashMap<>();
        // News pages hold 10 rows and status is fixed to 1.
        params.put("page", page + "");
        params.put("size", "10");
        params.put("status", "1");
        OkHttpUtils.get()
                .params(params)
                .url(InterfaceUrl.getInterfaceUrl("/news/getList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // Only a failed load-more gives its page back, so pulling up again retries
                        // the same page; a failed refresh keeps page at 0.
                        if (LoadMore) {
                            page--;
                        }
                        refresh = false;
                        LoadMore = false;
                        // Both finish calls are made with false, so whichever gesture started the
                        // request stops as failed.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("最新资讯" + response);
                        InformationListBean informationListBean = JSON.parseObject(response, InformationListBean.class);
                        if (!"000".equals(informationListBean.getCode())) {
                            // A code other than "000" goes through onError with the server
                            // message, so it ends like a network failure, page rollback included.
                            onError(null, new Exception(informationListBean.getMessage()), id);
                            return;
                        }
                        List<InformationBean> content = informationListBean.getData().getContent();
                        //列表共用一个控件，报价适配器在用时换回资讯适配器
                        if (mRecyclerViewOffer.getAdapter() != informationRecyclerAdapter) {
                            setNewsRecyclerAdapter();
                        }
                        // Example: 10 rows from page 0 are on screen; load-more of page 1 appends
                        // 10 more for 20 rows, and a later refresh clears the list back to the 10
                        // rows of page 0.
                        if (refresh) {
                            informationBeanList.clear();
                            informationBeanList.addAll(content);
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            informationBeanList.addAll(content);
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }

                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // The last flag turns load-more off; setOneClassificationData turns it
                        // back on with resetNoMoreData.
                        if (informationListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }

    /**
     * 加载报价数据
     */
    private void loadOfferData() {
        //请求报价列表
        HashMap<String, String> params = new HashMap<>();
        // Offer pages hold 15 rows, filtered by the selected category and status 1.
        params.put("category", category);
        params.put("status", "1");
        params.put("size", "15");
        params.put("page", page + "");
        // The search box is read on every request, so refresh and load-more both keep the current
        // search text.
        keyWord = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
        }
        params.put("title", keyWord);
        LogUtils.i(params.toString());
        OkHttpUtils.get()
                .params(params)
                .url(InterfaceUrl.getInterfaceUrl("/price/getList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("报价列表" + e.toString());
                        // Same rollback as the news loader: only a failed load-more gives its page
                        // back.
                        if (LoadMore) {
                            page--;
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("报价列表" + response);
                        OfferListBean offerListBean = JSON.parseObject(response, OfferListBean.class);
                        // The list is updated only on "000"; another code ends as a failed
                        // request does.
                        if ("000".equals(offerListBean.getCode())) {
                            List<OfferBean> content = offerListBean.getData().getContent();
                            // Switches the shared RecyclerView back to offers when news was
                            // showing; setOfferRecyclerAdapter builds a new adapter over the same
                            // offerList.
                            if (mRecyclerViewOffer.getAdapter() != offerRecyclerAdapter) {
                                setOfferRecyclerAdapter();
                            }
                            if (refresh) {
                                offerList.clear();
                                offerList.addAll(content);
                                offerRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (LoadMore) {
                                offerList.addAll(content);
                                offerRecyclerAdapter.notifyDataSetChanged();
                            }

                            refresh = false;
                            LoadMore = false;
                            mSmartRefreshLayout.finishRefresh(true);
                            mSmartRefreshLayout.finishLoadMore(true);
                            // getLast marks the final page; load-more then stays off until the
                            // next tab change.
                            if (offerListBean.getData().getLast()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            onError(null, new Exception(offerListBean.getMessage()), id);
                        }
                    }
                });
    }
    /**
     * 控件点击事件
     */
    @OnClick({R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.id_tv_search:
                // Taps inside the double-click window are dropped.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                // autoRefresh leads to onRefresh, which sets page back to 0 and reloads the
                // current mode; loadOfferData reads the search box again itself.
                page = 1;
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;

        }
    }

    /**
     * 登录后刷新标题栏
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginInBus bus) {
        // Rebuilding the title bar re-runs setAdministrators with the new token and user type, so
        // the publish controls follow the logged-in user's rights.
        setTitle();
    }

    /**
     * 是否注册EventBus
     */
    @Override
    protected boolean registerEventBus() {
        // The two @Subscribe methods receive events only while the fragment is registered with
        // EventBus.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 实现方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布报价
            case R.id.title_right_imageview1:
            // Icon and text share one case: both pass the login check, then the
            // profile-completeness check of CheckLoginDialog, before ReleaseOfferActivity opens.
            case R.id.title_right_textview:
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
                    return;
                }
                if(!CheckLoginDialog.isTheDataPerfect(mActivity)){
                    return;
                }
                UiManager.startActivity(mActivity, ReleaseOfferActivity.class);
                break;
        }
    }

    /**
     * POSTING runs this on whatever thread posted the DemandRefreshBus event, not necessarily the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(DemandRefreshBus demandRefreshBus) {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initBundle() {

    }
}
