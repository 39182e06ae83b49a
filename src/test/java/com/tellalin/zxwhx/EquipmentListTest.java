/*
 * Covers the public and own equipment lists: filtering by type, area, category and keyword,
 * opening details and the release form, the review-state tabs of a seller's list, and asking again
 * for a page after a failure. Its static helpers are also used by EquipmentAdministrationTest.
 * titles reads the row titles, and popupList finds a list in the newest popup. pagesFailingTwice
 * scripts a list path to fail on its second and third requests while recording the page asked each
 * time.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentReleaseActivity;
import com.tellalin.zxwhx.ui.activity.equipment.MyEquipmentListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class EquipmentListTest {

    @Before
    public void setUp() throws Exception {
        // The server is not kept; these tests read only the screens.
        TestApp.server();
    }

    /**
     * Takes the RecyclerView as an argument, being static, and returns the titles of positions 0
     * to getItemCount - 1 in order.
     */
    static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * The lists of the popup on top (the area popup has two).
     */
    static ListView popupList(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The index is ignored when the content is itself a ListView.
        return (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(index));
    }

    /**
     * Answers a list path with empty pages that are not the last, except that the second request
     * gets a business error and the third fails; gives the pages asked for.
     */
    static List<String> pagesFailingTwice(String path) throws Exception {
        // CopyOnWriteArrayList, so adds from the answer callback and reads by the test need no
        // extra locking.
        List<String> pages = new CopyOnWriteArrayList<>();
        TestApp.answer(path, request -> {
            // The page is recorded before the checks, so the size counts this request: 2 is the
            // second ask, 3 the third.
            pages.add(request.param("page"));
            if (pages.size() == 2) {
                throw new ApiServer.ApiException("001", "系统繁忙");
            }
            if (pages.size() == 3) {
                throw new IllegalStateException("down");
            }
            JSONObject page = new JSONObject();
            page.put("content", new JSONArray());
            // last false keeps load-more available after each empty page.
            page.put("last", false);
            return page;
        });
        return pages;
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        List<String> pages = pagesFailingTwice("/equipmentSupply/getList");
        EquipmentListActivity list = open(EquipmentListActivity.class);
        TestApp.loadMore(list.findViewById(R.id.id_smart_refresh_layout), 3);
        // Trace: page 0 on open, then page 1 three times, as the error and the failure each leave
        // page 1 still to load.
        assertEquals(List.of("0", "1", "1", "1"), pages);

        signIn("13800000003", "123456");
        // A new script for the own-list path; the list returned replaces the one checked above.
        pages = pagesFailingTwice("/mine/getEquipmentSupplyList");
        MyEquipmentListActivity mine = open(MyEquipmentListActivity.class);
        TestApp.loadMore(mine.findViewById(R.id.id_smart_refresh_layout), 3);
        assertEquals(List.of("0", "1", "1", "1"), pages);
    }

    @Test
    public void browsingFiltersByTypeAreaCategoryAndKeyword() throws Exception {
        EquipmentListActivity list = open(EquipmentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_demand_supply);
        // The pending and disabled items are left out of the public list.
        assertEquals("the pending and the disabled item are not listed",
                List.of("二手加弹机 FK6-1000 整机转让", "求购二手喷水织机 20台", "全新加弹机 FK6-1200 现货"), titles(rows));
        assertEquals("供应", ((TextView) TestApp.row(rows, 0).findViewById(R.id.id_tv_details_type)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_iv_advertisement).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_ll_old_express_news).getVisibility());

        click(list.findViewById(R.id.id_rl_select_type));
        // Only item 3, the purchase request, matches 采购.
        pick(popupList(0), "采购");
        TestApp.settle();
        assertEquals(List.of("求购二手喷水织机 20台"), titles(rows));

        click(list.findViewById(R.id.id_rl_select_type));
        pick(popupList(0), "全部");
        // The type goes back to 全部 before the area is set, so only the area filter applies after
        // settle.
        click(list.findViewById(R.id.id_rl_select_area));
        pick(popupList(0), "江苏省");
        pick(popupList(1), "苏州市");
        TestApp.settle();
        assertEquals(List.of("二手加弹机 FK6-1000 整机转让"), titles(rows));

        click(list.findViewById(R.id.id_rl_select_area));
        // The area is cleared and the category set before one settle, so the count reflects the
        // category alone.
        pick(popupList(0), "全国");
        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popupList(0), "加弹机");
        TestApp.settle();
        // Both texturing machines, items 1 and 2, fall under 加弹机.
        assertEquals(2, rows.getAdapter().getItemCount());

        // The keyword narrows the category result once search is clicked.
        type(list.findViewById(R.id.id_et_search), "FK6-1200");
        click(list.findViewById(R.id.id_tv_search));
        assertEquals(List.of("全新加弹机 FK6-1200 现货"), titles(rows));
        click(TestApp.row(rows, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(EquipmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("equipmentSupplyId"));
    }

    @Test
    public void aSignedInUserWithAProfileOpensTheReleaseForm() throws Exception {
        // This account opens the release form directly, with no dialog in between.
        signIn("13800000003", "123456");
        EquipmentListActivity list = open(EquipmentListActivity.class);
        click(list.findViewById(R.id.title_right_textview));
        assertEquals(EquipmentReleaseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mySellerSeesTheirItemsByReviewState() throws Exception {
        signIn("13800000003", "123456");
        MyEquipmentListActivity mine = open(MyEquipmentListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.id_recycler_view);
        // Tab 0 lists this seller's approved items, the disabled one included.
        assertEquals("approved, the disabled one included",
                List.of("旧倍捻机 低价处理", "全新加弹机 FK6-1200 现货", "二手加弹机 FK6-1000 整机转让"), titles(rows));

        TabLayout tabs = mine.findViewById(R.id.id_tab_layout);
        // Tab 1 holds the waiting item 4; tab 2 has none for this seller.
        tabs.selectTab(tabs.getTabAt(1));
        TestApp.settle();
        assertEquals(List.of("求购条干仪 一台"), titles(rows));
        click(TestApp.row(rows, 0));
        assertEquals("4", shadowOf(mine).getNextStartedActivity().getStringExtra("equipmentSupplyId"));

        tabs.selectTab(tabs.getTabAt(2));
        TestApp.settle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
