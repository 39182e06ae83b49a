/*
 * Holds one page of circle posts: a code and message around a DataBean whose content lists
 * CircleBean posts and whose last flag ends paging.
 */
package com.tellalin.zxwhx.entity.circle;

import java.util.List;

/**
 * One page of circle posts.
 */
public class CircleListBean {

    /**
     * "000" on success.
     */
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
         * Null until set; last is a primitive boolean, so a flag that was never set reads false,
         * meaning not the last page.
         */
        private List<CircleBean> content;
        /**
         * True on the last page.
         */
        private boolean last;

        public List<CircleBean> getContent() {
            return content;
        }

        public void setContent(List<CircleBean> content) {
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
