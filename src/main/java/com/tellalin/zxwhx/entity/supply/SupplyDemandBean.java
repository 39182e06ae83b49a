/*
 * Holds one row of a supply or demand list as plain fields, each with a getter and setter. It is
 * lighter than SupplyDemandDetailsBean, which adds contact, spec and share data. Several values
 * arrive packed as text, and the class leaves all splitting and parsing to its callers.
 */
package com.tellalin.zxwhx.entity.supply;

/**
 * One supply or demand row of the lists.
 */
public class SupplyDemandBean {

    private String id;
    /**
     * The id of the posting user, kept apart from id, which is the item's own id.
     */
    private String userId;
    /**
     * "2" supply (商城), "4" demand (采购).
     */
    private String supplyType;
    private String title;
    /**
     * Comma-separated picture URLs; the first is the thumbnail.
     */
    private String pic;
    private String videoUrl;
    /**
     * "Province/City/District".
     */
    private String district;
    /**
     * The quantity as text, so it must be parsed before it is compared.
     */
    private String count;
    /**
     * Demand only: 现货采购 or 常年采购.
     */
    private String type;
    private String categoryDesc;
    /**
     * A primitive boolean, so a row without it reads false, meaning it is not marked top.
     */
    private boolean top;
    /**
     * 1 enabled, 0 disabled by an administrator.
     */
    private int status;
    /**
     * Both times are primitive longs that read 0 when absent. Sorting rows by them needs no
     * parsing, unlike the text fields.
     */
    private long createTime;
    private long updateTime;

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

    /**
     * Returns the raw list. For example, "a.jpg,b.jpg" split on the comma gives a.jpg as the
     * thumbnail, followed by b.jpg.
     */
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

    /**
     * Returns the raw text. For example, "P/C/D" split on "/" gives province P, city C and
     * district D.
     */
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * A primitive int, so a row missing it reads 0, which under the codes on the field means
     * disabled.
     */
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

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
