package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.next;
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
import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryDetailsBean;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryDetailsActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryModificationActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryReportActivity;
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
public class AuxiliaryDetailsTest {

    /**
     * Id of the confirm button in the framework's general dialog, tapped to accept the
     * cancel-collect and delete prompts.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Opens the details screen with the item id as the supplyId extra, the same extra the list
     * screens pass.
     */
    private AuxiliaryDetailsActivity open(String supplyId) throws Exception {
        return TestApp.open(AuxiliaryDetailsActivity.class, new Intent().putExtra("supplyId", supplyId));
    }

    @Test
    public void theDetailsShowTheItemItsMediaAndWhatElseTheUserMightLike() throws Exception {
        signIn("13800000001", "123456");
        AuxiliaryDetailsActivity details = open("1");
        assertEquals("供应", text(details, R.id.id_tv_details_type));
        assertTrue(text(details, R.id.id_tv_details_title).endsWith("POY纺丝油剂 200kg桶装"));
        assertEquals("2600元", text(details, R.id.id_tv_price));
        assertEquals("200kg/桶", text(details, R.id.id_tv_specifications));
        // For this account the owner's edit row is gone.
        assertEquals(View.GONE, details.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        // The banner's ViewPager holds the video first and then two pictures. Tapping page 0 opens
        // the preview with the .mp4 first in its image list.
        ViewPager pages = TestApp.find(details.<BannerView>findViewById(R.id.id_banner_view_supply_demand), ViewPager.class);
        assertEquals("the video and two pictures", 3, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        assertTrue(next(details, ImagePreActivity.class).getStringArrayListExtra("imageList").get(0).endsWith(".mp4"));

        // The "might like" list shows the 3 supply items of the same category. Tapping row 1 opens
        // item 9 and finishes this screen.
        RecyclerView liked = details.findViewById(R.id.id_recycler_view_supply);
        assertEquals("the supply of the category 纺丝油剂 (the request names no item to leave out)", 3, liked.getAdapter().getItemCount());
        click(TestApp.row(liked, 1));
        assertEquals("9", next(details, AuxiliaryDetailsActivity.class).getStringExtra("supplyId"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void collectingAndThePhoneNeedASignInAndAMembership() throws Exception {
        // Account 2 starts with no membership, so collecting works but the phone stays behind a
        // membership dialog.
        signIn("13800000002", "123456");
        AuxiliaryDetailsActivity details = open("3");
        // The first tap collects with module material. The second tap asks to cancel, and YES
        // empties collects.
        click(details.findViewById(R.id.id_ll_collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("material", server.store.table("collects").getJSONObject(0).getString("module"));
        click(details.findViewById(R.id.id_ll_collection));
        click(dialog().findViewById(YES));
        assertTrue(server.store.table("collects").isEmpty());

        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals("开通供需会员后才能查看联系方式",
                ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_content)).getText().toString());
        // A supply-and-demand membership row for user 2 with one remaining view. After the tap the
        // phone shows, and remainTimes reads 0 on this very object, so the server changed the row
        // it was given in place.
        JSONObject member = new JSONObject();
        member.put("userId", "2");
        member.put("memberType", "616");
        member.put("openStatus", "1");
        member.put("limitType", "2");
        member.put("remainTimes", "1");
        server.store.table("members").add(member);
        click(details.findViewById(R.id.id_iv_shelter_contact));
        assertEquals("联系电话：13800000003", text(details, R.id.id_tv_contact_information));
        assertEquals("0", member.getString("remainTimes"));
        // Tapping the shown number starts an intent with the tel: URI of the contact.
        click(details.findViewById(R.id.id_tv_phone));
        assertEquals("tel:13800000003", shadowOf(details).getNextStartedActivity().getData().toString());
    }

    @Test
    public void sharingCustomerServiceAndReporting() throws Exception {
        // No sign-in is made here; sharing and customer service still open their screens.
        AuxiliaryDetailsActivity details = open("2");
        click(details.findViewById(R.id.id_ll_detail_share));
        Intent share = next(details, ShareActivity.class);
        assertEquals("【采购】求购纸管 φ94×290mm", share.getStringExtra("shareTitle"));
        // The share URL ends with the module path and the item id, /share/material/2.
        assertTrue(share.getStringExtra("shareUrl").endsWith("/share/material/2"));
        click(details.findViewById(R.id.id_ll_customer_service));
        next(details, CustomerServiceActivity.class);

        click(details.findViewById(R.id.title_right_textview));
        // The report screen is built from the intent the details started. Submitting with nothing
        // chosen toasts the empty-content message.
        AuxiliaryReportActivity report = Robolectric.buildActivity(AuxiliaryReportActivity.class,
                next(details, AuxiliaryReportActivity.class)).setup().get();
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("请输入举报内容！", ShadowToast.getTextOfLatestToast());
        // Row 4 of the reasons list is picked. The stored complaint then has reportType 其他, module
        // material and itemId 2.
        shadowOf((ListView) report.findViewById(R.id.id_list_view_report)).performItemClick(4);
        type(report.findViewById(R.id.id_et_remark), "联系不上");
        click(report.findViewById(R.id.id_btn_confirm_submission));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        JSONObject complaint = server.store.table("complaints").getJSONObject(0);
        assertEquals("material", complaint.getString("module"));
        assertEquals("2", complaint.getString("itemId"));
        assertEquals("其他", complaint.getString("reportType"));
    }

    @Test
    public void theOwnerEditsAndRemoves() throws Exception {
        signIn("13800000003", "123456");
        // Account 3 owns item 4, so the edit row shows, and edit passes the loaded bean as a
        // serializable extra.
        AuxiliaryDetailsActivity own = open("4");
        assertEquals(View.VISIBLE, own.findViewById(R.id.id_ll_supply_demand_edit_button).getVisibility());
        click(own.findViewById(R.id.id_ll_supply_demand_edit));
        AuxiliaryDetailsBean bean = (AuxiliaryDetailsBean) next(own, AuxiliaryModificationActivity.class).getSerializableExtra("auxiliaryDetailsBean");
        assertEquals("纸管 φ94×290mm 现货", bean.getData().getTitle());

        // Deleting after YES toasts 删除成功, finishes the screen and removes id 4 from the store.
        click(own.findViewById(R.id.id_ll_supply_demand_close));
        click(dialog().findViewById(YES));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(own.isFinishing());
        assertNull(server.store.find("materials", "id", "4"));
    }

    @Test
    public void tapsBeforeTheDetailsLoadedAreIgnored() throws Exception {
        signIn("13800000002", "123456");
        // Id 99 loads nothing, so the collect, share and report taps must start no screen and
        // store no collect.
        AuxiliaryDetailsActivity details = open("99");
        click(details.findViewById(R.id.id_ll_collection));
        click(details.findViewById(R.id.id_ll_detail_share));
        click(details.findViewById(R.id.title_right_textview));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(server.store.table("collects").isEmpty());
    }
}
