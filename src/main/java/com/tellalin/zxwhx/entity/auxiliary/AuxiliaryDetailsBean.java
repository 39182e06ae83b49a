/*
 * Holds the full answer for one accessory item: code, message and a DataBean with the publisher's
 * name, company and phone, the pictures, video, price, category, share texts, collected flag and
 * status. The outer class and DataBean both implement Serializable, so the whole answer can be put
 * into an Intent extra and rebuilt on the edit screen. Screens read and change it only through
 * getters and setters.
 */
package com.tellalin.zxwhx.entity.auxiliary;

import java.io.Serializable;

/**
 * One accessory item in full, from /material/getDetail; handed whole to the edit screen.
 */
public class AuxiliaryDetailsBean implements Serializable {

    private String code;
    private String message;
    /**
     * Serialization writes this nested object too, so its class has to be Serializable as well.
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
     * Without Serializable here, serializing the outer bean would throw NotSerializableException
     * when the edit screen is opened.
     */
    public static class DataBean implements Serializable {

        /**
         * The item's id, kept as text.
         */
        private String id;
        /**
         * Stored as text like the other ids.
         */
        private String userId;
        /**
         * "14" supply, "15" demand.
         */
        private String supplyType;
        private String title;
        /**
         * Free text describing the item.
         */
        private String remark;
        /**
         * "Province/City/District".
         */
        private String district;
        /**
         * Comma-separated picture URLs.
         */
        private String pic;
        /**
         * Empty or null when there is no video; videoPic then has nothing to cover.
         */
        private String videoUrl;
        /**
         * The still image shown for the video before it plays.
         */
        private String videoPic;
        /**
         * Kept as text, so the server's format is shown as received.
         */
        private String totalPrice;
        /**
         * The category id.
         */
        private String category;
        /**
         * The category's display text; category holds only its id.
         */
        private String categoryDesc;
        /**
         * Free text like the list row's specs.
         */
        private String specs;
        /**
         * The publisher's display name, shown with userCompany and userPhone.
         */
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
         * The share fields are kept as received and passed on when the item is shared.
         */
        private String shareContent;
        private String shareUrl;
        /**
         * The title used when the item is shared.
         */
        private String shareTitle;
        /**
         * 1 enabled, 0 disabled.
         */
        private int status;
        /**
         * A long, so it reads 0 when never set.
         */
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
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

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
