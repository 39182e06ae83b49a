/*
 * Reads and writes string and boolean values in one private preferences file, opening it through
 * the given Context on each call. A missing key returns the caller's default, and clear empties
 * the whole file.
 */
package com.elvaza.framelibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, in one preferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background, so
        // no result is returned.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
