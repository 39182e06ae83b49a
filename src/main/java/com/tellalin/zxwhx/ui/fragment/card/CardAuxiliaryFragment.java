/*
 * Shows a paged, pull-to-refresh list of entries fetched for one user from the "/material/getList"
 * endpoint, and opens a details screen when an entry is tapped. The user id travels through the
 * fragment arguments and is read back in initBundle. initView sets up the list layout, initData
 * starts the first load, and initListener wires the refresh and load-more gestures to loadData.
 * The refresh and LoadMore flags and the page field are shared between those gestures and the
 * network callback, which uses them to decide whether to replace or append results and whether to
 * roll the page back on failure.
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
import com.tellalin.zxwhx.adapter.auxiliary.AuxiliaryRecyclerAdapter;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryListBean;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryDetailsActivity;
import com.tellalin.zxwhx.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CardAuxiliaryFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set for a load-more request; the callback then appends results, or rolls page back on
     * failure.
     */
    boolean LoadMore = false;
    /**
     * Set for the first load and for pull-to-refresh; the callback then replaces the whole list
     * instead of appending.
     */
    boolean refresh = false;

    private String userId;
    private AuxiliaryRecyclerAdapter auxiliaryRecyclerAdapter;
    /**
     * List handed to the adapter; the response handler clears and refills it in place rather than
     * reassigning it.
     */
    List<AuxiliaryBean> auxiliaryBeanArrayList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request.
     */
    private int page = 0;
    ViewPagerForScrollView mViewPager;
    int position;

    public CardAuxiliaryFragment() {
    }

    /**
     * Stores userId in the argument bundle so that initBundle can read it back into the field.
     */
    public CardAuxiliaryFragment(String userId) {
        setArguments(new Bundle());
        getArguments().putString("userId", userId);
    }

    /**
     * The pager and position are used only by setViewPagerForScrollView to register this
     * fragment's view.
     */
    public CardAuxiliaryFragment(String userId, ViewPagerForScrollView mViewPager, int position) {
        this(userId);
        this.mViewPager = mViewPager;
        this.position = position;
    }


    //设置ViewPager
    private void setViewPagerForScrollView() {
        // Skipped when the fragment was built without a pager.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mView, position);
        }
    }

    @Override
    protected void initView() {
        setViewPagerForScrollView();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        // Marks the first load as a refresh so that the response handler clears and fills the
        // list.
        refresh = true;
        page = 0;
        loadData();
        // The response handler also creates the adapter if it is still null when results arrive.
        setAuxiliaryRecyclerAdapter();
    }


    private void setAuxiliaryRecyclerAdapter() {
        auxiliaryRecyclerAdapter = new AuxiliaryRecyclerAdapter(mActivity, auxiliaryBeanArrayList);
        mRecyclerViewCard.setAdapter(auxiliaryRecyclerAdapter);

        auxiliaryRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped row's id is passed on as "supplyId", looked up by position in the same
            // list the adapter was given.
            bundle.putString("supplyId", auxiliaryBeanArrayList.get(position).getId());
            UiManager.startActivity(mActivity, AuxiliaryDetailsActivity.class, bundle);
        });

    }

    @Override
    protected void initBundle() {
        userId = getArguments().getString("userId");
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initListener() {

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance the page before loading; if this request fails, onError decrements it
                // again, e.g. a failed page 2 returns page to 1, so the next load-more asks for
                // page 2 again.
                page += 1;
                loadData();
                // The callback reads this flag when the result arrives, not when the request
                // starts.
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so that load-more works again after a
                // refresh restarts at page 0.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }


    /**
     * 获取数据源
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", "16");
        map.put("status", "1");
        map.put("userId", userId);
        map.put("page", page + "");
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/material/getList")).params(map);

        // The Authorization header is added only when the access token is non-empty; otherwise the
        // request goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("商城列表" + e.toString());
                // Only load-more failures roll back the page; a failed refresh leaves page at 0.
                if (LoadMore) {
                    page--;
                }
                refresh = false;
                LoadMore = false;
                // Both indicators are finished as failed, whichever one was active.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("商城列表" + response);
                AuxiliaryListBean auxiliaryListBean = JSON.parseObject(response, AuxiliaryListBean.class);
                // Any code other than "000" is handled by onError with the server's message, so
                // the page rollback also applies to it.
                if (!"000".equals(auxiliaryListBean.getCode())) {
                    onError(null, new Exception(auxiliaryListBean.getMessage()), id);
                    return;
                }
                List<AuxiliaryBean> auxiliaryBeans = auxiliaryListBean.getData().getContent();

                if (auxiliaryRecyclerAdapter == null) {
                    setAuxiliaryRecyclerAdapter();
                }

                /**   下拉刷新 */
                if (refresh) {
                    // Refresh replaces the list contents with the new page.
                    auxiliaryBeanArrayList.clear();
                    auxiliaryBeanArrayList.addAll(auxiliaryBeans);
                    auxiliaryRecyclerAdapter.notifyDataSetChanged();
                }
                /**   上拉刷新 */
                if (LoadMore) {
                    // Load-more appends the new page after the existing items.
                    auxiliaryBeanArrayList.addAll(auxiliaryBeans);
                    auxiliaryRecyclerAdapter.notifyDataSetChanged();
                }
                refresh = false;
                LoadMore = false;

                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);
                // When the server marks this page as the last one, load-more stays disabled until
                // the next refresh calls resetNoMoreData.
                if (auxiliaryListBean.getData().isLast()) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


}
