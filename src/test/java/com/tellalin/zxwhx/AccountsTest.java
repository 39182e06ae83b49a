/*
 * Tests sign-in, password reset, password change, profile editing and the recommendation switch
 * under Robolectric against the test ApiServer from TestApp. Each test drives real activities with
 * the TestApp helpers (type, click, pick, dialog, settle) and then checks three places: what the
 * screen shows or whether it finished, the rows in the server's store, and what was saved in
 * JGApplication and SPUtils. Tests that need login events register this object with EventBus, and
 * onLogin collects each LoginInBus value in order.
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.zxwhx.bus.LoginInBus;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.server.Store;
import com.tellalin.zxwhx.ui.activity.setup.ChangePaswordActivity;
import com.tellalin.zxwhx.ui.activity.setup.SetUpActivity;
import com.tellalin.zxwhx.ui.activity.user.DefaultAvatarActivity;
import com.tellalin.zxwhx.ui.activity.user.ForgetPasswordActivity;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.tellalin.zxwhx.ui.activity.user.PersonalInfoActivity;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Taken fresh from TestApp before each test; its store holds the users, SMS codes and avatars
     * the assertions read.
     */
    private ApiServer server;
    /**
     * The getLogin value of each LoginInBus received after registration, in arrival order.
     */
    private final List<Integer> loginEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Subscribe
    public void onLogin(LoginInBus bus) {
        // Only receives events while this object is registered with EventBus.
        loginEvents.add(bus.getLogin());
    }

    private JSONObject user(String phone) {
        // Looks up the stored user row whose phone matches.
        return server.store.find("users", "phone", phone);
    }

    @Test
    public void signInCachesTheUserAndSavesWhatOtherScreensRead() throws Exception {
        // Registered before signing in, so the sign-in event is the one recorded.
        EventBus.getDefault().register(this);
        signIn("13800000001", "123456");

        assertTrue(JGApplication.getAccess_token().length() > 0);
        // User 13800000001 signs in with role "2" and userId "1".
        assertEquals("2", JGApplication.getUserTypeBean().getData().getRole());
        assertEquals("1", SPUtils.get(JGApplication.context, "userId", ""));
        assertEquals("王经理", SPUtils.get(JGApplication.context, "name", ""));
        assertEquals("13800000001", SPUtils.get(JGApplication.context, "phone", ""));
        assertTrue(SPUtils.get(JGApplication.context, "personalizedRecommendationStatus", false));
        // Exactly one login event, with value 1.
        assertEquals(List.of(1), loginEvents);
    }

    @Test
    public void aWrongPasswordOrABadPhoneIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.id_et_phone), "13800000001");
        type(login.findViewById(R.id.id_et_password), "654321");
        click(login.findViewById(R.id.id_btn_login));
        // A wrong password shows this toast, stores no token and keeps the login screen open.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", JGApplication.getAccess_token());
        assertFalse(login.isFinishing());

        // A seven-digit phone fails the format check with its own toast.
        type(login.findViewById(R.id.id_et_phone), "1380000");
        click(login.findViewById(R.id.id_btn_login));
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSlideCheckAndTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgotten-password link starts ForgetPasswordActivity, which is built from that same
        // intent.
        click(login.findViewById(R.id.id_tv_forget_password));
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();

        type(forget.findViewById(R.id.forget_psw_phone_et), "13800000002");
        TextView sendCode = forget.findViewById(R.id.forget_psw_send_code_tv);
        // Asking for a code opens the slide check first; no code is sent yet.
        click(sendCode);
        SeekBar slider = dialog().findViewById(R.id.id_seek_bar_swipe_captcha);
        // A release short of the maximum fails: the dialog stays open and no SMS code is stored.
        slider.setProgress(60);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertTrue("a slide short of the end does not pass", dialog().isShowing());
        assertTrue(server.store.table("smsCodes").isEmpty());

        // A release at the maximum passes; once settled, one code exists for this phone.
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        TestApp.settle();
        JSONObject sms = server.store.table("smsCodes").getJSONObject(0);
        assertEquals("13800000002", sms.getString("phone"));
        // The reset screen keeps the timeId the server stored with the code.
        assertEquals(sms.getString("timeId"), JGApplication.timeId);

        // Ten seconds in, the button counts down, cannot be clicked, and less than 60000 ms
        // remain.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        TestApp.settle();
        assertTrue(sendCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(sendCode.isClickable());
        assertTrue(JGApplication.millisUntilFinished < 60000);

        // Submits the code the server stored along with the new password.
        type(forget.findViewById(R.id.forget_psw_code_et), sms.getString("code"));
        type(forget.findViewById(R.id.forget_psw_new_et), "abc12345");
        click(forget.findViewById(R.id.forget_psw_bt));
        assertTrue(forget.isFinishing());
        // The stored hash now matches the new password, and signing in with it succeeds.
        assertEquals(Store.passwordHash("13800000002", "abc12345"), user("13800000002").getString("passwordHash"));
        signIn("13800000002", "abc12345");

        // After 60 more seconds the button offers a new code and the remaining time is back to
        // 60000.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        TestApp.settle();
        assertEquals("重新获取验证码", sendCode.getText().toString());
        assertEquals(60000, JGApplication.millisUntilFinished);
    }

    @Test
    public void aResetWithAWrongCodeChangesNothing() throws Exception {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget.findViewById(R.id.forget_psw_phone_et), "13800000002");
        click(forget.findViewById(R.id.forget_psw_send_code_tv));
        SeekBar slider = dialog().findViewById(R.id.id_seek_bar_swipe_captcha);
        slider.setProgress(slider.getMax());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        TestApp.settle();
        String hash = user("13800000002").getString("passwordHash");
        // The code the server sent, used to pick a different one below.
        String sent = server.store.table("smsCodes").getJSONObject(0).getString("code");

        // Always differs from the sent code: "111111" when "000000" was sent, otherwise "000000".
        type(forget.findViewById(R.id.forget_psw_code_et), sent.equals("000000") ? "111111" : "000000");
        type(forget.findViewById(R.id.forget_psw_new_et), "abc12345");
        click(forget.findViewById(R.id.forget_psw_bt));
        // With a wrong code the screen stays open, shows the error toast and leaves the password
        // hash unchanged.
        assertFalse(forget.isFinishing());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(hash, user("13800000002").getString("passwordHash"));
    }

    @Test
    public void theProfileTakesADefaultAvatarANameAndADistrict() throws Exception {
        signIn("13800000002", "123456");
        // Registered after signing in, so only the profile save's event is recorded.
        EventBus.getDefault().register(this);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("title", "我的资料")).setup().get();

        click(info.findViewById(R.id.id_ll_head_portrait));
        Intent pickAvatar = shadowOf(info).getNextStartedActivity();
        // The avatar screen is opened from the intent the profile screen started; its grid shows 4
        // avatars.
        DefaultAvatarActivity avatars = open(DefaultAvatarActivity.class, pickAvatar);
        RecyclerView grid = avatars.findViewById(R.id.id_recycler_view_default_avatar);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Row index 2, the third avatar, whose url ends in /avatar3.png.
        click(TestApp.row(grid, 2));
        click(avatars.findViewById(R.id.id_btn_determine));
        assertTrue(avatars.isFinishing());
        // Hands the avatar screen's result back to the profile screen as a RESULT_OK result.
        shadowOf(info).receiveResult(pickAvatar, Activity.RESULT_OK, shadowOf(avatars).getResultIntent());

        type(info.findViewById(R.id.id_et_name), "李四");
        // Province, city and district are chosen in that order, each from its own picker.
        click(info.findViewById(R.id.id_tv_province));
        pick("浙江省");
        click(info.findViewById(R.id.id_tv_city));
        pick("杭州市");
        click(info.findViewById(R.id.id_tv_district));
        pick("西湖区");
        click(info.findViewById(R.id.id_btn_preservation));

        // The save closes the screen and writes name, district and avatar to the server, the
        // cached user and SPUtils.
        assertTrue(info.isFinishing());
        JSONObject saved = user("13800000002");
        assertEquals("李四", saved.getString("name"));
        assertEquals("浙江省/杭州市/西湖区", saved.getString("district"));
        assertTrue(saved.getString("avatarUrl").endsWith("/avatar3.png"));
        assertEquals("浙江省/杭州市/西湖区", JGApplication.getUserTypeBean().getData().getDistrict());
        assertEquals("李四", SPUtils.get(JGApplication.context, "name", ""));
        // A profile save posts one login event, with value 3.
        assertEquals(List.of(3), loginEvents);
    }

    @Test
    public void aFailedOrRefusedLoadMoreOfTheAvatarsAsksForTheSamePageAgain() throws Exception {
        for (int i = 0; i < 26; i++) {
            // Adds 26 copies of the first avatar row, so a load-more has a further page to ask
            // for.
            server.store.table("defaultAvatars").add(server.store.table("defaultAvatars").getJSONObject(0).clone());
        }
        DefaultAvatarActivity avatars = open(DefaultAvatarActivity.class);
        // Collects the page asked for by each refused request to this path.
        List<String> pages = TestApp.refusedPages("/defaultAvatar/getList");
        TestApp.loadMore(avatars.findViewById(R.id.id_smart_refresh_layout), 3);
        // Three failed load-mores each ask for page 1 again.
        assertEquals(List.of("1", "1", "1"), pages);
    }

    @Test
    public void theProfileIsNotSavedWithoutAFullDistrict() throws Exception {
        signIn("13800000002", "123456");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        type(info.findViewById(R.id.id_et_name), "李四");
        click(info.findViewById(R.id.id_tv_province));
        pick("浙江省");
        // Only the province is chosen, so saving is refused with a toast.
        click(info.findViewById(R.id.id_btn_preservation));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // The stored name stays empty, so nothing reached the server.
        assertEquals("", user("13800000002").getString("name"));
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheRightOldOne() throws Exception {
        signIn("13800000001", "123456");
        ChangePaswordActivity change = Robolectric.buildActivity(ChangePaswordActivity.class).setup().get();
        type(change.findViewById(R.id.id_et_old_password), "000000");
        type(change.findViewById(R.id.id_et_new_password), "newpass1");
        type(change.findViewById(R.id.id_et_confirm_password), "newpass1");
        click(change.findViewById(R.id.id_btn_confirm));
        // A wrong old password shows this toast and keeps the screen open.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // Only the old password changes; the new and confirm fields keep "newpass1".
        type(change.findViewById(R.id.id_et_old_password), "123456");
        click(change.findViewById(R.id.id_btn_confirm));
        assertTrue(change.isFinishing());
        // Signing in with the new password succeeds.
        signIn("13800000001", "newpass1");
    }

    @Test
    public void theRecommendationSwitchIsSavedForTheSignedInUser() throws Exception {
        signIn("13800000001", "123456");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        SwitchCompat recommendation = setUp.findViewById(R.id.id_switch_recommendation);
        // The switch starts checked, matching the saved setting from sign-in.
        assertTrue(recommendation.isChecked());

        click(recommendation);
        // One click turns it off in the switch, in SPUtils and in the server's user row.
        assertFalse(recommendation.isChecked());
        assertFalse(SPUtils.get(JGApplication.context, "personalizedRecommendationStatus", true));
        assertFalse(user("13800000001").getBooleanValue("personalizedRecommendationStatus"));
    }

    @Test
    public void signedOutTheSwitchAsksForTheLoginAndStaysAsItWas() throws Exception {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        SwitchCompat recommendation = setUp.findViewById(R.id.id_switch_recommendation);
        click(recommendation);
        // Signed out, the click leaves the switch unchecked and opens a dialog asking for login.
        assertFalse(recommendation.isChecked());

        Dialog askLogin = dialog();
        // Confirming the dialog starts LoginActivity.
        click(askLogin.findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        assertEquals(LoginActivity.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishingNeedsANameAndAFullDistrict() throws Exception {
        // The screen is built before signing in; it only hosts the dialog and the started
        // activity.
        Activity screen = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        signIn("13800000002", "123456");
        // User 13800000002 has no name or district, so the check fails and shows a dialog whose
        // confirm opens PersonalInfoActivity.
        assertFalse(CheckLoginDialog.isTheDataPerfect(screen));
        click(dialog().findViewById(com.elvaza.framelibrary.R.id.general_dialog_yes));
        Intent complete = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), complete.getComponent().getClassName());

        signIn("13800000001", "123456");
        // User 13800000001 has a complete profile: the check passes, opens nothing and keeps the
        // token.
        assertTrue(CheckLoginDialog.isTheDataPerfect(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotEquals("", JGApplication.getAccess_token());
    }
}
