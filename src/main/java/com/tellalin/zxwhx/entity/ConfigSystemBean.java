/*
 * Holds the answer of the system configuration request: code, message and a DataBean of module
 * switches and ad-closing settings. JGApplication keeps an instance that screens read through
 * getData().
 */
package com.tellalin.zxwhx.entity;

/**
 * The system configuration from /config/system/get: which modules show, and the ad-closing rule.
 */
public class ConfigSystemBean {

    private String code;
    private String message;
    /**
     * Starting with an empty DataBean means a bean that was never filled still answers getData()
     * with every switch false and adBlockDays 0.
     */
    private DataBean data = new DataBean();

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

    public static class DataBean {
        /**
         * Boolean fields start false, so a module the answer leaves out stays hidden.
         */
        private boolean videoModule;
        private boolean futuresModule;
        /**
         * Together with adBlockDays this governs how closed banners behave.
         */
        private boolean adBlockSwitch;
        /**
         * Days a closed banner stays away; 0 means the default of 3.
         */
        private int adBlockDays;

        /**
         * Getters use the get prefix even for booleans; keep the names in step with any code that
         * reads them.
         */
        public boolean getVideoModule() {
            return videoModule;
        }

        public void setVideoModule(boolean videoModule) {
            this.videoModule = videoModule;
        }

        public boolean getFuturesModule() {
            return futuresModule;
        }

        public void setFuturesModule(boolean futuresModule) {
            this.futuresModule = futuresModule;
        }

        public boolean getAdBlockSwitch() {
            return adBlockSwitch;
        }

        public void setAdBlockSwitch(boolean adBlockSwitch) {
            this.adBlockSwitch = adBlockSwitch;
        }

        public int getAdBlockDays() {
            return adBlockDays;
        }

        public void setAdBlockDays(int adBlockDays) {
            this.adBlockDays = adBlockDays;
        }
    }
}
