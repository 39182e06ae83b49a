package com.zhongjh.common.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the image-loading hook of the zhongjh album/camera picker (albumcamerarecorder),
 * which no registry here serves. The picker hands each row's thumbnail to it.
 */
public interface ImageEngine {

    /**
     * Loads the picture (or video frame) at this URI into the view as a square of
     * {@code resize} pixels.
     */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
