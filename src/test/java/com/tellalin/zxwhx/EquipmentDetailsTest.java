/*
 * Tests the equipment details screen and the screens it starts: the shown fields and media banner,
 * collecting, the membership gate on the contact phone, sharing, customer service, guess-you-like,
 * owner edit and removal, and reporting. The private open builds the details for an item id passed
 * as the equipmentSupplyId extra. Results are read from views, from started intents through
 * TestApp.next, from toasts, and from the collects, complaints and equipment tables. Id 99 is not
 * in the store, which drives the tests of taps before loading and of a report on a removed item.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentModificationActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentReportActivity;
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
public class EquipmentDetailsTest {

    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Every test here opens the details by item id alone through this wrapper.
     */
    private EquipmentDetailsActivity open(String id) throws Exception {
        return TestApp.open(EquipmentDetailsActivity.class, new Intent().putExtra("equipmentSupplyId", id));
    }

    @Test
    public void theDetailsShowTheMachineAndPreviewItsVideoFirst() throws Exception {
        EquipmentDetailsActivity details = open("1");
        assertEquals("设备供应详情", text(details, R.id.title_middle_textview));
        assertEquals("供应", text(details, R.id.id_tv_details_type));
        assertEquals("二手", text(details, R.id.id_tv_old_and_new));
        assertEquals("加弹机", text(details, R.id.id_tv_classification));
        assertEquals("2年以上", text(details, R.id.id_tv_years));
        assertEquals("经纬纺机", text(details, R.id.id_tv_manufacturer));
        ViewPager pages = TestApp.find(details.findViewById(R.id.id_banner_view_supply_demand), ViewPager.class);
        // Item 1 has three banner pages with the video first, so tapping page 0 previews
        // video1.mp4.
        assertEquals(3, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        assertTrue(next(details, ImagePreActivity.class).getStringArrayListExtra("imageList").get(0).endsWith("video1.mp4"));
    }

    @Test
    public void collectingAndUncollecting() throws Exception {
        signIn("13800000002", "123456");
        EquipmentDetailsActivity details = open("2");
        click(details.findViewById(R.id.id_ll_collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collect is read at index 0; the empty check after uncollecting shows it was the only
        // one.
        JSONObject collect = server.store.table("collects").getJSONObject(0);
        assertEquals("equipment", collect.getString("module"));
        assertEquals("2", collect.getString("itemId"));

        // A second tap on the same button asks for confirmation before removing.
        click(details.findViewById(R.id.id_ll_collection));
        click(dialog().findViewById(YES));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("collects").isEmpty());
    }

    @Test
    public void thePhoneNeedsAMembershipThenItIsDialled() throws Exception {
        signIn("13800000002", "123456");
        EquipmentDetailsActivity details = open("1");
        // Without a membership the tap only shows the dialog, and the contact row stays hidden.
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals("开通供需会员后才能查看联系方式",
                ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.id_ll_contact).getVisibility());

        payMembership("2", "616");
        // After paying, the same tap fills and shows the contact phone.
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals("联系电话：13800000003", text(details, R.id.id_tv_contact_information));
        click(details.findViewById(R.id.id_tv_phone));
        // Tapping the number starts a dial intent whose data is a tel: URI of that phone.
        assertEquals("tel:13800000003", shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shareCustomerServiceAndGuessYouLike() throws Exception {
        signIn("13800000001", "123456");
        EquipmentDetailsActivity details = open("1");
        click(details.findViewById(R.id.id_ll_detail_share));
        Intent share = next(details, ShareActivity.class);
        // The share title is the item title with a 【供应】 prefix.
        assertEquals("【供应】二手加弹机 FK6-1000 整机转让", share.getStringExtra("shareTitle"));
        assertTrue(share.getStringExtra("shareUrl").endsWith("/share/equipment/1"));
        click(details.findViewById(R.id.id_ll_customer_service));
        next(details, CustomerServiceActivity.class);

        RecyclerView liked = details.findViewById(R.id.id_recycler_view_supply);
        // The list includes item 1 itself as well as item 2.
        assertEquals("both supplied texturing machines", 2, liked.getAdapter().getItemCount());
        // Row order is not assumed: the row whose title has 1200 is item 2, so other is 0 when row
        // 0 is item 2 and 1 otherwise.
        int other = ((TextView) TestApp.row(liked, 0).findViewById(R.id.id_tv_title)).getText().toString().contains("1200") ? 0 : 1;
        click(TestApp.row(liked, other));
        assertEquals("2", next(details, EquipmentDetailsActivity.class).getStringExtra("equipmentSupplyId"));
    }

    @Test
    public void theOwnerEditsAndRemoves() throws Exception {
        signIn("13800000001", "123456");
        // Item 1 belongs to another seller, so the owner buttons stay hidden; item 3 is this
        // account's purchase request.
        assertEquals(View.GONE, open("1").findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        EquipmentDetailsActivity own = open("3");
        assertEquals("设备采购详情", text(own, R.id.title_middle_textview));
        click(own.findViewById(R.id.id_ll_supply_demand_edit));
        // Editing hands the loaded details to the form as a serializable extra.
        assertTrue(next(own, EquipmentModificationActivity.class).getSerializableExtra("equipmentDetailsBean") != null);

        click(own.findViewById(R.id.id_ll_supply_demand_close));
        // Confirmed removal deletes the item from the store and closes the screen.
        click(dialog().findViewById(YES));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());
        assertNull(server.store.find("equipment", "id", "3"));
    }

    @Test
    public void tapsBeforeTheDetailsHaveLoadedAreIgnored() throws Exception {
        signIn("13800000002", "123456");
        // Id 99 never loads, so collect, share and report taps must start nothing.
        EquipmentDetailsActivity details = open("99");
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_share));
        click(details.findViewById(R.id.title_right_textview));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
    }

    @Test
    public void aReportNeedsATextAndIsKept() throws Exception {
        EquipmentDetailsActivity details = open("2");
        click(details.findViewById(R.id.title_right_textview));
        EquipmentReportActivity report = Robolectric.buildActivity(EquipmentReportActivity.class,
                next(details, EquipmentReportActivity.class)).setup().get();
        // Submitting with no reason and no text is refused.
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());

        // List item 1 is the reason stored as reportType 谣言.
        shadowOf((ListView) report.findViewById(R.id.id_list_view_report)).performItemClick(1);
        type(report.findViewById(R.id.id_et_remark), "设备已售出");
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertTrue(report.isFinishing());
        JSONObject complaint = server.store.table("complaints").getJSONObject(0);
        assertEquals("equipment", complaint.getString("module"));
        assertEquals("2", complaint.getString("itemId"));
        assertEquals("设备已售出", complaint.getString("content"));
        assertEquals("谣言", complaint.getString("reportType"));
    }

    @Test
    public void aReportOfAnItemGoneMeanwhileSaysSo() throws Exception {
        // Opened directly for id 99; the server answers that the item is gone and no complaint is
        // stored.
        EquipmentReportActivity report = TestApp.open(EquipmentReportActivity.class, new Intent().putExtra("equipmentSupplyId", "99"));
        type(report.findViewById(R.id.id_et_remark), "设备已售出");
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("信息不存在或已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("complaints").isEmpty());
    }
}
