/*
 * Holds one offer row as plain fields with accessors and no logic. The share title, content and
 * link are carried by the row itself rather than built here.
 */
package com.tellalin.zxwhx.entity.offer;

/**
 * One offer (报价) as the lists show it: product, category, price per unit, last update, and what
 * a share of it carries.
 */
public class OfferBean {

    private String id;
    private String title;
    private String categoryDesc;
    /**
     * Price is text and the unit is a separate field. For example, price "3200" with unit "吨"
     * reads as 3200 per 吨; nothing here joins or parses the two.
     */
    private String price;
    private String unit;
    /**
     * A primitive long, so it holds 0 when absent. It is shown as the time of the last update and
     * is not converted here.
     */
    private long updateTime;
    /**
     * The three share fields come ready-made in the answer. Nothing here derives them from title,
     * price or id.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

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

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
