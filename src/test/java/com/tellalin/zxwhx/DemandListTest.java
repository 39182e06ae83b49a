/*
 * Drives the demand list screen in Robolectric against the ApiServer taken from TestApp, checking
 * paging, the area, category and keyword filters, the sign-in gate on releasing, and a page asked
 * for again after refused requests. Each test takes the server in setUp and may add rows to its
 * store before calling open. It then reads the list back through the RecyclerView adapter. The
 * helpers share the list and rows fields that open sets, so titles only works after open.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandListActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandReleaseActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DemandListTest {

    /**
     * Store holder the tests seed before open and read back afterwards.
     */
    private ApiServer server;
    /**
     * Both fields stay null until open runs.
     */
    private DemandListActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Caches the RecyclerView so titles and the asserts all read the same adapter.
     */
    private void open() throws Exception {
        list = TestApp.open(DemandListActivity.class);
        rows = list.findViewById(R.id.id_recycler_view_demand_supply);
    }

    /**
     * Collects the title text of adapter positions 0 to getItemCount - 1 in list order; an empty
     * adapter gives an empty list.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Picks from the newest popup; when its content is a single ListView the index is ignored,
     * otherwise the index selects the child, 0 for provinces and 1 for cities as the tests use it.
     */
    private ListView popupList(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(index);
    }

    @Test
    public void theRequestsPageToTheLastPageWithTheirBannerAndNotices() throws Exception {
        // Eight clones of seeded request 16 get ids 90 to 97, giving 12 listed rows (the 4 seeded
        // listed ones plus 8), more than one page.
        for (int i = 0; i < 8; i++) {
            JSONObject copy = (JSONObject) server.store.find("supplies", "id", "16").clone();
            copy.put("id", "9" + i);
            server.store.table("supplies").add(copy);
        }
        open();
        // The first page holds 10 of those 12 rows.
        assertEquals(10, rows.getAdapter().getItemCount());
        View row = TestApp.row(rows, 0);
        assertEquals("采购", ((TextView) row.findViewById(R.id.id_tv_details_type)).getText().toString());
        assertEquals("采购数量：10吨/月(常年采购)", ((TextView) row.findViewById(R.id.id_tv_number)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_iv_advertisement).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_ll_old_express_news).getVisibility());

        SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh_layout);
        // True means a load of the next page started; settle lets the request and its answer run
        // before counting.
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals("the disabled and the waiting requests are not listed", 12, rows.getAdapter().getItemCount());
        // With the last page in, no further load starts.
        assertFalse(refresh.autoLoadMore());
        // A refresh starts again from the first page, so the count drops back to one page of 10.
        assertTrue(refresh.autoRefresh());
        TestApp.settle();
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void areaCategoryAndKeywordFilterTheRequestsAndARowOpensItsDetails() throws Exception {
        open();
        assertEquals(List.of("采购氨纶 30D 包芯纱用", "求购粘胶短纤 1.5D×38mm", "常年采购锦纶6 DTY 70D/24F", "求购涤纶POY 150D/48F 半光"), titles());
        click(list.findViewById(R.id.id_rl_select_area));
        // The province pick fills the second list of the same popup, so the city is picked there
        // before settle reloads.
        pick(popupList(0), "江苏省");
        pick(popupList(1), "苏州市");
        TestApp.settle();
        assertEquals(List.of("求购涤纶POY 150D/48F 半光"), titles());

        click(list.findViewById(R.id.id_rl_select_area));
        // Choosing 全国 in the first list clears the area without any city pick.
        pick(popupList(0), "全国");
        TestApp.settle();
        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popupList(0), "锦纶");
        TestApp.settle();
        assertEquals(List.of("常年采购锦纶6 DTY 70D/24F"), titles());

        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popupList(0), "全部");
        TestApp.settle();
        // The typed keyword only takes effect once the search button is clicked.
        type(list.findViewById(R.id.id_et_search), "粘胶");
        click(list.findViewById(R.id.id_tv_search));
        assertEquals(List.of("求购粘胶短纤 1.5D×38mm"), titles());

        // Request 18 is the only one matching 粘胶; its id goes to the details as the string extra
        // supplyId.
        click(TestApp.row(rows, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DemandDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("18", details.getStringExtra("supplyId"));
    }

    @Test
    public void releasingNeedsASignIn() throws Exception {
        open();
        // Signed out, the release action shows a dialog whose yes button starts LoginActivity.
        click(list.findViewById(R.id.title_right_textview));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000001", "123456");
        // Once signed in, the release action used is title_right_imageview1, not the text view
        // clicked before.
        click(list.findViewById(R.id.title_right_imageview1));
        assertEquals(DemandReleaseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPageIsAskedForAgainWithTheSearchedKeyword() throws Exception {
        // Same eight clones as above, so a second page exists to ask for.
        for (int i = 0; i < 8; i++) {
            JSONObject copy = (JSONObject) server.store.find("supplies", "id", "16").clone();
            copy.put("id", "9" + i);
            server.store.table("supplies").add(copy);
        }
        open();
        SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh_layout);
        // The keyword is typed but not searched; it still goes out with the later refresh.
        type(list.findViewById(R.id.id_et_search), "粘胶");
        List<String> asked = TestApp.refusedPages("/supply/getList");
        // Two load-more attempts, both refused, each ask for page 1 again because a refused page
        // is not counted as loaded.
        TestApp.loadMore(refresh, 2);
        // The error answer leaves the indicator idle, so a refresh can start; per the expectation
        // it asks for page 0 with the typed keyword.
        assertTrue("the error answer ended the indicator", refresh.autoRefresh());
        TestApp.settle();
        assertEquals(List.of("1", "1", "0粘胶"), asked);
        // The 10 rows of the first load are still shown.
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
