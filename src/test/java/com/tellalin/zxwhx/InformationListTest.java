/*
 * Drives the news list and news details screens under Robolectric against the ApiServer from
 * TestApp.server(). One test pages the list: 10 rows first, a load-more that adds the last 2 and
 * then refuses more, and a refresh that goes back to 10. It then taps a row and starts the details
 * screen from the Intent that tap produced. The other test opens details for an id the server has
 * no article for and expects a toast.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.ui.activity.information.InformationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.information.InformationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationListTest {

    @Before
    public void setUp() throws Exception {
        TestApp.server();
    }

    /**
     * Starts the details screen from a given Intent, so a test can reuse the exact Intent a row
     * tap produced.
     */
    private InformationDetailsActivity open(Intent intent) throws Exception {
        return TestApp.open(InformationDetailsActivity.class, intent);
    }

    @Test
    public void theNewsPageToTheEndAndARowOpensItsArticle() throws Exception {
        InformationListActivity list = TestApp.open(InformationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_information);
        // The first page holds 10 rows; the load-more brings 12 and then refuses more, so the list
        // has 12 articles in all.
        assertEquals(10, rows.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh_layout);
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals(12, rows.getAdapter().getItemCount());
        assertFalse("the last page ends loading more", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        TestApp.settle();
        assertEquals(10, rows.getAdapter().getItemCount());

        // Row 2 is the third article, so its id extra is "3"; the details screen is started from
        // that same Intent and shows that article's title and content.
        click(TestApp.row(rows, 2));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("circleId"));
        InformationDetailsActivity details = open(intent);
        assertEquals("江浙织机开工率回升至七成", ((TextView) details.findViewById(R.id.id_tv_details_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.id_tv_detail_content)).getText().toString().contains("企业库存处于合理区间"));
    }

    @Test
    public void aRemovedArticleSaysSo() throws Exception {
        open(new Intent().putExtra("circleId", "99"));
        assertEquals("资讯不存在或已删除", ShadowToast.getTextOfLatestToast());
    }
}
