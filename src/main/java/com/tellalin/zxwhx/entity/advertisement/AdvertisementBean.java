package com.tellalin.zxwhx.entity.advertisement;

/**
 * One ad of a banner.
 */
public class AdvertisementBean {

    private String id;
    private String title;
    private String pic;
    /**
     * What a tap does (ClassificationModule NO, CALL, TURN_2_CARD, OUT_LINK, BUSINESS_DETAILS).
     */
    private int linkType;
    /**
     * The phone, web address or id the tap goes to.
     */
    private String linkUrl;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
