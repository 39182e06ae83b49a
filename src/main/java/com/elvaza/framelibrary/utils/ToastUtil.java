package com.elvaza.framelibrary.utils;

import android.content.Context;
import android.widget.Toast;

import com.elvaza.framelibrary.base.BaseApplication;

/**
 * Toasts. A number is shown as its digits, never taken for a resource id.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showShort(BaseApplication.getInstance(), msg);
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, int number) {
        showLong(context, String.valueOf(number));
    }
}
