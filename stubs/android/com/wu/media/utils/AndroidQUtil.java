package com.wu.media.utils;

import android.os.Build;

/**
 * Stand-in for the Android-version helper of the wu.media picker (ImagePicker), which no registry
 * here serves.
 */
public final class AndroidQUtil {

    private AndroidQUtil() {
    }

    /**
     * True from Android 10 (API 29) on.
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
