/*
 * Hosts the five main pages as fragments in id_fl_main under a bottom TabLayout. initData requests
 * the system configuration and builds the tabs only once that request has failed or answered.
 * Adding the first tab fires onTabSelected, which drives showFragment. showFragment creates each
 * page on its first visit and afterwards only hides and shows the cached instances, so a page
 * keeps its state across tab switches. currentTab and oldAndNew together decide whether the tab
 * bar shows, and EventBus events switch pages by selecting a tab, which goes through the same
 * listener.
 */
package com.tellalin.zxwhx;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.MinaSwitchFragmentBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.ConfigSystemBean;
import com.tellalin.zxwhx.ui.fragment.mine.OfferListFragment;
import com.tellalin.zxwhx.ui.fragment.card.CardCircleFragment;
import com.tellalin.zxwhx.ui.fragment.mine.BusinessCardFragment;
import com.tellalin.zxwhx.ui.fragment.mine.HomePageFragment;
import com.tellalin.zxwhx.ui.fragment.mine.MineFragment;
import com.tellalin.zxwhx.utlis.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 主界面：底部标签 首页、名片、同城、报价、我的. The system configuration is loaded before the
 * tabs appear, because the tab pages read it when they are built.
 */
public class MainActivity extends MyBaseActivity {

    /**
     * Tab order fixes the positions used by newFragment, the fragments cache and onEvent, and the
     * cache is sized from this array's length.
     */
    private static final String[] TAB_TITLES = {"首页", "名片", "同城", "报价", "我的"};

    @BindView(R.id.id_tab_main)
    TabLayout mTabMain;

    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    /**
     * Stays -1 until the first page is shown, so the first showFragment call has nothing to hide
     * and showTabBar keeps the bar visible.
     */
    private int currentTab = -1;
    /**
     * True while the new home page is chosen; the old one has its own menu instead of the tab bar.
     */
    private boolean oldAndNew = true;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected boolean registerEventBus() {
        // onEvent only receives MinaSwitchFragmentBus posts while this activity is registered with
        // EventBus.
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Selecting a tab, by touch or by onEvent's select call, is the only route to
        // showFragment; reselecting the current tab does nothing.
        mTabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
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
    protected void initData() {
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/config/system/get")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("系统配置" + e.toString());
                // Tabs are built even when the request fails, so the screen is not left empty; no
                // configuration is stored in that case.
                initTabs();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("系统配置" + response);
                ConfigSystemBean configSystemBean = JSON.parseObject(response, ConfigSystemBean.class);
                // Only a "000" code with non-null data stores the configuration; any other reply
                // still goes on to initTabs.
                if ("000".equals(configSystemBean.getCode()) && configSystemBean.getData() != null) {
                    JGApplication.setConfigSystem(configSystemBean);
                }
                initTabs();
            }
        });
    }

    /**
     * Adding the first tab selects it, which shows the home page.
     */
    private void initTabs() {
        for (String title : TAB_TITLES) {
            mTabMain.addTab(mTabMain.newTab().setText(title));
        }
        // Selecting the first tab ran showTabBar with the default oldAndNew of true; reading the
        // saved value here corrects the bar for the home page.
        setOldAndNew();
    }

    /**
     * The page of each tab.
     */
    private Fragment newFragment(int position) {
        switch (position) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new BusinessCardFragment();
            case 2:
                return new CardCircleFragment("");
            case 3:
                return new OfferListFragment();
            case 4:
                return new MineFragment();
            default:
                return null;
        }
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Nothing is hidden on the first call, while currentTab is still -1.
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        // On the first visit the page is created and added; later visits only show the cached
        // instance. A position that newFragment does not know stays null and adds nothing.
        if (fragments[position] == null) {
            fragments[position] = newFragment(position);
            if (fragments[position] != null) {
                transaction.add(R.id.id_fl_main, fragments[position]);
            }
        } else {
            transaction.show(fragments[position]);
        }
        // Unlike commit, commitAllowingStateLoss does not throw IllegalStateException when a
        // switch arrives after the activity has saved its state.
        transaction.commitAllowingStateLoss();
        currentTab = position;
        showTabBar();
    }

    /**
     * Applies the home page version that HomePageFragment saved: the old home page navigates with
     * its own menu, so the tab bar is hidden on it.
     */
    public void setOldAndNew() {
        oldAndNew = SharedPreferencesHelper.getOldAndNew();
        showTabBar();
    }

    private void showTabBar() {
        // For example currentTab 0 with oldAndNew false gives GONE, while tab 2, or oldAndNew
        // true, gives VISIBLE.
        mTabMain.setVisibility(currentTab == 0 && !oldAndNew ? View.GONE : View.VISIBLE);
    }

    /**
     * 3 shows the offers, 4 the business cards, 5 the circle, 6 mine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinaSwitchFragmentBus bus) {
        // Delivered on the main thread, as the tab selection touches views. Code 4 goes to tab 1
        // and code 5 to tab 2; unknown codes return without effect.
        int tab;
        switch (bus.getFragment()) {
            case 3:
                tab = 3;
                break;
            case 4:
                tab = 1;
                break;
            case 5:
                tab = 2;
                break;
            case 6:
                tab = 4;
                break;
            default:
                return;
        }
        TabLayout.Tab target = mTabMain.getTabAt(tab);
        // getTabAt returns null before initTabs has run, for example while the configuration
        // request is pending, so such an event is dropped.
        if (target != null) {
            target.select();
        }
    }
}
