package com.tellalin.zxwhx.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A titled list that a server path hands out ten a page, from page 0, with pull to refresh (the
 * first page again) and load more (the next page) until the page the server marks last. The
 * screen gives its title(), path(), adapter over items and reads each answer with its own bean
 * (onAnswer: isOk, then showPage); the sign-in token goes along when there is one.
 */
public abstract class PagedListActivity<T> extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    protected SmartRefreshLayout mSmartRefreshLayout;

    protected final List<T> items = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    private int page = 0;

    protected abstract String title();

    protected abstract String path();

    protected abstract RecyclerView.Adapter<?> createAdapter();

    /**
     * Reads one answer of path() with the screen's bean: isOk(code, message), then showPage.
     */
    protected abstract void onAnswer(String response);

    @Override
    protected int initLayout() {
        return R.layout.activity_refresh_list;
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
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        page = 0;
        loadData();
    }

    /**
     * The request's parameters: the page and its size; a screen adds its own filters.
     */
    protected Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "10");
        return map;
    }

    private void loadData() {
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl(path())).params(params());
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(title() + e.toString());
                        finishLoading(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(title() + response);
                        onAnswer(response);
                    }
                });
    }

    /**
     * True when the answer's code is "000"; else its message is shown and the loading ends.
     */
    protected boolean isOk(String code, String message) {
        if ("000".equals(code)) {
            return true;
        }
        ToastUtil.showShort(mActivity, message);
        finishLoading(false);
        return false;
    }

    /**
     * Shows an answered page: the first page replaces the list, a later one adds to it.
     */
    protected void showPage(List<T> content, boolean last) {
        if (page == 0) {
            items.clear();
        }
        items.addAll(content);
        adapter.notifyDataSetChanged();
        finishLoading(true);
        if (last) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void finishLoading(boolean success) {
        mSmartRefreshLayout.finishRefresh(success);
        mSmartRefreshLayout.finishLoadMore(success);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
