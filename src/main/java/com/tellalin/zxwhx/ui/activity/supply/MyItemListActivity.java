/*
 * Base screen that lists the user's own items of one area, with tabs for each review state.
 * Subclasses supply the request path, the `supplyType` value, the bean class, the adapter, the
 * item id and the details screen. `loadData()` fetches pages of 10 for the current tab's
 * `dealStatus`. The `refresh` and `LoadMore` flags tell the asynchronous response whether to
 * replace `items` or append to it. Switching tabs, pull-to-refresh and the two event bus events
 * all restart from page 0 through `autoRefresh()`.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.bus.SupplyRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * My items of one area by review state (审核通过 "0", 未审核 "32", 已驳回 "-1"): each area's screen
 * gives the hooks below.
 */
public abstract class MyItemListActivity<T> extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tab_layout)
    TabLayout mTabLayout;

    /**
     * Built by `adapter(items)` over the shared `items` list; changes to that list are followed by
     * `notifyDataSetChanged()`.
     */
    BaseRecyclerViewAdapter<?, T> itemAdapter;
    /**
     * Each flag is set right after `loadData()` starts a request; because the reply arrives
     * asynchronously, it still sees the flag, and it clears both flags when done.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    List<T> items = new ArrayList<>();
    /**
     * Zero-based, and sent as the "page" parameter.
     */
    private int page = 0;
    /**
     * Parallel to `mDealStatus` by tab index, so tab 1 "未审核" sends "32"; both arrays must keep the
     * same length and order.
     */
    private final String[] mTitleDatas = {"审核通过", "未审核", "已驳回"};
    private final String[] mDealStatus = {"0", "32", "-1"};
    /**
     * Starts at "0" to match the first tab, which is the one shown before any selection.
     */
    private String dealStatus = "0";

    /**
     * The value sent as the "supplyType" parameter with every page request.
     */
    protected abstract String supplyType();

    protected abstract String title();

    /**
     * The /mine list of the area.
     */
    protected abstract String path();

    /**
     * The class that each element of the response's "content" array is converted into.
     */
    protected abstract Class<T> beanClass();

    /**
     * Its result is passed to the details screen as "supplyId".
     */
    protected abstract String id(T item);

    protected abstract BaseRecyclerViewAdapter<?, T> adapter(List<T> items);

    protected abstract Class<?> detailsActivity();

    @Override
    protected int initLayout() {
        return R.layout.activity_my_supply_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText(title());
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : mTitleDatas) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    @Override
    protected void initData() {
        // The adapter is set before the first request, so the first reply has a list to fill.
        setItemAdapter();
        page = 0;
        loadData();
        // Setting `refresh` makes the first reply replace the list rather than append to it.
        refresh = true;
    }

    private void setItemAdapter() {
        itemAdapter = adapter(items);
        mRecyclerView.setAdapter(itemAdapter);
        // The clicked row's item is looked up in `items` at the same position, so the adapter must
        // show `items` in order.
        itemAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", id(items.get(position)));
            UiManager.startActivity(mActivity, detailsActivity(), bundle);
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and stepped back in `onError` if the
                // request fails, so a retry asks for the same page.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more, which a previous last page may have switched off.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the status changes here; `autoRefresh()` then triggers `onRefresh`, which
                // reloads from page 0 for the new tab.
                dealStatus = mDealStatus[tab.getPosition()];
                mSmartRefreshLayout.autoRefresh();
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
     * Reads `page`, `dealStatus` and the subclass hooks when it is called, so they must be set
     * first.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("size", "10");
        map.put("dealStatus", dealStatus);
        map.put("page", "" + page);
        map.put("supplyType", supplyType());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl(path()))
                .params(map)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(title() + e.toString());
                        // Undoes the increment from `onLoadMore`; a failed refresh leaves the page
                        // at 0.
                        if (LoadMore) {
                            page--;
                        }
                        refresh = false;
                        LoadMore = false;
                        // Both indicators are finished as failed, whichever one was running.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(title() + response);
                        // Assumes the reply is JSON; a reply without a "data" object is treated as
                        // a failure below.
                        JSONObject data = JSON.parseObject(response).getJSONObject("data");
                        // An answer with another code carries no data; it ends as a failed request
                        // does.
                        if (data == null) {
                            // Reuses the failure path so the page rollback, the flag reset and the
                            // spinner stop all happen the same way.
                            onError(null, new Exception(response), id);
                            return;
                        }
                        List<T> content = data.getJSONArray("content").toJavaList(beanClass());
                        // A refresh clears the old rows first, so rows from another tab do not mix
                        // in.
                        if (refresh) {
                            items.clear();
                        }
                        // When neither flag is set, the fetched page is dropped and the list is
                        // left as it is.
                        if (refresh || LoadMore) {
                            items.addAll(content);
                            itemAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // "last" marks the final page; load-more stays off until the next refresh
                        // calls `resetNoMoreData()`.
                        if (data.getBooleanValue("last")) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Registered only as the title bar's back listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * An item was released or edited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyRefreshBus bus) {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * An item was removed from its details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus bus) {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Turns on event bus registration for this screen, which the two `onEvent` handlers need in
     * order to receive anything.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
