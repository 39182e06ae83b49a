/*
 * Wraps one page of news articles. Code and message give the outcome, and the nested DataBean
 * holds the page's InformationBean items with a last-page flag.
 */
package com.tellalin.zxwhx.entity.news;

import java.util.List;

/**
 * One page of news articles.
 */
public class InformationListBean {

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

        /**
         * Null until it is set, and the getter returns the list itself rather than a copy.
         */
        private List<InformationBean> content;
        /**
         * True on the last page.
         */
        private boolean last;

        public List<InformationBean> getContent() {
            return content;
        }

        public void setContent(List<InformationBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
