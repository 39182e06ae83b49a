/*
 * Exercises releasing and editing a demand through the release, details and modification screens.
 * It checks the fields ApiServer stores, the review tab of the user's own list, form validation,
 * and that a failed picture or video upload stops the save. setUp takes the server and calls
 * TestApp.mediaOnDevice, and later steps pick, rename and delete yarn1.png under Pictures and
 * yarn.mp4 under Movies. uploadsFail attaches both media, then releases twice with one file
 * missing each time; releaseFails checks each attempt. Edits start from the intent the details
 * screen starts, passed through SupplyReleaseTest.parceled before the modification activity is
 * built.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandModificationActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandReleaseActivity;
import com.tellalin.zxwhx.ui.activity.demand.MyDemandListActivity;
import com.wu.media.PickerActivity;
import com.zhongjh.albumcamerarecorder.AlbumActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DemandReleaseTest {

    /**
     * Confirm button of the framelibrary general dialog used by the release, edit and success
     * dialogs.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Runs before each test because uploadsFail needs yarn1.png and yarn.mp4 present to rename
        // and delete.
        TestApp.mediaOnDevice();
    }

    @Test
    public void aUsersRequestWithPictureAndVideoWaitsForReviewInMyList() throws Exception {
        signIn("13800000003", "123456");
        DemandReleaseActivity release = Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
        assertEquals("陈老板", ((TextView) release.findViewById(R.id.id_et_contacts)).getText().toString());
        // With no picture yet, row 0 of the picture grid opens the album; choose answers it with
        // yarn1.png.
        click(TestApp.row(release.findViewById(R.id.recyclerView), 0));
        TestApp.choose(release, AlbumActivity.class, "yarn1.png");
        click(release.findViewById(R.id.id_iv_video_url));
        TestApp.choose(release, PickerActivity.class, "yarn.mp4");
        type(release.findViewById(R.id.id_et_title), "求购涤纶FDY 50D/24F");
        click(release.findViewById(R.id.id_tv_classification));
        pick("涤纶长丝");
        type(release.findViewById(R.id.id_et_number), "25");
        // The in-stock box is why the stored type below reads 现货采购.
        click(release.findViewById(R.id.id_check_box_goods_stock));
        type(release.findViewById(R.id.id_et_purpose), "经编");
        type(release.findViewById(R.id.id_et_color_lustre), "全消光");
        type(release.findViewById(R.id.id_et_specifications), "50D/24F");
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("发布成功", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_title)).getText().toString());
        click(dialog().findViewById(YES));
        assertTrue(release.isFinishing());

        // Looked up by title because the server assigns the new id.
        JSONObject item = server.store.find("supplies", "title", "求购涤纶FDY 50D/24F");
        assertEquals("4", item.getString("supplyType"));
        // The edit test below expects the same dealStatus after saving.
        assertEquals("32", item.getString("dealStatus"));
        assertEquals("现货采购", item.getString("type"));
        assertEquals("经编", item.getString("purpose"));
        assertEquals("25", item.getString("count"));
        assertEquals("江苏省/苏州市/吴江区", item.getString("district"));
        assertEquals("13800000003", item.getString("userPhone"));
        // The picture is stored as an uploaded path, not the local file name.
        assertTrue(item.getString("pic").contains("/FileHandle/uploads/supply/demand/chart/"));
        assertTrue(item.getString("videoUrl").endsWith(".mp4"));

        MyDemandListActivity mine = open(MyDemandListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.id_recycler_view);
        assertEquals("the approved ones, the disabled one too", 4, rows.getAdapter().getItemCount());
        ((TabLayout) mine.findViewById(R.id.id_tab_layout)).getTabAt(1).select();
        TestApp.settle();
        assertEquals("the seeded one and this one wait for review", 2, rows.getAdapter().getItemCount());
        // Row 0 of this tab is the new request, as the started intent carries its id.
        click(TestApp.row(rows, 0));
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(DemandDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(item.getString("id"), open.getStringExtra("supplyId"));
    }

    @Test
    public void aRequestNeedsATitleAndAPurpose() throws Exception {
        signIn("13800000003", "123456");
        DemandReleaseActivity release = Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
        // An empty form is refused at the title before any other field.
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        type(release.findViewById(R.id.id_et_title), "求购涤纶FDY 50D/24F");
        click(release.findViewById(R.id.id_tv_classification));
        pick("涤纶长丝");
        // With title and classification set, the next missing field reported is the purpose.
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入用途！", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        // Nothing is stored while validation fails.
        assertEquals(null, server.store.find("supplies", "title", "求购涤纶FDY 50D/24F"));
    }

    @Test
    public void theOwnerEditsPurposeKindAndPhoneFromTheDetails() throws Exception {
        signIn("13800000003", "123456");
        DemandDetailsActivity details = Robolectric.buildActivity(DemandDetailsActivity.class,
                new Intent().putExtra("supplyId", "16")).setup().get();
        // settle lets the details for request 16 load so the edit button has data to hand on.
        TestApp.settle();
        click(details.findViewById(R.id.id_ll_supply_demand_edit));
        DemandModificationActivity edit = Robolectric.buildActivity(DemandModificationActivity.class,
                SupplyReleaseTest.parceled(shadowOf(details).getNextStartedActivity())).setup().get();
        // The edit form opens filled from request 16.
        assertEquals("加弹", ((TextView) edit.findViewById(R.id.id_et_purpose)).getText().toString());
        assertTrue(((CheckBox) edit.findViewById(R.id.id_check_box_goods_stock)).isChecked());
        type(edit.findViewById(R.id.id_et_purpose), "织造");
        type(edit.findViewById(R.id.id_et_contact_number), "13900000003");
        // Clicking perennial gives the stored type 常年采购 below.
        click(edit.findViewById(R.id.id_check_box_perennial));
        click(edit.findViewById(R.id.id_btn_release));
        click(dialog().findViewById(YES));
        assertTrue(edit.isFinishing());

        JSONObject item = server.store.find("supplies", "id", "16");
        assertEquals("织造", item.getString("purpose"));
        assertEquals("常年采购", item.getString("type"));
        assertEquals("the phone typed in the form", "13900000003", item.getString("userPhone"));
        assertEquals("32", item.getString("dealStatus"));
        // No new picture is chosen, so the existing goods2.png reference is kept.
        assertTrue("the kept picture stays", item.getString("pic").endsWith("goods2.png"));
    }

    @Test
    public void aFailedUploadStopsTheRequest() throws Exception {
        signIn("13800000003", "123456");
        DemandReleaseActivity release = Robolectric.buildActivity(DemandReleaseActivity.class).setup().get();
        type(release.findViewById(R.id.id_et_title), "求购涤纶FDY 50D/24F");
        click(release.findViewById(R.id.id_tv_classification));
        pick("涤纶长丝");
        type(release.findViewById(R.id.id_et_purpose), "经编");
        type(release.findViewById(R.id.id_et_color_lustre), "全消光");
        type(release.findViewById(R.id.id_et_specifications), "50D/24F");
        uploadsFail(release);
        assertNull(server.store.find("supplies", "title", "求购涤纶FDY 50D/24F"));
    }

    @Test
    public void aFailedUploadStopsTheEdit() throws Exception {
        signIn("13800000003", "123456");
        // Request 18 is used here because uploadsFail needs a form with no picture yet.
        DemandDetailsActivity details = Robolectric.buildActivity(DemandDetailsActivity.class,
                new Intent().putExtra("supplyId", "18")).setup().get();
        TestApp.settle();
        click(details.findViewById(R.id.id_ll_supply_demand_edit));
        DemandModificationActivity edit = Robolectric.buildActivity(DemandModificationActivity.class,
                SupplyReleaseTest.parceled(shadowOf(details).getNextStartedActivity())).setup().get();
        // Snapshot of the whole record; it must match exactly after both failed uploads.
        String before = server.store.find("supplies", "id", "18").toJSONString();
        type(edit.findViewById(R.id.id_et_purpose), "织造");
        uploadsFail(edit);
        assertEquals(before, server.store.find("supplies", "id", "18").toJSONString());
    }

    /**
     * Location of the picture the album choice returns; uploadsFail deletes it for the second
     * failing release.
     */
    private static File picture() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "yarn1.png");
    }

    /**
     * Adds a picture and the video to a release or edit form with no picture yet, then releases
     * twice: first with the video gone from the device, then with the picture gone. Each time the
     * wait dialog closes, 上传失败 shows and the form stays open.
     */
    static void uploadsFail(Activity form) throws Exception {
        click(TestApp.row(form.findViewById(R.id.recyclerView), 0));
        TestApp.choose(form, AlbumActivity.class, "yarn1.png");
        click(form.findViewById(R.id.id_iv_video_url));
        TestApp.choose(form, PickerActivity.class, "yarn.mp4");
        // Renaming the video away makes the first release fail while the picture is still
        // readable; the rename must succeed or the form would upload normally.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "yarn.mp4");
        File away = new File(video.getPath() + ".away");
        assertTrue(video.renameTo(away));
        releaseFails(form);
        // Restores the video and deletes the picture, so the second release fails on the picture
        // instead; the && skips the delete if the restore failed.
        assertTrue(away.renameTo(video) && picture().delete());
        releaseFails(form);
        assertFalse(form.isFinishing());
    }

    private static void releaseFails(Activity form) throws Exception {
        // Clearing toasts keeps a toast from an earlier attempt from passing the check below.
        ShadowToast.reset();
        click(form.findViewById(R.id.id_btn_release));
        // okhttp pools the connection of a body it could not read; the next request on it waits.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // Reads the newest dialog, which is the wait dialog opened by this release.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
