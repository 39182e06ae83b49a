/*
 * Drives the supply administration list and details screens under Robolectric against the
 * ApiServer that TestApp.server() returns, checking both what the UI shows and what the server's
 * store holds afterwards. Each test signs in, opens a screen, acts through click, pick and the
 * confirmation dialog, then checks toasts and the stored status of a supply row. The server field
 * is set before every test so that status() can read the supplies table, and status changes are
 * confirmed there rather than through the UI.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.supply.SupplyAdministrationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyAdministrationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyAdministrationTest {

    /**
     * Id of the confirm button of the frame library's general dialog; every confirmation in these
     * tests is accepted through it.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    /**
     * Replaced in setUp before each test; status() reads the supplies table from its store.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void aFailedOrRefusedLoadMoreAsksForTheSamePageAgain() throws Exception {
        signIn("13800000001", "123456");
        SupplyAdministrationListActivity list = open(SupplyAdministrationListActivity.class);
        // Created before loading more so the requests to this path are recorded; three entries of
        // "1" after three attempts show that a refused load does not move the page counter
        // forward.
        List<String> pages = TestApp.refusedPages("/supply/getList");
        TestApp.loadMore(list.findViewById(R.id.id_smart_refresh_layout), 3);
        assertEquals(List.of("1", "1", "1"), pages);
    }

    private int status(String id) {
        // Reads the value straight from the store's row for that id; find returns null for an id
        // it lacks, so an unknown id fails here instead of yielding a default status.
        return server.store.find("supplies", "id", id).getIntValue("status");
    }

    private SupplyAdministrationDetailsActivity details(String supplyId) throws Exception {
        // Built directly from an intent that carries only the supplyId extra, and settled before
        // returning so the caller reads views after the details request has been handled.
        SupplyAdministrationDetailsActivity details = Robolectric.buildActivity(SupplyAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", supplyId)).setup().get();
        TestApp.settle();
        return details;
    }

    @Test
    public void anAdministratorFindsADisabledItemAndEnablesIt() throws Exception {
        signIn("13800000001", "123456");
        SupplyAdministrationListActivity list = open(SupplyAdministrationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_supply_demand_administration);
        // The unfiltered first page shows ten rows; the state filter below must bring that down to
        // one.
        assertEquals(10, rows.getAdapter().getItemCount());

        click(list.findViewById(R.id.id_rl_select_selection_state));
        // The state selector opens a PopupWindow; the latest one recorded by the application
        // shadow is the list to pick from.
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick((ListView) states.getContentView(), "屏蔽");
        TestApp.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("再生涤纶短纤 3D×51mm", ((TextView) TestApp.row(rows, 0).findViewById(R.id.id_tv_title)).getText().toString());

        click(TestApp.row(rows, 0));
        // The row click only records a started intent, so the details screen is opened by hand
        // with that same intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("15", open.getStringExtra("supplyId"));
        SupplyAdministrationDetailsActivity details = open(SupplyAdministrationDetailsActivity.class, open);
        // The same title button toggles: the first confirmed press moves supply 15 from status 0
        // to 1, and the second moves it back to 0.
        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(YES));
        assertEquals("启用成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status("15"));

        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(YES));
        assertEquals(0, status("15"));
    }

    @Test
    public void anAdministratorSeesTheContactWithoutAMembership() throws Exception {
        signIn("13800000001", "123456");
        SupplyAdministrationDetailsActivity details = details("2");
        // The administrator account sees the seller's number without paying, unlike the membership
        // check in SupplyDetailsTest.
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals("联系电话：13800000003", ((TextView) details.findViewById(R.id.id_tv_contact_information)).getText().toString());
    }

    @Test
    public void onlyAnAdministratorMayDisable() throws Exception {
        // A non-administrator account: the confirm is still pressed, but the server answers with a
        // refusal toast, status stays 1 and the screen does not finish.
        signIn("13800000002", "123456");
        SupplyAdministrationDetailsActivity details = details("2");
        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(YES));
        assertEquals("无权操作", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status("2"));
        assertTrue(!details.isFinishing());
    }
}
