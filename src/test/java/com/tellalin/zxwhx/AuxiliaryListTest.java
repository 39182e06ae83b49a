package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.open;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryDetailsActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryListActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryReleaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuxiliaryListTest {

    private ApiServer server;
    /**
     * Opened fresh before each test, so each test starts on the first, unfiltered page.
     */
    private AuxiliaryListActivity list;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        list = open(AuxiliaryListActivity.class);
        rows = list.findViewById(R.id.id_recycler_view_demand_supply);
    }

    /**
     * Joins each row's type label and title with a space, e.g. "供应 POY纺丝油剂 200kg桶装", for every
     * adapter position in order.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = TestApp.row(rows, i);
            titles.add(((TextView) row.findViewById(R.id.id_tv_details_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.id_tv_title)).getText());
        }
        return titles;
    }

    /**
     * The list of the filter popup that a tap opened (the area popup has two: province, city).
     */
    private ListView popup(int index) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A single-list popup is its own content view. The area popup wraps its province and city
        // lists in a ViewGroup, so the list is taken by child index.
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(index);
    }

    @Test
    public void theListPagesWithItsBannerNoticesAndReleaseEntry() throws Exception {
        // The first page holds 10 rows, with the pinned item on top and its spec shown after the
        // 规格： prefix.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("the pinned item first", "供应 POY纺丝油剂 200kg桶装", titles().get(0));
        assertEquals("规格：200kg/桶", ((TextView) TestApp.row(rows, 0).findViewById(R.id.id_tv_number)).getText().toString());
        BannerView banner = list.findViewById(R.id.id_iv_advertisement);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Tapping the first banner page opens its link and records an adClicks entry for ad 8 on
        // the server.
        click(TestApp.find(banner, ViewPager.class).getChildAt(0));
        assertEquals("https://example.com/oil", shadowOf(list).getNextStartedActivity().getDataString());
        assertEquals("8", ((JSONObject) server.store.table("adClicks").get(0)).getString("adId"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.id_ll_old_express_news).getVisibility());

        SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh_layout);
        // Loading more adds one row, for 11 in all, with the pending and disabled items excluded.
        // A second autoLoadMore returns false.
        assertTrue(refresh.autoLoadMore());
        TestApp.settle();
        assertEquals("the pending and the disabled items are not listed", 11, rows.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // A row passes its item id as supplyId to the details screen.
        click(TestApp.row(rows, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(AuxiliaryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("supplyId"));

        // The release entry is tapped only after signing in, and it then opens the release screen.
        signIn("13800000003", "123456");
        click(list.findViewById(R.id.title_right_textview));
        assertEquals(AuxiliaryReleaseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeAreaCategoryAndKeywordFilterTheList() throws Exception {
        // Each filter narrows on top of the others: type 采购 gives 3 rows, then 浙江省/杭州市 gives 2,
        // then category 纸管 gives 1.
        click(list.findViewById(R.id.id_rl_select_type));
        pick(popup(0), "采购");
        TestApp.settle();
        assertEquals(List.of("采购 求购白色母粒", "采购 求购珍珠棉包装袋", "采购 求购纸管 φ94×290mm"), titles());

        click(list.findViewById(R.id.id_rl_select_area));
        pick(popup(0), "浙江省");
        pick(popup(1), "杭州市");
        TestApp.settle();
        assertEquals(List.of("采购 求购白色母粒", "采购 求购纸管 φ94×290mm"), titles());

        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popup(0), "纸管");
        TestApp.settle();
        assertEquals(List.of("采购 求购纸管 φ94×290mm"), titles());

        // Resetting type to 全部 and area to 全国 keeps only category 纸管, so both supply and purchase
        // paper tubes show.
        click(list.findViewById(R.id.id_rl_select_type));
        pick(popup(0), "全部");
        click(list.findViewById(R.id.id_rl_select_area));
        pick(popup(0), "全国");
        TestApp.settle();
        assertEquals(List.of("供应 塑料纸管 锦纶用", "供应 纸管 φ94×290mm 现货", "采购 求购纸管 φ94×290mm"), titles());

        click(list.findViewById(R.id.id_rl_select_classify));
        pick(popup(0), "全部");
        // With category back at 全部, the keyword 油剂 and the search button list the three 油剂 supply
        // items.
        type(list.findViewById(R.id.id_et_search), "油剂");
        click(list.findViewById(R.id.id_tv_search));
        assertEquals(List.of("供应 POY纺丝油剂 200kg桶装", "供应 FDY纺丝油剂", "供应 DTY加弹油剂 批发"), titles());
    }

    @Test
    public void aFailedPageIsAskedForAgainWithTheSearchedKeyword() throws Exception {
        SmartRefreshLayout refresh = list.findViewById(R.id.id_smart_refresh_layout);
        type(list.findViewById(R.id.id_et_search), "油剂");
        // refusedPages records what each getList request asks for. The keyword is typed before any
        // request, so it appears in what is recorded.
        List<String> asked = TestApp.refusedPages("/material/getList");
        // Two failed load-mores both ask for page 1, not page 2. The refresh that follows asks
        // again with the keyword, the entry 0油剂, and restores 10 rows.
        TestApp.loadMore(refresh, 2);
        // autoRefresh returning true shows that the error answer ended the load-more indicator.
        assertTrue("the error answer ended the indicator", refresh.autoRefresh());
        TestApp.settle();
        assertEquals(List.of("1", "1", "0油剂"), asked);
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
