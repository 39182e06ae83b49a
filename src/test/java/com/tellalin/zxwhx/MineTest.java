/*
 * Opens the screens the Mine tab leads to directly under Robolectric, signed in as user 2 by
 * setUp, against the ApiServer from TestApp.server(). rows() flattens each list row into one
 * string so a screen's whole list is compared at once. readStatus() asks the server for the unread
 * state over HTTP as the same user. Tests cover notices clearing the unread count, coupons by
 * state, a membership order that stays unpaid, membership list order and the update offer.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.zxwhx.ui.activity.member.OpenMemberActivity;
import com.tellalin.zxwhx.ui.activity.mine.CouponsListActivity;
import com.tellalin.zxwhx.ui.activity.mine.CustomerServiceActivity;
import com.tellalin.zxwhx.ui.activity.mine.MemberOrderListActivity;
import com.tellalin.zxwhx.ui.activity.mine.NoticeActivity;
import com.tellalin.zxwhx.utlis.UpdateManagerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The screens the Mine tab opens, started as the tab starts them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * One day in milliseconds, used to set expiry times relative to now.
     */
    private static final long DAY = 86_400_000L;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Every test here runs signed in as user 2, and readStatus() sends this sign-in's token.
        signIn("13800000002", "123456");
    }

    /**
     * Each row of a screen's list as "title|amount|time|state".
     */
    private List<String> rows(Activity activity) {
        // Reads the list with id id_recycler_view; each row needs all four text views, and an
        // empty field still keeps its separator, so a blank price gives "title||time|state".
        RecyclerView list = activity.findViewById(R.id.id_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = TestApp.row(list, i);
            rows.add(text(row, R.id.id_tv_title) + "|" + text(row, R.id.id_tv_price) + "|"
                    + text(row, R.id.id_tv_time) + "|" + text(row, R.id.id_tv_state));
        }
        return rows;
    }

    /**
     * What the Mine tab asks for its unread badge, asked as the signed-in user.
     */
    private JSONObject readStatus() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/fiberapi/systemMessage/getUserReadStatus")
                .header("Authorization", "bearer" + JGApplication.getAccess_token()).build();
        // try-with-resources closes the response; only the body's data object is returned.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("data");
        }
    }

    @Test
    public void theMessagesShowUnderTheGivenTitleAndReadingThemClearsTheBadge() throws Exception {
        // Before the screen opens, user 2 has three unread notices; opening it marks them read, so
        // the status goes from 0 to 1 and the count to 0.
        assertEquals(0, readStatus().getIntValue("readStatus"));
        assertEquals(3, readStatus().getIntValue("unreadQuantity"));

        // The screen's title comes only from the extra the tab passes.
        NoticeActivity notices = open(NoticeActivity.class, new Intent().putExtra("title", "化纤供需助手"));
        assertEquals("化纤供需助手", text(notices.getWindow().getDecorView(), R.id.title_middle_textview));
        List<String> rows = rows(notices);
        assertEquals(3, rows.size());
        assertTrue("newest first", rows.get(0).startsWith("开通供需会员即可查看卖家联系方式。|"));

        assertEquals(1, readStatus().getIntValue("readStatus"));
        assertEquals(0, readStatus().getIntValue("unreadQuantity"));
    }

    @Test
    public void theCouponsAreListedByState() throws Exception {
        // The screen opens on the first state tab; tabs 1 and 2 each settle after select so the
        // list for that state has loaded.
        CouponsListActivity coupons = open(CouponsListActivity.class);
        assertEquals(List.of("新用户会员立减券|¥100|有效期至：2100-01-01|未使用"), rows(coupons));

        TabLayout tabs = coupons.findViewById(R.id.id_tab_layout);
        tabs.getTabAt(1).select();
        TestApp.settle();
        assertEquals(List.of("会员续费券|¥50|有效期至：2100-01-01|已使用"), rows(coupons));

        tabs.getTabAt(2).select();
        TestApp.settle();
        // The third tab holds a coupon that was never used but whose validity has passed, so it
        // counts as expired by its date, not by a used flag.
        assertEquals("an unused coupon past its date", List.of("端午节会员券|¥30|有效期至：2025-06-26|已过期"), rows(coupons));
    }

    @Test
    public void openingAMembershipPlacesAnOrderThatStaysUnpaid() throws Exception {
        // Three membership plans are listed; submitting with none selected only toasts and creates
        // no order.
        OpenMemberActivity open = open(OpenMemberActivity.class);
        assertEquals(3, rows(open).size());
        click(open.findViewById(R.id.id_btn_open_member));
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("memberOrders").isEmpty());

        RecyclerView models = open.findViewById(R.id.id_recycler_view);
        // Selecting the first plan marks its row as chosen, in the title|price|validity|state
        // layout.
        click(TestApp.row(models, 0));
        assertEquals("供需会员（年卡）|¥1980|有效期365天|已选", rows(open).get(0));
        click(open.findViewById(R.id.id_btn_open_member));
        // Submitting now writes an order but no membership, since payment is not completed; the
        // order list then shows it unpaid with its order time.
        assertEquals("订单已提交，支付未完成，会员未开通", ShadowToast.getTextOfLatestToast());
        assertTrue("no membership without payment", server.store.table("members").isEmpty());

        MemberOrderListActivity orders = open(MemberOrderListActivity.class);
        List<String> rows = rows(orders);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("供需会员（年卡）|¥1980|下单时间："));
        assertTrue(rows.get(0), rows.get(0).endsWith("|待支付"));
    }

    @Test
    public void myMembershipsShowTheFusedOnesFirstWithTheirDatesOrCounts() throws Exception {
        // Times are relative to now so the dated memberships are current whenever the test runs.
        long now = System.currentTimeMillis();
        // What only test code may do: mark memberships as paid.
        JSONObject dated = new JSONObject();
        // Three rows for user 2: a dated open membership, a counted one not opened (limitType "2"
        // with 30 in total and 12 left), and a fused membership kept in its own table.
        dated.put("userId", "2");
        dated.put("memberType", "616");
        dated.put("memberTypeDesc", "供需会员（年卡）");
        dated.put("openStatus", "1");
        dated.put("limitType", "1");
        dated.put("startTime", now);
        dated.put("expireTime", now + 365 * DAY);
        server.store.table("members").add(dated);
        JSONObject counted = new JSONObject();
        counted.put("userId", "2");
        counted.put("memberTypeDesc", "供需会员（次卡）");
        counted.put("openStatus", "0");
        counted.put("limitType", "2");
        counted.put("totalTimes", "30");
        counted.put("remainTimes", "12");
        server.store.table("members").add(counted);
        JSONObject fused = new JSONObject();
        fused.put("userId", "2");
        fused.put("memberFuseName", "熔纤融合会员");
        fused.put("openStatus", "1");
        fused.put("startTime", now);
        fused.put("expireTime", now + 30 * DAY);
        server.store.table("memberFuses").add(fused);

        // Expected order: the fused row first, then the dated row, then the counted one. The price
        // field is empty in all three; dated rows carry dates in the time field, checked only by
        // what surrounds it, while the counted row shows its counts there.
        List<String> rows = rows(open(MyMoreMemberListActivity.class, new Intent()));
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("熔纤融合会员||") && rows.get(0).endsWith("|已开通"));
        assertTrue(rows.get(1), rows.get(1).startsWith("供需会员（年卡）||") && rows.get(1).endsWith("|已开通"));
        assertEquals("供需会员（次卡）||总共30条，剩余12条|未开通", rows.get(2));
    }

    @Test
    public void aNewerVersionIsOfferedAndOpensItsDownload() throws Exception {
        CustomerServiceActivity screen = open(CustomerServiceActivity.class);
        // The version check is run by hand against this screen and settled; with the stored
        // version equal to this build, no dialog shows.
        new UpdateManagerUtils(screen, 1).Update();
        TestApp.settle();
        assertTrue("this build is the newest", ShadowDialog.getLatestDialog() == null);

        // The version object is edited in place in the store, so the next check sees the higher
        // code and new name.
        JSONObject version = server.store.db().getJSONObject("appVersion");
        version.put("versionCode", 32);
        version.put("versionName", "v1.3.2");
        new UpdateManagerUtils(screen, 1).Update();
        TestApp.settle();
        assertEquals("发现新版本 v1.3.2", text(dialog().getWindow().getDecorView(), com.elvaza.framelibrary.R.id.general_dialog_title));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        Intent download = shadowOf(screen).getNextStartedActivity();
        // Confirming starts an ACTION_VIEW Intent whose data is exactly the stored downloadUrl.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(version.getString("downloadUrl"), download.getDataString());
    }
}
