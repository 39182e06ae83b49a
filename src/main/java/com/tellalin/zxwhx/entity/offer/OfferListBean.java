/*
 * Wraps one page of offers. Code and message give the outcome, and the nested DataBean holds the
 * page's OfferBean rows with a last-page flag.
 */
package com.tellalin.zxwhx.entity.offer;

import java.util.List;

/**
 * One page of offers.
 */
public class OfferListBean {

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

    public static class DataBean {

        private List<OfferBean> content;
        /**
         * True on the last page.
         */
        private Boolean last;

        public List<OfferBean> getContent() {
            return content;
        }

        public void setContent(List<OfferBean> content) {
            this.content = content;
        }

        /**
         * Returns the boxed Boolean as it is. If the answer left the flag out, the value is null,
         * and using it directly in an if unboxes it and throws NullPointerException.
         */
        public Boolean getLast() {
            return last;
        }

        public void setLast(Boolean last) {
            this.last = last;
        }
    }
}
