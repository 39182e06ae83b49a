/*
 * Holds the answer of the newest-version request: a code, a message and a DataBean with the build
 * number, version name, release text and download address.
 */
package com.tellalin.zxwhx.entity;

/**
 * The newest version of the app, from /config/getNewVersion.
 */
public class VersionBean {

    private String code;
    private String message;
    /**
     * Stays null until set, so a reader needs to check it before reading version details.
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

    public static class DataBean {

        /**
         * An int field, so it reads 0 when never set.
         */
        private int versionCode;
        /**
         * Text for display, separate from the numeric versionCode.
         */
        private String versionName;
        /**
         * The release text.
         */
        private String content;
        /**
         * The address to fetch the new package from.
         */
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
