/*
 * Shows the signed-in user's collected equipment entries as a paged list with pull-to-refresh.
 * initData binds the adapter to equipmentBeans and fetches page 0. The refresh layout's gestures
 * reset or advance page before calling loadData. The GET callback uses the refresh and LoadMore
 * flags to replace or extend the list, then clears them and ends the layout's animations. An
 * EquipmentRefreshBus event reruns the refresh path, and tapping a row opens
 * EquipmentDetailsActivity with that row's id.
 */
package com.tellalin.zxwhx.ui.fragment.collection;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.equipment.EquipmentRecyclerAdapter;
import com.tellalin.zxwhx.bus.EquipmentRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentListBean;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionEquipmentListFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view_collection)
    RecyclerView mRecyclerViewCollection;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shared with the adapter; the response callback edits this list in place and then notifies
     * the adapter, so it must not be reassigned.
     */
    List<EquipmentBean> equipmentBeans = new ArrayList<>();
    EquipmentRecyclerAdapter equipmentRecyclerAdapter;
    /**
     * Pending-request flags read by the response callback and reset there on both success and
     * failure; when both are false a returned page is not added.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Zero-based page index; refresh sets it to 0 and load-more increments it.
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
        setEquipmentRecyclerAdapter();
        page = 0;
        loadData();
        // The request is asynchronous, so the flag is already set when the callback reads it, and
        // the first page replaces the list.
        refresh = true;

    }

    private void setEquipmentRecyclerAdapter() {
        equipmentRecyclerAdapter = new EquipmentRecyclerAdapter(mActivity, equipmentBeans);
        mRecyclerViewCollection.setAdapter(equipmentRecyclerAdapter);
        equipmentRecyclerAdapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the id under the key "equipmentSupplyId".
            bundle.putString("equipmentSupplyId", equipmentBeans.get(i).getId());
            UiManager.startActivity(mActivity, EquipmentDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before requesting and decremented in onError on failure, e.g. page 1
                // becomes 2, the call fails, and page is back at 1.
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
        params.put("page", page + "");
        // Each request asks for 10 rows of the given zero-based page.
        params.put("size", "10");
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.
                getInterfaceUrl("/equipmentSupply/equipmentCollect/mine")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        getBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // Only a load-more moved the page forward, so only that case is undone.
                if (LoadMore) {
                    page--;
                }
                refresh = false;
                LoadMore = false;
                // Both animations are ended because the callback does not know which gesture
                // started the request.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                EquipmentListBean equipmentListBean = JSON.parseObject(response, EquipmentListBean.class);
                // A response counts as successful only when its code is "000"; otherwise the
                // server message is passed to onError.
                if ("000".equals(equipmentListBean.getCode())) {
                    List<EquipmentBean> equipmentBeanList = equipmentListBean.getData().getContent();
                    // The notifyDataSetChanged calls below need a non-null adapter, so it is
                    // created here if missing.
                    if (equipmentRecyclerAdapter == null) {
                        setEquipmentRecyclerAdapter();
                    }
                    if (refresh) {
                        equipmentBeans.clear();
                        equipmentBeans.addAll(equipmentBeanList);
                        equipmentRecyclerAdapter.notifyDataSetChanged();
                    }
                    // Appends the new page, so two successful pages of 10 leave 20 rows.
                    if (LoadMore) {

                        equipmentBeans.addAll(equipmentBeanList);
                        equipmentRecyclerAdapter.notifyDataSetChanged();

                    }
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // The server's last-page flag makes the layout stop offering load-more.
                    if (equipmentListBean.getData().isLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // onError ignores its Call argument, so null is passed.
                    onError(null, new Exception(equipmentListBean.getMessage()), id);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus bus) {
        // Triggers onRefresh through the layout, reloading page 0 with the pull animation shown.
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
