/*
 * Wraps a paged video response the same way as the supply list wrapper: code, message and a
 * DataBean whose content holds VideoBean rows and whose last flag marks the final page. Because
 * last is a primitive boolean, a response without it reads as more pages remaining.
 */
package com.tellalin.zxwhx.entity.video;

import java.util.List;

/**
 * A page of official videos, from /video/getList.
 */
public class VideoListBean {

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
         * Stays null when the response omits it, so a caller must null-check before iterating or
         * appending these rows to an existing list.
         */
        private List<VideoBean> content;
        private boolean last;

        public List<VideoBean> getContent() {
            return content;
        }

        public void setContent(List<VideoBean> content) {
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
