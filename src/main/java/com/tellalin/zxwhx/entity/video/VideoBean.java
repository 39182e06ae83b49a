/*
 * One video record with id, title, cover image address, video address and creation time.
 * createTime is a primitive long, so it reads 0 rather than null when the response omits it.
 */
package com.tellalin.zxwhx.entity.video;

/**
 * One official video: its title, cover and address.
 */
public class VideoBean {

    private String id;
    private String title;
    private String videoPic;
    /**
     * videoPic and videoUrl are stored as given. Nothing here checks that they form usable
     * addresses, or even that they are non-null.
     */
    private String videoUrl;
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
