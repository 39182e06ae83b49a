/*
 * Robolectric tests drive the equipment release and edit screens against the in-process server
 * from TestApp. They sign in, fill the form through clicks, typing and picks, then check toasts,
 * dialogs and the rows the server stored. Two tests make an upload fail by deleting a chosen media
 * file from the device before submitting. They also make the server refuse the add or update call,
 * so the params the app sent can be inspected. The helpers open the edit form from a details
 * screen, add or delete pictures through the album and preview screens, and check the state a
 * failed upload leaves.
 */
package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentAdministrationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentModificationActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentReleaseActivity;
import com.tellalin.zxwhx.ui.activity.other.PlusImageActivity;
import com.wu.media.PickerActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhongjh.albumcamerarecorder.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class EquipmentReleaseTest {

    /**
     * Button id of the framework library's general dialog; the tests click it to accept the
     * confirmation that release and edit show before sending.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so tests can read server.store after the app has written to it.
        server = TestApp.server();
    }

    /**
     * Opens the edit form the way a user reaches it: the details screen gets the equipmentSupplyId
     * extra, its edit row is tapped, and the modification screen is built from the intent the
     * details screen started, so it carries whatever extras that screen puts in.
     */
    private EquipmentModificationActivity edit(Class<? extends Activity> detailsScreen, String id) throws Exception {
        Activity details = Robolectric.buildActivity(detailsScreen,
                new Intent().putExtra("equipmentSupplyId", id)).setup().get();
        // Lets the details screen's pending work run before the tap, so the edit row acts on a
        // loaded item.
        TestApp.settle();
        click(details.findViewById(R.id.id_ll_supply_demand_edit));
        Intent open = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(EquipmentModificationActivity.class, open).setup().get();
    }

    /**
     * The forms the server gets on a path, which it refuses with a message.
     */
    private static List<Map<String, String>> refused(String path) throws Exception {
        // A list that can be added to from the handler while the test thread reads it; entry 0 is
        // the first refused submission, entry 1 the second.
        List<Map<String, String>> sent = new CopyOnWriteArrayList<>();
        TestApp.answer(path, request -> {
            // Copies the params so each entry keeps the form exactly as it was sent.
            sent.add(new HashMap<>(request.params));
            // Every call to the path fails with code 001 and this message, so nothing is stored
            // and the app toasts the message, which the tests assert.
            throw new ApiServer.ApiException("001", "标题含有违禁词");
        });
        // The list is returned live: it grows as later submissions arrive, and stays unchanged
        // when an upload fails before the call is made.
        return sent;
    }

    private static File onDevice(String folder, String name) {
        // For example DIRECTORY_MOVIES with yarn.mp4; deleting this file after choosing it makes
        // its upload fail.
        return new File(Environment.getExternalStoragePublicDirectory(folder), name);
    }

    /**
     * addTile is the grid row of the add tile: 0 on an empty form, 2 in the edit test where it
     * follows the item's two stored pictures.
     */
    private static void addPicture(Activity form, int addTile, String name) throws Exception {
        click(TestApp.row(form.findViewById(R.id.recyclerView), addTile));
        // TestApp.choose answers the album screen's request with the named file, as if the user
        // had picked it.
        TestApp.choose(form, AlbumActivity.class, name);
    }

    /**
     * Deletes the form's pictures in the preview, as the user does; the system then ends the
     * finished preview.
     */
    private static void deletePictures(Activity form, int count) throws Exception {
        // Tapping the first picture opens the preview for a result.
        click(TestApp.row(form.findViewById(R.id.recyclerView), 0));
        ShadowActivity.IntentForResult viewer = shadowOf(form).getNextStartedActivityForResult();
        ActivityController<PlusImageActivity> plus = Robolectric.buildActivity(PlusImageActivity.class,
                SupplyReleaseTest.parceled(viewer.intent)).setup();
        for (int i = 0; i < count; i++) {
            // Each tap on the title's right text removes the picture being shown, so count taps
            // remove count pictures.
            plus.get().findViewById(R.id.title_right_textview).performClick();
        }
        // Passes the preview's result code and data back to the form, which is how the form learns
        // which pictures were deleted.
        shadowOf(form).receiveResult(viewer.intent, shadowOf(plus.get()).getResultCode(), shadowOf(plus.get()).getResultIntent());
        // Takes the preview through pause, stop and destroy, as happens once a finished activity
        // is closed.
        plus.pause().stop().destroy();
    }

    /**
     * An upload of a file gone from the device fails as its request is written, which leaves that
     * connection unfit for another request: it is let go.
     */
    private static void assertFailedUpload() {
        // Runs first, so the test's next request opens a new connection instead of reusing the one
        // the failed write left behind.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the wait dialog shown while uploading; it must be dismissed after
        // the failure.
        assertFalse("the wait dialog is closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedReleaseSaysSoAndSendsOnlyWhatTheFormShows() throws Exception {
        // Places the media files that the later choose calls pick onto device storage.
        TestApp.mediaOnDevice();
        signIn("13800000003", "123456");
        EquipmentReleaseActivity release = Robolectric.buildActivity(EquipmentReleaseActivity.class).setup().get();
        type(release.findViewById(R.id.id_et_title), "二手加弹机 两台");
        click(release.findViewById(R.id.id_tv_classification));
        pick("加弹机");
        addPicture(release, 0, "yarn1.png");
        click(release.findViewById(R.id.id_iv_video_url));
        TestApp.choose(release, PickerActivity.class, "yarn.mp4");
        // The video is deleted after being chosen, so the release fails while uploading it and
        // never reaches the add call.
        assertTrue(onDevice(Environment.DIRECTORY_MOVIES, "yarn.mp4").delete());
        click(release.findViewById(R.id.id_btn_release));
        assertFailedUpload();
        // Id 6 is the row a stored release gets, as the review test shows, so its absence proves
        // nothing was saved.
        assertNull(server.store.find("equipment", "id", "6"));

        // Removing the video leaves only the picture to upload on the next release.
        click(release.findViewById(R.id.id_iv_video_url));
        pick("删除视频");
        // The refusal starts only now, so the failed upload above left no entry; this release
        // becomes sent[0].
        List<Map<String, String>> sent = refused("/equipmentSupply/add");
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("标题含有违禁词", ShadowToast.getTextOfLatestToast());
        deletePictures(release, 1);
        click(release.findViewById(R.id.id_btn_release));
        // sent[1] is the release made after the only picture was deleted in the preview, so its
        // pic param is empty.
        assertEquals("the deleted picture is not sent", "", sent.get(1).get("pic"));

        addPicture(release, 0, "yarn2.png");
        // The newly added picture is deleted from the device, so this third release fails on its
        // upload.
        assertTrue(onDevice(Environment.DIRECTORY_PICTURES, "yarn2.png").delete());
        click(release.findViewById(R.id.id_btn_release));
        assertFailedUpload();
        // Only the two releases that got past uploading reached the server; the failed one added
        // nothing.
        assertEquals(2, sent.size());
    }

    @Test
    public void aFailedEditSaysSoAndSendsOnlyWhatTheFormShows() throws Exception {
        TestApp.mediaOnDevice();
        signIn("13800000003", "123456");
        // The refusal is set up before the form opens, so every update from this form is recorded.
        List<Map<String, String>> sent = refused("/equipmentSupply/update");
        EquipmentModificationActivity form = edit(EquipmentDetailsActivity.class, "1");
        click(form.findViewById(R.id.id_iv_video_url));
        // The item already has a video, so tapping the video tile offers a menu; 上传视频 replaces it.
        pick("上传视频");
        TestApp.choose(form, PickerActivity.class, "yarn.mp4");
        addPicture(form, 2, "yarn1.png");
        click(form.findViewById(R.id.id_btn_release));
        assertEquals("标题含有违禁词", ShadowToast.getTextOfLatestToast());
        // The new video was uploaded first, and its server path was sent in place of the old one.
        assertTrue(sent.get(0).get("videoUrl").contains("/uploads/"));
        assertEquals("the old video's cover does not go with the new one", "", sent.get(0).get("videoPic"));

        click(form.findViewById(R.id.id_iv_video_url));
        pick("删除视频");
        // Three pictures: the item's two stored ones plus yarn1, all deleted in the preview.
        deletePictures(form, 3);
        click(form.findViewById(R.id.id_btn_release));
        assertEquals("the deleted video is not sent", "", sent.get(1).get("videoUrl"));
        assertEquals("the deleted pictures are not sent", "", sent.get(1).get("pic"));

        addPicture(form, 0, "yarn2.png");
        // yarn2 is deleted after being chosen, so this update fails on its upload.
        assertTrue(onDevice(Environment.DIRECTORY_PICTURES, "yarn2.png").delete());
        click(form.findViewById(R.id.id_btn_release));
        assertFailedUpload();
        // Removing the failed picture lets the next attempt reach the video upload instead.
        deletePictures(form, 1);
        click(form.findViewById(R.id.id_iv_video_url));
        TestApp.choose(form, PickerActivity.class);
        assertTrue(onDevice(Environment.DIRECTORY_MOVIES, "yarn.mp4").delete());
        // The previous failure toasted the same text, so toasts are cleared to make sure the next
        // check sees a toast from this release.
        ShadowToast.reset();
        click(form.findViewById(R.id.id_btn_release));
        assertFailedUpload();
        // Both failed uploads stopped before the update call; only the first two submissions were
        // recorded.
        assertEquals(2, sent.size());
    }

    @Test
    public void aSellerReleasesADemandThatWaitsForReview() throws Exception {
        signIn("13800000003", "123456");
        EquipmentReleaseActivity release = Robolectric.buildActivity(EquipmentReleaseActivity.class).setup().get();
        // The contact field is filled in from the signed-in account.
        assertEquals("陈老板", ((TextView) release.findViewById(R.id.id_et_contacts)).getText().toString());
        click(release.findViewById(R.id.id_btn_release));
        // Validation runs in order: an empty title is reported first, then a missing
        // classification.
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        type(release.findViewById(R.id.id_et_title), "求购二手加弹机 两台");
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请选择分类！", ShadowToast.getTextOfLatestToast());

        click(release.findViewById(R.id.id_tv_classification));
        pick("加弹机");
        click(release.findViewById(R.id.id_tv_years));
        pick("2年");
        click(release.findViewById(R.id.id_tv_old_and_new));
        pick("二手");
        ((RadioButton) release.findViewById(R.id.id_rb_demand)).setChecked(true);
        type(release.findViewById(R.id.id_et_manufacturer), "经纬纺机");
        click(release.findViewById(R.id.id_btn_release));
        // Accepting the confirmation sends the release, after which the screen finishes.
        click(dialog().findViewById(YES));
        assertTrue(release.isFinishing());

        JSONObject item = server.store.find("equipment", "id", "6");
        // The demand radio is stored as type 10; picking 加弹机 is stored as category 21.
        assertEquals("10", item.getString("equipmentSupplyType"));
        assertEquals("21", item.getString("category"));
        assertEquals("2年", item.getString("years"));
        assertEquals("二手", item.getString("oldAndNewDegree"));
        assertEquals("江苏省/苏州市/吴江区", item.getString("district"));
        // A seller's new release is stored with dealStatus 32, the state the test name calls
        // waiting for review.
        assertEquals("32", item.getString("dealStatus"));
    }

    @Test
    public void editingKeepsThePicturesOnceAndWaitsForReview() throws Exception {
        signIn("13800000003", "123456");
        // The stored pictures are read before editing, so the check after saving shows they come
        // back once and unchanged.
        String pictures = server.store.find("equipment", "id", "1").getString("pic");
        EquipmentModificationActivity form = edit(EquipmentDetailsActivity.class, "1");
        assertEquals("经纬纺机", ((TextView) form.findViewById(R.id.id_et_manufacturer)).getText().toString());
        type(form.findViewById(R.id.id_et_price), "150000");
        click(form.findViewById(R.id.id_tv_province));
        pick("浙江省");
        click(form.findViewById(R.id.id_tv_city));
        pick("绍兴市");
        click(form.findViewById(R.id.id_tv_district));
        pick("柯桥区");
        click(form.findViewById(R.id.id_btn_release));
        click(dialog().findViewById(YES));
        assertTrue(form.isFinishing());

        JSONObject item = server.store.find("equipment", "id", "1");
        assertEquals("150000", item.getString("totalPrice"));
        assertEquals("浙江省/绍兴市/柯桥区", item.getString("district"));
        assertEquals(pictures, item.getString("pic"));
        // The item's type stays 9, and the edit puts it back into dealStatus 32.
        assertEquals("9", item.getString("equipmentSupplyType"));
        assertEquals("32", item.getString("dealStatus"));
    }

    @Test
    public void anAdministratorEditsTheirDemandFromTheAdministrationScreen() throws Exception {
        // The administrator account edits item 3, which is a demand, from the administration
        // details screen.
        signIn("13800000001", "123456");
        EquipmentModificationActivity form = edit(EquipmentAdministrationDetailsActivity.class, "3");
        assertTrue(((RadioButton) form.findViewById(R.id.id_rb_demand)).isChecked());
        assertFalse(((RadioButton) form.findViewById(R.id.id_rb_supply)).isChecked());
        type(form.findViewById(R.id.id_et_title), "求购二手喷水织机 30台");
        click(form.findViewById(R.id.id_btn_release));
        // No confirmation dialog is shown on this path; the update is sent at once and toasts
        // success.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JSONObject item = server.store.find("equipment", "id", "3");
        assertEquals("求购二手喷水织机 30台", item.getString("title"));
        assertEquals("10", item.getString("equipmentSupplyType"));
        // Unlike a seller's edit, this one leaves dealStatus at 0.
        assertEquals("0", item.getString("dealStatus"));
    }
}
