package com.zhongjh.common.entity;

/**
 * Stand-in for the media details of the zhongjh album/camera picker (albumcamerarecorder), which
 * no registry here serves: a video's width, height and duration as read by MediaUtils.
 */
public class MediaExtraInfo {

    private int width;
    private int height;
    private long duration;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Duration in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
