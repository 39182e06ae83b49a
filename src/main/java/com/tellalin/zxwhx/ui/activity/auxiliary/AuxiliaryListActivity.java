/*
 * Shows a paged, filterable list of accessory and auxiliary material listings and lets logged-in
 * users open a screen to publish one. The filter state (category id, district, supply type and
 * search keyword) lives in fields, together with a page number, and loadData sends all of them as
 * query parameters of a GET request. The refresh and LoadMore flags tell the response handler
 * whether to replace the shared list supplyDemandBeans or append to it. Filter picks, searches and
 * a SupplyRefreshBus event all call autoRefresh. That call leads to onRefresh, which sets page
 * back to 0 and reads the keyword again before loading.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.auxiliary.AuxiliaryRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryListBean;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.NoticeUtil;
import com.tellalin.zxwhx.utlis.SetAdvertisementViewUtil;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.WrapContentLinearLayoutManager;
import com.tellalin.zxwhx.view.popup.AuxiliaryClassifyPopupWindow;
import com.tellalin.zxwhx.view.popup.SupplyDemandTypePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuxiliaryListActivity
    extends MyBaseActivity
    implements View.OnClickListener,
        AuxiliaryClassifyPopupWindow.OnSupplySeekClassifyPopClickListener,
        AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener,
        SupplyDemandTypePopupWindow.OnSupplyDemandPopClickListener {
  @BindView(R.id.id_recycler_view_demand_supply)
  RecyclerView mRecyclerViewFuelSupplyDemand;

  @BindView(R.id.id_tv_select_classify)
  TextView mClassifyNameTv;

  @BindView(R.id.id_iv_select_classify)
  ImageView mClassifyIv;

  @BindView(R.id.id_iv_select_area)
  ImageView mAreaIv;

  @BindView(R.id.id_tv_select_area)
  TextView mAreaNameTv;

  private AreaLinkageMenuPoup mAreaPopupWindow;

  @BindView(R.id.id_iv_select_type)
  ImageView mIvSelectType;

  @BindView(R.id.id_tv_select_type)
  TextView mTvSelectType;

  @BindView(R.id.id_smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;

  SupplyDemandTypePopupWindow supplyDemandTypePopupWindow;
  AuxiliaryRecyclerAdapter auxiliaryRecyclerAdapter;

  /**
   * The adapter was built on this same list object, so the code changes it in place (clear and
   * addAll) and never assigns a new list.
   */
  List<AuxiliaryBean> supplyDemandBeans = new ArrayList<>();

  private AuxiliaryClassifyPopupWindow auxiliaryClassifyPopupWindow;

  /**
   * An empty string in any of these filter fields means no filter; the empty value is still sent
   * as a parameter.
   */
  private String mClassifyID = ""; // 分类id
  private String district = "";
  private String keyWord = "";
  /**
   * The page number starts at 0 and goes up by one for each load-more.
   */
  private int page = 0;
  /**
   * refresh and LoadMore are read by loadData's callbacks. refresh makes a reply replace the list,
   * LoadMore makes it append, and both are cleared once a reply or an error has been handled.
   */
  private boolean LoadMore = false;
  private boolean refresh = false;
  private String supplyType = "";
  @BindView(R.id.id_et_search)
  ClearWriteEditText mEtSearch;

  @BindView(R.id.id_tv_search)
  TextView mSearchTv;

  @BindView(R.id.id_ll_old_express_news)
  LinearLayout mLlExpressNews;

  @BindView(R.id.id_tv_old_express_news)
  AutoPollRecyclerView mTvExpressNews;

  private List<AdvertisementBean> content;

  @Override
  protected int initLayout() {
    return R.layout.activity_auxiliary_list;
  }

  @Override
  protected void initTitle() {}

  @Override
  protected void initBundle() {}

  @Override
  protected boolean registerEventBus() {
    return true;
  }

  @Override
  protected void initView() {

    WrapContentLinearLayoutManager linearLayoutManager =
        new WrapContentLinearLayoutManager(mActivity);
    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
    mRecyclerViewFuelSupplyDemand.setLayoutManager(linearLayoutManager);

    new TitleBuilderView(mActivity)
        .setLeftImageRes(R.mipmap.icon_back)
        .setMiddleTitleText("配件辅料专区")
        .setRightText("发布")
        .setRightImageRes1(R.mipmap.icon_release_circle)
        .setRightImage1Listener(this)
        .setRightTextListener(this)
        .setLeftTextOrImageListener(this);

    mTvSelectType.setText("选择类型");
    mIvSelectType.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
    // Each popup is built with its arrow image, and it is shown anchored to the clicked row in
    // onViewClicked.
    supplyDemandTypePopupWindow = new SupplyDemandTypePopupWindow(mActivity, mIvSelectType);

    mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
    mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);

    mClassifyNameTv.setText("分类");
    mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
    auxiliaryClassifyPopupWindow = new AuxiliaryClassifyPopupWindow(mActivity, mClassifyIv);
  }

  @Override
  protected void initData() {
    // The adapter is created before the first request, and refresh is set to true, so the first
    // reply fills the list by replacement.
    setAuxiliaryRecyclerAdapter();

    page = 0;
    keyWord = mEtSearch.getText().toString().trim();
    refresh = true;

    final BannerView bannerView = findViewById(R.id.id_iv_advertisement);
    SetAdvertisementViewUtil setAdvertisementViewUtil =
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2);
    setAdvertisementViewUtil.loadSupplyDemandAdvertisement("16", String.valueOf(Integer.MAX_VALUE));

    loadData();
    setNoticeList();
  }

  private void setNoticeList() {
    NoticeUtil.setNoticeView(mLlExpressNews, mTvExpressNews, mActivity, "16");
  }

  // 配件辅料列表适配器
  private void setAuxiliaryRecyclerAdapter() {
    auxiliaryRecyclerAdapter = new AuxiliaryRecyclerAdapter(mActivity, supplyDemandBeans);
    mRecyclerViewFuelSupplyDemand.setAdapter(auxiliaryRecyclerAdapter);
    // position indexes supplyDemandBeans, which is the list the adapter shows; the item id is
    // passed as a string under the key "supplyId".
    auxiliaryRecyclerAdapter.setOnItemClickListener(
        (view, position) -> {
          Bundle bundle = new Bundle();
          bundle.putString("supplyId", supplyDemandBeans.get(position).getId() + "");
          UiManager.startActivity(mActivity, AuxiliaryDetailsActivity.class, bundle);
        });
  }

  @Override
  protected void initListener() {
    supplyDemandTypePopupWindow.setSupplyDemandPopClickListener(this);
    auxiliaryClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this); // 分类监听
    mAreaPopupWindow.setOnAreaPopClickListener(this); // 地区监听

    mSmartRefreshLayout.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshlayout) {
            // The page goes up before the request is sent, and onError takes it back down if the
            // request fails. For example, page 2 becomes 3, the request fails, and page is 2
            // again.
            page++;
            loadData();
            LoadMore = true;
          }

          @Override
          public void onRefresh(RefreshLayout refreshlayout) {
            // This turns load-more back on after a reply marked as the last page called
            // finishLoadMoreWithNoMoreData.
            mSmartRefreshLayout.resetNoMoreData();

            page = 0;
            keyWord = mEtSearch.getText().toString().trim();
            loadData();

            final BannerView bannerView = findViewById(R.id.id_iv_advertisement);
            SetAdvertisementViewUtil setAdvertisementViewUtil =
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2);
            setAdvertisementViewUtil.loadSupplyDemandAdvertisement("16", String.valueOf(Integer.MAX_VALUE));

            refresh = true;
          }
        });

    // 搜索框
    mEtSearch.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the search box refreshes only when a keyword was active. Setting keyWord to
            // empty first keeps a box that is already empty from refreshing again.
            if (s.length() == 0) {
              if (StringUtils.isNotEmpty(keyWord)) {
                keyWord = "";
                mSmartRefreshLayout.autoRefresh();
              }
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  private void loadData() {
    // Each request asks for 10 items per page. The current filters and the page number are sent
    // together, so changing any filter needs a reload from page 0.
    HashMap<String, String> params = new HashMap<>();
    params.put("category", mClassifyID);
    params.put("title", keyWord); // 标题搜索
    params.put("size", 10 + "");
    params.put("district", district);
    params.put("supplyType", supplyType);
    params.put("page", page + "");
    params.put("status", "1");
    LogUtils.i(params.toString());
    OkHttpUtils.get()
        .url(InterfaceUrl.getInterfaceUrl("/material/getList"))
        .params(params)
        .build()
        .execute(
            new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                LogUtils.i("配件辅料列表" + e.toString());
                // A failed page is asked for again by the next load-more.
                if (LoadMore) {
                  page--;
                }
                // Both flags are cleared and both spinners are finished with a failure, because
                // the callback does not know whether a refresh or a load-more sent the request.
                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
              }

              @Override
              public void onResponse(String response, int id) {
                LogUtils.i("配件辅料列表" + response);
                AuxiliaryListBean auxiliaryListBean =
                    JSON.parseObject(response, AuxiliaryListBean.class);
                // Any code but "000" carries no data and ends like a failed request.
                if (!"000".equals(auxiliaryListBean.getCode())) {
                  // The code reuses the error path with a null Call, which onError never reads, so
                  // a reply that is not "000" rolls back the page and stops the spinners.
                  onError(null, new Exception(auxiliaryListBean.getMessage()), id);
                  return;
                }
                List<AuxiliaryBean> list = auxiliaryListBean.getData().getContent();
                if (auxiliaryRecyclerAdapter == null) {
                  setAuxiliaryRecyclerAdapter();
                }

                // If neither flag is set, the reply is not added to the list. If both were set,
                // the list would be replaced and then the same items appended a second time.
                if (refresh) {
                  supplyDemandBeans.clear();
                  supplyDemandBeans.addAll(list);
                  auxiliaryRecyclerAdapter.notifyDataSetChanged();
                }

                if (LoadMore) {
                  supplyDemandBeans.addAll(list);
                  auxiliaryRecyclerAdapter.notifyDataSetChanged();
                }
                refresh = false;
                LoadMore = false;
                // Both finish calls run whichever action started the request; the one that was not
                // in progress has no visible effect.
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);
                // After the last page, load-more stays off until the next onRefresh calls
                // resetNoMoreData.
                if (auxiliaryListBean.getData().isLast()) {
                  mSmartRefreshLayout.finishLoadMoreWithNoMoreData(); // 全部加载结束
                }
              }
            });
  }

  @OnClick({
    R.id.id_rl_select_area,
    R.id.id_rl_select_classify,
    R.id.id_rl_select_type,
    R.id.id_tv_search
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_rl_select_area: // 地区选择
        // A tap that quickly follows the previous one is ignored, so the popup is not toggled
        // twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        // Tapping the same row while its popup is open closes the popup.
        if (!mAreaPopupWindow.isShowing()) {
          mAreaPopupWindow.show(view, 0, 1);
        } else {
          mAreaPopupWindow.dismiss();
        }
        break;

      case R.id.id_rl_select_classify: // 分类选择
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        if (!auxiliaryClassifyPopupWindow.isShowing()) {
          auxiliaryClassifyPopupWindow.show(view, 0, 1);
        } else {
          auxiliaryClassifyPopupWindow.dismiss();
        }
        break;

      case R.id.id_rl_select_type: // 类型选择（供应/采购）
        if (!supplyDemandTypePopupWindow.isShowing()) {
          supplyDemandTypePopupWindow.show(view, 0, 1);
        } else {
          supplyDemandTypePopupWindow.dismiss();
        }
        break;
      case R.id.id_tv_search: // 搜索
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }

        // An empty keyword only shows a hint and does not reload. Otherwise autoRefresh leads to
        // onRefresh, which reads the same text from the box again.
        keyWord = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
          ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
        } else {
          if (TextUtils.isEmpty(keyWord)) {
            keyWord = "";
          }
          mSmartRefreshLayout.autoRefresh();
        }
        break;
      default:
        break;
    }
  }

  /**
   * POSTING delivers the event on whatever thread posted it, and the refresh starts immediately.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(SupplyRefreshBus supplyRefreshBus) {
    mSmartRefreshLayout.autoRefresh();
  }

  @Override
  public void OnSupplyDemandPopClickListener(String name, String id) {
    LogUtils.e("选择状态" + name);
    mTvSelectType.setText(name);
    // The displayed name is mapped to the supplyType value that is sent. A name that matches none
    // of the three leaves the previous value in place.
    if ("全部".equals(name)) {
      supplyType = "";
    } else if ("供应".equals(name)) {
      supplyType = "14";
    } else if ("采购".equals(name)) {
      supplyType = "15";
    }
    supplyDemandTypePopupWindow.dismiss();
    mSmartRefreshLayout.autoRefresh();
  }

  @Override
  public void OnLinkageMenuClickListener(String areaId, String area) {
    mAreaNameTv.setText(area);
    district = area;

    // The area name itself, not areaId, is sent as the district. The national choice clears the
    // district filter.
    if ("全国".equals(area)) {
      district = "";
    }

    // onRefresh also sets page to 0, so this line only matters before that refresh runs.
    page = 0;
    mSmartRefreshLayout.autoRefresh();
    mAreaPopupWindow.dismiss();
  }

  @Override
  public void OnSupplySeekClassifyPopClickListener(String classifyID, String classifyName) {
    mClassifyNameTv.setText(classifyName);
    // The category filter uses the id; the name is only shown in the header.
    mClassifyID = classifyID;
    page = 0;
    mSmartRefreshLayout.autoRefresh();
    auxiliaryClassifyPopupWindow.dismiss();
  }

  @Override
  public void onClick(View v) {
    // Handles taps on the title bar. The back image closes the screen, and both right-hand
    // controls lead to the release screen.
    switch (v.getId()) {
      case R.id.title_left_imageview:
        finish();
        break;

      case R.id.title_right_imageview1:
      case R.id.title_right_textview:
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }

        // The release screen opens only when both the login check and the profile check pass.
        if (CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
          if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
            return;
          }
          UiManager.startActivity(mActivity, AuxiliaryReleaseActivity.class);
        }
        break;
    }
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {}
}
