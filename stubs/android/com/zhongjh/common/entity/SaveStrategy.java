package com.zhongjh.common.entity;

/**
 * Stand-in for the file-saving strategy of the zhongjh album/camera picker (albumcamerarecorder),
 * which no registry here serves. It says where the camera would save its shots; the stand-in has
 * no camera, so the strategy changes nothing.
 */
public class SaveStrategy {

    public SaveStrategy(boolean isPublic, String authority, String directory) {
    }
}
