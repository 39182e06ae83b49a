/*
 * Carries the six string fields shown for one card in a list: the user's id, avatar, name,
 * company, identity and main business, each read and written through plain accessors with no
 * checks.
 */
package com.tellalin.zxwhx.entity.businesscard;

/**
 * One card of the card lists.
 */
public class BusinessCardBean {

    private String userId;
    private String avatarUrl;
    private String name;
    private String companyName;
    /**
     * Free text kept as delivered; any field that was never set stays null, so code that shows it
     * must handle null.
     */
    private String userType;
    private String mainBusiness;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }
}
