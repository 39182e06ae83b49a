/*
 * Robolectric tests drive the supply release and edit screens as a user would: they sign in
 * through the login screen, tap views, pick entries in dialogs and files in the pickers, and then
 * read the server's store to check what was saved. Before each test, setUp resets the shared
 * server to its seeded data and the app's static state, grants the storage permissions and copies
 * two pictures and a video onto the device. The click, pick and choose helpers each run the main
 * looper until the app's HTTP calls are answered, so an assertion made after them sees the result
 * already handled. The upload-failure tests delete or move those device files after they are
 * picked and before release is tapped.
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
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.other.PlusImageActivity;
import com.tellalin.zxwhx.ui.activity.supply.MySupplyListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyModificationActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyReleaseActivity;
import com.wu.media.PickerActivity;
import com.zhongjh.albumcamerarecorder.AlbumActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupplyReleaseTest {

    /**
     * The server that TestApp.server() returns; tests read its store to see what a release or an
     * edit wrote.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Copies yarn1.png, yarn2.png and yarn.mp4 into the public Pictures and Movies folders,
        // where the pickers list them by name and where the upload-failure tests later delete or
        // rename them.
        TestApp.mediaOnDevice();
    }

    /**
     * The intent as the started screen gets it: its extras are copies, as across a process.
     */
    static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing the intent into a Parcel and reading it back gives the copy extras built from
        // the bytes, so the screen that receives it works on its own objects rather than the
        // sender's.
        intent.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so reading has to start again from zero.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy is already built from the parcel's data, so the parcel can go back to the pool
        // before the copy is returned.
        parcel.recycle();
        return copy;
    }

    /**
     * Fills every field a release needs except pictures, video and area, which stays as the screen
     * sets it; classification and valid time open list dialogs, and pick taps the entry that shows
     * the given text.
     */
    private void fillForm(Activity form) throws Exception {
        type(form.findViewById(R.id.id_et_title), "涤纶POY 100D/36F");
        click(form.findViewById(R.id.id_tv_classification));
        pick("涤纶长丝");
        type(form.findViewById(R.id.id_et_count), "50");
        type(form.findViewById(R.id.id_et_specifications), "100D/36F");
        type(form.findViewById(R.id.id_et_colour), "本白");
        type(form.findViewById(R.id.id_et_price), "8600");
        click(form.findViewById(R.id.id_tv_valid_time));
        pick("7天");
    }

    private static boolean served(String url) throws IOException {
        // A missing Content-Length gives -1 and counts as not served, as does an empty body.
        return new URL(url).openConnection().getContentLength() > 0;
    }

    @Test
    public void anAdministratorReleasesWithPicturesVideoAndMaterialSheet() throws Exception {
        signIn("13800000001", "123456");
        // The list screen is opened before the release so that the end of the test can check that
        // it reloaded with the new item.
        SupplyListActivity list = Robolectric.buildActivity(SupplyListActivity.class).setup().get();
        SupplyReleaseActivity release = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        assertEquals("浙江省", ((TextView) release.findViewById(R.id.id_tv_province)).getText().toString());
        RecyclerView grid = release.findViewById(R.id.recyclerView);
        // While the grid is empty, row 0 is the add tile, and tapping it opens the album picker.
        click(TestApp.row(grid, 0));
        TestApp.choose(release, AlbumActivity.class, "yarn1.png", "yarn2.png", "yarn.mp4");
        assertEquals("two pictures and the add tile; no video among the pictures", 3, grid.getAdapter().getItemCount());

        // Row 1 is now the second picture; tapping it opens the picture viewer for a result.
        click(TestApp.row(grid, 1));
        ShadowActivity.IntentForResult viewer = shadowOf(release).getNextStartedActivityForResult();
        // The viewer is built from the parceled intent, so it deletes from its own copy of the
        // list, as a separately started screen would.
        PlusImageActivity plus = Robolectric.buildActivity(PlusImageActivity.class, parceled(viewer.intent)).setup().get();
        // The title's right-hand button deletes the shown picture; going back sets the result that
        // receiveResult then hands to the release screen.
        click(plus.findViewById(R.id.title_right_textview));
        plus.onBackPressed();
        shadowOf(release).receiveResult(viewer.intent, shadowOf(plus).getResultCode(), shadowOf(plus).getResultIntent());
        assertEquals("one picture left and the add tile", 2, grid.getAdapter().getItemCount());
        // With one picture left, row 1 is the add tile, so yarn2.png is added back and the grid
        // again holds two pictures.
        click(TestApp.row(grid, 1));
        TestApp.choose(release, AlbumActivity.class, "yarn2.png");
        // The video button opens PickerActivity and the material-sheet button opens the album;
        // each is answered by choose.
        click(release.findViewById(R.id.id_iv_video_url));
        TestApp.choose(release, PickerActivity.class, "yarn.mp4");
        click(release.findViewById(R.id.id_iv_material_pic));
        TestApp.choose(release, AlbumActivity.class, "yarn1.png");
        fillForm(release);
        click(release.findViewById(R.id.id_btn_release));

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
        // find returns the stored row whose title matches; the fields checked below are the ones
        // the release sent, with the area joined as province/city/district.
        JSONObject item = server.store.find("supplies", "title", "涤纶POY 100D/36F");
        assertEquals("0", item.getString("dealStatus"));
        assertEquals("浙江省/杭州市/萧山区", item.getString("district"));
        assertEquals("7天", item.getString("validTime"));
        assertEquals("1", item.getString("category"));
        // The pictures arrive as one comma-separated string of uploaded URLs, one for each picture
        // left in the grid.
        String[] pics = item.getString("pic").split(",");
        assertEquals(2, pics.length);
        assertTrue(pics[0].contains("/FileHandle/uploads/supply/supply/chart/") && served(pics[0]));
        assertTrue(item.getString("videoUrl").endsWith(".mp4") && served(item.getString("videoUrl")));
        assertTrue(served(item.getString("materialPic")));
        // The open list reloads after the release, and settle lets its request be answered before
        // its rows are read.
        TestApp.settle();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view_demand_supply);
        assertEquals("the open list reloads with the new item", "涤纶POY 100D/36F",
                ((TextView) TestApp.row(rows, 1).findViewById(R.id.id_tv_title)).getText().toString());
    }

    @Test
    public void withoutStoragePermissionThePickerAsksFirst() throws Exception {
        // Only READ_MEDIA_IMAGES is taken back from the set that setUp granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_MEDIA_IMAGES");
        signIn("13800000001", "123456");
        SupplyReleaseActivity release = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        // With that permission missing, the video button first shows a dialog titled 权限申请 instead
        // of opening a picker.
        click(release.findViewById(R.id.id_iv_video_url));
        assertEquals("权限申请", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_title)).getText().toString());
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        // Confirming the dialog requests exactly the one missing permission.
        assertEquals(List.of("android.permission.READ_MEDIA_IMAGES"), List.of(shadowOf(release).getLastRequestedPermission().requestedPermissions));
        assertEquals("the permission prompt, no picker before the answer", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(release).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aUsersReleaseWaitsForReviewInMyList() throws Exception {
        // This account's release ends with a success dialog instead of a toast, and the item is
        // stored with dealStatus 32 instead of 0.
        signIn("13800000003", "123456");
        SupplyReleaseActivity release = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        fillForm(release);
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("发布成功", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_title)).getText().toString());
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertTrue(release.isFinishing());
        assertEquals("32", server.store.find("supplies", "title", "涤纶POY 100D/36F").getString("dealStatus"));

        MySupplyListActivity mine = open(MySupplyListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.id_recycler_view);
        assertEquals("a first page of the approved ones", 10, rows.getAdapter().getItemCount());
        TabLayout tabs = mine.findViewById(R.id.id_tab_layout);
        // Selecting the second tab starts a request for the waiting items, so settle runs before
        // they are counted.
        tabs.getTabAt(1).select();
        TestApp.settle();
        assertEquals("the seeded one and this one wait for review", 2, rows.getAdapter().getItemCount());
    }

    @Test
    public void aFormWithoutTitleOrAreaIsNotSent() throws Exception {
        signIn("13800000003", "123456");
        SupplyReleaseActivity release = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        // An empty form is refused at its first check, the title, and nothing is sent.
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请输入品名！", ShadowToast.getTextOfLatestToast());

        fillForm(release);
        // After another province is picked, the form is refused for its area even though the title
        // is now filled.
        click(release.findViewById(R.id.id_tv_province));
        pick("福建省");
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请选择所在地区！", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
        // Fifteen rows of supplyType 2 is the count expected when neither tap stored anything.
        assertEquals(15, server.store.table("supplies").stream().filter(row -> "2".equals(((JSONObject) row).getString("supplyType"))).count());
    }

    private static File onDevice(String folder, String name) {
        // This is where setUp copied the file, in the public folder of the given type.
        return new File(Environment.getExternalStoragePublicDirectory(folder), name);
    }

    /**
     * Release is tapped; the upload fails: the wait dialog closes, the failure is shown, nothing is sent.
     * The upload's connection, left with half a request on it, is dropped.
     */
    private static void failsToUpload(Activity form) throws Exception {
        click(form.findViewById(R.id.id_btn_release));
        // Dropping the pooled connections right after the tap means the next upload in the same
        // test opens a fresh connection instead of reusing one left mid-request.
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aFailedUploadStopsTheReleaseAndSaysSo() throws Exception {
        signIn("13800000001", "123456");
        SupplyReleaseActivity release = Robolectric.buildActivity(SupplyReleaseActivity.class).setup().get();
        click(TestApp.row(release.findViewById(R.id.recyclerView), 0));
        TestApp.choose(release, AlbumActivity.class, "yarn1.png");
        click(release.findViewById(R.id.id_iv_video_url));
        TestApp.choose(release, PickerActivity.class, "yarn.mp4");
        fillForm(release);
        // Deleting the picked video makes its upload fail while the picture is still on the
        // device, so this first failure comes from the video.
        assertTrue(onDevice(Environment.DIRECTORY_MOVIES, "yarn.mp4").delete());
        failsToUpload(release);

        // On a form that has a video, the video button offers 删除视频; after it is removed, the
        // picture is the only upload, and it fails once its file is deleted.
        click(release.findViewById(R.id.id_iv_video_url));
        pick("删除视频");
        assertTrue(onDevice(Environment.DIRECTORY_PICTURES, "yarn1.png").delete());
        failsToUpload(release);
        // Neither attempt stored the item.
        assertNull(server.store.find("supplies", "title", "涤纶POY 100D/36F"));
    }

    @Test
    public void aFailedUploadStopsTheEdit() throws Exception {
        signIn("13800000003", "123456");
        // The seeded row with id 4 is turned into the bean that the edit screen reads from its
        // supplyDetailsBean extra.
        SupplyDemandDetailsBean.DataBean entity = JSON.parseObject(server.store.find("supplies", "id", "4").toJSONString(), SupplyDemandDetailsBean.DataBean.class);
        SupplyModificationActivity edit = Robolectric.buildActivity(SupplyModificationActivity.class,
                new Intent().putExtra("supplyDetailsBean", entity)).setup().get();
        RecyclerView grid = edit.findViewById(R.id.recyclerView);
        // The last row of the grid, after the row's existing pictures, is the one tapped to add a
        // picture.
        click(TestApp.row(grid, grid.getAdapter().getItemCount() - 1));
        TestApp.choose(edit, AlbumActivity.class, "yarn1.png");
        click(edit.findViewById(R.id.id_iv_video_url));
        TestApp.choose(edit, PickerActivity.class, "yarn.mp4");
        type(edit.findViewById(R.id.id_et_title), "涤纶短纤 新货");
        File video = onDevice(Environment.DIRECTORY_MOVIES, "yarn.mp4");
        File moved = new File(video.getParent(), "gone.mp4");
        // Renaming the video rather than deleting it lets it be put back for the second attempt.
        assertTrue(video.renameTo(moved));
        failsToUpload(edit);

        // With the video restored, only the picture's missing file can make the second upload
        // fail.
        assertTrue(moved.renameTo(video));
        assertTrue(onDevice(Environment.DIRECTORY_PICTURES, "yarn1.png").delete());
        failsToUpload(edit);
        // After both failures the stored title is still the one the row had before the edit.
        assertEquals(entity.getTitle(), server.store.find("supplies", "id", "4").getString("title"));
    }

    @Test
    public void theOwnerEditsTheTitleAndTheArea() throws Exception {
        signIn("13800000003", "123456");
        SupplyDemandDetailsBean.DataBean entity = JSON.parseObject(server.store.find("supplies", "id", "4").toJSONString(), SupplyDemandDetailsBean.DataBean.class);
        SupplyModificationActivity edit = Robolectric.buildActivity(SupplyModificationActivity.class,
                new Intent().putExtra("supplyDetailsBean", entity)).setup().get();
        type(edit.findViewById(R.id.id_et_title), "涤纶短纤 1.4D×38mm 棉型 本白 新货");
        // Only the city and district are picked, and the stored area still begins with the row's
        // province.
        click(edit.findViewById(R.id.id_tv_city));
        pick("苏州市");
        click(edit.findViewById(R.id.id_tv_district));
        pick("吴江区");
        click(edit.findViewById(R.id.id_btn_release));
        // The edit asks for confirmation in a dialog before it is sent.
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));

        JSONObject item = server.store.find("supplies", "id", "4");
        assertEquals("涤纶短纤 1.4D×38mm 棉型 本白 新货", item.getString("title"));
        assertEquals("江苏省/苏州市/吴江区", item.getString("district"));
        // The edited item is stored with dealStatus 32, the same status this account's new release
        // gets.
        assertEquals("32", item.getString("dealStatus"));
    }
}
