package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.text;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryDetailsActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.EditEnterpriseInformationActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufactorListActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.PowerfulEnterpriseActivity;
import com.tellalin.zxwhx.ui.activity.mine.ShareActivity;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;
import com.tellalin.zxwhx.ui.activity.user.PersonalInfoActivity;
import com.tellalin.zxwhx.wxapi.WXCallBack;
import com.zhongjh.albumcamerarecorder.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    /**
     * Fresh for each test; tests read and change its cards, materials and equipment tables
     * directly.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    /**
     * Reads the company name of each row in adapter order.
     */
    private static List<String> companies(RecyclerView rows) {
        List<String> companies = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            companies.add(((TextView) TestApp.row(rows, i).findViewById(R.id.id_tv_company_name)).getText().toString());
        }
        return companies;
    }

    /**
     * Taps a card of a list and opens the manufacturer page it leads to.
     */
    private static ManufacturerDetailsActivity openCard(Activity screen, RecyclerView rows, int position) throws Exception {
        // Checks that the tap started ManufacturerDetailsActivity and builds that screen from the
        // started intent, so the page loads the card the row passed.
        click(TestApp.row(rows, position));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ManufacturerDetailsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ManufacturerDetailsActivity.class, started).setup().get();
    }

    /**
     * Reaches the editor as a user does, through the enterprise-information entry of
     * PersonalInfoActivity, and opens it with the started intent. Each caller signs in first.
     */
    private static EditEnterpriseInformationActivity openEditor() throws Exception {
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        click(info.findViewById(R.id.id_tv_enterprise_information));
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(EditEnterpriseInformationActivity.class.getName(), started.getComponent().getClassName());
        EditEnterpriseInformationActivity edit = open(EditEnterpriseInformationActivity.class, started);
        return edit;
    }

    @Test
    public void theCardTabListsEveryCardAndOpensItsManufacturerPage() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Tab 1 of the main screen is the card list. The three recommended cards come first, then
        // the others.
        main.mTabMain.getTabAt(1).select();
        TestApp.settle();
        RecyclerView rows = main.findViewById(R.id.id_recycler_view);
        assertEquals("recommended ones first", List.of("苏州某化纤有限公司", "常州纺机设备有限公司", "盛泽织造有限公司",
                "杭州萧山化纤贸易有限公司", "绍兴纺织配件厂"), companies(rows));

        // Row 3 is the first card after the three recommended ones.
        ManufacturerDetailsActivity page = openCard(main, rows, 3);
        assertEquals("杭州萧山化纤贸易有限公司", text(page, R.id.id_tv_corporate_name));
    }

    @Test
    public void theManufacturerPageShowsItsPicturesAndCallsAndShares() throws Exception {
        PowerfulEnterpriseActivity list = open(PowerfulEnterpriseActivity.class);
        // Row 0 opens the page of the card stored for user 3, which the following asserts check
        // field by field.
        ManufacturerDetailsActivity page = openCard(list, list.findViewById(R.id.id_recycler_view), 0);
        assertEquals("陈老板", text(page, R.id.id_tv_member_name));
        assertEquals("总经理", text(page, R.id.id_tv_position));
        assertEquals("13800000003", text(page, R.id.id_tv_telephone));
        // Main products are shown after two full-width spaces.
        assertEquals("　　涤纶长丝的生产与销售", text(page, R.id.id_tv_main_products));
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_tv_main_label2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.id_tv_main_label3).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_banner_view_enterprise_map).getVisibility());

        // The page has three tabs; the pictures list shows the selected tab's pictures and is
        // hidden on the third tab, which shows the introduction text.
        TabLayout tabs = page.findViewById(R.id.id_tab_classification);
        assertEquals(3, tabs.getTabCount());
        RecyclerView pictures = page.findViewById(R.id.id_recycler_view_product_pic);
        assertEquals("涤纶FDY", ((TextView) TestApp.row(pictures, 1).findViewById(R.id.id_tv_text)).getText().toString());
        // Tapping picture 1 opens the preview at position 1, with the whole picture list passed
        // along.
        click(TestApp.row(pictures, 1));
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(ImagePreActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("imagePosition", -1));
        assertTrue(preview.getStringArrayListExtra("imageList").get(1).endsWith("goods2.png"));

        tabs.getTabAt(1).select();
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertEquals("PTA原料", ((TextView) TestApp.row(pictures, 0).findViewById(R.id.id_tv_text)).getText().toString());
        tabs.getTabAt(2).select();
        assertEquals(View.GONE, pictures.getVisibility());
        assertEquals("公司位于吴江盛泽，年产涤纶长丝二十万吨。", text(page, R.id.tvEnterpriseIntroduction));

        // The phone row starts ACTION_DIAL with the card's number.
        click(page.findViewById(R.id.id_ll_telephone));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
        // Sharing starts ShareActivity with the company name and a URL ending /share/card/3. It
        // also sets the static WXCallBack fields moduleType to 13 and detailsId to 1.
        click(page.findViewById(R.id.title_right_textview));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("苏州某化纤有限公司", share.getStringExtra("shareTitle"));
        assertTrue(share.getStringExtra("shareUrl").endsWith("/share/card/3"));
        assertEquals("13", WXCallBack.moduleType);
        assertEquals("1", WXCallBack.detailsId);
    }

    @Test
    public void aCardWithoutProductPicturesShowsNoneUnderProducts() throws Exception {
        // Emptying user 3's productPic leaves the first tab with no adapter at all, while tab 1
        // still shows its one picture.
        server.store.find("cards", "userId", "3").put("productPic", "");
        PowerfulEnterpriseActivity list = open(PowerfulEnterpriseActivity.class);
        ManufacturerDetailsActivity page = openCard(list, list.findViewById(R.id.id_recycler_view), 0);
        TabLayout tabs = page.findViewById(R.id.id_tab_classification);
        RecyclerView pictures = page.findViewById(R.id.id_recycler_view_product_pic);
        tabs.getTabAt(1).select();
        assertEquals(1, pictures.getAdapter().getItemCount());
        tabs.getTabAt(0).select();
        assertNull(pictures.getAdapter());
    }

    @Test
    public void aCardWithoutRawMaterialOrBannerHasTwoTabsAndNoBanner() throws Exception {
        // Class 2 is 设备厂. Its first card shows only two tabs, yet its banner is visible.
        ManufactorListActivity list = Robolectric.buildActivity(ManufactorListActivity.class, new Intent()
                .putExtra("manufacturerClassificationId", "2").putExtra("manufacturerClassificationName", "设备厂")).setup().get();
        TestApp.settle();
        ManufacturerDetailsActivity page = openCard(list, list.findViewById(R.id.id_recycler_view), 0);
        assertEquals(2, ((TabLayout) page.findViewById(R.id.id_tab_classification)).getTabCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_banner_view_enterprise_map).getVisibility());

        // After emptying adPic on user 11's card, which is row 0 here, the reopened page hides the
        // whole map area.
        server.store.find("cards", "userId", "11").put("adPic", "");
        page = openCard(list, list.findViewById(R.id.id_recycler_view), 0);
        assertEquals(View.GONE, page.findViewById(R.id.id_rl_enterprise_map).getVisibility());
    }

    @Test
    public void aManufacturerDirectoryListsThatClassOnly() throws Exception {
        // Class 4 lists only 盛泽织造有限公司, and the title bar shows the class name passed in the
        // intent.
        ManufactorListActivity list = Robolectric.buildActivity(ManufactorListActivity.class, new Intent()
                .putExtra("manufacturerClassificationId", "4").putExtra("manufacturerClassificationName", "下游厂家")).setup().get();
        TestApp.settle();
        assertEquals("下游厂家", text(list, R.id.title_middle_textview));
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        assertEquals(List.of("盛泽织造有限公司"), companies(rows));
        assertEquals("赵厂长", text(openCard(list, rows, 0), R.id.id_tv_member_name));
    }

    @Test
    public void thePowerfulEnterprisesAreTheRecommendedCards() throws Exception {
        // The powerful-enterprise list holds exactly the three recommended cards, in the order the
        // card tab starts with.
        PowerfulEnterpriseActivity list = open(PowerfulEnterpriseActivity.class);
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        assertEquals(List.of("苏州某化纤有限公司", "常州纺机设备有限公司", "盛泽织造有限公司"), companies(rows));
        assertEquals("设备商", ((TextView) TestApp.row(rows, 1).findViewById(R.id.id_tv_identity)).getText().toString());
        assertEquals("常州纺机设备有限公司", text(openCard(list, rows, 1), R.id.id_tv_corporate_name));
    }

    @Test
    public void aUserMakesAnEnterpriseCardWithPicturesThatTheCardScreensThenShow() throws Exception {
        // Storage, camera and audio permissions, older and newer names alike, are granted up front
        // so no permission request stops the album picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        // A sample picture from the stub server files is copied into public Pictures as yarn.png,
        // the name the picker chooses below.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(Paths.get("stubs/server/files/goods5.png"), new File(pictures, "yarn.png").toPath());
        // Account 2 has no card yet, so the editor starts empty.
        signIn("13800000002", "123456");
        EditEnterpriseInformationActivity edit = openEditor();

        type(edit.findViewById(R.id.id_et_member_name), "孙经理");
        // The identity popup is a single ListView; picking 贸易商 shows that value in the identity
        // field.
        click(edit.findViewById(R.id.id_ll_identity));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick((ListView) popup.getContentView(), "贸易商");
        assertEquals("贸易商", text(edit, R.id.id_tv_identity));
        type(edit.findViewById(R.id.id_et_corporate_name), "宁波纺织贸易有限公司");
        click(edit.findViewById(R.id.id_tv_province));
        pick("浙江省");
        click(edit.findViewById(R.id.id_tv_city));
        pick("宁波市");
        click(edit.findViewById(R.id.id_tv_district));
        pick("海曙区");
        type(edit.findViewById(R.id.id_et_main_business), "纱线贸易");
        type(edit.findViewById(R.id.id_et_product_pic_introduce), "涤纶纱");
        RecyclerView products = edit.findViewById(R.id.recyclerView_company_product_diagram);
        // Tile 0 of the product list adds a picture, and choose picks yarn.png in AlbumActivity
        // for it; the logo gets the same picture.
        click(TestApp.row(products, 0));
        TestApp.choose(edit, AlbumActivity.class, "yarn.png");
        click(edit.findViewById(R.id.id_iv_factory_logo));
        TestApp.choose(edit, AlbumActivity.class, "yarn.png");
        click(edit.findViewById(R.id.id_btn_preservation));

        // Saving toasts 保存成功 and finishes the editor. The card stores the district as
        // province/city/district and the account's phone, and both pictures get URLs under the
        // card chart upload path.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JSONObject card = server.store.find("cards", "userId", "2");
        assertEquals("浙江省/宁波市/海曙区", card.getString("district"));
        assertEquals("13800000002", card.getString("phone"));
        assertTrue(card.getString("productPic").contains("/FileHandle/uploads/card/card/chart/"));
        assertTrue(card.getString("factoryLogo").contains("/FileHandle/uploads/card/card/chart/"));

        // Reopening the editor shows the saved values, and the product list holds the saved
        // picture plus the add tile.
        edit = openEditor();
        assertEquals("孙经理", text(edit, R.id.id_et_member_name));
        assertEquals("贸易商", text(edit, R.id.id_tv_identity));
        assertEquals("海曙区", text(edit, R.id.id_tv_district));
        assertEquals("the saved picture and the add tile", 2, ((RecyclerView) edit.findViewById(R.id.recyclerView_company_product_diagram)).getAdapter().getItemCount());

        // The new card shows fourth in the card tab, after the three recommended cards, and its
        // page shows the saved main business and picture caption.
        MainActivity main = open(MainActivity.class);
        main.mTabMain.getTabAt(1).select();
        TestApp.settle();
        RecyclerView rows = main.findViewById(R.id.id_recycler_view);
        assertEquals("宁波纺织贸易有限公司", companies(rows).get(3));
        ManufacturerDetailsActivity page = openCard(main, rows, 3);
        assertEquals("　　纱线贸易", text(page, R.id.id_tv_main_products));
        assertEquals("涤纶纱", ((TextView) TestApp.row(page.findViewById(R.id.id_recycler_view_product_pic), 0).findViewById(R.id.id_tv_text)).getText().toString());
    }

    @Test
    public void anEditedCardKeepsItsUploadedPicturesAndACardNeedsAnIdentity() throws Exception {
        // Account 3 edits only the company name. The stored productPic still holds both earlier
        // file URLs, comma-joined, and userType stays 生产厂家.
        signIn("13800000003", "123456");
        EditEnterpriseInformationActivity edit = openEditor();
        assertEquals("苏州某化纤有限公司", text(edit, R.id.id_et_corporate_name));
        type(edit.findViewById(R.id.id_et_corporate_name), "苏州新化纤有限公司");
        click(edit.findViewById(R.id.id_btn_preservation));
        JSONObject card = server.store.find("cards", "userId", "3");
        assertEquals("苏州新化纤有限公司", card.getString("companyName"));
        assertTrue(card.getString("productPic").matches(".*/files/goods1\\.png,.*/files/goods2\\.png"));
        assertEquals("生产厂家", card.getString("userType"));

        // Account 2 saving without choosing an identity toasts 请选择身份, stays open and stores no
        // card.
        signIn("13800000002", "123456");
        edit = openEditor();
        type(edit.findViewById(R.id.id_et_member_name), "孙经理");
        type(edit.findViewById(R.id.id_et_corporate_name), "宁波纺织贸易有限公司");
        click(edit.findViewById(R.id.id_btn_preservation));
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertNull(server.store.find("cards", "userId", "2"));
    }

    /**
     * The rows of the page a card's tab shows.
     */
    private static RecyclerView page(BusinessCardDetailsActivity card, String tab) throws Exception {
        // Selects the tab whose text equals the name; a name with no match leaves the current tab
        // selected. It then settles and returns the card list from the pager page at the current
        // item.
        TabLayout tabs = card.findViewById(R.id.id_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        TestApp.settle();
        ViewPager pager = card.findViewById(R.id.id_view_pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.id_recycler_view_card);
    }

    @Test
    public void aBusinessCardShowsItsOwnerAndTheirItemsTabByTab() throws Exception {
        // The stored card of user 3 is wrapped in a code 000 envelope and parsed into the bean
        // that the screen takes along with userId.
        CardDetailBean bean = JSON.parseObject("{\"code\":\"000\",\"data\":"
                + server.store.find("cards", "userId", "3").toJSONString() + "}", CardDetailBean.class);
        BusinessCardDetailsActivity card = Robolectric.buildActivity(BusinessCardDetailsActivity.class, new Intent()
                .putExtra("userId", "3").putExtra("cardDetailBean", bean)).setup().get();
        TestApp.settle();
        assertEquals("苏州某化纤有限公司", text(card, R.id.id_tv_company_name));
        assertEquals("电话：13800000003", text(card, R.id.id_tv_phone));
        click(card.findViewById(R.id.id_ll_phone));
        assertEquals("tel:13800000003", shadowOf(card).getNextStartedActivity().getDataString());

        // Tab 圈子 lists 3 items and 设备 lists 2. Tapping an equipment or 辅料 row opens its details
        // with an id whose stored item belongs to user 3.
        RecyclerView circle = page(card, "圈子");
        assertEquals(3, circle.getAdapter().getItemCount());
        RecyclerView equipment = page(card, "设备");
        assertEquals(2, equipment.getAdapter().getItemCount());
        click(TestApp.row(equipment, 0));
        Intent opened = shadowOf(card).getNextStartedActivity();
        assertEquals(EquipmentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", server.store.find("equipment", "id", opened.getStringExtra("equipmentSupplyId")).getString("userId"));
        click(TestApp.row(page(card, "辅料"), 0));
        opened = shadowOf(card).getNextStartedActivity();
        assertEquals(AuxiliaryDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", server.store.find("materials", "id", opened.getStringExtra("supplyId")).getString("userId"));
    }

    /**
     * The item count of each tab of a card, tab by tab.
     */
    private static List<Integer> counts(BusinessCardDetailsActivity card) throws Exception {
        // Selects each tab in turn, settles, and adds the row count of each resumed fragment. With
        // one resumed page per tab, the result has one count per tab in tab order.
        TabLayout tabs = card.findViewById(R.id.id_tab_layout);
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            TestApp.settle();
            for (Fragment page : card.getSupportFragmentManager().getFragments()) {
                if (page.isResumed()) {
                    counts.add(((RecyclerView) page.getView().findViewById(R.id.id_recycler_view_card)).getAdapter().getItemCount());
                }
            }
        }
        return counts;
    }

    @Test
    public void aBusinessCardThatTheSystemRecreatesShowsTheSameItems() throws Exception {
        CardDetailBean bean = JSON.parseObject("{\"code\":\"000\",\"data\":"
                + server.store.find("cards", "userId", "3").toJSONString() + "}", CardDetailBean.class);
        ActivityController<BusinessCardDetailsActivity> controller = Robolectric.buildActivity(BusinessCardDetailsActivity.class,
                new Intent().putExtra("userId", "3").putExtra("cardDetailBean", bean)).setup();
        List<Integer> counts = counts(controller.get());
        // The five tabs hold 3, 3, 10, 2 and 7 rows. After recreate, the rebuilt screen must show
        // the same counts.
        assertEquals(List.of(3, 3, 10, 2, 7), counts);
        controller.recreate();
        assertEquals(counts, counts(controller.get()));
    }

    @Test
    public void aCardTabEndsAFailedLoadAndAsksItsPageAgain() throws Exception {
        // The three list endpoints are made to fail while recording the pages each is asked for,
        // under the keys listed below; supply 1 is passed in as well.
        Map<String, List<String>> asked = TestApp.failingPages(server.store.find("supplies", "id", "1"),
                "/supply/getList", "/equipmentSupply/getList", "/material/getList");
        CardDetailBean bean = JSON.parseObject("{\"code\":\"000\",\"data\":"
                + server.store.find("cards", "userId", "3").toJSONString() + "}", CardDetailBean.class);
        BusinessCardDetailsActivity card = Robolectric.buildActivity(BusinessCardDetailsActivity.class, new Intent()
                .putExtra("userId", "3").putExtra("cardDetailBean", bean)).setup().get();
        String[] tabs = {"采购", "商城", "设备", "辅料"};
        String[] lists = {"/supply/getList4", "/supply/getList2", "/equipmentSupply/getList11", "/material/getList16"};
        for (int i = 0; i < tabs.length; i++) {
            // For each tab, four load-mores and then a refresh are run. The expected pages run 0,
            // then 1 three times, then 2, then 0 for the refresh. So a failed page is asked for
            // again rather than skipped, and the tab ends with one row.
            RecyclerView rows = page(card, tabs[i]);
            SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
            TestApp.loadMore(refresh, 4);
            assertTrue(refresh.autoRefresh());
            TestApp.settle();
            assertEquals(tabs[i], List.of("0", "1", "1", "1", "2", "0"), asked.get(lists[i]));
            assertEquals(tabs[i], 1, rows.getAdapter().getItemCount());
        }
    }
}
