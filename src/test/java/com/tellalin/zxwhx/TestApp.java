package com.tellalin.zxwhx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellalin.zxwhx.server.ApiServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * Test helpers: one stand-in server per test JVM on a free port of 127.0.0.1, which the app is
 * pointed at through the zxwhx.server property; waiting for the app's HTTP answers; reading
 * what the user sees.
 */
public final class TestApp {

    private static ApiServer server;

    private TestApp() {
    }

    /**
     * The running server, reset to its seeded data.
     */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(0, Paths.get("stubs/server/data.json")).start();
            System.setProperty("zxwhx.server", "http://127.0.0.1:" + server.port());
        }
        server.store.reset();
        return server;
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
}
