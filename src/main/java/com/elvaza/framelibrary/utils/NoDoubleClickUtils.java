package com.elvaza.framelibrary.utils;

import android.os.SystemClock;

/**
 * One window shared by every screen: a call that comes within it after the last accepted call
 * counts as a double click.
 */
public class NoDoubleClickUtils {

    private static final long WINDOW_MILLIS = 1000;
    private static long lastClickTime = -WINDOW_MILLIS;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < WINDOW_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
