/*
 * Exercises the public supply details screen and the screens it leads to: image preview, sharing,
 * customer service, shopping, editing and reporting. Each test opens SupplyDetailsActivity for a
 * supply id, taps views, and checks the next started intent, the latest toast, or rows written
 * into the ApiServer store's collects, shares, complaints and supplies tables. Sign-in state
 * matters: tests without signIn act as a guest, and signIn and payMembership are called partway
 * through some tests, so the order of calls inside a test decides what the screen allows.
 * Follow-up screens are built with Robolectric from the intent the previous screen started, so
 * each hop is checked on its own.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.demand.DemandReportActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.ui.activity.supply.ShoppingActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyModificationActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyReportActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;


@RunWith(RobolectricTestRunner.class)
public class SupplyDetailsTest {

    /**
     * Confirm button of the frame library's general dialog, shared by every confirmation step
     * below.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Opens the details screen through TestApp.open with only the supplyId extra; id 999 is used
     * below for details that never load.
     */
    private SupplyDetailsActivity open(String supplyId) throws Exception {
        return TestApp.open(SupplyDetailsActivity.class, new Intent().putExtra("supplyId", supplyId));
    }

    @Test
    public void theDetailsShowTheItemWithItsVideoFirstInTheBanner() throws Exception {
        SupplyDetailsActivity details = open("1");
        // Checked with endsWith because the title view may carry text before the item's title.
        assertTrue(text(details, R.id.id_tv_details_title).endsWith("涤纶POY 150D/48F 半光 AA级现货"));
        assertEquals("涤纶长丝", text(details, R.id.id_tv_varieties));
        // Opened as a guest, so the owner's edit and remove bar stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        BannerView banner = details.findViewById(R.id.id_banner_view_supply_demand);
        ViewPager pages = TestApp.find(banner, ViewPager.class);
        // The banner has three pages; clicking the first opens the preview, whose image list
        // starts with the .mp4 video entry.
        assertEquals(3, pages.getAdapter().getCount());

        click(pages.getChildAt(0));
        Intent preview = next(details, ImagePreActivity.class);
        assertTrue(preview.getStringArrayListExtra("imageList").get(0).endsWith(".mp4"));
        ImagePreActivity pre = Robolectric.buildActivity(ImagePreActivity.class, preview).setup().get();
        // The preview counter starts at 1 of 3, and a video player view is present because the
        // first entry is the video.
        assertEquals("1/3", text(pre, R.id.id_tv_image_num));
        assertTrue(TestApp.find(pre.getWindow().getDecorView(), JCVideoPlayerStandard.class) != null);
    }

    @Test
    public void collectingNeedsASignInAndUncollectingAsksFirst() throws Exception {
        // As a guest, tapping collect raises a dialog whose confirm leads to LoginActivity instead
        // of writing a collect row.
        SupplyDetailsActivity guest = open("2");
        click(guest.findViewById(R.id.id_ll_collection));
        click(dialog().findViewById(YES));
        next(guest, LoginActivity.class);

        signIn("13800000002", "123456");
        SupplyDetailsActivity details = open("2");
        click(details.findViewById(R.id.id_ll_collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The first signed-in tap writes one collect row straight away, with no dialog.
        assertEquals(1, server.store.table("collects").size());

        // A second tap only opens a confirmation, so the row count is checked between the tap and
        // the confirm; the row goes only after YES.
        click(details.findViewById(R.id.id_ll_collection));
        assertEquals(1, server.store.table("collects").size());
        click(dialog().findViewById(YES));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("collects").isEmpty());
    }

    @Test
    public void theSellersPhoneNeedsAMembershipThenItIsDialled() throws Exception {
        signIn("13800000002", "123456");
        SupplyDetailsActivity details = open("1");
        click(details.findViewById(R.id.id_iv_shelter_contact));
        // Without a membership the contact tap shows this dialog text, and the contact block stays
        // hidden.
        assertEquals("开通供需会员后才能查看联系方式", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.id_ll_contact).getVisibility());

        // After payMembership with these arguments, the same tap on the same screen reveals the
        // seller's number.
        payMembership("2", "616");
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals(View.VISIBLE, details.findViewById(R.id.id_ll_contact).getVisibility());
        assertEquals("联系电话：13800000003", text(details, R.id.id_tv_contact_information));
        // Tapping the number starts an ACTION_DIAL intent with a tel: URI, so nothing is called
        // without the user.
        click(details.findViewById(R.id.id_tv_phone));
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
    }

    @Test
    public void sharingReportsTheShareAfterItWentOut() throws Exception {
        SupplyDetailsActivity details = open("1");
        click(details.findViewById(R.id.id_ll_detail_share));
        Intent shareIntent = next(details, ShareActivity.class);
        // The details screen passes shareType "1"; the share screen is then built from that
        // intent.
        assertEquals("1", shareIntent.getStringExtra("shareType"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup().get();
        click(share.findViewById(R.id.id_btn_share_friends));
        // The share button starts a chooser for a result; the actual send intent is wrapped in the
        // chooser's EXTRA_INTENT and carries the item's share path.
        ShadowActivity.IntentForResult chooser = shadowOf(share).getNextStartedActivityForResult();
        Intent sent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/share/supply/1"));
        // The share is recorded after the chooser returns RESULT_OK: the stored row then holds
        // detailsId 1 and moduleType 6, and the share screen finishes.
        shadowOf(share).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        TestApp.settle();
        JSONObject recorded = server.store.table("shares").getJSONObject(0);
        assertEquals("1", recorded.getString("detailsId"));
        assertEquals("6", recorded.getString("moduleType"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void customerServiceAndBuyingLeadToThePhone() throws Exception {
        // Customer service works for a guest; the buying path below first needs a sign-in and a
        // membership.
        SupplyDetailsActivity details = open("6");
        click(details.findViewById(R.id.id_ll_customer_service));
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                next(details, CustomerServiceActivity.class)).setup().get();
        assertEquals("400-000-0000", text(service, R.id.id_tv_custom_phone));
        click(service.findViewById(R.id.id_btn_call));
        assertEquals("tel:400-000-0000", shadowOf(service).getNextStartedActivity().getData().toString());

        signIn("13800000002", "123456");
        payMembership("2", "616");
        // The details screen is still open after the customer service hop, so its shopping button
        // is tapped on the same instance.
        click(details.findViewById(R.id.id_ll_detail_shopping));
        ShoppingActivity shopping = Robolectric.buildActivity(ShoppingActivity.class,
                next(details, ShoppingActivity.class)).setup().get();
        RecyclerView row = shopping.findViewById(R.id.id_recycler_view_shopping);
        assertEquals("锦纶6 FDY 70D/24F 半光", ((TextView) TestApp.row(row, 0).findViewById(R.id.id_tv_title)).getText().toString());
        click(shopping.findViewById(R.id.id_btn_contact_seller));
        assertEquals("tel:13800000003", shadowOf(shopping).getNextStartedActivity().getData().toString());
    }

    @Test
    public void guessYouLikeFollowsTheRecommendationSetting() throws Exception {
        // As a guest the recommendation block is hidden; after signing in it becomes visible,
        // which the test name ties to that user's recommendation setting.
        SupplyDetailsActivity off = open("4");
        assertEquals(View.GONE, off.findViewById(R.id.id_ll_supply_demand_recommendation).getVisibility());

        signIn("13800000001", "123456");
        SupplyDetailsActivity details = open("4");
        assertEquals(View.VISIBLE, details.findViewById(R.id.id_ll_supply_demand_recommendation).getVisibility());
        RecyclerView liked = details.findViewById(R.id.id_recycler_view_supply);
        assertEquals("both items of the category 涤纶短纤", 2, liked.getAdapter().getItemCount());
        // Row order is not fixed, so the row whose title lacks "6D" is picked; the test expects it
        // to be supply 5.
        int other = ((TextView) TestApp.row(liked, 0).findViewById(R.id.id_tv_title)).getText().toString().contains("6D") ? 0 : 1;
        click(TestApp.row(liked, other));
        assertEquals("5", next(details, SupplyDetailsActivity.class).getStringExtra("supplyId"));
        // Opening a recommended item starts a new details screen and finishes the current one.
        assertTrue(details.isFinishing());
    }

    @Test
    public void onlyTheOwnerEditsAndRemoves() throws Exception {
        signIn("13800000001", "123456");
        // The same account does not own supply 1 but owns supply 3, so only the second shows the
        // edit bar.
        assertEquals(View.GONE, open("1").findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());

        SupplyDetailsActivity own = open("3");
        assertEquals(View.VISIBLE, own.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        click(own.findViewById(R.id.id_ll_supply_demand_edit));
        // Editing hands the loaded details bean to the edit screen as a Serializable extra.
        assertTrue(next(own, SupplyModificationActivity.class).getSerializableExtra("supplyDetailsBean") != null);

        // Removing asks for confirmation, then toasts, finishes the screen and deletes row 3 from
        // the supplies table.
        click(own.findViewById(R.id.id_ll_supply_demand_close));
        click(dialog().findViewById(YES));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());
        assertNull(server.store.find("supplies", "id", "3"));
    }

    @Test
    public void tapsBeforeTheDetailsLoadedDoNothing() throws Exception {
        signIn("13800000002", "123456");
        // Supply 999 never loads, so every tap below must do nothing: no started activity, no
        // collect row, and the screen stays open.
        SupplyDetailsActivity details = open("999");
        click(details.findViewById(R.id.id_ll_detail_share));
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_shopping));
        click(details.findViewById(R.id.id_iv_material_pic));
        click(details.findViewById(R.id.title_right_textview));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
        assertFalse(details.isFinishing());
    }

    @Test
    public void aReportNeedsATextAndIsKept() throws Exception {
        SupplyDetailsActivity details = open("2");
        click(details.findViewById(R.id.title_right_textview));
        SupplyReportActivity report = Robolectric.buildActivity(SupplyReportActivity.class,
                next(details, SupplyReportActivity.class)).setup().get();
        // Submitting with no text is refused with a toast.
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());

        ListView reasons = report.findViewById(R.id.id_list_view_report);
        // The third reason is picked and a remark typed; the stored complaint keeps the supply id
        // as itemId and the remark as content.
        shadowOf(reasons).performItemClick(2);
        type(report.findViewById(R.id.id_et_remark), "价格虚假");
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertTrue(report.isFinishing());
        JSONObject complaint = server.store.table("complaints").getJSONObject(0);
        assertEquals("2", complaint.getString("itemId"));
        assertEquals("价格虚假", complaint.getString("content"));
        assertFalse(complaint.getString("content").isEmpty());
    }

    @Test
    public void aReportSendsThePickedReason() throws Exception {
        // No reason is picked here, so the first stored complaint holds the report type sent by
        // default; the demand report picks position 2, and its stored type is that entry's text.
        SupplyReportActivity report = TestApp.open(SupplyReportActivity.class, new Intent().putExtra("supplyId", "2"));
        type(report.findViewById(R.id.id_et_remark), "价格虚假");
        click(report.findViewById(R.id.id_btn_confirm_submission));

        // The demand report also reads its id from the supplyId extra.
        DemandReportActivity demand = TestApp.open(DemandReportActivity.class, new Intent().putExtra("supplyId", "16"));
        shadowOf((ListView) demand.findViewById(R.id.id_list_view_report)).performItemClick(2);
        type(demand.findViewById(R.id.id_et_remark), "虚假采购");
        click(demand.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("色情", server.store.table("complaints").getJSONObject(0).getString("reportType"));
        assertEquals("恶意营销", server.store.table("complaints").getJSONObject(1).getString("reportType"));
    }
}
