/*
 * Tabbed pager of three collection list fragments. The pager adapter builds its pages from the
 * fragment list, setupWithViewPager makes one tab per page, and the title loop then names those
 * tabs in the same order.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.mine.TabFragmentPagerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.ui.fragment.collection.CollectionDemandListFragment;
import com.tellalin.zxwhx.ui.fragment.collection.CollectionEquipmentListFragment;
import com.tellalin.zxwhx.ui.fragment.collection.CollectionSupplyListFragment;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: what the user collected, a tab per area (商城, 采购, 设备).
 */
public class MyCollectionActivity extends MyBaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("我的收藏");
    }

    @Override
    protected void initView() {
        // These views are looked up directly instead of bound, so initView sets them before using
        // them.
        mTabLayout = findViewById(R.id.id_tab_layout);
        mViewPager = findViewById(R.id.id_view_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionSupplyListFragment());
        fragments.add(new CollectionDemandListFragment());
        fragments.add(new CollectionEquipmentListFragment());
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (3) keeps every page in memory, so switching tabs
        // doesn't recreate their views.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The tabs are created here from the adapter's pages, which is why the titles are set
        // afterwards.
        mTabLayout.setupWithViewPager(mViewPager);
        // Same order as the fragments. A title without a matching page would make getTabAt return
        // null.
        String[] titles = {"商城", "采购", "设备"};
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
