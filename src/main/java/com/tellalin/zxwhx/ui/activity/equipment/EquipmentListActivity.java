/*
 * Shows a paged, filterable list of equipment listings and lets the user open one or go on to
 * publish a new one. The type, area and classification popups and the search box each store a
 * filter value in a field and then trigger the pull-to-refresh. The refresh handler resets to page
 * 0 and calls loadData, which sends those fields as query parameters; load-more raises the page
 * and appends. The refresh and LoadMore flags, set around each request, tell the shared response
 * handler whether to replace or extend equipmentBeanList, the list the adapter draws from, and
 * both are cleared when a request ends. An event-bus message also forces a refresh.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.equipment.EquipmentRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentListBean;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.NoticeUtil;
import com.tellalin.zxwhx.utlis.SetAdvertisementViewUtil;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.WrapContentLinearLayoutManager;
import com.tellalin.zxwhx.view.popup.EquipmentClassifyPopupWindow;
import com.tellalin.zxwhx.view.popup.SupplyDemandTypePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表
 */
public class EquipmentListActivity extends MyBaseActivity implements View.OnClickListener, EquipmentClassifyPopupWindow.OnSupplySeekClassifyPopClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, SupplyDemandTypePopupWindow.OnSupplyDemandPopClickListener {

    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mSearchTv;
    @BindView(R.id.id_recycler_view_demand_supply)
    RecyclerView mRecyclerViewFuelSupplyDemand;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.id_iv_select_type)
    ImageView mIvSelectType;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mTvExpressNews;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlExpressNews;
    private AreaLinkageMenuPoup mAreaPopupWindow;
    SupplyDemandTypePopupWindow supplyDemandTypePopupWindow;
    private EquipmentClassifyPopupWindow equipmentClassifyPopupWindow;
    EquipmentRecyclerAdapter equipmentRecyclerAdapter;
    /**
     * Backing list shared with the adapter and the item-click handler; it is only changed in
     * onResponse, each time followed by notifyDataSetChanged.
     */
    List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    /**
     * Filter values sent as-is in every request; each holds an empty string when no filter
     * applies, as after picking the nationwide area or the all-types label.
     */
    private String mClassifyID = "";
    private String district = "";
    private String keyWord = "";
    /**
     * Zero-based page index sent to the server; it is reset to 0 on refresh and moved back by one
     * when a load-more fails.
     */
    private int page = 0;
    /**
     * Set true once a load-more request has been issued; onResponse appends rows only while it is
     * set.
     */
    private boolean LoadMore = false;
    /**
     * Set true for a fresh first page, so onResponse replaces the whole list; when neither flag is
     * set, the received rows are discarded.
     */
    private boolean refresh = false;
    private String equipmentSupplyType = "";
    private List<AdvertisementBean> content;

    /**
     * Builds the popups that initListener later wires to this activity, so they must exist before
     * listeners are attached; each popup gets its arrow image as the second constructor argument.
     */
    @Override
    protected void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(
                mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewFuelSupplyDemand.setLayoutManager(linearLayoutManager);
        // Both right-hand title controls and the back image report to onClick below.
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("化纤设备专区")
                .setRightText("发布")
                .setRightTextListener(this)
                .setRightImageRes1(R.mipmap.icon_release_circle)
                .setRightImage1Listener(this)
                .setLeftTextOrImageListener(this);
        mTvSelectType.setText("选择类型");
        mIvSelectType.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        supplyDemandTypePopupWindow = new SupplyDemandTypePopupWindow(mActivity, mIvSelectType);
        mClassifyNameTv.setText("分类");
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        equipmentClassifyPopupWindow = new EquipmentClassifyPopupWindow(mActivity, mClassifyIv);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the first request so onResponse normally finds it;
        // onResponse still builds one if it is null.
        setEquipmentRecyclerAdapter();
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        // Marks the first request as a replacing load, so page 0 fills the still-empty list.
        refresh = true;
        //设置广告
        BannerView bannerView = findViewById(R.id.id_iv_advertisement);
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("11", "" + Integer.MAX_VALUE);

        loadData();
        setNoticeList();
    }

    /**
     * @directions 公告循环播放
     */
    private void setNoticeList() {
        NoticeUtil.setNoticeView(mLlExpressNews, mTvExpressNews, mActivity, "11");
    }

    private void setEquipmentRecyclerAdapter() {
        equipmentRecyclerAdapter = new EquipmentRecyclerAdapter(mActivity, equipmentBeanList);
        mRecyclerViewFuelSupplyDemand.setAdapter(equipmentRecyclerAdapter);
        // The position indexes equipmentBeanList directly, so it stays valid only while the list
        // and the adapter are changed together; the numeric id is turned into a string for the
        // bundle.
        equipmentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("equipmentSupplyId", equipmentBeanList.get(position).getId() + "");
            UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        supplyDemandTypePopupWindow.setSupplyDemandPopClickListener(this);
        equipmentClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        // Pull-down and pull-up both go through loadData and differ only in which page and which
        // flag they set.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 0 and 1 have loaded, a pull-up asks for page 2 with size 10
                // and appends up to ten more rows.
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                // The flag is set after the request is issued, so this relies on the network
                // callback running after this method returns; otherwise onResponse would see it
                // false and drop the rows.
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Lifts the no-more-data state left by a last page so that pulling up works again
                // after a refresh.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                //设置广告
                BannerView bannerView = findViewById(R.id.id_iv_advertisement);
                // Reloads the advertisement banner with the same call as initData, so every
                // pull-down refreshes it along with the list.
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("11", "" + Integer.MAX_VALUE);

                // As with load-more, the flag is set after the request and read in its callback.
                refresh = true;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads only when a keyword was in use, so emptying an already
                // unused search does nothing; the refresh then rereads the empty text.
                if (s.length() == 0) {
                    if (StringUtils.isNotEmpty(keyWord)) {
                        keyWord = "";
                        mSmartRefreshLayout.autoRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Builds the query from the current filter fields and page, with a fixed page size of 10 and
     * status 1, and fetches the list asynchronously; every list change happens in the callbacks,
     * which read and then clear the refresh and LoadMore flags.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("category", mClassifyID);
        params.put("title", keyWord);
        params.put("size", "" + 10);
        params.put("district", district);
        params.put("equipmentSupplyType", equipmentSupplyType);
        params.put("page", page + "");
        params.put("status", "1");

        LogUtils.i(params.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("设备列表" + e.toString());
                        // The failed page is asked for again by the next load-more.
                        if (LoadMore) {
                            page--;
                        }
                        refresh = false;
                        LoadMore = false;
                        // Both finish calls are made because either kind of load may be in
                        // progress; the false argument marks it as failed.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("设备列表" + response);
                        EquipmentListBean equipmentListBean = JSON.parseObject(response, EquipmentListBean.class);
                        // An answer with another code carries no list; it ends as a failed
                        // request does.
                        if (!"000".equals(equipmentListBean.getCode())) {
                            // Sends the server message down the same error path, so the page
                            // rollback and flag reset are handled only in onError.
                            onError(null, new Exception(equipmentListBean.getMessage()), i);
                            return;
                        }
                        List<EquipmentBean> tempList = equipmentListBean.getData().getContent();
                        if (equipmentRecyclerAdapter == null) {
                            setEquipmentRecyclerAdapter();
                        }
                        // Example: a refresh that returns ten rows leaves the list holding exactly
                        // those ten; a following load-more with eight rows leaves eighteen.
                        if (refresh) {
                            equipmentBeanList.clear();
                            equipmentBeanList.addAll(tempList);
                            equipmentRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            equipmentBeanList.addAll(tempList);
                            equipmentRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // When the server marks this page as the last, pull-up stays disabled
                        // until the next refresh resets it.
                        if (equipmentListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_equipment_list;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Any posted SupplyRefreshBus event triggers a full refresh, run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus bus) {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Handles the title-bar controls registered in initView. The publish screen opens only after a
     * quick repeat click is ignored, then the login check and then the data-completeness check
     * both pass; any failing step returns without opening it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_imageview1:
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                UiManager.startActivity(mActivity, EquipmentReleaseActivity.class);
                break;
        }
    }

    /**
     * Bound to the three filter rows and the search button; each filter row toggles its popup,
     * showing it against the clicked row. The type row, unlike the other two, has no double-click
     * guard.
     */
    @OnClick({R.id.id_rl_select_area, R.id.id_rl_select_classify, R.id.id_tv_search, R.id.id_rl_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_type:
                if (supplyDemandTypePopupWindow.isShowing()) {
                    supplyDemandTypePopupWindow.dismiss();
                } else {
                    supplyDemandTypePopupWindow.show(view, 0, 1);
                }
                break;
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.dismiss();
                } else {
                    mAreaPopupWindow.show(view, 0, 1);
                }
                break;
            case R.id.id_rl_select_classify:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (equipmentClassifyPopupWindow.isShowing()) {
                    equipmentClassifyPopupWindow.dismiss();
                } else {
                    equipmentClassifyPopupWindow.show(view, 0, 1);
                }
                break;

            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty search is refused with a toast and does not reload; a non-empty keyword
                // reaches the server through the refresh handler, which rereads the box.
                keyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }


    @Override
    public void OnSupplyDemandPopClickListener(String state, String listType) {
        LogUtils.e("选择状态" + state);
        mTvSelectType.setText(state);
        if ("全部".equals(state)) {
            equipmentSupplyType = "";
        } else if ("供应".equals(state)) {
            equipmentSupplyType = "9";
        } else if ("采购".equals(state)) {
            equipmentSupplyType = "10";
        }

        supplyDemandTypePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void OnLinkageMenuClickListener(String areaCode, String areaName) {
        mAreaNameTv.setText(areaName);
        district = areaName;
        if ("全国".equals(areaName)) {
            district = "";
        }
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnSupplySeekClassifyPopClickListener(String classifyID, String classifyName) {
        mClassifyNameTv.setText(classifyName);
        mClassifyID = classifyID;
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        equipmentClassifyPopupWindow.dismiss();
    }
}
