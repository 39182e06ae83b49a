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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryAdministrationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryModificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuxiliaryAdministrationTest {

    /**
     * Id of the confirm button in the framework's general dialog; tests tap it to accept the
     * enable and delete prompts.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    /**
     * Kept so a test can read the server's store after a UI action and see an item changed or
     * removed.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and then a signed-in administrator before it opens any
        // screen.
        server = TestApp.server();
        signIn("13800000001", "123456");
    }

    /**
     * Taps the filter row, then reads the application's latest popup window, so the tap must come
     * first. Picks the entry with the given text and settles, so the reloaded rows are in the
     * adapter before the caller counts them.
     */
    private void filter(AuxiliaryAdministrationListActivity list, int row, String entry) throws Exception {
        click(list.findViewById(row));
        pick((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        TestApp.settle();
    }

    /**
     * Reads the title text of the row at the given adapter position.
     */
    private String title(RecyclerView rows, int position) {
        return ((TextView) TestApp.row(rows, position).findViewById(R.id.id_tv_title)).getText().toString();
    }

    @Test
    public void anAdministratorFiltersByStateAndCategoryAndEnablesADisabledItem() throws Exception {
        AuxiliaryAdministrationListActivity list = open(AuxiliaryAdministrationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_supply_demand_administration);
        // With no filter the first page holds 10 rows, disabled items included.
        assertEquals("supply and demand, disabled ones too", 10, rows.getAdapter().getItemCount());

        // Category 纸管 alone leaves 3 rows. Switching the category to 纺丝油剂 and the state to 屏蔽
        // leaves the single disabled item.
        filter(list, R.id.id_rl_select_classify, "纸管");
        assertEquals(3, rows.getAdapter().getItemCount());
        filter(list, R.id.id_rl_select_classify, "纺丝油剂");
        filter(list, R.id.id_rl_select_selection_state, "屏蔽");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("【采购】求购废旧油剂桶", title(rows, 0));

        // The row passes its id as supplyId. Id 13 is the disabled item, and the details screen is
        // opened with that same started intent.
        click(TestApp.row(rows, 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("13", open.getStringExtra("supplyId"));
        AuxiliaryAdministrationDetailsActivity details = open(AuxiliaryAdministrationDetailsActivity.class, open);
        // The title's second right image enables the item once the dialog is confirmed; status 1
        // for id 13 in the store shows it.
        click(details.findViewById(R.id.title_right_imageview2));
        click(dialog().findViewById(YES));
        assertEquals(1, server.store.find("materials", "id", "13").getIntValue("status"));
        // Finishing the details and settling returns to the list. Filtering for 启用 then counts the
        // 3 seeded enabled items plus the one just enabled.
        details.finish();
        TestApp.settle();
        filter(list, R.id.id_rl_select_selection_state, "启用");
        assertEquals("three seeded and the enabled one", 4, rows.getAdapter().getItemCount());
    }

    @Test
    public void anAdministratorEditsAndRemovesTheirOwnItemFromTheAdministrationDetails() throws Exception {
        // The details for id 2 are built and settled before the title is read, and the edit button
        // row is visible for this item.
        AuxiliaryAdministrationDetailsActivity details = Robolectric.buildActivity(AuxiliaryAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "2")).setup().get();
        TestApp.settle();
        assertEquals("【采购】求购纸管 φ94×290mm", ((TextView) details.findViewById(R.id.id_tv_details_title)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        // Edit starts the modification screen, built here from the started intent. Its title field
        // holds the title without the 【采购】 prefix that the details show.
        click(details.findViewById(R.id.id_ll_supply_demand_edit));
        AuxiliaryModificationActivity edit = Robolectric.buildActivity(AuxiliaryModificationActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("求购纸管 φ94×290mm", ((TextView) edit.findViewById(R.id.id_et_title)).getText().toString());

        // Close asks for confirmation; after YES the item with id 2 is gone from the store.
        click(details.findViewById(R.id.id_ll_supply_demand_close));
        click(dialog().findViewById(YES));
        assertNull(server.store.find("materials", "id", "2"));
    }

    @Test
    public void tapsBeforeTheDetailsLoadedAreIgnored() throws Exception {
        // Id 99 never loads, so the collect and share taps must start no screen and add no collect
        // record.
        AuxiliaryAdministrationDetailsActivity details = open(AuxiliaryAdministrationDetailsActivity.class,
                new Intent().putExtra("supplyId", "99"));
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_share));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
    }

    @Test
    public void theListLoadsMoreAfterAnErrorAnswerAndAfterComingBack() throws Exception {
        // The controller is kept so the test can pause and resume the screen later on.
        ActivityController<AuxiliaryAdministrationListActivity> screen = Robolectric.buildActivity(AuxiliaryAdministrationListActivity.class).setup();
        TestApp.settle();
        RecyclerView rows = screen.get().findViewById(R.id.id_recycler_view_supply_demand_administration);
        SmartRefreshLayout refresh = screen.get().findViewById(R.id.id_smart_refresh_layout);
        // autoLoadMore returns true when it starts a load. After settling, the list holds 12 rows,
        // the last page.
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals("the last page", 12, rows.getAdapter().getItemCount());
        // Pausing and resuming reloads from the first page, back to 10 rows.
        screen.pause().resume();
        TestApp.settle();
        assertEquals(10, rows.getAdapter().getItemCount());

        // Every later getList request records its page and answers with error 001. Two load-more
        // attempts both ask for page 1, so a failed page is not counted as loaded, and a second
        // load-more is still accepted.
        List<String> pages = new ArrayList<>();
        TestApp.answer("/material/getList", request -> {
            pages.add(request.param("page"));
            throw new ApiServer.ApiException("001", "系统繁忙");
        });
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals(List.of("1", "1"), pages);
    }
}
