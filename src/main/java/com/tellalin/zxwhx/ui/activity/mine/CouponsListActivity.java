/*
 * Paged coupon list whose request carries a status taken from the selected tab. The tab titles and
 * status codes are parallel arrays. Selecting tab i stores mStatus[i] and starts a refresh.
 * params() adds that status to the request, and onAnswer hands the parsed page to showPage.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.mine.CouponRecyclerAdapter;
import com.tellalin.zxwhx.base.PagedListActivity;
import com.tellalin.zxwhx.config.ClassificationModule;
import com.tellalin.zxwhx.entity.mine.CouponBean;
import com.tellalin.zxwhx.entity.mine.CouponListBean;

import java.util.Map;

/**
 * 优惠券: the user's coupons by state (未使用, 已使用, 已过期).
 */
public class CouponsListActivity extends PagedListActivity<CouponBean> {

    @BindView(R.id.id_tab_layout)
    TabLayout mTabLayout;

    /**
     * The order must match mStatus index by index; for example tab 2 (已过期) sends
     * ClassificationModule.expired.
     */
    private final String[] mTitleDatas = {"未使用", "已使用", "已过期"};
    private final int[] mStatus = {ClassificationModule.not_used, ClassificationModule.used, ClassificationModule.expired};
    /**
     * Starts at not_used, which is the status of the first tab.
     */
    private int status = ClassificationModule.not_used;

    @Override
    protected int initLayout() {
        // Reuses the supply list layout, which must also contain id_tab_layout for the required
        // binding to succeed.
        return R.layout.activity_my_supply_list;
    }

    @Override
    protected String title() {
        return "优惠券";
    }

    @Override
    protected String path() {
        return "/mine/getMyCouponList";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new CouponRecyclerAdapter(mActivity, items);
    }

    @Override
    protected void initView() {
        // Base setup runs first, then the three fixed-width tabs are added in title order.
        super.initView();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String title : mTitleDatas) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The new status is stored before the refresh starts, so the reload sees it
                // through params().
                status = mStatus[tab.getPosition()];
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected Map<String, String> params() {
        // Adds status, as a decimal string, to whatever parameters the base supplies.
        Map<String, String> map = super.params();
        map.put("status", "" + status);
        return map;
    }

    @Override
    protected void onAnswer(String response) {
        CouponListBean listBean = JSON.parseObject(response, CouponListBean.class);
        // The page is shown only when isOk passes; the content and the last-page flag both come
        // from the data object.
        if (isOk(listBean.getCode(), listBean.getMessage())) {
            showPage(listBean.getData().getContent(), listBean.getData().isLast());
        }
    }
}
