/*
 * Holds one equipment row for the lists: an id, supply or demand type, title, location, condition,
 * pictures, a video URL, a top flag, an enable status and a creation time. All values are stored
 * and returned unchanged; codes such as the supply type stay strings, so comparisons are by string
 * value.
 */
package com.tellalin.zxwhx.entity.equipment;

/**
 * One equipment row of the lists.
 */
public class EquipmentBean {

    private String id;
    /**
     * "9" supply (供应), "10" demand (采购).
     */
    private String equipmentSupplyType;
    private String title;
    /**
     * "Province/City/District".
     */
    private String district;
    /**
     * 全新 or 二手.
     */
    private String oldAndNewDegree;
    /**
     * Comma-separated picture URLs; the first is the thumbnail.
     */
    private String pic;
    private String videoUrl;
    /**
     * Primitive boolean, false when never set.
     */
    private boolean top;
    /**
     * 1 enabled, 0 disabled by an administrator.
     */
    private int status;
    /**
     * Primitive long: 0 when never set; the unit is not fixed here.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEquipmentSupplyType() {
        return equipmentSupplyType;
    }

    /**
     * Compared as text, so "9" matches but " 9" or "09" would not.
     */
    public void setEquipmentSupplyType(String equipmentSupplyType) {
        this.equipmentSupplyType = equipmentSupplyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getOldAndNewDegree() {
        return oldAndNewDegree;
    }

    public void setOldAndNewDegree(String oldAndNewDegree) {
        this.oldAndNewDegree = oldAndNewDegree;
    }

    public String getPic() {
        return pic;
    }

    /**
     * For "a.jpg,b.jpg" the thumbnail is a.jpg, the part before the first comma; a string with no
     * comma is its own thumbnail.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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
