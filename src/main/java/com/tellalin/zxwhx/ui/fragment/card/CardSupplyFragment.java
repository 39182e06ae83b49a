/*
 * Shows one user's entries from the /supply/getList endpoint, filtered by supplyType 2 and status
 * 1, as a vertical list inside a SmartRefreshLayout, and opens SupplyDetailsActivity when a row is
 * tapped. initData fetches page 0 as a refresh. Pull-to-refresh goes back to page 0, and load-more
 * fetches the next page. All requests run through loadData, whose callback replaces or extends
 * supplyDemandBeanList, the list the adapter renders. The page counter and both mode flags are
 * shared by the listeners and the callback, and a response marked last stops load-more until a
 * refresh.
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
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.supply.SupplyRecyclerAdapter;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandListBean;
import com.tellalin.zxwhx.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.zxwhx.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CardSupplyFragment extends BaseFragment {


    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;//列表
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private SupplyRecyclerAdapter supplyRecyclerAdapter;
    /**
     * LoadMore and refresh tell onResponse whether to append or replace rows. Both are cleared
     * after every response and every failed request; a failed load-more also gives its page back.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * The same list instance the adapter renders; the callback edits it in place and then calls
     * notifyDataSetChanged.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * Supplied only through the three-argument constructor; this and position are plain fields,
     * not stored in the arguments Bundle.
     */
    ViewPagerForScrollView mViewPager;
    private String userId;
    int position;
    /**
     * Zero-based index sent as the page parameter; a load-more raises it first, and onError lowers
     * it if that load-more fails.
     */
    private int page = 0;//页码

    public CardSupplyFragment() {
    }

    /**
     * Saves userId in the arguments Bundle for initBundle to read.
     */
    public CardSupplyFragment(String userId) {
        setArguments(new Bundle());
        getArguments().putString("userId", userId);
    }

    public CardSupplyFragment(String userId, ViewPagerForScrollView mViewPager, int position) {
        this(userId);
        this.mViewPager = mViewPager;
        this.position = position;
    }

    @Override
    protected void initBundle() {
        userId = getArguments().getString("userId");
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }
    /**
     * Registers mView with the pager at this fragment's position; skipped when no pager was passed
     * in.
     */
    private void setViewPagerForScrollView() {
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mView, position);
        }
    }
    @Override
    protected void initView() {
        setViewPagerForScrollView();
        //垂直线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // The first load is flagged as a refresh so its page replaces the list; the adapter is
        // attached next and wraps that same list.
        refresh = true;
        page = 0;
        loadData();
        setSupplyRecyclerAdapter();
    }

    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewCard.setAdapter(supplyRecyclerAdapter);
        // position is the tapped row index, which hides the field of the same name.
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
            UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with only page 0 loaded, this requests page 1; on failure page returns
                // to 0 and the next pull asks for page 1 again.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears a no-more-data state from an earlier last-page response so load-more
                // works again.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("supplyType", "2");
        map.put("status", "1");
        map.put("userId", userId);
        map.put("page", page + "");
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
        // The bearer Authorization header is sent only when a non-empty access token is available.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("商城列表" + e.toString());
                        if (LoadMore) {
                            page--;
                        }
                        refresh = false;
                        LoadMore = false;
                        // Both indicators are finished as failed, because either action may have
                        // started this request.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("商城列表" + response);
                        SupplyDemandListBean supplyListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        // A code other than "000" goes to onError with the server message, so it
                        // counts as a failure and a load-more gives its page back.
                        if (!"000".equals(supplyListBean.getCode())) {
                            onError(null, new Exception(supplyListBean.getMessage()), id);
                            return;
                        }
                        List<SupplyDemandBean> supplyDemandBeans = supplyListBean.getData().getContent();
                        if (supplyRecyclerAdapter == null) {
                            setSupplyRecyclerAdapter();
                        }
                        // A refresh replaces the rows; a load-more appends, e.g. 10 shown plus 3
                        // returned gives 13.
                        if (refresh) {
                            supplyDemandBeanList.clear();
                            supplyDemandBeanList.addAll(supplyDemandBeans);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            supplyDemandBeanList.addAll(supplyDemandBeans);
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayout.finishRefresh(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                        // When this page is the last, load-more is turned off until onRefresh
                        // resets it.
                        boolean isEnd = supplyListBean.getData().isLast();
                        if (isEnd) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
