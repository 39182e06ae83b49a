/*
 * Starts the given activity class from the calling activity. When a bundle is passed, its entries
 * are copied into the intent's extras; otherwise the intent carries none.
 */
package com.elvaza.framelibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens; a bundle becomes the intent's extras.
 */
public class UiManager {

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
