/*
 * Writes info and error lines to the Android log under one fixed tag; a null message appears as
 * the text "null".
 */
package com.elvaza.framelibrary.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "zxwhx";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
