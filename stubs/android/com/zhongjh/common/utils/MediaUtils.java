package com.zhongjh.common.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.zhongjh.common.entity.MediaExtraInfo;

/**
 * Stand-in for the media helpers of the zhongjh album/camera picker (albumcamerarecorder), which
 * no registry here serves. It reads a video's size and duration with MediaMetadataRetriever.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Reads the display width and height (turned for a rotated video) and the duration of the
     * video at this file path or content URI. What cannot be read stays 0.
     */
    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            int width = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = (int) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            long rotation = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                info.setWidth(height);
                info.setHeight(width);
            } else {
                info.setWidth(width);
                info.setHeight(height);
            }
            info.setDuration(number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (RuntimeException e) {
            // Not a readable video: the sizes stay 0.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
        return info;
    }

    private static long number(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
