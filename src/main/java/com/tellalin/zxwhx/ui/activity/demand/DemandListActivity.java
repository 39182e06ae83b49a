/*
 * Shows a paged list of purchase entries (supply type "4", status "1") fetched from
 * /supply/getList and filtered by category, district and a title keyword, with pull-to-refresh and
 * load-more. The filters and page number live in fields, and the refresh and LoadMore flags tell
 * the shared response callback whether to replace the list or append to it. Every filter change,
 * whether from the area popup, the classify popup, the search button, clearing the search box or a
 * SupplyRefreshBus event, goes through autoRefresh and so through onRefresh, which resets the page
 * to 0 and reloads. Tapping a row opens DemandDetailsActivity. The title bar's right actions open
 * DemandReleaseActivity once the login and profile checks pass.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tellalin.zxwhx.adapter.demand.DemandRecyclerAdapter;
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

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandListActivity extends MyBaseActivity implements View.OnClickListener, SupplyDemandClassifyPopupWindow.OnSupplyDemandClassifyPopClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener {


    @BindView(R.id.id_recycler_view_demand_supply)
    RecyclerView mRecyclerViewFuelSupplyDemand;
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
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.id_tv_old_express_news)
    AutoPollRecyclerView mTvExpressNews;
    @BindView(R.id.id_ll_old_express_news)
    LinearLayout mLlExpressNews;

    /**
     * The list handed to the adapter and read by position in the item click; onResponse only
     * changes it in place with clear and addAll before notifying the adapter.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    DemandRecyclerAdapter demandRecyclerAdapter;

    private AreaLinkageMenuPoup mAreaPopupWindow;
    private SupplyDemandClassifyPopupWindow supplyDemandClassifyPopupWindow;

    /**
     * An empty filter value is still sent, as an empty request parameter.
     */
    private String mClassifyID = "";//分类id
    private String district = "";//区域筛选
    private String keyWord = "";//搜索
    /**
     * Zero-based: the first request asks for page 0 and each load-more asks for the next one.
     */
    private int page = 0;         //当前页数
    /**
     * The refresh and LoadMore flags are set by the refresh or load-more path, read once in the
     * request callback, and both cleared there whether the request succeeds or fails.
     */
    private boolean LoadMore;//加载更多标志
    private boolean refresh;//刷新标志
    private List<AdvertisementBean> content;

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewFuelSupplyDemand.setLayoutManager(linearLayoutManager);
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("采购专区")
                .setRightText("发布")
                .setRightImageRes1(R.mipmap.icon_release_circle)
                .setRightImage1Listener(this)
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        mClassifyIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        supplyDemandClassifyPopupWindow = new SupplyDemandClassifyPopupWindow(mActivity, mClassifyIv);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the first request so onResponse normally finds it; its
        // null check only covers the case where it is missing.
        setDemandRecyclerAdapter();
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;
        BannerView id_iv_advertisement = findViewById(R.id.id_iv_advertisement);
        // The same banner request runs again in onRefresh, so every pull reloads the advertisement
        // as well as the list.
        new SetAdvertisementViewUtil(mActivity, id_iv_advertisement, 5, 2).loadSupplyDemandAdvertisement("4", String.valueOf(Integer.MAX_VALUE));
        loadData();
        setNoticeList();
    }

    private void setNoticeList() {

        NoticeUtil.setNoticeView(mLlExpressNews, mTvExpressNews, mActivity, "2");
    }

    private void setDemandRecyclerAdapter() {
        demandRecyclerAdapter = new DemandRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewFuelSupplyDemand.setAdapter(demandRecyclerAdapter);
        // The row's id is sent on under the key "supplyId" as a string.
        demandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBeans.get(position).getId() + "");
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
        });

    }


    @Override
    protected void initListener() {
        supplyDemandClassifyPopupWindow.setSupplySeekClassifyPopClickListener(this);
        mAreaPopupWindow.setOnAreaPopClickListener(this);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Undoes the no-more-data state set when an earlier last page arrived, so
                // load-more works again under the new filters.
                mSmartRefreshLayout.resetNoMoreData();
                page = 0;
                // The keyword is re-read from the box on every refresh; load-more keeps it, so
                // text typed without pressing search applies from the next pull on.
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                BannerView id_iv_advertisement = findViewById(R.id.id_iv_advertisement);
                new SetAdvertisementViewUtil(mActivity, id_iv_advertisement, 5, 2).loadSupplyDemandAdvertisement("4", String.valueOf(Integer.MAX_VALUE));
                refresh = true;

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so from page 2 this asks for page 3; if
                // that fails, onError drops it back to 2.
                page++;
                loadData();
                LoadMore = true;
            }
        });
        //搜索编辑框监听
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the change to an empty box while a keyword is active reloads; for example,
                // after a search for "abc", clearing the box resets the keyword and refreshes,
                // while typing new text does nothing until search or a pull.
                if (s.length() == 0) {
                    if (StringUtils.isNotEmpty(keyWord)) {
                        keyWord = "";
                        mSmartRefreshLayout.autoRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void loadData() {
        // All values go as strings, ten rows per page, along with the current filters and page.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("category", mClassifyID);//所属分类
        params.put("title", keyWord);
        params.put("size", "10");//每页显示数
        params.put("district", district);
        params.put("supplyType", "4");//供求类型
        params.put("page", page + "");
        params.put("status", "1");//状态
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(params);
        // The Authorization header is added only when a token exists; without one the request goes
        // without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // A failed page is asked for again by the next load-more.
                if (LoadMore) {
                    page--;
                }
                refresh = false;
                LoadMore = false;
                // Both finish calls are made because the callback does not track which gesture
                // started the request.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // Any code but "000" carries no data and ends like a failed request.
                if (!"000".equals(supplyDemandListBean.getCode())) {
                    onError(null, new Exception(supplyDemandListBean.getMessage()), id);
                    return;
                }
                List<SupplyDemandBean> supplyDemandBeanList = supplyDemandListBean.getData().getContent();//列表

                if (demandRecyclerAdapter == null) {
                    setDemandRecyclerAdapter();
                }
                // A refresh replaces the rows and a load-more appends them; if neither flag is
                // set, the parsed page is not shown.
                if (refresh) {
                    supplyDemandBeans.clear();
                    supplyDemandBeans.addAll(supplyDemandBeanList);
                    demandRecyclerAdapter.notifyDataSetChanged();
                }
                if (LoadMore) {
                    supplyDemandBeans.addAll(supplyDemandBeanList);
                    demandRecyclerAdapter.notifyDataSetChanged();
                }
                refresh = false;
                LoadMore = false;
                mSmartRefreshLayout.finishRefresh(true);
                mSmartRefreshLayout.finishLoadMore(true);

                //最后一页
                if (supplyDemandListBean.getData().isLast()) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }

    /**
     * Area and classify taps toggle their popup; search reads the box, refuses an empty keyword
     * with a toast, and otherwise triggers a refresh that reads the same text again.
     */
    @OnClick({R.id.id_rl_select_area, R.id.id_rl_select_classify, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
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
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity, "请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * POSTING delivers on the poster's thread and autoRefresh touches views, so the event has to
     * be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus supplyRefreshBus) {
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    public void OnLinkageMenuClickListener(String areaCode, String areaName) {
        mAreaNameTv.setText(areaName);
        district = areaName;
        if ("全国".equals(areaName)) {
            district = "";
        }
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    @Override
    public void OnSupplyDemandClassifyPopClickListener(String classifyID, String classifyName) {
        mClassifyNameTv.setText(classifyName);
        mClassifyID = classifyID;
        page = 0;
        mSmartRefreshLayout.autoRefresh();
        supplyDemandClassifyPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_imageview) {
            finish();
        } else if (id == R.id.title_right_imageview1 || id == R.id.title_right_textview) {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            boolean checkLogin = CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再发布信息。");
            if (!checkLogin) {
                return;
            }
            if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                return;
            }
            UiManager.startActivity(mActivity, DemandReleaseActivity.class);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
