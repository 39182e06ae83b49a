/*
 * Shows a paged list of supply entries fetched from /supply/getList, ten per page, filtered by a
 * category, a district and a title keyword. The refresh layout drives every load. Pull-to-refresh,
 * search, picks from the area and category popups, and SupplyRefreshBus events all end in
 * autoRefresh, which restarts at page 0, while load-more asks for the next page. page, keyWord,
 * district, mClassifyID and the refresh and LoadMore flags are shared between these listeners and
 * the network callback, which reads the flags to replace or append rows and then clears them. The
 * title bar opens the publish screen only after a login check and a data check both pass.
 */
package com.tellalin.zxwhx.ui.activity.supply;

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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.supply.SupplyRecyclerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.SupplyRefreshBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.entity.supply.SupplyDemandListBean;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.utlis.NoticeUtil;
import com.tellalin.zxwhx.utlis.SetAdvertisementViewUtil;
import com.tellalin.zxwhx.view.AutoPollRecyclerView;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.tellalin.zxwhx.view.WrapContentLinearLayoutManager;
import com.tellalin.zxwhx.view.popup.SupplyDemandClassifyPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupplyListActivity extends MyBaseActivity implements View.OnClickListener, SupplyDemandClassifyPopupWindow.OnSupplyDemandClassifyPopClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener {


    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mClassifyIv;
    @BindView(R.id.id_tv_select_classify)
    TextView mClassifyNameTv;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_search)
    TextView mSearchTv;
    @BindView(R.id.id_recycler_view_demand_supply)
    RecyclerView mRecyclerViewFuelSupplyDemand;
    /**
     * Rows shown by the list. The item click handler indexes into it by adapter position, so any
     * change to it must be followed by notifyDataSetChanged.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    SupplyRecyclerAdapter supplyRecyclerAdapter;
    private SupplyDemandClassifyPopupWindow supplyDemandClassifyPopupWindow; // 分类
    private AreaLinkageMenuPoup mAreaPopupWindow; // 地区

    /**
     * These filters are sent with every request as they stand. Each starts empty and is set by the
     * category popup, the area popup or the search box.
     */
    private String mClassifyID = "";
    private String district = "";
    private String keyWord = "";
    /**
     * Page index sent to the server. A refresh sets it to 0 and each load-more adds one, so after
     * two load-mores the request carries page=2 with size=10.
     */
    private int page = 0;
    /**
     * Read inside the network callback to choose between appending rows and replacing them; the
     * callback clears both once the answer or error is handled.
     */
    private boolean LoadMore = false;
    private boolean refresh = false;

    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private List<AdvertisementBean> content;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlExpressNews;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mTvExpressNews;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerViewFuelSupplyDemand.setLayoutManager(linearLayoutManager);

        // The back image and both publish controls in the title bar report to this activity's
        // onClick.
        new TitleBuilderView(mActivity).setLeftImageRes(R.mipmap.icon_back).setMiddleTitleText("化纤商城")
                .setRightText("发布").setRightTextListener(this)
                .setRightImageRes1(R.mipmap.icon_release_circle).setRightImage1Listener(this)
                .setLeftTextOrImageListener(this);

        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);

        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        // initListener registers this activity on both popups, so they must exist before it runs.
        supplyDemandClassifyPopupWindow = new SupplyDemandClassifyPopupWindow(mActivity, mClassifyIv);
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        // The first load counts as a refresh, so its rows replace the empty list.
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;
        BannerView bannerView = findViewById(R.id.id_iv_advertisement);
        new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("2", "2147483647");
        loadData();
        setNoticeList();
    }


    private void setNoticeList() {
        NoticeUtil.setNoticeView(mLlExpressNews, mTvExpressNews, mActivity, "2");
    }

    private void setSupplyRecyclerAdapter() {
        supplyRecyclerAdapter = new SupplyRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewFuelSupplyDemand.setAdapter(supplyRecyclerAdapter);
        // Opens the details screen with the tapped row's id passed as a string under "supplyId".
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBeans.get(position).getId() + "");
            UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        supplyDemandClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
        mAreaPopupWindow.setOnAreaPopClickListener(this);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onError steps it back if the
                // load fails.
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Lifts the no-more-data state set when the last page arrived, so load-more works
                // again on the refreshed list.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                // The advertisement banner is reloaded on every pull-to-refresh, the same way
                // initData loads it.
                BannerView bannerView = findViewById(R.id.id_iv_advertisement);
                new SetAdvertisementViewUtil(mActivity, bannerView, 5, 2).loadSupplyDemandAdvertisement("2", "2147483647");
                refresh = true;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clearing the box while a keyword is in use triggers a reload without the
                // filter. Typing alone never searches, and clearing the box when no keyword is
                // active does nothing.
                if (s.length() == 0 && StringUtils.isNotEmpty(keyWord)) {
                    keyWord = "";
                    mSmartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadData() {


        // Every value goes out as a string, and empty filter values are still sent rather than
        // left out.
        Map<String, String> params = new HashMap<>();
        params.put("category", mClassifyID);
        params.put("title", keyWord);
        params.put("size", "10");
        params.put("district", district);
        params.put("supplyType", "2");
        params.put("page", page + "");
        params.put("status", "1");

        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList"));
        getBuilder.params(params);

        // The authorization header is added only when an access token is present.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("商城列表" + e.toString());
                // A failed load-more takes its page back, so the next load-more asks for it again.
                if (LoadMore) {
                    page--;
                }
                // The callback does not track which gesture started it, so it clears both flags
                // and ends both the refresh and the load-more as failed.
                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.i("商城列表" + response);

                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // An answer with another code carries no list; it ends as a failed request does.
                if (!"000".equals(supplyDemandListBean.getCode())) {
                    // The call argument is null here; onError does not read it.
                    onError(null, new Exception(supplyDemandListBean.getMessage()), id);
                    return;
                }
                List<SupplyDemandBean> supplyDemandBeanList = supplyDemandListBean.getData().getContent();

                if (supplyRecyclerAdapter == null) {
                    setSupplyRecyclerAdapter();
                }

                // A refresh replaces all rows with the page just received, and a load-more appends
                // that page. When neither flag is set, the rows are left unchanged.
                if (refresh) {
                    supplyDemandBeans.clear();
                    supplyDemandBeans.addAll(supplyDemandBeanList);
                    supplyRecyclerAdapter.notifyDataSetChanged();
                }

                if (LoadMore) {
                    supplyDemandBeans.addAll(supplyDemandBeanList);
                    supplyRecyclerAdapter.notifyDataSetChanged();
                }

                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);

                // Reaching the last page turns off load-more until the next refresh calls
                // resetNoMoreData.
                if (supplyDemandListBean.getData().isLast()) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Each branch first drops any click that NoDoubleClickUtils reports as a repeat.
     */
    @OnClick({R.id.id_rl_select_area, R.id.id_rl_select_classify, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the area row toggles its popup: it opens when hidden and closes when
                // shown.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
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
            case R.id.id_tv_search:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();
                // An empty box is rejected with a toast. Returning to the unfiltered list is
                // handled by the text watcher when the box is cleared.
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                // autoRefresh leads to onRefresh, which reads the keyword from the box again and
                // starts over at page 0.
                mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 操作事件的订阅者（before：当发送事件时 立即执行）
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus event) {
        // POSTING mode runs this on whichever thread posted the event; it reloads the list from
        // the first page.
        mSmartRefreshLayout.autoRefresh();
    }


    @Override
    public void OnLinkageMenuClickListener(String regionLevel, String district) {
        mAreaNameTv.setText(district);
        this.district = district;
        // Picking the nationwide entry sends an empty district, the same value the screen starts
        // with before any area is chosen.
        if ("全国".equals(this.district)) {
            this.district = "";
        }
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnSupplyDemandClassifyPopClickListener(String id, String name) {
        // The chosen category id becomes the filter for the refresh started below.
        mClassifyNameTv.setText(name);
        this.mClassifyID = id;
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        supplyDemandClassifyPopupWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_imageview1:
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Publishing needs a logged-in user followed by a passing data check; if either
                // check fails, the handler returns here without opening the publish screen.
                if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。")) {
                    return;
                }

                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }

                UiManager.startActivity(mActivity, SupplyReleaseActivity.class);
                break;
            default:
                break;
        }
    }
}
