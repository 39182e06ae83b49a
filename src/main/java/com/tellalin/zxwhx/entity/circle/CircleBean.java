/*
 * Holds one circle post: the poster's id, name and avatar, the post text, its pictures as one
 * comma-joined string, and a creation time, all set and read unchanged.
 */
package com.tellalin.zxwhx.entity.circle;

/**
 * One circle post.
 */
public class CircleBean {

    private String id;
    private String userId;
    private String name;
    private String avatarUrl;
    private String content;
    /**
     * Picture URLs joined by commas.
     */
    private String pic;
    /**
     * A primitive long, so a missing value reads as 0 rather than null; the unit is not fixed
     * here.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Stored as one string; splitting "a.jpg,b.jpg" on commas gives two URLs, one per picture of
     * the post.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
