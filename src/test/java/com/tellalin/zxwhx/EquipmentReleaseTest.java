package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.click;
import static com.tellalin.zxwhx.TestApp.dialog;
import static com.tellalin.zxwhx.TestApp.pick;
import static com.tellalin.zxwhx.TestApp.signIn;
import static com.tellalin.zxwhx.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentAdministrationDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentDetailsActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentModificationActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentReleaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EquipmentReleaseTest {

    private static final int YES = com.elvaza.framelibrary.R.id.general_dialog_yes;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    private EquipmentModificationActivity edit(Class<? extends Activity> detailsScreen, String id) throws Exception {
        Activity details = Robolectric.buildActivity(detailsScreen,
                new Intent().putExtra("equipmentSupplyId", id)).setup().get();
        TestApp.settle();
        click(details.findViewById(R.id.id_ll_supply_demand_edit));
        Intent open = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(EquipmentModificationActivity.class, open).setup().get();
    }

    @Test
    public void aSellerReleasesADemandThatWaitsForReview() throws Exception {
        signIn("13800000003", "123456");
        EquipmentReleaseActivity release = Robolectric.buildActivity(EquipmentReleaseActivity.class).setup().get();
        assertEquals("陈老板", ((TextView) release.findViewById(R.id.id_et_contacts)).getText().toString());
        click(release.findViewById(R.id.id_btn_release));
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
        click(dialog().findViewById(YES));
        assertTrue(release.isFinishing());

        JSONObject item = server.store.find("equipment", "id", "6");
        assertEquals("10", item.getString("equipmentSupplyType"));
        assertEquals("21", item.getString("category"));
        assertEquals("2年", item.getString("years"));
        assertEquals("二手", item.getString("oldAndNewDegree"));
        assertEquals("江苏省/苏州市/吴江区", item.getString("district"));
        assertEquals("32", item.getString("dealStatus"));
    }

    @Test
    public void editingKeepsThePicturesOnceAndWaitsForReview() throws Exception {
        signIn("13800000003", "123456");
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
        assertEquals("9", item.getString("equipmentSupplyType"));
        assertEquals("32", item.getString("dealStatus"));
    }

    @Test
    public void anAdministratorEditsTheirDemandFromTheAdministrationScreen() throws Exception {
        signIn("13800000001", "123456");
        EquipmentModificationActivity form = edit(EquipmentAdministrationDetailsActivity.class, "3");
        assertTrue(((RadioButton) form.findViewById(R.id.id_rb_demand)).isChecked());
        assertFalse(((RadioButton) form.findViewById(R.id.id_rb_supply)).isChecked());
        type(form.findViewById(R.id.id_et_title), "求购二手喷水织机 30台");
        click(form.findViewById(R.id.id_btn_release));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JSONObject item = server.store.find("equipment", "id", "3");
        assertEquals("求购二手喷水织机 30台", item.getString("title"));
        assertEquals("10", item.getString("equipmentSupplyType"));
        assertEquals("0", item.getString("dealStatus"));
    }
}
