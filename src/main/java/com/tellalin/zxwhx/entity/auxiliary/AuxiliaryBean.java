/*
 * One accessory row of a list as the server sends it: id, supply or demand type, title, pictures,
 * video, place, specs, a pinned flag, an enabled status and a creation time. Rows read it only
 * through getters and setters; no field is derived.
 */
package com.tellalin.zxwhx.entity.auxiliary;

/**
 * One accessory row of the lists.
 */
public class AuxiliaryBean {

    /**
     * Kept as text, like supplyType.
     */
    private String id;
    /**
     * "14" supply (供应), "15" demand (采购).
     */
    private String supplyType;
    private String title;
    /**
     * Comma-separated picture URLs; the first is the thumbnail.
     */
    private String pic;
    /**
     * Null or empty when the item has no video.
     */
    private String videoUrl;
    /**
     * "Province/City/District".
     */
    private String district;
    /**
     * Free text shown with the title.
     */
    private String specs;
    /**
     * A boolean, so an item the answer leaves unmarked reads as not pinned.
     */
    private boolean top;
    /**
     * 1 enabled, 0 disabled by an administrator.
     */
    private int status;
    /**
     * A long, so it reads 0 when never set.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
