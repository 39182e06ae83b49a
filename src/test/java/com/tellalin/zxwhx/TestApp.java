package com.tellalin.zxwhx;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.server.ApiServer;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.zhongjh.common.entity.LocalFile;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * Test helpers: one stand-in server per test JVM on a free port of 127.0.0.1, which the app is
 * pointed at through the zxwhx.server property; waiting for the app's HTTP answers; reading
 * what the user sees.
 */
public final class TestApp {

    private static ApiServer server;
    /**
     * The seeded handlers of the paths a test answers otherwise, put back at the next server().
     */
    private static final Map<String, ApiServer.Handler> replaced = new HashMap<>();

    private TestApp() {
    }

    /**
     * The running server, reset to its seeded data, and the app's static state back to a fresh
     * start (signed out, no double-click window open, no EventBus subscribers left from an earlier
     * test).
     */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(0, Paths.get("stubs/server/data.json")).start();
            System.setProperty("zxwhx.server", "http://127.0.0.1:" + server.port());
        }
        replaced.forEach(server::on);
        replaced.clear();
        server.store.reset();
        JGApplication.setAccess_token("");
        JGApplication.setRefresh_token("");
        JGApplication.setUserTypeBean(null);
        JGApplication.timeId = "";
        JGApplication.millisUntilFinished = 60000;
        setStatic(NoDoubleClickUtils.class, "lastClickTime", -10_000L);
        setStatic(EventBus.class, "defaultInstance", null);
        return server;
    }

    /**
     * Answers a path with another handler for the rest of the test: a thrown ApiServer.ApiException
     * is a business error (HTTP 200 with its code), anything else thrown a failed request (HTTP 500).
     */
    @SuppressWarnings("unchecked")
    public static void answer(String path, ApiServer.Handler handler) throws ReflectiveOperationException {
        Field routes = ApiServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        replaced.putIfAbsent(path, ((Map<String, ApiServer.Handler>) routes.get(server)).get(path));
        server.on(path, handler);
    }

    private static void setStatic(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * A user's tap: after a pause longer than the double-click window, then until the answers
     * to the requests it started have been handled.
     */
    public static void click(View view) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    public static void type(TextView box, String text) {
        box.setText(text);
    }

    public static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return open(screen, null);
    }

    /**
     * Starts a screen with an intent (none: its own) and waits for its first answers.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The screen an activity started last, checked to be of the expected class.
     */
    public static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * What only test code may do: a paid membership of a type for a user, from yesterday for 30 days.
     */
    public static void payMembership(String userId, String memberType) {
        JSONObject member = new JSONObject();
        member.put("userId", userId);
        member.put("memberType", memberType);
        member.put("openStatus", "1");
        member.put("limitType", "1");
        member.put("startTime", System.currentTimeMillis() - 86_400_000L);
        member.put("expireTime", System.currentTimeMillis() + 30 * 86_400_000L);
        server.store.table("members").add(member);
    }

    /**
     * Signs in through the login screen.
     */
    public static void signIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.id_et_phone), phone);
        type(login.findViewById(R.id.id_et_password), password);
        click(login.findViewById(R.id.id_btn_login));
        assertTrue("sign-in failed: " + ShadowToast.getTextOfLatestToast(), login.isFinishing());
    }

    /**
     * The dialog on top, checked to be showing.
     */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    /**
     * Picks an entry by its text in the list of the dialog on top.
     */
    public static void pick(String item) throws InterruptedException {
        pick(find(dialog().getWindow().getDecorView(), ListView.class), item);
    }

    /**
     * Taps the row of a list that shows the text.
     */
    public static void pick(ListView list, String item) throws InterruptedException {
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                shadowOf(list).performItemClick(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    /**
     * The first view of a type under root, depth first.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row at a position of a list, laid out as on a phone screen.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /**
     * Storage and camera granted, two pictures (yarn1.png, yarn2.png) and a video (yarn.mp4) on the
     * device, for the pickers.
     */
    public static void mediaOnDevice() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        pictures.mkdirs();
        movies.mkdirs();
        Files.copy(Paths.get("stubs/server/files/goods1.png"), new File(pictures, "yarn1.png").toPath());
        Files.copy(Paths.get("stubs/server/files/goods2.png"), new File(pictures, "yarn2.png").toPath());
        Files.copy(Paths.get("stubs/server/files/video1.mp4"), new File(movies, "yarn.mp4").toPath());
    }

    /**
     * Picks files by name in the picker the screen opened last, and hands the result back.
     */
    public static void choose(Activity screen, Class<? extends Activity> picker, String... names) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(picker, started.intent).setup().get();
        LinearLayout root = (LinearLayout) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(0);
        for (String name : names) {
            for (int i = 0; i < files.getCount(); i++) {
                Object item = files.getItemAtPosition(i);
                String text = item instanceof LocalFile ? ((LocalFile) item).getPath() : String.valueOf(item);
                if (text.endsWith(name)) {
                    files.performItemClick(null, i, i);
                }
            }
        }
        Button confirm = (Button) root.getChildAt(1);
        assertTrue(confirm.performClick());
        shadowOf(screen).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        TestApp.settle();
    }

    /**
     * Runs the main looper until no request is in flight and nothing is left to run (at most 10 s).
     */
    public static void settle() throws InterruptedException {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the app's requests did not finish");
    }

    /**
     * The texts of the visible text views of a screen, in layout order.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Answers list paths with pages of one item that are never the last, except that a list's
     * second request gets a business error and its third and fifth fail (HTTP 500). Gives the
     * pages each list (its path and supplyType) asked for.
     */
    public static Map<String, List<String>> failingPages(JSONObject item, String... paths) throws ReflectiveOperationException {
        Map<String, List<String>> asked = new ConcurrentHashMap<>();
        for (String path : paths) {
            answer(path, request -> {
                List<String> pages = asked.computeIfAbsent(path + request.param("supplyType"), list -> new CopyOnWriteArrayList<>());
                pages.add(request.param("page"));
                if (pages.size() == 2) {
                    throw new ApiServer.ApiException("001", "系统繁忙");
                }
                if (pages.size() == 3 || pages.size() == 5) {
                    throw new IllegalStateException("down");
                }
                JSONObject page = new JSONObject();
                page.put("content", List.of(item));
                page.put("last", false);
                return page;
            });
        }
        return asked;
    }

    /**
     * Answers a list path with a failed request (HTTP 500) first and a business error after it;
     * gives the page asked for each time, with the title keyword when one was sent.
     */
    public static List<String> refusedPages(String path) throws ReflectiveOperationException {
        List<String> asked = new CopyOnWriteArrayList<>();
        answer(path, request -> {
            asked.add(request.param("page") + request.param("title"));
            if (asked.size() == 1) {
                throw new IllegalStateException("down");
            }
            throw new ApiServer.ApiException("001", "稍后再试");
        });
        return asked;
    }

    /**
     * Loads more on a list a number of times, each until its answer has been handled.
     */
    public static void loadMore(SmartRefreshLayout refresh, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            assertTrue(refresh.autoLoadMore());
            settle();
        }
    }
}
