/*
 * Robolectric tests cover the public demand details screen and the report screen opened from it,
 * checked against the TestApp server's store. They cover rendering and the picture banner,
 * collecting and uncollecting, the membership gate on the buyer's phone, sharing, customer service
 * and recommendations. They also cover owner-only edit and delete, report validation and storage,
 * and ignoring taps made before details load. The local open helper builds each screen from a
 * supplyId extra, the same extra the screen also puts on intents to other requests.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.next;
import static com.tellalin.zxwhx.TestApp.payMembership;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.text;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandModificationActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandReportActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemandDetailsTest {

    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Wraps TestApp.open so each test only passes the supply id as the supplyId extra.
     */
    private DemandDetailsActivity open(String supplyId) throws Exception {
        return TestApp.open(DemandDetailsActivity.class, new Intent().putExtra("supplyId", supplyId));
    }

    @Test
    public void theDetailsShowTheRequestAndItsPicture() throws Exception {
        // No sign-in here, so as an anonymous viewer the owner's edit bar and the shopping bar are
        // both expected to be gone.
        DemandDetailsActivity details = open("16");
        assertEquals("采购", text(details, R.id.id_tv_details_type));
        assertTrue(text(details, R.id.id_tv_details_title).endsWith("求购涤纶POY 150D/48F 半光"));
        assertEquals("100吨/月(现货采购)", text(details, R.id.id_tv_total_price));
        assertEquals("涤纶长丝", text(details, R.id.id_tv_category));
        assertEquals("加弹", text(details, R.id.id_tv_purpose));
        assertEquals("半光白", text(details, R.id.id_tv_color_lustre));
        assertEquals(View.GONE, details.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.id_ll_detail_shopping).getVisibility());

        // The banner's ViewPager is searched for inside BannerView; one page means one picture,
        // and tapping it passes the picture list to ImagePreActivity.
        ViewPager pages = TestApp.find((BannerView) details.findViewById(R.id.id_banner_view_supply_demand), ViewPager.class);
        assertEquals(1, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        assertTrue(next(details, ImagePreActivity.class).getStringArrayListExtra("imageList").get(0).endsWith("goods2.png"));
    }

    @Test
    public void aUserCollectsRevealsTheBuyersPhoneWithAMembershipAndCallsIt() throws Exception {
        signIn("13800000002", "123456");
        DemandDetailsActivity details = open("18");
        // The first tap collects; the second asks for confirmation before uncollecting, after
        // which the collects table must be empty again.
        click(details.findViewById(R.id.id_ll_collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.id_ll_collection));
        click(dialog().findViewById(YES));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("collects").isEmpty());

        // Before membership the shelter tap only shows the prompt dialog; after payMembership the
        // same tap reveals the contact block with the buyer's number.
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals("开通供需会员后才能查看联系方式", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText().toString());
        payMembership("2", "616");
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals(View.VISIBLE, details.findViewById(R.id.id_ll_contact).getVisibility());
        assertEquals("联系电话：13800000003", text(details, R.id.id_tv_contact_information));
        // The phone view starts a dial intent whose data is the tel: URI of the shown number.
        click(details.findViewById(R.id.id_tv_phone));
        assertEquals("tel:13800000003", shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void sharingCustomerServiceAndGuessYouLike() throws Exception {
        signIn("13800000001", "123456");
        DemandDetailsActivity details = open("16");
        // The share title joins the type label in brackets with the request title, and the share
        // URL ends with the supply path for id 16.
        click(details.findViewById(R.id.id_ll_detail_share));
        Intent share = next(details, ShareActivity.class);
        assertEquals("【采购】求购涤纶POY 150D/48F 半光", share.getStringExtra("shareTitle"));
        assertTrue(share.getStringExtra("shareUrl").endsWith("/share/supply/16"));
        click(details.findViewById(R.id.id_ll_customer_service));
        next(details, CustomerServiceActivity.class);

        // The recommendation list is expected to hold three other public requests; opening the
        // first one starts details for supply 19 and finishes the current screen.
        RecyclerView liked = details.findViewById(R.id.id_recycler_view_supply);
        assertEquals(View.VISIBLE, details.findViewById(R.id.id_ll_supply_demand_recommendation).getVisibility());
        assertEquals("the other public requests", 3, liked.getAdapter().getItemCount());
        click(TestApp.row(liked, 0));
        assertEquals("19", next(details, DemandDetailsActivity.class).getStringExtra("supplyId"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theOwnerEditsAndRemoves() throws Exception {
        // This account owns supply 18, so the edit bar is visible and editing hands the loaded
        // details bean to DemandModificationActivity as a serializable extra.
        signIn("13800000003", "123456");
        DemandDetailsActivity own = open("18");
        assertEquals(View.VISIBLE, own.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        click(own.findViewById(R.id.id_ll_supply_demand_edit));
        assertTrue(next(own, DemandModificationActivity.class).getSerializableExtra("supplyDetailsBean") != null);

        // Closing asks for confirmation; once confirmed, a success toast shows, the screen
        // finishes and the row is gone from supplies.
        click(own.findViewById(R.id.id_ll_supply_demand_close));
        click(dialog().findViewById(YES));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());
        assertNull(server.store.find("supplies", "id", "18"));
    }

    @Test
    public void aReportNeedsATextAndIsKept() throws Exception {
        DemandDetailsActivity details = open("17");
        // Reporting needs no sign-in; the report screen is built from the intent that the details
        // screen recorded.
        click(details.findViewById(R.id.title_right_textview));
        DemandReportActivity report = Robolectric.buildActivity(DemandReportActivity.class,
                next(details, DemandReportActivity.class)).setup().get();
        assertEquals("采购举报", text(report, R.id.title_middle_textview));
        // An empty remark is refused with a toast; after text is typed, submitting finishes the
        // screen and stores a complaint with the item id and content.
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());
        type(report.findViewById(R.id.id_et_remark), "虚假采购");
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertTrue(report.isFinishing());
        JSONObject complaint = server.store.table("complaints").getJSONObject(0);
        assertEquals("17", complaint.getString("itemId"));
        assertEquals("虚假采购", complaint.getString("content"));
    }

    @Test
    public void tapsBeforeTheDetailsLoadedAreIgnored() throws Exception {
        signIn("13800000002", "123456");
        // With supply 99 the details are not expected to load, so collect, share and report taps
        // must start nothing and write no collects row.
        DemandDetailsActivity details = open("99");
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_share));
        click(details.findViewById(R.id.title_right_textview));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
    }
}
