package com.tellalin.zxwhx.video.activity;

/**
 * 视频收藏: the videos the user collected (/video/collect/mine).
 */
public class VideoCollectionActivity extends VideoInformationActivity {

    @Override
    protected String title() {
        return "视频收藏";
    }

    @Override
    protected String path() {
        return "/video/collect/mine";
    }
}
