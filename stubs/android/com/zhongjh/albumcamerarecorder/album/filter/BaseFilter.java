package com.zhongjh.albumcamerarecorder.album.filter;

import android.content.Context;

import com.zhongjh.common.entity.LocalFile;

/**
 * Stand-in for the album filter base of the zhongjh album/camera picker (albumcamerarecorder),
 * which no registry here serves. The album does not offer a file that a filter rejects.
 */
public abstract class BaseFilter {

    /**
     * Returns why this file may not be chosen, or null when it may.
     */
    public abstract String filter(Context context, LocalFile localFile);
}
