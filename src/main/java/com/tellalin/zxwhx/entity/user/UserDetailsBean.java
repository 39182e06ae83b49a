/*
 * Models the user-details response as code, message and a DataBean with identity, contact,
 * location, role and two permission flags. The role and district values are plain strings in the
 * format the field notes give, and nothing here parses or checks them. The two flags are primitive
 * booleans, so a response that lacks publish or personalizedRecommendationStatus reads as no
 * publishing and no recommendations.
 */
package com.tellalin.zxwhx.entity.user;

/**
 * The signed-in user, from /user/userInfo/get.
 */
public class UserDetailsBean {

    private String code;
    private String message;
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
     * The profile body. Each String field stays null when its key is absent, so a caller showing
     * name, phone or avatarUrl needs a null check before use.
     */
    public static class DataBean {
        private String userId;
        private String avatarUrl;
        private String name;
        private String phone;
        /**
         * "Province/City/District".
         */
        private String district;
        /**
         * "2" is an administrator.
         */
        private String role;
        /**
         * Whether the user may publish offers.
         */
        private boolean publish;
        /**
         * Whether the details screens show "guess you like".
         */
        private boolean personalizedRecommendationStatus;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * The role comes back as a String. A check for the administrator value must compare with
         * equals against the text, because == would test object identity and fail for a parsed
         * value.
         */
        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        /**
         * Reads false when the response never set it, because a boolean field starts false. So a
         * missing key denies publishing rather than allowing it.
         */
        public boolean isPublish() {
            return publish;
        }

        public void setPublish(boolean publish) {
            this.publish = publish;
        }

        /**
         * Like publish, this starts false. A response without the key hides the recommendation
         * section rather than showing it.
         */
        public boolean isPersonalizedRecommendationStatus() {
            return personalizedRecommendationStatus;
        }

        public void setPersonalizedRecommendationStatus(boolean personalizedRecommendationStatus) {
            this.personalizedRecommendationStatus = personalizedRecommendationStatus;
        }
    }
}
