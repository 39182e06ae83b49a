/*
 * Robolectric tests open the main screen against the test server and check what its home page
 * shows and what each tap starts or selects. They read started intents from the Robolectric shadow
 * and tab positions from mTabMain. Some tests change the server's configSystem entries or tables
 * and then reopen the screen to see the effect. A helper sends raw touches to views that handle
 * touches rather than clicks.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.banner.BannerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufactorListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.PowerfulEnterpriseActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.information.InformationListActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.tellalin.zxwhx.utlis.SharedPreferencesHelper;
import com.tellalin.zxwhx.video.activity.VideoInformationActivity;
import com.tellalin.zxwhx.view.ArcMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The 首页 tab of the main screen and what it opens, and the 同城 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * One day in milliseconds, used to backdate when the banner was closed.
     */
    private static final long DAY = 86_400_000L;

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Each call builds a new main screen, so it reloads with whatever the server and preferences
     * hold at that moment.
     */
    private MainActivity home() throws InterruptedException {
        MainActivity main = open(MainActivity.class);
        return main;
    }

    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Yields null when nothing was started, which lets a test assert that a tap opened
        // nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        // Reads the title of every adapter row, using TestApp.row to get each row's view.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * A finger down and up on a view that handles touches itself.
     */
    private static void touch(View view) throws InterruptedException {
        // Moves the clock two seconds on, so consecutive touches fall outside the double-click
        // window and none is ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // A down and an up at the same point and time make a tap for views that read raw touches.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestApp.settle();
    }

    @Test
    public void aBannerAdOpensWhatItLinksToAndAClosedBannerStaysAwayForTheConfiguredDays() throws Exception {
        MainActivity main = home();
        BannerView banner = main.findViewById(R.id.id_banner_view_home_page);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pages = TestApp.find(banner, ViewPager.class);
        // The server holds two active ads, so the pager has two pages.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        // The banner is measured and laid out at 480 by 200, so its pages get a size and the click
        // lands on a page.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        click(pages.getChildAt(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ManufacturerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", ((CardDetailBean) intent.getSerializableExtra("cardDetailBean")).getData().getUserId());
        // The click is also reported to the server, which records the ad's id, 2, in adClicks.
        assertEquals("2", ((JSONObject) server.store.table("adClicks").get(0)).getString("adId"));

        TextView close = TestApp.find(banner, TextView.class);
        assertEquals("关闭", close.getText().toString());
        click(close);
        // Closing asks for confirmation; after yes the banner is hidden.
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(View.GONE, banner.getVisibility());

        // With no days configured the banner stays away for 3 days.
        server.store.db().getJSONObject("configSystem").put("adBlockDays", 0);
        // The close time is stored under the 7Time key; closed 2 days ago (172,800,000 ms) is
        // within 3 days, so the banner stays hidden.
        SharedPreferencesHelper.saveBannerViewTime("7Time", System.currentTimeMillis() - 2 * DAY);
        assertEquals(View.GONE, home().findViewById(R.id.id_banner_view_home_page).getVisibility());
        // Closed 4 days ago is past 3 days, so a new main screen shows the banner again.
        SharedPreferencesHelper.saveBannerViewTime("7Time", System.currentTimeMillis() - 4 * DAY);
        assertEquals(View.VISIBLE, home().findViewById(R.id.id_banner_view_home_page).getVisibility());
    }

    @Test
    public void theNoticeStripShowsTheHomeNotices() throws Exception {
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_ll_news_express_news).getVisibility());
        // All three home notices from the server are listed in the strip.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.id_tv_news_express_news)).getAdapter().getItemCount());
    }

    @Test
    public void theArcMenuAndTheTilesOpenTheSectionsOrSwitchTheTab() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.id_ll_news_information));
        assertEquals(InformationListActivity.class.getName(), started(main));
        click(main.findViewById(R.id.id_ll_news_offer));
        // The offer tile switches to tab 3 instead of starting a screen; tab 0 is selected again
        // before the next tile.
        assertEquals(3, main.mTabMain.getSelectedTabPosition());
        main.mTabMain.getTabAt(0).select();
        click(main.findViewById(R.id.id_ll_business_card));
        assertEquals(1, main.mTabMain.getSelectedTabPosition());
        main.mTabMain.getTabAt(0).select();

        // The switch icon opens the older layout, where the arc menu is.
        click(main.findViewById(R.id.id_iv_news_switch_version));
        ArcMenu arc = main.findViewById(R.id.arc_menu);
        // Seven children; child 0 opens the menu and the other six are its items.
        assertEquals(7, arc.getChildCount());
        click(arc.getChildAt(0));
        assertTrue(arc.isOpen());
        // The menu items react to touches, not to performClick, so the touch helper is used.
        touch(arc.getChildAt(1));
        assertEquals(DemandListActivity.class.getName(), started(main));
        touch(arc.getChildAt(5));
        assertEquals(AuxiliaryListActivity.class.getName(), started(main));
        touch(arc.getChildAt(4));
        assertEquals("化纤圈 switches to the 同城 tab", 2, main.mTabMain.getSelectedTabPosition());
    }

    @Test
    public void theLatestItemsOfEachAreaOpenTheirDetailsAndTheirList() throws Exception {
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.id_tab_supply_demand);
        RecyclerView rows = main.findViewById(R.id.id_recycler_view_supply);
        // The first row of the default area is the newest demand, and it opens with its id as
        // supplyId.
        assertEquals("采购氨纶 30D 包芯纱用", titles(rows).get(0));
        click(TestApp.row(rows, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("19", intent.getStringExtra("supplyId"));

        // Tab 3 lists the latest equipment, whose rows open the equipment details screen.
        tabs.getTabAt(3).select();
        TestApp.settle();
        assertEquals(3, rows.getAdapter().getItemCount());
        click(TestApp.row(rows, 0));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EquipmentDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("equipmentSupplyId"));

        // A tab with nothing to show shows the empty note instead; "more" opens that area's list.
        server.store.table("materials").clear();
        tabs.getTabAt(2).select();
        TestApp.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_ll_home_supply_demand).getVisibility());
        // The more link opens the list for the selected area, tab 2 here.
        click(main.findViewById(R.id.id_tv_supply_demand_more));
        assertEquals(AuxiliaryListActivity.class.getName(), started(main));
    }

    @Test
    public void theFuturesGridShowsOnlyWhenTheModuleIsOn() throws Exception {
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_ll_economic_data).getVisibility());
        RecyclerView rows = main.findViewById(R.id.id_recycler_view_economic_data);
        assertEquals(4, rows.getAdapter().getItemCount());
        View fall = TestApp.row(rows, 1);
        assertEquals("乙二醇主力", ((TextView) fall.findViewById(R.id.id_tv_index_name)).getText().toString());
        // Row 1 is a falling index, drawn in this green.
        assertEquals(0xFF22BF18, ((TextView) fall.findViewById(R.id.id_tv_latest_price)).getCurrentTextColor());
        assertTrue(((TextView) main.findViewById(R.id.id_tv_time)).getText().toString().startsWith("最近更新：2025-06-23"));

        // With the module off, a new main screen hides the grid and never sets its adapter.
        server.store.db().getJSONObject("configSystem").put("futuresModule", false);
        main = home();
        assertEquals(View.GONE, main.findViewById(R.id.id_ll_economic_data).getVisibility());
        assertNull(((RecyclerView) main.findViewById(R.id.id_recycler_view_economic_data)).getAdapter());
    }

    @Test
    public void theEnterpriseCardsShowPinnedOnesFirstAndOpenTheManufacturerAndTheDirectories() throws Exception {
        MainActivity main = home();
        RecyclerView cards = main.findViewById(R.id.id_recycler_view_home_business_car);
        // Three cards are shown, and the first one opens the manufacturer with its full card data.
        assertEquals(3, cards.getAdapter().getItemCount());
        click(TestApp.row(cards, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ManufacturerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("盛泽织造有限公司", ((CardDetailBean) intent.getSerializableExtra("cardDetailBean")).getData().getCompanyName());

        click(main.findViewById(R.id.id_ll_equipment_factory));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ManufactorListActivity.class.getName(), intent.getComponent().getClassName());
        // The 设备厂 tile passes its classification id 2 and its name to the directory.
        assertEquals("2", intent.getStringExtra("manufacturerClassificationId"));
        assertEquals("设备厂", intent.getStringExtra("manufacturerClassificationName"));
        click(main.findViewById(R.id.id_ll_more_business_card));
        assertEquals(PowerfulEnterpriseActivity.class.getName(), started(main));
        click(main.findViewById(R.id.id_ll_customer_service));
        assertEquals(CustomerServiceActivity.class.getName(), started(main));
    }

    @Test
    public void theLatestOffersOpenForWhomMaySeeThem() throws Exception {
        MainActivity main = home();
        RecyclerView offers = main.findViewById(R.id.id_recycler_view_offer);
        assertEquals(5, offers.getAdapter().getItemCount());
        click(TestApp.row(offers, 0));
        // Signed out, tapping an offer asks to sign in, and accepting opens the login screen.
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(LoginActivity.class.getName(), started(main));

        // Account 2 has no offer membership: a notice is shown and nothing is started.
        signIn("13800000002", "123456");
        click(TestApp.row(offers, 0));
        assertEquals("开通报价会员后才能查看报价详情",
                ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText().toString());
        assertNull(started(main));

        // Account 1 may see offers, so the details open with the offer id and its page URL.
        signIn("13800000001", "123456");
        click(TestApp.row(offers, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("detailsId"));
        assertTrue(intent.getStringExtra("url").endsWith("/price/page/1"));
    }

    @Test
    public void theOfficialVideosListAndPlayWhenTheModuleIsOn() throws Exception {
        // The video module is off in the default configuration, so the video entry is hidden.
        assertEquals(View.GONE, home().findViewById(R.id.id_ll_video).getVisibility());
        server.store.db().getJSONObject("configSystem").put("videoModule", true);
        MainActivity main = home();
        // With the video module on, the business card entry is hidden instead.
        assertEquals(View.GONE, main.findViewById(R.id.id_ll_business_card).getVisibility());
        click(main.findViewById(R.id.id_ll_video));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoInformationActivity.class.getName(), intent.getComponent().getClassName());

        VideoInformationActivity videos = open(VideoInformationActivity.class, intent);
        RecyclerView rows = videos.findViewById(R.id.id_recycler_view);
        // The server holds a withdrawn video as well, but only the two published ones are listed.
        assertEquals("a withdrawn video is not listed", List.of("涤纶长丝生产线实拍", "加弹机操作要点"), titles(rows));
        click(TestApp.row(rows, 0));
        intent = shadowOf(videos).getNextStartedActivity();
        assertEquals(ImagePreActivity.class.getName(), intent.getComponent().getClassName());
        // A video opens in the preview screen with its file URL as the first list entry.
        assertTrue(intent.getStringArrayListExtra("imageList").get(0).endsWith("/video1.mp4"));
    }

    @Test
    public void theHomePageSwitchesBetweenItsOldAndNewLayoutAndRefreshes() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.id_iv_news_switch_version));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_rl_old).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_rl_news).getVisibility());
        // The old layout also hides the tab bar, yet its 我的 icon still selects tab 4.
        assertEquals("the old home page has no tab bar", View.GONE, main.mTabMain.getVisibility());
        click(main.findViewById(R.id.id_iv_hone_mine));
        assertEquals("its 我的 icon opens 我的", 4, main.mTabMain.getSelectedTabPosition());

        main = home();
        // A new main screen opens in the old layout, so the choice outlives the screen.
        assertEquals("the choice is kept", View.VISIBLE, main.findViewById(R.id.id_rl_old).getVisibility());
        click(main.findViewById(R.id.id_iv_old_switch_version));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_rl_news).getVisibility());
        assertEquals(View.VISIBLE, main.mTabMain.getVisibility());

        // A JSON round trip copies the first price, so the new row does not share state with it;
        // its current updateTime puts it first after refresh.
        JSONObject offer = JSONObject.parseObject(server.store.table("prices").getJSONObject(0).toJSONString());
        offer.put("id", "99");
        offer.put("title", "新到涤纶POY报价");
        offer.put("updateTime", System.currentTimeMillis());
        server.store.table("prices").add(offer);
        // autoRefresh returns true when it starts a refresh; settle lets the reload finish before
        // the list is read.
        assertTrue(((SmartRefreshLayout) main.findViewById(R.id.id_smart_refresh_layout_home_page)).autoRefresh());
        TestApp.settle();
        assertEquals("新到涤纶POY报价", titles(main.findViewById(R.id.id_recycler_view_offer)).get(0));
    }

    @Test
    public void theCircleTabListsEveryonesPosts() throws Exception {
        MainActivity main = home();
        // Tab 2 is the 同城 tab; settle lets its posts load before they are counted.
        main.mTabMain.getTabAt(2).select();
        TestApp.settle();
        RecyclerView posts = main.findViewById(R.id.id_recycler_view_card);
        assertEquals(10, posts.getAdapter().getItemCount());
    }
}
