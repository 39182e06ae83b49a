/*
 * Wraps the answer with the release counts. Code and message give the outcome, and the nested
 * DataBean holds one count for each area the user can release in.
 */
package com.tellalin.zxwhx.entity.mine;

/**
 * How many items the user has released in each area, from /mine/getTheNumberOfReleases.
 */
public class TheNumberOfReleasesBean {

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
     * Unlike the list wrappers, data here is a single object, so there are no pages and no last
     * flag.
     */
    public static class DataBean {

        /**
         * Every count is text, for example "12", so a caller totalling the four areas must parse
         * each one. A count missing from the answer stays null, not zero, and must be handled
         * before parsing.
         */
        private String supplyCount;
        private String demandCount;
        private String materialCount;
        private String equipmentCount;

        public String getSupplyCount() {
            return supplyCount;
        }

        public void setSupplyCount(String supplyCount) {
            this.supplyCount = supplyCount;
        }

        public String getDemandCount() {
            return demandCount;
        }

        public void setDemandCount(String demandCount) {
            this.demandCount = demandCount;
        }

        public String getMaterialCount() {
            return materialCount;
        }

        public void setMaterialCount(String materialCount) {
            this.materialCount = materialCount;
        }

        public String getEquipmentCount() {
            return equipmentCount;
        }

        public void setEquipmentCount(String equipmentCount) {
            this.equipmentCount = equipmentCount;
        }
    }
}
