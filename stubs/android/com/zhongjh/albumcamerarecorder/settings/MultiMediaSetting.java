package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.Set;

/**
 * Stand-in for the entry point of the zhongjh album/camera picker (albumcamerarecorder), which no
 * registry here serves. It starts a setting for an activity and reads the picker's result.
 */
public final class MultiMediaSetting {

    /**
     * Result extra holding the chosen files as an ArrayList of LocalFile.
     */
    public static final String EXTRA_RESULT_SELECTION_LOCAL_FILE = "extra_result_selection_local_file";

    private final Activity activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = activity;
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity);
    }

    /**
     * Starts the settings of a picker that offers these types.
     */
    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(activity, mimeTypes);
    }

    /**
     * The files chosen in the picker, in the order they were chosen (empty when there are none).
     */
    public static ArrayList<LocalFile> obtainLocalFileResult(Intent data) {
        ArrayList<LocalFile> files = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION_LOCAL_FILE);
        return files != null ? files : new ArrayList<>();
    }
}
