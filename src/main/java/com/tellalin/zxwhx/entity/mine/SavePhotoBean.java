/*
 * Maps the upload answer. Here code is an int rather than text as in the other answers, and the
 * file addresses sit one level down, inside url.https.
 */
package com.tellalin.zxwhx.entity.mine;

import java.util.List;

/**
 * The file handler's answer to an upload: code 1 is success, url.https the files' addresses in order.
 */
public class SavePhotoBean {

    private int code;
    private String message;
    private UrlBean url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UrlBean getUrl() {
        return url;
    }

    public void setUrl(UrlBean url) {
        this.url = url;
    }

    public static class UrlBean {

        /**
         * Null until it is set. Reading the first address needs both getUrl() and getHttps() to be
         * non-null, as in getUrl().getHttps().get(0).
         */
        private List<String> https;

        public List<String> getHttps() {
            return https;
        }

        public void setHttps(List<String> https) {
            this.https = https;
        }
    }
}
