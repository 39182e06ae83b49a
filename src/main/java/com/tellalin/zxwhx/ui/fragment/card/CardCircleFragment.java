/*
 * Shows one user's circle posts as a vertical list that loads ten at a time. The user id and list
 * path are stored in the fragment arguments and read back into fields by initBundle. The first
 * load and each pull-to-refresh ask for page 0, and load-more asks for one past the last page that
 * loaded. Every request goes through loadData, whose callback updates the list that was handed to
 * the adapter, advances `page` and ends the refresh or load-more gesture. The page counter moves
 * only when the server answers "000", so a failed page is asked for again on the next load-more.
 */
package com.tellalin.zxwhx.ui.fragment.card;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.circle.CircleRecyclerAdapter;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.circle.CircleBean;
import com.tellalin.zxwhx.entity.circle.CircleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The given user's circle posts from /circle/getList ("" lists everyone's), or from another list
 * of the same form (the signed-in user's own, /mine/getCircleList), with pull-to-refresh and
 * load-more.
 */
public class CardCircleFragment extends BaseFragment {

    /**
     * Assigned by CardCircleFragment_ViewBinding from the inflated layout.
     */
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;//列表
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CircleRecyclerAdapter circleRecyclerAdapter;
    /**
     * The same list object is given to the adapter, so loads clear and fill it in place and then
     * call notifyDataSetChanged rather than replacing it.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    private String userId;
    private String path;
    /**
     * Index of the last page that loaded successfully; it is written only when a response comes
     * back with code "000".
     */
    private int page = 0;//页码

    /**
     * Used when the framework recreates the fragment; userId and path still come back through the
     * saved arguments.
     */
    public CardCircleFragment() {
    }

    public CardCircleFragment(String userId) {
        // Without a path, the general circle list endpoint is used.
        this(userId, "/circle/getList");
    }

    public CardCircleFragment(String userId, String path) {
        // The values go into the arguments rather than straight into fields so they survive
        // recreation through the no-argument constructor.
        setArguments(new Bundle());
        getArguments().putString("userId", userId);
        getArguments().putString("path", path);
    }

    @Override
    protected void initBundle() {
        userId = getArguments().getString("userId");
        path = getArguments().getString("path");
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);
        circleRecyclerAdapter = new CircleRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCard.setAdapter(circleRecyclerAdapter);
    }

    @Override
    protected void initData() {
        loadData(0);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after pages 0 and 1 have loaded, `page` is 1 and page 2 is
                // requested; if that fails `page` stays 1, and the next load-more asks for page 2
                // again.
                loadData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state that the last page sets, so load-more works again
                // after a refresh.
                mSmartRefreshLayout.resetNoMoreData();
                loadData(0);
            }
        });
    }

    /**
     * Page 0 replaces the rows, a later page is appended.
     */
    private void loadData(int requestedPage) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", String.valueOf(requestedPage));
        map.put("size", "10");
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl(path)).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            // Sent only when a token is stored; otherwise the request goes out without an
            // Authorization header.
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("圈子列表" + e.toString());
                        // Both are ended because this one callback serves the first load, refresh
                        // and load-more alike.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子列表" + response);
                        CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                        // Any code other than "000" is handled like a network failure: the rows
                        // stay as they were and `page` does not move.
                        if (!"000".equals(circleListBean.getCode())) {
                            mSmartRefreshLayout.finishRefresh(false);
                            mSmartRefreshLayout.finishLoadMore(false);
                            return;
                        }
                        // Recorded only here, after success, so a failed request never skips a
                        // page.
                        page = requestedPage;
                        if (page == 0) {
                            circleBeanList.clear();
                        }
                        circleBeanList.addAll(circleListBean.getData().getContent());
                        circleRecyclerAdapter.notifyDataSetChanged();
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // Once the server marks a page as the last, load-more stays off until a
                        // refresh calls resetNoMoreData.
                        if (circleListBean.getData().isLast()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
