/*
 * Wraps one page of system messages. Code and message give the outcome, and the nested DataBean
 * holds the page's PushMessage items with a last-page flag.
 */
package com.tellalin.zxwhx.entity.notice;

import java.util.List;

/**
 * One page of system messages, from /systemMessage/getMessageList.
 */
public class SystemMessageListBean {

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

        private List<PushMessage> content;
        /**
         * A primitive boolean, so an answer without it reads false, which means more pages remain.
         */
        private boolean last;

        public List<PushMessage> getContent() {
            return content;
        }

        public void setContent(List<PushMessage> content) {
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
