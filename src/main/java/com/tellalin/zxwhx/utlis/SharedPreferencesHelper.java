package com.tellalin.zxwhx.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellalin.zxwhx.config.JGApplication;

/**
 * Home page choices kept across starts: which banners the user closed and when, and whether the
 * new (true) or the old (false) home page is chosen.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "home_page";
    private static final String OLD_AND_NEW = "oldAndNew";

    private static SharedPreferences preferences() {
        return JGApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBannerView(String key, boolean closed) {
        preferences().edit().putBoolean(key, closed).apply();
    }

    public static boolean getBannerView(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void saveBannerViewTime(String key, long millis) {
        preferences().edit().putLong(key, millis).apply();
    }

    public static long getBannerViewTime(String key) {
        return preferences().getLong(key, 0);
    }

    public static void saveOldAndNew(boolean oldAndNew) {
        preferences().edit().putBoolean(OLD_AND_NEW, oldAndNew).apply();
    }

    public static boolean getOldAndNew() {
        return preferences().getBoolean(OLD_AND_NEW, true);
    }
}
