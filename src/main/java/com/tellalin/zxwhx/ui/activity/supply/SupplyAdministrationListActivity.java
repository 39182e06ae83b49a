/*
 * Pages through /supply/getList ten rows at a time, sending the keyword, category, state and the
 * subclass's supplyType. Resuming, pulling to refresh, searching, choosing a state or category,
 * and the refresh event all restart at page 0; pulling up asks for the next page. The refresh and
 * LoadMore flags, set around each loadData call, tell the response whether to replace or append
 * rows, and they are cleared on every reply or failure. The page number is rolled back when a
 * load-more fails, and the footer is marked finished when the server reports the last page.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.supply.SupplyAdministrationRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyDemandRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandListBean;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.popup.SelectionStatePopupWindow;
import com.tellalin.zxwhx.view.popup.SupplyDemandClassifyPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Administrators' list of the supply items, enabled and disabled, by state, category and
 * keyword. A row opens its administration details. The demand list overrides the hooks below.
 */
public class SupplyAdministrationListActivity extends MyBaseActivity implements View.OnClickListener,
        SelectionStatePopupWindow.OnSelectionStatePopClickListener, SupplyDemandClassifyPopupWindow.OnSupplyDemandClassifyPopClickListener {

    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_select_selection_state)
    TextView mTvSelectSelectionState;
    @BindView(R.id.id_iv_select_selection_state)
    ImageView mIvSelectSelectionState;
    @BindView(R.id.id_recycler_view_supply_demand_administration)
    RecyclerView mRecyclerViewSupplySeekAdministration;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;

    BaseRecyclerViewAdapter<?, SupplyDemandBean> supplyAdministrationRecyclerAdapter;
    /**
     * Set after a load-more request is sent; it tells the reply to append and tells a failure to
     * step page back.
     */
    boolean LoadMore = false;
    /**
     * Set after a page-0 request is sent; it tells the reply to clear the list first.
     */
    boolean refresh = false;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    private SelectionStatePopupWindow selectionStatePopupWindow;
    private SupplyDemandClassifyPopupWindow supplyDemandClassifyPopupWindow;
    /**
     * The page sent to the server, starting at 0 on every restart.
     */
    private int page = 0;
    private String keyWord = "";
    /**
     * Holds the key from the state popup and is sent unchanged as the status parameter.
     */
    private String status = "";
    /**
     * The category id from the classify popup, sent as category.
     */
    private String mClassifyID = "";

    /**
     * Sent as supplyType on every list request; subclasses return their own code.
     */
    protected String supplyType() {
        return "2";
    }

    protected String title() {
        return "化纤商城管理";
    }

    /**
     * Called once, with the activity's own list, which later loads fill in place.
     */
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> adapter(List<SupplyDemandBean> items) {
        return new SupplyAdministrationRecyclerAdapter(mActivity, items);
    }

    protected Class<?> detailsActivity() {
        return SupplyAdministrationDetailsActivity.class;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_list_administration;
    }

    @Override
    protected void initView() {
        mRecyclerViewSupplySeekAdministration.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSupplySeekAdministration.setLayoutManager(new LinearLayoutManager(mActivity));
        mIvSelectSelectionState.setImageResource(R.mipmap.icon_arrow_solid_down);
        // Both popups are built here and only get their listeners in initListener, which needs
        // them to exist.
        selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);
        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        supplyDemandClassifyPopupWindow = new SupplyDemandClassifyPopupWindow(mActivity, mClassifyIv);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(title())
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
    }

    /**
     * Reloads from the first page whenever the screen shows, so changes made on the details
     * screen are seen on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 0;
        loadData();
        // The flag is read only in the response callback, after the request has been queued, so
        // setting it after loadData still makes that reply replace the list.
        refresh = true;
    }

    private void setSupplyRecyclerAdapter() {
        supplyAdministrationRecyclerAdapter = adapter(supplyDemandBeanList);
        mRecyclerViewSupplySeekAdministration.setAdapter(supplyAdministrationRecyclerAdapter);
        // position indexes the shared list, so the row tapped and the id sent to the details
        // screen stay matched as long as the list and the adapter change together.
        supplyAdministrationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
            UiManager.startActivity(mActivity, detailsActivity(), bundle);
        });
    }

    @Override
    protected void initListener() {
        selectionStatePopupWindow.setSelectionStatePopClickListener(this);
        supplyDemandClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, and onError steps it back if this page fails, so
                // the next pull asks for the same page again: for example, page 2 failing returns
                // page to 1.
                page = page + 1;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state set when the last page arrived, so pulling up
                // works again after a refresh.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the field while a keyword is active drops the keyword and refreshes;
                // typing alone never searches.
                if (charSequence.length() == 0 && StringUtils.isNotEmpty(keyWord)) {
                    keyWord = "";
                    mSmartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("title", keyWord);
        map.put("size", "10");
        map.put("page", page + "");
        map.put("category", mClassifyID);
        map.put("supplyType", supplyType());
        map.put("status", status);
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i("商城管理列表" + e.toString());
                // Only a failed load-more rolls page back; a failed refresh keeps page 0.
                if (LoadMore) {
                    page--;
                }
                refresh = false;
                LoadMore = false;
                // Both finish calls run with false, so whichever indicator is active stops.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("商城管理列表" + response);
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                if ("000".equals(supplyDemandListBean.getCode())) {
                    List<SupplyDemandBean> supplyDemandBeans = supplyDemandListBean.getData().getContent();
                    // A reply that arrives with neither flag set changes nothing in the list,
                    // though the indicators still finish.
                    if (refresh) {
                        supplyDemandBeanList.clear();
                    }
                    if (refresh || LoadMore) {
                        supplyDemandBeanList.addAll(supplyDemandBeans);
                        supplyAdministrationRecyclerAdapter.notifyDataSetChanged();
                    }
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // isLast switches the footer to no-more-data until the next refresh resets it.
                    if (supplyDemandListBean.getData().isLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A non-success code is handled as a failure: the server message is logged,
                    // and the flags, page and indicators are reset as above.
                    onError(null, new Exception(supplyDemandListBean.getMessage()), i);
                }
            }
        });
    }

    @OnClick({R.id.id_tv_search, R.id.id_rl_select_selection_state, R.id.id_rl_select_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The trimmed text becomes the keyword; autoRefresh runs onRefresh above, which
                // restarts at page 0.
                keyWord = mEtSearch.getText().toString().trim();
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.id_rl_select_selection_state:
                // Each tap toggles the popup open or shut.
                if (!selectionStatePopupWindow.isShowing()) {
                    selectionStatePopupWindow.show(view, 0, 1);
                } else {
                    selectionStatePopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_classify:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!supplyDemandClassifyPopupWindow.isShowing()) {
                    supplyDemandClassifyPopupWindow.show(view, 0, 1);
                } else {
                    supplyDemandClassifyPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is given this listener, in initTitle, so any click here closes the
        // screen.
        finish();
    }

    /**
     * "全部" clears the state filter, "启用" sends 1 and "屏蔽" sends 0.
     */
    @Override
    public void OnSelectionStatePopClickListener(String content, String key) {
        // The new state applies from page 0 through autoRefresh, so rows from the old filter are
        // replaced.
        mTvSelectSelectionState.setText(content);
        status = key;
        selectionStatePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void OnSupplyDemandClassifyPopClickListener(String id, String name) {
        // Same flow as the state filter: the category id is kept and the list restarts at page 0.
        mClassifyNameTv.setText(name);
        mClassifyID = id;
        supplyDemandClassifyPopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * An item was removed on the details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus bus) {
        // Same restart as onResume; refresh is set after the request for the same reason.
        page = 0;
        loadData();
        refresh = true;
    }
}
