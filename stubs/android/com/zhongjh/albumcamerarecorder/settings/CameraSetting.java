package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

/**
 * Stand-in for the camera settings of the zhongjh album/camera picker (albumcamerarecorder),
 * which no registry here serves. The stand-in picker has no camera, so the settings change
 * nothing.
 */
public class CameraSetting {

    /**
     * What the camera may take (photos, videos).
     */
    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        return this;
    }
}
