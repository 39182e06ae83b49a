/*
 * Shows the user's equipment supply entries in a paged, pull-to-refresh list, filtered by review
 * state through three tabs. initView builds the tabs and sets the first filter, and initData
 * attaches the adapter and requests page 0. After that, pulls, tab switches and
 * EquipmentRefreshBus events all go through loadData. Each caller sets the refresh or LoadMore
 * flag, which tells the shared response callback whether to replace or append the page it
 * receives. Both flags are cleared once the request ends.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.equipment.EquipmentRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.EquipmentRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentListBean;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的设备列表Activity
 */
public class MyEquipmentListActivity extends MyBaseActivity implements View.OnClickListener {

    //下拉刷新相关
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    EquipmentRecyclerAdapter equipmentRecyclerAdapter;

    /**
     * Set by whichever caller started the current request. onResponse replaces the list when
     * refresh is true and appends when LoadMore is true, and both handlers reset the flags to
     * false.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    //设备列表
    List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request: 0 for every refresh, incremented for each
     * load-more.
     */
    private int page = 0;
    //TabLayout
    @BindView(R.id.id_tab_layout)
    TabLayout mTabLayout;
    //Tab集合
    private ArrayList<TabLayout.Tab> mTabList;
    //Tab标题集合
    private ArrayList<String> mTitleDatas;
    //审核状态    -1 已驳回   0代表审核通过   32代表未审核
    private String dealStatus = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_my_supply_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        //线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        //设置线性布局的模式（垂直/水平）
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给recyclerView设置布局管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //设置tabLayout
        setTabLayoutView();
    }

    /**
     * 设置tabLayout
     */
    private void setTabLayoutView() {
        mTitleDatas = new ArrayList<>();
        mTitleDatas.add("审核通过");
        mTitleDatas.add("未审核");
        mTitleDatas.add("已驳回");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//TabLayout模式
        mTabList = new ArrayList<>();
        mTabList.add(mTabLayout.newTab().setText(mTitleDatas.get(0)));
        mTabList.add(mTabLayout.newTab().setText(mTitleDatas.get(1)));
        mTabList.add(mTabLayout.newTab().setText(mTitleDatas.get(2)));
        mTabLayout.addTab(mTabList.get(0));
        mTabLayout.addTab(mTabList.get(1));
        mTabLayout.addTab(mTabList.get(2));
        mTabLayout.selectTab(mTabList.get(0));
        // Matches the value onTabSelected assigns for the first title, so the first request
        // filters by the selected first tab.
        dealStatus = "0";
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(this)
                .setMiddleTitleText("我的化纤设备");
    }

    @Override
    protected void initData() {
        setEquipmentRecyclerAdapter();
        page = 0;
        // loadData only dispatches the request and its callback runs afterwards, so setting
        // refresh on the next line still takes effect before the response is handled.
        loadData();
        refresh = true;
    }

    /**
     * 设置设备adapter
     */
    private void setEquipmentRecyclerAdapter() {
        equipmentRecyclerAdapter = new EquipmentRecyclerAdapter(mActivity, equipmentBeanList);
        //绑定适配器
        mRecyclerView.setAdapter(equipmentRecyclerAdapter);
        //给recyclerView其子条目对象添加点击事件
        equipmentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes equipmentBeanList, the list passed to the adapter, and the entry's
            // id goes to the details screen under the key equipmentSupplyId.
            bundle.putString("equipmentSupplyId", equipmentBeanList.get(position).getId());
            UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced first so that loadData asks for the next page. For example, after pages
                // 0 and 1 have loaded, page becomes 2, and if that request fails onError sets it
                // back to 1.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.resetNoMoreData();//重置没有更多数据的状态
                // Starting again from page 0 makes the response replace the whole list.
                page = 0;
                loadData();
                refresh = true;
            }
        });

        //切换Tab时自动下拉刷新
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter is chosen by comparing the tab's text with the stored titles, so the
                // titles and their order must match the values here: the first title gives 0, the
                // second 32 and the third -1.
                String title = tab.getText().toString();
                if (mTitleDatas.get(0).equals(title)) {
                    dealStatus = "0";
                } else if (mTitleDatas.get(1).equals(title)) {
                    dealStatus = "32";
                } else if (mTitleDatas.get(2).equals(title)) {
                    dealStatus = "-1";
                }
                // autoRefresh triggers onRefresh above, so a tab switch resets the no-more-data
                // state, goes back to page 0 and replaces the list with the new filter's results.
                mSmartRefreshLayout.autoRefresh();//自动刷新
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
     * 请求网络数据
     */
    private void loadData() {

        //设备参数封装
        Map<String, String> map = new HashMap<>();
        // Each request asks for up to 10 entries of the current page and review state. supplyType
        // is fixed.
        map.put("size", "10");
        map.put("dealStatus", dealStatus);
        map.put("page", "" + page);
        map.put("supplyType", "11");
        LogUtils.i(map.toString());
        //接口
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getEquipmentSupplyList"))
                .params(map)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("我的设备列表" + e.toString());
                        //加载失败的页下次重新加载
                        if (LoadMore) {
                            page--;
                        }
                        // Either kind of request can end here, so both flags are cleared and both
                        // the refresh and load-more indicators stop as failed.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(false);//设置刷新失败
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("我的设备列表" + response);
                        EquipmentListBean listBean = JSON.parseObject(response, EquipmentListBean.class);
                        //其他状态码没有列表，按请求失败处理
                        if (!"000".equals(listBean.getCode())) {
                            // A code other than 000 is passed to onError with the server's
                            // message, so a failed load-more still rolls back page and the
                            // indicators end as failed.
                            onError(null, new Exception(listBean.getMessage()), id);
                            return;
                        }
                        List<EquipmentBean> content = listBean.getData().getContent();
                        //判断状态字段为99的去除
                        Iterator<EquipmentBean> iterator = content.iterator();
                        // Entries with status 99 are dropped before display, so a page can show
                        // fewer than 10 items even when it is not the last.
                        while (iterator.hasNext()) {
                            EquipmentBean equipmentBean = iterator.next();
                            int status = equipmentBean.getStatus();
                            if (99 == status) {
                                //从list中移除
                                iterator.remove();
                            }
                        }
                        if (null == equipmentRecyclerAdapter) {
                            setEquipmentRecyclerAdapter();
                        }
                        //下拉刷新
                        if (refresh) {
                            // The list is cleared and refilled in place because this same list
                            // object was given to the adapter and is read by the click handler.
                            equipmentBeanList.clear();
                            equipmentBeanList.addAll(content);
                            equipmentRecyclerAdapter.notifyDataSetChanged();
                        }
                        //上拉加载
                        if (LoadMore) {
                            equipmentBeanList.addAll(content);
                            equipmentRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // isLast marks the final page. After finishLoadMoreWithNoMoreData, pulling
                        // up does nothing until onRefresh calls resetNoMoreData.
                        if (listBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // In the shown code, this activity is registered as a listener only on the title bar's
        // left button, so any click here closes the screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus bus) {
        // Delivered on the main thread, the event reloads page 0 with the current tab's filter and
        // replaces the list. As in initData, refresh is set after the request is sent.
        page = 0;
        loadData();
        refresh = true;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

}
