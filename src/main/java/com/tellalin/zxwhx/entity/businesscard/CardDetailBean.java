/*
 * Describes one user's business card in full: a code and message around a DataBean holding
 * identity, contact, location, labels, text introductions and several picture strings. Both
 * classes implement Serializable so a whole instance can be passed between screens; serializing
 * the outer object also writes its data field, which is why DataBean must be Serializable too.
 * Every field is a String that is set and read unchanged, and the picture lists are single
 * comma-joined strings that callers split themselves.
 */
package com.tellalin.zxwhx.entity.businesscard;

import java.io.Serializable;

/**
 * One user's business card (/card/getDetail, /card/getFabricantDetail); handed to the card and
 * manufacturer screens as the "cardDetailBean" extra.
 */
public class CardDetailBean implements Serializable {

    /**
     * "000" on success.
     */
    private String code;
    private String message;
    /**
     * Null until set, so a reader should check it before touching any card field.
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
     * Static nested, so it can be built and serialized without an outer instance; a non-static
     * inner class would carry a hidden reference to the enclosing object.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String userId;
        private String avatarUrl;
        private String name;
        /**
         * The identity's name, as shown.
         */
        private String userType;
        /**
         * Paired with userType, which holds the display name; the two are set independently, so
         * nothing here keeps them in step.
         */
        private String userTypeId;
        private String companyName;
        /**
         * "province/city/district".
         */
        private String district;
        private String phone;
        private String position;
        private String supplyInfo;
        private String demandInfo;
        private String mainBusiness;
        /**
         * mainLabel1 to mainLabel3 are three fixed slots rather than a list, so a fourth label
         * would need a new field and its own accessors.
         */
        private String mainLabel1;
        private String mainLabel2;
        private String mainLabel3;
        /**
         * The enterprise banner: picture URLs joined by commas.
         */
        private String adPic;
        /**
         * Free text, unlike the picture fields around it, which are comma-joined lists.
         */
        private String enterpriseIntroduction;
        /**
         * Product pictures joined by commas; productPicIntroduce holds their captions in the same order.
         */
        private String productPic;
        /**
         * Captions for productPic, matched by position: if both are comma-joined, productPic
         * "a.jpg,b.jpg" with "Front,Back" pairs a.jpg with Front and b.jpg with Back; if the
         * counts differ, nothing here notices.
         */
        private String productPicIntroduce;
        /**
         * Raw-material pictures joined by commas; enterpriseAlbumIntroduce holds their captions.
         */
        private String enterpriseAlbum;
        /**
         * Captions for enterpriseAlbum, matched position by position in the same way as
         * productPicIntroduce.
         */
        private String enterpriseAlbumIntroduce;
        /**
         * This and the three fields below are stored and returned as given, with no URL or format
         * checks.
         */
        private String manufacturerDetailsShareUrl;
        private String topPoster;
        private String factoryLogo;
        private String companyMap;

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

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserTypeId() {
            return userTypeId;
        }

        public void setUserTypeId(String userTypeId) {
            this.userTypeId = userTypeId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSupplyInfo() {
            return supplyInfo;
        }

        public void setSupplyInfo(String supplyInfo) {
            this.supplyInfo = supplyInfo;
        }

        public String getDemandInfo() {
            return demandInfo;
        }

        public void setDemandInfo(String demandInfo) {
            this.demandInfo = demandInfo;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getMainLabel1() {
            return mainLabel1;
        }

        public void setMainLabel1(String mainLabel1) {
            this.mainLabel1 = mainLabel1;
        }

        public String getMainLabel2() {
            return mainLabel2;
        }

        public void setMainLabel2(String mainLabel2) {
            this.mainLabel2 = mainLabel2;
        }

        public String getMainLabel3() {
            return mainLabel3;
        }

        public void setMainLabel3(String mainLabel3) {
            this.mainLabel3 = mainLabel3;
        }

        public String getAdPic() {
            return adPic;
        }

        /**
         * Stores the joined string as is; splitting "a.jpg,b.jpg" on commas yields two banner
         * URLs, while an empty string split with String.split yields one empty element, not zero.
         */
        public void setAdPic(String adPic) {
            this.adPic = adPic;
        }

        public String getEnterpriseIntroduction() {
            return enterpriseIntroduction;
        }

        public void setEnterpriseIntroduction(String enterpriseIntroduction) {
            this.enterpriseIntroduction = enterpriseIntroduction;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPicIntroduce() {
            return productPicIntroduce;
        }

        public void setProductPicIntroduce(String productPicIntroduce) {
            this.productPicIntroduce = productPicIntroduce;
        }

        public String getEnterpriseAlbum() {
            return enterpriseAlbum;
        }

        public void setEnterpriseAlbum(String enterpriseAlbum) {
            this.enterpriseAlbum = enterpriseAlbum;
        }

        public String getEnterpriseAlbumIntroduce() {
            return enterpriseAlbumIntroduce;
        }

        public void setEnterpriseAlbumIntroduce(String enterpriseAlbumIntroduce) {
            this.enterpriseAlbumIntroduce = enterpriseAlbumIntroduce;
        }

        public String getManufacturerDetailsShareUrl() {
            return manufacturerDetailsShareUrl;
        }

        public void setManufacturerDetailsShareUrl(String manufacturerDetailsShareUrl) {
            this.manufacturerDetailsShareUrl = manufacturerDetailsShareUrl;
        }

        public String getTopPoster() {
            return topPoster;
        }

        public void setTopPoster(String topPoster) {
            this.topPoster = topPoster;
        }

        public String getFactoryLogo() {
            return factoryLogo;
        }

        public void setFactoryLogo(String factoryLogo) {
            this.factoryLogo = factoryLogo;
        }

        public String getCompanyMap() {
            return companyMap;
        }

        public void setCompanyMap(String companyMap) {
            this.companyMap = companyMap;
        }
    }
}
