/*
 * Drives the 报价 page of the main screen: category tabs, search, paging, the news tab that swaps
 * the list's content, membership gating on opening an offer, its web page and share, and releasing
 * a new offer. setUp opens MainActivity on bottom tab 3 and keeps that page's view, the category
 * TabLayout and the list, which every test works through. titles() reads the current rows and
 * selectTab() picks a category by its text. Tests change server state through TestApp helpers such
 * as signIn and payMembership, then check what the page shows or starts.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.payMembership;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.adapter.offer.OfferRecyclerAdapter;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.information.InformationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.offer.OfferDetailsActivity;
import com.tellalin.zxwhx.ui.activity.offer.ReleaseOfferActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The 报价 tab of the main screen: offers by category, news, opening an offer, releasing one.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferListTest {

    private ApiServer server;
    private MainActivity main;
    private View page;
    private TabLayout tabs;
    /**
     * The list's adapter changes when the news tab is selected, so it is read through getAdapter()
     * each time rather than kept.
     */
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        main = open(MainActivity.class);
        main.mTabMain.getTabAt(3).select();
        TestApp.settle();
        tabs = main.findViewById(R.id.id_tab_information);
        // The 首页 tab has views of the same ids: look in the 报价 tab's page.
        page = main.getSupportFragmentManager().getFragments().get(1).getView();
        rows = page.findViewById(R.id.id_recycler_view_offer);
    }

    /**
     * Reads the title of every adapter item; TestApp.row must give a view for each position.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Matches a tab by exact text and settles so that category's list has loaded; fails the test
     * if no tab has that text.
     */
    private void selectTab(String title) throws InterruptedException {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                TestApp.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void theTabListsTheOffersOfACategoryWithSearchPagingAndNotices() throws Exception {
        // Six tabs: five offer categories plus the news tab, which the release form's picker of 5
        // leaves out.
        assertEquals(6, tabs.getTabCount());
        assertEquals("涤纶POY", tabs.getTabAt(0).getText());
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_ll_old_express_news).getVisibility());
        // The default category's first page holds 15 offers; one load-more brings the remaining 2,
        // after which load-more is refused.
        assertEquals(15, rows.getAdapter().getItemCount());
        View first = TestApp.row(rows, 0);
        assertEquals("桐昆涤纶POY 150D/48F 半光", ((TextView) first.findViewById(R.id.id_tv_title)).getText().toString());
        assertEquals("7050 元/吨", ((TextView) first.findViewById(R.id.id_tv_price)).getText().toString());

        SmartRefreshLayout refresh = main.findViewById(R.id.id_smart_refresh_layout_offer);
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals(17, rows.getAdapter().getItemCount());
        assertFalse("the last page ends loading more", refresh.autoLoadMore());

        // The search text filters the current category and stays when the category changes, so the
        // FDY tab shows only its one match; clearing the field and refreshing brings back that
        // category's 3 offers.
        type(main.findViewById(R.id.id_et_search), "恒逸");
        click(main.findViewById(R.id.id_tv_search));
        assertEquals(List.of("恒逸涤纶POY 150D/48F 半光", "恒逸涤纶POY 75D/72F 半光", "恒逸涤纶POY 130D/144F 半光"), titles());

        selectTab("涤纶FDY");
        assertEquals(List.of("恒逸涤纶FDY 75D/36F 半光"), titles());
        type(main.findViewById(R.id.id_et_search), "");
        assertTrue(refresh.autoRefresh());
        TestApp.settle();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void theNewsTabShowsNewsAndTheOfferTabsShowOffersAgainAfterIt() throws Exception {
        // The news tab reuses the same list and refresh layout: 10 rows first, 12 after one
        // load-more.
        selectTab("资讯");
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("6月下旬涤纶长丝市场周评：成交放量，价格小幅上涨", titles().get(0));
        SmartRefreshLayout refresh = main.findViewById(R.id.id_smart_refresh_layout_offer);
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals(12, rows.getAdapter().getItemCount());

        click(TestApp.row(rows, 1));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 is the second article, so its id extra is "2".
        assertEquals("2", details.getStringExtra("circleId"));

        selectTab("涤纶DTY");
        // Switching back restores an OfferRecyclerAdapter holding that category's offers.
        assertTrue(rows.getAdapter() instanceof OfferRecyclerAdapter);
        assertEquals(List.of("盛虹涤纶DTY 150D/48F 低弹", "恒力涤纶DTY 75D/72F 网络丝"), titles());
    }

    @Test
    public void theNewsKeepTheirPlaceWhenMoreLoad() throws Exception {
        selectTab("资讯");
        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        // The list is measured and laid out by hand at 480 by 200 so that
        // findFirstVisibleItemPosition has a layout to report from; the same layout is repeated
        // after the load-more.
        rows.scrollToPosition(9);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 200);
        int first = layout.findFirstVisibleItemPosition();
        assertTrue(first > 0);
        assertTrue(((SmartRefreshLayout) main.findViewById(R.id.id_smart_refresh_layout_offer)).autoLoadMore());
        TestApp.settle();
        rows.layout(0, 0, 480, 200);
        assertEquals(12, rows.getAdapter().getItemCount());
        // The load-more must append without moving the first visible row.
        assertEquals(first, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void aFailedLoadOfOffersOrNewsEndsAndAsksItsPageAgain() throws Exception {
        SmartRefreshLayout refresh = main.findViewById(R.id.id_smart_refresh_layout_offer);
        // One failingPages per list, given the row with id 1 of its table; each returned map is
        // keyed by request path.
        List<Map<String, List<String>>> asked = List.of(
                TestApp.failingPages(server.store.find("prices", "id", "1"), "/price/getList"),
                TestApp.failingPages(server.store.find("news", "id", "1"), "/news/getList"));
        String[] lists = {"/price/getList", "/news/getList"};
        // The price list's first load ran in setUp before failingPages was installed, so this
        // refresh supplies its first recorded page 0; for news, selecting the tab does that. Then
        // 0,1,1,1,2,0 shows page 1 asked three times before page 2, and the last refresh leaves
        // one row.
        assertTrue(refresh.autoRefresh());
        TestApp.settle();
        for (int i = 0; i < lists.length; i++) {
            if (i == 1) {
                selectTab("资讯");
            }
            TestApp.loadMore(refresh, 4);
            assertTrue(refresh.autoRefresh());
            TestApp.settle();
            assertEquals(lists[i], List.of("0", "1", "1", "1", "2", "0"), asked.get(i).get(lists[i]));
            assertEquals(lists[i], 1, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void anOfferOpensForAMemberOnlyAndItsPageCanBeShared() throws Exception {
        // Signed out, tapping an offer shows a dialog whose confirm starts LoginActivity; signed
        // in without a membership, a dialog explains and nothing starts.
        click(TestApp.row(rows, 0));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002", "123456");
        click(TestApp.row(rows, 0));
        assertEquals("开通报价会员后才能查看报价详情",
                ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once user 2 holds a paid membership, the tap starts the details screen with the offer
        // id, its title for sharing and the page url.
        payMembership("2", "111");
        click(TestApp.row(rows, 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("detailsId"));
        assertEquals("桐昆涤纶POY 150D/48F 半光", intent.getStringExtra("shareTitle"));

        // The details screen loads the url extra into its WebView; fetching that url returns the
        // offer's page with its title and price.
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        String url = shadowOf((WebView) details.findViewById(R.id.id_web_view)).getLastLoadedUrl();
        assertEquals(intent.getStringExtra("url"), url);
        // The page is read over HTTP from the running server; try-with-resources closes the
        // stream.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h1>桐昆涤纶POY 150D/48F 半光</h1>") && html.contains("7050 元/吨"));
        }
        // The title bar's right icon starts the share screen, passing the shareUrl extra through
        // unchanged.
        click(details.findViewById(R.id.title_right_imageview1));
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(intent.getStringExtra("shareUrl"), share.getStringExtra("shareUrl"));
    }

    @Test
    public void aPublisherReleasesAnOfferThatThenLeadsItsCategory() throws Exception {
        // The release entry is hidden signed out and for user 2, and shown for user 3; each
        // sign-in updates it without reopening the page.
        View release = main.findViewById(R.id.title_right_textview);
        assertEquals(View.GONE, release.getVisibility());
        signIn("13800000002", "123456");
        assertEquals("a user who may not publish sees no release", View.GONE, release.getVisibility());
        signIn("13800000003", "123456");
        assertEquals(View.VISIBLE, release.getVisibility());
        click(release);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseOfferActivity.class.getName(), intent.getComponent().getClassName());

        ReleaseOfferActivity form = open(ReleaseOfferActivity.class, intent);
        type(form.findViewById(R.id.id_et_title), "桐昆涤纶POY 200D/48F 有光");
        click(form.findViewById(R.id.id_btn_release));
        assertEquals("请选择品类！", ShadowToast.getTextOfLatestToast());
        // Releasing before a category is picked only toasts and keeps the form open; the picker is
        // the ListView found inside the dialog's window.
        click(form.findViewById(R.id.id_tv_classification));
        ListView categories = TestApp.find(dialog().getWindow().getDecorView(), ListView.class);
        assertEquals("资讯 is news, not an offer category", 5, categories.getCount());
        pick(categories, "涤纶POY");
        type(form.findViewById(R.id.id_et_price), "7120");
        type(form.findViewById(R.id.id_et_unit), "元/吨");
        // With title, category, price and unit set, release succeeds and finishes the form; the
        // new offer then leads its category, its price text being price and unit joined by a
        // space, "7120" and "元/吨" giving "7120 元/吨".
        click(form.findViewById(R.id.id_btn_release));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        assertEquals("桐昆涤纶POY 200D/48F 有光", titles().get(0));
        assertEquals("7120 元/吨", ((TextView) TestApp.row(rows, 0).findViewById(R.id.id_tv_price)).getText().toString());
    }
}
