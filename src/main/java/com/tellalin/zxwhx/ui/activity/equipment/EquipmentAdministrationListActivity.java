/*
 * Shows a paged, searchable list of equipment entries that can be filtered by status and category,
 * and opens a details screen for a tapped entry. Every load goes through loadData, which sends the
 * current page, the applied keyword and the filters as query parameters. Its asynchronous callback
 * fills the shared equipmentBeanList. The refresh and LoadMore flags tell that callback whether to
 * replace or append the list, so each caller raises one of them around its loadData call. Resume,
 * pull-to-refresh, search, filter picks and an EquipmentRefreshBus event all restart from page 0,
 * and pulling up asks for the next page.
 */
package com.tellalin.zxwhx.ui.activity.equipment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.equipment.EquipmentAdministrationRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.EquipmentRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;
import com.tellalin.zxwhx.entity.equipment.EquipmentListBean;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.popup.EquipmentClassifyPopupWindow;
import com.tellalin.zxwhx.view.popup.SelectionStatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentAdministrationListActivity extends MyBaseActivity implements SelectionStatePopupWindow.OnSelectionStatePopClickListener, View.OnClickListener, EquipmentClassifyPopupWindow.OnSupplySeekClassifyPopClickListener {
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mTvSearch;
    @BindView(R.id.id_tv_select_selection_state)
    TextView mTvSelectSelectionState;
    @BindView(R.id.id_iv_select_selection_state)
    ImageView mIvSelectSelectionState;
    @BindView(R.id.id_recycler_view_supply_demand_administration)
    RecyclerView mRecyclerViewSupplySeekAdministration;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created in initData and bound to equipmentBeanList. The rows change only when that list
     * changes and notifyDataSetChanged is called.
     */
    EquipmentAdministrationRecyclerAdapter equipmentAdministrationRecyclerAdapter;
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;
    /**
     * Raised after a load-more request is sent. It tells the response handler to append, and tells
     * the error handler to roll page back. Both handlers clear it.
     */
    boolean LoadMore = false;
    /**
     * Raised for a first-page load. It tells the response handler to clear the list before adding
     * the new entries.
     */
    boolean refresh = false;
    List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    private SelectionStatePopupWindow selectionStatePopupWindow;
    private EquipmentClassifyPopupWindow equipmentClassifyPopupWindow;
    /**
     * Page number sent with each request. It starts at 0 for the first page and is raised by one
     * on each load-more.
     */
    private int page = 0;
    private String areaId = "";
    /**
     * The keyword last applied by the search button. loadData sends this as the title parameter,
     * not the live text of the search box.
     */
    private String keyWord = "";
    /**
     * Status parameter, set from the state popup label to an empty string, "1" or "0".
     */
    private String status = "";
    private String district = "";
    /**
     * Category id picked in the classify popup and sent as the category parameter. It stays empty
     * until a category is picked.
     */
    private String mClassifyID = "";

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_list_administration;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutRecycler = new LinearLayoutManager(mActivity);
        linearLayoutRecycler.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSupplySeekAdministration.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSupplySeekAdministration.setLayoutManager(linearLayoutRecycler);
        mIvSelectSelectionState.setImageResource(R.mipmap.icon_arrow_solid_down);
        // Both popups are created once here and reused. initListener attaches their callbacks, so
        // it needs initView to have run first.
        selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);
        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        equipmentClassifyPopupWindow = new EquipmentClassifyPopupWindow(mActivity, mClassifyIv);
    }

    @Override
    protected void initTitle() {
        TitleBuilderView builderView = new TitleBuilderView(this);
        builderView.setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("化纤设备专区")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {

        // This only attaches the adapter. The first page is requested from onResume.
        setEquipmentAdministrationRecyclerAdapter();
    }

    @Override
    protected void onResume() {
        // The first page is loaded again every time the screen returns to the foreground,
        // including on return from the details screen. refresh is raised after loadData because
        // the request is asynchronous and the flag is read only when the response arrives.
        super.onResume();
        page = 0;
        loadData();
        refresh = true;

    }

    private void setEquipmentAdministrationRecyclerAdapter() {
        equipmentAdministrationRecyclerAdapter = new EquipmentAdministrationRecyclerAdapter(mActivity, equipmentBeanList);
        mRecyclerViewSupplySeekAdministration.setAdapter(equipmentAdministrationRecyclerAdapter);
        // Reads the id of the entry at the tapped position from equipmentBeanList and passes it to
        // the details screen under the equipmentSupplyId key.
        equipmentAdministrationRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("equipmentSupplyId", equipmentBeanList.get(position).getId());
            UiManager.startActivity(mActivity, EquipmentAdministrationDetailsActivity.class, bundle);

        });
    }

    @Override
    protected void initListener() {
        selectionStatePopupWindow.setSelectionStatePopClickListener(this);
        equipmentClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
        // Each handler bumps or resets page before loadData and raises its flag after it, in the
        // same order that onResume uses.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page = page + 1;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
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
                // This fires only when the box is emptied while a keyword is applied: the filter
                // is dropped and the list reloads. Emptying a box whose text was never applied
                // does nothing.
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
        // Every parameter is always put in the map, so an unset filter is sent as an empty value
        // rather than left out.
        Map<String, String> map = new HashMap<>();
        map.put("title", keyWord);
        map.put("size", "10");
        map.put("page", page + "");
        map.put("district", district);
        map.put("category", mClassifyID);
        map.put("supplyType", "11");
        map.put("status", status);
        LogUtils.i(map.toString());
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/equipmentSupply/getList")).params(map);
        // The Authorization header is added only when a token is present. Otherwise the request is
        // sent without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i("采购列表" + e.toString());
                // Both indicators are stopped on failure because the request may have come from
                // either a refresh or a load-more. The failed page is asked for again by the next
                // load-more.
                if (LoadMore) {
                    page--;
                }
                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("采购列表" + response);
                EquipmentListBean equipmentListBean = JSON.parseObject(response, EquipmentListBean.class);
                String code = equipmentListBean.getCode();
                // A response counts as success only when its code is "000".
                if ("000".equals(code)) {
                    List<EquipmentBean> equipmentBeans = equipmentListBean.getData().getContent();
                    if (equipmentAdministrationRecyclerAdapter == null) {
                        setEquipmentAdministrationRecyclerAdapter();
                    }
                    // refresh replaces the list with the new entries, and LoadMore appends them.
                    // If neither flag is set, the entries are dropped, but both indicators are
                    // still finished.
                    if (refresh) {
                        equipmentBeanList.clear();
                        equipmentBeanList.addAll(equipmentBeans);
                        equipmentAdministrationRecyclerAdapter.notifyDataSetChanged();
                    }
                    if (LoadMore) {
                        equipmentBeanList.addAll(equipmentBeans);
                        equipmentAdministrationRecyclerAdapter.notifyDataSetChanged();
                    }
                    refresh = false;
                    LoadMore = false;
                    mSmartRefreshLayout.finishRefresh(true);
                    mSmartRefreshLayout.finishLoadMore(true);
                    // When the server marks this page as the last one, load-more stays disabled
                    // until the next pull-to-refresh calls resetNoMoreData.
                    if (equipmentListBean.getData().isLast()) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }


                } else {
                    // Another code ends as a failed request does.
                    onError(null, new Exception(equipmentListBean.getMessage()), i);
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
                // The box's current text becomes the applied keyword only on this tap. Typing on
                // its own does not filter.
                keyWord = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                page = 1;
                // autoRefresh leads to the onRefresh handler in initListener, which sets page back
                // to 0 and raises refresh before loading with the new keyword.
                mSmartRefreshLayout.autoRefresh();
                break;
            case R.id.id_rl_select_selection_state:
                // The same tap opens the state popup, or closes it if it is already showing.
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
                if (!equipmentClassifyPopupWindow.isShowing()) {
                    equipmentClassifyPopupWindow.show(view, 0, 1);
                } else {
                    equipmentClassifyPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Bound to the title bar's left back image in initTitle. It closes the screen.
        finish();
    }

    @Override
    public void OnSelectionStatePopClickListener(String content, String id) {
        mTvSelectSelectionState.setText(content);
        if("全部".equals(content)){
            status = "";
        }else if("启用".equals(content)){
            status = "1";
        }else if("屏蔽".equals(content)){
            status = "0";
        }
        selectionStatePopupWindow.dismiss();
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EquipmentRefreshBus bus) {
        page = 0;
        loadData();
        refresh = true;
    }

    @Override
    public void OnSupplySeekClassifyPopClickListener(String mClassifyID, String categoryName) {
        mClassifyNameTv.setText(categoryName);
        // The parameter shadows the field, hence this.mClassifyID. The new category is sent as the
        // category parameter on the refresh below.
        this.mClassifyID = mClassifyID;
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        equipmentClassifyPopupWindow.dismiss();

    }
}
