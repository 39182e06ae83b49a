/*
 * Lists entries fetched page by page from the /material/getList endpoint, lets the user filter
 * them by keyword, status and category, and opens a details screen when a row is tapped. Every
 * fetch goes through loadData, which sends the current filter fields and page number. The flags
 * refresh and LoadMore, set right after each request is started, tell the shared reply handler
 * whether to replace the list behind the adapter or append to it. Reloads come from onResume,
 * pull-to-refresh, autoRefresh after a search or filter pick, and an event-bus message. Load-more
 * asks for the next page until the server marks a page as the last.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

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
import com.tellalin.zxwhx.adapter.auxiliary.AuxiliaryAdministrationRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.AuxiliaryRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryListBean;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.popup.AuxiliaryClassifyPopupWindow;
import com.tellalin.zxwhx.view.popup.SelectionStatePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuxiliaryAdministrationListActivity extends MyBaseActivity implements SelectionStatePopupWindow.OnSelectionStatePopClickListener, View.OnClickListener, AuxiliaryClassifyPopupWindow.OnSupplySeekClassifyPopClickListener {
  /**
   * True while an append request is outstanding. It is set after loadData returns, which works
   * because the reply arrives through an asynchronous callback, and both reply paths clear it.
   */
  boolean LoadMore = false;
  /**
   * True while a replace request is outstanding; it is set and cleared the same way as LoadMore.
   */
  boolean refresh = false;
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
  @BindView(R.id.id_tv_select_classify)
  TextView mClassifyNameTv;
  @BindView(R.id.id_iv_select_classify)
  ImageView mClassifyIv;
  AuxiliaryAdministrationRecyclerAdapter auxiliaryAdministrationRecyclerAdapter;
  /**
   * This is the list object handed to the adapter. It is only changed in place with clear and
   * addAll, never reassigned, so the adapter always sees the current rows.
   */
  List<AuxiliaryBean> supplyDemandBeanList = new ArrayList<>();
  private SelectionStatePopupWindow selectionStatePopupWindow;
  private AuxiliaryClassifyPopupWindow auxiliaryClassifyPopupWindow;
  /**
   * 默认第一页
   */
  private int page = 0;
  private String areaId = "";
  /**
   * These filter fields are sent unchanged as request parameters. An empty string is how the
   * status picker expresses 全部, which is the unfiltered choice.
   */
  private String keyWord = "";
  private String status = "";
  private String district = "";
  private String mClassifyID = "";

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerViewSupplySeekAdministration.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
    mRecyclerViewSupplySeekAdministration.setLayoutManager(linearLayoutManager);

    mClassifyNameTv.setText("分类");
    mIvSelectSelectionState.setImageResource(R.mipmap.icon_arrow_solid_down);
    selectionStatePopupWindow = new SelectionStatePopupWindow(mActivity, mIvSelectSelectionState);
    mClassifyNameTv.setText("分类");
    mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
    auxiliaryClassifyPopupWindow = new AuxiliaryClassifyPopupWindow(mActivity, mClassifyIv);
  }

  @Override
  protected void initTitle() {
    new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("配件辅料专区").setLeftTextOrImageListener(this);
  }

  @Override
  protected void initData() {
    // Only the adapter is built here; the first fetch happens in onResume, which follows on every
    // return to the screen.
    setAuxiliaryRecyclerAdapter();
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Returning to the screen always reloads from page 0 and replaces what is shown, with
    // load-more on again.
    mSmartRefreshLayout.resetNoMoreData();
    page = 0;
    loadData();
    refresh = true;
  }

  private void setAuxiliaryRecyclerAdapter() {
    auxiliaryAdministrationRecyclerAdapter = new AuxiliaryAdministrationRecyclerAdapter(mActivity, supplyDemandBeanList);
    mRecyclerViewSupplySeekAdministration.setAdapter(auxiliaryAdministrationRecyclerAdapter);
    // The clicked position indexes supplyDemandBeanList directly, and the row's id is passed to
    // the details screen under the key "supplyId".
    auxiliaryAdministrationRecyclerAdapter.setOnItemClickListener((view, position) -> {
      Bundle bundle = new Bundle();
      bundle.putString("supplyId", supplyDemandBeanList.get(position).getId());
      UiManager.startActivity(mActivity, AuxiliaryAdministrationDetailsActivity.class, bundle);
    });
  }

  @Override
  protected void initListener() {
    selectionStatePopupWindow.setSelectionStatePopClickListener(this);
    auxiliaryClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
    //SmartRefreshLayout 下拉刷新、上拉加载
    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and stepped back in onError. For example, with
        // page 0 shown, load-more asks for page 1, and if it fails, page returns to 0, so the next
        // load-more asks for page 1 again.
        page++;
        loadData();
        LoadMore = true;
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // This re-enables load-more after an earlier reply marked the last page, since a fresh
        // page 0 may be followed by more pages.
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
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // When the field is cleared after a search, the keyword is dropped and the unfiltered list
        // reloads. The keyword check means a refresh runs only when a search was in effect.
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
    map.put("district", district);
    map.put("category", mClassifyID);
    map.put("supplyType", "16");
    map.put("status", status);
    LogUtils.i(map.toString());
    GetBuilder getBuilder = OkHttpUtils.get()
            .url(InterfaceUrl.getInterfaceUrl("/material/getList"))
            .params(map);
    // Requests made without a stored access token go out without the Authorization header.
    if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
      getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
    }
    getBuilder.build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // Both flags and both indicators are reset, since the handler cannot tell which
                // kind of request failed. A failed page is asked for again by the next load-more.
                if (LoadMore) {
                  page--;
                }
                refresh = false;
                LoadMore = false;
                // Both indicators are finished as failed so neither spinner stays visible.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
              }

              @Override
              public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                AuxiliaryListBean auxiliaryListBean = JSON.parseObject(response, AuxiliaryListBean.class);
                // Only code "000" counts as success; any other reply leaves the list unchanged
                // and ends like a failed request.
                if ("000".equals(auxiliaryListBean.getCode())) {
                  List<AuxiliaryBean> auxiliaryList = auxiliaryListBean.getData().getContent();
                  // The adapter is rebuilt if it is missing, so the notify calls below always have
                  // an adapter to act on.
                  if (auxiliaryAdministrationRecyclerAdapter == null) {
                    setAuxiliaryRecyclerAdapter();
                  }
                  // At most one of the flags is normally set. Refresh replaces the rows and
                  // load-more appends them; if neither is set, the page is not shown, but the
                  // indicators still finish.
                  if (refresh) {
                    supplyDemandBeanList.clear();
                    supplyDemandBeanList.addAll(auxiliaryList);
                    auxiliaryAdministrationRecyclerAdapter.notifyDataSetChanged();
                  }
                  if (LoadMore) {
                    supplyDemandBeanList.addAll(auxiliaryList);
                    auxiliaryAdministrationRecyclerAdapter.notifyDataSetChanged();
                  }
                  refresh = false;
                  LoadMore = false;
                  mSmartRefreshLayout.finishRefresh(true);
                  mSmartRefreshLayout.finishLoadMore(true);
                  // Once the server reports the last page, load-more stays disabled until
                  // resetNoMoreData runs on the next refresh or resume.
                  if (auxiliaryListBean.getData().isLast()) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                  }
                } else {
                  // The error path is reused with a null Call and the server's message, so a
                  // rejected reply also resets the flags and steps back a load-more page.
                  onError(null, new Exception(auxiliaryListBean.getMessage()), id);
                }
              }
            });
  }

  @OnClick({R.id.id_tv_search, R.id.id_rl_select_selection_state, R.id.id_rl_select_classify})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_tv_search:
        // Rapid repeat taps are ignored through NoDoubleClickUtils before the keyword is read.
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        keyWord = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) {
          keyWord = "";
        }
        page = 1;
        // autoRefresh starts the refresh animation and fires onRefresh, which resets page and
        // calls loadData with the new keyword.
        mSmartRefreshLayout.autoRefresh();
        break;
      case R.id.id_rl_select_selection_state:
        // A tap toggles the popup, opening it when hidden and closing it when shown.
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
        if (!auxiliaryClassifyPopupWindow.isShowing()) {
          auxiliaryClassifyPopupWindow.show(view, 0, 1);
        } else {
          auxiliaryClassifyPopupWindow.dismiss();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void initBundle() {

  }

  @Override
  protected int initLayout() {
    return R.layout.activity_auiliary_list_administration;
  }

  @Override
  protected boolean registerEventBus() {
    return true;
  }

  /**
   * In the shown code this listener is registered only on the title bar's left button, so any
   * click here closes the screen.
   */
  @Override
  public void onClick(View view) {
    finish();
  }

  @Override
  public void OnSelectionStatePopClickListener(String statusName, String key) {
    // The label is always shown. A label outside the three known ones leaves status at its
    // previous value.
    mTvSelectSelectionState.setText(statusName);
    if ("全部".equals(statusName)) {
      status = "";
    } else if ("启用".equals(statusName)) {
      status = "1";
    } else if ("屏蔽".equals(statusName)) {
      status = "0";
    }
    selectionStatePopupWindow.dismiss();
    mSmartRefreshLayout.autoRefresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AuxiliaryRefreshBus bean) {
    // This reloads page 0 directly and without the refresh animation. The subscription is active
    // because registerEventBus returns true, and the handler runs on the main thread.
    page = 0;
    loadData();
    refresh = true;
  }

  @Override
  public void OnSupplySeekClassifyPopClickListener(String classifyID, String name) {
    mClassifyNameTv.setText(name);
    // Sent as the category request parameter on the next load.
    mClassifyID = classifyID;
    // autoRefresh also sets page to 0 through onRefresh; the popup is closed after the reload has
    // been requested.
    page = 0;
    mSmartRefreshLayout.autoRefresh();
    auxiliaryClassifyPopupWindow.dismiss();
  }
}
