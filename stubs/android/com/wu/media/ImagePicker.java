package com.wu.media;

import android.app.Activity;
import android.content.Intent;

import com.wu.media.media.entity.Media;

import java.util.ArrayList;

/**
 * Stand-in for the wu.media picker (ImagePicker), which no registry here serves. It offers the
 * device's videos in {@link PickerActivity}; the chosen ones come back as an ArrayList of
 * {@link Media} under {@link #EXTRA_SELECT_RESULT}. The Builder is itself a picker, so
 * {@code builder()} may be kept as either type.
 */
public abstract class ImagePicker {

    /**
     * Result extra holding the chosen videos.
     */
    public static final String EXTRA_SELECT_RESULT = "select_result";

    /**
     * Opens the picker. It is started with {@code resultCode} as its request code and answers
     * with {@code resultCode} as its result code; {@code requestCode} is not used.
     */
    public abstract void start(Activity activity, int requestCode, int resultCode);

    /**
     * The picker's options. Only videos are offered (select mode 102, the one the app uses); the
     * image size, GIF, URI and camera options change nothing here.
     */
    public static class Builder extends ImagePicker {

        private int maxNum = 1;
        private long maxVideoSize = Long.MAX_VALUE;
        private ArrayList<Media> defaultSelectList = new ArrayList<>();

        /**
         * Most videos one choice may hold.
         */
        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder setSelectGif(boolean selectGif) {
            return this;
        }

        public Builder maxImageSize(long maxImageSize) {
            return this;
        }

        /**
         * Largest video in bytes; bigger ones are not offered.
         */
        public Builder maxVideoSize(long maxVideoSize) {
            this.maxVideoSize = maxVideoSize;
            return this;
        }

        public Builder isReturnUri(boolean returnUri) {
            return this;
        }

        public Builder selectMode(int selectMode) {
            return this;
        }

        /**
         * Videos that start chosen.
         */
        public Builder defaultSelectList(ArrayList<Media> defaultSelectList) {
            this.defaultSelectList = defaultSelectList != null ? defaultSelectList : new ArrayList<>();
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder builder() {
            return this;
        }

        @Override
        public void start(Activity activity, int requestCode, int resultCode) {
            Intent intent = new Intent(activity, PickerActivity.class);
            intent.putExtra(PickerActivity.EXTRA_MAX_NUM, maxNum);
            intent.putExtra(PickerActivity.EXTRA_MAX_VIDEO_SIZE, maxVideoSize);
            intent.putExtra(PickerActivity.EXTRA_RESULT_CODE, resultCode);
            intent.putParcelableArrayListExtra(PickerActivity.EXTRA_DEFAULT_LIST, new ArrayList<>(defaultSelectList));
            activity.startActivityForResult(intent, resultCode);
        }
    }
}
