/*
 * Checks the administrator screens for equipment items: filtering the list by category and state,
 * switching an item's status from its details, ignoring taps before details load, and asking again
 * for a page that failed. Each test signs in as 13800000001. It borrows EquipmentListTest helpers
 * for popup lists, row titles and a list path that fails on its second and third requests.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentAdministrationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentAdministrationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EquipmentAdministrationTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void anAdministratorFiltersByCategoryAndStateThenEnablesAndDisables() throws Exception {
        signIn("13800000001", "123456");
        EquipmentAdministrationListActivity list = open(EquipmentAdministrationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_supply_demand_administration);
        // Unlike the public list this one includes the disabled item, but still leaves out the
        // pending one.
        assertEquals("the disabled item too, not the pending one", 4, rows.getAdapter().getItemCount());

        click(list.findViewById(R.id.id_rl_select_classify));
        pick(EquipmentListTest.popupList(0), "织造设备");
        TestApp.settle();
        assertEquals(List.of("【供应】旧倍捻机 低价处理", "【采购】求购二手喷水织机 20台"), EquipmentListTest.titles(rows));
        click(list.findViewById(R.id.id_rl_select_selection_state));
        // The state filter narrows the category result to the one 屏蔽 item.
        pick(EquipmentListTest.popupList(0), "屏蔽");
        TestApp.settle();
        assertEquals(List.of("【供应】旧倍捻机 低价处理"), EquipmentListTest.titles(rows));

        click(TestApp.row(rows, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        // Item 5 is that item; the details are opened from the captured intent so they get the
        // same extra.
        assertEquals("5", open.getStringExtra("equipmentSupplyId"));
        EquipmentAdministrationDetailsActivity details = open(EquipmentAdministrationDetailsActivity.class, open);
        // The same title button toggles the status: the first confirmed tap stores 1, the second
        // stores 0 again.
        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(1, server.store.find("equipment", "id", "5").getIntValue("status"));
        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(0, server.store.find("equipment", "id", "5").getIntValue("status"));
    }

    @Test
    public void tapsBeforeTheDetailsHaveLoadedAreIgnored() throws Exception {
        signIn("13800000001", "123456");
        EquipmentAdministrationDetailsActivity details = open(EquipmentAdministrationDetailsActivity.class,
                new Intent().putExtra("equipmentSupplyId", "99"));
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_share));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        signIn("13800000001", "123456");
        // Scripts the list path: the second ask gets a business error, the third a thrown failure,
        // all others an empty page that is not the last.
        List<String> pages = EquipmentListTest.pagesFailingTwice("/equipmentSupply/getList");
        EquipmentAdministrationListActivity list = open(EquipmentAdministrationListActivity.class);
        // Trace: open asks page 0; three load-mores ask page 1 (error), 1 (failure) and 1 again,
        // since a failed page is not counted as loaded.
        TestApp.loadMore(list.findViewById(R.id.id_smart_refresh_layout), 3);
        assertEquals(List.of("0", "1", "1", "1"), pages);
    }
}
