/*
 * Carries one equipment item in full: a code and message around a DataBean with the item, its
 * owner's name, phone and company, a collected flag and sharing text. Both classes implement
 * Serializable so the whole object can be handed to another screen; writing the outer object
 * writes data as well, so DataBean has to be Serializable too. Values are stored and returned
 * unchanged, with numbers such as price and years kept as strings.
 */
package com.tellalin.zxwhx.entity.equipment;

import java.io.Serializable;

/**
 * One equipment item in full, from /equipmentSupply/getDetail; handed whole to the edit screen.
 */
public class EquipmentDetailsBean implements Serializable {

    private String code;
    private String message;
    /**
     * Null until set; check it before reading any item field.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it serializes without a hidden reference to an outer instance; every field
     * is a String, int, long or boolean, all of which serialize directly.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String userId;
        /**
         * 1 enabled, 0 disabled.
         */
        private int status;
        /**
         * Comma-separated picture URLs.
         */
        private String pic;
        private String videoUrl;
        private String videoPic;
        /**
         * "9" supply, "10" demand.
         */
        private String equipmentSupplyType;
        private String title;
        /**
         * "Province/City/District".
         */
        private String district;
        /**
         * Kept as a string, so a caller doing arithmetic must parse it and handle text that is not
         * a number.
         */
        private String totalPrice;
        /**
         * The category id.
         */
        private String category;
        /**
         * Set separately from category; nothing here keeps the id and this text consistent.
         */
        private String categoryDesc;
        private String oldAndNewDegree;
        /**
         * A string, so units or ranges pass through exactly as given.
         */
        private String years;
        private String manufacturer;
        /**
         * Free text, like manufacturer above; both stay null when unset.
         */
        private String remark;
        /**
         * Primitive long: 0 when never set; its unit is not fixed here.
         */
        private long updateTime;
        private String userName;
        /**
         * Empty until the viewer may see it.
         */
        private String userPhone;
        private String userCompany;
        /**
         * Whether the signed-in user collected it.
         */
        private boolean collect;
        /**
         * shareContent, shareUrl and shareTitle are used together for sharing the item, yet each
         * may be null on its own.
         */
        private String shareContent;
        private String shareUrl;
        private String shareTitle;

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

        public int getStatus() {
            return status;
        }

        /**
         * Any int is accepted; a test of status == 1 treats every other value, not only 0, as
         * disabled.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Splitting "a.jpg,b.jpg" on commas gives two URLs; an empty string split the same way
         * gives one empty element.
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

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public String getEquipmentSupplyType() {
            return equipmentSupplyType;
        }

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryDesc() {
            return categoryDesc;
        }

        public void setCategoryDesc(String categoryDesc) {
            this.categoryDesc = categoryDesc;
        }

        public String getOldAndNewDegree() {
            return oldAndNewDegree;
        }

        public void setOldAndNewDegree(String oldAndNewDegree) {
            this.oldAndNewDegree = oldAndNewDegree;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * The empty value of the field note and an unset null are different states, so check both
         * before showing it.
         */
        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserCompany() {
            return userCompany;
        }

        public void setUserCompany(String userCompany) {
            this.userCompany = userCompany;
        }

        public boolean isCollect() {
            return collect;
        }

        /**
         * Primitive boolean, so a missing value reads false, meaning not collected; toggling it
         * here changes only this object.
         */
        public void setCollect(boolean collect) {
            this.collect = collect;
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

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }
    }
}
