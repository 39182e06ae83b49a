/*
 * Shows news in pages of ten, replacing the list on first load and pull-to-refresh and appending
 * on load more; tapping a row opens InformationDetailsActivity with that row's id. Every request
 * goes through loadData(), which sends the current page, and its callback uses the refresh and
 * LoadMore flags to decide whether to clear, append or leave the list alone, then resets both
 * flags and closes the indicators. When a reply marks its page as last, load more is switched off
 * until the next refresh.
 */
package com.tellalin.zxwhx.ui.activity.information;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.news.InformationRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.news.InformationBean;
import com.tellalin.zxwhx.entity.news.InformationListBean;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 行业资讯: the published news, newest first, with refresh and load more; a row opens the article.
 */
public class InformationListActivity extends MyBaseActivity {

    @BindView(R.id.id_recycler_view_information)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Built in initView() over informationBeanList and notified after each change the callback
     * makes to that list.
     */
    InformationRecyclerAdapter informationRecyclerAdapter;
    List<InformationBean> informationBeanList = new ArrayList<>();
    /**
     * Set right after a load-more request is sent; the next response appends while it is true.
     */
    boolean LoadMore = false;
    /**
     * Set right after a first or refresh request is sent; the next response clears the list before
     * adding.
     */
    boolean refresh = false;
    /**
     * Page index sent to the server: 0 on first load and refresh, one higher for each load more,
     * so after two loads more it is 2.
     */
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_information_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("行业资讯");
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        informationRecyclerAdapter = new InformationRecyclerAdapter(mActivity, informationBeanList);
        mRecyclerView.setAdapter(informationRecyclerAdapter);
        informationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // Ignores a tap that NoDoubleClickUtils reports as a double click, so one article
            // opens once.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // Passed under "circleId", the key InformationDetailsActivity reads as the article id.
            bundle.putString("circleId", informationBeanList.get(position).getId());
            UiManager.startActivity(mActivity, InformationDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Lifts the no-more-data state a previous last page set, so load more works again
                // after the refresh.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    @Override
    protected void initData() {
        page = 0;
        loadData();
        refresh = true;
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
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
                        LogUtils.i("行业资讯" + e.toString());
                        // On failure both flags are cleared and both indicators end as failed; the
                        // list keeps its rows.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("行业资讯" + response);
                        InformationListBean listBean = JSON.parseObject(response, InformationListBean.class);
                        // A refresh drops the old rows first: with 25 rows shown, a refresh
                        // returning 10 leaves 10.
                        if (refresh) {
                            informationBeanList.clear();
                        }
                        // With neither flag set, the response only closes the indicators and
                        // leaves the list as it was.
                        if (refresh || LoadMore) {
                            informationBeanList.addAll(listBean.getData().getContent());
                            informationRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // isLast() from the reply turns load more off until onRefresh resets it.
                        if (listBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
