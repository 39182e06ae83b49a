/*
 * Checks the public supply list screen: paging, the area, category and keyword filters, opening a
 * row, and the sign-in and profile gates before releasing a new supply. setUp starts the server
 * and opens SupplyListActivity as a guest before every test, so list and rows always point at a
 * freshly loaded first page, and tests that need a user sign in partway through. titles() collects
 * the title text of every adapter row, and popupLists() returns the ListViews shown in the latest
 * popup.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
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
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.ui.activity.supply.MySupplyListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.tellalin.zxwhx.ui.activity.user.PersonalInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyListTest {

    /**
     * Opened fresh in setUp for each test; rows is its RecyclerView.
     */
    private SupplyListActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        TestApp.server();
        list = open(SupplyListActivity.class);
        rows = list.findViewById(R.id.id_recycler_view_demand_supply);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Walks adapter positions in order through TestApp.row, so the returned list lines up with
        // getItemCount().
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_title)).getText().toString());
        }
        return titles;
    }

    private ListView[] popupLists() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Requires the popup to be showing, so a click that failed to open one fails here instead
        // of picking from an earlier popup.
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // A one-level popup is the ListView itself; the area popup is a group holding two lists,
        // the first level at child 0 and the second at child 1.
        if (content instanceof ListView) {
            return new ListView[]{(ListView) content};
        }
        return new ListView[]{(ListView) ((ViewGroup) content).getChildAt(0), (ListView) ((ViewGroup) content).getChildAt(1)};
    }

    @Test
    public void theListPagesToTheLastPageWithItsBannerAndNotices() throws Exception {
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("涤纶POY 150D/48F 半光 AA级现货", titles().get(0));
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_iv_advertisement).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_ll_old_express_news).getVisibility());

        SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh_layout);
        // autoLoadMore returns true when a load starts; the second page adds 3 rows to make 13,
        // after which it returns false because the last page ended loading more.
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals(13, rows.getAdapter().getItemCount());
        assertFalse("the last page ends loading more", refresh.autoLoadMore());

        // Refreshing reloads page one, so the count drops back to 10 and loading more is allowed
        // again.
        assertTrue(refresh.autoRefresh());
        TestApp.settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue("a refresh allows loading more again", refresh.autoLoadMore());
    }

    @Test
    public void areaCategoryAndKeywordFilterTheList() throws Exception {
        click(list.findViewById(R.id.id_rl_select_area));
        ListView[] area = popupLists();
        pick(area[0], "江苏省");
        pick(area[1], "苏州市");
        TestApp.settle();
        assertEquals("苏州市", ((TextView) list.findViewById(R.id.id_tv_select_area)).getText().toString());
        // Picking a second-level entry both relabels the area view and reloads the list, here down
        // to 4 rows.
        assertEquals(4, rows.getAdapter().getItemCount());

        click(list.findViewById(R.id.id_rl_select_area));
        // The area is set back to its first-level entry before picking a category, so the two
        // titles below cover the whole category.
        pick(popupLists()[0], "全国");
        TestApp.settle();
        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popupLists()[0], "锦纶");
        TestApp.settle();
        assertEquals(List.of("锦纶66 高强工业丝 840D", "锦纶6 FDY 70D/24F 半光"), titles());

        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popupLists()[0], "全部");
        TestApp.settle();
        click(list.findViewById(R.id.id_tv_search));
        // An empty keyword is refused with a toast; the search runs only once text is typed, and
        // every remaining row must contain the keyword.
        assertEquals("请输入您要搜索的内容！", ShadowToast.getTextOfLatestToast());
        type(list.findViewById(R.id.id_et_search), "氨纶");
        click(list.findViewById(R.id.id_tv_search));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(titles().stream().allMatch(title -> title.contains("氨纶")));
    }

    @Test
    public void aFailedOrRefusedLoadMoreOfMyListAsksForTheSamePageAgain() throws Exception {
        // Another account's own supply list: three refused loads still ask for page 1, and its ten
        // loaded rows stay in place.
        signIn("13800000003", "123456");
        MySupplyListActivity mine = open(MySupplyListActivity.class);
        List<String> pages = TestApp.refusedPages("/mine/getSupplyList");
        TestApp.loadMore(mine.findViewById(R.id.id_smart_refresh_layout), 3);
        assertEquals(List.of("1", "1", "1"), pages);
        assertEquals(10, ((RecyclerView) mine.findViewById(R.id.id_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensItsDetails() throws Exception {
        click(TestApp.row(rows, 0));
        // Row 0 is supply 1, so its click starts SupplyDetailsActivity with that id.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(SupplyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("supplyId"));
    }

    @Test
    public void releasingNeedsASignInAndACompleteProfile() throws Exception {
        // Three gates in order: a guest confirms into LoginActivity, the second account into
        // PersonalInfoActivity, and the first account's image button goes straight to
        // SupplyReleaseActivity with no other activity queued.
        click(list.findViewById(R.id.title_right_textview));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000002", "123456");
        click(list.findViewById(R.id.title_right_textview));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000001", "123456");
        click(list.findViewById(R.id.title_right_imageview1));
        assertEquals(SupplyReleaseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aFailedOrRefusedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // The same refused-page check as in SupplyAdministrationTest, on the guest list, which
        // keeps its first ten rows.
        List<String> pages = TestApp.refusedPages("/supply/getList");
        TestApp.loadMore(list.findViewById(R.id.id_smart_refresh_layout), 3);
        assertEquals(List.of("1", "1", "1"), pages);
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
