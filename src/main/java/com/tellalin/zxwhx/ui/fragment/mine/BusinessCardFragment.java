/*
 * Fills a two-column grid from one unpaged request and reloads the whole list on each
 * pull-to-refresh. The path and query map are read from the arguments on every load. Without
 * arguments, the general card list is requested with no parameters. A successful answer replaces
 * every row, and any other answer keeps the old rows. Tapping a card looks up the card's userId in
 * the same list the adapter shows, then opens the manufacturer screen with the fetched detail, or
 * shows the server's message.
 */
package com.tellalin.zxwhx.ui.fragment.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.businesscard.HomeBusinessCardRecyclerAdapter;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.businesscard.BusinessCardBean;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.entity.businesscard.PowerfulEnterpriseListBean;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufacturerDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 名片: a two-column grid of cards, pulled to refresh; a tap fetches the card's manufacturer page
 * (/card/getFabricantDetail) and opens it. The main tab lists every card (/card/getList); the
 * enterprise screens pass another list path and its parameters as arguments.
 */
public class BusinessCardFragment extends BaseFragment {

    /**
     * Assigned by BusinessCardFragment_ViewBinding.
     */
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Final and filled in place: the adapter is given this same object, and the click handler
     * indexes it by adapter position.
     */
    private final List<BusinessCardBean> businessCardBeanList = new ArrayList<>();
    private HomeBusinessCardRecyclerAdapter homeBusinessCardRecyclerAdapter;

    /**
     * A list of the cards the path answers, asked with the given parameters.
     */
    public static BusinessCardFragment newInstance(String path, HashMap<String, String> params) {
        BusinessCardFragment fragment = new BusinessCardFragment();
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        // The map is stored as a Serializable, which is why the parameter is a HashMap rather than
        // a Map.
        arguments.putSerializable("params", params);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_business_card;
    }

    /**
     * Nothing is cached here; loadData reads the arguments itself each time.
     */
    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Two cards per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        homeBusinessCardRecyclerAdapter = new HomeBusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerView.setAdapter(homeBusinessCardRecyclerAdapter);
        homeBusinessCardRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // A tap that NoDoubleClickUtils reports as a repeat is dropped, so one card does not
            // start two detail requests.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            getBusinessCardDetails(businessCardBeanList.get(position).getUserId());
        });
    }

    @Override
    protected void initListener() {
        // Only a refresh listener is set, so there is no load-more and the whole list comes back
        // in one response.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * The Serializable read back from the arguments is cast to Map<String, String> without a type
     * check.
     */
    @SuppressWarnings("unchecked")
    private void loadData() {
        Bundle arguments = getArguments();
        // The fragment has no arguments when it is created with the plain constructor, as on the
        // main tab, rather than through newInstance.
        String path = arguments == null ? "/card/getList" : arguments.getString("path");
        // An empty map adds no query parameters.
        Map<String, String> params = arguments == null ? new HashMap<>() : (Map<String, String>) arguments.getSerializable("params");
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl(path)).params(params);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("名片列表" + e.toString());
                mSmartRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("名片列表" + response);
                PowerfulEnterpriseListBean listBean = JSON.parseObject(response, PowerfulEnterpriseListBean.class);
                // Rows are replaced only on "000"; on any other code the grid keeps what it
                // showed.
                if ("000".equals(listBean.getCode())) {
                    businessCardBeanList.clear();
                    businessCardBeanList.addAll(listBean.getData());
                    homeBusinessCardRecyclerAdapter.notifyDataSetChanged();
                }
                // The refresh indicator ends as failed when the code is not "000".
                mSmartRefreshLayout.finishRefresh("000".equals(listBean.getCode()));
            }
        });
    }

    /**
     * 获取名片详情
     */
    private void getBusinessCardDetails(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/card/getFabricantDetail"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        // On success the whole parsed response is passed to the next screen under
                        // "cardDetailBean"; otherwise the server's message is shown as a toast and
                        // no screen opens.
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, ManufacturerDetailsActivity.class, bundle);
                        } else {
                            ToastUtil.showShort(mActivity, cardDetailBean.getMessage());
                        }
                    }
                });
    }
}
