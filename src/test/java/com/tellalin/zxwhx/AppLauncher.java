package com.tellalin.zxwhx;

import static com.tellalin.zxwhx.TestApp.open;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.tellalin.zxwhx.config.JGApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the stand-in server on 127.0.0.1, then the real app (JGApplication, MainActivity)
 * under Robolectric, its host here. Prints what the user sees once the first screen has loaded.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestApp.server();
        System.out.println("API server stand-in: " + System.getProperty("zxwhx.server"));
        Activity main = open(MainActivity.class);
        System.out.println("system config: " + JSON.toJSONString(JGApplication.getConfigSystem().getData()));
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        for (String text : TestApp.texts(main)) {
            System.out.println("  " + text);
        }
    }
}
