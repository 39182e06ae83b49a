/*
 * Shows the signed-in user's collected supply entries as a paged list with pull-to-refresh. It
 * calls the same collection endpoint as the demand list but sends supplyType 2. initData binds the
 * adapter to supplyDemandBeanList and loads page 0. The layout's pull and load-more gestures reset
 * or advance page before calling loadData. The GET callback uses the refresh and LoadMore flags to
 * replace or extend the list, then clears them and finishes the animations. A
 * SupplyDemandRefreshBus event forces a refresh, and tapping a row opens SupplyDetailsActivity
 * with that row's id.
 */
package com.tellalin.zxwhx.ui.fragment.collection;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.supply.SupplyRecyclerAdapter;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandListBean;
import com.tellalin.zxwhx.ui.activity.supply.SupplyDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionSupplyListFragment extends BaseFragment {


    @BindView(R.id.id_recycler_view_collection)
    RecyclerView mRecyclerViewCollection;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter is built over this list; the response callback edits it in place and then
     * notifies the adapter, so it must stay the same instance.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    SupplyRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * Tell the response callback whether to replace or append; both are cleared once a response or
     * error arrives, and when both are false a returned page is not added.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Zero-based; refresh sets 0, and each load-more adds 1.
     */
    private int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_collection_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCollection.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewCollection.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        page = 0;
        loadData();
        // Set after the asynchronous request is queued but before its callback runs, so the first
        // page clears and fills the list.
        refresh = true;
    }

    private void setSupplyRecyclerAdapter() {
        supplyDemandRecyclerAdapter = new SupplyRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewCollection.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Bundle bundle = new Bundle();
                // Reads the tapped row from the list the adapter shows and passes its id under
                // "supplyId".
                bundle.putString("supplyId", supplyDemandBeanList.get(i).getId());
                UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request; on failure onError moves it back, e.g. 0
                // becomes 1, the request fails, and page is 0 again.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    @Override
    protected void initBundle() {

    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("size", "10");
        params.put("page", page + "");
        // supplyType 2 is sent with each request; the demand list uses 4 on the same endpoint.
        // Insertion order does not matter because a HashMap is used.
        params.put("supplyType", "2");
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.
                getInterfaceUrl("/supply/collect/mine")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // A refresh already sits at page 0, so only a failed load-more needs rolling back.
                if (LoadMore) {
                    page--;
                }
                refresh = false;
                LoadMore = false;
                // Both animations are closed because the callback cannot tell which one is
                // running.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // Success requires the code "000"; any other code goes through onError with the
                // server message.
                if ("000".equals(supplyDemandListBean.getCode())) {
                    List<SupplyDemandBean> supplyDemandBeans = supplyDemandListBean.getData().getContent();
                    // Guarantees an adapter exists before the notifyDataSetChanged calls below.
                    if (supplyDemandRecyclerAdapter == null) {
                        setSupplyRecyclerAdapter();
                    }
                    if (refresh) {
                        supplyDemandBeanList.clear();
                        supplyDemandBeanList.addAll(supplyDemandBeans);
                        supplyDemandRecyclerAdapter.notifyDataSetChanged();
                    }
                    // Appending means a first page of 10 plus a second page of 10 shows 20 rows.
                    if (LoadMore) {

                        supplyDemandBeanList.addAll(supplyDemandBeans);
                        supplyDemandRecyclerAdapter.notifyDataSetChanged();

                    }
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // On the server's last page the layout stops offering load-more.
                    if (supplyDemandListBean.getData().isLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // The Call argument is unused by onError, so null is passed.
                    onError(null, new Exception(supplyDemandListBean.getMessage()), id);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus bus) {
        // autoRefresh runs onRefresh through the layout, reloading from page 0.
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
