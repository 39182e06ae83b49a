/*
 * Drives the 我的 page of the main screen: entries, sign-in state, membership display, counts,
 * collections, circle posts, videos, the administrator entry and the version offer. setUp keeps
 * the ApiServer so tests can edit server.store before acting, to add memberships, switch the video
 * module on or raise the offered version. openTab() builds MainActivity, selects bottom tab 4 and
 * stores the MineFragment's view in tab; text() and shown() look only inside that view. Sign-in
 * happens before or after openTab() depending on whether the page must load signed in or react to
 * a switch. next() takes the expected activity class and yields the Intent an action started.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.next;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.MyAuxiliaryListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.MyDemandListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.MyEquipmentListActivity;
import com.tellalin.zxwhx.ui.activity.member.OpenMemberActivity;
import com.tellalin.zxwhx.ui.activity.mine.AdministratorsActivity;
import com.tellalin.zxwhx.ui.activity.mine.CouponsListActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.zxwhx.ui.activity.mine.MyCircleActivity;
import com.tellalin.zxwhx.ui.activity.mine.MyCollectionActivity;
import com.tellalin.zxwhx.ui.activity.mine.NoticeActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.setup.ChangePaswordActivity;
import com.tellalin.zxwhx.ui.activity.setup.SetUpActivity;
import com.tellalin.zxwhx.ui.activity.supply.MySupplyListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.tellalin.zxwhx.ui.fragment.mine.MineFragment;
import com.tellalin.zxwhx.video.activity.MyVideoActivity;
import com.tellalin.zxwhx.video.activity.VideoCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The 我的 tab of the main screen, as a user works it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Id of the confirm button in the frame library's general dialog; the login, logout and update
     * dialogs here are all confirmed through it.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    /**
     * Kept so tests can reach server.store and change tables or db entries before or while the tab
     * is open.
     */
    private ApiServer server;
    /**
     * Kept so comeBack() can pause and resume the same activity the tab lives in.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The 我的 tab's page (the other tabs' pages share some of its ids).
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Settles once after setup for the start-up loads and again after selecting tab 4, so the page
     * has loaded before its view is taken. Only a MineFragment's view is kept; in a fresh test
     * with no such fragment, tab stays null and the view helpers throw. Calling it again replaces
     * both main and tab.
     */
    private void openTab() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestApp.settle();
        main.mTabMain.getTabAt(4).select();
        TestApp.settle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) {
                tab = page.getView();
            }
        }
    }

    /**
     * The user comes back to the tab: it loads again.
     */
    private void comeBack() throws InterruptedException {
        // The per-area counts and the unread badge checked in the sign-in test appear only after
        // this pause and resume; the settle lets that reload finish before they are read.
        controller.pause().resume();
        TestApp.settle();
    }

    /**
     * The id must name a TextView inside the stored page, or the lookup or cast fails.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as not shown.
     */
    private boolean shown(int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signedOutTheEntriesAskForLoginAndSigningInShowsTheUser() throws Exception {
        openTab();
        assertEquals("点击登录", text(R.id.id_tv_me_phone));
        assertEquals("点击登录", text(R.id.id_tv_mine_exit));
        assertTrue(shown(R.id.id_ll_close));
        assertTrue(!shown(R.id.id_rl_my_administrators) && !shown(R.id.id_tv_unread));
        assertEquals("当前版本号：v1.3.1", text(R.id.fragment_me_version_tv));
        // INVISIBLE rather than GONE keeps the video entry's space while the server config has the
        // video module off.
        assertEquals("videos off, their entries keep their place", View.INVISIBLE, tab.findViewById(R.id.id_rl_mine_video).getVisibility());

        // Signed out, the collection entry shows a login dialog instead of opening; confirming it
        // starts LoginActivity, and the exit entry, which reads as a sign-in prompt, does the
        // same.
        click(tab.findViewById(R.id.id_rl_collection));
        assertEquals("请先登录/注册了再查看信息。", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText());
        click(dialog().findViewById(YES));
        next(main, LoginActivity.class);
        click(tab.findViewById(R.id.id_tv_mine_exit));
        next(main, LoginActivity.class);

        // What only test code may do: a paid membership.
        JSONObject member = new JSONObject();
        // The row is for user 3, who signs in next; openStatus "1" with limitType "1" is the dated
        // kind, so the page shows its name and start time.
        member.put("userId", "3");
        member.put("memberTypeDesc", "供需会员（年卡）");
        member.put("openStatus", "1");
        member.put("limitType", "1");
        member.put("startTime", 1735700000000L);
        member.put("expireTime", 1767200000000L);
        // Written straight into the server's members table, so no order or payment flow takes
        // part.
        server.store.table("members").add(member);
        // The tab is already open here, so the new user's name, phone, grade and start time must
        // reach it without reopening; the settle lets those loads finish.
        signIn("13800000003", "123456");
        TestApp.settle();
        assertEquals("陈老板", text(R.id.id_tv_mine_name));
        assertEquals("13800000003", text(R.id.id_tv_me_phone));
        assertEquals("供需会员（年卡）", text(R.id.fragment_me_gradename_tv));
        // Only a prefix of the formatted start time is compared, leaving the day's last digit
        // free, since turning the stored milliseconds into a date depends on the time zone.
        assertTrue(text(R.id.fragment_me_starttime_tv), text(R.id.fragment_me_starttime_tv).startsWith("开始时间：2025-01-0"));
        assertTrue(shown(R.id.id_ll_open) && !shown(R.id.id_ll_close));

        comeBack();
        // The four counts are read in the order supply, demand, accessories, equipment, matching
        // the expected list.
        List<String> counts = List.of(text(R.id.id_tv_supply_num), text(R.id.id_tv_demand_num),
                text(R.id.id_tv_accessories_num), text(R.id.id_tv_equipment_num));
        assertEquals(List.of("13", "5", "9", "4"), counts);
        assertTrue(shown(R.id.id_tv_unread));
        assertEquals("3", text(R.id.id_tv_unread));
        assertEquals("退出登录", text(R.id.id_tv_mine_exit));

        // The badge hides at once on the tap, and the notice screen receives the title it then
        // shows.
        click(tab.findViewById(R.id.id_rl_mine_news));
        assertTrue("tapped, the badge goes", !shown(R.id.id_tv_unread));
        assertEquals("化纤供需助手", next(main, NoticeActivity.class).getStringExtra("title"));
    }

    @Test
    public void memberListsAnsweredWithoutDataShowNoMembership() throws Exception {
        // Both member-list endpoints answer with no data; the page must still show the signed-in
        // phone and fall back to the non-member block.
        TestApp.answer("/mine/getMemberList", request -> null);
        TestApp.answer("/mine/getMemberFuseList", request -> null);
        // Here sign-in comes before openTab(), so the page loads already signed in.
        signIn("13800000003", "123456");
        openTab();
        assertEquals("13800000003", text(R.id.id_tv_me_phone));
        assertTrue(shown(R.id.id_ll_close) && !shown(R.id.id_ll_open));
    }

    @Test
    public void loggingOutClearsTheSessionAndOpensTheLogin() throws Exception {
        signIn("13800000003", "123456");
        openTab();
        assertTrue("signed in, the entry logs out", shown(R.id.id_tv_mine_exit));
        click(tab.findViewById(R.id.id_tv_mine_exit));
        assertEquals("确定退出登录？", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText());
        click(dialog().findViewById(YES));

        next(main, LoginActivity.class);
        // The token and the stored userId are reset to empty strings, not null, while the user
        // type bean becomes null.
        assertEquals("", JGApplication.getAccess_token());
        assertNull(JGApplication.getUserTypeBean());
        assertEquals("", SPUtils.get(main, "userId", ""));
        assertEquals("点击登录", text(R.id.id_tv_me_phone));
        assertEquals("", text(R.id.id_tv_mine_name));
        assertTrue(shown(R.id.id_ll_close) && !shown(R.id.id_ll_open));
        // Once signed out, the supply list entry is guarded again: the dialog shows and no
        // activity starts.
        click(tab.findViewById(R.id.id_rl_mine_supply));
        assertTrue("signed out, my lists ask for login", dialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myCardOpensItsPageAndWithoutACardNothingOpens() throws Exception {
        // User 3 has a business card: the portrait tap passes the user id and the loaded card
        // itself as a Serializable extra.
        signIn("13800000003", "123456");
        openTab();
        click(tab.findViewById(R.id.id_iv_head_portrait));
        Intent card = next(main, BusinessCardDetailsActivity.class);
        assertEquals("3", card.getStringExtra("userId"));
        assertEquals("陈老板", ((CardDetailBean) card.getSerializableExtra("cardDetailBean")).getData().getName());

        // Switching to user 2, who has no card, without reopening the tab must stop the same tap
        // from starting anything.
        signIn("13800000002", "123456");
        click(tab.findViewById(R.id.id_iv_head_portrait));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theEntriesOpenTheirScreens() throws Exception {
        signIn("13800000002", "123456");
        openTab();
        int[] entries = {R.id.id_rl_mine_supply, R.id.id_rl_mine_demand, R.id.id_rl_mine_accessories, R.id.id_rl_mine_equipment,
                R.id.id_rl_mine_coupon, R.id.id_rl_mine_order, R.id.id_rl_member_open, R.id.id_rl_mine_share,
                R.id.id_rl_my_set, R.id.fragment_my_change_psw_rl, R.id.id_rl_mine_customer_service};
        Class<?>[] screens = {MySupplyListActivity.class, MyDemandListActivity.class, MyAuxiliaryListActivity.class,
                MyEquipmentListActivity.class, CouponsListActivity.class, MemberOrderListActivity.class, OpenMemberActivity.class,
                ShareActivity.class, SetUpActivity.class, ChangePaswordActivity.class, CustomerServiceActivity.class};
        // entries and screens are parallel arrays: entry i must start screen i, so both must keep
        // the same order and length.
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            Intent started = next(main, screens[i]);
            // The share screen is started here with no extras at all.
            if (screens[i] == ShareActivity.class) {
                assertNull("the app itself is shared", started.getExtras());
            }
        }
    }

    @Test
    public void myCollectionListsWhatTheUserCollectedByArea() throws Exception {
        // User 2 collects one supply, one demand and one equipment item from their detail screens;
        // each collect adds one row to the collects table, so three rows follow.
        signIn("13800000002", "123456");
        click(open(SupplyDetailsActivity.class, new Intent().putExtra("supplyId", "2")).findViewById(R.id.id_ll_collection));
        // The demand screen takes its id under the supplyId key as well.
        click(open(DemandDetailsActivity.class, new Intent().putExtra("supplyId", "16")).findViewById(R.id.id_ll_collection));
        click(open(EquipmentDetailsActivity.class, new Intent().putExtra("equipmentSupplyId", "1")).findViewById(R.id.id_ll_collection));
        assertEquals(3, server.store.table("collects").size());

        openTab();
        click(tab.findViewById(R.id.id_rl_collection));
        // The Intent the tab started is used to start the collection screen itself.
        FragmentActivity collection = open(MyCollectionActivity.class, next(main, MyCollectionActivity.class));
        TabLayout tabs = collection.findViewById(R.id.id_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(List.of("商城", "采购", "设备"), titles);

        // Parallel arrays in tab order: the extra key, the collected id and the details screen for
        // each page.
        String[] keys = {"supplyId", "supplyId", "equipmentSupplyId"};
        String[] ids = {"2", "16", "1"};
        Class<?>[] details = {SupplyDetailsActivity.class, DemandDetailsActivity.class, EquipmentDetailsActivity.class};
        // Assumes the fragment manager holds the three pages in tab order, each with a view.
        List<Fragment> pages = collection.getSupportFragmentManager().getFragments();
        for (int i = 0; i < 3; i++) {
            RecyclerView rows = pages.get(i).getView().findViewById(R.id.id_recycler_view_collection);
            assertEquals(1, rows.getAdapter().getItemCount());
            click(TestApp.row(rows, 0));
            assertEquals(ids[i], next(collection, details[i]).getStringExtra(keys[i]));
        }
    }

    @Test
    public void aCollectionListEndsAFailedLoadAndAsksItsPageAgain() throws Exception {
        // failingPages is given the supplies row with id 1 and two endpoints, and returns the page
        // numbers asked, keyed by list. The supply endpoint serves two pages, seen as its path
        // with 2 and 4 appended; the equipment endpoint serves one.
        Map<String, List<String>> asked = TestApp.failingPages(server.store.find("supplies", "id", "1"),
                "/supply/collect/mine", "/equipmentSupply/equipmentCollect/mine");
        signIn("13800000002", "123456");
        FragmentActivity collection = open(MyCollectionActivity.class);
        String[] lists = {"/supply/collect/mine2", "/supply/collect/mine4", "/equipmentSupply/equipmentCollect/mine"};
        List<Fragment> pages = collection.getSupportFragmentManager().getFragments();
        for (int i = 0; i < 3; i++) {
            SmartRefreshLayout refresh = pages.get(i).getView().findViewById(R.id.id_smart_refresh_layout);
            // Four load-mores then a refresh record 0,1,1,1,2,0: page 1 is asked three times
            // before page 2, so a failed load keeps its page number instead of advancing. The
            // refresh asks page 0 again and leaves one row.
            TestApp.loadMore(refresh, 4);
            assertTrue(refresh.autoRefresh());
            TestApp.settle();
            assertEquals(lists[i], List.of("0", "1", "1", "1", "2", "0"), asked.get(lists[i]));
            RecyclerView rows = pages.get(i).getView().findViewById(R.id.id_recycler_view_collection);
            assertEquals(lists[i], 1, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void myCircleListsTheUsersOwnPostsNewestFirst() throws Exception {
        signIn("13800000003", "123456");
        openTab();
        click(tab.findViewById(R.id.id_rl_mine_circle));
        Activity circle = open(MyCircleActivity.class, next(main, MyCircleActivity.class));
        RecyclerView rows = circle.findViewById(R.id.id_recycler_view_card);
        // All three rows carry the signed-in user's name, and the oldest post is the last row,
        // index 2.
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("陈老板", ((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_name)).getText());
        }
        assertEquals("今日POY出货三车，欢迎来厂看货。", ((TextView) TestApp.row(rows, 2).findViewById(R.id.id_tv_content)).getText());
    }

    /**
     * Taps an entry on the page, starts the screen it launched and returns each row's title in
     * list order; an empty list gives an empty result.
     */
    private List<String> videos(int entry, Class<? extends Activity> screen) throws InterruptedException {
        click(tab.findViewById(entry));
        RecyclerView rows = open(screen, next(main, screen)).findViewById(R.id.id_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(String.valueOf(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_title)).getText()));
        }
        return titles;
    }

    @Test
    public void withVideosOnMyVideosAndMyCollectedVideosAreListed() throws Exception {
        // The video module is off in the server config by default; switching it on in the store
        // before the tab opens shows both video entries.
        server.store.db().getJSONObject("configSystem").put("videoModule", true);
        signIn("13800000001", "123456");
        openTab();
        assertTrue(shown(R.id.id_rl_mine_video) && shown(R.id.id_rl_mine_video_collection));
        assertEquals("the publisher's own, withdrawn too", List.of("下架的旧视频", "涤纶长丝生产线实拍", "加弹机操作要点"),
                videos(R.id.id_rl_mine_video, MyVideoActivity.class));
        assertEquals(List.of(), videos(R.id.id_rl_mine_video_collection, VideoCollectionActivity.class));

        // The user switches without reopening the tab, and videos() taps the same page's entries
        // again.
        signIn("13800000002", "123456");
        assertEquals(List.of(), videos(R.id.id_rl_mine_video, MyVideoActivity.class));
        assertEquals("a withdrawn video is no longer listed", List.of("加弹机操作要点"),
                videos(R.id.id_rl_mine_video_collection, VideoCollectionActivity.class));
    }

    @Test
    public void onlyAdministratorsReachTheFourAdministrationLists() throws Exception {
        // User 2 is not an administrator and sees no entry; user 1 is.
        signIn("13800000002", "123456");
        openTab();
        assertTrue(!shown(R.id.id_rl_my_administrators));

        signIn("13800000001", "123456");
        assertTrue("the sign-in refreshes the tab", shown(R.id.id_rl_my_administrators));
        click(tab.findViewById(R.id.id_rl_my_administrators));
        Activity administrators = open(AdministratorsActivity.class, next(main, AdministratorsActivity.class));
        int[] entries = {R.id.id_tv_supply_administration, R.id.id_tv_demand_administration,
                R.id.id_tv_equipment_administration, R.id.id_tv_auxiliary_administration};
        Class<?>[] lists = {SupplyAdministrationListActivity.class, DemandAdministrationListActivity.class,
                EquipmentAdministrationListActivity.class, AuxiliaryAdministrationListActivity.class};
        // entries and lists are parallel: each administration entry must start the list at the
        // same index.
        for (int i = 0; i < entries.length; i++) {
            click(administrators.findViewById(entries[i]));
            next(administrators, lists[i]);
        }

        // Logging out through the confirm dialog hides the entry again without reopening the tab.
        click(tab.findViewById(R.id.id_tv_mine_exit));
        click(dialog().findViewById(YES));
        assertTrue("logged out, the entry is gone", !shown(R.id.id_rl_my_administrators));
    }

    @Test
    public void theTabOffersANewerVersionOnly() throws Exception {
        // The first open meets a server version equal to the build, so no dialog exists; raising
        // versionCode and versionName in the store and opening the tab again brings the offer.
        openTab();
        assertNull("the same version: nothing shows", ShadowDialog.getLatestDialog());

        server.store.db().getJSONObject("appVersion").put("versionCode", 32);
        server.store.db().getJSONObject("appVersion").put("versionName", "v1.3.2");
        openTab();
        assertEquals("发现新版本 v1.3.2", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_title)).getText().toString());
        click(dialog().findViewById(YES));
        // Only the end of the download address is compared, since its host and port come from the
        // running server.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("/FileHandle/files/zxwhx.apk"));
    }
}
