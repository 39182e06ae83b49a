/*
 * Reuses the inherited video list, changing only the screen title and the path it pages through.
 */
package com.tellalin.zxwhx.video.activity;

/**
 * 我的视频: the user's own videos (/mine/getVideoList).
 */
public class MyVideoActivity extends VideoInformationActivity {

    @Override
    protected String title() {
        return "我的视频";
    }

    @Override
    protected String path() {
        return "/mine/getVideoList";
    }
}
