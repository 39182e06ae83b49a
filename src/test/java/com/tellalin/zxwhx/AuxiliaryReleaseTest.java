package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.open;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryDetailsBean;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryModificationActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryReleaseActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.MyAuxiliaryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuxiliaryReleaseTest {

    /**
     * Id of the confirm button in the framework's general dialog, tapped after a successful
     * release or edit.
     */
    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void aUsersDemandWaitsForReviewInMyList() throws Exception {
        signIn("13800000003", "123456");
        AuxiliaryReleaseActivity release = Robolectric.buildActivity(AuxiliaryReleaseActivity.class).setup().get();
        // The contacts field already holds the signed-in account's name before anything is typed.
        assertEquals("陈老板", ((TextView) release.findViewById(R.id.id_et_contacts)).getText().toString());
        type(release.findViewById(R.id.id_et_title), "求购色母粒 黑色");
        // Releasing with a title but no category toasts 请选择分类！ and keeps the form open.
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("请选择分类！", ShadowToast.getTextOfLatestToast());

        // Picking 色母粒 and the demand radio stores category 34 and supplyType 15. The district,
        // 江苏省/苏州市/吴江区, is stored without being picked.
        click(release.findViewById(R.id.id_tv_classification));
        pick("色母粒");
        release.findViewById(R.id.id_rb_demand).performClick();
        type(release.findViewById(R.id.id_et_specifications), "25kg/袋");
        click(release.findViewById(R.id.id_btn_release));
        assertEquals("发布成功", ((TextView) dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_title)).getText().toString());
        click(dialog().findViewById(YES));
        assertTrue(release.isFinishing());
        JSONObject item = server.store.find("materials", "title", "求购色母粒 黑色");
        assertEquals("15", item.getString("supplyType"));
        assertEquals("34", item.getString("category"));
        assertEquals("25kg/袋", item.getString("specs"));
        assertEquals("江苏省/苏州市/吴江区", item.getString("district"));
        // A new item is stored with dealStatus 32 and waits for review, so it shows under the
        // second tab of my list, not the first.
        assertEquals("32", item.getString("dealStatus"));

        MyAuxiliaryListActivity mine = open(MyAuxiliaryListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.id_recycler_view);
        // The first tab lists the 8 approved items, one disabled among them. The second tab lists
        // the seeded pending item and the new one, with the new one on top.
        assertEquals("the approved ones, the disabled one among them", 8, rows.getAdapter().getItemCount());
        ((TabLayout) mine.findViewById(R.id.id_tab_layout)).getTabAt(1).select();
        TestApp.settle();
        assertEquals("the seeded one and this one wait for review", 2, rows.getAdapter().getItemCount());
        assertEquals("求购色母粒 黑色", ((TextView) TestApp.row(rows, 0).findViewById(R.id.id_tv_title)).getText().toString());
    }

    @Test
    public void theOwnerEditsTitleSpecsCategoryAndArea() throws Exception {
        signIn("13800000003", "123456");
        // The stored row of id 3 is wrapped in a code 000 envelope and parsed into the bean, so
        // the form starts from the stored values.
        AuxiliaryDetailsBean bean = JSON.parseObject("{\"code\":\"000\",\"data\":" + server.store.find("materials", "id", "3").toJSONString() + "}", AuxiliaryDetailsBean.class);
        AuxiliaryModificationActivity edit = Robolectric.buildActivity(AuxiliaryModificationActivity.class,
                new Intent().putExtra("auxiliaryDetailsBean", bean)).setup().get();
        assertEquals("色母粒", ((TextView) edit.findViewById(R.id.id_tv_classification)).getText().toString());
        type(edit.findViewById(R.id.id_et_title), "黑色母粒 涤纶纺丝专用 新货");
        type(edit.findViewById(R.id.id_et_specifications), "20kg/袋");
        // Category 包装材料 stores as 33. Changing the city and then the district gives 江苏省/无锡市/江阴市,
        // with the province kept.
        click(edit.findViewById(R.id.id_tv_classification));
        pick("包装材料");
        click(edit.findViewById(R.id.id_tv_city));
        pick("无锡市");
        click(edit.findViewById(R.id.id_tv_district));
        pick("江阴市");
        click(edit.findViewById(R.id.id_btn_release));
        click(dialog().findViewById(YES));
        assertTrue(edit.isFinishing());

        JSONObject item = server.store.find("materials", "id", "3");
        assertEquals("黑色母粒 涤纶纺丝专用 新货", item.getString("title"));
        assertEquals("20kg/袋", item.getString("specs"));
        assertEquals("33", item.getString("category"));
        assertEquals("江苏省/无锡市/江阴市", item.getString("district"));
        // The edited item is stored with dealStatus 32, as a newly released one is.
        assertEquals("32", item.getString("dealStatus"));
    }

    @Test
    public void aFailedUploadStopsTheRelease() throws Exception {
        TestApp.mediaOnDevice();
        signIn("13800000003", "123456");
        AuxiliaryReleaseActivity release = Robolectric.buildActivity(AuxiliaryReleaseActivity.class).setup().get();
        type(release.findViewById(R.id.id_et_title), "求购色母粒 黑色");
        click(release.findViewById(R.id.id_tv_classification));
        pick("色母粒");
        // The upload is made to fail during release, after which no item with this title may
        // exist.
        DemandReleaseTest.uploadsFail(release);
        assertNull(server.store.find("materials", "title", "求购色母粒 黑色"));
    }

    @Test
    public void aFailedUploadStopsTheEdit() throws Exception {
        TestApp.mediaOnDevice();
        signIn("13800000003", "123456");
        // The stored row is kept as JSON text, so the whole row can be compared after the failed
        // edit.
        String before = server.store.find("materials", "id", "7").toJSONString();
        AuxiliaryDetailsBean bean = JSON.parseObject("{\"code\":\"000\",\"data\":" + before + "}", AuxiliaryDetailsBean.class);
        AuxiliaryModificationActivity edit = Robolectric.buildActivity(AuxiliaryModificationActivity.class,
                new Intent().putExtra("auxiliaryDetailsBean", bean)).setup().get();
        type(edit.findViewById(R.id.id_et_title), "纸管 新货");
        DemandReleaseTest.uploadsFail(edit);
        assertEquals(before, server.store.find("materials", "id", "7").toJSONString());
    }
}
