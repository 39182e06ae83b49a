/*
 * Robolectric tests drive the demand administration list and details screens against the
 * in-process ApiServer that TestApp supplies. Each test signs in as one of the seeded phone
 * numbers and opens or builds the activity. It then acts through TestApp's click, pick and dialog
 * helpers and checks both the rendered text and the rows in server.store. Because the status
 * helper reads the store directly, enable and disable toggles are verified on the server side
 * rather than only in the UI.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.demand.DemandAdministrationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandAdministrationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemandAdministrationTest {

    /**
     * Confirm button of the framelibrary general dialog; its label changes with the action being
     * confirmed, which the tests use to tell enable from disable.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    /**
     * Fetched again before every test, so each test reads the store belonging to its own server
     * instance.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Reads the supplies row with this id from the store; find returns null for a missing row, so
     * this is only called with ids that still exist.
     */
    private int status(String id) {
        return server.store.find("supplies", "id", id).getIntValue("status");
    }

    @Test
    public void anAdministratorFindsADisabledRequestEnablesItAndCallsTheBuyer() throws Exception {
        signIn("13800000001", "123456");
        DemandAdministrationListActivity list = open(DemandAdministrationListActivity.class);
        assertEquals("采购专区管理", text(list.getWindow().getDecorView(), R.id.title_middle_textview));
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_supply_demand_administration);
        // Five rows are expected: the message notes that enabled and disabled requests are listed
        // and the waiting one is not.
        assertEquals("enabled and disabled, not the waiting one", 5, rows.getAdapter().getItemCount());

        // Opens the state filter popup and picks the disabled option; settle lets the reload
        // finish before the adapter is counted again, leaving one row.
        click(list.findViewById(R.id.id_rl_select_selection_state));
        PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick((ListView) states.getContentView(), "屏蔽");
        TestApp.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("【采购】求购腈纶短纤 3D×64mm 有光", text(TestApp.row(rows, 0), R.id.id_tv_title));

        // The row tap only records an intent carrying supplyId 20; the test then opens the details
        // activity itself with that intent.
        click(TestApp.row(rows, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("20", open.getStringExtra("supplyId"));
        DemandAdministrationDetailsActivity details = open(DemandAdministrationDetailsActivity.class, open);
        // The supply starts disabled (status 0), so the dialog offers enable and confirming sets
        // status 1; the next toggle offers disable again and restores 0.
        click(details.findViewById(R.id.title_right_imageview2));
        assertEquals("启动", text(dialog().getWindow().getDecorView(), YES));
        click(dialog().findViewById(YES));
        assertEquals(1, status("20"));
        click(details.findViewById(R.id.title_right_imageview2));
        assertEquals("屏蔽", text(dialog().getWindow().getDecorView(), YES));
        click(dialog().findViewById(YES));
        assertEquals(0, status("20"));

        // An administrator sees the buyer's number directly, and tapping it starts a dial intent
        // whose data is that number as a tel: URI.
        assertEquals("13800000003", text(details.getWindow().getDecorView(), R.id.id_tv_contact_information));
        click(details.findViewById(R.id.id_tv_contact_information));
        assertEquals("tel:13800000003", shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void withoutAMembershipTheContactIsAskedForAndRefused() throws Exception {
        // This account has no membership, so the contact stays behind a prompt and the toggle is
        // not honoured.
        signIn("13800000002", "123456");
        DemandAdministrationDetailsActivity details = Robolectric.buildActivity(DemandAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "16")).setup().get();
        TestApp.settle();
        assertEquals("点击查看联系方式", text(details.getWindow().getDecorView(), R.id.id_tv_contact_information));
        click(details.findViewById(R.id.id_tv_contact_information));
        assertEquals("开通供需会员后才能查看联系方式",
                text(dialog().getWindow().getDecorView(), com.elvaza.framelibrary.R.id.general_dialog_content));

        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(YES));
        // The toggle is confirmed, yet the status remains 1, which is the check that a
        // non-administrator cannot disable.
        assertEquals("only an administrator may disable", 1, status("16"));
    }

    @Test
    public void tapsBeforeTheDetailsLoadedAreIgnored() throws Exception {
        signIn("13800000001", "123456");
        // With supply 99 the test expects no details to arrive, so taps on collect, share and
        // contact must neither start an activity nor add a collects row.
        DemandAdministrationDetailsActivity details = open(DemandAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "99"));
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_share));
        click(details.findViewById(R.id.id_tv_contact_information));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
    }
}
